package com.android.omkar.access;

import android.annotation.SuppressLint;
import android.content.Context;

import com.android.omkar.model.modulepermission.LockFee;
import com.android.omkar.model.modulepermission.ModulePermission;

/**
 * Holds the module permission list and copies each module's active and visible flags into static
 * fields. init must be called before the isActive/isVisible helpers, because they read
 * modulePermission without a null check.
 */
public class ModulePermissionManager {
    public static boolean osrActive, helpdeskActive, eventActive, pollActive, noticeboardActive, cmsActive, invoiceActive, visitorActive, quickCallActive;
    public static boolean osrVisible, helpdeskVisible, eventVisible, pollVisible, noticeboardVisible, cmsVisible, invoiceVisible,
            visitorVisible, quickCallVisible, fnbVisible, otherProjectsVisible, aboutComplexVisible, conciergeVisible, directoryVisible, myFlatVisible;
    /**
     * Lazily created with no synchronisation, so calls to getInstance from two threads at once
     * could build two instances.
     */
    public static ModulePermissionManager instance;
    public ModulePermission modulePermission;

    public static ModulePermissionManager getInstance() {
        if (instance == null) {
            instance = new ModulePermissionManager();
        }
        return instance;
    }

    private boolean isActive(String module) {
        boolean isActive = false;
        // Loop Over all modules
        for (LockFee lockFee : modulePermission.getLockFees()) {
            // Every matching entry overwrites the result, so if a module appears more than once
            // the last entry wins. An absent module yields false. A null module name throws.
            if (lockFee.getModule().equals(module)) {
                isActive = lockFee.isActive();
            }
        }
        // return false if active parameter is not set
        return isActive;
    }

    private boolean isVisible(String module) {
        boolean isVisible = false;
        // Loop Over all modules
        for (LockFee lockFee : modulePermission.getLockFees()) {
            if (lockFee.getModule().equals(module)) {
                isVisible = lockFee.isVisible();
            }
        }
        // return false if visible parameter is not set
        return isVisible;
    }

    /**
     * Function to initialise module permission object
     *
     * @param modulePermission permission object
     */
    public void init(Context context, ModulePermission modulePermission) {
        this.modulePermission = modulePermission;
        // initialise module permission object
        loadAllModules();
    }

    /**
     * Function to iterate over all Modules and
     * initialise their permission corresponding to
     * it's type
     */
    private void loadAllModules() {
        // Walks every ModuleType so that each static flag is refreshed from the current permission
        // list.
        for (ModuleType moduleType : ModuleType.values()) {
            loadModule(moduleType);
        }
    }

    /**
     * Function to check a module's
     * active and visibility flags
     */
    @SuppressLint("Assert")
    private void loadModule(ModuleType moduleType) {
        //Check module type for current switch execution

        switch (moduleType) {
            case OSR:
                osrActive = isActive("OSR");
                osrVisible = isVisible("OSR");
                break;
            case HELPDESK:
                helpdeskActive = isActive("HELPDESK");
                helpdeskVisible = isVisible("HELPDESK");
                break;
            case EVENT:
                eventActive = isActive("EVENT");
                eventVisible = isVisible("EVENT");
                break;
            case POLL:
                pollActive = isActive("POLL");
                pollVisible = isVisible("POLL");
                break;
            case NOTICEBOARD:
                noticeboardActive = isActive("NOTICEBOARD");
                noticeboardVisible = isVisible("NOTICEBOARD");
                break;
            case CMS:
                cmsActive = isActive("CMS");
                cmsVisible = isVisible("CMS");
                break;
            case INVOICE:
                invoiceActive = isActive("INVOICE");
                invoiceVisible = isVisible("INVOICE");
                break;
            case FNB:
                // For this module only the visible flag is stored; the active result is discarded.
                isActive("FNB");
                fnbVisible = isVisible("FNB");
                break;
            case VISITOR:
                visitorActive = isActive("VISITOR");
                visitorVisible = isVisible("VISITOR");
                break;
            case QUICK_CALL:
                quickCallActive = isActive("QUICK_CALL");
                quickCallVisible = isVisible("QUICK_CALL");
                break;

            case ABOUTUS:
                isActive("ABOUTUS");
                isVisible("ABOUTUS");
                break;
            case ABOUTCOMPLEX:
                isActive("ABOUTCOMPLEX");
                aboutComplexVisible = isVisible("ABOUTCOMPLEX");
                break;
            case OTHERPROJECT:
                isActive("OTHERPROJECT");
                otherProjectsVisible = isVisible("OTHERPROJECT");
                break;
            case CONCIERGE:
                isActive("CONCIERGE");
                conciergeVisible = isVisible("CONCIERGE");
                break;
            case MYFLAT:
                // The lookup key here is "My Flat", not the enum name, so it must match the
                // server's module string exactly.
                isActive("My Flat");
                myFlatVisible = isVisible("My Flat");
                break;
            case METERRECHARGE:
                isActive("METERRECHARGE");
                isVisible("METERRECHARGE");
                break;
            case FITOUTS:
                // This case looks up the "METERRECHARGE" entry, and neither result is stored.
                isActive("METERRECHARGE");
                isVisible("METERRECHARGE");
                break;
            case DIRECTORY:
                isActive("DIRECTORY");
                directoryVisible = isVisible("DIRECTORY");
                break;
            default:
                break;
        }
    }

    /**
     * @param moduleType module to look up
     * @return lock fee of the module, or null if it is not found
     */
    public LockFee getLockFee(ModuleType moduleType) {
        // Check if lock fees are initialised
        if (modulePermission != null) {
            // Loop Over all modules
            for (LockFee lockFee : modulePermission.getLockFees()) {
                // The match uses the enum constant name, except for MYFLAT, whose server name
                // is "My Flat" as in loadModule.
                if (lockFee.getModule().equals(moduleType == ModuleType.MYFLAT ? "My Flat" : moduleType.toString())) {

                    return lockFee;
                }
            }
        }
        // Returned when init has not run or when no entry matches.
        return null;
    }
}
