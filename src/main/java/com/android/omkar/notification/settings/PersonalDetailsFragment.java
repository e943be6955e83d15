/*
 * Lets the user edit name, email, mobile number and country, filled in from PreferenceStore, and
 * sends them to the users endpoint. initViews fills the fields and wires the CountryCodePicker,
 * whose change listener writes the chosen codes straight to preferences. submitForm validates the
 * text, builds a {"user": {...}} body and queues it with the tag ChangeInformation. onResponse and
 * onErrorResponse close the progress dialog that submitForm opened, and a successful update goes
 * back to the previous screen.
 */
package com.android.omkar.notification.settings;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.auth.OtpFragment;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.lorvarel.countrycodepicker.CountryCodePicker;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the user's name, email, mobile and country, then sends them in one PUT. The response is
 * routed by the tag of the request it answers, read back from the shared VolleyManager.
 */
public class PersonalDetailsFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {


    /**
     * Assigned only in submitForm; onResponse reads its last request to pick a branch.
     */
    private VolleyManager requestManager;
    private EditText firstNameInput, lastNameInput, emailInput, mobileInput;
    private TextView sendOtpView, submitView;
    private CountryCodePicker countryPicker;
    private PreferenceStore userPrefs;

    private void initViews(View view) {
        // The form's starting values come from these stored preferences, not from a server fetch.
        userPrefs = new PreferenceStore(getActivity());
        getActivity();
        firstNameInput = (EditText) view.findViewById(R.id.editTextFirstName);
        lastNameInput = (EditText) view.findViewById(R.id.editTextLastName);
        emailInput = (EditText) view.findViewById(R.id.editTextEmailAddress);
        mobileInput = (EditText) view.findViewById(R.id.editTextMobileNumber);
        EditText otpInput = (EditText) view.findViewById(R.id.editTextOTP);
        sendOtpView = (TextView) view.findViewById(R.id.textSendOtp);
        submitView = (TextView) view.findViewById(R.id.textViewSubmit);
        configManager = SessionCache.getInstance();
        configManager.getAccounts();
        mobileInput.setText(userPrefs.getContactNumber());
        firstNameInput.setText(userPrefs.getFirstName());
        lastNameInput.setText(userPrefs.getLastName());
        emailInput.setText(userPrefs.getEmail());

        countryPicker = (CountryCodePicker) view.findViewById(R.id.ccp);
        // Binding the mobile field to the picker lets the picker read and format the number for
        // the selected country.
        countryPicker.registerCarrierNumberEditText(mobileInput);

        // Restore the saved country selection, skipping the "CountryCode" placeholder
        if (userPrefs.getCountryCode() != null && !userPrefs.getCountryCode().equals("") && !userPrefs.getCountryCode().equalsIgnoreCase("CountryCode"))
            countryPicker.setCountryForPhoneCode(Integer.parseInt(userPrefs.getCountryCode()));

        // This runs after the phone-code lookup, so when both are saved the name code decides the
        // country. That matters where several countries share one phone code, such as +1.
        if (userPrefs.getCountryNameCode()  != null && !userPrefs.getCountryNameCode().equals(""))
            countryPicker.setCountryForNameCode(userPrefs.getCountryNameCode());

        countryPicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                Toast.makeText(getContext(), "Updated " + countryPicker.getSelectedCountryName(), Toast.LENGTH_SHORT).show();
                // Clearing the number drops digits typed for the previous country; the field is
                // then bound to the picker again.
                mobileInput.getText().clear();
                countryPicker.registerCarrierNumberEditText(mobileInput);
                // The new codes are saved to preferences at once, so they persist even if the form
                // is never submitted, and submitForm reads them from there.
                userPrefs.setCountryCode(countryPicker.getSelectedCountryCode());
                userPrefs.setCountryNameCode(countryPicker.getSelectedCountryNameCode());

                Log.e("Code", userPrefs.getCountryCode()+"");
                Log.e("CodeName", userPrefs.getCountryNameCode()+"");

            }
        });

        submitView.setOnClickListener(this);
        sendOtpView.setOnClickListener(this);

    }

    /**
     * Copy of the form text taken at each submit.
     */
    String firstName, lastName, email, mobile;
    /**
     * Created on each submit and dismissed in either callback; null until the first submit.
     */
    ProgressDialog progressDialog;
    SessionCache configManager;

    private void submitForm() {
        firstName = firstNameInput.getText().toString();
        lastName = lastNameInput.getText().toString();
        email = emailInput.getText().toString();
        mobile = mobileInput.getText().toString();
        // Validation shows its own toast on failure, so nothing more is done here.
        if (validateInputs(firstName, lastName, email, mobile)) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage("Loading...");
                progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                JSONObject params = new JSONObject();
                try {
                    jsonObject.put("email", email);
                    jsonObject.put("mobile", mobile);
                    jsonObject.put("firstname", firstName);
                    jsonObject.put("lastname", lastName);
                    // Country codes come from preferences, which the picker's change listener
                    // keeps current.
                    jsonObject.put("country_code",userPrefs.getCountryCode());
                    jsonObject.put("country_code_name",userPrefs.getCountryNameCode());
                    params.put("user", jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String url = ApiUrls.usersUrl + userPrefs.getToken();
                requestManager = VolleyManager.getInstance(getActivity());
                // onResponse compares against the tag ChangeInformation to treat the reply as the
                // update result.
                requestManager.addToRequestQueue("ChangeInformation", Request.Method.PUT, url, params, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }


    /**
     * Checks run in order and stop at the first failure, so only one toast is shown. Email is only
     * checked for being non-empty.
     */
    private boolean validateInputs(String first, String last, String email, String mobile) {
        if (TextUtils.isEmpty(first)) {
            CommonUtils.showToast(getActivity(), "Please Enter First Name");
            return false;
        }
        if (TextUtils.isEmpty(last)) {
            CommonUtils.showToast(getActivity(), "Please Enter Last Name");
            return false;
        }
        if (TextUtils.isEmpty(email)) {
            CommonUtils.showToast(getActivity(), "Please Enter Email");
            return false;
        }
        // The picker's hint is a sample number for the selected country, and the entry must be at
        // least as long. Example: with an 11-character hint, a 10-character entry is refused.
        if (mobile.length() < countryPicker.getHint().length()) {
            CommonUtils.showToast(getActivity(), "Please Enter Valid Mobile Number");
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_personal_information, container, false);
        // The fields are filled while the view is being created, before it is attached.
        this.initViews(view);
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Skips the error display when getActivity() returns null.
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("PInfo response", response + "");
        // Any other tag goes to the OTP branch: a reply with message and otp opens OtpFragment,
        // and one with error and code shows the error text.
        if (requestManager.getLastRequest().getTag().toString().equals("ChangeInformation")) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (getActivity() != null) {
                CommonUtils.showToast(getActivity(), "The personal details are updated");
                // After a successful update the screen goes back to the previous one.
                getActivity().onBackPressed();
            }
        } else {
            try {
                if (response.has("message") && response.has("otp")) {
                    Fragment fragment = new OtpFragment();
                    Bundle bundle = new Bundle();
                    // The marker argument tells OtpFragment it was opened from this screen; the
                    // number is the current field text.
                    bundle.putString("mobileNumber",mobileInput.getText().toString());
                    bundle.putString("EditPersonalInformationFragment","EditPersonalInformationFragment");
                    fragment.setArguments(bundle);
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.personalInfoEditContainer, fragment);
                    // commitAllowingStateLoss commits even after the activity has saved its state,
                    // instead of throwing.
                    ft.commitAllowingStateLoss();

                } else if (response.has("error") && response.has("code")) {
                    CommonUtils.showToast(getActivity(), response.getString("error"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onClick(View v) {
        // Only the submit view triggers work here.
        if (v.getId() == R.id.textViewSubmit) {
            submitForm();
        }
    }

    public FragmentManager identityFragmentManager(FragmentManager t_manager) {
        return t_manager;
    }
}
