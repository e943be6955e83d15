/*
 * Static query-string helpers: appendParam yields "name=value&", or an empty string for a null
 * value; nullToEmpty maps null to "".
 */
package com.android.omkar.request;

public class QueryStringBuilder {

    public static String appendParam(String param, String value) {
        if (value != null) {
            return param.concat("=")
                    .concat(value)
                    .concat("&");
        } else {
            return "";
        }
    }

    public static Object nullToEmpty(Object value) {
        return value == null ? "" : value;
    }
}
