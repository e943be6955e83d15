// Device stand-in (test scope): the activity stack a phone keeps, under Robolectric. Not part of the app.
package com.omkar.android.device;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Robolectric only records startActivity(); a phone starts the activity. After each step, follow()
 * starts what the app asked for (CLEAR_TOP / CLEAR_TASK honoured), removes finished activities,
 * hands results back to the caller and resumes the activity that comes back on top. Intents for
 * other apps (share, mail, dial, browser) are kept in external; those that wait for a result (the
 * permission dialog, camera, gallery, document picker) are answered by answerPermissions and choose.
 */
public final class Phone implements AutoCloseable {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry caller;
        final Intent intent;
        final boolean forResult;
        boolean stopped;

        Entry(ActivityController<? extends Activity> controller, Entry caller, Intent intent, boolean forResult) {
            this.controller = controller;
            this.caller = caller;
            this.intent = intent;
            this.forResult = forResult;
        }
    }

    private static final String PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    private static final String NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES";

    private final List<Entry> stack = new ArrayList<>();
    /** Requests for a result sent outside the app that wait for the user (permission dialog, camera, pickers). */
    private final List<Entry> asked = new ArrayList<>();
    /** Intents the app sent outside itself, oldest first. */
    public final List<Intent> external = new ArrayList<>();
    /** What follow() did, for the device to print (cleared by takeEvents). */
    private final List<String> events = new ArrayList<>();
    private int toastsSeen = ShadowToast.shownToastCount();

    /** Sets up the activity that the intent names (on top of the others) and returns it. */
    public Activity launch(Intent intent) {
        launch(intent, null, false);
        return top();
    }

    public Activity launch(Class<? extends Activity> activity) {
        return launch(new Intent(RuntimeEnvironment.getApplication(), activity));
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, Entry caller, boolean forResult) {
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not built: " + intent.getComponent().getClassName(), e);
        }
        Entry below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !below.stopped) {
            below.controller.pause();
        }
        Entry entry = new Entry(Robolectric.buildActivity(cls, intent), caller, intent, forResult);
        stack.add(entry);
        entry.controller.setup();
        if (below != null && !below.stopped) {
            below.controller.stop();
            below.stopped = true;
        }
        events.add("started " + cls.getSimpleName());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The activity on top, or null when the app is closed. */
    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    /** The activities from bottom to top. */
    public List<Activity> activities() {
        List<Activity> out = new ArrayList<>();
        stack.forEach(e -> out.add(e.controller.get()));
        return out;
    }

    /** Back: closes the top dialog if one shows, else the top activity handles it. */
    public void back() {
        List<Dialog> dialogs = Ui.dialogs(top());
        if (!dialogs.isEmpty()) {
            dialogs.get(dialogs.size() - 1).onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        follow();
    }

    /** Does what a phone does after the app ran: start, finish, deliver results, resume; true if it did any. */
    public boolean follow() {
        int before = events.size();
        for (int guard = 0; guard < 20; guard++) {
            shadowOf(Looper.getMainLooper()).idle();
            Application app = RuntimeEnvironment.getApplication();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                start(next);
                continue;
            }
            if (!removeFinished()) {
                break;
            }
        }
        Entry top = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (top != null && top.stopped) {
            top.controller.restart().resume();
            top.stopped = false;
            events.add("back to " + top.controller.get().getClass().getSimpleName());
        }
        shadowOf(Looper.getMainLooper()).idle();
        return events.size() > before;
    }

    private void start(Intent next) {
        Entry caller = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        ShadowActivity shadow = caller == null ? null : shadowOf(caller.controller.get());
        while (shadow != null && shadow.peekNextStartedActivityForResult() != null && external.contains(shadow.peekNextStartedActivityForResult().intent)) {
            shadow.getNextStartedActivityForResult(); // sent outside the app before, and left for a test to take till now
        }
        ShadowActivity.IntentForResult r = shadow == null ? null : shadow.peekNextStartedActivityForResult();
        boolean forResult = r != null && r.intent == next;
        if (next.getComponent() == null || !classExists(next.getComponent().getClassName())) {
            external.add(next);
            boolean waits = forResult && r.requestCode >= 0;
            if (waits) {
                asked.add(new Entry(null, caller, next, true));
            }
            events.add("sent outside the app: " + next + (!waits ? "" : PERMISSIONS.equals(next.getAction())
                    ? " (answer: allow or deny)" : " (answer: choose <file> or choose camera)"));
            return;
        }
        if (forResult) {
            shadow.getNextStartedActivityForResult();
        }
        int flags = next.getFlags();
        boolean clearTask = (flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0 && (flags & Intent.FLAG_ACTIVITY_NEW_TASK) != 0;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            if (clearTask || (flags & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                    && e.controller.get().getClass().getName().equals(next.getComponent().getClassName())) {
                for (int j = i; j < stack.size(); j++) {
                    stack.get(j).controller.get().finish();
                }
                if (!clearTask) {
                    break;
                }
            }
        }
        launch(next, caller, forResult);
    }

    /** The user allows or denies the app's pending permission request; the app's onRequestPermissionsResult gets the answer. */
    public void answerPermissions(boolean allow) {
        Entry e = pending(true);
        String[] names = e.intent.getStringArrayExtra(NAMES);
        Application app = RuntimeEnvironment.getApplication();
        if (allow) {
            shadowOf(app).grantPermissions(names); // stays granted, as on a phone
        }
        int[] results = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            results[i] = app.checkSelfPermission(names[i]);
        }
        events.add((allow ? "allowed " : "denied ") + String.join(", ", names));
        shadowOf(e.caller.controller.get()).receiveResult(e.intent, Activity.RESULT_OK,
                new Intent().putExtra(NAMES, names).putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
    }

    /**
     * The user picks a file of the phone (PhoneFiles) in the app's pending gallery or document picker, or takes a
     * picture ("camera") with the camera it asked for; it comes back to the app's onActivityResult as that app returns it.
     */
    public void choose(String name) throws IOException {
        Entry e = pending(false);
        Intent result = new Intent();
        if (name.equals("camera")) { // through the app's provider; the descriptor stays open, as Robolectric cannot close it unless java.io is opened to it
            ParcelFileDescriptor output = RuntimeEnvironment.getApplication().getContentResolver().openFileDescriptor(cameraOutput(e.intent), "w");
            try (OutputStream out = new FileOutputStream(output.getFileDescriptor())) {
                PhoneFiles.picture(out, 0xFFE53935);
            }
        } else {
            result.setData(PhoneFiles.uri(name)).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        shadowOf(e.caller.controller.get()).receiveResult(e.intent, Activity.RESULT_OK, result);
    }

    /** Where the camera that the request asks for (itself, or one that its chooser offers) is to write its picture. */
    private static Uri cameraOutput(Intent request) {
        List<Parcelable> offered = new ArrayList<>(Collections.singletonList(request));
        if (request.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS) != null) {
            offered.addAll(Arrays.asList(request.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)));
        }
        for (Parcelable p : offered) {
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(((Intent) p).getAction())) {
                return ((Intent) p).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            }
        }
        throw new IllegalStateException("the app asked for no camera: choose a file");
    }

    /** The latest request for a permission (or for anything else) that waits for the user, taken off the list. */
    private Entry pending(boolean permission) {
        for (int i = asked.size() - 1; i >= 0; i--) {
            if (PERMISSIONS.equals(asked.get(i).intent.getAction()) == permission && stack.contains(asked.get(i).caller)) {
                return asked.remove(i);
            }
        }
        throw new IllegalStateException("the app waits for no " + (permission ? "permission" : "file or picture"));
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private boolean removeFinished() {
        boolean removed = false;
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            Activity a = e.controller.get();
            if (!a.isFinishing()) {
                continue;
            }
            stack.remove(i);
            if (!e.stopped) {
                e.controller.pause().stop();
            }
            e.controller.destroy();
            events.add("finished " + a.getClass().getSimpleName());
            if (e.forResult && e.caller != null && stack.contains(e.caller)) {
                ShadowActivity finished = shadowOf(a);
                shadowOf(e.caller.controller.get()).receiveResult(e.intent, finished.getResultCode(), finished.getResultIntent());
            }
            removed = true;
        }
        return removed;
    }

    /** Navigation and toasts since the last call, one line each. */
    public List<String> takeEvents() {
        List<String> out = new ArrayList<>(events);
        events.clear();
        if (ShadowToast.shownToastCount() > toastsSeen) {
            int more = ShadowToast.shownToastCount() - toastsSeen - 1;
            out.add("toast: \"" + ShadowToast.getTextOfLatestToast() + "\"" + (more > 0 ? " (and " + more + " earlier)" : ""));
            toastsSeen = ShadowToast.shownToastCount();
        }
        return out;
    }

    @Override
    public void close() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry e = stack.get(i);
            try {
                if (!e.stopped) {
                    e.controller.pause().stop();
                }
                e.controller.destroy();
            } catch (RuntimeException ignored) {
                // the app's own teardown failed; the test is over anyway
            }
        }
        stack.clear();
    }
}
