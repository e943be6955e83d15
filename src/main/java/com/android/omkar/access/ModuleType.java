package com.android.omkar.access;

/**
 * This is an enum. It will whitelist type of module
 * and these will help to get visibility flag corresponding to it.
 */
public enum ModuleType {
    /**
     * The order of constants sets the order in which loadAllModules refreshes flags. Names are
     * compared with server module strings in getLockFee.
     */
    HELPDESK, OSR, EVENT, POLL, NOTICEBOARD, CMS, INVOICE, FNB, VISITOR, QUICK_CALL, FITOUTS, ABOUTUS,
    OTHERPROJECT, ABOUTCOMPLEX, CONCIERGE, MYFLAT, METERRECHARGE, DIRECTORY
}
