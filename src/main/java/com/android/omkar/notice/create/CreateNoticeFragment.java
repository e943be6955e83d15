/*
 * Builds a notice from a title, a description, an expiry date, an audience and optional
 * attachments, and posts it to the server as a multipart request. onAttach stores the host
 * activity, and onCreateView wires the views and starts a GET request for the society member list.
 * From then on the fragment is the listener for its own clicks, both GET replies, the pager and
 * several dialogs. Audience state is split across shareWith (which tab), shareMode (the chosen
 * group id), and individualSelected with userSocietyIds (the chosen members). Camera, gallery and
 * file picker results arrive in onActivityResult and are appended to two index-aligned lists that
 * feed the pager and its dots. submitNotice validates the inputs, then getParams picks the
 * audience fields and getFileParams uploads each attachment's file bytes.
 */
package com.android.omkar.notice.create;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.CommonFiles.CommonComponent.AttachmentPagerAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.core.dialog.IndividualSelectionDialog;
import com.android.omkar.core.dialog.SelectedIndividualDialog;
import com.android.omkar.model.Individual;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.ImageSelectionListener;
import com.android.omkar.listener.view.JsonArrayListener;
import com.android.omkar.listener.view.JsonItemListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.MultipartFile;
import com.android.omkar.net.MultipartRequest;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.Group.UserGroup;
import com.android.omkar.model.SocietyNameList.UserSociety;
import com.android.omkar.adapters.GroupListAdapter;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.FilePickerActivity;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;
import com.omkar.android.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as listener for its own clicks, both Volley GET requests, pager page changes and several
 * dialog and adapter callbacks. Every result therefore arrives back on this one instance and is
 * told apart by view id, request code or JSON keys.
 */
public class CreateNoticeFragment extends Fragment implements View.OnClickListener,
        Response.ErrorListener, Response.Listener<JSONObject>,
        RemoveClickListener, ViewPager.OnPageChangeListener,
        JsonItemListener, RefreshListener, JsonArrayListener,
        ImageSelectionListener {

    private EditText descriptionEdit;
    private TextView proceedButton;
    private TextView allMembersText;
    private TextView groupMembersText;
    private TextView individualText;
    private EditText titleEdit;
    private TextView previewButton;
    private LinearLayout endDateLayout;
    private TextView endDateText;
    /**
     * Set to 1 only by onJsonArrayLoaded when a non-empty member array comes back, and back to 0
     * on an empty array or in resetSelection. submitNotice passes it on, where it becomes
     * isIndividual in getParams.
     */
    private int individualSelected = 0;
    private ProgressDialog progressDialog;
    private Activity activity;
    /**
     * One flag per loaded society member, allocated in onResponse from the size of societies; only
     * resetSelection touches it afterwards, clearing every entry.
     */
    private boolean[] selectedFlags;
    /**
     * Members parsed from the user_societies array, cleared and refilled on each societies
     * response; the individual dialogs build their rows from it.
     */
    private ArrayList<UserSociety> societies;
    /**
     * 0 means nothing chosen, 1 means all members, 2 means a group and 3 means individuals. Submit
     * refuses 0, and 2 while no group is chosen.
     */
    private int shareWith = 0;
    private ArrayList<CharSequence> selectedNames;
    /**
     * Integer member ids taken from the last non-empty array passed to onJsonArrayLoaded;
     * showIndividualPicker matches them against societies to list the current choice.
     */
    private ArrayList<Integer> selectedUserIds;
    /**
     * The raw array behind selectedUserIds, sent to the server one entry per key in the per-member
     * branch of getParams.
     */
    private JSONArray userSocietyIds;
    private String societyId;
    /**
     * Copied from the input views by submitNotice and showPreview, and read again by getParams
     * when the multipart body is assembled.
     */
    private String noticeHeading, noticeText, expireTime;
    private String getGroupsTag = "GetMyGroups";
    private PreferenceStore sessionManager;
    private VolleyManager volleyManager;
    /**
     * Id of the chosen group, or 0 while none is chosen. onRemoveClicked sets it, and the
     * all-members and individual tabs zero it. It is sent as group_id and steers which getParams
     * branch runs.
     */
    private int shareMode = 0;
    private ArrayList<UserGroup> userGroups;
    private GroupListAdapter groupAdapter;
    /**
     * Group chooser created in showGroupDialog; onRemoveClicked closes it once a group row is
     * tapped.
     */
    AlertDialog whomDialog;
    private ImageView imageView;
    private TextView selectedIndividualText;
    /**
     * Made visible when the groups request starts and hidden by onResponse when a non-empty groups
     * list arrives.
     */
    private ProgressBar progressBar;

    private LinearLayout pagerLayout;
    private ImageView attachmentImage;
    /**
     * Index-aligned with attachmentBitmaps: entry i holds the docType and filePath of attachment
     * i, and its bitmap is entry i of attachmentBitmaps, or null for non-image files. The upload
     * reads bytes from filePath, not from the bitmap.
     */
    ArrayList<Map<String, String>> attachmentInfos;
    private ArrayList<Bitmap> attachmentBitmaps;
    /**
     * The camera, gallery and file chooser built by showAttachmentDialog; the permission check
     * methods dismiss it again before a picker opens.
     */
    private AlertDialog attachmentDialog;
    /**
     * Emptied each time openImagePicker runs.
     */
    private ArrayList<String> pickedPaths;
    private PermissionHelper permissionHelper;
    /**
     * Used only by showPreview to show the preview dialog; it stays null until setFragmentManager
     * is called.
     */
    FragmentManager fragmentManager;
    private ViewPager viewPager;
    private String createTag = "CreateTag";
    /**
     * Number of indicator dots, equal to the attachment count at the last createDots call;
     * onPageSelected skips its work while this is 0.
     */
    private int dotCount;
    /**
     * One indicator view per attachment page, recreated by createDots each time an attachment is
     * added or the image set is replaced.
     */
    private ImageView[] dots;
    private LinearLayout dotsLayout;
    /**
     * Path of the last camera capture, holding the value returned by replaceImageFile, which is
     * the path stored with the attachment.
     */
    private String currentPhotoPath;
    /**
     * The most recently built Individual; it serves only as a scratch value in the loops that fill
     * societyList and individuals.
     */
    private Individual lastSociety;
    /**
     * Only the currently selected members, cleared and rebuilt on each showIndividualPicker call.
     */
    private ArrayList<Individual> individuals;
    /**
     * Every loaded member as an Individual, built once in showIndividualDialog and kept, so
     * selection flags set in onActivityResult persist between openings of the dialog.
     */
    private ArrayList<Individual> societyList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The member list request starts as soon as the layout is inflated; its reply fills
        // societies, which both individual dialogs read.
        View view = inflater.inflate(R.layout.fragment_create_notice, container, false);
        initViews(view);
        fetchSocieties();
        return view;
    }

    private void initViews(View view) {
        // The lists exist before any view or callback can reach them. onImagesSelected and
        // onJsonArrayLoaded later swap in other list references instead of refilling these.
        attachmentBitmaps = new ArrayList<>();
        attachmentInfos = new ArrayList<>();
        pickedPaths = new ArrayList<>();
        societyList = new ArrayList<>();
        userGroups = new ArrayList<>();
        userSocietyIds = new JSONArray();
        individuals = new ArrayList<>();

        viewPager = (ViewPager) view.findViewById(R.id.mImageViewCategoryItem);
        dotsLayout = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);

        pagerLayout = (LinearLayout) view.findViewById(R.id.pagerIndicatoRelative);

        // Page changes move the highlighted dot in onPageSelected.
        viewPager.addOnPageChangeListener(this);

        userSocietyIds = new JSONArray();
        attachmentImage = (ImageView) view.findViewById(R.id.mImageAttachment);
        RelativeLayout attachmentlayout = (RelativeLayout) view.findViewById(R.id.mAttachmentlayout);
        // Uses activity, which onAttach has set before onCreateView runs.
        sessionManager = new PreferenceStore(activity);
        permissionHelper = new PermissionHelper(activity);
        societies = new ArrayList<>();
        selectedNames = new ArrayList<>();
        selectedUserIds = new ArrayList<>();
        descriptionEdit = (EditText) view.findViewById(R.id.mNewCategoryDescription);
        previewButton = (TextView) view.findViewById(R.id.mPreviewButton);
        endDateText = (TextView) view.findViewById(R.id.mTextEndDate);
        proceedButton = (TextView) view.findViewById(R.id.mProceedButton);
        allMembersText = (TextView) view.findViewById(R.id.allMembers);
        groupMembersText = (TextView) view.findViewById(R.id.groupMembers);
        individualText = (TextView) view.findViewById(R.id.indivisualMember);
        endDateLayout = (LinearLayout) view.findViewById(R.id.mImageEndDate);
        titleEdit = (EditText) view.findViewById(R.id.SpinerFunctionCategory);
        attachmentImage = (ImageView) view.findViewById(R.id.mImageAttachment);
        imageView = (ImageView) view.findViewById(R.id.mImageView);
        selectedIndividualText = (TextView) view.findViewById(R.id.mSelectedIndividualText);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);

        imageView.setDrawingCacheEnabled(true);
        imageView.buildDrawingCache();

        proceedButton.setOnClickListener(this);
        allMembersText.setOnClickListener(this);
        groupMembersText.setOnClickListener(this);
        individualText.setOnClickListener(this);
        endDateLayout.setOnClickListener(this);
        previewButton.setOnClickListener(this);
        imageView.setOnClickListener(this);
        selectedIndividualText.setOnClickListener(this);
        attachmentImage.setOnClickListener(this);
        groupMembersText.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the society member list with createTag; the reply is read by the shared onResponse
     * or onErrorResponse.
     */
    private void fetchSocieties() {
        // The progress dialog is shown before the network check. It is dismissed by the societies
        // response or by onErrorResponse. With no network it is dismissed at once.
        progressDialog = ProgressDialog.show(activity, "", "Please Wait...", false);
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The token is appended directly to the base URL and the society id added as a query
            // parameter; the reply carries a user_societies array.
            String url = ApiUrls.minifiedUserSocietyUrl + sessionManager.getToken() + "&society_id=" + sessionManager.getSocietyId();
            Log.e("url", url);
            volleyManager = VolleyManager.getInstance(activity);
            // This fragment is both the response and the error listener, so the reply goes through
            // the same handlers as the groups request.
            volleyManager.addToRequestQueue(createTag, Request.Method.GET, url, null, this, this);
        } else {
            progressDialog.dismiss();
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an event named by the create_notice string each time the fragment resumes.
        CommonUtils.logEvent(activity, activity.getString(R.string.create_notice));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the host is an Activity. The lifecycle calls onAttach before
        // onCreateView, so initViews and fetchSocieties can already use this field.
        this.activity = (Activity) context;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id. The three audience tabs set shareWith, and the proceed button
        // hands the current shareMode and individualSelected to submitNotice.
        switch (v.getId()) {

            case R.id.mImageEndDate:
                showDatePicker(endDateText);
                break;

            case R.id.mSelectedIndividualText:
                showIndividualPicker();
                break;

            case R.id.mImageAttachment:
                showAttachmentDialog();
                break;

            case R.id.allMembers:
                highlightTab(allMembersText, groupMembersText, individualText);
                // Zeroing shareMode, and individualSelected through resetSelection, makes
                // getParams take its first branch, with shared and group_id both sent as 0.
                shareMode = 0;
                shareWith = 1;
                resetSelection();
                selectedIndividualText.setVisibility(View.GONE);
                break;

            case R.id.groupMembers:
                // shareMode is not reset here, so submit stays blocked for shareWith 2 until
                // shareMode holds a non-zero group id.
                shareWith = 2;
                highlightTab(groupMembersText, allMembersText, individualText);
                resetSelection();
                // The groups reply arrives in onResponse, which hides progressBar and opens the
                // group chooser.
                fetchGroups();
                progressBar.setVisibility(View.VISIBLE);
                selectedIndividualText.setVisibility(View.GONE);
                break;

            case R.id.indivisualMember:
                // Zeroing shareMode stops a previously chosen group from being sent.
                // individualSelected keeps its value until the member dialog reports back through
                // onJsonArrayLoaded.
                shareMode = 0;
                shareWith = 3;
                showIndividualDialog();
                selectedIndividualText.setVisibility(View.VISIBLE);
                break;

            case R.id.mPreviewButton:
                showPreview();
                break;

            case R.id.mProceedButton:
                submitNotice(shareMode, individualSelected);
                break;
        }
    }

    /**
     * Opens the library image picker with the camera option, at most 5 images and a folder list;
     * the result returns with request code 256. On Android 6.0 and above the picker opens only
     * when read permission is already held; otherwise this call only requests the permission.
     */
    void openImagePicker() {
        if (pickedPaths.size() > 0) {
            pickedPaths.clear();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionHelper.hasReadPermission()) {
                Intent pickImageIntent = new Intent(activity, ImagePickActivity.class);
                pickImageIntent.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
                pickImageIntent.putExtra("MaxNumber", 5);
                pickImageIntent.putExtra("isNeedFolderList", true);
                startActivityForResult(pickImageIntent, 256);
            } else {
                permissionHelper.requestReadPermission();
            }
        }
        else {
            Intent pickImageIntent = new Intent(activity, ImagePickActivity.class);
            pickImageIntent.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
            pickImageIntent.putExtra("MaxNumber", 5);
            pickImageIntent.putExtra("isNeedFolderList", true);
            startActivityForResult(pickImageIntent, 256);
        }
    }

    /**
     * Gallery route: on Android 6.0 and above, read and then storage permission must already be
     * held. Each missing one is requested in turn, and the call ends without opening the picker.
     * Below 6.0, runtime permissions do not exist, so the picker opens directly.
     */
    private void checkGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasReadPermission()) {
                permissionHelper.requestReadPermission();
            }
            else {
                if (permissionHelper.hasStoragePermission()) {
                    attachmentDialog.dismiss();
                    openImagePicker();
                }
                else {
                    permissionHelper.requestStoragePermission();
                }
            }
        }
        else {
            attachmentDialog.dismiss();
            openImagePicker();
        }
    }

    /**
     * Same two-permission gate as the gallery route, checked read first and then storage. It ends
     * in launchFilePicker, whose result returns with request code 1024.
     */
    private void checkFilePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionHelper.hasReadPermission()) {
                if (permissionHelper.hasStoragePermission()) {
                    attachmentDialog.dismiss();
                    launchFilePicker();
                } else {
                    permissionHelper.requestStoragePermission();
                }
            } else {
                permissionHelper.requestReadPermission();
            }
        } else {
            attachmentDialog.dismiss();
            launchFilePicker();
        }
    }

    /**
     * Camera route: camera permission is checked first, then read permission. With both held, the
     * capture starts with request code 100, which onActivityResult handles as a camera result.
     */
    private void checkCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionHelper.hasCameraPermission()) {
                if (permissionHelper.hasReadPermission()) {
                    attachmentDialog.dismiss();
                    ImagePickerUtils.pickImageFromFragment(this, "Pic Image From Camera", 100, false, false);
                }
                else {
                    permissionHelper.requestReadPermission();
                }
            }
            else {
                permissionHelper.requestCameraPermission();
            }
        }
        else {
            attachmentDialog.dismiss();
            ImagePickerUtils.pickImageFromFragment(this, "Pic Image From Camera", 100, false, false);
        }
    }

    /**
     * Builds a fresh chooser each call and keeps it in attachmentDialog, so the check methods can
     * dismiss the current instance.
     */
    private void showAttachmentDialog() {
        View attachmentview = LayoutInflater.from(activity).inflate(R.layout.helpdesk_attachment_dialog_new, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(attachmentview);

        TextView openCamera = (TextView) attachmentview.findViewById(R.id.openCamera);
        TextView openGallery = (TextView) attachmentview.findViewById(R.id.openGallery);
        TextView openFileExplorer = (TextView) attachmentview.findViewById(R.id.openFileExplorer);

        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser closes before the permission check, so a missing permission leaves
                // no chooser on screen.
                attachmentDialog.dismiss();
                checkCameraPermission();
            }
        });

        openGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentDialog.dismiss();
                checkGalleryPermission();
            }
        });

        openFileExplorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachmentDialog.dismiss();
                checkFilePermission();
            }
        });

        attachmentDialog = builder.show();
    }

    /**
     * societyList is filled from societies only while it is empty. If the member reply has not yet
     * arrived, societyList stays empty and is filled on a later call. The dialog is handed
     * societyList on every call and reports back through this fragment.
     */
    public void showIndividualDialog() {

        selectedNames.clear();

        if (societyList != null) {
            if (societyList.size() == 0) {
                for (int i = 0; i < societies.size(); i++) {
                    lastSociety = new Individual(societies.get(i).getId(), societies.get(i).getUserFullName(), societies.get(i).getNewFlatMemberStr());
                    societyList.add(lastSociety);
                }
            }
        }

        // The tab is styled as active before any choice is made; onJsonArrayLoaded or onRefresh
        // restyles it afterwards.
        individualText.setTextColor(getResources().getColor(R.color.primary));
        individualText.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
        IndividualSelectionDialog notDialog = IndividualSelectionDialog.newInstance(societyList);
        notDialog.setSelectionListener(this);
        notDialog.setDismissListener(this);
        notDialog.show(getActivity().getSupportFragmentManager(), "dialog");
    }

    /**
     * Opens only while members are selected. individuals is rebuilt in selectedUserIds order by
     * scanning societies for each id, so an id with no matching member is dropped and a duplicate
     * id gives a duplicate row. Example: ids [7, 3] over members 3, 5 and 7 yield rows for 7 and
     * then 3.
     */
    private void showIndividualPicker() {
        if (selectedUserIds.size() > 0) {
            individuals.clear();
            Log.e("Size", "" + selectedUserIds.size());
            for (int i = 0; i < selectedUserIds.size(); i++) {
                for (UserSociety society : societies) {
                    if (selectedUserIds.get(i).intValue() == society.getId().intValue()) {
                        lastSociety = new Individual(society.getId(), society.getUserFullName(), society.getNewFlatMemberStr());
                        individuals.add(lastSociety);
                    }
                }
            }
            // Any fragment already tagged dialog in this manager is removed in the same
            // transaction, and the transaction goes onto the back stack.
            FragmentTransaction ft = getFragmentManager().beginTransaction();
            Fragment prev = getFragmentManager().findFragmentByTag("dialog");
            if (prev != null) {
                ft.remove(prev);
            }
            ft.addToBackStack(null);
            SelectedIndividualDialog notDialog = new SelectedIndividualDialog();
            notDialog.setTargetFragment(this, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("IndividualList", individuals);
            notDialog.setArguments(bundle);
            notDialog.setListener(this);
            notDialog.show(ft, "dialog");
        }
    }

    /**
     * Requests the user's groups with the token appended to the base URL. It does nothing while
     * activity is null and only shows a toast when offline.
     */
    private void fetchGroups() {
        if (activity != null) {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                String url = ApiUrls.usergroupsUrl + sessionManager.getToken();
                Log.e("url d", "" + url);
                volleyManager = VolleyManager.getInstance(activity);
                volleyManager.addToRequestQueue(getGroupsTag, Request.Method.GET, url, null, this, this);
            } else {
                CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Puts shareWith back to 0, hides the selected-individuals link and restyles the individual
     * tab, so submitNotice asks for an audience again. selectedUserIds, userSocietyIds and
     * individualSelected keep their values.
     */
    @Override
    public void onRefresh() {
        shareWith = 0;
        selectedIndividualText.setVisibility(View.GONE);
        individualText.setTextColor(getActivity().getResources().getColor(R.color.primary_dark));
        individualText.setBackground(getActivity().getResources().getDrawable(R.drawable.border_add_remove));
    }

    /**
     * A non-empty array replaces selectedUserIds with its integer entries and keeps the array
     * itself in userSocietyIds for getParams. Entries that are not integers are printed and
     * skipped, so the two can differ in length. An empty array only restyles the tab and sets
     * individualSelected to 0, leaving both id holders as they were.
     */
    @Override
    public void onJsonArrayLoaded(JSONArray jsonArray) {
        if (jsonArray.length() > 0) {
            selectedUserIds.clear();
            userSocietyIds = new JSONArray();
            userSocietyIds = jsonArray;
            for (int i = 0; i < userSocietyIds.length(); i++) {
                try {
                    selectedUserIds.add(userSocietyIds.getInt(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A value of 1 sends submitNotice down the per-member branch of getParams.
            individualSelected = 1;
            Log.e("IndivisualOn", "" + individualSelected);
            highlightTab(individualText, groupMembersText, allMembersText);
            selectedIndividualText.setText("Show Selected Individuals > ");
            selectedIndividualText.setVisibility(View.VISIBLE);
        } else {
            individualText.setTextColor(getActivity().getResources().getColor(R.color.primary_dark));
            individualText.setBackground(getActivity().getResources().getDrawable(R.drawable.border_add_remove));
            individualSelected = 0;
            selectedIndividualText.setVisibility(View.GONE);
        }
        Log.e("UserIdListSize", "" + selectedUserIds.size());
        Log.e("UserList", userSocietyIds.toString());
    }

    /**
     * Handles only a tap on a group row: it closes the group chooser, stores that group's id in
     * shareMode and shows its name. A position outside userGroups throws before shareMode is
     * assigned, and the exception is only printed.
     */
    @Override
    public void onRemoveClicked(View v, int position) {
        if (v.getId() == R.id.mGroupLayout) {
            try {
                if (whomDialog != null) {
                    whomDialog.dismiss();
                }
                shareMode = userGroups.get(position).getId();
                selectedIndividualText.setVisibility(View.VISIBLE);
                selectedIndividualText.setText("Selected Group : " + userGroups.get(position).getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes over both lists by reference, so later addAttachment and addBitmapAttachment calls
     * append to them. With at least one bitmap, the pager and dots are rebuilt from
     * attachmentInfos, which is expected to match bitmaps in length. With none, the pager is
     * hidden, though both lists are still replaced.
     */
    @Override
    public void onImagesSelected(ArrayList<Bitmap> bitmaps, ArrayList<Map<String, String>> infos) {
        attachmentBitmaps = bitmaps;
        attachmentInfos = infos;
        if (bitmaps.size() != 0) {
            AttachmentPagerAdapter pagerAdapter = new AttachmentPagerAdapter(getActivity(),
                    attachmentBitmaps, attachmentInfos, true, getFragmentManager());
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            pagerAdapter.setListener(this);
            dotsLayout.removeAllViews();
            createDots(attachmentInfos.size());
        } else {
            pagerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one 15-pixel-wide indicator per attachment and marks the first as current. Callers
     * pass a count of at least 1, because dots[0] is read unconditionally. Example: size 3 gives
     * three dots with dot 0 highlighted.
     */
    private void createDots(int size) {
        dotCount = size;
        dots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(activity);
            dots[i].setImageResource(R.drawable.circle_128);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            // Callers empty dotsLayout first, so dots do not pile up across rebuilds.
            dotsLayout.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    /**
     * Stores the manager that showPreview uses and returns that same value.
     */
    public FragmentManager setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return fragmentManager;
    }

    /**
     * Any result other than RESULT_OK is ignored before data is touched. Each request code either
     * appends attachments or updates selection flags. An IOException in any branch is printed and
     * ends the handling of the remaining items.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri fileUri;
        try {
            Log.d("test15", "result code--" + resultCode);
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            switch (requestCode) {
                case 1024:
                    // Picked documents are added without a bitmap; FileUtils.getDocType supplies
                    // the type stored next to each path.
                    ArrayList<com.lorvarel.filepickerlibrary.AttachmentView.model.PickedFile> resultList = data.getParcelableArrayListExtra("ResultPickFILE");
                    StringBuilder builder = new StringBuilder();
                    for (com.lorvarel.filepickerlibrary.AttachmentView.model.PickedFile string : resultList) {
                        String filePath = string.getPath();
                        builder.append(filePath).append("\n");
                        String docType = FileUtils.getDocType(new File(filePath));
                        Log.e("DocType", docType);
                        addAttachment(docType, filePath);
                    }
                    break;
                case 256:
                    // Each image is loaded scaled. If loading throws, bitmap stays null, the
                    // compress call in addBitmapAttachment fails inside that method's own catch,
                    // and the image is left out of both lists.
                    ArrayList<com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile> imageResultList = data.getParcelableArrayListExtra("ResultPickImage");
                    StringBuilder filePaths = new StringBuilder();
                    for (com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile string : imageResultList) {
                        String filePath = string.getPath();
                        filePaths.append(filePath + "\n");
                        String docType = FileUtils.getDocType(new File(filePath));
                        Bitmap bitmap = null;
                        try {
                            bitmap = ImagePickerUtils.loadScaledBitmap(activity, FileUtils.getUri(new File(filePath)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("DocType", docType);
                        addBitmapAttachment(bitmap, filePath);
                    }
                    break;
                case 258:
                    // Marks each member selected exactly when its memberId appears in the returned
                    // list. Example: members 4, 7, 9 and returned [7] give 4 false, 7 true and 9
                    // false. An empty returned list runs no inner loop and leaves every flag
                    // unchanged.
                    ArrayList<Individual> list = data.getExtras().getParcelableArrayList("List");
                    for (int i = 0; i < societyList.size(); i++) {
                        int val = societyList.get(i).getMemberId();
                        for (int j = 0; j < list.size(); j++) {
                            if (val == list.get(j).getMemberId()) {
                                societyList.get(i).setSelected(true);
                                break;
                            } else if (j == list.size() - 1) {
                                societyList.get(i).setSelected(false);
                            }
                        }
                    }
                    break;
                // file browser result: a single file or several via clip data
                case 105:
                    // Without clip data, the intent carries a single Uri in getData. The MIME type
                    // and file path are resolved from it, and any failure drops that file without
                    // a message.
                    if (data.getClipData() == null) {
                        fileUri = data.getData();
                        Log.d("fileUri: ", String.valueOf(fileUri));
                        try {
                            addAttachment(activity.getContentResolver().getType(fileUri), FileUtils.getPath(activity, fileUri));
                        } catch (Exception e) {
                        }
                    }
                    else {
                        // With several files, each clip item is resolved the same way, and one
                        // failing item does not stop the rest.
                        for (int index = 0; index < data.getClipData().getItemCount(); index++) {
                            Uri filesUri = data.getClipData().getItemAt(index).getUri();
                            Log.d("filesUri [" + filesUri + "] : ", String.valueOf(filesUri));
                            try {
                                addAttachment(activity.getContentResolver().getType(filesUri), FileUtils.getPath(activity, filesUri));
                            } catch (Exception e) {
                            }
                        }
                    }
                    break;

                // camera result
                case 100:
                    // The capture is loaded scaled, and replaceImageFile then returns the path
                    // that is stored. The upload therefore reads the file at that returned path.
                    currentPhotoPath = ImagePickerUtils.getCapturedImagePath(activity, requestCode, resultCode, data);
                    Bitmap cameraBitmap = ImagePickerUtils.loadScaledBitmap(activity, FileUtils.getUri(new File(currentPhotoPath)));
                    currentPhotoPath = CommonUtils.replaceImageFile(currentPhotoPath, cameraBitmap, activity);
                    addBitmapAttachment(cameraBitmap, currentPhotoPath);
                    Log.e("Current Photo Path", currentPhotoPath);
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null bitmap is appended with each info map to keep the two lists index-aligned. The
     * adapter is recreated over the full lists on every add, and the dots are rebuilt to the new
     * size.
     */
    private void addAttachment(String docType, String filePath) {
        pagerLayout.setVisibility(View.VISIBLE);
        Map<String, String> map1 = new HashMap<>();
        map1.put("docType", docType);
        map1.put("filePath", filePath);
        attachmentInfos.add(map1);
        attachmentBitmaps.add(null);
        AttachmentPagerAdapter pagerAdapter = new AttachmentPagerAdapter(getActivity(), attachmentBitmaps, attachmentInfos, true, getFragmentManager());
        pagerAdapter.setListener(this);
        viewPager.setAdapter(pagerAdapter);
        pagerAdapter.notifyDataSetChanged();
        dotsLayout.removeAllViews();
        createDots(attachmentInfos.size());
    }

    /**
     * The preview bitmap is round-tripped through JPEG at quality 50, while the upload still reads
     * the file at filePath. An exception, including one from a null bitmap, is raised before
     * either list changes, so the lists stay aligned and the item is skipped.
     */
    private void addBitmapAttachment(Bitmap bitmap, String filePath) {
        try {
            pagerLayout.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("docType", "image");
            map.put("filePath", filePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            Bitmap decoded = BitmapFactory.decodeByteArray(out.toByteArray(), 0, out.toByteArray().length);
            attachmentBitmaps.add(decoded);
            attachmentInfos.add(map);
            AttachmentPagerAdapter pagerAdapter = new AttachmentPagerAdapter(getActivity(), attachmentBitmaps, attachmentInfos, true, getFragmentManager());
            pagerAdapter.setListener(this);
            viewPager.setAdapter(pagerAdapter);
            pagerAdapter.notifyDataSetChanged();
            dotsLayout.removeAllViews();
            createDots(attachmentInfos.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the library file picker, listing only files whose names match the suffix array; the
     * result returns with request code 1024.
     */
    private void launchFilePicker() {
        Intent intent = new Intent(getActivity(), FilePickerActivity.class);
        //setting limit of 5 files to be choosed;
        intent.putExtra("MaxNumber", 5);
        intent.putExtra("isNeedFolderList", true);
        //setting file types which you want to show
        intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "dOcX", "ppt", ".pptx", "pdf", ".flv", ".mp4", ".m4a", ".m4p", ".m4b", ".m4r", ".m4v", ".m3u", ".m3u8", ".3gp", ".mov", ".qt", ".avi", ".wmv"});
        startActivityForResult(intent, 1024);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot and fills the one for the new page; it is skipped while detached or before
     * any dots exist. position indexes dots directly, so this relies on there being one dot per
     * pager page.
     */
    @Override
    public void onPageSelected(int position) {
        Log.e("Position", "" + position);
        if (activity != null) {
            if (dotCount != 0) {
                for (int i = 0; i < dotCount; i++) {
                    dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
                }
                dots[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Treats the object as a created notice, as the multipart success listener does. An object
     * with an id opens the admin screen on the notice board and finishes this activity, and one
     * without an id shows an error toast. A null object only dismisses the progress dialog.
     */
    @Override
    public void onJsonItemClicked(JSONObject object, int id) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("JSON Response ", "" + object);
        if (object != null) {
            if (object.has("id")) {
                Intent intent = new Intent(getActivity(), AdminActivity.class);
                intent.putExtra("AdminActivityPosition", 1);
                intent.putExtra("moduleName", "Notice Board");
                // NEW_TASK plus CLEAR_TOP brings AdminActivity forward and clears activities above
                // it; finish() then closes the current host.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                getActivity().finish();
            } else {
                CommonUtils.showToast(getActivity(), "Something Went Wrong");
            }
        }
    }

    /**
     * Serves both GET requests and tells them apart by key. A non-empty usergroups array fills
     * userGroups, caches the whole reply through setGroupList and opens the chooser. Otherwise a
     * user_societies key refills societies. A groups reply with an empty array matches neither
     * branch and changes nothing. Nothing runs while activity is null.
     */
    @Override
    public void onResponse(JSONObject object) {
        Log.e("Reposne", object.toString());
        if (activity != null) {
            try {
                if (object.has("usergroups") && object.getJSONArray("usergroups").length() > 0) {
                    Log.d("test15", "--notice" + userGroups.size());
                    userGroups.clear();
                    progressBar.setVisibility(View.GONE);
                    sessionManager.setGroupList(object);
                    JSONArray jsonArray = object.getJSONArray("usergroups");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Gson jsonMapper = new Gson();
                        UserGroup userGroup = jsonMapper.fromJson(jsonArray.getJSONObject(i).toString(), UserGroup.class);
                        userGroups.add(userGroup);
                    }
                    // A new adapter is made for each reply over userGroups, with this fragment
                    // passed as its listener.
                    groupAdapter = new GroupListAdapter(getActivity(), userGroups, this);
                    groupAdapter.notifyDataSetChanged();
                    showGroupDialog(getActivity(), "Whom to send");
                } else if (object.has("user_societies")) {
                    try {
                        // The progress dialog from fetchSocieties is dismissed even when the
                        // member list comes back empty.
                        progressDialog.dismiss();
                        if (object.getJSONArray("user_societies").length() > 0) {
                            JSONArray jsonArray = object.getJSONArray("user_societies");
                            Gson jsonMapper = new Gson();
                            if (societies.size() > 0) {
                                societies.clear();
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                UserSociety userSociety = jsonMapper.fromJson(jsonArray.getJSONObject(i).toString(), UserSociety.class);
                                societies.add(userSociety);
                            }
                            // selectedFlags exists only after a non-empty society list has loaded.
                            // resetSelection iterates it and skips it until this response has
                            // arrived.
                            selectedFlags = new boolean[societies.size()];
                            // A fresh list replaces any earlier selected ids, so a member reload
                            // starts with no one selected.
                            selectedUserIds = new ArrayList<>();
                            Log.e("userIdList", "" + selectedUserIds.size());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows groupAdapter as a vertical list in an AlertDialog widened to the full screen width.
     * When the back key is released, the dialog is dismissed if a group is chosen; otherwise the
     * group tab is restyled as unselected. Returning false lets the dialog's normal back handling
     * run as well.
     */
    private void showGroupDialog(Context context, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        View view = getLayoutInflater().inflate(R.layout.recycler_view, null);
        builder.setView(view);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager l = new LinearLayoutManager(getActivity());
        l.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(l);
        mRecyclerView.setAdapter(groupAdapter);
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (shareMode != 0) {
                            dialog.dismiss();
                        } else {
                            groupMembersText.setTextColor(getActivity().getResources().getColor(R.color.primary_dark));
                            // Activity.getDrawable(int) exists only from API 21, hence the version
                            // check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                groupMembersText.setBackground(getActivity().getDrawable(R.drawable.border_add_remove));
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Kept in whomDialog so onRemoveClicked can close it after a group is chosen.
        whomDialog = builder.create();
        whomDialog.show();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(whomDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        whomDialog.getWindow().setAttributes(lp);
        whomDialog.setCanceledOnTouchOutside(true);
        whomDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    /**
     * The first tab gets the white-on-green active look and the other two get the inactive look,
     * so exactly one of the three passed tabs appears selected.
     */
    private void highlightTab(TextView selectedTab, TextView tab1, TextView tab2) {
        selectedTab.setTextColor(getResources().getColor(R.color.white));
        selectedTab.setBackground(getResources().getDrawable(R.drawable.border_green));
        tab1.setTextColor(getResources().getColor(R.color.primary_dark));
        tab1.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        tab2.setTextColor(getResources().getColor(R.color.primary_dark));
        tab2.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
    }

    /**
     * Clears every individual selection. selectedFlags is skipped while not yet allocated.
     */
    private void resetSelection() {
        individualSelected = 0;
        if (selectedFlags != null) {
            for (int i = 0; i < selectedFlags.length; i++) {
                selectedFlags[i] = false;
            }
        }
        selectedNames.clear();
        selectedUserIds.clear();
    }

    /**
     * Shared by both GET requests. It dismisses the progress dialog created in fetchSocieties and
     * reports the error through NetworkErrorHandler while attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        if (activity != null) {
            NetworkErrorHandler.showError(activity, error);
        }
    }

    /**
     * Checks title, description, audience and expiry in that order and stops at the first failure
     * with a toast. Only after all checks pass is the progress dialog shown and the multipart POST
     * built. groupId and isIndividual fix the two arguments for the anonymous request class.
     */
    private void submitNotice(int shareMode, int individualMode) {
        Date d = Calendar.getInstance().getTime();
        System.out.println("Current time => " + d);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(d);
        noticeText = descriptionEdit.getText().toString();
        expireTime = endDateText.getText().toString();
        noticeHeading = titleEdit.getText().toString();
        if (TextUtils.isEmpty(noticeHeading)) {
            CommonUtils.showToast(getContext(), "Please enter title");
        } else if (TextUtils.isEmpty(noticeText)) {
            CommonUtils.showToast(getContext(), "Please enter description");
        } else if (shareWith == 0 || (shareWith == 2 && shareMode == 0)) {
            CommonUtils.showToast(getContext(), "Please select share with");
        } else if (expireTime.equals("Expiry Date")) {
            CommonUtils.showToast(getContext(), "Please select expiry date");
        } else if (formattedDate.equalsIgnoreCase(expireTime)) {
            CommonUtils.showToast(getContext(), "Please select expiry date");
        } else {
            Calendar cal = Calendar.getInstance();
            // created_at and updated_at both use this one timestamp, formatted with an English
            // locale, millisecond precision and a time-zone suffix.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.ENGLISH);
            String createdAtDate = sdf.format(cal.getTime());
            societyId = sessionManager.getSocietyId();
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                final int groupId = shareMode;
                final int isIndividual = individualMode;
                // The token is appended to the base URL, as in the GET requests, and is also
                // passed to the MultipartRequest constructor.
                String url = ApiUrls.noticeboardsUrl + sessionManager.getToken();
                Log.d("test16", "url-0" + url);
                MultipartRequest request = new MultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
                    @Override
                    public void onResponse(NetworkResponse response) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            // The body bytes are decoded with the platform default charset before
                            // parsing; a parse failure is printed after the dialog has already
                            // closed.
                            String responseString = new String(response.data);
                            JSONObject object = new JSONObject(responseString);
                            Log.e("JSON Response ", "" + object);
                            Log.e("JSON Response ", "" + object);
                            if (object.has("id")) {
                                Intent intent = new Intent(getActivity(), AdminActivity.class);
                                intent.putExtra("AdminActivityPosition", 1);
                                intent.putExtra("moduleName", "Notice Board");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                getActivity().finish();
                            } else {
                                CommonUtils.showToast(getActivity(), "Something Went Wrong");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        try {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Log.e("Error", error.getMessage());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, sessionManager.getToken()) {
                    @Override
                    protected Map<String, ArrayList<MultipartFile>> getFileParams() {
                        Map<String, ArrayList<MultipartFile>> params = new HashMap<>();
                        ArrayList<MultipartFile> imageList = new ArrayList<>();

                        // Builds one part per attachment, named by its filePath and filled from
                        // readFileBytes, all under the single key attachments[]. With no
                        // attachments, the key maps to an empty list.
                        for (int i = 0; i < attachmentInfos.size(); i++) {
                            MultipartFile mp = new MultipartFile(attachmentInfos.get(i).get("filePath"), readFileBytes(new File(attachmentInfos.get(i).get("filePath"))));
                            Log.e("FileLength", "" + readFileBytes(new File(attachmentInfos.get(i).get("filePath"))).length);
                            imageList.add(mp);
                        }
                        params.put("attachments[]", imageList);

                        return params;
                    }

                    // Three branches choose the audience fields. Both values zero send shared and
                    // group_id as 0, for all members. A group id with isIndividual 0 sends shared
                    // 1 and that id. Any non-zero isIndividual sends shared 1 and the member ids
                    // instead of group_id. The other fields are identical in all three.
                    @Override
                    protected Map<String, String> getParams() {
                        Map<String, String> params = new HashMap<>();
                        try {
                            if (groupId == 0 && isIndividual == 0) {
                                params.put("id_society", societyId);
                                params.put("notice_heading", noticeHeading);
                                params.put("notice_text", noticeText);
                                params.put("expire_time", expireTime);
                                params.put("created_at", createdAtDate);
                                params.put("updated_at", createdAtDate);
                                params.put("shared", "" + groupId);
                                params.put("group_id", "" + groupId);
                                params.put("user_society_id", "" + sessionManager.getUserSocietyId());
                            } else if (groupId != 0 && isIndividual == 0) {
                                params.put("id_society", societyId);
                                params.put("notice_heading", noticeHeading);
                                params.put("notice_text", noticeText);
                                params.put("expire_time", expireTime);
                                params.put("created_at", createdAtDate);
                                params.put("updated_at", createdAtDate);
                                params.put("shared", "1");
                                params.put("group_id", "" + groupId);
                                params.put("user_society_id", "" + sessionManager.getUserSocietyId());
                            } else {
                                params.put("id_society", societyId);
                                params.put("notice_heading", noticeHeading);
                                params.put("notice_text", noticeText);
                                params.put("expire_time", expireTime);
                                params.put("created_at", createdAtDate);
                                params.put("updated_at", createdAtDate);
                                params.put("shared", "1");
                                // one entry per selected user society
                                for (int i = 0; i < userSocietyIds.length(); i++) {
                                    try {
                                        // Example: userSocietyIds [12, 30] gives
                                        // swusersoc_android[][0] = 12 and swusersoc_android[][1] =
                                        // 30.
                                        params.put("swusersoc_android[][" + i + "]", userSocietyIds.get(i).toString());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                                params.put("user_society_id", String.valueOf(sessionManager.getUserSocietyId()));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return params;
                    }
                };
                // Adding request to request queue
                request.setRetryPolicy(new DefaultRetryPolicy(500000, 1, 1f));
                // The retry policy set just before gives a 500000 ms initial timeout with one
                // retry and a backoff multiplier of 1.
                VolleyManager.getInstance(activity).add(request);
            } else {
                // The progress dialog is created before the network check, so the offline path has
                // to dismiss it.
                progressDialog.dismiss();
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Allocates a buffer of the file's length, cast to int, and fills it with one read call. If
     * opening or reading throws, the exception is printed and the buffer is returned as it stands.
     */
    private byte[] readFileBytes(File file) {
        byte[] bytes = new byte[(int) file.length()];
        try {
            FileInputStream fis = new FileInputStream(file);
            fis.read(bytes);
            fis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * The limit handed to the picker is tomorrow, formatted as dd/MM/yyyy, the same pattern that
     * submitNotice and showPreview compare the expiry text against.
     */
    private void showDatePicker(TextView textView) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, 1);
        Date date = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(date);
        FilteredDatePickerFragment dplusernew = new FilteredDatePickerFragment();
        dplusernew.setLimit(formattedDate, true);
        dplusernew.setTextView(textView);
        dplusernew.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Reads the same three inputs as submitNotice but refuses text only when description and title
     * are both empty, then checks the expiry placeholder and today's date. The preview dialog
     * receives subject, description and enddate, and is shown through the manager set by
     * setFragmentManager.
     */
    private void showPreview() {
        noticeText = descriptionEdit.getText().toString();
        expireTime = endDateText.getText().toString();
        noticeHeading = titleEdit.getText().toString();
        Date d = Calendar.getInstance().getTime();
        System.out.println("Current time => " + d);
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        String formattedDate = df.format(d);
        if (TextUtils.isEmpty(noticeText) && TextUtils.isEmpty(noticeHeading)) {
            CommonUtils.showToast(getContext(), "Please Fill Description");
        } else if (expireTime.equals("End Date")) {
            CommonUtils.showToast(getContext(), "Please select expiry date");
        } else if (formattedDate.equalsIgnoreCase(expireTime)) {
            CommonUtils.showToast(getContext(), "Select Valid Expiry Date");
        } else {
            NoticePreviewDialogFragment dplusernew = new NoticePreviewDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putString("subject", noticeHeading);
            bundle.putString("description", noticeText);
            bundle.putString("enddate", expireTime);
            dplusernew.setArguments(bundle);
            dplusernew.show(fragmentManager, "PreviewDialog");
        }
    }
}
