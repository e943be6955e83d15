/*
 * Drives the visitor and gate screens end to end on a simulated device. Each test signs in as the
 * resident, reaches the visitor hub either by tapping the home grid or by launching the activity
 * by class name, then acts on views found by id or shown text. It then checks the server's store,
 * the latest toast, or the last intent handed to another app. The helpers build on the inherited
 * phone, server and context state, and each action is followed by settle() so queued work and
 * requests finish before the asserts. Seeded rows are used by name: "Ravi Kumar" is gatekeeper 1
 * and "Courier Partner" is gatekeeper 2.
 */
package com.omkar.android.visitors;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.omkar.android.R;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Visitor and gate jobs from the app's start against the stand-in server. */
public class VisitorJobsTest extends OnDevice {

    /**
     * Grants both storage permissions on the application's shadow; the two gate-pass sharing tests
     * call it first, so their share path runs with storage already allowed.
     */
    private static void grantStorage() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The visitor hub as the home grid's "Visitors" starts it (no extras); residentSeesExpectedVisitorsPageByPage goes through the grid itself. */
    private void openVisitors() {
        // The session has to be stored before the launch, because the hub reads it when it loads
        // its lists.
        signIn(RESIDENT);
        // Launching by class name with no extras matches what the grid sends, without going
        // through home.
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Visitor.activity.VisitorsTabActivity"));
        settle();
    }

    /** The list row (listItem) that shows the visitor's name. */
    private View row(String name) {
        // Starts at the view that shows the name and climbs parent by parent until it reaches the
        // listItem view. If there is no such ancestor, the cast of the window root's parent fails
        // and the test errors.
        View v = view(name);
        while (v.getId() != R.id.listItem) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Finding the id inside the given row keeps identical buttons in other rows out of the way;
     * settle lets the resulting request and list refresh finish.
     */
    private void tapIn(View row, int id) {
        Ui.tap(row.findViewById(id));
        settle();
    }

    @Test
    public void residentSeesExpectedVisitorsPageByPage() {
        // Adds 20 approved visitors for user society 2, with numbers from "9000000010" (i = 0) to
        // "9000000029" (i = 19).
        for (int i = 0; i < 20; i++) {
            JsonObject g = new JsonObject();
            g.addProperty("user_society_id", 2);
            g.addProperty("guest_name", "Guest " + i);
            g.addProperty("guest_number", "90000000" + (10 + i));
            g.addProperty("approve", 1);
            server.store().insert("gatekeepers", g);
        }
        signIn(RESIDENT);
        start();
        tap("Visitors");
        // "Guest 19" is the last one inserted, and it must already be on the first page.
        assertTrue(screen(), screen().contains("Guest 19"));
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view("mRecyclerView");
        // The first page holds 15 items; scrolling to the last of them, index 14, makes the list
        // fetch the next page, which brings the count to 22.
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollToPosition(14);
        settle();
        assertEquals(22, list.getAdapter().getItemCount());
    }

    private void openGuestForm() {
        openVisitors();
        // The fab opens a chooser of visitor kinds, and the text "Guest" picks the guest form.
        tap("fab");
        tap("Guest");
    }

    @Test
    public void residentPreApprovesGuest() {
        openGuestForm();
        type("mEditVisitorName", "Meera Iyer");
        type("mEditTextMobileNumber", "9811122233");
        // Ui.pick selects the spinner entry by its shown text, so the category is sent as
        // "Personal".
        Ui.pick(view("mSpinnerCategory"), "Personal");
        tap("mCreateVisitor");
        // The row looked up by guest name shows that the create request reached the server with
        // the typed fields.
        JsonObject g = server.store().first("gatekeepers", "guest_name", "Meera Iyer");
        assertNotNull(g);
        assertEquals("9811122233", str(g, "guest_number"));
        assertEquals("Personal", str(g, "visit_purpose"));
        assertEquals("Visitor Created successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void multiDayPassNeedsDatesThenIsSentWithDays() {
        openGuestForm();
        type("mEditVisitorName", "Meera Iyer");
        type("mEditTextMobileNumber", "9811122233");
        Ui.pick(view("mSpinnerCategory"), "Personal");
        // Turning on the switch makes this a multi-day pass, which requires a from date, so the
        // first create is refused with a toast.
        tap("mSwitchUserFreuency");
        tap("mCreateVisitor");
        assertEquals("Please select valid from date", ShadowToast.getTextOfLatestToast());
        ((TextView) view("txtValidFrom")).setText("2030-01-10");
        ((TextView) view("txtValidTill")).setText("2030-01-20");
        // The dates are set straight on the text views instead of through pickers; ticking monCHK
        // is what yields pass_days [1].
        tap("monCHK");
        tap("mCreateVisitor");
        JsonObject g = server.store().first("gatekeepers", "guest_name", "Meera Iyer");
        assertEquals("true", str(g, "pass_holder"));
        assertEquals("[1]", g.get("pass_days").toString());
    }

    @Test
    public void guestWithoutNameOrPhoneIsRefused() {
        openGuestForm();
        type("mEditVisitorName", "Meera Iyer");
        tap("mCreateVisitor");
        // A name with no number is refused on the number check.
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        type("mEditTextMobileNumber", "98111");
        Ui.pick(view("mSpinnerCategory"), "Personal");
        tap("mCreateVisitor");
        // Five digits ("98111") are still refused as a mobile number.
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        type("mEditVisitorName", "");
        type("mEditTextMobileNumber", "9811122233");
        tap("mCreateVisitor");
        // With a valid number but a blank name, the name check is the one that refuses.
        assertEquals("Please enter visitor name", ShadowToast.getTextOfLatestToast());
        // The store still holds only its 2 seeded visitors, so none of the three attempts created
        // a row.
        assertEquals(2, server.store().all("gatekeepers").size());
    }

    @Test
    public void expectedTimeInThePastIsRefused() {
        openGuestForm();
        ((TextView) view("mTextExpectedDate")).setText(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        ((TextView) view("mTextExpectedTime")).setText("00:00");
        // The toast appears without any tap on create, so the check runs as soon as the time text
        // changes; 00:00 on today's date has already passed.
        assertEquals("Expected time passed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void expectedTimeInThePastIsRefusedOnThePrefilledDate() {
        // The date field is left as the form fills it, so this covers the prefilled date rather
        // than one the test sets.
        openGuestForm();
        type("mEditVisitorName", "Meera Iyer");
        type("mEditTextMobileNumber", "9811122233");
        Ui.pick(view("mSpinnerCategory"), "Personal");
        ((TextView) view("mTextExpectedTime")).setText("00:00");
        assertEquals("Expected time passed", ShadowToast.getTextOfLatestToast());
        tap("mCreateVisitor");
        // After the refusal the form no longer holds a time, so create asks for one, and no
        // visitor is stored.
        assertEquals("Please select expected time", ShadowToast.getTextOfLatestToast());
        assertNull(server.store().first("gatekeepers", "guest_name", "Meera Iyer"));
    }

    @Test
    public void contactPickerOpensOnceContactsAreAllowed() {
        openGuestForm();
        tap("mImagepickContact");
        // The tap asks for contacts access, and answering yes lets the picker start.
        phone.answerPermissions(true);
        settle();
        // The picker goes out as the most recent external intent, with ACTION_PICK.
        assertEquals(Intent.ACTION_PICK, phone.external.get(phone.external.size() - 1).getAction());
    }

    @Test
    public void residentPreApprovesCab() {
        openVisitors();
        tap("fab");
        tap("Cab");
        // Picking "Metro Taxi" is what sets delivery_service_provider_id 2 on the stored cab row.
        tap("Metro Taxi");
        type("mEditVehicalONE", "KA");
        type("mEditVehicalTWO", "05");
        type("mEditVehicalTHREE", "MN");
        type("mEditVehicalFOUR", "4321");
        tap("mCreateVisitor");
        JsonObject cab = server.store().first("visitor_vehicle_in_outs", "delivery_service_provider_id", 2);
        assertNotNull(screen(), cab);
        // The four vehicle boxes are joined in order: "KA" + "05" + "MN" + "4321" gives
        // "KA05MN4321".
        assertEquals("KA05MN4321", str(cab, "vehicle_number"));
    }

    @Test
    public void residentPreApprovesSupportStaff() {
        openVisitors();
        tap("fab");
        tap("Support staff");
        tap("Plumber");
        tap("mCreateVisitor");
        // Picking "Plumber" stores support_staff_id 1, and the row is typed "Support Staff".
        JsonObject g = server.store().first("gatekeepers", "support_staff_id", 1);
        assertNotNull(screen(), g);
        assertEquals("Support Staff", str(g, "guest_type"));
    }

    @Test
    public void deliveryPersonNeedsProviderThenIsPreApproved() {
        openVisitors();
        tap("fab");
        tap("Support staff");
        tap("Delivery");
        tap("mCreateVisitor");
        // Delivery staff cannot be created until a provider is chosen.
        assertEquals("Please select delivery service provider", ShadowToast.getTextOfLatestToast());
        tap("Quick Parcel");
        tap("mCreateVisitor");
        // Choosing "Quick Parcel" stores provider 3 together with support_staff_id 2 for Delivery.
        JsonObject g = server.store().first("gatekeepers", "delivery_service_provider_id", 3);
        assertNotNull(screen(), g);
        assertEquals("2", str(g, "support_staff_id"));
    }

    @Test
    public void residentRejectsVisitorWaitingAtGate() {
        openVisitors();
        tapIn(row("Courier Partner"), R.id.textReject);
        // A rejection writes approve "2" on the visitor's first host entry.
        assertEquals("2", str(server.store().find("gatekeepers", 2).getAsJsonArray("visitor_hosts").get(0).getAsJsonObject(), "approve"));
        // The row is looked up again after the tap; its reject button is now hidden.
        assertEquals(View.GONE, row("Courier Partner").findViewById(R.id.textReject).getVisibility());
    }

    @Test
    public void residentApprovesVisitorWaitingAtGate() {
        openVisitors();
        tapIn(row("Courier Partner"), R.id.mTextApprove);
        // Approval writes approve "1" on the same host entry and hides the approve button.
        assertEquals("1", str(server.store().find("gatekeepers", 2).getAsJsonArray("visitor_hosts").get(0).getAsJsonObject(), "approve"));
        assertEquals(View.GONE, row("Courier Partner").findViewById(R.id.mTextApprove).getVisibility());
    }

    @Test
    public void residentLetsVisitorInAccompanied() {
        openVisitors();
        tapIn(row("Courier Partner"), R.id.textAcompany);
        JsonObject g = server.store().find("gatekeepers", 2);
        // Letting the visitor in accompanied sets accompany to "1", and the row then shows the
        // status text from the string resource.
        assertEquals("1", str(g, "accompany"));
        assertTrue(screen(), screen().contains(context().getString(R.string.status_accompany)));
    }

    @Test
    public void residentEditsAndCancelsExpectedVisitor() {
        openVisitors();
        // Tapping the card opens the visitor's detail screen.
        tapIn(row("Ravi Kumar"), R.id.mCardView);
        assertTrue(screen(), phone.top().getClass().getSimpleName().equals("NewExpectedVisitorInDetailView"));
        tap("mEdit");
        type("mEditVisitorName", "Ravi K");
        tap("mUpdate");
        // The update is stored on gatekeeper 1, the seeded "Ravi Kumar".
        assertEquals("Ravi K", str(server.store().find("gatekeepers", 1), "guest_name"));
        tap("mCancel");
        // Cancel runs on the same screen right after the update and sets the status to
        // "Cancelled".
        assertEquals("Cancelled", str(server.store().find("gatekeepers", 1), "status"));
    }

    /**
     * The boxes show a full vehicle number's last four characters; an update keeps the whole number, and the
     * updated visitor (opened from below the list's first row) can still be shared.
     */
    @Test
    public void updatedVisitorKeepsFullVehicleNumberAndCanBeShared() {
        grantStorage();
        openVisitors();
        tapIn(row("Ravi Kumar"), R.id.mCardView);
        // The stored number is "KA01AB1234"; its last four characters are "1234", so the first box
        // shows "1".
        assertEquals("1", ((TextView) view("mEditVehicalONE")).getText().toString());
        tap("mEdit");
        tap("mUpdate");
        // An update with no changes sends the whole stored number back, not just the four
        // characters in the boxes.
        assertEquals("KA01AB1234", str(server.store().find("gatekeepers", 1), "guest_vehicle_number"));
        tap("inviteIMGTXT");
        // The share goes out wrapped in a chooser intent.
        assertEquals(Intent.ACTION_CHOOSER, phone.external.get(phone.external.size() - 1).getAction());
    }

    /** Back from a visitor opened from a notification and edited, the list shows each visitor once. */
    @Test
    public void editedVisitorFromNotificationIsListedOnce() {
        signIn(RESIDENT);
        // Both extras are strings: "true" marks the notification entry and "1" is the visitor id.
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Visitor.activity.NewExpectedVisitorInDetailView")
                .putExtra("notification", "true").putExtra("gateKeeperId", "1"));
        settle();
        tap("mEdit");
        type("mEditVisitorName", "Ravi K");
        tap("mUpdate");
        phone.back();
        settle();
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) view("mRecyclerView");
        // If the list held duplicates after going back, its count would exceed the number of
        // stored visitors.
        assertEquals(server.store().all("gatekeepers").size(), list.getAdapter().getItemCount());
    }

    /** A visitor with notes and no host's answer yet opens with the flat in its field and the notes in theirs. */
    @Test
    public void visitorDetailShowsFlatAndNotes() {
        JsonObject g = new JsonObject();
        g.addProperty("user_society_id", 2);
        g.addProperty("flat", "A-101");
        g.addProperty("guest_name", "Meera Iyer");
        g.addProperty("guest_number", "9811122233");
        g.addProperty("guest_type", "Guest");
        // This visitor has notes but no visitor_hosts entry, which is the case under test.
        g.addProperty("approve", 1);
        g.addProperty("notes", "Brings the keys");
        server.store().insert("gatekeepers", g);
        openVisitors();
        tapIn(row("Meera Iyer"), R.id.mCardView);
        assertEquals("A-101", ((TextView) view("mEditFlatNumber")).getText().toString());
        assertEquals("Brings the keys", ((TextView) view("mEditNotes")).getText().toString());
    }

    @Test
    public void residentDeletesExpectedVisitor() {
        openVisitors();
        tapIn(row("Ravi Kumar"), R.id.mImageDelete);
        // Delete removes the visitor from the store and leaves the user on the hub, where the row
        // is gone.
        assertNull(server.store().find("gatekeepers", 1));
        assertEquals("VisitorsTabActivity", phone.top().getClass().getSimpleName());
        assertFalse(screen(), screen().contains("Ravi Kumar"));
    }

    @Test
    public void residentSharesGatePassWithLocation() {
        grantStorage();
        openVisitors();
        tapIn(row("Ravi Kumar"), R.id.inviteIMGTXT);
        Intent share = phone.external.get(phone.external.size() - 1);
        // The last intent can be a chooser wrapping the real send intent, or the send intent
        // itself; either way this yields the one that carries the text.
        Intent inner = share.getParcelableExtra(Intent.EXTRA_INTENT) != null ? (Intent) share.getParcelableExtra(Intent.EXTRA_INTENT) : share;
        assertTrue(String.valueOf(inner.getExtras()), inner.getStringExtra(Intent.EXTRA_TEXT).contains("Location"));
        // shareText3 and shareText4 are static views that hold the formatted date and time of the
        // seeded pass; their text also serves as the failure message.
        assertTrue(com.android.omkar.visitor.create.ExpectedVisitorViews.shareText3.getText() + " " + com.android.omkar.visitor.create.ExpectedVisitorViews.shareText4.getText(),
                com.android.omkar.visitor.create.ExpectedVisitorViews.shareText3.getText().toString().contains("January, 2030")
                        && com.android.omkar.visitor.create.ExpectedVisitorViews.shareText4.getText().toString().contains("06:30 PM"));
    }

    @Test
    public void residentSavesVisitorAsFavourite() {
        openVisitors();
        tapIn(row("Ravi Kumar"), R.id.mAddFavouriteVisitor);
        // The favourite is looked up by guest name, which is the only key this test has.
        assertNotNull(server.store().first("favourite_visitors", "guest_name", "Ravi Kumar"));
        assertNull(str(server.store().first("favourite_visitors", "guest_name", "Ravi Kumar"), "image")); // sent as " ": no photo
    }

    @Test
    public void residentListsDeletesAndReinvitesFavourites() {
        // A second favourite for user 2 is added beside the seeded "Anita Shah", so the list shows
        // two cards.
        JsonObject f = new JsonObject();
        f.addProperty("user_id", 2);
        f.addProperty("guest_name", "Kiran Rao");
        f.addProperty("guest_number", "9876500044");
        f.addProperty("guest_type", "Guest");
        server.store().insert("favourite_visitors", f);
        openVisitors();
        tap("Favourite");
        // The tab picks page 3; the pager slides in computeScroll, which a drawn frame calls: call it as the frame would.
        androidx.viewpager.widget.ViewPager pager = phone.top().findViewById(R.id.mPagerAdapter);
        assertEquals(3, pager.getCurrentItem());
        pager.computeScroll();
        settle();
        assertTrue(screen(), screen().contains("Anita Shah") && screen().contains("Kiran Rao"));
        View card = view("Kiran Rao");
        // Climbs to the favourite card the same way row() climbs to a list row.
        while (card.getId() != R.id.mFavouriteCard) {
            card = (View) card.getParent();
        }
        Ui.tap(card.findViewById(R.id.mDeleteFavouriteVisitor));
        // Deleting asks for confirmation first, and "Yes" sends it.
        tap("Yes");
        assertNull(server.store().first("favourite_visitors", "guest_name", "Kiran Rao"));
        // Tapping a favourite opens the guest form prefilled with that name, and creating it
        // stores a new gatekeeper row.
        tap("Anita Shah");
        assertEquals("Anita Shah", ((TextView) view("mEditVisitorName")).getText().toString());
        tap("mCreateVisitor");
        assertNotNull(server.store().first("gatekeepers", "guest_name", "Anita Shah"));
    }

    @Test
    public void favouritesShowOnRefreshAfterAnEmptyList() throws Exception {
        // Removing the only seeded favourite makes the favourites list open empty.
        server.store().delete("favourite_visitors", 1);
        openVisitors();
        JsonObject f = new JsonObject();
        f.addProperty("user_id", 2);
        f.addProperty("guest_name", "Kiran Rao");
        f.addProperty("guest_number", "9876500044");
        server.store().insert("favourite_visitors", f);
        // The pull acts on the favourites refresh layout itself, not the screen's first
        // refreshable view.
        Ui.pull(phone.top(), phone.top().findViewById(R.id.favouriteRefresh));
        settle();
        androidx.recyclerview.widget.RecyclerView list = phone.top().findViewById(R.id.mFavouriteRecycler);
        // Besides the item count, the list must be visible again, because it opened empty.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
