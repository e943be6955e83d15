/*
 * Shows one event to an admin. onCreate reads the event id from the launching intent, drops the
 * matching local notification record when the screen was opened from a notification, and calls
 * loadEventDetails, which sends a GET whose JSON reply arrives in onResponse. onResponse fills the
 * text views and builds the attachment, feedback, going, not-going, maybe and liked-user lists. It
 * also caches the first image attachment so it can be shared. The click handlers pass those lists
 * to dialog fragments or build a share intent, so they show data only after onResponse has run.
 * The activity is the Volley listener for both the detail request and the reject request, and one
 * progress dialog is shown before each request and dismissed on reply, error, pause or stop.
 */
package com.android.omkar.Admin.Event.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.DividerItemDecoration;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.feature.event.AttachmentAdapter;
import com.android.omkar.event.adapter.FeedbackAdapter;
import com.android.omkar.event.dialog.FeedbackListDialogFragment;
import com.android.omkar.event.dialog.RsvpDialogFragment;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.usermodel.EventModel.MyEvent.DocumentsEvent;
import com.android.omkar.model.EventModel.Feedback;
import com.android.omkar.model.EventModel.GoingList;
import com.android.omkar.model.EventModel.LikedUser;
import com.android.omkar.model.EventModel.MaybeList;
import com.android.omkar.model.EventModel.NotGoingList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Registered as the error listener, the JSON listener, the remove-click listener for attachment
 * rows, the click listener for its own views and the refresh listener for the dialogs it opens, so
 * every callback on this screen lands on this one instance.
 */
public class AdminEventDetailActivity extends AppCompatActivity implements Response.ErrorListener, RemoveClickListener, Response.Listener<JSONObject>, View.OnClickListener,RefreshListener {

    /**
     * View references are bound once in initViews. onResponse writes into them, and onClick reads
     * the description, location, date and time texts back to build the share message.
     */
    private TextView descriptionView, dateView, timeView, locationView, goingCountView, mayBeCountView,noOfGoingCountView,
            notGoingCountView, descriptionInCardView, totalLikesView, statusView,moreFeedbacksView,noAttachmentView,goingHeading,
            feedbackHeading, rejectView;
    private LinearLayout goingLayout, shareView;

    private RecyclerView recyclerView, feedbackRecyclerView;
    private RelativeLayout likeView;
    private ScrollView scrollView;
    private PreferenceStore sessionManager;
    private VolleyManager volleyController;
    private Dialog progressDialog;
    private Toolbar toolbar;
    private String eventId;
    private AttachmentAdapter attachmentAdapter;
    private FeedbackAdapter feedbackAdapter;
    private ImageView likeImageView, goingOneImage, goingTwoImage, goingThreeImage, goingFourImage,
            goingFiveImage, goingSixImage;
    /**
     * Filled from the detail response and handed to the preview, feedback, liked-user and RSVP
     * dialogs, so they hold data only after onResponse has run.
     */
    private ArrayList<DocumentsEvent> documentList;
    private ArrayList<Feedback> feedbackList;
    private ArrayList<GoingList> goingList;
    private ArrayList<NotGoingList> notGoingList;
    private ArrayList<MaybeList> maybeList;
    private ArrayList<LikedUser> likedUserList;
    private PermissionHelper connectionDetector;
    private DividerItemDecoration itemDecoration;
    /**
     * Set only after Glide delivers the first attachment bitmap and FileUtils writes it to the
     * cache; until then it is null.
     */
    private Uri shareUri;
    private LinearLayoutManager goingLayoutManager, feedbackLayoutManager;
    /**
     * Holds the raw "notification" extra. Only the exact string "true" changes behaviour, in
     * onCreate and in onBackPressed.
     */
    private String fromNotification;
    /**
     * Local database, used here only to look up and delete the notification record tied to this
     * event.
     */
    StaffDataBase staffDataBase;

    /**
     * Url and file name of the first attachment when that attachment is a JPEG, JPG or PNG. The
     * file name is the last path segment of the url, so a url ending in /files/a.png gives a.png.
     */
    private String ddocumentUrl, ddocumentFileName;

    /**
     * Bitmap delivered by Glide for ddocumentUrl; it is written to the cache to produce shareUri.
     */
    private Bitmap ddocumentBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_event_detail);
        // The toolbar and the views must exist before loadEventDetails runs, because the request
        // path shows progressDialog and hides scrollView, and both are created in initViews.
        setupToolbar();
        staffDataBase = StaffDataBase.getInstance(this);
        initViews();
        // Without extras no request is sent and the views keep their layout defaults.
        if (getIntent().getExtras() != null) {
            eventId = getIntent().getExtras().getString("event_id");
            fromNotification = getIntent().getExtras().getString("notification");
            Log.e("Event_Id", String.valueOf(eventId));

            // The record is looked up every time extras are present, but it is deleted only when
            // the notification extra is "true" and a record was found.
            NotificationRecord record=staffDataBase.notificationDao().getByEventId(eventId);
            Log.d("", "" + record);
            if (fromNotification != null && fromNotification.equals("true")) {
                if (record != null) {
                    staffDataBase.notificationDao().deleteById(record.getNotId());
                }

            }


            // The reply is handled asynchronously in onResponse or onErrorResponse.
            loadEventDetails(eventId);
        }
    }

    /**
     * Creates the helpers, the empty lists and the progress dialog, binds every view, and sets up
     * the two recycler views: attachments scroll horizontally, and feedback scrolls vertically
     * with a divider.
     */
    private void initViews() {
        sessionManager = new PreferenceStore(this);
        volleyController = VolleyManager.getInstance(this);
        connectionDetector = new PermissionHelper(this);
        documentList = new ArrayList<>();
        feedbackList = new ArrayList<>();
        goingList = new ArrayList<>();
        notGoingList = new ArrayList<>();
        maybeList = new ArrayList<>();
        likedUserList = new ArrayList<>();
        new ArrayList<>();
        // Created once here. onPause, onStop and both response callbacks call isShowing on it, so
        // it must exist before any request is sent.
        progressDialog = CommonUtils.createCustomDialog(this);

        descriptionView = (TextView) findViewById(R.id.mEventDescription);
        dateView = (TextView) findViewById(R.id.mEventdateFromTo);
        timeView = (TextView) findViewById(R.id.mEventTimeFromTo);
        locationView = (TextView) findViewById(R.id.mEventLocation);
        statusView = (TextView) findViewById(R.id.mEventStatus);

        shareView = (LinearLayout) findViewById(R.id.mEventShareView);
        descriptionInCardView = (TextView) findViewById(R.id.mEventDescriptionInsideCard);

        mayBeCountView = (TextView) findViewById(R.id.mEventMayBeCount);
        goingCountView = (TextView) findViewById(R.id.mEventGoingCount);
        notGoingCountView = (TextView) findViewById(R.id.mEventNotGoingCount);
        likeView = (RelativeLayout) findViewById(R.id.mEventLikeView);
        totalLikesView = (TextView) findViewById(R.id.mEventTotallikes);
        likeImageView = (ImageView) findViewById(R.id.mEventLikeImageView);
        recyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);

        goingOneImage = (ImageView) findViewById(R.id.mEventGoingOne);
        goingTwoImage = (ImageView) findViewById(R.id.mEventGoingTwo);
        goingThreeImage = (ImageView) findViewById(R.id.mEventGoingThree);
        goingFourImage = (ImageView) findViewById(R.id.mEventGoingFour);
        goingFiveImage = (ImageView) findViewById(R.id.mEventGoingFive);
        goingSixImage = (ImageView) findViewById(R.id.mEventGoingSix);
        noOfGoingCountView = (TextView) findViewById(R.id.mEventNoOfGoingCount);
        moreFeedbacksView = (TextView) findViewById(R.id.mEventMoreFeedbacks);
        goingHeading = (TextView) findViewById(R.id.mEventGoingHeading);
        feedbackHeading = (TextView) findViewById(R.id.mEventFeedbackHeading);
        goingLayout = (LinearLayout) findViewById(R.id.mEventGoingLayout);

        feedbackRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerViewFeedback);
        noAttachmentView = (TextView) findViewById(R.id.mEventNoAttcahment);
        scrollView = (ScrollView) findViewById(R.id.scrollIndicatorDown);
        rejectView = (TextView) findViewById(R.id.rejectView);

        // A horizontal manager lays the attachment thumbnails out in a single row.
        goingLayoutManager = new LinearLayoutManager(AdminEventDetailActivity.this);
        goingLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(goingLayoutManager);

        feedbackLayoutManager = new LinearLayoutManager(AdminEventDetailActivity.this);
        feedbackLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The divider takes its orientation from the feedback manager, so it matches the vertical
        // list.
        itemDecoration = new DividerItemDecoration(AdminEventDetailActivity.this, feedbackLayoutManager.getOrientation());
        feedbackRecyclerView.setLayoutManager(feedbackLayoutManager);
        feedbackRecyclerView.addItemDecoration(itemDecoration);


        // These five views are the only ones given click handling, and onClick switches on their
        // ids.
        moreFeedbacksView.setOnClickListener(this);
        likeView.setOnClickListener(this);
        rejectView.setOnClickListener(this);
        goingLayout.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    /**
     * Installs the custom toolbar as the action bar, hides the default title in favour of the
     * toolbar's own text view, and swaps in a custom back arrow. Taps on that arrow reach
     * onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Event Detail");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The up arrow goes through onBackPressed, so the notification case still returns to
            // the admin screen.
            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Builds the detail url from the event id, the session token and the society id, with side
     * fixed to admin, and queues it under the tag EVENT_DATA with this activity as both listeners.
     * When offline, only a toast is shown and no state changes.
     */
    private void loadEventDetails(String eventId) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog.show();
            // The content stays hidden until onResponse makes it visible; onErrorResponse does not
            // show it again.
            scrollView.setVisibility(View.GONE);
            // For an event id of 42 the path ends in 42.json, followed by the token, society_id
            // and side=admin query parameters.
            String url = ApiUrls.newEventUrl + eventId + ".json?&token=" + sessionManager.getToken()
                    + "&society_id=" + sessionManager.getSocietyId()
                    + "&side=" + "admin";
            // The token is left out of the log
            Log.e("Url", "" + ApiUrls.newEventUrl + eventId);
            volleyController.addToRequestQueue("EVENT_DATA", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(AdminEventDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }

    }

    /**
     * Dismisses the dialog when the activity leaves the foreground. A reply that arrives later
     * still checks isShowing before dismissing, so it does not act on a hidden dialog.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Same guard as onPause; the isShowing check makes a second dismissal a no-op.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Shared error path for the detail and reject requests. It hides the progress dialog and
     * leaves the message to NetworkErrorHandler, without touching the views.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(this, error);
    }

    /**
     * Called back by AttachmentAdapter. Only a view with id attachmentImages reacts, and the
     * position is ignored: the preview dialog receives the whole documentList and shows it as
     * sliding images.
     */
    @Override
    public void onRemoveClicked(View view, int position) {
        if (view.getId() == R.id.attachmentImages) {
            ShowSlidingImageFragment showSlidingImageFragment = new ShowSlidingImageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("EVENT_DOCUMENT", documentList);
            showSlidingImageFragment.setArguments(bundle);
            showSlidingImageFragment.show(getSupportFragmentManager(), "PreviewDialog");
        }

    }


    /**
     * super.onBackPressed runs first. When the screen was opened from a notification, it then
     * starts AdminActivity with CLEAR_TOP and passes tab position 2 and module name Events as
     * extras. Otherwise finish is called.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        if (fromNotification != null && fromNotification.equals("true")) {
            Intent intent = new Intent(AdminEventDetailActivity.this, AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("AdminActivityPosition", 2);
            intent.putExtra("moduleName", "Events");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            finish();
        }


    }

    /**
     * Dispatches on the ids registered in initViews; every branch except share and reject opens a
     * dialog fragment built from the lists filled in onResponse.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEventLikeView:
                // This branch is reachable only when likes exist, because onResponse disables
                // likeView while total_likes is 0.
                FeedbackListDialogFragment feedbackListDialogFragment = new FeedbackListDialogFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("TAG", "LikedList");
                bundle1.putParcelableArrayList("Likedlist", likedUserList);
                feedbackListDialogFragment.setArguments(bundle1);
                feedbackListDialogFragment.setRefreshListener(this);
                feedbackListDialogFragment.show(getSupportFragmentManager(), "Show");
                break;
            case R.id.rejectView:
                // The deny url is built at click time from the token and the event id. The request
                // is sent only after the user confirms with Yes; No just cancels the dialog.
                final String url = ApiUrls.denyEventsUrl +
                        sessionManager.getToken() + "&id=" + eventId;
                AlertDialog.Builder builder = new AlertDialog.Builder(AdminEventDetailActivity.this);
                builder.setMessage("Are you sure you want to disable this event ? ");
                builder.setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Passing null params makes rejectEvent send a GET with no body,
                                // and its reply also arrives in this activity's onResponse.
                                rejectEvent(AdminEventDetailActivity.this, null, url, eventId + "");
                            }
                        });
                builder.setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = builder.create();
                alertDialog.setIcon(android.R.drawable.ic_dialog_alert);
                alertDialog.show();


                break;


            case R.id.mEventMoreFeedbacks:
                // Opens the full feedback list; the inline list shows the same entries, and this
                // link stays visible only when there are more than two.
                FeedbackListDialogFragment fragment = new FeedbackListDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("TAG", "FeedBackList");
                bundle.putParcelableArrayList("FeedbackList", feedbackList);
                fragment.setArguments(bundle);
                fragment.setRefreshListener(this);
                fragment.show(getSupportFragmentManager(), "Show");
                break;


            case R.id.mEventShareView:
                // Without the permission a tap only requests it; the share itself runs on a later
                // tap, once hasPermission returns true.
                if (!connectionDetector.hasPermission()) {
                    connectionDetector.requestPermission();
                } else {
                    // When any attachment exists, the share is sent as an image with shareUri as
                    // the stream. The read and write grants let the receiving app open the cached
                    // file. Otherwise only the text is sent.
                    if (documentList.size() > 0) {
                        // Each part ends with a period. With description Meeting and location Hall
                        // the text starts "Meeting.", a line break, then "Event Location:Hall.",
                        // and blank lines separate the date and time parts that follow.
                        String message = descriptionView.getText().toString() + ".\n" +
                                "Event Location:" + locationView.getText().toString() + "." + "\n\n" +
                                "Event Date:" + dateView.getText().toString() + ".\n\n" + "Event Time:"
                                + timeView.getText().toString() + ".";

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        share.putExtra(Intent.EXTRA_TEXT, message);
                        share.putExtra(Intent.EXTRA_STREAM, shareUri);
                        share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                        startActivity(Intent.createChooser(share, "Share Image"));

                    } else {

                        String message = descriptionView.getText().toString() + ".\n" +
                                "Event Location:" + locationView.getText().toString() + "." + "\n\n" +
                                "Event Date:" + dateView.getText().toString() + ".\n\n" + "Event Time:"
                                + timeView.getText().toString() + ".";

                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("text/plain");
                        share.putExtra(Intent.EXTRA_TEXT, message);
                        startActivity(Intent.createChooser(share, "Share Image"));
                    }

                }
                break;


            case R.id.mEventGoingLayout:
                // The dialog is shown through a new transaction and receives all three RSVP lists,
                // so tapping the going summary shows going, not going and maybe together.
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                RsvpDialogFragment rsvpDialogFragment = new RsvpDialogFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putParcelableArrayList("GoingList", goingList);
                bundle2.putParcelableArrayList("NotGoingList", notGoingList);
                bundle2.putParcelableArrayList("MayBeList", maybeList);
                rsvpDialogFragment.setArguments(bundle2);
                rsvpDialogFragment.setRefreshListener(this);
                rsvpDialogFragment.show(fragmentTransaction, "dialog");
                break;
        }
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Receives the replies to both queued requests. Only a reply that carries both id and
     * user_society_id is treated as event detail, so any other object only reveals the scroll
     * view. Any JSON or parsing exception is caught and printed, which leaves the views filled up
     * to the step that failed.
     */
    @Override
    public void onResponse(JSONObject result) {
        Log.e("Response", "" + result.toString());
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (result != null) {
            try {
                scrollView.setVisibility(View.VISIBLE);
                if (result.has("id") && result.has("user_society_id")) {
                    // One Gson instance turns each JSON array element into its model class by
                    // re-serialising the element to a string.
                    Gson jsonMapper = new Gson();

                    descriptionView.setText(result.getString("event_name"));

                    // from_time and to_time each feed both the date line and the time line.
                    // CommonUtils does the formatting, and the two parts are joined with " To ".
                    String eventDate = CommonUtils.formatDate(result.getString
                            ("from_time")) + " To " + CommonUtils.formatDate(result.getString
                            ("to_time"));
                    String eventTime = CommonUtils.getDisplayTime(result.getString
                            ("from_time")) + " To " + CommonUtils.getDisplayTime(result.getString
                            ("to_time"));
                    dateView.setText(eventDate);
                    timeView.setText(eventTime);
                    locationView.setText(result.getString("event_at"));
                    // The three RSVP counts are shown exactly as the server sends them; they are
                    // not derived from the lists parsed below.
                    goingCountView.setText(result.getString("going"));
                    notGoingCountView.setText(result.getString("not_going"));
                    mayBeCountView.setText(result.getString("maybe"));


                    // is_liked chooses only the icon; total_likes is shown in both cases.
                    if (result.getBoolean("is_liked")) {
                        likeImageView.setImageResource(R.drawable.like_active);
                        totalLikesView.setText(String.valueOf(result.getInt("total_likes")));
                    } else {
                        likeImageView.setImageResource(R.drawable.like_inactive);
                        totalLikesView.setText(String.valueOf(result.getInt("total_likes")));
                    }

                    // With zero likes the like view cannot be clicked, so the liked-user dialog
                    // never opens with an empty list.
                    if (result.getInt("total_likes") > 0){
                        likeView.setEnabled(true);
                    }else {
                        likeView.setEnabled(false);
                    }

                    // shared equal to 1 shows SHARED and 0 shows GENERAL; any other value leaves
                    // the label text from the layout.
                    if (result.getInt("shared")==1){
                        statusView.setText("SHARED");
                    }else if (result.getInt("shared")==0){
                        statusView.setText("GENERAL");
                    }
                    if (result.getInt("shared")==1){
                        statusView.setText("SHARED");
                    }else if (result.getInt("shared")==0){
                        statusView.setText("GENERAL");
                    }
                    // A Rejected status overrides the label set above, swaps the background and
                    // hides the reject action, because the event is already rejected.
                    if (result.getString("status")!=null && result.getString("status").equals("Rejected")){
                        statusView.setBackground(getResources().getDrawable(R.drawable.event_rejected_background));
                        statusView.setText("REJECTED");
                        rejectView.setVisibility(View.GONE);
                    }

                    descriptionInCardView.setText(result.getString("description"));

                    // The attachment list is cleared before parsing, so a second detail response
                    // replaces its entries instead of adding to them.
                    if (result.has("documents") && result.getJSONArray("documents").length() > 0) {
                        JSONArray documentJsonArray = result.getJSONArray("documents");
                        if (documentList.size() > 0) {
                            documentList.clear();
                        }
                        for (int i = 0; i < documentJsonArray.length(); i++) {
                            Log.e("JsonLength", "" + documentJsonArray.length());
                            DocumentsEvent eventDocument = jsonMapper.fromJson(documentJsonArray.getJSONObject(i).toString(), DocumentsEvent.class);
                            documentList.add(eventDocument);
                        }
                        // Only the first document is considered for sharing, and only when its
                        // doctype is exactly image/jpeg, image/jpg or image/png. Other types leave
                        // ddocumentUrl and ddocumentFileName unchanged.
                        if (documentList.size() > 0) {
                            if (documentList.get(0).getDoctype().equals("image/jpeg")
                                    || documentList.get(0).getDoctype().equals("image/jpg")
                                    || documentList.get(0).getDoctype().equals("image/png")) {
                                Uri document = Uri.parse(documentList.get(0).getDocument());
                                ddocumentUrl = documentList.get(0).getDocument();
                                String documentPath = document.getPath();
                                File file = new File(documentPath);
                                ddocumentFileName = file.getName();


                            }
                        }

                        // Glide loads the url asynchronously. When the bitmap arrives, the share
                        // view appears and the bitmap is written to the cache under
                        // ddocumentFileName, which gives the Uri used by the image share.
                        Glide.with(this).asBitmap().load(ddocumentUrl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                shareView.setVisibility(View.VISIBLE);
                                ddocumentBitmap = resource;
                                shareUri = FileUtils.saveBitmapToCache(AdminEventDetailActivity.this, ddocumentBitmap, ddocumentFileName);
                            }
                        });
                        Log.e("DocumentsEvent SIze", "" + documentList.size());
                        // The adapter receives this activity as its RemoveClickListener, so taps
                        // on thumbnails come back to onRemoveClicked.
                        attachmentAdapter = new AttachmentAdapter(AdminEventDetailActivity.this, documentList, this);
                        recyclerView.setAdapter(attachmentAdapter);
                        attachmentAdapter.notifyDataSetChanged();

                    } else {
                        // With no documents the list is hidden and a placeholder message is shown
                        // instead.
                        recyclerView.setVisibility(View.GONE);
                        noAttachmentView.setVisibility(View.VISIBLE);
                    }


                    // Feedback entries are added to whatever feedbackList already holds. More than
                    // two entries keep the more-feedbacks link visible; two or fewer hide it. In
                    // both cases the adapter gets the full list.
                    if (result.has("feedbacks") && result.getJSONArray("feedbacks").length() > 0) {
                        JSONArray feedbackJsonArray = result.getJSONArray("feedbacks");
                        Log.e("Feedbacklength", "" + feedbackJsonArray.length());
                        for (int i = 0; i < feedbackJsonArray.length(); i++) {
                            Feedback feedback = jsonMapper.fromJson(feedbackJsonArray.getJSONObject(i).toString(), Feedback.class);
                            feedbackList.add(feedback);
                        }
                        if (feedbackList.size() > 2) {
                            feedbackAdapter = new FeedbackAdapter(AdminEventDetailActivity.this, feedbackList, false);
                            feedbackRecyclerView.setAdapter(feedbackAdapter);
                        } else {
                            moreFeedbacksView.setVisibility(View.GONE);
                            feedbackAdapter = new FeedbackAdapter(AdminEventDetailActivity.this, feedbackList, false);
                            feedbackRecyclerView.setAdapter(feedbackAdapter);
                        }
                    } else {
                        feedbackHeading.setVisibility(View.GONE);
                        feedbackRecyclerView.setVisibility(View.GONE);
                        moreFeedbacksView.setVisibility(View.GONE);
                    }


                    // The summary shows at most six avatars, and with more than six the badge
                    // counts the rest: 9 going gives +3, while 6 or fewer hides the badge.
                    if (result.has("going_list") && result.getJSONArray("going_list").length() > 0) {
                        JSONArray goingJsonArray = result.getJSONArray("going_list");
                        Log.e("Feedbacklength", "" + goingJsonArray.length());
                        for (int i = 0; i < goingJsonArray.length(); i++) {
                            GoingList goingLists = jsonMapper.fromJson(goingJsonArray.getJSONObject(i).toString(), GoingList.class);
                            goingList.add(goingLists);
                        }
                        if (goingList.size() == 0) {

                        } else {

                            if (goingList.size() > 6) {

                                int count = goingList.size() - 6;
                                String noOfGoingCount = String.valueOf(count);
                                noOfGoingCountView.setText("+" + noOfGoingCount);
                            } else {
                                noOfGoingCountView.setVisibility(View.GONE);

                            }

                            // Each of the six slots loads the matching entry's image with Picasso
                            // or is hidden when the list is shorter. With 4 going, slots five and
                            // six are hidden.
                            if (goingList.size() >= 1) {
                                Picasso.get().load(goingList.get(0).getRImg()).into(goingOneImage);
                            } else {
                                goingOneImage.setVisibility(View.GONE);
                            }
                            if (goingList.size() >= 2) {
                                Picasso.get().load(goingList.get(1).getRImg()).into(goingTwoImage);
                            } else {
                                goingTwoImage.setVisibility(View.GONE);
                            }
                            if (goingList.size() >= 3) {
                                Picasso.get().load(goingList.get(2).getRImg()).into(goingThreeImage);
                            } else {
                                goingThreeImage.setVisibility(View.GONE);
                            }
                            if (goingList.size() >= 4) {
                                Picasso.get().load(goingList.get(3).getRImg()).into(goingFourImage);
                            } else {
                                goingFourImage.setVisibility(View.GONE);
                            }
                            if (goingList.size() >= 5) {
                                Picasso.get().load(goingList.get(4).getRImg()).into(goingFiveImage);
                            } else {
                                goingFiveImage.setVisibility(View.GONE);
                            }
                            if (goingList.size() >= 6) {
                                Picasso.get().load(goingList.get(5).getRImg()).into(goingSixImage);
                            } else {
                                goingSixImage.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // With no one going, both the heading and the clickable summary are
                        // hidden, so the RSVP dialog cannot be opened.
                        goingHeading.setVisibility(View.GONE);
                        goingLayout.setVisibility(View.GONE);
                    }

                    // The not-going and maybe lists are only stored here for the RSVP dialog;
                    // nothing on this screen displays them.
                    if (result.has("not_going_list") && result.getJSONArray("not_going_list").length() > 0) {
                        JSONArray notgoingJsonArray = result.getJSONArray("not_going_list");
                        for (int i = 0; i < notgoingJsonArray.length(); i++) {
                            NotGoingList notGoingList1 = jsonMapper.fromJson(notgoingJsonArray.getJSONObject(i).toString(), NotGoingList.class);
                            notGoingList.add(notGoingList1);
                        }
                    }

                    if (result.has("maybe_list") && result.getJSONArray("maybe_list").length() > 0) {
                        JSONArray maybeJsonArray = result.getJSONArray("maybe_list");
                        for (int i = 0; i < maybeJsonArray.length(); i++) {
                            MaybeList maybeList1 = jsonMapper.fromJson(maybeJsonArray.getJSONObject(i).toString(), MaybeList.class);
                            maybeList.add(maybeList1);
                        }
                    }


                    // Liked users are stored only for the liked-user dialog opened from likeView.
                    if (result.has("liked_users") && result.getJSONArray("liked_users").length() > 0) {
                        JSONArray likedUsersArray = result.getJSONArray("liked_users");
                        Log.e("Feedbacklength", "" + likedUsersArray.length());
                        for (int i = 0; i < likedUsersArray.length(); i++) {
                            LikedUser likedUser = jsonMapper.fromJson(likedUsersArray.getJSONObject(i).toString(), LikedUser.class);
                            likedUserList.add(likedUser);
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }


        }

    }


    @Override
    public void onRefresh() {

    }

    /**
     * Shows the progress dialog and queues the request under the tag RejectEvent with this
     * activity as both listeners, so the reply goes to onResponse and errors go to
     * onErrorResponse. A null context skips everything, and when offline only a toast is shown.
     */
    public void rejectEvent(Context context, JSONObject postParams, String url, String businessId) {

        if (context != null) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                progressDialog.show();
                VolleyManager.getInstance(context).addToRequestQueue("RejectEvent", Request.Method.GET, url, postParams, this, this);
            } else {
                CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
            }

        }

    }
}
