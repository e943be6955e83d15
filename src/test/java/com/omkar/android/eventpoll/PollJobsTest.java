/*
 * Drives the poll screens through the app's own UI and checks the rows the server store holds
 * afterwards. Every test reaches the poll list through openPolls, either directly or through
 * fillPoll, after signing in as the resident or the admin. It then taps or types by view id or
 * visible text and asserts on screen text, toasts and store rows. The inherited phone and server
 * are shared by all helpers. fillPoll ends with the create form submitted, so its callers only
 * assert on the store or on the latest toast.
 */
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

/** Poll jobs from the app's start against the stand-in server. */
public class PollJobsTest extends OnDevice {

    /**
     * Signs in first so that start opens the app as that user. The admin's home needs an extra
     * Admin tap before the Polls entry, while any other email goes straight to Polls.
     */
    private void openPolls(String email) {
        signIn(email);
        start();
        if (ADMIN.equals(email)) {
            tapShown("Admin");
        }
        tapShown("Polls");
    }

    /** Taps a text once it shows. */
    private void tapShown(String text) {
        // waitFor comes before tap because screens fill in from server answers, so the text may
        // not be there yet.
        waitFor(text);
        tap(text);
    }

    /**
     * A lookup that throws IllegalArgumentException counts as not shown, as does a null result, so
     * tests can assert that a view is absent.
     */
    private boolean shown(String id) {
        try {
            return view(id) != null;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    private long votesOf(int userId) {
        // Counts poll_votes rows in the store whose user_id equals userId, across every poll.
        return server.store().list("poll_votes", v -> num(v, "user_id", 0) == userId).size();
    }

    /** The share a result bar shows, in percent. */
    private String share(String barId) {
        try {
            // The field is looked up on the view's exact class, not its superclasses. Any
            // reflection failure becomes an AssertionError so the test fails instead of passing.
            // Math.round turns, for example, 49.6 into 50, which is then compared as the string
            // "50".
            java.lang.reflect.Field percent = view(barId).getClass().getDeclaredField("percent");
            percent.setAccessible(true);
            return String.valueOf(Math.round(percent.getFloat(view(barId))));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void residentSeesPollWithResultsAndVotes() {
        openPolls(RESIDENT);
        assertTrue(screen(), screen().contains("Should the pool open at 6 am?") && screen().contains("Only on weekends"));
        // Before the vote, the first option's bar holds all of the existing votes.
        assertEquals("100", share("mPollProgress1"));
        // Voting for option 2 stores a row for user 2 that points at option 2. One earlier vote
        // plus this one gives 1 of 2, so the second bar then reads 50.
        tap("mPollingOption2");
        tap("mButtonVoteIn");
        assertEquals(2, num(server.store().first("poll_votes", "user_id", 2), "poll_option_id", 0));
        assertEquals("50", share("mPollProgress2"));
        // Once the resident has voted, the vote button is no longer on screen.
        assertFalse(screen(), shown("mButtonVoteIn"));
    }

    @Test
    public void secondVoteIsRefusedByTheServer() {
        openPolls(RESIDENT);
        // The earlier vote by user 2 is inserted after the list has loaded, so the screen still
        // offers voting while the server already holds a vote.
        JsonObject earlier = new JsonObject();
        earlier.addProperty("poll_id", 1);
        earlier.addProperty("poll_option_id", 1);
        earlier.addProperty("user_id", 2);
        server.store().insert("poll_votes", earlier);
        tap("mPollingOption3");
        tap("mButtonVoteIn");
        assertEquals("You have already voted in this poll", ShadowToast.getTextOfLatestToast());
        // Only the inserted vote remains, so the refused vote added no row.
        assertEquals(1, votesOf(2));
    }

    @Test
    public void adminSeesPollsAndVotes() {
        openPolls(ADMIN);
        assertTrue(screen(), screen().contains("Should the pool open at 6 am?"));
        // The admin's list shows the results but offers no option to choose.
        assertFalse(screen(), shown("mPollingOption1"));
        assertEquals("100", share("mPollProgress1"));
    }

    @Test
    public void adminSeesPollAfterEmptyListIsRefreshed() throws ReflectiveOperationException {
        // The poll is kept so it can be put back after the first load has come back empty.
        JsonObject poll = server.store().find("polls", 1);
        server.store().delete("polls", 1);
        openPolls(ADMIN);
        assertFalse(screen(), screen().contains("Should the pool open at 6 am?"));
        server.store().insert("polls", poll);
        // A pull on the current screen reloads the list, which now finds the reinserted poll;
        // settle lets that load finish.
        Ui.pull(phone.top(), null);
        settle();
        assertTrue(screen(), screen().contains("Should the pool open at 6 am?"));
    }

    /** A poll with more than four options shows its first four. */
    @Test
    public void pollWithFiveOptionsShowsFirstFour() {
        // Two more options for poll 1 make five with the seeded ones, so the last added, Never,
        // falls outside the first four shown.
        for (String name : new String[]{"Only at night", "Never"}) {
            JsonObject option = new JsonObject();
            option.addProperty("poll_id", 1);
            option.addProperty("name", name);
            server.store().insert("poll_options", option);
        }
        openPolls(RESIDENT);
        assertTrue(screen(), screen().contains("Only on weekends") && screen().contains("Only at night"));
        assertFalse(screen(), screen().contains("Never"));
    }

    /** A resident who may create polls reaches the create screen from the list. */
    @Test
    public void residentOpensCreatePoll() {
        openPolls(RESIDENT);
        tap("fab");
        assertEquals("CreatePollsActivity", phone.top().getClass().getSimpleName());
    }

    /**
     * Reaches the create form as the admin and sets the date and time views as text rather than
     * through pickers. It picks all members as recipients and proceeds. An empty secondOption
     * leaves the second option blank so that validation can be checked.
     */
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

    @Test
    public void adminCreatesPollWithTwoOptions() {
        fillPoll("Grey");
        JsonObject poll = server.store().first("polls", "subject", "Paint the gate?");
        // The start is joined from 2030-05-01 and 09:00 into 2030-05-01T09:00:00.000+0000.
        assertEquals("2030-05-01T09:00:00.000+0000", str(poll, "start"));
        // Options are matched by the stored poll's id, read as a string.
        assertEquals(2, server.store().where("poll_options", "poll_id", str(poll, "id")).size());
    }

    @Test
    public void pollWithOneOptionOrNoDurationIsRefused() {
        fillPoll("");
        // The first submit stops at the empty second option.
        assertEquals("Please Fill Option2", ShadowToast.getTextOfLatestToast());
        type("mOption2", "Grey");
        ((TextView) view("mTextEndDate")).setText("2030-05-01");
        ((TextView) view("mTextEndTime")).setText("09:00");
        tap("mProceed");
        assertEquals("Start time & end time cannot be same", ShadowToast.getTextOfLatestToast());
        // Neither refused submit stored a poll.
        assertNull(server.store().first("polls", "subject", "Paint the gate?"));
    }
}
