/*
 * Wraps permission checks and requests for a single activity. Each "has" method reads the current
 * grant state on every call, keeping nothing cached. Each "request" method asks for its permission
 * under its own code, so the activity can tell which answer arrived. hasPermission and
 * requestPermission cover the combined PERMISSIONS set: storage writing and phone calling
 * together.
 */
package com.android.omkar.CommonFiles.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Checks and asks for the app's runtime permissions on behalf of one activity. The result of a
 * request comes back to that activity's onRequestPermissionsResult with the codes below.
 */
public class PermissionHelper {

    /**
     * The four codes are distinct so that onRequestPermissionsResult can tell which request it is
     * answering.
     */
    public static final int REQUEST_PERMISSION = 101;
    public static final int REQUEST_CAMERA = 102;
    public static final int REQUEST_STORAGE = 103;
    public static final int REQUEST_READ = 104;

    /** What hasPermission covers: saving downloads and shares, and dialing a number. */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE};

    /**
     * The activity whose grants are checked and which receives the request results.
     */
    private final Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Takes varargs so that the single-permission requests and the combined PERMISSIONS set share
     * one path.
     */
    private void request(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Every permission in the set must be granted, and the check stops at the first one missing.
     * For example, storage granted but CALL_PHONE denied returns false.
     */
    public boolean hasPermission() {
        for (String permission : PERMISSIONS) {
            if (!granted(permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the whole set in one request under REQUEST_PERMISSION, including any permission
     * already granted.
     */
    public void requestPermission() {
        request(REQUEST_PERMISSION, PERMISSIONS);
    }

    public boolean hasCameraPermission() {
        return granted(Manifest.permission.CAMERA);
    }

    public void requestCameraPermission() {
        request(REQUEST_CAMERA, Manifest.permission.CAMERA);
    }

    /**
     * This checks write access only; read access is separate, in hasReadPermission.
     */
    public boolean hasStoragePermission() {
        return granted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public void requestStoragePermission() {
        request(REQUEST_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public boolean hasReadPermission() {
        return granted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public void requestReadPermission() {
        request(REQUEST_READ, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
