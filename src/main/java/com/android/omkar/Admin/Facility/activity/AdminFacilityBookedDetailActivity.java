/*
 * Shows an admin's detail view of one facility booking. The booking arrives either as a parcelable
 * "data" extra, which is rendered at once, or as a "facility_id" extra, which is fetched with a
 * Volley GET and then parsed with Gson in onResponse. Either way, showBooking fills the text views
 * and shows or hides sections based on facility type, status, payment method, refund data and
 * booked member types. The edit and cancel buttons open dialog fragments that receive the booking
 * id and register this activity as their RefreshListener, so onRefresh re-fetches the same
 * booking. The bookingId field ties these paths together and must hold a numeric id before any
 * click.
 */
package com.android.omkar.Admin.Facility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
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

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.facility.ui.CancelBookingDialogFragment;
import com.android.omkar.facility.ui.UpdateStatusDialogFragment;
import com.android.omkar.model.facility.Facilitylist.FacilityBooking;
import com.android.omkar.model.facility.Facilitylist.Lock_Payment;
import com.android.omkar.model.facility.Facilitylist.OsrLogs;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.google.gson.Gson;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Acts as its own Volley success and error listener, as the click listener for the edit, cancel
 * and share views, and as the refresh callback for the dialogs it opens.
 */
public class AdminFacilityBookedDetailActivity extends AppCompatActivity implements Response.ErrorListener,
        Response.Listener<JSONObject>, View.OnClickListener, RefreshListener {

    /**
     * Used as the request-queue tag in fetchBooking, so requests from this screen are grouped
     * under the class's simple name.
     */
    private static final String TAG = AdminFacilityBookedDetailActivity.class.getSimpleName();

    /**
     * Created in initViews and read by fetchBooking for the session token, so initViews must run
     * before any fetch.
     */
    private PreferenceStore sessionManager;

    /**
     * Holds the booking currently on screen, set from the intent extra or replaced by each network
     * response; shareBooking reads its fields.
     */
    private FacilityBooking booking;

    /**
     * String form of the booking id, set from the intent or by showBooking; onRefresh passes it
     * back to fetchBooking and onClick parses it as an int.
     */
    private String bookingId;

    /**
     * Obtained through VolleyManager.getInstance on each fetch rather than at creation.
     */
    private VolleyManager requester;

    private TextView facilityId;

    private TextView facilityCreatedAt;

    private TextView facilityTitle;

    private TextView facilityType;

    private TextView facilityBookedBy;

    private TextView paymentStatus;

    private TextView paymentMode;

    private LinearLayout paymentModeLayout;

    private TextView facilityDate;

    private TextView facilitySlot;

    private TextView noOfPerson;

    private TextView tentativePrice;

    private TextView memberCount;

    private TextView amountPaid;

    private TextView transactionNo;

    private TextView cancelReason;

    private LinearLayout requestedFacilityLayout;

    private RelativeLayout bookedMembersLayout;

    private RecyclerView memberRecycler;

    private TextView currentStatus;

    private TextView cancelButton;

    /**
     * Set only on the parcelable path in onCreate; onBackPressed compares it with "admin_role" to
     * choose which extras to send to AdminActivity.
     */
    private String fromScreen;

    private LinearLayout cancelReasonLayout;

    private TextView notes;

    private ImageView editButton;

    private RelativeLayout notesLayout;

    private RelativeLayout cancelLayout;

    private LinearLayout depositAmountLayout;

    private TextView depositAmount;

    private LinearLayout refundLayout;

    /**
     * Views in the refund section, filled only when the lock payment carries a refunded amount.
     */
    private TextView refundAmount, refundMode, refundTransactionNo, refundNotes, refundBy, refundOn;

    private LinearLayout rejectedReasonLayout;

    private TextView rejectedReason;

    private LinearLayout memberLayout, nonMemberLayout, guestLayout, tenantLayout;

    private LinearLayout shareLayout;

    private TextView memberAdult, memberChild, nonMemberAdult, nonMemberChild, guestAdult, guestChild, tenantAdult, tenantChild;

    private TextView totalPrice;

    /**
     * Running charge totals for adult and child entries, reset to zero at the start of each member
     * pass in showBooking.
     */
    private float adultChargeSum, childChargeSum;

    private TextView shareButton;

    /**
     * Sum of the adult and child charge totals, recomputed on every pass of the member loop.
     */
    private float grandTotal;

    private TextView adultTotal;

    private TextView childTotal;

    private TextView cancelledBy;

    private TextView cancelledOn;

    private LinearLayout paymentNotesLayout;

    private TextView paymentNotes;


    /**
     * Binds every view from the layout, so it must run after setContentView. It also registers
     * this activity as the click listener for edit, cancel and share, which are then dispatched in
     * onClick.
     */
    private void initViews() {
        sessionManager = new PreferenceStore(this);

        facilityId = (TextView) findViewById(R.id.txtFacilityId);

        facilityTitle = (TextView) findViewById(R.id.txtFacilityTitle);

        facilityCreatedAt = (TextView) findViewById(R.id.txtFacilityCreatedAt);

        facilityType = (TextView) findViewById(R.id.txtFacilityType);

        facilityBookedBy = (TextView) findViewById(R.id.txtFacilityBookedBy);

        paymentMode = (TextView) findViewById(R.id.txtPaymentMode);

        paymentModeLayout = (LinearLayout) findViewById(R.id.txtPaymentModeLL);

        paymentStatus = (TextView) findViewById(R.id.txtPaymentStatus);

        facilityDate = (TextView) findViewById(R.id.txtFacilityDate);

        amountPaid = (TextView) findViewById(R.id.txtAmountPaid);

        transactionNo = (TextView) findViewById(R.id.txtTransactionNo);

        facilitySlot = (TextView) findViewById(R.id.txtFacilitySlot);

        currentStatus = (TextView) findViewById(R.id.txtCurrentStatus);

        memberCount = (TextView) findViewById(R.id.txtMemberCount);

        cancelReason = (TextView) findViewById(R.id.txtCancelReason);

        noOfPerson = (TextView) findViewById(R.id.txtNoOfPerson);

        tentativePrice = (TextView) findViewById(R.id.txtTentativePrice);

        cancelButton = (TextView) findViewById(R.id.txtCancel);

        editButton = (ImageView) findViewById(R.id.imgEdit);

        cancelLayout = (RelativeLayout) findViewById(R.id.relativeCancel);

        bookedMembersLayout = (RelativeLayout) findViewById(R.id.relativeFourAptLayout);

        memberRecycler = (RecyclerView) findViewById(R.id.mMemberRecyclerView);

        requestedFacilityLayout = (LinearLayout) findViewById(R.id.linearRequestedFacility);

        depositAmountLayout = (LinearLayout) findViewById(R.id.txtDepositeAmntLL);

        depositAmount = (TextView) findViewById(R.id.txtDepositeAmnt);

        refundLayout = (LinearLayout) findViewById(R.id.refundLLLMAIN);

        refundAmount = (TextView) findViewById(R.id.refundAmountTXT);

        refundMode = (TextView) findViewById(R.id.refundModeTXT);

        refundTransactionNo = (TextView) findViewById(R.id.refundTransactionNoTXT);

        refundNotes = (TextView) findViewById(R.id.refundNotesTXT);

        refundBy = (TextView) findViewById(R.id.refundByTXT);

        refundOn = (TextView) findViewById(R.id.refundOnTXT);

        rejectedReasonLayout = (LinearLayout) findViewById(R.id.rejectedReasonLLL);

        rejectedReason = (TextView) findViewById(R.id.rejectedReasonTXT);

        memberLayout = (LinearLayout) findViewById(R.id.memberLayout);

        nonMemberLayout = (LinearLayout) findViewById(R.id.nonMemberLayout);

        guestLayout = (LinearLayout) findViewById(R.id.guestLayout);

        tenantLayout = (LinearLayout) findViewById(R.id.tenantLayout);

        shareLayout = findViewById(R.id.linearShare);

        memberAdult = findViewById(R.id.txtMemberAdult);
        memberChild = findViewById(R.id.txtMemberChild);
        nonMemberAdult = findViewById(R.id.txtNonMemberAdult);
        nonMemberChild = findViewById(R.id.txtNonMemberChild);
        guestAdult = findViewById(R.id.txtGuestAdult);
        guestChild = findViewById(R.id.txtGuestChild);
        tenantAdult = findViewById(R.id.txtTenantAdult);
        tenantChild = findViewById(R.id.txtTenantChild);

        totalPrice = findViewById(R.id.txtTotalPrice);

        shareButton = findViewById(R.id.txtShare);

        adultTotal = (TextView) findViewById(R.id.adultTotal);

        childTotal = (TextView) findViewById(R.id.childTotal);

        cancelledBy = (TextView) findViewById(R.id.txtCancelledBy);

        cancelledOn = (TextView) findViewById(R.id.txtCancelledOn);

        cancelReasonLayout = (LinearLayout) findViewById(R.id.cancelReasonLayout);

        notesLayout = (RelativeLayout) findViewById(R.id.relativeNotesLayout);

        notes = (TextView) findViewById(R.id.txtNotes);

        paymentNotesLayout = findViewById(R.id.txtPaymentNotesLL);

        paymentNotes = findViewById(R.id.txtPaymentNotes);

        // Gives the member list a linear layout manager, which lays items out vertically by
        // default.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());

        memberRecycler.setLayoutManager(linearLayoutManager);

        editButton.setOnClickListener(this);

        cancelButton.setOnClickListener(this);

        shareButton.setOnClickListener(this);
    }

    /**
     * Builds a plain-text invitation from the current booking's placer, flat, facility, date,
     * schedule and id, then hands it to the system share chooser. It reads the booking field, so
     * that field must be set first; calling a getter on a null booking throws a
     * NullPointerException.
     */
    private void shareBooking() {
        String msg = "Hi," + "\n"
                + booking.getPlacedBy() + " / " + booking.getFlatNumber() + " has booked " + booking.getFacilityName()
                + " for you on " + CommonUtils.formatDate(booking.getStartdate())
                + " from " + booking.getShowSchedule()
                + " at Club House."
                + " Your booking id is " + booking.getId()
                + ". Kindly present this message to the attendant at the time of your visit."
                + "\n\nWe look forward to see you soon."
                + "\n\nThanks,"
                + "\nTeam Maple Homes";

        // ACTION_SEND with a text/plain type lets the chooser offer every installed app that
        // accepts shared text, titled by the share_message string resource.
        Intent sendIntent = new Intent();

        sendIntent.setAction(Intent.ACTION_SEND);

        sendIntent.putExtra(Intent.EXTRA_TEXT, msg);

        sendIntent.setType("text/plain");

        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share_message)));
    }

    /**
     * Renders one booking. The blocks run in order and later ones override earlier ones. The
     * payment mode set by the first check is reset by the switch near the end, the transaction
     * number is written twice, and the edit button's visibility from the facility type check is
     * forced to GONE for cancelled or rejected bookings.
     */
    private void showBooking(FacilityBooking facilityBooking) {
        // Keeps bookingId in step with what is displayed, so a refresh or dialog after a network
        // load uses the loaded id.
        this.bookingId = String.valueOf(facilityBooking.getId());

        facilityId.setText(facilityBooking.getId() + "");

        facilityTitle.setText(facilityBooking.getFacilityName());

        noOfPerson.setText("" + facilityBooking.getPersonNo());

        // Money values are shown as the rupees_symbol string resource, a space, then the raw
        // number from the model.
        tentativePrice.setText(getResources().getString(R.string.rupees_symbol) + " "+ facilityBooking.getTentativePrice());

        facilityCreatedAt.setText(CommonUtils.formatDateTime(facilityBooking.getCreatedAt()));

        facilityType.setText(facilityBooking.getFacType());

        facilityBookedBy.setText(facilityBooking.getPlacedBy() + " / " + facilityBooking.getFlatNumber());

        paymentStatus.setText( facilityBooking.getPgState());

        facilitySlot.setText(facilityBooking.getShowSchedule());

        currentStatus.setText(facilityBooking.getCurrentStatus());

        memberCount.setText("" + facilityBooking.getMemberCount());

        // A blank or whitespace-only method hides the row here; the switch further down sets the
        // final text and visibility.
        if (facilityBooking.getPaymentMethod() != null && facilityBooking.getPaymentMethod().trim().length() > 0) {

            paymentMode.setText("" + facilityBooking.getPaymentMethod());

            paymentModeLayout.setVisibility(View.VISIBLE);

        } else {

            paymentModeLayout.setVisibility(View.GONE);
        }

        transactionNo.setText(facilityBooking.getPgTransactionId());

        cancelReason.setText(facilityBooking.getComment());


        amountPaid.setText(getResources().getString(R.string.rupees_symbol) + " "+ facilityBooking.getAmountPaid());

        facilityDate.setText(CommonUtils.formatDate(facilityBooking.getStartdate()));

        ArrayList<OsrLogs> mOsrLogs;

        mOsrLogs = facilityBooking.getOsrLogs();

        // The rejection reason comes from the first OSR log entry, and only when the status
        // matches "Rejected" ignoring case. A null or empty log list hides the row.
        if (mOsrLogs != null && mOsrLogs.size() > 0) {

            if (facilityBooking.getCurrentStatus().equalsIgnoreCase("Rejected")) {

                rejectedReasonLayout.setVisibility(View.VISIBLE);

                rejectedReason.setText(mOsrLogs.get(0).getComment());

            } else {

                rejectedReasonLayout.setVisibility(View.GONE);
            }
        } else {

            rejectedReasonLayout.setVisibility(View.GONE);
        }

        // Bookable facilities never show the edit button. For other types it is hidden when
        // ComplexMenuManager has a non-null context and myClubIndex is true, and shown otherwise.
        if (facilityBooking.getFacType().equalsIgnoreCase("Bookable")) {

            editButton.setVisibility(View.GONE);

            editButton.setVisibility(View.GONE);

        } else {

            if (ComplexMenuManager.getInstance().context != null && ComplexMenuManager.myClubIndex) {

                editButton.setVisibility(View.GONE);

            } else {

                editButton.setVisibility(View.VISIBLE);
            }
        }

        // Cancelled-by and cancelled-on are written only when present, so when they are absent the
        // views keep whatever text they already held.
        if (facilityBooking.getCanceledBy() != null) {

            cancelledBy.setText("" + facilityBooking.getCanceledBy());
        }

        if (facilityBooking.getCancelledOn() != null) {

            cancelledOn.setText(CommonUtils.formatDateTime(facilityBooking.getCancelledOn()));
        }

        // A null transaction id is displayed as "NA", while an empty string is shown as is.
        if (facilityBooking.getPgTransactionId() != null) {

            transactionNo.setText(facilityBooking.getPgTransactionId());

        } else {

            transactionNo.setText("NA");
        }

        // The share row appears only for a booking that has not timed out and whose status is
        // exactly "Confirmed"; this comparison is case-sensitive, unlike the "Rejected" check
        // above.
        if (!facilityBooking.isTimeOut() && facilityBooking.getCurrentStatus().equals("Confirmed")) {

            shareLayout.setVisibility(View.VISIBLE);

        } else {

            shareLayout.setVisibility(View.GONE);
        }

        // Case-sensitive match on "Bookable"; every other facility type shows the
        // requested-facility section.
        if (facilityBooking.getFacType().equals("Bookable")) {

            requestedFacilityLayout.setVisibility(View.GONE);

        } else {

            requestedFacilityLayout.setVisibility(View.VISIBLE);
        }

        // The deposit is shown only for the "Request" type, matched after trimming and ignoring
        // case, so " request " also qualifies.
        if (facilityBooking.getFacType() != null && facilityBooking.getFacType().trim().equalsIgnoreCase("Request")) {

            depositAmountLayout.setVisibility(View.VISIBLE);

            depositAmount.setText(getResources().getString(R.string.rupees_symbol) + " "+ facilityBooking.getDeposit_amount());

        } else {

            depositAmountLayout.setVisibility(View.GONE);
        }


        // Lock payment data drives the payment notes and the refund section. A missing lock
        // payment hides the refund section.
        Lock_Payment lockPayment = facilityBooking.getLockPayment();

        if (lockPayment != null) {

            // This code only ever makes the payment notes row visible; it never hides it.
            if (lockPayment.getNotes() != null && !lockPayment.getNotes().equals("")){

                paymentNotesLayout.setVisibility(View.VISIBLE);
            }

            paymentNotes.setText(lockPayment.getNotes());

            // A non-null refunded amount is what turns the refund section on. Each optional refund
            // field falls back to "NA" when null or empty, and the note is trimmed first, so a
            // whitespace-only note also shows "NA".
            if (lockPayment.getRefundedAmount() != null) {

                refundLayout.setVisibility(View.VISIBLE);

                // refund amount
                refundAmount.setText(getResources().getString(R.string.rupees_symbol) + " "+ lockPayment.getRefundedAmount());
                // refund mode
                refundMode.setText(lockPayment.getRefundMode() + "");
                // refund transactionNo
                if (lockPayment.getRefundTransactionNo() != null && !lockPayment.getRefundTransactionNo().equals("")) {

                    refundTransactionNo.setText(lockPayment.getRefundTransactionNo() + "");

                } else {

                    refundTransactionNo.setText("NA");

                }
                // refund date
                if (lockPayment.getRefundedOn() != null && !lockPayment.getRefundedOn().equals("")) {

                    refundOn.setText(CommonUtils.formatDateTime(lockPayment.getRefundedOn()));

                } else {

                    refundOn.setText("NA");
                }
                // refund notes
                if (lockPayment.getRefundNote() != null && !lockPayment.getRefundNote().trim().equals("")) {

                    refundNotes.setText(lockPayment.getRefundNote() + "");

                } else {

                    refundNotes.setText("NA");
                }
                // refund by
                refundBy.setText(lockPayment.getRefundedByUser() + "");

            } else {

                refundLayout.setVisibility(View.GONE);
            }

        } else {

            refundLayout.setVisibility(View.GONE);
        }

        // Sets the final payment mode label. Two server codes are mapped to readable text, and any
        // other non-null value is shown verbatim with the row visible; a null method shows "NA"
        // and hides the row.
        if (facilityBooking.getPaymentMethod() != null) {

            Log.e("PaymentMethod", facilityBooking.getPaymentMethod() + "");

            switch (facilityBooking.getPaymentMethod()) {

                case "postpaid":
                    paymentMode.setText("PostPaid");
                    paymentModeLayout.setVisibility(View.VISIBLE);
                    break;

                case "pay_on_facility":
                    paymentMode.setText("Pay On Facility");
                    paymentModeLayout.setVisibility(View.VISIBLE);
                    break;

                default:
                    paymentMode.setText(facilityBooking.getPaymentMethod());
                    paymentModeLayout.setVisibility(View.VISIBLE);
                    break;
            }

        } else {

            paymentMode.setText("NA");

            paymentModeLayout.setVisibility(View.GONE);
        }

        Log.e("CanCancelBoo", facilityBooking.isCanCancelBool() + "");

        // In the admin my-club context the cancel button is always hidden. Otherwise it needs the
        // server's can-cancel flag and a status that is neither "Cancelled" nor "Rejected"; both
        // comparisons are case-sensitive.
        if (ComplexMenuManager.getInstance().context != null && ComplexMenuManager.myClubIndex) {

            cancelButton.setVisibility(View.GONE);

        } else if (facilityBooking.isCanCancelBool() && !facilityBooking.getCurrentStatus().equals("Cancelled") && !facilityBooking.getCurrentStatus().equals("Rejected")) {

            cancelButton.setVisibility(View.VISIBLE);

        } else {

            cancelButton.setVisibility(View.GONE);
        }

        // The booking purpose is shown as the notes; a null or empty purpose hides the notes
        // section.
        if (facilityBooking.getBookPurpose() != null && !facilityBooking.getBookPurpose().equals("")) {

            notesLayout.setVisibility(View.VISIBLE);

            notes.setText(facilityBooking.getBookPurpose());

        } else {

            notesLayout.setVisibility(View.GONE);
        }

        Log.e("Comment", facilityBooking.getComment() + "");

        // For cancelled or rejected bookings the edit button is hidden whatever the earlier checks
        // decided, and the cancellation block is shown. The reason row also guards against the
        // literal text "null" as well as null and empty values.
        if (facilityBooking.getCurrentStatus().equals("Cancelled") || facilityBooking.getCurrentStatus().equals("Rejected")) {

            editButton.setVisibility(View.GONE);

            cancelLayout.setVisibility(View.VISIBLE);

            if (facilityBooking.getComment() != null && !facilityBooking.getComment().equals("") && !facilityBooking.getComment().equals("null")) {

                Log.e("A", "0");

                cancelReasonLayout.setVisibility(View.VISIBLE);

                cancelReason.setText(facilityBooking.getComment());

            } else {
                Log.e("A", "1");

                cancelReasonLayout.setVisibility(View.GONE);
            }

        } else {

            cancelLayout.setVisibility(View.GONE);
        }

        // Matches each booked-member entry against eight type codes. Adult codes add their total
        // charge to the adult sum and child codes add to the child sum, and the matching category
        // row is made visible. Example: adult_member with a charge of 200 and child_guest with 50
        // give adultTotal "200.0", childTotal "50.0" and totalPrice "250.0", because float
        // concatenation appends ".0". Two entries of the same type show the later count, but both
        // charges are added.
        if (facilityBooking.getBookedMembers().size() > 0) {

            bookedMembersLayout.setVisibility(View.VISIBLE);

            // Adult and child charges are summed over all booked member types
            adultChargeSum = 0;

            childChargeSum = 0;

            for (int i = 0; i < facilityBooking.getBookedMembers().size(); i++) {

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_member")) {

                    memberAdult.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    adultChargeSum = adultChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    memberLayout.setVisibility(View.VISIBLE);
                }

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("child_member")) {

                    memberChild.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    childChargeSum = childChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    memberLayout.setVisibility(View.VISIBLE);
                }

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_non_member")) {

                    nonMemberAdult.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    adultChargeSum = adultChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    nonMemberLayout.setVisibility(View.VISIBLE);
                }

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("child_non_member")) {

                    nonMemberChild.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    childChargeSum = childChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    nonMemberLayout.setVisibility(View.VISIBLE);
                }

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_guest")) {

                    guestAdult.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    adultChargeSum = adultChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    guestLayout.setVisibility(View.VISIBLE);
                }

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("child_guest")) {

                    guestChild.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    childChargeSum = childChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    guestLayout.setVisibility(View.VISIBLE);
                }

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("adult_tenant")) {

                    tenantAdult.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    adultChargeSum = adultChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    tenantLayout.setVisibility(View.VISIBLE);
                }

                if (facilityBooking.getBookedMembers().get(i).getOftype().equals("child_tenant")) {

                    tenantChild.setText(facilityBooking.getBookedMembers().get(i).getTotal() + "");

                    childChargeSum = childChargeSum + (float) facilityBooking.getBookedMembers().get(i).getTotalCharge();

                    tenantLayout.setVisibility(View.VISIBLE);
                }

                // The totals are rewritten on every iteration, so the values left after the last
                // entry are what the user sees.
                adultTotal.setText(adultChargeSum + "");

                childTotal.setText(childChargeSum + "");

                grandTotal = adultChargeSum + childChargeSum;

                totalPrice.setText(grandTotal + "");
            }

        } else {

            bookedMembersLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the layout's toolbar as the action bar and hides the built-in title in favour of the
     * custom title TextView. The up arrow uses the back_new drawable and is handled in
     * onOptionsItemSelected.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);

        getSupportActionBar().setTitle(null);

        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);

        toolbarTitle.setText("Booking Details");
    }

    /**
     * Receives failures from the request started in fetchBooking and passes them to
     * NetworkErrorHandler for display.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        NetworkErrorHandler.showError(this, error);
    }

    /**
     * Without a network connection it only shows a toast and sends no request. Otherwise it GETs
     * the base booking URL plus the id, ".json" and the session token as a query parameter; for
     * example, id "42" requests base + "42.json?token=…". The log line omits the token. The result
     * comes back to onResponse or onErrorResponse on this activity.
     */
    public void fetchBooking(String id) {

        if (NetworkUtil.isNetworkAvailable(this)) {

            String url = ApiUrls.adminFacilityBookingUrl + id + ".json?token=" + sessionManager.getToken();

            Log.e("url", ApiUrls.adminFacilityBookingUrl + id + ".json");

            requester = VolleyManager.getInstance(this);

            // The tag lets requests from this screen be grouped under TAG.
            requester.addToRequestQueue(TAG, Request.Method.GET, url, null, this, this);

        } else {

            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Sets the layout, toolbar and views before reading extras, because both load paths write to
     * views and the fetch path needs sessionManager. A "facility_id" extra selects the network
     * path; otherwise the parcelable booking is shown directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_booked_facility_detail);

        setupToolbar();

        initViews();

        if (getIntent().getExtras() != null) {

            if (getIntent().getExtras().containsKey("facility_id")) {

                // The notification flag is passed as the string "true", not as a boolean extra.
                String notification = getIntent().getExtras().getString("notification");

                bookingId = getIntent().getExtras().getString("facility_id");

                fetchBooking(bookingId);

                // Looks up the locally stored notification record keyed by this booking id, and
                // deletes it only when the screen was opened from a notification and a matching
                // record exists.
                StaffDataBase repoProfile = StaffDataBase.getInstance(AdminFacilityBookedDetailActivity.this);

                NotificationRecord notificationRecord = repoProfile.notificationDao().getByGatekeeperId(bookingId);

                Log.d("", notificationRecord + "");

                if (notification != null && notification.equals("true") && notificationRecord != null) {

                    repoProfile.notificationDao().deleteById(notificationRecord.getNotId());
                }

            } else {

                // Parcelable path: the booking is rendered with no network call, and fromScreen is
                // read only here.
                booking = getIntent().getExtras().getParcelable("data");

                fromScreen = getIntent().getExtras().getString("from");

                Log.e("from admin", fromScreen + "");

                showBooking(booking);
            }
        }

        // Runs after whichever path was taken. On the network path, showBooking runs later in
        // onResponse and changes shareLayout but not this button.
        shareButton.setVisibility(View.GONE);
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, so it follows the same custom back
     * navigation as the system back key.
     */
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

    /**
     * Logs an analytics event under the admin_facility_list string every time the screen resumes.
     */
    @Override

    protected void onResume() {

        super.onResume();

        CommonUtils.logEvent(this, getString(R.string.admin_facility_list));
    }

    /**
     * Called by the cancel or status dialogs after they act. It re-fetches using the current
     * bookingId so the screen shows the updated status.
     */
    @Override
    public void onRefresh() {

        fetchBooking(bookingId);
    }

    /**
     * Gson maps the response JSON onto FacilityBooking by field name, replaces the stored booking,
     * and re-renders the screen.
     */
    @Override
    public void onResponse(JSONObject response) {

        Gson mapper = new Gson();

        booking = mapper.fromJson(response.toString(), FacilityBooking.class);

        showBooking(booking);
    }

    /**
     * When admin menu items exist, it opens AdminActivity with CLEAR_TOP, which brings an existing
     * instance to the front and clears the activities above it in the task. The extras sent differ
     * depending on whether the screen came from "admin_role". With no admin menu items it just
     * finishes.
     */
    @Override
    public void onBackPressed() {

        if (ComplexMenuManager.adminMenuItems.size() > 0) {

            if (fromScreen != null && fromScreen.equals("admin_role")) {

                Intent adminMyClubIntent = new Intent(getApplicationContext(), AdminActivity.class);

                adminMyClubIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                adminMyClubIntent.putExtra("crmItemPosition_child", 1);

                adminMyClubIntent.putExtra("moduleName", "My Club");

                startActivity(adminMyClubIntent);

            } else {

                Intent adminMyClubIntent = new Intent(AdminFacilityBookedDetailActivity.this, AdminActivity.class);

                adminMyClubIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                adminMyClubIntent.putExtra("moduleName", "My Club");

                adminMyClubIntent.putExtra("AdminMyZone", 0);

                adminMyClubIntent.putExtra("crmItemPosition_child", 1);

                startActivity(adminMyClubIntent);
            }

        } else {

            finish();
        }
    }

    /**
     * The "id" argument is built before the switch for every click, including share, so bookingId
     * must parse as an int or Integer.parseInt throws NumberFormatException. Both dialogs get the
     * same arguments and this activity as listener, and the fragment tag "Show" is shared.
     */
    @Override
    public void onClick(View view) {

        Bundle args = new Bundle();

        args.putInt("id", Integer.parseInt(bookingId));

        switch (view.getId()) {

            case R.id.txtCancel:

                CancelBookingDialogFragment dialogFragment = new CancelBookingDialogFragment();

                dialogFragment.setArguments(args);

                dialogFragment.setListener(this);

                dialogFragment.show(getSupportFragmentManager(), "Show");

                break;

            case R.id.imgEdit:

                UpdateStatusDialogFragment dialogFragment1 = new UpdateStatusDialogFragment();

                dialogFragment1.setArguments(args);

                dialogFragment1.setListener(this);

                dialogFragment1.show(getSupportFragmentManager(), "Show");

                break;

            case R.id.txtShare:

                shareBooking();

                break;
        }
    }
}
