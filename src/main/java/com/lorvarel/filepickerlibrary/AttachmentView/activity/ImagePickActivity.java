/*
 * Lists the device's images newest first with Glide thumbnails and returns the chosen paths as
 * ImageFile. When IS_NEED_CAMERA is true it also adds a Camera button; a photo taken there is
 * added to the selection and ends the picker at once.
 */
package com.lorvarel.filepickerlibrary.AttachmentView.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images from the device, or takes one with the camera when IS_NEED_CAMERA is set; they
 * come back under "ResultPickImage" as ImageFile.
 */
public class ImagePickActivity extends PickActivity {

    public static final String IS_NEED_CAMERA = "IsNeedCamera";
    private static final int REQUEST_CAMERA = 257;

    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without the extra the button is never added, so the camera path cannot start.
        if (getIntent().getBooleanExtra(IS_NEED_CAMERA, false)) {
            Button camera = new Button(this);
            camera.setText("Camera");
            camera.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    takePhoto();
                }
            });
            actions.addView(camera);
        }
    }

    private void takePhoto() {
        File dir = new File(getFilesDir(), "Pictures");
        // The photo goes to a Pictures folder inside the app's own files directory, named by the
        // current time so each shot gets a new file.
        dir.mkdirs();
        photo = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes through a content uri from this app's FileProvider, whose
        // authority is the package name plus ".provider"; the write flag lets that app write to
        // it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".provider", photo));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isFile confirms the camera actually wrote the photo; a cancelled shot leaves the picker
        // open with its selection unchanged.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo != null && photo.isFile()) {
            selected.add(photo.getAbsolutePath());
            // Any images already selected are returned together with the new photo.
            finishWithSelection();
        }
    }

    @Override
    protected List<String> loadPaths() {
        return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    protected void showThumbnail(ImageView view, String path) {
        Glide.with(this).load(new File(path)).into(view);
    }

    @Override
    protected void finishWithSelection() {
        ArrayList<ImageFile> images = new ArrayList<>();
        for (String path : selected) {
            images.add(new ImageFile(path));
        }
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ResultPickImage", images));
        finish();
    }
}
