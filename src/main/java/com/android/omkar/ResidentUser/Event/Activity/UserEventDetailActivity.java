/*
 * Shows one society event to a resident and lets them like it, RSVP, leave feedback, preview
 * attachments and share it. onCreate reads the event id from the launching intent and fetches the
 * event details. Every JSON reply that onResponse receives is sorted by the keys it holds: a full event
 * record fills the screen, a like reply updates the heart and the count, and an RSVP reply updates
 * the buttons and triggers a fresh fetch. Shared fields link these steps: liked decides which like
 * request a tap sends, documents feeds the adapter and the preview, and shareUri, cached from the
 * first image attachment, feeds the share intent. The progress dialog is shown before a details
 * fetch and dismissed by onResponse, by onErrorResponse, and in onPause and onStop.
 */
package com.android.omkar.ResidentUser.Event.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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

import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.PairSelectionListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.feature.event.AttachmentAdapter;
import com.android.omkar.event.dialog.FeedbackDialogFragment;
import com.android.omkar.model.usermodel.EventModel.MyEvent.DocumentsEvent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.omkar.android.R;

import java.io.File;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements several listener interfaces so that the views, the attachment adapter, the feedback
 * dialog and the request queue all call back into this one activity; every queued request passes
 * the activity itself as both of its last two arguments.
 */
public class UserEventDetailActivity extends AppCompatActivity implements RemoveClickListener, Response.ErrorListener,Response.Listener<JSONObject>,View.OnClickListener, RefreshListener, PairSelectionListener {

    private TextView eventDescriptionView,eventDateView,eventTimeView,eventLocationView,descriptionCardView,statusView,maybeCountView,goingCountView,notGoingCountView,yesGoingView,noGoingView,maybeGoingView;
    private TextView noAttachmentView,totalLikesView,addFeedbackView,rsvpHeadingView;
    private ImageView likeImageView;
    private LinearLayout shareView;
    private RelativeLayout likeView;
    /**
     * Mirrors the server's is_liked flag and changes only when a reply arrives, so it decides
     * whether the next tap sends a like or an unlike.
     */
    private boolean liked;
    PermissionHelper permissionHelper;
    private PreferenceStore sessionManager;
    private VolleyManager volleyManager;
    private Dialog progressDialog;
    private RecyclerView attachmentsRecyclerView;
    /**
     * Tab that opened the screen: "UPCOMING" hides the add-feedback link, and "PAST" picks the
     * child tab chosen on back navigation.
     */
    String fromTab="";
    private ScrollView scrollView;
    private AttachmentAdapter attachmentAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Attachments from the latest event record, created once in initViews and cleared before each
     * refill so a reload after an RSVP does not duplicate entries.
     */
    private ArrayList<DocumentsEvent> documents;
    ImageView feedbackUserImage;
    TextView feedbackText,feedbackTime;
    RatingBar feedbackRatingBar;
    LinearLayout feedbackLayout;

    /**
     * rsvpStatus holds the user's current choice: 1 going, 2 not going, 3 maybe, matching the
     * values onClick sends; 0 until a reply sets it.
     */
    private int goingCount,notGoingCount,maybeCount,rsvpStatus;

    /**
     * fromNotification is the raw "notification" extra and counts only when it equals the string
     * "true".
     */
    private String eventId,documentFileName,documentUrl,fromNotification;
    private Bitmap shareBitmap;
    /**
     * Content Uri of the first attachment's bitmap, saved to the cache once the image loads; the
     * share click attaches it whenever documents is non-empty.
     */
    private Uri shareUri;
    StaffDataBase localDataBase;
    /**
     * Set on any like tap so that back navigation reopens the events list, where the like count is
     * shown again.
     */
    boolean likeTapped=false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_event_detail);
        // initViews must run before the extras are read, because the code below uses
        // addFeedbackView, scrollView, progressDialog and sessionManager, which initViews creates.
        setupToolbar();
        localDataBase = StaffDataBase.getInstance(this);
        initViews();

        if (getIntent().getExtras() != null) {
            eventId = getIntent().getExtras().getString("event_id");
            fromNotification = getIntent().getExtras().getString("notification");
            fromTab = getIntent().getExtras().getString("from", "");
            // Case and surrounding spaces are ignored, so " upcoming " also hides the link; any
            // other tab shows it.
            if (fromTab.trim().equalsIgnoreCase("UPCOMING"))
            {
                addFeedbackView.setVisibility(View.GONE);
            }
            else
            {
                addFeedbackView.setVisibility(View.VISIBLE);
            }
            // Finds the locally stored notification for this event so that opening the event from
            // a notification deletes that record.
            NotificationRecord rcd = localDataBase.notificationDao().getByEventId(eventId);
            Log.d("", "" + rcd);
            if (fromNotification != null) {
                // The record is deleted only when the extra is exactly "true" and a record for
                // this event id exists; otherwise the local table is left as it is.
                if (fromNotification.equals("true") && rcd != null) {
                    localDataBase.notificationDao().deleteById(rcd.getNotId());
                }
            }
            Log.e("Event_Id", String.valueOf(eventId));
            // The content stays hidden until onResponse receives a full event record and shows it, so an
            // empty layout never flashes.
            scrollView.setVisibility(View.GONE);
            loadEventDetails(eventId);
        }
    }
    /**
     * Builds the details URL from the event id, token and society id, then queues a request with
     * no body under the tag "EVENT_DATA"; for id 42 the URL ends in
     * "42.json?&token=…&society_id=…".
     */
    private void loadEventDetails(String eventId) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The dialog shown here is dismissed in onResponse or onErrorResponse, whichever receives the reply.
            progressDialog.show();
            String url = ApiUrls.newEventUrl + eventId + ".json?&token=" + sessionManager.getToken()
                    +
                    "&society_id=" + sessionManager.getSocietyId();
            // The token is left out of the log
            Log.e("Url", "" + ApiUrls.newEventUrl + eventId);
            volleyManager.addToRequestQueue("EVENT_DATA", Request.Method.GET, url, null, this, this);
        } else {
            // Offline, only a toast appears and the scroll view stays hidden.
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Posts the user's RSVP choice (1, 2 or 3 from onClick) together with the event id and the
     * user's society id, with the token added to the URL; no progress dialog is shown for this
     * request.
     */
    private void sendRsvp(final int rsvp) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = ApiUrls.eventRsvpsUrl + sessionManager.getToken();
            JSONObject jObject = new JSONObject();
            try {
                jObject.put("event_id", eventId);
                jObject.put("rsvp", rsvp);
                jObject.put("user_society_id", sessionManager.getUserSocietyId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply is expected to carry "rsvp" and "event_id", which sends it to the last
            // branch of onResponse, where the buttons update and the details reload.
            volleyManager.addToRequestQueue("RSVP", Request.Method.POST, url, jObject, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Sends the same like_thing body as likeEvent but with is_liked 0, for example
     * {"like_thing":{"thing_id":"42","thing":"Event","is_liked":0}}.
     */
    private void unlikeEvent() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = ApiUrls.likeThingsAltUrl + sessionManager.getToken();
            Log.e("like Url", ApiUrls.likeThingsAltUrl);
            JSONObject jsonBody = new JSONObject();
            JSONObject likeThingObject = new JSONObject();
            try {
                likeThingObject.put("thing_id", eventId);
                likeThingObject.put("thing", "Event");
                likeThingObject.put("is_liked", 0);
                jsonBody.put("like_thing", likeThingObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // likeEvent uses the same tag "Like_Event"; the reply holds "thing" and "is_liked",
            // and onResponse uses them to set liked and the icon.
            volleyManager.addToRequestQueue("Like_Event", Request.Method.POST, url, jsonBody, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Creates the helpers, asks for storage permissions and binds every view and click listener;
     * it must run before any request is made or any reply handled.
     */
    private void initViews() {
        sessionManager = new PreferenceStore(this);
        volleyManager = VolleyManager.getInstance(this);
        documents = new ArrayList<>();
        permissionHelper=new PermissionHelper(this);
        // Runtime permissions exist only from API 23; the results are logged in
        // onRequestPermissionsResult, and the share click checks write permission again itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!permissionHelper.hasReadPermission()) {
                permissionHelper.requestReadPermission();
            }
            if(!permissionHelper.hasStoragePermission())
            {
                permissionHelper.requestStoragePermission();
            }
        }
        progressDialog = CommonUtils.createCustomDialog(UserEventDetailActivity.this);


        eventDescriptionView =  (TextView) findViewById(R.id.mEventDescription);
        eventDateView = (TextView) findViewById(R.id.mEventdateFromTo);
        eventTimeView = (TextView) findViewById(R.id.mEventTimeFromTo);
        eventLocationView = (TextView) findViewById(R.id.mEventLocation);
        statusView = (TextView) findViewById(R.id.mEventStatus);
        shareView = (LinearLayout) findViewById(R.id.mEventShareView);
        descriptionCardView = (TextView) findViewById(R.id.mEventDescriptionInsideCard);

        maybeCountView = (TextView) findViewById(R.id.mEventMayBeCount);
        goingCountView = (TextView) findViewById(R.id.mEventGoingCount);
        notGoingCountView = (TextView) findViewById(R.id.mEventNotGoingCount);
        yesGoingView = (TextView) findViewById(R.id.mEventYesGoing);
        noGoingView = (TextView) findViewById(R.id.mEventNoGoing);
        maybeGoingView = (TextView) findViewById(R.id.mEventMaybeGoing);
        rsvpHeadingView = (TextView) findViewById(R.id.mEventRSVPHeading);
        addFeedbackView = (TextView) findViewById(R.id.mEventAddFeedback);
        likeView = (RelativeLayout) findViewById(R.id.mEventLikeView);
        totalLikesView = (TextView) findViewById(R.id.mEventTotallikes);
        likeImageView = (ImageView) findViewById(R.id.mEventLikeImageView);

        attachmentsRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        noAttachmentView = (TextView) findViewById(R.id.mEventNoAttcahment);
        scrollView =  findViewById(R.id.scrollIndicatorDown);
        feedbackUserImage = (ImageView) findViewById(R.id.mEventFeedbackuser);
        feedbackText = (TextView) findViewById(R.id.mEventFeedback);
        feedbackTime = (TextView) findViewById(R.id.mEventFeedbackTime);
        feedbackRatingBar = (RatingBar) findViewById(R.id.mEventRatingBar);
        feedbackLayout = (LinearLayout) findViewById(R.id.mEventFeedBackLayout);


        // Attachments scroll sideways in a single row.
        layoutManager= new LinearLayoutManager(UserEventDetailActivity.this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        attachmentsRecyclerView.setLayoutManager(layoutManager);
        // All six clickable views route to onClick, which tells them apart by view id.
        likeView.setOnClickListener(this);
        addFeedbackView.setOnClickListener(this);
        yesGoingView.setOnClickListener(this);
        noGoingView.setOnClickListener(this);
        maybeGoingView.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    /**
     * Sends is_liked 1 for this event; the displayed state changes only when the reply arrives,
     * not on the tap.
     */
    private void likeEvent() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            String url = ApiUrls.likeThingsAltUrl + sessionManager.getToken();
            Log.e("like Url", ApiUrls.likeThingsAltUrl);
            JSONObject jsonBody = new JSONObject();
            JSONObject likeThingObject = new JSONObject();
            try {
                likeThingObject.put("thing_id", eventId);
                likeThingObject.put("thing", "Event");
                likeThingObject.put("is_liked", 1);
                jsonBody.put("like_thing", likeThingObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            volleyManager.addToRequestQueue("Like_Event", Request.Method.POST, url, jsonBody, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Highlights the chosen RSVP button with white text on a green border and resets the other two
     * to footercolor text on the add/remove border; for rsvpStatus 2 only "No" is highlighted. Any
     * value other than 1, 2 or 3 leaves all three buttons unchanged.
     */
    private void updateRsvpButtons(int rsvpStatus) {
        if (rsvpStatus == 1) {
            yesGoingView.setTextColor(getResources().getColor((R.color.white)));
            yesGoingView.setBackground(getResources().getDrawable(R.drawable.border_green));
            noGoingView.setTextColor(getResources().getColor((R.color.footercolor)));
            noGoingView.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            maybeGoingView.setTextColor(getResources().getColor((R.color.footercolor)));
            maybeGoingView.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        } else if (rsvpStatus == 2) {

            yesGoingView.setTextColor(getResources().getColor((R.color.footercolor)));
            yesGoingView.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            noGoingView.setTextColor(getResources().getColor((R.color.white)));
            noGoingView.setBackground(getResources().getDrawable(R.drawable.border_green));
            maybeGoingView.setTextColor(getResources().getColor((R.color.footercolor)));
            maybeGoingView.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
        } else if (rsvpStatus == 3) {
            yesGoingView.setTextColor(getResources().getColor((R.color.footercolor)));
            yesGoingView.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            noGoingView.setTextColor(getResources().getColor((R.color.footercolor)));
            noGoingView.setBackground(getResources().getDrawable(R.drawable.border_add_remove));
            maybeGoingView.setTextColor(getResources().getColor((R.color.white)));
            maybeGoingView.setBackground(getResources().getDrawable(R.drawable.border_green));
        }
    }

    /**
     * Installs the layout's toolbar as the action bar and sets its title view to "Event Details";
     * the back arrow is handled by onOptionsItemSelected.
     */
    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText(("Event Details"));

    }

    /**
     * Opens the feedback dialog for this event, passing the id as an int under "id";
     * Integer.parseInt requires eventId to be a plain decimal number.
     */
    private void openFeedbackDialog() {
        Bundle b = new Bundle();
        b.putInt("id", Integer.parseInt(eventId));
        FeedbackDialogFragment dialog = new FeedbackDialogFragment();
        dialog.setArguments(b);
        // The activity registers itself as both listener and callback, so a submitted feedback can
        // come back through onPairSelected.
        dialog.setRefreshListener(UserEventDetailActivity.this);
        dialog.setCallback(UserEventDetailActivity.this);
        dialog.show(getSupportFragmentManager(), "Show");
    }
    @Override
    public void onRefresh() {

    }
    @Override
    public void onPairSelected(String requestCode, String data) {
        if (requestCode != null) {
            try {
                JSONObject jsonObject = new JSONObject(requestCode);
                if (jsonObject.has("comment"))
                {
                    addFeedbackView.setVisibility(View.GONE);
                    feedbackLayout.setVisibility(View.VISIBLE);
                    Glide.with(UserEventDetailActivity.this).load((jsonObject.getString("r_image")))
                            .into(feedbackUserImage);
                    feedbackText.setText(jsonObject.getString("comment"));
                    feedbackTime.setText(CommonUtils.formatDateTime((jsonObject.getString("created_at"))));
                    // A rating of 0 leaves the rating bar in its layout-defined visibility; any
                    // other value shows the bar set to that many stars.
                    if (jsonObject.getInt("rating") != 0)
                    {
                        feedbackRatingBar.setVisibility(View.VISIBLE);
                        feedbackRatingBar.setRating(jsonObject.getInt("rating"));
                    }
                }

            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(this, error);
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        if (view.getId() == R.id.attachmentImages) {
            ShowSlidingImageFragment newFragment = new ShowSlidingImageFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("EVENT_DOCUMENT", documents);
            newFragment.setArguments(bundle);
            newFragment.show(getSupportFragmentManager(), "PreviewDialog");

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's back arrow takes the same path as the hardware back key.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The notification case takes priority and sets no child tab.
        if (fromNotification != null && fromNotification.equals("true")) {
            Intent intent = new Intent(this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 1);
            intent.putExtra("moduleName", "Events");
            startActivity(intent);
        } else if (likeTapped) {
            Intent intent = new Intent(this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 1);
            // The child tab follows the tab the event was opened from: "PAST" gives 1 and anything
            // else, including null, gives 0.
            if (fromTab != null && fromTab.equalsIgnoreCase("PAST")) {
                intent.putExtra("crmItemPosition_child", 1);
            } else {
                intent.putExtra("crmItemPosition_child", 0);
            }
            intent.putExtra("moduleName", "Events");
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEventLikeView:
                // Set before the request so that back navigation reopens the list even if the
                // request fails.
                likeTapped=true;
                if (!liked) {
                    likeEvent();
                } else {
                    unlikeEvent();
                }
                break;
            case R.id.mEventAddFeedback:
                openFeedbackDialog();
                break;
            case R.id.mEventYesGoing:
                sendRsvp(1);
                break;
            case R.id.mEventNoGoing:
                sendRsvp(2);
                break;
            case R.id.mEventMaybeGoing:
                sendRsvp(3);
                break;
            case R.id.mEventShareView:

                try{
                    Log.d("ShareView", "Clicked");
                    // Without write permission the click only triggers the request, so the user
                    // must tap share again once it is granted.
                    if (!permissionHelper.hasStoragePermission()) {
                        permissionHelper.requestStoragePermission();
                    } else {
                        String message = "";
                        if (documents.size() > 0) {
                            // For an event "Yoga" at "Hall" the message starts "Yoga.\nEvent
                            // Location:Hall.\n\nEvent Date:…", using whatever the views currently
                            // show.
                            message = eventDescriptionView.getText().toString() + ".\n" +
                                    "Event Location:" + eventLocationView.getText().toString() + ".\n\n" +
                                    "Event Date:" + eventDateView.getText().toString() + ".\n\n" +
                                    "Event Time:" + eventTimeView.getText().toString()+".";
                            Intent share = new Intent(Intent.ACTION_SEND);
                            share.setType("image/*");
                            share.putExtra(Intent.EXTRA_TEXT, message);
                            share.putExtra(Intent.EXTRA_STREAM, shareUri);
                            share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            share.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            startActivity(Intent.createChooser(share, "Share Image"));
                        } else {
                            // message is always empty at this point, so the same text is built and
                            // shared as plain text with no image.
                            if(message.isEmpty())
                            {
                                message = eventDescriptionView.getText().toString() + ".\n" +
                                        "Event Location:" + eventLocationView.getText().toString() + ".\n\n" +
                                        "Event Date:" + eventDateView.getText().toString() + ".\n\n" +
                                        "Event Time:" + eventTimeView.getText().toString() + "." ;
                            }
                            FileUtils.shareText(this, message);
                        }
                    }
                }catch (Exception e)
                {
                    e.printStackTrace();
                }

                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen visit under the upcoming-event label each time the activity resumes,
        // whichever tab it came from.
        CommonUtils.logEvent(UserEventDetailActivity.this, getString(R.string.upcoming_event));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses a dialog still showing when the activity leaves the screen; onPause repeats
        // the check, so either one is enough.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both results are only logged; granting or denying changes no state, and later actions
        // call PermissionHelper again themselves.
        switch (requestCode) {
            case 6:
                Log.i("PERMISSION STORAGE", "Received response for Storage permission request.");
                // Check if the only required permission has been granted
                if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.i("PERMISSION STORAGE", "READ permission was NOT granted.");
                }
                break;
            case 7:
                Log.i("PERMISSION STORAGE", "Received response for Storage WRITE permission request.");
                // Check if the only required permission has been granted
                if (grantResults.length != 1 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    Log.i("PERMISSION STORAGE", "CAMERA permission was NOT granted.");
                }
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response",""+response.toString());
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (response != null) {
            try {
                // Shown for any reply that reaches this point, including like and RSVP replies,
                // which were queued while the content was already visible.
                scrollView.setVisibility(View.VISIBLE);
                // These four keys mark a full event record; like and RSVP replies lack them and
                // fall through to the later branches.
                if (response.has("id") && response.has("user_society_id") && response.has("event_name") && response.has("event_type")) {

                    com.google.gson.Gson jsonMapper = new com.google.gson.Gson();
                    eventDescriptionView.setText( response.getString("event_name"));
                    // Dates and times are formatted separately from the same two timestamps, for
                    // example "12 Mar To 14 Mar" and "10:00 AM To 6:00 PM", depending on
                    // CommonUtils's formats.
                    String dateString = CommonUtils.formatDateOrNoData((response.getString("from_time"))) + " To " + CommonUtils.formatDateOrNoData((response.getString("to_time")));
                    String timeString = CommonUtils.getDisplayTime(response.getString("from_time")) + " To " + CommonUtils.getDisplayTime(response.getString("to_time"));
                    eventDateView.setText(dateString);
                    eventTimeView.setText(timeString);
                    eventLocationView.setText(response.getString("event_at"));
                    String currentDateTimeString = DateFormat.getDateTimeInstance().format(new Date());
                    Log.e("currentDateTimeString",""+currentDateTimeString);
                    // Whether from_time is still ahead of now decides below if the RSVP controls
                    // are shown.
                    boolean isFuture=CommonUtils.isFutureDateTime(response.getString("from_time"));
                    goingCount = response.getInt("going");
                    notGoingCount = response.getInt("not_going");
                    maybeCount = response.getInt("maybe");
                    goingCountView.setText(String.valueOf(goingCount));
                    notGoingCountView.setText(String.valueOf(notGoingCount));
                    maybeCountView.setText(String.valueOf(maybeCount));

                    // The heart icon and the liked flag come from the server value, so a later tap
                    // sends the opposite request.
                    if (response.getBoolean("is_liked"))
                    {
                        liked = true;
                        likeImageView.setImageResource(R.drawable.like_active);
                        totalLikesView.setText(response.getString("total_likes"));
                    } else {
                        liked=false;
                        likeImageView.setImageResource(R.drawable.like_inactive);
                        totalLikesView.setText(response.getString("total_likes"));
                    }
                    // Future events with an RSVP action get the three RSVP buttons and their
                    // heading; other events hide all four.
                    if (isFuture && !response.isNull("rsvp_action")) {
                        yesGoingView.setVisibility(View.VISIBLE);
                        noGoingView.setVisibility(View.VISIBLE);
                        maybeGoingView.setVisibility(View.VISIBLE);
                        rsvpHeadingView.setVisibility(View.VISIBLE);
                    } else {
                        yesGoingView.setVisibility(View.GONE);
                        noGoingView.setVisibility(View.GONE);
                        maybeGoingView.setVisibility(View.GONE);
                        rsvpHeadingView.setVisibility(View.GONE);
                    }

                    // A shared value of 1 gives SHARED and 0 gives GENERAL; any other value leaves
                    // the label as it was.
                    if (response.getInt("shared") == 1) {
                        statusView.setText("SHARED");
                    } else if (response.getInt("shared") == 0) {
                        statusView.setText("GENERAL");
                    }
                    /* Check the status of event whether it is rejected or not */
                    if (response.getString("status") != null) {
                        if (response.getString("status").equals("Rejected")) {
                            statusView.setBackground(getResources().getDrawable(R.drawable.event_rejected_background));
                            statusView.setText("REJECTED");
                        }
                    }




                    descriptionCardView.setText((response.getString("description")));

                    /* Events Attachments */

                    if (response.has("documents") && response.getJSONArray("documents").length() > 0) {

                        // A reload after an RSVP reuses the same list, so it is emptied before
                        // being filled again.
                        if (documents.size() > 0) {
                            documents.clear();
                        }
                        JSONArray jsonArrayDocuments = response.getJSONArray("documents");
                        for (int j = 0; j < jsonArrayDocuments.length(); j++) {
                            // Each array element is turned back into a JSON string and mapped to
                            // an DocumentsEvent by jsonMapper.
                            DocumentsEvent eventDocument = jsonMapper.fromJson(jsonArrayDocuments.getJSONObject(j).toString(), DocumentsEvent.class);
                            documents.add(eventDocument);
                        }

                        if (documents.size() > 0) {
                            // Only a JPEG or PNG first attachment sets documentUrl and the file
                            // name; the name is the last path segment, so ".../uploads/poster.png"
                            // gives "poster.png".
                            if (documents.get(0).getDoctype().equals("image/jpeg") || documents.get(0).getDoctype().equals("image/jpg") ||
                                    documents.get(0).getDoctype().equals("image/png") )
                            {
                                Uri uri=Uri.parse(documents.get(0).getDocument());
                                documentUrl =  documents.get(0).getDocument();
                                String path= uri.getPath();
                                File myFile=new File(path);
                                documentFileName= myFile.getName();


                            }


                            // Loads the first attachment as a bitmap; once it is ready the share
                            // view appears and the bitmap is saved to the cache under
                            // documentFileName, giving the Uri the share click sends.
                            Glide.with(UserEventDetailActivity.this).asBitmap().load(documentUrl).into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    shareView.setVisibility(View.VISIBLE);
                                    shareBitmap=resource;
                                    shareUri = FileUtils.saveBitmapToCache(UserEventDetailActivity.this, shareBitmap, documentFileName);
                                }
                            });

                        }
                        // The activity is passed as the adapter's click listener, so taps on
                        // attachment images reach onRemoveClicked.
                        attachmentAdapter = new AttachmentAdapter(this, documents, this);
                        attachmentsRecyclerView.setAdapter(attachmentAdapter);
                        attachmentAdapter.notifyDataSetChanged();

                    } else {
                        // With no documents the list is hidden and the empty label shown; the
                        // share view is left in its layout-defined visibility.
                        attachmentsRecyclerView.setVisibility(View.GONE);
                        noAttachmentView.setVisibility(View.VISIBLE);
                    }
                    // Only the first feedback entry is shown; having any feedback replaces the
                    // add-feedback link.
                    if (response.has("feedbacks") && response.getJSONArray("feedbacks").length() > 0)
                    {
                        addFeedbackView.setVisibility(View.GONE);
                        feedbackLayout.setVisibility(View.VISIBLE);
                        JSONArray feedbacks = response.getJSONArray("feedbacks");
                        Glide.with(UserEventDetailActivity.this).load((feedbacks.getJSONObject(0).getString("r_image")))
                                .into(feedbackUserImage);
                        feedbackText.setText(feedbacks.getJSONObject(0).getString("comment"));
                        feedbackTime.setText(CommonUtils.formatDateTime((feedbacks.getJSONObject(0).getString("created_at"))));
                        if (feedbacks.getJSONObject(0).getInt("rating") != 0)
                        {
                            feedbackRatingBar.setVisibility(View.VISIBLE);
                            feedbackRatingBar.setRating(feedbacks.getJSONObject(0).getInt("rating"));
                        }
                    }
                    // Each list's loop leaves rsvpStatus at its last entry's rsvp value, and the
                    // lists are read in the order going, not going, maybe, so a later non-empty
                    // list sets the final highlight. The lists hold every resident's answer, so
                    // they are read only when did_rsvpd says this user has answered.
                    if (response.optBoolean("did_rsvpd") && response.has("going_list") && response.getJSONArray("going_list").length() > 0) {
                        JSONArray goingList = response.getJSONArray("going_list");
                        Log.e("Object", "" + goingList.length());
                        for (int i = 0; i < goingList.length(); i++)
                            rsvpStatus = goingList.getJSONObject(i).getInt("rsvp");
                        updateRsvpButtons(rsvpStatus);
                    }
                    if (response.optBoolean("did_rsvpd") && response.has("not_going_list") && response.getJSONArray("not_going_list").length() > 0) {
                        JSONArray notGoingList = response.getJSONArray("not_going_list");
                        Log.e("Object", "" + notGoingList.length());
                        for (int i = 0; i < notGoingList.length(); i++) {
                            rsvpStatus = notGoingList.getJSONObject(i).getInt("rsvp");
                            Log.e("Rsvp_event", String.valueOf(rsvpStatus));
                        }
                        updateRsvpButtons(rsvpStatus);
                    }
                    if (response.optBoolean("did_rsvpd") && response.has("maybe_list") && response.getJSONArray("maybe_list").length() > 0) {
                        JSONArray maybeList = response.getJSONArray("maybe_list");
                        Log.e("Object", "" + maybeList.length());
                        for (int i = 0; i < maybeList.length(); i++)
                            rsvpStatus = maybeList.getJSONObject(i).getInt("rsvp");
                        updateRsvpButtons(rsvpStatus);
                    }

                } else if (response.has("thing") && response.has("is_liked")) {
                    if (response.getInt("is_liked") == 1) {
                        liked = true;
                        likeImageView.setImageResource(R.drawable.like_active);
                        totalLikesView.setText(response.getString("total_likes"));
                    } else {
                        liked=false;
                        likeImageView.setImageResource(R.drawable.like_inactive);
                        totalLikesView.setText(response.getString("total_likes"));
                    }
                } else if (response.has("rsvp") && response.has("event_id")) {
                    rsvpStatus = response.getInt("rsvp");
                    updateRsvpButtons(rsvpStatus);
                    loadEventDetails(eventId);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
