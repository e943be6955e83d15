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

/** Quick calls, committee, business directory, partner services and society info (J101-J107). */
public class DirectoriesTest extends OnDevice {

    private Activity open(String screen, String moduleName) {
        phone.launch(new Intent().setClassName(context(), screen).putExtra("moduleName", moduleName));
        return settle();
    }

    private View inRow(String text, int id) {
        View v = view(text);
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
        assertEquals("9811100002", ((android.widget.TextView) view("numberTXT")).getText().toString());
        tap("callTXT");
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(phone.external.toString(), phone.external.stream().noneMatch(i -> Intent.ACTION_CALL.equals(i.getAction())));

        shadowOf((android.app.Application) context()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap("Plumber");
        tap("callTXT");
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
        tap("imgIMG");
        tap("mSubmitContact");
        JsonObject added = server.store().first("public_directories", "nature", "Lift Operator");
        assertNotNull(added);
        assertEquals(1, Store.num(added, "quick_call_icon_id", 0));

        tap("Plumber");
        type("mPhoneNumber", "9811100009");
        tap("mUpdate");
        assertEquals("9811100009", Store.str(server.store().find("public_directories", 2), "mobile"));

        android.widget.GridView grid = (android.widget.GridView) view("listView");
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getChildAt(0), 0, 0);
        settle();
        Ui.tap(inRow("Main Gate Security", R.id.mImageDelete));
        settle();
        assertNull(server.store().find("public_directories", 1));
    }

    @Test
    public void quickCallWithoutNameOrNumberIsRefused() {
        signIn(ADMIN);
        open("com.android.omkar.Admin.AdminActivity", "Quick Call");
        tap("fab");
        type("mPhoneNumber", "9833300003");
        tap("imgIMG");
        tap("mSubmitContact");
        assertEquals("Please Enter Type Of Service", ShadowToast.getTextOfLatestToast());
        type("mTypeOfService", "Lift Operator");
        type("mPhoneNumber", "");
        tap("mSubmitContact");
        assertEquals("Please Enter Contact Number", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.store().all("public_directories").size());
    }

    @Test
    public void residentSeesCommitteeMembers() {
        signIn(RESIDENT);
        open("com.android.omkar.Home.activity.MySocietyActivity", "Committee");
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
        Activity partner = tap("CONTINUE");
        assertEquals("RechargeAndServicesActivity", partner.getClass().getSimpleName());
        assertEquals("https://paytm.com/", partner.getIntent().getStringExtra("url"));
    }

    /** A society whose registration and residents are on record (the screen hides empty ones). */
    private void registered() {
        JsonObject society = server.store().find("societies", 1);
        society.addProperty("registration", "REG-1");
        society.addProperty("residents", "80");
    }

    @Test
    public void residentSeesSocietyInfoAndAmenities() {
        registered();
        signIn(RESIDENT);
        open("com.android.omkar.Home.activity.MySocietyActivity", "About Complex");
        assertTrue(screen(), screen().contains("Green Meadows") && screen().contains("Swimming Pool"));
        assertFalse(view("registrationValue").isEnabled());
    }

    @Test
    public void adminEditsSocietyRegistrationAndResidents() {
        registered();
        signIn(ADMIN);
        open("com.android.omkar.Admin.AdminActivity", "About Complex");
        type("registrationValue", "REG-42");
        type("residentValue", "120");
        tap("submit");
        JsonObject society = server.store().find("societies", 1);
        assertEquals("REG-42", Store.str(society, "registration"));
        assertEquals("120", Store.str(society, "residents"));
    }
}
