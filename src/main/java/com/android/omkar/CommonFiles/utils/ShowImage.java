/*
 * Full-screen activity that shows one image from the launching intent's extras in a
 * ZoomableImageView. The toolbar's home button, or any click delivered to onClick, goes back.
 * onCreate sets the layout before initViews and setupToolbar because both look up views in it.
 */
package com.android.omkar.CommonFiles.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.android.omkar.net.VolleyManager;
import com.omkar.android.R;

public class ShowImage extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {


    ZoomableImageView imageView;
    Bundle extras;
    Bitmap bitmap;
    String imagePath;

    com.android.volley.toolbox.ImageLoader imageLoader;

    private void initViews() {
        imageView = (ZoomableImageView) findViewById(R.id.displayimage);
        imageLoader = VolleyManager.getInstance(this).getImageLoader();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTXT = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTXT.setText("");
    }

    @Override
    public void onClick(View view) {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_image);
        initViews();
        setupToolbar();
        // Keys are checked in order and the first one present wins: a local file path, then a URL
        // loaded through the Volley image loader, then a parcelable Bitmap. With none of them, or
        // with no extras, the view stays empty.
        if(getIntent().getExtras() != null){
            extras = getIntent().getExtras();
            if (extras.containsKey("imagePathString")) {
                imagePath = extras.getString("imagePathString");
                // decodeFile returns null for a missing or undecodable file, which leaves the view
                // blank.
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
                imageView.setImageBitmap(bitmap);
            } else if (extras.containsKey("imageUrlString")) {
                imagePath = extras.getString("imageUrlString");
                Log.e("imagePath", "" + imagePath);
                // The loading drawable is set first so it shows while imageView.setImageUrl fetches the URL
                // with imageLoader.
                imageView.setDefaultImageResId(R.drawable.loading);
                imageView.setImageUrl(imagePath, imageLoader);
            } else if (extras.containsKey("bitmap")) {
                this.bitmap = (Bitmap) extras.getParcelable("bitmap");
                imageView.setImageBitmap(bitmap);
            }

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar's home button closes the screen the same way back does.
        if (id == android.R.id.home) {
            super.onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
