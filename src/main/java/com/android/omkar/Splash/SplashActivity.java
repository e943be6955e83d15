/*
 * Decides where the app opens. With no stored token it goes to login; otherwise it fetches the
 * account from the server and uses the reply to open the OTP screen or the main CRM screen. On
 * start it also checks Google Play Services and registers the device by posting its push id,
 * model, OS and app version, first fetching a Firebase id when none is stored. Both network calls
 * report to the same onResponse and onErrorResponse, and only a reply containing "number_verified"
 * fills the session cache and preferences and moves on. Errors appear in a snackbar whose Retry
 * sends the account request again.
 */
package com.android.omkar.Splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.Home.activity.IndexActivity;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.AccountApiData.AccountData;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity implements Response.Listener<JSONObject>, Response.ErrorListener {

    private static final String TAG = SplashActivity.class.getSimpleName();
    private String className = SplashActivity.class.getSimpleName();

    private PreferenceStore preferences;
    private LorvarelApplication application;
    private SessionCache accountStore;

    /**
     * Filled in by sendDeviceDetails just before they go into the device payload.
     */
    private String gcmKey, deviceModel, deviceType, osVersion;
    /**
     * Request code passed to the Play Services error dialog.
     */
    private static int PLAY_SERVICES_REQUEST_CODE = 9000;

    /**
     * A non-zero result means Play Services is not usable (0 is ConnectionResult.SUCCESS). If the
     * user can resolve it, a system dialog is shown; otherwise a toast appears and the activity
     * finishes. Both cases return false, so no device registration is started.
     */
    private boolean checkPlayServices() {

        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != 0) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_REQUEST_CODE).show();
            } else {
                Log.i(className, "This device is not supported. Google Play Services not installed!");
                Toast.makeText(getApplicationContext(), "This device is not supported. Google Play Services not installed!",
                        Toast.LENGTH_LONG).show();
                finish();
            }
            return false;
        }
        return true;
    }

    private void loadAppData() {
        if(NetworkUtil.isNetworkAvailable(this)) {
            // The token is sent as a query parameter. Without a network nothing is sent, and the
            // snackbar with its Retry is shown instead.
            String GET_USER_DETAILS = ApiUrls.accountUrl + "?token=" + preferences.getToken();
            Log.d(TAG, ApiUrls.accountUrl);

            // GET with no body; the response arrives in onResponse and errors in onErrorResponse, both on this
            // activity.
            VolleyManager.getInstance(this).addToRequestQueue("SplashActivity", Request.Method.GET, GET_USER_DETAILS, null, this, this);
        } else {
            showErrorSnackbar(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * finish() takes the splash off the back stack, so Back from the CRM screen does not return
     * here.
     */
    private void openCrmActivity() {
        Intent intent = new Intent(this, CRMActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // addFlags keeps the earlier value, so FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP are both in effect here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void openLoginScreen() {
        Intent intent = new Intent(this, IndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP are both set, because addFlags keeps
        // the first.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // This extra is the only difference from openOtpScreen; its key and value mark the launch
        // as one for the login fragment.
        intent.putExtra("FromSplashOpenLoginFragment","LOGINFRAGMENT");
        startActivity(intent);
        finish();
    }

    private void openOtpScreen() {
        Intent intent = new Intent(this, IndexActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // As above, addFlags keeps both FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("FromSplashOtpFragment","OTPFRAGMENT");
        startActivity(intent);
        finish();
    }

    /**
     * Builds {"user_device": {...}} and POSTs it. versionNumber stays 0 if the package lookup
     * fails. A JSONException leaves the payload partly filled but does not stop the send.
     * device_id is always the constant "1".
     */
    private void sendDeviceDetails() {

        if (NetworkUtil.isNetworkAvailable(this)) {

            int versionNumber = 0;
            try {
                versionNumber = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            deviceType = "android";
            gcmKey = preferences.getGcmId();
            deviceModel = Build.MODEL;
            osVersion = getOsVersion();

            JSONObject jsonObject2 = new JSONObject();
            JSONObject jsonObjectMain = new JSONObject();

            try {
                jsonObject2.put("device_id", "1");
                jsonObject2.put("app_id", ApiUrls.appIdValue);
                jsonObject2.put("device_type",deviceType);
                jsonObject2.put("gcm_key", gcmKey);
                jsonObject2.put("device_name", deviceModel);
                jsonObject2.put("device_os_version", osVersion);
                jsonObject2.put("app_version",versionNumber);

                jsonObjectMain.put("user_device", jsonObject2);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("jsonObjectMain", "" + jsonObjectMain);

            // Unlike the account URL, the token is appended directly to userDevicesUrl with no
            // parameter name.
            String SEND_USER_DETAILS = ApiUrls.userDevicesUrl + preferences.getToken();
            Log.e("SendDeviceUrl", ApiUrls.userDevicesUrl);
            // POST with a JSON body; its response also goes through onResponse, which ignores it unless
            // it has "number_verified".
            VolleyManager.getInstance(this).addToRequestQueue("SEND USER DETAILS", Request.Method.POST, SEND_USER_DETAILS, jsonObjectMain, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Serves both requests. A failed device registration therefore also shows the snackbar, and
     * its Retry sends the account request.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        //Catching error
        NetworkErrorHandler.showError(this, error);

        // Calling Error Snackbar method
        showErrorSnackbar(this, error.getMessage());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_splash);

        application = LorvarelApplication.getInstance();
        accountStore = SessionCache.getInstance();
        preferences = new PreferenceStore(this);

        // The Play Services result only decides whether a device registration starts; the token
        // routing below runs either way.
        if (checkPlayServices()) {
            // Registration is sent at once only when a push id is stored, is not the "blank"
            // marker, and a session token exists; otherwise a new Firebase id is fetched first.
            if(preferences.getGcmId()!=null && !preferences.getGcmId().equals("blank") && !preferences.getToken().equals("")) {
                sendDeviceDetails();
            } else {
                // The listener is bound to this activity, so it is dropped once the activity
                // stops. It stores the new id, and it registers the device only if a token is
                // already saved, so a logged-out install just keeps the id.
                FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new com.google.android.gms.tasks.OnSuccessListener<InstanceIdResult>() {
                    @Override
                    public void onSuccess(InstanceIdResult task) {
                        String regToken = task.getToken();

                        // Save new Device Token id in pref.
                        preferences.setGcmId(regToken);
                        if (!preferences.getToken().trim().equalsIgnoreCase("")) {
                            sendDeviceDetails();
                        }
                    }
                });
            }
        }

        // No stored token: go to login
        if (preferences.getToken().equals("")) {
            openLoginScreen();
        }
        else {
            // With a token, onResponse uses the account reply to choose between the OTP and CRM
            // screens.
            loadAppData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with activityStopped in onStop, so the application object is told about each
        // resume and each stop of this screen.
        application.activityResumed();

        LorvarelApplication.getInstance().trackScreenView(getString(R.string.splash_screen));
        CommonUtils.logEvent(this, getString(R.string.splash_screen));
    }

    @Override
    protected void onStop() {
        super.onStop();

        application.activityStopped();
    }

    /**
     * For example, SDK_INT 29 with release "10" gives "Android SDK: 29 (10)".
     */
    public String getOsVersion() {
        String release = Build.VERSION.RELEASE;
        return "Android SDK: " + Build.VERSION.SDK_INT + " (" + release + ")";
    }

    @Override
    public void onResponse(JSONObject response) {

        Log.d(className, "" + response.toString());
        try {
            // The device-registration reply also arrives here. Only a reply carrying
            // "number_verified" is treated as account data; any other reply is logged and nothing
            // else happens.
            if (response.has("number_verified")) {

                AccountData data;
                com.google.gson.Gson mapper = new com.google.gson.Gson();

                if (response.has("number_verified")) {

                    accountStore.clear();
                    // Saving user Data in Cache
                    data = mapper.fromJson(response.toString(), AccountData.class);

                    //Add user in Cache
                    accountStore.accounts.add(data);
                    Log.e("AccountSize", "" + accountStore.accounts.size());

                    // The flag is true only for a non-empty list; null and empty both give false.
                    if (data.getResidences() != null && data.getResidences().size() > 0) {
                        preferences.setHasResidences(true);
                    } else {
                        preferences.setHasResidences(false);
                    }

                    preferences.setPrimary(data.getIsPrimary());
                    preferences.setOwnership(data.getOwnership());
                    preferences.setContactNumber(data.getMobile());
                    preferences.setSocietySplashScreen(data.getSocietySplashScreen());
                    preferences.setProjectType(data.getProjectType());
                    preferences.setSelectedUserSociety(data.getSelectedUserSociety());
                    preferences.setClubMembership(data.isClubMembership());
                    preferences.setUserId(String.valueOf(data.getId()));
                    preferences.setFirstName(data.getFirstname());
                    preferences.setLastName(data.getLastname());
                    preferences.setEmail(data.getEmail());
                    // getAvatar() must not be null. If it is, the exception falls to the outer
                    // catch, and no screen is opened.
                    preferences.setPersonalAvatar((data.getAvatar()).getUrl());
                    // The names are joined with a space, e.g. "Ann" and "Lee" give "Ann Lee".
                    preferences.setFullName(data.getFirstname() + " " + data.getLastname());
                    Log.e("Approve", "" + data.isApprove());
                    preferences.setApproved(data.isApprove());
                    Log.e("isApprove", "" + preferences.isApproved());
                    preferences.setAccountFlag(false);

                    // The country fields are written only when the key is present in the raw
                    // reply; otherwise the stored values are left as they were.
                    if (response.has("country_code")) {
                        preferences.setCountryCode(data.getCountryCode());
                    }

                    if (response.has("country_code_name")) {
                        preferences.setCountryNameCode(data.getCountryCodeName());
                    }

                    // Only "Pre Sales" (0) and "Post Sales" (1) are mapped. Null or any other text
                    // leaves the stored view as it was.
                    if ((data.getDisplayView()) != null && (data.getDisplayView()).equals("Pre Sales")) {
                        preferences.setDisplayView(0);
                    } else if ((data.getDisplayView()) != null && (data.getDisplayView()).equals("Post Sales")) {
                        preferences.setDisplayView(1);
                    }

                    if (response.has("user_flat")) {

                        if (data.getUserFlat() != null) {
                            // The flat name takes the form block/flat-building, so block "A", flat
                            // "101" and building "Tower" give "A/101-Tower". This branch needs
                            // getSociety() to be non-null.
                            preferences.setFlatName(data.getUserFlat().getBlock() + "/" +
                                    data.getUserFlat().getFlat() + "-" +
                                    data.getSociety().getBuildingName());
                        } else {
                            if (data.getResidences() != null && data.getResidences().size() > 0) {
                                // Falls back to the first residence when the list has one.
                                preferences.setFlatName(data.getResidences().get(0).getBlock() + "/" +
                                        data.getResidences().get(0).getFlat() + "-" +
                                        data.getResidences().get(0).getSociety().getBuildingName());
                            }
                        }

                        // The value is read from the raw JSON, not the parsed object. The inner
                        // try stops a non-object user_flat or a bad ivr_enabled from ending the
                        // rest of the setup.
                        try {
                            // user_flat is Object
                            if (response.getJSONObject("user_flat").has("ivr_enabled")) {
                                preferences.setIvrCallEnabled(response.getJSONObject("user_flat").getBoolean("ivr_enabled"));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Without a society, the id falls back to the first residence's society id,
                    // and to "blank" when there are no residences.
                    if (data.getSociety() != null) {

                        preferences.setSocietyUrl(data.getSociety().getUrl());
                        preferences.setSocietyId(String.valueOf(data.getSociety().getId()));

                        if (data.getSociety().getOsrSubscription() != null) {
                            preferences.setOsrStaffSubscription(data.getSociety().getOsrSubscription());
                        }
                    } else {

                        if (data.getResidences() != null && data.getResidences().size() != 0) {
                            preferences.setSocietyId(String.valueOf(data.getResidences().get(0).getSocietyId()));
                        } else {
                            preferences.setSocietyId("blank");
                        }
                    }

                    // A numberVerified of 0 sends the user to OTP verification; any other value
                    // counts as verified and opens the CRM screen.
                    if (data.getNumberVerified() == 0) {
                        openOtpScreen();
                    } else {
                        openCrmActivity();
                    }
                }
            }
        } catch (Exception e) {
            // Any parse or data error leaves the user on the splash screen; the error is shown
            // with a retry option.
            e.printStackTrace();
            showErrorSnackbar(this, e.toString());
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the snackbar up until it is acted on or replaced. Retry always calls
     * loadAppData, whichever request failed.
     */
    public void showErrorSnackbar(Context context, String errorMessage) {

        //Initializing snackbar
        final Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_INDEFINITE);

        //Setting Snack bar button Text
        snackbar.setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //calling retry request
                loadAppData();
            }
        });
        //getting snack bar message View
        View sbView = snackbar.getView();

        // Changing the snackbar text color
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        // The text view is looked up by the support library's snackbar_text id to set the message
        // color to white.
        textView.setTextColor(Color.WHITE);

        // Showing snackbar
        snackbar.show();
    }
}
