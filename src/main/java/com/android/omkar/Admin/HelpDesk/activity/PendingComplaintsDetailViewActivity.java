/*
 * Shows one help-desk complaint to an admin and lets the admin comment on it or open the status
 * dialog. onCreate reads the complaint id from the intent and queues Volley requests. The
 * complaint itself comes back as JSON, which Gson turns into a Complaint that bindComplaint
 * spreads over the views and comment rows; staff, status and issue-type replies go to the shared
 * onResponse. A comment is written in a popup dialog with an optional camera or gallery image held
 * as a Base64 string, and posting it reloads the complaint. Permission requests, picker results
 * and the hasImage flag tie the attachment steps together, and back navigation may return to
 * AdminActivity.
 */
package com.android.omkar.Admin.HelpDesk.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.Admin.helpdesk.HelpDeskPriorityDialog;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.GalleryView.GalleryViewActivity;
import com.android.omkar.GalleryView.OpenGalleryActivity;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminModel.AdminComplaints.Complaint;
import com.android.omkar.model.AdminModel.AdminComplaints.ComplaintLog;
import com.android.omkar.model.AdminModel.AdminComplaints.Feedback;
import com.android.omkar.model.AdminModel.AdminComplaints.HelpDeskDocument;
import com.android.omkar.model.AdminSocietyStaffAssign.SocietyStaffAssign;
import com.android.omkar.model.AdminStatuses.HelpDeskAll;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.android.omkar.model.usermodel.HelpDesk.ComplaintComment;
import com.android.omkar.ui.helpdesk.adapter.AttachmentAdapter;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the default Volley success and error listener for the list requests, the click
 * listener for its own views and for the comment popup, the refresh target of
 * HelpDeskPriorityDialog and the remove listener of AttachmentAdapter.
 */
public class PendingComplaintsDetailViewActivity
        extends AppCompatActivity
        implements Response.ErrorListener, Response.Listener<JSONObject>, View.OnClickListener, RefreshListener, RemoveClickListener {

    /**
     * True while a picked image sits in the comment form. It decides whether tapping the add-image
     * icon opens the source chooser or tapping the preview opens the view, change and remove
     * options. setCommentImage sets it; a removal, a successful post and onRefresh clear it.
     */
    boolean hasImage = false;

    /**
     * Request codes checked in onRequestPermissionsResult; the code 104 used for the combined
     * camera and storage request is written inline instead.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 102;
    private static final int REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 105;
    /**
     * Static, so it is shared by every instance and outlives this screen; onBackPressed reads it
     * and resets it to false before heading to AdminActivity.
     */
    public static boolean shouldReturnToAdmin = false;

    private EditText commentEditText;
    private LinearLayout feedbackLayout;
    private NestedScrollView detailScrollView;
    private TextView addCommentButton;

    private TextView statusLabel;
    private TextView descriptionText;
    private TextView postedByText;
    private TextView updatedByText;
    private TextView issueCategoryText;
    private TextView postedOnText;
    private TextView updatedOnText;
    private TextView errorText;
    private TextView priorityLabel;
    private TextView flatNumberText;
    private TextView assignedToText;
    private TextView categoryText;
    private TextView issueTypeText;
    private TextView complaintTypeText;
    private TextView relatedToText;
    private TextView complaintIdText;
    private TextView attachmentText;
    ImageView updateStatusImage;
    StaffDataBase staffDataBase;
    private LinearLayout ratingImageLayout;
    private LinearLayout ratingTextLayout;
    private ImageView ratingImageView;
    private TextView ratingLabelText;
    private TextView ratingText;
    private TextView feedbackPostedByText;
    private LinearLayout priorityLayout;
    private LinearLayout relatedLayout;
    /**
     * Receives the latest encoded image under the key encodedImage in setCommentImage.
     */
    private JSONObject imageJson;

    /**
     * helpDeskDocuments holds the complaint's attachments as last bound, and lockedDocuments is a
     * parallel list of LorvarelDocuments built from the same document and doctype values.
     */
    private ArrayList<HelpDeskDocument> helpDeskDocuments;
    private ArrayList<LorvarelDocuments> lockedDocuments;
    private LorvarelDocuments lockedDocument;
    /**
     * Filled by onResponse and handed to HelpDeskPriorityDialog when the status icon is tapped;
     * each matching response adds one entry, so repeated fetches append rather than replace.
     */
    private ArrayList<SocietyStaffAssign> societyStaffs;
    private ArrayList<HelpDeskAll> helpDeskStatuses;
    private ArrayList<ComplaintComment> comments;

    private LinearLayout pagerIndicatorLayout;

    private RecyclerView documentsRecyclerView;
    private ViewGroup commentRowView;
    private LinearLayout commentRowLayout;
    private RelativeLayout commentImageLayout;
    private TextView commentQueryText;
    private TextView commentByText;
    private TextView commentOnText;
    /**
     * Holds only the logs with a non-empty comment, in server order; the index of each entry
     * equals the position tag and the child index of its row in commentContainer.
     */
    private ArrayList<ComplaintLog> complaintLogs;
    private ImageView commentImageView;
    private ImageView tempImageView;
    /**
     * Created in initViews by CommonUtils; shown while the complaint loads and while a comment
     * posts, and dismissed on response, on error, on pause and on stop.
     */
    private Dialog loadingDialog;
    /**
     * User id taken from the bound complaint. It is sent as changed_by with a comment and as
     * user_id to the status dialog, so it stays 0 until a complaint has loaded.
     */
    private int changedBy;
    private ViewGroup commentContainer;
    private String complaintId;
    /**
     * Base64 text of the picked image, or empty or null when there is none; it is sent inside docs
     * with a posted comment.
     */
    private String encodedImage;
    /**
     * Every request method reassigns it to the VolleyManager instance, and onResponse asks it for
     * its last request to tell responses apart.
     */
    private VolleyManager requestManager;
    private PreferenceStore userSession;
    /**
     * Shown in issueTypeText when onResponse finds the PUT_ISSUE_TYPE tag on the manager's last
     * request.
     */
    private String pendingIssueType;
    private ProgressDialog progressDialog;
    private PermissionHelper permissionHelper;
    private String imagePath;
    private ImageView downloadImageView;
    private TextView addCommentText;
    private ImageView addCommentImageView;
    private ImageView commentImage;
    Dialog commentDialog;
    private String attachmentUrl;
    /**
     * String extra; the value "true" marks an opening from a notification, which changes back
     * navigation and removes the stored notification record.
     */
    private String notification;

    /**
     * Builds the row for complaintLogs[position] and inserts it into commentContainer at that
     * index. bindComplaint calls it for 0, 1, 2 and on, right after removeAllViews, so each index
     * equals the current child count and rows keep log order. The row view fields are reassigned
     * on every call and always point at the newest row.
     */
    private void addCommentRow(final int position) {
        // use LayoutInflator to get our inflated layout

        commentRowView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.fragment_complaint_comment_row, commentContainer, false);

        commentRowLayout = (LinearLayout) commentRowView.findViewById(R.id.llComplaintLayout);
        commentImageLayout =RelativeLayout.class.cast(commentRowView.findViewById(R.id.mCommentImageLayout));
        commentQueryText = TextView.class.cast(commentRowView.findViewById(R.id.mComplaintQuery));
        commentByText = TextView.class.cast(commentRowView.findViewById(R.id.mComplainQueryGeneratedBy));
        commentOnText = TextView.class.cast(commentRowView.findViewById(R.id.mComplainQueryGeneratedOn));
        commentImageView = ImageView.class.cast(commentRowView.findViewById(R.id.mQueryImageView));
        tempImageView = ImageView.class.cast(commentRowView.findViewById(R.id.tempImageAddImage));


        // The position tags let the shared click listener find the matching log later, because the
        // row view fields are overwritten by the next row.
        commentRowLayout.setTag(position);
        commentImageView.setTag(position);


        commentQueryText.setText(complaintLogs.get(position).getLogComment());

        // The poster line keeps its layout default unless logBy is non-null and non-empty.
        if (!(complaintLogs.get(position).getLogBy() == null) && !(complaintLogs.get(position).getLogBy().equals(""))) {
            commentByText.setVisibility(View.VISIBLE);
            commentByText.setText("" + complaintLogs.get(position).getLogBy());
        }

        commentOnText.setText("" + CommonUtils.formatDate(complaintLogs.get(position).getCreatedAt()));


        // Only the first document of a log is previewed; with none, the whole image area is
        // hidden. Picasso's fit() waits for the view's size and scales the image to it, with the
        // loading drawable shown meanwhile.
        if (complaintLogs.get(position).getHelpDeskDocuments().size() != 0) {
            tempImageView.setVisibility(View.GONE);
            RequestCreator images = Picasso.get()
                    .load(complaintLogs.get(position).getHelpDeskDocuments().get(0).getDocument());
            images.fit();
            images.placeholder(R.drawable.loading);
            images.into(commentImageView);

        } else {
            tempImageView.setVisibility(View.GONE);
            commentImageLayout.setVisibility(View.GONE);
        }
        commentImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {


                // Looks up the log from the tapped view's tag and passes the URL of its first
                // document to ShowImage for a full-size view.
                int pos = (Integer) v.getTag();

                if (complaintLogs.get(pos).getHelpDeskDocuments().size() != 0) {
                    Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                    intent.putExtra("imageUrlString", complaintLogs.get(pos).getHelpDeskDocuments().get(0).getDocument());
                    startActivity(intent);

                }
            }
        });

        commentContainer.addView(commentRowView, position);
    }

    /**
     * Entry point for the Camera choice. On API 23 and up it asks for camera and storage together,
     * with code 104, only when neither is granted; in every other case it calls openCamera, which
     * checks each permission separately. Below API 23 permissions are granted at install, so it
     * goes straight to openCamera.
     */
    private void requestCameraPermission() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // phone supports run-time permission

            if (!permissionHelper.hasCameraPermission() && !permissionHelper.hasStoragePermission())

            {
                // Answered in onRequestPermissionsResult, where code 104 needs both results
                // granted before openCamera runs again.
                ActivityCompat.requestPermissions(PendingComplaintsDetailViewActivity.this,
                        new String[]{Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
            } else {
                openCamera();
            }
        } else {
            // permissions auto-granted
            openCamera();
        }
    }

    /**
     * Entry point for the Gallery choice. With write storage already granted, or below API 23, it
     * opens the gallery at once; otherwise it asks with REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION
     * and onRequestPermissionsResult opens the gallery after a grant.
     */
    private void requestStoragePermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // phone supports run-time permission

            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)

            {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION);
            } else {
                openGallery();
            }
        } else {
            // permissions auto-granted
            openGallery();
        }
    }

    /**
     * Starts the in-app gallery for a single item; its result arrives in onActivityResult under
     * code 101 as a string list named result.
     */
    private void openGallery() {
        Intent intent = new Intent(this, GalleryViewActivity.class);
        intent.putExtra("title", "Select media");
        intent.putExtra("select_count", 1);
        startActivityForResult(intent, 101);
    }

    /**
     * Queues a GET for the complaint's comments. The reply lands in onResponse, which recognises
     * it by its complaint_comments key; offline it only shows a toast.
     */
    private void fetchComments() {
        if (NetworkUtil.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            // The complaint id is appended straight to the base URL, followed by the token as a
            // query parameter.
            String getComments = ApiUrls.complaintCommentsUrl +
                    complaintId + "&token=" + userSession.getToken();
            Log.e("getComments url", "" + ApiUrls.complaintCommentsUrl + complaintId);
            requestManager = VolleyManager.getInstance(getApplicationContext());
            requestManager.addToRequestQueue("COMMENT_TAG", Request.Method.GET,
                    getComments, null, this, this);
        } else {
            CommonUtils.showToast(PendingComplaintsDetailViewActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Loads the complaint JSON and binds it. It shows loadingDialog, so initViews must have run
     * first. The inline listener dismisses the dialog, reveals the detail view and hands a
     * Gson-built Complaint to bindComplaint; failures go to onErrorResponse, which also dismisses
     * the dialog.
     */
    private void fetchComplaint() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        if (NetworkUtil.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            // Produces base + id + ".json?token=" + token; for example, id 42 gives a URL ending
            // in 42.json?token= followed by the session token.
            String complaintUrl = ApiUrls.complaintUrl +
                    complaintId + ".json" + "?token=" + userSession.getToken();
            Log.e("url", "" + ApiUrls.complaintUrl + complaintId + ".json");
            loadingDialog.show();
            requestManager = VolleyManager.getInstance(PendingComplaintsDetailViewActivity.this);
            requestManager.addToRequestQueue("REQUEST_TAG", Request.Method.GET, complaintUrl, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("Response", "" + response.toString());
                            if (response != null) {
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }
                                // The detail scroll view is made visible only once a complaint has
                                // arrived.
                                detailScrollView.setVisibility(View.VISIBLE);
                                Gson gson = new Gson();
                                Complaint complaint = gson.fromJson(response.toString(),
                                        Complaint.class);

                                bindComplaint(complaint);
                            }

                        }
                    }, this);
        } else {
            CommonUtils.showToast(PendingComplaintsDetailViewActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Picks the categories endpoint by display view: value 1 uses helpdeskCategoriesUrl and any
     * other value uses postSaleHelpdeskCategoriesUrl, with the token appended directly to the
     * chosen base. It shares the COMMENT_TAG tag with fetchComments, so onResponse tells the two
     * apart by JSON keys rather than by tag.
     */
    private void fetchIssueTypes() {
        if (NetworkUtil.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            String issueTypeBaseUrl;
            if (userSession.getDisplayView() == 1)
                issueTypeBaseUrl = ApiUrls.helpdeskCategoriesUrl;
            else
                issueTypeBaseUrl = ApiUrls.postSaleHelpdeskCategoriesUrl;
            String issueTypeUrl = issueTypeBaseUrl + userSession.getToken();
            Log.e("getIssueType url", "" + issueTypeBaseUrl);
            requestManager = VolleyManager.getInstance(getApplicationContext());
            requestManager.addToRequestQueue("COMMENT_TAG", Request.Method.GET,
                    issueTypeUrl, null, this, this);
        } else {
            CommonUtils.showToast(PendingComplaintsDetailViewActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Queues a GET for all staff of the session's society. onResponse recognises the reply by its
     * society_staffs key and appends it to societyStaffs for the status dialog.
     */
    @SuppressLint("LongLogTag")
    private void fetchSocietyStaff() {
        if (NetworkUtil.isNetworkAvailable(PendingComplaintsDetailViewActivity.this)) {
            String getSocietyStaffAssignUrl = ApiUrls.allStaffUrl +
                    userSession.getSocietyId() + "&token=" + userSession.getToken();
            Log.e("getSocietyStaffAssign url", "" + ApiUrls.allStaffUrl + userSession.getSocietyId());
            requestManager = VolleyManager.getInstance(PendingComplaintsDetailViewActivity.this);
            requestManager.addToRequestQueue("GET_REQUEST", Request.Method.GET,
                    getSocietyStaffAssignUrl, null, this, this);
        } else {
            CommonUtils.showToast(PendingComplaintsDetailViewActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Creates the lists, the loading dialog and the permission helper, binds the activity layout's
     * views and registers this activity as their click listener. It must run after setContentView
     * and before any fetch, because fetchComplaint shows loadingDialog and onResponse appends to
     * the lists.
     */
    private void initViews() {
        helpDeskDocuments = new ArrayList<>();
        lockedDocuments = new ArrayList<>();
        ArrayList<HelpDeskAll> helpDeskAlls = new ArrayList<>();

        JSONArray newJson = new JSONArray();
        LinearLayout mViewPagerCountDots = findViewById(R.id.viewPagerCountDots);
        pagerIndicatorLayout = (LinearLayout) findViewById(R.id.pagerIndicatoRelative);
        relatedToText = (TextView) findViewById(R.id.mTextRelatedTo);
        societyStaffs = new ArrayList<>();
        helpDeskStatuses = new ArrayList<>();
        detailScrollView = (NestedScrollView) findViewById(R.id.mHelpdeskAdminDetailView);
        updateStatusImage = (ImageView) findViewById(R.id.updateHepdeskStatus);
        comments = new ArrayList<>();

        helpDeskStatuses = new ArrayList<>();

        imageJson = new JSONObject();
        //Comment on help desk
        complaintLogs = new ArrayList<>();
        loadingDialog = CommonUtils.createCustomDialog(this);
        addCommentText = findViewById(R.id.addCommentTXT);
        complaintTypeText = TextView.class.cast(findViewById(R.id.isComplaintType));
        commentContainer = (ViewGroup) findViewById(R.id.mCommentContainer);
        flatNumberText = (TextView) findViewById(R.id.mFlatNumber);
        addCommentButton = (TextView) findViewById(R.id.commentButtonAdd);
        postedByText = (TextView) findViewById(R.id.mPostedBy);
        permissionHelper = new PermissionHelper(this);
        categoryText = findViewById(R.id.mTextCategory);
        issueCategoryText = (TextView) findViewById(R.id.mIssueCategory);
        postedOnText = (TextView) findViewById(R.id.mPostedOn);
        updatedOnText = (TextView) findViewById(R.id.mUpdatedOn);
        issueTypeText = (TextView) findViewById(R.id.mIssueType);
        descriptionText = (TextView) findViewById(R.id.mIssueDescription);
        attachmentText = findViewById(R.id.mTextAttachment);
        errorText = TextView.class.cast(findViewById(R.id.errorMsg));
        updatedByText = (TextView) findViewById(R.id.mUpdatedBy);
        TextView statusMainLabel = (TextView) findViewById(R.id.isUrgentTextLable);
        statusLabel = (TextView) findViewById(R.id.mStatusMainLable);
        commentEditText = findViewById(R.id.mEditCommentTitle);
        commentImage = findViewById(R.id.mComplainCommentImage);
        addCommentImageView = findViewById(R.id.tempAddCommentImage);
        complaintIdText = findViewById(R.id.mComplaintId);
        priorityLabel = findViewById(R.id.isPriorityTextLable);
        assignedToText = (TextView) findViewById(R.id.mAssignedTo);
        TextView mSpinnerAssignToText = (TextView) findViewById(R.id.mSpinnerAssignToText);


        LinearLayout assignLayout = (LinearLayout) findViewById(R.id.assignLayout);
        priorityLayout = (LinearLayout) findViewById(R.id.prorityLayout);
        relatedLayout = (LinearLayout) findViewById(R.id.relatedLayout);
        feedbackLayout = (LinearLayout) findViewById(R.id.layoutFeedback);
        ratingImageLayout = (LinearLayout) findViewById(R.id.layoutRatingImage);
        ratingTextLayout = (LinearLayout) findViewById(R.id.layoutRatingText);

        ratingImageView = ImageView.class.cast(findViewById(R.id.imgRatingImage));
        ratingLabelText = TextView.class.cast(findViewById(R.id.getRatings));
        ratingText = TextView.class.cast(findViewById(R.id.txtRatingText));
        feedbackPostedByText = TextView.class.cast(findViewById(R.id.txtFeedPostedByText));


        // Attachments scroll sideways. Nested scrolling is turned off so that the outer
        // NestedScrollView handles vertical drags.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        documentsRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        documentsRecyclerView.setLayoutManager(layoutManager);
        documentsRecyclerView.setNestedScrollingEnabled(false);

        downloadImageView = (ImageView) findViewById(R.id.mImageDownload);

        // One handler serves all these views. showAddCommentDialog later swaps the comment image
        // views for the popup's own views with the same ids.
        downloadImageView.setOnClickListener(this);
        commentImage.setOnClickListener(this);
        addCommentImageView.setOnClickListener(this);
        updateStatusImage.setOnClickListener(this);
        addCommentText.setOnClickListener(this);
        Random rand = new Random();
    }

    /**
     * Launches the camera picker only when both camera and storage permissions are held. Otherwise
     * it asks permissionHelper for the first one missing, checking camera before storage. A
     * capture returns to onActivityResult with code 100.
     */
    private void openCamera() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // phone supports run-time permission

            if (!permissionHelper.hasCameraPermission()) {
                permissionHelper.requestCameraPermission();
            } else if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission();
            } else {
                ImagePickerUtils.pickImageFromActivity(this, "Pic Image From Camera",
                        100, false, false);
            }


        } else {
            // permissions auto-granted
            ImagePickerUtils.pickImageFromActivity(this, "Pic Image From Camera",
                    100, false, false);
        }
    }


    /**
     * Offers Camera or Gallery and sends the choice to the matching permission path. The options
     * are compared by their text, so renaming a label means changing both places.
     */
    private void showAttachmentDialog()
    {

        // setup the alert builder
        final String[] options = {"Camera", "Gallery"};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Attachment!");
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals("Camera")) {
                    requestCameraPermission();
                } else if (options[which].equals("Gallery")) {
                    requestStoragePermission();
                }
            }
        });
        builder.show();
    }

    /**
     * Shown only for an attached image. View Image opens ShowImage with imagePath, and Change
     * Image reopens the source chooser. The remaining choice, Remove Image, clears the preview,
     * encodedImage and hasImage and shows the add icon again.
     */
    private void showImageOptions()
    {

        // setup the alert builder
        final String[] options = {"View Image", "Change Image", "Remove Image"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (options[which].equals("View Image")) {

                    Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                    intent.putExtra("imagePathString", imagePath);
                    startActivity(intent);

                } else if (options[which].equals("Change Image")) {
                    showAttachmentDialog();
                } else {
                    addCommentImageView.setVisibility(View.VISIBLE);
                    commentImage.setImageBitmap(null);
                    encodedImage = "";
                    hasImage = false;
                }
            }
        });
        builder.show();
    }

    /**
     * Encodes the bitmap to Base64 through CommonUtils, keeps it in encodedImage and imageJson,
     * swaps the add icon for the preview and sets hasImage. A null bitmap leaves the form
     * unchanged.
     */
    private void setCommentImage(Bitmap bitmap) {
        if (bitmap != null) {
            encodedImage = CommonUtils.encodeBitmapBase64(bitmap);
            try {
                imageJson.put("encodedImage", encodedImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addCommentImageView.setVisibility(View.GONE);
            commentImage.setImageBitmap(bitmap);
            hasImage = true;
        }
    }

    /**
     * Installs the toolbar as the action bar with the custom back arrow and hides the built-in
     * title in favour of its own text view. Taps on the arrow reach onOptionsItemSelected as
     * android.R.id.home.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleText = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleText.setText(R.string.helpdesk_detail);
    }

    /**
     * Opens the comment popup and repoints the comment fields at its views. From then on
     * submitComment, postComment, setCommentImage and onClick work on the popup rather than on the
     * activity views with the same ids. Each call builds a new dialog and rebinds the fields.
     */
    private void showAddCommentDialog() {
        commentDialog = new Dialog(this);

        commentDialog.setContentView(R.layout.add_comment_popup);
        addCommentImageView = commentDialog.findViewById(R.id.tempAddCommentImage);
        commentImage = commentDialog.findViewById(R.id.mComplainCommentImage);
        addCommentImageView.setOnClickListener(this);
        commentImage.setOnClickListener(this);

        commentEditText = commentDialog.findViewById(R.id.mEditCommentTitle);
        commentEditText.clearFocus();
        addCommentButton = commentDialog.findViewById(R.id.commentButtonAdd);
        addCommentButton.setOnClickListener(this);
        // The width is copied into params and applied after show(), so the popup spans the screen
        // width and wraps its height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(commentDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        commentDialog.show();
        commentDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the body posted to the complaint logs endpoint, shaped as
     * {complaint_log:{complaint_id, changed_by, comment},
     * complaint_comment:{docs:[encodedImage]}}. Only a non-empty comment adds the comment and the
     * complaint_comment part and allows the post; otherwise a toast reports nothing to update. Any
     * exception, JSON or otherwise, is only logged.
     */
    private void submitComment() {

        try {
            JSONObject json = new JSONObject();
            boolean isCommentNonNull = false;

            JSONObject jsonObjectLog = new JSONObject();

            jsonObjectLog.put("complaint_id", complaintId);
            jsonObjectLog.put("changed_by", changedBy);

            if (commentEditText.getText().toString().length() != 0) {
                jsonObjectLog.put("comment", commentEditText.getText().toString());
                isCommentNonNull = true;

                JSONObject jsonObjectComplaintComment = new JSONObject();
                ArrayList<String> encodeImageDocs = new ArrayList<>();
                // docs always holds exactly one entry, the current encodedImage, whether or not an
                // image was picked.
                encodeImageDocs.add(encodedImage);

                JSONArray jsonArray = new JSONArray(encodeImageDocs);
                jsonObjectComplaintComment.put("docs", jsonArray);


                json.put("complaint_comment", jsonObjectComplaintComment);

                isCommentNonNull = true;

            }

            // complaint_log is added in every case, but without a comment the body is never sent.
            json.put("complaint_log", jsonObjectLog);


            Log.e("jsonObjectMain", "" + json);
            if (isCommentNonNull) {
                postComment(json);
            } else {
                CommonUtils.showToast(this, "Nothing To Update");
            }

        } catch (Exception e) {
            Log.e("Exception", "" + e.getMessage());

        }

    }

    /**
     * Sends the comment body with the token in the URL. The loading dialog is shown before the
     * network check, so the offline branch has to dismiss it. On success the form is cleared and
     * the popup closed, then fetchComplaint reloads the complaint so bindComplaint rebuilds the
     * rows, new comment included; errors go to onErrorResponse.
     */
    private void postComment(JSONObject json) {
        loadingDialog.show();
        if (NetworkUtil.isNetworkAvailable(this)) {
            String postCommentUrl = ApiUrls.complaintLogsUrl + userSession.getToken();
            Log.e("url", "" + ApiUrls.complaintLogsUrl);
            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue("POST_COMMENT_TAG", Request.Method.POST,
                    postCommentUrl, json,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (loadingDialog.isShowing())
                                loadingDialog.dismiss();
                            Log.e("Response", "" + response);

                            // Rows are cleared before the reload; bindComplaint clears them again
                            // only when the new complaint has logs.
                            commentContainer.removeAllViews();
                            commentEditText.setText("");
                            encodedImage = "";
                            hasImage = false;
                            commentImage.setImageBitmap(null);
                            addCommentImageView.setVisibility(View.VISIBLE);
                            // commentDialog is set here because the add button gets its listener
                            // only inside showAddCommentDialog, so this path always starts from
                            // the popup.
                            commentDialog.dismiss();
                            fetchComplaint();

                        }
                    }, this);
        } else {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Copies one Complaint onto the screen: text fields with NA fallbacks, the status label and
     * its colour, the attachments, the comment rows and the first feedback. It also records
     * changedBy and refills complaintLogs, and it runs after every complaint load, including after
     * a post and after a refresh from the status dialog.
     */
    private void bindComplaint(final Complaint complaint) {
        changedBy = complaint.getIdUser();
        descriptionText.setText(complaint.getText());
        flatNumberText.setText(complaint.getFlatNumber());
        postedByText.setText(complaint.getPostedBy());
        if (complaint.getUpdatedBy() != null && !complaint.getUpdatedBy().equals(""))
            updatedByText.setText("" + complaint.getUpdatedBy());
        else
            updatedByText.setText("NA");

        if (complaint.getComplaintType() != null) {
            complaintTypeText.setText(complaint.getComplaintType());
            complaintTypeText.setVisibility(View.VISIBLE);
        } else {
            complaintTypeText.setVisibility(View.GONE);
        }

        // A null priority hides the whole priority row.
        if (complaint.getPriority() != null) {
            priorityLabel.setText(complaint.getPriority());
            priorityLayout.setVisibility(View.VISIBLE);
        } else {
            priorityLabel.setVisibility(View.GONE);
            priorityLayout.setVisibility(View.GONE);
        }


        if (complaint.getAssignedTo() != null)
            assignedToText.setText(complaint.getAssignedTo());
        else
            assignedToText.setText("NA");

        // relatedToText treats an empty issue type as missing, while issueTypeText below is filled
        // for any non-null value, even an empty one.
        if (complaint.getIssueType() != null && !complaint.getIssueType().equals(""))
            relatedToText.setText(complaint.getIssueType());
        else
            relatedToText.setText("NA");

        // The ticket number, not the internal complaint id, is shown as the complaint id.
        complaintIdText.setText("" + complaint.getTicketNumber());
        updatedOnText.setText("" + CommonUtils.formatDateTime(complaint.getUpdatedAt()));
        postedOnText.setText("" + CommonUtils.formatDateTime(complaint.getCreatedAt()));
        issueCategoryText.setText(complaint.getHeading());
        categoryText.setText(complaint.getCategoryType());
        if (complaint.getIssueType() != null) {
            issueTypeText.setVisibility(View.VISIBLE);
            issueTypeText.setText(complaint.getIssueType());
            relatedLayout.setVisibility(View.VISIBLE);
        }



        // Each bind rebuilds lockedDocuments from each document's URL and doctype, clearing the
        // previous entries first; with no documents the attachment text is shown instead.
        this.helpDeskDocuments = complaint.getHelpDeskDocuments();
        if (helpDeskDocuments != null && helpDeskDocuments.size() > 0) {
            if (lockedDocuments.size() > 0) {
                lockedDocuments.clear();
            }
            for (int i = 0; i < helpDeskDocuments.size(); i++) {
                lockedDocument = new LorvarelDocuments(helpDeskDocuments.get(i).getDocument(), helpDeskDocuments.get(i).getDoctype());
                lockedDocuments.add(lockedDocument);
            }
        } else {
            attachmentText.setVisibility(View.VISIBLE);
        }

        pagerIndicatorLayout.setVisibility(View.GONE);

        // INVISIBLE rather than GONE keeps the label's space in the layout.
        if (complaint.getIssueStatus() != null) {
            statusLabel.setText(complaint.getIssueStatus());
            statusLabel.setVisibility(View.VISIBLE);


        } else {
            statusLabel.setVisibility(View.INVISIBLE);
        }
        // The label's background drawable is recoloured in place for whichever of the three types
        // it is. Color.parseColor accepts forms such as #RRGGBB, so a value like #4CAF50 paints
        // the badge and the text turns white. An unparsable string throws
        // IllegalArgumentException, caught below, and then only the text colour changes, to
        // orange.
        try {
            if (complaint.getStatusColor() != null) {
                String string = complaint.getStatusColor();
                StringBuilder stringBuilder = new StringBuilder(string);
                System.out.println("string = " + string);
                Drawable background = statusLabel.getBackground();
                if (background instanceof ShapeDrawable) {
                    ((ShapeDrawable) background).getPaint().setColor(Color.parseColor("" + stringBuilder));
                } else if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor("" + stringBuilder));
                } else if (background instanceof ColorDrawable) {
                    ((ColorDrawable) background).setColor(Color.parseColor("" + stringBuilder));
                }
                statusLabel.setBackground(background);
                statusLabel.setTextColor(getResources().getColor(R.color.white));
            }
        } catch (
                StringIndexOutOfBoundsException | IllegalArgumentException e) {
            statusLabel.setTextColor(getResources().getColor(R.color.orange));
        }

        // Only logs with a non-empty comment become rows. For example, three logs whose second has
        // an empty comment give a complaintLogs of two, shown as rows 0 and 1. The error text
        // appears only when the complaint has no logs at all; logs that are all empty leave an
        // empty container and no error text.
        if (complaint.getComplaintLogs().size() > 0) {
            complaintLogs.clear();
            for (int i = 0; i < complaint.getComplaintLogs().size(); i++) {
                if (complaint.getComplaintLogs().get(i).getLogComment() != null && !complaint.getComplaintLogs().get(i).getLogComment().equals(""))
                    complaintLogs.add(complaint.getComplaintLogs().get(i));
            }


            commentContainer.removeAllViews();
            for (int j = 0; j < complaintLogs.size(); j++) {
                addCommentRow(j);
            }

            Log.e("complaintLogs.size", "" + complaintLogs.size());
        } else {
            Log.e("complaintLogs.size", "" + complaintLogs.size());
            errorText.setVisibility(View.VISIBLE);
        }
        // Only the first feedback is used, and only when its rating is non-zero; a zero rating
        // hides the feedback block. When the feedback author matches the complaint's poster,
        // ignoring case, only the date is shown; otherwise the name and the date appear on two
        // lines.
        if (complaint.getFeedbacks().size() != 0) {
            if (complaint.getFeedbacks().get(0).getRating() != 0) {
                feedbackLayout.setVisibility(View.VISIBLE);
                ratingTextLayout.setVisibility(View.VISIBLE);
                ratingImageLayout.setVisibility(View.VISIBLE);

                String logBy = complaint.getFeedbacks().get(0).getLogBy();
                String createdAt = complaint.getFeedbacks().get(0).getCreatedAt();
                if (complaint.getFeedbacks().get(0).getComment() != null && !complaint.getFeedbacks().get(0).getComment().equals("")) {
                    ratingText.setText(complaint.getFeedbacks().get(0).getComment());
                    ratingText.setVisibility(View.VISIBLE);
                } else
                    ratingText.setVisibility(View.GONE);
                if (logBy != null && !logBy.equals("")) {
                    if (logBy.equalsIgnoreCase(complaint.getPostedBy())) {
                        feedbackPostedByText.setText(CommonUtils.formatDateAndTime(createdAt));
                    } else
                        feedbackPostedByText.setText(logBy + "\n" + CommonUtils.formatDateAndTime(createdAt));
                    feedbackPostedByText.setVisibility(View.VISIBLE);
                } else
                    feedbackPostedByText.setVisibility(View.GONE);

                // Ratings 1 to 5 map to an icon and a label; for example, 4 gives the good
                // drawable and "Good". Any other non-zero value leaves both as set in the layout.
                switch (complaint.getFeedbacks().get(0).getRating()) {
                    case 5:
                        ratingImageView.setImageResource(R.drawable.great);
                        ratingLabelText.setText("Great");
                        break;
                    case 4:
                        ratingImageView.setImageResource(R.drawable.good);
                        ratingLabelText.setText("Good");
                        break;
                    case 3:
                        ratingImageView.setImageResource(R.drawable.okay);
                        ratingLabelText.setText("Okay");
                        break;

                    case 2:
                        ratingImageView.setImageResource(R.drawable.angry);
                        ratingLabelText.setText("Bad");
                        break;

                    case 1:
                        ratingImageView.setImageResource(R.drawable.terrible);
                        ratingLabelText.setText("Terrible");
                        break;
                }

            } else
                feedbackLayout.setVisibility(View.GONE);

        }

        // The adapter gets this activity as its remove listener, so taps on an attachment's edit
        // view reach onRemoveClicked; without documents the list is hidden.
        if (complaint.getHelpDeskDocuments() != null && complaint.getHelpDeskDocuments().size() > 0) {
            this.helpDeskDocuments = complaint.getHelpDeskDocuments();
            AttachmentAdapter attachmentAdapter = new AttachmentAdapter(this, this.helpDeskDocuments, this);
            documentsRecyclerView.setAdapter(attachmentAdapter);
        } else
            documentsRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Shared failure handler for every request queued with this activity as error listener: it
     * closes the loading dialog if it is open and lets NetworkErrorHandler show the error.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        NetworkErrorHandler.showError(getApplication(), volleyError);
    }

    /**
     * Called by AttachmentAdapter. Only the mImageEdit view does anything: it opens
     * ShowSlidingImageFragment over the current documents, starting at the tapped position.
     */
    @Override
    public void onRemoveClicked(View view, final int position) {

        if (view.getId() == R.id.mImageEdit) {
            ShowSlidingImageFragment sampleFragment = new ShowSlidingImageFragment();
            Bundle args = new Bundle();
            args.putParcelableArrayList("HELPDESK_DOCUMENT", helpDeskDocuments);
            args.putInt("item_position", position);
            sampleFragment.setArguments(args);
            sampleFragment.show(getSupportFragmentManager(), "PreviewDialog");
        }
    }

    /**
     * Default success handler for the staff, issue-type and comment requests. The first check
     * reads the tag of the request the manager reports as last, not anything in the response.
     * Other replies are told apart by top-level keys in this order: society_staffs, statuses, id,
     * complaint_comments, issue_types, so a reply with several of these keys takes the first
     * branch that matches. Any exception is printed and the response is dropped.
     */
    @Override
    public void onResponse(JSONObject response) {
        try {
            Log.e("response", "" + response);
            Gson gson = new Gson();

            if (requestManager.getLastRequest().getTag().equals("PUT_ISSUE_TYPE")) {
                issueTypeText.setVisibility(View.VISIBLE);
                issueTypeText.setText(pendingIssueType);
            } else if (response.has("society_staffs")) {
                // The whole reply is parsed as one SocietyStaffAssign and appended, so each staff
                // response adds a single entry.
                SocietyStaffAssign mSocietyStaffAssign = gson.fromJson(response.toString(), SocietyStaffAssign.class);
                societyStaffs.add(mSocietyStaffAssign);
            } else if (response.has("statuses")) {
                try {
                    HelpDeskAll helpDeskStatus = gson.fromJson(response.toString(), HelpDeskAll.class);
                    helpDeskStatuses.add(helpDeskStatus);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (response.has("id")) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                commentContainer.removeAllViews();
                commentEditText.setText("");
                encodedImage = "";
                addCommentImageView.setVisibility(View.VISIBLE);
                commentImage.setImageBitmap(null);
                comments.clear();
                hasImage = false;
                fetchComments();
            } else if (response.has("complaint_comments")) {
                if (response.getJSONArray("complaint_comments").length() > 0) {
                    for (int i = 0; i < response.getJSONArray("complaint_comments").length(); i++) {
                        ComplaintComment complaintComment = gson.fromJson(response.getJSONArray("complaint_comments").getJSONObject(i).toString(), ComplaintComment.class);
                        comments.add(complaintComment);
                    }
                    for (int j = 0; j < comments.size(); j++) {
                    }
                } else
                    errorText.setVisibility(View.VISIBLE);

            } else if (response.has("issue_types")) {
                try {
                    JSONArray resultArray = response.getJSONArray("issue_types");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on RESULT_OK. Code 100 is the camera picker: ImagePickerUtils returns the stored
     * photo path, kept in imagePath, and a scaled bitmap of the prepared file goes to
     * setCommentImage. Code 101 is the gallery screen. IO failures are printed and leave the form
     * unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    try {
                        imagePath = ImagePickerUtils.getCapturedImagePath(this, requestCode,
                                resultCode, data);
                        Bitmap bitmap = ImagePickerUtils.loadScaledBitmap(this,
                                FileUtils.prepareImageFile(new File(imagePath)));
                        setCommentImage(bitmap);
                        Log.e("Current Photo Path", imagePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case 101:

                    try {
                        Log.d("LOG_TAG", "Selected Images" + data.getExtras().
                                getStringArrayList("result"));

                        // Empties the static selection list of OpenGalleryActivity, then loads
                        // each returned path. Every setCommentImage call replaces the form's
                        // image, so the last path wins; for example, two paths leave the second
                        // one attached.
                        OpenGalleryActivity.selectedImages.clear();
                        ArrayList<String> mIMagePathArray = new ArrayList<>();
                        mIMagePathArray = data.getExtras().
                                getStringArrayList("result");
                        Log.e("mIMagePathArray", "" + mIMagePathArray.size());
                        for (int i = 0; i < mIMagePathArray.size(); i++) {
                            Bitmap bitmap = ImagePickerUtils.loadScaledBitmap(this,
                                    FileUtils.prepareImageFile(new File(mIMagePathArray.get(i))));
                            setCommentImage(bitmap);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * super.onBackPressed() finishes this screen first. When the screen was opened from a
     * notification, or when shouldReturnToAdmin is set, AdminActivity then starts on its Helpdesk
     * module at position 0 with CLEAR_TOP. The notification check comes first, so when both hold,
     * shouldReturnToAdmin stays set.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (notification != null && notification.equals("true")) {
            Intent intent = new Intent(PendingComplaintsDetailViewActivity.this, AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("AdminActivityPosition", 0);
            intent.putExtra("moduleName", "Helpdesk");
            startActivity(intent);
        } else if (shouldReturnToAdmin) {
            shouldReturnToAdmin = false;
            Intent intent = new Intent(PendingComplaintsDetailViewActivity.this, AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("AdminActivityPosition", 0);
            intent.putExtra("moduleName", "Helpdesk");
            startActivity(intent);
        } else
            finish();
    }

    /**
     * One handler for both the activity views and the popup views, dispatched by id. The add
     * button posts only a non-empty comment, the add-image icon opens the chooser only when no
     * image is attached, and the preview offers its options only when one is.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commentButtonAdd:
                if (commentEditText.getText().toString().length() != 0) {
                    errorText.setVisibility(View.GONE);
                    submitComment();
                } else
                    CommonUtils.showToast(this, "Please give appropriate comment");

                break;
            case R.id.tempAddCommentImage:
                if (!hasImage) {
                    showAttachmentDialog();

                }
                break;
            case R.id.mComplainCommentImage:
                if (hasImage) {
                    showImageOptions();
                }

                break;
            case R.id.mImageAttachment:
                Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                intent.putExtra("imageUrlString", attachmentUrl);
                startActivity(intent);
                break;
            case R.id.addCommentTXT:
                showAddCommentDialog();
                break;
            // Hands HelpDeskPriorityDialog the staff and status lists collected so far, the
            // complaint id and changedBy; the lists are empty if their requests have not answered
            // yet. The dialog calls back through the refresh listener set here, which leads to
            // onRefresh.
            case R.id.updateHepdeskStatus:
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("Society Staff", societyStaffs);
                bundle.putParcelableArrayList("HelpdeskAll", helpDeskStatuses);
                bundle.putString("complaint_id", complaintId);
                bundle.putString("user_id", String.valueOf(changedBy));

                HelpDeskPriorityDialog hlpDeskStatusDialog = new HelpDeskPriorityDialog();
                hlpDeskStatusDialog.setArguments(bundle);
                hlpDeskStatusDialog.setRefreshListener(this);
                hlpDeskStatusDialog.show(getSupportFragmentManager(), "Show");
                break;
        }
    }

    /**
     * Order matters here. The layout must be set before setupToolbar and initViews look up views,
     * and userSession and initViews must exist before the fetches, which read the token and show
     * loadingDialog. The staff and issue-type requests go out even without extras; the complaint
     * loads only when a complaint_id extra is present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_help_desk_detail_view);
        setupToolbar();
        userSession = new PreferenceStore(this);
        staffDataBase = StaffDataBase.getInstance(this);


        initViews();
        fetchIssueTypes();
        fetchSocietyStaff();
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("complaint_id")) {
                complaintId = getIntent().getExtras().getString("complaint_id");
                notification = getIntent().getExtras().getString("notification");
                fetchComplaint();

                // Opening from a notification deletes the locally stored notification record for
                // this complaint, which is looked up with the complaint id as its notice id.
                NotificationRecord notRecord = staffDataBase.notificationDao().getByNoticeId(complaintId);
                Log.d("", "" + notRecord);
                if (notification != null && notification.equals("true") && notRecord != null)
                    staffDataBase.notificationDao().deleteById(notRecord.getNotId());
            }
        }
    }

    /**
     * The toolbar's up arrow takes the same route as the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {

            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();

                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the loading dialog when the screen leaves the foreground; onStop does the same.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * A granted result opens the camera picker, with request code 100, or after the gallery's
     * storage request the gallery screen. openCamera asks for storage through permissionHelper.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_CAMERA_PERMISSION || requestCode == PermissionHelper.REQUEST_STORAGE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ImagePickerUtils.pickImageFromActivity(this, "Pic Image From Camera",
                        100, false, false);
            }
        } else if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission given
                openGallery();
            }
        } else if (requestCode == 104) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    /**
     * Logs a screen event each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.logEvent(this, getString(R.string.admin_helpdesk_detail));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    /**
     * Called back through RefreshListener, which onClick sets on HelpDeskPriorityDialog. It clears
     * hasImage and reloads the complaint, so the bind redraws the status, the rows and the
     * attachments.
     */
    @Override
    public void onRefresh() {
        hasImage = false;
        fetchComplaint();

    }
}
