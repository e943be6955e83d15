/*
 * Runs a facility-booking form. The resident picks a facility from a spinner, a date and a time
 * slot, then gives either per-category head counts or a plain person count. The screen prices the
 * booking, adds a convenience fee and posts it to the server. Every network reply arrives in the
 * one onResponse, which decides what to do from the request tag or from the keys in the JSON. A
 * created booking then goes to a payment-method screen, a CCAvenue web view, a checksum request
 * followed by the Paytm SDK, or straight to a thank-you screen, and the counts, totals, slotId and
 * facType are fields shared by all these steps.
 */
package com.android.omkar.ResidentUser.Facility.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.AppConfigValues;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CustomeCalendar.CalendarView;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.access.ModuleType;
import com.android.omkar.access.PaymentGateway;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.ItemClickListener;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.request.QueryStringBuilder;
import com.android.omkar.facility.adapter.AppointmentSlotAdapter;
import com.android.omkar.facility.adapter.MemberActionListener;
import com.android.omkar.facility.adapter.MemberAdapter;
import com.android.omkar.facility.adapter.SlotListHolder;
import com.android.omkar.facility.adapter.SwipeToDeleteCallback;
import com.android.omkar.facility.ui.AddMemberFragment;
import com.android.omkar.feature.facility.ui.TermsDialogFragment;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.facility.FacilitySetup.FacilityCharge;
import com.android.omkar.model.facility.FacilitySetup.FacilityList;
import com.android.omkar.model.facility.FacilitySetup.FacilitySetup;
import com.android.omkar.model.facility.FacilitySetup.MemberData;
import com.android.omkar.model.facility.FacilitySlot.Slot;
import com.android.omkar.model.facility.RequestedFacilitySlots.RequestableSlot;
import com.android.omkar.model.facility.facilitybookresponse.BookedResponse;
import com.android.omkar.model.modulepermission.LockFee;
import com.google.android.material.snackbar.Snackbar;
import com.omkar.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements every callback it needs itself: Volley success and error, clicks, the date field's
 * text watcher, spinner selection, slot and member adapter callbacks, swipe-to-delete, the
 * add-member dialog, the terms dialog and the terms checkbox. Each of those objects is therefore
 * handed this activity.
 */
public class CreateFacilityActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject>, View.OnClickListener, TextWatcher, AdapterView.OnItemSelectedListener, RemoveClickListener, SwipeToDeleteCallback.SwipeListener,
        MemberActionListener, ItemClickListener, RefreshListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Both tags hold the class's simple name, so onResponse cannot tell slot, facility-list,
     * booking or checksum replies apart by tag and looks at which keys the JSON carries instead.
     * Only the literal tags PAYMENT_SUCCESS and PUT_REQUEST are matched by name.
     */
    private static final String GET_TAG = CreateFacilityActivity.class.getSimpleName();
    private static final String POST_TAG = CreateFacilityActivity.class.getSimpleName();

    private TextView facilityDateText, addMemberText, getSlotsText, noDataText, policyText, paymentText, submitText, subTotalText,
            convenienceChargeText, totalAmountText;
    /**
     * Reassigned from VolleyManager.getInstance before each request; onResponse reads the tag of
     * its last request.
     */
    private VolleyManager requestManager;
    private EditText personCountEdit, notesEdit;
    private ImageView dateImage;
    /**
     * Per-category head counts (member, non-member, guest and tenant, each split into adult and
     * child) are set by the plus and minus buttons built in addMemberView. They are read by the
     * total methods and by submitBookingRequest. totalPersons is their running sum and is checked
     * against the facility's maximum. The four Flag ints hold the facility's raw 0 or 1 payment
     * settings.
     */
    private int payOnFacilityFlag, postpaidFlag, prepaidFlag, complementaryFlag, adultGuestCount, adultMemberCount, adultNonMemberCount, adultTenantCount, childTenantCount,
            childGuestCount, childMemberCount, childNonMemberCount, totalPersons, personNo, slotId;

    /**
     * selectedDate holds the date text as shown, either dd/MM/yyyy or the placeholder Select Date.
     * ccaSubAccount is forwarded to the CCAvenue screen. facType, bookable or request, chooses the
     * slot endpoint, the validation rules and the submit path.
     */
    private String selectedDate, checksumUrl, checksum, ccaSubAccount, feeType, facType;
    private FacilitySetup facilitySetup;
    private PreferenceStore session;
    private ArrayAdapter<String> facilityAdapter;
    /**
     * Members added through the add-member dialog; memberAdapter shows them and a swipe removes
     * them.
     */
    private ArrayList<MemberData> members;
    /**
     * Only one of these two lists is filled by a given slot reply: bookable facilities fill slots
     * and request facilities fill requestableSlots. onRemoveClicked checks which one has items to
     * know what a tapped position refers to.
     */
    private ArrayList<Slot> slots;
    private ArrayList<RequestableSlot> requestableSlots;
    private FacilityList facilityList;
    private Spinner facilitySpinner;
    private Animation showAnim, hideAnim, showLineAnim, hideLineAnim;
    /**
     * Ids aligned with spinner positions, with 0 standing for the Select Facility placeholder at
     * position 0.
     */
    private ArrayList<Integer> facilityIds;
    private LinearLayout rootLayout, memberContainer, addMemberLayout, addMemberAnimLayout, totalPaymentLayout, personCountLayout, chargeBreakLayout;
    private ViewGroup memberItemView;
    /**
     * Booleans derived from the Flag ints by applyPaymentFlags, which only ever sets them to true.
     * choosePaymentMethod reads them in the order complementary, pay on facility, postpaid,
     * prepaid.
     */
    private boolean prepaid, postpaid, payOnFacility, complementary;
    private JSONArray selectedSlotsJson;
    private RecyclerView slotsRecycler, memberRecycler;
    /**
     * totalPayment is the bare charge, either the head-count sum or a requestable slot's tentative
     * price. priceForward is the amount actually forwarded: usually totalPayment plus the
     * convenience fee once updateChargeBreakdown has run, and 0 when nothing is payable.
     */
    private double totalPayment, priceForward;
    private ArrayList<SlotListHolder> slotGroups;
    private AppointmentSlotAdapter slotAdapter;
    private MemberAdapter memberAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private int facilityId;
    /**
     * adultAmount and childAmount are the summed adult and child charges across all categories.
     * feeRate is either a flat amount or a percentage, depending on feeType.
     */
    private float adultAmount, childAmount, feeRate;
    /**
     * Booking returned by the server after a post; its id and amount_full drive the order id, the
     * gateway amounts and the cancellation URL.
     */
    private BookedResponse bookedResponse;
    /**
     * Random suffix from 0 to 999 that startPayment appends to the booking id to build orderId.
     */
    private int orderSuffix = 0;
    TextView toolbarTitle;
    CalendarView calendarView;
    RelativeLayout selectTimeSlotLayout;
    TextView timeSlotText;
    ImageView timeSlotImage;
    HashSet<Date> eventDates;
    private CheckBox termsCheck;
    private AccountData accountData;
    private SessionCache accountDataStore;
    private String orderId;
    private Random random;
    private TextView adultTotalText, childTotalText;
    private com.paytm.pgsdk.PaytmPGService paytmService = null;
    private ProgressDialog progressDialog;
    /**
     * Advance-booking window in days, taken from the facility's setup. A value of 0 makes
     * afterTextChanged and onDayPress skip their date-window checks.
     */
    private int advanceDays = 0;
    /**
     * Mirrors the terms checkbox; submit refuses to go on while it is false.
     */
    private boolean termsAccepted = false;

    /**
     * Shared failure path for every Volley request on this screen. It closes any progress dialog
     * and re-attaches the submit listener, which the submit click detached, so the user can retry.
     * NetworkErrorHandler then reports the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        submitText.setOnClickListener(this);

        NetworkErrorHandler.showError(CreateFacilityActivity.this, error);
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        // date slots show hide
        if (view.getId() == R.id.linearLayoutSlot) {

            Log.e("slotId", "" + slotId);


            if (requestableSlots.size() > 0) {

                // The chosen id is what submit sends. The list then collapses with the same hide
                // animations used elsewhere.
                slotId = requestableSlots.get(position).getId();

                timeSlotText.setText(requestableSlots.get(position).getAmpm().toString());

                // show-hide offpeak time slot list
                slotsRecycler.startAnimation(hideAnim);
                addMemberAnimLayout.startAnimation(hideLineAnim);
                slotsRecycler.setVisibility(View.GONE);
                timeSlotImage.setImageResource(R.drawable.ic_down_slot);

                // A tentative price of 0 leaves totalPayment and priceForward as they were. A
                // non-zero price of 750 becomes both values, passing through String.valueOf and
                // parseDouble to reach a double. updatePayment then adds the fee, giving 765 with
                // a 2 percent fee.
                if (requestableSlots.get(position).getTentativePrice() != 0)
                    priceForward = totalPayment = Double.parseDouble(String.valueOf(requestableSlots.get(position).getTentativePrice()));

                updatePayment(totalPayment);

            } else {

                // get slot id
                slotId = slots.get(position).getId();

                // show the selected slot time
                timeSlotText.setText(slots.get(position).getAmpm().toString());

                // show-hide offpeak time slot list
                slotsRecycler.startAnimation(hideAnim);
                addMemberAnimLayout.startAnimation(hideLineAnim);
                slotsRecycler.setVisibility(View.GONE);
                timeSlotImage.setImageResource(R.drawable.ic_down_slot);


            }


        }


    }


    /**
     * AddMemberFragment calls this back with one new entry, since it was given this activity
     * through setMemberPresenter. The entry is appended to the shared members list, the adapter is
     * redrawn and the submit label is refreshed from the current totalPayment.
     */
    @Override
    public void onMemberAction(MemberData data) {
        members.add(data);
        memberAdapter.notifyDataSetChanged();
        resetSubmitLabel();
    }

    /**
     * Recomputes the whole adult sum from scratch rather than adding a delta, so the result is
     * right after either a plus or a minus. Example: an adult member charge of 100 with 2 members
     * and an adult guest charge of 150 with 1 guest give 100*2 + 150*1 = 350. The result is cast
     * to float and shown; updateTotals must be called afterwards to refresh the grand total.
     */
    public void updateAdultTotal(FacilityCharge charge) {
        adultAmount = (float) (charge.getAdultMemberCharge() * adultMemberCount + charge.getAdultNonMemberCharge() * adultNonMemberCount + charge.getAdultGuestCharge() * adultGuestCount + charge.getAdultTenantCharge() * adultTenantCount);
        adultTotalText.setText("" + adultAmount);

    }

    /**
     * Posts the prepared facility_booking JSON. onResponse recognises the reply by its
     * payment_status and booked_members keys. With no network only a toast is shown, and
     * submitBookingRequest has not opened its progress dialog either, because it makes the same
     * check first.
     */
    public void bookFacility(JSONObject jsonObjectBookFacility) {

        if (NetworkUtil.isNetworkAvailable(CreateFacilityActivity.this)) {

            String url = ApiUrls.crmFacilityBookingsUrl + session.getToken();

            requestManager = VolleyManager.getInstance(CreateFacilityActivity.this);
            requestManager.addToRequestQueue(POST_TAG, Request.Method.POST, url, jsonObjectBookFacility, CreateFacilityActivity.this, CreateFacilityActivity.this);

        } else
            CommonUtils.showToast(CreateFacilityActivity.this, getResources().getString(R.string.internet_connection_error));

    }

    /**
     * Same whole-sum calculation as updateAdultTotal, over the four child charges and child
     * counts.
     */
    public void updateChildTotal(FacilityCharge charge) {
        childAmount = (float) (charge.getChildMemberCharge() * childMemberCount + charge.getChildNonMemberCharge() * childNonMemberCount + charge.getChildGuestCharge() * childGuestCount + charge.getChildTenantCharge() * childTenantCount);
        childTotalText.setText("" + childAmount);
    }

    /**
     * Builds the checksum request as a query string. Mobile and email are URI-encoded because
     * characters such as + or @ would otherwise change the query; the other values go in as they
     * are. The parameter set mirrors the map that startPaytmTransaction gives the Paytm SDK, so
     * any change in one must be made in the other. It needs orderId, accountData and
     * bookedResponse, all of which startPayment sets.
     */
    public void buildChecksumUrl() {

        checksumUrl = ApiUrls.generateChecksumUrl + "ORDER_ID=" + orderId +
                "&MID=" + AppConfigValues.apiKey +
                "&CUST_ID=" + accountData.getId() +
                "&CHANNEL_ID=" + AppConfigValues.wapApn +
                "&INDUSTRY_TYPE_ID=" + AppConfigValues.retailCode +
                "&WEBSITE=" + AppConfigValues.websiteName +
                "&TXN_AMOUNT=" + bookedResponse.getAmountFull() +
                "&REQUEST_TYPE=" + AppConfigValues.defaultApn +
                "&THEME=" + AppConfigValues.merchantType +
                "&MOBILE_NO=" + Uri.encode(accountData.getMobile()) +
                "&EMAIL=" + Uri.encode(accountData.getEmail()) +
                "&CALLBACK_URL=https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId +
                "&token=" + session.getToken();

        // The hash comes back in onResponse under the CHECKSUMHASH key.
        requestChecksum();

    }

    /**
     * Posts with no body, since every parameter already travels in checksumUrl.
     */
    public void requestChecksum() {

        if (NetworkUtil.isNetworkAvailable(CreateFacilityActivity.this)) {

            String url = checksumUrl;

            requestManager = VolleyManager.getInstance(CreateFacilityActivity.this);
            // 1: POST
            requestManager.addToRequestQueue(POST_TAG, Request.Method.POST, url, null, this, this);

        } else
            CommonUtils.showToast(CreateFacilityActivity.this, getResources().getString(R.string.internet_connection_error));

    }

    /**
     * Watches facilityDateText, whether the text comes from the date picker or from a calendar
     * tap. When an advance limit is set and CommonUtils.isDateWithinLimit rejects the new text,
     * the field goes back to the placeholder and a toast states the limit.
     */
    @Override
    public void afterTextChanged(Editable s) {


        String d = String.valueOf(s); //  this s object method will provide you the entered date.

        Log.e("date ,days", d + " " + advanceDays);

        if (advanceDays != 0) {

            if (!CommonUtils.isDateWithinLimit(d, advanceDays)) {

                // Resetting the text fires this watcher again with Select Date. The equality test
                // stops that second pass from setting the text once more.
                if (!facilityDateText.getText().toString().equals("Select Date")) {

                    facilityDateText.setText("Select Date");

                }

                CommonUtils.showToast(CreateFacilityActivity.this, "You can advance book facility only before " + advanceDays + " days");

            }

        }

    }

    /**
     * Converts the shown dd/MM/yyyy date to yyyy-MM-dd and asks for the slots of facilityId on
     * that day. facType chooses the endpoint: schedules for bookable facilities, which answer
     * under slots, and requestable slots for request facilities, which answer under
     * requestable_slots. onResponse uses those keys to fill the matching list.
     */
    public void fetchSlots() {

        if (NetworkUtil.isNetworkAvailable(CreateFacilityActivity.this)) {

            String date = formatDateForApi(facilityDateText.getText().toString());
            Log.e("url", "" + date);

            String url = null;

            if (facType.equals("bookable")) {

                url = ApiUrls.facilitySchedulesUrl + facilityId + "&q[on_date]=" + date + "&token=" + session.getToken();

            } else if (facType.equals("request")) {

                url = ApiUrls.requestableSlotsUrl + facilityId + "&q[on_date]=" + date + "&token=" + session.getToken();

            }

            requestManager = VolleyManager.getInstance(CreateFacilityActivity.this);
            requestManager.addToRequestQueue(GET_TAG, Request.Method.GET, url, null, CreateFacilityActivity.this, CreateFacilityActivity.this);

        } else
            CommonUtils.showToast(CreateFacilityActivity.this, getResources().getString(R.string.internet_connection_error));


    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Hands the booking over to FacilityPaymentMethodActivity instead of posting it here. Every
     * head count, the adult, child and grand totals, priceForward, the three payment flags, the
     * slot, the facility, the notes, the type and the shown date all travel as extras. typePay is
     * pay_on_facility, postpaid, prepaid or empty, as chosen by choosePaymentMethod. Extras are
     * read back by string key, so a renamed key must be renamed wherever it is read.
     */
    public void openPaymentMethod(String typePay) {

        String note = notesEdit.getText().toString();

        Intent intentPayment = new Intent(CreateFacilityActivity.this, FacilityPaymentMethodActivity.class);


        intentPayment.putExtra("typePay", typePay);

        intentPayment.putExtra("adult_member_count", adultMemberCount);
        intentPayment.putExtra("child_member_count", childMemberCount);

        intentPayment.putExtra("adult_non_member_count", adultNonMemberCount);
        intentPayment.putExtra("child_non_member_count", childNonMemberCount);

        intentPayment.putExtra("adult_guest_count", adultGuestCount);
        intentPayment.putExtra("child_guest_count", childGuestCount);

        intentPayment.putExtra("adult_tenant_count", adultTenantCount);
        intentPayment.putExtra("child_tenant_count", childTenantCount);


        intentPayment.putExtra("adultTotalAmount", adultAmount);
        intentPayment.putExtra("childTotalAmount", childAmount);
        intentPayment.putExtra("totalPayment", totalPayment);
        intentPayment.putExtra("priceForward", priceForward);

        intentPayment.putExtra("prepaid", prepaid);
        intentPayment.putExtra("postpaid", postpaid);
        intentPayment.putExtra("payonfacility", payOnFacility);

        intentPayment.putExtra("slotId", slotId);

        intentPayment.putExtra("facility_id", facilityId);

        intentPayment.putExtra("book_purpose", note);
        intentPayment.putExtra("fac_type", facType);
        intentPayment.putExtra("startdate", facilityDateText.getText().toString());


        startActivity(intentPayment);

    }

    /**
     * Marks the created booking as failed and cancelled with a PUT to that booking's own URL; it
     * runs when the user backs out of the Paytm screen. The PUT_REQUEST tag makes onResponse send
     * the user to the society screen once the server answers. bookedResponse already holds the
     * booking by the time a payment starts.
     */
    private void cancelBooking() {

        JSONObject mainJsonObject = new JSONObject();
        JSONObject json = new JSONObject();

        try {

            mainJsonObject.put("pg_state", "FAILED");
            mainJsonObject.put("current_status", "Cancelled");

            json.put("facility_booking", mainJsonObject);

        } catch (JSONException e) {

            e.printStackTrace();

        }

        if (NetworkUtil.isNetworkAvailable(CreateFacilityActivity.this)) {


            progressDialog = ProgressDialog.show(CreateFacilityActivity.this, "", "Please Wait...", false);

            String url = "https://backend.example/crm/admin/facility_bookings/" + bookedResponse.getId() + ".json?token=" + session.getToken();

            Log.e("mainJsonObject", "" + json);

            requestManager = VolleyManager.getInstance(CreateFacilityActivity.this);
            // 2: PUT
            requestManager.addToRequestQueue("PUT_REQUEST", Request.Method.PUT, url, json, CreateFacilityActivity.this, CreateFacilityActivity.this);

        } else
            CommonUtils.showToast(CreateFacilityActivity.this, getResources().getString(R.string.internet_connection_error));


    }

    /**
     * Single success handler for every request. The last request's tag is checked first, so
     * payment reports and cancellations leave the screen before any key test. After that the first
     * matching key wins, in the order booking reply, checksum, facility list, slots, requestable
     * slots. Any exception while parsing shows a generic toast and re-attaches the submit listener
     * so the user can try again.
     */
    @Override
    public void onResponse(JSONObject response) {


        Log.e("Response", "" + response);

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        try {

            com.google.gson.Gson mapper = new com.google.gson.Gson();


            // PAYMENT_SUCCESS comes from sendPaytmSuccess and PUT_REQUEST from cancelBooking; both
            // end the flow on the society screen.
            if (requestManager.getLastRequest().getTag().toString().equals("PAYMENT_SUCCESS") || requestManager.getLastRequest().getTag().toString().equals("PUT_REQUEST"))

                navigateToMySociety();

            else if (response.has("payment_status") && response.has("booked_members")) {

                bookedResponse = mapper.fromJson(response.toString(), BookedResponse.class);


                // A payment starts only for a paid booking: not complementary, a fac_type other
                // than Request, and amount_full above 0. Example: a bookable booking with
                // amount_full 250 goes to startPayment. The same booking with amount_full 0, or
                // any request-type booking, goes to the thank-you screen with CLEAR_TOP, and this
                // screen finishes.
                if (!complementary && !response.getString("fac_type").equals("Request") && response.getInt("amount_full") > 0)

                    startPayment();

                else {

                    startActivity(new Intent(CreateFacilityActivity.this, FacilityThankActivity.class).putExtra("data", bookedResponse).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

                    finish();

                }


            } else if (response.has("CHECKSUMHASH")) {


                // Kept in a field because startPaytmTransaction puts it into the order's
                // parameters.
                checksum = response.getString("CHECKSUMHASH");

                startPaytmTransaction();

            } else if (response.has("facility_setups")) {

                // The placeholder stays at position 0 with id 0 in facilityIds, so spinner
                // positions and facilityIds indexes line up while facilitySetups sits one position
                // behind. Example: setups A with id 11 and B with id 12 give items [Select
                // Facility, A, B] and ids [0, 11, 12]. Selecting position 2 then uses id 12 and
                // setup index 1.
                facilityAdapter.clear();
                facilityAdapter.add("Select Facility");
                facilityIds.add(0);

                facilityList = mapper.fromJson(response.toString(), FacilityList.class);

                if (facilityList.getFacilitySetups().size() != 0) {

                    for (int i = 0; i < facilityList.getFacilitySetups().size(); i++) {

                        facilityAdapter.add(facilityList.getFacilitySetups().get(i).getFacName());
                        facilityIds.add(facilityList.getFacilitySetups().get(i).getId());
                    }

                    facilitySpinner.setAdapter(facilityAdapter);
                    facilityAdapter.notifyDataSetChanged();

                }

            } else if (response.has("slots")) {

                // A fresh slot list resets slotId to 0, so a slot chosen for the earlier day
                // cannot be submitted with the new one. A new adapter is built holding only the
                // bookable list, and the list opens when it has entries. An empty array only shows
                // the no-data text and keeps the list collapsed.
                if (response.getJSONArray("slots").length() > 0) {

                    slotId = 0;

                    slots.clear();

                    JSONArray slotsArray = response.getJSONArray("slots");

                    for (int i = 0; i < slotsArray.length(); i++) {

                        Slot slot = mapper.fromJson(response.getJSONArray("slots").get(i).toString(), Slot.class);
                        slots.add(slot);

                    }

                    slotAdapter = new AppointmentSlotAdapter(null, slots, CreateFacilityActivity.this, CreateFacilityActivity.this);
                    slotsRecycler.setAdapter(slotAdapter);
                    slotAdapter.notifyDataSetChanged();

                    if (slots.size() == 0) {

                        noDataText.setVisibility(View.VISIBLE);
                        // show-hide offpeak time slot list
                        slotsRecycler.startAnimation(hideAnim);
                        addMemberAnimLayout.startAnimation(hideLineAnim);
                        slotsRecycler.setVisibility(View.GONE);
                        timeSlotImage.setImageResource(R.drawable.ic_down_slot);

                    } else {

                        noDataText.setVisibility(View.GONE);
                        // show-hide offpeak time slot list
                        addMemberAnimLayout.startAnimation(showLineAnim);
                        slotsRecycler.setVisibility(View.VISIBLE);
                        slotsRecycler.startAnimation(showAnim);
                        timeSlotImage.setImageResource(R.drawable.ic_up_slot);

                    }

                } else {

                    noDataText.setVisibility(View.VISIBLE);
                    // show-hide offpeak time slot list
                    slotsRecycler.startAnimation(hideAnim);
                    addMemberAnimLayout.startAnimation(hideLineAnim);
                    slotsRecycler.setVisibility(View.GONE);
                    timeSlotImage.setImageResource(R.drawable.ic_down_slot);

                }


            } else if (response.has("requestable_slots")) {

                // Same handling as for slots, but the adapter gets only the requestable list,
                // which makes onRemoveClicked take prices from requestableSlots.
                if (response.getJSONArray("requestable_slots").length() > 0) {

                    slotId = 0;

                    requestableSlots.clear();

                    JSONArray slotsArray = response.getJSONArray("requestable_slots");

                    for (int i = 0; i < slotsArray.length(); i++) {

                        RequestableSlot requestableSlot = mapper.fromJson(response.getJSONArray("requestable_slots").get(i).toString(), RequestableSlot.class);
                        requestableSlots.add(requestableSlot);

                    }

                    slotAdapter = new AppointmentSlotAdapter(requestableSlots, null, CreateFacilityActivity.this, CreateFacilityActivity.this);
                    slotsRecycler.setAdapter(slotAdapter);
                    slotAdapter.notifyDataSetChanged();

                    if (requestableSlots.size() == 0) {

                        noDataText.setVisibility(View.VISIBLE);
                        // show-hide offpeak time slot list
                        slotsRecycler.startAnimation(hideAnim);
                        addMemberAnimLayout.startAnimation(hideLineAnim);
                        slotsRecycler.setVisibility(View.GONE);
                        timeSlotImage.setImageResource(R.drawable.ic_down_slot);

                    } else {

                        noDataText.setVisibility(View.GONE);
                        // show-hide offpeak time slot list
                        addMemberAnimLayout.startAnimation(showLineAnim);
                        slotsRecycler.setVisibility(View.VISIBLE);
                        slotsRecycler.startAnimation(showAnim);
                        timeSlotImage.setImageResource(R.drawable.ic_up_slot);

                    }

                } else {

                    noDataText.setVisibility(View.VISIBLE);
                    // show-hide offpeak time slot list
                    slotsRecycler.startAnimation(hideAnim);
                    addMemberAnimLayout.startAnimation(hideLineAnim);
                    slotsRecycler.setVisibility(View.GONE);
                    timeSlotImage.setImageResource(R.drawable.ic_down_slot);

                }

            }

        } catch (Exception e) {

            Log.e("Exception", "" + e.getMessage());

            CommonUtils.showToast(CreateFacilityActivity.this, "Something went wrong, please try again");
            submitText.setOnClickListener(this);
        }

    }

    /**
     * Must run before loadFacilityFromIntent and before the first request, because it creates the
     * lists, adapters and PreferenceStore that resetCharges, populateCharges and onResponse use.
     * The spinner adapter starts with only the placeholder; the real facilities arrive with the
     * facility_setups reply.
     */
    private void initViews() {

        showAnim = AnimationUtils.loadAnimation(this, R.anim.view_show);
        hideAnim = AnimationUtils.loadAnimation(this, R.anim.view_hide);
        showLineAnim = AnimationUtils.loadAnimation(this, R.anim.view_show_line);
        hideLineAnim = AnimationUtils.loadAnimation(this, R.anim.view_hide_line);

        random = new Random();
        this.slotGroups = new ArrayList<SlotListHolder>();
        facilityIds = new ArrayList<Integer>();

        accountDataStore = SessionCache.getInstance();
        members = new ArrayList<MemberData>();
        slots = new ArrayList<Slot>();
        requestableSlots = new ArrayList<RequestableSlot>();
        session = new PreferenceStore(CreateFacilityActivity.this);

        facilitySpinner = (Spinner) findViewById(R.id.spinnerFacility);
        facilityDateText = (TextView) findViewById(R.id.txtFacilityDate);
        addMemberText = (TextView) findViewById(R.id.txtAddMember);
        submitText = (TextView) findViewById(R.id.txtSubmit);
        personCountEdit = (EditText) findViewById(R.id.edtNumberOfPerson);
        paymentText = (TextView) findViewById(R.id.txtPayment);
        addMemberText = (TextView) findViewById(R.id.txtAddMember);
        getSlotsText = (TextView) findViewById(R.id.txtGetSlots);
        dateImage = (ImageView) findViewById(R.id.mImageDate);
        termsCheck = (CheckBox) findViewById(R.id.checkTerms);
        personCountLayout = (LinearLayout) findViewById(R.id.linearPersonCount);

        slotsRecycler = (RecyclerView) findViewById(R.id.mRecyclerView);
        memberRecycler = (RecyclerView) findViewById(R.id.mMemberRecyclerView);
        noDataText = (TextView) findViewById(R.id.noData);
        policyText = (TextView) findViewById(R.id.mPolicy);

        rootLayout = (LinearLayout) findViewById(R.id.linear_layout);
        memberContainer = (LinearLayout) findViewById(R.id.memberContainer);

        adultTotalText = (TextView) findViewById(R.id.adultTotal);
        childTotalText = (TextView) findViewById(R.id.childTotal);

        notesEdit = (EditText) findViewById(R.id.mEdtNotes);

        addMemberAnimLayout = (LinearLayout) findViewById(R.id.linearAddMemberLayoutANIM);
        addMemberLayout = (LinearLayout) findViewById(R.id.linearAddMemberLayout);
        totalPaymentLayout = (LinearLayout) findViewById(R.id.totalPayment);

        termsCheck.setOnCheckedChangeListener(this);

        subTotalText = (TextView) findViewById(R.id.mTxtSubTotal);
        convenienceChargeText = (TextView) findViewById(R.id.mTxtConvenienceCharge);
        totalAmountText = (TextView) findViewById(R.id.mTxtTotalAmount);
        chargeBreakLayout = (LinearLayout) findViewById(R.id.linearChargeBreak);

        // underline policy textview
        policyText.setPaintFlags(policyText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);


        // ArrayAdapter for spinner
        facilityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item);

        // Drop down layout style - list view with radio button
        facilityAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Add Facility Spinner Data
        facilityAdapter.add("Select Facility");

        // slots recycler view
        layoutManager = new GridLayoutManager(this, 2);
        // Slots are laid out two per row.
        slotsRecycler.setLayoutManager(layoutManager);
        slotsRecycler.setHasFixedSize(true);

        // member recycler view
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        memberRecycler.setLayoutManager(mLayoutManager);
        memberAdapter = new MemberAdapter(CreateFacilityActivity.this, members);
        memberRecycler.setAdapter(memberAdapter);

        // swipe directions: 4 = left
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(0, 4, this);
        // Attaching the helper is what makes member rows swipeable; swipes come back through
        // onItemSwiped.
        new ItemTouchHelper(swipeToDeleteCallback).attachToRecyclerView(memberRecycler);



        // listeners
        dateImage.setOnClickListener(this);
        getSlotsText.setOnClickListener(this);
        paymentText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        addMemberText.setOnClickListener(this);
        // The activity itself watches the date text: onTextChanged clears any loaded slots and
        // afterTextChanged enforces the advance-booking window.
        facilityDateText.addTextChangedListener(this);
        facilitySpinner.setOnItemSelectedListener(this);
        policyText.setOnClickListener(this);

        // date slots
        timeSlotText = (TextView) findViewById(R.id.timeSlotTXTX);
        timeSlotImage = (ImageView) findViewById(R.id.timeSlotIMG);
        selectTimeSlotLayout = (RelativeLayout) findViewById(R.id.selectTimeSlotRR);
        selectTimeSlotLayout.setOnClickListener(this);

        // calendar view start
        calendarView = (CalendarView) findViewById(R.id.calendar_view);
        eventDates = new HashSet<>();

        // assign event handler

        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onCalendarRefresh() {
                // Redraws the calendar using the eventDates set.
                calendarView.updateCalendar(eventDates);
            }

            @Override
            public void onDayPress(Date date) {

                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                facilityDateText.setText(format.format(date.getTime()));

                String d = format.format(date.getTime());

                Log.e("date ,days", d + " " + advanceDays);

                if (advanceDays != 0) {

                    if (!CommonUtils.isDateWithinLimit(d, advanceDays))
                        return;

                }

                validateSelection();

            }


        });

        // date slots end


        // person number change event
        personCountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String number = s.toString();

                if (s.length() > 0)
                    personNo = Integer.parseInt(personCountEdit.getText().toString());
                else
                    personNo = 0;

                if (personNo > facilitySetup.getMaxPeople()) {

                    CommonUtils.showToast(CreateFacilityActivity.this, "You Exceeded Maximum Person Limit");
                    personCountEdit.setText(number.substring(0, number.length() - 1));
                    personCountEdit.setSelection(personCountEdit.getText().length());

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_facility);

        setupToolbar();
        initViews();

        // get facility data
        loadFacilityFromIntent();

        // load lockfee data for making payment
        loadLockFee();

        // facility list for the spinner (answered under "facility_setups")
        requestManager = VolleyManager.getInstance(CreateFacilityActivity.this);
        requestManager.addToRequestQueue(GET_TAG, Request.Method.GET, ApiUrls.facilitySetupsUrl + session.getToken(), null, this, this);

    }

    /**
     * Opens the in-app CCAvenue web view for the booking. It passes the gateway access code,
     * merchant id and currency from string resources, along with orderId, the booking amount, the
     * callback, cancel and RSA key URLs, and the sub-account from the lock fee. Each value goes
     * through QueryStringBuilder.nullToEmpty and is trimmed.
     */
    private void openCcAvenue() {


        Intent intent = new Intent(CreateFacilityActivity.this, WebViewActivity.class);

        intent.putExtra("from", "FACILITY");

        intent.putExtra("id", bookedResponse.getId());
        intent.putExtra("access_code", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_access_code)).toString().trim());
        intent.putExtra("merchant_id", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_merchant_id)).toString().trim());
        intent.putExtra("order_id", QueryStringBuilder.nullToEmpty(orderId).toString().trim());
        intent.putExtra("currency", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_currency)).toString().trim());
        intent.putExtra("amount", QueryStringBuilder.nullToEmpty(Integer.valueOf(bookedResponse.getAmountFull())).toString().trim());

        intent.putExtra("redirect_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueCallbackUrl).toString().trim());
        intent.putExtra("cancel_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueCallbackAltUrl).toString().trim());
        intent.putExtra("rsa_key_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueRsaUrl).toString().trim());

        Log.e("cca_sub_account", "" + (ccaSubAccount));
        intent.putExtra("sub_account_id", QueryStringBuilder.nullToEmpty(ccaSubAccount).toString().trim());

        startActivity(intent);

    }

    /**
     * For bookable facilities the first enabled option wins. Complementary posts the booking here
     * with payment method NA. Otherwise pay on facility, postpaid and prepaid, in that order, open
     * the payment-method screen with that type, and with none enabled it opens with an empty type.
     * Request facilities are always posted here with no method, which submitBookingRequest turns
     * into NA.
     */
    private void choosePaymentMethod() {

        if (facType.equals("bookable")) {

            if (complementary)
                submitBookingRequest("NA");

            else if (payOnFacility)
                openPaymentMethod("pay_on_facility");

            else if (postpaid)
                openPaymentMethod("postpaid");

            else if (prepaid)
                openPaymentMethod("prepaid");

            else
                openPaymentMethod("");


        } else {

            submitBookingRequest(null);

        }


    }

    /**
     * Builds the facility_booking body from the shared state and hands it to bookFacility. A null
     * or empty paymentMethod is sent as NA. The progress dialog opens only when the network is up,
     * matching bookFacility's own check, and onResponse or onErrorResponse closes it.
     */
    private void submitBookingRequest(String paymentMethod) {

        if (NetworkUtil.isNetworkAvailable(CreateFacilityActivity.this))
            progressDialog = ProgressDialog.show(CreateFacilityActivity.this, "", "Please Wait...", false);

        JSONObject mainJsonObject = new JSONObject();
        JSONObject json = new JSONObject();

        try {

            if (paymentMethod != null && !paymentMethod.equals(""))
                mainJsonObject.put("payment_method", paymentMethod);
            else
                mainJsonObject.put("payment_method", "NA");

            // Only request facilities send a plain person count; bookable ones send the
            // per-category entries below.
            if (facType.equals("request")) { // for request facilities
                mainJsonObject.put("person_no", personNo);
            }

            mainJsonObject.put("society_id", session.getSocietyId());
            mainJsonObject.put("user_society_id", session.getUserSocietyId());
            mainJsonObject.put("amount_full", totalPayment);
            mainJsonObject.put("priceForward", priceForward);
            // selected_slots always holds exactly one id, the chosen slotId, which is also sent as
            // book_by_id with book_by set to slot. The start and end time fields go empty because
            // the booking is made by slot.
            selectedSlotsJson = new JSONArray();
            mainJsonObject.put("selected_slots", selectedSlotsJson.put(slotId));
            String bookPurpose = notesEdit.getText().toString();
            Log.e("Slots", selectedSlotsJson.toString());

            mainJsonObject.put("start_hour", "");
            mainJsonObject.put("start_minute", "");
            mainJsonObject.put("end_hour", "");
            mainJsonObject.put("end_minute", "");

            mainJsonObject.put("book_by_id", slotId);
            mainJsonObject.put("book_by", "slot");
            mainJsonObject.put("facility_id", facilityId);
            mainJsonObject.put("fac_type", facType);
            mainJsonObject.put("book_purpose", bookPurpose);
            mainJsonObject.put("startdate", facilityDateText.getText().toString());


            // One entry for each category with a non-zero count, so absent categories are left
            // out. Example: 2 adult members and 1 child guest give [{oftype adult_member, total
            // 2}, {oftype child_guest, total 1}].
            JSONArray bookedMembers = new JSONArray();

            if (adultMemberCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "adult_member");
                bookedMember.put("total", adultMemberCount);
                bookedMembers.put(bookedMember);

            }

            if (childMemberCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "child_member");
                bookedMember.put("total", childMemberCount);
                bookedMembers.put(bookedMember);

            }

            if (adultNonMemberCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "adult_non_member");
                bookedMember.put("total", adultNonMemberCount);
                bookedMembers.put(bookedMember);


            }

            if (childNonMemberCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "child_non_member");
                bookedMember.put("total", childNonMemberCount);
                bookedMembers.put(bookedMember);


            }

            if (adultGuestCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "adult_guest");
                bookedMember.put("total", adultGuestCount);
                bookedMembers.put(bookedMember);


            }

            if (childGuestCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "child_guest");
                bookedMember.put("total", childGuestCount);
                bookedMembers.put(bookedMember);


            }

            if (adultTenantCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "adult_tenant");
                bookedMember.put("total", adultTenantCount);
                bookedMembers.put(bookedMember);


            }

            if (childTenantCount != 0) {

                JSONObject bookedMember = new JSONObject();
                bookedMember.put("oftype", "child_tenant");
                bookedMember.put("total", childTenantCount);
                bookedMembers.put(bookedMember);

            }


            mainJsonObject.put("booked_members_attributes", bookedMembers);

            json.put("facility_booking", mainJsonObject);

            Log.e("mainJsonObject", "" + json);

            bookFacility(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * When the caller passed a FacilitySetup under the key data, it becomes the current facility,
     * supplying the title, the advance-day window, the facility id and facType. Bookable
     * facilities hide the person-count field and show the per-category charge rows; request
     * facilities show the person-count field. Any failure here is only logged, and the screen
     * keeps its defaults.
     */
    private void loadFacilityFromIntent() {

        try {

            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {

                // resetCharges runs first so counts, totals and lists start from zero before the
                // new facility is applied.
                resetCharges();

                facilitySetup = getIntent().getParcelableExtra("data");
                toolbarTitle.setText(facilitySetup.getFacName());

                // A day value of zero leaves advanceDays at 0, which turns the date-window checks
                // off.
                if (facilitySetup.getAbDhm().getD() != 0)
                    advanceDays = facilitySetup.getAbDhm().getD();

                if (facilitySetup.getAbDhm().getH() != 0)
                    facilitySetup.getAbDhm().getH();

                if (facilitySetup.getAbDhm().getM() != 0)
                    facilitySetup.getAbDhm().getM();

                setFacilityId(facilitySetup.getId());

                if (facilitySetup.getFacType() != null) {

                    facType = facilitySetup.getFacType();

                    if (facType.equals("bookable")) {

                        personCountLayout.setVisibility(View.GONE);


                        showFacilityCharges(facilitySetup);

                    } else {

                        personCountLayout.setVisibility(View.VISIBLE);
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Load fee settings from ModulePermissionManager
    private void loadLockFee() {
        // The CMS module's settings are used. A feeType of fixed makes feeRate a flat amount; any
        // other value, null included, makes updateChargeBreakdown treat it as a percentage.
        LockFee lockFee = ModulePermissionManager.getInstance().getLockFee(ModuleType.CMS);
        ccaSubAccount = lockFee.getCcaSubAccount();
        feeType = lockFee.getFeeType();
        feeRate = lockFee.getRate();
    }

    /**
     * Prepares an online payment for the booking just created. The order id joins the booking id
     * and a random suffix: booking 42 with suffix 317 gives 42-fcbooking-317, and each call draws
     * a new suffix. Customer data comes from the first stored account. The configured gateway
     * decides between the CCAvenue web view and the checksum request that leads to the Paytm SDK.
     */
    private void startPayment() {

        orderSuffix = random.nextInt(1000);

        // first stored account
        accountData = (AccountData) accountDataStore.getAccounts().get(0);


        orderId = bookedResponse.getId() + "-fcbooking-" + orderSuffix;
        if (ComplexMenuManager.paymentGateway.equals(PaymentGateway.ccavenue)) {
            openCcAvenue();
        } else {
            buildChecksumUrl();
        }

    }

    /**
     * Returns to the society screen with CLEAR_TOP, which removes the screens above it. It passes
     * a menu position, a child position and a module name as extras.
     */
    private void navigateToMySociety() {

        Intent intent = new Intent(CreateFacilityActivity.this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("crmItemPosition_child", 1);
        intent.putExtra("moduleName", "My Club");
        startActivity(intent);

    }

    /**
     * Adds the convenience fee to a payment and fills the subtotal, fee and total rows as well as
     * paymentText, leaving priceForward at the fee-inclusive total. With feeType fixed the rate is
     * a flat amount, so 500 with rate 20 gives a fee of 20 and a total of 520. Otherwise it is a
     * percentage, so 500 with rate 2 gives 10 and 510. A rate of 0 adds nothing in either branch,
     * and a payment of 0 shows zeros, hides the breakdown and sets priceForward to 0.
     */
    private void updateChargeBreakdown(double payment) {


        if (payment != 0) {

            // The double passes through a String to become a float, so the fee arithmetic and the
            // shown amounts are in float.
            float total = Float.parseFloat(String.valueOf(payment));

            float convenienceCharge = 0, totalAmount = 0;

            chargeBreakLayout.setVisibility(View.VISIBLE);

            if (feeType != null && feeType.equals("fixed")) {

                if (feeRate != 0) {

                    Log.e("A", "1");

                    convenienceCharge = convenienceCharge + feeRate;
                    totalAmount = total + convenienceCharge;
                    priceForward = totalAmount;

                } else {

                    Log.e("A", "2");

                    totalAmount = total + convenienceCharge;

                }

                subTotalText.setText(getString(R.string.rupees_symbol) + " " + total + "/-");
                convenienceChargeText.setText(getString(R.string.rupees_symbol) + " " + convenienceCharge + "/-");
                totalAmountText.setText(getString(R.string.rupees_symbol) + " " + totalAmount + "/-");

                paymentText.setText(getString(R.string.rupees_symbol) + " " + totalAmount);
                priceForward = totalAmount;

            } else {

                Log.e("A", "3");

                if (feeRate != 0) {

                    Log.e("A", "4");

                    convenienceCharge = total * feeRate / 100;

                } else {

                    Log.e("A", "5");

                }

                totalAmount = total + convenienceCharge;

                subTotalText.setText(getString(R.string.rupees_symbol) + " " + total + "/-");
                convenienceChargeText.setText(getString(R.string.rupees_symbol) + " " + convenienceCharge + "/-");
                totalAmountText.setText(getString(R.string.rupees_symbol) + " " + totalAmount + "/-");

                paymentText.setText(getString(R.string.rupees_symbol) + " " + totalAmount);
                priceForward = totalAmount;

            }

        } else {
            Log.e("A", "6");

            subTotalText.setText(getString(R.string.rupees_symbol) + " " + 0.0 + "/-");
            convenienceChargeText.setText(getString(R.string.rupees_symbol) + "0.0/-");
            totalAmountText.setText(getString(R.string.rupees_symbol) + " " + 0.0 + "/-");

            paymentText.setText(getString(R.string.rupees_symbol) + " " + 0);
            priceForward = 0;
            chargeBreakLayout.setVisibility(View.GONE);

        }

    }

    private void setFacilityId(int facilityId) {

        this.facilityId = facilityId;

    }

    /**
     * Builds the category rows only when the setup carries a FacilityCharge; without one the
     * add-member area stays hidden.
     */
    private void showFacilityCharges(FacilitySetup facilitySetup) {

        if (facilitySetup.getFacilityCharge() != null) {

            populateCharges(facilitySetup);

            addMemberLayout.setVisibility(View.VISIBLE);
        } else
            addMemberLayout.setVisibility(View.GONE);

    }

    /**
     * facilityPosition indexes facilityList's setups, which sit one behind the spinner positions.
     * With isVisible false nothing happens, and that is how resetCharges calls it. Otherwise the
     * chosen setup replaces facilitySetup, so max people, terms and payment flags follow the
     * spinner, and its charge rows are rebuilt.
     */
    private void refreshCharges(int facilityPosition, boolean isVisible) {

        if (isVisible) {

            Log.e("facility_position", "" + facilityPosition);

            facilitySetup = facilityList.getFacilitySetups().get(facilityPosition);

            if (facilitySetup.getFacilityCharge() != null) {

                populateCharges(facilitySetup);

                addMemberLayout.setVisibility(View.VISIBLE);
            } else
                addMemberLayout.setVisibility(View.GONE);

        }

    }

    /**
     * Hides the built-in title and uses the custom toolbarTitle view instead.
     * loadFacilityFromIntent fills that view, so this must run before it.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);

    }

    @Override
    @SuppressLint("LongLogTag")
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (parent.getId() == R.id.spinnerFacility) {

            resetCharges();

            if (position != 0) {

                setFacilityId(facilityIds.get(position));
                refreshCharges(position - 1, true);


            }

        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:

                return super.onOptionsItemSelected(item);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        if (submitText != null)
            submitText.setOnClickListener(this);

        CommonUtils.logEvent(CreateFacilityActivity.this, getString(R.string.create_facility));

    }

    /**
     * Clears the existing rows and adds one for each category the charge enables, each with a
     * fixed tag: 1 member, 2 non-member, 3 guest, 4 tenant. The plus and minus handlers map that
     * tag back to the matching count fields.
     */
    private void populateCharges(FacilitySetup facilitySetup) {

        // remove all child views
        memberContainer.removeAllViews();

        Log.e("isMember", "" + facilitySetup.getFacilityCharge().isMember());
        Log.e("isNonMember", "" + facilitySetup.getFacilityCharge().isNonMember());
        Log.e("isGuest", "" + facilitySetup.getFacilityCharge().isGuest());
        Log.e("isTenant", "" + facilitySetup.getFacilityCharge().isTenant());


        addMemberCharge(facilitySetup.getFacilityCharge());
        addNonMemberCharge(facilitySetup.getFacilityCharge());
        addGuestCharge(facilitySetup.getFacilityCharge());
        addTenantCharge(facilitySetup.getFacilityCharge());


    }

    /**
     * Member row, tag 1; its adult and child halves appear only when the charge allows each of
     * them.
     */
    private void addMemberCharge(FacilityCharge facilityCharge) {

        // add layout for child & adult
        if (facilityCharge.isMember()) {

            Log.e("checkMemberData", "Yes");

            addMemberView(facilityCharge, "Member", facilityCharge.getAdultMemberCharge(), facilityCharge.getChildMemberCharge(), facilityCharge.isAdultMember(), facilityCharge.isChildMember(), 1);
        }

    }


    /**
     * Non-member row, tag 2, built the same way as the member row.
     */
    private void addNonMemberCharge(FacilityCharge facilityCharge) {

        // add layout for child & adult
        if (facilityCharge.isNonMember()) {

            Log.e("checkNonMemberData", "Yes");

            addMemberView(facilityCharge, "Non-Member", facilityCharge.getAdultNonMemberCharge(), facilityCharge.getChildNonMemberCharge(), facilityCharge.isAdultNonMember(), facilityCharge.isChildNonMember(), 2);

        }

    }

    /**
     * Guest row, tag 3, built the same way as the member row.
     */
    private void addGuestCharge(FacilityCharge facilityCharge) {

        // add layout for child & adult
        if (facilityCharge.isGuest()) {

            Log.e("checkGuestData", "Yes");


            addMemberView(facilityCharge, "Guest", facilityCharge.getAdultGuestCharge(), facilityCharge.getChildGuestCharge(), facilityCharge.isAdultGuest(), facilityCharge.isChildGuest(), 3);

        }

    }

    /**
     * Tenant row, tag 4, built the same way as the member row.
     */
    private void addTenantCharge(FacilityCharge facilityCharge) {

        // add layout for child & adult
        if (facilityCharge.isTenant()) {

            Log.e("checkTenantData", "Yes");

            addMemberView(facilityCharge, "Tenant", facilityCharge.getAdultTenantCharge(), facilityCharge.getChildTenantCharge(), facilityCharge.isAdultTenant(), facilityCharge.isChildTenant(), 4);

        }

    }

    /**
     * Clears all booking state when the facility changes: both amounts, all eight counts and
     * totalPersons, totalPayment, priceForward, slotId, both slot lists, facilityId and the added
     * members. The per-category rows are rebuilt by populateCharges, not here.
     */
    private void resetCharges() {

        adultAmount = 0;
        childAmount = 0;

        adultMemberCount = 0;
        adultNonMemberCount = 0;
        adultGuestCount = 0;
        adultTenantCount = 0;
        childMemberCount = 0;
        childNonMemberCount = 0;
        childGuestCount = 0;
        childTenantCount = 0;
        totalPersons = 0;

        adultTotalText.setText("0");
        childTotalText.setText("0");

        totalPayment = 0;
        priceForward = 0;

        slotId = 0;

        // clear slot lists
        slots.clear();
        requestableSlots.clear();

        setFacilityId(0);

        refreshCharges(0, false);

        if (slotAdapter != null)
            slotAdapter.notifyDataSetChanged();

        members.clear();
        memberAdapter.notifyDataSetChanged();

    }

    /**
     * Inflates one category row and wires up its plus and minus buttons. Each handler reads the
     * tag from the clicked button and finds the row in memberContainer with the same tag. It then
     * changes that row's count text and the matching count field. The totals are recomputed from
     * the captured facilityCharge.
     */
    private void addMemberView(FacilityCharge facilityCharge, String memberTitle, float adultAmount, float childAmount, boolean isAdult, boolean isChild, int j) {

        Log.e("j", "" + j);
        Log.e("adult", "" + isAdult);
        Log.e("child", "" + isChild);
        memberItemView = (ViewGroup) LayoutInflater.from(CreateFacilityActivity.this).inflate(R.layout.facility_member_child, memberContainer, false);


        LinearLayout memberLayout;
        TextView memberName, noAdultText, adultCountText, noChildText, childCountText;
        ImageView removeAdultImg, addAdultImg, removeChildImg, addChildImg;
        LinearLayout adultLayout, childLayout;


        memberLayout = (LinearLayout) memberItemView.findViewById(R.id.mMemberLayout);
        memberName = (TextView) memberItemView.findViewById(R.id.txtName);
        adultLayout = (LinearLayout) memberItemView.findViewById(R.id.linearAdult);
        noAdultText = (TextView) memberItemView.findViewById(R.id.noAdult);
        removeAdultImg = (ImageView) memberItemView.findViewById(R.id.removeAdult);
        adultCountText = (TextView) memberItemView.findViewById(R.id.adultCount);
        addAdultImg = (ImageView) memberItemView.findViewById(R.id.addAdult);
        childLayout = (LinearLayout) memberItemView.findViewById(R.id.linearChild);
        noChildText = (TextView) memberItemView.findViewById(R.id.noChild);
        removeChildImg = (ImageView) memberItemView.findViewById(R.id.removeChild);
        childCountText = (TextView) memberItemView.findViewById(R.id.childCount);
        addChildImg = (ImageView) memberItemView.findViewById(R.id.addChild);

        memberName.setText(memberTitle);


        if (isAdult) {

            adultLayout.setVisibility(View.VISIBLE);
            noAdultText.setVisibility(View.GONE);
        } else {

            adultLayout.setVisibility(View.GONE);
            noAdultText.setVisibility(View.VISIBLE);
        }
        if (isChild) {

            childLayout.setVisibility(View.VISIBLE);
            noChildText.setVisibility(View.GONE);
        } else {

            childLayout.setVisibility(View.GONE);
            noChildText.setVisibility(View.VISIBLE);
        }

        // The same tag on the row and on its children lets findViewWithTag called on the row
        // return the row itself. The handlers then search that row for its count text.
        memberItemView.setTag(j);

        memberLayout.setTag(j);
        memberName.setTag(j);

        adultLayout.setTag(j);
        noAdultText.setTag(j);
        removeAdultImg.setTag(j);
        adultCountText.setTag(j);
        addAdultImg.setTag(j);

        childLayout.setTag(j);
        noChildText.setTag(j);
        removeChildImg.setTag(j);
        childCountText.setTag(j);
        addChildImg.setTag(j);


        memberContainer.addView(memberItemView);

        // Minus for adults. It does nothing at 0. Otherwise it lowers the count of the category
        // named by the tag and lowers totalPersons without letting it go below 0. It then
        // recomputes the adult sum and the grand total.
        removeAdultImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int m = Integer.parseInt(v.getTag().toString());

                if (memberContainer.getChildCount() > 0) {

                    // NECESSARILY ONLY PARENT CONTAINER OR LINEAR LAYOUT
                    for (int i = 0; i < memberContainer.getChildCount(); i++) {

                        View singleView = memberContainer.getChildAt(i);

                        if (singleView instanceof LinearLayout) {

                            if (Integer.parseInt(singleView.getTag().toString()) == m) {

                                LinearLayout mainLayout = (LinearLayout) singleView.findViewWithTag(m);


                                TextView adultCountText = (TextView) mainLayout.findViewById(R.id.adultCount);

                                if (adultCountText.getText() != null && Integer.parseInt(adultCountText.getText().toString()) > 0) {

                                    int count = Integer.parseInt(adultCountText.getText().toString());

                                    count--;

                                    if (m == 1)
                                        adultMemberCount = count;
                                    else if (m == 2)
                                        adultNonMemberCount = count;
                                    else if (m == 3)
                                        adultGuestCount = count;
                                    else if (m == 4)
                                        adultTenantCount = count;

                                    if (totalPersons > 0)
                                        totalPersons--;

                                    adultCountText.setText(count + "");

                                    updateAdultTotal(facilityCharge);

                                    updateTotals();

                                }

                            }

                        }

                    }

                }

            }
        });

        // Plus for adults. It is refused with a toast once totalPersons reaches the facility's
        // maximum, and that limit counts adults and children of all categories together. Example:
        // with a maximum of 4 and 3 adults plus 1 child already added, any further plus is
        // refused.
        addAdultImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int m = Integer.parseInt(v.getTag().toString());

                if (memberContainer.getChildCount() > 0) {

                    // NECESSARILY ONLY PARENT CONTAINER OR LINEAR LAYOUT
                    for (int i = 0; i < memberContainer.getChildCount(); i++) {

                        View singleView = memberContainer.getChildAt(i);

                        if (singleView instanceof LinearLayout) {

                            if (Integer.parseInt(singleView.getTag().toString()) == m) {

                                LinearLayout mainLayout = (LinearLayout) singleView.findViewWithTag(m);

                                TextView adultCountText = (TextView) mainLayout.findViewById(R.id.adultCount);

                                if (adultCountText.getText() != null) {

                                    if (totalPersons >= facilitySetup.getMaxPeople()) {

                                        CommonUtils.showToast(CreateFacilityActivity.this, "You Exceeded Maximum Person Limit");


                                    } else {

                                        int count = Integer.parseInt(adultCountText.getText().toString());

                                        count++;

                                        if (m == 1)
                                            adultMemberCount = count;
                                        else if (m == 2)
                                            adultNonMemberCount = count;
                                        else if (m == 3)
                                            adultGuestCount = count;
                                        else if (m == 4)
                                            adultTenantCount = count;

                                        totalPersons++;

                                        adultCountText.setText(count + "");

                                        updateAdultTotal(facilityCharge);

                                        updateTotals();

                                    }

                                }

                            }

                        }

                    }

                }

            }
        });

        // Minus for children, with the same steps as for adults but using the child count and
        // updateChildTotal.
        removeChildImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int m = Integer.parseInt(v.getTag().toString());

                if (memberContainer.getChildCount() > 0) {

                    // NECESSARILY ONLY PARENT CONTAINER OR LINEAR LAYOUT
                    for (int i = 0; i < memberContainer.getChildCount(); i++) {

                        View singleView = memberContainer.getChildAt(i);

                        if (singleView instanceof LinearLayout) {

                            Log.e("Tag Position", "" + Integer.parseInt(singleView.getTag().toString()));

                            if (Integer.parseInt(singleView.getTag().toString()) == m) {

                                LinearLayout mainLayout = (LinearLayout) singleView.findViewWithTag(m);

                                TextView childCountText = (TextView) mainLayout.findViewById(R.id.childCount);

                                if (childCountText.getText() != null && Integer.parseInt(childCountText.getText().toString()) > 0) {

                                    int count = Integer.parseInt(childCountText.getText().toString());

                                    count--;

                                    if (m == 1)
                                        childMemberCount = count;
                                    else if (m == 2)
                                        childNonMemberCount = count;
                                    else if (m == 3)
                                        childGuestCount = count;
                                    else if (m == 4)
                                        childTenantCount = count;

                                    if (totalPersons > 0)
                                        totalPersons--;

                                    childCountText.setText(count + "");

                                    updateChildTotal(facilityCharge);
                                    updateTotals();

                                }

                            }
                        }

                    }

                }
            }
        });


        // Plus for children, sharing totalPersons and the same maximum with the adult buttons.
        addChildImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int m = Integer.parseInt(v.getTag().toString());

                if (memberContainer.getChildCount() > 0) {

                    // NECESSARILY ONLY PARENT CONTAINER OR LINEAR LAYOUT
                    for (int i = 0; i < memberContainer.getChildCount(); i++) {

                        View singleView = memberContainer.getChildAt(i);

                        if (singleView instanceof LinearLayout) {

                            if (Integer.parseInt(singleView.getTag().toString()) == m) {

                                LinearLayout mainLayout = (LinearLayout) singleView.findViewWithTag(m);

                                TextView childCountText = (TextView) mainLayout.findViewById(R.id.childCount);

                                if (childCountText.getText() != null) {

                                    if (totalPersons >= facilitySetup.getMaxPeople()) {

                                        CommonUtils.showToast(CreateFacilityActivity.this, "You Exceeded Maximum Person Limit");

                                    } else {

                                        int count = Integer.parseInt(childCountText.getText().toString());

                                        count++;

                                        if (m == 1)
                                            childMemberCount = count;
                                        else if (m == 2)
                                            childNonMemberCount = count;
                                        else if (m == 3)
                                            childGuestCount = count;
                                        else if (m == 4)
                                            childTenantCount = count;

                                        totalPersons++;

                                        childCountText.setText(count + "");

                                        updateChildTotal(facilityCharge);
                                        updateTotals();

                                    }

                                }

                            }

                        }


                    }

                }

            }
        });

    }

    /**
     * Turns the facility's 0 or 1 payment settings into the booleans and then chooses the payment
     * path. Only the value 1 enables a method; any other value leaves its boolean as it was.
     * Submit calls this for facilities that are not request type, after every check has passed.
     */
    private void applyPaymentFlags() {

        postpaidFlag = facilitySetup.getPostpaid();
        prepaidFlag = facilitySetup.getPrepaid();
        payOnFacilityFlag = facilitySetup.getPayOnFacility();
        complementaryFlag = facilitySetup.getComplementary();

        if (postpaidFlag == 1) {

            Log.e("postpaid", "true");

            postpaid = true;

        } else
            Log.e("postpaid", "false");

        if (prepaidFlag == 1) {

            Log.e("prepaid", "true");
            prepaid = true;

        } else
            Log.e("prepaid", "false");

        if (payOnFacilityFlag == 1) {

            Log.e("payonfacility", "true");
            payOnFacility = true;

        } else
            Log.e("payonfacility", "false");

        if (complementaryFlag == 1) {

            Log.e("complementry", "true");
            complementary = true;

        } else
            Log.e("complementry", "false");


        choosePaymentMethod();

    }

    /**
     * Reports a successful Paytm transaction to the server's callback endpoint. The
     * PAYMENT_SUCCESS tag makes onResponse go to the society screen afterwards, and the progress
     * dialog is closed there or in onErrorResponse.
     */
    private void sendPaytmSuccess(JSONObject jsonObject) {

        progressDialog = ProgressDialog.show(CreateFacilityActivity.this, "", "Please Wait...", false);

        String url = ApiUrls.paytmCallbackUrl + "token=" + session.getToken();

        Log.e("jsonObjectTxnSuccessful", "" + jsonObject);


        VolleyManager manager = VolleyManager.getInstance(CreateFacilityActivity.this);
        // 1: POST
        manager.addToRequestQueue("PAYMENT_SUCCESS", Request.Method.POST, url, jsonObject, CreateFacilityActivity.this, CreateFacilityActivity.this);

    }

    /**
     * Grand total of the head-count charges. Example: an adult sum of 350 and a child sum of 100
     * give totalPayment 450. priceForward is first set to 450, then updateChargeBreakdown
     * overwrites it with 459 when the fee is 2 percent. At 0 the payment views are hidden and
     * priceForward goes to 0.
     */
    private void updateTotals() {

        totalPayment = adultAmount + childAmount;

        if (totalPayment > 0) {

            chargeBreakLayout.setVisibility(View.VISIBLE);
            totalPaymentLayout.setVisibility(View.VISIBLE);
            paymentText.setVisibility(View.VISIBLE);

            paymentText.setText(getString(R.string.rupees_symbol) + " " + totalPayment);
            priceForward = totalPayment;

            updateChargeBreakdown(totalPayment);


        } else {

            chargeBreakLayout.setVisibility(View.GONE);
            totalPaymentLayout.setVisibility(View.INVISIBLE);
            paymentText.setVisibility(View.GONE);

            paymentText.setText(getString(R.string.rupees_symbol) + " " + 0);
            priceForward = 0;

        }

    }

    /**
     * Shows PAY with the bare totalPayment, without the fee, or SUBMIT when nothing is payable. It
     * also sets priceForward to totalPayment.
     */
    private void resetSubmitLabel() {

        if (totalPayment > 0) {

            submitText.setText("PAY " + getString(R.string.rupees_symbol) + " " + totalPayment);
            priceForward = totalPayment;

        } else
            submitText.setText("SUBMIT");

    }

    /**
     * Same view handling as updateTotals, but for a price passed in directly, such as a
     * requestable slot's tentative price.
     */
    private void updatePayment(double payment) {

        if (payment > 0) {

            chargeBreakLayout.setVisibility(View.VISIBLE);
            totalPaymentLayout.setVisibility(View.VISIBLE);
            paymentText.setVisibility(View.VISIBLE);

            paymentText.setText(getString(R.string.rupees_symbol) + " " + payment);
            priceForward = payment;

            updateChargeBreakdown(payment);

        } else {

            chargeBreakLayout.setVisibility(View.GONE);
            totalPaymentLayout.setVisibility(View.INVISIBLE);
            paymentText.setVisibility(View.GONE);

            paymentText.setText(getString(R.string.rupees_symbol) + " " + 0);
            priceForward = 0;

        }

    }

    /**
     * The fragment is given the date TextView; any text it writes there passes through this
     * activity's date watcher.
     */
    private void openDatePicker(TextView editText) {

        FilteredDatePickerFragment pickerFragment = new FilteredDatePickerFragment();
        pickerFragment.setTextView(editText);
        pickerFragment.show(getSupportFragmentManager(), "DatePicker");

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if (slotAdapter != null) {
            slotId = 0;
            timeSlotText.setText("");
            requestableSlots.clear();
            slots.clear();
            slotAdapter.notifyDataSetChanged();
        }

        noDataText.setVisibility(View.GONE);

    }

    @Override
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {

        if (viewHolder instanceof MemberAdapter.MemberViewHolder) {
            // get the removed item name to display it in snack bar
            String name = members.get(viewHolder.getAdapterPosition()).getName();

            // backup of removed item for undo purpose
            final MemberData deletedItem = members.get(viewHolder.getAdapterPosition());
            final int deletedIndex = viewHolder.getAdapterPosition();

            // remove the item from recycler view
            memberAdapter.removeAt(viewHolder.getAdapterPosition());

            resetSubmitLabel();

            // showing snack bar with Undo option
            Snackbar snackbar = Snackbar.make(rootLayout, name + " removed from Member List!", Snackbar.LENGTH_LONG);
            snackbar.setAction("UNDO", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // undo is selected, restore the deleted item
                    memberAdapter.insertAt(deletedItem, deletedIndex);

                }
            });
            snackbar.setActionTextColor(Color.YELLOW);
            snackbar.show();

        }

    }

    @Override
    public void onRefresh() {

        Log.e("Dismiss", "Dialog");

    }

    @Override
    public void onItemClicked(View v, int position, int childPosition) {
        SlotListHolder slotGroup = slotGroups.get(position);
        Slot slotChild = slotGroup.getSlots().get(childPosition);

        if (v.getId() == R.id.linearLayoutSlot) {

            slotId = slotChild.getId();

            Log.e("slotId", "" + slotId);

            timeSlotText.setText(slotChild.getAmpm().toString());

        }


    }

    /**
     * Turns the shown day/month/year text into the year-month-day form that the slot URLs use.
     * Text that does not parse, such as the Select Date placeholder, is logged and gives null.
     */
    public String formatDateForApi(String originalDate) {

        String formattedDate = null;

        SimpleDateFormat originalFormat = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            formattedDate = targetFormat.format(originalFormat.parse(originalDate));

        } catch (ParseException e) {

            e.printStackTrace();

        }

        return formattedDate;
    }

    /**
     * Starts the Paytm SDK with the same parameters used to request the checksum, plus the
     * returned CHECKSUMHASH. Mobile and email are not encoded here because they are map values,
     * not query text. Results come back through the callback below. A back press cancels the
     * booking on the server, success is reported to the server, failure shows a dialog and then
     * leaves the screen, and other problems only show a toast.
     */
    public void startPaytmTransaction() {

        paytmService = com.paytm.pgsdk.PaytmPGService.getProductionService();

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("ORDER_ID", "" + (orderId));

        paramMap.put("MID", (AppConfigValues.apiKey));

        paramMap.put("CUST_ID", (accountData.getId()) + "");

        paramMap.put("CHANNEL_ID", (AppConfigValues.wapApn));

        paramMap.put("INDUSTRY_TYPE_ID", (AppConfigValues.retailCode));

        paramMap.put("WEBSITE", (AppConfigValues.websiteName));

        paramMap.put("TXN_AMOUNT", "" + (bookedResponse.getAmountFull()));

        paramMap.put("REQUEST_TYPE", (AppConfigValues.defaultApn));

        paramMap.put("THEME", (AppConfigValues.merchantType));

        paramMap.put("MOBILE_NO", (accountData.getMobile()));

        paramMap.put("EMAIL", (accountData.getEmail()));

        paramMap.put("CHECKSUMHASH", (checksum));

        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + (orderId));

        Log.e("paramMap", "" + paramMap);

        // order built from the parameters above
        com.paytm.pgsdk.PaytmOrder order = new com.paytm.pgsdk.PaytmOrder(paramMap);

        paytmService.initialize(order, null);

        paytmService.startPaymentTransaction(CreateFacilityActivity.this, true, true, new com.paytm.pgsdk.PaytmPaymentTransactionCallback() {
            @Override
            @SuppressLint("LongLogTag")
            public void onBackPressedCancelTransaction() {
                // When clicked on button or the back button

                Log.e("onBackPressedCancelTransaction", "called");

                cancelBooking();
            }

            @Override
            public void networkNotAvailable() {
                //network not available

                Log.e("networkNotAvailable", "called");


                CommonUtils.showToast(CreateFacilityActivity.this, getResources().getString(R.string.connection_error));

            }

            @Override
            public void onErrorLoadingWebPage(int inErrorCode, String description, String inFailingUrl) {
                // some error occur on webPage

                Log.e("onErrorLoadingWebPage", "called " + description);

                CommonUtils.showToast(CreateFacilityActivity.this, description);

            }

            @Override
            @SuppressLint("LongLogTag")
            public void clientAuthenticationFailed(String errorMessage) {
                // checksum error

                Log.e("clientAuthenticationFailed", "called " + errorMessage);

                CommonUtils.showToast(CreateFacilityActivity.this, errorMessage);

            }

            @Override
            public void onTransactionResponse(Bundle inResponse) {
                //response after transaction
                Log.e("bundle", "" + inResponse);

                if (inResponse != null) {

                    JSONObject jsonObjectTxnSuccessful = new JSONObject();

                    try {

                        jsonObjectTxnSuccessful.put("STATUS", inResponse.getString("STATUS"));
                        jsonObjectTxnSuccessful.put("BANKNAME", inResponse.getString("BANKNAME"));
                        jsonObjectTxnSuccessful.put("ORDERID", inResponse.getString("ORDERID"));
                        jsonObjectTxnSuccessful.put("TXNAMOUNT", inResponse.getString("TXNAMOUNT"));
                        jsonObjectTxnSuccessful.put("TXNDATE", inResponse.getString("TXNDATE"));
                        jsonObjectTxnSuccessful.put("MID", inResponse.getString("MID"));
                        jsonObjectTxnSuccessful.put("TXNID", inResponse.getString("TXNID"));
                        jsonObjectTxnSuccessful.put("RESPCODE", inResponse.getString("RESPCODE"));
                        jsonObjectTxnSuccessful.put("PAYMENTMODE", inResponse.getString("PAYMENTMODE"));
                        jsonObjectTxnSuccessful.put("BANKTXNID", inResponse.getString("BANKTXNID"));
                        jsonObjectTxnSuccessful.put("CURRENCY", inResponse.getString("CURRENCY"));
                        jsonObjectTxnSuccessful.put("GATEWAYNAME", inResponse.getString("GATEWAYNAME"));
                        jsonObjectTxnSuccessful.put("IS_CHECKSUM_VALID", inResponse.getString("IS_CHECKSUM_VALID"));
                        jsonObjectTxnSuccessful.put("RESPMSG", inResponse.getString("RESPMSG"));

                        Log.e("jsonObjectTxnSuccessful", "" + jsonObjectTxnSuccessful);

                    } catch (JSONException e) {
                        e.printStackTrace();

                        Log.e("JSONException", "" + e.getMessage());

                    }


                    if (inResponse.getString("STATUS").equals("TXN_SUCCESS"))

                        sendPaytmSuccess(jsonObjectTxnSuccessful);

                    else if (inResponse.getString("STATUS").equals("TXN_FAILURE")) {

                        // On failure the user dismisses a dialog and is then sent to the society
                        // screen.
                        AlertDialog.Builder builder = new AlertDialog.Builder(CreateFacilityActivity.this);
                        builder.setMessage("TRANSECTION FAILURE\n  # 256");
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                navigateToMySociety();

                            }
                        });

                        AlertDialog alertDialog = builder.create();
                        alertDialog.show();

                    }
                }


            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                // Any UI error occur in transaction
                Log.e("someUIErrorOccurred", "called " + inErrorMessage);

                CommonUtils.showToast(CreateFacilityActivity.this, inErrorMessage);
            }
        });

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        termsAccepted = isChecked;


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.selectTimeSlotRR:

                // The time-slot header opens or closes the slot list, but only after a slot reply
                // has filled one of the lists.
                if (slots.size() > 0 || requestableSlots.size() > 0) {

                    if (slotsRecycler.getVisibility() == View.VISIBLE) {

                        // show-hide offpeak time slot list
                        slotsRecycler.startAnimation(hideAnim);
                        addMemberAnimLayout.startAnimation(hideLineAnim);
                        slotsRecycler.setVisibility(View.GONE);
                        timeSlotImage.setImageResource(R.drawable.ic_down_slot);

                    } else {

                        // show-hide offpeak time slot list

                        addMemberAnimLayout.startAnimation(showLineAnim);
                        slotsRecycler.setVisibility(View.VISIBLE);
                        slotsRecycler.startAnimation(showAnim);
                        timeSlotImage.setImageResource(R.drawable.ic_up_slot);

                    }

                }

                break;

            case R.id.txtSubmit:

                Log.e("FacType", facType);

                // Submit checks run in a fixed order and stop at the first failure: too many
                // people, no person count for request facilities, no facility, no date, no slot,
                // no members for bookable facilities, and terms not accepted.
                selectedDate = facilityDateText.getText().toString();

                // Request facilities use the typed count; bookable ones use totalPersons from the
                // category buttons. Example: a request facility with 6 typed uses 6, and a
                // bookable one with 2 adults and 1 child uses 3.
                if (facType.equals("request") && personCountEdit.getText().length() != 0)
                    personNo = Integer.parseInt(personCountEdit.getText().toString());
                else
                    personNo = totalPersons;

                if (personNo > facilitySetup.getMaxPeople())
                    CommonUtils.showToast(CreateFacilityActivity.this, "You Exceeded Maximum Person Limit");

                else if (facType.equals("request") && personNo == 0)
                    CommonUtils.showToast(CreateFacilityActivity.this, "Please Enter number of people");

                else if (facilitySpinner.getSelectedItemPosition() == 0)
                    CommonUtils.showToast(CreateFacilityActivity.this, "Please Select Facility");

                else if (selectedDate.equals("Select Date"))
                    CommonUtils.showToast(CreateFacilityActivity.this, "Please Select Date");


                else if (slotId == 0)
                    CommonUtils.showToast(CreateFacilityActivity.this, "Please Select Slot");

                else if (facType.equals("bookable") && totalPersons == 0)
                    CommonUtils.showToast(CreateFacilityActivity.this, "Please Add Atleast 1 Member");


                else if (!termsAccepted)
                    CommonUtils.showToast(CreateFacilityActivity.this, "Please agree to Terms & Conditions to proceed");

                else if (facType.equals("request")) {

                    // personNo is already above 0 here. The submit listener is removed so a second
                    // tap cannot post twice; onErrorResponse, the exception path in onResponse and
                    // onResume put it back.
                    if (personNo > 0)
                        submitBookingRequest(null);

                    submitText.setOnClickListener(null);

                } else {
                    applyPaymentFlags();
                    submitText.setOnClickListener(null);

                }

                break;

            case R.id.txtAddMember:

                // Opens the add-member dialog for the current facility; the dialog reports each
                // new entry through onMemberAction.
                if (facilitySpinner.getSelectedItemPosition() == 0)
                    CommonUtils.showToast(CreateFacilityActivity.this, "Please Select Facility");
                else {
                    if (facilitySetup != null) {

                        Bundle bundle = new Bundle();
                        bundle.putParcelable("data", facilitySetup);

                        AddMemberFragment addMemberFragment = new AddMemberFragment();

                        addMemberFragment.setArguments(bundle);

                        addMemberFragment.setMemberPresenter(this);

                        addMemberFragment.show(getSupportFragmentManager(), "PreviewDialog");


                    }
                }

                break;

            case R.id.txtGetSlots:

                validateSelection();

                break;

            case R.id.mPolicy:

                // Shows the current facility's terms text in a dialog.
                String terms;

                if (facilitySetup != null) {

                    Bundle bundle = new Bundle();
                    terms = facilitySetup.getTerms();

                    bundle.putString("term", terms);

                    TermsDialogFragment show = new TermsDialogFragment();
                    show.setArguments(bundle);
                    show.setListener(this);

                    show.show(getSupportFragmentManager(), "Show");
                }


                break;

            case R.id.mImageDate:

                // The picker writes its result back into facilityDateText.
                openDatePicker(facilityDateText);

                break;
        }

    }

    /**
     * Checks that a facility and a date are chosen before fetching slots. Both the Get Slots
     * button and calendar taps use it.
     */
    public void validateSelection() {

        selectedDate = facilityDateText.getText().toString();

        if (facilitySpinner.getSelectedItemPosition() == 0) {

            CommonUtils.showToast(CreateFacilityActivity.this, "Please Select Facility");

        } else if (selectedDate.equals("Select Date")) {

            CommonUtils.showToast(CreateFacilityActivity.this, "Please Select Date");

        } else

            fetchSlots();

    }
}
