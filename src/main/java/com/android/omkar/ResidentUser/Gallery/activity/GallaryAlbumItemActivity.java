/*
 * Shows one album's items in a three-column grid, lets the user add photos or video from the
 * camera or a multi-image picker, and deletes selected items on the server. The Album arrives in
 * the "data" extra, and populateAlbum turns it into SelectableItem rows; addItem appends rows for
 * new local files. The galleries list is read by the same positions as items, and
 * onJsonItemClicked keeps it lined up as items report "Upload" or return Gallery JSON. A long
 * press toggles isSelectionMode, selection callbacks fill selectedPositions, and the remove
 * control sends those items' ids to the server. A successful delete clears every list and fetches
 * the album again by id, and that reply flows back through loadAlbum.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.listener.view.JsonItemListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.Gallery.AlbumList.Album;
import com.android.omkar.model.Gallery.AlbumList.Gallery;
import com.fxn.pix.Pix;
import com.google.gson.Gson;
import com.omkar.android.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class GallaryAlbumItemActivity extends AppCompatActivity implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, JsonItemListener, AlbumViewHolder.SelectionListener, Response.ErrorListener, Response.Listener<JSONObject>, View.OnLongClickListener, LoaderManager.LoaderCallbacks<Cursor> {
    private LinearLayout countLayout;
    private TextView countText;
    /**
     * Path of the latest temp file created for the camera, or of the last resolved picked file;
     * addItem falls back to it whenever pickedPaths is empty.
     */
    private String currentImagePath;
    /**
     * Holds the paths of one picker result only: it is filled by index inside onActivityResult and
     * cleared when that loop ends.
     */
    private ArrayList<String> pickedPaths;
    /**
     * Passed to Pix.start together with request code 102 on both picker launch paths.
     */
    private int pickLimit = 10;
    private PermissionHelper permissionHelper;
    private TextView moreText;
    private TextView removeText;
    private LinearLayout moreLayout;
    /**
     * The server's Gallery objects. showImagePreview, the remove button and onJsonItemClicked all
     * index this list by adapter position.
     */
    private ArrayList<Gallery> galleries;
    /**
     * Positions taken from the adapter's getSelectedIds; the remove button reads them as indexes
     * into galleries.
     */
    private List<Integer> selectedPositions;
    /**
     * Backing list for GalleryAdapter. populateAlbum and addItem only append to it, so only the
     * delete path empties it.
     */
    ArrayList<SelectableAlbum> items = new ArrayList<>();
    List<SelectableAlbum> selectedItems;
    private ProgressDialog progressDialog;
    private PreferenceStore sessionManager;
    private RecyclerView photoList;
    private LinearLayoutManager layoutManager;
    private VolleyManager apiRequest;
    private TextView noDataText;
    private GalleryAlbumAdapter galleryAdapter;
    private int albumId;
    private String albumName;
    private Toolbar toolbar;
    /**
     * Set to true by a long press on an image, and set back to false by a second long press or
     * after a successful delete.
     */
    public boolean isSelectionMode = false;

    /**
     * Request code 102 ties the picker's result to the matching branch in onActivityResult.
     */
    private void openImagePicker() {
        Pix.start(this, 102, this.pickLimit);
    }

    /**
     * Creates the .mp4 temp file first, which also sets currentImagePath, then wraps it in a
     * FileProvider URI and starts capture with request code 200. If creating the file throws
     * IOException, the launch is skipped and only the stack trace is printed.
     */
    private void captureVideo() {
        try {
            Intent intent = new Intent("android.media.action.VIDEO_CAPTURE");
            Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".com.android.lorvarel.provider", createVideoFile());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(photoUri.toString()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("android.intent.extra.videoQuality", 1);
            intent.putExtra("output", photoUri);
            // The branch depends on API level: from 23 only a flag is added; on 21–22 the URI is
            // also attached as ClipData; below 21 grantUriPermission is called for each package
            // that resolves the intent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setClipData(ClipData.newUri(getContentResolver(), "A photo", photoUri));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    grantUriPermission(resolveInfo.activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            try {
                startActivityForResult(intent, 200);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_camera, Toast.LENGTH_LONG).show();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Copies id, name and galleries from the Album, appends one SelectableItem for each non-null
     * gallery, and builds a new GalleryAdapter over items. Because rows are appended rather than
     * replaced, callers must clear items first when it already holds rows, as the delete path
     * does. albumId is set here, so fetchAlbumFromServer only builds the right URL after this has
     * run.
     */
    private void populateAlbum(Album album) {
        this.albumId = album.getId();
        this.albumName = album.getName();
        this.galleries = album.getGalleries();
        getSupportActionBar().setTitle(this.albumName);
        // An empty album hides the grid and shows noData. The adapter is still created below, so a
        // later addItem has an adapter to update.
        if (this.galleries.size() > 0) {
            this.photoList.setVisibility(View.VISIBLE);
            this.noDataText.setVisibility(View.GONE);
            for (int i = 0; i < this.galleries.size(); i++) {
                if (this.galleries.get(i) != null) {
                    // Server rows are created with the arguments false, false, true, -1, while
                    // addItem uses false, true, true, 1 for local files.
                    this.items.add(new SelectableAlbum(this.galleries.get(i), false, false, true, -1));
                    Log.e("selectedsize", " " + this.items.size());
                    Log.e("url", " " + this.galleries.get(i).getUrl());
                }
            }
        } else {
            this.photoList.setVisibility(View.GONE);
            this.noDataText.setVisibility(View.VISIBLE);
        }
        this.galleryAdapter = new GalleryAlbumAdapter(this, this, this, this.items, true, this.albumId);
        this.photoList.setAdapter(this.galleryAdapter);
    }

    private void setupToolbar() {
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
    }

    /**
     * Packs the tapped position under "position" and the whole galleries list under
     * "GALLERY_ALBUM". The position must be valid for galleries, not only for items.
     */
    private void showImagePreview(int position) {
        ShowSlidingImageFragment showSlidingImageFragment = new ShowSlidingImageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelableArrayList("GALLERY_ALBUM", this.galleries);
        showSlidingImageFragment.setArguments(bundle);
        showSlidingImageFragment.show(getSupportFragmentManager(), "PreviewDialog");
    }

    /**
     * Single entry point for both the album from the intent extra and the album parsed from a
     * fetch reply.
     */
    private void loadAlbum(Album album) {
        populateAlbum(album);
    }

    /**
     * Appends one local row whose Gallery has id 0 and only a path set. The path is entry i of
     * pickedPaths when that list has entries, otherwise currentImagePath. For example, after a
     * camera shot pickedPaths is empty, so addItem(0) uses the temp file path; after three picked
     * images, the loop calls addItem(0), addItem(1) and addItem(2) against indexes 0 to 2.
     */
    private void addItem(int i) {
        if (this.pickedPaths.size() > 0) {
            this.items.add(new SelectableAlbum(new Gallery(0, null, null, null, null, 0, null, null, this.pickedPaths.get(i), null, null), false, true, true, 1));
        } else {
            this.items.add(new SelectableAlbum(new Gallery(0, null, null, null, null, 0, null, null, this.currentImagePath, null, null), false, true, true, 1));
        }
        this.galleryAdapter.updateItems(this.items);
        this.galleryAdapter.notifyDataSetChanged();
        // Both branches end with the grid shown and noData hidden, so the empty-album view goes
        // away once a local row exists.
        if (this.items.size() > 0) {
            this.photoList.setVisibility(View.VISIBLE);
            this.noDataText.setVisibility(View.GONE);
            return;
        }
        this.photoList.setVisibility(View.VISIBLE);
        this.noDataText.setVisibility(View.GONE);
    }

    /**
     * Works like captureVideo but with a .jpg file and request code 100; onActivityResult turns
     * that result into addItem(0), which reads currentImagePath.
     */
    private void captureImage() {
        try {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            Uri photoUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".com.android.lorvarel.provider", createImageFile());
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(photoUri.toString()));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra("output", photoUri);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                intent.setClipData(ClipData.newUri(getContentResolver(), "A photo", photoUri));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                for (ResolveInfo resolveInfo : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                    grantUriPermission(resolveInfo.activityInfo.packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            try {
                startActivityForResult(intent, 100);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, R.string.no_camera, Toast.LENGTH_LONG).show();
            }
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * On API 23 and above, camera permission is requested first, then storage. Each request
     * returns without launching, so capture starts only on a later call that finds both
     * permissions held. Below 23, capture launches at once.
     */
    private void checkCapturePermission(int opt) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!this.permissionHelper.hasCameraPermission()) {
                this.permissionHelper.requestCameraPermission();
            } else if (!this.permissionHelper.hasStoragePermission()) {
                this.permissionHelper.requestStoragePermission();
            } else {
                launchCaptureAction(opt);
            }
        } else {
            launchCaptureAction(opt);
        }
    }

    /**
     * Needs only storage permission. A granted reply with request code 9921 makes
     * onRequestPermissionsResult open the picker directly.
     */
    private void checkGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!this.permissionHelper.hasStoragePermission()) {
                this.permissionHelper.requestStoragePermission();
            } else {
                openImagePicker();
            }
        } else {
            openImagePicker();
        }
    }

    /**
     * Names the file JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore, and creates it in the
     * public Pictures folder. createTempFile adds its own unique part, so two shots in the same
     * second still get different files. As a side effect it sets currentImagePath, which addItem
     * reads after the capture.
     */
    private File createImageFile() throws IOException {
        File image = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_", ".jpg", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        this.currentImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Uses the same naming with VID_ and .mp4, also in the Pictures folder, and likewise
     * overwrites currentImagePath.
     */
    private File createVideoFile() throws IOException {
        File image = File.createTempFile("VID_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new Date()) + "_", ".mp4", Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        this.currentImagePath = image.getAbsolutePath();
        return image;
    }

    /**
     * The URL is albumByIdUrl + albumId + ".json?token=" + the stored token. The request is queued
     * under "REQUEST_TAG" with this activity as both listeners, and onResponse compares that tag
     * to tell a fetch reply from a delete reply. When offline, only a toast is shown.
     */
    private void fetchAlbumFromServer() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String albumByIdUrl = ApiUrls.albumByIdUrl + this.albumId + ".json?token=" + this.sessionManager.getToken();
            Log.e("url", "" + albumByIdUrl);
            this.apiRequest = VolleyManager.getInstance(this);
            this.apiRequest.addToRequestQueue("REQUEST_TAG", Request.Method.GET, albumByIdUrl, null, this, this);
            return;
        }
        CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Returns null for a null URI. When the resolver returns a cursor, it gives the "_data" column
     * of the first row; otherwise it falls back to the URI's own path.
     */
    private String resolveFilePath(Uri contentUri) {
        if (contentUri == null) {
            return null;
        }
        try (Cursor cursor = getContentResolver().query(contentUri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow("_data");
                cursor.moveToFirst();
                return cursor.getString(column_index);
            }
        }
        return contentUri.getPath();
    }

    /**
     * Allocates every list and helper and binds the views; setupToolbar and loadAlbum both read
     * these fields, so onCreate calls this first. The count, more and remove controls are looked
     * up through the toolbar view, and only the more and remove texts get click listeners, both
     * routed to onClick.
     */
    private void initViews() {
        this.pickedPaths = new ArrayList<>();
        this.items = new ArrayList<>();
        this.selectedPositions = new ArrayList<>();
        this.permissionHelper = new PermissionHelper(this);
        this.sessionManager = new PreferenceStore(this);
        this.photoList = (RecyclerView) findViewById(R.id.mRecyclerView);
        this.noDataText = (TextView) findViewById(R.id.noData);
        // Three columns in the photo grid.
        this.layoutManager = new GridLayoutManager(this, 3);
        this.photoList.setLayoutManager(this.layoutManager);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.moreText = (TextView) this.toolbar.findViewById(R.id.mTxtMore);
        this.countLayout = (LinearLayout) this.toolbar.findViewById(R.id.itemCountLayout);
        this.moreLayout = (LinearLayout) this.toolbar.findViewById(R.id.itemMoreLayout);
        this.countText = (TextView) this.toolbar.findViewById(R.id.mTxtCount);
        this.removeText = (TextView) this.toolbar.findViewById(R.id.mTxtRemove);
        this.moreLayout.setVisibility(View.VISIBLE);
        this.moreText.setOnClickListener(this);
        this.removeText.setOnClickListener(this);
    }

    /**
     * Any id other than R.id.camera records video; onMenuItemClick passes only R.id.camera or
     * R.id.video.
     */
    private void launchCaptureAction(int opt) {
        if (opt == R.id.camera) {
            captureImage();
        } else {
            captureVideo();
        }
    }

    /**
     * Fetch and delete replies share this callback, so the value of
     * apiRequest.getLastRequest().getTag() is compared with the two tags to choose a branch. A delete
     * reply needs "code" equal to 200 to act, and a fetch reply needs an "id" field before it is
     * parsed into an Album. Any other reply is ignored, and a JSONException only prints the stack
     * trace.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        try {
            if (!this.apiRequest.getLastRequest().getTag().equals("REQUEST_TAG")) {
                if (this.apiRequest.getLastRequest().getTag().equals("DELETE_TAG") && response.has("code") && response.getInt("code") == 200) {
                    // Everything is cleared because populateAlbum only appends; without this, the
                    // refetched album's rows would be added after the deleted ones.
                    this.galleries.clear();
                    this.selectedPositions.clear();
                    this.items.clear();
                    this.galleryAdapter.notifyDataSetChanged();
                    this.countLayout.setVisibility(View.GONE);
                    this.moreLayout.setVisibility(View.VISIBLE);
                    this.isSelectionMode = false;
                    this.galleryAdapter.notifyDataSetChanged();
                    fetchAlbumFromServer();
                }
            } else if (response.has("id")) {
                loadAlbum(new Gson().fromJson(response.toString(), Album.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses the progress dialog left open by a delete request, then reports the error through
     * NetworkErrorHandler with the application context.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(getApplication(), error);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        return getSupportLoaderManager().initLoader(0, null, this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> cursorLoader, Cursor cursor) {
    }

    @Override
    public void onLoaderReset(Loader<Cursor> cursorLoader) {
    }

    /**
     * Cancelled results are ignored. Code 100, from the camera, adds one row from
     * currentImagePath. Code 102, from the picker, resolves each returned path, stores it at its
     * own index in pickedPaths and adds it. Code 103 accepts either several URIs in ClipData or a
     * single data URI.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_CANCELED) {
           if (requestCode == 100 && resultCode == RESULT_OK) {
                addItem(0);
            } else if (requestCode == 102 && resultCode == RESULT_OK) {
                // The picker's paths are read as a string list under the Pix.IMAGE_RESULTS key.
                ArrayList<String> returnValue = data.getStringArrayListExtra(Pix.IMAGE_RESULTS);
                for (int i = 0; i < returnValue.size(); i++) {
                    this.currentImagePath = resolveFilePath(Uri.fromFile(new File(returnValue.get(i))));
                    this.pickedPaths.add(i, this.currentImagePath);
                    addItem(i);
                }
                // Cleared so that addItem's pickedPaths branch applies only inside this loop, and
                // later camera results fall back to currentImagePath.
                this.pickedPaths.clear();
            } else if (requestCode == 103 && resultCode == RESULT_OK) {
                if (data.getClipData() != null) {
                    int count = data.getClipData().getItemCount();
                    for (int i = 0; i < count; i++) {
                        // pickedPaths is empty in this branch, so each addItem(i) reads the
                        // currentImagePath set just before it.
                        this.currentImagePath = resolveFilePath(data.getClipData().getItemAt(i).getUri());
                        addItem(i);
                    }
                } else if (data.getData() != null) {
                    this.currentImagePath = resolveFilePath(data.getData());
                    addItem(0);
                }
            }
        }
    }

    /**
     * The more text opens a popup anchored to itself, with the add options handled in
     * onMenuItemClick. The remove text starts a delete request for the items at selectedPositions.
     */
    @Override
    @SuppressLint({"Assert"})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mTxtMore:
                PopupMenu popupMenu = new PopupMenu(this, this.moreText);
                popupMenu.getMenuInflater().inflate(R.menu.more_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                return;
            case R.id.mTxtRemove:
                // Joins the gallery ids at the selected positions with commas; for example,
                // positions 0 and 2 holding ids 15 and 22 give "15,22". That list is then placed
                // between deleteGalleriesUrl and "&token=".
                StringBuilder selectedAlbumId = null;
                for (Integer selectedPosition : this.selectedPositions) {
                    int position = selectedPosition.intValue();
                    if (selectedAlbumId != null) {
                        selectedAlbumId.append(",");
                        selectedAlbumId.append(this.galleries.get(position).getId());
                    } else {
                        selectedAlbumId = new StringBuilder(String.valueOf(this.galleries.get(position).getId()));
                    }
                }
                sendDeleteRequest(ApiUrls.deleteGalleriesUrl + selectedAlbumId + "&token=" + this.sessionManager.getToken());
                return;
            default:
                return;
        }
    }

    /**
     * initViews and setupToolbar must run before loadAlbum, which writes to photoList, noDataText
     * and the action bar. Without extras, no album is loaded and albumId stays 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary_album_item);
        initViews();
        setupToolbar();
        if (getIntent().getExtras() != null) {
            loadAlbum((Album) getIntent().getExtras().getParcelable("data"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Only a long press on R.id.mImageLayout toggles selection mode. Leaving the mode clears
     * selectedItems and swaps the count bar back for the more bar. Returning true consumes the
     * press either way.
     */
    @Override
    public boolean onLongClick(View view) {
        if (view.getId() == R.id.mImageLayout) {
            if (!this.isSelectionMode) {
                this.isSelectionMode = true;
                this.galleryAdapter.notifyDataSetChanged();
            } else {
                if (this.selectedItems != null && this.selectedItems.size() > 0) {
                    this.selectedItems.clear();
                }
                this.countLayout.setVisibility(View.GONE);
                this.moreLayout.setVisibility(View.VISIBLE);
                this.isSelectionMode = false;
                this.galleryAdapter.notifyDataSetChanged();
            }
        }
        return true;
    }

    /**
     * Camera and video share the same permission check and differ only in the id passed on;
     * unknown ids are still reported as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.camera:
                checkCapturePermission(R.id.camera);
                return true;
            case R.id.gallary:
                checkGalleryPermission();
                return true;
            case R.id.video:
                checkCapturePermission(R.id.video);
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 9921) {
            if (grantResults.length <= 0 || grantResults[0] != 0) {
                CommonUtils.showToast(this, "Approve permissions to open Pix ImagePicker");
            } else {
                Pix.start(this, 102, this.pickLimit);
            }
        }
    }

    @Override
    public void onSelectionChanged(SelectableAlbum item, boolean isChecked, int selectedItemCount, int position) {
        if (selectedItemCount == 1) {
            this.selectedItems = this.galleryAdapter.getSelectedItems();
            if (this.selectedItems.size() > 0) {
                this.countLayout.setVisibility(View.VISIBLE);
                this.moreLayout.setVisibility(View.GONE);
                this.countText.setText(this.selectedItems.size() + " Selected");
                this.selectedPositions = this.galleryAdapter.getSelectedIds();
                return;
            }
            this.countLayout.setVisibility(View.GONE);
            this.moreLayout.setVisibility(View.VISIBLE);
        } else if (!isChecked) {
            Log.e("SelectedGallary item", "" + position);
            showImagePreview(position);
        }
    }

    /**
     * Takes the complete delete URL built in onClick. The progress dialog opens before the network
     * check; it is closed here when offline, or otherwise by onResponse or onErrorResponse after
     * the "DELETE_TAG" request returns.
     */
    public void sendDeleteRequest(String selectedAlbumId) {
        this.progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        if (NetworkUtil.isNetworkAvailable(this)) {
            this.apiRequest = VolleyManager.getInstance(this);
            this.apiRequest.addToRequestQueue("DELETE_TAG", Request.Method.DELETE, selectedAlbumId, null, this, this);
            return;
        }
        this.progressDialog.dismiss();
        CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    @Override
    @SuppressLint({"LongLogTag"})
    public void onJsonItemClicked(JSONObject jsonObject, int position) {
        Log.e("JSON Response ", "" + position);
        for (int i = 0; i < this.items.size(); i++) {
            Log.e("Selectable item at position " + i, " " + this.items.get(i).getUrl());
        }
        if (jsonObject.has("Upload")) {
            this.items.get(position).setVisible(false);
            this.items.get(position).setEditable(true);
            this.galleries.add(position, null);
        } else {
            Gson mapper = new Gson();
            this.items.get(position).setEditable(false);
            this.items.get(position).setVisible(true);
            Gallery gallery = mapper.fromJson(jsonObject.toString(), Gallery.class);
            try {
                // An entry that is not null is left unchanged, so a repeated reply for the same
                // position does not replace it.
                if (this.galleries.get(position) == null) {
                    this.galleries.set(position, gallery);
                }
            } catch (IndexOutOfBoundsException e) {
                // get throws when the position is past the end, and that is the cue to insert the
                // parsed Gallery at this position instead.
                this.galleries.add(position, gallery);
            }
        }
        this.galleryAdapter.updateItems(this.items);
        this.galleryAdapter.notifyDataSetChanged();
    }
}
