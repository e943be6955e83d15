/*
 * Shows a vertical list of facility documents handed over in the launching intent. onCreate
 * inflates the layout and lets setUpRecyclerView build the list, so the RecyclerView and an
 * adapter bound to an empty list exist before any data arrives. The entries from the "data" extra
 * are then added to that list, and the adapter is told to redraw. Because the adapter holds the
 * list built in setUpRecyclerView, that method has to run before the extras are read.
 */
package com.android.omkar.ResidentUser.Facility.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.facility.adapter.FacilityDocumentAdapter;
import com.android.omkar.model.facility.FacilitySetup.FacilityDocument;
import com.omkar.android.R;

import java.util.ArrayList;

public class FacilityDocumentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ArrayList<FacilityDocument> documents;
    private FacilityDocumentAdapter adapter;

    private void setUpRecyclerView() {
        documents = new ArrayList<FacilityDocument>();
        recyclerView = findViewById(R.id.recyclerView);
        TextView mTxtError = findViewById(R.id.mTxtError);
        LinearLayoutManager manager = new LinearLayoutManager(FacilityDocumentActivity.this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new FacilityDocumentAdapter(FacilityDocumentActivity.this, documents);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_document);
        setUpRecyclerView();
        if (getIntent().getExtras() != null) {
            // The adapter keeps the list given to it in setUpRecyclerView, so the new entries are
            // added to that same list instance.
            ArrayList<FacilityDocument> received = (ArrayList<FacilityDocument>) getIntent().getExtras().get("data");
            // If the intent has extras but no "data" entry, the list stays empty and the refresh
            // below just draws no rows.
            if (received != null) {
                documents.addAll(received);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
