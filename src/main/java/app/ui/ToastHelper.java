/*
 * Keeps a single instance holding a weak reference to a context and one reused Toast, so a new
 * message replaces the text of the current toast instead of stacking another one.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastHelper {
    private static WeakReference<Context> contextRef;
    private static ToastHelper instance;
    private Toast toast;

    private ToastHelper(Context cxt) {
        contextRef = new WeakReference<>(cxt);
    }

    public static ToastHelper getInstance(Context ctx) {
        // A new instance is made whenever the held context has been collected, and it starts
        // without a toast.
        if (instance == null || contextRef.get() == null) {
            instance = new ToastHelper(ctx);
        }
        return instance;
    }

    public void showResource(int msgId) {
        Resources res = contextRef.get().getResources();
        String message = res.getString(msgId);
        showMessage(message);
    }

    public void showMessage(String message) {
        if (toast == null) {
            // Uses the application context so the toast does not keep an activity alive.
            toast = Toast.makeText(contextRef.get().getApplicationContext(), message, Toast.LENGTH_SHORT);
        } else {
            toast.setText(message);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
