/*
 * Drives the society directory screens through signed-in resident and admin sessions, then checks
 * both the views on screen and the records left in the server store. Each test signs in first. It
 * then launches a screen by class name, with a moduleName extra that picks the section, and
 * settles before reading or tapping. Admin tests change rows in public_directories and societies
 * and read them back by id. They rely on the prepared data: Main Gate Security as id 1, Plumber as
 * id 2, and two quick calls in all.
 */
package com.omkar.android.admin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.omkar.android.R;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Quick calls, committee, business directory, partner services and society info. */
public class DirectoriesTest extends OnDevice {

    /**
     * Launches the activity by its class name string, so the test needs no compile-time reference
     * to the app's class, and returns the activity that settle yields once pending work is done.
     */
    private Activity open(String screen, String moduleName) {
        phone.launch(new Intent().setClassName(context(), screen).putExtra("moduleName", moduleName));
        return settle();
    }

    /**
     * Finds a button that belongs to a particular row: it starts at the view showing the text and
     * climbs its parents until one holds a view with that id, so the lookup never picks up the
     * same id in another row.
     */
    private View inRow(String text, int id) {
        View v = view(text);
        // The text must lie inside some ancestor holding the id; the loop has no other stop.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    @Test
    public void residentCallsQuickCallNumberAfterGrantingCallPermission() {
        signIn(RESIDENT);
        open("com.android.omkar.Home.activity.MySocietyActivity", "Quick Call");
        tap("Plumber");
        // Tapping the service opens its detail, and the number field there is checked before any
        // call is tried.
        assertEquals("9811100002", ((android.widget.TextView) view("numberTXT")).getText().toString());
        tap("callTXT");
        // Without CALL_PHONE the tap only requests the permission, and no ACTION_CALL intent may
        // have left the app yet.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(phone.external.toString(), phone.external.stream().noneMatch(i -> Intent.ACTION_CALL.equals(i.getAction())));

        // The permission is granted on the application shadow, so the next attempt passes the
        // permission check.
        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap("Plumber");
        tap("callTXT");
        // The newest external intent must be the call, with a tel: uri built from the number
        // shown.
        Intent call = phone.external.get(phone.external.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9811100002", call.getDataString());
    }

    @Test
    public void adminAddsEditsAndDeletesQuickCall() {
        signIn(ADMIN);
        open("com.android.omkar.Admin.AdminActivity", "Quick Call");
        tap("fab");
        type("mTypeOfService", "Lift Operator");
        type("mPhoneNumber", "9833300003");
        // Picking an icon completes the form; the assertion below expects this tap to store
        // quick_call_icon_id 1.
        tap("imgIMG");
        tap("mSubmitContact");
        JsonObject added = server.store().first("public_directories", "nature", "Lift Operator");
        assertNotNull(added);
        assertEquals(1, Store.num(added, "quick_call_icon_id", 0));

        // Tapping the row's name opens it for editing, and the change is confirmed by reading id 2
        // back from the store.
        tap("Plumber");
        type("mPhoneNumber", "9811100009");
        tap("mUpdate");
        assertEquals("9811100009", Store.str(server.store().find("public_directories", 2), "mobile"));
        // The row's edit button is a second way into the same edit. It must change only the number
        // and keep icon id 2.
        Ui.tap(inRow("Plumber", R.id.mImageEdit));
        settle();
        type("mPhoneNumber", "9811100010");
        tap("mUpdate");
        assertEquals("9811100010", Store.str(server.store().find("public_directories", 2), "mobile"));
        assertEquals(2, Store.num(server.store().find("public_directories", 2), "quick_call_icon_id", 0));
        // The list itself must show the new number, not just the store.
        assertTrue(screen(), view("9811100010").isShown());

        // A long press brings up the delete buttons. inRow picks the one in this row, so only id 1
        // is removed.
        Ui.longTap(view("Main Gate Security"));
        settle();
        Ui.tap(inRow("Main Gate Security", R.id.mImageDelete));
        settle();
        assertNull(server.store().find("public_directories", 1));
    }

    @Test
    public void twoQuickDeletesRemoveBothQuickCalls() {
        signIn(ADMIN);
        open("com.android.omkar.Admin.AdminActivity", "Quick Call");
        Ui.longTap(view("Main Gate Security"));
        settle();
        // Both buttons are taken before either tap, and the two taps run with no settle between
        // them. The second delete therefore acts on a view found before the first deletion redraws
        // the list, yet both rows must go.
        View first = inRow("Main Gate Security", R.id.mImageDelete);
        View second = inRow("Plumber", R.id.mImageDelete);
        Ui.tap(first);
        Ui.tap(second);
        settle();
        // 0 rows means both prepared quick calls are gone from the store, and the screen must no
        // longer show either name.
        assertEquals(0, server.store().all("public_directories").size());
        assertFalse(screen(), screen().contains("Main Gate Security") || screen().contains("Plumber"));
    }

    @Test
    public void quickCallWithoutNameOrNumberIsRefused() {
        signIn(ADMIN);
        open("com.android.omkar.Admin.AdminActivity", "Quick Call");
        tap("fab");
        type("mPhoneNumber", "9833300003");
        tap("imgIMG");
        tap("mSubmitContact");
        // The type of service is checked before the number. Once the name is filled in, clearing
        // the number brings up the second message.
        assertEquals("Please Enter Type Of Service", ShadowToast.getTextOfLatestToast());
        type("mTypeOfService", "Lift Operator");
        type("mPhoneNumber", "");
        tap("mSubmitContact");
        assertEquals("Please Enter Contact Number", ShadowToast.getTextOfLatestToast());
        // Still 2 rows: neither refused submit reached the store.
        assertEquals(2, server.store().all("public_directories").size());
    }

    @Test
    public void residentSeesCommitteeMembers() {
        signIn(RESIDENT);
        start();
        // tap returns the activity it lands on, so its class name shows the committee list opened
        // inside MySocietyActivity.
        assertEquals("MySocietyActivity", tap("Committee").getClass().getSimpleName());
        assertTrue(screen(), screen().contains("Asha Kulkarni") && screen().contains("Secretary"));
    }

    @Test
    public void residentSearchesBusinessDirectoryAndOpensOne() {
        signIn(RESIDENT);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Convineance.activity.ConvineanceActivity"));
        settle();
        type("mSearch", "bread");
        settle();
        RecyclerView list = (RecyclerView) view("directoryList");
        // The adapter count checks the search filter directly: "bread" must leave exactly one
        // entry.
        assertEquals(1, list.getAdapter().getItemCount());
        Ui.tap(inRow("Daily Bread", R.id.clickRetailDetails));
        Activity details = settle();
        assertEquals("RetailDetailsActivity", details.getClass().getSimpleName());
        assertTrue(screen().contains("Daily Bread"));
    }

    @Test
    public void searchWithNoMatchShowsNoBusiness() {
        signIn(RESIDENT);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Convineance.activity.ConvineanceActivity"));
        settle();
        type("mSearch", "zzz");
        settle();
        assertEquals(0, ((RecyclerView) view("directoryList")).getAdapter().getItemCount());
    }

    @Test
    public void residentOpensPartnerServiceFromClickToOrder() {
        signIn(RESIDENT);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Convineance.activity.ConvineanceActivity"));
        settle();
        tap("Click To Order");
        tap("Recharge");
        // CONTINUE confirms leaving for the partner screen, which must carry the service's web
        // address in its url extra.
        Activity partner = tap("CONTINUE");
        assertEquals("RechargeAndServicesActivity", partner.getClass().getSimpleName());
        assertEquals("https://paytm.com/", partner.getIntent().getStringExtra("url"));
    }

    @Test
    public void residentSeesSocietyInfoAndAmenities() {
        signIn(RESIDENT);
        open("com.android.omkar.Home.activity.MySocietyActivity", "About Complex");
        assertTrue(screen(), screen().contains("Green Meadows") && screen().contains("Swimming Pool"));
        assertTrue(screen(), screen().contains("MH/PUN/HSG/1042") && screen().contains("2008-6-15"));
        // For residents the registration field is shown but cannot be edited.
        assertFalse(view("registrationValue").isEnabled());
    }

    @Test
    public void amenityNameWithTwoSpacesIsShown() {
        JsonObject amenity = new JsonObject();
        amenity.addProperty("society_id", 1);
        // The name is stored with two spaces. The screen must show it single-spaced, with each
        // word capitalised.
        amenity.addProperty("name", "Party  hall");
        server.store().insert("society_amenities", amenity);
        signIn(RESIDENT);
        open("com.android.omkar.Home.activity.MySocietyActivity", "About Complex");
        assertTrue(screen(), screen().contains("Party Hall"));
    }

    @Test
    public void adminEditsSocietyRegistrationAndResidents() {
        signIn(ADMIN);
        open("com.android.omkar.Admin.AdminActivity", "About Complex");
        type("registrationValue", "REG-42");
        type("residentValue", "120");
        tap("submit");
        JsonObject society = server.store().find("societies", 1);
        assertEquals("REG-42", Store.str(society, "registration"));
        assertEquals("120", Store.str(society, "residents"));
        // Reopening the screen shows that the field is filled from the saved record.
        open("com.android.omkar.Admin.AdminActivity", "About Complex");
        assertEquals("REG-42", ((android.widget.TextView) view("registrationValue")).getText().toString());
    }

    @Test
    public void adminEditKeepsMissingDescriptionMissing() {
        // The description is removed before sign-in, so saving other fields must still leave the
        // record without a description.
        server.store().find("societies", 1).remove("description");
        signIn(ADMIN);
        open("com.android.omkar.Admin.AdminActivity", "About Complex");
        type("registrationValue", "REG-42");
        tap("submit");
        JsonObject society = server.store().find("societies", 1);
        assertEquals("REG-42", Store.str(society, "registration"));
        assertNull(Store.str(society, "description"));
    }
}
