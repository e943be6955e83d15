/*
 * Shows one service appointment to an admin and lets them change its priority, assignee and
 * status, add comments, cancel it or book a second visit. On create, the activity requests the
 * service setup (the status list), the society staff list and, when an "osr_id" extra is present,
 * the appointment itself. All replies come back through the single onResponse, which tells them
 * apart by the keys each reply carries and stores or binds them. The update dialog built by
 * showStatusDialog reads the stored staff and status lists, so it only offers real choices once
 * those replies have arrived. Edits are posted as one "osr_log" object, and the child dialogs call
 * onRefresh to reload the appointment.
 */
package com.android.omkar.Admin.Osr.activity;

import android.annotation.SuppressLint;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.NotificationRecord;
import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.osr.appointment.CancelAppointmentDialog;
import com.android.omkar.osr.appointment.OsrFeedbackDialog;
import com.android.omkar.osr.appointment.SecondScheduleDialog;
import com.android.omkar.model.AdminSocietyStaffAssign.SocietyStaffAssign;
import com.android.omkar.model.OSR.Appointments.OsrAppointment;
import com.android.omkar.model.OSR.Appointments.OsrLog;
import com.android.omkar.model.OSR.Setup.OSRCategory;
import com.android.omkar.net.NetworkErrorHandler;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click, spinner, refresh and Volley listener for every view, dialog and
 * request it creates. This is why onClick, onItemSelected and onResponse switch on view ids or
 * reply keys instead of using separate callbacks.
 */
public class OsrAdminAppointmentDetailActivity extends AppCompatActivity implements View.OnClickListener, RefreshListener, Response.ErrorListener, Response.Listener<JSONObject>, AdapterView.OnItemSelectedListener {

    RelativeLayout ratingLayout;
    TextView paymentStatusText;
    TextView transactionIdText;
    TextView amountPaidText;
    TextView convenienceChargeText;
    TextView ratingText;
    ImageView ratingImage;
    TextView ratingLabelText;

    /**
     * Both spinners live inside the status dialog and are rebuilt each time it opens, so they are
     * null until showStatusDialog has run once.
     */
    private Spinner assignSpinner, statusSpinner;
    private PreferenceStore session;
    private ViewGroup commentRowView;
    private LinearLayout commentRowLayout, commentContainerLayout;
    private TextView queryText, generatedByText;
    private ImageView tempCommentImage, complainCommentImage;
    /**
     * Position i in each adapter matches index i in the matching id list; index 0 is always the
     * "Select ..." placeholder.
     */
    private ArrayAdapter<String> assigneeAdapter, statusAdapter;
    private TextView cancelOsrButton, submitOsrButton;
    private LinearLayout commentContainer;
    /**
     * Shared progress overlay, shown by fetchAppointment and sendUpdateRequest and hidden on any
     * reply, error, pause or stop.
     */
    private Dialog progressDialog;
    /**
     * Holds whichever dialog opened last, either the comment popup or the status popup, so
     * dismissing it closes that one.
     */
    private Dialog statusDialog;
    View commentClickView,feedbackClickView;
    private TextView commentAddButton;
    private EditText commentEdit;
    private VolleyManager apiRequester;
    /**
     * Each staff reply is appended here, but only element 0 feeds the assignee spinner.
     */
    private ArrayList<SocietyStaffAssign> staffAssignments;
    /**
     * Ids parallel to the status and assignee adapters; element 0 is a placeholder id of 0.
     */
    private ArrayList<Integer> statusIds, assigneeIds;
    /**
     * Log entries from the current appointment that carry a comment, in server order; rebuilt on
     * every bind.
     */
    private ArrayList<OsrLog> osrLogs;
    /**
     * Starts as the "osr_id" extra and is replaced by the bound appointment's id, so refreshes
     * always use the server's id.
     */
    private String osrId;
    private Spinner prioritySpinner;
    private ArrayAdapter<String> priorityAdapter;
    /**
     * The last non-placeholder priority, status and staff picks; they are sent only while the
     * matching spinner is away from position 0.
     */
    private String priority = null;
    private int staffId = 0;
    private int osrStatusId;
    private TextView typeText, descriptionText;
    private TextView scheduleDateText, scheduleTimeText;
    private TextView idText, updatedByText, statusText;
    private TextView createdOnText, updatedOnText;
    private LinearLayout assignSpinnerLayout,feedbackLayout;
    private TextView scheduleSecondButton;
    private TextView cancelAppointmentButton;
    private TextView errorText;
    private ScrollView scrollView;
    /**
     * Value of the "from" extra; "Services" makes back navigation reopen the admin screen on that
     * module.
     */
    private String fromModule;
    private TextView secondDateText;
    private TextView secondTimeText;
    private LinearLayout cancelLayout,assignLayout;
    /**
     * Parsed setup reply; it stays null until that reply arrives and supplies the status names and
     * ids.
     */
    private OSRCategory osrCategory;
    private TextView titleText;
    private ImageView statusUpdateImage;
    /**
     * The "index" value of the "osr_staff" permission, or null when the roles JSON has none.
     */
    private String staffIndexPermission;
    private TextView dateTimeText;
    private TextView assignedToText;
    StaffDataBase localDataBase;
    private TextView paymentMethodText;
    private TextView placedByText;
    private TextView addCommentText;
    private RelativeLayout secondAptLayout;
    private LinearLayout updatedOnLayout;
    /**
     * Last appointment parsed from the server; dialogs and submitUpdate read it, so they need a
     * bind to have happened first.
     */
    private OsrAppointment appointment;
    /**
     * The two tabs keep their selection in their tags, "1" meaning selected; see updateTabs.
     */
    TextView feedbackTab, commentTab;

    /**
     * Hides the built-in action bar title and writes "Service" into the layout's own title view,
     * with a custom back arrow as the home button.
     */
    private void setupToolbar() {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText("Service");
    }

    /**
     * Builds a fresh comment popup each time it is called and stores it in statusDialog. The add
     * button routes to onClick, which sends the text as a comment log.
     */
    private void showCommentDialog() {
        statusDialog = new Dialog(this);
        statusDialog.setContentView(R.layout.add_comment_popup);
        tempCommentImage = (ImageView) statusDialog.findViewById(R.id.tempAddCommentImage);
        complainCommentImage = (ImageView) statusDialog.findViewById(R.id.mComplainCommentImage);
        tempCommentImage.setOnClickListener(this);
        complainCommentImage.setOnClickListener(this);
        tempCommentImage.setVisibility(View.GONE);
        complainCommentImage.setVisibility(View.GONE);
        commentEdit = (EditText) statusDialog.findViewById(R.id.mEditCommentTitle);
        commentEdit.clearFocus();
        commentAddButton = (TextView) statusDialog.findViewById(R.id.commentButtonAdd);
        commentAddButton.setOnClickListener(this);
        // Attributes are copied from the dialog's own window so only width and height change, and
        // the popup then spans the full screen width.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(statusDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        statusDialog.show();
        statusDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Builds the update popup from the data already received: staff names from the first staff
     * reply and status names from the setup reply. Each entry's id is pushed to the parallel id
     * list in the same order.
     */
    private void showStatusDialog() {
        statusDialog = new Dialog(this);
        statusDialog.setContentView(R.layout.osr_status_update);
        assignSpinner = (Spinner) statusDialog.findViewById(R.id.mSpinnerAssignTo);
        statusSpinner = (Spinner) statusDialog.findViewById(R.id.mSpinnerStatus);
        cancelOsrButton = (TextView) statusDialog.findViewById(R.id.mCancelOsr);
        submitOsrButton = (TextView) statusDialog.findViewById(R.id.mSubmitOsr);

        assigneeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        assigneeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The id lists run parallel to the freshly built adapters
        assigneeIds.clear();
        statusIds.clear();

        try {
            // The placeholder row and its id 0 keep list positions aligned, so spinner position 2
            // maps to assigneeIds.get(2).
            assigneeAdapter.add("Select Assignee");
            assigneeIds.add(0, 0);

            // If no staff reply has arrived yet, get(0) throws, the catch swallows it and the
            // spinner offers only the placeholder.
            for (int i = 0; i < staffAssignments.get(0).getSocietyStaffs().size(); i++) {
                assigneeAdapter.add(staffAssignments.get(0).getSocietyStaffs().get(i).getFirstName() + " " + staffAssignments.get(0).getSocietyStaffs().get(i).getLastName());
                assigneeIds.add(staffAssignments.get(0).getSocietyStaffs().get(i).getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        statusAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item);
        statusAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        statusAdapter.add("Select Status");
        statusIds.add(0);

        // osrCategory is set only after the setup reply arrives. Opening the dialog before that
        // reply leaves only the placeholder entry.
        if (osrCategory != null && osrCategory.getOsrStatuses().size() != 0) {
            for (int i = 0; i < osrCategory.getOsrStatuses().size(); i++) {
                statusAdapter.add(osrCategory.getOsrStatuses().get(i).getName());
                statusIds.add(osrCategory.getOsrStatuses().get(i).getId());
            }
        }

        // The spinners report picks to onItemSelected, which turns positions into ids through the
        // parallel lists.
        assignSpinner.setAdapter(assigneeAdapter);
        assigneeAdapter.notifyDataSetChanged();

        statusSpinner.setAdapter(statusAdapter);
        statusAdapter.notifyDataSetChanged();

        cancelOsrButton.setOnClickListener(this);
        submitOsrButton.setOnClickListener(this);
        assignSpinner.setOnItemSelectedListener(this);
        statusSpinner.setOnItemSelectedListener(this);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(statusDialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        statusDialog.show();
        statusDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * The three setters only record the latest spinner pick; submitUpdate decides whether each one
     * is sent.
     */
    public void setOsrStatusId(int id) {
        osrStatusId = id;
    }

    public void setPriority(String text) {
        priority = text;
    }

    public void setStaffId(int id) {
        staffId = id;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromModule != null && fromModule.equals("Services")) {
            Intent intent = new Intent(this, AdminActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("moduleName", "Services");
            startActivity(intent);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updatOsrStatus:
                showStatusDialog();
                break;
            case R.id.mCancelOsr:
                // Closes the status popup without sending anything; earlier picks stay in the
                // fields but are ignored once the spinners are rebuilt at position 0.
                statusDialog.dismiss();
                break;
            case R.id.mCancelAppointment:
                // The cancel dialog gets the whole appointment as a parcel and calls onRefresh
                // afterwards to reload it.
                Bundle bd = new Bundle();
                bd.putParcelable("data", appointment);
                CancelAppointmentDialog aptDialog = new CancelAppointmentDialog();
                aptDialog.setArguments(bd);
                aptDialog.setRefreshListener(this);
                aptDialog.show(getSupportFragmentManager(), "Show");
                break;
            case R.id.addCommentTXT:
                // The add-comment case only opens the comment dialog and leaves the tabs as they
                // are.
                showCommentDialog();
                break;
            case R.id.feedbackClickTXT:
                // Tapping a tab sets one tag to "1" and the other to "0", then updateTabs redraws
                // both.
                feedbackTab.setTag("1");
                commentTab.setTag("0");
                updateTabs();
                break;
            case R.id.commentClickTXT:
                feedbackTab.setTag("0");
                commentTab.setTag("1");
                updateTabs();
                break;
            case R.id.mSubmitOsr:
                // Index 0 means a status, assignee or priority update built from the spinner
                // positions.
                submitUpdate(0, null);
                break;
            case R.id.commentButtonAdd:
                // The box is emptied before sending, so the typed text is gone even if the request
                // fails; index 1 means a comment update.
                String comment = commentEdit.getText().toString();
                commentEdit.setText("");
                submitUpdate(1, comment);
                break;
            case R.id.txtScheduleSecondApt:
                // Same pattern as the cancel dialog: it gets the appointment and calls onRefresh
                // to reload when done.
                Bundle bundle = new Bundle();
                bundle.putParcelable("data", appointment);
                SecondScheduleDialog aptDialog1 = new SecondScheduleDialog();
                aptDialog1.setArguments(bundle);
                aptDialog1.setRefreshListener(this);
                aptDialog1.show(getSupportFragmentManager(), "Show");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_appointment_detail);
        setupToolbar();
        localDataBase = StaffDataBase.getInstance(this);
        initViews();
        updateTabs();
        readPermissions();
        // The setup, staff and appointment requests go out together and may reply in any order;
        // onResponse sorts them by their keys.
        fetchSetupDetails();
        fetchSocietyStaffAssign();

        Log.e("intent", "" + getIntent().getExtras());

        // Without an "osr_id" extra no appointment is fetched, and the detail views stay empty.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("osr_id")) {
            String notification = getIntent().getExtras().getString("notification");
            osrId = getIntent().getExtras().getString("osr_id");
            fromModule = getIntent().getExtras().getString("from");
            fetchAppointment();

            // The stored notification for this service request is looked up on every open but
            // deleted only when the "notification" extra is the string "true".
            NotificationRecord notification1 = localDataBase.notificationDao().getByOsrId(osrId);
            Log.d("", "" + notification1);
            // Opened from a notification: drop the stored notification record
            if (notification != null && notification.equals("true")) {
                if (notification1 != null) {
                    localDataBase.notificationDao().deleteById(notification1.getNotId());
                }
            }
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.mSpinnerAssignTo) {
            if (position != 0) {
                Log.e("mSpinnerAssignTo", "" + parent.getSelectedItem());
                // Example: with ids [0, 12, 15], picking the third row (position 2) sets staffId
                // to 15.
                setStaffId(assigneeIds.get(position));
            }
        } else if (parent.getId() == R.id.mSpinnerPriority) {
            if (position != 0) {
                Log.e("mSpinnerPriority", "" + parent.getSelectedItem());
                setPriority(parent.getSelectedItem().toString());
            }
        } else if (parent.getId() == R.id.mSpinnerStatus) {
            if (position != 0) {
                Log.e("mSpinnerPriority", "" + parent.getSelectedItem());
                setOsrStatusId(statusIds.get(position));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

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
        CommonUtils.logEvent(this, getString(R.string.admin_osr_details));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRefresh() {
        fetchAppointment();
    }

    /**
     * Wraps the changed fields in an "osr_log" object tied to this appointment and posts it. It
     * only sends when at least one field was actually chosen; otherwise a "Nothing To Update"
     * toast is shown.
     */
    private void submitUpdate(int index, String comment) {
        try {
            boolean dataChanged = false;
            JSONObject objectA = new JSONObject();
            JSONObject objectB = new JSONObject();
            // "about" and "about_id" tie the log entry to this appointment, so appointment must
            // already be bound.
            objectA.put("about", "OsrAppointment");
            objectA.put("about_id", appointment.getId());

            switch (index) {
                case 0:
                    // Each field is added only when its spinner is off the placeholder, so a stale
                    // id from an earlier pick is never sent after the user resets that spinner.
                    if (prioritySpinner.getSelectedItemPosition() != 0) {
                        objectA.put("priority", priority);
                        dataChanged = true;
                    }

                    // assignSpinner and statusSpinner come from the status popup, which is the
                    // only place the submit button exists, so they are set by then.
                    if (assignSpinner.getSelectedItemPosition() != 0) {
                        objectA.put("osr_staff_id", staffId);
                        dataChanged = true;
                    }

                    if (statusSpinner.getSelectedItemPosition() != 0) {
                        objectA.put("osr_status_id", osrStatusId);
                        dataChanged = true;
                    }

                    break;
                case 1:
                    // Empty or null comment text counts as no change.
                    if (!TextUtils.isEmpty(comment)) {
                        objectA.put("comment", comment);
                        dataChanged = true;
                    }
                    break;
            }

            // Example: picking only a status with id 3 on appointment 42 gives
            // {"osr_log":{"about":"OsrAppointment","about_id":42,"osr_status_id":3}}.
            objectB.put("osr_log", objectA);
            Log.e("jsonObjectMain", "" + objectB);

            if (dataChanged) {
                sendUpdateRequest(objectB);
            } else {
                CommonUtils.showToast(this, "Nothing To Update");
            }
        } catch (JSONException e) {
            Log.e("JSONException",""+e.getMessage());
        }
    }

    /**
     * A "true" staff index permission hides the assign spinner section; any other value, or none,
     * shows it.
     */
    private void updateCheckInVisibility() {
        if (staffIndexPermission != null && staffIndexPermission.equals("true")) {
            assignSpinnerLayout.setVisibility(View.GONE);
            Log.e("getStaffCheckIn", "" + appointment.getStaffCheckIn());
            Log.e("getStaffCheckOut", "" + appointment.getStaffCheckOut());
        } else {
            assignSpinnerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The reply comes to onResponse like the fetches do. The progress overlay shown here is closed
     * there or in onErrorResponse.
     */
    private void sendUpdateRequest(JSONObject jsonObjectMain) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog.show();
            // The token is appended straight after the base URL, so createOsrLogUrl must end ready
            // to take it. POST is passed for this request, while the fetches pass GET.
            String url = ApiUrls.createOsrLogUrl + session.getToken();
            Log.e("url", "" + ApiUrls.createOsrLogUrl);
            apiRequester = VolleyManager.getInstance(this);
            apiRequester.addToRequestQueue("PUT_REQUEST", Request.Method.POST, url, jsonObjectMain, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Fills every detail view from a parsed appointment and sets section visibility from its
     * flags. It rebuilds the comment list and may open the feedback dialog. It runs again after
     * each refresh, so every branch sets both states of what it touches.
     */
    private void bindAppointment(OsrAppointment appointment) {
        // Later fetches use the id from this reply, not the original extra.
        osrId = String.valueOf(appointment.getId());
        titleText.setText(appointment.getHeading());
        dateTimeText.setText(CommonUtils.formatDateTime(appointment.getCreatedAt()));
        createdOnText.setText(CommonUtils.formatDateTime(appointment.getCreatedAt()));
        statusText.setText(appointment.getStatusText());

        if (appointment.getUpdatedAt() != null && appointment.getUpdatedAt() != null) {
            updatedOnText.setText(CommonUtils.formatDateTime(appointment.getUpdatedAt()));
        } else {
            updatedOnText.setText("NA");
        }

        idText.setText("#" + appointment.getId());
        typeText.setText(appointment.getCategoryName());
        descriptionText.setText(appointment.getSubCategoryName());
        scheduleDateText.setText(appointment.getScheduleDate());
        scheduleTimeText.setText(appointment.getScheduleSlot());
        // Java string concatenation writes "null" for a null assignee, but the assignLayout check
        // below hides the whole row in that case.
        assignedToText.setText("" + appointment.getAssignedTo());

        // Blank or missing payment fields show "NA" so a previous appointment's value is never
        // left behind.
        if (appointment.getPaymentMethod() != null && !appointment.getPaymentMethod().equals("")) {
            paymentMethodText.setText(appointment.getPaymentMethod());
        } else {
            paymentMethodText.setText("NA");
        }

        placedByText.setText(appointment.getPlacedBy());
        ratingText.setText(appointment.getRating_text());
            if (appointment.getPgState() != null && !appointment.getPgState().equals("")) {
                paymentStatusText.setText(appointment.getPgState());
            } else {
                paymentStatusText.setText("NA");
            }

            if (appointment.getPgTransactionId() != null && !appointment.getPgTransactionId().equals("")) {
                transactionIdText.setText(appointment.getPgTransactionId());
            } else {
                transactionIdText.setText("NA");
            }

                // An amount of exactly 0 shows "NA", the same as a missing amount; for example,
                // 150.0 shows "150.0".
                if (appointment.getAmountPaid() != 0f) {
                    amountPaidText.setText(appointment.getAmountPaid() + "");
                } else {
                    amountPaidText.setText("NA");
                }

            if (appointment.getConv_charge() != 0f) {
                convenienceChargeText.setText(appointment.getConv_charge() + "");
            } else {
                convenienceChargeText.setText("NA");
            }
        // A rating of 0 means no feedback yet and hides the feedback section.
        if (appointment.getRatings() != 0) {
            feedbackLayout.setVisibility(View.VISIBLE);
            if (appointment.getRating_text() != null && !appointment.getRating_text().equals("")) {
                ratingText.setText(appointment.getRating_text());
                ratingText.setVisibility(View.VISIBLE);
            } else {
                ratingText.setVisibility(View.GONE);
            }
            // Ratings 1 to 5 each pick an icon and label; any other non-zero value leaves the icon
            // and label unchanged.
            switch (appointment.getRatings()) {
                case 1:
                    ratingImage.setImageResource(R.drawable.terrible);
                    ratingLabelText.setText("Terrible");
                    break;
                case 2:
                    ratingImage.setImageResource(R.drawable.angry);
                    ratingLabelText.setText("Bad");
                    break;
                case 3:
                    ratingImage.setImageResource(R.drawable.okay);
                    ratingLabelText.setText("Okay");
                    break;
                case 4:
                    ratingImage.setImageResource(R.drawable.good);
                    ratingLabelText.setText("Good");
                    break;
                case 5:
                    ratingImage.setImageResource(R.drawable.great);
                    ratingLabelText.setText("Great");
                    break;
            }
        }else
        {
            feedbackLayout.setVisibility(View.GONE);
        }

        updateCheckInVisibility();

        if (appointment.getLastUpdatedBy() != null && !appointment.getLastUpdatedBy().equals("")) {
            updatedByText.setText(appointment.getLastUpdatedBy());
        } else {
            updatedByText.setText("NA");
        }

        // The canCancel flag drives both the cancel section here and the cancel button further
        // down.
        if (appointment.isCanCancelBool()) {
            cancelLayout.setVisibility(View.VISIBLE);
        } else {
            cancelLayout.setVisibility(View.GONE);
        }

        if (appointment.isCanScheduleSecond()) {
            scheduleSecondButton.setVisibility(View.VISIBLE);
        } else {
            scheduleSecondButton.setVisibility(View.GONE);
        }

        if (appointment.getUpdatedAt() != null){
            updatedOnLayout.setVisibility(View.VISIBLE);
        }else{
            updatedOnLayout.setVisibility(View.GONE);
        }

        // The assigned row is shown only when an assignee exists.
        if (appointment.getAssignedTo() != null){
            assignLayout.setVisibility(View.VISIBLE);
        }else{
            assignLayout.setVisibility(View.GONE);
        }

        // Only logs with a comment are kept. If the server sent logs but none has a comment, the
        // list ends up empty with the error message still hidden.
        if (appointment.getOsrLogs().size() > 0) {
            osrLogs.clear();
            errorText.setVisibility(View.GONE);
            for (int i = 0; i < appointment.getOsrLogs().size(); i++) {
                if (appointment.getOsrLogs().get(i).getComment() != null) {
                    osrLogs.add(appointment.getOsrLogs().get(i));
                }
            }

            // Old rows are removed before adding, so each row's insert index equals the current
            // child count.
            commentContainer.removeAllViews();
            for (int i = 0; i < osrLogs.size(); i++) {
                addCommentRow(i);
            }
        } else {
            // When the server sends no logs at all, the container keeps its previous rows and only
            // the error message is shown.
            errorText.setVisibility(View.VISIBLE);
        }

        Log.e("date", "" + appointment.getSecondDate());

        // The second visit block shows only when the server sent a second date.
        if (appointment.getSecondDate() != null) {
            secondAptLayout.setVisibility(View.VISIBLE);
            secondDateText.setText(appointment.getSecondDate());
            secondTimeText.setText(appointment.getSecondSlot());
        } else {
            secondAptLayout.setVisibility(View.GONE);
        }

        // A closed appointment with no rating opens the feedback dialog. Because this runs on
        // every bind, each refresh of such an appointment opens it again.
        if (appointment.getCurrentStatus() != null) {
            if (appointment.getCurrentStatus().equals("closed")) {
                Log.e("status", appointment.getCurrentStatus());
                Log.e("rating", String.valueOf(appointment.getRatings()));
                if (appointment.getRatings() == 0) {
                    Bundle bd = new Bundle();
                    bd.putInt("id", appointment.getId());
                    bd.putString("from", "osr");
                    OsrFeedbackDialog osr_aptDialog = new OsrFeedbackDialog();
                    osr_aptDialog.setArguments(bd);
                    osr_aptDialog.setListener(this);
                    osr_aptDialog.show(getSupportFragmentManager(), "Show");
                }
            }
        }
        if (appointment.isCanCancelBool()) {
            cancelAppointmentButton.setVisibility(View.VISIBLE);
        } else {
            cancelAppointmentButton.setVisibility(View.GONE);
        }

        updateCheckInVisibility();
    }

    /**
     * Inflates one comment row for osrLogs[position] and inserts it at that index in the
     * container. The row is not attached during inflation, which keeps the parent's layout params;
     * the tag records the row's position.
     */
    private void addCommentRow(int position) {
        commentRowView = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.osr_comment_row, commentContainer, false);
        commentRowLayout = (LinearLayout) commentRowView.findViewById(R.id.llComplaintLayout);
        queryText = (TextView) commentRowView.findViewById(R.id.mComplaintQuery);
        generatedByText = (TextView) commentRowView.findViewById(R.id.mComplainQueryGeneratedBy);
        TextView generatedOnText = (TextView) commentRowView.findViewById(R.id.mComplainQueryGeneratedOn);
        commentRowLayout.setTag(position);
        Log.e("Comment", "" + osrLogs.get(position).getComment());
        queryText.setText(osrLogs.get(position).getComment());
        generatedByText.setText(osrLogs.get(position).getLogBy());
        commentContainer.addView(commentRowView, position);
    }

    /**
     * Shows the progress overlay, then requests the appointment by osrId; the reply is bound in
     * onResponse.
     */
    private void fetchAppointment() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog.show();
            // Example: osrId "57" gives osrBookingDetailUrl + "57.json?token=" + the session
            // token.
            String url = ApiUrls.osrBookingDetailUrl + osrId + ".json?token=" + session.getToken();
            Log.e("url", "" + ApiUrls.osrBookingDetailUrl + osrId + ".json");
            apiRequester = VolleyManager.getInstance(this);
            apiRequester.addToRequestQueue("GET_REQUEST", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Walks the permissions array of the stored roles JSON for the entry whose section is
     * "osr_staff". From it, it keeps only the "index" value, which updateCheckInVisibility later
     * reads.
     */
    private void readPermissions() {
        // "blank" is the stored marker for no roles, so parsing is skipped; staffIndexPermission
        // then stays null.
        if (session.getRolesJson() != null && !session.getRolesJson().equals("blank")) {
            try {
                JSONObject obj = new JSONObject(session.getRolesJson());
                for (int i = 0; i < obj.getJSONArray(getResources().getString(R.string.permissions_value)).length(); i++) {
                    JSONObject permissionObj = obj.getJSONArray(getResources().getString(R.string.permissions_value)).getJSONObject(i);
                    // Entries without a section key are skipped instead of throwing.
                    if (permissionObj.has(getResources().getString(R.string.section_value)) && permissionObj.getString(getResources().getString(R.string.section_value)).equals("osr_staff")) {
                        if (permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).has(getResources().getString(R.string.index_value))) {
                            if (permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).has("create")) {
                                String create = permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).getString("create");
                            }

                            if (permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).has("index")) {
                                // The value is kept as a string and compared with "true" later; a
                                // JSON error partway leaves whatever was already read.
                                staffIndexPermission = permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).getString("index");
                            }

                            if (permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).has("update")) {
                                String update = permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).getString("update");
                            }

                            if (permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).has("edit")) {
                                String edit = permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).getString("edit");
                            }

                            if (permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).has("show")) {
                                String show = permissionObj.getJSONObject(getResources().getString(R.string.permission_value)).getString("show");
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("LongLogTag")
    private void fetchSocietyStaffAssign() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            // The society id is appended straight after allStaffUrl and the token follows as
            // "&token=", so that base URL must end with a query parameter waiting for the id.
            String url = ApiUrls.allStaffUrl + session.getSocietyId() + "&token=" + session.getToken();
            Log.e("getSocietyStaffAssign url", "" + ApiUrls.allStaffUrl + session.getSocietyId());
            apiRequester = VolleyManager.getInstance(this);
            apiRequester.addToRequestQueue("GET_REQUEST", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Finds all views and creates the session, the progress dialog, the id and staff lists, and
     * the priority spinner. Later steps in onCreate and the replies depend on all of these
     * existing.
     */
    private void initViews() {
        session = new PreferenceStore(this);
        commentContainer = (LinearLayout) findViewById(R.id.mCommentContainer);
        commentContainerLayout = findViewById(R.id.mCommentContainerLL);
        feedbackClickView = findViewById(R.id.feedbackClickV);
        commentClickView = findViewById(R.id.commentClickV);
        ratingLayout = findViewById(R.id.RatingAptLayout);
        ratingLayout.setVisibility(View.GONE);
        feedbackTab = findViewById(R.id.feedbackClickTXT);
        feedbackTab.setOnClickListener(this);
        commentTab = findViewById(R.id.commentClickTXT);
        commentTab.setOnClickListener(this);
        // Only the comments tab gets a tag, so the first updateTabs selects comments and hides the
        // rating section.
        commentTab.setTag("1");
        progressDialog = CommonUtils.createCustomDialog(this);
        statusUpdateImage = (ImageView) findViewById(R.id.updatOsrStatus);
        titleText = (TextView) findViewById(R.id.txtAppointmentTitle);
        dateTimeText = (TextView) findViewById(R.id.txtAppointmentDateTime);
        createdOnText = (TextView) findViewById(R.id.txtCreatedOn);
        updatedByText = (TextView) findViewById(R.id.txtAppointmentUpdatedBy);
        statusText = (TextView) findViewById(R.id.txtAppointmentStatus);
        updatedOnText = (TextView) findViewById(R.id.txtAppointmentUpdatedOn);
        idText = (TextView) findViewById(R.id.txtAppointmentId);
        typeText = (TextView) findViewById(R.id.txtAppointmentType);
        descriptionText = (TextView) findViewById(R.id.txtAppointmentDescription);
        scheduleDateText = (TextView) findViewById(R.id.txtAppointmentScheduleDate);
        scheduleTimeText = (TextView) findViewById(R.id.txtAppointmentScheduleTime);
        assignedToText = (TextView) findViewById(R.id.txtAppointmentAssignedTo);
        paymentMethodText = (TextView) findViewById(R.id.txtAppointmentPaymentMethod);
        secondDateText = (TextView) findViewById(R.id.txtAppointmentSecondDate);
        secondTimeText = (TextView) findViewById(R.id.txtAppointmentSecondTime);
        TextView rectifyTimeText = (TextView) findViewById(R.id.txtAppointmentSecondVisitAccept);
        TextView editTimeText = (TextView) findViewById(R.id.txtAppointmentSecondVisitEdit);
        scrollView = (ScrollView) findViewById(R.id.serviceAdminScrollView);

        paymentStatusText = (TextView) findViewById(R.id.txtPaymnetStatus);
        transactionIdText = (TextView) findViewById(R.id.txtTransactionNo);
        amountPaidText = (TextView) findViewById(R.id.txtTotalAmntPaid);
        convenienceChargeText = (TextView) findViewById(R.id.txtConvinienceChrg);
        cancelAppointmentButton = (TextView) findViewById(R.id.mCancelAppointment);
        errorText = (TextView) findViewById(R.id.errorMsg);
        scheduleSecondButton = (TextView) findViewById(R.id.txtScheduleSecondApt);
        TextView assignedToLabel = (TextView) findViewById(R.id.mAssignedTo);
        final TextView isPriorityTextLable = (TextView) findViewById(R.id.isPriorityTextLable);
        placedByText = (TextView) findViewById(R.id.txtAppointntmentPlacedBy);
        addCommentText = (TextView) findViewById(R.id.addCommentTXT);
        ratingImage = findViewById(R.id.imgRatingImage);
        ratingLabelText = findViewById(R.id.getRatings);
        ratingText = findViewById(R.id.txtRatingText);
        assignLayout = (LinearLayout) findViewById(R.id.assignLayout);
        assignSpinnerLayout = (LinearLayout) findViewById(R.id.layoutAssignSpinner);
        feedbackLayout = (LinearLayout) findViewById(R.id.layoutFeedback);

        prioritySpinner = (Spinner) findViewById(R.id.mSpinnerPriority);
        // The priority choices come from a string array resource; its first item is treated as the
        // placeholder by both onItemSelected and submitUpdate.
        priorityAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.priority));
        prioritySpinner.setAdapter(priorityAdapter);
        prioritySpinner.setOnItemSelectedListener(this);

        LinearLayout updatedByLayout = (LinearLayout) findViewById(R.id.layoutUpdatedBy);
        updatedOnLayout = (LinearLayout) findViewById(R.id.layoutUpdatedOn);
        // The parallel id lists start empty and are refilled each time the status popup opens.
        statusIds = new ArrayList<>();
        assigneeIds = new ArrayList<>();
        staffAssignments = new ArrayList<>();
        osrLogs = new ArrayList<>();
        SessionCache.getInstance();
        commentEdit = (EditText) findViewById(R.id.mEditCommentTitle);
        commentContainer = (LinearLayout) findViewById(R.id.mCommentContainer);
        cancelLayout = (LinearLayout) findViewById(R.id.linearCancelAppointment);
        secondAptLayout = (RelativeLayout) findViewById(R.id.relativeSecondAptLayout);
        scheduleSecondButton.setOnClickListener(this);
        addCommentText.setOnClickListener(this);
        statusUpdateImage.setOnClickListener(this);
        cancelAppointmentButton.setOnClickListener(this);
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        Gson mapper = new Gson();
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The scroll view is shown on any successful reply, even one that carries no appointment.
        scrollView.setVisibility(View.VISIBLE);
        if(response.has("society_staffs")) {
            SocietyStaffAssign staffAssignment = mapper.fromJson(response.toString(), SocietyStaffAssign.class);
            staffAssignments.add(staffAssignment);
        }else if (response.has("osr_statuses")&& response.has("osr_categories")) {
            osrCategory = mapper.fromJson(response.toString(), OSRCategory.class);
        }else if (response.has("osr_schedule_id") && response.has("osr_logs")) {
            // An appointment reply closes whichever popup statusDialog holds, so a status or
            // comment popup stays open until the refreshed appointment arrives.
            if (statusDialog != null && statusDialog.isShowing()) {
                statusDialog.dismiss();
            }
            appointment = mapper.fromJson(response.toString(), OsrAppointment.class);
            bindAppointment(appointment);
        }
    }

    /**
     * Errors close the progress dialog and show a short message.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(this, error);
    }

    /**
     * Requests the setup data that fills the status spinner, without the progress overlay; the
     * token is appended straight after osrSetupUrl.
     */
    public void fetchSetupDetails() {
        if (NetworkUtil.isNetworkAvailable(this)) {
                String url= ApiUrls.osrSetupUrl + session.getToken();
                Log.e("getSetupDetails", "" + ApiUrls.osrSetupUrl);
                apiRequester = VolleyManager.getInstance(this);
                apiRequester.addToRequestQueue("GET_REQUEST", Request.Method.GET, url, null, this, this);

        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    // The tab whose tag is "1" is the selected one
    void updateTabs() {
        // The feedback tab is checked first, so it wins if both tags are "1". If neither is "1",
        // nothing changes.
        if (feedbackTab.getTag() != null && feedbackTab.getTag().equals("1")) {
            feedbackTab.setTextColor(getResources().getColor(R.color.submit));
            commentTab.setTextColor(getResources().getColor(R.color.primary_text));
            commentClickView.setVisibility(View.INVISIBLE);
            feedbackClickView.setVisibility(View.VISIBLE);
            commentContainerLayout.setVisibility(View.INVISIBLE);
            ratingLayout.setVisibility(View.VISIBLE);
        } else if (commentTab.getTag() != null && commentTab.getTag().equals("1")) {
            feedbackTab.setTextColor(getResources().getColor(R.color.primary_text));
            commentTab.setTextColor(getResources().getColor(R.color.submit));
            commentClickView.setVisibility(View.VISIBLE);
            feedbackClickView.setVisibility(View.INVISIBLE);
            commentContainerLayout.setVisibility(View.VISIBLE);
            ratingLayout.setVisibility(View.GONE);
        }

    }

}
