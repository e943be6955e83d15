/*
 * Shows the contents of one document folder as a sectioned list. The folder's JSON arrives as a
 * string extra and is split into a "Folders" section and a "Files" section. These go to
 * DocumentSectionAdapter, with this activity as the item listener. Tapping a folder starts another
 * instance of this same activity with that folder's JSON, so nested folders stack up in the back
 * stack. Tapping a file opens ShowSlidingImageFragment over every parsed file of the current
 * folder.
 */
package com.android.omkar.BottomTab.SocietyDocument.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.document.adapter.DocumentSection;
import com.android.omkar.document.adapter.DocumentSectionAdapter;
import com.android.omkar.listener.ItemActionListener;
import com.android.omkar.model.UserModule.FlatDocument;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentFolderActivity extends AppCompatActivity implements ItemActionListener {
    private ArrayList<DocumentSection> sections;
    private RecyclerView recyclerView;
    private TextView errorText;
    private Toolbar toolbar;
    /**
     * File entries converted to FlatDocument, kept in the same order as the "Files" section so an
     * index into one matches the other.
     */
    private ArrayList<FlatDocument> documents;
    /**
     * Taken from the "foldername" extra and used as the toolbar title; it stays null when the
     * extra is missing or the document JSON fails to parse.
     */
    private String folderName;

  @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_folder);

        // Must run first: bindDocuments needs recyclerView and errorText found and the documents
        // list created.
        initViews();
        loadDocumentFromIntent();
        // Runs after loading because folderName is only assigned there.
        setupToolbar(folderName);
    }

    private void loadDocumentFromIntent() {
        // Without a "document" extra no adapter is set, and neither the list nor the error text
        // changes visibility.
        if (getIntent() != null && getIntent().hasExtra("document")) {
            try {
                JSONObject object = new JSONObject(getIntent().getStringExtra("document"));
                // Read only after the JSON parsed, so a malformed document leaves the title null.
                folderName = getIntent().getStringExtra("foldername");
                Log.e("JSON",""+object);
                bindDocuments(object);
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
    }

    private void initViews() {
        documents = new ArrayList<>();
        new PreferenceStore(this);
        ProgressBar mProgressBarView = findViewById(R.id.mProgressBarView);
        errorText = findViewById(R.id.mTxtError);
        recyclerView = findViewById(R.id.mRecyclerView);
       LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mLayoutManager);

    }

    /**
     * Builds at most two sections: Folders first, then Files. With both present, sections is
     * [Folders, Files]; with only files, Files is at index 0.
     */
    private void bindDocuments(JSONObject mObject) {
        sections = new ArrayList<>();
        Gson gson = new Gson();
        // An empty object skips both blocks and leaves sections empty, so the error text is shown.
        if (mObject.length() > 0) {
            try {
                if (mObject.has("folders") && mObject.getJSONArray("folders").length() != 0) {
                    JSONArray mFolderArray = mObject.getJSONArray("folders");
                    ArrayList<JSONObject> folders = new ArrayList<>();
                    for (int i = 0; i < mFolderArray.length(); i++) {
                        // put returns the same object, so each entry is tagged in place with its
                        // section name.
                        folders.add(mFolderArray.getJSONObject(i).put("type", "Folders"));
                    }
                    sections.add(new DocumentSection(folders, "Folders"));
                }
                if (mObject.has("flat_documents") && mObject.getJSONArray("flat_documents").length() != 0) {
                    JSONArray mFolderArray = mObject.getJSONArray("flat_documents");
                    ArrayList<JSONObject> files = new ArrayList<>();
                    for (int i = 0; i < mFolderArray.length(); i++) {
                        files.add(mFolderArray.getJSONObject(i).put("type", "Files"));
                    }
                    // Gson reads the already tagged objects, so documents index j corresponds to
                    // files index j.
                    for (int j = 0; j < files.size(); j++) {
                        FlatDocument mDocument = gson.fromJson(files.get(j).toString(), FlatDocument.class);
                        documents.add(mDocument);
                    }
                    sections.add(new DocumentSection(files, "Files"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // The activity is passed twice: as the context and as the ItemActionListener that receives
        // taps.
        DocumentSectionAdapter sectionAdapter = new DocumentSectionAdapter(this, sections, this);
        recyclerView.setAdapter(sectionAdapter);
        sectionAdapter.notifyDataSetChanged();

        // For example, {"folders":[],"flat_documents":[]} adds no section and shows the error
        // text.
        if (sections.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemAction(View v, int position, int sectionPosition, JSONObject object, String toString1, String type) {
        Log.e("section_position", "" + position);
        Log.e("item_position", "" + sectionPosition);

        // Any type other than "Folders" opens the file preview; a null type falls through to the
        // folder branch.
        if (type!=null && !type.equals("Folders")) {
            ShowSlidingImageFragment dialog = new ShowSlidingImageFragment();
            Bundle args = new Bundle();
            // The whole file list is passed, not just the tapped item, together with the two
            // positions that locate the tapped one.
            args.putParcelableArrayList("FILE_DOCUMENT", documents);
            args.putInt("section_position", position);
            args.putInt("item_position", sectionPosition);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), "PreviewDialog");
        } else {
            // Opens the tapped folder in a new instance of this activity; back returns to the
            // parent folder.
            Intent intent = new Intent(this, DocumentFolderActivity.class);
            intent.putExtra("document", object.toString());
            intent.putExtra("foldername", toString1);
            startActivity(intent);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    public void setupToolbar(String foldername) {
        toolbar = findViewById(R.id.toolbar);
        // The layout's toolbar becomes the action bar before the calls that configure it and set
        // the title.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(foldername);
    }
}
