/*
 * Lets a resident choose how to pay for a facility slot booking (online, at the facility, or
 * later), posts the booking, and, for online bookings with a nonzero amount, runs payment through
 * the CCAvenue web view or the Paytm SDK, depending on the configured gateway. A tap on submit
 * goes through onClick, submitBooking and postBooking, and the reply arrives in onResponse. From
 * there a payable booking leads to startPayment, then either startCcavenuePayment or
 * buildChecksumUrl, requestChecksum, a reply holding CHECKSUMHASH, startPaytmPayment, and the SDK
 * callbacks that call sendPaymentSuccess or markPaymentFailed. bookedResponse, orderId,
 * accountData and checksumHash are set by earlier steps and read by later ones, so this order must
 * hold; apiClient's last request tag also routes replies in onResponse.
 */
package com.android.omkar.ResidentUser.Facility.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.CCAvenueUtility.activity.WebViewActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.AppConfigValues;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.access.ModuleType;
import com.android.omkar.access.PaymentGateway;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.core.util.TextUtility;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.facility.facilitybookresponse.BookedResponse;
import com.android.omkar.model.modulepermission.LockFee;
import com.omkar.android.R;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One activity acts as the Volley response and error listener for every request it sends, and as
 * the radio, checkbox and click listener, so all server replies come back through onResponse or
 * onErrorResponse here.
 */
public class FacilityPaymentMethodActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject>, RadioGroup.OnCheckedChangeListener, CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Attendee counts per category, read from intent extras; each nonzero count becomes one entry
     * in booked_members_attributes when the booking is submitted.
     */
    private int adultMemberCount, childMemberCount, adultNonMemberCount, childNonMemberCount, adultGuestCount, childGuestCount,
            adultTenantCount, childTenantCount;
    private float adultTotalAmount;
    private float childTotalAmount;
    /**
     * priceForward is the amount shown on screen and sent as both amount_full and priceForward in
     * the booking body.
     */
    private double priceForward, totalPayment;
    private ProgressDialog progressDialog;
    private TextView paymentAmountText;
    /**
     * Flags from the extras that decide which of the three option layouts stay visible after
     * typePay's preselection has run.
     */
    private boolean prepaid, postpaid, payOnFacility;
    private RadioGroup paymentRadioGroup;
    private RadioButton onlineRadio, facilityRadio, laterRadio;
    private LinearLayout onlineLayout, facilityLayout, laterLayout;
    private VolleyManager apiClient;
    /**
     * Checksum returned by the server for the Paytm order; set in onResponse just before
     * startPaytmPayment reads it.
     */
    private String checksumHash;
    private int slotId, facilityId;
    private String bookPurpose, facType;
    /**
     * getStringExtra returns null when the extra is absent, which replaces this empty default, and
     * then none of the typePay branches in initViews run.
     */
    private String typePay = "";
    /**
     * Parsed from the booking reply in onResponse; startPayment, buildChecksumUrl,
     * startPaytmPayment, startCcavenuePayment and markPaymentFailed all dereference it, so they
     * depend on that reply having arrived first.
     */
    private BookedResponse bookedResponse;
    /**
     * Built as booking id + "-fcbooking-" + orderSuffix, e.g. booking id 42 and suffix 7 give
     * "42-fcbooking-7"; the same value goes into the checksum URL and the Paytm parameter map.
     */
    private String orderId;
    private String startDate = null;
    private Random random;
    private PreferenceStore sessionManager;
    /**
     * Random suffix in the range 0 to 999 that keeps repeated payment attempts for one booking
     * under different order ids.
     */
    private int orderSuffix = 0;
    private PaytmPGService paytmService = null;
    private TextView submitText;
    /**
     * Set by buildChecksumUrl and read by requestChecksum; the session token is its last
     * parameter, so logs split it off.
     */
    private String checksumUrl;
    /**
     * CCAvenue sub-account read in loadFeeSettings and forwarded as sub_account_id.
     */
    private String ccaSubAccount;
    /**
     * First account from the session cache; supplies CUST_ID, MOBILE_NO and EMAIL for the Paytm
     * order.
     */
    private AccountData accountData;
    private SessionCache accountStore;

    /**
     * Wires views and listeners, then copies the booking details passed by the previous screen
     * into fields. Each getXExtra gets the field's current value (zero, false or null) as its
     * default, so a missing extra leaves that default in place.
     */
    private void initViews() {
        random = new Random();
        sessionManager = new PreferenceStore(this);
        accountStore = SessionCache.getInstance();

        paymentAmountText=(TextView)findViewById(R.id.txtPayment);
        submitText = (TextView) findViewById(R.id.txtSubmit);
        paymentRadioGroup = (RadioGroup) findViewById(R.id.radioGroup);
        onlineRadio = (RadioButton) findViewById(R.id.radio0);
        facilityRadio = (RadioButton) findViewById(R.id.radio1);
        laterRadio = (RadioButton) findViewById(R.id.radio2);
        onlineLayout = (LinearLayout) findViewById(R.id.pay_online_layout);
        facilityLayout = (LinearLayout) findViewById(R.id.pay_on_facility_layout);
        laterLayout = (LinearLayout) findViewById(R.id.pay_later_layout);

        submitText.setOnClickListener(this);
        onlineRadio.setOnCheckedChangeListener(this);
        paymentRadioGroup.setOnCheckedChangeListener(this);

        // With no extras at all, every count and amount stays zero, and the amount text and option
        // layouts stay as the layout file defines them.
        if (getIntent().getExtras() != null) {
            try {
                 adultMemberCount = getIntent().getIntExtra("adult_member_count", adultMemberCount);
                 childMemberCount = getIntent().getIntExtra("child_member_count", childMemberCount);
                 adultNonMemberCount = getIntent().getIntExtra("adult_non_member_count", adultNonMemberCount);
                 childNonMemberCount = getIntent().getIntExtra("child_non_member_count", childNonMemberCount);
                 adultGuestCount = getIntent().getIntExtra("adult_guest_count", adultGuestCount);
                 childGuestCount = getIntent().getIntExtra("child_guest_count", childGuestCount);
                 adultTenantCount = getIntent().getIntExtra("adult_tenant_count", adultTenantCount);
                 childTenantCount = getIntent().getIntExtra("child_tenant_count", childTenantCount);
                 adultTotalAmount = getIntent().getFloatExtra("adultTotalAmount", adultTotalAmount);
                 childTotalAmount = getIntent().getFloatExtra("childTotalAmount", childTotalAmount);
                 totalPayment = getIntent().getDoubleExtra("totalPayment", totalPayment);
                 priceForward = getIntent().getDoubleExtra("priceForward", priceForward);
                 prepaid = getIntent().getBooleanExtra("prepaid", prepaid);
                 postpaid = getIntent().getBooleanExtra("postpaid", postpaid);
                 payOnFacility = getIntent().getBooleanExtra("payonfacility", payOnFacility);
                 slotId = getIntent().getIntExtra("slotId", slotId);
                 facilityId = getIntent().getIntExtra("facility_id", facilityId);
                 bookPurpose = getIntent().getStringExtra("book_purpose");
                 facType = getIntent().getStringExtra("fac_type");
                 typePay = getIntent().getStringExtra("typePay");
                 startDate = getIntent().getStringExtra("startdate");

                // typePay preselects a radio button: an empty string shows all three layouts
                // without checking one, and each named method checks its radio and shows only its
                // layout.
                if (typePay != null && typePay.equals("")) {
                    laterLayout.setVisibility(View.VISIBLE);
                    facilityLayout.setVisibility(View.VISIBLE);
                    onlineLayout.setVisibility(View.VISIBLE);
                }
                else if (typePay != null && typePay.equals("postpaid")) {
                    laterRadio.setChecked(true);
                    laterLayout.setVisibility(View.VISIBLE);
                    facilityLayout.setVisibility(View.GONE);
                    onlineLayout.setVisibility(View.GONE);
                }
                else if (typePay != null && typePay.equals("pay_on_facility")) {
                    facilityRadio.setChecked(true);
                    laterLayout.setVisibility(View.GONE);
                    facilityLayout.setVisibility(View.VISIBLE);
                    onlineLayout.setVisibility(View.GONE);
                }
                else if (typePay != null && typePay.equals("prepaid")) {
                    onlineRadio.setChecked(true);
                    laterLayout.setVisibility(View.GONE);
                    facilityLayout.setVisibility(View.GONE);
                    onlineLayout.setVisibility(View.VISIBLE);
                }
                 // These three checks run after the typePay block and overwrite its visibility
                 // settings, so final visibility follows only the flags; for example typePay
                 // "postpaid" with postpaid false leaves laterRadio checked but its layout hidden.
                 if (prepaid)
                     onlineLayout.setVisibility(View.VISIBLE);
                else
                    onlineLayout.setVisibility(View.GONE);
                if (postpaid)
                    laterLayout.setVisibility(View.VISIBLE);
                else
                    laterLayout.setVisibility(View.GONE);
                if (payOnFacility)
                    facilityLayout.setVisibility(View.VISIBLE);
                else
                    facilityLayout.setVisibility(View.GONE);

                // Concatenating a double prints one decimal, so priceForward 250 shows as the
                // rupee symbol followed by " 250.0".
                paymentAmountText.setText(getString(R.string.rupees_symbol) + " " + priceForward);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //setup toolbar
    private void setupToolbar() {
        // Hides the action bar's own title and writes the screen title into the custom toolbar
        // TextView instead.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Payment Methods");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_payment_method);
        setupToolbar();
        initViews();
        loadFeeSettings();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the back button.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.radio0) {
            Log.e("Checked","radio0");
        } else if (i == R.id.radio1) {
            Log.e("Checked","radio1");
        } else {
            Log.e("Checked","radio2");
        }
    }

    /**
     * Highlights the chosen option's layout with the selected drawable, resets the other two to
     * the accent color and unchecks their radio buttons. Each case breaks only inside its if, but
     * an unchecked view falls through to cases that test the same false flag, so nothing changes.
     */
    public void onRadioButtonClicked(View view) {
        boolean checked = ((RadioButton) view).isChecked();

        switch (view.getId()) {
            case R.id.radio0:
                if (checked) {
                    onlineLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_method_selected));
                    facilityLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    laterLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    facilityRadio.setChecked(false);
                    laterRadio.setChecked(false);
                    break;
                }
            case R.id.radio1:
                if (checked) {
                    facilityLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_method_selected));
                    onlineLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    laterLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    onlineRadio.setChecked(false);
                    laterRadio.setChecked(false);
                    break;
                }
            case R.id.radio2:
                if (checked) {
                    laterLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.payment_method_selected));
                    onlineLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    facilityLayout.setBackgroundColor(getResources().getColor(R.color.accent));
                    onlineRadio.setChecked(false);
                    facilityRadio.setChecked(false);
                    break;
                }
        }
    }

    /**
     * Sends the booking to the bookings URL with the session token appended; the reply reaches
     * onResponse under the tag "POST_REQUEST_TAG".
     */
    public void postBooking(JSONObject mainJsonObject) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = ApiUrls.crmFacilityBookingsListUrl + sessionManager.getToken();
            // Logs the base URL only, so the session token stays out of the log.
            Log.e("url", "" + ApiUrls.crmFacilityBookingsListUrl);
            apiClient = VolleyManager.getInstance(this);
            apiClient.addToRequestQueue("POST_REQUEST_TAG", Request.Method.POST, url, mainJsonObject, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            // onClick detached the submit listener before calling here, so reattaching it when
            // offline lets the user try again.
            submitText.setOnClickListener(this);
        }
    }

    /**
     * Draws a fresh suffix from a new Random and rebuilds orderId, replacing the one startPayment
     * set; this later value is the one both the checksum request and startPaytmPayment use. It
     * reads bookedResponse and the first cached account, so it runs only after the booking reply
     * has been parsed.
     */
    public void buildChecksumUrl() {
        orderSuffix = new Random().nextInt(1000);
        accountData = (AccountData) accountStore.getAccounts().get(0);
        orderId = bookedResponse.getId() + "-fcbooking-" + orderSuffix;
        // The query carries the same fields startPaytmPayment later puts in its parameter map;
        // mobile and email are URI-encoded here, and the token comes last so logging can cut it
        // off.
        checksumUrl = ApiUrls.generateChecksumUrl
                + "ORDER_ID="
                + orderId
                + "&MID="
                + AppConfigValues.apiKey
                + "&CUST_ID="
                + accountData.getId()
                + "&CHANNEL_ID="
                + AppConfigValues.wapApn
                + "&INDUSTRY_TYPE_ID="
                + AppConfigValues.retailCode
                + "&WEBSITE="
                + AppConfigValues.wapLabel
                + "&TXN_AMOUNT="
                + bookedResponse.getAmountFull()
                + "&REQUEST_TYPE="
                + AppConfigValues.defaultApn
                + "&THEME="
                + AppConfigValues.merchantType
                + "&MOBILE_NO="
                + Uri.encode(accountData.getMobile())
                + "&EMAIL="
                + Uri.encode(accountData.getEmail())
                + "&CALLBACK_URL=https://securegw.paytm.in/theia/paytmCallback?ORDER_ID="
                + orderId + "&token=" + sessionManager.getToken();
        // The checksum is requested right away; its reply, holding CHECKSUMHASH, continues the
        // flow in onResponse.
        requestChecksum();
    }

    /**
     * POSTs to the prepared checksum URL with no body under the tag "POST_REQUEST_TAG"; offline it
     * only shows a toast.
     */
    public void requestChecksum() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = checksumUrl;
            // Splitting on "&token=" and keeping element 0 logs the URL without the session token.
            Log.e("getCheckSumHash", "" + String.valueOf(url).split("&token=")[0]);
            apiClient = VolleyManager.getInstance(this);
            apiClient.addToRequestQueue("POST_REQUEST_TAG", Request.Method.POST, url, null, this, this);
        } else
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        try {
            Log.e("Response", "" + jsonObject);
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();

            Gson objectMapper = new Gson();

            // Replies to the payment-success POST or the failure PUT end the flow by returning to
            // MySocietyActivity.
            if (apiClient.getLastRequest().getTag().toString().equals("PAYMENT_SUCCESS") || apiClient.getLastRequest().getTag().toString().equals("PUT_REQUEST"))
                openMySociety();
            else {
                // A booking reply is recognized by payment_status and booked_members. It continues
                // to online payment only when the method is neither pay_on_facility nor postpaid,
                // fac_type is not "Request" and amount_full is nonzero; for example amount_full 0
                // goes straight to MySocietyActivity. getString throws JSONException if a key is
                // missing, and the catch below only logs it.
                if (jsonObject.has("payment_status") && jsonObject.has("booked_members")) {
                    if (!jsonObject.getString("payment_method").equals("pay_on_facility") && !jsonObject.getString("payment_method").equals("postpaid") && !jsonObject.getString("fac_type").equals("Request")&&jsonObject.getInt("amount_full") != 0) {
                        String response = jsonObject.toString();
                        bookedResponse = objectMapper.fromJson(response, BookedResponse.class);
                        startPayment();
                    } else
                        openMySociety();
                } else if (jsonObject.has("CHECKSUMHASH")) {
                    checksumHash = jsonObject.getString("CHECKSUMHASH");
                    startPaytmPayment();
                } else if (jsonObject.has("payment_method") && jsonObject.getString("payment_method") != null && !(jsonObject.getString("payment_method").equals("NA")))
                    openMySociety();
            }
        } catch (JSONException e) {
            Log.e("JSONException", "" + e.getMessage());
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        submitText.setOnClickListener(this);
        NetworkErrorHandler.showError(this, error);
    }

    //sends the successful paytm transaction to the server
    public void sendPaymentSuccess(JSONObject jsonObject) {
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        String url=ApiUrls.paytmCallbackUrl + "token=" + sessionManager.getToken();
        apiClient = VolleyManager.getInstance(this);
        apiClient.addToRequestQueue("PAYMENT_SUCCESS", Request.Method.POST, url, jsonObject, this, this);
    }


    //initialize paytm payment SDK
    public void startPaytmPayment() {
//get paytm sdk instance
        paytmService = PaytmPGService
                .getProductionService();

//parameters to be set for paytm service
        Map<String, String> paramMap = new HashMap<String, String>();
        // Same values and order as the checksum URL, except that mobile and email are not
        // URI-encoded here and CALLBACK_URL carries no token.
        paramMap.put("ORDER_ID", "" + orderId);
        paramMap.put("MID", AppConfigValues.apiKey);
        paramMap.put("CUST_ID", "" + accountData.getId());
        paramMap.put("CHANNEL_ID", AppConfigValues.wapApn);
        paramMap.put("INDUSTRY_TYPE_ID", AppConfigValues.retailCode);
        paramMap.put("WEBSITE", AppConfigValues.wapLabel);
        paramMap.put("TXN_AMOUNT", "" + bookedResponse.getAmountFull());
        paramMap.put("REQUEST_TYPE", AppConfigValues.defaultApn);
        paramMap.put("THEME", AppConfigValues.merchantType);
        paramMap.put("MOBILE_NO", accountData.getMobile());
        paramMap.put("EMAIL", accountData.getEmail());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);
        Log.e("paramMap",""+paramMap);

        //creating a paytm order object using the hash maps
        PaytmOrder Order = new PaytmOrder(paramMap);

//intialzing the paytm service
        Log.e("GenerateCheckSumUrl", "" + String.valueOf(checksumUrl).split("&token=")[0]);

        // The order must be initialized on the service before startPaymentTransaction is called on
        // it.
        paytmService.initialize(Order, null);
//calling startPaymnet method to start paytm transaction
        paytmService.startPaymentTransaction
                (
                        this,
                        true,
                        true,
                        new PaytmPaymentTransactionCallback() {
                            @SuppressLint("LongLogTag")
                            @Override
                            public void onBackPressedCancelTransaction() {
                                Log.e("onBackPressedCancelTransaction", "called");
                                // The user backed out of the payment page, so the booking is
                                // marked failed and cancelled on the server through a PUT.
                                markPaymentFailed();
                            }

                            @Override
                            public void networkNotAvailable() {
                                Log.e("networkNotAvailable", "called");
                                // Only a toast is shown; no server update is sent for this case.
                                CommonUtils.showToast(FacilityPaymentMethodActivity.this, getResources().getString(R.string.connection_error));

                            }

                            @Override
                            public void onErrorLoadingWebPage(int i, String s, String s1) {
                                Log.e("onErrorLoadingWebPage", "called " + s);
                                CommonUtils.showToast(FacilityPaymentMethodActivity.this, s);
                            }

                            @SuppressLint("LongLogTag")
                            @Override
                            public void clientAuthenticationFailed(String s) {
                                Log.e("clientAuthenticationFailed", "called " + s);
                                CommonUtils.showToast(FacilityPaymentMethodActivity.this, s);
                            }

                            @Override
                            public void onTransactionResponse(Bundle bundle) {
                                Log.e("bundle", "" + bundle);

                                if (bundle != null) {
                                    JSONObject json = new JSONObject();
                                    try {
                                        json.put("STATUS", bundle.getString("STATUS"));
                                        json.put("BANKNAME", bundle.getString("BANKNAME"));
                                        json.put("ORDERID", bundle.getString("ORDERID"));
                                        json.put("TXNAMOUNT", bundle.getString("TXNAMOUNT"));
                                        json.put("TXNDATE", bundle.getString("TXNDATE"));
                                        json.put("MID", bundle.getString("MID"));
                                        json.put("TXNID", bundle.getString("TXNID"));
                                        json.put("RESPCODE", bundle.getString("RESPCODE"));
                                        json.put("PAYMENTMODE", bundle.getString("PAYMENTMODE"));
                                        json.put("BANKTXNID", bundle.getString("BANKTXNID"));
                                        json.put("CURRENCY", bundle.getString("CURRENCY"));
                                        json.put("GATEWAYNAME", bundle.getString("GATEWAYNAME"));
                                        json.put("IS_CHECKSUM_VALID", bundle.getString("IS_CHECKSUM_VALID"));
                                        json.put("RESPMSG", bundle.getString("RESPMSG"));
                                        Log.e("jsonObjectTxnSuccessful", "" + json);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        Log.e("JSONException", "" + e.getMessage());
                                    }
                                    // TXN_SUCCESS reports the payment to the server, and
                                    // TXN_FAILURE shows a dialog; any other STATUS value does
                                    // nothing.
                                    if (bundle.getString("STATUS").equals("TXN_SUCCESS")) {
                                        sendPaymentSuccess(json);
                                    } else if (bundle.getString("STATUS").equals("TXN_FAILURE")) {

                                        // The OK button only navigates to MySocietyActivity;
                                        // unlike the back-press cancel, this path sends no
                                        // request.
                                        AlertDialog.Builder builder = new AlertDialog.Builder(FacilityPaymentMethodActivity.this);
                                        builder.setMessage("TRANSECTION FAILURE\n  # 256");
                                        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                openMySociety();
                                            }
                                        });
                                        AlertDialog dialog = builder.create();
                                        dialog.show();

                                    }
                                }

                            }

                            @Override
                            public void someUIErrorOccurred(String s) {
                                Log.e("someUIErrorOccurred", "called " + s);
                                CommonUtils.showToast(FacilityPaymentMethodActivity.this, s);

                            }
                        });
    }

    //on click listener
    @Override
    public void onClick(View view) {
        // The submit listener is removed before each submission so repeated taps cannot post the
        // booking twice; onErrorResponse and the offline branch of postBooking put it back.
        if (view.getId() == R.id.txtSubmit) {
            if (onlineRadio.isChecked()) {
                submitText.setOnClickListener(null);
                Log.e("A", "0");
                // Online payment passes null, and org.json's put with a null value removes the
                // key, so the body carries no payment_method.
                submitBooking(null);
            } else if (facilityRadio.isChecked()) {
                submitText.setOnClickListener(null);
                Log.e("A", "1");
                submitBooking("pay_on_facility");
            } else if (laterRadio.isChecked()) {
                submitText.setOnClickListener(null);
                Log.e("A", "2");
                submitBooking("postpaid");
            } else CommonUtils.showToast(this, "Select payment type");
        }

    }

    private void openMySociety()
    {
        Intent intent=new Intent(this,MySocietyActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing MySocietyActivity in
        // the task, this one included; the extras tell it which module and tab to open.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition",0);
        intent.putExtra("crmItemPosition_child",1);
        intent.putExtra("moduleName","My Club");
        startActivity(intent);
    }

    /**
     * Builds {"facility_booking": {...}} for a slot booking: book_by is "slot" with slotId as
     * book_by_id, and the hour and minute fields are sent empty.
     */
    private void submitBooking(String paymentMethod) {
        JSONObject mainJsonObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("society_id", sessionManager.getSocietyId());
            jsonObject.put("user_society_id", sessionManager.getUserSocietyId());
            jsonObject.put("amount_full", priceForward);
            jsonObject.put("priceForward", priceForward);
            jsonObject.put("start_hour", "");
            jsonObject.put("start_minute", "");
            jsonObject.put("end_hour", "");
            jsonObject.put("end_minute", "");
            jsonObject.put("book_by_id", slotId);
            jsonObject.put("book_by", "slot");
            jsonObject.put("facility_id", facilityId);
            jsonObject.put("book_purpose", bookPurpose);
            // A null paymentMethod, and likewise a null startDate below, drops that key from the
            // body instead of storing null.
            jsonObject.put("payment_method", paymentMethod);
            jsonObject.put("fac_type", facType);
            jsonObject.put("startdate", startDate);

            JSONObject priceJsonObject;
            JSONArray priceJsonArray = new JSONArray();

            // Each nonzero category adds {"oftype", "total"}; for example 2 adult members and 1
            // child guest give
            // [{"oftype":"adult_member","total":2},{"oftype":"child_guest","total":1}]. When every
            // count is zero the array is sent empty.
            if (adultMemberCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "adult_member");
                priceJsonObject.put("total", adultMemberCount);
                priceJsonArray.put(priceJsonObject);
            }

            if (childMemberCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "child_member");
                priceJsonObject.put("total", childMemberCount);
                priceJsonArray.put(priceJsonObject);
            }

            if (adultNonMemberCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "adult_non_member");
                priceJsonObject.put("total", adultNonMemberCount);
                priceJsonArray.put(priceJsonObject);
            }

            if (childNonMemberCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "child_non_member");
                priceJsonObject.put("total", childNonMemberCount);
                priceJsonArray.put(priceJsonObject);
            }

            if (adultGuestCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "adult_guest");
                priceJsonObject.put("total", adultGuestCount);
                priceJsonArray.put(priceJsonObject);
            }

            if (childGuestCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "child_guest");
                priceJsonObject.put("total", childGuestCount);
                priceJsonArray.put(priceJsonObject);
            }

            if (adultTenantCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "adult_tenant");
                priceJsonObject.put("total", adultTenantCount);
                priceJsonArray.put(priceJsonObject);
            }

            if (childTenantCount != 0) {
                priceJsonObject = new JSONObject();
                priceJsonObject.put("oftype", "child_tenant");
                priceJsonObject.put("total", childTenantCount);
                priceJsonArray.put(priceJsonObject);
            }
            jsonObject.put("booked_members_attributes", priceJsonArray);

            mainJsonObject.put("facility_booking", jsonObject);
            Log.e("mainJsonObject", "" + mainJsonObject);
            postBooking(mainJsonObject);

        } catch (JSONException e) {
            // On a JSONException no request is sent.
            e.printStackTrace();
        }

    }

    //	if payment failed then call this api for mark it as failure
    private void markPaymentFailed() {
        // The body marks the gateway state FAILED and the booking status Cancelled. If building it
        // throws, the request still goes out with whatever was put before the exception.
        JSONObject mainJsonObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pg_state", "FAILED");
            jsonObject.put("current_status", "Cancelled");
            mainJsonObject.put("facility_booking", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //sending request for update the value
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The reply comes back under the tag "PUT_REQUEST", which onResponse turns into a
            // return to MySocietyActivity.
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            String url = "https://bookings.example/crm/admin/facility_bookings/" + bookedResponse.getId() + ".json?token=" + sessionManager.getToken();
            // split takes a regex, so the "?" is escaped; element 0 is the URL without the token.
            Log.e("url", "" + url.split("\\?token=")[0]);
            Log.e("mainJsonObject", "" + mainJsonObject);
            apiClient = VolleyManager.getInstance(this);
            apiClient.addToRequestQueue("PUT_REQUEST", Request.Method.PUT, url, mainJsonObject, this, this);
        } else
            CommonUtils.showToast(this,
                    getResources()
                            .getString(
                                    R.string.internet_connection_error));

    }

    //	load cca_sub_account and fee_type
    private void loadFeeSettings() {
        // Reads the lock-fee settings of the CMS module; only the CCAvenue sub-account is kept
        // from them.
        LockFee fee = ModulePermissionManager
                .getInstance()
                .getLockFee(
                        ModuleType.CMS);
        ccaSubAccount = fee.getCcaSubAccount();
        fee.getFeeType();
        fee.getRate();
    }
    //	create payment order
    private void startPayment() {
        // Builds the order id, then branches on the gateway configured in ComplexMenuManager; the
        // Paytm path redraws the suffix in buildChecksumUrl, so its order id may differ from this
        // one.
        orderSuffix = random.nextInt(1000);
        accountData = (AccountData) accountStore.getAccounts().get(0);
        orderId = bookedResponse.getId() + "-fcbooking-"
                + orderSuffix;

        if (ComplexMenuManager.paymentGateway
                .equals(PaymentGateway.ccavenue)) {
            startCcavenuePayment();
        } else {
            buildChecksumUrl();
        }
    }

    //	open the ccavenue payment page for the order
    private void startCcavenuePayment() {

        // Hands the order to WebViewActivity. Each value goes through nullToEmpty and trim, so an
        // absent resource or URL is passed as an empty string instead of null.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", "FACILITY");
        intent.putExtra("id", bookedResponse.getId());
        intent.putExtra("access_code", TextUtility.nullToEmpty(getResources().getString(R.string.ccavenue_access_code)).toString().trim());
        intent.putExtra("merchant_id", TextUtility.nullToEmpty(getResources().getString(R.string.ccavenue_merchant_id)).toString().trim());
        intent.putExtra("order_id", TextUtility.nullToEmpty(orderId).toString().trim());
        intent.putExtra("currency",
                TextUtility.nullToEmpty(getResources().getString(R.string.ccavenue_currency)).toString().trim());
        intent.putExtra("amount",
                TextUtility.nullToEmpty(Integer.valueOf(bookedResponse.getAmountFull())).toString().trim());
        intent.putExtra("redirect_url",
                TextUtility.nullToEmpty(ApiUrls.ccavenueCallbackUrl).toString().trim());
        intent.putExtra("cancel_url",
                TextUtility.nullToEmpty(ApiUrls.ccavenueCallbackAltUrl).toString().trim());
        intent.putExtra("rsa_key_url",
                TextUtility.nullToEmpty(ApiUrls.ccavenueRsaUrl).toString().trim());
        Log.e("cca_sub_account",""+ccaSubAccount);

        intent.putExtra("sub_account_id",
                TextUtility.nullToEmpty(ccaSubAccount)
                        .toString().trim());
        startActivity(intent);
    }

    //radio button on check change listener
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
    }
}
