// Device stand-in (test scope): main class of the run command (mvn -q test-compile exec:java). Not part of the app.
package com.omkar.android.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Runs the app under Robolectric (DeviceSession) and reads commands from standard input. */
public final class Device {

    private Device() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(DeviceSession.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        // Volley's and Glide's threads are not daemons: end the JVM here, or exec:java waits for them.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
