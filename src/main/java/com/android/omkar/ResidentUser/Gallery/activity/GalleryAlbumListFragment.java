/*
 * Lists the society's albums in a three-column grid and opens an album's item screen when one is
 * tapped. onCreateView prepares the views and an empty list; every onResume reloads the albums
 * from the server. onResponse refills the shared albums list with Gson and posts showAlbums to the
 * main thread, which builds a new adapter and switches between the grid and the no-data text. The
 * tap handler reads from the same list, using the adapter position as the index.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.android.omkar.ui.gallery.adapter.AlbumAdapter;
import com.android.omkar.listener.ItemClickListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.Gallery.AlbumList.Album;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GalleryAlbumListFragment extends Fragment implements RemoveClickListener, Response.ErrorListener, Response.Listener<JSONObject>, ItemClickListener {
    private static final String TAG = GalleryAlbumListFragment.class.getSimpleName();
    private VolleyManager mRequestMaker;
    private PreferenceStore preferenceStore;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    AlbumAdapter albumAdapter;
    /**
     * Created once in bindViews and refilled in place by onResponse; onRemoveClicked indexes into
     * it, so adapter positions must match its order.
     */
    private ArrayList<Album> albums;
    private ProgressDialog nDialog;
    private TextView mTextViewNoData;

    /**
     * Sends a GET to the albums URL with the stored token appended and shows a blocking progress
     * dialog; offline, only a toast is shown.
     */
    private void loadAlbums() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            String url = ApiUrls.albumsUrl + preferenceStore.getToken();
            nDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            Log.e("URL", "" + url);
            mRequestMaker = VolleyManager.getInstance(getActivity());
            // GET with a null body; the tag is this class's simple name.
            mRequestMaker.addToRequestQueue(TAG, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getResources().getString(com.omkar.android.R.string.internet_connection_error));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(com.omkar.android.R.layout.fragment_gallary_album_list, container, false);
        bindViews(view);
        return view;
    }

    /**
     * Must run before loadAlbums because onResponse clears albums and loadAlbums reads
     * preferenceStore.
     */
    private void bindViews(View view) {
        albums = new ArrayList<>();
        preferenceStore = new PreferenceStore(getActivity());
        mRecyclerView = (RecyclerView) view.findViewById(com.omkar.android.R.id.mRecyclerView);
        mTextViewNoData = (TextView) view.findViewById(com.omkar.android.R.id.noData);
    }

    /**
     * Builds a fresh adapter on each call rather than updating the old one, and shows the no-data
     * text instead of the grid when the list has zero items.
     */
    private void showAlbums(ArrayList<Album> albums1) {
        albumAdapter = new AlbumAdapter(getActivity(), albums1, this);
        mLayoutManager = new GridLayoutManager(getActivity(), 3);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(albumAdapter);
        albumAdapter.notifyDataSetChanged();
        if (albums1.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTextViewNoData.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Posts the redraw to the main looper so the views are touched on the UI thread.
     */
    private void refreshAlbumsOnUi() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showAlbums(albums);
            }
        });
    }

    /**
     * Despite the name, this opens GallaryAlbumItemActivity with the album at pos as "data" and
     * its index as "position".
     */
    @Override
    public void onRemoveClicked(View v, int pos) {
        Intent intent = new Intent(getActivity(), GallaryAlbumItemActivity.class);
        intent.putExtra("data", albums.get(pos));
        intent.putExtra("position", pos);
        startActivity(intent);
    }

    /**
     * Reloading on every resume means returning from the item screen shows changes made there.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadAlbums();
    }

    /**
     * Closes the progress dialog first, then rebuilds the list.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (nDialog != null && nDialog.isShowing()) {
            nDialog.dismiss();
        }
        try {
            Gson mapper = new Gson();
            // The list is cleared even if the response turns out to be empty or has no "albums"
            // key; the grid is redrawn in either case.
            albums.clear();
            if (response != null && response.length() > 0) {
                if (response.has("albums")) {
                    JSONArray albumArray = response.getJSONArray("albums");
                    for (int i = 0; i < albumArray.length(); i++) {
                        // Each array element is converted back to a string and mapped onto Album
                        // by Gson.
                        Album album = mapper.fromJson(albumArray.getJSONObject(i).toString(), Album.class);
                        albums.add(album);
                    }
                }
            }
            refreshAlbumsOnUi();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Error display is delegated to NetworkErrorHandler.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (nDialog != null && nDialog.isShowing()) {
            nDialog.dismiss();
        }
        NetworkErrorHandler.showError(getActivity(), error);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    // Returns the given argument unchanged
    public androidx.fragment.app.FragmentManager passThrough(androidx.fragment.app.FragmentManager value) {
        return value;
    }

    @Override
    public void onItemClicked(View v, int parentPos, int childPos) {

    }
}
