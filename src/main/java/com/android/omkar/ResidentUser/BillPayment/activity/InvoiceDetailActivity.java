/*
 * Shows one admin invoice for a resident, with building and flat details, payment status, totals
 * and one row per charge, and lets the user pay it or download its PDF. The invoice either comes
 * parcelled in the launching intent or, when only an "invoice_id" extra is given, is fetched with
 * a GET whose JSON reply arrives in onResponse. Paying builds an order id and then either opens
 * the CCAvenue web view or asks the server for a checksum. That checksum reply, also handled in
 * onResponse, starts the Paytm transaction, and a successful transaction is posted back to the
 * server, whose "message" reply rebinds the invoice. The fields adminInvoice, paymentAmount,
 * orderId, accountData and checksumHash carry state between these steps, so each must be set
 * before the step that reads it.
 */
package com.android.omkar.ResidentUser.BillPayment.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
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
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.access.ModuleType;
import com.android.omkar.access.PaymentGateway;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.view.PairSelectionListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.request.QueryStringBuilder;
import com.android.omkar.invoice.BreakupDialogFragment;
import com.android.omkar.invoice.PartPaymentDialog;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.Invoice.AdminInvoice;
import com.android.omkar.model.Invoice.AdminInvoiceCharge;
import com.android.omkar.model.modulepermission.LockFee;
import com.android.omkar.net.NetworkErrorHandler;
import com.omkar.android.R;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own Volley listener and error listener for the detail, checksum and
 * payment-success requests, which onResponse tells apart only by the keys in each reply. It also
 * receives the amount picked in the part payment dialog through PairSelectionListener.
 */
public class InvoiceDetailActivity extends AppCompatActivity implements View.OnClickListener, PairSelectionListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Drawn again on every payment attempt as a value from 0 to 999 and appended to the order id,
     * so retries on one invoice normally get a new order id.
     */
    private int orderSuffix = 0;
    private LinearLayout individualChargeLayout;
    private String orderId;
    private String paymentAmount;
    private String checksumUrl;
    private AccountData accountData;
    private SessionCache accountRepository;
    private TextView buildingNameText;
    private TextView buildingAddressText;
    private TextView flatNoText;
    private TextView flatNamesText;
    private TextView flatAddressText;
    private TextView paymentStatusText;
    private TextView invoiceIdText;
    private TextView dueDateText;
    private TextView totalDueText;
    private TextView totalInvoiceAmountText;
    private TextView totalAmountPaidText;
    private TextView totalAmountDueText;
    private TextView previousAmountDueText;
    private TextView previousInterestText;
    private TextView netPayableText;
    private TextView billPeriodText;
    private ViewGroup individualChargeView;
    private LinearLayout particularsContainer;
    private LinearLayout makePaymentLayout;
    private LinearLayout downloadInvoiceLayout;
    private TextView serialNoText;
    private TextView particularServiceText;
    private TextView taxableValueText;
    private TextView cgstText;
    private TextView sgstText;
    private TextView igstText;
    /**
     * Filled from the "CHECKSUMHASH" key of the checksum reply and sent unchanged in the Paytm
     * parameter map.
     */
    private String checksumHash;
    private ProgressDialog progressDialog;
    /**
     * Kept from onCreateOptionsMenu so the "message" branch of onResponse can show or hide the
     * breakup item after a payment refresh. That branch therefore needs the menu to have been
     * created.
     */
    private Menu optionsMenu;
    private String invoiceId;
    private AdminInvoice adminInvoice;
    private VolleyManager volleyManager;
    private Random random;
    private Gson jsonParser;
    private MenuItem breakupMenuItem;
    /**
     * Read from the invoice lock fee in loadPaymentFee and passed to the CCAvenue web view as
     * "sub_account_id".
     */
    private String ccaSubAccountId;
    private PermissionHelper permissionHelper;
    private PreferenceStore sessionManager;
    private PaytmPGService paytmService = null;
    /**
     * Taken from the "from" extra only when the invoice arrives parcelled; onBackPressed skips
     * reopening the society screen only when it equals "userlist".
     */
    private String sourceScreen = null;

    /**
     * Needs adminInvoice and paymentAmount to be set already, and random from initViews. The payer
     * is the first account in the session cache. Example: invoice id 42 with suffix 7 gives order
     * id "42-invoice_id-7".
     */
    private void preparePayment() {
        orderSuffix = random.nextInt(1000);
        accountData = accountRepository.getAccounts().get(0);
        orderId = adminInvoice.getId() + "-invoice_id" + "-" + orderSuffix;
        // CCAvenue pays through the web view, any other gateway through Paytm after fetching a checksum
        if (ComplexMenuManager.paymentGateway.equals(PaymentGateway.ccavenue)) {
            openCcAvenueWebView();
        } else {
            buildChecksumUrl();
        }

    }

    /**
     * Must run before any bindInvoice call, because binding writes into these views, and before
     * preparePayment, which draws from random. Only the pay and download layouts get click
     * listeners here, and both are routed to onClick.
     */
    private void initViews() {
        permissionHelper = new PermissionHelper(this);
        sessionManager = new PreferenceStore(this);
        accountRepository = SessionCache.getInstance();
        buildingNameText = (TextView) findViewById(R.id.txtBuildingName);
        buildingAddressText = (TextView) findViewById(R.id.txtBuildingAddress);
        flatNoText = (TextView) findViewById(R.id.txtFlatNo);
        flatNamesText = (TextView) findViewById(R.id.txtFlatNames);
        flatAddressText = (TextView) findViewById(R.id.txtFlatAddress);
        paymentStatusText = (TextView) findViewById(R.id.txtPaymentStatus);
        invoiceIdText = (TextView) findViewById(R.id.mtxtInvoiceId);
        dueDateText = (TextView) findViewById(R.id.mtxtDueDate);
        totalDueText = (TextView) findViewById(R.id.mtxtTotalDue);
        particularsContainer = (LinearLayout) findViewById(R.id.mParticularsContainer);
        totalAmountDueText = (TextView) findViewById(R.id.mtxtTotalAmountDue);
        totalAmountPaidText = (TextView) findViewById(R.id.mtxtTotalAmountPaid);
        totalInvoiceAmountText = (TextView) findViewById(R.id.mtxtTotalInvoiceAmt);
        previousAmountDueText = (TextView) findViewById(R.id.mtxtPreviousAmountDue);
        previousInterestText = (TextView) findViewById(R.id.mtxtInterestOnPreviousAmountDue);
        netPayableText = (TextView) findViewById(R.id.mtxtNetPayableAmountDue);
        TextView makePaymentText = (TextView) findViewById(R.id.mtxtMakePayment);
        TextView downloadReceiptText = (TextView) findViewById(R.id.mtxtDownloadReceipt);
        TextView downloadInvoiceText = (TextView) findViewById(R.id.mtxtDownloadInvoice);
        billPeriodText =  findViewById(R.id.mBillPeriod);
        makePaymentLayout = (LinearLayout) findViewById(R.id.linearMakePayment);
        downloadInvoiceLayout = (LinearLayout) findViewById(R.id.linearDownloadInvoice);
        particularsContainer = (LinearLayout) findViewById(R.id.mParticularsContainer);
        random = new Random();
        jsonParser = new Gson();
        makePaymentLayout.setOnClickListener(this);
        downloadInvoiceLayout.setOnClickListener(this);

    }

    /**
     * Each string extra goes through QueryStringBuilder.nullToEmpty, is turned into a string and
     * trimmed before it is put. Order id and amount come from preparePayment, and the three
     * callback and key addresses come from ApiUrls. Nothing comes back to this activity from the
     * web view.
     */
    private void openCcAvenueWebView() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("from", "INVOICE");
        intent.putExtra("id", adminInvoice.getId());
        intent.putExtra("access_code", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_access_code)).toString().trim());
        intent.putExtra("merchant_id", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_merchant_id)).toString().trim());
        intent.putExtra("order_id", QueryStringBuilder.nullToEmpty(orderId).toString().trim());
        intent.putExtra("currency", QueryStringBuilder.nullToEmpty(getResources().getString(R.string.ccavenue_currency)).toString().trim());
        intent.putExtra("amount", QueryStringBuilder.nullToEmpty(paymentAmount).toString().trim());
        intent.putExtra("redirect_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueCallbackUrl).toString().trim());
        intent.putExtra("cancel_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueCallbackAltUrl).toString().trim());
        intent.putExtra("rsa_key_url", QueryStringBuilder.nullToEmpty(ApiUrls.ccavenueRsaUrl).toString().trim());
        Log.e("cca_sub_account", "" + ccaSubAccountId);
        intent.putExtra("sub_account_id", QueryStringBuilder.nullToEmpty(ccaSubAccountId).toString().trim());
        startActivity(intent);
    }

    /**
     * The default title is hidden and the text goes into the custom toolbarTitleTXT view. The up
     * arrow is handled as android.R.id.home in onOptionsItemSelected, which calls onBackPressed.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView titleTxt = (TextView) findViewById(R.id.toolbarTitleTXT);
        titleTxt.setText(R.string.bill_payment);
    }

    /**
     * Inflated with attachToRoot false and then inserted at index position, so the charge rows sit
     * at the top of the container in charge order. The row fields are overwritten on each call and
     * end up pointing at the last row. Example: three charges give rows at indexes 0, 1 and 2 with
     * serial texts "1", "2" and "3".
     */
    private void addChargeRow(int position) {
        // Individual Parent
        individualChargeView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.layout_individual_service, particularsContainer, false);
        individualChargeLayout = (LinearLayout) individualChargeView.findViewById(R.id.mLinearLayoutIndividual);
        // Individual Child
        serialNoText = (TextView) individualChargeView.findViewById(R.id.mtxtSerialNo);
        particularServiceText = (TextView) individualChargeView.findViewById(R.id.mtxtParticularService);
        taxableValueText = (TextView) individualChargeView.findViewById(R.id.mtxtTaxableValue);
        cgstText = (TextView) individualChargeView.findViewById(R.id.mtxtCGST);
        sgstText = individualChargeView.findViewById(R.id.mtxtSGST);
        igstText = individualChargeView.findViewById(R.id.mtxtIGST);

        // The tag holds the zero-based charge index; the serial number shown is one higher.
        individualChargeLayout.setTag(position);
        // Binding Data
        serialNoText.setText((position + 1) + "");
        particularServiceText.setText(adminInvoice.getAdminInvoiceCharges().get(position).getName());
        taxableValueText.setText(adminInvoice.getAdminInvoiceCharges().get(position).getTax() + "");
        cgstText.setText(adminInvoice.getAdminInvoiceCharges().get(position).getCgstAmount() + "");
        sgstText.setText(adminInvoice.getAdminInvoiceCharges().get(position).getSgstAmount() + "");
        igstText.setText(adminInvoice.getAdminInvoiceCharges().get(position).getIgstAmount() + "");

        // Inserting at position rather than appending keeps the charge rows ahead of any other
        // children already in the container.
        particularsContainer.addView(individualChargeView, position);

    }


    /**
     * Called again whenever a fresh invoice arrives: after the detail fetch, each array element,
     * and the payment-success reply. Any exception stops binding where it occurs, leaving the
     * later views as they were, and is only printed.
     */
    private void bindInvoice(AdminInvoice adminInvoice) {
        try {

            // Refreshed from the bound invoice so a later detail fetch uses the id of what is on
            // screen.
            invoiceId = String.valueOf(adminInvoice.getId());
            buildingNameText.setText(adminInvoice.getAdminInvoiceAddress().getBuildingName() + "");
            buildingAddressText.setText(adminInvoice.getAdminInvoiceAddress().getAddress() + "");


            flatNoText.setText(adminInvoice.getUser_flat_number());
            flatNamesText.setText(adminInvoice.getUser_name());
            flatAddressText.setText(adminInvoice.getUser_address());
            // Status drives the pay button. "paid" always hides it. Any other status, and a null
            // status, show it only when online payment is allowed and the invoice is the latest
            // one. A null status also hides the status label.
            if (adminInvoice.getPaymentStatus() != null) {
                switch (adminInvoice.getPaymentStatus()) {
                    case "paid":
                        paymentStatusText.setBackgroundColor(getResources().getColor(R.color.submit));
                        paymentStatusText.setText("Paid");
                        makePaymentLayout.setVisibility(View.GONE);
                        break;

                    case "unpaid":
                        paymentStatusText.setBackgroundColor(getResources().getColor(R.color.pass_placeholder));
                        paymentStatusText.setText("Unpaid");
                        if (adminInvoice.isOnlinePaymentAllowed() && adminInvoice.isIs_latest()) {
                            makePaymentLayout.setVisibility(View.VISIBLE);
                        } else {
                            makePaymentLayout.setVisibility(View.GONE);
                        }
                        break;

                    // Any status other than "paid" or "unpaid" is labelled Part Payment.
                    default:
                        paymentStatusText.setBackgroundColor(getResources().getColor(R.color.edit_icon));
                        paymentStatusText.setText("Part Payment");
                        if (adminInvoice.isOnlinePaymentAllowed() && adminInvoice.isIs_latest()) {
                            makePaymentLayout.setVisibility(View.VISIBLE);
                        } else {
                            makePaymentLayout.setVisibility(View.GONE);
                        }
                        break;
                }
            } else {
                paymentStatusText.setVisibility(View.GONE);
                if (adminInvoice.isOnlinePaymentAllowed() && adminInvoice.isIs_latest()) {
                    makePaymentLayout.setVisibility(View.VISIBLE);
                } else {
                    makePaymentLayout.setVisibility(View.GONE);
                }
            }
            billPeriodText.setText(adminInvoice.getBillingPeriod());
            invoiceIdText.setText("#" + adminInvoice.getInvoiceNumber() + "");
            dueDateText.setText(adminInvoice.getDueDate());
            totalDueText.setText(adminInvoice.getAmount_due() + "");
            totalInvoiceAmountText.setText(adminInvoice.getInvoice_total() + "");
            previousAmountDueText.setText(adminInvoice.getPriviousDueAmount() + "");
            previousInterestText.setText(adminInvoice.getPriviousDueInterest() + "");
            totalAmountDueText.setText(adminInvoice.getNetInvoiceAmount() + "");
            totalAmountPaidText.setText(adminInvoice.getAmount_paid() + "");
            previousInterestText.setText(adminInvoice.getPriviousDueInterest() + "");
            netPayableText.setText(adminInvoice.getAmount_due() + "");

            // add charges;
            for (int i = particularsContainer.getChildCount() - 1; i >= 0; i--) {
                // The loop walks backwards so removeViewAt does not shift children not yet
                // visited. Only children that contain mLinearLayoutIndividual, the rows added by
                // an earlier bind, are removed, so rebinding does not duplicate charges.
                if (particularsContainer.getChildAt(i).findViewById(R.id.mLinearLayoutIndividual) != null) particularsContainer.removeViewAt(i);
            }
            // A null charge list throws here; the catch below then skips the breakup check.
            if (adminInvoice.getAdminInvoiceCharges().size() > 0) {
                for (int i = 0; i < adminInvoice.getAdminInvoiceCharges().size(); i++) {
                    addChargeRow(i);
                }
            }
            if (adminInvoice.getBreakupDocuments() != null && adminInvoice.getBreakupDocuments().size() > 0) {
                // Rebuilds the options menu so onCreateOptionsMenu can show the breakup item for
                // this invoice.
                invalidateOptionsMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void downloadPdf(int type) {
        CommonUtils.showToast(this, "Downloading File ...");
        String url = null;
        File direct = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        direct.mkdirs();
        if (type == 0) {
            url = "https://" + adminInvoice.getInvoice_pdf();
        } else {
            url = "https://" + adminInvoice.getReciept_pdf();
        }
        String filename = URLUtil.guessFileName(url, null, null);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs();
        DownloadManager mgr = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri downloadUri = Uri.parse(url);
        DownloadManager.Request request = new DownloadManager.Request(
                downloadUri);

        request.setTitle(filename)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        mgr.enqueue(request);
    }

    /**
     * Runs only with network. The GET is tagged "GET_DETAIL" and its reply reaches onResponse
     * through the "admin_invoice" branch. Without network only a toast is shown and the screen
     * stays unbound.
     */
    private void fetchInvoiceDetail() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (NetworkUtil.isNetworkAvailable(this)) {

            String url = ApiUrls.userInvoiceUrl + invoiceId + ".json?token=" + sessionManager.getToken();
            volleyManager = VolleyManager.getInstance(this);
            volleyManager.addToRequestQueue("GET_DETAIL", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * The lock fee for the INVOICE module supplies the sub-account id that openCcAvenueWebView
     * sends.
     */
    private void loadPaymentFee() {
        LockFee lockFee = ModulePermissionManager.getInstance().getLockFee(ModuleType.INVOICE);
        ccaSubAccountId = lockFee.getCcaSubAccount();
        lockFee.getFeeType();
        lockFee.getRate();
    }

    /**
     * Called by the PartPaymentDialog opened in onClick. The chosen amount replaces paymentAmount
     * before payment starts, and the mode is only logged.
     */
    @Override
    public void onPairSelected(String payment_mode, String amount) {
        Log.e("Payment Mode", "" + payment_mode);
        Log.e("Payment Amount", "" + amount);
        paymentAmount = amount;
        preparePayment();
    }

    /**
     * Handles every reply sent to this listener, checking keys in a fixed order: "admin_invoice"
     * (detail fetch), then "CHECKSUMHASH" (checksum request), then "message" (payment success),
     * then "error". A reply with both "admin_invoice" and "message" is therefore treated as a
     * detail reply.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.e("Response", "" + response);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (response.has("admin_invoice")) {

                // Each element is parsed and bound in turn, so with several invoices the last one
                // stays in adminInvoice and on screen.
                if (response.getJSONArray("admin_invoice").length() > 0) {
                    JSONArray array = response.getJSONArray("admin_invoice");
                    Gson mapper = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        adminInvoice = mapper.fromJson(array.getJSONObject(i).toString(), AdminInvoice.class);
                        bindInvoice(adminInvoice);
                    }
                }
            } else if (response.has("CHECKSUMHASH")) {
                // A checksum reply goes straight into the gateway call, which also reads orderId,
                // paymentAmount and accountData set by preparePayment.
                checksumHash = response.getString("CHECKSUMHASH");
                startPaytmPayment();
            } else if (response.has("message")) {
                // This branch expects the whole reply to be the updated invoice. It rebinds it and
                // then sets breakup item visibility directly through optionsMenu.
                CommonUtils.showToast(this, response.getString("message"));
                adminInvoice = jsonParser.fromJson(response.toString(), AdminInvoice.class);
                bindInvoice(this.adminInvoice);
                // Update the breakup view
                MenuItem item = optionsMenu.findItem(R.id.invoice_breakup);
                if (adminInvoice.getBreakupDocuments() != null && adminInvoice.getBreakupDocuments().size() > 0) {
                    item.setVisible(true);
                } else {
                    item.setVisible(false);
                }
            } else if (response.has("error")) {
                CommonUtils.showToast(this, response.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared error path for the detail, checksum, payment-success and PDF-generation requests. It
     * dismisses any progress dialog before NetworkErrorHandler shows the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VolleyError", "" + error.getMessage());
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(this, error);
    }

    /**
     * The map carries the same keys and values as the query built in buildChecksumUrl, because the
     * checksum was generated over that set. Changing a value here without changing it there makes
     * the checksum fail to match. It uses the production gateway service.
     */
    public void startPaytmPayment() {
        paytmService = PaytmPGService.getProductionService();
        Map<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("ORDER_ID", orderId + "");
        paramMap.put("MID", AppConfigValues.apiKey);
        paramMap.put("CUST_ID", accountData.getId() + "");
        paramMap.put("CHANNEL_ID", AppConfigValues.wapApn);
        paramMap.put("INDUSTRY_TYPE_ID", AppConfigValues.retailCode);
        paramMap.put("WEBSITE", AppConfigValues.websiteLabel);
        paramMap.put("TXN_AMOUNT", paymentAmount + "");
        paramMap.put("REQUEST_TYPE", AppConfigValues.defaultApn);
        paramMap.put("THEME", AppConfigValues.merchantType);
        paramMap.put("MOBILE_NO", accountData.getMobile());
        paramMap.put("EMAIL", accountData.getEmail());
        paramMap.put("CHECKSUMHASH", checksumHash);
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId);

        Log.e("paramMap", "" + paramMap);
        PaytmOrder Order = new PaytmOrder(paramMap);

        paytmService.initialize(Order, null);
        paytmService.startPaymentTransaction(this,true,true, new PaytmPaymentTransactionCallback() {


            // Backing out of the gateway screen is ignored: no toast and no server call.
            @Override
            public void onBackPressedCancelTransaction() {

            }

            @Override
            public void networkNotAvailable() {
                // If network is not available, then this method gets called.
                Log.e("networkNotAvailable", "called");
                CommonUtils.showToast(InvoiceDetailActivity.this, getResources().getString(R.string.connection_error));
            }

            @Override
            public void onErrorLoadingWebPage(int i, String string, String string1) {
                Log.e("onErrorLoadingWebPage", "called " + string);
                CommonUtils.showToast(InvoiceDetailActivity.this, string);
            }

            @SuppressLint("LongLogTag")
            @Override
            public void clientAuthenticationFailed(String inResponse) {
                Log.e("clientAuthenticationFailed", "called " + inResponse);
                CommonUtils.showToast(InvoiceDetailActivity.this, inResponse);
            }

            // Only STATUS "TXN_SUCCESS" continues. Gateway fields are copied into lowercase keys,
            // TXNAMOUNT and TXNID are also sent as "amount" and "transaction_number", and "mode"
            // is set to "paytm". If a put throws, the object built so far is still sent.
            @Override
            public void onTransactionResponse(Bundle inResponse) {
                if (inResponse.getString("STATUS").equals("TXN_SUCCESS")) {
                    Log.e("bundle", "" + inResponse);
                    JSONObject jsonObject = new JSONObject();

                    try {
                        jsonObject.put("status", inResponse.getString("STATUS"));
                        jsonObject.put("bankname", inResponse.getString("BANKNAME"));
                        jsonObject.put("orderid", inResponse.getString("ORDERID"));
                        jsonObject.put("txnamount", inResponse.getString("TXNAMOUNT"));
                        jsonObject.put("txndate", inResponse.getString("TXNDATE"));
                        jsonObject.put("mid", inResponse.getString("MID"));
                        jsonObject.put("txnid", inResponse.getString("TXNID"));
                        jsonObject.put("respcode", inResponse.getString("RESPCODE"));
                        jsonObject.put("paymentmode", inResponse.getString("PAYMENTMODE"));
                        jsonObject.put("banktxnid", inResponse.getString("BANKTXNID"));
                        jsonObject.put("currency", inResponse.getString("CURRENCY"));
                        jsonObject.put("gatewayname", inResponse.getString("GATEWAYNAME"));
                        jsonObject.put("is_checksum_valid", inResponse.getString("IS_CHECKSUM_VALID"));
                        jsonObject.put("respmsg", inResponse.getString("RESPMSG"));
                        jsonObject.put("amount", inResponse.getString("TXNAMOUNT"));
                        jsonObject.put("transaction_number", inResponse.getString("TXNID"));
                        jsonObject.put("mode", "paytm");

                        Log.e("jsonObjectTxnSuccessful", "" + jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Log.e("JSONException", "" + e.getMessage());
                    }

                    sendPaymentSuccess(jsonObject);
                } else {
                    // A failed transaction only shows a toast with its RESPCODE; the invoice is
                    // not reloaded.
                    CommonUtils.showToast(InvoiceDetailActivity.this, inResponse.getString("RESPCODE") + ", Transaction Failed");
                }
            }

            @Override
            public void someUIErrorOccurred(String inErrorMessage) {
                // Some UI Error Occurred in Payment Gateway Activity.
                Log.e("someUIErrorOccurred", "called " + inErrorMessage);
                CommonUtils.showToast(InvoiceDetailActivity.this, inErrorMessage);
            }
        });
    }

    /**
     * The dialog shown here is dismissed in onResponse or onErrorResponse. The POST is tagged
     * "PAYMENT_SUCCESS", and its "message" reply rebinds the invoice with its new status.
     */
    public void sendPaymentSuccess(JSONObject jsonObject) {
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        String paytmSuccessUrl = "https://portal.example/api/admin_invoices/"+adminInvoice.getId()+"/recieve_payment?token=" + sessionManager.getToken();
        Log.e("jsonObjectTxnSuccessful", "" + jsonObject);
        VolleyManager.getInstance(this).addToRequestQueue("PAYMENT_SUCCESS", Request.Method.POST, paytmSuccessUrl, jsonObject, this, this);
    }


    /**
     * super finishes this screen. Unless it was opened from "userlist", MySocietyActivity is
     * started with CLEAR_TOP, item position 0 and the "Bills & Payment" module. sourceScreen stays
     * null on the invoice_id path, so that path always goes there.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(sourceScreen==null || !sourceScreen.equals("userlist")) {
            Intent intent = new Intent(this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("moduleName", "Bills & Payment");
            startActivity(intent);
        }
    }

    /**
     * Pay: an invoice allowing part payment opens PartPaymentDialog, and the amount comes back
     * through onPairSelected; otherwise the full amount_due is paid. Download: without permission
     * the tap only requests it, so the user must tap again. A null invoice_pdf makes the server
     * generate the PDF first.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linearMakePayment:
                if (adminInvoice.isPartPayment()) {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("data", adminInvoice);
                    PartPaymentDialog dialog = new PartPaymentDialog();
                    dialog.setArguments(bundle);
                    dialog.setPaymentListener(this);
                    dialog.show(getSupportFragmentManager(), "Show");
                } else {
                    paymentAmount = adminInvoice.getAmount_due() + "";
                    preparePayment();
                }


                break;


            case R.id.linearDownloadInvoice:
                if (!permissionHelper.hasPermission()) {
                    permissionHelper.requestPermission();
                } else {
                    if (adminInvoice.getInvoice_pdf() != null) {
                        Log.e("adminInvoice.getInvoice_pdf()", "" + adminInvoice.getInvoice_pdf() + "");
                        downloadPdf(0);
                    } else {
                        downloadInvoicePdf();
                    }
                }
                break;
        }
    }


    /**
     * Toolbar, views and fee setup come first because the data paths below use them. An
     * "invoice_id" extra triggers a fetch; otherwise the parcelled "data" invoice is bound at
     * once. With no extras nothing is bound and adminInvoice stays null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_detail);
        setupToolbar();
        initViews();
        loadPaymentFee();
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("invoice_id")) {
                invoiceId = getIntent().getExtras().getString("invoice_id");
                getIntent().getExtras().getString("notification");
                fetchInvoiceDetail();
            } else {
                sourceScreen = getIntent().getExtras().getString("from");

                adminInvoice = (AdminInvoice) getIntent().getExtras().getParcelable("data");
                bindInvoice(adminInvoice);
            }
        }
        // Asks for a menu rebuild after loading so the breakup item reflects the invoice when one
        // is already bound.
        invalidateOptionsMenu();
    }

    /**
     * The breakup item is hidden by default and shown only when the invoice has breakup documents.
     * If adminInvoice is still null, because a fetch is pending or no extras were given, the
     * exception is caught and the item stays hidden until a later rebuild.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        MenuInflater mInflater = getMenuInflater();
        mInflater.inflate(R.menu.invoice_menu, menu);
        final MenuItem item = menu.findItem(R.id.invoice_breakup);
        item.setVisible(false);
        breakupMenuItem = this.optionsMenu.findItem(R.id.invoice_breakup);
        try {
            if (adminInvoice.getBreakupDocuments() != null && adminInvoice.getBreakupDocuments().size() > 0) {
                breakupMenuItem.setVisible(true);
            } else {
                breakupMenuItem.setVisible(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * The invoice_detail item repeats the download logic of the download layout in onClick,
     * including the permission check and server-side PDF generation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            case R.id.invoice_detail:
                if (!permissionHelper.hasPermission()) {
                    permissionHelper.requestPermission();
                } else {
                    if (adminInvoice.getInvoice_pdf() != null) {

                        downloadPdf(0);
                    } else {
                        downloadInvoicePdf();
                    }
                }
                return true;

            case R.id.invoice_breakup:
                if (adminInvoice.getBreakupDocuments() == null || adminInvoice.getBreakupDocuments().size() < 0) {
                    return true;
                }
                // The breakup documents go to BreakupDialogFragment as a parcelable list under
                // "data".
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("data", adminInvoice.getBreakupDocuments());
                BreakupDialogFragment dialog = new BreakupDialogFragment();
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "Show");
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Logs the invoice-details screen event every time the screen resumes, not only on first
     * creation.
     */
    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(this, getString(R.string.invoice_details));
    }



    /**
     * Only the mobile number, email and callback URL are URI-encoded; the other values are
     * inserted as they are. Example: order id "42-invoice_id-7" appears both as ORDER_ID and
     * inside the encoded callback URL. The session token is appended last, then the request is
     * sent at once.
     */
    public void buildChecksumUrl() {
        checksumUrl = "https://portal.example/api/admin_invoices/" + adminInvoice.getId() + "/generate_checksum?" + "ORDER_ID=" + orderId +
                "&MID=" + AppConfigValues.apiKey + "&CUST_ID=" + accountData.getId() + "&CHANNEL_ID=" + AppConfigValues.wapApn +
                "&INDUSTRY_TYPE_ID=" + AppConfigValues.retailCode + "&WEBSITE=" + AppConfigValues.websiteLabel +
                "&TXN_AMOUNT=" + paymentAmount + "&REQUEST_TYPE=" + AppConfigValues.defaultApn + "&THEME=" + AppConfigValues.merchantType +
                "&MOBILE_NO=" + Uri.encode(accountData.getMobile()) + "&EMAIL=" + Uri.encode(accountData.getEmail()) + "&CALLBACK_URL=" +
                Uri.encode("https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + orderId) + "&token=" + sessionManager.getToken();
        requestChecksum();
    }

    /**
     * The GET asks the server to generate the PDF. A reply with "invoice_number" replaces
     * adminInvoice with the parsed reply and downloads its invoice_pdf. Any other reply just
     * closes the dialog. Errors go to this activity's onErrorResponse, which also closes the
     * dialog.
     */
    public void downloadInvoicePdf() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            String url = "https://portal.example/api/admin_invoices/" + adminInvoice.getId() + "/generate_invoice_pdf?token=" + sessionManager.getToken();
            volleyManager = VolleyManager.getInstance(this);
            volleyManager.addToRequestQueue("POST_TAG", Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    progressDialog.dismiss();
                    Log.e("Response", "" + response);
                    if (response.has("invoice_number")) {
                        adminInvoice = jsonParser.fromJson(response.toString(), AdminInvoice.class);
                        downloadPdf(0);
                    }
                }
            }, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * The POST carries no body, since every parameter is already in checksumUrl. Its
     * "CHECKSUMHASH" reply is picked up by onResponse, which starts the gateway transaction.
     */
    public void requestChecksum() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
            String getCheckSumHash = checksumUrl;
            volleyManager = VolleyManager.getInstance(this);
            volleyManager.addToRequestQueue("POST_TAG", Request.Method.POST, getCheckSumHash, null, this, InvoiceDetailActivity.this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }
}
