/*
 * Holds one static flag that makes inbox notifications list earlier stored messages.
 */
package com.android.omkar.CommonFiles.pushnotification;

public class NotificationState {

    public static boolean multiMessageMode = false;
}
