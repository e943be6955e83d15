/*
 * Drives a screen for booking OSR appointments. The user picks a category, a subcategory and a
 * date, loads the free schedule slots and books one; when the booked appointment has a nonzero
 * amount, payment goes through either Paytm or a CCAvenue web view. Every network call is queued
 * through VolleyManager with this fragment as both listener and error listener, so onResponse
 * tells replies apart by the JSON keys they hold and moves the flow to its next step. The spinners
 * are filled alongside id lists whose index 0 is a placeholder. The chosen ids, slot, appointment
 * reply, order id and checksum live in fields that later steps read, so payment can only follow a
 * booking reply.
 */
package com.android.omkar.osr.appointment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.request.QueryStringBuilder;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.osr.slot.SlotAdapter;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.OSR.AppointmentCreated.OSRAppointmentResponse;
import com.android.omkar.model.OSR.AppointmentSlot.OSRAppointmentSlot;
import com.android.omkar.model.OSR.AppointmentSlot.OsrSchedule;
import com.android.omkar.model.OSR.Setup.OSRCategory;
import com.android.omkar.model.OSR.SetupSubCategory.OSRSubCategory;
import com.android.omkar.model.modulepermission.LockFee;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.access.ModuleType;
import com.android.omkar.access.PaymentGateway;
import com.omkar.android.R;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the Volley listeners and the spinner, click, slot-row and text-change callbacks
 * itself, so every such event lands in a method of this class and is routed by view id or by
 * response keys.
 */
public class CreateOsrAppointmentFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject>, AdapterView.OnItemSelectedListener, View.OnClickListener, RemoveClickListener, TextWatcher {
      private ImageView dateImage;
      private ImageView infoImage;
      private TextView priceText;
      private LinearLayout priceLayout;
      private TextView noDataText;
      private TextView getSlotsButton;
      private TextView paymentButton;
      /**
       * Built in startPayment from the appointment id and a random suffix; both gateways receive
       * it, and it is repeated in the Paytm callback URL.
       */
      private String orderId;
      private com.paytm.pgsdk.PaytmPGService paytmService = null;
      /**
       * Checksum request URL assembled by buildPaytmParams and sent by requestPaytmChecksum, so
       * those two must run in that order.
       */
      private String paymentRequestUrl;
      /**
       * CHECKSUMHASH taken from the checksum reply; startPaytmTransaction adds it to the order
       * parameters.
       */
      private String checksumHash;
      CalendarView calendarView;
      private TextView dateText;
      /**
       * Schedule id of the tapped slot. 0 means none chosen, which submitAppointment rejects, and
       * onTextChanged puts it back to 0 whenever the date text changes.
       */
      private int selectedSlotId = 0;
      /**
       * Random value from 0 to 999 appended to the order id.
       */
      private int orderSuffix = 0;
      private ProgressDialog progressDialog;
      private SlotAdapter slotAdapter;
      private RecyclerView slotRecycler;
      private RecyclerView.LayoutManager layoutManager;
      private View rootView;
      private Random random;
      private OSRCategory categoryResponse;
      private OSRSubCategory subCategoryResponse;
      private OSRAppointmentResponse appointmentResponse;
      private TextView appointmentTitle;
      private String selectedDate;
      private Spinner categorySpinner;
      private Spinner subCategorySpinner;
      private ArrayAdapter<String> categoryAdapter;
      private ArrayAdapter<String> subCategoryAdapter;
      /**
       * Runs alongside categoryAdapter: entry i holds the id of the category at spinner position
       * i, with 0 at index 0 for the placeholder row.
       */
      private ArrayList<Integer> categoryIds;
      /**
       * Same scheme as categoryIds for the subcategory spinner; filled only when a subcategory
       * list reply arrives.
       */
      private ArrayList<Integer> subCategoryIds;
      /**
       * Changed only through setCategoryId and setSubCategoryId, which ignore 0, so each keeps the
       * last nonzero id it was given.
       */
      private int categoryId;
      private int subCategoryId;
      private SessionCache accountStore;
      private VolleyManager requestManager;
      /**
       * Slots last shown; replaced by each schedule reply and cleared when the date text changes.
       */
      private ArrayList<OsrSchedule> schedules;
      private PreferenceStore tokenProvider;
      /**
       * Sub-account read from the OSR lock fee in loadFeeDetails and passed to the CCAvenue screen
       * as sub_account_id.
       */
      private String ccaSubAccount;
      /**
       * Dates handed to the calendar on each refresh; it holds only the moment the view was
       * created.
       */
      HashSet<Date> eventDates;
      /**
       * First account from SessionCache, picked in startPayment; its id, mobile and email fill the
       * Paytm customer fields.
       */
      private AccountData account;

    /**
     * Last schedule reply; onRemoveClicked turns a tapped row position into a schedule id through
     * it.
     */
    private OSRAppointmentSlot slotResponse;

    /**
     * Checks category, subcategory, date and slot in that order and shows a toast for the first
     * one missing. It then posts {"osr_appointment": {heading, osr_schedule_id, on_date,
     * osr_category_id, osr_sub_category_id}} to the bookings URL with the token appended.
     * onResponse treats a reply holding payment_method and osr_schedule_id as the booked
     * appointment. A JSONException while building the body is only printed, so nothing is sent.
     */
    private void submitAppointment() {
        appointmentTitle.getText().toString();
        selectedDate = dateText.getText().toString();

        // Position 0 is the placeholder row, so it counts as no choice.
        if (categorySpinner.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(getActivity(), "Please Select Category");
        } else if (subCategorySpinner.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(getActivity(), "Please Select Subcategory");
        } else if (selectedDate.equals("Select Date")) {
            CommonUtils.showToast(getActivity(), "Please Select Date");
        } else if (selectedSlotId == 0) {
            CommonUtils.showToast(getActivity(), "Please Select Slot");
        } else
            try {
                JSONObject mainJsonObject = new JSONObject();
                JSONObject innerObject = new JSONObject();
                innerObject.put("heading", appointmentTitle.getText().toString());
                innerObject.put("osr_schedule_id", selectedSlotId);
                innerObject.put("on_date", dateText.getText().toString());
                innerObject.put("osr_category_id", categoryId);
                innerObject.put("osr_sub_category_id", subCategoryId);

                mainJsonObject.put("osr_appointment", innerObject);

                Log.e("mainJsonObject", "" + mainJsonObject);
                // The request is queued only while attached; the dialog shown here is closed by
                // onResponse or onErrorResponse.
                if (getActivity() != null) {
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        progressDialog.show();
                        String url = ApiUrls.osrBookingsListUrl + tokenProvider.getToken();
                        Log.e("url", "" + ApiUrls.osrBookingsListUrl);
                        requestManager = VolleyManager.getInstance(getActivity());
                        requestManager.addToRequestQueue("GET_TAG", Request.Method.POST, url, mainJsonObject, this, this);
                    } else {
                        CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }


    /**
     * Inflates the layout, wires the views, requests the categories and reads the fee details,
     * then sets up the calendar. Writing today into dateText at the end runs onTextChanged. No
     * slot adapter exists yet at that point, so it only hides the no-data text.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.create_osr_schedule, container, false);
        initViews(rootView);
        loadCategories();
        loadFeeDetails();

        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.add(Calendar.MONTH, 2);
        Calendar minCalendar = Calendar.getInstance();
        minCalendar.add(Calendar.MONTH, 0);

        calendarView = (CalendarView) rootView.findViewById(R.id.calendar_view);

        //current date
        eventDates = new HashSet<>();
        // The calendar marks only the current moment; onCalendarRefresh passes this set each time
        // it redraws.
        Date currentDate = new Date();
        eventDates.add(currentDate);

        //init calendar
        calendarView.setEventHandler(new CalendarView.EventHandler() {
            @Override
            public void onCalendarRefresh() {

                calendarView.updateCalendar(eventDates);
            }

            @Override
            public void onDayPress(Date date) {
                // Shows the pressed date in the locale's default style, then writes it as
                // yyyy-M-dd, with the month unpadded and the day two digits, which is the form
                // later sent as on_date and q[on_date].
                DateFormat df = SimpleDateFormat.getDateInstance();
                Toast.makeText(getActivity(), df.format(date), Toast.LENGTH_SHORT).show();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd");
                dateText.setText(simpleDateFormat.format(date.getTime()));
            }


        });

        // Starts with today in the same pattern, so the date check passes without a calendar tap.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-dd");
        dateText.setText(simpleDateFormat.format(Calendar.getInstance().getTime()));


        return rootView;
    }

    /**
     * Same checks as submitAppointment without the slot, then loads the slots. It runs after each
     * subcategory price reply, so picking a subcategory with a date in place fetches slots without
     * a button press.
     */
    private void validateSelection() {
        selectedDate = dateText.getText().toString();

        if (categorySpinner.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(getActivity(), "Please Select Category");
        } else if (subCategorySpinner.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(getActivity(), "Please Select Subcategory");
        } else if (selectedDate.equals("Select Date")) {
            CommonUtils.showToast(getActivity(), "Please Select Date");
        } else {
            loadSlots();
        }
    }

    /**
     * Hands dateText to FilteredDatePickerFragment and shows it on the activity's fragment
     * manager; a date written there goes through onTextChanged, like a calendar tap.
     */
    private void showDatePicker(TextView textView) {
        FilteredDatePickerFragment datePickerFragment = new FilteredDatePickerFragment();
        datePickerFragment.setTextView(textView);
        datePickerFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Reads the lock fee for the OSR module and keeps its CCAvenue sub-account for
     * startCcAvenuePayment.
     */
    private void loadFeeDetails() {
        LockFee lockFee = ModulePermissionManager.getInstance().getLockFee(ModuleType.OSR);
        ccaSubAccount = lockFee.getCcaSubAccount();
        lockFee.getFeeType();
        lockFee.getRate();
    }

    /**
     * Acts only when SessionCache holds at least one account, and uses the first. Example:
     * appointment id 345 with suffix 27 gives order id 345-osrapnt-27.
     * ComplexMenuManager.paymentGateway then selects the CCAvenue screen or the Paytm checksum
     * route.
     */
    private void startPayment() {
        Log.d("", "" + accountStore.getAccounts());
        if (accountStore.getAccounts().size() > 0) {
            // nextInt(1000) gives 0 to 999, so repeated attempts for one appointment usually get
            // different order ids.
            orderSuffix = random.nextInt(1000);
            account = accountStore.getAccounts().get(0);
            orderId = appointmentResponse.getId() + "-osrapnt-" + orderSuffix;
            if (ComplexMenuManager.paymentGateway.equals(PaymentGateway.ccavenue))
                startCcAvenuePayment();
            else
                buildPaytmParams();
        }
    }


    /**
     * Replaces the contents of mOsrContainer with PaymentSuccessFragment, tagged by its class
     * name; getActivity() must be non-null, so the fragment has to be attached.
     */
    private void openResultFragment() {
        PaymentSuccessFragment successFragment = new PaymentSuccessFragment();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.mOsrContainer, successFragment, PaymentSuccessFragment.class.getName());
        transaction.commit();
    }

    /**
     * Creates the helpers and adapters before any request, since loadCategories, called right
     * after in onCreateView, uses progressDialog and tokenProvider. Both spinner adapters start
     * with a placeholder row at position 0, matching the 0 later put at index 0 of each id list.
     */
    private void initViews(View rootView) {
        random = new Random();
        categoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
        categoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        categoryAdapter.add("Select Category");
        subCategoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subCategoryAdapter.add("Select SubCategory");
        categoryIds = new ArrayList<>();
        subCategoryIds = new ArrayList<>();
        schedules = new ArrayList<>();
        accountStore = SessionCache.getInstance();
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait..");
        tokenProvider = new PreferenceStore(getActivity());

        slotRecycler = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        appointmentTitle = (TextView) rootView.findViewById(R.id.txtOsrAppointmentTitle);
        dateText = (TextView) rootView.findViewById(R.id.txtOsrDate);
        paymentButton = (TextView) rootView.findViewById(R.id.txtOsrPayment);
        priceText = (TextView) rootView.findViewById(R.id.txtOsrPrice);
        priceLayout = (LinearLayout) rootView.findViewById(R.id.txtOsrPriceLL);
        getSlotsButton = (TextView) rootView.findViewById(R.id.txtGetSlots);
        noDataText = (TextView) rootView.findViewById(R.id.noData);
        categorySpinner = (Spinner) rootView.findViewById(R.id.spinnerOsrCategory);
        subCategorySpinner = (Spinner) rootView.findViewById(R.id.spinnerOsrSubCategory);
        dateImage = (ImageView) rootView.findViewById(R.id.mImageDate);
        infoImage = (ImageView) rootView.findViewById(R.id.infoIMG);

        // Slots are laid out three per row.
        layoutManager = new GridLayoutManager(getActivity(), 3);
        slotRecycler.setLayoutManager(layoutManager);
        slotRecycler.setHasFixedSize(true);

        categorySpinner.setOnItemSelectedListener(this);
        subCategorySpinner.setOnItemSelectedListener(this);
        dateImage.setOnClickListener(this);
        getSlotsButton.setOnClickListener(this);
        paymentButton.setOnClickListener(this);
        infoImage.setOnClickListener(this);
        // Any change to the date text, whether from the calendar, the picker or onCreateView,
        // clears the slot choice through onTextChanged.
        dateText.addTextChangedListener(this);

        subCategoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
        subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        subCategoryAdapter.add("Select SubCategory");
        subCategorySpinner.setAdapter(subCategoryAdapter);
    }

    /**
     * Opens WebViewActivity with what a CCAvenue payment needs. It passes the OSR origin, the
     * appointment id, the access code, merchant id and currency from string resources, the order
     * id, the full amount, the redirect, cancel and RSA key URLs, and the sub-account. Each value
     * is passed through nullToEmpty and trimmed first.
     */
    private void startCcAvenuePayment() {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("from", "OSR");
        intent.putExtra("id", appointmentResponse.getId());
        intent.putExtra("access_code", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_access_code)).toString().trim());
        intent.putExtra("merchant_id", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_merchant_id)).toString().trim());
        intent.putExtra("order_id", QueryStringBuilder.nullToEmpty(orderId).toString().trim());
        intent.putExtra("currency", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_currency)).toString().trim());
        intent.putExtra("amount", QueryStringBuilder.nullToEmpty(appointmentResponse.getAmountFull()).toString().trim());
        intent.putExtra("redirect_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueCallbackUrl).toString().trim());
        intent.putExtra("cancel_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueCallbackAltUrl).toString().trim());
        intent.putExtra("rsa_key_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueRsaUrl).toString().trim());
        Log.e("cca_sub_account", "" + ccaSubAccount);
        intent.putExtra("sub_account_id", QueryStringBuilder.nullToEmpty(ccaSubAccount).toString().trim());
        startActivity(intent);
    }

    /**
     * Shared error listener for every request queued here; it closes the progress dialog and lets
     * NetworkErrorHandler report the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VolleyError", "" + error.getMessage());
        progressDialog.dismiss();
        NetworkErrorHandler.showError(getActivity(), error);
    }

    /**
     * SlotAdapter gets this fragment as its listener. A tap on a slot row gives the row's
     * position, which is looked up in slotResponse to store that schedule's id. Example: position
     * 2 over schedules with ids 11, 14 and 19 stores 19.
     */
    @Override
    public void onRemoveClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.linearLayoutSlot:
                selectedSlotId = slotResponse.getOsrSchedules().get(position).getId();
                Log.e("slotId", "" + selectedSlotId);
                break;
        }
    }

    /**
     * Logs the create_osr event and requests the categories again. On first display this follows
     * the request already made in onCreateView, and each reply rebuilds the lists from scratch, so
     * entries do not pile up.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.create_osr));
        loadCategories();
    }


    /**
     * Builds the checksum request as a query string on generateChecksumUrl, then sends it. It uses
     * the same order, merchant, customer, amount and contact values that startPaytmTransaction
     * later puts in the order map, with mobile and email URI-encoded and the session token added.
     */
    public void buildPaytmParams() {
        paymentRequestUrl = ApiUrls.generateChecksumUrl +
                "ORDER_ID=" + orderId +
                "&MID=" + AppConfigValues.apiKey +
                "&CUST_ID=" + account.getId() +
                "&CHANNEL_ID=" + AppConfigValues.wapApn +
                "&INDUSTRY_TYPE_ID=" + AppConfigValues.retailCode +
                "&WEBSITE=" + AppConfigValues.wapLabel +
                "&TXN_AMOUNT=" + appointmentResponse.getAmountFull() +
                "&REQUEST_TYPE=" + AppConfigValues.defaultApn +
                "&THEME=" + AppConfigValues.merchantType +
                "&MOBILE_NO=" + android.net.Uri.encode(account.getMobile()) +
                "&EMAIL=" + android.net.Uri.encode(account.getEmail()) +
                "&CALLBACK_URL=https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId +
                "&token=" + tokenProvider.getToken();
        requestPaytmChecksum();
    }

    /**
     * POSTs the prepared URL with no body; onResponse sends the reply carrying CHECKSUMHASH on to
     * startPaytmTransaction. paymentRequestUrl must already be built by buildPaytmParams.
     */
    public void requestPaytmChecksum() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String getCheckSumHash = paymentRequestUrl;
                Log.e("getCheckSumHash", "" + ApiUrls.generateChecksumUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("POST_APPOINTMENT", Request.Method.POST, getCheckSumHash, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Requests the OSR setup; onResponse recognises the reply by osr_statuses and osr_categories
     * and rebuilds the category spinner.
     */
    public void loadCategories() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog.show();
                String getSetupDetails = ApiUrls.osrSetupUrl + tokenProvider.getToken();
                Log.e("getSetupDetails", "" + ApiUrls.osrSetupUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("GET_TAG", Request.Method.GET, getSetupDetails, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Queries schedules by categoryId and the raw date text, giving a URL ending in
     * &q[osr_category_id]=12&q[on_date]= followed by the date. Only the category and the date
     * filter the query. A reply with osr_schedules fills the grid or shows the no-data text.
     */
    public void loadSlots() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String getSetupDetails = ApiUrls.schedulesUrl + tokenProvider.getToken() + "&q[osr_category_id]=" + categoryId + "&q[on_date]=" + dateText.getText().toString();
                Log.e("getSetupDetails", "" + ApiUrls.schedulesUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("GET_TAG", Request.Method.GET, getSetupDetails, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Asks for the subcategories of categoryId; the reply with osr_sub_categories refills the
     * subcategory spinner and its id list.
     */
    public void loadSubCategories() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String getSubCategory = ApiUrls.osrSubCategoriesUrl + tokenProvider.getToken() + "&id=" + categoryId;
                Log.e("getSubCategory", "" + ApiUrls.osrSubCategoriesUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("GET_TAG", Request.Method.GET, getSubCategory, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Fetches the chosen subcategory by subCategoryId; its osr_sub_category reply sets the price
     * and then calls validateSelection.
     */
    public void loadSubCategoryPrice() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String getSubCategory = ApiUrls.subCategoriesUrl + tokenProvider.getToken() + "&id=" + subCategoryId;
                Log.e("getSubCategory", "" + ApiUrls.subCategoriesUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("GET_TAG", Request.Method.GET, getSubCategory, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }


    /**
     * Single success listener for all requests, so the branch taken depends on which keys the JSON
     * holds and on the order of the checks. The order is payment result, checksum, booked
     * appointment, setup, one subcategory, subcategory list, then schedules. A reply matching none
     * of them only closes the dialog. A JSONException skips the rest of the method, including the
     * final dismiss.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        try {
            // Checked first, so any reply whose payment_method is exactly Paytm opens the success
            // screen here, even if it also holds osr_schedule_id.
            if (response.has("payment_method") && response.getString("payment_method") != null && response.getString("payment_method").equals("Paytm")) {
                progressDialog.show();
                openResultFragment();

            } else if (response.has("CHECKSUMHASH")) {
                checksumHash = response.getString("CHECKSUMHASH");
                startPaytmTransaction();
            } else if (response.has("payment_method") && response.has("osr_schedule_id")) {
                // Booked appointment: a zero full amount skips payment and goes straight to the
                // success screen.
                appointmentResponse = jsonMapper.fromJson(response.toString(), OSRAppointmentResponse.class);
                if (appointmentResponse.getAmountFull() != 0) {
                    startPayment();
                } else {
                    openResultFragment();
                }

            } else if (response.has("osr_statuses") && response.has("osr_categories")) {
                progressDialog.dismiss();
                // Rebuilt from scratch on each setup reply, keeping the placeholder and id 0 at
                // index 0 so spinner positions index categoryIds. Example: categories A (7) and B
                // (12) give rows [Select Category, A, B] and ids [0, 7, 12].
                categoryAdapter.clear();
                categoryAdapter.add("Select Category");
                categoryIds.clear();
                categoryIds.add(0);
                categoryResponse = jsonMapper.fromJson(response.toString(), OSRCategory.class);
                if (categoryResponse.getOsrCategories().size() != 0) {
                    for (int i = 0; i < categoryResponse.getOsrCategories().size(); i++) {
                        categoryAdapter.add(categoryResponse.getOsrCategories().get(i).getName());
                        categoryIds.add(categoryResponse.getOsrCategories().get(i).getId());
                    }
                    // The adapter is attached only when at least one category came back.
                    categorySpinner.setAdapter(categoryAdapter);
                    categoryAdapter.notifyDataSetChanged();
                }
            } else if (response.has("osr_sub_category")) {
                try {
                    if (response.getJSONObject("osr_sub_category") != null) {
                        // Hides the old price until this reply's price has been read.
                        priceText.setText("");
                        priceLayout.setVisibility(View.GONE);
                        response.getJSONObject("osr_sub_category");
                        if (response.getJSONObject("osr_sub_category").get("price") != null) {
                            int price = 0;
                            try {
                                // The price is cast to int, so 499.75 shows as 499; if it cannot
                                // be read as a number it stays 0, and 0 is shown.
                                price = (int) response.getJSONObject("osr_sub_category").getDouble("price");
                            } catch (JSONException e) {
                            }
                            priceText.setText(getActivity().getString(R.string.rupees_symbol) + " " + price + "/-");
                            priceLayout.setVisibility(View.VISIBLE);
                        }
                        // Runs whether or not a price was shown, so slots are fetched once
                        // category, subcategory and date are all set.
                        validateSelection();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (response.has("osr_sub_categories")) {
                try {
                    if (response.getJSONArray("osr_sub_categories") != null) {
                        // Same placeholder scheme as the category list, with 0 at index 0 of
                        // subCategoryIds.
                        subCategoryAdapter.clear();
                        Log.e("Array", "Yes");
                        subCategoryAdapter.add("Select SubCategory");
                        subCategoryIds.clear();
                        subCategoryIds.add(0);
                        subCategoryResponse = jsonMapper.fromJson(response.toString(), OSRSubCategory.class);
                        if (subCategoryResponse.getOsrSubCategories().size() != 0) {
                            for (int i = 0; i < subCategoryResponse.getOsrSubCategories().size(); i++) {
                                subCategoryAdapter.add(subCategoryResponse.getOsrSubCategories().get(i).getName());
                                subCategoryIds.add(subCategoryResponse.getOsrSubCategories().get(i).getId());
                            }
                            subCategorySpinner.setAdapter(subCategoryAdapter);
                            subCategoryAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (JSONException e) {
                    e.getStackTrace();
                }
            } else if (response.has("osr_schedules")) {
                // An empty schedule array hides the grid and shows the no-data text instead.
                if (response.getJSONArray("osr_schedules").length() > 0) {
                    slotResponse = jsonMapper.fromJson(response.toString(), OSRAppointmentSlot.class);
                    schedules = slotResponse.getOsrSchedules();
                    // A new SlotAdapter over this reply's schedules is made for each reply, with
                    // this fragment as the row listener.
                    slotAdapter = new SlotAdapter(schedules, this, getActivity());
                    slotRecycler.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    slotRecycler.setAdapter(slotAdapter);
                } else {
                    slotRecycler.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }

            }
            // Closes the dialog for every branch that did not throw, including just after the
            // Paytm branch showed it.
            progressDialog.dismiss();
        } catch (JSONException e) {
            e.printStackTrace();

        }

    }

    /**
     * Sends the order to the Paytm SDK's production service, using the parameters that went into
     * the checksum request plus CHECKSUMHASH. Mobile and email go in raw here, while
     * buildPaytmParams URI-encoded them for its URL. Needs orderId, account, appointmentResponse
     * and checksumHash from the earlier steps.
     */
    public void startPaytmTransaction() {
        paytmService = com.paytm.pgsdk.PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("ORDER_ID", "" + orderId);
        paramMap.put("MID", AppConfigValues.apiKey);
        paramMap.put("CUST_ID", "" + account.getId());
        paramMap.put("CHANNEL_ID", AppConfigValues.wapApn);
        paramMap.put("INDUSTRY_TYPE_ID", AppConfigValues.retailCode);
        paramMap.put("WEBSITE", AppConfigValues.wapLabel);
        paramMap.put("TXN_AMOUNT", "" + appointmentResponse.getAmountFull());
        paramMap.put("REQUEST_TYPE", AppConfigValues.defaultApn);
        paramMap.put("THEME", AppConfigValues.merchantType);
        paramMap.put("MOBILE_NO", account.getMobile());
        paramMap.put("EMAIL", account.getEmail());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
        Log.e("paramMap", "" + paramMap);
        com.paytm.pgsdk.PaytmOrder order = new com.paytm.pgsdk.PaytmOrder(paramMap);
        Log.e("GenerateCheckSumUrl", "" + ApiUrls.generateChecksumUrl);
        paytmService.initialize(order, null);

        paytmService.startPaymentTransaction(getActivity(), true, true, new PaytmPaymentTransactionCallback() {
            // Nothing is done when the user backs out of the payment screen.
            @Override
            public void onBackPressedCancelTransaction(){
            }

            @Override
            public void networkNotAvailable(){
                Log.e("networkNotAvailable", "called");
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.connection_error));
            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1){
                Log.e("onErrorLoadingWebPage", "called " + s);
                CommonUtils.showToast(getActivity(), s);
            }

            @Override
            @SuppressLint("LongLogTag")
            public void clientAuthenticationFailed(String s){
                Log.e("clientAuthenticationFailed", "called " + s);
                CommonUtils.showToast(getActivity(), s);
            }

            // Copies the SDK's result fields into JSON. On TXN_SUCCESS that JSON is posted to the
            // server, on TXN_FAILURE a dialog shows RESPCODE, and any other status leaves the
            // screen as is.
            @Override
            public void onTransactionResponse(Bundle inResponse){
                Log.e("bundle", "" + inResponse);
                if (inResponse != null) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("STATUS", inResponse.getString("STATUS"));
                        jsonObject.put("BANKNAME", inResponse.getString("BANKNAME"));
                        jsonObject.put("ORDERID", inResponse.getString("ORDERID"));
                        jsonObject.put("TXNAMOUNT", inResponse.getString("TXNAMOUNT"));
                        jsonObject.put("TXNDATE", inResponse.getString("TXNDATE"));
                        jsonObject.put("MID", inResponse.getString("MID"));
                        jsonObject.put("TXNID", inResponse.getString("TXNID"));
                        jsonObject.put("RESPCODE", inResponse.getString("RESPCODE"));
                        jsonObject.put("PAYMENTMODE", inResponse.getString("PAYMENTMODE"));
                        jsonObject.put("BANKTXNID", inResponse.getString("BANKTXNID"));
                        jsonObject.put("CURRENCY", inResponse.getString("CURRENCY"));
                        jsonObject.put("GATEWAYNAME", inResponse.getString("GATEWAYNAME"));
                        jsonObject.put("IS_CHECKSUM_VALID", inResponse.getString("IS_CHECKSUM_VALID"));
                        jsonObject.put("RESPMSG", inResponse.getString("RESPMSG"));
                        Log.e("jsonObjectTxnSuccessful", "" + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("JSONException", "" + e.getMessage());
                    }
                    // The status is read from the Bundle itself, so this runs even if building the
                    // JSON stopped partway.
                    if (inResponse.getString("STATUS").equals("TXN_SUCCESS")) {
                        postPaymentSuccess(jsonObject);

                    } else if (inResponse.getString("STATUS").equals("TXN_FAILURE")) {
                        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
                        builder.setMessage("TRANSECTION FAILURE\n" + inResponse.getString("RESPCODE"));
                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK returns to MySocietyActivity, clearing activities above it,
                                // with the Services module at position 0.
                                Intent intent = new Intent(getActivity(), MySocietyActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("crmItemPosition", 0);
                                intent.putExtra("moduleName", "Services");
                                startActivity(intent);
                            }
                        });
                        builder.create().show();

                    }
                }
            }

            @Override
            public void someUIErrorOccurred(String s){
                Log.e("someUIErrorOccurred", "called " + s);
                CommonUtils.showToast(getActivity(), s);
            }
        });
    }

    /**
     * Ignores 0, so setCategoryId(0) leaves the previous id in place; only a nonzero id replaces
     * it.
     */
    public void setCategoryId(int categoryId) {
        if (categoryId != 0) {
            this.categoryId = categoryId;
        }
    }

    /**
     * Ignores 0 in the same way as setCategoryId.
     */
    public void setSubCategoryId(int subCategoryId) {
        if (subCategoryId != 0) {
            this.subCategoryId = subCategoryId;
        }
    }

    /**
     * POSTs the Paytm result fields to the Paytm callback endpoint with the token as a query
     * parameter; the reply comes back through onResponse.
     */
    public void postPaymentSuccess(JSONObject jsonObject) {
        progressDialog.show();
        String paytmSuccessUrl = ApiUrls.paytmCallbackUrl + "?token=" + tokenProvider.getToken();
        Log.e("paytmSuccessUrl", "" + ApiUrls.paytmCallbackUrl);
        Log.e("jsonObjectTxnSuccessful", "" + jsonObject);
        VolleyManager.getInstance(getActivity()).addToRequestQueue("PayTmPaymentFragment", Request.Method.POST, paytmSuccessUrl, jsonObject, this, this);
    }

    /**
     * Cases exist only for the date icon and the payment button. The payment button books the
     * appointment, and payment then starts from the booking reply.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImageDate:
                showDatePicker(dateText);
                break;
            case R.id.txtOsrPayment:
                submitAppointment();
                break;
        }
    }

    /**
     * Choosing a category swaps in a fresh subcategory adapter holding only its placeholder and
     * hides the price. For a real row it also stores the row's id from categoryIds and loads its
     * subcategories. subCategoryIds is emptied here and refilled only by the subcategory reply.
     * Choosing a real subcategory loads its price, while the placeholder hides the price.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        if (adapterView.getId() == R.id.spinnerOsrCategory) {
            subCategoryAdapter.clear();
            subCategoryIds.clear();
            subCategoryAdapter.notifyDataSetChanged();
            subCategoryAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item);
            subCategoryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            subCategoryAdapter.add("Select SubCategory");
            subCategorySpinner.setAdapter(subCategoryAdapter);
            // Both setters ignore 0, so these calls keep the previous ids; the ids change only
            // when a real row is chosen.
            setCategoryId(0);
            setSubCategoryId(0);

            priceText.setText("");
            priceLayout.setVisibility(View.GONE);
            if (i != 0) {
                Log.e("spinnerOsrCategory", "" + adapterView.getSelectedItem());
                setCategoryId(categoryIds.get(i));
                loadSubCategories();
                subCategoryAdapter.notifyDataSetChanged();
            }
        } else if (adapterView.getId() == R.id.spinnerOsrSubCategory) {
            if (i != 0) {
                Log.e("spinnerOsrSubCategory", "" + adapterView.getSelectedItem());
                setSubCategoryId(subCategoryIds.get(i));
                loadSubCategoryPrice();
            } else {
                priceText.setText("");
                priceLayout.setVisibility(View.GONE);
            }
        }

    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * Fires on any change to the date text. Once slots have been shown, it drops the chosen slot
     * and empties the list so that a slot found for another date is not booked; submitAppointment
     * then asks for a slot again.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (slotAdapter != null) {
            selectedSlotId = 0;
            schedules.clear();
            slotAdapter.notifyDataSetChanged();
        }
        noDataText.setVisibility(View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    /**
     * Required by TextWatcher; only onTextChanged acts on date changes.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    public void onOsrEvent(RefreshListener refreshListener) {
    }
}
