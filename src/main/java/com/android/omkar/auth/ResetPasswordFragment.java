/*
 * Runs a two-step password reset by mobile number. The first step posts a request_otp body to the
 * forgot-password endpoint; on success it hides the send/resend layout and shows the new-password
 * layout. The second step posts the phone, OTP and both passwords to the same endpoint. Both
 * requests use this fragment as success and error listener, so onResponse tells the replies apart
 * by the tag of the client's last request. After a reset reply, the caller string passed to
 * setCaller decides whether the host activity finishes or the login fragment replaces this one.
 */
package com.android.omkar.auth;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.login.LoginFragment;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, success and error listener, so every button tap and both network replies
 * arrive in this one object.
 */
public class ResetPasswordFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    private LinearLayout sendResendOtpLayout;
    private LinearLayout setPasswordLayout;
    private ImageView newPasswordToggle, confirmPasswordToggle;
    private EditText phoneEdit, otpEdit, newPasswordEdit, confirmPasswordEdit;
    /**
     * True while the new-password field shows plain text; starts false and is changed only by
     * toggleNewPasswordVisibility.
     */
    private boolean passwordVisible;
    private boolean confirmPasswordVisible;
    private TextView sendOtpButton, resendOtpButton, submitButton;
    TextView typeText;

    /**
     * Read by onResponse after a reset reply and compared with "ChangePasswordActivity" and
     * "LoginFragment", so setCaller has to run before that reply arrives; any other value leaves
     * the screen as it is.
     */
    String caller;

    /**
     * Replaced by each send or reset call and dismissed by whichever callback fires for it.
     */
    private ProgressDialog progressDialog;
    /**
     * Assigned only when a request is sent; onResponse uses it to ask which request was last.
     */
    private VolleyManager apiClient;

    /**
     * Clears the session cache, wires every button and toggle to onClick, and prefills the phone
     * and type fields from the arguments, which must be present with "mobileNumber" and "type"
     * since getArguments() is used without a null check.
     */
    private void initViews(View baseView) {
        //Clear session cache before initializing layout..
        SessionCache.getInstance().clear();
        // The PreferenceStore instance is not kept in a field.
        new PreferenceStore(getActivity());
        sendOtpButton = (TextView) baseView.findViewById(R.id.mButtonSendOtp);
        resendOtpButton = (TextView) baseView.findViewById(R.id.mButtonResendOtp);
        submitButton = (TextView) baseView.findViewById(R.id.mButtonSubmit);
        newPasswordToggle = (ImageView) baseView.findViewById(R.id.mImageViewShowNewPassword);
        confirmPasswordToggle = (ImageView) baseView.findViewById(R.id.mImageViewShowConfirmPassword);
        phoneEdit = (EditText) baseView.findViewById(R.id.mEditTextPhone);
        otpEdit = (EditText) baseView.findViewById(R.id.mEditTextOTP);
        newPasswordEdit = (EditText) baseView.findViewById(R.id.mEditTextNewPassword);
        confirmPasswordEdit = (EditText) baseView.findViewById(R.id.mEditTextConfirmPassword);
        typeText = (TextView) baseView.findViewById(R.id.typeTXT);

        sendResendOtpLayout = (LinearLayout) baseView.findViewById(R.id.sendResendOtp);
        setPasswordLayout = (LinearLayout) baseView.findViewById(R.id.setPassword);

        sendOtpButton.setOnClickListener(this);
        resendOtpButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        newPasswordToggle.setOnClickListener(this);
        confirmPasswordToggle.setOnClickListener(this);

        Bundle bundle = getArguments();
        String phone = bundle.getString("mobileNumber");
        String type = bundle.getString("type");
        typeText.setText(type);
        phoneEdit.setText(phone);
    }

    /**
     * Shared by the Send and Resend buttons. Only the phone field is checked for blank; then
     * {"request_otp":"1","mobile":...} is posted with the tag "ResetPasswordFragment", which is
     * what makes onResponse switch to the password layout.
     */
    private void sendOtp() {
        String mobileNumber = phoneEdit.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(mobileNumber)) {
            focusView = phoneEdit;
            cancel = true;
        }

        // focusView is set together with cancel, so it is non-null here.
        if (cancel) {
            focusView.requestFocus();
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.login_blank_field_error));
        } else {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                // A JSONException is only printed, so the request is still queued with whatever
                // keys were added before it.
                try {
                    jsonObject.put("request_otp", "1");
                    jsonObject.put("mobile", mobileNumber);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = ApiUrls.forgotPasswordOtpUrl;
                apiClient = VolleyManager.getInstance(getActivity());
                apiClient.addToRequestQueue("ResetPasswordFragment", Request.Method.POST, url, jsonObject, this, this);
                CommonUtils.showAlert(getString(R.string.login), getString(R.string.login), getString(R.string.login));
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }

    }

    //Function to toggle password..
    private void toggleConfirmPasswordVisibility() {
        if (confirmPasswordVisible) {
            confirmPasswordVisible = false;
            confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
        } else {
            confirmPasswordVisible = true;
            confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            confirmPasswordEdit.setSelection(confirmPasswordEdit.getText().length());
        }
    }

    //Function to toggle password..
    private void toggleNewPasswordVisibility() {
        // Same pattern as the confirm toggle, applied to the new-password field and its own flag.
        if (passwordVisible) {
            passwordVisible = false;
            newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            newPasswordEdit.setSelection(newPasswordEdit.getText().length());
        } else {
            passwordVisible = true;
            newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            newPasswordEdit.setSelection(newPasswordEdit.getText().length());
        }
    }

    /**
     * Each blank check overwrites focusView, so with several blank fields the last one in order
     * gets focus; e.g. blank OTP and blank confirm password focuses the confirm field. Both
     * passwords are sent as typed under newpassword and newpassword_confirm, with no local
     * comparison.
     */
    private void resetPassword() {
        String phone = phoneEdit.getText().toString();
        String otp = otpEdit.getText().toString();
        String newPassword = newPasswordEdit.getText().toString();
        String confirmPassword = confirmPasswordEdit.getText().toString();
        boolean cancel = false;
        View focusView = null;

        if (TextUtils.isEmpty(phone)) {
            focusView = phoneEdit;
            cancel = true;
        }

        if (TextUtils.isEmpty(otp)) {
            focusView = otpEdit;
            cancel = true;
        }

        if (TextUtils.isEmpty(newPassword)) {
            focusView = newPasswordEdit;
            cancel = true;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            focusView = confirmPasswordEdit;
            cancel = true;
        }

        if (cancel) {
            focusView.requestFocus();
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.login_blank_field_error));
        } else {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("verify_otp", "1");
                    jsonObject.put("mobile", phone);
                    jsonObject.put("otp", otp);
                    jsonObject.put("newpassword", newPassword);
                    jsonObject.put("newpassword_confirm", confirmPassword);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = ApiUrls.forgotPasswordOtpUrl;
                apiClient = VolleyManager.getInstance(getActivity());
                // The tag "ResetPassword" is what routes the reply to the finish-or-login branch
                // in onResponse.
                apiClient.addToRequestQueue("ResetPassword",
                        Request.Method.POST, url, jsonObject,
                        this, this);

                CommonUtils.showAlert(getString(R.string.login), getString(R.string.login), getString(R.string.login));
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }

    }

    //Function to open login fragment..
    private void openLoginFragment() {
        // The isFinishing check skips the swap while the activity closes; commitAllowingStateLoss
        // lets the replace run even after the activity has saved its state, where commit() would
        // throw.
        if (!getActivity().isFinishing()) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = new LoginFragment();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reset_password, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed first; the error is shown only while the fragment is attached,
        // since getActivity() is null after detach.
        progressDialog.dismiss();
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity();
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        if (getActivity() != null) {
            try {
                // The reply is routed by comparing the tag of apiClient.getLastRequest() with the
                // two tags used when queuing, "ResetPassword" here and "ResetPasswordFragment"
                // below.
                if (apiClient.getLastRequest().getTag().toString().equals("ResetPassword")) {
                    String message = response.getString("message");
                    CommonUtils.showToast(getActivity(), message);
                    if (caller.equals("ChangePasswordActivity"))
                        getActivity().finish();
                    if (caller.equals("LoginFragment"))
                        openLoginFragment();

                } else if (apiClient.getLastRequest().getTag().toString().equals("ResetPasswordFragment")) {
                    // The value is discarded, but getString throws when "otp" is absent, so such a
                    // reply lands in the catch and the layouts are not switched.
                    response.getString("otp");
                    String message = response.getString("message");
                    CommonUtils.showToast(getActivity(), message);
                    // GONE removes the send/resend block from layout, and the password block takes
                    // its place for the second step.
                    sendResendOtpLayout.setVisibility(View.GONE);
                    setPasswordLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the value onResponse compares after a successful reset.
     */
    public void setCaller(String caller) {
        this.caller = caller;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonSendOtp:
                sendOtp();
                break;

            case R.id.mButtonResendOtp:
                sendOtp();
                break;

            case R.id.mButtonSubmit:
                resetPassword();
                break;

            case R.id.mImageViewShowNewPassword:
                toggleNewPasswordVisibility();
                break;

            case R.id.mImageViewShowConfirmPassword:
                toggleConfirmPasswordVisibility();
                break;
        }
    }

    /**
     * Returns the given manager unchanged.
     */
    public FragmentManager passThrough(FragmentManager function){
        return function;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
