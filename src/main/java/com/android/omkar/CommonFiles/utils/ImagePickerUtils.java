package com.android.omkar.CommonFiles.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera (or picks one from the gallery) into a file of the app, and reads
 * images back scaled down for previews and uploads.
 */
public class ImagePickerUtils {

    /** Longest side, in pixels, of a bitmap that loadScaledBitmap returns. */
    static final int MAX_SIDE = 1024;

    /** The file the last camera capture writes to; getCapturedImagePath gives it back. */
    private static String capturedImagePath;

    public static void pickImageFromActivity(Activity activity, String title, int requestCode,
                                             boolean allowGallery, boolean allowMultiple) {
        activity.startActivityForResult(buildIntent(activity, title, allowGallery, allowMultiple), requestCode);
    }

    public static void pickImageFromFragment(Fragment fragment, String title, int requestCode,
                                             boolean allowGallery, boolean allowMultiple) {
        fragment.startActivityForResult(buildIntent(fragment.requireContext(), title, allowGallery, allowMultiple), requestCode);
    }

    private static Intent buildIntent(Context context, String title, boolean allowGallery, boolean allowMultiple) {
        File dir = new File(context.getFilesDir(), "Pictures");
        dir.mkdirs();
        File photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        capturedImagePath = photo.getAbsolutePath();
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        camera.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(context, context.getPackageName() + ".provider", photo));
        camera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (!allowGallery) {
            return camera;
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        gallery.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        Intent chooser = Intent.createChooser(gallery, title);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        return chooser;
    }

    /** The path of the image a pick returned: the gallery's choice, else the camera's file. */
    public static String getCapturedImagePath(Context context, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (data != null && data.getData() != null) {
            return FileUtils.getPath(context, data.getData());
        }
        if (data != null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
            return FileUtils.getPath(context, data.getClipData().getItemAt(0).getUri());
        }
        return capturedImagePath;
    }

    public static Bitmap loadScaledBitmap(Context context, File file) throws IOException {
        return loadScaledBitmap(context, FileUtils.getUri(file));
    }

    /** Decodes the image at uri, halved until its longest side is at most MAX_SIDE. */
    public static Bitmap loadScaledBitmap(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = open(context, uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try (InputStream in = open(context, uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static InputStream open(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        return in;
    }

    /** Saves bitmap as a JPEG among the app's pictures and returns its file uri. */
    public static Uri saveBitmapToGallery(Context context, Bitmap bitmap) {
        File dir = new File(context.getFilesDir(), "Pictures");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /** The path of a uri that the app made, e.g. saveBitmapToGallery's file among its own pictures. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return uri == null ? null : FileUtils.getPath(context, uri);
    }
}
