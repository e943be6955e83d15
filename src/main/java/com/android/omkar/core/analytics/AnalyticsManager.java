/*
 * Keeps one AnalyticsManager per process and hands out Google Analytics trackers by target,
 * creating each from the GoogleAnalytics singleton on first request and caching it in a map.
 * initialize must run exactly once and before getInstance, and a call made out of that order
 * throws. The static methods lock the class and getTracker locks the instance, so the cache is
 * filled by one thread at a time.
 */
package com.android.omkar.core.analytics;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.omkar.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder for analytics trackers; initialize must run once before getInstance, and
 * each tracker is created lazily and then reused.
 */
public class AnalyticsManager {
    private static AnalyticsManager instance;

    private final Map<TrackerTarget, Tracker> trackers = new HashMap<>();
    private final Context appContext;

    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Call initialize() before getInstance()");
        }
        return instance;
    }

    public static synchronized void initialize(Context context) {
        if (instance != null) {
            throw new IllegalStateException("Extra call to initialize analytics trackers");
        }

        instance = new AnalyticsManager(context);
    }

    private AnalyticsManager(Context context) {
        // Storing the application context means the process-wide instance does not keep a
        // passed-in Activity alive.
        this.appContext = context.getApplicationContext();
    }

    public synchronized Tracker getTracker(TrackerTarget target) {

        // This checks containsKey rather than testing get for null. A target cached as null, as
        // GLOBAL_TRACKER is because its case creates nothing, is therefore not rebuilt and keeps
        // returning null.
        if (!trackers.containsKey(target)) {
            Tracker Tracker = null;
            switch (target) {
                case APP:
                    // APP is configured from an XML resource, and the other creating cases from an
                    // id string.
                    Tracker = GoogleAnalytics.getInstance(appContext).newTracker(R.xml.app_tracker);
                    break;
                case APP_TRACKER:
                    Tracker = GoogleAnalytics.getInstance(appContext).newTracker("UA-XXXXXXXX-X");
                    break;
                case GLOBAL_TRACKER:
                    break;
                case ECOMMERCE_TRACKER:
                    Tracker = GoogleAnalytics.getInstance(appContext).newTracker("UA-XXXXXXXX-X");
                    break;
                default:
                    throw new IllegalArgumentException("Unhandled analytics target " + target);
            }
            trackers.put(target, Tracker);
        }
        return trackers.get(target);
    }

    public enum TrackerTarget {
        // Add one enum value for each analytics tracker
        APP, APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER;
    }


}
