/*
 * Turns a roles JSON string into static permission flags, then into the menu labels the app shows.
 * init stores the JSON in a PreferenceStore and walks every SpreePermission constant. For each
 * one, applyPermission picks a section name, loadPermissions reads that section's eight flags from
 * the JSON, and a per-section setter copies the relevant flags into static fields. buildMenuList
 * later combines those flags with ModulePermissionManager visibility flags, the saved project type
 * and the display view. It fills the returned main list and the shared menuItems, staffMenuItems
 * and adminMenuItems lists. The constructor must run before any static list is used, and init must
 * run before buildMenuList for the flags to reflect the current roles.
 */
package com.android.omkar.access;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All flags and lists are static, so every instance, including the one from getInstance, reads and
 * writes the same values; only session and context belong to one instance.
 */
public class ComplexMenuManager {
    /**
     * Each of these flags is written only by its section's setter, from position 1 (index) or
     * position 7 (admin) of the list loadPermissions builds, and stays false until that setter has
     * run.
     */
    public static boolean aboutComplexIndex;
    public static boolean aboutComplexAdmin;
    public static boolean myClubIndex;
    public static boolean myClubAdminIndex;
    public static boolean myClubManagerIndex;
    public static boolean myClubAdmin;
    public static boolean shoppingIndex;
    public static boolean eventsIndex;
    public static boolean eventsAdmin;
    public static boolean pollsIndex;
    public static boolean pollsAdmin;
    public static boolean osrIndex;
    public static boolean osrAdmin;
    public static boolean noticeBoardIndex;
    public static boolean noticeBoardAdmin;
    public static boolean visitorsIndex;
    public static boolean complaintsIndex;
    public static boolean complaintsAdmin;
    public static boolean invoicesIndex;

    /**
     * societyAdminIndex gates the Admin entry and the whole adminMenuItems rebuild in display view
     * 1; the quickCalls flags take positions 0 (create), 1 (index), 4 (show) and 7 (admin).
     */
    public static boolean mySocietyIndex;
    public static boolean societyAdminIndex;
    public static boolean quickCallsCreate;
    public static boolean quickCallsIndex;
    public static boolean quickCallsShow;
    public static boolean quickCallsAdmin;

    /**
     * Create, index, show and admin flags taken from positions 0, 1, 4 and 7 of a section's list;
     * the osr staff, admin and manager sets skip position 0, and osrAdminAccess holds that
     * section's position 7 value.
     */
    public static boolean helpdeskOperatorCreate;
    public static boolean helpdeskOperatorIndex;
    public static boolean helpdeskOperatorShow;
    public static boolean helpdeskOperatorAdmin;
    public static boolean helpdeskEngineerCreate;
    public static boolean helpdeskEngineerIndex;
    public static boolean helpdeskEngineerShow;
    public static boolean helpdeskEngineerAdmin;
    public static boolean pollsShow;
    public static boolean pollsCreate;
    public static boolean osrStaffIndex;
    public static boolean osrStaffShow;
    public static boolean osrStaffAdmin;
    public static boolean osrAdminIndex;
    public static boolean osrAdminShow;
    public static boolean osrAdminAccess;
    public static boolean osrManagerIndex;
    public static boolean osrManagerShow;
    public static boolean osrManagerAdmin;
    public static boolean complaintsCreate;
    public static boolean noticeBoardShow;
    public static boolean noticeBoardCreate;
    public static boolean complaintsShow;
    public static boolean myFlatIndex;
    public static boolean townCenterIndex;
    public static boolean restaurantsIndex;
    public static boolean restaurantAdminIndex;
    public static boolean restaurantManagerIndex;

    /**
     * galleryIndex, constructionUpdatesIndex and committeeIndex are read only in display view 1,
     * where no ModulePermissionManager flag is combined with them.
     */
    public static boolean otherProjectsIndex;
    public static boolean manageUsersIndex;
    public static boolean manageUsersAdmin;
    public static boolean membersDirectoryIndex;
    public static boolean constructionUpdatesIndex;
    public static boolean constructionUpdatesAdmin;
    public static boolean galleryIndex;
    public static boolean committeeIndex;

    /**
     * Shared label lists refilled by buildMenuList. They are created only in the constructor, so
     * they stay null until some instance exists.
     */
    public static ArrayList<String> menuItems;
    public static ArrayList<String> adminMenuItems;
    public static ArrayList<String> staffMenuItems;
    /**
     * Refers to the same list object as staffMenuItems from the constructor onward, so it shows
     * every change buildMenuList makes to the staff list without any copying.
     */
    public static ArrayList<String> moduleNames;

    /**
     * Created by init, or by buildMenuList when still null; loadPermissions reads the roles JSON
     * through it and buildMenuList reads the project type and display view.
     */
    public PreferenceStore session;
    /**
     * Set only by getInstance; objects made directly with new are separate from it but still share
     * every static field.
     */
    public static ComplexMenuManager instance;

    /**
     * Set by init and again by buildMenuList; loadPermissions resolves the JSON key names from
     * string resources through it, so it must be set before any permission is loaded.
     */
    public Context context;
    /**
     * Chosen by setPaymentGateway and left null until a name matches one of the constants handled
     * there.
     */
    public static PaymentGateway paymentGateway;

    /**
     * Assigns the static lists through this, so each new instance replaces the lists for the whole
     * class; a reference held to an older list stops receiving updates.
     */
    public ComplexMenuManager() {
        this.menuItems = new ArrayList<String>();
        this.adminMenuItems = new ArrayList<String>();
        this.staffMenuItems = new ArrayList<String>();
        moduleNames = staffMenuItems;
    }

    /**
     * Compares the given name with each constant's toString and stores the match. A name matching
     * none leaves paymentGateway as it was, and a null name throws NullPointerException from
     * equals.
     */
    public void setPaymentGateway(String paymentGatewayName) {
        PaymentGateway[] paymentGateways = PaymentGateway.values();
        for (PaymentGateway pgw : paymentGateways) {
            // Only the two listed constants can be chosen. The paytm case continues into the
            // ccavenue check, which tests the same pgw and gives the same result, so either
            // constant is picked exactly when its name matches.
            switch (pgw) {
                case paytm:
                    if (paymentGatewayName.equals(pgw.toString()))
                        paymentGateway = pgw;
                case ccavenue:
                    if (paymentGatewayName.equals(pgw.toString()))
                        paymentGateway = pgw;
            }
        }
    }

    /**
     * context and session are set first because loadPermissions resolves resource keys through
     * context and reads the JSON back through session. Calling init again re-runs every setter, so
     * each handled flag is overwritten and becomes false for sections the new JSON lacks.
     */
    public void init(Context context, String json) {
        this.context = context;
        this.session = new PreferenceStore(context);
        // If getRolesJson later returns null or the string blank, every section loads as eight
        // false values.
        session.setRolesJson(json);
        applyAllPermissions();
    }

    /**
     * Empties menuItems and adminMenuItems but not staffMenuItems; this throws
     * NullPointerException if no instance has been constructed yet, since the lists are created
     * only there.
     */
    public static void clearMenuLists() {
        menuItems.clear();
        adminMenuItems.clear();
    }

    /**
     * Creates the shared object on the first call and returns it afterwards; it does not call
     * init, so flags stay false until init runs on some instance.
     */
    public static ComplexMenuManager getInstance() {
        if (instance == null) {
            instance = new ComplexMenuManager();
        }
        return instance;
    }

    /**
     * Visits constants in values() order, their declaration order, which decides the outcome where
     * two constants write the same flag, as spree_myflat and spree_home_solutions do.
     */
    private void applyAllPermissions() {
        SpreePermission[] permissions = SpreePermission.values();
        for (SpreePermission p : permissions) {
            applyPermission(p);
        }
    }

    @SuppressLint("Assert")
    private void applyPermission (SpreePermission permission) {
        try {
            switch (permission) {
                case spree_myclub:
                    setMyClubPermissions(loadPermissions("spree_myclub"));
                    break;
                case spree_myflat:
                    setMyFlatPermissions(loadPermissions("spree_myflat"));
                    break;
                case spree_fitouts:
                    setFitoutsPermissions(loadPermissions("spree_fitouts"));
                    break;
                case meter_recharge:
                    setMeterRechargePermissions(loadPermissions("meter_recharge"));
                    break;
                case spree_town_center:
                    setTownCenterPermissions(loadPermissions("spree_town_center"));
                    break;
                case spree_usergroups:
                    setUserGroupsPermissions(loadPermissions("spree_usergroups"));
                    break;
                case spree_visitors:
                    setVisitorsPermissions(loadPermissions("spree_visitors"));
                    break;
                case spree_complaints:
                    setComplaintsPermissions(loadPermissions("spree_complaints"));
                    break;
                case spree_helpdesk_operator:
                    setHelpdeskOperatorPermissions(loadPermissions("spree_helpdesk_operator"));
                    break;
                case spree_helpdesk_engineer:
                    setHelpdeskEngineerPermissions(loadPermissions("spree_helpdesk_engineer"));
                    break;
                case spree_about_complex:
                    setAboutComplexPermissions(loadPermissions("spree_about_complex"));
                    break;
                case spree_shopping:
                    setShoppingPermissions(loadPermissions("spree_shopping"));
                    break;
                case spree_events:
                    setEventsPermissions(loadPermissions("spree_events"));
                    break;
                case spree_polls:
                    setPollsPermissions(loadPermissions("spree_polls"));
                    break;
                case spree_osr:
                    setOsrPermissions(loadPermissions("spree_osr"));
                    break;
                case spree_osr_admin:
                    setOsrAdminPermissions(loadPermissions("spree_osr_admin"));
                    break;
                case spree_osr_manager:
                    setOsrManagerPermissions(loadPermissions("spree_osr_manager"));
                    break;
                case osr_staff:
                    setOsrStaffPermissions(loadPermissions("osr_staff"));
                    break;
                case spree_noticeboards:
                    setNoticeBoardPermissions(loadPermissions("spree_noticeboards"));
                    break;
                case spree_committee:
                    setCommitteePermissions(loadPermissions("spree_committee"));
                    break;
                case spree_society_admin:
                    setSocietyAdminPermissions(loadPermissions("spree_society_admin"));
                    break;
                case spree_mysociety:
                    setMySocietyPermissions(loadPermissions("spree_mysociety"));
                    break;
                case spree_quick_calls:
                    setQuickCallsPermissions(loadPermissions("spree_quick_calls"));
                    break;
                case spree_other_projects:
                    setOtherProjectsPermissions(loadPermissions("spree_other_projects"));
                    break;
                case spree_raheja_care:
                    setCareServicePermissions(loadPermissions("spree_raheja_care"));
                    break;
                case spree_myclub_admin:
                    setMyClubAdminPermissions(loadPermissions("spree_myclub_admin"));
                    break;
                case spree_myclub_manager:
                    setMyClubManagerPermissions(loadPermissions("spree_myclub_manager"));
                    break;
                case spree_construction_updates:
                    setConstructionUpdatesPermissions(loadPermissions("spree_construction_updates"));
                    break;
                case spree_invoices:
                    setInvoicesPermissions(loadPermissions("spree_invoices"));
                    break;

                case spree_manage_users:
                    setManageUsersPermissions(loadPermissions("spree_manage_users"));
                    break;
                case spree_about_us:
                    setAboutUsPermissions(loadPermissions("spree_about_us"));
                    break;
                case spree_members_directory:
                    setMembersDirectoryPermissions(loadPermissions("spree_members_directory"));
                    break;
                case spree_buyers_guide:
                    setBuyersGuidePermissions(loadPermissions("spree_buyers_guide"));
                    break;
                case spree_faq:
                    setFaqPermissions(loadPermissions("spree_faq"));
                    break;
                case spree_retail:
                    setRetailPermissions(loadPermissions("spree_retail"));
                    break;
                case spree_gallery:
                    setGalleryPermissions(loadPermissions("spree_gallery"));
                    break;
                case spree_eob:
                    setEobPermissions(loadPermissions("spree_eob"));
                    break;
                // Shares setMyFlatPermissions with spree_myflat, so whichever of the two comes
                // later in values() order sets myFlatIndex. For example, if spree_myflat grants
                // index but no entry exists for this section, myFlatIndex ends false when this
                // constant comes later.
                case spree_home_solutions:
                    setMyFlatPermissions(loadPermissions("spree_home_solutions"));
                    break;
                case spree_comm_directory:
                    setCommunityDirectoryPermissions(loadPermissions("spree_comm_directory"));
                    break;

                case spree_restaurants:
                    setRestaurantsPermissions(loadPermissions("spree_restaurants"));
                    break;
                case spree_restaurant_admin:
                    setRestaurantAdminPermissions(loadPermissions("spree_restaurant_admin"));
                    break;
                case spree_restaurant_manager:
                    setRestaurantManagerPermissions(loadPermissions("spree_restaurant_manager"));
                    break;
            }
        } catch (AssertionError e) {
            // An AssertionError is printed and the loop in applyAllPermissions moves on to the
            // next constant; any other exception stops that loop, leaving later sections with
            // their previous flag values.
            e.printStackTrace();
        }
    }

    // Returns flags in the order: create, index, update, edit, show, destroy, delete, admin
    private ArrayList<Boolean> loadPermissions(String section) {
        // Builds a fresh eight-entry list on every call, all false unless a matching JSON entry
        // sets them, so each setter's get(0) to get(7) always stays in range; this variable feeds
        // position 0.
        boolean flag = false;
        boolean index = false;
        boolean edit = false;
        boolean show = false;
        boolean destroy = false;
        boolean delete = false;
        boolean admin = false;
        boolean update = false;

        ArrayList<Boolean> permissionsList = new ArrayList<Boolean>();

        // With no JSON, or with the literal string blank, parsing is skipped and the method
        // returns eight false values.
        if (session.getRolesJson() != null && !session.getRolesJson().equals("blank")) {

            try {
                JSONObject jsonObject = new JSONObject(session.getRolesJson());
                // The array is looked up again on each pass. Key names for the array, the section
                // and the permission object come from string resources, while the flag names
                // inside the permission object are fixed literals.
                for (int i = 0; i < jsonObject.getJSONArray(context.getResources().getString(R.string.permissions_value)).length(); i++) {
                    JSONObject permissionObject = jsonObject.getJSONArray(context.getResources().getString(R.string.permissions_value)).getJSONObject(i);
                    // Entries without a section key, or with a different section, are skipped.
                    // When several entries name the same section, each later one overwrites only
                    // the flags it contains, so the result merges the entries in array order.
                    if (permissionObject.has(context.getResources().getString(R.string.section_value)) && permissionObject.getString(context.getResources().getString(R.string.section_value)).equals(section)) {
                        // Flags are read only when the permission object holds the key named by
                        // the index_value resource. getJSONObject throws JSONException when the
                        // permission value is missing or not an object, which ends the whole loop.
                        if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has(context.getResources().getString(R.string.index_value))) {

                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("create")) {
                                // getString gives a JSON boolean in its text form, and
                                // parseBoolean returns true only for true in any letter case, so
                                // values such as 1 or yes load as false.
                                flag = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).getString("create"));
                            }

                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("index")) {
                                index = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value))
                                        .getString("index"));
                                // Logs each parsed index value at error level under the INDEX tag,
                                // once per matching entry that has the key.
                                Log.e("INDEX", index + "");
                            }
                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("update")) {
                                update = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value))
                                        .getString("update"));
                            }
                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("edit")) {
                                edit = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value))
                                        .getString("edit"));
                            }
                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("show")) {
                                show = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value))
                                        .getString("show"));
                            }
                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("destroy")) {
                                destroy = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value))
                                        .getString("destroy"));
                            }
                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("delete")) {
                                delete = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value))
                                        .getString("delete"));
                            }
                            if (permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value)).has("admin")) {
                                admin = Boolean.parseBoolean(permissionObject.getJSONObject(context.getResources().getString(R.string.permission_value))
                                        .getString("admin"));
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed document or entry stops the loop; flags set from earlier entries
                // keep their values and the rest stay false.
                e.printStackTrace();
            }
        }

        // For example, one matching entry whose permission object holds index true, show false and
        // admin TRUE yields false, true, false, false, false, false, false, true, so
        // setPollsPermissions would set pollsIndex and pollsAdmin and clear pollsCreate and
        // pollsShow.
        permissionsList.add(flag);
        permissionsList.add(index);
        permissionsList.add(update);
        permissionsList.add(edit);
        permissionsList.add(show);
        permissionsList.add(destroy);
        permissionsList.add(delete);
        permissionsList.add(admin);

        return permissionsList;

    }

    /**
     * Stores position 1 as myClubIndex and position 7 as myClubAdmin; the club menu entry accepts
     * this or either club admin or manager index flag, but only myClubAdmin feeds the Admin
     * submenu.
     */
    private static void setMyClubPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        myClubIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        myClubAdmin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as myFlatIndex; it is called for both spree_myflat and
     * spree_home_solutions, so the later call decides the flag.
     */
    private static void setMyFlatPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        myFlatIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as membersDirectoryIndex.
     */
    private void setMembersDirectoryPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        membersDirectoryIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setFitoutsPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private void setMeterRechargePermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as townCenterIndex, which adds the same club label that the club flags
     * add, with no ModulePermissionManager check.
     */
    private static void setTownCenterPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        townCenterIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Each of the three restaurant setters stores its position 1; any of those index flags,
     * together with fnbVisible, adds F&B in display view 1.
     */
    private static void setRestaurantsPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        restaurantsIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setRestaurantAdminPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        restaurantAdminIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setRestaurantManagerPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        restaurantManagerIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setUserGroupsPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as visitorsIndex, which adds Visitors to the returned list but never to
     * menuItems.
     */
    private static void setVisitorsPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        visitorsIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores create, index, show and admin from positions 0, 1, 4 and 7. complaintsIndex alone
     * gates Helpdesk in display view 0, while display view 1 also accepts the helpdesk engineer or
     * operator index.
     */
    private static void setComplaintsPermissions(ArrayList<Boolean> permissionsList) {
        complaintsCreate = permissionsList.get(0);
        complaintsIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        complaintsShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        complaintsAdmin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as invoicesIndex, which gates Bills & Payment in both display views
     * together with invoiceVisible.
     */
    private static void setInvoicesPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        invoicesIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Uses the same positions as the complaints setter; helpdeskOperatorIndex and
     * helpdeskOperatorAdmin affect the menus only in display view 1.
     */
    private static void setHelpdeskOperatorPermissions(ArrayList<Boolean> permissionsList) {
        helpdeskOperatorCreate = permissionsList.get(0);
        helpdeskOperatorIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        helpdeskOperatorShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        helpdeskOperatorAdmin = permissionsList.get(7);
    }

    /**
     * Same positions as the operator setter; the engineer index and admin flags widen the Helpdesk
     * entry and the Helpdesk admin entry in display view 1.
     */
    private static void setHelpdeskEngineerPermissions(ArrayList<Boolean> permissionsList) {
        helpdeskEngineerCreate = permissionsList.get(0);
        helpdeskEngineerIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        helpdeskEngineerShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        helpdeskEngineerAdmin = permissionsList.get(7);
    }

    /**
     * Position 7 becomes aboutComplexAdmin, which adds About Complex to the Admin submenu when
     * aboutComplexVisible is also set.
     */
    private static void setAboutComplexPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        aboutComplexIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        aboutComplexAdmin = permissionsList.get(7);
    }
    /**
     * shoppingIndex adds Convenience to the returned list only, never to menuItems. Display view 0
     * adds it without a visibility check, while view 1 requires conciergeVisible.
     */
    private static void setShoppingPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        shoppingIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }
    /**
     * Stores position 1 as eventsIndex and position 7 as eventsAdmin; each needs eventVisible
     * before it adds an entry.
     */
    private static void setEventsPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        eventsIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        eventsAdmin = permissionsList.get(7);
    }
    /**
     * Stores positions 0, 1, 4 and 7 into the four polls flags; pollsIndex and pollsAdmin both
     * need pollVisible before they add an entry.
     */
    private static void setPollsPermissions(ArrayList<Boolean> permissionsList) {
        pollsCreate = permissionsList.get(0);
        pollsIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        pollsShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        pollsAdmin = permissionsList.get(7);
    }
    /**
     * osrIndex is one of four index flags, any of which adds the services label; osrAdmin is one
     * of four admin flags for the Services admin entry.
     */
    private static void setOsrPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        osrIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        osrAdmin = permissionsList.get(7);
    }

    /**
     * The osr staff, admin and manager setters each store positions 1, 4 and 7 into their own
     * three flags.
     */
    private static void setOsrStaffPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        osrStaffIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        osrStaffShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        osrStaffAdmin = permissionsList.get(7);
    }

    private static void setOsrAdminPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        osrAdminIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        osrAdminShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        osrAdminAccess = permissionsList.get(7);
    }

    private static void setOsrManagerPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        osrManagerIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        osrManagerShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        osrManagerAdmin = permissionsList.get(7);
    }

    /**
     * Stores positions 0, 1, 4 and 7; noticeBoardIndex and noticeBoardAdmin both require
     * noticeboardVisible before they add an entry.
     */
    private static void setNoticeBoardPermissions(ArrayList<Boolean> permissionsList) {
        noticeBoardCreate = permissionsList.get(0);
        noticeBoardIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        noticeBoardShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        noticeBoardAdmin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as committeeIndex, which adds Committee in display view 1 only.
     */
    private static void setCommitteePermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        committeeIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as societyAdminIndex, the flag that opens the Admin entry in display view
     * 1; position 7 of this section plays no part in that.
     */
    private static void setSocietyAdminPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        societyAdminIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setMySocietyPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        mySocietyIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }


    /**
     * Stores positions 0, 1, 4 and 7; quickCallsIndex and quickCallsAdmin both need
     * quickCallVisible before they add an entry.
     */
    private static void setQuickCallsPermissions(ArrayList<Boolean> permissionsList) {
        quickCallsCreate = permissionsList.get(0);
        quickCallsIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        quickCallsShow = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        quickCallsAdmin = permissionsList.get(7);
    }

    private static void setOtherProjectsPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        otherProjectsIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores positions 1 and 7; buildMenuList reads manageUsersAdmin, which adds Manage User to
     * the Admin submenu without any visibility check.
     */
    private static void setManageUsersPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        manageUsersIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        manageUsersAdmin = permissionsList.get(7);
    }

    private static void setCareServicePermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as myClubAdminIndex, which is enough on its own to show the club entry.
     */
    private static void setMyClubAdminPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        myClubAdminIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as myClubManagerIndex, which is enough on its own to show the club entry.
     */
    private static void setMyClubManagerPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        myClubManagerIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores positions 1 and 7; both flags add Construction Updates in display view 1 without a
     * visibility check.
     */
    private static void setConstructionUpdatesPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        constructionUpdatesIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        constructionUpdatesAdmin = permissionsList.get(7);
    }


    private static void setAboutUsPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setBuyersGuidePermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setFaqPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setRetailPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Stores position 1 as galleryIndex, which adds Gallery to the returned list in display view 1
     * only.
     */
    private static void setGalleryPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        galleryIndex = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setEobPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    private static void setCommunityDirectoryPermissions(ArrayList<Boolean> permissionsList) {
        boolean swapCode = permissionsList.get(0);
        boolean index = permissionsList.get(1);
        boolean update = permissionsList.get(2);
        boolean edit = permissionsList.get(3);
        boolean show = permissionsList.get(4);
        boolean destroy = permissionsList.get(5);
        boolean delete = permissionsList.get(6);
        boolean admin = permissionsList.get(7);
    }

    /**
     * Returns a new list of twelve fixed labels on each call, unaffected by permissions. The order
     * matches the order of buildMenuList's checks, but the labels are the non-Commercial ones even
     * for commercial projects.
     */
    public ArrayList<String> getComplexMenuNames() {
        ArrayList<String> complexMenuItems = new ArrayList<String>();
        complexMenuItems.add("About Complex");
        complexMenuItems.add("Other Projects");
        complexMenuItems.add("Helpdesk");
        complexMenuItems.add("My Club");
        complexMenuItems.add("Visitors");
        complexMenuItems.add("Quick Call");
        complexMenuItems.add("Notice Board");
        complexMenuItems.add("Events");
        complexMenuItems.add("Polls");
        complexMenuItems.add("Bills & Payment");
        complexMenuItems.add("Convenience");
        complexMenuItems.add("Services");
        return complexMenuItems;
    }

    /**
     * Builds and returns the main menu for the current display view, and refills the shared
     * menuItems, staffMenuItems and, in view 1, adminMenuItems. With every flag still false, for
     * example before init, it returns an empty list and leaves only MyStaff in the staff list.
     */
    public  ArrayList<String> buildMenuList(Context context) {
        // Replacing context here lets this method run on an instance where init was never called.
        this.context = context;
        // The staff list is emptied on every call, whatever the view, so it never carries entries
        // from an earlier call; moduleNames sees the same change.
        if (!staffMenuItems.isEmpty()) {
            staffMenuItems.clear();
        }
        // A fresh PreferenceStore is made only when init has not run on this instance.
        if (session == null) {
            session = new PreferenceStore(context);
        }
        ArrayList<String> mainMenuItems = new ArrayList<String>();
        String aboutComplex = "";
        String services = "";
        String myClub = "";
        try {
            // Project type Commercial switches three labels to the commercial wording, and any
            // other value or null uses the complex wording. These labels reach the returned list
            // and menuItems, while staffMenuItems always gets fixed names such as My Club.
            if (session.getProjectType() != null && session.getProjectType().equals("Commercial")) {
                aboutComplex = "About ACME";
                myClub = "Down Town";
                services = "Ease Of Business Cell";
            } else {
                aboutComplex = "About Complex";
                myClub = "My Club";
                services = "Services";
            }
        } catch (Exception e) {
            // If reading the project type throws, no label has been assigned yet, so all three
            // stay empty strings and an empty label is added wherever its module is enabled.
            if (aboutComplex == null || aboutComplex.isEmpty()) {
                aboutComplex = "";
            }
            if (services == null || services.isEmpty()) {
                services = "";
            }
            if (myClub == null || myClub.isEmpty()) {
                myClub = "";
            }
        }
        // View 0 fills all three output lists. View 1 adds more modules and the Admin submenu but
        // leaves staffMenuItems with only MyStaff. Any other value leaves menuItems as the
        // previous call left it and returns an empty list.
        if (session.getDisplayView() == 0) {
            // menuItems is cleared only inside a recognised view, so it is rebuilt rather than
            // appended to.
            menuItems.clear();

            if (aboutComplexIndex && ModulePermissionManager.aboutComplexVisible) {
                mainMenuItems.add(aboutComplex);
                menuItems.add(aboutComplex);
            }
            if (otherProjectsIndex && ModulePermissionManager.otherProjectsVisible) {
                mainMenuItems.add("Other Projects");
                menuItems.add("Other Projects");
            }
            // Only complaintsIndex counts in this view; the helpdesk engineer or operator index
            // alone does not show Helpdesk here.
            if (complaintsIndex && ModulePermissionManager.helpdeskVisible) {
                mainMenuItems.add("Helpdesk");
                menuItems.add("Helpdesk");
                staffMenuItems.add("Helpdesk");
           }
            // Any of the three club index flags is enough, and the staff list gets the fixed name
            // My Club even when the commercial label is shown.
            if ((myClubIndex || myClubAdminIndex || myClubManagerIndex) && ModulePermissionManager.cmsVisible) {
                mainMenuItems.add(myClub);
                menuItems.add(myClub);
                staffMenuItems.add("My Club");
            }

            // Adds the same club label with no visibility check, so a user who has a club flag
            // with cmsVisible and also townCenterIndex gets the label twice in both lists.
            if (townCenterIndex) {
                mainMenuItems.add(myClub);
                menuItems.add(myClub);
            }

            // Visitors goes to the returned list and the staff list but not to menuItems.
            if (visitorsIndex && ModulePermissionManager.visitorVisible) {
                mainMenuItems.add("Visitors");
                staffMenuItems.add("Visitors");
            }

            if (quickCallsIndex && ModulePermissionManager.quickCallVisible) {
                mainMenuItems.add("Quick Call");
                menuItems.add("Quick Call");
            }

            if (noticeBoardIndex && ModulePermissionManager.noticeboardVisible) {
                mainMenuItems.add("Notice Board");
                menuItems.add("Notice Board");
                staffMenuItems.add("Notice Board");
            }


            if (eventsIndex && ModulePermissionManager.eventVisible) {
                mainMenuItems.add("Events");
                menuItems.add("Events");
                staffMenuItems.add("Events");
            }

            if (pollsIndex && ModulePermissionManager.pollVisible) {
                mainMenuItems.add("Polls");
                menuItems.add("Polls");
                staffMenuItems.add("Polls");
            }

            if (invoicesIndex && ModulePermissionManager.invoiceVisible) {
                mainMenuItems.add("Bills & Payment");
                menuItems.add("Bills & Payment");
                staffMenuItems.add("Bills & Payment");
            }

            // Convenience goes to the returned list alone and, unlike view 1, needs no visibility
            // flag here.
            if (shoppingIndex) {
                mainMenuItems.add("Convenience");
            }

            // For example, on a non-Commercial project with complaintsIndex and helpdeskVisible,
            // visitorsIndex and visitorVisible, and osrStaffIndex and osrVisible, the call returns
            // Helpdesk, Visitors, Services. menuItems holds Helpdesk, Services, and staffMenuItems
            // ends as Helpdesk, Visitors, Concierge Services, MyStaff.
            if ((osrIndex || osrStaffIndex || osrAdminIndex || osrManagerIndex) && ModulePermissionManager.osrVisible) {
                mainMenuItems.add(services);
                menuItems.add(services);
                staffMenuItems.add("Concierge Services");
            }

        } else if (session.getDisplayView() == 1) {
            menuItems.clear();

            if (aboutComplexIndex && ModulePermissionManager.aboutComplexVisible) {
                mainMenuItems.add(aboutComplex);
                menuItems.add(aboutComplex);
            }
            if (otherProjectsIndex && ModulePermissionManager.otherProjectsVisible) {
                mainMenuItems.add("Other Projects");
                menuItems.add("Other Projects");
            }
            // This view also shows Helpdesk for users who hold only the helpdesk engineer or
            // operator index flag.
            if ((complaintsIndex || helpdeskEngineerIndex || helpdeskOperatorIndex) && ModulePermissionManager.helpdeskVisible) {
                mainMenuItems.add("Helpdesk");
                menuItems.add("Helpdesk");
            }
            if ((myClubIndex || myClubAdminIndex || myClubManagerIndex) && ModulePermissionManager.cmsVisible) {
                mainMenuItems.add(myClub);
                menuItems.add(myClub);
            }
            if (townCenterIndex) {
                mainMenuItems.add(myClub);
                menuItems.add(myClub);
            }
            // As in view 0, Visitors skips menuItems; unlike view 0, it is not added to
            // staffMenuItems either.
            if (visitorsIndex && ModulePermissionManager.visitorVisible) {
                mainMenuItems.add("Visitors");
            }
            if (quickCallsIndex && ModulePermissionManager.quickCallVisible) {
                mainMenuItems.add("Quick Call");
                menuItems.add("Quick Call");
            }
            if (noticeBoardIndex && ModulePermissionManager.noticeboardVisible) {
                mainMenuItems.add("Notice Board");
                menuItems.add("Notice Board");
            }
            if (eventsIndex && ModulePermissionManager.eventVisible) {
                mainMenuItems.add("Events");
                menuItems.add("Events");
            }
            if (pollsIndex && ModulePermissionManager.pollVisible) {
                mainMenuItems.add("Polls");
                menuItems.add("Polls");
            }
            if (invoicesIndex && ModulePermissionManager.invoiceVisible) {
                mainMenuItems.add("Bills & Payment");
                menuItems.add("Bills & Payment");
            }
            if (shoppingIndex && ModulePermissionManager.conciergeVisible) {
                mainMenuItems.add("Convenience");
            }
            if ((osrIndex || osrStaffIndex || osrAdminIndex || osrManagerIndex) && ModulePermissionManager.osrVisible) {
                mainMenuItems.add(services);
                menuItems.add(services);
            }
            // F&B, My Flat, Gallery, Construction Updates and Committee appear only in this view;
            // My Flat and Gallery go to the returned list alone.
            if ((restaurantsIndex || restaurantAdminIndex || restaurantManagerIndex) && ModulePermissionManager.fnbVisible) {
                mainMenuItems.add("F&B");
                menuItems.add("F&B");
            }
            if (myFlatIndex && ModulePermissionManager.myFlatVisible) {
                mainMenuItems.add("My Flat");
            }
            if (galleryIndex) {
                mainMenuItems.add("Gallery");
            }
            if (constructionUpdatesIndex) {
                mainMenuItems.add("Construction Updates");
                menuItems.add("Construction Updates");
            }
            if (committeeIndex) {
                mainMenuItems.add("Committee");
                menuItems.add("Committee");
            }
            // The Admin entry and its submenu depend on societyAdminIndex alone. When it is false,
            // adminMenuItems is not cleared and keeps whatever an earlier call put there.
            if (societyAdminIndex) {
                // For example, a non-Commercial user with aboutComplexIndex, pollsIndex,
                // societyAdminIndex and pollsAdmin, plus the matching visibility flags, gets About
                // Complex, Polls, Admin returned. menuItems holds About Complex, Polls, and
                // adminMenuItems holds Polls.
                mainMenuItems.add("Admin");
                adminMenuItems.clear();
                // Manage User and Construction Updates need only their admin flag; every other
                // submenu entry also requires its module's visibility flag.
                if (manageUsersAdmin) {
                    adminMenuItems.add("Manage User");
                }
                if (aboutComplexAdmin && ModulePermissionManager.aboutComplexVisible) {
                    adminMenuItems.add("About Complex");
                }
                if (noticeBoardAdmin && ModulePermissionManager.noticeboardVisible) {
                    adminMenuItems.add("Notice Board");
                }
                if (eventsAdmin && ModulePermissionManager.eventVisible) {
                    adminMenuItems.add("Events");
                }
                if (pollsAdmin && ModulePermissionManager.pollVisible) {
                    adminMenuItems.add("Polls");
                }
                // Any of the three helpdesk admin flags adds a single Helpdesk entry, so
                // overlapping roles do not produce duplicates.
                if ((complaintsAdmin || helpdeskEngineerAdmin || helpdeskOperatorAdmin) && ModulePermissionManager.helpdeskVisible) {
                    adminMenuItems.add("Helpdesk");
                }
                if (myClubAdmin && ModulePermissionManager.cmsVisible) {
                    adminMenuItems.add("My Club");
                }
                if (quickCallsAdmin && ModulePermissionManager.quickCallVisible) {
                    adminMenuItems.add("Quick Call");
                }
                // Four services admin flags, including osrAdminAccess, map to one Services entry,
                // which uses the fixed name even for commercial projects.
                if ((osrAdmin || osrStaffAdmin || osrManagerAdmin || osrAdminAccess) && ModulePermissionManager.osrVisible) {
                    adminMenuItems.add("Services");
                }
                if (constructionUpdatesAdmin) {
                    adminMenuItems.add("Construction Updates");
                }
            }
        }
        // MyStaff is appended after the view branches, so the staff list always ends with it, even
        // for an unrecognised view where it is the only entry.
        staffMenuItems.add("MyStaff");
        // The returned list is new on every call, unlike the shared lists, so a caller may keep or
        // change it without affecting later calls.
        return mainMenuItems;
    }
}
