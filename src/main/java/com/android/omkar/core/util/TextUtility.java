package com.android.omkar.core.util;

/** Text helpers. */
public class TextUtility {

    /** The value as text, or "" for null. */
    public static CharSequence nullToEmpty(Object value) {
        return value == null ? "" : value.toString();
    }
}
