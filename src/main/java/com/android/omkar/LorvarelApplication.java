/*
 * Application subclass that stores itself in a static field when created, starts the analytics,
 * Flurry and Facebook SDKs, and builds a local broadcast receiver for push events. Callers
 * register and unregister that receiver themselves. It also holds app-wide values in plain fields
 * with getters and setters, plus one statically shared PreferenceStore session that is created
 * lazily. logout and initVideoCall start screens from the application context.
 */
package com.android.omkar;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.android.omkar.VideoCall.VideoChatViewActivity;
import com.android.omkar.core.analytics.AnalyticsManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AccountApiData.AddressMain;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.Tracker;
import com.omkar.android.R;

import org.json.JSONObject;

/**
 * Implements the Volley listener interfaces so the application can be passed as a request
 * callback; both callbacks only log.
 */
public class LorvarelApplication extends Application implements Response.Listener<JSONObject>,
        Response.ErrorListener{
    /**
     * Static and shared across the process; getSession creates it on demand, and createSession and
     * setUserSession replace it.
     */
    private static PreferenceStore session;
    /**
     * Set in onCreate, so getInstance returns null before the application has been created.
     */
    private static LorvarelApplication instance;
    /**
     * Assigned in onCreate; registerPushReceiver and unregisterPushReceiver both pass this same
     * object.
     */
    private BroadcastReceiver pushReceiver;
    private int batchSize;
    private int threshold;
    private int timeoutSeconds;
    private int queueSize;
    private int pollInterval;
    private String userEmail;
    private String userToken;
    private int maxRetries;
    private int retryCount;
    /**
     * Set true by activityResumed and false by activityStopped.
     */
    private boolean activityVisible;
    private String policyTitle;
    private String policyUrl;
    private int departmentId;
    private String departmentName;
    private int year;
    private int month;
    private int day;
    /**
     * Stored apart from year, month and day; setting one does not update the others.
     */
    private String date;

    synchronized public static LorvarelApplication getInstance() {
        return instance;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    /**
     * Sends the event through the APP tracker supplied by AnalyticsManager.
     */
    public void sendEvent(String category, String action, String label) {
        Tracker tracker = getTracker();
        EventBuilder builder = new EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);
        builder.setLabel(label);
        tracker.send(builder.build());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
       Log.e("VolleyError ",""+error);
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("JSONObject  my response",""+response);
    }

    /**
     * Sends the user id as a screen name, then dispatchLocalHits pushes queued hits right away
     * instead of waiting for the next scheduled dispatch. Flurry gets the same id.
     */
    public void trackUserLogin(String userId) {
        Tracker tracker = getTracker();
        tracker.setScreenName(userId);
        tracker.send(new ScreenViewBuilder().build());
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
        FlurryAgent.setUserId(userId);
    }

    public synchronized BroadcastReceiver unregisterPushReceiver() {
        // LocalBroadcastManager drops every filter registered for this receiver, so both
        // registrations made in registerPushReceiver go.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        return pushReceiver;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so classes in secondary dex files can be loaded before
        // onCreate.
        MultiDex.install(this);
    }

    public synchronized BroadcastReceiver registerPushReceiver() {
        // Two registrations of one receiver, one per action, so it receives both broadcasts.
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
        return pushReceiver;
    }
    public int getPollInterval() {
        return pollInterval;
    }
    public synchronized Tracker getTracker() {
        // Depends on AnalyticsManager.initialize having run in onCreate.
        AnalyticsManager manager = AnalyticsManager.getInstance();
        return manager.getTracker(AnalyticsManager.TrackerTarget.APP);
    }
    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
    public int getThreshold() {
        return threshold;
    }
    public int getBatchSize() {
        return batchSize;
    }
    public PreferenceStore getSession() {
        // Created on first use and then shared through the static field.
        if ( session == null) {
            session = new PreferenceStore(this);
        }
        return session;
    }

    public int getQueueSize() {
        return queueSize;
    }
    public String getUserEmail() {
        return userEmail;
    }
    public String getUserToken() {
        return userToken;
    }
    public int getMaxRetries() {
        return maxRetries;
    }
    @Override public void onCreate() {

        super.onCreate();
        // Set right after super.onCreate so the SDK setup below and any later caller can reach the
        // instance.
        instance = this;

        // initialize must come before getInstance; the tracker requested on the next line is not
        // kept here.
        AnalyticsManager.initialize(this);
        AnalyticsManager.getInstance().getTracker(AnalyticsManager.TrackerTarget.APP);
        FlurryAgent.Builder logger = new FlurryAgent.Builder();
        logger.withLogEnabled(true);
        // Flurry is built with logging on and an API key read from a string resource.
        logger.build(this, getResources().getString(R.string.flurry_api_key));
        com.facebook.FacebookSdk.sdkInitialize(getApplicationContext());
        com.facebook.appevents.AppEventsLogger.activateApp(this);


        pushReceiver  = new BroadcastReceiver() {

            // Branches on the action string. Through registerPushReceiver only
            // registrationComplete and pushNotification are delivered, and pushNotification shows
            // a long toast.
            @Override
            public void onReceive(Context context, Intent intent) {
                // checking for type intent filter
                if (intent.getAction().equals("registrationComplete")) {
                    // gcm successfully registered
                    intent.getStringExtra("token");

                } else if (intent.getAction().equals("sentTokenToServer")) {
                    // gcm registration id is stored on the server

                    Toast.makeText(getApplicationContext(), "GCM registration token is stored in server!", Toast.LENGTH_LONG).show();

                } else if (intent.getAction().equals("pushNotification")) {
                    // new push notification is received

                    Toast.makeText(getApplicationContext(), "Push notification is received!", Toast.LENGTH_LONG).show();

                }
            }
        };

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    /**
     * Unlike getSession, this always replaces the shared store, even when one already exists.
     */
    public void createSession() {
        session= new PreferenceStore(this);
    }
    public void setPollInterval(int pollInterval) {
        this.pollInterval = pollInterval;
    }
    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }
    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }


    public void onStatusUpdate(String message) {

    }

    public void onMessageReceived(String message) {

    }

    public void onAddressReceived(AddressMain main) {
        
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
    public void setMaxRetries(int maxRetries) {
        this.maxRetries =maxRetries;
    }

    /**
     * Same path as trackUserLogin but without setting a Flurry user id.
     */
    public void trackScreenView(String screenName) {
        Tracker tracker = getTracker();
        tracker.setScreenName(screenName);
        tracker.send(new ScreenViewBuilder().build());
        GoogleAnalytics.getInstance(this).dispatchLocalHits();
    }

    public void activityResumed() {
        activityVisible = true;
    }

    public void activityStopped() {
        activityVisible = false;
    }

    /**
     * The push messages kept by the session store (addNotification / getNotifications).
     */
    public PreferenceStore getNotificationStore() {
        // Returns the very object from getSession, so clearing the session in logout affects the
        // notifications kept in it too.
        return getSession();
    }

    public void setUserSession(PreferenceStore userSession) {
        // Replaces the store for every caller; passing null makes the next getSession create a
        // fresh one.
        session = userSession;
    }

    public String getSocietyId() {
        // Goes through getSession, so it creates the store if none exists yet.
        return getSession().getSocietyId();
    }

    public void setPolicyTitle(String policyTitle) {
        this.policyTitle = policyTitle;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setDepartmentId(int departmentId) {
        this.departmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Signs the user out from outside any screen: the stored session goes and the sign-in screen opens.
     */
    public void logout() {
        // The cleared store is the same object kept in the static field, so later getSession calls
        // return it rather than a new one.
        PreferenceStore preferences = getSession();
        preferences.setToken("");
        preferences.setLogout(true);
        preferences.clear();
        // Named, not imported, so that the application class does not build with every screen.
        Intent intent = new Intent().setClassName(this, "com.android.omkar.Home.activity.IndexActivity");
        // NEW_TASK is needed to start an activity from a non-activity context, and with CLEAR_TASK
        // it removes the existing task so Back cannot return to signed-in screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Opens the call screen for the video user and channel stored in the preferences.
     */
    public void initVideoCall() {
        Intent intent = new Intent(this, VideoChatViewActivity.class);
        // NEW_TASK is required because the call starts from the application context rather than
        // from an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
