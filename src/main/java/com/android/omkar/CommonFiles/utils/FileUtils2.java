package com.android.omkar.CommonFiles.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** Turns views and bitmaps into image files to share, and shares text. */
public class FileUtils2 {

    /** A picture of the view as it is laid out now. */
    public static Bitmap captureView(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves bitmap as name.jpg in the shared pictures folder and returns its file uri. */
    public static Uri getImageUri(Bitmap bitmap, String name) throws IOException {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return Uri.fromFile(write(bitmap, new File(dir, name + ".jpg")));
    }

    /** Saves bitmap as name.jpg in the app's cache and returns a uri that other apps may read. */
    public static Uri saveBitmapToCache(Context context, Bitmap bitmap, String name) {
        File dir = new File(context.getCacheDir(), "shared");
        dir.mkdirs();
        try {
            File file = write(bitmap, new File(dir, new File(name + ".jpg").getName()));
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        } catch (IOException e) {
            return null;
        }
    }

    private static File write(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
