/*
 * Exercises other projects, construction updates and the album gallery through the app's screens,
 * checking what the server store holds after each action. Tests sign in, then either start from
 * the home screen or launch an activity directly with intent extras, and call settle to let
 * loading finish. host places a ConstructionFragment in a launched CreateConstructionActivity so
 * that an update list can be reloaded as whichever user signed in last. pickPhoto feeds picker
 * results into an open album while the store is locked, then waits on the row that photoRow
 * returns.
 */
package com.omkar.android.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;
import com.android.omkar.ResidentUser.Gallery.activity.GallaryActivity;
import com.android.omkar.ResidentUser.Gallery.activity.GallaryAlbumItemActivity;
import com.android.omkar.construction.ui.ConstructionFragment;
import com.fxn.pix.Pix;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.omkar.android.R;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.omkar.android.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Other projects, construction updates and gallery jobs against the stand-in server. */
public class GalleryJobsTest extends OnDevice {

    /** Shows a list fragment of the app in a plain host, as its module tab does. */
    private void host(Fragment fragment) {
        // commitNow attaches the fragment at once, so the settle that follows covers its first
        // load.
        AppCompatActivity a = (AppCompatActivity) phone.launch(CreateConstructionActivity.class);
        a.getSupportFragmentManager().beginTransaction().replace(R.id.ContainerList, fragment).commitNow();
        settle();
    }

    @Test
    public void residentBrowsesAndLikesOtherProjects() {
        signIn(RESIDENT);
        start();
        tap("Other Projects");
        assertTrue(screen(), screen().contains("Sunrise Towers"));
        // Liking the first project stores a BuilderProject like and a referral naming that
        // project.
        tap("mLikeLayout");
        assertNotNull(server.store().first("like_things", "thing", "BuilderProject"));
        assertEquals("Sunrise Towers", str(server.store().first("referrals", "project_name", "Sunrise Towers"), "project_name"));
        // Climbs from the project's name up through its parents until one holds a like layout, so
        // the tap lands on Lakeside Villas' own button and not on the first row's.
        View row = view("Lakeside Villas");
        while (row.findViewById(R.id.mLikeLayout) == null) {
            row = (View) row.getParent();
        }
        Ui.tap(row.findViewById(R.id.mLikeLayout));
        settle();
        assertNotNull(server.store().first("referrals", "project_name", "Lakeside Villas"));
        tap("Sunrise Towers");
        assertTrue(screen(), screen().contains("Ring Road"));
        // The like in the project's gallery stores an Attachfile like whose thing_id is 11.
        tap("mLikeLayoutGallery");
        assertEquals("11", str(server.store().first("like_things", "thing", "Attachfile"), "thing_id"));
    }

    @Test
    public void residentReadsOnlyPublishedUpdates() {
        signIn(RESIDENT);
        start();
        tap("Construction Updates");
        assertTrue(screen(), screen().contains("Tower B slab cast"));
        // Neither Lift installation, which the next test publishes, nor Old facade plan appears in
        // the resident's list.
        assertFalse(screen().contains("Lift installation"));
        assertFalse(screen().contains("Old facade plan"));
        tap("Tower B slab cast");
        assertTrue(screen(), screen().contains("12th floor slab"));
    }

    @Test
    public void adminPublishesThenDeniesUpdate() {
        signIn(ADMIN);
        start();
        tap("Admin");
        tap("Construction Updates");
        tap("Lift installation");
        tap("mPublish");
        // Publishing from the admin detail sets update 2's status to publish.
        assertEquals("publish", str(server.store().find("construction_updates", 2), "status"));
        signIn(RESIDENT);
        // After switching user, hosting a new fragment reloads the list as the resident.
        host(new ConstructionFragment());
        assertTrue(screen(), screen().contains("Lift installation"));
        signIn(ADMIN);
        // Update 2's detail is reopened directly through its id extra, because the screen on top
        // is now the resident's host.
        Intent detail = new Intent(context(), com.android.omkar.Admin.ConstructionUpdate.activity.AdminConstructionDetailActivity.class).putExtra("id", 2);
        phone.launch(detail);
        settle();
        tap("mDeny");
        // Deny stores disable, and the resident's reloaded list drops the update again.
        assertEquals("disable", str(server.store().find("construction_updates", 2), "status"));
        signIn(RESIDENT);
        host(new ConstructionFragment());
        assertFalse(screen(), screen().contains("Lift installation"));
    }

    @Test
    public void updateNeedsTitleAndTextThenSavesDraft() {
        signIn(ADMIN);
        Activity a = phone.launch(new Intent(context(), CreateConstructionActivity.class).putExtra("from", 1));
        settle();
        // Counting the updates beforehand shows that the two refused taps stored nothing.
        int before = server.store().all("construction_updates").size();
        tap("mPublishButton");
        assertEquals("Please Fill Subject", ShadowToast.getTextOfLatestToast());
        type("edtTitle", "Parking paving");
        tap("mPublishButton");
        assertEquals("Please Fill Description", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().all("construction_updates").size());
        type("edtDescription", "Basement parking is paved.");
        // Save as stores the update with status draft and closes the create screen.
        tap("mSaveAsButton");
        JsonObject u = server.store().first("construction_updates", "title", "Parking paving");
        assertEquals("draft", str(u, "status"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void adminEditsUpdateFromItsDetail() {
        signIn(ADMIN);
        phone.launch(new Intent(context(), com.android.omkar.Admin.ConstructionUpdate.activity.AdminConstructionDetailActivity.class).putExtra("id", 2));
        settle();
        // Edit opens the form filled from update 2, starting with its title.
        tap("mEdit");
        assertEquals("Lift installation", ((TextView) view("edtTitle")).getText().toString());
        type("edtTitle", "Lift installation delayed");
        tap("mPublishButton");
        // The record is found by its new title; it must carry status publish.
        assertEquals("publish", str(server.store().first("construction_updates", "title", "Lift installation delayed"), "status"));
    }

    /** Gives update 2 an attached picture and opens its admin detail. */
    private void openUpdateWithPhoto() {
        JsonObject photo = new JsonObject();
        photo.addProperty("document", "/files/seed/banner-pool.png");
        JsonArray photos = new JsonArray();
        photos.add(photo);
        // Adds the attachment array to the stored update 2 itself, so the detail's next load
        // returns one picture.
        server.store().find("construction_updates", 2).add("construction_attachments", photos);
        phone.launch(new Intent(context(), com.android.omkar.Admin.ConstructionUpdate.activity.AdminConstructionDetailActivity.class).putExtra("id", 2));
        settle();
    }

    /** Editing an update, the admin views its attached picture and then removes it. */
    @Test
    public void editedUpdateViewsAndRemovesItsAttachment() {
        signIn(ADMIN);
        openUpdateWithPhoto();
        tap("mEdit");
        tap("mImageEdit");
        // tap returns the activity then on top; choosing View opens ShowImage.
        assertEquals("ShowImage", tap("View").getClass().getSimpleName());
        phone.back();
        tap("mImageEdit");
        tap("Remove");
        // After Remove, the id mImageEdit no longer appears in the screen text.
        assertFalse(screen(), screen().contains("mImageEdit"));
    }

    /** The admin's detail of an update loads each attached picture into its page. */
    @Test
    public void adminDetailLoadsAttachments() {
        signIn(ADMIN);
        // The log position is taken before opening, so only requests made by the detail are
        // searched.
        int from = server.store().logSize();
        openUpdateWithPhoto();
        // A GET of the attachment's path shows the detail fetched the picture.
        assertTrue(server.store().logSince(from).toString(), server.store().logSince(from).toString().contains("GET /files/seed/banner-pool.png"));
    }

    /** An update shared with chosen members is saved again for those members, the dialog unopened. */
    @Test
    public void editedUpdateKeepsItsMembers() {
        signIn(ADMIN);
        JsonObject member = new JsonObject();
        member.addProperty("id", 2);
        JsonArray members = new JsonArray();
        members.add(member);
        // Update 2 is marked shared as 2 with a one-member list before its detail is opened.
        server.store().find("construction_updates", 2).addProperty("shared", 2);
        server.store().find("construction_updates", 2).add("group_members", members);
        phone.launch(new Intent(context(), com.android.omkar.Admin.ConstructionUpdate.activity.AdminConstructionDetailActivity.class).putExtra("id", 2));
        settle();
        tap("mEdit");
        tap("mPublishButton");
        // Publishing the edit stores a second record with the same title. That second record keeps
        // shared 2 and an equal members array even though the members dialog was never opened.
        List<JsonObject> saved = server.store().where("construction_updates", "title", "Lift installation");
        assertEquals(2, saved.size());
        assertEquals("2", str(saved.get(1), "shared"));
        assertEquals(members, saved.get(1).get("group_members"));
    }

    @Test
    public void adminPublishesUpdateToAGroup() {
        signIn(ADMIN);
        phone.launch(new Intent(context(), CreateConstructionActivity.class).putExtra("from", 1));
        settle();
        type("edtTitle", "Water tank cleaning");
        type("edtDescription", "Tower B tanks are cleaned on Sunday.");
        tap("groupMembers");
        // The group is tapped by the full text of its row in the dialog.
        tap("Tower A residents #count = 2");
        tap("ADD");
        tap("mPublishButton");
        JsonObject u = server.store().first("construction_updates", "title", "Water tank cleaning");
        // Sharing with a group stores shared as "1" and group_id as a JSON array holding the group
        // id as a string.
        assertEquals("1", str(u, "shared"));
        assertEquals("[\"1\"]", u.get("group_id").toString());
    }

    @Test
    public void residentBrowsesAlbumsAndDatewiseStream() {
        signIn(RESIDENT);
        start();
        // The tapped entry opens the gallery, whose menu switches the view to the by-date stream.
        Activity a = tap("Gallery");
        assertTrue(screen(), screen().contains("Diwali 2026"));
        Ui.chooseMenuItem(a, "By date");
        settle();
        assertTrue(screen(), screen().contains("2026-11-10"));
        tap("mImageView");
        // Tapping an image in the stream opens a dialog.
        assertFalse(Ui.dialogs().isEmpty());
    }

    @Test
    public void albumNeedsNameThenIsCreated() {
        signIn(RESIDENT);
        Activity a = phone.launch(GallaryActivity.class);
        settle();
        Ui.chooseMenuItem(a, "Create album");
        settle();
        tap("linearSubmit");
        // The first submit has no name and is refused with a toast.
        assertEquals("Please Enter Name", ShadowToast.getTextOfLatestToast());
        type("mEdtAlbumName", "Holi 2027");
        ((TextView) view("mTxtEventDate")).setText("2027-03-14");
        tap("linearSubmit");
        assertNotNull(server.store().first("albums", "name", "Holi 2027"));
        assertTrue(screen(), screen().contains("Holi 2027"));
    }

    /** A name the server refuses closes the wait and says why, and the form stays for another try. */
    @Test
    public void refusedAlbumNameSaysWhy() {
        signIn(RESIDENT);
        Activity a = phone.launch(GallaryActivity.class);
        settle();
        Ui.chooseMenuItem(a, "Create album");
        settle();
        // A name of two spaces reaches the server, whose refusal is shown in the toast.
        type("mEdtAlbumName", "  ");
        ((TextView) view("mTxtEventDate")).setText("2027-03-14");
        tap("linearSubmit");
        assertEquals("Name can't be blank", ShadowToast.getTextOfLatestToast());
        // Only one dialog remains and the name field is still shown, so the form stayed open for
        // another try.
        assertEquals(1, Ui.dialogs().size());
        assertTrue(view("mEdtAlbumName").isShown());
    }

    /** A second long press leaves selection mode though nothing was selected. */
    @Test
    public void secondLongPressLeavesSelectionMode() {
        signIn(RESIDENT);
        phone.launch(GallaryActivity.class);
        settle();
        tap("Diwali 2026");
        // The first long press turns on selection and shows the checkbox. The second, with nothing
        // selected, hides it again.
        Ui.longTap(view("mImageLayout"));
        settle();
        assertEquals(View.VISIBLE, view("mCheckBox").getVisibility());
        Ui.longTap(view("mImageLayout"));
        settle();
        assertEquals(View.GONE, phone.top().findViewById(R.id.mCheckBox).getVisibility());
    }

    /** Opens album 1 and hands it two picked photos, as the picker returns them (after the album is gone if asked). */
    private Activity pickPhoto(boolean albumGone) throws Exception {
        signIn(RESIDENT);
        phone.launch(GallaryActivity.class);
        settle();
        tap("Diwali 2026");
        Activity album = phone.top();
        if (albumGone) {
            // Deleting album 1 after its screen has opened leaves the uploads without an album,
            // which the failure test relies on.
            server.store().delete("albums", 1);
        }
        // Writes a few bytes to one cache file and copies it under a second name, giving two picks
        // with different file names.
        File photo = new File(context().getCacheDir(), "party.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        File second = new File(context().getCacheDir(), "picnic.png");
        java.nio.file.Files.copy(photo.toPath(), second.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        synchronized (server.store()) { // a slow network: the server answers nothing while both photos are picked
            for (File pick : new File[]{photo, second}) {
                ArrayList<String> picked = new ArrayList<>();
                picked.add(pick.getPath());
                ((GallaryAlbumItemActivity) album).onActivityResult(102, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Pix.IMAGE_RESULTS, picked));
                Ui.settle(300, 3000, () -> false);
            }
        }
        settle();
        // Once the lock is released, the test waits, with a limit of 10000, until the picked
        // photo's row has hidden its progress bar.
        Ui.idleUntil(() -> photoRow().findViewById(R.id.progressBarImage).getVisibility() == View.GONE, 10000);
        settle();
        return album;
    }

    /** The row of the picked photo (after the album's two photos). */
    private View photoRow() {
        // findViewByPosition gives null if the third row is not laid out.
        return ((RecyclerView) view("mRecyclerView")).getLayoutManager().findViewByPosition(2);
    }

    @Test
    public void residentUploadsPhotoThenDeletesSelected() throws Exception {
        pickPhoto(false);
        JsonObject uploaded = server.store().first("galleries", "image_file_name", "party.png");
        assertNotNull(uploaded);
        // Album 1 holds four rows, the two seeded ones plus one per pick, so neither pick was
        // uploaded twice.
        assertEquals(4, server.store().where("galleries", "album_id", 1).size()); // each pick uploaded once
        // The long press enters selection mode and the plain tap then selects that photo, giving 1
        // Selected.
        Ui.longTap(view("mImageLayout"));
        settle();
        Ui.tap(view("mImageLayout"));
        settle();
        assertTrue(screen(), screen().contains("1 Selected"));
        tap("mTxtRemove");
        // Removing the selected photo deletes gallery 1 and leaves three rows for the album.
        assertEquals(3, server.store().where("galleries", "album_id", 1).size());
        assertEquals(null, server.store().find("galleries", 1));
    }

    @Test
    public void failedUploadShowsErrorAndOffersRetry() throws Exception {
        Activity album = pickPhoto(true);
        // With album 1 gone, the toast shows the app's upload_failed text and the picked row
        // offers its upload button again.
        assertEquals(album.getString(R.string.upload_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, photoRow().findViewById(R.id.mImageUpload).getVisibility());
    }
}
