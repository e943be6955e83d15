/*
 * Runs notice board jobs for residents and admins through the app's screens, checking noticeboards
 * and documents rows in the server store. openNotices signs in and navigates, adding the Admin tap
 * for the admin account. fillNotice builds on it to leave a create form with heading, text,
 * recipients and end date filled. One test clears the app's local database singleton between two
 * phones to show the read mark is still there after a restart. Another test removes all networks
 * before opening the create form.
 */
package com.omkar.android.helpnotice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.android.omkar.CommonFiles.LocalData.LorvarelDatabase;
import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.PhoneFiles;
import com.omkar.android.device.Phone;
import com.omkar.android.device.Ui;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;

import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notice board jobs from the app's start against the stand-in server. */
public class NoticeJobsTest extends OnDevice {

    private void openNotices(String email) {
        signIn(email);
        start();
        if (ADMIN.equals(email)) {
            tapShown("Admin");
        }
        tapShown("Notice Board");
    }

    /** Waits until the screen shows the text (screens load from the server), then taps it. */
    private void tapShown(String text) {
        waitFor(text);
        tap(text);
    }

    /** The read mark of the list row whose heading is shown. */
    private boolean markedRead(String heading) {
        // Three parents up from the heading text is the list row that holds the read mark.
        View row = (View) view(heading).getParent().getParent().getParent();
        return row.findViewById(com.omkar.android.R.id.readImageView).getVisibility() == View.VISIBLE;
    }

    @Test
    public void residentReadsActiveAndExpiredNotices() {
        openNotices(RESIDENT);
        assertTrue(screen(), screen().contains("Water supply cut") && !screen().contains("Diwali celebration"));
        tap("Expired");
        assertTrue(screen(), Ui.idleUntil(() -> screen().contains("Diwali celebration"), 10_000));
    }

    @Test
    public void readMarkSurvivesRestart() throws Exception {
        openNotices(RESIDENT);
        // The notice is unread before opening; its detail then shows its text and attachment name.
        assertFalse(markedRead("Water supply cut"));
        tapShown("Water supply cut");
        assertTrue(screen(), screen().contains("No water on Sunday") && screen().contains("maintenance.png"));
        phone.close();
        // Closes the database's static instance and sets it to null, so the next phone has to open
        // the database again instead of reusing the open one.
        Field instance = LorvarelDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        ((LorvarelDatabase) instance.get(null)).close();
        instance.set(null, null);
        phone = new Phone();
        openNotices(RESIDENT);
        assertTrue(markedRead("Water supply cut"));
    }

    private void fillNotice(String heading) {
        openNotices(RESIDENT);
        tap("fab");
        type("SpinerFunctionCategory", heading);
        type("mNewCategoryDescription", "Bring your own bags.");
        tap("allMembers");
        ((TextView) view("mTextEndDate")).setText("2099-12-31");
    }

    @Test
    public void residentPostsNoticeToAllWithPhoto() throws IOException {
        PhoneFiles.putAllowed(context(), 1);
        fillNotice("Flea market");
        tap("mImageAttachment");
        tap("openGallery");
        tap("photo1.png");
        tap("Done");
        tap("mProceedButton");
        JsonObject n = server.store().first("noticeboards", "notice_heading", "Flea market");
        // The 2099-12-31 end date is stored as the last second of that day,
        // 2099-12-31T23:59:59.000+0000, and choosing all members is stored as shared "0".
        assertEquals("2099-12-31T23:59:59.000+0000", str(n, "expire_time"));
        assertEquals("0", str(n, "shared"));
        assertEquals(1, server.store().list("documents", d -> "Noticeboard".equals(str(d, "relation"))
                && Store.same(d.get("relation_id"), str(n, "id"))).size());
    }

    @Test
    public void noticeWithoutHeadingIsRefused() {
        fillNotice("");
        tap("mProceedButton");
        assertEquals("Please enter title", ShadowToast.getTextOfLatestToast());
        // The notice is looked up by its text because its heading is empty.
        assertNull(server.store().first("noticeboards", "notice_text", "Bring your own bags."));
    }

    /** A group dialog closed without a group leaves no recipients: the notice does not go to all. */
    @Test
    public void groupTabWithoutGroupIsRefused() {
        fillNotice("Flea market");
        tap("groupMembers");
        waitFor("Tower A residents");
        // Back closes the group dialog without choosing a group.
        phone.back();
        tap("mProceedButton");
        assertEquals("Please select share with", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().first("noticeboards", "notice_heading", "Flea market"));
    }

    /** Without a network the create screen stays usable: no endless progress dialog, and its tabs answer. */
    @Test
    public void createNoticeWithoutNetwork() {
        openNotices(RESIDENT);
        // Removes every network from Robolectric's ConnectivityManager shadow after the list has
        // loaded.
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        tap("fab");
        // No dialog is left on the create screen, either when it opens or after proceed.
        assertTrue(screen(), Ui.dialogs(phone.top()).isEmpty());
        type("SpinerFunctionCategory", "Flea market");
        type("mNewCategoryDescription", "Bring your own bags.");
        tap("allMembers");
        ((TextView) view("mTextEndDate")).setText("2099-12-31");
        tap("mProceedButton");
        assertTrue(screen(), Ui.dialogs(phone.top()).isEmpty());
    }

    /** After an empty first load, a pull to refresh shows the notices posted since. */
    @Test
    public void adminRefreshShowsNoticesAfterAnEmptyList() throws Exception {
        JsonObject notice = server.store().find("noticeboards", 1);
        server.store().delete("noticeboards", 1);
        openNotices(ADMIN);
        waitFor("No data found");
        server.store().insert("noticeboards", notice);
        // The pull is made on the parent of the empty-list message, which starts the refresh.
        Ui.pull(phone.top(), (View) view("No data found").getParent());
        settle();
        assertTrue(screen(), screen().contains("Water supply cut"));
    }

    @Test
    public void adminOpensAndDisablesNotice() {
        openNotices(ADMIN);
        tapShown("Water supply cut");
        assertTrue(screen(), screen().contains("No water on Sunday"));
        tap("mDeny");
        // Confirming with Yes stores the notice's status as Rejected.
        tap("Yes");
        assertEquals("Rejected", str(server.store().find("noticeboards", 1), "status"));
    }
}
