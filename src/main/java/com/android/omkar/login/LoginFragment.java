/*
 * Runs the sign-in screen. It checks the email and password fields, posts the login, then chains a
 * role request and an account-detail request, and copies the account fields into PreferenceStore
 * and SessionCache before opening either the OTP screen or CRMActivity. A forgot-password path
 * posts an OTP request for the typed number and opens ResetPasswordFragment. One listener pair
 * handles every Volley reply and routes it by the tag of the last request. Text watchers drive the
 * floating labels, the show-password icon and the sign-in button.
 */
package com.android.omkar.login;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.auth.OtpFragment;
import com.android.omkar.auth.ResetPasswordFragment;
import com.android.omkar.auth.SignUpFragment;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AccountApiData.AccountData;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, response and error listener, so every Volley request it queues
 * reports back to onResponse or onErrorResponse, which tell the replies apart by request tag.
 */
@SuppressWarnings("FieldCanBeLocal")
public class LoginFragment extends Fragment implements View.OnClickListener,
        Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Inflated layout root, assigned in onCreateView; initViews looks up the form widgets in it,
     * so it must be set first.
     */
    private View rootView;
    /**
     * Tab strip owned by the host activity and found there, not in rootView; it is shown in
     * styleTabs and hidden when the OTP screen opens.
     */
    private LinearLayout indexLayout;
    private TextView signInTextView, signUpTextView, signUpBar, signInBar, signInButton, passwordLabel;
    private TextView emailLabel, forgotPasswordView;
    private ImageView showPasswordIcon;
    /**
     * True while the password is shown in plain text; togglePasswordVisibility flips it and
     * clearing the field resets it to false.
     */
    private boolean passwordVisible;
    private EditText emailEdit, passwordEdit;
    private TextView signUpLink;
    /**
     * One dialog shared by the login, forgot-password and account-detail requests; both Volley
     * callbacks dismiss it, so it must be assigned before any reply arrives.
     */
    private ProgressDialog progressDialog;
    /**
     * Set from the login reply's "spree_api_key" and appended to the role and account-detail URLs.
     */
    private String authToken;
    private SessionCache accountDataStore;
    private PreferenceStore sessionPrefs;
    /**
     * Kept so onResponse can read the tag of the last queued request and pick the matching branch.
     */
    private VolleyManager requestManager;
    /**
     * Tag for the role request, compared in onResponse to route the role reply.
     */
    private String roleTag = "Role";
    private TextView policyText;
    /**
     * Parsed HTML for the policy line, holding the two links shown under the form.
     */
    private Spanned termsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate before initViews, because most of its lookups go through rootView.
        rootView = inflater.inflate(R.layout.fragment_login, container, false);
        initViews();
        styleTabs();
        hideEmailLabel();
        hidePasswordLabel();
        return rootView;
    }

    private void hideEmailLabel() {
        emailLabel.setVisibility(View.INVISIBLE);
    }

    private void hidePasswordLabel() {
        passwordLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * Marks the sign-in tab as active: its text and bar use the primary colour, while the sign-up
     * tab keeps the plain text and accent colours.
     */
    private void styleTabs() {
        indexLayout.setVisibility(View.VISIBLE);
        signInTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
        signUpTextView.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        signInBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary));
        signUpBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorThemeAccent));
    }

    /**
     * Second step of login, called only after a 200 login reply; its result comes back to
     * onResponse under roleTag. With no network it shows a toast and the chain stops.
     */
    private void fetchRole() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // The token is appended directly to the base role URL with no separator added here.
            String finalUrl = ApiUrls.adminRoleUrl + authToken;
            Log.e("Role Url", "" + ApiUrls.adminRoleUrl);
            VolleyManager.getInstance(getActivity()).addToRequestQueue(roleTag, Request.Method.GET, finalUrl, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Finds the views, wires listeners and sets up the policy text. The tab views are looked up
     * through getActivity(), so the host activity's layout must already contain them.
     */
    private void initViews() {
        accountDataStore = SessionCache.getInstance();
        sessionPrefs = new PreferenceStore(getActivity());
        indexLayout = (LinearLayout) getActivity().findViewById(R.id.mIndex_layout);
        signUpTextView = (TextView) getActivity().findViewById(R.id.mTextViewSignUp);
        signInTextView = (TextView) getActivity().findViewById(R.id.mTextViewSignIn);
        signUpBar = (TextView) getActivity().findViewById(R.id.mTextSignUpBar);
        signInBar = (TextView) getActivity().findViewById(R.id.mTextSignInBar);
        signInButton = (TextView) rootView.findViewById(R.id.mButtonSignIn);
        passwordLabel = (TextView) rootView.findViewById(R.id.mTextViewPassword);
        emailLabel = (TextView) rootView.findViewById(R.id.mTextViewEmailAddress);
        forgotPasswordView = (TextView) rootView.findViewById(R.id.mTextViewForgotPassword);
        showPasswordIcon = (ImageView) rootView.findViewById(R.id.mImageViewShowPassword);
        emailEdit = (EditText) rootView.findViewById(R.id.mEditTextEmail);
        passwordEdit = (EditText) rootView.findViewById(R.id.mEditTextPassword);
        policyText = (TextView) rootView.findViewById(R.id.mPolicy);
        signUpLink = (TextView) rootView.findViewById(R.id.signUPTXT);
        signUpLink.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        showPasswordIcon.setOnClickListener(this);
        forgotPasswordView.setOnClickListener(this);
        // The anchors become clickable spans; the LinkMovementMethod set two lines below is what
        // makes a tap open them.
        termsText = Html.fromHtml("By clicking <b>Sign In</b> you are accepting our <a href='https://www.app.example/cms/privacy_policy'>Privacy Policy</a><br />& agree to the  <a href='https://www.app.example/cms/terms'>Terms & Conditions</a>");
        policyText.setText(termsText);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());
        addTextWatchers();
        // The eye icon stays hidden until the password field has text; the password watcher shows
        // it.
        hidePasswordIcon();
    }

    private void hidePasswordIcon() {
        showPasswordIcon.setVisibility(View.GONE);
    }

    /**
     * Third step of login, run after the role reply is stored. It fetches the full account for the
     * token, e.g. accountUrl + "?token=abc", and its reply is handled under the "AccountDetail"
     * tag.
     */
    private void fetchAccountDetail() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            String finalUrl = ApiUrls.accountUrl + "?" + "token=" + authToken;
            requestManager = VolleyManager.getInstance(getActivity());
            requestManager.addToRequestQueue("AccountDetail", Request.Method.GET, finalUrl, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Asks the server to send an OTP to the number typed in the email field. An empty field
     * focuses it and shows forgot_error instead of sending.
     */
    private void forgotPassword() {
        boolean cancel = false;
        View focusView = null;
        // The email field doubles as the mobile number here and is sent untrimmed, unlike in
        // login.
        String login = emailEdit.getText().toString();
        if (TextUtils.isEmpty(login)) {
            cancel = true;
            focusView = emailEdit;
        }
        if (cancel) {
            focusView.requestFocus();
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.forgot_error));
        } else {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                progressDialog.show();
                JSONObject userObject = new JSONObject();
                try {
                    // Body sent: {"request_otp":"1","mobile":"<typed text>"}.
                    userObject.put("request_otp", "1");
                    userObject.put("mobile", login);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String finalUrl = ApiUrls.forgotPasswordOtpUrl;
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("ForgotPassword", Request.Method.POST, finalUrl, userObject, this, this);
                CommonUtils.showAlert(getString(R.string.login), getString(R.string.login), getString(R.string.login));
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Shared failure path for all requests; the dialog is dismissed first, and the error is shown
     * only if the fragment is still attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getActivity().getString(R.string.login_screen));
    }

    /**
     * Handles every successful reply. The branch is picked by the tag of requestManager's last
     * request, which makes the chain run login, then role, then account detail. Any JSONException
     * from a missing field ends in a generic toast.
     */
    @SuppressLint("LongLogTag")
    @SuppressWarnings("unchecked")
    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        if (getActivity() != null) {
            Gson jsonMapper = new Gson();
            try {
                if (requestManager.getLastRequest().getTag().toString().equals("ForgotPassword")) {
                    // All three keys must be present to count as success and move to the reset
                    // screen; a reply with only "message" just shows it.
                    if (response.has("code") && response.has("message") && response.has("otp")) {
                        CommonUtils.showToast(getActivity(), response.getString("message"));
                        Toast.makeText(getActivity(), "SMS will be auto detected", Toast.LENGTH_SHORT).show();
                        openOtpFragment();
                    } else if (response.has("message")) {
                        Toast.makeText(getActivity(), "" + response.getString("message"), Toast.LENGTH_SHORT).show();
                    }
                } else if (requestManager.getLastRequest().getTag().toString().equals("ForgotPassword")) {
                    String smsSuccessRes = response.getString("message");
                    CommonUtils.showToast(getActivity(), smsSuccessRes);
                } else if (requestManager.getLastRequest().getTag().toString().equals("LoginFragment")) {
                    // optInt gives 0 when "code" is absent, so such a reply takes the error
                    // branch, and if "error" is also absent getString throws into the catch below.
                    int responseCode = response.optInt("code");
                    if (responseCode == 200) {
                        sessionPrefs.setPassword(passwordEdit.getText().toString());
                        sessionPrefs.setLogout(false);
                        // Stored in the field, not in prefs, because fetchRole reads it right
                        // away; the saved token is written later from the account reply.
                        authToken = response.getString("spree_api_key");
                        sessionPrefs.setUserId(response.getString("id"));
                        fetchRole();
                    } else {
                        String error = response.getString("error");
                        CommonUtils.showToast(getActivity(), error);
                    }
                } else if (requestManager.getLastRequest().getTag().toString().equals(roleTag)) {
                    // The whole role reply is stored as raw JSON for other screens to read.
                    sessionPrefs.setRolesJson(response.toString());
                    fetchAccountDetail();
                } else if (requestManager.getLastRequest().getTag().toString().equals("AccountDetail")) {
                    // The cache is cleared first so the parsed account is the only entry in the
                    // list.
                    accountDataStore.clear();
                    AccountData accountData = jsonMapper.fromJson(response.toString(), AccountData.class);
                    accountDataStore.getAccounts().add(accountData);
                    // Any non-empty residences list sets the multiple-society flag, even a list
                    // with a single entry.
                    if (accountData.getResidences() != null && accountData.getResidences().size() > 0) {
                        sessionPrefs.setMultipleSociety(true);
                    } else {
                        sessionPrefs.setMultipleSociety(false);
                    }
                    if (accountData.getSpreeApiKey() != null) {
                        sessionPrefs.setToken(accountData.getSpreeApiKey());
                    }
                    // A null or empty splash URL is stored as the literal "blank".
                    if (accountData.getSocietySplashScreen() != null && !accountData.getSocietySplashScreen().equals("")) {
                        sessionPrefs.setCustomUrl(accountData.getSocietySplashScreen());
                    } else {
                        sessionPrefs.setCustomUrl("blank");
                    }
                    sessionPrefs.setPrimary(accountData.getIsPrimary());
                    sessionPrefs.setOwnership(accountData.getOwnership());
                    sessionPrefs.setContactNumber(accountData.getMobile());
                    sessionPrefs.setEmail(accountData.getEmail());
                    sessionPrefs.setProjectType(accountData.getProjectType());
                    sessionPrefs.setUserSocietyId(accountData.getSelectedUserSociety());
                    sessionPrefs.setApiUserId(String.valueOf(accountData.getId()));
                    sessionPrefs.setFirstName(accountData.getFirstname());
                    sessionPrefs.setLastName(accountData.getLastname());
                    sessionPrefs.setApproved(accountData.isApprove());
                    sessionPrefs.setNotifyValue(false);
                    // "Pre Sales" maps to 0 and "Post Sales" to 1; any other value, or null,
                    // leaves the stored display view unchanged.
                    if (accountData.getDisplayView() != null && accountData.getDisplayView().equals("Pre Sales")) {
                        sessionPrefs.setDisplayView(0);
                    } else if (accountData.getDisplayView() != null && accountData.getDisplayView().equals("Post Sales")) {
                        sessionPrefs.setDisplayView(1);
                    }
                    // The label has the form block/flat-building, e.g. block "A", flat "101",
                    // building "Tower" gives "A/101-Tower". The user flat is preferred and the
                    // first residence is the fallback; both need the "user_flat" key and a
                    // society.
                    if (response.has("user_flat") && accountData.getSociety() != null) {
                        if (accountData.getUserFlat() != null) {
                            sessionPrefs.setSocietyName((accountData.getUserFlat().getBlock() + "/" + accountData.getUserFlat().getFlat()) + "-" +
                                    accountData.getSociety().getBuildingName());
                        } else if (accountData.getResidences() != null && !accountData.getResidences().isEmpty()) {
                            sessionPrefs.setSocietyName((accountData.getResidences().get(0).getBlock() + "/" + accountData.getResidences().get(0).getFlat()) + "-" +
                                    accountData.getSociety().getBuildingName());
                        }
                    }
                    // The society id comes from the society object, else from the first residence,
                    // else it is the marker "blank".
                    if (accountData.getSociety() != null) {
                        sessionPrefs.setSocietyUrl(accountData.getSociety().getUrl());
                        sessionPrefs.setSocietyId("" + accountData.getSociety().getId());
                        if (accountData.getSociety().getOsrSubscription() != null) {
                            sessionPrefs.setOsrStaffSubscription(accountData.getSociety().getOsrSubscription());
                        }
                    } else if (accountData.getResidences() != null && accountData.getResidences().size() != 0) {
                        sessionPrefs.setSocietyId(String.valueOf(accountData.getResidences().get(0).getSocietyId()));
                    } else {
                        sessionPrefs.setSocietyId("blank");
                    }
                    if (accountData.getAddresses() != null && accountData.getAddresses().size() != 0) {
                        accountDataStore.setAddresses(accountData.getAddresses());
                    }
                    // A numberVerified of 0 sends the user to OTP verification instead of the home
                    // screen.
                    if (accountData.getNumberVerified() == 0) {
                        openVerifyAccountFragment();
                    } else {
                        openCrmScreen();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.showToast(getActivity(), "Something went wrong. Please try again");
            }
        }
    }

    /**
     * Finishing the host activity after the launch keeps Back from returning to the login screen.
     */
    private void openCrmScreen() {
        if (getActivity() != null) {
            startActivity(new Intent(getActivity(), CRMActivity.class));
            getActivity().finish();
        }
    }

    /**
     * commitAllowingStateLoss lets the swap run even if the activity has already saved its state,
     * as can happen when a network reply arrives late.
     */
    private void openVerifyAccountFragment() {
        if (getActivity() != null) {
            FragmentTransaction frag = getActivity().getSupportFragmentManager().beginTransaction();
            frag.replace(R.id.container, new OtpFragment());
            frag.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        // One listener for all four clickable views, routed by view id.
        switch (v.getId()) {
            case R.id.mImageViewShowPassword:
                togglePasswordVisibility();
                break;
            case R.id.mButtonSignIn:
                login();
                break;
            case R.id.mTextViewForgotPassword:
                // Clearing the password fires its watcher, which masks the field again and hides
                // the eye icon before the OTP request goes out.
                passwordEdit.setText("");
                forgotPassword();
                break;
            case R.id.signUPTXT:
                // Swaps the sign-up form into the same container; plain commit, so this runs only
                // from a user tap.
                FragmentTransaction frag = getActivity().getSupportFragmentManager().beginTransaction();
                frag.replace(R.id.container, new SignUpFragment());
                frag.commit();
                break;
        }
    }

    // opens OTP Screen
    private void openOtpFragment() {
        // Hides the activity's tab strip, since the reset screen does not use the sign-in and
        // sign-up tabs.
        indexLayout.setVisibility(View.GONE);
        // store provided mobile number in variable
        String mobileNumber = emailEdit.getText().toString();
        // No transaction is started while the activity is finishing.
        if (!getActivity().isFinishing()) {
            Bundle bundle = new Bundle();
            // The reset screen gets the number and the flow type through these two argument keys.
            bundle.putString("mobileNumber", mobileNumber);
            bundle.putString("type", "Forgot Password");
            ResetPasswordFragment fragment = new ResetPasswordFragment();
            // Tells the reset screen which fragment opened it.
            fragment.setCaller("LoginFragment");
            fragment.setArguments(bundle);
            FragmentTransaction frag = getActivity().getSupportFragmentManager().beginTransaction();
            frag.replace(R.id.container, fragment);
            frag.commitAllowingStateLoss();
        }
    }

    /**
     * Checks the form and posts the credentials. The username is saved to prefs before the checks,
     * so it is stored even when the checks fail.
     */
    private void login() {
        boolean cancel = false;
        View focusView = null;
        String password;
        String login = emailEdit.getText().toString().trim();
        password = passwordEdit.getText().toString();
        sessionPrefs.setUsername(emailEdit.getText().toString().trim());
        // Both fields are checked before any toast. If both are empty the email check runs last
        // and wins focus with the blank-field message; only a missing password gives "Please Enter
        // Valid Password".
        boolean passwordMissing = TextUtils.isEmpty(password);
        if (passwordMissing) {
            focusView = passwordEdit;
        }
        if (TextUtils.isEmpty(login)) {
            cancel = true;
            focusView = emailEdit;
        }
        if (cancel) {
            focusView.requestFocus();
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.login_blank_field_error));
        } else {
            if (passwordMissing) {
                focusView.requestFocus();
                CommonUtils.showToast(getActivity(), "Please Enter Valid Password");
            } else {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                    JSONObject userObject = new JSONObject();
                    // Body sent: {"user":{"email":"<trimmed login>","password":"<password>"}}.
                    JSONObject loginParams = new JSONObject();
                    try {
                        loginParams.put("email", login);
                        loginParams.put("password", password);
                        userObject.put("user", loginParams);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String finalUrl = ApiUrls.signInUrl;
                    requestManager = VolleyManager.getInstance(getActivity());
                    // This tag selects the login branch in onResponse, which starts the role and
                    // account chain.
                    requestManager.addToRequestQueue("LoginFragment", Request.Method.POST, finalUrl, userObject, this, this);
                    CommonUtils.showAlert(getString(R.string.login), getString(R.string.login),
                            getString(R.string.login));
                } else {
                    CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            }
        }
    }

    /**
     * Attaches live watchers to both fields; only onTextChanged does work in each.
     */
    private void addTextWatchers() {
        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                // Shows the floating label once the email has text, and enables sign-in when the
                // password is also non-empty.
                if (s.length() > 0) {
                    showEmailLabel();
                    if (passwordEdit.getText().length() > 0) {
                        enableSignInButton();
                    }
                } else {
                    hideEmailLabel();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    showPasswordLabel();
                    showPasswordIcon();
                    // The email is trimmed for this check, so an email of only spaces does not
                    // enable the button; the password length is checked untrimmed.
                    if (emailEdit.getText().toString().trim().length() > 0) {
                        enableSignInButton();
                    }
                } else {
                    // An emptied field puts the eye icon back to "show", and if the text was
                    // visible it masks it again so the next typing starts hidden.
                    showPasswordIcon.setImageResource(R.drawable.ic_show_password);
                    hidePasswordLabel();
                    hidePasswordIcon();
                    if (passwordVisible) {
                        passwordVisible = false;
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        // Changing the transformation method can move the cursor, so it is put
                        // back after the last character.
                        passwordEdit.setSelection(passwordEdit.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Turns the sign-in button on and makes its text white; the watchers call it once both fields
     * have text.
     */
    private void enableSignInButton() {
        signInButton.setEnabled(true);
        signInButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    private void showEmailLabel() {
        emailLabel.setVisibility(View.VISIBLE);
    }

    private void showPasswordLabel() {
        passwordLabel.setVisibility(View.VISIBLE);
    }

    private void showPasswordIcon() {
        showPasswordIcon.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the password between masked and plain text, keeps the cursor at the end, and sets
     * the eye icon to the opposite action.
     */
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
            showPasswordIcon.setImageResource(R.drawable.ic_show_password);
        } else {
            passwordVisible = true;
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
            showPasswordIcon.setImageResource(R.drawable.ic_hide_pass);
        }
    }
}
