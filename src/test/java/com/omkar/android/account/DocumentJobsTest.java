package com.omkar.android.account;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.omkar.android.device.OnDevice;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The document jobs: society and flat documents from the bottom navigation's "documents" item. */
public class DocumentJobsTest extends OnDevice {

    private Activity documents() {
        signIn(RESIDENT);
        start();
        return tap("action_document");
    }

    /** Common files show folders and files; a folder opens with its own files, and a file opens in the viewer. */
    @Test
    public void societyDocumentsOpenFoldersAndFiles() {
        documents();
        assertTrue(screen(), screen().contains("Society rules"));
        assertTrue(view("site-plan.png").isShown());
        Activity folder = tap("Society rules");
        assertEquals("DocumentFolderActivity", folder.getClass().getSimpleName());
        assertTrue(screen(), screen().contains("society-rules.pdf"));
        tap("society-rules.pdf");
        assertTrue(screen(), screen().contains("ShowSlidingImageFragment"));
    }

    /** An empty folder shows the no-documents text instead of a list. */
    @Test
    public void emptyFolderSaysSo() {
        documents();
        tap("Minutes 2026");
        assertEquals(View.GONE, phone.top().findViewById(com.omkar.android.R.id.mRecyclerView).getVisibility());
        assertEquals(View.VISIBLE, view("No documents found").getVisibility());
    }

    /** Downloading a document without the storage permission asks for it. */
    @Test
    public void downloadWithoutStoragePermissionAsksForIt() {
        documents();
        tap("site-plan.png");
        tap("mDownloadImage");
        String[] asked = shadowOf(phone.top()).getLastRequestedPermission().requestedPermissions;
        assertTrue(String.join(",", asked), String.join(",", asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /** The flat-related tab lists the documents of the user's own flat. */
    @Test
    public void flatDocumentsAreListed() {
        documents();
        tap("Flat Related");
        assertTrue(screen(), screen().contains("Agreements") && screen().contains("floor-plan-A101.png"));
    }
}
