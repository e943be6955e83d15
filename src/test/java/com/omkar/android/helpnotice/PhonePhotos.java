package com.omkar.android.helpnotice;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Photos on the phone: files in its Camera album, listed by its media store, where the pickers find them. */
public class PhonePhotos extends ContentProvider {

    static final List<String> paths = new ArrayList<>();

    /** Takes count photos (photo1.png, ...) and grants the storage permissions. */
    public static void take(Context context, int count) throws IOException {
        File album = new File(context.getCacheDir(), "Camera");
        album.mkdirs();
        paths.clear();
        for (int i = 1; i <= count; i++) {
            File photo = new File(album, "photo" + i + ".png");
            try (OutputStream out = new FileOutputStream(photo)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(photo.getPath());
        }
        Robolectric.buildContentProvider(PhonePhotos.class).create("media");
        shadowOf((android.app.Application) context.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        paths.forEach(p -> c.addRow(new Object[]{p}));
        return c;
    }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
}
