/*
 * Groups the device's image paths by parent folder and lists each folder by name with its photo
 * count. Tapping a folder starts OpenGalleryActivity with that folder's paths and the caller's
 * select_count (1 when absent). When that screen returns RESULT_OK, this one copies the shared
 * OpenGalleryActivity.selectedImages into its own result and finishes, so the selection travels
 * through that static list rather than through the returned Intent.
 */
package com.android.omkar.GalleryView;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

/**
 * The device's photo albums (the folders that hold images), titled by the "title" extra. An album
 * opens in OpenGalleryActivity, where up to "select_count" photos are chosen; their paths come
 * back under "result".
 */
public class GalleryViewActivity extends AppCompatActivity {

    private static final int REQUEST_ALBUM = 1;

    /** Album folder path to the image paths in it. */
    private final Map<String, ArrayList<String>> albums = new TreeMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        // Paths arrive newest first, so each folder's list keeps that order, while the TreeMap
        // orders the folders by path.
        for (String path : OpenGalleryActivity.imagePaths(this)) {
            String folder = new File(path).getParent();
            if (!albums.containsKey(folder)) {
                albums.put(folder, new ArrayList<String>());
            }
            albums.get(folder).add(path);
        }
        // The folder keys are copied into a list so that a list position maps back to its album.
        final ArrayList<String> folders = new ArrayList<>(albums.keySet());
        ArrayList<String> names = new ArrayList<>();
        for (String folder : folders) {
            names.add(new File(folder).getName() + " (" + albums.get(folder).size() + ")");
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(GalleryViewActivity.this, OpenGalleryActivity.class);
                intent.putStringArrayListExtra("images", albums.get(folders.get(position)));
                // Passes the caller's limit on to the album screen.
                intent.putExtra("select_count", getIntent().getIntExtra("select_count", 1));
                startActivityForResult(intent, REQUEST_ALBUM);
            }
        });
        setContentView(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ALBUM && resultCode == RESULT_OK) {
            // The result is a copy of the shared list, taken when the album screen reports Done.
            // Any other result leaves this screen open.
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result",
                    new ArrayList<>(OpenGalleryActivity.selectedImages)));
            finish();
        }
    }
}
