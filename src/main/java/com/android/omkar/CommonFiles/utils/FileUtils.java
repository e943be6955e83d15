package com.android.omkar.CommonFiles.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.Locale;

/** Paths, uris and content types of the files that users pick or capture. */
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
}
