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

import com.android.omkar.core.analytics.AnalyticsManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AccountApiData.AddressMain;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.analytics.c_2;
import com.google.android.gms.analytics.d_2;
import com.google.android.gms.analytics.g_2;
import com.google.android.gms.analytics.j_2;
import com.omkar.android.R;

import org.json.JSONObject;

/**
 * Also acts as a Volley listener whose callbacks only log.
 */
public class LorvarelApplication extends Application implements Response.Listener<JSONObject>,
        Response.ErrorListener{
    private static PreferenceStore session;
    private static LorvarelApplication instance;
    private BroadcastReceiver pushReceiver;
    /**
     * These settings live only in memory. Each reads 0, or null for the strings, until its setter
     * runs, and none survive a process restart.
     */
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
     * Returns null until onCreate has run.
     */
    synchronized public static LorvarelApplication getInstance() {
        return instance;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void sendEvent(String category, String action, String label) {
        j_2 tracker = getTracker();
        d_2 builder = new d_2();
        builder.d(category);
        builder.c(action);
        builder.e(label);
        tracker.y0(builder.a());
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
     * The same userId goes to the APP tracker and to FlurryAgent.
     */
    public void trackUserLogin(String userId) {
        j_2 tracker = getTracker();
        tracker.B0(userId);
        tracker.y0(new g_2().a());
        c_2.k(this).h();
        FlurryAgent.d(userId);
    }

    /**
     * unregisterReceiver drops every filter this receiver was registered with, so one call undoes
     * both registrations.
     */
    public synchronized BroadcastReceiver unregisterPushReceiver() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
        return pushReceiver;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing here, before onCreate, lets classes from secondary dex files load when
        // onCreate runs.
        MultiDex.install(this);
    }

    /**
     * pushReceiver is set only in onCreate. Both actions share the one receiver, whose onReceive
     * branches on the action.
     */
    public synchronized BroadcastReceiver registerPushReceiver() {
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("registrationComplete"));
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, new IntentFilter("pushNotification"));
        return pushReceiver;
    }
    public int getPollInterval() {
        return pollInterval;
    }
    public synchronized j_2 getTracker() {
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
    /**
     * Created lazily and held in a static field, so every caller shares it until createSession
     * replaces it.
     */
    public PreferenceStore getSession() {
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
        // instance is set before anything else so that getInstance works for code called during
        // startup.
        instance = this;

        // AnalyticsManager is initialized before getInstance is used, both here and in getTracker.
        AnalyticsManager.initialize(this);
        AnalyticsManager.getInstance().getTracker(AnalyticsManager.TrackerTarget.APP);
        FlurryAgent.Builder logger = new FlurryAgent.Builder();
        logger.b(true);
        logger.build(this, getResources().getString(R.string.flurry_api_key));
        com.facebook.j_2.q(getApplicationContext());
        com.facebook.g0.b_2.j(this);


        pushReceiver  = new BroadcastReceiver() {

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
     * Replaces the shared session. References taken earlier from getSession keep the old object.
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
}
