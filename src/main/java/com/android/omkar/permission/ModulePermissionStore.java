package com.android.omkar.permission;

import android.content.Context;

import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.model.modulepermission.ModulePermission;

/**
 * Keeps the society's module permissions (the modules reply) for the admin screen, by handing them to
 * ModulePermissionManager, whose active and visible flags the menus read.
 */
public class ModulePermissionStore {

    private static ModulePermissionStore instance;

    public static ModulePermissionStore getInstance() {
        if (instance == null) {
            instance = new ModulePermissionStore();
        }
        return instance;
    }

    public void saveModulePermission(Context context, ModulePermission modulePermission) {
        ModulePermissionManager.getInstance().init(context, modulePermission);
    }
}
