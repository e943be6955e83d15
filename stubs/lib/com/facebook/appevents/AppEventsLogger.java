// Stand-in for the Facebook SDK's AppEventsLogger (ad attribution, not rebuilt): activating sends nothing.
package com.facebook.appevents;

import android.app.Application;

public class AppEventsLogger {
    public static void activateApp(Application application) {
    }
}
