/*
 * Lists device files of one kind, fetched by the subclass's loadPaths, and lets the user check up
 * to a maximum before Done hands the checked paths to finishWithSelection. onCreate copies the
 * loaded paths into all and shown. The optional folder spinner rebuilds shown from all by
 * parent-folder name, and RowAdapter draws every row from shown. toggle edits selected, and
 * updateCount refreshes the counter and redraws the rows so the highlights follow the selection.
 * Subclasses supply the paths, often through query with an accept filter, and may override the
 * thumbnail.
 */
package com.lorvarel.filepickerlibrary.AttachmentView.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * The device's files of one kind in a list (with a folder filter when "isNeedFolderList"), of
 * which the user checks up to "MaxNumber" and returns them with Done.
 */
abstract class PickActivity extends AppCompatActivity {

    /**
     * Checked paths in the order they were checked; protected, so subclasses can read it when
     * finishing.
     */
    protected final ArrayList<String> selected = new ArrayList<>();
    /**
     * Every loaded path, filled only in onCreate; each folder filter is applied to this list.
     */
    private final List<String> all = new ArrayList<>();
    /**
     * The filtered subset the list shows; list positions index into this list, not into all.
     */
    private final List<String> shown = new ArrayList<>();
    private int maxNumber;
    private TextView countText;
    private BaseAdapter adapter;
    /**
     * Bottom row holding Done; protected, so subclasses can add views beside it.
     */
    protected LinearLayout actions;

    /** The paths to offer, newest first. */
    protected abstract List<String> loadPaths();

    /** Hands the selected paths back to the caller and finishes. */
    protected abstract void finishWithSelection();

    /** Fills the row's thumbnail; documents keep the default icon. */
    protected void showThumbnail(ImageView view, String path) {
        view.setImageResource(android.R.drawable.ic_menu_agenda);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 1 when the caller passes no MaxNumber, so a bare launch allows a single
        // choice.
        maxNumber = getIntent().getIntExtra("MaxNumber", 1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        countText = new TextView(this);
        countText.setPadding(24, 24, 24, 24);
        root.addView(countText);
        // Filled before the spinner is built, because folderSpinner derives its folder names from
        // all.
        all.addAll(loadPaths());
        shown.addAll(all);
        if (getIntent().getBooleanExtra("isNeedFolderList", false)) {
            root.addView(folderSpinner());
        }
        ListView list = new ListView(this);
        adapter = new RowAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(shown.get(position));
            }
        });
        // A height of 0 with weight 1 makes the list fill the space left by the counter, the
        // spinner and the actions row.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        actions = new LinearLayout(this);
        Button done = new Button(this);
        done.setText("Done");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithSelection();
            }
        });
        actions.addView(done);
        root.addView(actions);
        setContentView(root);
        // Runs after adapter is assigned, because updateCount also notifies the adapter; it fills
        // the counter, e.g. "0/3 selected" when MaxNumber is 3.
        updateCount();
    }

    private Spinner folderSpinner() {
        final List<String> folders = new ArrayList<>();
        folders.add("All");
        TreeSet<String> names = new TreeSet<>();
        for (String path : all) {
            // Only the last folder name is kept, so files in different directories with the same
            // folder name share one entry; the TreeSet sorts the names and drops duplicates.
            names.add(new File(path).getParentFile() == null ? "" : new File(path).getParentFile().getName());
        }
        folders.addAll(names);
        Spinner spinner = new Spinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, folders));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                shown.clear();
                for (String path : all) {
                    File parentDir = new File(path).getParentFile();
                    // Position 0 is the "All" entry added first; every other position indexes
                    // folders directly, because the sorted names follow "All" in the same list.
                    if (position == 0 || (parentDir != null && parentDir.getName().equals(folders.get(position)))) {
                        shown.add(path);
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return spinner;
    }

    /** Checks or unchecks a path; no more than MaxNumber stay checked. */
    protected void toggle(String path) {
        // Tapping a checked path always unchecks it, and an unchecked one is added only while
        // below the limit: with MaxNumber 2 and two paths checked, a third tap changes nothing and
        // the counter stays at 2/2.
        if (selected.remove(path)) {
            updateCount();
        } else if (selected.size() < maxNumber) {
            selected.add(path);
            updateCount();
        }
    }

    private void updateCount() {
        countText.setText(selected.size() + "/" + maxNumber + " selected");
        adapter.notifyDataSetChanged();
    }

    /** The DATA (path) column of a media store query, keeping the rows that accept says. */
    protected List<String> query(Uri uri, String sortOrder) {
        List<String> paths = new ArrayList<>();
        // Only the _data column is requested, so column index 0 below is the path;
        // try-with-resources closes the cursor, and a null cursor leaves the list empty.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{"_data"}, null, null, sortOrder)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // A row is kept only if its path is present, passes the subclass's accept and
                // names an existing regular file, so store entries for vanished files are skipped.
                if (path != null && accept(path) && new File(path).isFile()) {
                    paths.add(path);
                }
            }
        } catch (RuntimeException e) {
            // no media store on this device: nothing to offer
        }
        return paths;
    }

    /**
     * The default filter keeps every path; subclasses narrow it to their own file kinds.
     */
    protected boolean accept(String path) {
        return true;
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = new LinearLayout(PickActivity.this);
            row.setPadding(16, 8, 16, 8);
            String path = shown.get(position);
            ImageView thumb = new ImageView(PickActivity.this);
            showThumbnail(thumb, path);
            row.addView(thumb, new LinearLayout.LayoutParams(128, 128));
            TextView name = new TextView(PickActivity.this);
            name.setText(new File(path).getName());
            name.setPadding(24, 0, 0, 0);
            row.addView(name);
            // Checked rows get a highlight background and the rest get none, which is why toggle
            // redraws the list after each change.
            row.setBackgroundColor(selected.contains(path) ? 0xFFBBDEFB : 0x00000000);
            return row;
        }
    }
}
