// Device stand-in (test scope): the pictures and documents on the phone, and its media store. Not part of the app.
package com.omkar.android.device;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Pictures in the phone's Camera album (photo1.png, ...) and a PDF in its Download folder (document.pdf), listed
 * by its media store (content://media) where the app's pickers and gallery screens look. Media store rows are
 * content://media/external/images/media/n (pictures) or .../file/n (the PDF), n counted from 0.
 */
public class PhoneFiles extends ContentProvider {

    static final List<String> paths = new ArrayList<>();
    private static final int[] COLOURS = {0xFF1E88E5, 0xFF43A047, 0xFFFB8C00};

    /** Puts count pictures and document.pdf on the phone. */
    public static void put(int count) throws IOException {
        File album = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        album.mkdirs();
        paths.clear();
        for (int i = 1; i <= count; i++) {
            File photo = new File(album, "photo" + i + ".png");
            try (OutputStream out = new FileOutputStream(photo)) {
                picture(out, COLOURS[i % COLOURS.length]);
            }
            paths.add(photo.getPath());
        }
        File pdf = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "document.pdf");
        pdf.getParentFile().mkdirs();
        Files.write(pdf.toPath(), ("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj 2 0 obj<</Type/Pages/Kids[3 0 R]/Count 1>>endobj"
                + " 3 0 obj<</Type/Page/MediaBox[0 0 200 200]/Parent 2 0 R>>endobj\ntrailer<</Root 1 0 R>>\n%%EOF\n").getBytes(StandardCharsets.US_ASCII));
        paths.add(pdf.getPath());
        Robolectric.buildContentProvider(PhoneFiles.class).create("media");
        // their content is read as files: Robolectric's ParcelFileDescriptor does not close unless java.io is opened to it
        for (String path : paths) {
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri(new File(path).getName()), () -> {
                try {
                    return new FileInputStream(path);
                } catch (FileNotFoundException e) {
                    throw new UncheckedIOException(e);
                }
            });
        }
    }

    /** As put(), on a phone whose user has allowed storage before (where the tests begin). */
    public static void putAllowed(Context context, int count) throws IOException {
        put(count);
        shadowOf((android.app.Application) context.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picture of one colour, as PNG. */
    static void picture(OutputStream out, int colour) {
        Bitmap b = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        b.eraseColor(colour);
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }

    /** The media store row of a file on the phone, by its name. */
    static Uri uri(String name) {
        for (int i = 0; i < paths.size(); i++) {
            if (new File(paths.get(i)).getName().equals(name)) {
                return ContentUris.withAppendedId(name.endsWith(".png") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Files.getContentUri("external"), i);
            }
        }
        throw new IllegalArgumentException("no file " + name + " on the phone; it has " + paths);
    }

    /** The paths of a media store row, or of a listing (pictures only under /images/). */
    private static List<String> rows(Uri uri) {
        if (uri.getLastPathSegment().matches("\\d+")) {
            int id = (int) ContentUris.parseId(uri);
            return id < paths.size() ? paths.subList(id, id + 1) : new ArrayList<>();
        }
        List<String> rows = new ArrayList<>(paths);
        rows.removeIf(p -> uri.getPath().contains("/images/") && !p.endsWith(".png"));
        return rows;
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME});
        rows(uri).forEach(p -> c.addRow(new Object[]{p, new File(p).getName()}));
        return c;
    }
    @Override public String getType(Uri uri) {
        List<String> rows = rows(uri);
        return rows.size() == 1 ? URLConnection.guessContentTypeFromName(rows.get(0)) : null;
    }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
