package com.omkar.android.eventpoll;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Poll jobs J60-J63 from the app's start against the stand-in server. */
public class PollJobsTest extends OnDevice {

    private void openPolls(String email) {
        signIn(email);
        start();
        if (ADMIN.equals(email)) {
            tapShown("Admin");
        }
        tapShown("Polls");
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

    private long votesOf(int userId) {
        return server.store().list("poll_votes", v -> num(v, "user_id", 0) == userId).size();
    }

    /** The share a result bar shows, in percent. */
    private String share(String barId) {
        try {
            java.lang.reflect.Field percent = view(barId).getClass().getDeclaredField("percent");
            percent.setAccessible(true);
            return String.valueOf(Math.round(percent.getFloat(view(barId))));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void secondVoteIsRefusedByTheServer() {
        openPolls(RESIDENT);
        JsonObject earlier = new JsonObject();
        earlier.addProperty("poll_id", 1);
        earlier.addProperty("poll_option_id", 1);
        earlier.addProperty("user_id", 2);
        server.store().insert("poll_votes", earlier);
        tap("mPollingOption3");
        tap("mButtonVoteIn");
        assertEquals("You have already voted in this poll", ShadowToast.getTextOfLatestToast());
        assertEquals(1, votesOf(2));
    }

    private void fillPoll(String secondOption) {
        openPolls(ADMIN);
        tap("fab");
        assertEquals("CreatePollsActivity", phone.top().getClass().getSimpleName());
        type("mEditTextSubject", "Paint the gate?");
        type("mOption1", "Green");
        type("mOption2", secondOption);
        ((TextView) view("mTextStartdate")).setText("2030-05-01");
        ((TextView) view("mTextStartTime")).setText("09:00");
        ((TextView) view("mTextEndDate")).setText("2030-05-03");
        ((TextView) view("mTextEndTime")).setText("18:00");
        tap("allMembers");
        tap("mProceed");
    }

}
