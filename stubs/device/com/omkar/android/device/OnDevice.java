// Device stand-in (test scope): base of the app's Robolectric tests and of the device session. Not part of the app.
package com.omkar.android.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.omkar.CommonFiles.pushnotification.PushNotificationGcmReceiver;
import com.android.omkar.prefs.PreferenceStore;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.gson.JsonObject;
import com.omkar.android.server.Accounts;
import com.omkar.android.server.StandInServer;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.UUID;

import static com.omkar.android.server.Store.str;

/**
 * Each test gets a fresh stand-in server (seeded), the app's hosts pointed at it, and a Phone.
 * signIn() leaves the app's preferences as its own sign-in does; start() launches the app from
 * its launcher, SplashActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LoadingWebView.class)
public abstract class OnDevice {

    public static final String SPLASH = "com.android.omkar.Splash.SplashActivity";
    public static final String RESIDENT = "resident@greenmeadows.example";
    public static final String ADMIN = "admin@greenmeadows.example";

    protected StandInServer server;
    protected Phone phone;

    @Before
    public void startDevice() {
        server = StandInServer.start();
        HostRedirect.to(server.port());
        startProcess();
        phone = new Phone();
    }

    /**
     * What a phone does at process start that Robolectric leaves out: it creates the manifest's
     * PicassoProvider (Picasso.get() needs it), and Google Play services' push stand-in is a
     * Firebase project (FirebaseInstanceId.getInstance() needs a default FirebaseApp).
     */
    private void startProcess() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        FirebaseApp.clearInstancesForTest(); // the last test's app, on the last test's Application
        FirebaseApp.initializeApp(context(), new FirebaseOptions.Builder()
                .setApplicationId("1:1:android:1").setProjectId("stand-in").setApiKey("stand-in").build());
    }

    /**
     * What a user's phone has at the app's first start (the run command; a test sets up what it needs): a few
     * pictures and a PDF (PhoneFiles), and the push token that the push service hands the app (onNewToken).
     */
    protected void firstStart() throws IOException {
        PhoneFiles.put(3);
        ServiceController<PushNotificationGcmReceiver> push = Robolectric.buildService(PushNotificationGcmReceiver.class).create();
        push.get().onNewToken("push-" + UUID.randomUUID());
        push.destroy();
    }

    @After
    public void stopDevice() {
        phone.close();
        server.close();
        Glide.tearDown();
        forgetProcess();
    }

    /**
     * The app's process-wide singletons (static "instance" fields). A phone starts each run of
     * the app in a new process; the tests of one sandbox share one, so they are dropped after
     * each test (Volley's queue stopped, Room databases closed).
     */
    private static final String[] SINGLETONS = {
            "com.android.omkar.net.VolleyManager",
            "com.android.omkar.core.analytics.AnalyticsManager",
            "com.android.omkar.cache.SessionCache",
            "com.android.omkar.access.ModulePermissionManager",
            "com.android.omkar.access.ComplexMenuManager",
            "com.android.omkar.permission.ModulePermissionStore",
            "com.android.omkar.permission.RoleStore",
            "com.android.omkar.CommonFiles.LocalData.LorvarelDatabase",
            "com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase",
    };

    private static void forgetProcess() {
        try {
            // androidx FileProvider keeps each authority's roots, which name this test's data directory
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // another androidx keeps no such cache
        }
        for (String name : SINGLETONS) {
            try {
                Field f = Class.forName(name).getDeclaredField("instance");
                f.setAccessible(true);
                Object instance = f.get(null);
                if (instance instanceof androidx.room.RoomDatabase) {
                    ((androidx.room.RoomDatabase) instance).close();
                } else if (instance != null && name.endsWith("VolleyManager")) {
                    Field q = instance.getClass().getDeclaredField("requestQueue");
                    q.setAccessible(true);
                    Method stop = q.get(instance).getClass().getMethod("stop");
                    stop.invoke(q.get(instance));
                }
                f.set(null, null);
            } catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
                // not built yet, or held differently: nothing to drop
            }
        }
    }

    /**
     * Requests in the app's Volley queue, from add() until their answer is delivered on the main
     * thread (a request not yet sent is not seen by the server).
     */
    private static int queued() {
        try {
            Field f = Class.forName("com.android.omkar.net.VolleyManager").getDeclaredField("instance");
            f.setAccessible(true);
            Object manager = f.get(null);
            if (manager == null) {
                return 0;
            }
            Field q = manager.getClass().getDeclaredField("requestQueue");
            q.setAccessible(true);
            Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
            current.setAccessible(true);
            java.util.Set<?> requests = (java.util.Set<?>) current.get(q.get(manager));
            synchronized (requests) {
                return requests.size();
            }
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return 0;
        }
    }

    protected Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Writes the app's preferences the way its sign-in (LoginFragment, then Splash) leaves them. */
    protected void signIn(String email) {
        JsonObject user = Accounts.byLogin(server.store(), email);
        if (user == null) {
            throw new IllegalArgumentException("no seed user " + email);
        }
        JsonObject account = Accounts.account(server.store(), user);
        PreferenceStore p = new PreferenceStore(context());
        p.setUsername(email);
        p.setPassword(str(user, "password"));
        p.setLogout(false);
        p.setUserId(str(user, "id"));
        p.setApiUserId(str(user, "id"));
        p.setRolesJson(Accounts.role(server.store(), user).toString());
        p.setToken(str(user, "spree_api_key"));
        p.setCustomUrl("blank");
        p.setEmail(str(user, "email"));
        p.setContactNumber(str(user, "mobile"));
        p.setFirstName(str(user, "firstname"));
        p.setLastName(str(user, "lastname"));
        p.setPrimary(account.get("is_primary").getAsInt());
        p.setApproved(account.get("is_approve").getAsBoolean());
        p.setNotifyValue(false);
        JsonObject society = account.getAsJsonObject("society");
        if (society == null) {
            p.setSocietyId("blank");
            return;
        }
        JsonObject flat = account.getAsJsonObject("user_flat");
        p.setOwnership(str(account, "ownership"));
        p.setProjectType(str(account, "project_type"));
        p.setUserSocietyId(account.get("selected_user_society").getAsInt());
        p.setDisplayView("Pre Sales".equals(str(account, "display_view")) ? 0 : 1);
        p.setSocietyName(str(flat, "block") + "/" + str(flat, "flat") + "-" + str(society, "building_name"));
        p.setSocietyUrl(str(society, "url"));
        p.setSocietyId(str(society, "id"));
    }

    /** Launches the app from its launcher, SplashActivity, and waits until it settles. */
    protected Activity start() {
        phone.launch(new Intent().setClassName(context(), SPLASH));
        settle();
        return phone.top();
    }

    private int lost, lastPending;
    private long pendingSince;

    /**
     * True while a request of the app is on its way to the server or not yet answered. A
     * request that has not arrived after 3 s never will (e.g. a malformed URL): it is given up.
     */
    protected boolean busy() {
        if (server.inFlight.get() > 0 || queued() > 0) {
            return true;
        }
        int pending = HostRedirect.opened(server.port()).get() - server.redirectedAnswered.get() - lost;
        long now = System.nanoTime();
        if (pending != lastPending) {
            lastPending = pending;
            pendingSince = now;
        } else if (pending > 0 && now - pendingSince > 3_000_000_000L) {
            lost += pending;
            lastPending = 0;
            return false;
        }
        return pending > 0;
    }

    /** Waits like a device until requests are answered and the main looper is quiet, then follows navigation. */
    protected Activity settle() {
        return settle(300, 20_000);
    }

    /** As settle(), the screen quiet for quietMs; returns the top activity. */
    protected Activity settle(long quietMs, long maxMs) {
        for (int guard = 0; guard < 10; guard++) {
            Ui.settle(quietMs, maxMs, this::busy);
            if (!phone.follow()) {
                break; // nothing started, finished or came back: the screen is settled
            }
        }
        return phone.top();
    }

    protected View view(String idOrText) {
        return Ui.find(phone.top(), idOrText);
    }

    /** Waits like a device until a view with this id or text shows (screens fill after their requests). */
    protected void waitFor(String idOrText) {
        Ui.idleUntil(() -> {
            try {
                return view(idOrText).isShown();
            } catch (IllegalArgumentException notYet) {
                return false;
            }
        }, 10_000);
    }

    /** Taps, then waits like a device. */
    protected Activity tap(String idOrText) {
        Ui.tap(view(idOrText));
        return settle();
    }

    protected void type(String id, String text) {
        Ui.type(Ui.find(phone.top(), id, android.widget.EditText.class), text);
    }

    protected String screen() {
        return Ui.screen(phone.top());
    }
}
