package com.omkar.android.eventpoll;

import android.Manifest;
import android.content.Intent;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Event jobs J50-J59 from the app's start against the stand-in server. */
public class EventJobsTest extends OnDevice {

    private void openEvents(String email) {
        signIn(email);
        start();
        if (ADMIN.equals(email)) {
            tapShown("Admin");
        }
        tapShown("Events");
    }

    /** Taps a shown text; no drawing here runs a pager's smooth scroll, so it is ended as a frame would. */
    private void tapShown(String text) {
        Ui.idleUntil(() -> screen().contains(text), 10_000);
        tap(text);
        endScrolls(phone.top().getWindow().getDecorView());
        settle();
    }

    private static void endScrolls(android.view.View v) {
        if (v instanceof androidx.viewpager.widget.ViewPager) {
            ((androidx.viewpager.widget.ViewPager) v).setCurrentItem(((androidx.viewpager.widget.ViewPager) v).getCurrentItem(), false);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                endScrolls(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private JsonObject rsvpOf(int userId) {
        return server.store().list("event_rsvps", r -> num(r, "event_id", 0) == 1 && num(r, "user_id", 0) == userId)
                .stream().findFirst().orElse(null);
    }

    @Test
    public void residentLikesAndUnlikesEvent() {
        openEvents(RESIDENT);
        tap("Annual Day");
        tap("mEventLikeView");
        assertEquals("1", text("mEventTotallikes"));
        tap("mEventLikeView");
        assertEquals("0", text("mEventTotallikes"));
        assertEquals("0", str(server.store().first("like_things", "thing_id", "1"), "is_liked"));
    }

    private static JsonObject rsvp(int userId, int answer) {
        JsonObject r = new JsonObject();
        r.addProperty("event_id", 1);
        r.addProperty("user_id", userId);
        r.addProperty("rsvp", answer);
        return r;
    }

    private void fillEvent(String endTime) {
        openEvents(ADMIN);
        tap("fab");
        assertEquals("AdminCreateEventActivty", phone.top().getClass().getSimpleName());
        type("mEventTitle", "Yoga morning");
        type("mEventDescription", "Bring a mat.");
        type("mEventVenue", "Terrace");
        ((TextView) view("mEventStartAt")).setText("2030-03-01");
        ((TextView) view("mEventEndtAt")).setText("2030-03-01");
        ((TextView) view("mEventStartTimeAt")).setText("07:00");
        tap("mEventEndTimeAtLayout");
        Fragment picker = ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("TimePicker");
        try {
            picker.getClass().getMethod("onTimeSet", android.widget.TimePicker.class, int.class, int.class)
                    .invoke(picker, null, Integer.parseInt(endTime.substring(0, 2)), Integer.parseInt(endTime.substring(3)));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

}
