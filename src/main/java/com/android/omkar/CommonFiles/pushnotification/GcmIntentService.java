/*
 * Runs on the IntentService worker thread and picks one of three actions from the string extra
 * "key". "subscribe" and "unsubscribe" pass the "topic" extra to Firebase Messaging. Any other
 * key, or no key at all, fetches the current instance token. That path saves the token through
 * PreferenceStore, records a "sentTokenToServer" flag in the default shared preferences, and then
 * always sends a local "registrationComplete" broadcast.
 */
package com.android.omkar.CommonFiles.pushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.omkar.prefs.PreferenceStore;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

public class GcmIntentService extends IntentService {

    private static final String TAG = GcmIntentService.class.getSimpleName();
    PreferenceStore preferences;

    public GcmIntentService() {
        super(TAG);
    }

    private void sendRegistrationToServer() {

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The flag only tracks whether this block threw, so a null token is still saved and
            // marked as sent.
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d(TAG, "Refreshed token: " + refreshedToken);
            saveToken(refreshedToken);
            pref.edit().putBoolean("sentTokenToServer", true).apply();
        } catch (Exception e) {
            pref.edit().putBoolean("sentTokenToServer", false).apply();
        }

        // Sent on both success and failure. The token extra is always null, so receivers learn the
        // outcome from the stored flag, not from this intent.
        Intent registrationComplete = new Intent("registrationComplete");
        registrationComplete.putExtra("token", (String) null);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    private void saveToken(String deviceToken) {
        // A fresh store on the application context is created on each save and kept in the field.
        preferences = new PreferenceStore(getApplicationContext());
        preferences.setGcmId(deviceToken);
    }

    //Method to subscribe to a topic
    public void subscribeToTopic(String topic) {
        //Subscribe to the topic
        FirebaseMessaging.getInstance().subscribeToTopic(topic);
    }

    //Method to unsubscribe from a topic
    public void unsubscribeFromTopic(String topic) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            //Perform operation depending on the key provided
            if (intent.hasExtra("key")) {
                String key = intent.getStringExtra("key");
                // A "key" extra that exists but is not a string reads as null, so no action runs
                // at all, unlike the missing-key case below, which fetches the token.
                if (key != null) {
                    switch (key) {
                        case "subscribe":
                            String topic = intent.getStringExtra("topic");
                            subscribeToTopic(topic);
                            break;
                        case "unsubscribe":
                            String topics = intent.getStringExtra("topic");
                            unsubscribeFromTopic(topics);
                            break;
                        default:
                            sendRegistrationToServer();
                            break;
                    }
                }
            } else {
                Log.e("Key is", "null");
                sendRegistrationToServer();
            }
        }
    }
}
