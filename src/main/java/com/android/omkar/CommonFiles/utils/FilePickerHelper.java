package com.android.omkar.CommonFiles.utils;

import android.app.Activity;
import android.content.Intent;

/** Opens the system's document picker; the picked files come back as data or clip data. */
public class FilePickerHelper {

    public static void openFilePicker(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(Intent.createChooser(intent, "Select documents"), requestCode);
    }
}
