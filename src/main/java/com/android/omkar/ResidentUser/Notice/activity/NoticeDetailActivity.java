/*
 * Displays a single notice board entry. The entry is either passed in whole as the parcelable
 * "data" extra or fetched from the server by its "notice_id" extra. Both paths end in bindNotice,
 * which fills the text views and turns the notice's documents into rows of an attachment list. The
 * list adapter calls back into onRemoveClicked to download or preview a document by row position.
 * A notice opened from a notification deletes its stored notification record, and back navigation
 * then goes to MySocietyActivity. A progress dialog shown during loading is closed on response,
 * error, pause and stop.
 */
package com.android.omkar.ResidentUser.Notice.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.CommonComponent.DocumentListAdapter;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.LocalData.LorvarelDatabase;
import com.android.omkar.CommonFiles.LocalData.NoticeBoardRead;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.DividerItemDecoration;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminModel.Notices.NoticeDocument;
import com.android.omkar.model.AdminModel.Notices.Noticeboard;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.omkar.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class NoticeDetailActivity extends AppCompatActivity implements android.view.View.OnClickListener, Response.ErrorListener,
        Response.Listener<JSONObject>, RemoveClickListener {
    private ImageView imageAttachmentView;
    private String noticeId;
    private ScrollView scrollView;
    private TextView subjectView, createdDateView, endDateView;
    private TextView descriptionView;
    private TextView shareStatusView;
    private RecyclerView attachmentList;
    private RelativeLayout attachmentLayout;
    private TextView textAttachmentView;
    private TextView closeView;
    private PreferenceStore sessionManager;
    /**
     * Holds the "notification" extra. Only the exact text "true" counts as a launch from a
     * notification. That case deletes the stored notification record and changes where
     * onBackPressed leads.
     */
    private String notificationFlag;
    /**
     * Set either from the "data" extra or from the parsed server response. downloadDocument reads
     * its documents, so it must be non-null before a download row is tapped.
     */
    private Noticeboard noticeboard;
    private VolleyManager volleyManager;
    private LinearLayoutManager layoutManager;
    private String imageUrl;
    private DocumentListAdapter attachmentAdapter;
    /**
     * Rows are built from noticeDocuments in the same order. A row position is therefore also an
     * index into noticeDocuments and noticeboard.getDocuments().
     */
    private ArrayList<LorvarelDocuments> lorvarelDocuments;
    private LorvarelDocuments currentDocument;
    private ArrayList<NoticeDocument> noticeDocuments;
    /**
     * Written by onRemoveClicked just before downloadDocument reads it. It has no other writer.
     */
    private int selectedDocumentIndex;
    /**
     * Created in initViews. onPause, onStop, onErrorResponse and onResponse all call isShowing on
     * it, so initViews must run before any of them.
     */
    private Dialog progressDialog;
    private LorvarelDatabase database;
    private NoticeBoardRead noticeReadRecord;
    StaffDataBase staffDatabase;

/**
 * Uses the index last stored by onRemoveClicked. The tapped row matches this document because the
 * rows were built from the same list in the same order.
 */
private void downloadDocument() {
        CommonUtils.downloadFile(NoticeDetailActivity.this, noticeboard.getDocuments().get(selectedDocumentIndex).getDocument());
    }

    /**
     * This must run after setContentView and before bindNotice or loadNotice, since those write to
     * these views and show progressDialog.
     */
    private void initViews() {
        lorvarelDocuments = new ArrayList<>();
        noticeDocuments = new ArrayList<>();
        progressDialog = CommonUtils.createCustomDialog(this);
        attachmentLayout = findViewById(R.id.mAttachmentLayout);
        sessionManager = new PreferenceStore(this);
        subjectView = findViewById(R.id.mSubject);
        shareStatusView = findViewById(R.id.mShareStatusLayout);
        createdDateView = findViewById(R.id.createdDateText);
        endDateView = findViewById(R.id.mEndDateTime);
        scrollView = findViewById(R.id.scrollview);
        descriptionView = findViewById(R.id.mDescription);
        textAttachmentView = findViewById(R.id.mTextAttachment);
        imageAttachmentView = findViewById(R.id.mImageAttachment);
        imageAttachmentView.setOnClickListener(this);
        closeView = findViewById(R.id.mClose);
        attachmentList = findViewById(R.id.mImageViewCategoryItem);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        attachmentList.setLayoutManager(layoutManager);
        attachmentList.addItemDecoration(new DividerItemDecoration(this, 1));
        // Calls the overridden onBackPressed, so the close button takes the same
        // notification-dependent route as the back key.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void bindNotice(Noticeboard noticeboard) {
        if (noticeboard.getNoticeHeading() != null) {
            subjectView.setText(noticeboard.getNoticeHeading());
        } else {
            subjectView.setText("No Data");
        }

        // Only 0 shows "General". Any other value, not just 1, shows "Shared".
        if (noticeboard.getShared() == 0) {
            shareStatusView.setText("General");
        } else {
            shareStatusView.setText("Shared");
        }

        if (noticeboard.getNoticeText() != null) {
            descriptionView.setText(noticeboard.getNoticeText());
        } else {
            descriptionView.setText("No data");
        }

        // The expire time counts as missing both when it is null and when it arrives as the
        // literal text "null".
        if (noticeboard.getExpireTime() != null && !noticeboard.getExpireTime().equals("null")) {
            endDateView.setText(CommonUtils.formatDate(noticeboard.getExpireTime()));
        } else {
            endDateView.setText(" No Date");
        }
        // The creation time is first formatted by CommonUtils.formatDateOrNoData. It is then
        // reparsed in day/month/year order and rebuilt as a two-digit day, the full month name and
        // the four-digit year, in the shape "dd MMMM, yyyy".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        try {
            Date d = simpleDateFormat.parse(CommonUtils.formatDateOrNoData(noticeboard.getCreatedAt()));
            CharSequence day  = DateFormat.format("dd",   d);//date
            CharSequence month  = DateFormat.format("MMMM",   d); //month
            CharSequence year  = DateFormat.format("yyyy",   d); //year
            createdDateView.setText(day+" "+month+", "+year);
            Log.d("date",""+day+month+year);
        } catch (ParseException e) {
            e.printStackTrace();
            createdDateView.setText(" No Date");
        }
        noticeDocuments = noticeboard.getDocuments();
        if (noticeDocuments.size() != 0) {
            // Cleared so that binding again, for example after a later server response, does not
            // append duplicate rows.
            if (lorvarelDocuments.size()>0){
                lorvarelDocuments.clear();
            }
            for (int i = 0; i < noticeDocuments.size(); i++) {
                currentDocument = new LorvarelDocuments(noticeDocuments.get(i).getDocument(),
                        noticeDocuments.get(i).getDoctype(), noticeDocuments.get(i).getDocumentSize());
                lorvarelDocuments.add(currentDocument);
            }
            // The activity is passed as the listener, which routes row clicks to onRemoveClicked
            // with the row position.
            attachmentAdapter = new DocumentListAdapter(this, lorvarelDocuments, this);
            attachmentList.setAdapter(attachmentAdapter);

        } else {
            // With no documents, the list area is hidden and the no-attachment text is shown
            // instead.
            attachmentLayout.setVisibility(View.GONE);
            textAttachmentView.setVisibility(View.VISIBLE);
        }
    }

    private void setupNoticeToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Notice Board");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed request only closes the dialog. No message is shown, and the views keep
        // whatever they already display.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        // Only the download and details views of a row are handled. Clicks with any other id are
        // ignored.
        switch (view.getId()) {
            case R.id.documentDownload:
                selectedDocumentIndex = position;
                downloadDocument();
                break;
            case R.id.showDetailsView:
                ShowSlidingImageFragment showSlidingImageFragment = new ShowSlidingImageFragment();
                Bundle bundle = new Bundle();
                // The preview receives the whole document list and the tapped index, not just the
                // single document.
                bundle.putParcelableArrayList("NOTICE_DOCUMENT", noticeDocuments);
                bundle.putInt("item_position", position);
                showSlidingImageFragment.setArguments(bundle);
                showSlidingImageFragment.show(getSupportFragmentManager(), "PreviewDialog");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling always runs first. When the screen came from a notification,
        // MySocietyActivity is then started at item position 0 for the "Notice Board" module, and
        // CLEAR_TOP removes activities above an existing instance of it.
        super.onBackPressed();
        if (notificationFlag != null && notificationFlag.equals("true")) {
            Intent intent = new Intent(getApplicationContext(), MySocietyActivity.class);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("moduleName", "Notice Board");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();

        }
    }


    @Override
    public void onClick(View v) {
        // Only the attachment image is handled. It opens ShowImage, passing the current imageUrl
        // value under imageUrlString.
        switch (v.getId()) {
            case R.id.mImageAttachment:
                Intent intentImageDetail = new Intent(getApplicationContext(), ShowImage.class);
                intentImageDetail.putExtra("imageUrlString", imageUrl);
                startActivity(intentImageDetail);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_detail_activity);
        setupNoticeToolbar();
        // Both database handles are fetched before initViews and before the extras are read,
        // because both branches below use them.
        database =LorvarelDatabase.getInstance(this);
        noticeReadRecord =new NoticeBoardRead();
        database.getNoticeBoardReadDao().getAll();

        staffDatabase = StaffDataBase.getInstance(this);
        // Views and the dialog must exist before either branch below binds data or shows the
        // dialog.
        initViews();
            if (getIntent().getExtras() != null) {
                // notice_id takes precedence. The parcelable "data" extra is read only when
                // notice_id is absent.
                if (getIntent().getExtras().containsKey("notice_id")) {
                    noticeId = getIntent().getExtras().getString("notice_id");
                    notificationFlag = getIntent().getExtras().getString("notification");
                    loadNotice(noticeId);
                    // The stored notification is looked up by notice id. It is deleted by its own
                    // id only when the launch came from a notification and a record was found.
                    NotificationRecord notificationRecord = staffDatabase.notificationDao().getBySenderId(noticeId);
                    Log.d("", "" + notificationRecord);
                    if (notificationFlag != null && notificationFlag.equals("true") && notificationRecord != null) {
                        staffDatabase.notificationDao().deleteById(notificationRecord.getNotId());
                    }
                } else {
                    noticeboard = getIntent().getExtras().getParcelable("data");
                    bindNotice(noticeboard);
                }
            }

        // The read flag is saved here after the data branch; in the notice_id branch, onResponse
        // saves it once noticeboard is loaded.
        if (noticeboard != null){
            noticeReadRecord.setNoticeBoardId(noticeboard.getId());
            noticeReadRecord.setRead(true);
            database.getNoticeBoardReadDao().insert(noticeReadRecord);
            Log.e(NoticeDetailActivity.class.getSimpleName(),"DataBase Update");

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // home goes through the overridden onBackPressed. Other items return false rather than
            // reaching the superclass.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closed when the screen leaves the foreground, so the dialog does not stay attached to a
        // paused window.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the notice_detail screen event on every resume, not only on first display.
        CommonUtils.logEvent(this, getString(R.string.notice_detail));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void loadNotice(String noticeId) {
        final String url;
        // Without a connection, only a toast is shown. The dialog stays hidden, and noticeboard is
        // not set by this path.
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            progressDialog.show();
            // The notice id goes into the path, and the session token and society id go into the
            // query string.
            url = "https://www.society-portal.example/noticeboards/"+ noticeId +".json"+"?token="+sessionManager.getToken()+"&id_society="+sessionManager.getSocietyId();
            // Log without the query string so the token is not written to the log
            Log.e("url",""+url.substring(0, url.indexOf('?')));
            volleyManager = VolleyManager.getInstance(this);
            // The activity acts as both success and error listener, so either onResponse or
            // onErrorResponse closes the dialog shown above.
            volleyManager.addToRequestQueue("GET_TAG", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A null or empty JSON object is ignored, which leaves the scroll view and the bound
        // fields unchanged.
        if (response != null && response.length() > 0) {
            scrollView.setVisibility(View.VISIBLE);
            // Gson maps the response onto Noticeboard. The same bindNotice used for the data extra
            // then fills the views and rebuilds the attachment rows.
            noticeboard = new Gson().fromJson(response.toString(), Noticeboard.class);
            bindNotice(noticeboard);
            noticeReadRecord.setNoticeBoardId(noticeboard.getId());
            noticeReadRecord.setRead(true);
            database.getNoticeBoardReadDao().insert(noticeReadRecord);
        }
    }
}
