package com.omkar.android.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.prefs.PreferenceStore;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.omkar.android.device.OnDevice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Push messages: stored, shown, opened by ntype; the token refresh; the update prompt. */
public class PushJobsTest extends OnDevice {

    /** The app's messaging service, named so that this file builds while the service is still out of the build. */
    @SuppressWarnings("unchecked")
    private ServiceController<FirebaseMessagingService> service() {
        try {
            return Robolectric.buildService((Class<FirebaseMessagingService>) Class.forName(
                    "com.android.omkar.CommonFiles.pushnotification.PushNotificationGcmReceiver")).create();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands a data message to the app's messaging service, as the push host does. */
    private void push(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put(keyValues[i], keyValues[i + 1]);
        }
        ServiceController<FirebaseMessagingService> c = service();
        c.get().onMessageReceived(new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build());
        settle();
        c.destroy();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    private static Intent opens(Notification n) {
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** A notice message for the signed-in user is stored and shown, and opens that notice. */
    @Test
    public void noticeMessageIsStoredShownAndOpensTheNotice() {
        signIn(RESIDENT);
        push("title", "Water cut", "message", "No water on Sunday", "user_id", "2", "ntype", "allnotices", "notice_id", "7");
        Notification n = notifications().get(0);
        assertEquals("Water cut", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("com.android.omkar.ResidentUser.Notice.activity.NoticeDetailActivity", opens(n).getComponent().getClassName());
        assertEquals("7", opens(n).getStringExtra("notice_id"));
        android.database.Cursor stored = StaffDataBase.getInstance(context()).getOpenHelper().getReadableDatabase()
                .query("SELECT ntype, notice_id FROM NotificationDatabase WHERE user_id = ?", new Object[]{"2"});
        assertTrue(stored.moveToFirst());
        assertEquals("allnotices", stored.getString(0));
        assertEquals("7", stored.getString(1));
    }

    /** A message with a picture shows the picture in its notification. */
    @Test
    public void messageWithPictureShowsThePicture() {
        signIn(RESIDENT);
        push("title", "Water cut", "message", "No water on Sunday", "user_id", "2", "ntype", "allnotices", "notice_id", "7",
                "image", server.store().base() + "/files/seed/maintenance.png");
        assertTrue(notifications().get(0).extras.containsKey(Notification.EXTRA_PICTURE));
    }

    /** An event message opens that event. */
    @Test
    public void eventMessageOpensTheEvent() throws Exception {
        signIn(RESIDENT);
        push("title", "New event", "message", "Annual Day", "user_id", "2", "ntype", "allevents", "event_id", "1");
        notifications().get(0).contentIntent.send();
        assertEquals("UserEventDetailActivity", settle().getClass().getSimpleName());
        assertEquals("Club House", ((android.widget.TextView) view("mEventLocation")).getText().toString());
    }

    /** A message for another user, or while signed out, is dropped. */
    @Test
    public void messagesNotForTheSignedInUserAreDropped() {
        signIn(RESIDENT);
        push("title", "Hi", "message", "For someone else", "user_id", "1", "ntype", "allnotices", "notice_id", "7");
        new PreferenceStore(context()).setLogout(true);
        push("title", "Hi", "message", "After sign-out", "user_id", "2", "ntype", "allnotices", "notice_id", "7");
        assertTrue(notifications().isEmpty());
    }

    /** An updateapp message opens the update prompt, keeping force_close. */
    @Test
    public void updateMessageOpensTheUpdatePrompt() {
        signIn(RESIDENT);
        push("title", "Update", "message", "A new version is out", "user_id", "2", "ntype", "updateapp", "force_close", "true");
        Intent open = opens(notifications().get(0));
        assertEquals("com.android.omkar.CommonFiles.pushnotification.UpdateAppActivity", open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("force_close", false));
    }

    /** A refreshed push token is kept and sent with the device registration when home loads. */
    @Test
    public void refreshedTokenIsRegisteredWithTheServer() {
        ServiceController<FirebaseMessagingService> c = service();
        c.get().onNewToken("push-token-1");
        c.destroy();
        signIn(RESIDENT);
        int from = server.store().logSize();
        start();
        boolean registered = false;
        for (String line : server.store().logSince(from)) {
            registered |= line.startsWith("POST /user_devices.json") && line.contains("push-token-1");
        }
        assertTrue(server.store().logSince(from).toString(), registered);
    }
    /** A video-call request, where the society has video calls, opens the call screen once the server confirms. */
    @Test
    public void videoCallRequestOpensCallScreen() {
        signIn(RESIDENT);
        start();
        settle(); // home loads the account, which tells whether the society has video calls
        push("title", "Call", "message", "Gate is calling", "user_id", "2", "ntype", "videocall_request", "conv_id", "1", "recipient_id", "2");
        assertEquals("VideoChatViewActivity", phone.top().getClass().getSimpleName());
        assertEquals("app-channel-2", new PreferenceStore(context()).getVideoChannel());
    }
}
