/*
 * Shows one facility booking on screen, either from a FacilityBooking passed in the launching
 * intent or by fetching it by id from the CRM booking URL. In both cases showBookingDetails fills
 * every text view and turns sections on or off from the booking's fields. bindViews must run
 * before any display, because showBookingDetails and onClick use the view fields it sets. On the
 * fetch path, loadBookingDetails queues a request with this activity passed for both listener
 * arguments, and onResponse converts a JSONObject into a FacilityBooking with Gson and hands it to
 * showBookingDetails. The facilityId field is shared by the fetch, the cancel dialog bundle and
 * refresh, and the booking field feeds the share message.
 */
package com.android.omkar.ResidentUser.Facility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.facility.ui.CancelBookingDialogFragment;
import com.android.omkar.model.facility.Facilitylist.BookedMember;
import com.android.omkar.model.facility.Facilitylist.FacilityBooking;
import com.android.omkar.model.facility.Facilitylist.Lock_Payment;
import com.android.omkar.model.facility.Facilitylist.OsrLogs;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own network listener (Response.ErrorListener, and Response.Listener typed on JSONObject), as the click listener
 * for the cancel and share views, and as the RefreshListener given to the cancel dialog.
 */
public class FacilityBookedDetailActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject>, View.OnClickListener, RefreshListener {
    /**
     * Simple class name, used as the tag when the fetch request is queued.
     */
    private static final String TAG = FacilityBookedDetailActivity.class.getSimpleName();
    private VolleyManager requestHelper;
    private TextView facilityTitleText, createdAtText, facilityTypeText, bookedByText,
            paymentModeText, paymentStatusText, facilityDateText, slotText, currentStatusText, amountPaidText, memberCountText, transactionNoText;
    private TextView memberAdultText, memberChildText, nonMemberAdultText, nonMemberChildText,
            guestAdultText, guestChildText, tenantAdultText, tenantChildText;
    private TextView totalPriceText, adultTotalText, childTotalText;
    private TextView cancelText, shareText;
    /**
     * Booking currently shown. It is set from the intent's data parcelable or from the parsed
     * response, and shareBookingDetails reads it.
     */
    private FacilityBooking booking;
    /**
     * Booking id as text, set from the facility_id extra or from the displayed booking's id. Both
     * the fetch URL and the int id in the cancel dialog bundle are built from it.
     */
    private String facilityId;
    private LinearLayout memberLayout, nonMemberLayout, guestLayout, tenantLayout, shareLayout, paymentNotesLayout,
            requestedFacilityLayout, cancelReasonLayout, rejectedReasonLayout, paymentModeLayout;
    private RelativeLayout cancelLayout, fourAptLayout, notesLayout;
    private TextView cancelReasonText, notesText, tentativePriceText, facilityIdText, cancelledByText, cancelledOnText, noOfPersonText, rejectedReasonText,
            paymentNotesText, depositAmountText;
    private PreferenceStore sessionManager;
    private RecyclerView memberRecyclerView;
    /**
     * Running sums that the member loop in showBookingDetails adds to; grandTotal is their sum.
     * All three are shown as floats, so 400 prints as 400.0.
     */
    private float adultChargeTotal, childChargeTotal, grandTotal;
    private LinearLayout depositLayout;
    LinearLayout refundLayout;
    TextView refundAmountText,refundModeText,refundTransactionNoText,refundNotesText,refundByText,refundOnText;

    /**
     * Looks up every view this screen writes to and wires click handling. It also creates the
     * PreferenceStore that supplies the token for the fetch URL. onCreate calls it after
     * setupToolbar and before any booking is shown, because showBookingDetails and onClick rely on
     * these fields.
     */
    private void bindViews() {
        sessionManager = new PreferenceStore(this);
        facilityIdText = (TextView) findViewById(R.id.txtFacilityId);
        facilityTitleText = (TextView) findViewById(R.id.txtFacilityTitle);
        createdAtText = (TextView) findViewById(R.id.txtFacilityCreatedAt);
        facilityTypeText = (TextView) findViewById(R.id.txtFacilityType);
        bookedByText = (TextView) findViewById(R.id.txtFacilityBookedBy);
        paymentModeText = (TextView) findViewById(R.id.txtPaymentMode);
        paymentModeLayout = findViewById(R.id.txtPaymentModeLL);
        paymentStatusText = (TextView) findViewById(R.id.txtPaymentStatus);
        facilityDateText = (TextView) findViewById(R.id.txtFacilityDate);
        amountPaidText = (TextView) findViewById(R.id.txtAmountPaid);
        transactionNoText = (TextView) findViewById(R.id.txtTransactionNo);
        slotText = (TextView) findViewById(R.id.txtFacilitySlot);
        currentStatusText = (TextView) findViewById(R.id.txtCurrentStatus);
        memberCountText = (TextView) findViewById(R.id.txtMemberCount);
        noOfPersonText = (TextView) findViewById(R.id.txtNoOfPerson);
        tentativePriceText = (TextView) findViewById(R.id.txtTentativePrice);
        shareText = (TextView) findViewById(R.id.txtShare);

        memberRecyclerView = (RecyclerView) findViewById(R.id.mMemberRecyclerView);
        depositLayout = (LinearLayout) findViewById(R.id.txtDepositeAmntLL);
        depositAmountText = (TextView) findViewById(R.id.txtDepositeAmnt);

        refundLayout = findViewById(R.id.refundLLLMAIN);
        refundAmountText = findViewById(R.id.refundAmountTXT);
        refundModeText = findViewById(R.id.refundModeTXT);
        refundTransactionNoText = findViewById(R.id.refundTransactionNoTXT);
        refundNotesText = findViewById(R.id.refundNotesTXT);
        refundByText = findViewById(R.id.refundByTXT);
        refundOnText = findViewById(R.id.refundOnTXT);

        cancelText = (TextView) findViewById(R.id.txtCancel);

        memberLayout = (LinearLayout) findViewById(R.id.memberLayout);
        nonMemberLayout = (LinearLayout) findViewById(R.id.nonMemberLayout);
        guestLayout = (LinearLayout) findViewById(R.id.guestLayout);
        tenantLayout = (LinearLayout) findViewById(R.id.tenantLayout);

        memberAdultText = (TextView) findViewById(R.id.txtMemberAdult);
        memberChildText = (TextView) findViewById(R.id.txtMemberChild);
        nonMemberAdultText = (TextView) findViewById(R.id.txtNonMemberAdult);
        nonMemberChildText = (TextView) findViewById(R.id.txtNonMemberChild);
        guestAdultText = (TextView) findViewById(R.id.txtGuestAdult);
        guestChildText = (TextView) findViewById(R.id.txtGuestChild);
        tenantAdultText = (TextView) findViewById(R.id.txtTenantAdult);
        tenantChildText = (TextView) findViewById(R.id.txtTenantChild);

        totalPriceText = (TextView) findViewById(R.id.txtTotalPrice);
        adultTotalText = (TextView) findViewById(R.id.adultTotal);
        childTotalText = (TextView) findViewById(R.id.childTotal);

        cancelLayout = (RelativeLayout) findViewById(R.id.relativeCancel);
        cancelReasonText = (TextView) findViewById(R.id.txtCancelReason);
        fourAptLayout = (RelativeLayout) findViewById(R.id.relativeFourAptLayout);
        notesLayout = (RelativeLayout) findViewById(R.id.relativeNotesLayout);
        shareLayout = (LinearLayout) findViewById(R.id.linearShare);
        notesText = (TextView) findViewById(R.id.txtNotes);
        requestedFacilityLayout = (LinearLayout) findViewById(R.id.linearRequestedFacility);
        cancelledByText = (TextView) findViewById(R.id.txtCancelledBy);
        cancelledOnText = (TextView) findViewById(R.id.txtCancelledOn);
        cancelReasonLayout = (LinearLayout) findViewById(R.id.cancelReasonLayout);
        rejectedReasonLayout = (LinearLayout) findViewById(R.id.rejectedReasonLLL);
        rejectedReasonText = (TextView) findViewById(R.id.rejectedReasonTXT);
        paymentNotesLayout = findViewById(R.id.txtPaymentNotesLL);
        paymentNotesText = findViewById(R.id.txtPaymentNotes);
        // Both views share onClick, which tells them apart by view id.
        cancelText.setOnClickListener(this);
        shareText.setOnClickListener(this);

        // The member list gets a vertical LinearLayoutManager; no adapter is set on it here.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        memberRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds a plain-text summary from the booking field: booker and flat, facility name,
     * short-formatted start date, schedule and booking id. It offers the text through the system
     * chooser as an ACTION_SEND with EXTRA_TEXT, titled by the share_message string.
     */
    private void shareBookingDetails() {
        String shareMessage = "Hi,"
                + "\n" + booking.getPlacedBy() + " / " + booking.getFlatNumber() + " has booked " + booking.getFacilityName()
                + " for you on " + CommonUtils.formatShortDate(booking.getStartdate()) + " from " + booking.getShowSchedule()
                + " at Club House. "
                + "Your booking id is " + booking.getId() + ". "
                + "Kindly present this message to the attendant at the time of your visit."
                + "\n"
                + "\nWe look forward to see you soon."
                + "\n"
                + "\nThanks,"
                + "\nSample Facilities Co.";

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_message)));
    }

    /**
     * Copies one booking onto the screen and updates facilityId from the booking's id, so a later
     * cancel or refresh targets this booking. Every step runs inside one try block: if any getter
     * or view update throws, the stack trace is printed and the steps after it are skipped,
     * leaving those views as they were.
     */
    private void showBookingDetails(FacilityBooking facilityBooking) {
        try {
            facilityId = String.valueOf(facilityBooking.getId());
            facilityIdText.setText(facilityBooking.getId() + "");
            noOfPersonText.setText(facilityBooking.getPersonNo() + "");
            tentativePriceText.setText(getResources().getString(R.string.rupees_symbol) + " " + facilityBooking.getTentativePrice());
            facilityTitleText.setText(facilityBooking.getFacilityName());
            if (facilityBooking.getCreatedAt() != null)
                createdAtText.setText(CommonUtils.formatDateTime(facilityBooking.getCreatedAt()));

            facilityTypeText.setText(facilityBooking.getFacType() + "");
            bookedByText.setText(facilityBooking.getPlacedBy() + "");

            // Only facilities whose type is Request, ignoring case and surrounding spaces, show a
            // deposit amount; every other type hides the deposit row.
            if (facilityBooking.getFacType() != null && facilityBooking.getFacType().trim().equalsIgnoreCase("Request")) {
                depositLayout.setVisibility(View.VISIBLE);
                depositAmountText.setText(getResources().getString(R.string.rupees_symbol) + " " + facilityBooking.getDeposit_amount());
            } else {
                depositLayout.setVisibility(View.GONE);
            }

            Lock_Payment lockPayment = facilityBooking.getLockPayment();

            // A gateway state of NA, in any case, is shown as Pending; any other state is shown as
            // received, so Paid stays Paid.
            String pgState = facilityBooking.getPgState();
            if (pgState == null || pgState.equalsIgnoreCase("NA")) {
                paymentStatusText.setText("Pending");
            } else {
                paymentStatusText.setText(pgState + "");
            }


            slotText.setText(facilityBooking.getShowSchedule() + "");
            String currentStatus = facilityBooking.getCurrentStatus();
            currentStatusText.setText(currentStatus + "");

            // Only four statuses change the background, matched ignoring case. Rejected and
            // Cancelled share red, Confirmed uses footercolor, and any other status keeps the
            // background it already has.
            if ("Pending".equalsIgnoreCase(currentStatus)) {
                currentStatusText.setBackgroundColor(getResources().getColor(R.color.yellow));
            } else if ("Rejected".equalsIgnoreCase(currentStatus)) {
                currentStatusText.setBackgroundColor(getResources().getColor(R.color.red));
            } else if ("Cancelled".equalsIgnoreCase(currentStatus)) {
                currentStatusText.setBackgroundColor(getResources().getColor(R.color.red));
            } else if ("Confirmed".equalsIgnoreCase(currentStatus)) {
                currentStatusText.setBackgroundColor(getResources().getColor(R.color.footercolor));
            }


            memberCountText.setText(facilityBooking.getMemberCount() + "");

            // First pass at the payment row, which shows a non-blank method as it is. The switch
            // further down runs afterwards and rewrites the same text and visibility whenever the
            // method is non-null.
            if (facilityBooking.getPaymentMethod() != null && facilityBooking.getPaymentMethod().trim().length() > 0) {
                paymentModeText.setText(facilityBooking.getPaymentMethod() + "");
                paymentModeLayout.setVisibility(View.VISIBLE);
            } else {
                paymentModeLayout.setVisibility(View.GONE);
            }
            amountPaidText.setText(getResources().getString(R.string.rupees_symbol) + " " + facilityBooking.getAmountPaid());
            facilityDateText.setText(CommonUtils.formatShortDate(facilityBooking.getStartdate()));

            if (facilityBooking.getCanceledBy() != null) {
                cancelledByText.setText(facilityBooking.getCanceledBy() + "");
            }

            if (facilityBooking.getCancelledOn() != null) {
                cancelledOnText.setText(CommonUtils.formatDateTime(facilityBooking.getCancelledOn()));
            }
            // An absent or empty gateway transaction id is shown as NA.
            if (facilityBooking.getPgTransactionId() != null && !facilityBooking.getPgTransactionId().equals("")) {
                transactionNoText.setText(facilityBooking.getPgTransactionId());
            } else {
                transactionNoText.setText("NA");
            }
            // A rejection reason is shown only for a Rejected booking that has at least one OSR
            // log, and only the first log's comment is used.
            ArrayList<OsrLogs> osrLogs = facilityBooking.getOsrLogs();
            if (osrLogs != null && osrLogs.size() > 0) {
                if ("Rejected".equalsIgnoreCase(facilityBooking.getCurrentStatus())) {
                    rejectedReasonLayout.setVisibility(View.VISIBLE);
                    rejectedReasonText.setText(osrLogs.get(0).getComment());
                } else {
                    rejectedReasonLayout.setVisibility(View.GONE);
                }
            } else {
                rejectedReasonLayout.setVisibility(View.GONE);
            }

            // Known method codes get readable labels: pay_on_facility becomes Pay On Facility and
            // postpaid becomes PostPaid, while any other code is shown unchanged. Matching is
            // case-sensitive. A null method sets the text to NA and hides the row.
            if (facilityBooking.getPaymentMethod() != null) {
                Log.e("PaymentMethod", "" + facilityBooking.getPaymentMethod());
                switch (facilityBooking.getPaymentMethod()) {
                    case "postpaid":
                        paymentModeText.setText("PostPaid");
                        paymentModeLayout.setVisibility(View.VISIBLE);
                        break;
                    case "pay_on_facility":
                        paymentModeText.setText("Pay On Facility");
                        paymentModeLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        paymentModeText.setText(facilityBooking.getPaymentMethod());
                        paymentModeLayout.setVisibility(View.VISIBLE);
                }
            } else {
                paymentModeText.setText("NA");
                paymentModeLayout.setVisibility(View.GONE);
            }

            // Sharing is offered only for a booking that has not timed out and whose status is
            // exactly Confirmed. This check is case-sensitive, unlike the colour check above.
            if (!facilityBooking.isTimeOut() && facilityBooking.getCurrentStatus() != null && facilityBooking.getCurrentStatus().equals("Confirmed")) {
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                shareLayout.setVisibility(View.GONE);
            }

            // The requested-facility section is hidden only when the type is exactly Bookable and
            // a status is present; a null type or a null status shows it.
            if (facilityBooking.getFacType() == null || facilityBooking.getCurrentStatus() == null || !facilityBooking.getFacType().equals("Bookable")) {
                requestedFacilityLayout.setVisibility(View.VISIBLE);
            } else {
                requestedFacilityLayout.setVisibility(View.GONE);
            }
            Log.e("CanCancelBoo", facilityBooking.isCanCancelBool() + "");
            // When ComplexMenuManager has a context and myClubIndex is set, the cancel view is
            // hidden whatever the booking's state. Otherwise its visibility follows
            // isCanCancelBool together with the current status.
            if (ComplexMenuManager.getInstance().context != null && ComplexMenuManager.myClubIndex) {
                cancelText.setVisibility(View.GONE);
            } else {
                if (facilityBooking.isCanCancelBool() && !"Cancelled".equals(facilityBooking.getCurrentStatus()) && !"Rejected".equals(facilityBooking.getCurrentStatus())) {
                    cancelText.setVisibility(View.VISIBLE);
                } else {
                    cancelText.setVisibility(View.GONE);
                }

            }

            // The booking purpose is shown as notes only when it is non-null and non-empty.
            if (facilityBooking.getBookPurpose() != null && !facilityBooking.getBookPurpose().equals("")) {
                notesLayout.setVisibility(View.VISIBLE);
                notesText.setText(facilityBooking.getBookPurpose());
            } else {
                notesLayout.setVisibility(View.GONE);
            }
            Log.e("Comment", "" + facilityBooking.getComment());
            // The cancellation block appears only for Cancelled bookings. Inside it, the reason
            // row needs a comment that is non-empty and not the literal text null. Cancelled-by
            // and cancelled-on above are filled whenever present, whatever the status.
            if (facilityBooking.getCurrentStatus() != null && facilityBooking.getCurrentStatus().equals("Cancelled")) {
                cancelLayout.setVisibility(View.VISIBLE);
                if (facilityBooking.getComment() != null && !facilityBooking.getComment().equals("") && !facilityBooking.getComment().equals("null")) {
                    cancelReasonText.setText(facilityBooking.getComment());
                    cancelReasonLayout.setVisibility(View.VISIBLE);
                } else {
                    cancelReasonLayout.setVisibility(View.GONE);
                }
            } else {
                cancelLayout.setVisibility(View.GONE);
            }

            // Per member type: show its count and add its charge to the adult or child total
            if (facilityBooking.getBookedMembers().size() > 0) {
                fourAptLayout.setVisibility(View.VISIBLE);
                adultChargeTotal = childChargeTotal = 0;
                // Each entry is matched by oftype against eight fixed codes; entries with a null
                // or other oftype add nothing. If two entries share a code, the later count
                // overwrites the text but both charges are added. The totals are rewritten after
                // every entry, so they end as full sums. For example, adult_member charge 200,
                // adult_guest 150 and child_member 50 give adult 350.0, child 50.0 and total
                // 400.0.
                for (int i = 0; i < facilityBooking.getBookedMembers().size(); i++) {
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_member")) {
                        memberAdultText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        adultChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        memberLayout.setVisibility(View.VISIBLE);
                    }
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("child_member")) {
                        memberChildText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        childChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        memberLayout.setVisibility(View.VISIBLE);
                    }
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_non_member")) {
                        nonMemberAdultText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        adultChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        nonMemberLayout.setVisibility(View.VISIBLE);
                    }
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("child_non_member")) {
                        nonMemberChildText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        childChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        nonMemberLayout.setVisibility(View.VISIBLE);
                    }
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_guest")) {
                        guestAdultText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        adultChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        guestLayout.setVisibility(View.VISIBLE);
                    }
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("child_guest")) {
                        guestChildText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        childChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        guestLayout.setVisibility(View.VISIBLE);
                    }
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_tenant")) {
                        tenantAdultText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        adultChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        tenantLayout.setVisibility(View.VISIBLE);
                    }
                    if (facilityBooking.getBookedMembers().get(i).getOftype() != null && facilityBooking.getBookedMembers().get(i).getOftype().equals("child_tenant")) {
                        tenantChildText.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");
                        childChargeTotal += facilityBooking.getBookedMembers().get(i).getTotalCharge();
                        tenantLayout.setVisibility(View.VISIBLE);
                    }
                    adultTotalText.setText(adultChargeTotal + "");
                    childTotalText.setText(childChargeTotal + "");
                    grandTotal = adultChargeTotal + childChargeTotal;
                    totalPriceText.setText(grandTotal + "");
                }
            } else {
                // With no booked members the whole breakdown is hidden and the totals are not
                // touched.
                fourAptLayout.setVisibility(View.GONE);
            }


            // Payment notes and refund details come from the lock payment. The notes row is only
            // ever made visible here, while its text is set even when the notes are empty.
            if (lockPayment != null) {
                if (lockPayment.getNotes() != null && !lockPayment.getNotes().equals("")) {
                    paymentNotesLayout.setVisibility(View.VISIBLE);
                }
                paymentNotesText.setText(lockPayment.getNotes());
                // A non-null refunded amount turns the refund section on. A missing transaction
                // number, refund date or blank note each show NA. Refund mode and refunded-by are
                // concatenated as they are, so a null prints as the word null.
                if (lockPayment.getRefundedAmount() != null) {
                    refundLayout.setVisibility(View.VISIBLE);
                    refundAmountText.setText(getResources().getString(R.string.rupees_symbol) + " " + lockPayment.getRefundedAmount());
                    refundModeText.setText("" + lockPayment.getRefundMode());
                    if (lockPayment.getRefundTransactionNo() != null && !lockPayment.getRefundTransactionNo().equals("")) {
                        refundTransactionNoText.setText("" + lockPayment.getRefundTransactionNo());
                    } else {
                        refundTransactionNoText.setText("NA");
                    }
                    if (lockPayment.getRefundedOn() != null && !lockPayment.getRefundedOn().equals("")) {
                        refundOnText.setText(CommonUtils.formatDateTime(lockPayment.getRefundedOn()));
                    } else {
                        refundOnText.setText("NA");
                    }
                    if (lockPayment.getRefundNote() != null && !lockPayment.getRefundNote().trim().equals("")) {
                        refundNotesText.setText("" + lockPayment.getRefundNote());
                    } else {
                        refundNotesText.setText("NA");
                    }
                    refundByText.setText("" + lockPayment.getRefundedByUser());
                } else {
                    refundLayout.setVisibility(View.GONE);
                }
            } else {
                refundLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Installs the layout's toolbar as the support action bar, configures it through getSupportActionBar(), and
     * writes the Booking Details title into toolbarTitleTXT.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView title = findViewById(R.id.toolbarTitleTXT);
        title.setText("Booking Details");
    }

    /**
     * Passes the received VolleyError straight to NetworkErrorHandler.showError with this activity; nothing
     * on screen is reset.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.showError(this, error);
    }

    /**
     * Queues a request for the booking, passing this activity for both listener arguments, when
     * NetworkUtil reports a connection; otherwise it only shows a toast with the
     * internet_connection_error string. The URL comes from the facilityId field: id 57 gives the
     * base URL followed by 57.json?token= and the session token, so the field must be set first.
     */
    public void loadBookingDetails(String id) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = ApiUrls.crmFacilityBookingUrl + facilityId + ".json?token=" + sessionManager.getToken();
            // The token is left out of the log
            Log.e("url", "" + ApiUrls.crmFacilityBookingUrl + facilityId + ".json");
            requestHelper = VolleyManager.getInstance(this);
            requestHelper.addToRequestQueue(TAG, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Runs the normal back handling, then starts MySocietyActivity with FLAG_ACTIVITY_CLEAR_TOP
     * and extras for item position 0, child position 1 and module My Club. The toolbar home button
     * also routes here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("crmItemPosition_child", 1);
        intent.putExtra("moduleName", "My Club");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The bundle is built before the view check, so facilityId must hold a decimal integer for
        // any click; Integer.parseInt throws NumberFormatException otherwise.
        final Bundle bundle = new Bundle();
        bundle.putInt("id", Integer.parseInt(facilityId));
        int menuId = v.getId();
        if (menuId == R.id.txtCancel) {
            CancelBookingDialogFragment cancelDialog = new CancelBookingDialogFragment();
            // The id bundle goes to the dialog through setArguments, and this activity is set as its
            // listener; onRefresh reloads the booking by facilityId.
            cancelDialog.setArguments(bundle);
            cancelDialog.setListener(this);
            cancelDialog.show(getSupportFragmentManager(), "Show");
        } else if (menuId == R.id.txtShare) {
            shareBookingDetails();
        }
    }

    /**
     * Has two entry paths. With a facility_id extra the booking is fetched by id; without it, a
     * FacilityBooking parcelable under data is shown directly with no network call. With no extras
     * at all, nothing is loaded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booked_facility_detail);
        setupToolbar();
        bindViews();
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("facility_id")) {
                // The key is spelled notificaton, so the sender must use the same spelling. The
                // stored notification record for this id is cleared only when the extra equals
                // true and a record was found.
                String fromNotification = getIntent().getExtras().getString("notificaton");
                facilityId = getIntent().getExtras().getString("facility_id");
                StaffDataBase staffDataBase = StaffDataBase.getInstance(this);
                NotificationRecord record = staffDataBase.notificationDao().getByGatekeeperId(facilityId);
                Log.d("", "" + record);
                if (fromNotification != null && fromNotification.equals("true")) {
                    if (record != null) {
                        staffDataBase.notificationDao().deleteById(record.getNotId());
                    }
                }
                // The URL is read from the facilityId field set just above.
                loadBookingDetails(facilityId);
            } else {
                booking = getIntent().getExtras().getParcelable("data");
                getIntent().getExtras().getString("from");
                showBookingDetails(booking);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen event named by the facility_booked_details string each time the activity
        // resumes.
        CommonUtils.logEvent(this, getString(R.string.facility_booked_details));
    }

    @Override
    public void onRefresh() {
        // Re-fetches using the current facilityId, which after any display is the shown booking's
        // id.
        loadBookingDetails(facilityId);
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        Gson mapper = new Gson();
        booking = mapper.fromJson(response.toString(), FacilityBooking.class);
        showBookingDetails(booking);
    }
}
