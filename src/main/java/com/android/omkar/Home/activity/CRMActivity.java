/*
 * Hosts the home screen and routes the user between its fragments. On creation it builds the
 * toolbar, drawer and bottom bar. It then queues several Volley requests at once: login, roles,
 * account, device registration and payment mode. Every request reports back to this activity, so
 * onResponse tells the replies apart by the JSON keys they hold. It copies what it finds into
 * PreferenceStore, SessionCache and ComplexMenuManager. The account reply sets the society id,
 * then asks for module permissions, and that reply builds the menu names the CrmFragment home grid
 * is made with. Drawer items, bottom tabs and back presses swap fragments in crmContainer and
 * switch the toolbar between the logo-and-menu look and the title-and-back look.
 */
package com.android.omkar.Home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.about.AboutUsFragment;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.crm.CrmFragment;
import com.android.omkar.notification.settings.InfoFragment;
import com.android.omkar.notification.settings.PersonalInfoFragment;
import com.android.omkar.notification.settings.ProfileFragment;
import com.android.omkar.notification.settings.SocietyDetailFragment;
import com.android.omkar.document.fragment.RelatedDocumentFragment;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.modulepermission.ModulePermission;
import com.android.omkar.model.userSocieties.UserSocieties;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.iid.FirebaseInstanceId;
import com.omkar.android.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is both the success and the error listener for every request it queues. onResponse
 * and onErrorResponse therefore serve login, roles, account, device, payment and module replies
 * alike.
 */
public class CRMActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject>, BottomNavigationView.OnNavigationItemSelectedListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Static so that code outside this instance can change the toolbar title and logo. They hold
     * the views from whichever instance last ran initViews.
     */
    public static TextView toolbarTitle;
    public static ImageView logoImage;
    private PreferenceStore preferences;
    /**
     * Set to true for two seconds after a back press on the home fragment; a second press inside
     * that window finishes the activity.
     */
    private boolean backPressedOnce;
    private SessionCache sessionData;
    private ComplexMenuManager appConfig;
    private VolleyManager requestManager;
    private ModulePermission modulePermission;
    private BottomNavigationView bottomNavigation;
    private LinearLayout bottomNavigationContainer;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;
    private NavigationView navigationView;
    private TextView versionNameText;
    /**
     * Menu names handed to CrmFragment.newInstance. They are assigned only when a lock_fees reply
     * arrives, so a home fragment built before that receives null.
     */
    private String[] permissionNames;
    private ImageView maintenanceImage;
    private FrameLayout crmContainer;
    private Dialog progressDialog;
    /**
     * Static so the static setSwipeEnabled can reach it. It is assigned in initData, and any call
     * that touches it before then throws.
     */
    private static SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout logoLayout;
    /**
     * These four are filled in by registerDevice and sent in its request body.
     */
    private String deviceType;
    private String gcmToken;
    private String deviceModel;
    private String osVersion;

    /**
     * Asks for the active modules of the selected society. The call is chained from the account
     * reply, because that reply stores the society id that this URL appends. requestManager must
     * already be set by initData. With no network, only a toast is shown and nothing is queued.
     */
    private void fetchModulePermission() {

        if (NetworkUtil.isNetworkAvailable(CRMActivity.this)) {
            // If the account reply held neither a society nor any residence, the society id
            // preference is "blank", and that literal text is what ends up in the query.
            String modulePermissionUrl = ApiUrls.activeSocietyModulesUrl + preferences.getToken() + "&society_id=" + preferences.getSocietyId();
            Log.e("getModulePermission", "" + ApiUrls.activeSocietyModulesUrl);
            requestManager.addToRequestQueue("GET_MODULE_TAG", Request.Method.GET, modulePermissionUrl,
                    null, CRMActivity.this, CRMActivity.this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Fetches the admin roles. The reply is recognised in onResponse by holding both name and
     * permissions, and is passed whole to ComplexMenuManager.init.
     */
    private void fetchRoles() {

        if (NetworkUtil.isNetworkAvailable(CRMActivity.this)) {
            requestManager = VolleyManager.getInstance(this);
            String screenDetail = ApiUrls.adminRoleUrl + preferences.getToken();
            Log.e("getRolesData", "" + ApiUrls.adminRoleUrl);
            requestManager.addToRequestQueue("GET_ROLES_TAG", Request.Method.GET, screenDetail, null, CRMActivity.this, CRMActivity.this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Fetches the user's account, which onResponse recognises by the number_verified key. The
     * refresh spinner is stopped before the request goes out, so a pull-to-refresh ends at once
     * rather than when the data arrives.
     */
    private void fetchAccount() {
        swipeRefreshLayout.setRefreshing(false);
        if (NetworkUtil.isNetworkAvailable(CRMActivity.this)) {
            String screenDetail = ApiUrls.accountUrl + "?token=" + preferences.getToken();
            Log.e("getScreenDetail", "" + ApiUrls.accountUrl);

            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue("GET_ACCOUNT_TAG", Request.Method.GET, screenDetail,
                    null, CRMActivity.this, CRMActivity.this);
        } else {
            CommonUtils.showToast(CRMActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Starts CRMActivity again with FLAG_ACTIVITY_CLEAR_TOP. With the standard launch mode this
     * finishes the running instance and creates a fresh one, which reruns onCreate and every
     * start-up request.
     */
    private void restartActivity(String homeClicked) {
        Intent intent = new Intent(CRMActivity.this, CRMActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Handles back presses in three cases. On the home CrmFragment it asks for a double press to
     * exit. On an account detail fragment it returns to PersonalInfoFragment. On any other
     * fragment it returns to the home grid, unless maintenance mode is on.
     */
    private void handleBackNavigation() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }

        // The fragment now held by crmContainer decides which case applies.
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
        if (currentFragment instanceof CrmFragment) {
            if (backPressedOnce) {
                finish();
            } else {
                backPressedOnce = true;
                CommonUtils.showToast(CRMActivity.this, getString(R.string.back_twice));

                // Reset backPressedOnce flag after a delay (2 seconds)
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            }
        } else if (currentFragment instanceof SocietyDetailFragment || currentFragment instanceof ProfileFragment ||
                currentFragment instanceof InfoFragment) {
            setSwipeEnabled(false);
            toolbarTitle.setText("Accounts");
            // setSelectedItemId acts like a tap, so it runs the action_user branch of
            // onNavigationItemSelected. That branch sets its own title and back icon and commits a
            // PersonalInfoFragment before the replace below runs.
            bottomNavigation.setSelectedItemId(R.id.action_user);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.crmContainer, new PersonalInfoFragment());
            transaction.commitAllowingStateLoss();
        } else {
            setSwipeEnabled(true);
            toolbarTitle.setVisibility(View.GONE);
            logoImage.setVisibility(View.VISIBLE);
            // While maintenance is flagged, the bottom bar stays hidden and no home fragment is
            // added, so only the toolbar changes.
            if (!preferences.isAppMaintenance()) {
                // This likewise runs the action_home branch of onNavigationItemSelected. That
                // branch restores the menu icon and, if the current fragment is not a CrmFragment,
                // commits one before the replace below.
                bottomNavigation.setSelectedItemId(R.id.action_home);
                bottomNavigation.setVisibility(View.VISIBLE);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.crmContainer, new CrmFragment().newInstance(
                        permissionNames), "CRM");
                transaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * The message/rfc822 type limits the chooser to apps that handle e-mail messages. The
     * recipient and subject come from string resources.
     */
    private void sendContactEmail() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_us_email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.contact_us_subject));
        startActivity(Intent.createChooser(emailIntent,getString(R.string.contact_us_message)));
    }

    /**
     * Looks for a handler of a text/html send whose package ends in ".gm" or whose class name
     * contains "gmail", and pins the intent to the first match. If none matches, the intent stays
     * implicit and the system picks the handler.
     */
    private void sendFeedbackEmail() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setType("text/html");
        final PackageManager pm = getPackageManager();
        final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        ResolveInfo best = null;
        for (final ResolveInfo info : matches) {
            if (info.activityInfo.packageName.endsWith(".gm") || info.activityInfo.name.toLowerCase().contains("gmail")) {
                best = info;
                break;
            }
        }
        if (best != null) {
            emailIntent.setClassName(best.activityInfo.packageName, best.activityInfo.name);
        }
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getString(R.string.contact_us_email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.feedback_subject));
        startActivity(emailIntent);
    }

    /**
     * Wipes the local staff and notification tables, the session cache, the menu lists and the
     * stored preferences. It then cancels all notifications and clears the application's user
     * session before returning to IndexActivity.
     */
    private void logout() {
        final StaffDataBase staffDB = StaffDataBase.getInstance(this);

        staffDB.staffDao().deleteAll();
        staffDB.notificationDao().deleteAll();

        sessionData.clear();
        ComplexMenuManager.clearMenuLists();
        preferences.setToken("");
        preferences.setSocietySplashScreen("blank");
        preferences.setLogout(true);
        preferences.clear();
        final NotificationManager mNotifyMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.cancelAll();
        ((LorvarelApplication)getApplicationContext()).setUserSession(null);
        Intent intent = new Intent(this, IndexActivity.class);
        // NEW_TASK together with CLEAR_TASK replaces the whole task, so pressing back on
        // IndexActivity cannot return to this signed-in screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Opens this app's own store listing through a market: URI. When no installed app handles that
     * scheme, a toast is shown instead of a crash.
     */
    private void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            CommonUtils.showToast(CRMActivity.this, "Unable to find application on Play store.");
        }

    }
    /**
     * Sends the sharing text as plain text through a chooser titled with the share message.
     */
    private void shareApp() {
        Intent share = new Intent();
        share.setAction(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.sharing_url));
        share.setType("text/plain");
        CRMActivity.this.startActivity(Intent.createChooser(share,
                getResources().getText(R.string.share_message)));
    }

    /**
     * Posts the stored credentials as {"user":{"email":…,"password":…}} and shows the progress
     * dialog. The dialog is dismissed by onErrorResponse, by a lock_fees reply, or by onPause and
     * onStop.
     */
    private void fetchLoginToken() {
        if (NetworkUtil.isNetworkAvailable(CRMActivity.this)) {
            progressDialog.show();
            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectUser = new JSONObject();
            try {
                jsonObjectUser.put("email", preferences.getUsername());
                jsonObjectUser.put("password", preferences.getPassword());
                jsonObject.put("user", jsonObjectUser);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String getLoginTokenURL = ApiUrls.signInUrl;
            VolleyManager.getInstance(CRMActivity.this).addToRequestQueue("POST_LOGIN_TAG", Request.Method.POST, getLoginTokenURL, jsonObject, CRMActivity.this, CRMActivity.this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Registers this device for push messages under the current token. The body takes the form
     * {"user_device":{device_id, app_id, device_type, gcm_key, device_name, device_os_version,
     * app_version}}. The push id and token are read through a separate PreferenceStore instance.
     */
    private void registerDevice() {
        if (NetworkUtil.isNetworkAvailable(CRMActivity.this)) {
            PreferenceStore locatedPreferences = new PreferenceStore(CRMActivity.this);
            int versionCode = 0;
            try {
                // If the package lookup fails, app_version is sent as 0.
                versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            deviceType = "android";
            gcmToken = locatedPreferences.getGcmId();
            deviceModel = android.os.Build.MODEL;
            osVersion = getAndroidVersionString();

            JSONObject jsonObject = new JSONObject();
            JSONObject jsonObjectMain = new JSONObject();
            try {
                // device_id is always sent as the constant "1".
                jsonObject.put("device_id", "1");
                jsonObject.put("app_id", ApiUrls.appIdValue);
                jsonObject.put("device_type", deviceType);
                jsonObject.put("gcm_key", gcmToken);
                jsonObject.put("device_name", deviceModel);
                jsonObject.put("device_os_version", osVersion);
                jsonObject.put("app_version", versionCode);

                jsonObjectMain.put("user_device", jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            Log.e("jsonObjectMain", "" + jsonObjectMain);
            String registerDeviceURL = ApiUrls.userDevicesUrl + locatedPreferences.getToken();
            VolleyManager.getInstance(CRMActivity.this).addToRequestQueue("GCMHomeFragment", Request.Method.POST, registerDeviceURL, jsonObjectMain, CRMActivity.this, CRMActivity.this);
        } else {
            CommonUtils.showToast(CRMActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Lets code outside this instance turn pull-to-refresh on or off. It must not run before
     * initData has assigned swipeRefreshLayout.
     */
    public static void setSwipeEnabled(boolean swipeEnabled) {
        swipeRefreshLayout.setEnabled(swipeEnabled);
    }

    /**
     * Sets up the toolbar with the logo shown and the text title hidden. It then wires the drawer
     * toggle and the navigation drawer. It must run before initData, whose handlers use
     * toolbarTitle, logoImage and the drawer.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        logoLayout = (LinearLayout) findViewById(R.id.logoLayout);
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        logoImage = (ImageView) findViewById(R.id.logoIMG);
        logoImage.setVisibility(View.VISIBLE);
        toolbarTitle.setVisibility(View.GONE);
        if (logoLayout != null) {
            logoLayout.setVisibility(View.VISIBLE);
        }

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setTitle(null);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // this will disable "hamburger to arrow" drawable
        drawerToggle.setDrawerIndicatorEnabled(false);
        // With the indicator turned off, the toggle draws this menu icon instead of its own
        // animated one.
        drawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_menu);

        // With the indicator disabled, the toggle no longer opens the drawer on a navigation
        // click. The click is sent to this listener, which opens it by hand.
        drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });

        // Applies the settings above to the toolbar's navigation icon.
        drawerToggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        versionNameText = (TextView) navigationView.findViewById(R.id.version_name);
        versionNameText.setText("Ver 1.0.28");
        navigationView.setNavigationItemSelectedListener(this);

    }

    /**
     * Logs out only when the positive button is pressed; cancel just closes the dialog.
     */
    private void showLogoutDialog(CRMActivity crmActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(crmActivity, R.style.DialogeTheme);
        builder.setMessage(R.string.logout_dialog_message);
        builder.setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                logout();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * ACTION_CALL dials at once and needs CALL_PHONE. Without that permission the method returns
     * silently. onRequestPermissionsResult calls it again when request code 11 comes back granted.
     */
    private void callSupport() {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.calling_number)));
        if (androidx.core.content.ContextCompat.checkSelfPermission(CRMActivity.this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        startActivity(intent);
    }

    /**
     * Fetches the society's active payment gateway. onResponse stores it in ComplexMenuManager
     * when the reply holds a "pg" key.
     */
    public void fetchPaymentMode() {
        String socPayMethodURL = ApiUrls.activePgUrl + preferences.getToken();
        Log.e("getActivePaymentMethod", "" + ApiUrls.activePgUrl);
        VolleyManager.getInstance(CRMActivity.this).addToRequestQueue("GET_PAYMENT_MODE", Request.Method.GET, socPayMethodURL
                , null, CRMActivity.this, CRMActivity.this);

    }

    /**
     * Builds the OS text sent as device_os_version. For example, SDK_INT 30 with release "11"
     * gives "Android SDK: 30 (11)".
     */
    public String getAndroidVersionString() {
        String prefix = "Android ";
        String suffix = prefix;
        String release = Build.VERSION.RELEASE;
        int sdkVersion = Build.VERSION.SDK_INT;
        suffix = prefix + "SDK: " + sdkVersion + " (" + release + ")";
        return suffix;
    }

    /**
     * Shared by every queued request. It shows the error, then clears both the progress dialog and
     * the refresh spinner, whichever request failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.showError(this, error);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    ///////////////////////////////////////////////////////////////////////////
    // Class handlers
    ///////////////////////////////////////////////////////////////////////////
    public void initData() {
        // This is initData, which must follow initViews. The static refresh layout is assigned
        // first because fetchAccount, called below, stops its spinner straight away.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        final Handler handler = new Handler();

        preferences = new PreferenceStore(this);
        progressDialog = CommonUtils.createCustomDialog(this);
        sessionData = SessionCache.getInstance();
        appConfig = ComplexMenuManager.getInstance();

        requestManager = VolleyManager.getInstance(this);
        crmContainer = (FrameLayout) findViewById(R.id.crmContainer);
        maintenanceImage = (ImageView) findViewById(R.id.appMaintainance);
        bottomNavigation = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        bottomNavigationContainer = (LinearLayout) findViewById(R.id.bottom_navigationLL);

        CommonUtils.disableShiftMode(bottomNavigation);
        CommonUtils.setBottomNavIconSize(bottomNavigation, CRMActivity.this);
        bottomNavigation.setOnNavigationItemSelectedListener(this);
        // Emptied before the account request refills it.
        sessionData.accounts.clear();
        // The login, roles and account requests run in parallel and may answer in any order, which
        // is why onResponse matches replies by their keys.
        fetchLoginToken();
        fetchRoles();
        fetchAccount();
        // If no push id is stored, it is "blank", or the token is empty, the code waits for the
        // Firebase instance id, stores it, and then registers. Otherwise it registers at once with
        // the stored id.
        if (preferences.getGcmId() == null || preferences.getGcmId().equals("blank") || preferences.getToken().equals("")) {
            // Passing the activity scopes the listener to it; the Tasks API removes such a
            // listener when the activity stops.
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this, new com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.iid.InstanceIdResult>() {
                @Override
                public void onSuccess(com.google.firebase.iid.InstanceIdResult instanceIdResult) {
                    String newToken = instanceIdResult.getToken();
                    preferences.setGcmId(newToken);
                    registerDevice();
                }
            });
        } else {
            registerDevice();
        }
        fetchPaymentMode();

        // Pull-to-refresh reloads login, roles and account only while the home grid is shown. On
        // any other fragment the spinner is simply cleared.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                if (currentFragment instanceof CrmFragment) {
                    fetchLoginToken();
                    fetchRoles();
                    fetchAccount();
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * Dispatches every reply by its keys. The first chain handles maintenance, account and
     * module-permission replies. A second, separate chain handles payment, role and society
     * replies, so one reply can match a branch in each. A NullPointerException anywhere in the
     * handler stops the rest of it and shows a retry snackbar.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(JSONObject response) {
        Log.e("response", "" + response);
        com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
        try {
            // Maintenance state: true hides the bottom bar and the fragment area and shows the
            // image from file_url. false restores all three views.
            if (response.has("android_maintenance")) {
                swipeRefreshLayout.setRefreshing(false);
                if (response.getBoolean("android_maintenance")) {
                    bottomNavigation.setVisibility(View.GONE);
                    maintenanceImage.setVisibility(View.VISIBLE);
                    preferences.setAppMaintenance(true);
                    final Priority priority = Priority.HIGH;
                    // A 30-pixel corner radius, cast to int for RoundedCorners, with full disk
                    // caching and high priority for the maintenance image.
                    final float radius = 30;
                    final RequestOptions placeholderOf = new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners((int) radius)).priority(priority);
                    crmContainer.setVisibility(View.GONE);
                    Glide.with(this)
                            .load(response.getString("file_url"))
                            .apply(placeholderOf).into(maintenanceImage);
                } else {

                    // Each view is restored only if it is still in the state maintenance left it
                    // in.
                    if (maintenanceImage.getVisibility() == View.VISIBLE) {
                        maintenanceImage.setVisibility(View.GONE);
                    }
                    if (bottomNavigation.getVisibility() == View.GONE) {
                        bottomNavigation.setVisibility(View.VISIBLE);
                    }
                    if (crmContainer.getVisibility() == View.GONE) {
                        crmContainer.setVisibility(View.VISIBLE);
                    }
                    // The stored flag is read before it is reset so the start-up requests are
                    // resent only on the change from maintenance to normal. For example, stored
                    // true plus a false reply resends once and stores false; a second false reply
                    // sends nothing.
                    boolean wasInMaintenance = preferences.isAppMaintenance();
                    preferences.setAppMaintenance(false);

                    if (wasInMaintenance) {
                        fetchLoginToken();
                        fetchRoles();
                        fetchAccount();
                        registerDevice();
                        fetchPaymentMode();
                    }
                }
            } else if (response.has("number_verified")) {
                // Account reply. It is mapped with Gson into AccountData and appended to
                // sessionData.accounts after the cache is cleared.
                sessionData.clear();
                AccountData accountData = jsonMapper.fromJson(response.toString(), AccountData.class);
                sessionData.accounts.add(accountData);
                Log.e("AccountList", "" + sessionData.accounts.size());


                // A null residence list or avatar throws here or below. The NullPointerException
                // catch then shows the retry snackbar, and the preferences after that point stay
                // unset.
                if (accountData.getResidences().size() > 0) {
                    preferences.setHasResidences(true);
                } else {
                    preferences.setHasResidences(false);
                }
                preferences.setPrimary(accountData.getIsPrimary());
                preferences.setOwnership(accountData.getOwnership());
                preferences.setContactNumber(accountData.getMobile());
                preferences.setSocietySplashScreen(accountData.getSocietySplashScreen());
                preferences.setProjectType(accountData.getProjectType());
                preferences.setSelectedUserSociety(accountData.getSelectedUserSociety());
                preferences.setUserId(String.valueOf(accountData.getId()));
                preferences.setFirstName(accountData.getFirstname());
                preferences.setLastName(accountData.getLastname());
                preferences.setPersonalAvatar(accountData.getAvatar().getUrl());
                // "Pre Sales" maps to 0. "Post Sales", "Post Possession" and "Post Handover" map
                // to 1. A null or any other value leaves the stored display view unchanged.
                if (accountData.getDisplayView() != null && accountData.getDisplayView().equals("Pre Sales")) {
                    preferences.setDisplayView(0);
                } else if (accountData.getDisplayView() != null && (accountData.getDisplayView().equals("Post Sales")
                        || accountData.getDisplayView().equals("Post Possession") || accountData.getDisplayView().equals("Post Handover"))) {
                    preferences.setDisplayView(1);
                }
                Log.e("Approve", "" + accountData.isApprove());
                preferences.setApproved(accountData.isApprove());
                Log.e("isApprove", "" + preferences.isApproved());
                preferences.setRefreshRequired(false);
                // Flat name example: block "A", flat "101" and building "Tower" give
                // "A/101-Tower", or "A/101" when there is no society. Without a user flat, the
                // first residence is used, and its society must not be null.
                if (response.has("user_flat")) {
                    if (accountData.getUserFlat() != null) {
                        preferences.setFlatName(accountData.getUserFlat().getBlock()
                                + "/" + accountData.getUserFlat().getFlat() + (accountData.getSociety() != null ? "-" + accountData.getSociety().getBuildingName() : ""));
                        preferences.setSocietyFlatId(accountData.getUserFlat().getId());
                    } else if (accountData.getResidences() != null && accountData.getResidences().size() != 0) {
                        preferences.setFlatName(accountData.getResidences().get(0).getBlock()
                                + "/" + accountData.getResidences().get(0).getFlat() + "-" + accountData.getResidences().get(0).getSociety().getBuildingName());
                    }
                    // The IVR flag is read from the raw JSON inside its own try. A missing or
                    // malformed user_flat object only logs and does not abort the account
                    // handling.
                    try {
                        if (response.getJSONObject("user_flat").has("ivr_enabled")) {
                            preferences.setIvrCallEnabled(response.getJSONObject("user_flat").getBoolean("ivr_enabled"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Society id comes from the society, else from the first residence, else it is
                // "blank". It must be stored before fetchModulePermission below builds its URL
                // from it.
                if (accountData.getSociety() != null) {
                    preferences.setSocietyUrl(accountData.getSociety().getUrl());
                    preferences.setSocietyId(String.valueOf(accountData.getSociety().getId()));
                    preferences.setVideoCallEnable(accountData.getSociety().getVcallEnabled());
                    if (accountData.getSociety().getOsrSubscription() != null) {
                        preferences.setOsrStaffSubscription(accountData.getSociety().getOsrSubscription());
                    }
                } else if (accountData.getResidences() != null && accountData.getResidences().size() != 0) {
                    preferences.setSocietyId(String.valueOf(accountData.getResidences().get(0).getSocietyId()));
                } else {
                    preferences.setSocietyId("blank");
                }
                fetchModulePermission();

                // The staff id has its own try, so a failure here only logs its message.
                try {
                    if (response.has("user_staff_id")) {
                        preferences.setUserStaffId(accountData.getUserStaffId());
                        Log.e("mLorvarelPreferences.setUserStaffId", "" + preferences.getUserStaffId());
                    }
                } catch (Exception e) {
                    Log.e("Exception", e.getMessage());
                }

            } else if (response.has("lock_fees")) {
                // Module-permission reply. A non-empty lock_fees array leads to parsing
                // ModulePermission and building the menu from it. An empty one uses
                // ComplexMenuManager's complex menu names as they are. Both paths dismiss the
                // dialog and show the home grid.
                if (response.getJSONArray("lock_fees").length() > 0) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    modulePermission = jsonMapper.fromJson(response.toString(), ModulePermission.class);
                    ModulePermissionManager.getInstance().init(this, modulePermission);
                    permissionNames = ComplexMenuManager.getInstance().buildMenuList(this).toArray(new String[0]);
                    showCrmFragment(permissionNames);
                } else {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    permissionNames = ComplexMenuManager.getInstance().getComplexMenuNames().toArray(new String[0]);
                    showCrmFragment(permissionNames);
                }
            }

            // Payment-mode reply; the gateway value is kept in ComplexMenuManager for later use.
            if (response.has("pg")) {
                ComplexMenuManager.getInstance().setPaymentGateway(response.getString("pg"));
            } else if (response.has("name") && response.has("permissions")) {
                ComplexMenuManager.getInstance().init(this, response.toString());
                // Where the module permissions answered first, the home grid is made anew with the
                // roles (showCrmFragment would keep the names the grid was made with).
                if (modulePermission != null) {
                    permissionNames = ComplexMenuManager.getInstance().buildMenuList(this).toArray(new String[0]);
                    getSupportFragmentManager().beginTransaction().replace(R.id.crmContainer, new CrmFragment().newInstance(permissionNames), "CRM").commitAllowingStateLoss();
                }

            } else if (response.has("user_societies")) {
                // The society list is replaced wholesale, each array element being mapped
                // separately with Gson.
                sessionData.societies.clear();
                for (int i = 0; i < response.getJSONArray("user_societies").length(); i++) {
                    UserSocieties data = jsonMapper.fromJson(response.getJSONArray("user_societies").getJSONObject(i).toString(), UserSocieties.class);
                    sessionData.societies .add(data);
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only printed, so no snackbar or other feedback appears for it.
            e.printStackTrace();
        } catch (NullPointerException e) {
            // A duration of -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until Retry is
            // pressed, which resends the login, roles and account requests.
            Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content),
                    "Having Troubble Loading Home Screen", -2)
                    .setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fetchLoginToken();
                            fetchRoles();
                            fetchAccount();
                        }
                    });
            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            textView.setTextColor(Color.WHITE);
            snackbar.show();
            e.printStackTrace();
        }
    }

    /**
     * Serves both the drawer and the bottom bar and always returns true, so the tapped item shows
     * as selected. Each fragment branch does nothing when its fragment is already shown. Screens
     * other than home get a text title and a back icon that routes through onBackPressed.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
        // Made visible on every selection; the about_us branch hides the bottom bar again
        // afterwards.
        bottomNavigationContainer.setVisibility(View.VISIBLE);
        switch (item.getItemId()) {
            // Feedback, share and ratings only launch outside apps and leave the current fragment
            // in place.
            case R.id.feedback:
                sendFeedbackEmail();
                CommonUtils.showAlert(getString(R.string.feedback), "Click", getString(R.string.feedback));
                break;
            case R.id.share:
                shareApp();
                CommonUtils.showAlert(getString(R.string.invite_friends), "Invite", getString(R.string.invite_friends));
                break;
            case R.id.ratings:
                openPlayStore();
                CommonUtils.showAlert(getString(R.string.rating), getString(R.string.visited), getString(R.string.rating));
                break;
            case R.id.logout:
                showLogoutDialog(CRMActivity.this);
                break;
            case R.id.contact_us:
                sendContactEmail();
                break;
            // About Us takes the whole screen: the bottom bar is hidden and the drawer closed
            // whether or not the fragment was already shown.
            case R.id.about_us:
                if (!(currentFragment instanceof AboutUsFragment)) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (currentFragment != null) {
                        transaction.remove(currentFragment);
                    }
                    setSwipeEnabled(false);
                    transaction.replace(R.id.crmContainer, new AboutUsFragment(), "About Us");
                    transaction.commitAllowingStateLoss();
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(null);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("About Us");
                    logoImage.setVisibility(View.GONE);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.back_new);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                }
                drawerLayout.closeDrawers();
                bottomNavigation.setVisibility(View.GONE);
                drawerLayout.closeDrawers();
                bottomNavigation.setVisibility(View.GONE);
                break;
            // Home rebuilds CrmFragment with the current permissionNames. It is the only bottom
            // branch that re-enables pull-to-refresh and restores the drawer-opening menu icon.
            case R.id.action_home:
                if(logoLayout!=null){
                    logoLayout.setVisibility(View.VISIBLE);
                }
                if (!(currentFragment instanceof CrmFragment)) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (currentFragment != null) {
                        transaction.remove(currentFragment);
                    }
                    // Replace fragment
                    transaction.replace(R.id.crmContainer, new CrmFragment().newInstance(
                            permissionNames), "CRM FRAGMENT");
                    transaction.commitAllowingStateLoss();
                    setSwipeEnabled(true);
                    toolbarTitle.setVisibility(View.GONE);
                    logoImage.setVisibility(View.VISIBLE);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.ic_action_menu);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            drawerLayout.openDrawer(Gravity.LEFT);
                        }
                    });
                }
                break;
            // Documents shows RelatedDocumentFragment with refresh off and a back icon.
            case R.id.action_document:
                if (!(currentFragment instanceof RelatedDocumentFragment)) {
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (currentFragment != null) {
                        transaction.remove(currentFragment);
                    }
                    setSwipeEnabled(false);
                    transaction.replace(R.id.crmContainer, new RelatedDocumentFragment(), "DOCUMENT FRAGMENT");
                    transaction.commitAllowingStateLoss();
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(null);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("Documents");
                    logoImage.setVisibility(View.GONE);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.back_new);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });

                }
                Log.e("", "");
                break;
            // My Account shows PersonalInfoFragment. The detail fragments reached from it come
            // back here through handleBackNavigation.
            case R.id.action_user:
                if (!(currentFragment instanceof PersonalInfoFragment)) {
                    setSwipeEnabled(false);
                    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    getSupportActionBar().setDisplayShowTitleEnabled(true);
                    getSupportActionBar().setTitle(null);
                    toolbarTitle.setVisibility(View.VISIBLE);
                    toolbarTitle.setText("MY ACCOUNT");
                    logoImage.setVisibility(View.GONE);
                    drawerToggle.setDrawerIndicatorEnabled(false);
                    drawerToggle.setHomeAsUpIndicator(R.drawable.back_new);
                    drawerToggle.setToolbarNavigationClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
                    if (currentFragment != null) {
                        transaction.remove(currentFragment);
                    }
                    transaction.replace(R.id.crmContainer, new PersonalInfoFragment(), "ACCOUNT FRAGMENT");
                    transaction.commitAllowingStateLoss();
                }
                Log.e("", "");
                break;

            // Any other item id, such as a drawer entry with no case of its own, recreates this
            // activity through restartActivity.
            default:
                restartActivity(
                        this.getApplicationContext().getResources().getString(R.string.home_clicked));
                break;
        }
        return true;
    }

    ///////////////////////////////////////////////////////////////////////////
    // System overrides
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onBackPressed() {
        // System back and the toolbar home button both go through handleBackPress.
        handleBackPress();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        io.fabric.sdk.android.Fabric.with(this);

        // The layout must be set before initViews and initData look up their views.
        setContentView(R.layout.activity_crm);

        initViews();
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up button is treated exactly like a system back press.
        if (id == android.R.id.home) {
            Log.e("Q", "Home");
            handleBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The progress dialog is dismissed whenever the activity leaves the foreground, so it is never
     * left showing over a paused screen.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Request code 11 is tied to callSupport here. An empty result array, as for a
            // cancelled request, or a denial places no call.
            case 11:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callSupport();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume records a screen view for this screen.
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.mysociety));
        CommonUtils.showAlert(getString(R.string.mysociety), getString(R.string.visited), getString(R.string.mysociety));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed again on stop in case the dialog was shown after onPause.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shows the home grid. If a CrmFragment is already present, detaching and re-attaching it
     * rebuilds its view but keeps the names it was created with. Any other fragment is removed and
     * a new CrmFragment is added with the given names. Pull-to-refresh is then enabled.
     */
    void showCrmFragment(String[] permissionNames) {
        FragmentTransaction transaction =getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.crmContainer);
        if (currentFragment != null) {
            if (currentFragment instanceof CrmFragment) {
                transaction.detach(currentFragment);
                transaction.attach(currentFragment);
                transaction.commitAllowingStateLoss();
            } else {
                transaction.remove(currentFragment);
                transaction.add(R.id.crmContainer, new CrmFragment().newInstance(permissionNames), "CRM");
                transaction.commitAllowingStateLoss();
            }
        } else {
            transaction.add(R.id.crmContainer, new CrmFragment().newInstance(permissionNames), "CRM");
            transaction.commitAllowingStateLoss();
        }
        setSwipeEnabled(true);
    }

    /**
     * Shared by system back and the toolbar home button. It closes an open drawer, then hands the
     * decision to handleBackNavigation.
     */
    public void handleBackPress() {
        Log.e("Q", "0");
        // The drawer is looked up again here rather than taken from the field.
        DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            Log.e("Q", "1");
        }
        if (preferences.isRefreshRequired()) {
            preferences.setRefreshRequired(true);
        } else {
            preferences.setRefreshRequired(false);
        }
        // Called even when the drawer was just closed, so one press both closes the drawer and
        // moves back a screen.
        handleBackNavigation();
    }

}
