/*
 * Robolectric tests that drive the admin and group screens with taps and typing on the OnDevice
 * harness, then check the fake server's store. Each test signs in a fixture user, opens a screen
 * from home or by launching an activity by class name, acts on it, and asserts on screen text, tab
 * state, toasts or store records. Some tests edit store records first to set up their case. The
 * helpers open AdminActivity for one module, find a view inside a list row, and check a row before
 * choosing a contextual menu item.
 */
package com.omkar.android.admin;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.omkar.android.R;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The admin screen and member management, driven as a user does. */
public class AdminMembersTest extends OnDevice {

    /**
     * Account signed in after the approval step to check which modules its home screen then shows.
     */
    static final String PENDING = "pending@greenmeadows.example";

    /** AdminActivity as the code opens it for one module (CrmFragment, the detail screens' way back). */
    private Activity openAdmin(String moduleName) {
        // Launched by class name with the moduleName extra, so the test skips the home screen's
        // Admin entry.
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.Admin.AdminActivity").putExtra("moduleName", moduleName));
        return settle();
    }

    private JsonObject membership(int id) {
        // Looks up a user_societies record by id; the tests use it both to alter fixtures before
        // sign-in and to read results afterwards.
        return server.store().find("user_societies", id);
    }

    /** The view with this id in the list row that shows text. */
    private View inRow(String text, int id) {
        View v = view(text);
        // Climbs from the text's view to the nearest ancestor that contains id, which is the row;
        // findViewById also matches the view itself, so a view that already carries the id stops
        // the climb at once.
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        return v.findViewById(id);
    }

    @Test
    public void adminReachesAdminScreenWithTabsOfAdminModules() {
        signIn(ADMIN);
        start();
        Activity admin = tap("Admin");
        assertEquals("AdminActivity", admin.getClass().getSimpleName());
        TabLayout tabs = (TabLayout) view("tab_layout");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(String.valueOf(tabs.getTabAt(i).getText()));
        }
        assertTrue(names.toString(), names.contains("Manage User") && names.contains("Quick Call") && names.contains("About Complex"));
    }

    @Test
    public void residentHomeHasNoAdminEntry() {
        signIn(RESIDENT);
        start();
        // Matches on word boundaries, so Admin appearing only inside a longer word does not fail
        // the test.
        assertFalse(screen(), java.util.regex.Pattern.compile("\\bAdmin\\b").matcher(screen()).find());
    }

    @Test
    public void adminListsPendingApprovedAndRejectedMembers() {
        // The fixture is edited before sign-in so the admin lists load the changed status and
        // approve flag.
        membership(2).addProperty("status", "rejected");
        membership(2).addProperty("approve", false);
        signIn(ADMIN);
        openAdmin("Manage User");
        assertTrue(screen(), screen().contains("Meera Joshi"));
        tap("Approved User");
        assertTrue(screen(), screen().contains("Asha Kulkarni"));
        tap("Rejected User");
        assertTrue(screen(), screen().contains("Ravi Patil") && !screen().contains("Meera Joshi"));
    }

    @Test
    public void adminScreenBuildsItsTabsForASocietyWithoutLockFees() {
        // Removes every lock fee of society 1, so AdminActivity must build its tabs with none.
        for (JsonObject fee : server.store().where("lock_fees", "society_id", "1")) {
            server.store().delete("lock_fees", Store.str(fee, "id"));
        }
        signIn(ADMIN);
        openAdmin("Manage User");
        assertTrue(screen(), screen().contains("Meera Joshi"));
    }

    @Test
    public void clearingTheSearchShowsAllApprovedMembersAgain() {
        signIn(ADMIN);
        openAdmin("Manage User");
        tap("Approved User");
        RecyclerView list = (RecyclerView) view("recyclerView");
        // Counted before searching and compared again once the search box is cleared.
        int all = list.getAdapter().getItemCount();
        type("searchEDT", "Asha");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
        type("searchEDT", "");
        settle();
        assertEquals(all, list.getAdapter().getItemCount());
    }

    @Test
    public void approvedRequestOpensTheResidentsModules() {
        signIn(ADMIN);
        openAdmin("Manage User");
        assertEquals("ManageUserDetailsActivity", tap("Meera Joshi").getClass().getSimpleName());
        tap("approvedBTN");
        // The approval is checked in the store first; a second sign-in then checks its effect on
        // the home screen.
        assertTrue(Store.bool(membership(4), "approve"));

        signIn(PENDING);
        start();
        assertTrue(screen(), screen().contains("Helpdesk"));
    }

    @Test
    public void rejectedRequestMovesToRejectedList() {
        signIn(ADMIN);
        openAdmin("Manage User");
        // Taps the row's mContactAuthor view rather than the row itself, and the test expects that
        // tap alone to reject the request.
        Ui.tap(inRow("Meera Joshi", R.id.mContactAuthor));
        settle();
        assertFalse(Store.bool(membership(4), "approve"));
        assertEquals("rejected", Store.str(membership(4), "status"));
    }

    @Test
    public void adminRevokesApprovedMember() {
        signIn(ADMIN);
        openAdmin("Manage User");
        tap("Approved User");
        Ui.tap(inRow("Ravi Patil", R.id.disable));
        settle();
        assertFalse(Store.bool(membership(2), "approve"));
        // Membership 1 staying approved shows that the revoke changed only the tapped row's
        // membership.
        assertTrue(Store.bool(membership(1), "approve"));
    }

    /** The revoke reopens the manage screen on its Approved tab; Pending goes back to page 0. */
    @Test
    public void manageScreenOpenedOnApprovedTabGoesBackToPending() {
        signIn(ADMIN);
        openAdmin("Manage User");
        tap("Approved User");
        Ui.tap(inRow("Ravi Patil", R.id.disable));
        settle();
        // The reopened screen is expected on tab 1, Approved; tapping Pending must then show
        // pending members again.
        assertEquals(1, ((TabLayout) view("tab_layout")).getSelectedTabPosition());
        tap("Pending User");
        assertTrue(screen(), screen().contains("Meera Joshi"));
    }

    /** Checks a member row with a long press, then taps the contextual action bar's item. */
    private void selectAndSubmit(int row, int item) throws Exception {
        // getChildAt counts visible children, so row is a position on screen rather than an
        // adapter position.
        Ui.longTap(((ListView) view("memberList")).getChildAt(row));
        // The menu item is found by the resource entry name of the id the caller passes.
        Ui.chooseMenuItem(phone.top(), context().getResources().getResourceEntryName(item));
        settle();
    }

    @Test
    public void groupOfCheckedMembersIsCreated() throws Exception {
        signIn(ADMIN);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Groups.activity.CreateGroupActivity"));
        settle();
        type("groupName", "Tower A");
        selectAndSubmit(1, R.id.select);
        JsonObject group = server.store().first("usergroups", "name", "Tower A");
        assertNotNull(group);
        // Only row 1 was checked, so exactly one member record is expected for the new group.
        assertEquals(1, server.store().where("usergroup_members", "usergroup_id", Store.str(group, "id")).size());
    }

    @Test
    public void groupIsRenamedAndItsMembersChanged() throws Exception {
        signIn(ADMIN);
        JsonObject group = new JsonObject();
        group.addProperty("user_id", 1);
        group.addProperty("name", "Tower A");
        // The group and its member are inserted straight into the store; num's third argument is
        // the fallback when id is missing.
        int groupId = Store.num(server.store().insert("usergroups", group), "id", 0);
        JsonObject member = new JsonObject();
        member.addProperty("usergroup_id", groupId);
        member.addProperty("user_society_id", 1);
        member.addProperty("user_id", 1);
        int memberId = Store.num(server.store().insert("usergroup_members", member), "id", 0);
        ArrayList<Integer> memberships = new ArrayList<>();
        memberships.add(1);
        ArrayList<android.os.Parcelable> members = new ArrayList<>();
        members.add(new com.android.omkar.model.userGroups.Groupmember(new org.json.JSONObject().put("id", memberId).put("user_society_id", 1)));
        // These extras put the screen into update mode with the existing group's id, name,
        // membership ids and member list.
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Groups.activity.CreateGroupActivity")
                .putIntegerArrayListExtra("userId", memberships).putExtra("groupName", "Tower A")
                .putExtra("updateGroup", context().getString(R.string.update_group)).putExtra("groupId", String.valueOf(groupId))
                .putParcelableArrayListExtra("groupmemberArrayList", members));
        settle();
        tap("removeMember");
        // removeMember must delete the existing member record immediately, before any update is
        // submitted.
        assertNull(server.store().find("usergroup_members", memberId));
        type("groupName", "Tower A North");
        selectAndSubmit(1, R.id.update);
        assertEquals("Tower A North", Store.str(server.store().find("usergroups", groupId), "name"));
        // After the old member is removed and row 1 is checked, the group again holds exactly one
        // member.
        assertEquals(1, server.store().where("usergroup_members", "usergroup_id", String.valueOf(groupId)).size());
    }

    @Test
    public void groupWithoutNameIsRefused() throws Exception {
        signIn(ADMIN);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.ResidentUser.Groups.activity.CreateGroupActivity"));
        settle();
        selectAndSubmit(1, R.id.select);
        assertEquals("Please enter the group name", ShadowToast.getTextOfLatestToast());
        // The table still holds a single group, so the nameless submit inserted nothing.
        assertEquals(1, server.store().all("usergroups").size());
    }
}
