/*
 * Builds the screen where a user composes a construction update: a title, a description, an end
 * date, image attachments and a recipient choice, which is all members, chosen groups or chosen
 * individual members. The update is then posted as a draft or as a published update. When the view
 * is created the fragment queues requests for the society's members and for the user's groups, and
 * for an existing update's details when an "id" argument is given. Every one of those responses,
 * plus the post, arrives at the single onResponse, which tells them apart by the last request's
 * tag and by the keys in the body. Camera or gallery images are shrunk, turned upright from their
 * EXIF data, base64-encoded into a JSON array and shown in a ViewPager with dot indicators. The
 * recipient mode lives in two int flags and two id lists, and constructionApi turns these into the
 * "shared" value and the id arrays of the request body.
 */
package com.android.omkar.construction.ui;

import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.adapters.GroupListAdapter;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.notice.create.NoticePreviewDialogFragment;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.Group.UserGroup;
import com.android.omkar.model.construction.ConstructionDocument;
import com.android.omkar.model.construction.ConstructionUpdate;
import com.android.omkar.model.usermodel.myGroups.UserSociety;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the listener for view clicks, Volley success and error callbacks, text
 * changes, remove clicks from the group adapter, and ViewPager page changes. Every callback
 * therefore runs here and shares the fields below.
 */
public class CreateConstructionFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, TextWatcher, RemoveClickListener, ViewPager.OnPageChangeListener {
    private EditText edtTitle, edtdescription;
    private TextView mTextEndDate, allMembers, groupMembers, indivisualMember;
    /**
     * True when the save-as-draft button started the request and false for publish.
     * constructionApi sends it unchanged as "save_as_draft".
     */
    private boolean save;
    private LinearLayout mSaveAsButton, mPublishButton, mImageEndDate;
    /**
     * Each flag matches by index the entry of users or userGroups that the multi-choice dialogs
     * display. Both arrays stay null until the members or groups response has been parsed.
     */
    boolean[] memberChecked, groupChecked;
    private PreferenceStore preferenceStore;
    private ArrayList<UserSociety> users;
    private ConstructionUpdate constructionUpdate;
    private ArrayList<UserGroup> userGroups;
    /**
     * strApiJsonObject is the tag of the create request, which onResponse checks to close the
     * activity, and strTagGetMyGroups tags the groups request. strImageData decides which of the
     * two captured-path fields the camera and gallery flows fill and read. strimagePath holds the
     * latest base64 image.
     */
    private String mTitle, mDescriptionText, mEndDateText, strimagePath,strApiJsonObject = "NoticePreview",strTagGetMyGroups = "GetMyGroups",
            strImageData, strCapturedImagePathVImage, strGetCapturedImagePathlImage;
    /**
     * iSelectMemberAll is 1 while the groups tab is chosen, and iRequestApiTag is 1 once
     * individual members are confirmed. Together they pick the "shared" branch in constructionApi.
     * id is the update being edited, taken from the arguments.
     */
    private int iPendingRequest = 0, iSelectMemberAll = 0, iRequestApiTag = 0, id;
    /**
     * CAMERA_REQUEST and GALLERY_PICKER_REQUEST_CODE identify the activity results in
     * onActivityResult. The other two codes are passed with the runtime permission requests for
     * camera and storage.
     */
    private static final int CAMERA_REQUEST = 100, GALLERY_PICKER_REQUEST_CODE = 101;
    private static final int CAMERA_REQUEST_CODE = 102, EXTRA_STORAGE_PERMISSION_CODE = 103;
    private VolleyManager apiManager;
    /**
     * Base64 strings of images added in this session, in the order they were added. They are sent
     * as "files", and the attachments of an edited update are never placed here.
     */
    private JSONArray jsonMultipleImageArray;
    private RelativeLayout mAttachmentlayout;
    private ViewPager mImageViewCategoryItem;
    private LinearLayout viewPagerCountDots, pagerIndicatoRelative;
    private ImageView mImageAttachment,mImageEdit;
    /**
     * Bitmaps shown by the pager. An edited update's remote attachments take the front slots, null
     * until loaded, and are followed by images added here. showAttachmentOptions relies on this
     * order to match a page to its entry in jsonMultipleImageArray.
     */
    private ArrayList<Bitmap> paths;
    PermissionHelper permissionHelper;
    /**
     * Dialog labels are rebuilt each time a dialog opens. The two id lists hold the user and group
     * ids currently ticked and are sent as "swusersoc" or "group_id".
     */
    private ArrayList<CharSequence> memberlLabels;
    private ArrayList<CharSequence> groupLabels;
    private ArrayList<Integer> userIdList;
    private ArrayList<Integer> groupIdList;
    GroupListAdapter adapter;
    FragmentManager fragmentManager;
    /**
     * One indicator dot per pager page. dotsCount also guards onPageSelected, so it must match the
     * adapter's page count.
     */
    private ImageView[] arrDots;
    private int dotsCount;
    /**
     * Tag of the approved-members request.
     */
    private String strMembersTag_All = "CreateTag";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // init must run before callAllMembersApi, because the request reads the token and society
        // id through the PreferenceStore that init creates.
        View rootView = inflater.inflate(com.omkar.android.R.layout.fragment_create_construction, container, false);
        init(rootView);
        callAllMembersApi();
        return rootView;
    }

    /**
     * Every list is allocated before any request is queued, because the response handlers and
     * populateDataView append into these lists and would otherwise hit null.
     */
    private void init(View rootView) {
        paths = new ArrayList<Bitmap>();
        memberlLabels = new ArrayList<>();
        groupLabels = new ArrayList<>();
        userIdList = new ArrayList<>();
        groupIdList = new ArrayList<>();
        jsonMultipleImageArray = new JSONArray();
        userGroups = new ArrayList<>();
        mImageViewCategoryItem = (ViewPager) rootView.findViewById(com.omkar.android.R.id.mImageViewCategoryItem);
        viewPagerCountDots = (LinearLayout) rootView.findViewById(com.omkar.android.R.id.viewPagerCountDots);
        pagerIndicatoRelative = (LinearLayout) rootView.findViewById(com.omkar.android.R.id.pagerIndicatoRelative);
        // Page changes are reported to onPageSelected, which moves the highlighted dot.
        mImageViewCategoryItem.addOnPageChangeListener(this);
        mImageAttachment = (ImageView) rootView.findViewById(com.omkar.android.R.id.mImageAttachment);
        mAttachmentlayout = (RelativeLayout) rootView.findViewById(com.omkar.android.R.id.mAttachmentlayout);
        preferenceStore = new PreferenceStore(getActivity());
        permissionHelper = new PermissionHelper(getActivity());
        users = new ArrayList<>();
        edtdescription = (EditText) rootView.findViewById(com.omkar.android.R.id.edtDescription);
        mSaveAsButton = (LinearLayout) rootView.findViewById(com.omkar.android.R.id.mSaveAsButton);
        mTextEndDate = (TextView) rootView.findViewById(com.omkar.android.R.id.mTextEndDate);
        mPublishButton = (LinearLayout) rootView.findViewById(com.omkar.android.R.id.mPublishButton);
        allMembers = (TextView) rootView.findViewById(com.omkar.android.R.id.allMembers);
        groupMembers = (TextView) rootView.findViewById(com.omkar.android.R.id.groupMembers);
        indivisualMember = (TextView) rootView.findViewById(com.omkar.android.R.id.indivisualMember);
        mImageEndDate = (LinearLayout) rootView.findViewById(com.omkar.android.R.id.mImageEndDate);
        edtTitle = (EditText) rootView.findViewById(com.omkar.android.R.id.edtTitle);
        mImageAttachment = (ImageView) rootView.findViewById(com.omkar.android.R.id.mImageAttachment);
        mImageEdit = (ImageView) rootView.findViewById(com.omkar.android.R.id.mImageView);
        mImageEdit.setDrawingCacheEnabled(true);
        mImageEdit.buildDrawingCache();
        mSaveAsButton.setOnClickListener(this);
        mPublishButton.setOnClickListener(this);
        allMembers.setOnClickListener(this);
        groupMembers.setOnClickListener(this);
        indivisualMember.setOnClickListener(this);
        mImageEndDate.setOnClickListener(this);
        mImageEdit.setOnClickListener(this);
        mImageAttachment.setOnClickListener(this);
        edtTitle.addTextChangedListener(this);
        edtdescription.addTextChangedListener(this);
        groupMembers.setVisibility(View.VISIBLE);
        // An "id" argument means an existing update is being edited, so its details are fetched
        // and later filled in by populateDataView. The groups request is queued afterwards, and
        // the two responses may arrive in either order; populateDataView and the groups handler
        // each re-tick whichever group ids the other has already stored.
        if (getArguments() != null) {
            Log.e("Argument", "" + getArguments());
            if (getArguments().containsKey("id")) {
                id = getArguments().getInt("id"); //getting details of construction
                callGetDetailsApi(id);
            }
        }
        // Groups are fetched for both new and edited updates so the group dialog has entries to
        // show.
        callGetGroupApi();
    }
    /**
     * Skips the request when the fragment is no longer attached. The token travels as a query
     * parameter, and the log line keeps only the URL before "?token=" so the token is not written
     * to the log. The reply carries a "shared" key, and that key routes it to populateDataView.
     */
    private void callGetDetailsApi(int constructionId) {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String strUrl = "https://www.portal.example/api/construction_updates/" + constructionId + ".json?token=" + preferenceStore.getToken();
                Log.e("getConstructionDetail", "" + strUrl.substring(0, strUrl.indexOf("?token=")));
                String tagJsonObj = "GET_REQUEST";
                apiManager = VolleyManager.getInstance(getActivity());
                apiManager.addToRequestQueue(tagJsonObj, Request.Method.GET, strUrl, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(com.omkar.android.R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Choosing a recipient tab clears the selections that belong to the other modes, so that
        // only one mode's ids reach the request. All members clears both lists, groups clears
        // members, and individual clears groups.
        switch (v.getId()) {
            case com.omkar.android.R.id.groupMembers:
                // Setting iSelectMemberAll to 1 here, with clearMemberId resetting iRequestApiTag,
                // leads constructionApi to send "shared" 1 with the ticked group ids.
                iSelectMemberAll = 1;
                highlightRecipientTab(groupMembers, allMembers, indivisualMember);
                clearMemberId();
                showAddGroupDialog();
                break;
            case com.omkar.android.R.id.allMembers:
                highlightRecipientTab(allMembers, groupMembers, indivisualMember);
                iSelectMemberAll = 0;
                clearGroupId();
                clearMemberId();
                break;
            case com.omkar.android.R.id.indivisualMember:
                iSelectMemberAll = 0;
                highlightRecipientTab(indivisualMember, groupMembers, allMembers);
                clearGroupId();
                showAddMemberDialog();
                break;
            case com.omkar.android.R.id.mImageEndDate:
                showEndDateDialog(mTextEndDate);
                break;
            case com.omkar.android.R.id.mPreviewButton:
                previewButtonClick();
                break;
            // Publish and save run the same request and differ only in the save_as_draft flag that
            // is set just before it.
            case com.omkar.android.R.id.mPublishButton:
                save = false;
                constructionApi(iSelectMemberAll, iRequestApiTag);
                break;
            case com.omkar.android.R.id.mSaveAsButton:
                save = true;
                constructionApi(iSelectMemberAll, iRequestApiTag);
                break;
            // Both the attachment icon and the image view mark the flow as "lImage", so the picked
            // or captured picture is appended to the attachment pager instead of replacing the
            // single image view.
            case com.omkar.android.R.id.mImageAttachment:
            case com.omkar.android.R.id.mImageView:
                strImageData = "lImage";
                dailogInfo();
                break;
        }
    }

    /**
     * The chosen tab gets white text on the primary color, and the other two are reset to primary
     * text on the bordered background, so exactly one tab looks selected.
     */
    private void highlightRecipientTab(TextView selectedTab, TextView secondThirdTab, TextView thirdTab) {
        selectedTab.setTextColor(getResources().getColor(R.color.white));
        selectedTab.setBackgroundColor(getResources().getColor(R.color.primary));
        secondThirdTab.setTextColor(getResources().getColor(R.color.primary));
        secondThirdTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
        thirdTab.setTextColor(getResources().getColor(R.color.primary));
        thirdTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
    }

    /**
     * The flags are reset in place so the array keeps its length, which matches userGroups and is
     * what the dialog indexes. Nothing runs before the groups response, because groupChecked is
     * still null then.
     */
    private void clearGroupId() {
        if (groupChecked != null) {
            for (int j = 0; j < groupChecked.length; j++) {
                groupChecked[j] = false;
            }
            groupLabels.clear();
            groupIdList.clear();
        }
    }

    /**
     * Resetting iRequestApiTag here matters as well as clearing the lists. Without it
     * constructionApi would still take the individual-members branch and send "shared" 2.
     */
    private void clearMemberId() {
        if (memberChecked != null) {
            iRequestApiTag = 0;
            for (int j = 0; j < memberChecked.length; j++) {
                memberChecked[j] = false;
            }
            memberlLabels.clear();
            userIdList.clear();
        }
    }

    /**
     * Every request in this fragment shares this error callback. The check skips the message once
     * the fragment has been detached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }


    /**
     * Stores the manager that previewButtonClick uses to show the preview dialog. The caller must
     * set it before a preview is requested. The same manager is returned.
     */
    public FragmentManager setFragmentManager(FragmentManager fragmentManager) {
        return this.fragmentManager = fragmentManager;
    }

    /**
     * Offers the sources for a new picture. In the "vImage" branch only "Camera" is listed, and
     * the lookup goes through items, whose index 0 is also "Camera", so tapping item 0 still
     * matches. Any other value shows both Camera and Gallery.
     */
    private void dailogInfo() {
        if (strImageData.equals("vImage")) {
            final CharSequence[] options = {"Camera"};
            final CharSequence[] items = {"Camera", "Gallery"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Photo!");
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Camera")) {
                        checkIfAlreadyhavePermission();
                    }

                }
            });
            builder.show();
        } else {
            final CharSequence[] options = {"Camera", "Gallery"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("Add Photo!");
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (options[item].equals("Camera")) {
                        checkIfAlreadyhavePermission();
                    } else if (options[item].equals("Gallery")) {
                        gallaryPermission();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * From Android M the camera permission is checked at run time. If it is missing, a request
     * with CAMERA_REQUEST_CODE is sent and nothing is launched now; if it is held, capture starts
     * at once. Below M the permission is granted at install, so capture starts directly.
     */
    private void checkIfAlreadyhavePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.CAMERA);
            if (result != PackageManager.PERMISSION_GRANTED) {
                //Requesting permission//
                requestPermissions(new String[]{
                        android.Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
            } else {
                //If Permission is Already allowed//
                dispatchTakePictureIntent();

            }
        } else {
            //If Os version is not marshmallow//
            dispatchTakePictureIntent();
        }
    }

    /**
     * Gallery access depends on the storage permission from Android M. If it is missing, only the
     * request with EXTRA_STORAGE_PERMISSION_CODE is sent; if it is held, or the device is older,
     * the picker opens.
     */
    private void gallaryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result1 = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result1 != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTRA_STORAGE_PERMISSION_CODE);
            } else {
                selectPictureIntent();
            }
        } else {
            selectPictureIntent();
        }
    }

    /**
     * Checks again through PermissionHelper and asks for camera access first, then for storage. It
     * launches only when both are held. The camera writes the full image into the file from
     * createImageFile, whose path was already saved, so the result handler reloads it from disk
     * instead of reading the intent data.
     */
    private void dispatchTakePictureIntent() {
        if (!permissionHelper.hasCameraPermission()) {
            permissionHelper.requestCameraPermission();
        } else {
            if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission();
            } else {
                try {
                    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File photoFile = createImageFile();
                    // The file is shared with the camera app as a content URI through the
                    // FileProvider authority, so the other app can write to it without a raw file
                    // path.
                    Uri photoURI = androidx.core.content.FileProvider.getUriForFile(getActivity(), "com.omkar.android.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    // From Lollipop the write-grant flag on the intent covers the EXTRA_OUTPUT
                    // URI. On Jelly Bean the URI must also be set as ClipData for the flag to
                    // apply. On older versions write access is granted explicitly to every
                    // activity that can resolve the intent.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        takePictureIntent.setClipData(ClipData.newUri(getActivity().getContentResolver(), "A photo", photoURI));
                        takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        List<ResolveInfo> resInfoList = getActivity().getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                        for (ResolveInfo resolveInfo : resInfoList) {
                            String packageName = resolveInfo.activityInfo.packageName;
                            getActivity().grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        }
                    }
                    // If no app handles image capture the launch throws, and the user gets a toast
                    // instead of a crash.
                    try {
                        startActivityForResult(takePictureIntent, CAMERA_REQUEST);
                    } catch (ActivityNotFoundException notFound) {
                        Toast.makeText(getActivity(), R.string.no_camera, Toast.LENGTH_LONG).show();
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Creates a file in the public Pictures directory named "JPEG_", a yyyyMMdd_HHmmss timestamp
     * and "_", followed by the random suffix that createTempFile adds and ".jpg". The suffix keeps
     * two captures within the same second from colliding, and Locale.ENGLISH keeps the digits
     * ASCII. The absolute path goes into the field chosen by strImageData so that
     * loadCapturedImages can find the file once the camera returns.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.ENGLISH).format(new java.util.Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        if (strImageData.equals("vImage")) {
            strCapturedImagePathVImage = image.getAbsolutePath();
        } else {
            strGetCapturedImagePathlImage = image.getAbsolutePath();
        }
        return image;
    }

    /**
     * Opens the picker for images in external storage. The result returns the chosen item's URI
     * under GALLERY_PICKER_REQUEST_CODE.
     */
    private void selectPictureIntent() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, GALLERY_PICKER_REQUEST_CODE);
    }

    /**
     * Cancelled results are ignored altogether. The camera result needs no data because the file
     * path was saved before launch. The gallery result gives a URI that getPath turns into a file
     * path before the image is loaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != getActivity().RESULT_CANCELED) {
            if (requestCode == CAMERA_REQUEST && resultCode == getActivity().RESULT_OK) {
                loadCapturedImages();
            }
            if (requestCode == GALLERY_PICKER_REQUEST_CODE && resultCode == getActivity().RESULT_OK) {
                Uri uri = data.getData();
                // The gallery path goes into the same field the camera flow uses, so
                // loadCapturedImages handles both sources the same way.
                if (strImageData.equals("vImage")) {
                    strCapturedImagePathVImage = getPath(uri);
                } else {
                    strGetCapturedImagePathlImage = getPath(uri);
                }
                loadCapturedImages();
            }
            // Request code 3 takes a small bitmap from the "data" extra and hands it to
            // onBitmapReady instead of decoding a file.
            if (requestCode == 3 && resultCode == getActivity().RESULT_OK) {
                // data.getExtras() is used to retrieve camera intent data
                Bitmap bitmapImage = (Bitmap) data.getExtras().get("data");

                if (bitmapImage != null) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                    try {
                        file.createNewFile();
                        FileOutputStream fos = new FileOutputStream(file);
                        fos.write(bytes.toByteArray());
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    onBitmapReady(bitmapImage);
                }
            }
        }
    }

    /**
     * In the "vImage" case the bitmap goes straight into the image view. Otherwise only
     * strimagePath receives the base64 text; the bitmap is not added to the pager or to
     * jsonMultipleImageArray.
     */
    private void onBitmapReady(Bitmap bitmap) {
        if (bitmap != null) {
            if (strImageData.equals("vImage")) {
                String strImageUri = CommonUtils.encodeBitmapBase64(bitmap);
                mImageEdit.setImageBitmap(bitmap);
            } else {
                String strImageUri = CommonUtils.encodeBitmapBase64(bitmap);
                strimagePath = strImageUri;
            }
        }
    }

    /**
     * Resolves a content URI to a file path through the MediaStore DATA column. A null URI gives
     * null, and a cursor with no rows also gives null. When the resolver returns no cursor at all,
     * the URI's own path is used. A null path makes loadCapturedImages skip the attachment branch
     * through its null check.
     */
    private String getPath(Uri uri) {
        if (uri == null) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        // try-with-resources closes the cursor on every return path, including the return from
        // inside the block.
        try (Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null) {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                return cursor.moveToFirst() ? cursor.getString(column_index) : null;
            }
        }
        return uri.getPath();
    }

    /**
     * Both branches decode the saved file the same way. They read the EXIF orientation, rotate to
     * match, and decode at one eighth of the width and height. The "vImage" branch shows the
     * result in the single image view; the other branch appends it as a new attachment and
     * rebuilds the pager.
     */
    private void loadCapturedImages() {
        if (strImageData.equals("vImage")) {
            try {
                File f = new File(strCapturedImagePathVImage);
                ExifInterface exif = new ExifInterface(f.getPath());

                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);

                // Only the three plain rotation tags change the angle. Normal, missing and
                // mirrored orientations all leave it at 0, so those images are not rotated.
                int angle = 0;

                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270;
                }

                Matrix mat = new Matrix();
                mat.postRotate(angle);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With a sample size of 8 each dimension shrinks eightfold. A 4000x3000 photo
                // decodes to 500x375, which is 1/64 of the pixels, and this keeps memory and the
                // base64 payload small.
                options.inSampleSize = 8;
                options.inJustDecodeBounds = false;

                Bitmap bitmap;
                try (FileInputStream fis = new FileInputStream(f)) {
                    bitmap = BitmapFactory.decodeStream(fis, null, options);
                }
                // Applies the rotation while copying, with filtering on. With a 90 degree angle, a
                // 500x375 bitmap becomes 375x500.
                Bitmap correctBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                if (correctBmp != null) {
                    mImageEdit.setImageBitmap(correctBmp);
                    String strImageUri = CommonUtils.encodeBitmapBase64(correctBmp);
                }
            } catch (IOException | OutOfMemoryError e) {
                e.printStackTrace();
            }
        } else if (strGetCapturedImagePathlImage != null) {

            // The attachment area and its indicator are shown before decoding, so they become
            // visible even if the decode then fails.
            mAttachmentlayout.setVisibility(View.VISIBLE);
            pagerIndicatoRelative.setVisibility(View.VISIBLE);
            try {
                File f = new File(strGetCapturedImagePathlImage);
                ExifInterface exif = new ExifInterface(f.getPath());
                int orientation = exif.getAttributeInt(
                        ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                int angle = 0;
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    angle = 90;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    angle = 180;
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    angle = 270;
                }
                Matrix mat = new Matrix();
                mat.postRotate(angle);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                options.inJustDecodeBounds = false;
                Bitmap bitmap;
                try (FileInputStream fis = new FileInputStream(f)) {
                    bitmap = BitmapFactory.decodeStream(fis, null, options);
                }
                Bitmap correctBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);
                if (correctBmp != null) {
                    strimagePath = CommonUtils.encodeBitmapBase64(correctBmp);
                    // The encoded copy goes into the request array and the bitmap goes into paths,
                    // both at the end, so a later removal can drop both.
                    jsonMultipleImageArray.put(strimagePath);
                    Log.e("jsonMultipleImageArray", " daf " + jsonMultipleImageArray.length());
                    paths.add(correctBmp);
                    // A new adapter is created with documents set to null, so it counts and draws
                    // pages from paths alone. Remote attachments at the front then show whatever
                    // bitmap their slot already holds.
                    ImagePagerAdapter assetAdapter = new ImagePagerAdapter(getActivity(), paths, null, true);
                    mImageViewCategoryItem.setAdapter(assetAdapter);
                    assetAdapter.notifyDataSetChanged();
                    // addDots only appends views, so the old dots are removed first to keep one
                    // dot per page.
                    viewPagerCountDots.removeAllViews();
                    addDots(paths.size());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates size dots, each 15 px wide with 1 px side margins, and highlights the first because
     * the pager shows page 0 after a new adapter is set. size must be at least 1 because
     * arrDots[0] is read; every caller passes a count it has already checked to be non-zero.
     */
    private void addDots(int size) {
        dotsCount = size;
        arrDots = new ImageView[dotsCount];
        Log.e("dots", "" + dotsCount);
        for (int i = 0; i < dotsCount; i++) {
            arrDots[i] = new ImageView(getActivity());
            arrDots[i].setImageResource(R.drawable.circle_128);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            viewPagerCountDots.addView(arrDots[i], params);
        }
        arrDots[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    /**
     * The picker writes the chosen date into the given TextView, which constructionApi and
     * previewButtonClick later read back as text. The filter value "1" is passed to the picker
     * unchanged.
     */
    private void showEndDateDialog(final TextView aDate) {
        FilteredDatePickerFragment filteredDatePickerFragment = new FilteredDatePickerFragment();
        filteredDatePickerFragment.setTextView(aDate);
        filteredDatePickerFragment.setDateFilter("1");
        filteredDatePickerFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0 && edtTitle.getText().toString().length() > 0 && edtdescription.getText().toString().length() > 0) {
        } else {
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The check fails only when both title and description are empty, so one filled field is
     * enough. The unchanged placeholder "End Date" means no date was picked. Otherwise the three
     * texts go to the preview dialog, which needs the manager from setFragmentManager.
     */
    private void previewButtonClick() {
        //Onclick of preview button
        mDescriptionText = edtdescription.getText().toString();
        mEndDateText = mTextEndDate.getText().toString();
        mTitle = edtTitle.getText().toString();

        if (TextUtils.isEmpty(mDescriptionText) && TextUtils.isEmpty(mTitle)) {
            CommonUtils.showToast(getContext(), "Please Fill Description");
        } else {
            if (mEndDateText.equals("End Date")) {
                CommonUtils.showToast(getContext() , "Select Expiry Date");
            } else {
                NoticePreviewDialogFragment noticePreviewDialogFragment = new NoticePreviewDialogFragment();
                Bundle oBundle = new Bundle();
                oBundle.putString("subject", mTitle);
                oBundle.putString("description", mDescriptionText);
                oBundle.putString("enddate", mEndDateText);
                noticePreviewDialogFragment.setArguments(oBundle);
                noticePreviewDialogFragment.show(fragmentManager, "PreviewDialog");
            }
        }
    }

    /**
     * Checks the title first and then the description, showing a toast for the first one that is
     * empty. It builds {"save_as_draft": save, "construction_update": {...}} and posts it. The two
     * flags choose the recipients: both 0 sends "shared" 0 with group_id, aSelectMember non-zero
     * with aRequestApi 0 sends "shared" 1 with group_id, and any aRequestApi other than 0 sends
     * "shared" 2 with the user ids in "swusersoc". "files" is added only when images were
     * attached.
     */
    private void constructionApi(int aSelectMember, int aRequestApi) {
        mDescriptionText = edtdescription.getText().toString();
        mEndDateText = mTextEndDate.getText().toString();
        mTitle = edtTitle.getText().toString();
        if (!TextUtils.isEmpty(mTitle)) {
            if (!TextUtils.isEmpty(mDescriptionText)) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSz", Locale.FRANCE);
                Calendar c = Calendar.getInstance();
                String strCurrentDate = dateFormat.format(c.getTime());
                String iSocietyId = preferenceStore.getSocietyId();
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    String strUrl = ApiUrls.constructionUpdatesUrl
                            + preferenceStore.getToken();
                    JSONObject jsonconstructionupdates = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Example: after the groups tab with two groups ticked and ADD pressed,
                        // the arguments are 1 and 0. That skips this branch and takes the next
                        // one, giving "shared" 1 and a group_id array of the two ids.
                        if (aSelectMember == 0 && aRequestApi == 0) {
                            Log.e("a", "1");
                            if (jsonMultipleImageArray.length() != 0) {
                                Log.e("a", "2");
                                jsonconstructionupdates.put("shared", aSelectMember);
                                jsonconstructionupdates.put("group_id", new JSONArray(groupIdList));
                                jsonconstructionupdates.put("files", jsonMultipleImageArray);

                            } else {
                                Log.e("a", "3");
                                jsonconstructionupdates.put("shared", aSelectMember);
                                jsonconstructionupdates.put("group_id", new JSONArray(groupIdList));
                            }
                        } else {
                            Log.e("a", "4");
                            if (aSelectMember != 0 && aRequestApi == 0) {
                                Log.e("a", "5");
                                if (jsonMultipleImageArray.length() != 0) {
                                    Log.e("a", "6");
                                    jsonconstructionupdates.put("shared", 1);
                                    jsonconstructionupdates.put("group_id", new JSONArray(groupIdList));
                                    jsonconstructionupdates.put("files", jsonMultipleImageArray);
                                } else {
                                    Log.e("a", "7");
                                    jsonconstructionupdates.put("shared", 1);
                                    jsonconstructionupdates.put("group_id", new JSONArray(groupIdList));
                                }
                            } else {
                                Log.e("a", "8");
                                if (jsonMultipleImageArray.length() != 0) {
                                    Log.e("a", "9");
                                    jsonconstructionupdates.put("shared", 2);
                                    jsonconstructionupdates.put("swusersoc", new JSONArray(userIdList));
                                    jsonconstructionupdates.put("files", jsonMultipleImageArray);
                                } else {
                                    Log.e("a", "10");
                                    jsonconstructionupdates.put("shared", 2);
                                    jsonconstructionupdates.put("swusersoc", new JSONArray(userIdList));
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Title and description go into the same object after the recipient fields. A
                    // JSONException in the block above is only logged, so the body is still sent
                    // with whatever fields were added before it.
                    try {
                        jsonconstructionupdates.put("title", mTitle);
                        jsonconstructionupdates.put("description", mDescriptionText);
                        jsonObject.put("save_as_draft", save);
                        jsonObject.put("construction_update", jsonconstructionupdates);

                        Log.e("jsonObjectMain", "" + jsonObject);
                        apiManager = VolleyManager.getInstance(getActivity());
                        // The request is tagged with strApiJsonObject, and onResponse uses that
                        // tag to close the hosting activity once the server answers.
                        apiManager.addToRequestQueue(strApiJsonObject, Request.Method.POST, strUrl, jsonObject, this, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    CommonUtils.showToast(getActivity(), getActivity().getResources().getString(com.omkar.android.R.string.internet_connection_error));
                }
            } else {
                CommonUtils.showToast(getContext(), "Please Fill Description");
            }
        } else {
            CommonUtils.showToast(getContext(), "Please Fill Subject");
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        if (getActivity() != null) {
            try {
                Gson jsonMapper = new Gson();
                // Every request in this fragment reports here, so the tag of the request it answers
                // decides how to read the response. A publish or draft response closes the
                // hosting activity. The other responses are told apart by the keys they contain.
                if (apiManager.getLastRequest().getTag().equals(strApiJsonObject)) {
                    getActivity().finish();
                } else if (response.has("shared")) {
                    constructionUpdate = jsonMapper.fromJson(response.toString(), ConstructionUpdate.class);
                    populateDataView(constructionUpdate);
                } else if (response.has("usergroups") && response.getJSONArray("usergroups").length() > 0) {
                    // The whole response is also saved in preferences before it is parsed into the
                    // in-memory list.
                    preferenceStore.saveUserGroups(response);
                    JSONArray jsonArray = response.getJSONArray("usergroups");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        UserGroup userGroup = new Gson().fromJson(jsonArray.getJSONObject(j).toString(), UserGroup.class);
                        userGroups.add(userGroup);
                    }
                    // groupChecked must have one slot per entry in userGroups, because the group
                    // dialog uses index i into both. Ids already in groupIdList, such as those
                    // restored by populateDataView, are ticked again.
                    groupChecked = new boolean[userGroups.size()];
                    for (int k = 0; k < userGroups.size(); k++) {
                        groupChecked[k] = groupIdList.contains(userGroups.get(k).getId());
                    }
                    adapter = new GroupListAdapter(getActivity(), userGroups, this);
                    adapter.notifyDataSetChanged();

                } else if (response.has("user_societies") && response.getJSONArray("user_societies").length() > 0) {
                    JSONArray jsonArray = response.getJSONArray("user_societies");
                    for (int j = 0; j < jsonArray.length(); j++) {
                        UserSociety userGroup = jsonMapper.fromJson(jsonArray.getJSONObject(j).toString(), UserSociety.class);
                        users.add(userGroup);
                    }
                    memberChecked = new boolean[users.size()];
                    if (users.size() != 0) {
                        for (int j = 0; j < userIdList.size(); j++) {
                            for (int k = 0; k < users.size(); k++){
                                Log.e("userIdList.get(i)", "" + String.valueOf(userIdList.get(j)));
                                Log.e("", "");
                                if (userIdList.get(j) == (users.get(k).getId())) {
                                    memberChecked[k] = true;
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tagged with strMembersTag_All. The society id and the token are query parameters, and the
     * log keeps only the part before "&token=".
     */
    private void callAllMembersApi() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            String tagJsonObj = strMembersTag_All;
            String strUrl = ApiUrls.approvedSocietyUsersUrl + preferenceStore.getSocietyId() + "&token=" + preferenceStore.getToken();
            Log.e("getAllMemberApi", "" + strUrl.substring(0, strUrl.lastIndexOf("&token=")));
            apiManager = VolleyManager.getInstance(getActivity());
            apiManager.addToRequestQueue(tagJsonObj, Request.Method.GET, strUrl, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(com.omkar.android.R.string.internet_connection_error));
        }
    }

    /**
     * Rebuilds the labels in userGroups order so that label i, groupChecked[i] and
     * userGroups.get(i) all refer to the same group. For example, a group named "Tower A" with 12
     * members is listed as "Tower A #count = 12".
     */
    public void showAddGroupDialog() {
        groupLabels.clear();
        if (userGroups != null) {
            for (int j = 0; j < userGroups.size(); j++) {
                String strName = userGroups.get(j).getName();
                int Members = userGroups.get(j).getGroupmembers().size();
                groupLabels.add(strName + " #count" + " = " + Members);
            }

            AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
            adb.setTitle("Select Groups");
            // The dialog writes each toggle straight into groupIdList and groupChecked. Changes
            // therefore remain after CANCEL, because cancel only closes the dialog.
            adb.setMultiChoiceItems(groupLabels.toArray(new CharSequence[groupLabels.size()]), groupChecked,
                    new DialogInterface.OnMultiChoiceClickListener() {
                        public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                            //member Selection logic
                            if (b) {
                                int id = userGroups.get(i).getId();
                                groupIdList.add(id);
                                groupChecked[i] = true;

                            } else {
                                int id = userGroups.get(i).getId();
                                // Integer.valueOf makes remove match the id by value. A bare int
                                // would be taken as a list index.
                                groupIdList.remove(Integer.valueOf(id));
                                groupChecked[i] = false;

                            }
                        }
                    });
            // The label is fixed when the dialog is built: "UPDATE" if groups were already chosen
            // when it opened, "ADD" otherwise.
            adb.setPositiveButton((groupIdList.size() > 0) ? "UPDATE" : "ADD",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialogInterface, int whichButton) {
                            if (groupIdList.size() > 0) {
                                iPendingRequest = 1;
                            } else {
                                // Confirming with no group ticked resets the tab to its unselected
                                // look.
                                groupMembers.setTextColor(getActivity().getResources().getColor(R.color.primary));
                                groupMembers.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.border_card_layout));
                                iPendingRequest = 0;
                            }
                            dialogInterface.cancel();
                        }
                    });
            adb.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int whichButton) {
                    dialogInterface.cancel();
                }
            });
            adb.show();
        }
    }

    /**
     * Builds one label per user in users order, "block/flat-first last" or "flat-first last" when
     * the block is null or empty. For example, block "B" and flat "203" give "B/203-" followed by
     * the full name. Index i then matches memberChecked[i] and users.get(i).
     */
    public void showAddMemberDialog() {
        memberlLabels.clear();
        for (int j = 0; j < users.size(); j++) {
            String strFlat = users.get(j).getUserFlat().getFlat();
            String strBlock = users.get(j).getUserFlat().getBlock();
            String strName = users.get(j).getUser().getFirstname() + " " + users.get(j).getUser().getLastname();
            if (strBlock != null && !strBlock.equals("")) {
                memberlLabels.add(strBlock + "/" + strFlat + "-" + strName);
            } else {
                memberlLabels.add(strFlat + "-" + strName);
            }
        }
        AlertDialog.Builder adb = new AlertDialog.Builder(getActivity());
        adb.setTitle("Select Members");
        adb.setMultiChoiceItems(memberlLabels.toArray(new CharSequence[memberlLabels.size()]), memberChecked,
                new DialogInterface.OnMultiChoiceClickListener() {
                    public void onClick(DialogInterface dialogInterface, int i, boolean b) {
                        //member Selection logic
                        if (b) {
                            int id = users.get(i).getId();
                            userIdList.add(id);
                            memberChecked[i] = true;
                        } else {
                            int id = users.get(i).getId();
                            // The id is boxed so the list removes it by value instead of by
                            // position.
                            userIdList.remove(Integer.valueOf(id));
                            memberChecked[i] = false;
                        }
                    }
                });
        // Confirming with at least one member ticked sets iRequestApiTag to 1, which makes
        // constructionApi send "shared" 2 with these ids. Confirming with none ticked resets the
        // tab look and the flag.
        adb.setPositiveButton((userIdList.size() > 0) ? "UPDATE" : "ADD",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int whichButton) {
                        if (userIdList.size() > 0) {
                            iRequestApiTag = 1;
                        } else {
                            indivisualMember.setTextColor(getActivity().getResources().getColor(R.color.primary));
                            indivisualMember.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.border_card_layout));
                            iRequestApiTag = 0;
                        }
                        dialogInterface.cancel();
                    }
                });
        adb.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int whichButton) {
                dialogInterface.cancel();
            }
        });
        AlertDialog dialog = adb.show();
        // The buttons are styled after show(), because AlertDialog creates its button views only
        // when the dialog is shown; before that getButton returns null.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.primary_text));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.primary_text));
    }


    /**
     * The token is appended to the groups URL, and the log prints the base URL without it. The
     * reply is tagged strTagGetMyGroups and is recognised by its "usergroups" key.
     */
    private void callGetGroupApi() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String strUrl = ApiUrls.usergroupsUrl + preferenceStore.getToken();
                Log.e("callGroupApi", "" + ApiUrls.usergroupsUrl);
                String tagJsonObj = strTagGetMyGroups;
                apiManager = VolleyManager.getInstance(getActivity());
                apiManager.addToRequestQueue(tagJsonObj, Request.Method.GET, strUrl, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }


    /**
     * Fills the form from a fetched update and then restores its recipient mode. "shared" 0
     * selects all members, 1 restores the group ids, and 2 restores individual user ids with
     * iRequestApiTag set to 1, so that saving again sends the same mode.
     */
    private void populateDataView(ConstructionUpdate constructionUpdate) {
        edtTitle.setText(constructionUpdate.getTitle());
        edtdescription.setText(constructionUpdate.getDescription());
        if (constructionUpdate.getConstructionAttachments().size() != 0) {
            // paths gets one place per attachment ahead of any new image; each place takes the
            // attachment's bitmap once it has loaded.
            paths.addAll(0, Collections.nCopies(constructionUpdate.getConstructionAttachments().size(), (Bitmap) null));
            // Passing the attachment list makes the adapter count pages from the documents and
            // load each one from the server. The loaded bitmaps fill the null slots reserved
            // above.
            ImagePagerAdapter assetAdapter = new ImagePagerAdapter(getActivity(), paths, constructionUpdate.getConstructionAttachments(), true);
            mImageViewCategoryItem.setAdapter(assetAdapter);
            assetAdapter.notifyDataSetChanged();
            viewPagerCountDots.removeAllViews();
            mAttachmentlayout.setVisibility(View.VISIBLE);
            // The dots follow the attachment count, which here equals the adapter's page count.
            addDots(constructionUpdate.getConstructionAttachments().size());
        } else {
            // With no attachments both the area and its indicator are hidden.
            mAttachmentlayout.setVisibility(View.GONE);
            pagerIndicatoRelative.setVisibility(View.GONE);
        }
        switch (constructionUpdate.getShared()) {
            case 0:
                highlightRecipientTab(allMembers, groupMembers, indivisualMember);
                iSelectMemberAll = 0;
                break;
            case 1:
                highlightRecipientTab(groupMembers, allMembers, indivisualMember);
                iSelectMemberAll = 1;
                // The group ids arrive as strings and are parsed, and entries that are not numeric
                // are dropped. The list object is replaced, so the dialog's listener, which reads
                // the field, uses the new list.
                groupIdList = toIntegerList(constructionUpdate.getGroupId());
                // Ticks only groups that have already arrived. userGroups and groupChecked are set
                // together in onResponse, so a non-empty userGroups means the array exists. If the
                // groups come later, their handler re-ticks these ids.
                if (userGroups != null) {
                    for (int j = 0; j < groupIdList.size(); j++) {
                        for (int k = 0; k < userGroups.size(); k++) {
                            if (groupIdList.get(j).equals(userGroups.get(k).getId())) {
                                groupChecked[k] = true;
                            }
                        }
                    }
                }
                break;
            case 2:
                highlightRecipientTab(indivisualMember, groupMembers, allMembers);
                iSelectMemberAll = 0;
                Log.e("group member length", "" + constructionUpdate.getGroupMembers().size());
                // The ids of the update's group members become the preselected users.
                // memberChecked is ticked from this list when the members reply is handled.
                for (int i = 0; i < constructionUpdate.getGroupMembers().size(); i++) {
                    userIdList.add(constructionUpdate.getGroupMembers().get(i).getId());
                }
                iRequestApiTag = 1;
                Log.e("userIdList B", "" + userIdList.size());

                Log.e("userIdList C", "" + userIdList);
                break;
        }
    }

    /**
     * Parses each string and keeps input order, skipping values that do not parse with a warning.
     * For example, ["4", "x", "7"] gives [4, 7].
     */
    private ArrayList<Integer> toIntegerList(ArrayList<String> l) {
        ArrayList<Integer> result = new ArrayList<>();

        for (String value : l) {
            try {
                // Is this value parsable to an integer?
                result.add(Integer.parseInt(value));
            } catch (NumberFormatException nfe) {
                // If it is not, log the error and continue to the next iteration
                Log.w("NumberFormat", "Parsing failed! " + value + " can not be an integer");
            }
        }
        return result;
    }

    /**
     * Works in two modes. With documents set to null, pages show the bitmaps in paths. With
     * documents given, the page count is the document count and each page downloads its image with
     * Picasso. The list passed in is stored by reference, so downloads write into the fragment's
     * own paths.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        LayoutInflater inflater;
        ArrayList<Bitmap> paths;
        ArrayList<ConstructionDocument> documents;
        /**
         * Picasso keeps only weak references to its Target callbacks. Holding them in this list
         * keeps each download's callback alive until the adapter is dropped.
         */
        ArrayList<Target> targets = new ArrayList<>();
        private final boolean isDeleatabel;

        public ImagePagerAdapter(Context context, ArrayList<Bitmap> list, ArrayList<ConstructionDocument> constructionDocumentArrayList, boolean isDelatable) {
            this.isDeleatabel = isDelatable;
            // A null list leaves an empty one, so getCount gives 0 instead of failing.
            paths = new ArrayList<>();
            documents = constructionDocumentArrayList;
            if (list != null) {
                paths = list;
                Log.e("bitmapArray", "" + paths.size());
            }
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the item view returned by instantiateItem, so removing it undoes the
            // addView there.
            container.removeView((LinearLayout) object);
        }

        /**
         * When documents are present they decide the count even if paths is longer because of new
         * images, so those images appear only after an adapter built with null documents.
         */
        @Override
        public int getCount() { if (documents != null) return documents.size(); else return paths.size();}

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = inflater.inflate(com.omkar.android.R.layout.multiple_image, container, false);
            final ImageView imageView = (ImageView) itemView.findViewById(com.omkar.android.R.id.mImageEdit);
            if (documents == null)
                imageView.setImageBitmap(paths.get(position));
            else {
                // The document's relative path is joined to the server address to form the
                // download URL.
                String strURL = "https://www.portal.example" + documents.get(position).getDocument();
                Log.e("strImage", "" + strURL);
                RequestCreator requestCreator = Picasso.get().load(strURL);
                // The loading drawable stands in until the download finishes.
                requestCreator.placeholder(com.omkar.android.R.drawable.loading);
                Target target = new Target() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                        Log.e("Bitmap", "" + bitmap);
                        // Each remote bitmap takes its page's place in paths once loaded, so it can
                        // be viewed later.
                        paths.set(position, bitmap);
                        imageView.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

                    }

                    @Override
                    public void onPrepareLoad(Drawable placeHolderDrawable) {

                    }
                };
                targets.add(target);
                requestCreator.into(target);
            }
            container.addView(itemView);
            // The page index is stored as the view's tag and read back on click, which opens the
            // View/Remove choice for that page.
            if (isDeleatabel) {
                imageView.setTag(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (int) view.getTag();
                        showAttachmentOptions(position);
                    }
                });
            }
            return itemView;
        }

        /**
         * instantiateItem returns the page view itself, so identity is the correct match.
         */
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

    }

    /**
     * "View" sends the bitmap at the tapped position to the image viewer as an intent extra.
     * "Remove" drops the page and, for an added image, its base64 entry, then rebuilds the pager
     * or hides the area once nothing is left.
     */
    private void showAttachmentOptions(int position) {
        Log.e("size", "" + paths.size());
        final int pos = position;
        final CharSequence[] options = {"View", "Remove"};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Select Action!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("View")) {
                    Intent intent = new Intent(getActivity(), ShowImage.class);
                    intent.putExtra("bitmap", paths.get(pos));
                    getActivity().startActivity(intent);
                } else if (options[item].equals("Remove")) {

                    // loadCapturedImages adds each new image to both paths and
                    // jsonMultipleImageArray. The attachments of an edited update come first in
                    // paths and have no entry in jsonMultipleImageArray, so a new image's entry is
                    // its position less their count, and removing an attachment removes no entry.
                    int attachmentCount = paths.size() - jsonMultipleImageArray.length();
                    // Example: with 2 attachments and 3 new images, paths holds 5 and the array
                    // holds 3, so attachmentCount is 2, and removing page 3 drops array entry 1.
                    // For an attachment the index is negative, and org.json's JSONArray.remove
                    // returns null for an index out of range without throwing.
                    paths.remove(pos);
                    jsonMultipleImageArray.remove(pos - attachmentCount);
                    if (paths.size() != 0) {
                        Log.e("size A", "" + paths.size());
                        // The rebuilt adapter has no documents, so it counts and draws only from
                        // paths, which now holds the loaded attachment bitmaps and the remaining
                        // images.
                        ImagePagerAdapter assetAdapter = new ImagePagerAdapter(getActivity(), paths, null, true);
                        mImageViewCategoryItem.setAdapter(assetAdapter);
                        assetAdapter.notifyDataSetChanged();
                        viewPagerCountDots.removeAllViews();
                        mAttachmentlayout.setVisibility(View.VISIBLE);
                        addDots(paths.size());
                    } else {
                        mAttachmentlayout.setVisibility(View.GONE);
                        pagerIndicatoRelative.setVisibility(View.GONE);
                    }
                }
            }
        });
        builder.show();
    }

    //Callback after scrolling Images
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets every dot and then highlights the selected one. The check skips this before any dots
     * exist or after the fragment is detached. position stays below dotsCount because each rebuild
     * sets the dot count equal to the adapter's page count.
     */
    @Override
    public void onPageSelected(int position) {
        Log.e("Position", "" + position);
        if (getActivity() != null && dotsCount != 0) {
            for (int i = 0; i < dotsCount; i++) {
                arrDots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }
            arrDots[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
