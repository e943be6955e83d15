package com.omkar.android.osrstaff;

import android.widget.TextView;

import com.omkar.android.device.OnDevice;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Services (OSR) jobs, from the app's start. The society's OSR subscription date is checked before
 * any appointment is listed or booked; the stand-in grants none, so the screens stop at that check.
 */
public class OsrJobsTest extends OnDevice {

    /** J81/J82: the resident's services screen shows "not configured" and hides the booking button. */
    @Test
    public void residentServicesStopAtSubscriptionCheck() {
        signIn(RESIDENT);
        start();
        waitFor("Services");
        tap("Services");
        assertEquals("This module is not configured", ((TextView) view("mTxtError")).getText().toString());
        assertTrue(screen(), !screen().contains(" fab "));
        assertTrue(screen(), !screen().contains("Kitchen tap leaking")); // the server's appointment stays behind the check
    }

    /** J87: the admin's Services tab checks the same subscription and shows its own message. */
    @Test
    public void adminServicesStopAtSubscriptionCheck() {
        signIn(ADMIN);
        start();
        waitFor("Admin");
        tap("Admin");
        waitFor("Services");
        tap("Services");
        waitFor("Services are not configured for your society");
        assertTrue(screen(), view("Services are not configured for your society").isShown());
    }
}
