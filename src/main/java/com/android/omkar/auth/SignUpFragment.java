/*
 * Collects first name, last name, email, mobile and password, validates them in a fixed order, and
 * posts them under a "user" object to the sign-up endpoint. Text watchers on the five fields show
 * each floating label while its field has text and hide it when emptied; the password watcher also
 * shows the visibility toggle and re-masks the field when it is cleared. On a reply with code 200
 * the returned key, id, mobile and email go to PreferenceStore, the host activity's tabs and bars
 * are hidden, and OtpFragment replaces this fragment; any other code shows the server's error
 * text. The tabs and bars are looked up in the activity, not in this fragment's layout.
 */
package com.android.omkar.auth;

import android.app.ProgressDialog;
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.login.LoginFragment;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the raw Response.Listener, so onResponse receives an Object and casts it to
 * JSONObject.
 */
public class SignUpFragment extends Fragment implements View.OnClickListener, Response.Listener, Response.ErrorListener {

    private TextView alreadySignInText, signUpButton, emailLabel, firstNameLabel, lastNameLabel, passwordLabel, mobileLabel;
    private EditText firstNameEdit, lastNameEdit, emailEdit, passwordEdit, mobileEdit;
    private TextView signInTab, signUpTab, signInBar, signUpBar;
    private ImageView passwordToggle;
    private boolean passwordVisible;
    private ProgressDialog mProgress;
    /**
     * Created in initViews; receives the username and password before the network check, and the
     * session values after a successful reply.
     */
    private PreferenceStore sessionManager;
    /**
     * Set in onCreateView before initViews runs, because initViews reads the form's child views
     * from it.
     */
    private View rootView;
    private TextView policyText;
    private Spanned policySpanned;
    /**
     * Hold the trimmed inputs of the last submit attempt; onResponse declares local mobile and
     * email that shadow two of these.
     */
    String firstName, lastName, email, password, mobile;

    /**
     * The checks form an else-if chain, so only the first failure is reported: e.g. an empty last
     * name together with a bad email shows just the last-name message. After trim the mobile must
     * be exactly 10 characters and the password at least 6, so "12345" is rejected as too short
     * while "123456" passes.
     */
    private void submitRegistration() {
        firstName = firstNameEdit.getText().toString().trim();
        lastName = lastNameEdit.getText().toString().trim();
        email = emailEdit.getText().toString().trim();
        password = passwordEdit.getText().toString().trim();
        mobile = mobileEdit.getText().toString().trim();
        View focusView = null;
        String toastMessage = null;
        boolean cancel = false;
        if (TextUtils.isEmpty(firstName)) {
            focusView = firstNameEdit;
            cancel = true;
            toastMessage = "Please enter your first name";
        } else if (TextUtils.isEmpty(lastName)) {
            focusView = lastNameEdit;
            cancel = true;
            toastMessage = "Please enter your last name";
        } else if (TextUtils.isEmpty(email)) {
            focusView = emailEdit;
            cancel = true;
            toastMessage = "Please enter your email id";
        } else if (!CommonUtils.isValidEmail(email)) {
            focusView = emailEdit;
            cancel = true;
            toastMessage = "Invalid email id";
        } else if (TextUtils.isEmpty(mobile)) {
            focusView = mobileEdit;
            cancel = true;
            toastMessage = "Please enter your mobile number";
        } else if (mobile.length() != 10) {
            focusView = mobileEdit;
            cancel = true;
            toastMessage = getActivity().getResources().getString(R.string.mobile_number_error);
        } else if (TextUtils.isEmpty(password)) {
            focusView = passwordEdit;
            cancel = true;
            toastMessage = " Please enter your password";
        } else if (password.length() < 6) {
            focusView = passwordEdit;
            cancel = true;
            toastMessage = "The password should be of minimum 6 characters";
        }
        // Every failing branch sets focusView and toastMessage along with cancel, so neither is
        // null here.
        if (cancel) {
            focusView.requestFocus();
            CommonUtils.showToast(getActivity(), toastMessage);
        } else {
            // Credentials are stored before the network check, so they are saved even when offline
            // and no request is sent.
            sessionManager.setUsername(emailEdit.getText().toString().trim());
            sessionManager.setPassword(password);
            /*Check for network connection..*/
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                mProgress = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                mProgress.show();
                // The body nests the fields under "user":
                // {"user":{"email","password","firstname","lastname","mobile"}}; a JSONException
                // is only printed and the request still goes out.
                JSONObject jsonObject = new JSONObject();
                JSONObject user = new JSONObject();
                try {
                    user.put("email", email);
                    user.put("password", password);
                    user.put("firstname", firstName);
                    user.put("lastname", lastName);
                    user.put("mobile", mobile);
                    jsonObject.put("user", user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = ApiUrls.signUpUrl;
                Log.e("Register url", "" + url);
                // Queued with the tag "SignUpFragment"; this fragment receives both the success
                // and the error callback.
                VolleyManager.getInstance(getActivity()).addToRequestQueue("SignUpFragment", Request.Method.POST, url, jsonObject, this, this);

                CommonUtils.showAlert(getString(R.string.sign_up), getString(R.string.sign_up), getString(R.string.sign_up));
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }

    }

    /**
     * All five watchers follow one pattern in onTextChanged: when their field has text they show
     * its label and call enableSignUpButton only if the other four fields are also non-empty; when
     * it is emptied they call resetSignUpButton and hide the label.
     */
    private void addTextWatchers() {
        firstNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showFirstNameLabel();
                    // E.g. with last name, email, mobile and password filled, typing the first
                    // letter of the first name enables the button; if any of those four is still
                    // empty only the label changes.
                    if (lastNameEdit.getText().toString().length() > 0 && emailEdit.getText().toString().length() > 0 && mobileEdit.getText().toString().length() > 0 && passwordEdit.getText().toString().length() > 0) {
                        enableSignUpButton();
                    }
                } else {
                    resetSignUpButton();
                    hideFirstNameLabel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showLastNameLabel();
                    if (firstNameEdit.getText().toString().length() > 0 && emailEdit.getText().toString().length() > 0 && mobileEdit.getText().toString().length() > 0 && passwordEdit.getText().toString().length() > 0) {
                        enableSignUpButton();
                    }
                } else {
                    resetSignUpButton();
                    hideLastNameLabel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showEmailLabel();
                    if (firstNameEdit.getText().toString().length() > 0 && lastNameEdit.getText().toString().length() > 0 && mobileEdit.getText().toString().length() > 0 && passwordEdit.getText().toString().length() > 0) {
                        enableSignUpButton();
                    }
                } else {
                    resetSignUpButton();
                    hideEmailLabel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        passwordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showPasswordLabel();
                    showPasswordToggle();
                    // The password watcher additionally shows the visibility toggle whenever the
                    // field has text.
                    if (firstNameEdit.getText().toString().length() > 0 && lastNameEdit.getText().toString().length() > 0 && mobileEdit.getText().toString().length() > 0 && emailEdit.getText().toString().length() > 0) {
                        enableSignUpButton();
                    }
                } else {
                    resetSignUpButton();
                    hidePasswordLabel();
                    hidePasswordToggle();
                    // Clearing the field also restores masking and the show icon, so
                    // passwordVisible, the icon and the field stay in step and the next text typed
                    // starts hidden.
                    if (passwordVisible) {
                        passwordVisible = false;
                        passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        passwordEdit.setSelection(passwordEdit.getText().length());
                        passwordToggle.setImageResource(R.drawable.ic_show_password);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mobileEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    showMobileLabel();
                    if (firstNameEdit.getText().toString().length() > 0 && lastNameEdit.getText().toString().length() > 0 && passwordEdit.getText().toString().length() > 0 && emailEdit.getText().toString().length() > 0) {
                        enableSignUpButton();
                    }
                } else {
                    resetSignUpButton();
                    hideMobileLabel();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Highlights the sign-up tab and bar in the primary color and shows the sign-in tab and bar in
     * the regular text and accent colors; these are the activity-level views found in initViews.
     */
    private void applyThemeColors() {
        signInTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary_text));
        signUpTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
        signUpBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.primary));
        signInBar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.colorThemeAccent));
    }

    private void showEmailLabel() {
        emailLabel.setVisibility(View.VISIBLE);
    }

    private void showFirstNameLabel() {
        firstNameLabel.setVisibility(View.VISIBLE);
    }

    private void showLastNameLabel() {
        lastNameLabel.setVisibility(View.VISIBLE);
    }

    private void showMobileLabel() {
        mobileLabel.setVisibility(View.VISIBLE);
    }

    private void showPasswordLabel() {
        passwordLabel.setVisibility(View.VISIBLE);
    }

    private void showPasswordToggle() {
        passwordToggle.setVisibility(View.VISIBLE);
    }

    /**
     * Sets the same enabled state and white text as enableSignUpButton, so the button stays usable
     * whether or not every field is filled, and submitRegistration's checks are what stop
     * incomplete input.
     */
    private void resetSignUpButton() {
        signUpButton.setEnabled(true);
        signUpButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    private void enableSignUpButton() {
        signUpButton.setEnabled(true);
        signUpButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
    }

    /**
     * INVISIBLE keeps each label's space in the layout, so the fields do not shift when labels
     * appear or disappear.
     */
    private void hideEmailLabel() {
        emailLabel.setVisibility(View.INVISIBLE);
    }

    private void hideFirstNameLabel() {
        firstNameLabel.setVisibility(View.INVISIBLE);
    }

    private void hideLastNameLabel() {
        lastNameLabel.setVisibility(View.INVISIBLE);
    }

    private void hideMobileLabel() {
        mobileLabel.setVisibility(View.INVISIBLE);
    }

    private void hidePasswordLabel() {
        passwordLabel.setVisibility(View.INVISIBLE);
    }

    /**
     * GONE takes the toggle out of layout entirely, unlike the labels, which keep their space.
     */
    private void hidePasswordToggle() {
        passwordToggle.setVisibility(View.GONE);
    }

    /**
     * Must run after rootView is set. The tab and bar ids are looked up in the activity's
     * hierarchy, so they are null unless the host layout contains them, and applyThemeColors would
     * then fail.
     */
    private void initViews() {
        sessionManager = new PreferenceStore(getActivity());
        signUpTab = (TextView) getActivity().findViewById(R.id.mTextViewSignUp);
        signInTab = (TextView) getActivity().findViewById(R.id.mTextViewSignIn);
        signUpBar = (TextView) getActivity().findViewById(R.id.mTextSignUpBar);
        signInBar = (TextView) getActivity().findViewById(R.id.mTextSignInBar);

        firstNameLabel = (TextView) rootView.findViewById(R.id.mTextViewEnterFirstName);
        lastNameLabel = (TextView) rootView.findViewById(R.id.mTextViewEnterLastName);
        emailLabel = (TextView) rootView.findViewById(R.id.mTextViewEnterEmail);
        passwordLabel = (TextView) rootView.findViewById(R.id.mTextViewEnterPassword);
        alreadySignInText = (TextView) rootView.findViewById(R.id.mTextViewAlreadySignIn);
        mobileLabel = (TextView) rootView.findViewById(R.id.mTextViewEnterMobileNumber);
        signUpButton = (TextView) rootView.findViewById(R.id.mButtonSignUp);
        firstNameEdit = (EditText) rootView.findViewById(R.id.mEditTextEnterFirstName);
        lastNameEdit = (EditText) rootView.findViewById(R.id.mEditTextEnterLastName);
        emailEdit = (EditText) rootView.findViewById(R.id.mEditTextEnterEmail);
        passwordEdit = (EditText) rootView.findViewById(R.id.mEditTextEnterPassword);
        mobileEdit = (EditText) rootView.findViewById(R.id.mEditTextEnterMobileNumber);
        passwordToggle = (ImageView) rootView.findViewById(R.id.mImageViewEnterShowPassword);

        //Implementing the link text for Signup's policy
        policyText = (TextView) rootView.findViewById(R.id.mPolicy);
        // Html.fromHtml turns the bold tag and the two anchors into spans; the LinkMovementMethod
        // set below makes the anchor spans respond to taps.
        policySpanned = Html.fromHtml("By clicking <b>Sign Up</b> you are accepting our <a href='https://www.portal.example/cms/privacy_policy'>Privacy Policy</a><br />& agree to the  <a " + "href='https://www.portal.example/cms/terms'>Terms & Conditions" + "</a>");
        policyText.setText(policySpanned);
        policyText.setMovementMethod(LinkMovementMethod.getInstance());

        signUpButton.setOnClickListener(this);
        alreadySignInText.setOnClickListener(this);
        passwordToggle.setOnClickListener(this);
        // The watchers are attached before the initial hide and reset calls; those calls change
        // only visibility and colors, not text, so no watcher fires during setup.
        addTextWatchers();
        hidePasswordToggle();
        resetSignUpButton();
    }

    //Function to toggle password..
    private void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            passwordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
            passwordToggle.setImageResource(R.drawable.ic_show_password);
        } else {
            passwordVisible = true;
            passwordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            passwordEdit.setSelection(passwordEdit.getText().length());
            passwordToggle.setImageResource(R.drawable.ic_hide_pass);
        }
    }

    //Function to open login fragment..

    private void openLoginFragment() {
        // The isFinishing check skips the swap while the activity closes; commitAllowingStateLoss
        // lets the replace run even after the activity has saved its state.
        if (!getActivity().isFinishing()) {
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            Fragment fragment = new LoginFragment();
            fragmentTransaction.replace(R.id.container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation comes first because initViews reads from rootView; the labels then start
        // hidden and appear only through the text watchers.
        rootView = inflater.inflate(R.layout.fragment_signup, container, false);
        initViews();
        applyThemeColors();
        hideFirstNameLabel();
        hideLastNameLabel();
        hideEmailLabel();
        hideMobileLabel();
        hidePasswordLabel();
        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The dialog is dismissed first; the error is shown only while the fragment is still
        // attached.
        mProgress.dismiss();
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports a screen view on each resume, named with the signup_screen string.
        LorvarelApplication.getInstance().trackScreenView(getActivity().getString(R.string.signup_screen));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mButtonSignUp:
                submitRegistration();
                break;

            case R.id.mTextViewAlreadySignIn:
                openLoginFragment();
                break;

            case R.id.mImageViewEnterShowPassword:
                togglePasswordVisibility();
                break;
        }
    }

    @Override
    public void onResponse(Object response) {
        // optInt returns 0 when "code" is missing, so such a reply takes the error branch; if
        // "error" is missing too, getString throws and the catch shows the generic retry message.
        mProgress.dismiss();
        if (getActivity() != null) {
            JSONObject jsonObject = (JSONObject) response;
            try {
                if (jsonObject.optInt("code") == 200) {
                    // All four keys are read before anything is saved, so a reply missing any of
                    // them saves nothing and falls to the catch.
                    String token = jsonObject.getString("spree_api_key");
                    String mobile = jsonObject.getString("mobile");
                    String email = jsonObject.getString("email");
                    String id = jsonObject.getString("id");
                    sessionManager.setCustomUrl("blank");
                    sessionManager.setUserId(id);
                    sessionManager.setToken(token);
                    sessionManager.setContactNumber(mobile);
                    sessionManager.setEmail(email);
                    if(getActivity() != null) {
                        // The tabs and bars live in the activity, outside the container that
                        // OtpFragment replaces, so they are hidden here explicitly.
                        signUpTab.setVisibility(View.GONE);
                        signInTab.setVisibility(View.GONE);
                        signUpBar.setVisibility(View.GONE);
                        signInBar.setVisibility(View.GONE);
                        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                        Fragment fragment = new OtpFragment();
                        fragmentTransaction.replace(R.id.container, fragment);
                        // commitAllowingStateLoss lets the swap to OtpFragment run even if the
                        // reply arrives after the activity has saved its state.
                        fragmentTransaction.commitAllowingStateLoss();
                    }
                } else {
                    Log.e("Error", "" + jsonObject.getString("error"));

                    CommonUtils.showToast(getActivity(), jsonObject.getString("error"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                CommonUtils.showToast(getActivity(), "Something went wrong, please try again");
            }
        }
    }

}
