/*
 * Hosts the gallery screen: a toolbar with a back icon and an options menu that picks what goes
 * into the gallaryContainer view. The menu builds either a GalleryAlbumListFragment or a
 * GalleryListFragment for that container, or it opens a CreateAlbumDialog. onCreate sets up the
 * toolbar before initFragmentManager, which stores the support FragmentManager and then shows the
 * album list first. Each fragment receives the stored manager through passThrough. The
 * dialog is given this activity as its RefreshListener, and onRefresh answers by building the
 * album list again.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.listener.RefreshListener;
import com.omkar.android.R;

public class GallaryActivity extends AppCompatActivity implements RefreshListener {
    private FragmentManager fragmentManager;

    /**
     * A new dialog is built on each menu tap; registering this activity as the refresh callback
     * links the dialog to onRefresh.
     */
    private void showCreateAlbumDialog() {
        CreateAlbumDialog createAlbumDialog = new CreateAlbumDialog();
        createAlbumDialog.setonRefreshListener(GallaryActivity.this);
        createAlbumDialog.show(getSupportFragmentManager(), "Show");
    }

    private void initFragmentManager() {
        this.fragmentManager = getSupportFragmentManager();
        showAlbumFragment();
    }

    /**
     * Builds a fresh fragment instance on every call, so switching views or refreshing never
     * reuses an earlier instance.
     */
    private void showAlbumFragment() {
        GalleryAlbumListFragment galleryAlbumListFragment = new GalleryAlbumListFragment();
        // Hands over the manager stored by initFragmentManager; that method must run first,
        // otherwise the field is still null here.
        galleryAlbumListFragment.passThrough(this.fragmentManager);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.gallaryContainer, galleryAlbumListFragment);
        transaction.commit();
    }

    private void showTimelineFragment() {
        GalleryListFragment galleryListFragment = new GalleryListFragment();
        galleryListFragment.passThrough(this.fragmentManager);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.gallaryContainer, galleryListFragment);
        transaction.commit();
    }

    /**
     * setSupportActionBar comes first so that the getSupportActionBar calls that follow act on the
     * toolbar from this layout; the custom title text view is then emptied.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallary);
        setupToolbar();
        initFragmentManager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.gallary_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.album:
                showAlbumFragment();
                return true;
            case R.id.createAlbum:
                showCreateAlbumDialog();
                return true;
            case R.id.time:
                showTimelineFragment();
                return true;
            // Home finishes this screen through super.onBackPressed and returns to the screen that
            // opened the gallery.
            case android.R.id.home:
                super.onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRefresh() {
        showAlbumFragment();
    }
}
