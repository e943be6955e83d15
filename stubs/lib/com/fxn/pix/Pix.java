// Stand-in for the Pix image picker library (not served by any registry): picks up to a limit of images through the project's own ImagePickActivity and returns their paths under IMAGE_RESULTS.
package com.fxn.pix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;
import com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile;

import java.util.ArrayList;

public class Pix extends AppCompatActivity {

    public static final String IMAGE_RESULTS = "image_results";

    public static void start(Activity activity, int requestCode, int limit) {
        activity.startActivityForResult(new Intent(activity, Pix.class).putExtra("limit", limit), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the Pix library, which shows its own camera and gallery screen, this stub
            // hands picking to ImagePickActivity and only passes back the chosen paths.
            startActivityForResult(new Intent(this, ImagePickActivity.class)
                    .putExtra(ImagePickActivity.IS_NEED_CAMERA, true)
                    .putExtra("MaxNumber", getIntent().getIntExtra("limit", 1)), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = new ArrayList<>();
            ArrayList<ImageFile> images = data.getParcelableArrayListExtra("ResultPickImage");
            for (ImageFile image : images) {
                paths.add(image.getPath());
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(IMAGE_RESULTS, paths));
        }
        finish();
    }
}
