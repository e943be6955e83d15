package com.android.omkar.permission;

import android.content.Context;

import com.android.omkar.access.ComplexMenuManager;

import java.util.ArrayList;

/**
 * Holds the signed-in user's roles for the admin screen and the admin module names they open: the
 * admin items of the menu that ComplexMenuManager builds from the roles and the module permissions.
 */
public class RoleStore {

    /** The admin tabs, filled by loadModuleNames. */
    public static ArrayList<String> moduleNames = new ArrayList<>();
    private static RoleStore instance;
    /** The roles reply as saved, null until saveRoles. */
    public String roles;

    public static RoleStore getInstance() {
        if (instance == null) {
            instance = new RoleStore();
        }
        return instance;
    }

    public void saveRoles(Context context, String json) {
        roles = json;
        ComplexMenuManager.getInstance().init(context, json);
    }

    public ArrayList<String> loadModuleNames(Context context) {
        ComplexMenuManager.getInstance().buildMenuList(context);
        moduleNames = new ArrayList<>(ComplexMenuManager.adminMenuItems);
        return moduleNames;
    }
}
