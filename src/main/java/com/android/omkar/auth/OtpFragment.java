/*
 * Verifies a phone number with a one-time code. It asks the server to send a code to the entered
 * number, checks the five typed digits with the server, then loads the account and opens the next
 * screen. Three requests go through one shared Volley client, each with its own tag, and every
 * reply arrives in onResponse, which routes on the tag of the client's last request. The flow is
 * requestOtp, then verifyOtp from the submit button, then fetchAccountDetail once the server
 * reports the code verified, then redirectToScreen. userPrefs keeps the contact number and country
 * codes between steps, and loginPrefs records that a code was already sent so reopening the screen
 * does not send another automatically.
 */
package com.android.omkar.auth;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.BottomTab.Account.activity.OnBoardActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.Home.activity.IndexActivity;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.lorvarel.countrycodepicker.CountryCodePicker;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, response and error listener, so one instance handles both buttons and
 * every network reply. Only one progressDialog field exists, so each new request replaces the
 * reference that the next reply dismisses.
 */
public class OtpFragment extends Fragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    private View rootView;
    private TextView submitOtpButton, toolbarTitle, resendOtpView, contactMessageView;
    private EditText contactNumberEdit;
    private CountryCodePicker countryCodePicker;
    /**
     * The boxes hold the code's digits in order, and verifyOtp joins them left to right.
     */
    EditText otpDigitOne, otpDigitTwo, otpDigitThree, otpDigitFour, otpDigitFive;
    private String mobileNumber;
    private VolleyManager apiClient;
    private SessionCache accountStore;
    private ProgressDialog progressDialog;
    /**
     * Set only while handling the account reply, and read by redirectToScreen to choose between
     * the CRM screen and onboarding.
     */
    private boolean hasSociety;
    /**
     * Built the same way as userPrefs, but here it only stores and reads the flag that a code has
     * already been sent.
     */
    private PreferenceStore loginPrefs;
    private PreferenceStore userPrefs;
    /**
     * Names the screen to go to after verification. Whenever arguments are passed, it is replaced
     * by the EditPersonalInformationFragment argument. Only the exact value
     * EditPersonalInformationFragment forces the CRM screen regardless of hasSociety.
     */
    private String mRedirectToScreenOTP = "OTPGeneratorFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // loginPrefs must exist before the check below. setupViews must run before requestOtp
        // because requestOtp reads contactNumberEdit, countryCodePicker and userPrefs, which
        // setupViews creates.
        rootView = inflater.inflate(R.layout.fragment_otp_generate, container, false);
        loginPrefs = new PreferenceStore(getActivity());
        setupViews();
        // Sends a code automatically only when none was sent before. After a successful send the
        // flag stays true, and the user must press resend to get another.
        if (!loginPrefs.isOtpGenerated()) {
            requestOtp();
        }
        return rootView;
    }


    /**
     * Sends the generate-code request for the number in the field. The number is stored first so
     * that the request body and later steps read the same value. The body also carries the stored
     * token and the country code and name code saved in userPrefs.
     */
    private void requestOtp() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            mobileNumber = contactNumberEdit.getText().toString();
            // The typed number must be exactly as long as the picker's hint. With a ten-character
            // hint, nine or eleven characters show the mobile number error and send nothing.
            if (mobileNumber.length() == countryCodePicker.getHint().length()) {
                userPrefs.setContactNumber(contactNumberEdit.getText().toString());
                // The cursor is hidden while the request runs and shown again when the generate
                // reply is handled.
                contactNumberEdit.setCursorVisible(false);
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                progressDialog.show();
                JSONObject params = new JSONObject();
                // A JSONException is only printed, and the request is still sent with whatever
                // fields were added before it.
                try {

                    params.put("token", userPrefs.getToken());
                    params.put("mobile", userPrefs.getContactNumber());
                    params.put("change_number", "true");
                    params.put("country_code", userPrefs.getCountryCode());
                    params.put("country_code_name", userPrefs.getCountryNameCode());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = ApiUrls.generateCodeUrl;
                apiClient = VolleyManager.getInstance(getActivity());
                // The tag OTPGeneratorFragment routes the reply to the first branch of onResponse.
                apiClient.addToRequestQueue("OTPGeneratorFragment", Request.Method.POST, url, params, this, this);

            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.mobile_number_error));

            }
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }

    }

    /**
     * Loads the account for the stored token with a GET, passing the token in the query string and
     * sending no body. It is called only from onResponse after a verified reply, and the tag
     * AccountDetail routes its reply to the last branch there.
     */
    private void fetchAccountDetail() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            progressDialog.show();

            String url = ApiUrls.accountUrl + "?token=" + userPrefs.getToken();
            apiClient = VolleyManager.getInstance(getActivity());
            apiClient.addToRequestQueue("AccountDetail", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = (Activity) context;
    }

    private void setupViews() {
        IndexActivity.setIndexLayoutVisible(false);
        // The shared session cache that the account reply clears and refills.
        accountStore = com.android.omkar.cache.SessionCache.getInstance();
        userPrefs = new PreferenceStore(getActivity());
        submitOtpButton = (TextView) rootView.findViewById(R.id.mTextViewSubmitOTP);
        toolbarTitle = (TextView) rootView.findViewById(R.id.toolbarTitleTXT);
        resendOtpView = (TextView) rootView.findViewById(R.id.mTextViewResendOTP);
        contactMessageView = (TextView) rootView.findViewById(R.id.mTextViewContactMessage);
        contactNumberEdit = (EditText) rootView.findViewById(R.id.mEditTextContactNumber);
        otpDigitOne = (EditText) rootView.findViewById(R.id.mEditOTPOne);
        otpDigitTwo = (EditText) rootView.findViewById(R.id.mEditOTPTwo);
        otpDigitThree = (EditText) rootView.findViewById(R.id.mEditOTPThree);
        otpDigitFour = (EditText) rootView.findViewById(R.id.mEditOTPFOUR);
        otpDigitFive = (EditText) rootView.findViewById(R.id.mEditOTPFive);
        toolbarTitle.setText("VERIFY OTP");
        submitOtpButton.setEnabled(true);
        submitOtpButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        submitOtpButton.setOnClickListener(this);
        resendOtpView.setOnClickListener(this);

        // Arguments override the shown number and the redirect target. With no arguments the last
        // saved number is shown and the redirect keeps its default.
        if (getArguments() != null) {
            String phoneNumber = getArguments().getString("mobileNumber");
            mRedirectToScreenOTP = getArguments().getString("EditPersonalInformationFragment");
            Log.e("argument", "" + mRedirectToScreenOTP);
            contactNumberEdit.setText(phoneNumber);
        } else
            contactNumberEdit.setText(userPrefs.getContactNumber());
        countryCodePicker = (CountryCodePicker) rootView.findViewById(R.id.ccp);
        // Binds the number field to the picker. It is bound again after each country change below.
        countryCodePicker.registerCarrierNumberEditText(contactNumberEdit);
        try {
            // A saved code is ignored when it is null, empty or the literal CountryCode.
            // Integer.parseInt throws on non-numeric text, and the catch below then skips the
            // name-code step as well.
            if (userPrefs.getCountryCode() != null && !userPrefs.getCountryCode().equals("") && !userPrefs.getCountryCode().equalsIgnoreCase("CountryCode"))
                countryCodePicker.setCountryForPhoneCode(Integer.parseInt(userPrefs.getCountryCode()));
            // Applied after the phone code, so when both are stored the name code is the last to
            // set the picker.
            if (userPrefs.getCountryNameCode() != null && !userPrefs.getCountryNameCode().equals(""))

                countryCodePicker.setCountryForNameCode(userPrefs.getCountryNameCode());

            Log.e("Code", "" + userPrefs.getCountryCode());
            Log.e("CountryCodeName", "" + userPrefs.getCountryNameCode());

        } catch (Exception e) {
            e.printStackTrace();
        }
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                // Clears the number, since its length was checked against the old country's hint.
                // The new codes are then saved so later requests send them.
                contactNumberEdit.getText().clear();
                countryCodePicker.registerCarrierNumberEditText(contactNumberEdit);
                userPrefs.setCountryCode(countryCodePicker.getSelectedCountryCode());
                userPrefs.setCountryNameCode(countryCodePicker.getSelectedCountryNameCode());

                Log.e("Code", "" + userPrefs.getCountryCode());
                Log.e("CountryCodeName", "" + userPrefs.getCountryNameCode());
            }
        });

        setupOtpInputs();

    }

    /**
     * Validates the five digit boxes and the number, then posts the joined code. For example,
     * boxes holding 1, 2, 3, 4 and 5 give 12345.
     */
    private void verifyOtp() {

        View foucusView = null;
        String message = "";
        String otpOne = otpDigitOne.getText().toString();
        String otpTwo = otpDigitTwo.getText().toString();
        String otpThree = otpDigitThree.getText().toString();
        String otpFour = otpDigitFour.getText().toString();
        String otpFive = otpDigitFive.getText().toString();
        String otp = otpOne + otpTwo + otpThree + otpFour + otpFive;
        mobileNumber = contactNumberEdit.getText().toString();
        boolean cancel = false;
        // Checked from the last digit back, so focus and message end on the first problem
        if (TextUtils.isEmpty(otpFive)) {
            foucusView = otpDigitFive;
            cancel = true;
            message = getActivity().getResources().getString(R.string.otp_verify_error);
        }
        if (TextUtils.isEmpty(otpFour)) {
            foucusView = otpDigitFour;
            cancel = true;
            message = getActivity().getResources().getString(R.string.otp_verify_error);

        }
        if (TextUtils.isEmpty(otpThree)) {
            foucusView = otpDigitThree;
            cancel = true;
            message = getActivity().getResources().getString(R.string.otp_verify_error);

        }

        if (TextUtils.isEmpty(otpTwo)) {
            foucusView = otpDigitTwo;
            cancel = true;
            message = getActivity().getResources().getString(R.string.otp_verify_error);
        }

        if (TextUtils.isEmpty(otpOne)) {
            foucusView = otpDigitOne;
            cancel = true;
            message = getActivity().getResources().getString(R.string.otp_verify_error);
        }
        // Checked last, so a wrong-length number overrides any empty-box result for both focus and
        // message. For a ten-character hint the toast reads Please Enter 10Digit valid Mobile
        // Number.
        if (mobileNumber.length() != countryCodePicker.getHint().length()) {
            foucusView = contactNumberEdit;
            cancel = true;
            Log.e("Length", "" + mobileNumber.length());
            message = "Please Enter " + countryCodePicker.getHint().length() + "Digit valid Mobile Number";
        }

        // foucusView is non-null whenever cancel is true, because every branch that sets cancel
        // also sets it.
        if (cancel) {
            foucusView.requestFocus();
            CommonUtils.showToast(getActivity(), message);
        } else {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                progressDialog.show();
                JSONObject params = new JSONObject();
                try {
                    params.put("token", userPrefs.getToken());
                    // The mobile sent is the number stored in userPrefs, not the field text read
                    // above.
                    params.put("mobile", userPrefs.getContactNumber());
                    params.put("otp", otp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = ApiUrls.verifyCodeUrl;
                apiClient = VolleyManager.getInstance(getActivity());
                // The tag OTPVerifyFragment routes the reply to the middle branch of onResponse.
                apiClient.addToRequestQueue("OTPVerifyFragment", Request.Method.POST, url, params, this, this);

            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }


        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed before the activity check so it closes even after the fragment
        // is detached. The error itself is shown only while the fragment is attached.
        progressDialog.dismiss();
        if (getActivity() != null)
            NetworkErrorHandler.showError(getActivity(), error);
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        // Replies that arrive after detaching only close the dialog.
        if (getActivity() != null) {
            try {
                Gson mapper = new Gson();
                // Responses are routed by the tag of the request the shared client reports as
                // current, so each tag here must match, character for character, the tag passed to
                // addToRequestQueue in requestOtp, verifyOtp or fetchAccountDetail.
                if (apiClient.getLastRequest().getTag().toString().equals("OTPGeneratorFragment")) {
                    contactMessageView.setText(getResources().getString(R.string.otp_message));
                    // Refills the field with the stored number and puts the cursor at its end, so
                    // the field is editable again.
                    contactNumberEdit.setText(userPrefs.getContactNumber());
                    int position = contactNumberEdit.getText().toString().length();
                    contactNumberEdit.setSelection(position);
                    contactNumberEdit.setCursorVisible(true);
                    if (response.has("message")) {
                        String message = response.getString("message");

                        CommonUtils.showToast(getActivity(), message);

                        // The flag is set only when the reply carries message. A reply with error
                        // leaves it unset, so the next visit sends a code automatically again.
                        loginPrefs.setOtpGenerated(true);
                    } else if (response.has("error")) {
                        String message = response.getString("error");

                        CommonUtils.showToast(getActivity(), message);

                    }

                } else if (apiClient.getLastRequest().getTag().toString().equals("OTPVerifyFragment")) {
                    // getBoolean throws if verified is missing or not a boolean. The catch below
                    // then only prints the exception, and no further step runs.
                    boolean verified = response.getBoolean("verified");
                    if (verified) {
                        fetchAccountDetail();
                    } else {
                        CommonUtils.showToast(getActivity(), getResources().getString(R.string.otp_verify_error));
                    }

                } else if (apiClient.getLastRequest().getTag().toString().equals("AccountDetail")) {

                    // The cache is cleared first so that it holds only this one account after the
                    // add.
                    accountStore.clear();
                    AccountData accountDetails = mapper.fromJson(response.toString(), AccountData.class);
                    accountStore.accounts.add(accountDetails);
                    userPrefs.setSelectedUserSociety(accountDetails.getSelectedUserSociety());
                    userPrefs.setClubMembership(accountDetails.isClubMembership());
                    // hasSociety becomes true when the reply has a society key, or when the first
                    // residence has society_id. An empty residences array sets it false, while a
                    // first residence without society_id leaves its prior value. A missing
                    // residences key throws, and the catch then skips redirectToScreen.
                    if (response.has("society")) {
                        hasSociety = true;
                    } else if (response.getJSONArray("residences").length() > 0) {
                        if (response.getJSONArray("residences").getJSONObject(0).has("society_id"))
                            hasSociety = true;
                    } else {
                        hasSociety = false;
                    }
                    redirectToScreen();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the next screen: the CRM screen when the redirect target is
     * EditPersonalInformationFragment or the account has a society, and onboarding otherwise. Each
     * path finishes the host activity.
     */
    private void redirectToScreen() {
        Log.e("mRedirectToScreenOTP", ":-" + mRedirectToScreenOTP);
        if (getActivity() != null) {
            if (mRedirectToScreenOTP.equals("EditPersonalInformationFragment"))
                openCrmActivity();
            else if (hasSociety)
                openCrmActivity();
            else {
                startActivity(new Intent(getActivity(), OnBoardActivity.class));
                getActivity().finish();
            }
        }

    }


    /**
     * Always passes the EditPersonalInformationFragment extra, whichever condition led here.
     * Finishing the host keeps back navigation from returning to this screen.
     */
    public void openCrmActivity() {

        Intent intent = new Intent(getActivity(), CRMActivity.class);
        intent.putExtra("EditPersonalInformationFragment", "EditPersonalInformationFragment");
        startActivity(intent);
        getActivity().finish();

    }


    @Override
    public void onClick(View v) {
        // Submit validates and sends before its alert is shown, while resend shows its alert
        // first. requestOtp re-checks the network and the number length, so a resend can end
        // without any request.
        switch (v.getId()) {
            case R.id.mTextViewSubmitOTP:
                verifyOtp();
                CommonUtils.showAlert(getString(R.string.submit_otp), getString(R.string.submit_otp), getString(R.string.submit_otp));
                break;
            case R.id.mTextViewResendOTP:
                CommonUtils.showAlert(getString(R.string.resend_otp), getString(R.string.resend_otp), getString(R.string.resend_otp));
                requestOtp();
                break;
        }
    }

    /**
     * Wires the five boxes so that typing moves focus forward and deleting steps back, letting the
     * code be entered one box at a time.
     */
    private void setupOtpInputs() {
        // Delete clears the box it is pressed in, and boxes two to five also move focus one box
        // left. Returning false lets the key event continue to the field's default handling.
        otpDigitOne.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of a delete press acts, so one press clears once rather
                // than on both down and up.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    otpDigitOne.getText().clear();

                }
                return false;
            }
        });

        otpDigitTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    otpDigitTwo.getText().clear();
                    otpDigitTwo.focusSearch(View.FOCUS_LEFT).requestFocus();

                }
                return false;
            }
        });

        otpDigitThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    otpDigitThree.getText().clear();
                    otpDigitThree.focusSearch(View.FOCUS_LEFT).requestFocus();

                }
                return false;
            }
        });

        otpDigitFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    otpDigitFour.getText().clear();
                    otpDigitFour.focusSearch(View.FOCUS_LEFT).requestFocus();

                }
                return false;
            }
        });

        otpDigitFive.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    otpDigitFive.getText().clear();
                    otpDigitFive.focusSearch(View.FOCUS_LEFT).requestFocus();

                }
                return false;
            }
        });

        //Text Watchers shifting Eidt text focus
        otpDigitOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whenever the box holds text after a change, focus moves to the next view on the
                // right if one is found. Clearing a box leaves its length at zero, so deleting
                // never pushes focus forward.
                if (otpDigitOne != null && otpDigitOne.length() > 0) {
                    View nextEdt = otpDigitOne.focusSearch(View.FOCUS_RIGHT);
                    if (nextEdt != null)
                        nextEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        otpDigitTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpDigitTwo != null && otpDigitTwo.length() > 0) {
                    View nextEdt = otpDigitTwo.focusSearch(View.FOCUS_RIGHT);
                    if (nextEdt != null)
                        nextEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        otpDigitThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpDigitThree != null && otpDigitThree.length() > 0) {
                    View nextEdt = otpDigitThree.focusSearch(View.FOCUS_RIGHT);
                    if (nextEdt != null)
                        nextEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        otpDigitFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpDigitFour != null && otpDigitFour.length() > 0) {
                    View nextEdt = otpDigitFour.focusSearch(View.FOCUS_RIGHT);
                    if (nextEdt != null)
                        nextEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        otpDigitFive.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (otpDigitFive != null && otpDigitFive.length() > 0) {
                    View nextEdt = otpDigitFive.focusSearch(View.FOCUS_RIGHT);
                    if (nextEdt != null)
                        nextEdt.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view every time the fragment resumes, including returns from other
        // screens.
        LorvarelApplication.getInstance().trackScreenView(getActivity().getString(R.string.otp_screen));
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity();
    }
}
