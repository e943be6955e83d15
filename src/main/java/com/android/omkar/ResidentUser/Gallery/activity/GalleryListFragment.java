/*
 * Shows all gallery images grouped by day in a three-column grid and opens a full-screen preview
 * when an image is tapped. The fetch starts as soon as the view is created. onResponse maps the
 * whole JSON body onto GallaryList with Gson, and showGroups turns each day that has images into a
 * GalleryGroup, skipping empty days. A span lookup lets view type 1 fill a whole row while other
 * items take one cell. Taps come back with group and item indices, which openPreview resolves
 * against the same groups list.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ui.gallery.adapter.GalleryAdapter;
import com.android.omkar.ui.gallery.adapter.GalleryGroup;
import com.android.omkar.listener.ItemClickListener;
import com.android.omkar.model.Gallery.TimeList.GallaryList;
import com.android.omkar.model.Gallery.TimeList.Gallery;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GalleryListFragment extends Fragment implements ItemClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    private static final String TAG = GalleryAdapter.class.getSimpleName();
    /**
     * Replaced on every showGroups call; openPreview indexes into it with positions from the
     * current adapter, so both must come from the same call.
     */
    private List<GalleryGroup> groups;
    private PreferenceStore preferenceStore;
    private RecyclerView recyclerView;
    private ProgressDialog nDialog;
    private VolleyManager mRequestMaker;
    private TextView noData;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.omkar.android.R.layout.fragment_gallary_list, container, false);
        intialization(view);
        return view;
    }

    /**
     * Besides binding views, this starts the network load, so the galleries are fetched each time
     * the view is recreated rather than on resume.
     */
    private void intialization(View v) {
        preferenceStore = new PreferenceStore(getActivity());
        recyclerView = (RecyclerView) v.findViewById(com.omkar.android.R.id.mRecyclerView);
        noData = (TextView) v.findViewById(com.omkar.android.R.id.noData);
        loadGalleries();
    }

    /**
     * Sends a GET to the date-wise galleries URL with the stored token appended; offline, only a
     * toast is shown and no progress dialog appears.
     */
    private void loadGalleries() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            nDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            String url = ApiUrls.datewiseGalleriesUrl +preferenceStore.getToken();
            mRequestMaker = VolleyManager.getInstance(getActivity());
            mRequestMaker.addToRequestQueue(TAG, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getResources().getString(com.omkar.android.R.string.internet_connection_error));
        }
    }

    /**
     * Keeps only days with at least one image: for days with 2, 0 and 5 images, groups ends up
     * with two entries, and the middle day is dropped.
     */
    private void showGroups(ArrayList<Gallery> galleries) {
        groups = new ArrayList<>();
        for (int i = 0; i < galleries.size(); i++) {
            if (galleries.get(i).getGalleries().size() != 0) {
                groups.add(new GalleryGroup(galleries.get(i).getGalleries(), galleries.get(i).getDay()));
            }
        }
        final GalleryAdapter adapter = new GalleryAdapter(getActivity(), groups, this);
        final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        // View type 1 spans the full row, all others take one cell
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // 3 equals the column count given to the GridLayoutManager, so a type-1 item fills
                // its row.
                switch (adapter.getItemViewType(position)) {
                    case 1:
                        return 3;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // An empty groups list, including one where every day had no images, shows the no-data
        // text instead of the grid.
        if (groups.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            noData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (nDialog != null && nDialog.isShowing()) {
            nDialog.dismiss();
        }
        NetworkErrorHandler.showError(getActivity(), error);
    }

    /**
     * An empty or null response leaves the screen as it was and only closes the progress dialog.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (nDialog != null && nDialog.isShowing()) {
            nDialog.dismiss();
        }
        Gson mapper = new Gson();
        if (response != null && response.length() > 0) {
            GallaryList galleryList = mapper.fromJson(response.toString(), GallaryList.class);
            showGroups(galleryList.getGalleries());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Returns the given argument unchanged
    public androidx.fragment.app.FragmentManager passThrough(androidx.fragment.app.FragmentManager value) {
        return value;
    }

    /**
     * Only clicks on mImageView open the preview; other ids are ignored.
     */
    @Override
    public void onItemClicked(View v, int parentPos, int childPos) {
        switch (v.getId()) {
            case com.omkar.android.R.id.mImageView:
                openPreview(parentPos, childPos);
                break;
        }
    }

    /**
     * Passes the tapped day's images and the tapped index, so the preview opens on the chosen
     * image within that day only.
     */
    private void openPreview(int parentPos, int childPos) {
        ImagePreviewDialogFragment dialogFragment = new ImagePreviewDialogFragment();
        Bundle args = new Bundle();
        args.putInt("position", childPos);
        args.putParcelableArrayList("AlbumImageArray", groups.get(parentPos).getGalleries());
        dialogFragment.setArguments(args);
        dialogFragment.show(getFragmentManager(), "PreviewDialog");
    }
}
