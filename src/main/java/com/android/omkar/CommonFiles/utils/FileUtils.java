package com.android.omkar.CommonFiles.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Locale;

/**
 * Paths, uris and content types of the files that users pick or capture; views and bitmaps turned into image
 * files to share, and shared text.
 */
public class FileUtils {

    public static Uri getUri(File file) {
        return Uri.fromFile(file);
    }

    /** The MIME type that the file's extension names, e.g. "image/jpeg" or "application/pdf". */
    public static String getDocType(File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName().toLowerCase(Locale.US));
        return type == null ? "application/octet-stream" : type;
    }

    /** The image file to read, once it is there to read. */
    public static File prepareImageFile(File file) throws FileNotFoundException {
        if (!file.isFile()) {
            throw new FileNotFoundException(file.getPath());
        }
        return file;
    }

    /**
     * A file path for uri: the file itself, the media store's path, or else a copy of the content
     * in the app's cache. Null when the content cannot be read, or for a file uri inside the app's
     * own data folder.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            String path = uri.getPath();
            return path == null || isPrivate(context, path) ? null : path;
        }
        String name = "file";
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (data >= 0 && cursor.getString(data) != null && new File(cursor.getString(data)).isFile()
                        && !isPrivate(context, cursor.getString(data))) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display >= 0 && cursor.getString(display) != null) {
                    name = cursor.getString(display);
                }
            }
        } catch (Exception ignored) {
            // no columns to read: copy the content below
        }
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + "_" + new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return null;
        }
        return copy.getAbsolutePath();
    }

    private static boolean isPrivate(Context context, String path) {
        try {
            String dir = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
            String file = new File(path).getCanonicalPath();
            return file.equals(dir) || file.startsWith(dir + File.separator);
        } catch (IOException e) {
            return true;
        }
    }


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
