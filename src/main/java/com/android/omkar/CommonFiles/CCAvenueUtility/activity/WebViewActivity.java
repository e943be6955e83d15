/*
 * Runs a CCAvenue card payment inside a WebView and reports the result to the backend. onCreate
 * reads the launch extras and calls startPayment, which fetches an RSA key; RenderView then
 * encrypts the amount and currency and posts the checkout form into the WebView. When the
 * gateway's response page loads, injected JavaScript passes its HTML to HtmlHandler, which pulls
 * out encResp and posts it to an endpoint picked by the "from" extra. Every VolleyManager reply
 * comes back to the single onResponse, which reads the last request's tag to choose a follow-up
 * call or screen. Pressing back asks before leaving and may cancel the pending booking or
 * appointment.
 */
package com.android.omkar.CommonFiles.CCAvenueUtility.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.ResidentUser.Facility.activity.FacilityThankActivity;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.request.QueryStringBuilder;
import com.android.omkar.request.RsaEncrypter;
import com.android.omkar.model.Invoice.InvoiceResponse;
import com.android.omkar.model.OSR.AppointmentCreated.OsrResponse;
import com.android.omkar.model.facility.facilitybookresponse.BookedResponse;
import com.omkar.android.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as the Volley listener for every request queued through VolleyManager, so both callbacks
 * must work out which request they are answering from shared state rather than from their
 * arguments.
 */
public class WebViewActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Body returned by the RSA key request; it is set before RenderView starts and read by it as
     * the encryption key.
     */
    private String rsaKey;
    /**
     * Written by RenderView in the background and read in onPostExecute as the enc_val form field;
     * it stays null if rsaKey was empty or held an error.
     */
    private String encryptedValue;
    /**
     * Shown in RenderView.onPreExecute and dismissed in onPageFinished, which runs after each page
     * load, not just the first.
     */
    private ProgressDialog progressDialog;
    private WebView webView;
    private ProgressBar progressBar;
    private PreferenceStore sessionManager;

    /**
     * Reassigned before each request, and its getLastRequest tag is how onResponse tells one reply
     * from another.
     */
    private VolleyManager requestManager;
    private BookedResponse bookedResponse;
    private OsrResponse osrResponse;
    private InvoiceResponse invoiceResponse;
    private String fromModule;
    /**
     * Shared singleton whose first account id is sent as the canceller of an OSR appointment.
     */
    private SessionCache osrAppointmentStore;
    /**
     * Backend id of the booking, appointment or invoice taken from the "id" extra; it is 0 when
     * that extra is missing and is placed in several request URLs.
     */
    private int itemId;
    /**
     * Launch intent stored in onCreate; startPayment and RenderView read the gateway parameters
     * from it, so it must be set before startPayment runs.
     */
    private android.content.Intent Intent;
    /**
     * Separate queue used only for the RSA key request; it is created lazily and stopped in
     * onDestroy.
     */
    private RequestQueue paymentQueue;

    /**
     * Marks the facility booking as failed and cancelled with a PUT; the PUT_FACILITY_REQUEST tag
     * makes onResponse open the club screen once it succeeds.
     */
    private void cancelFacilityBooking() {
        JSONObject jsonObject = new JSONObject();
        JSONObject mainJsonObject = new JSONObject();
        try {
            jsonObject.put("pg_state", "FAILED");
            jsonObject.put("current_status", "Cancelled");

            mainJsonObject.put("facility_booking", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
            showProgress();
            // itemId picks the booking record and the session token is sent as a query parameter.
            String url = ApiUrls.adminFacilityBookingUrl + itemId + ".json?token=" + sessionManager.getToken();
            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue("PUT_FACILITY_REQUEST", Request.Method.PUT, url, mainJsonObject, WebViewActivity.this, WebViewActivity.this);

        } else {
            CommonUtils.showToast(WebViewActivity.this, getResources().getString(R.string
                    .internet_connection_error));
        }

    }

    /**
     * Records a cancellation of the OSR appointment with the canceller, today's date and a fixed
     * reason; the PUT_OSR_REQUEST tag sends a successful reply on to openServices.
     */
    private void cancelOsrAppointment() {
        Calendar cal = Calendar.getInstance();

        // Locale.ENGLISH keeps the digits Western whatever the device locale, giving a four-digit
        // year, month and day separated by slashes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        String date = sdf.format(cal.getTime());

        JSONObject jsonObject = new JSONObject();
        JSONObject mainJsonObject = new JSONObject();

        try {
            // Appending "" turns the numeric account id into a string; accounts must already hold
            // at least one entry.
            jsonObject.put("cancelled_by", osrAppointmentStore.accounts.get(0).getId() + "");
            jsonObject.put("cancelled_on", date);
            jsonObject.put("cancellation_reason", "User pressed back button");
            mainJsonObject.put("osr_appointment", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {

            String url = ApiUrls.osrBookingItemUrl + itemId + ".json?token=" + sessionManager.getToken();
            // the session token is kept out of the log
            Log.e("url", "" + url.substring(0, url.indexOf("?token=")));
            Log.e("mainJsonObject", "" + mainJsonObject);
            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue("PUT_OSR_REQUEST", Request.Method.PUT, url, mainJsonObject, WebViewActivity.this, WebViewActivity.this);


        } else {
            CommonUtils.showToast(WebViewActivity.this, getResources().getString(R.string.internet_connection_error));
        }


    }


    /**
     * Sends the gateway's encrypted reply for an invoice payment to be decrypted; onResponse reads
     * the decrypted fields into InvoiceResponse under the POST_INVOICE_RESPONSE tag.
     */
    private void postInvoiceResponse(JSONObject jsonObject) {
        if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
            showProgress();
            String url = ApiUrls.decryptCcavenueUrl + sessionManager.getToken();
            // the session token is kept out of the log
            Log.e("url", "" + ApiUrls.decryptCcavenueUrl);
            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue("POST_INVOICE_RESPONSE", Request.Method.POST, url, jsonObject, WebViewActivity.this, WebViewActivity.this);

        } else {
            CommonUtils.showToast(WebViewActivity.this, getResources().getString(R.string
                    .internet_connection_error));
        }
    }

    /**
     * Opens MySocietyActivity on the club module; FLAG_ACTIVITY_CLEAR_TOP brings back an existing
     * instance from the back stack instead of stacking another one above this screen.
     */
    private void openMySocietyClub() {
        Intent intent = new Intent(WebViewActivity.this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The item position and its child position choose which menu entry the target screen
        // selects.
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("crmItemPosition_child", 1);
        intent.putExtra("moduleName", "My Club");
        startActivity(intent);
    }

    /**
     * Used when the user leaves an invoice payment; unlike the facility and OSR paths, it sends no
     * cancellation request.
     */
    private void openBillsPayment() {
        Intent intent = new Intent(WebViewActivity.this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("moduleName", "Bills & Payment");
        startActivity(intent);
    }

    /**
     * Reached after an OSR cancellation PUT succeeds.
     */
    private void openServices() {
        Intent intent = new Intent(WebViewActivity.this, MySocietyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("moduleName", "Services");
        startActivity(intent);
    }

    /**
     * Swaps the spinner back for the WebView; going through runOnUiThread lets the Volley
     * callbacks and the JavaScript bridge thread call it.
     */
    private void showWebView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Hides the WebView while a backend request is in flight; showWebView reverses this in both
     * Volley callbacks.
     */
    private void showProgress() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shown on back press so the user confirms before leaving a payment in progress.
     */
    private void confirmLeavePage() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage("To complete the payment you should stay on this page");

        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Staying only closes the dialog; leaving runs the exit path for the current
                // module.
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        dialog.dismiss();
                        break;

                    case DialogInterface.BUTTON_NEGATIVE:
                        // Facility and OSR leave through a cancellation request and its reply,
                        // invoice opens the bills screen at once, and food order just closes this
                        // activity.
                        switch (fromModule) {
                            case "FACILITY":
                                dialog.dismiss();
                                cancelFacilityBooking();
                                break;
                            case "OSR":
                                dialog.dismiss();
                                cancelOsrAppointment();
                                break;
                            case "INVOICE":
                                openBillsPayment();
                                dialog.dismiss();
                                break;
                            case "FOODORDER":
                                dialog.dismiss();
                                finish();
                                break;
                        }
                        break;
                }
            }
        };

        dialog.setPositiveButton("STAY ON THIS PAGE", dialogClickListener);
        dialog.setNegativeButton("LEAVE THIS PAGE", dialogClickListener);

        AlertDialog alert = dialog.create();
        alert.show();
        // Button colours can be changed only after show(), since getButton returns the buttons
        // once the dialog has been created and shown.
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.footercolor));
        alert.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.footercolor));
    }

    /**
     * Second step of an invoice payment, run only when the decrypted status is "Success": it
     * reshapes InvoiceResponse into the receipt fields the backend expects and posts them for
     * invoice itemId.
     */
    private void postInvoiceSuccess() {
        JSONObject jsonObjectTxnSuccessful = new JSONObject();
        try {
            jsonObjectTxnSuccessful.put("STATUS", invoiceResponse.getOrderStatus());
            jsonObjectTxnSuccessful.put("BANKNAME", invoiceResponse.getCardName());
            jsonObjectTxnSuccessful.put("ORDERID", invoiceResponse.getOrderId());
            jsonObjectTxnSuccessful.put("amount", invoiceResponse.getAmount());
            jsonObjectTxnSuccessful.put("TXNDATE", invoiceResponse.getTransDate());
            // MID is sent as an empty string, and the tracking id fills both transaction_number
            // and BANKTXNID.
            jsonObjectTxnSuccessful.put("MID", "");
            jsonObjectTxnSuccessful.put("transaction_number", invoiceResponse.getTrackingId());
            jsonObjectTxnSuccessful.put("RESPCODE", invoiceResponse.getResponseCode());
            jsonObjectTxnSuccessful.put("PAYMENTMODE", invoiceResponse.getPaymentMode());
            jsonObjectTxnSuccessful.put("BANKTXNID", invoiceResponse.getTrackingId());
            jsonObjectTxnSuccessful.put("CURRENCY", invoiceResponse.getCurrency());
            jsonObjectTxnSuccessful.put("GATEWAYNAME", "CCAVENUE");
            jsonObjectTxnSuccessful.put("RESPMSG", invoiceResponse.getStatusMessage());

            if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
                showProgress();
                // itemId selects the invoice that receives the payment; the
                // POST_INVOICE_SUCCESS_RESPONSE tag makes onResponse open the success screen.
                String ccAvenueSuccessUrl = "https://api.society-portal.example/api/admin_invoices/" + itemId + "/recieve_payment?token=" + sessionManager.getToken();

                // the session token is kept out of the log
                Log.e("url", "" + ccAvenueSuccessUrl.substring(0, ccAvenueSuccessUrl.indexOf("?token=")));
                Log.e("jsonObjectTxnSuccessful", "" + jsonObjectTxnSuccessful);

                requestManager = VolleyManager.getInstance(this);
                requestManager.addToRequestQueue("POST_INVOICE_SUCCESS_RESPONSE", Request.Method.POST, ccAvenueSuccessUrl, jsonObjectTxnSuccessful, this, this);
            } else {
                CommonUtils.showToast(WebViewActivity.this, getResources().getString(R.string
                        .internet_connection_error));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles failures for every VolleyManager request alike: it shows the error and brings back
     * the WebView so the user can carry on or retry.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.showError(WebViewActivity.this, error);
        showWebView();
    }


    /**
     * Requests the RSA public key for this order by POSTing access_code and order_id as form
     * parameters to the rsa_key_url extra; the gateway form can only be built after a usable key
     * arrives.
     */
    public void startPayment(final String accessCode, final String orderId) {
        Request<String> request = new StringRequest(Request.Method.POST, Intent.getStringExtra("rsa_key_url"),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        // A null or empty body counts as failure; showError then closes the
                        // activity when OK is pressed.
                        if (response != null && !response.equals("")) {

                            rsaKey = response;

                            // A body containing "!ERROR!" is shown to the user as text and never
                            // used as a key.
                            if (rsaKey.contains("!ERROR!")) {
                                showError(rsaKey);
                            } else {
                                // AsyncTask instances run only once, so a new RenderView is made
                                // for each key that arrives.
                                RenderView renderView = new RenderView();
                                renderView.execute();
                            }
                        } else {
                            showError("No response");
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("", "" + error);
                        showError("Unable to start payment. Please try again.");
                    }
                }) {
            // StringRequest sends these as a form-encoded POST body.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("access_code", accessCode);
                params.put("order_id", orderId);
                return params;
            }
        };

        // Timeout 30000 ms, one retry and multiplier 1.0, so the retry also waits 30 s: at most
        // about 60 s before the error listener runs.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0F));
        if (paymentQueue == null) {
            paymentQueue = Volley.newRequestQueue(this);
        }
        paymentQueue.add(request);

    }

    /**
     * Dispatches on the tag of the request VolleyManager sent last; a tag not listed here, such as
     * POST_FOOD_RESPONSE, gets only the log line and the WebView shown again.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.e("response", "" + response);
        showWebView();
        Gson jsonMapper = new Gson();

        if (requestManager.getLastRequest().getTag().toString().equals("PUT_FACILITY_REQUEST")) {
            openMySocietyClub();
        } else if (requestManager.getLastRequest().getTag().toString().equals("PUT_OSR_REQUEST")) {
            openServices();

        } else if (requestManager.getLastRequest().getTag().toString().equals("POST_INVOICE_SUCCESS_RESPONSE")) {
            openResponseRedirect("INVOICE", "SUCCESS");
        } else if (requestManager.getLastRequest().getTag().toString().equals("POST_INVOICE_RESPONSE")) {
            // The decrypted invoice JSON is mapped by Gson onto InvoiceResponse and kept in the
            // field so postInvoiceSuccess can read it.
            invoiceResponse = jsonMapper.fromJson(response.toString(), InvoiceResponse.class);
            // Only the exact string "Success" leads on to posting the receipt; any other status
            // goes to the failure screen.
            if (invoiceResponse.getOrderStatus().equals("Success")) {
                postInvoiceSuccess();
            } else {
                openResponseRedirect("INVOICE", "FAILURE");
            }
        } else if (requestManager.getLastRequest().getTag().toString().equals("POST_OSR_RESPONSE")) {
            osrResponse = jsonMapper.fromJson(response.toString(), OsrResponse.class);
            // The appointment counts as successful unless its current status is exactly
            // "Cancelled".
            if (osrResponse.getCurrentStatus().equals("Cancelled")) {
                openResponseRedirect("OSR", "FAILURE");
            } else {
                openResponseRedirect("OSR", "SUCCESS");
            }
        } else if (requestManager.getLastRequest().getTag().toString().equals("POST_FACILITY_RESPONCE")) {
            bookedResponse = jsonMapper.fromJson(response.toString(), BookedResponse.class);

            // The booking counts as successful unless pg_state is exactly "Failure"; in that case
            // bookedResponse is passed to the thank-you screen.
            if (bookedResponse.getPgState().equals("Failure")) {
                openResponseRedirect("FACILITY", "FAILURE");
            } else {
                openFacilityThanks();
            }
        }
    }

    /**
     * Starts the shared result screen, telling it the module through "from" and the outcome
     * through "response".
     */
    public void openResponseRedirect(String module, String status) {
        Intent intent = new Intent(WebViewActivity.this, ResponseRedirectActivity.class);
        intent.putExtra("from", module);
        intent.putExtra("response", status);

        startActivity(intent);
    }

    /**
     * bookedResponse must already be set by the POST_FACILITY_RESPONCE branch and is passed under
     * "data".
     */
    public void openFacilityThanks() {
        Intent intent = new Intent(this, FacilityThankActivity.class);
        intent.putExtra("data", bookedResponse);
        startActivity(intent);
    }

    /**
     * Any error shown here ends the activity once OK is pressed.
     */
    public void showError(String msg) {
        AlertDialog alertDialog = new AlertDialog.Builder(WebViewActivity.this).create();
        alertDialog.setTitle("Error!!!");
        // The pattern matches a newline character, so multi-line gateway text is joined onto one
        // line.
        if (msg.contains("\n")) {
            msg = msg.replaceAll("\\\n", "");
        }
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alertDialog.show();
    }

    /**
     * Posts the encrypted gateway reply for facility, OSR or food-order payments; requestTag tells
     * onResponse how to read the reply.
     */
    public void postCcavenueResponse(String requestTag, JSONObject jsonObject) {
        if (NetworkUtil.isNetworkAvailable(WebViewActivity.this)) {
            showProgress();
            // The token goes straight after the base callback URL with only "token=" between them.
            String ccAvenueSuccessUrl = ApiUrls.ccavenueCallbackJsonUrl + "token=" + sessionManager.getToken();

            // the session token is kept out of the log
            Log.e("ccAvenueSuccessUrl", "" + ApiUrls.ccavenueCallbackJsonUrl);
            Log.e("jsonObjectTxnSuccessful", "" + jsonObject);

            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue(requestTag, Request.Method.POST, ccAvenueSuccessUrl, jsonObject, this, this);
        } else {
            CommonUtils.showToast(WebViewActivity.this, getResources().getString(R.string
                    .internet_connection_error));
        }
    }

    /**
     * Back never simply closes the screen here; confirmLeavePage decides what leaving means for
     * each module.
     */
    @Override
    public void onBackPressed() {
        confirmLeavePage();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ccavenue_webview);
        sessionManager = new PreferenceStore(WebViewActivity.this);
        osrAppointmentStore = SessionCache.getInstance();
        // Must run before startPayment below, which reads its extras from this field.
        Intent = getIntent();
        progressBar = findViewById(R.id.mProgressBarView);
        webView = findViewById(R.id.webview);

        if (getIntent() != null) {
            fromModule = getIntent().getStringExtra("from");
            // With no "id" extra, itemId is 0.
            itemId = getIntent().getIntExtra("id", 0);
        }

        // Starting the payment in onCreate means a fresh key request and gateway form each time
        // the activity is created.
        startPayment(Intent.getStringExtra("access_code"), Intent.getStringExtra("order_id"));
    }

    /**
     * Stopping the private queue keeps the RSA key request from calling back into a destroyed
     * activity.
     */
    @Override
    protected void onDestroy() {
        if (paymentQueue != null) {
            paymentQueue.stop();
            paymentQueue = null;
        }
        super.onDestroy();
    }


    /**
     * Inner class holding a reference to the activity; its work is short and touches only activity
     * fields.
     */
    @SuppressLint("StaticFieldLeak")
    private class RenderView extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = ProgressDialog.show(WebViewActivity.this, "", "Please Wait...", false);
        }

        @Override
        protected Void doInBackground(Void... voids) {


            // nullToEmpty maps a null key to "" so both tests can run; a key that is blank or
            // contains "ERROR" leaves encryptedValue unset.
            if (!QueryStringBuilder.nullToEmpty(rsaKey).equals("")
                    && !QueryStringBuilder.nullToEmpty(rsaKey).toString().contains("ERROR")) {
                StringBuffer vEncVal = new StringBuffer();
                vEncVal.append(QueryStringBuilder.appendParam("amount", Intent.getStringExtra("amount")));
                vEncVal.append(QueryStringBuilder.appendParam("currency", Intent.getStringExtra("currency")));

                // The trailing character appended after the last amount/currency parameter is
                // dropped before the string is encrypted with rsaKey.
                encryptedValue = RsaEncrypter.encrypt(vEncVal.substring(0, vEncVal.length() - 1), rsaKey);
            }
            return null;
        }

        @Override
        @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // The injected javascript: URL in onPageFinished relies on JavaScript being on to
            // reach HtmlHandler.
            webView.getSettings().setJavaScriptEnabled(true);


            // Exposed to page JavaScript as "HtmlViewer"; processHTML gets the whole response page
            // and sends its encResp value to the backend.
            final class HtmlHandler {

                private String encResp;


                /**
                 * Only methods with this annotation can be called from JavaScript, and they run on
                 * the WebView's bridge thread rather than the UI thread.
                 */
                @JavascriptInterface
                @SuppressWarnings("unused")
                public void processHTML(String html) {
                    Log.e("html", "" + html);

                    Element doc = Jsoup.parse(html);
                    try {
                        // Only the first input of the first form in the body is checked; a page
                        // with no body, form or input throws here and lands in the catch below.
                        Element body = doc.getElementsByTag("body").get(0);
                        Element form = body.getElementsByTag("form").get(0);
                        Element input = form.getElementsByTag("input").get(0);
                        Elements ele = input.getElementsByAttribute("name");

                        // If the first input is not named encResp, encResp keeps its earlier
                        // value, and on the first call that is null.
                        if (ele.attr("name").equals("encResp")) {
                            encResp = ele.attr("value");
                            Log.e("encResp", "" + encResp);

                        }
                    } catch (Exception e) {
                        // Logs any <pre> text on the page and shows a generic error on the UI
                        // thread, because dialogs cannot be built on the bridge thread.
                        Log.e("html1", "" + doc.getElementsByTag("pre").text());
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showError("No response");
                            }
                        });
                        return;
                    }


                    try {
                        Log.e("From", "" + fromModule);

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("encResp", encResp);

                        // Invoice goes through a separate decrypt endpoint; the other modules
                        // share postCcavenueResponse and differ only in their request tag.
                        switch (fromModule) {
                            case "FACILITY":
                                Log.e("IN", "FACILITY");
                                postCcavenueResponse("POST_FACILITY_RESPONCE", jsonObject);
                                break;
                            case "OSR":
                                Log.e("IN", "OSR");
                                postCcavenueResponse("POST_OSR_RESPONSE", jsonObject);
                                break;

                            case "INVOICE":
                                Log.e("IN", "INVOICE");
                                postInvoiceResponse(jsonObject);
                                break;

                            case "FOODORDER":
                                Log.e("IN", "FOODORDER");
                                postCcavenueResponse("POST_FOOD_RESPONSE", jsonObject);
                                break;
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // The bridge must be registered before postUrl loads the gateway, so it is in place
            // when the response page arrives.
            webView.addJavascriptInterface(new HtmlHandler(), "HtmlViewer");
            webView.getSettings().setLoadsImagesAutomatically(true);
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.e("onPageFinished", "" + url);
                    super.onPageFinished(view, url);
                    progressDialog.dismiss();
                    // Only the gateway's response-handler and network-callback pages carry
                    // encResp, so only those are handed to HtmlHandler.
                    if (url.contains("/ccavResponseHandler_test.jsp") || url.contains("/ccavenue_network_callback")) {
                        // Wraps the document's innerHTML in an html tag again so Jsoup parses a
                        // whole page.
                        view.loadUrl("javascript:window.HtmlViewer.processHTML ('<html>'+document.getElementsByTagName('html')[0]" +
                                ".innerHTML+'</html>');");
                    }

                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Log.e("onPageStarted", "" + url);
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    Log.e("errorCode", "" + errorCode);
                    Log.e("description", "" + description);
                    Log.e("failingUrl", "" + failingUrl);
                }

            });

            // Every value is URL-encoded to UTF-8 because the fields are joined by hand into an
            // application/x-www-form-urlencoded body.
            try {
                String vPostParams = "access_code=" + URLEncoder.encode(Intent.getStringExtra("access_code"), "UTF-8")
                        + "&merchant_id=" + URLEncoder.encode(Intent.getStringExtra("merchant_id"), "UTF-8")
                        + "&order_id=" + URLEncoder.encode(Intent.getStringExtra("order_id"), "UTF-8")
                        + "&redirect_url=" + URLEncoder.encode(Intent.getStringExtra("redirect_url"), "UTF-8")
                        + "&cancel_url=" + URLEncoder.encode(Intent.getStringExtra("cancel_url"), "UTF-8")
                        + "&enc_val=" + URLEncoder.encode(encryptedValue, "UTF-8");

                // sub_account_id is appended only when the launcher supplied it.
                if (Intent.hasExtra("sub_account_id")) {
                    Log.e("SUB_ACCOUNT", "" + Intent.getStringExtra("sub_account_id"));
                    vPostParams = vPostParams.concat("&sub_account_id=" + URLEncoder.encode(Intent.getStringExtra("sub_account_id"), "UTF-8"));
                }

                Log.e("postData", "" + vPostParams);
                // postUrl loads the gateway's initTrans page with this body as a POST; the result
                // pages then go through onPageFinished and HtmlHandler.
                webView.postUrl("https://secure.ccavenue.com/transaction/initTrans", vPostParams.getBytes());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

        }
    }
}
