/*
 * Covers the helpdesk from the resident, engineer and admin sides. It drives the app from the home
 * screen and checks complaints, logs, documents and feedback rows in the server store.
 * openHelpdesk and openAdminComplaint sign in and navigate with tapShown, which waits for text
 * that arrives from the server before tapping it. fillComplaint empties the complaint list so its
 * add button appears, and leaves a half-filled form for callers to finish or submit. Tests that
 * change user part-way close the phone and make a new Phone before signing in again.
 */
package com.omkar.android.helpnotice;

import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.PhoneFiles;
import com.omkar.android.device.Ui;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Helpdesk jobs from the app's start against the stand-in server. */
public class HelpdeskJobsTest extends OnDevice {

    private void openHelpdesk(String email) {
        signIn(email);
        start();
        tapShown("Helpdesk");
    }

    /** Waits until the screen shows the text (screens load from the server), then taps it. */
    private void tapShown(String text) {
        waitFor(text);
        tap(text);
    }

    private JsonObject complaint(int id) {
        // Reads the stored row afresh on each call, so assertions see changes made through the
        // app.
        return server.store().find("complaints", id);
    }

    @Test
    public void residentListsOwnComplaints() {
        openHelpdesk(RESIDENT);
        String screen = screen();
        assertTrue(screen, screen.contains("Corridor light off") && screen.contains("Lift makes noise"));
        assertTrue(screen, !screen.contains("Gate camera down"));
    }

    /** A status colour the parser rejects (three-digit hex) falls back to orange in the resident and admin lists. */
    @Test
    public void complaintsWithUnreadableStatusColourAreListed() {
        // A filter that is always true returns every status row. Editing those objects changes the
        // colour the screens are given.
        for (JsonObject status : server.store().list("complaint_statuses", st -> true)) {
            status.addProperty("color_code", "#abc");
        }
        openHelpdesk(RESIDENT);
        String screen = screen();
        assertTrue(screen, screen.contains("Corridor light off") && screen.contains("Lift makes noise"));
        phone.close();
        // A new Phone gives the admin a fresh session against the same store.
        phone = new com.omkar.android.device.Phone();
        signIn(ADMIN);
        start();
        tapShown("Admin");
        tapShown("Helpdesk");
        waitFor("Gate camera down");
        assertTrue(screen(), screen().contains("Gate camera down"));
    }

    private void fillComplaint() {
        for (int id = 1; id <= 3; id++) {
            server.store().delete("complaints", id); // the list offers its add button while it is empty
        }
        openHelpdesk(RESIDENT);
        // The screen text lists view ids, so " fab " with its spaces matches the add button's id
        // only.
        Ui.idleUntil(() -> screen().contains(" fab "), 10_000);
        tap("fab");
        tap("Complaint");
        tap("My flat");
        ((Spinner) view("mSpinnerCtegory")).setSelection(1);
        settle();
        type("mEditTitle", "Balcony door stuck");
    }

    @Test
    public void residentRaisesComplaintWithAtMostFivePhotos() throws IOException {
        // Prepares six pictures on the device, which the gallery lists as Camera (6).
        PhoneFiles.putAllowed(context(), 6);
        fillComplaint();
        type("mDescription", "It does not close.");
        tap("mImageAttachment");
        tap("openGallery");
        tap("Camera (6)");
        // The album grid is the first child of the first child of the activity's content view.
        GridView album = (GridView) ((ViewGroup) ((ViewGroup) phone.top().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < 6; i++) {
            album.performItemClick(null, i, i); // the sixth is refused
        }
        tap("Done");
        tap("mSubmit");
        JsonObject c = server.store().first("complaints", "heading", "Balcony door stuck");
        assertEquals("It does not close.", str(c, "text"));
        assertEquals("1", str(c, "category_type_id"));
        // Counts Complaint documents whose relation_id Store.same matches with the new complaint's
        // id; five shows that the sixth pick was not attached.
        assertEquals(5, server.store().list("documents", d -> "Complaint".equals(str(d, "relation"))
                && Store.same(d.get("relation_id"), str(c, "id"))).size());
        // After submit the app is back on MySocietyActivity.
        assertEquals("MySocietyActivity", phone.top().getClass().getSimpleName());
    }

    /** A pre-sales resident has no related-to choice (display view 0), yet the complaint goes out. */
    @Test
    public void preSalesResidentRaisesComplaint() {
        // Marking the resident's memberships as Pre Sales removes the related-to step, so this
        // form skips the My flat tap that fillComplaint makes.
        for (JsonObject m : server.store().where("user_societies", "user_id", 2)) {
            m.addProperty("display_view", "Pre Sales");
        }
        for (int id = 1; id <= 3; id++) {
            server.store().delete("complaints", id);
        }
        openHelpdesk(RESIDENT);
        Ui.idleUntil(() -> screen().contains(" fab "), 10_000);
        tap("fab");
        tap("Complaint");
        ((Spinner) view("mSpinnerCtegory")).setSelection(1);
        settle();
        type("mEditTitle", "Balcony door stuck");
        type("mDescription", "It does not close.");
        tap("mSubmit");
        assertEquals("1", str(server.store().first("complaints", "heading", "Balcony door stuck"), "category_type_id"));
    }

    @Test
    public void complaintWithoutDescriptionIsRefused() {
        fillComplaint();
        tap("mSubmit");
        assertEquals("Please fill description", ShadowToast.getTextOfLatestToast());
        // The refused complaint was not stored.
        assertNull(server.store().first("complaints", "heading", "Balcony door stuck"));
    }

    @Test
    public void residentViewsComplaintWithLog() {
        openHelpdesk(RESIDENT);
        tap("Corridor light off");
        String screen = screen();
        // The detail shows the status log and the complaint's HD number.
        assertTrue(screen, screen.contains("Status changed to Resolved") && screen.contains("HD00002"));
    }

    @Test
    public void residentReopensResolvedComplaint() {
        openHelpdesk(RESIDENT);
        tap("Corridor light off");
        tap("reopenTXT");
        type("reasonEDT", "Still dark at night");
        tap("reopenPOPuTXT");
        // Reopening moves complaint 2 to status 5 and adds the reason to the log shown on screen.
        assertEquals("5", str(complaint(2), "complaint_status_id"));
        assertTrue(screen().contains("Reopened: Still dark at night"));
    }

    @Test
    public void residentRatesClosedComplaint() {
        openHelpdesk(RESIDENT);
        tap("Lift makes noise");
        tap("Good");
        type("mNewCategoryDescription", "Quick fix");
        tap("linearSubmit");
        JsonObject f = server.store().first("osr_logs", "about", "ComplaintFeedback");
        // Choosing Good stores a ComplaintFeedback row about complaint 3 with rating 4.
        assertEquals("3", str(f, "about_id"));
        assertEquals("4", str(f, "rating"));
    }

    @Test
    public void engineerSeesAssignedComplaints() {
        openHelpdesk("engineer@greenmeadows.example");
        Ui.idleUntil(() -> screen().contains("Kitchen tap leaking"), 10_000);
        // The engineer sees the complaint assigned to them and not the resident's corridor
        // complaint.
        assertTrue(screen(), screen().contains("Kitchen tap leaking") && !screen().contains("Corridor light off"));
    }

    private void openAdminComplaint(String heading) {
        signIn(ADMIN);
        start();
        tapShown("Admin");
        tapShown("Helpdesk");
        tapShown(heading);
    }

    @Test
    public void adminListsAndCommentsOnComplaint() {
        openAdminComplaint("Gate camera down");
        tap("addCommentTXT");
        type("mEditCommentTitle", "Technician visits Monday");
        tap("commentButtonAdd");
        assertEquals("Technician visits Monday", str(server.store().first("complaint_logs", "complaint_id", 4), "log_comment"));
    }

    @Test
    public void adminPicksCommentImageFromGalleryOnceStorageIsAllowed() {
        openAdminComplaint("Gate camera down");
        tap("addCommentTXT");
        tap("tempAddCommentImage");
        tap("Gallery");
        // Granting the storage permission lets the gallery screen open.
        phone.answerPermissions(true);
        settle();
        assertEquals("GalleryViewActivity", phone.top().getClass().getSimpleName());
    }

    @Test
    public void adminStatusChangeShowsInResidentLog() {
        openAdminComplaint("Lift makes noise");
        tap("updateHepdeskStatus");
        // Ui.pick chooses spinner entries by their text. Resolved is stored as status 3, and
        // Suresh Naik as assigned_to 1.
        Ui.pick(view("mSpinnerStatus"), "Resolved");
        Ui.pick(view("mSpinnerAssignTo"), "Suresh Naik");
        settle();
        tap("mSubmitHelpdesk");
        tap("confirmTXT");
        assertEquals("3", str(complaint(3), "complaint_status_id"));
        assertEquals("1", str(complaint(3), "assigned_to"));
        phone.close();
        // The resident, on a new phone, reads the admin's change in the complaint log.
        phone = new com.omkar.android.device.Phone();
        openHelpdesk(RESIDENT);
        tap("Lift makes noise");
        assertTrue(screen().contains("Status changed to Resolved"));
    }
}
