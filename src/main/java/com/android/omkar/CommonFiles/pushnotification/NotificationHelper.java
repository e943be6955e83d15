/*
 * Builds and posts system notifications for incoming messages. showNotification is the entry
 * point: it wraps the intent in a PendingIntent, then uses the picture layout when an image URL
 * downloads to a bitmap and the inbox layout otherwise. notifyIfLoggedIn calls it only while the
 * user is not logged out. Both layouts copy dep_id and dep_name extras onto the application
 * object, and the static NotificationState flag decides whether the inbox layout lists earlier
 * messages too. When department extras are present, the constructor's context must be the
 * LorvarelApplication instance, because both layouts cast it to that type.
 */
package com.android.omkar.CommonFiles.pushnotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.core.app.NotificationCompat;

import com.android.omkar.LorvarelApplication;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;

public class NotificationHelper {
    private Context context;
    private Random random = new Random();

    /**
     * Chosen once per helper. nextInt(8999) yields 0..8998, so the id lies in 1000..9998. Inbox
     * notifications posted through the same helper share this id and replace each other.
     */
    private int NOTIFICATION_ID = random.nextInt(9999 - 1000) + 1000;

    /**
     * Given to every builder. On API 26 and up it is also used to create the channel before an
     * inbox notification is posted.
     */
    private String CHANNEL_ID = "Maplegrove";
    private CharSequence CHANNEL_NAME = "Maplegrove Works";

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Converts text in the pattern yyyy-MM-dd HH:mm:ss, read in the device's default time zone, to
     * epoch milliseconds. Unparseable text prints a stack trace and returns 0.
     */
    public static long parseTimestamp(String timestamp) {

        if (timestamp != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            try {
                return simpleDateFormat.parse(timestamp).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        } else {
            // Null means now. Formatting the current time and parsing it back drops the
            // milliseconds, so the result is always a whole second.
            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            String strDate = sdf.format(cal.getTime());
            try {
                return sdf.parse(strDate).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * Posts the picture layout. The bitmap becomes the big image, and the body, with its HTML tags
     * removed by Html.fromHtml, is its summary. It always uses id 101, so each picture
     * notification replaces the previous one. It neither creates the channel nor plays the
     * ringtone.
     */
    private void showBigNotification(Bitmap bitmap, int largeIcon, NotificationCompat.Builder builder, int icon, String title, String body, String timestamp, PendingIntent resultPendingIntent, Uri alarmSound, Intent intent) {
        Log.e("m in NotificationUtils", "showBigNotification");
        // remember the department the notification belongs to
        if (intent.getExtras() != null && intent.getExtras().containsKey("dep_id")
                && intent.getExtras().containsKey("dep_name") && intent.getExtras().getInt("dep_id") != 0) {
            // Runs only when both keys are present and dep_id is non-zero. The cast throws
            // ClassCastException unless context is the LorvarelApplication instance.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((LorvarelApplication) context).setDepartmentId(intent.getExtras().getInt("dep_id"));
            ((LorvarelApplication) context).setDepartmentName(intent.getExtras().getString("dep_name"));
        }
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(title);
        Spanned spanned = Html.fromHtml(body);
        bigPictureStyle.setSummaryText(spanned.toString());

        bigPictureStyle.bigPicture(bitmap);

        builder.setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(bigPictureStyle)
                .setWhen(parseTimestamp(timestamp)).setSmallIcon(largeIcon).setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setContentText(body);

        Notification notification = builder.build();
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotifyMgr.notify(101, notification);

    }

    /**
     * Plays the default notification sound once. Any exception, including one from a null ringtone
     * when none can be created, is printed and ignored.
     */
    public void playDefaultRingtone() {
        try {
            Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone ringtone = RingtoneManager.getRingtone(LorvarelApplication.getInstance().getApplicationContext(), soundUri);
            ringtone.play();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showSmallNotification(NotificationCompat.Builder builder, int largeIcon, int icon, String title, String body, String timestamp, PendingIntent resultPendingIntent, Uri alarmSound, Intent intent) {
        Log.e("m in NotificationUtils", "showSmallNotification");
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        // In multi-message mode the body is first added to the shared notification store, and the
        // whole stored string is then split on '|'. The loop runs from the last piece to the
        // first, so a stored a|b|c gives the lines c, b, a. A body that contains '|' becomes
        // several lines, and split drops trailing empty pieces.
        if (NotificationState.multiMessageMode == true) {
            LorvarelApplication.getInstance().getNotificationStore().addNotification(body);
            String val = LorvarelApplication.getInstance().getNotificationStore().getNotifications();
            List<String> notifList = Arrays.asList(val.split("\\|"));
            for (int i = notifList.size() - 1; i >= 0; i--) {
                inboxStyle.addLine(notifList.get(i));
            }
        } else {
            inboxStyle.addLine(body);
        }
        // remember the department the notification belongs to
        if (intent.getExtras() != null && intent.getExtras().containsKey("dep_id")
                && intent.getExtras().containsKey("dep_name") && intent.getExtras().getInt("dep_id") != 0) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ((LorvarelApplication) context).setDepartmentId(intent.getExtras().getInt("dep_id"));
            ((LorvarelApplication) context).setDepartmentName(intent.getExtras().getString("dep_name"));
        }

        builder.setTicker(title)
                .setWhen(0L)
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(resultPendingIntent)
                .setSound(alarmSound)
                .setStyle(inboxStyle)
                .setWhen(parseTimestamp(timestamp))
                .setSmallIcon(largeIcon)
                .setChannelId(CHANNEL_ID)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), icon)).setContentText(body);

        Notification notification = builder.build();
        // OR'd in so the builder's other flags stay set; the notification is dismissed when
        // tapped.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;

        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and up the channel must exist before notify. Creating it again with the same
        // id does not throw, so this runs on every post.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel chan = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            chan.setShowBadge(false);
            mNotifyMgr.createNotificationChannel(chan);
        }

        mNotifyMgr.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Fetches and decodes an image on the calling thread and blocks until the body is read.
     * Returns null for a malformed URL, an IOException or data that cannot be decoded as a bitmap.
     */
    public Bitmap downloadBitmap(String url) {
        Bitmap bm = null;
        HttpURLConnection conn = null;
        try {
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream in = conn.getInputStream()) {
                bm = BitmapFactory.decodeStream(in);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return bm;


    }

    /**
     * Checks the preference store first and posts nothing after logout. Otherwise it passes no
     * image URL, so the inbox layout and the ringtone are used.
     */
    public void notifyIfLoggedIn(String title, String body, String timestamp, Intent intent) {
        PreferenceStore preferenceStore = new PreferenceStore(context);
        Log.e("logout" , ""+preferenceStore.isLogout());
        if (!preferenceStore.isLogout()) {
            showNotification(title, body, timestamp, intent, null);
        }
    }

    /**
     * A null or empty body returns at once and nothing is posted. The intent must carry extras,
     * because getExtras() is used directly.
     */
    public void showNotification(String title, String Body, String timestamp, Intent intent, String imageUrl) {
        PendingIntent resultPendingIntent = null;
        if (TextUtils.isEmpty(Body)) return;

        // force_close and userId intents are wrapped unchanged. Any other intent first gets
        // CLEAR_TOP, SINGLE_TOP and CLEAR_TASK. Every branch uses request code 0 with
        // FLAG_UPDATE_CURRENT, so a matching pending PendingIntent has its extras replaced by this
        // intent's.
        if (intent.getExtras().containsKey("force_close")) {
            resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }else if(intent.getExtras().containsKey("userId")){
            resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        }

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHANNEL_ID);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // With no image URL, the inbox layout is posted and the default ringtone plays. The
        // ringtone plays only on this path.
        if (TextUtils.isEmpty(imageUrl)) {
            showSmallNotification(mBuilder, R.mipmap.ic_launcher, R.mipmap.ic_launcher, title, Body, timestamp, resultPendingIntent, alarmSound, intent);
            playDefaultRingtone();
        } else {
            // A URL of four characters or fewer, or one that Patterns.WEB_URL rejects, posts no
            // notification at all.
            if (imageUrl != null && imageUrl.length() > 4 && Patterns.WEB_URL.matcher(imageUrl).matches()) {
                Bitmap bitmap = downloadBitmap(imageUrl);
                if (bitmap != null) {
                    showBigNotification(bitmap, R.mipmap.ic_launcher, mBuilder, R.mipmap.ic_launcher, title, Body, timestamp, resultPendingIntent, alarmSound, intent);

                } else {
                    // The download or decode failed, so the inbox layout is posted instead,
                    // without the ringtone.
                    showSmallNotification(mBuilder, R.mipmap.ic_launcher, R.mipmap.ic_launcher, title, Body, timestamp, resultPendingIntent, alarmSound, intent);
                }
            }
        }
    }
}
