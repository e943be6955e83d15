/*
 * Runs the event screens from the app's start screen. Each test seeds or alters rows in the server
 * store, signs in as resident or admin, opens Events, and checks both the views and the stored
 * rows. Event 1 is the upcoming event and event 2 the past one. RSVP answers are stored as
 * numbers, and these tests use 1 for going and 3 for maybe. The creation tests share fillEvent,
 * which fills the form and sets the end time through the time picker fragment.
 */
package com.omkar.android.eventpoll;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static com.omkar.android.server.Store.num;
import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Event jobs from the app's start against the stand-in server. */
public class EventJobsTest extends OnDevice {

    /** FileProvider keeps each authority's roots (this test's data folder) in a static map; a new process starts without. */
    @Before
    public void forgetFileProviderRoots() throws ReflectiveOperationException {
        // sCache is private, so it is reached by reflection and made accessible before its map is
        // cleared.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Admins reach Events through the Admin entry first; residents find Events on the start
     * screen.
     */
    private void openEvents(String email) {
        signIn(email);
        start();
        if (ADMIN.equals(email)) {
            tapShown("Admin");
        }
        tapShown("Events");
    }

    /** Taps a text once it shows. */
    private void tapShown(String text) {
        waitFor(text);
        tap(text);
    }

    private void grantStorage() {
        // Both storage permissions are granted on the application before any screen opens, because
        // the share and attach steps depend on them.
        Shadows.shadowOf(android.app.Application.class.cast(context())).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    private JsonObject rsvpOf(int userId) {
        // Returns the answer row for event 1 and this user, or null if there is none. Both ids are
        // compared as numbers, and a missing field counts as 0.
        return server.store().list("event_rsvps", r -> num(r, "event_id", 0) == 1 && num(r, "user_id", 0) == userId)
                .stream().findFirst().orElse(null);
    }

    @Test
    public void residentListsUpcomingAndPastEvents() {
        openEvents(RESIDENT);
        // The Upcoming tab shows only the event still ahead; the past one appears only after
        // switching tabs.
        assertTrue(screen(), screen().contains("Annual Day") && !screen().contains("Diwali Mela"));
        tapShown("Past");
        assertTrue(screen(), screen().contains("Diwali Mela"));
    }

    @Test
    public void eventThatHasEndedMovesToThePastTab() {
        // Moving only to_time into the past is enough to move the event, so the tabs are split by
        // end time.
        server.store().find("events", 1).addProperty("to_time", "2021-01-10T22:00:00.000+0000");
        openEvents(RESIDENT);
        assertFalse(screen(), screen().contains("Annual Day"));
        tapShown("Past");
        assertTrue(screen(), screen().contains("Annual Day"));
    }

    /** An empty list, then a pull to refresh that brings an event: the event shows. */
    @Test
    public void upcomingEventShowsAfterEmptyListIsRefreshed() throws ReflectiveOperationException {
        server.store().find("events", 1).addProperty("to_time", "2021-01-10T22:00:00.000+0000");
        openEvents(RESIDENT);
        assertFalse(screen(), screen().contains("Annual Day"));
        // The end time is moved into the future between the first load and the refresh. The pull
        // acts on the parent of mTxtError, so this covers refreshing while only the empty message
        // is shown.
        server.store().find("events", 1).addProperty("to_time", "2030-01-10T22:00:00.000+0000");
        Ui.pull(phone.top(), (View) view("mTxtError").getParent());
        settle();
        assertTrue(screen(), screen().contains("Annual Day"));
    }

    @Test
    public void residentViewsEventAndAnswersRsvp() {
        openEvents(RESIDENT);
        tap("Annual Day");
        assertEquals("Club House", text("mEventLocation"));
        assertEquals("10/01/2030 To 10/01/2030", text("mEventdateFromTo"));
        // The 1 here is the admin's answer from the prepared data, before the resident has
        // answered.
        assertEquals("1", text("mEventGoingCount"));
        assertTrue(screen(), view("attachmentImages").isShown());
        tap("mEventMaybeGoing");
        // Maybe is stored as 3 on user 2's row, and the maybe count goes from 0 to 1.
        assertEquals(3, num(rsvpOf(2), "rsvp", 0));
        assertEquals("1", text("mEventMayBeCount"));
        // Switching to yes changes the same row to 1. Going rises from 1 to 2 and maybe falls back
        // to 0.
        tap("mEventYesGoing");
        assertEquals(1, num(rsvpOf(2), "rsvp", 0));
        assertEquals("2", text("mEventGoingCount"));
        assertEquals("0", text("mEventMayBeCount"));
    }

    /** The seed's only answer is the admin's: the resident, who has not answered, sees no answer of theirs. */
    @Test
    public void answerOfAnotherResidentIsNotShownAsTheUsers() {
        openEvents(RESIDENT);
        tap("Annual Day");
        // Text drawn in white marks the user's chosen answer, so Yes must not be white here.
        assertFalse("Yes is highlighted", ((TextView) view("mEventYesGoing")).getCurrentTextColor() == android.graphics.Color.WHITE);
    }

    @Test
    public void residentLikesAndUnlikesEvent() {
        openEvents(RESIDENT);
        tap("Annual Day");
        tap("mEventLikeView");
        assertEquals("1", text("mEventTotallikes"));
        tap("mEventLikeView");
        assertEquals("0", text("mEventTotallikes"));
        // The second tap keeps the like row and sets is_liked to "0" rather than deleting it.
        assertEquals("0", str(server.store().first("like_things", "thing_id", "1"), "is_liked"));
    }

    @Test
    public void residentRatesPastEvent() {
        openEvents(RESIDENT);
        tapShown("Past");
        tap("Diwali Mela");
        tap("mEventAddFeedback");
        // The latter tap submits with no rating set and must bring up the rating prompt.
        tap("mEventAddFeedback");
        assertEquals("Please Give Valuable Ratings ", ShadowToast.getTextOfLatestToast());
        Ui.rate(view("mEventRatingBar"), 4);
        type("mEventFeedBackText", "Lovely lights");
        tap("mEventAddFeedback");
        // The feedback is saved in osr_logs against about Event and about_id 2, the past event,
        // and the screen then shows the comment.
        JsonObject log = server.store().first("osr_logs", "comment", "Lovely lights");
        assertEquals("Event", str(log, "about"));
        assertEquals("2", str(log, "about_id"));
        assertEquals("Lovely lights", text("mEventFeedback"));
    }

    @Test
    public void residentSharesEventWithItsImage() {
        grantStorage();
        openEvents(RESIDENT);
        tap("Annual Day");
        tapShown("mEventShareView");
        Intent chooser = phone.external.get(phone.external.size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Event Location:Club House"));
        assertEquals("image/*", share.getType());
    }

    @Test
    public void adminListsEventsAndSeesRsvpListsAndLikes() {
        // Adds user 2's maybe (3), so both counts read 1: the admin's going answer and this maybe.
        server.store().insert("event_rsvps", rsvp(2, 3));
        openEvents(ADMIN);
        assertTrue(screen(), screen().contains("Annual Day"));
        tap("Annual Day");
        assertEquals("1", text("mEventGoingCount"));
        assertEquals("1", text("mEventMayBeCount"));
        // The going list opens first; the MAYBE tab then lists the other user.
        tap("mEventGoingLayout");
        assertTrue(screen(), screen().contains("Asha Kulkarni"));
        tapShown("MAYBE");
        assertTrue(screen(), screen().contains("Ravi Patil"));
    }

    @Test
    public void adminSeesPastEventFeedbackAndLikes() {
        // The feedback and like rows for event 2 are inserted directly, so the admin's view of
        // them is tested without a resident session.
        JsonObject log = new JsonObject();
        log.addProperty("about", "Event");
        log.addProperty("about_id", 2);
        log.addProperty("user_id", 2);
        log.addProperty("comment", "Lovely lights");
        log.addProperty("rating", 4);
        log.addProperty("created_at", "2020-11-02T10:00:00.000+0000");
        server.store().insert("osr_logs", log);
        JsonObject like = new JsonObject();
        like.addProperty("thing", "Event");
        like.addProperty("thing_id", "2");
        like.addProperty("user_id", 2);
        like.addProperty("is_liked", 1);
        server.store().insert("like_things", like);
        openEvents(ADMIN);
        tapShown("Past");
        tap("Diwali Mela");
        assertEquals("Lovely lights", text("mEventFeedback"));
        assertEquals("1", text("mEventTotallikes"));
        // For the admin, tapping the like view lists who liked the event instead of toggling a
        // like.
        tap("mEventLikeView");
        assertTrue(screen(), screen().contains("Ravi Patil"));
    }

    /**
     * Builds an event_rsvps row, always for event 1. answer takes the stored codes, for example 3
     * for maybe.
     */
    private static JsonObject rsvp(int userId, int answer) {
        JsonObject r = new JsonObject();
        r.addProperty("event_id", 1);
        r.addProperty("user_id", userId);
        r.addProperty("rsvp", answer);
        return r;
    }

    @Test
    public void adminRejectsEvent() {
        openEvents(ADMIN);
        tap("Annual Day");
        // Rejecting asks for confirmation, and the status becomes Rejected only after Yes.
        tap("rejectView");
        tap("Yes");
        assertEquals("Rejected", str(server.store().find("events", 1), "status"));
    }

    /**
     * The date and start-time fields are set as text, which skips their pickers. Only the end time
     * goes through its picker, so its check against the start time runs.
     */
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
        // The picker fragment's onTimeSet is called by reflection with a null TimePicker. Hours
        // and minutes are cut from an HH:MM string, so "08:30" gives 8 and 30.
        Fragment picker = ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("TimePicker");
        try {
            picker.getClass().getMethod("onTimeSet", android.widget.TimePicker.class, int.class, int.class)
                    .invoke(picker, null, Integer.parseInt(endTime.substring(0, 2)), Integer.parseInt(endTime.substring(3)));
        } catch (ReflectiveOperationException e) {
            // A missing or failing method fails the test as an assertion instead of leaking a
            // checked exception.
            throw new AssertionError(e);
        }
        settle();
    }

    @Test
    public void adminCreatesEventForAllWithAttachment() throws java.io.IOException {
        grantStorage();
        fillEvent("08:30");
        tap("mEventAttachImage");
        tap("openFileExplorer");
        java.io.File poster = new java.io.File(context().getFilesDir(), "poster.png");
        byte[] png = {(byte) 0x89, 'P', 'N', 'G'};
        java.nio.file.Files.write(poster.toPath(), png);
        Intent picker = phone.external.get(phone.external.size() - 1);
        // The system's document picker answers with a content uri of a provider that serves the file.
        org.robolectric.Robolectric.buildContentProvider(com.android.omkar.CommonFiles.utils.GenericFileProvider.class)
                .create(context().getPackageManager().resolveContentProvider("com.omkar.android.provider", android.content.pm.PackageManager.GET_META_DATA));
        // The uri must use the same authority as the provider created just above, or the resolver
        // cannot match it.
        android.net.Uri uri = androidx.core.content.FileProvider.getUriForFile(context(), "com.omkar.android.provider", poster);
        // A provider's pipe estimates no bytes available before the first read; asked for none, it stops
        // the copy (which would otherwise never end) instead of answering 0 again.
        Shadows.shadowOf(context().getContentResolver()).registerInputStream(uri, new java.io.ByteArrayInputStream(png) {
            @Override
            public synchronized int available() {
                return 0;
            }

            @Override
            public synchronized int read(byte[] b, int off, int len) {
                if (len == 0) {
                    throw new IllegalStateException("read of no bytes");
                }
                return super.read(b, off, len);
            }
        });
        // Delivers the picked uri to the top activity as the result of the picker intent it sent.
        Shadows.shadowOf(phone.top()).receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        settle();
        // The attachment must be copied into the cache folder under its own name, with every byte
        // written.
        assertEquals(png.length, new java.io.File(context().getCacheDir(), "poster.png").length());
        tap("cardImageLayout");
        Fragment preview = ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("PreviewDialog");
        // Tapping the card opens PreviewDialog on the cached file; back closes it before sharing
        // and submitting.
        assertTrue(String.valueOf(preview.getArguments().getString("imagePathString")).endsWith("poster.png"));
        phone.back();
        tap("mEventAllShare");
        tap("mEventSubmit");
        JsonObject e = server.store().first("events", "event_name", "Yoga morning");
        // The 07:00 start and the 08:30 end from fillEvent are stored as full timestamps with a
        // zero offset.
        assertEquals("2030-03-01T07:00:00.000+0000", str(e, "from_time"));
        assertEquals("2030-03-01T08:30:00.000+0000", str(e, "to_time"));
        assertEquals("Terrace", str(e, "event_at"));
        // Exactly one document row must link to the new event, through relation Event and the
        // event's id.
        assertEquals(1, server.store().list("documents", d -> "Event".equals(str(d, "relation")) && num(d, "relation_id", 0) == num(e, "id", 0)).size());
    }

    @Test
    public void eventForGroupWithoutChosenGroupIsRefused() {
        fillEvent("08:30");
        // Group sharing opens the group list, but back leaves without choosing a group, so submit
        // is refused and nothing is saved.
        tap("mEventGroupShare");
        waitFor("Tower A residents");
        phone.back();
        tap("mEventSubmit");
        assertEquals("Please select one of the sharing option.", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().first("events", "event_name", "Yoga morning"));
    }

    @Test
    public void eventEndingBeforeItStartsIsRefused() {
        // 06:00 is before the 07:00 start. The picker refuses it at once and clears the end field,
        // so the later submit fails for a missing end time.
        fillEvent("06:00");
        assertEquals("End time must be after the start time", ShadowToast.getTextOfLatestToast());
        assertEquals("", text("mEventEndTimetAt"));
        tap("mEventAllShare");
        tap("mEventSubmit");
        assertEquals("Please select end time.", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().first("events", "event_name", "Yoga morning"));
    }
}
