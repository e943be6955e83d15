/*
 * Shows one service appointment and lets the resident cancel it, request or accept a second
 * schedule, add comments and give feedback. onCreate either binds an OsrAppointment parcelled from
 * the list, or fetches one by "osr_id" over Volley. When opened from a notification, it also
 * deletes the stored notification record. onResponse parses any reply holding both
 * "osr_schedule_id" and "osr_logs" with Gson and hands it to bindAppointment, which fills the
 * views, rebuilds the comment rows and may open the feedback dialog. The cancel, schedule and
 * feedback dialogs report back through onRefresh, which refetches the detail. The two tabs share
 * their state through view tags, "1" marking the selected tab.
 */
package com.android.omkar.ResidentUser.Osr.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.osr.appointment.CancelAppointmentDialog;
import com.android.omkar.osr.appointment.OsrFeedbackDialog;
import com.android.omkar.osr.appointment.SecondScheduleDialog;
import com.android.omkar.model.OSR.Appointments.OsrAppointment;
import com.android.omkar.model.OSR.Appointments.OsrLog;
import com.android.omkar.net.NetworkErrorHandler;
import com.omkar.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class OsrAppointmentDetailActivity extends AppCompatActivity implements View.OnClickListener, RefreshListener, Response.ErrorListener, Response.Listener<JSONObject> {

    private Dialog progressDialog;
    private VolleyManager requestManager;
    private LinearLayout changeLayout,commentContainer,commentRowLayout,feedbackLayout,assignedToLayout,updatedOnLayout,commentContainerLayout;
    private PreferenceStore sessionManager;
    private OsrAppointment appointment;
    private TextView appointmentTitle, convenienceCharge, totalPaid, createdOn, createdBy, appointmentDateTime, appointmentStatus, updatedBy,updatedOn,
            appointmentId, appointmentType, appointmentDescription, scheduleDate, scheduleTime, assignedTo, paymentMethod,
            cancelButton, paymentStatus, transactionNo,scheduleSecondButton,secondDate,secondTime,errorMessage,commentText,commentBy,commentDate,editButton,acceptButton;
    /**
     * osrId is the id put into the detail URL; it comes from the intent extra or from the last
     * bound appointment and is null until then. from is the intent's "from" extra; "Services"
     * makes Back reopen MySocietyActivity.
     */
    private String osrId = null,from=null;
    Dialog addCommentDialog;
    TextView addCommentLink,feedbackTab,commentTab;
    RelativeLayout ratingLayout;
    private RelativeLayout secondAptLayout,paymentLayout;
    private EditText commentEdit;
    /**
     * Holds only the appointment logs that carry a comment, in display order, so index i here
     * matches child i of commentContainer.
     */
    private ArrayList<OsrLog> logs;
    private TextView addCommentButton;

    private ViewGroup commentRow;
    TextView ratingLabel,ratingText;
    ImageView ratingImage;

    View feedbackTabIndicator,commentTabIndicator;
    private ScrollView serviceDetailScroll;

    /**
     * Posts a new log entry to createOsrLogUrl with the session token appended. The reply goes to
     * onResponse, which rebinds only if the body holds both detail keys. The comment dialog is
     * dismissed whether the request was queued or the offline toast was shown.
     */
    private void sendUpdate(JSONObject jsonObject) {
        if (NetworkUtil.isNetworkAvailable(OsrAppointmentDetailActivity.this)) {
            progressDialog.show();
            String url = ApiUrls.createOsrLogUrl + sessionManager.getToken();
            Log.e("url", "" + ApiUrls.createOsrLogUrl);
            requestManager = VolleyManager.getInstance(OsrAppointmentDetailActivity.this);
            requestManager.addToRequestQueue("PUT_REQUEST", Request.Method.POST, url, jsonObject, OsrAppointmentDetailActivity.this, OsrAppointmentDetailActivity.this);
        } else {
            CommonUtils.showToast(OsrAppointmentDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
        if (addCommentDialog != null)
            addCommentDialog.dismiss();
    }

    /**
     * Marks the admin-proposed second schedule as accepted by sending {"ss_accepted":1} as a PUT
     * to the same detail URL. The returned detail is rebound, and once ssAccepted is 1 the
     * accept/edit row is hidden.
     */
    private void acceptSecondSchedule() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ss_accepted", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        this.fetchAppointmentDetail(jsonObject, Request.Method.PUT);
    }

    /**
     * Builds the row for logs.get(i) and inserts it at position i. bindAppointment empties
     * commentContainer and calls this with i rising from 0, so each index equals the current child
     * count. The date field shows the log's status text, and the row layout is tagged with its
     * position.
     */
    private void addCommentRow(int i) {

        // The row is inflated without attaching, so it takes the container's layout params and is
        // added only by addView below.
        commentRow = (ViewGroup) LayoutInflater.from(OsrAppointmentDetailActivity.this).inflate(R.layout.osr_comment_row, commentContainer, false);
        commentRowLayout = (LinearLayout) commentRow.findViewById(R.id.llComplaintLayout);
        CircleImageView logo = (CircleImageView) commentRow.findViewById(R.id.proIMG);
        commentText = (TextView) commentRow.findViewById(R.id.mComplaintQuery);
        commentBy = (TextView) commentRow.findViewById(R.id.mComplainQueryGeneratedBy);
        commentDate = (TextView) commentRow.findViewById(R.id.mComplainQueryGeneratedOn);
        commentRowLayout.setTag(i);

        commentText.setText(logs.get(i).getComment());
        commentDate.setText(logs.get(i).getStatus());
        commentBy.setText(logs.get(i).getLogBy());

        commentContainer.addView(commentRow, i);


    }

    /**
     * Passes the current appointment to the dialog under "data". The dialog then calls onRefresh
     * through the listener set here, which reloads the detail.
     */
    private void openCancelDialog() {
        Bundle data = new Bundle();
        data.putParcelable("data", appointment);
        CancelAppointmentDialog cancelAppointmentDialog = new CancelAppointmentDialog();
        cancelAppointmentDialog.setArguments(data);
        cancelAppointmentDialog.setRefreshListener(OsrAppointmentDetailActivity.this);
        cancelAppointmentDialog.show(getSupportFragmentManager(), "Show");
    }

    /**
     * The int under "from" tells the dialog its entry point: 0 comes from the schedule-second
     * button and 1 from the edit button on an admin-proposed second schedule.
     */
    private void openScheduleDialog(int id) {
        Bundle data = new Bundle();
        data.putParcelable("data", appointment);
        data.putInt("from", id);
        SecondScheduleDialog secondScheduleDialog = new SecondScheduleDialog();
        secondScheduleDialog.setArguments(data);
        secondScheduleDialog.setRefreshListener(OsrAppointmentDetailActivity.this);
        secondScheduleDialog.show(getSupportFragmentManager(), "Show");
    }

    /**
     * Copies every field of the appointment into the views and sets row and button visibility from
     * its flags. It also replaces the comment rows and, for a closed and unrated appointment,
     * opens the feedback dialog. It runs after the list intent and after each matching network
     * response.
     */
    private void bindAppointment(OsrAppointment appointment) {
        if (appointment != null) {
            serviceDetailScroll.setVisibility(View.VISIBLE);
        }
        // An amount paid of exactly 0 is shown as "NA", not "0.0".
        if (appointment.getAmountPaid()!=0f) {
            totalPaid.setText(""+appointment.getAmountPaid());
        } else {
            totalPaid.setText("NA");
        }
        // The convenience charge is full minus paid; for example full 550.0 and paid 500.0 show
        // "50.0". Only when both are 0 does it show "NA", so paid 0 with full 300.0 shows "300.0".
        if (appointment.getAmountPaid()==0f&&appointment.getAmountFull()==0f) {
            convenienceCharge.setText("NA");
        } else {
            convenienceCharge.setText(""+(appointment.getAmountFull() - appointment.getAmountPaid()));
        }
        // Resets osrId from the bound appointment, so later refetches (onRefresh, accept) target
        // it even when it arrived through the list intent with no "osr_id" extra.
        osrId = String.valueOf(appointment.getId());
        appointmentTitle.setText(appointment.getHeading());
        createdOn.setText(CommonUtils.formatDateTime(appointment.getCreatedAt()));
        createdBy.setText(appointment.getPlacedBy());
        // Both createdOn and this field show the creation time.
        appointmentDateTime.setText(CommonUtils.formatDateTime(appointment.getCreatedAt()));
        appointmentStatus.setText(appointment.getStatusText());
        updatedOn.setText(CommonUtils.formatDateTime(appointment.getUpdatedAt()));
        appointmentId.setText("#" + appointment.getId());
        appointmentType.setText(appointment.getCategoryName());
        appointmentDescription.setText(appointment.getSubCategoryName());
        scheduleDate.setText(CommonUtils.formatDateFromLong(appointment.getScheduleDate()));
        scheduleTime.setText(appointment.getScheduleSlot());
        // The text rows treat null and empty values alike as "NA". The row visibility checks
        // further down test only for null, so an empty value keeps its row visible and showing
        // "NA".
        if((appointment.getAssignedTo()!=null&&!appointment.getAssignedTo().equals(""))){
            assignedTo.setText(""+appointment.getAssignedTo());

        }else{
            assignedTo.setText("NA");

        }
        if ((appointment.getPaymentMethod() != null && !appointment.getPaymentMethod().equals(""))) {
            paymentMethod.setText(appointment.getPaymentMethod());

        } else {
            paymentMethod.setText("NA");

        }
        if ((appointment.getCurrentStatus() != null && !appointment.getCurrentStatus().equals(""))) {
            paymentStatus.setText(appointment.getCurrentStatus());

        } else {
            paymentStatus.setText("NA");

        }
        if ((appointment.getPgTransactionId() != null && !appointment.getPgTransactionId().equals(""))) {
            transactionNo.setText(appointment.getPgTransactionId());

        } else {
            transactionNo.setText("NA");

        }
        // A rating of 0 means no feedback yet, and the feedback tab stays hidden. A rating outside
        // 1 to 5 shows the tab but leaves the image and label unchanged.
        if((appointment.getRatings()!=0)){
            feedbackLayout.setVisibility(View.VISIBLE);
            feedbackTab.setVisibility(View.VISIBLE);
            if((appointment.getRating_text()!=null&&!appointment.getRating_text().equals(""))){
                ratingText.setText(appointment.getRating_text());
                // The rating text is filled in but kept hidden in both branches.
                ratingText.setVisibility(View.GONE);
            }else{
                ratingText.setVisibility(View.GONE);
            }


            switch (appointment.getRatings()) {
                case 1:
                    ratingImage.setImageResource(R.drawable.terrible);
                    ratingLabel.setText("Terrible");
                    break;
                case 2:
                    ratingImage.setImageResource(R.drawable.angry);
                    ratingLabel.setText("Bad");
                    break;
                case 3:
                    ratingImage.setImageResource(R.drawable.okay);
                    ratingLabel.setText("Okay");
                    break;
                case 4:
                    ratingImage.setImageResource(R.drawable.good);
                    ratingLabel.setText("Good");
                    break;
                case 5:
                    ratingImage.setImageResource(R.drawable.great);
                    ratingLabel.setText("Great");
                    break;
            }
        }
        else {
            feedbackLayout.setVisibility(View.GONE);
            feedbackTab.setVisibility(View.GONE);
            // The tab tags are left as they were, so if the feedback tab was selected earlier,
            // updateTabs still treats it as selected.
            feedbackTabIndicator.setVisibility(View.GONE);
        }
        if ((appointment.getLastUpdatedBy() != null && !appointment.getLastUpdatedBy().equals(""))) {
            updatedBy.setText(appointment.getLastUpdatedBy());


        } else {
            updatedBy.setText("NA");


        }
        if (appointment.getUpdatedAt()!=null){
            updatedOnLayout.setVisibility(View.VISIBLE);
        }else{
            updatedOnLayout.setVisibility(View.GONE);
        }

        // The accept/edit row appears only when an admin proposed the second schedule and the
        // resident has not yet accepted it, meaning ssAccepted is anything but 1.
        if (appointment.getSecondScheduleByText() != null && appointment.getSecondScheduleByText().equals("admin") && appointment.getSsAccepted() != 1) {
            changeLayout.setVisibility(View.VISIBLE);
        } else {
            changeLayout.setVisibility(View.GONE);
        }
        if (appointment.getAssignedTo()!=null){
            assignedToLayout.setVisibility(View.VISIBLE);
        }else {
            assignedToLayout.setVisibility(View.GONE);
        }
        if (appointment.getPaymentMethod()!=null){
            paymentLayout.setVisibility(View.VISIBLE);
        }else {
            paymentLayout.setVisibility(View.GONE);
        }

        if (appointment.isCanScheduleSecond()) {
            scheduleSecondButton.setVisibility(View.VISIBLE);
        } else {
            scheduleSecondButton.setVisibility(View.GONE);
        }
        if (appointment.isCanCancelBool()) {
            cancelButton.setVisibility(View.VISIBLE);
        } else {
            cancelButton.setVisibility(View.GONE);
        }
        // If logs exist but none has a comment, the list ends up empty while errorMessage stays
        // hidden. errorMessage appears only when there are no logs at all.
        if (appointment.getOsrLogs().size()>0){
            Log.e("W","0");
            // Clearing the list here and the container below stops repeated binds, one per
            // refresh, from duplicating rows.
            logs.clear();
            errorMessage.setVisibility(View.GONE);
            // Only logs carrying a comment are shown as rows
            for (int i=0;i<appointment.getOsrLogs().size();i++){
                if (appointment.getOsrLogs().get(i).getComment()!=null){
                    logs.add(appointment.getOsrLogs().get(i));
                }
            }
        commentContainer.removeAllViews();
            for (int i=0;i<logs.size();i++){
                addCommentRow(i);
            }
        }else {
            errorMessage.setVisibility(View.VISIBLE);
        }

        if (appointment.getSecondDate() != null) {
            secondAptLayout.setVisibility(View.VISIBLE);
            secondDate.setText(appointment.getSecondDate());
            secondTime.setText(appointment.getSecondSlot());
        }
        else {
            secondAptLayout.setVisibility(View.GONE);
        }
        // A closed appointment with rating 0 opens the feedback dialog on every bind. With this
        // activity as its listener, a submitted rating leads through onRefresh to a rebind with a
        // nonzero rating, which stops the prompt.
        if(appointment.getCurrentStatus()!=null&&appointment.getCurrentStatus().equals("closed")){

            Log.e("status",appointment.getCurrentStatus());
            Log.e("rating",String.valueOf(appointment.getRatings()));
            if(appointment.getRatings()==0) {
                Bundle data = new Bundle();
                data.putInt("id", appointment.getId());
                data.putString("from", "osr");

                OsrFeedbackDialog feedbackDialog = new OsrFeedbackDialog();
                feedbackDialog.setArguments(data);
                feedbackDialog.setListener(OsrAppointmentDetailActivity.this);
                feedbackDialog.show(getSupportFragmentManager(), "Show");
            }

        }


    }


    /**
     * Requests the appointment detail at osrBookingDetailUrl + osrId + ".json?token=" + token; for
     * example osrId "42" gives a path ending in "42.json?token=...". Loading uses GET with a null
     * body, and accepting uses PUT with a body. osrId must be set before this is called.
     */
    private void fetchAppointmentDetail(JSONObject jsonObject, int method) {
        if (NetworkUtil.isNetworkAvailable(OsrAppointmentDetailActivity.this)) {
            progressDialog.show();
            String url = ApiUrls.osrBookingDetailUrl + osrId + ".json?token=" + sessionManager.getToken();
            Log.e("url", "" + ApiUrls.osrBookingDetailUrl + osrId + ".json");
            requestManager = VolleyManager.getInstance(OsrAppointmentDetailActivity.this);
            requestManager.addToRequestQueue("GET_APPOINTMENT_DETAIL", method, url, jsonObject, OsrAppointmentDetailActivity.this, OsrAppointmentDetailActivity.this);
        } else {
            CommonUtils.showToast(OsrAppointmentDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Must run before any fetch or bind, since those use progressDialog, sessionManager, logs and
     * the views found here.
     */
    private void initViews() {
        sessionManager = new PreferenceStore(OsrAppointmentDetailActivity.this);
        feedbackTab = (TextView) findViewById(R.id.feedbackClickTXT);
        feedbackTab.setOnClickListener(this);
        progressDialog = CommonUtils.createCustomDialog(OsrAppointmentDetailActivity.this);
        commentTab = (TextView) findViewById(R.id.commentClickTXT);
        commentTab.setOnClickListener(this);
        // Tagging the comment tab "1" makes the first updateTabs call show the comments tab.
        commentTab.setTag("1");
        feedbackTabIndicator=findViewById(R.id.feedbackClickV);
        commentTabIndicator=findViewById(R.id.commentClickV);
        ratingLayout=(RelativeLayout)findViewById(R.id.RatingAptLayout);
        ratingLayout.setVisibility(View.GONE);
        appointmentTitle = (TextView) findViewById(R.id.txtAppointmentTitle);
        convenienceCharge = (TextView) findViewById(R.id.txtConvinienceChrg);
        totalPaid = (TextView) findViewById(R.id.txtTotalAmntPaid);
        createdOn = (TextView) findViewById(R.id.txtCreatedOn);
        createdBy = (TextView) findViewById(R.id.txtCreatedBy);
        appointmentDateTime = (TextView) findViewById(R.id.txtAppointmentDateTime);
        updatedBy = (TextView) findViewById(R.id.txtAppointmentUpdatedBy);
        appointmentStatus = (TextView) findViewById(R.id.txtAppointmentStatus);
        updatedOn = (TextView) findViewById(R.id.txtAppointmentUpdatedOn);
        appointmentId = (TextView) findViewById(R.id.txtAppointmentId);
        appointmentType = (TextView) findViewById(R.id.txtAppointmentType);
        appointmentDescription = (TextView) findViewById(R.id.txtAppointmentDescription);
        scheduleDate = (TextView) findViewById(R.id.txtAppointmentScheduleDate);
        scheduleTime = (TextView) findViewById(R.id.txtAppointmentScheduleTime);
        assignedTo = (TextView) findViewById(R.id.txtAppointmentAssignedTo);
        paymentMethod = (TextView) findViewById(R.id.txtAppointmentPaymentMethod);
        secondDate = (TextView) findViewById(R.id.txtAppointmentSecondDate);
        paymentStatus = (TextView) findViewById(R.id.txtPaymnetStatus);
        transactionNo = (TextView) findViewById(R.id.txtTransactionNo);
        serviceDetailScroll = (ScrollView) findViewById(R.id.mUserServiceDetail);
        secondTime = (TextView) findViewById(R.id.txtAppointmentSecondTime);
        /*second Schedule*/


        TextView secondVisitAccept = (TextView) findViewById(R.id.txtAppointmentSecondVisitAccept);
        TextView secondVisitEdit = (TextView) findViewById(R.id.txtAppointmentSecondVisitEdit);

        cancelButton = (TextView) findViewById(R.id.mCancelAppointment);
        ratingImage=(ImageView)findViewById(R.id.imgRatingImage);
        ratingLabel = (TextView) findViewById(R.id.getRatings);

        ratingText=(TextView)findViewById(R.id.txtRatingText);
        addCommentLink = (TextView) findViewById(R.id.addCommentTXT);
        addCommentLink.setOnClickListener(this);
        LinearLayout updatedByLayout = (LinearLayout) findViewById(R.id.layoutUpdatedBy);
        changeLayout = (LinearLayout) findViewById(R.id.changeLayout);
        updatedOnLayout=(LinearLayout)findViewById(R.id.layoutUpdatedOn);
        assignedToLayout=(LinearLayout)findViewById(R.id.assignLayout);
        feedbackLayout=(LinearLayout)findViewById(R.id.layoutFeedback);
        paymentLayout=(RelativeLayout)findViewById(R.id.commentLayout);
        errorMessage=(TextView)findViewById(R.id.errorMsg);

        scheduleSecondButton=(TextView) findViewById(R.id.txtScheduleSecondApt);
        // Created here so bindAppointment can clear and refill the list on its first call.
        logs=new ArrayList<>();
        SessionCache.getInstance();

        acceptButton = (TextView) findViewById(R.id.acceptButton);
        editButton = (TextView) findViewById(R.id.editButton);
        commentContainer = (LinearLayout) findViewById(R.id.mCommentContainer);
        commentContainerLayout=(LinearLayout)findViewById(R.id.mCommentContainerLL);
        secondAptLayout=(RelativeLayout)findViewById(R.id.relativeSecondAptLayout);
        scheduleSecondButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        updateTabs();

    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView title = (TextView) findViewById(R.id.toolbarTitleTXT);
        title.setText("SERVICES");
    }

    /**
     * Opens a comment-only popup with the attachment controls hidden. Its add button uses this
     * activity as its click listener, and onClick reads commentEdit for it.
     */
    private void showAddCommentDialog() {
        addCommentDialog = new Dialog(OsrAppointmentDetailActivity.this);
        addCommentDialog.setContentView(R.layout.add_comment_popup);
        TextView addAttachment = (TextView) addCommentDialog.findViewById(R.id.txtATT);
        RelativeLayout imageLayout = (RelativeLayout) addCommentDialog.findViewById(R.id.imgRR);
        TextView attachmentText = (TextView) addCommentDialog.findViewById(R.id.attachmentText);

        addAttachment.setVisibility(View.GONE);
        imageLayout.setVisibility(View.GONE);
        attachmentText.setVisibility(View.GONE);


        commentEdit = (EditText) addCommentDialog.findViewById(R.id.mEditCommentTitle);
        commentEdit.clearFocus();
        addCommentButton = (TextView) addCommentDialog.findViewById(R.id.commentButtonAdd);
        addCommentButton.setOnClickListener(this);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(addCommentDialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Width is widened to full screen width by applying the copied attributes after the dialog
        // is shown.
        addCommentDialog.show();
        addCommentDialog.getWindow().setAttributes(lp);
    }

    /**
     * Builds {"osr_log":{"about":"OsrAppointment","about_id":id,"comment":text}} for the current
     * appointment. TextUtils.isEmpty rejects both null and "", so an empty comment only shows
     * "Nothing To Update" and sends nothing. appointment must already be bound.
     */
    private void submitComment(String comment) {
        try {
            JSONObject mainObject = new JSONObject();
            JSONObject complaintObject = new JSONObject();
            boolean isValid = false;
            complaintObject.put("about", "OsrAppointment");
            complaintObject.put("about_id", appointment.getId());

            if (!TextUtils.isEmpty(comment)) {
                complaintObject.put("comment", comment);
                isValid = true;
            }
            mainObject.put("osr_log", complaintObject);
            Log.e("jsonObjectMain", "" + mainObject);
            if (isValid) {
                sendUpdate(mainObject);
            } else {
                CommonUtils.showToast(this, "Nothing To Update");
            }
        } catch (JSONException je) {
            Log.e("JSONException", "" + je.getMessage());
        }

    }


    /**
     * Dismisses the spinner, then lets NetworkErrorHandler turn the Volley error into a user
     * message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("VolleyError", "" + error);
        NetworkErrorHandler.showError(this, error);
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first. After that, the "Services" origin
        // starts MySocietyActivity with the Services module selected, and any other origin calls
        // finish again.
        super.onBackPressed();
        if(from!=null&&from.equals("Services")){
            Intent intent = new Intent(OsrAppointmentDetailActivity.this, MySocietyActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("crmItemPosition", 0);
            intent.putExtra("moduleName", "Services");
            startActivity(intent);

        }
        else {
            finish();
        }

    }

    @Override
    public void onClick(View v) {
        // Handles both the screen buttons and the popup's add button, because showAddCommentDialog
        // registers this activity as that button's listener.
        switch (v.getId()) {
            case R.id.txtScheduleSecondApt:
                openScheduleDialog(0);
                break;
            case R.id.mCancelAppointment:
                openCancelDialog();
                break;

            case R.id.acceptButton:


                acceptSecondSchedule();
                break;
            case R.id.editButton:
                openScheduleDialog(1);
                break;
            case R.id.feedbackClickTXT:

                // Selecting a tab is recorded only in the two tags; updateTabs reads them to set
                // colours, indicators and panels.
                feedbackTab.setTag("1");
                commentTab.setTag("0");
                updateTabs();

                break;
            case R.id.commentClickTXT:
                feedbackTab.setTag("0");
                commentTab.setTag("1");
                updateTabs();

                break;
            case R.id.addCommentTXT:
                showAddCommentDialog();
                break;
            case R.id.commentButtonAdd:
                String comment = this.commentEdit.getText().toString();
                // The text is already captured, so the field is cleared before the request is
                // built.
                commentEdit.setText("");
                submitComment(comment);
                break;


            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_appointment_detail);
        setupToolbar();

        initViews();
        // With an "osr_id" extra, appointment stays null until onResponse binds the fetched
        // detail. Without it, the parcelled list item is bound at once with no request.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("osr_id")) {
                String notification=getIntent().getExtras().getString("notification");
                osrId = getIntent().getExtras().getString("osr_id");
                from=getIntent().getExtras().getString("from");
                this.fetchAppointmentDetail(null, Request.Method.GET);
                StaffDataBase staffDB = StaffDataBase.getInstance(this);
                // Looks up the stored notification for this appointment; it is deleted only when
                // the "notification" extra equals "true" and a record exists.
                NotificationRecord record = staffDB.notificationDao().getByOsrId(osrId);
                Log.d("", "" + record);
                // Opened from a notification: drop the stored notification entry
                if (notification != null && notification.equals("true")) {
                    if (record != null) {
                        staffDB.notificationDao().deleteById(record.getNotId());
                    }
                }

            } else {
                Log.d("From", "Osr List");
                appointment = getIntent().getExtras().getParcelable("data");
                bindAppointment(appointment);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id==android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Dismisses the spinner when the screen leaves the foreground. A response arriving later finds
     * it not showing and skips the dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        CommonUtils.logEvent(this, getString(R.string.osr_detail));

    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Called by the cancel, schedule and feedback dialogs. It reloads the detail with GET using
     * the current osrId.
     */
    @Override
    public void onRefresh() {
        this.fetchAppointmentDetail(null, Request.Method.GET);
    }

    /**
     * The feedback tag "1" takes precedence. If neither tag is "1", nothing changes. The comment
     * panel is hidden with INVISIBLE, so it keeps its space, while the rating panel is hidden with
     * GONE.
     */
    void updateTabs() {
        if (feedbackTab.getTag() != null && feedbackTab.getTag().equals("1")) {
            feedbackTab.setTextColor(getResources().getColor(R.color.submit));
            commentTab.setTextColor(getResources().getColor(R.color.primary_text));
            commentTabIndicator.setVisibility(View.INVISIBLE);
            feedbackTabIndicator.setVisibility(View.VISIBLE);
            commentContainerLayout.setVisibility(View.INVISIBLE);
            ratingLayout.setVisibility(View.VISIBLE);
        } else {
            if (commentTab.getTag() != null && commentTab.getTag().equals("1")) {
                feedbackTab.setTextColor(getResources().getColor(R.color.primary_text));
                commentTab.setTextColor(getResources().getColor(R.color.submit));
                commentTabIndicator.setVisibility(View.VISIBLE);
                feedbackTabIndicator.setVisibility(View.INVISIBLE);
                commentContainerLayout.setVisibility(View.VISIBLE);
                ratingLayout.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Gson gson = new Gson();
        // Only a body holding both keys is parsed with Gson into OsrAppointment and rebound; any
        // other reply only dismisses the spinner.
        if (response.has("osr_schedule_id")&&response.has("osr_logs")) {

            serviceDetailScroll.setVisibility(View.VISIBLE);
            appointment = gson.fromJson(response.toString(), OsrAppointment.class);
            this.bindAppointment(appointment);
        }
    }

}
