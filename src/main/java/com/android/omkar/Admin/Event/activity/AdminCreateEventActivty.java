/*
 * Drives an admin screen that collects an event's title, description, venue, start and end date
 * and time, RSVP flag, audience and attachments, then posts them all as one multipart request. On
 * creation it fetches the society's members, and it fetches groups only the first time the group
 * option is picked. Both responses land in the shared onResponse, which tells them apart by their
 * JSON keys. The audience lives in shareType, selectedGroupId and individualsSelected, which are
 * set by the three share buttons and by callbacks from the group list and the member dialogs.
 * Attachments live in two parallel lists that the camera, gallery and file-picker results fill and
 * the upload drains; a successful create or Back returns to AdminActivity.
 */
package com.android.omkar.Admin.Event.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.CommonFiles.CommonComponent.AttachmentAdapter;
import com.android.omkar.CommonFiles.CommonComponent.ImagePreviewDialog;
import com.android.omkar.CommonFiles.utils.FilePickerHelper;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.TimePickerFragment;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.adapters.GroupListAdapter;
import com.android.omkar.core.dialog.IndividualSelectionDialog;
import com.android.omkar.core.dialog.SelectedIndividualDialog;
import com.android.omkar.model.Individual;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.JsonItemListener;
import com.android.omkar.listener.view.JsonArrayListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.Group.UserGroup;
import com.android.omkar.model.SocietyNameList.UserSociety;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.MultipartFile;
import com.android.omkar.net.MultipartRequest;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;
import com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile;
import com.omkar.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, switch, Volley response and error listener, and as the callback target
 * for the attachment and group adapters (RemoveClickListener), the member selection dialog
 * (JsonArrayListener, RefreshListener) and JsonItemListener. Most state changes therefore run
 * through the methods below.
 */
public class AdminCreateEventActivty extends AppCompatActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, RemoveClickListener, JsonItemListener, RefreshListener, JsonArrayListener {
    private TextView startDateText, endTimeText, startTimeText, submitText, endDateText, switchStatusText, selectedIndividualText;
    private TextView allShareText, groupShareText, individualShareText, noAttachmentText;
    private LinearLayout startTimeLayout, endTimeLayout, startAtLayout, endAtLayout;
    private Switch rsvpSwitch;
    private Toolbar toolbar;
    /**
     * requestTag is the tag sent with the member-list request from loadSocieties. imagePath is the
     * path handed to the preview dialog, and currentPhotoPath holds the last camera capture after
     * replaceImageFile has returned its path.
     */
    private String societyId, requestTag = "CREATE_TA", imagePath, currentPhotoPath;
    /**
     * shareType is 0 until a share button is tapped, then 1 for all, 2 for group and 3 for
     * individuals; submitEvent refuses 0, and 2 or 3 while no group or no member is chosen.
     * selectedGroupId is 0 while no group is chosen.
     * individualsSelected becomes 1 only after the member dialog returns a non-empty list.
     * rsvpAction mirrors the switch as 1 or 0. The two audience numbers, not shareType, decide
     * which parameter set is uploaded.
     */
    private int selectedGroupId, shareType = 0, rsvpAction, individualsSelected;
    /**
     * Obtained as a singleton in initViews, and onResponse reads its current request.
     */
    private VolleyManager volleyManager;
    private PreferenceStore session;
    private ImageView attachImage;
    private PermissionHelper permissionHelper;
    private RecyclerView attachRecycler;
    private LinearLayoutManager attachLayoutManager;
    private AttachmentAdapter attachmentAdapter;
    private ArrayList<String> selectedFileTypes;
    /**
     * The raw id array last returned by the member dialog; its entries become the indexed
     * swusersoc_android parameters.
     */
    private JSONArray selectedUsersJson;
    /**
     * attachmentBitmaps and attachmentData are parallel lists: index i of each describes the same
     * attachment. Files get a null bitmap to keep the two aligned, and a removal deletes the same
     * index from both.
     */
    private ArrayList<Bitmap> attachmentBitmaps;
    ArrayList<Map<String, String>> attachmentData;
    private AlertDialog attachmentDialog;
    AlertDialog groupDialog;
    private EditText titleInput, descriptionInput, venueInput;
    private GroupListAdapter groupAdapter;
    private ArrayList<UserGroup> groups;
    private ProgressDialog progressDialog;
    /**
     * Holds one flag per society member and is sized when the member list arrives; it stays null
     * before that, and clearIndividualSelection resets every entry.
     */
    boolean[] memberChecked;
    private ArrayList<UserSociety> societyUsers;
    /**
     * Ids of the currently chosen members, filled from the dialog's array; showSelectedIndividuals
     * matches them against societyUsers.
     */
    private ArrayList<Integer> selectedUserIds;
    private ArrayList<CharSequence> selectedMemberNames;
    /**
     * memberList is built once from societyUsers and reused by the selection dialog, so its
     * selected flags survive between openings. individualMembers is rebuilt each time for the
     * read-only dialog that lists the chosen members.
     */
    private ArrayList<Individual> memberList, individualMembers;
    private Individual selectedMember;

    /**
     * Requests the admin's user groups with the session token appended to the URL. No progress
     * dialog is shown here. The usergroups branch of onResponse handles the result and opens the
     * group dialog; when offline, only a toast appears.
     */
    private void loadGroups() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = ApiUrls.usergroupsAltUrl + session.getToken();
            volleyManager.addToRequestQueue("GET_MY_GROUPS_TAG ", Request.Method.GET, url, null, this, this);
            Log.e("GroupUrl", ApiUrls.usergroupsAltUrl);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Styles the three share buttons like a radio group: the first argument gets white text on the
     * green border, and the other two go back to dark text on the plain border. Callers pass the
     * buttons in different orders, for example (all, group, individual) when everyone is chosen.
     */
    private void highlightShareOption(TextView highlightedText, TextView t1, TextView t2) {
        highlightedText.setTextColor(getResources().getColor(R.color.white));
        highlightedText.setBackground(getResources().getDrawable(R.drawable.border_green));
        t1.setTextColor(getResources().getColor(R.color.primary_dark));
        t1.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        t2.setTextColor(getResources().getColor(R.color.primary_dark));
        t2.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
    }

    /**
     * Gallery entry point. On Android M and later, when write-storage permission is missing it
     * only asks for it under request code 102 and returns, without opening the picker or closing
     * the attachment dialog. Once the permission is granted, or on older versions, the dialog is
     * closed and pickImages runs, and pickImages may still ask for media permission.
     */
    private void checkStorageAndPickImages() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
            } else {
                attachmentDialog.dismiss();
                pickImages();
            }
        } else {
            attachmentDialog.dismiss();
            pickImages();
        }
    }

    /**
     * Shows a non-cancelable progress dialog before the connectivity check so that both branches
     * can dismiss it; when the request ends, onResponse or onErrorResponse dismisses it. The URL
     * is the member endpoint, then the token, then '&society_id=' and the stored society id, and
     * the request carries requestTag.
     */
    private void loadSocieties() {
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = ApiUrls.minifiedUserSocietyUrl + session.getToken() + "&society_id=" + session.getSocietyId();
            Log.e("url", ApiUrls.minifiedUserSocietyUrl);
            // Reassigns the same singleton that initViews already stored.
            volleyManager = VolleyManager.getInstance(this);
            volleyManager.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
        } else {
            progressDialog.dismiss();
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    // Copies the content behind the URI into the cache directory and returns the copy's path.
    private static String copyUriToCache(Uri fileUri, Context context) {
        // Reads the provider's display-name and byte-size columns from the cursor's first row.
        Cursor cursor = context.getContentResolver().query(fileUri, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);

        cursor.moveToFirst();
        // Wrapping the display name in File and taking getName keeps only the last path segment,
        // so a name such as 'a/b.pdf' is stored as 'b.pdf' in the cache directory.
        String name = new File(cursor.getString(nameIndex)).getName();
        String size = (Long.toString(cursor.getLong(sizeIndex)));
        File file = new File(context.getCacheDir(), name);
        try {
            String cacheDirPath = context.getCacheDir().getCanonicalPath() + File.separator;
            // The canonical-path prefix check keeps the copy inside the cache directory. If the
            // name still resolves outside it, an IOException is thrown before any stream is
            // opened, then caught below and only logged.
            if (!file.getCanonicalPath().startsWith(cacheDirPath)) {
                throw new IOException("Invalid file name: " + name);
            }
            InputStream inputStream = context.getContentResolver().openInputStream(fileUri);
            FileOutputStream outputStream = new FileOutputStream(file);
            int read = 0;
            int maxBufferSize = 1024 * 1024;
            int bytesAvailable = inputStream.available();
            // The buffer is the smaller of the stream's available() estimate and 1 MiB, or 1 MiB
            // when the stream estimates nothing. For example, an estimate of 3,000,000 bytes gives
            // a 1,048,576-byte buffer, and the loop copies chunk by chunk until read returns -1.
            int bufferSize = bytesAvailable > 0 ? Math.min(bytesAvailable, maxBufferSize) : maxBufferSize;
            final byte[] buffers = new byte[bufferSize];
            while ((read = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, read);
            }
            Log.e("File Size", "Size " + file.length());
            inputStream.close();
            outputStream.close();
            Log.e("File Path", "Path " + file.getPath());
        } catch (Exception e) {
            Log.e("Exception", e.getMessage());
        }
        return file.getPath();
    }

    /**
     * Returns a cache-copy path for non-document URIs and for document URIs whose authority passes
     * isGoogleDriveUri; any other document URI yields null. In onActivityResult this value is used
     * only when FileUtils.getPath returns null.
     */
    public static String resolveFilePath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            if (isGoogleDriveUri(uri)) {
                return copyUriToCache(uri, context);
            }
        } else {
            return copyUriToCache(uri, context);
        }
        return null;
    }

    /**
     * Builds and shows the group list dialog around the shared groupAdapter, which must already
     * exist. onResponse creates the adapter before the first call, and later calls reuse it.
     * Picking a row reaches onRemoveClicked with the mGroupLayout id.
     */
    private void showGroupDialog(Context context, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        View convertView = getLayoutInflater().inflate(R.layout.recycler_view, null);
        builder.setView(convertView);
        RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(groupAdapter);
        // When Back is released, the dialog is dismissed only if a group was picked; otherwise the
        // group button is restyled as unselected. Returning false leaves the key event unconsumed.
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    if (selectedGroupId != 0) {
                        dialog.dismiss();
                    } else {
                        groupShareText.setTextColor(getResources().getColor(R.color.primary_dark));
                        // Calling getDrawable(int) on the activity needs API 21, which is why the
                        // version check surrounds it.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            groupShareText.setBackground(getDrawable(R.drawable.border_add_remove));
                        }
                    }
                }
                return false;
            }
        });
        groupDialog = builder.create();
        groupDialog.show();

        // Copies the current window attributes so that only the size changes: full screen width,
        // and a height that fits the list.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(groupDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        groupDialog.getWindow().setAttributes(lp);

        // A touch outside closes the dialog. The window flag call takes FLAG_NOT_TOUCH_MODAL as
        // the flags and FLAG_WATCH_OUTSIDE_TOUCH as the mask.
        groupDialog.setCanceledOnTouchOutside(true);
        groupDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    /**
     * Must run before loadSocieties and before any click. It creates the session, the Volley
     * singleton and every list the callbacks add to, binds the views, gives the attachment strip a
     * horizontal layout manager, and routes all clicks and the RSVP switch to this activity.
     */
    private void initViews() {
        permissionHelper = new PermissionHelper(this);
        session = new PreferenceStore(this);
        volleyManager = VolleyManager.getInstance(this);
        selectedMemberNames = new ArrayList<>();
        selectedUserIds = new ArrayList<>();
        societyUsers = new ArrayList<>();
        selectedFileTypes = new ArrayList<>();
        groups = new ArrayList<>();
        attachmentData = new ArrayList<>();
        attachmentBitmaps = new ArrayList<>();
        memberList = new ArrayList<>();
        individualMembers = new ArrayList<>();
        selectedUsersJson = new JSONArray();
        titleInput = (EditText) findViewById(R.id.mEventTitle);
        descriptionInput = (EditText) findViewById(R.id.mEventDescription);
        venueInput = (EditText) findViewById(R.id.mEventVenue);
        startDateText = (TextView) findViewById(R.id.mEventStartAt);
        endDateText = (TextView) findViewById(R.id.mEventEndtAt);
        allShareText = (TextView) findViewById(R.id.mEventAllShare);
        groupShareText = (TextView) findViewById(R.id.mEventGroupShare);
        individualShareText = (TextView) findViewById(R.id.mEventIndividualShare);
        noAttachmentText = (TextView) findViewById(R.id.mEventNoAttcahment);
        switchStatusText = (TextView) findViewById(R.id.mEventSwithOnOffText);
        submitText = (TextView) findViewById(R.id.mEventSubmit);
        startAtLayout = (LinearLayout) findViewById(R.id.mEventStartAtLayout);
        endAtLayout = (LinearLayout) findViewById(R.id.mEventEndAtLayout);
        attachImage = (ImageView) findViewById(R.id.mEventAttachImage);
        rsvpSwitch = (Switch) findViewById(R.id.mEventdidRsvp);
        startTimeText = (TextView) findViewById(R.id.mEventStartTimeAt);
        endTimeText = (TextView) findViewById(R.id.mEventEndTimetAt);
        startTimeLayout = (LinearLayout) findViewById(R.id.mEventStartTimaAtLayout);
        endTimeLayout = (LinearLayout) findViewById(R.id.mEventEndTimeAtLayout);
        attachRecycler = (RecyclerView) findViewById(R.id.mEventAttachRecycler);
        selectedIndividualText = (TextView) findViewById(R.id.mSelectedIndividualText);
        attachLayoutManager = new LinearLayoutManager(this);
        attachLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachRecycler.setLayoutManager(attachLayoutManager);
        selectedIndividualText.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        startTimeLayout.setOnClickListener(this);
        attachImage.setOnClickListener(this);
        submitText.setOnClickListener(this);
        startAtLayout.setOnClickListener(this);
        endAtLayout.setOnClickListener(this);
        allShareText.setOnClickListener(this);
        groupShareText.setOnClickListener(this);
        individualShareText.setOnClickListener(this);
        rsvpSwitch.setOnCheckedChangeListener(this);
    }

    /**
     * True when the URI authority equals either of the two listed document-storage authorities;
     * resolveFilePath copies such URIs into the cache.
     */
    private static boolean isGoogleDriveUri(Uri uri) {
        return "com.google.android.apps.docs.storage".equals(uri.getAuthority()) || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority());
    }

    /**
     * Resets the individual audience: the flag that submitEvent reads, every memberChecked entry,
     * and the selected names and ids. selectedUsersJson is left unchanged, but it is only read in
     * the upload branch that needs a non-zero individualsSelected, which this method sets to 0.
     */
    private void clearIndividualSelection() {
        individualsSelected = 0;
        // The loop is skipped until the member list has been received, because memberChecked is
        // null until then.
        if (memberChecked != null) {
            for (int i = 0; i < memberChecked.length; i++) {
                memberChecked[i] = false;
            }
        }
        selectedMemberNames.clear();
        selectedUserIds.clear();
    }

    /**
     * On M and later, each tap asks for at most one missing permission (camera first, then
     * storage) and returns. The camera opens only on a tap where both are already granted, and its
     * result returns to onActivityResult with request code 100.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasCameraPermission())
                permissionHelper.requestCameraPermission();
            else if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission();
            } else {
                attachmentDialog.dismiss();
                ImagePickerUtils.pickImageFromActivity(this, "Pic Image From Camera", 100, false, false);
            }
        } else {
            attachmentDialog.dismiss();
            ImagePickerUtils.pickImageFromActivity(this, "Pic Image From Camera", 100, false, false);
        }
    }

    /**
     * Follows the same pattern as openCamera, checking storage permission and then read
     * permission. The picker result returns with request code 105 and may hold several URIs.
     */
    private void openFileExplorer() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission();
            } else if (!permissionHelper.hasReadPermission()) {
                permissionHelper.requestReadPermission();
            } else {
                attachmentDialog.dismiss();
                FilePickerHelper.openFilePicker(this, 105);
            }
        } else {
            attachmentDialog.dismiss();
            FilePickerHelper.openFilePicker(this, 105);
        }
    }

    /**
     * Converts societyUsers into Individual entries only while memberList is empty. The list is
     * therefore built once after the member response and then reused, which keeps the selected
     * flags that onJsonArrayLoaded sets. If this runs before the response arrives, the dialog
     * opens empty and the conversion is tried again on the next tap. Results come back through
     * onJsonArrayLoaded and onRefresh.
     */
    private void showIndividualDialog() {
        selectedMemberNames.clear();
        if (memberList != null && memberList.size() == 0) {
            for (int i = 0; i < societyUsers.size(); i++) {
                selectedMember = new Individual(societyUsers.get(i).getId(),
                        societyUsers.get(i).getUserFullName(),
                        societyUsers.get(i).getNewFlatMemberStr());
                memberList.add(selectedMember);
            }
        }
        IndividualSelectionDialog selectionDialog = IndividualSelectionDialog.newInstance(memberList);
        selectionDialog.setSelectionListener(this);
        selectionDialog.setDismissListener(this);
        selectionDialog.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Opens the start-date picker, which writes its result into the given TextView; the end-date
     * picker in onClick also receives the start date.
     */
    private void showDatePicker(TextView textView) {
        FilteredDatePickerFragment datePickerFragment = new FilteredDatePickerFragment();
        datePickerFragment.setTextView(textView);
        datePickerFragment.show(getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Loads a whole attachment into memory for the multipart body. The array is sized from
     * file.length() cast to int and filled by a single read; on IOException the trace is printed
     * and the array is returned as allocated.
     */
    private byte[] readFileBytes(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try {
            FileInputStream inputStream = new FileInputStream(file);
            inputStream.read(bytes);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * Inflates the three-option attachment sheet. Each option closes the sheet before calling its
     * opener, and the opener may close it again when the permissions are already there; that is
     * why the dialog is kept in attachmentDialog.
     */
    private void showAttachmentDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.helpdesk_attachment_dialog_new, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);
        TextView camera = (TextView) dialogView.findViewById(R.id.openCamera);
        TextView gallery = (TextView) dialogView.findViewById(R.id.openGallery);
        TextView explorer = (TextView) dialogView.findViewById(R.id.openFileExplorer);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentDialog.dismiss();
                openCamera();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentDialog.dismiss();
                checkStorageAndPickImages();
            }
        });
        explorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentDialog.dismiss();
                openFileExplorer();
            }
        });
        attachmentDialog = dialogBuilder.show();
    }

    /**
     * Records a picked document with its MIME type, its path and a null bitmap, so both attachment
     * lists keep the same length. It then rebuilds the adapter over the full lists instead of
     * notifying a single insert.
     */
    private void addFileAttachment(String fileContentType, String fileUri) {
        noAttachmentText.setVisibility(View.GONE);
        attachRecycler.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("docType", fileContentType);
        map.put("filePath", fileUri);
        attachmentData.add(map);
        attachmentBitmaps.add(null);
        attachmentAdapter = new AttachmentAdapter(this, attachmentData, attachmentBitmaps, true, this);
        attachRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Adds an image only when the bitmap is non-null. saveBitmapToGallery writes a JPEG copy and
     * appends that copy's path and the bitmap to the lists, so the upload sends the new copy. If
     * the write fails nothing is appended, but the strip is still shown and rebuilt.
     */
    private void addImageAttachment(Bitmap bitmap, String fileUri) {
        if (bitmap != null) {
            saveBitmapToGallery(bitmap);
            noAttachmentText.setVisibility(View.GONE);
            attachRecycler.setVisibility(View.VISIBLE);
            attachmentAdapter = new AttachmentAdapter(this, attachmentData, attachmentBitmaps, true, this);
            attachRecycler.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Installs the toolbar as the action bar and sets the custom title view to 'Create Event';
     * onOptionsItemSelected handles the home button.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText("Create Event");
    }

    /**
     * Opens the read-only list of chosen members and does nothing when no ids are selected. Each
     * selected id is matched against every society member, so ids [12, 40] yield the two matching
     * Individual entries in that order. The transaction looks up any fragment under the 'dialog'
     * tag, which the selection dialog also uses, before the new dialog is shown under that tag.
     */
    private void showSelectedIndividuals() {
        if (selectedUserIds.size() > 0) {
            // Cleared first so that repeated openings don't duplicate entries.
            individualMembers.clear();
            Log.e("Size", "" + selectedUserIds.size());
            for (int i = 0; i < selectedUserIds.size(); i++) {
                for (UserSociety obj : societyUsers) {
                    if (selectedUserIds.get(i).intValue() == obj.getId().intValue()) {
                        selectedMember = new Individual(obj.getId(),
                                obj.getUserFullName(),
                                obj.getNewFlatMemberStr());
                        individualMembers.add(selectedMember);
                    }
                }
            }

            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            fragmentTransaction.addToBackStack(null);
            SelectedIndividualDialog selectedIndividualDialog = new SelectedIndividualDialog();
            Bundle args = new Bundle();
            args.putParcelableArrayList("IndividualList", individualMembers);
            selectedIndividualDialog.setArguments(args);
            selectedIndividualDialog.setListener(this);
            selectedIndividualDialog.show(fragmentTransaction, "dialog");
        }
    }

    /**
     * Validates the form, then posts the event as multipart. The checks run in a fixed order and
     * stop at the first failure with a toast: title, description, start date, end date, start
     * time, end time, venue, and finally a share choice with its group or members. onClick
     * passes selectedGroupId and individualsSelected as the two arguments.
     */
    private void submitEvent(int selectedGroup, int isIndividual) {
        String title = titleInput.getText().toString().trim();
        String description = descriptionInput.getText().toString().trim();
        String venue = venueInput.getText().toString().trim();
        String startAt = startDateText.getText().toString();
        String startTime = startTimeText.getText().toString();
        // Each date text and time text are joined with 'T', so date text D and time text H become
        // D + 'T' + H; the format is whatever the picker fragments wrote into the views.
        String from_time = startAt + "T" + startTime;
        String endAt = endDateText.getText().toString();
        String endTime = endTimeText.getText().toString();
        String to_time = endAt + "T" + endTime;
        // The creator name is the stored first name and last name separated by a space.
        String by = session.getFirstName() + " " + session.getLastName();
        if (TextUtils.isEmpty(title)) {
            Toast.makeText(this, "Please enter event title.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(description)) {
            Toast.makeText(this, "Please enter event description", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(startAt)) {
            Toast.makeText(this, "Please select start date.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(endAt)) {
            Toast.makeText(this, "Please select end date.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(startTime)) {
            Toast.makeText(this, "Please select start time.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(endTime)) {
            Toast.makeText(this, "Please select end time.", Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(venue)) {
            Toast.makeText(this, "Please enter the venue.", Toast.LENGTH_LONG).show();
        } else if (shareType == 0 || (shareType == 2 && selectedGroup == 0) || (shareType == 3 && isIndividual == 0)) {
            CommonUtils.showToast(this, "Please select one of the sharing option.");
        } else {
            // Stored in the field that the parameter builder below reads when the request body is
            // built.
            societyId = session.getSocietyId();
            if (NetworkUtil.isNetworkAvailable(this)) {
                String url = ApiUrls.eventsUrl + session.getToken();
                // Shown only once the form is valid and the device is online; both the success
                // handler and the error handler dismiss it.
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
                MultipartRequest request = new MultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            // dismiss the dialog if showing
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // Decodes the raw response bytes as JSON. An 'id' key counts as
                            // success and returns to AdminActivity at position 2 of the Events
                            // module; otherwise a generic toast is shown. A parse error is only
                            // printed.
                            JSONObject jsonObject = new JSONObject(new String(response.data));
                            Log.e("JSON Response ", "" + jsonObject);
                            Log.e("JSON Response ", "" + jsonObject);
                            if (jsonObject.has("id")) {
                                Intent intent = new Intent(AdminCreateEventActivty.this, AdminActivity.class);
                                intent.putExtra("AdminActivityPosition", 2);
                                intent.putExtra("moduleName","Events");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                finish();
                            } else {
                                CommonUtils.showToast(AdminCreateEventActivty.this, "Something Went Wrong");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }

                            Log.e("Error", volleyError.getLocalizedMessage());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, session.getToken()) {
                    @Override
                    protected Map<String, ArrayList<MultipartFile>> getFileParams() {
                        Map<String, ArrayList<MultipartFile>> files = new HashMap<>();
                        ArrayList<MultipartFile> imageFiles = new ArrayList<>();
                        for (int i = 0; i < attachmentData.size(); i++) {
                            imageFiles.add(new MultipartFile(attachmentData.get(i).get("filePath"), readFileBytes(new File(attachmentData.get(i).get("filePath")))));
                        }
                        files.put("attachments[]", imageFiles);
                        return files;
                    }

                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        try {
                            if (selectedGroup == 0 && isIndividual == 0) {
                                params.put("created_by", by);
                                params.put("id_society", societyId);
                                params.put("event_name", title);
                                params.put("event_at", venue);
                                params.put("event_type", "Function And Event");
                                params.put("from_time", from_time);
                                params.put("to_time", to_time);
                                params.put("description", description);
                                params.put("publish", "1");
                                params.put("rsvp_action", String.valueOf(rsvpAction));
                                params.put("shared", "" + selectedGroup);
                                params.put("group_id", "" + selectedGroup);
                                params.put("user_society_id", "" + session.getUserSocietyId());
                            } else if (selectedGroup != 0 && isIndividual == 0) {
                                params.put("created_by", by);
                                params.put("id_society", societyId);
                                params.put("event_name", title);
                                params.put("event_at", venue);
                                params.put("event_type", "Function And Event");
                                params.put("from_time", from_time);
                                params.put("to_time", to_time);
                                params.put("rsvp_action", String.valueOf(rsvpAction));
                                params.put("description", description);
                                params.put("shared", "1");
                                params.put("group_id", "" + selectedGroup);
                                params.put("swusersoc", String.valueOf(new JSONArray(selectedUserIds)));
                                params.put("user_society_id", "" + session.getUserSocietyId());
                            } else {
                                params.put("created_by", by);
                                params.put("id_society", societyId);
                                params.put("event_name", title);
                                params.put("event_at", venue);
                                params.put("event_type", "Function And Event");
                                params.put("from_time", from_time);
                                params.put("to_time", to_time);
                                params.put("rsvp_action", String.valueOf(rsvpAction));
                                params.put("description", description);
                                params.put("shared", "1");
                                // Each id becomes its own indexed key: for example, selected ids
                                // [12, 40] give swusersoc_android[][0] = '12' and
                                // swusersoc_android[][1] = '40'.
                                for (int i = 0; i < selectedUsersJson.length(); i++) {
                                    try {
                                        params.put("swusersoc_android[][" + i + "]", selectedUsersJson.get(i).toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                params.put("user_society_id", "" + session.getUserSocietyId());
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        return params;
                    }
                };
                // The DefaultRetryPolicy arguments are the initial timeout in milliseconds, the
                // maximum number of retries and the backoff multiplier: here 0 ms, one retry and
                // 1.0.
                request.setRetryPolicy(new DefaultRetryPolicy(0, 1, 1.0f));
                // The upload goes into volleyManager's queue as it is, not through
                // addToRequestQueue, so onResponse and onErrorResponse never see it; the listeners
                // passed above handle the outcome.
                VolleyManager.getInstance(this).add(request);
            } else {
                CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onJsonArrayLoaded(JSONArray jsonArray) {
        for (int j = 0; j < memberList.size(); j++) {
            memberList.get(j).setSelected(false);
        }
        if (jsonArray.length() > 0) {
            selectedUserIds.clear();
            selectedUsersJson = new JSONArray();
            selectedUsersJson = jsonArray;
            for (int i = 0; i < selectedUsersJson.length(); i++) {
                try {
                    // An entry that isn't an integer is skipped with a printed trace, so
                    // selectedUserIds can end up shorter than the array.
                    selectedUserIds.add(selectedUsersJson.getInt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for (int k = 0; k < selectedUserIds.size(); k++) {
                int memberId = selectedUserIds.get(k);
                for (int m = 0; m < memberList.size(); m++) {
                    int individualId = memberList.get(m).getMemberId();
                    if (memberId == individualId) {
                        memberList.get(m).setSelected(true);
                    }
                }
            }
            individualsSelected = 1;
            Log.e("IndivisualOn", "" + individualsSelected);
            highlightShareOption(individualShareText, groupShareText, allShareText);
            selectedIndividualText.setText("Show Selected Individuals > ");
            selectedIndividualText.setVisibility(View.VISIBLE);
        } else {
            individualShareText.setTextColor(getResources().getColor(R.color.primary_dark));
            individualShareText.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            individualsSelected = 0;
            selectedIndividualText.setVisibility(View.GONE);
        }
        Log.e("UserList", selectedUsersJson.toString());
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        progressDialog.dismiss();
        NetworkErrorHandler.showError(this, volleyError);
    }

    /**
     * Opens the image picker, asking for the needed permission first on Android M and later.
     */
    void pickImages() {
        if (selectedFileTypes.size() > 0) {
            selectedFileTypes.clear();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasReadPermission()) {
                permissionHelper.requestReadPermission();
            } else {
                // Allows up to 5 images, with the camera and folder list enabled; the result
                // returns with request code 256.
                Intent intent2 = new Intent(this, ImagePickActivity.class);
                intent2.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
                intent2.putExtra("MaxNumber", 5);
                intent2.putExtra("isNeedFolderList", true);
                startActivityForResult(intent2, 256);
            }
        } else {
            Intent intent2 = new Intent(this, ImagePickActivity.class);
            intent2.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
            intent2.putExtra("MaxNumber", 5);
            intent2.putExtra("isNeedFolderList", true);
            startActivityForResult(intent2, 256);
        }
    }

    @Override
    public void onRemoveClicked(View v, int position) {
        switch (v.getId()) {
            case R.id.mGroupLayout:
                try {
                    if (groupDialog != null) {
                        groupDialog.dismiss();
                    }
                    selectedGroupId = Integer.valueOf(groups.get(position).getId());
                    selectedIndividualText.setVisibility(View.VISIBLE);
                    selectedIndividualText.setText("Selected Group : " + groups.get(position).getName());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.cardImageLayout:
                // The preview receives the path stored for the tapped position.
                imagePath = attachmentData.get(position).get("filePath");
                ImagePreviewDialog previewDialog = new ImagePreviewDialog();
                Bundle bundle = new Bundle();
                bundle.putString("imagePathString", imagePath);
                previewDialog.setArguments(bundle);
                previewDialog.show(getSupportFragmentManager(), "PreviewDialog");
                break;
            case R.id.closeImage:
                // Removes the same index from both parallel lists. When attachments remain, the
                // adapter is rebuilt; otherwise the strip is hidden and the empty text is shown
                // again.
                attachmentBitmaps.remove(position);
                attachmentData.remove(position);
                if (attachmentBitmaps.size() != 0) {
                    attachRecycler.setAdapter(null);
                    attachmentAdapter = new AttachmentAdapter(this, attachmentData, attachmentBitmaps, true, this);
                    attachRecycler.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                } else {
                    attachRecycler.setVisibility(View.GONE);
                    noAttachmentText.setVisibility(View.VISIBLE);
                }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Dismissed first for every response; after the groups request no dialog is showing, so
        // the call changes nothing.
        progressDialog.dismiss();
        Log.e("Rsponse", response.toString());
        try {
            if (volleyManager.getLastRequest().getTag().equals("REQUEST_TAG")) {
                Intent i = new Intent(this, AdminActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("AdminActivityPosition",0);
                i.putExtra("moduleName","Notice Board");

                startActivity(i);
                finish();
            } else if (response.has("usergroups") && response.getJSONArray("usergroups").length() > 0) {
                session.setGroupList(response);
                JSONArray eventsDataArray = response.getJSONArray("usergroups");
                // Groups are appended to the list. onClick calls loadGroups only while the list is
                // empty, so each group is added once.
                for (int news = 0; news < eventsDataArray.length(); news++) {
                    Gson gson = new Gson();
                    UserGroup userGroupsModel = gson.fromJson(eventsDataArray.getJSONObject(news).toString(), UserGroup.class);
                    groups.add(userGroupsModel);
                }
                groupAdapter = new GroupListAdapter(this, groups, this);
                groupAdapter.notifyDataSetChanged();
                showGroupDialog(this, "Whom to send");
            } else if (response.has("user_societies")) {
                try {
                    progressDialog.dismiss();
                    if (response.getJSONArray("user_societies").length() > 0) {
                        JSONArray Jarray = response.getJSONArray("user_societies");
                        Gson gson = new Gson();
                        for (int i = 0; i < Jarray.length(); i++) {
                            UserSociety societyUser = gson.fromJson(Jarray.getJSONObject(i).toString(), UserSociety.class);
                            societyUsers.add(societyUser);
                        }
                        // Creates one flag per member, in the same order as societyUsers, and
                        // replaces selectedUserIds with a fresh empty list.
                        memberChecked = new boolean[societyUsers.size()];
                        selectedUserIds = new ArrayList<>();
                        Log.e("userIdList", "" + selectedUserIds.size());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * Writes the bitmap as a JPEG at quality 50 into a subfolder of the public Pictures directory,
     * then appends that file's path and the bitmap to the attachment lists. The file number comes
     * from nextInt(9000) + 1000, so it runs from 1000 to 9999, and a repeated number overwrites
     * the earlier file. Both appends happen only after a successful write, which keeps the lists
     * aligned.
     */
    void saveBitmapToGallery(Bitmap bitmap) {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Brookhaven");
        int min = 1000;
        int max = 9000;
        Random r = new Random();
        int i1 = r.nextInt(max) + min;
        if (!file.exists()) {
            file.mkdir();
        }
        File file1 = new File(file, i1 + "_brookhaven.jpg");
        try {
            OutputStream outputStream = new FileOutputStream(file1);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream);
            outputStream.flush();
            outputStream.close();
            Map<String, String> imageDataMap = new HashMap<>();
            imageDataMap.put("docType", "image");
            imageDataMap.put("filePath", file1.getPath());
            Log.d("DataFile ", "" + file1.getPath());
            attachmentData.add(imageDataMap);
            attachmentBitmaps.add(bitmap);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 100) {
                    // Loads the captured path as a scaled bitmap; from then on the code uses the
                    // path returned by CommonUtils.replaceImageFile.
                    currentPhotoPath = ImagePickerUtils.getCapturedImagePath(this, requestCode, resultCode, data);
                    Bitmap bitmap = ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(currentPhotoPath)));
                    currentPhotoPath = CommonUtils.replaceImageFile(currentPhotoPath, bitmap, this);
                    addImageAttachment(bitmap, currentPhotoPath);
                    Log.e("Current Photo Path", currentPhotoPath);
                } else if (requestCode == 105) {
                    // Several picked files arrive as ClipData and a single file as getData. For
                    // each file, resolveFilePath runs first and may copy the content into the
                    // cache. FileUtils.getPath is then preferred when it gives a path, and any
                    // exception drops just that file.
                    if (data.getClipData() != null) {
                        for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                            Uri fileUris = data.getClipData().getItemAt(i).getUri();
                            Log.d("filesUri [" + fileUris + "] : ", String.valueOf(fileUris));
                            try {
                                String fileName = resolveFilePath(this, fileUris);
                                String contentType = getContentResolver().getType(fileUris);
                                String fPath = FileUtils.getPath(this, fileUris);
                                if (fPath == null) {
                                    addFileAttachment(contentType, fileName);
                                } else {
                                    addFileAttachment(contentType, fPath);
                                }
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        Uri fileUri = data.getData();
                        Log.d("fileUri: ", String.valueOf(fileUri));
                        try {
                            String contentType = getContentResolver().getType(fileUri);
                            String fName = resolveFilePath(this, fileUri);
                            String fPath = FileUtils.getPath(this, fileUri);
                            if (fPath == null) {
                                addFileAttachment(contentType, fName);
                            } else {
                                addFileAttachment(contentType, fPath);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                else if (requestCode == 256) {
                    Log.d("LOG_TAG", "Selected Images" + data.getExtras().getStringArrayList("result"));
                    // Selected images come back under 'ResultPickImage'. Each one is loaded as a
                    // scaled bitmap; an image that fails to load stays null and addImageAttachment
                    // skips it.
                    ArrayList<ImageFile> selectedImages = data.getParcelableArrayListExtra("ResultPickImage");
                    StringBuilder stringBuilder = new StringBuilder();
                    for (ImageFile image : selectedImages) {
                        String filePath = image.getPath();
                        stringBuilder.append(filePath + "\n");
                        String docType = FileUtils.getDocType(new File(filePath));
                        Bitmap bitmap = null;
                        try {
                            bitmap = ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(filePath)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("DocType", docType);
                        addImageAttachment(bitmap, filePath);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, AdminActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("AdminActivityPosition", 0);
        i.putExtra("moduleName","Events");
        startActivity(i);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            rsvpAction = 1;
            switchStatusText.setText("ON");
        } else {
            rsvpAction = 0;
            switchStatusText.setText("OFF");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mEventSubmit:
                submitEvent(selectedGroupId, individualsSelected);
                break;
            case R.id.mEventStartAtLayout:
                // Clearing the end date forces it to be picked again after the new start date is
                // chosen.
                endDateText.setText("");
                endDateText.setHint("End Date");
                showDatePicker(startDateText);
                break;
            case R.id.mEventEndAtLayout:
                String startDate = startDateText.getText().toString();
                if (startDate != null && !startDate.equals("")) {
                    FilteredDatePickerFragment datePickerFragment = new FilteredDatePickerFragment();
                    datePickerFragment.setTextView(endDateText);
                    // The start date text is passed to this picker as its start date.
                    datePickerFragment.setLimit(startDate, true);
                    datePickerFragment.setFilterEnabled(false);
                    datePickerFragment.show(getSupportFragmentManager(), "DatePicker");
                } else {
                    Toast.makeText(this, "Select start date first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mEventAttachImage:
                showAttachmentDialog();
                break;
            case R.id.mEventAllShare:
                highlightShareOption(allShareText, groupShareText, individualShareText);
                // Everyone: no group, shareType 1, and any earlier individual choice is dropped,
                // so submitEvent takes its first parameter branch.
                selectedGroupId = 0;
                shareType = 1;
                clearIndividualSelection();
                break;
            case R.id.mEventGroupShare:
                // Group: individuals are cleared, then the cached groups are shown. On first use
                // the groups are fetched instead, and the dialog opens from onResponse once they
                // arrive.
                shareType = 2;
                highlightShareOption(groupShareText, allShareText, individualShareText);
                clearIndividualSelection();
                if (groups.size() > 0) {
                    showGroupDialog(this, "Whom to send");
                } else {
                    loadGroups();
                }
                break;
            case R.id.mEventIndividualShare:
                // Individuals: the group is dropped but earlier member choices are kept;
                // onJsonArrayLoaded sets individualsSelected when the dialog returns ids.
                shareType = 3;
                selectedGroupId = 0;
                showIndividualDialog();
                break;
            case R.id.mEventStartTimaAtLayout:
                endTimeText.setText("");
                endTimeText.setHint("End at");
                // Both dates must be set before the start-time picker opens; they are passed to
                // the picker along with the target view.
                if (!(startDateText.getText().toString().length() == 0)) {
                    if (!(endDateText.getText().toString().length() == 0)) {
                        TimePickerFragment timePickerFragment = new TimePickerFragment();
                        timePickerFragment.setTargetTimeView(startTimeText);
                        timePickerFragment.setDateRange(startDateText.getText().toString(), endDateText.getText().toString());
                        timePickerFragment.show(getSupportFragmentManager(), "TimePicker");
                    } else {
                        Toast.makeText(this, "Select end date first.", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "Select start date first.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mEventEndTimeAtLayout:
                // Checks the start time, then the end date, then the start date. The end-time
                // picker also receives the start time view and the end-time flag.
                if (startTimeText.getText().toString().length() == 0) {
                    Toast.makeText(this, "Select start time first.", Toast.LENGTH_SHORT).show();
                } else if (endDateText.getText().toString().length() == 0) {
                    Toast.makeText(this, "Select end date first.", Toast.LENGTH_SHORT).show();
                } else if (startDateText.getText().toString().length() == 0) {
                    Toast.makeText(this, "Select start date first.", Toast.LENGTH_SHORT).show();
                } else {
                    TimePickerFragment timePickerFragment = new TimePickerFragment();
                    timePickerFragment.setTargetTimeView(endTimeText);
                    timePickerFragment.setStartTimeView(startTimeText);
                    timePickerFragment.setEditing(true);
                    timePickerFragment.setDateRange(startDateText.getText().toString(), endDateText.getText().toString());
                    timePickerFragment.show(getSupportFragmentManager(), "TimePicker");
                }
                break;
            case R.id.mSelectedIndividualText:
                showSelectedIndividuals();
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_create_event);
        setupToolbar();
        initViews();
        loadSocieties();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen event on every resume, including the return from each picker.
        CommonUtils.logEvent(this, getString(R.string.create_event));
    }

    @Override
    public void onRefresh() {
        selectedIndividualText.setVisibility(View.GONE);
        individualShareText.setTextColor(getResources().getColor(R.color.primary_dark));
        individualShareText.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
    }

    @Override
    public void onJsonItemClicked(JSONObject response,int position) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("JSON Response ", "" + response);

        if (response != null) {
            if (response.has("id")) {
                Intent intent = new Intent(this, AdminActivity.class);
                intent.putExtra("AdminActivityPosition", 2);
                intent.putExtra("moduleName","Events");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                CommonUtils.showToast(this, "Something Went Wrong");
            }
        }
    }


}
