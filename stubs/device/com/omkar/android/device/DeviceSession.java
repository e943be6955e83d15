// Device stand-in (test scope): the interactive session behind the run command. Not part of the app.
package com.omkar.android.device;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * One long Robolectric "test": starts the stand-in server, points the app's hosts at it,
 * launches SplashActivity (then opens -Ddevice.activity, if given) and runs commands from standard input.
 * -Ddevice.user=<e-mail> signs a seed user in first. Not named *Test: surefire skips it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceSession extends OnDevice {

    static final String HELP = "commands: screen | tap <id-name|text> [n] | tap <row text> > <id-name|text> | longtap <id-name|text> | rate <id-name> <stars> | refresh [id-name] | type <id-name> <text> | pick <list-id> <entry>"
            + " | menu [title|id] | allow | deny | choose <file|camera> | back | wait [quiet-ms] | shot <file.png> | push <json> | open <notification-no> | server | quit";

    private int logSeen;
    private int notificationsSeen;

    @Test
    public void session() throws Exception {
        long started = System.nanoTime();
        String user = System.getProperty("device.user");
        if (user != null && !user.isEmpty()) {
            signIn(user);
        }
        firstStart();
        String activity = System.getProperty("device.activity", SPLASH);
        try {
            phone.launch(new Intent().setClassName(context(), SPLASH));
            phone.follow();
            if (!activity.equals(SPLASH)) {
                settle();
                phone.launch(new Intent().setClassName(context(), activity));
                phone.follow();
            }
            events();
            say("ready in " + (System.nanoTime() - started) / 1_000_000 + " ms: " + (phone.top() == null ? "(the app closed)" : phone.top().getClass().getSimpleName())
                    + " (server http://127.0.0.1:" + server.port() + ")");
        } catch (Throwable t) {
            say("could not start " + activity + ": " + brief(t));
        }
        say(HELP);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            say("> " + line);
            if (line.equals("quit")) {
                return;
            }
            try {
                run(line);
                phone.follow();
            } catch (Throwable t) {
                say("error: " + brief(t));
            }
            events();
        }
    }

    private void run(String line) throws Exception {
        String[] w = line.split(" ", 2);
        String rest = w.length > 1 ? w[1].trim() : "";
        switch (w[0]) {
            case "screen":
                System.out.print(Ui.screen(phone.top()));
                break;
            case "tap":
                Ui.tap(Ui.find(phone.top(), rest));
                break;
            case "longtap":
                Ui.longTap(Ui.find(phone.top(), rest));
                break;
            case "rate":
                Ui.rate(Ui.find(phone.top(), rest.substring(0, rest.lastIndexOf(' '))), Integer.parseInt(rest.substring(rest.lastIndexOf(' ') + 1)));
                break;
            case "refresh":
                Ui.pull(phone.top(), rest.isEmpty() ? null : Ui.find(phone.top(), rest));
                break;
            case "type": {
                String[] t = rest.split(" ", 2);
                Ui.type(Ui.find(phone.top(), t[0], android.widget.EditText.class), t.length > 1 ? t[1] : "");
                break;
            }
            case "pick": {
                String[] t = rest.split(" ", 2);
                Ui.pick(Ui.find(phone.top(), t[0]), t.length > 1 ? t[1] : "");
                break;
            }
            case "menu":
                if (rest.isEmpty()) {
                    System.out.print(Ui.menuItems(phone.top()));
                } else {
                    Ui.chooseMenuItem(phone.top(), rest);
                }
                break;
            case "allow":
            case "deny":
                phone.answerPermissions(w[0].equals("allow"));
                break;
            case "choose":
                phone.choose(rest);
                break;
            case "back":
                phone.back();
                break;
            case "wait":
                long since = System.nanoTime();
                settle(rest.isEmpty() ? 300 : Long.parseLong(rest), 30_000);
                say("settled after " + (System.nanoTime() - since) / 1_000_000 + " ms");
                break;
            case "shot": {
                if (phone.top() == null) {
                    throw new IllegalStateException("no activity: the app is closed");
                }
                File png = new File(rest.isEmpty() ? "target/screenshots/device.png" : rest);
                Ui.screenshot(phone.top(), png);
                say("saved " + png.getAbsolutePath());
                break;
            }
            case "push":
                push(rest);
                break;
            case "open":
                open(Integer.parseInt(rest));
                break;
            case "server":
                server();
                break;
            default:
                say("unknown command. " + HELP);
        }
    }

    /** Delivers a push message with this data to the app's FirebaseMessagingService, as the host does. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void push(String json) throws Exception {
        Map<String, String> data = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            data.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        }
        RemoteMessage message = new RemoteMessage.Builder("app@fcm.googleapis.com")
                .setMessageId(Long.toString(System.currentTimeMillis())).setData(data).build();
        Class service = Class.forName("com.android.omkar.CommonFiles.pushnotification.PushNotificationGcmReceiver");
        // Unlike a phone, where the system starts the push service and FirebaseMessagingService
        // calls onMessageReceived on a background thread, here the service is built and created
        // directly. The message is then handed to it on the session's own thread, and the service
        // is destroyed once the wait is over.
        org.robolectric.android.controller.ServiceController<? extends Service> c = Robolectric.buildService(service).create();
        ((FirebaseMessagingService) c.get()).onMessageReceived(message);
        Ui.settle(300, 10_000, this::busy);
        c.destroy();
        List<Notification> all = notifications();
        for (int i = notificationsSeen; i < all.size(); i++) {
            Notification n = all.get(i);
            say("notification " + (i + 1) + ": \"" + n.extras.getCharSequence(Notification.EXTRA_TITLE) + "\" \""
                    + n.extras.getCharSequence(Notification.EXTRA_TEXT) + "\"" + (n.contentIntent == null ? "" : " (open " + (i + 1) + ")"));
        }
        if (all.size() == notificationsSeen) {
            say("no notification shown");
        }
        notificationsSeen = all.size();
    }

    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Taps a notification: sends its content intent. */
    private void open(int number) throws Exception {
        // Only the content intent is sent. On a phone, tapping a notification that has
        // FLAG_AUTO_CANCEL also removes it; here every notification stays in the manager's list,
        // so each number keeps naming the same notification.
        notifications().get(number - 1).contentIntent.send();
    }

    /** What the server saw since the last call, and the last one-time code it sent. */
    private void server() {
        List<String> lines = server.store().logSince(logSeen);
        logSeen += lines.size();
        lines.forEach(l -> say("  " + l));
        List<JsonObject> otps = server.store().list("otps", null);
        if (!otps.isEmpty()) {
            JsonObject last = otps.get(otps.size() - 1);
            say("last OTP: " + Store.str(last, "code") + " for " + Store.str(last, "mobile") + " (" + Store.str(last, "purpose") + ")");
        }
    }

    private void events() {
        phone.takeEvents().forEach(this::say);
    }

    private void say(String s) {
        System.out.println(s);
        System.out.flush();
    }

    /** The exception and where in the app it came from. */
    private static String brief(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) {
            root = root.getCause();
        }
        StringBuilder b = new StringBuilder(root.toString());
        int shown = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            if (e.getClassName().startsWith("com.android.omkar") && shown++ < 3) {
                b.append("\n    at ").append(e);
            }
        }
        return b.toString();
    }
}
