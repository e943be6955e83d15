/*
 * Shows one notice to an admin and lets them disable it. The notice is either passed in parcelled
 * under "data" or, when a "notice_id" extra is present, fetched from the server. Both paths end in
 * bindNotice, which fills the text views and builds the attachment list. Disabling goes through a
 * confirmation dialog and then a GET request. onResponse tells the two replies apart by the tag of
 * VolleyManager's last request, and after a disable it goes back. Tapping an attachment row either
 * downloads that document or opens a preview of all the documents. Going back starts
 * AdminActivity's notice board only when the "notification" extra is "true"; otherwise it just
 * closes this screen.
 */
package com.android.omkar.Admin.Notice.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.CommonComponent.DocumentListAdapter;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.DividerItemDecoration;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.android.omkar.model.AdminModel.Notices.NoticeDocument;
import com.android.omkar.model.AdminModel.Notices.Noticeboard;
import com.omkar.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminNoticeDetailActivity extends AppCompatActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, ViewPager.OnPageChangeListener, RemoveClickListener {

    RecyclerView documentsRecycler;
    private TextView subjectText;
    private TextView createdDateText;
    private TextView postedByText, shareStatusText;
    private TextView mDescription, mDeny;
    private TextView mEndDateTime;
    private TextView mTextAttachment;
    private RelativeLayout mAttachmentLayout;
    private String attachmentUrl;
    private PreferenceStore sessionManager;
    private VolleyManager apiManager;
    /**
     * The notice on screen. downloadDocument reads its document list, so a notice must be bound
     * before any download.
     */
    private Noticeboard notice;
    /**
     * Index into the notice's documents for downloadDocument. It is set by a row tap or a page
     * selection.
     */
    private int selectedPosition;
    private String noticeId;
    /**
     * Id of the bound notice as text, used in the disable URL. Only bindNotice sets it, so
     * disabling needs a bound notice.
     */
    private String noticeIdText;
    private Dialog pDialog;
    /**
     * Holds "true" when the screen was opened with a "notice_id"; it decides where back goes.
     */
    private String notificationFlag;
    /**
     * The rows shown by the document adapter. bindNotice rebuilds it from the notice's documents.
     */
    private ArrayList<LorvarelDocuments> attachedDocuments;
    private ArrayList<NoticeDocument> noticeDocuments;
    private LorvarelDocuments lastDocument;
    /**
     * One indicator dot per document. The selected one uses the bullet drawable and the rest use
     * circle_128.
     */
    private ImageView[] indicatorDots;
    int dotCount;
    private PermissionHelper permissionHelper;

    private void downloadDocument() {
        // Reads from the notice's own list rather than attachedDocuments. The two share the same
        // order because bindNotice copies the documents in sequence.
        String url = notice.getDocuments().get(selectedPosition).getDocument();
        CommonUtils.downloadFile(AdminNoticeDetailActivity.this, url);

    }

    private void initViews() {

        Random r = new Random();

        attachedDocuments = new ArrayList<>();
        noticeDocuments = new ArrayList<>();
        ArrayList<String> attachmentUrl = new ArrayList<>();
        ArrayList<String> thumbnailsArray = new ArrayList<>();
        JSONArray jsonArray = new JSONArray();
        permissionHelper = new PermissionHelper(this);


        documentsRecycler = (RecyclerView) findViewById(R.id.mImageViewCategoryItem);

        // Documents are listed top to bottom, with a divider drawn between rows.
        LinearLayoutManager horizontalLayoutManagaer
                = new LinearLayoutManager(AdminNoticeDetailActivity.this);
        horizontalLayoutManagaer.setOrientation(LinearLayoutManager.VERTICAL);


        // A single progress dialog serves both requests. It is dismissed on any reply, on error,
        // and in onPause and onStop.
        pDialog = CommonUtils.createProgressDialog(AdminNoticeDetailActivity.this);
        documentsRecycler.setLayoutManager(horizontalLayoutManagaer);
        documentsRecycler.addItemDecoration(new DividerItemDecoration(this, 1));
        LinearLayout pager_indicator = (LinearLayout) findViewById(R.id.pagerIndicatoRelative);

        mAttachmentLayout = (RelativeLayout) findViewById(R.id.mAttachmentLayout);
        sessionManager = new PreferenceStore(getApplicationContext());
        subjectText = (TextView) findViewById(R.id.mSubject);
        postedByText = (TextView) findViewById(R.id.mTextPostedBy);
        createdDateText = (TextView) findViewById(R.id.createdDateText);
        mEndDateTime = (TextView) findViewById(R.id.mEndDateTime);
        mDescription = (TextView) findViewById(R.id.mDescription);
        shareStatusText = (TextView) findViewById(R.id.mShareStatusLayout);
        mTextAttachment = (TextView) findViewById(R.id.mTextAttachment);
        mAttachmentLayout = (RelativeLayout) findViewById(R.id.mAttachmentLayout);
        mDeny = (TextView) findViewById(R.id.mDeny);
        ImageView mImageAttachment = (ImageView) findViewById(R.id.mImageAttachment);

        mDeny.setOnClickListener(this);

    }

    private void navigateBack() {
        // Only the exact string "true" counts, so a null or any other value just finishes this
        // screen.
        if (notificationFlag != null && notificationFlag.equals("true")) {
            Intent intent = new Intent(getApplicationContext(), AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("AdminActivityPosition", 0);
            intent.putExtra("moduleName", "Notice Board");
            startActivity(intent);
        } else {
            finish();
        }
    }

    private void showDisableDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogeTheme);

        builder.setMessage("Are you sure you want to disable this Notice ? ");

        // Yes sends the disable request; No only closes the dialog.
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                sendDisableRequest();

            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog,
                                int id) {
                dialog.cancel();
            }
        });
        AlertDialog alert = builder.create();
        alert.setIcon(android.R.drawable.ic_dialog_alert);
        alert.show();
    }

    private void bindNotice(Noticeboard notice) {
        // Stored so that sendDisableRequest can put the id in its URL.
        this.noticeIdText = String.valueOf(notice.getId());
        if (notice.getNoticeHeading() != null) {
            subjectText.setText(notice.getNoticeHeading());
        } else {
            subjectText.setText("No Data");
        }
        // A shared value of 0 reads "General"; any other number reads "Shared".
        if (notice.getShared() == 0) {
            shareStatusText.setText("General");
        } else {
            shareStatusText.setText("Shared");
        }
        if (notice.getNoticeText() != null) {
            mDescription.setText(notice.getNoticeText());
        } else {
            mDescription.setText("No data");
        }
        // An expiry given as the text "null" is treated the same as a missing one.
        if (notice.getExpireTime() != null && !notice.getExpireTime().equals("null")) {
            mEndDateTime.setText(CommonUtils.formatDateTime(notice.getExpireTime()));
        } else {
            mEndDateTime.setText(" No Date");
        }

        // The short date helper is expected to give dd/MM/yyyy; it is parsed again here to build a
        // form like "05 March, 2021". If parsing fails, the created date reads " No Date".
        SimpleDateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            Date inputDate = inputFormat.parse(CommonUtils.formatShortDate(notice.getCreatedAt()));
            String date = (String) DateFormat.format("dd", inputDate);
            String month = (String) DateFormat.format("MMMM", inputDate);
            String year = (String) DateFormat.format("yyyy", inputDate);
            createdDateText.setText(date + " " + month + ", " + year);
            Log.d("date", date+month+year);
        } catch (ParseException e) {
            e.printStackTrace();
            createdDateText.setText(" No Date");
        }

        // The notice must include its user, or these lines throw.
        String firstname = notice.getUser().getFirstname();
        String lastname = notice.getUser().getLastname();
        postedByText.setText(firstname + " " + lastname);
        noticeDocuments = notice.getDocuments();
        // With documents present, old rows are cleared first so that binding a second time does
        // not duplicate them. Each NoticeDocument becomes one row holding its URL, type and size.
        // With no documents, the attachment area is hidden and mTextAttachment is shown instead.
        if (noticeDocuments.size() != 0) {
            if (attachedDocuments.size() > 0) {
                attachedDocuments.clear();
            }
            for (int i = 0; i < noticeDocuments.size(); i++) {
                lastDocument = new LorvarelDocuments(noticeDocuments.get(i).getDocument(), noticeDocuments.get(i).getDoctype(), noticeDocuments.get(i).getDocumentSize());
                attachedDocuments.add(lastDocument);
            }
            // The adapter receives this activity as its RemoveClickListener, so row taps arrive in
            // onRemoveClicked.
            DocumentListAdapter documentListAdapter = new DocumentListAdapter(AdminNoticeDetailActivity.this, attachedDocuments, this);
            documentsRecycler.setAdapter(documentListAdapter);
            setupIndicators(attachedDocuments.size());
        } else {
            mAttachmentLayout.setVisibility(View.GONE);
            mTextAttachment.setVisibility(View.VISIBLE);
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitletxt = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitletxt.setText(R.string.notice);
    }

    /**
     * Expects at least one document, since dot 0 is marked afterwards; bindNotice calls it only
     * when the list is not empty.
     */
    private void setupIndicators(final int count) {
        dotCount = count;
        indicatorDots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            indicatorDots[i] = new ImageView(AdminNoticeDetailActivity.this);
            indicatorDots[i].setImageDrawable(getResources()
                    .getDrawable(R.drawable.circle_128));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    15, ViewGroup.LayoutParams.WRAP_CONTENT);

            params.setMargins(1, 0, 1, 0);

        }
        // The first dot starts as the selected one.
        indicatorDots[0].setImageDrawable(getResources().getDrawable(
                R.drawable.bullet));
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog is closed before the error is shown.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
        NetworkErrorHandler.showError(AdminNoticeDetailActivity.this, error);
    }

    @Override
    public void onRemoveClicked(View view, int viewType) {
        // viewType carries the tapped row's position. The download button stores it and downloads
        // that document. The mImageEdit view opens ShowSlidingImageFragment with the full
        // noticeDocuments list, starting at that position.
        switch (view.getId()) {
            case R.id.documentDownload:
                selectedPosition = viewType;
                downloadDocument();
                break;

            case R.id.mImageEdit:
                ShowSlidingImageFragment newFragment = new ShowSlidingImageFragment();
                Bundle args = new Bundle();
                args.putParcelableArrayList("NOTICE_DOCUMENT", this.noticeDocuments);
                args.putInt("item_position", viewType);
                newFragment.setArguments(args);
                newFragment.show(getSupportFragmentManager(), "PreviewDialog");
                break;
        }

    }

    public void sendDisableRequest() {
        // The progress dialog is shown before the connectivity check; with no network it is
        // dismissed at once.
        pDialog.show();
        if (NetworkUtil.isNetworkAvailable(this)) {

            // The base URL is followed directly by the id and then "&token=", so it must already
            // end inside its query string, for example denyNoticeboardsUrl + "17" + "&token=" +
            // token + "&id_society=" + societyId.
            String url = ApiUrls.denyNoticeboardsUrl + noticeIdText + "&token=" + sessionManager.getToken() + "&id_society=" + sessionManager.getSocietyId();
            apiManager = VolleyManager.getInstance(this);
            // The "NOTICE_DISABLE" tag is what onResponse matches to go back after a disable.
            apiManager.addToRequestQueue("NOTICE_DISABLE", Request.Method.GET, url, null, this, this);

        } else {
            pDialog.dismiss();
            CommonUtils.showMessage(AdminNoticeDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onBackPressed() {
        navigateBack();
    }

    @Override
    public void onClick(View v) {
        // mDeny asks for confirmation before anything is sent. On mImageDownload, a missing
        // permission is requested instead of downloading, so the download does not run on that
        // tap.
        switch (v.getId()) {
            case R.id.mDeny:
                showDisableDialog();

                break;

            case R.id.mImageAttachment:
                Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                intent.putExtra("imageUrlString", attachmentUrl);
                startActivity(intent);
                break;

            case R.id.mImageDownload:
                if (!permissionHelper.hasPermission()) {
                    permissionHelper.requestPermission();
                } else {
                    downloadDocument();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_notice_detail);

        initViews();
        setupToolbar();

        // With a "notice_id" the notice is fetched; otherwise a Noticeboard parcel under "data" is
        // bound directly. With no extras at all, nothing is shown.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("notice_id")) {
                notificationFlag = getIntent().getExtras().getString("notification");
                noticeId = getIntent().getExtras().getString("notice_id");
                fetchNotice(noticeId);
            } else {
                notice = getIntent().getExtras().getParcelable("data");
                bindNotice(notice);
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            navigateBack();
            return true;
        }
        // Menu items other than up are reported as not handled.
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The progress dialog is closed whenever the screen leaves the foreground; onStop repeats
        // the same check.
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.logScreen(this, getString(R.string.admin_notice_detail));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }

    public void fetchNotice(String id) {

        // Unlike sendDisableRequest, the network is checked before the dialog is shown, so nothing
        // needs dismissing when offline.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            pDialog.show();
            String url = "https://www.society-portal.example/noticeboards/" + id + ".json?token=" + sessionManager.getToken() + "&id_society=" + sessionManager.getSocietyId();
            apiManager = VolleyManager.getInstance(this);
            // The "GET_PENDING_NOTICE" tag makes onResponse parse the reply as a notice.
            apiManager.addToRequestQueue("GET_PENDING_NOTICE", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showMessage(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {

        Log.e("Response", response.toString());

        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }

        // An empty reply is ignored apart from closing the dialog.
        if (response != null && response.length() > 0) {

            // the tag of the finished request tells which call answered
            if (apiManager.getLastRequest().getTag().toString().equals("GET_PENDING_NOTICE")) {
                // Gson maps the reply onto Noticeboard, which replaces the current notice and is
                // bound in full.
                notice = new com.google.gson.Gson().fromJson(response.toString(), Noticeboard.class);
                bindNotice(notice);
            } else if (apiManager.getLastRequest().getTag().toString().equals("NOTICE_DISABLE")) {
                // After a disable, this goes back by the same route as the back button.
                onBackPressed();
            }

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    /**
     * All dots are reset and then the one at position is highlighted, so position must be below
     * dotCount. With no dots, only selectedPosition changes.
     */
    @Override
    public void onPageSelected(int position) {
        this.selectedPosition = position;
        if (dotCount != 0) {
            for (int i = 0; i < dotCount; i++) {
                indicatorDots[i].setImageDrawable(getResources().getDrawable(
                        R.drawable.circle_128));
            }
            indicatorDots[position].setImageDrawable(getResources().getDrawable(
                    R.drawable.bullet));
        }
    }
}
