/*
 * Reports whether a MIME type string is one of a fixed list of video types.
 */
package com.android.omkar.CommonFiles.utils;

/**
 * Contains common utility methods to be used related to media types
 */

public class MediaTypeUtils {

    /**
     * Method is to check whether it is a video mime type
     *
     * @param mimeType eg. "video/x-flv", "video/mp4", "application/x-mpegURL", "video/MP2T", "video/3gpp", "video/quicktime", "video/x-msvideo", "video/x-ms-wmv"
     */
    public static boolean isVideoMimeType(String mimeType) {
        // Each comparison trims the input and ignores case, so " VIDEO/MP4 " returns true. Any
        // type not in the list, such as video/webm, returns false. A null argument throws
        // NullPointerException from trim().
        if (mimeType.trim().equalsIgnoreCase("video/x-flv") || mimeType.trim().equalsIgnoreCase("video/mp4")
                || mimeType.trim().equalsIgnoreCase("application/x-mpegURL") || mimeType.trim().equalsIgnoreCase("video/MP2T")
                || mimeType.trim().equalsIgnoreCase("video/3gpp") || mimeType.trim().equalsIgnoreCase("video/quicktime")
                || mimeType.trim().equalsIgnoreCase("video/x-msvideo") || mimeType.trim().equalsIgnoreCase("video/x-ms-wmv")) {
            return true;
        }
        return false;
    }

}
