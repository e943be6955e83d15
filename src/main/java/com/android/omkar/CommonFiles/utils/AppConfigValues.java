package com.android.omkar.CommonFiles.utils;

/**
 * The payment gateway's order settings that the checksum request and the transaction carry:
 * merchant id (MID), CHANNEL_ID, INDUSTRY_TYPE_ID, WEBSITE, REQUEST_TYPE and THEME.
 * The merchant's own id is not part of this code: apiKey stays empty until one is set here.
 */
public class AppConfigValues {
    public static final String apiKey = "";
    public static final String wapApn = "WAP";
    public static final String retailCode = "Retail";
    public static final String websiteName = "APPSTAGING";
    public static final String wapLabel = websiteName;
    public static final String websiteLabel = websiteName;
    public static final String defaultApn = "DEFAULT";
    public static final String merchantType = "merchant";
}
