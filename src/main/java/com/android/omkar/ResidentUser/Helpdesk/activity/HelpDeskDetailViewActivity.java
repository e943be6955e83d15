/*
 * Shows one helpdesk complaint and lets the resident comment on it, reopen it and rate it.
 * onCreate binds the views, then either fetches the complaint by the "complaint_id" extra through
 * loadComplaintDetails or draws a parcelled "data" extra directly; both paths end in
 * showComplaintDetails, which fills the fields, attachment strip, feedback block and comment rows.
 * A comment travels from showAddCommentDialog through submitComment and postComment and ends in a
 * fresh loadComplaintDetails. An attached image passes through the permission checks, the camera
 * or gallery screen and onActivityResult into setAttachedImage, which leaves a Base64 string in
 * encodedImage for the next post. complaintId and changedBy are rewritten on every render and,
 * together with complaint, feed the comment, reopen and feedback requests, so those actions rely
 * on a render having run first.
 */
package com.android.omkar.ResidentUser.Helpdesk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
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
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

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
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.feature.helpdesk.adapter.AttachmentAdapter;
import com.android.omkar.model.AdminModel.AdminComplaints.Complaint;
import com.android.omkar.model.AdminModel.AdminComplaints.ComplaintLog;
import com.android.omkar.model.AdminModel.AdminComplaints.HelpDeskDocument;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.android.omkar.osr.appointment.OsrFeedbackDialog;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen showing one helpdesk complaint: its fields, attachments, feedback and comment log, plus
 * adding a comment, reopening and giving feedback. It is its own Volley error listener, so any
 * request that passes `this` as the error callback ends up in onErrorResponse, which dismisses the shared
 * progress dialog.
 */
public class HelpDeskDetailViewActivity extends AppCompatActivity implements RemoveClickListener, RefreshListener, View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, ViewPager.OnPageChangeListener {

    /**
     * Views filled by showComplaintDetails; reopenText and addCommentText also work as buttons,
     * since bindViews routes their taps to onClick.
     */
    private TextView issueCategoryText, categoryText, complaintIdText, postedByText, updatedByText, statusLabel, relatedToText, postedOnText, attachmentText, reopenText, addCommentText;
    private TextView ratingComment, feedbackPostedByText, assignedToText, updatedOnText, flatNumberText, issueDescriptionText, complaintTypeText, errorText;
    private NestedScrollView detailsScroll;
    /**
     * complaintId starts as the "complaint_id" extra and is overwritten with the server id on each
     * render; it builds the fetch URL and goes into every comment and reopen body.
     */
    private String imageUrl, complaintId;
    private TextView ratingText, addFeedbackText;
    private ImageView ratingImage, downloadImage;
    private LinearLayout relatedLayout, feedbackLayout, ratingImageLayout, ratingTextLayout;
    private RelativeLayout attachmentLayout;
    /**
     * Attachments of the shown complaint, replaced on each render; the same list goes to the
     * attachment adapter and, on a tap, to the sliding preview in onRemoveClicked.
     */
    private ArrayList<HelpDeskDocument> helpDeskDocuments;
    /**
     * currentPage is the attachment index that downloadDocument uses, set in onPageSelected(position);
     * indicatorCount is the length of pageIndicators and stays 0 until createPageIndicators runs.
     */
    private int currentPage, indicatorCount;
    private PermissionHelper permissionHelper;
    /**
     * Shared custom dialog created in bindViews; shown by loadComplaintDetails and postComment,
     * and closed by their success handlers, by onErrorResponse, and in onPause and onStop.
     */
    private Dialog progressDialog;
    private ViewGroup commentContainer;
    private VolleyManager requestManager;
    /**
     * The complaint's user id (getIdUser), copied in showComplaintDetails and sent as "changed_by"
     * with each comment.
     */
    private int changedBy;
    /**
     * Path and type pairs rebuilt from the attachments on each render; only its size is read, to
     * size the page indicators.
     */
    private ArrayList<LorvarelDocuments> documentList;
    private LorvarelDocuments currentDocument;
    private RecyclerView attachmentList;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Log entries that have non-empty comment text, in server order; an index into this list is
     * the tag on each comment row's views and is read back by the image tap.
     */
    private ArrayList<ComplaintLog> complaintLogs;
    private ViewGroup commentRow;
    private LinearLayout commentLayout;
    private RelativeLayout commentImageLayout;
    private TextView commentQueryText, commentByText, commentOnText;
    private ImageView queryImage, tempImageIcon;
    private PreferenceStore session;
    /**
     * These dialog views exist only after showAddCommentDialog has run; the image helpers and
     * postComment's success handler write to them.
     */
    private Dialog addCommentDialog;
    private ImageView addCommentImageIcon, commentImage;
    private EditText commentEdit;
    private JSONObject attachmentJson;
    private boolean imageSelected;
    private TextView addCommentButton;
    /**
     * encodedImage holds the Base64 image for the next comment and is null until the first pick,
     * then empty after a remove or a successful post; imagePath is that image's local path for
     * View Image; notificationFlag is the "notification" extra, compared with "true".
     */
    private String encodedImage, imagePath, notificationFlag;

    private Complaint complaint;
    /**
     * One indicator per attachment; the selected page shows the bullet drawable and the others
     * circle_128.
     */
    private ImageView[] pageIndicators;
    /**
     * Local database used in onCreate to find and delete the stored notification for this
     * complaint.
     */
    StaffDataBase localDataBase;

    /**
     * Inflates the row for complaintLogs[position] and inserts it at that same index in
     * commentContainer, so rows must be added in ascending order starting from an empty container,
     * as showComplaintDetails does; ViewGroup.addView rejects an index larger than the current
     * child count.
     */
    private void addCommentRow(final int position) {
        commentRow = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.fragment_complaint_comment_row, commentContainer, false);
        CircleImageView profileImage = commentRow.findViewById(R.id.profile_image);

        // Picasso loads into the round avatar asynchronously; if loading fails, the ic_account
        // drawable is shown instead.
        RequestCreator requestCreator = Picasso.get().load(complaintLogs.get(position).getComplaintId());

        requestCreator.error(R.drawable.ic_account);
        requestCreator.into(profileImage);

        commentLayout = commentRow.findViewById(R.id.llComplaintLayout);
        commentImageLayout = commentRow.findViewById(R.id.mCommentImageLayout);
        commentQueryText = commentRow.findViewById(R.id.mComplaintQuery);
        commentByText = commentRow.findViewById(R.id.mComplainQueryGeneratedBy);
        commentOnText = commentRow.findViewById(R.id.mComplainQueryGeneratedOn);
        queryImage = commentRow.findViewById(R.id.mQueryImageView);
        tempImageIcon = commentRow.findViewById(R.id.tempImageAddImage);

        // The click listener below reads this position tag back to find which log entry was
        // tapped.
        commentLayout.setTag(position);
        queryImage.setTag(position);
        commentQueryText.setText(complaintLogs.get(position).getLogComment());
        // With no author, the author line keeps the visibility set in the row layout.
        if (complaintLogs.get(position).getLogBy() != null && !complaintLogs.get(position).getLogBy().equals("")) {
            commentByText.setVisibility(View.VISIBLE);
            commentByText.setText("" + complaintLogs.get(position).getLogBy());
        }
        // Date and 12-hour time are both derived from the same created-at value, joined by a
        // space.
        commentOnText.setText(CommonUtils.formatDate(complaintLogs.get(position).getCreatedAt())
                + " " + CommonUtils.formatTime12Hour(complaintLogs.get(position).getCreatedAt()));

        // Only the first document of an entry is previewed: fit() scales it to the view and the
        // loading drawable shows until it arrives. An entry without documents hides the whole
        // image area.
        if (complaintLogs.get(position).getHelpDeskDocuments().size() != 0) {
            tempImageIcon.setVisibility(View.GONE);
            RequestCreator image = Picasso.get().load(complaintLogs.get(position).getHelpDeskDocuments().get(0).getDocument());
            image.fit();
            image.placeholder(R.drawable.loading);
            image.into(queryImage);
        } else {
            tempImageIcon.setVisibility(View.GONE);
            commentImageLayout.setVisibility(View.GONE);
        }
        // Opens the full-screen viewer on the first document's URL; a tap on an entry without
        // documents does nothing.
        queryImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (int) view.getTag();
                if (complaintLogs.get(pos).getHelpDeskDocuments().size() != 0) {
                    Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                    intent.putExtra("imageUrlString", complaintLogs.get(pos).getHelpDeskDocuments().get(0).getDocument());
                    startActivity(intent);
                }
            }
        });

        commentContainer.addView(commentRow, position);
    }

    /**
     * Asks for camera and storage together, but only when both are missing. If just one is
     * missing, openCamera asks for that one through PermissionHelper. Granting both (request code
     * 104) opens the camera.
     */
    private void requestCameraPermission() {
        // Below Android 6.0 permissions are granted at install time, so the camera opens directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Example: with camera granted but storage missing, control goes to openCamera, which
            // then asks for storage alone.
            if ((!permissionHelper.hasCameraPermission()) && (!permissionHelper.hasStoragePermission())) {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
            } else {
                openCamera();
            }
        } else {
            openCamera();
        }
    }

    /**
     * Asks for storage with code 103; a grant from that prompt opens the system picker through
     * openImagePicker, while an already held grant opens the in-app gallery instead.
     */
    private void requestGalleryPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
            } else {
                openGallery();
            }
        } else {
            openGallery();
        }
    }

    /**
     * Downloads the attachment at currentPage; complaint must be loaded and hold a document at
     * that index. currentPage only changes in onPageSelected, so it stays 0 until a page change is
     * reported.
     */
    private void downloadDocument() {
        CommonUtils.downloadFile(this, complaint.getHelpDeskDocuments().get(currentPage).getDocument());
    }

    /**
     * In-app gallery limited to one item under code 101; onActivityResult reads the chosen paths
     * from the "result" string list extra.
     */
    private void openGallery() {
        Intent imageIntent = new Intent(this, GalleryViewActivity.class);
        imageIntent.putExtra("title", "Select media");
        imageIntent.putExtra("select_count", 1);
        startActivityForResult(imageIntent, 101);
    }

    /**
     * Fetches the complaint by complaintId and redraws the screen. Without network it only shows a
     * toast, and the progress dialog is never shown. Errors go to onErrorResponse, which dismisses the dialog.
     */
    private void loadComplaintDetails() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog.show();
            // complaintId must already be set, from the intent or a previous render; the session
            // token is appended as a query parameter.
            String url = ApiUrls.complaintUrl + complaintId + ".json?token=" + session.getToken();
            Log.e("url", "" + url);
            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue("HelpDeskDetailViewActivity",
                    Request.Method.GET,
                    url,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonObject) {
                            // The dialog is closed before the null check, so it also closes when
                            // the body is null.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (jsonObject != null) {
                                detailsScroll.setVisibility(View.VISIBLE);
                                // Gson maps the whole body onto a Complaint, which replaces the
                                // complaint field that the reopen and feedback actions read later.
                                com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                                complaint = jsonMapper.fromJson(jsonObject.toString(), Complaint.class);
                                showComplaintDetails(complaint);
                            }
                        }
                    }, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Creates the lists, dialog, session and permission helper and looks up the views; it must run
     * before any request or render, because those read progressDialog, session and these view
     * fields.
     */
    private void bindViews() {
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        documentList = new ArrayList<>();
        helpDeskDocuments = new ArrayList<>();
        addCommentText = findViewById(R.id.addCommentTXT);
        progressDialog = CommonUtils.createCustomDialog(this);
        feedbackLayout = findViewById(R.id.layoutFeedback);
        ratingImageLayout = findViewById(R.id.layoutRatingImage);
        ratingTextLayout = findViewById(R.id.layoutRatingText);
        ratingImage = findViewById(R.id.imgRatingImage);
        ratingText = findViewById(R.id.getRatings);
        addFeedbackText = findViewById(R.id.txtAddFeedback);
        ratingComment = findViewById(R.id.txtRatingText);
        feedbackPostedByText = findViewById(R.id.txtFeedPostedByText);

        postedByText = findViewById(R.id.mPostedBy);
        attachmentList = findViewById(R.id.mRecyclerView);
        // Attachments scroll sideways in a horizontal list; nested scrolling is turned off so
        // vertical drags go to the surrounding scroll view.
        LinearLayoutManager manager = new LinearLayoutManager(HelpDeskDetailViewActivity.this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentList.setLayoutManager(manager);
        attachmentList.setNestedScrollingEnabled(false);

        complaintLogs = new ArrayList<>();
        attachmentJson = new JSONObject();
        session = new PreferenceStore(this);
        permissionHelper = new PermissionHelper(this);
        statusLabel = findViewById(R.id.mStatusMainLable);
        reopenText = (TextView) findViewById(R.id.reopenTXT);
        reopenText.setOnClickListener(this);
        errorText = findViewById(R.id.errorMsg);
        categoryText = findViewById(R.id.mTextCategory);
        issueCategoryText = findViewById(R.id.mIssueCategory);
        postedOnText = findViewById(R.id.mPostedOn);
        commentContainer = findViewById(R.id.mCommentContainer);
        updatedByText = findViewById(R.id.mUpdatedBy);
        updatedOnText = findViewById(R.id.mUpdatedOn);
        flatNumberText = findViewById(R.id.mFlatNumber);
        detailsScroll = findViewById(R.id.HelpdeskDetails);
        attachmentText = findViewById(R.id.mTextAttachment);
        issueDescriptionText = findViewById(R.id.mIssueDescription);
        complaintTypeText = findViewById(R.id.isComplaintType);
        relatedToText = findViewById(R.id.mTextRelatedTo);
        attachmentLayout = findViewById(R.id.mComplaintAttachment);
        LinearLayout assignLayout = findViewById(R.id.assignLayout);
        relatedLayout = findViewById(R.id.relatedLayout);
        downloadImage = findViewById(R.id.mImageDownload);
        downloadImage.setOnClickListener(this);
        complaintIdText = findViewById(R.id.mComplaintId);
        assignedToText = findViewById(R.id.mAssignedTo);
        ProgressBar mProgressBar = findViewById(R.id.mProgressBarView);

        // The download icon, attachment block, add-feedback text and add-comment text all reach
        // onClick, which dispatches by view id.
        attachmentLayout.setOnClickListener(this);
        addFeedbackText.setOnClickListener(this);
        addCommentText.setOnClickListener(this);
    }

    /**
     * Asks for one missing permission per call, camera before storage, through PermissionHelper;
     * only with both granted does it start the capture.
     */
    private void openCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasCameraPermission()) {
                permissionHelper.requestCameraPermission();
            } else if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission();
            } else {
                // Capture runs under request code 100, handled in onActivityResult.
                ImagePickerUtils.pickImageFromActivity(this,
                        "Pic Image From Camera", 100, false, false);
            }
        } else {
            ImagePickerUtils.pickImageFromActivity(this,
                    "Pic Image From Camera", 100, false, false);
        }
    }


    /**
     * System image picker with the same request code, 101, as the in-app gallery. Its result has
     * no "result" path list, so onActivityResult reads the picked image's uri instead.
     */
    private void openImagePicker() {
        Intent selectImageIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(selectImageIntent, 101);
    }

    //feedback dialog
    private void showFeedbackDialog(Complaint complaint) {

        // Arguments for the feedback dialog: the numeric complaint id, the "helpdesk" source and
        // the ticket number as text, under the keys exactly as spelled here.
        Bundle bundle = new Bundle();
        bundle.putInt("id", complaint.getId());
        bundle.putString("from", "helpdesk");
        bundle.putString("tickit", "" + complaint.getTicketNumber());

        OsrFeedbackDialog dialog = new OsrFeedbackDialog();
        dialog.setArguments(bundle);
        // setListener receives this activity, whose onRefresh refetches the complaint.
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "Show");

    }

    /**
     * Chooser shown from the add-comment dialog's image icon. Items are matched by their labels,
     * so a renamed label must also be changed in the comparisons below.
     */
    private void showAttachDialog() {
        final CharSequence[] items = {"Camera", "Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Attach File!");
        builder.setItems(items, (dialog, item) -> {
            // Camera goes through the combined permission check; Gallery goes through the storage
            // check.
            if (items[item].equals("Camera")) {
                requestCameraPermission();
            } else if (items[item].equals("Gallery")) {
                requestGalleryPermission();
            }
        });
        builder.show();
    }

    /**
     * Options for an image already attached to the comment draft.
     */
    private void showImageOptionsDialog() {
        final CharSequence[] items = {"View Image", "Change Image", "Remove Image"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, (dialog, item) -> {
            if (items[item].equals("View Image")) {
                Intent i = new Intent(getApplicationContext(), ShowImage.class);
                // ShowImage receives a local file path here under "imagePathString", unlike the
                // server URL sent as "imageUrlString" elsewhere.
                i.putExtra("imagePathString", imagePath);
                startActivity(i);
            } else if (items[item].equals("Change Image")) {
                showAttachDialog();
            } else {
                // Remove brings back the add icon, clears the preview and empties encodedImage, so
                // the next post carries no image data.
                addCommentImageIcon.setVisibility(View.VISIBLE);
                commentImage.setImageBitmap(null);
                encodedImage = "";
                imageSelected = false;
            }
        });
        builder.show();
    }

    /**
     * Encodes the bitmap to Base64 for the next post and swaps the add icon for a preview. A null
     * bitmap, for example from a failed load, leaves the draft unchanged. The dialog views must
     * exist, which holds because every attach flow starts from that dialog.
     */
    private void setAttachedImage(Bitmap bitmap) {
        if (bitmap != null) {
            encodedImage = CommonUtils.encodeBitmapBase64(bitmap);
            try {
                attachmentJson.put("encodedImage", encodedImage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addCommentImageIcon.setVisibility(View.GONE);
            commentImage.setImageBitmap(bitmap);
        }
    }

    /**
     * The action bar's own title is hidden and the layout's title view shows the helpdesk detail
     * text, next to a custom back icon.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText(R.string.helpdesk_detail);
    }

    /**
     * Builds one indicator per attachment and highlights the first; the caller passes at least
     * one, since it runs only when attachments exist.
     */
    private void createPageIndicators(int mTotalImages) {
        // A non-zero indicatorCount is what lets onPageSelected update the indicators.
        indicatorCount = mTotalImages;
        pageIndicators = new ImageView[indicatorCount];
        for (int i = 0; i < indicatorCount; i++) {
            pageIndicators[i] = new ImageView(this);
            pageIndicators[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
        }
        pageIndicators[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    /**
     * Builds a new dialog on each call, so the view fields below always point at the latest one;
     * its image icon, preview and add button all route to onClick.
     */
    private void showAddCommentDialog() {
        addCommentDialog = new Dialog(this);
        addCommentDialog.setContentView(R.layout.add_comment_popup);
        addCommentImageIcon = addCommentDialog.findViewById(R.id.tempAddCommentImage);
        commentImage = addCommentDialog.findViewById(R.id.mComplainCommentImage);

        addCommentImageIcon.setOnClickListener(this);
        commentImage.setOnClickListener(this);
        commentEdit = addCommentDialog.findViewById(R.id.mEditCommentTitle);
        commentEdit.clearFocus();
        addCommentButton = addCommentDialog.findViewById(R.id.commentButtonAdd);
        addCommentButton.setOnClickListener(this);

        // The copied attributes are applied after show(), making the dialog span the screen width
        // while its height wraps the content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(addCommentDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        addCommentDialog.show();
        addCommentDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Request body shape: {"complaint_log": {"complaint_id", "changed_by", "comment"},
     * "complaint_comment": {"docs": [encodedImage]}}. The docs array always has exactly one entry
     * holding encodedImage as it stands, and complaint_comment is added only alongside a comment.
     */
    private void submitComment() {
        try {
            boolean commetFlag = false;//check comment added or not
            JSONObject complainJson = new JSONObject();
            JSONObject commentJson = new JSONObject();
            commentJson.put("complaint_id", complaintId);
            commentJson.put("changed_by", changedBy);

            // onClick has already checked for text, so this branch normally runs; the log gets the
            // comment and the separate comment block carries the image list.
            if (commentEdit.getText().toString().length() != 0) {
                commentJson.put("comment", commentEdit.getText().toString());
                JSONObject docJsonObject = new JSONObject();
                commetFlag = true;

                ArrayList<String> docList = new ArrayList<>();
                docList.add(encodedImage);
                docJsonObject.put("docs", new JSONArray(docList));

                complainJson.put("complaint_comment", docJsonObject);
            }
            complainJson.put("complaint_log", commentJson);
            Log.e("jsonObjectMain", "" + complainJson);

            // the comment is posted only when some text was entered
            if (commetFlag) {
                postComment(complainJson);
            } else {
                CommonUtils.showToast(HelpDeskDetailViewActivity.this, "Nothing To Update");
            }
        } catch (Exception e) {
            // A JSON or view error here is only logged, so the dialog stays open and no message
            // appears.
            Log.e("Exception", "" + e.getMessage());
        }
    }

    /**
     * The progress dialog is shown before the network check, so the offline branch has to close it
     * again.
     */
    private void postComment(JSONObject commentJson) {
        progressDialog.show();
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The token is appended directly to the logs URL constant.
            String url = ApiUrls.complaintLogsUrl + session.getToken();
            Log.e("url", "" + url);
            requestManager = VolleyManager.getInstance(this);
            requestManager.addToRequestQueue("Post",
                    Request.Method.POST,
                    url,
                    commentJson,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject object) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Log.e("Response", "" + object);
                            // Rows are removed before the reload, which redraws them from the
                            // fresh log list. encodedImage is emptied so the next comment does not
                            // resend this image.
                            commentContainer.removeAllViews();
                            commentEdit.setText("");
                            encodedImage = "";
                            commentImage.setImageBitmap(null);
                            addCommentImageIcon.setVisibility(View.VISIBLE);
                            addCommentDialog.dismiss();
                            loadComplaintDetails();
                        }
                    }, this);
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Copies the complaint's fields into the views and resets complaintId and changedBy from it.
     * Missing values show "NA" for assignee, poster, flat, update time, updater and post time;
     * assignee and post time count only null as missing, while the others also treat an empty
     * string as missing.
     */
    private void showComplaintDetails(Complaint complaint) {

        String flag = String.valueOf(complaint.isReopen_status());
        String status = complaint.getReopen_status_id();
        Log.e("COMMENT1", "" + flag);
        Log.e("COMMENT2", "" + status);
        Log.e("COMMENT3", "" + complaint);

        // Reopen is offered only when the server allows it and also supplies the status id that
        // showReopenDialog sends.
        if (complaint.isReopen_status() && complaint.getReopen_status_id() != null) {
            reopenText.setVisibility(View.VISIBLE);
        } else {
            reopenText.setVisibility(View.GONE);
        }
        if (complaint.getIssueType() != null) {
            relatedToText.setText(complaint.getIssueType());
            relatedLayout.setVisibility(View.VISIBLE);
        } else {
            relatedLayout.setVisibility(View.GONE);
        }
        if (complaint.getComplaintType() != null) {
            complaintTypeText.setText(complaint.getComplaintType());
            complaintTypeText.setVisibility(View.VISIBLE);
        } else {
            complaintTypeText.setVisibility(View.GONE);
        }

        complaintIdText.setText("" + complaint.getTicketNumber());
        if (complaint.getAssignedTo() != null) {
            assignedToText.setText(complaint.getAssignedTo());
        } else {
            assignedToText.setText("NA");
        }
        if (complaint.getPostedBy() != null && !complaint.getPostedBy().equals("")) {
            postedByText.setText(complaint.getPostedBy());
        } else {
            postedByText.setText("NA");
        }
        if (complaint.getFlatNumber() != null && !complaint.getFlatNumber().equals("")) {
            flatNumberText.setText(complaint.getFlatNumber());
        } else {
            flatNumberText.setText("NA");
        }

        issueDescriptionText.setText(complaint.getText());
        if (complaint.getUpdatedAt() != null && !complaint.getUpdatedAt().equals("")) {
            updatedOnText.setText("" + CommonUtils.formatDateTime(complaint.getUpdatedAt()));
        } else {
            updatedOnText.setText("NA");
        }
        Log.e("status", "" + complaint.getCurrentFixedState());


        // Only the first feedback is shown. A rating of 0 hides the block; ratings 1 to 5 pick a
        // face and label, and any other value keeps whatever face and text were shown before.
        if (complaint.getFeedbacks().size() > 0) {
            if (complaint.getFeedbacks().get(0).getRating() != 0) {
                feedbackLayout.setVisibility(View.VISIBLE);
                ratingTextLayout.setVisibility(View.VISIBLE);
                ratingImageLayout.setVisibility(View.VISIBLE);
                if (complaint.getFeedbacks().get(0).getComment() != null && !complaint.getFeedbacks().get(0).getComment().equals("")) {
                    ratingComment.setText(complaint.getFeedbacks().get(0).getComment());
                    ratingComment.setVisibility(View.VISIBLE);
                } else {
                    ratingComment.setVisibility(View.GONE);
                }
                String postedBy = complaint.getFeedbacks().get(0).getLogBy();
                String postedOn = complaint.getFeedbacks().get(0).getCreatedAt();
                if (postedBy != null && !postedBy.equals("")) {
                    // When the feedback author equals the complaint poster, ignoring case, only
                    // the date is shown; otherwise the name goes on a line above the date.
                    if (postedBy.equalsIgnoreCase(complaint.getPostedBy())) {
                        feedbackPostedByText.setText(CommonUtils.formatDateAndTime(postedOn));
                    } else {
                        feedbackPostedByText.setText(postedBy + "\n" + CommonUtils.formatDateAndTime(postedOn));
                    }
                    feedbackPostedByText.setVisibility(View.VISIBLE);
                } else {
                    feedbackPostedByText.setVisibility(View.GONE);
                }
                switch (complaint.getFeedbacks().get(0).getRating()) {
                    case 5:
                        ratingImage.setImageResource(R.drawable.great);
                        ratingText.setText("Great");
                        break;
                    case 4:
                        ratingImage.setImageResource(R.drawable.good);
                        ratingText.setText("Good");
                        break;
                    case 3:
                        ratingImage.setImageResource(R.drawable.okay);
                        ratingText.setText("Okay");
                        break;
                    case 2:
                        ratingImage.setImageResource(R.drawable.angry);
                        ratingText.setText("Bad");
                        break;
                    case 1:
                        ratingImage.setImageResource(R.drawable.terrible);
                        ratingText.setText("Terrible");
                        break;
                }
            } else {
                feedbackLayout.setVisibility(View.GONE);
            }
        }
        // For a closed complaint without feedback, the feedback dialog opens on every render,
        // including the reloads after a comment, and the add-feedback link stays visible for
        // later.
        if (complaint.getCurrentFixedState() != null && complaint.getCurrentFixedState().equals("closed")) {

            if (complaint.getFeedbacks().size() == 0) {
                addFeedbackText.setVisibility(View.VISIBLE);
                showFeedbackDialog(complaint);
            } else {
                addFeedbackText.setVisibility(View.GONE);
            }


        }
        // The updater line is always made visible and shows "NA" when no name is given.
        if (complaint.getUpdatedBy() != null && !complaint.getUpdatedBy().equals("")) {
            updatedByText.setVisibility(View.VISIBLE);
            updatedByText.setText("" + complaint.getUpdatedBy());
        } else {
            updatedByText.setVisibility(View.VISIBLE);
            updatedByText.setText("NA");
        }
        if (complaint.getCreatedAt() != null) {
            postedOnText.setText(CommonUtils.formatDate(complaint.getCreatedAt())
                    + " " + CommonUtils.formatTime12Hour(complaint.getCreatedAt()));
        } else {
            postedOnText.setText("NA");
        }
        issueCategoryText.setText(complaint.getHeading());
        categoryText.setText(complaint.getCategoryType());
        // The server id replaces the extra-given complaintId, and the complaint's user id becomes
        // changed_by for later comments.
        complaintId = String.valueOf(complaint.getId());
        changedBy = complaint.getIdUser();

        // Both blocks below read the attachments: the first builds the indicators or hides the
        // attachment area, and the second installs the adapter or hides the list. Example: 3
        // documents give 3 indicators and a three-item horizontal list.
        helpDeskDocuments = complaint.getHelpDeskDocuments();
        if (helpDeskDocuments.size() != 0) {
            if (documentList.size() > 0) {
                documentList.clear();
            }
            for (int i = 0; i < helpDeskDocuments.size(); i++) {
                currentDocument = new LorvarelDocuments(helpDeskDocuments.get(i).getDocument(), helpDeskDocuments.get(i).getDoctype());
                documentList.add(currentDocument);
            }
            createPageIndicators(documentList.size());
        } else {
            attachmentText.setVisibility(View.VISIBLE);
            attachmentLayout.setVisibility(View.GONE);
        }
        if (complaint.getHelpDeskDocuments() != null && complaint.getHelpDeskDocuments().size() > 0) {
            helpDeskDocuments = complaint.getHelpDeskDocuments();
            // The adapter reports taps back to this activity, and they arrive in onRemoveClicked.
            attachmentAdapter = new AttachmentAdapter(this, helpDeskDocuments, this);
            attachmentList.setAdapter(attachmentAdapter);
        } else {
            attachmentList.setVisibility(View.GONE);
        }

        if (complaint.getIssueStatus() != null) {
            statusLabel.setText(complaint.getIssueStatus());
            statusLabel.setVisibility(View.VISIBLE);
        } else {
            statusLabel.setVisibility(View.INVISIBLE);
        }

        // Colours the status badge in place through its background drawable. An empty or
        // unparseable colour leaves the badge as it is, with orange text.
        try {
            // Example: "#4CAF50" tints the badge green and turns its text white. Only shape,
            // gradient and plain colour backgrounds are tinted; other drawable kinds keep their
            // colour but still get white text.
            if (complaint.getStatusColor() != null) {
                String colorValue = complaint.getStatusColor();

                StringBuilder sb = new StringBuilder(colorValue);
                System.out.println("string = " + sb);
                Drawable bg = statusLabel.getBackground();
                if (bg instanceof ShapeDrawable) {
                    ((ShapeDrawable) bg).getPaint().setColor(Color.parseColor("" + sb));
                } else if (bg instanceof GradientDrawable) {
                    ((GradientDrawable) bg).setColor(Color.parseColor("" + sb));
                } else if (bg instanceof ColorDrawable) {
                    ((ColorDrawable) bg).setColor(Color.parseColor("" + sb));
                }
                statusLabel.setBackground(bg);
                statusLabel.setTextColor(getResources().getColor(R.color.white));
            }
        } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
            statusLabel.setTextColor(getResources().getColor(R.color.orange));
        }

        // Only entries with comment text become rows. If logs exist but none has text, no rows are
        // drawn and the empty message stays hidden.
        if (complaint.getComplaintLogs().size() > 0) {
            complaintLogs.clear();

            for (int i = 0; i < complaint.getComplaintLogs().size(); i++) {
                if (complaint.getComplaintLogs().get(i).getLogComment() != null &&
                        !complaint.getComplaintLogs().get(i).getLogComment().equals("")) {
                    complaintLogs.add(complaint.getComplaintLogs().get(i));
                }
            }
            // The container is emptied first because addCommentRow inserts by index starting at 0.
            commentContainer.removeAllViews();
            for (int i = 0; i < complaintLogs.size(); i++) {
                addCommentRow(i);
            }
            Log.e("complaintLogs.size", "" + complaintLogs.size());
            errorText.setVisibility(View.GONE);

        } else {
            Log.e("complaintLogs.size", "" + complaintLogs.size());
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Error callback for loadComplaintDetails and postComment: closes the shared dialog, then
     * hands the error to NetworkErrorHandler with the application context.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(getApplication(), error);
    }

    /**
     * Called by the attachment adapter; a tap on attachmentImages opens a sliding preview of all
     * attachments, starting at the tapped index.
     */
    @Override
    public void onRemoveClicked(View v, int position) {

        switch (v.getId()) {
            case R.id.attachmentImages:
                ShowSlidingImageFragment dialogFragment = new ShowSlidingImageFragment();
                Bundle args = new Bundle();
                args.putParcelableArrayList("HELPDESK_DOCUMENT", helpDeskDocuments);
                args.putInt("item_position", position);

                dialogFragment.setArguments(args);
                dialogFragment.show(getSupportFragmentManager(), "PreviewDialog");
                break;
        }
    }

    /**
     * Required by Response.Listener; every request in this class passes its own inline listener,
     * so this method stays empty.
     */
    @Override
    public void onResponse(JSONObject jsonObject) {

    }

    /**
     * Sends the trimmed reason together with the server-given reopen status id, then reloads. On
     * failure the local progress dialog is closed and the error is shown.
     */
    void showReopenDialog() {
        // The dialog is created before its view is attached, so both click lambdas can capture it
        // as a final local.
        final AlertDialog dialog;
        View dialogView = LayoutInflater.from(HelpDeskDetailViewActivity.this).inflate(R.layout.reopen_popup, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(HelpDeskDetailViewActivity.this);
        dialog = builder.create();
        dialog.setView(dialogView);
        TextView cancel = dialogView.findViewById(R.id.cancelTXT);
        TextView reopen = dialogView.findViewById(R.id.reopenPOPuTXT);
        EditText reason = dialogView.findViewById(R.id.reasonEDT);


        reopen.setOnClickListener(view -> {
            // A reason made only of whitespace counts as empty and produces a toast instead of a
            // request.
            String reason1 = reason.getText().toString().trim();
            if (reason1.length() > 0) {
                // This request uses its own ProgressDialog and its own error listener, so
                // onErrorResponse and the shared dialog play no part here.
                ProgressDialog progressDialog;
                progressDialog = new ProgressDialog(HelpDeskDetailViewActivity.this);
                progressDialog.setMessage("Loading..");
                progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                try {

                    jsonObject.put("complaint_id", complaintId);
                    // complaint must already be loaded; the reopen button only becomes visible
                    // after a render that had a reopen status id.
                    jsonObject.put("complaint_status_id", complaint.getReopen_status_id());
                    jsonObject.put("comment", reason1);

                } catch (JSONException e1) {
                    e1.printStackTrace();
                }

                String url = ApiUrls.reopenComplaintLogUrl + session.getToken();
                requestManager = VolleyManager.getInstance(HelpDeskDetailViewActivity.this);
                requestManager.addToRequestQueue("Post",
                        Request.Method.POST,
                        url,
                        jsonObject,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                // On success both dialogs close and the screen reloads. On failure
                                // only the progress dialog closes, so the reopen dialog keeps its
                                // text for a retry.
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                loadComplaintDetails();
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (progressDialog != null) {
                                    progressDialog.dismiss();
                                }
                                NetworkErrorHandler.showError(getApplication(), error);
                            }
                        });

            } else {
                CommonUtils.showToast(HelpDeskDetailViewActivity.this, "Write reason for reopen");
            }

        });

        cancel.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Routes picked images: 100 is a camera capture, and 101 is either the in-app gallery or the
     * system picker. Any result other than RESULT_OK is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    try {
                        // ImagePickerUtils supplies the capture path; the bitmap is then loaded
                        // scaled from a uri built on that file.
                        imagePath = ImagePickerUtils.getCapturedImagePath(this,
                                requestCode, resultCode, imageReturnedIntent);
                        setAttachedImage(ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(imagePath))));
                        Log.e("Current Photo Path", imagePath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                case 101:
                    try {
                        // A result without a "result" list came from the system picker, so the
                        // image is read from the data uri instead.
                        Bundle resultExtras = imageReturnedIntent != null ? imageReturnedIntent.getExtras() : null;
                        if (resultExtras == null || resultExtras.getStringArrayList("result") == null) {
                            if (imageReturnedIntent != null && imageReturnedIntent.getData() != null) {
                                imagePath = FileUtils.getPath(this, imageReturnedIntent.getData());
                                setAttachedImage(ImagePickerUtils.loadScaledBitmap(this, imageReturnedIntent.getData()));
                            }
                            break;
                        }
                        Log.d("LOG_TAG", "Selected Images" + imageReturnedIntent.getExtras().getStringArrayList("result"));
                        // OpenGalleryActivity's static selection list is cleared once the paths
                        // have arrived here.
                        OpenGalleryActivity.selectedImages.clear();
                        ArrayList<String> mIMagePathArray = new ArrayList<>();
                        mIMagePathArray = imageReturnedIntent.getExtras().getStringArrayList("result");
                        Log.e("mIMagePathArray", "" + mIMagePathArray.size());
                        // Each path overwrites the one before, so with several paths only the last
                        // image stays attached; openGallery requests a single item.
                        for (int i = 0; i < mIMagePathArray.size(); i++) {
                            imagePath = mIMagePathArray.get(i);
                            setAttachedImage(ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(mIMagePathArray.get(i)))));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * When the screen was opened from a notification, MySocietyActivity is started with CLEAR_TOP,
     * the "Helpdesk" module and item position 0.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (notificationFlag != null && notificationFlag.equals("true")) {
            Intent intent = new Intent(HelpDeskDetailViewActivity.this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("moduleName", "Helpdesk");
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * Single click handler for both the screen and the add-comment dialog, dispatched by view id.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tempAddCommentImage:
                showAttachDialog();
                break;
            case R.id.mComplainCommentImage:
                showImageOptionsDialog();
                break;

            case R.id.addCommentTXT:
                showAddCommentDialog();
                break;
            case R.id.reopenTXT:
                showReopenDialog();
                break;
            case R.id.commentButtonAdd:
                // An empty comment is refused here with a toast; submitComment checks for text
                // again.
                if (commentEdit.getText().toString().length() != 0) {
                    errorText.setVisibility(View.GONE);
                    submitComment();
                } else {
                    CommonUtils.showToast(HelpDeskDetailViewActivity.this, "Please give appropriate comment");
                }
                break;
            case R.id.mImageAttachment:
                Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                intent.putExtra("imageUrlString", imageUrl);
                startActivity(intent);
                break;
            case R.id.mImageDownload:
                // Without storage permission this only asks for it, and the download is not
                // started in this tap.
                if (permissionHelper.hasStoragePermission()) {
                    Log.e("ExternalStorage", " Granted");
                    downloadDocument();
                } else {
                    permissionHelper.requestStoragePermission();
                    Log.e("ExternalStorage", " Not Granted");
                }
                break;
            case R.id.txtAddFeedback:
                showFeedbackDialog(complaint);
                break;
        }
    }

    /**
     * bindViews must run before loading, since both the request and the render read
     * progressDialog, session and the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_desk_detail_view);
        setupToolbar();
        localDataBase = StaffDataBase.getInstance(this);
        bindViews();

        if (getIntent().getExtras() != null) {
            // With an id the complaint is fetched; otherwise a Complaint parcel under "data" is
            // drawn directly and no request is made.
            if (getIntent().getExtras().containsKey("complaint_id")) {
                complaintId = getIntent().getExtras().getString("complaint_id");
                notificationFlag = getIntent().getExtras().getString("notification");
                loadComplaintDetails();

                // The stored notification is looked up by complaint id and deleted only when the
                // screen was opened from a notification.
                NotificationRecord record = localDataBase.notificationDao().getByNoticeId(complaintId);
                Log.d("", "" + record);

                if (notificationFlag != null && notificationFlag.equals("true")) {
                    if (record != null) {
                        localDataBase.notificationDao().deleteById(record.getNotId());
                    }
                }
            } else {
                complaint = getIntent().getExtras().getParcelable("data");
                showComplaintDetails(complaint);
            }
        }

    }

    /**
     * The toolbar back arrow takes the same path as the hardware back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }



    /**
     * Closing here keeps the dialog from outliving the visible screen; a response that arrives
     * later finds it already closed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Handles 102 (camera), 103 (gallery) and 104 (camera and storage from requestCameraPermission).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch checks the exact number of results; a partial or denied grant does nothing
        // and shows no message.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 102) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        } else if (requestCode == 103) {
            if (grantResults.length == 1
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openImagePicker();
            }
        } else if (requestCode == 104) {
            if (grantResults.length == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            }
        }
    }

    /**
     * Logs a helpdesk-details event each time the screen comes to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.logEvent(this, getString(R.string.helpdesk_details));
    }

    /**
     * Dismiss the progress dialog when the activity stops
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * RefreshListener hook; refetches and redraws the whole complaint.
     */
    @Override
    public void onRefresh() {
        loadComplaintDetails();
    }

    /**
     * Records the page for downloadDocument and moves the highlight. Example: with 3 indicators
     * and position 2, all three get circle_128 and then index 2 gets bullet. Nothing changes while
     * indicatorCount is 0.
     */
    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        if (indicatorCount != 0) {
            for (int i = 0; i < indicatorCount; i++) {
                pageIndicators[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }
            pageIndicators[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

}
