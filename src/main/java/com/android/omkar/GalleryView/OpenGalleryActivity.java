/*
 * Shows a three-column grid of one album's image files, which Glide loads from disk. The user
 * toggles selections in the static selectedImages list, up to select_count. Each tap updates the
 * list and refreshes the grid so that selected cells get a dark background. Done only sets
 * RESULT_OK and finishes. imagePaths is the static helper the album list uses to query the
 * MediaStore for image files that still exist.
 */
package com.android.omkar.GalleryView;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * The photos of one album ("images"). Tapping one selects or unselects it, up to "select_count";
 * Done returns. The choice stays in selectedImages until the caller has read and cleared it.
 */
public class OpenGalleryActivity extends AppCompatActivity {

    /**
     * Static, so it is shared by every instance and outlives this screen. Selections from earlier
     * visits stay in it until it is cleared, and they count against the limit.
     */
    public static final ArrayList<String> selectedImages = new ArrayList<>();

    private ArrayList<String> images;
    private BaseAdapter adapter;

    /** Paths of the device's images, newest first. */
    static ArrayList<String> imagePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        // Queries only the DATA column (the file path), sorted by DATE_ADDED descending. The
        // try-with-resources closes the cursor.
        try (Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list.
            while (cursor != null && cursor.moveToNext()) {
                // Rows with no path, or whose file is no longer a regular file, are skipped.
                if (cursor.getString(0) != null && new File(cursor.getString(0)).isFile()) {
                    paths.add(cursor.getString(0));
                }
            }
        } catch (RuntimeException e) {
            // no media store on this device: no albums
        }
        return paths;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The adapter reads this list directly, so the "images" extra must be present.
        images = getIntent().getStringArrayListExtra("images");
        final int limit = getIntent().getIntExtra("select_count", 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each cell builds a fresh view, so its background always matches the current
                // selection.
                ImageView view = new ImageView(OpenGalleryActivity.this);
                view.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 320));
                view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                view.setPadding(4, 4, 4, 4);
                // Selected cells show the dark colour through the 4-px padding as a frame; the
                // others are transparent.
                view.setBackgroundColor(selectedImages.contains(images.get(position)) ? 0xFF1A237E : 0x00000000);
                Glide.with(OpenGalleryActivity.this).load(new File(images.get(position))).into(view);
                return view;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position);
                // remove returns true when the path was already selected, which unselects it.
                // Otherwise the path is added only while below the limit: with a limit of 2 and
                // two already chosen, a third tap does nothing.
                if (!selectedImages.remove(path) && selectedImages.size() < limit) {
                    selectedImages.add(path);
                }
                // Redraws every cell so the frames follow the new selection.
                adapter.notifyDataSetChanged();
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No data Intent is returned; the caller reads selectedImages instead.
                setResult(RESULT_OK);
                finish();
            }
        });
        root.addView(done);
        setContentView(root);
    }
}
