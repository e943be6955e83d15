/*
 * Collects a poll's subject, two to four options, start and end dates and times, and an audience
 * choice, then checks them and POSTs a JSON poll to the polls endpoint with the session token.
 * Date and time pickers write their results straight into the text views, and validation treats
 * the literal labels "Start Date", "Start Time", "End Date" and "End Time" as not yet chosen. The
 * Preview button packs the same fields into a Bundle for PollPreviewDialog, which is shown through
 * the manager given to setFragmentManager, so that call must come before any preview. A response
 * carrying "id" leads to AdminActivity when the POLL_TYPE argument is "Admin" and to
 * MySocietyActivity otherwise. The fragment is itself the click listener and both Volley
 * callbacks, so each request it queues reports back here.
 */
package com.android.omkar.polls;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.TimePickerFragment;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreatePollsFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, CompoundButton.OnCheckedChangeListener {


    private View rootView;
    private ImageView startDateButton;
    private ImageView endDateButton;
    private ImageView startTimeButton;
    private ImageView endTimeButton;
    private ProgressDialog progressDialog;
    private PreferenceStore session;
    private VolleyManager requestManager;
    private TextView startDateView;
    private TextView endDateView;
    private TextView startTimeView;
    private TextView endTimeView;
    private EditText subjectEdit;
    private TextView proceedButton;
    private String subject;
    private String startDate;
    private String endDate;
    /**
     * Starts at 0 and becomes 1 once onCheckedChanged sees a checked state; it is sent to the
     * preview as a string, where "0" displays "No".
     */
    private int duration = 0;
    private EditText option1Edit;
    private EditText option2Edit;
    private EditText option3Edit;
    private EditText option4Edit;
    private TextView allMembersView, groupMembersView;
    /**
     * Passed to submitPoll when Proceed is tapped; 0 means the poll goes to all members, and the
     * all-members tab sets it back to 0.
     */
    private int groupIdValue = 0;

    private String option1;
    private String option2;
    private String option3;
    private String option4;
    private String startTime;
    private String endTime;
    private String societyId;
    private SessionCache cache;
    private TextView previewButton;
    /**
     * Initialised to "" so that without arguments the equalsIgnoreCase check in onResponse has a
     * non-null value and takes the society route.
     */
    String pollType = "";

    /**
     * Set only through setFragmentManager and used only to show the preview dialog.
     */
    FragmentManager fragmentManager;

    public CreatePollsFragment() {
    }

    /**
     * Reads every field from the views, stops at the first failed check with a toast, and only
     * when all pass and the network is up builds the payload and queues the POST. The options
     * array holds the two required options and then options 3 and 4 if they are non-empty. The
     * sharing fields go into the first option object, not the poll object.
     */
    private void submitPoll(int group_id) {
        cache = SessionCache.getInstance();
        cache.getAccounts();

        societyId = session.getSocietyId();
        subject = this.subjectEdit.getText().toString();
        startDate = this.startDateView.getText().toString();
        startTime = this.startTimeView.getText().toString();
        endTime = this.endTimeView.getText().toString();
        endDate = this.endDateView.getText().toString();
        option1 = this.option1Edit.getText().toString();
        option2 = this.option2Edit.getText().toString();
        option3 = this.option3Edit.getText().toString();
        option4 = this.option4Edit.getText().toString();

        // Checks run in this fixed order and only the first failure is reported, so a user missing
        // both subject and start date sees only the subject message.
        if (TextUtils.isEmpty(subject = this.subjectEdit.getText().toString())) {
            CommonUtils.showToast(getContext(),"Please Fill Subject");
        } else if (TextUtils.isEmpty(option1)) {
            CommonUtils.showToast(getContext(),"Please Fill Option1");
        } else if (TextUtils.isEmpty(option2)) {
            CommonUtils.showToast(getContext(),"Please Fill Option2");
        } else if (startDate.equals("Start Date")) {
            CommonUtils.showToast(getContext(),"Please select Start Date");
        } else if (startTime.equals("Start Time")) {
            CommonUtils.showToast(getContext(),"Please select Start Time");
        } else if (endDate.equals("End Date")) {
            CommonUtils.showToast(getContext(),"Please select End date");
        } else if (endTime.equals("End Time")) {
            CommonUtils.showToast(getContext(),"Please select End Time");
        } else if (startDate.equals(endDate) && startTime.equals(endTime)) {
            CommonUtils.showToast(getContext(),"Start time & end time cannot be same");
        } else {

            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                // The dialog is dismissed in both onErrorResponse and onResponse, so it stays up until the request
                // answers.
                progressDialog.show();

                JSONObject pollsJsonObject = new JSONObject();
                JSONArray pollsJsonArray = new JSONArray();

                JSONObject jsonObject1 = new JSONObject();
                JSONObject jsonObject2 = new JSONObject();
                JSONObject jsonObject3 = new JSONObject();
                JSONObject jsonObject4 = new JSONObject();
                try {
                    // With group 0 both "shared" and "group_id" are "0"; with group 5, "shared" is
                    // "1" and "group_id" is "5". All values are strings.
                    if (group_id == 0) {
                        jsonObject1.put("shared", "" + group_id);
                        jsonObject1.put("group_id", "" + group_id);
                    } else {
                        jsonObject1.put("shared", "1");
                        jsonObject1.put("group_id", "" + group_id);
                    }
                    jsonObject1.put("user_society_id", "" + session.getUserSocietyId());
                    pollsJsonObject.put("subject", subject);
                    pollsJsonObject.put("society_id", societyId);
                    // The date text, a literal "T" and the time text are joined, so the final
                    // value depends on the formats the pickers write; a date view showing D and a
                    // time view showing H give "DTH".
                    pollsJsonObject.put("start", startDate + "T" + startTime);
                    pollsJsonObject.put("end", endDate + "T" + endTime);
                    jsonObject1.put("name", option1);
                    jsonObject2.put("name", option2);
                    pollsJsonArray.put(0, jsonObject1);
                    pollsJsonArray.put(1, jsonObject2);
                    if (!option3.equals("")) {
                        jsonObject3.put("name", option3);
                        // Options 3 and 4 are appended after indices 0 and 1, so an empty
                        // option 3 leaves no gap in the array.
                        pollsJsonArray.put(jsonObject3);
                    }
                    if (!option4.equals("")) {
                        jsonObject4.put("name", option4);
                        pollsJsonArray.put(jsonObject4);
                    }
                    pollsJsonObject.put("options", pollsJsonArray);

                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                try {

                    // The token is appended directly to pollsUrl, so that constant must end where
                    // the token value belongs.
                    String createPolls = ApiUrls.pollsUrl + session.getToken();
                    requestManager = VolleyManager.getInstance(getActivity());
                    // request method 1 is a POST
                    requestManager.addToRequestQueue("CreatePollsFragment", Request.Method.POST,
                            createPolls, pollsJsonObject,
                            this, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // When offline only a toast appears; the progress dialog is not shown, so nothing
                // needs dismissing.
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * The first argument gets white text on the primary colour and the second gets primary text on
     * the bordered card drawable, so swapping the arguments switches which tab looks selected.
     */
    private void highlightTab(TextView individual, TextView masterAdmin) {
        individual.setTextColor(getResources().getColor(R.color.white));
        individual.setBackgroundColor(getResources().getColor(R.color.primary));
        masterAdmin.setTextColor(getResources().getColor(R.color.primary));
        masterAdmin.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_card_layout));
    }

    /**
     * Shows a dialog carrying only a title, stretched to full width and fixed at 450 pixels tall;
     * the size is applied to the window after show().
     */
    private void showChoiceDialog(Context context, final String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(text);
        final Dialog dialog = builder.create();
        dialog.show();
        final LayoutParams lp = new LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = 450;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
    }

    /**
     * Must run after rootView is inflated; it also creates the session and the progress dialog
     * that submitPoll uses, and the dialog ignores touches outside it so it stays until a callback
     * dismisses it.
     */
    private void initViews() {
        session = new PreferenceStore(getActivity());
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("Please Wait...");
        progressDialog.setCanceledOnTouchOutside(false);
        startDateButton = rootView.findViewById(R.id.mIageStartDate);
        endDateButton = rootView.findViewById(R.id.mImageEndDate);
        startTimeButton = rootView.findViewById(R.id.mImageStartTIme);
        endTimeButton = rootView.findViewById(R.id.mImageEndTime);
        startDateView = rootView.findViewById(R.id.mTextStartdate);
        endDateView = rootView.findViewById(R.id.mTextEndDate);
        startTimeView = rootView.findViewById(R.id.mTextStartTime);
        endTimeView = rootView.findViewById(R.id.mTextEndTime);
        allMembersView = rootView.findViewById(R.id.allMembers);
        groupMembersView = rootView.findViewById(R.id.groupMembers);
        subjectEdit = rootView.findViewById(R.id.mEditTextSubject);
        option1Edit = rootView.findViewById(R.id.mOption1);
        option2Edit = rootView.findViewById(R.id.mOption2);
        option3Edit = rootView.findViewById(R.id.mOption3);
        option4Edit = rootView.findViewById(R.id.mOption4);
        previewButton = rootView.findViewById(R.id.mPreview);
        proceedButton = rootView.findViewById(R.id.mProceed);
        allMembersView.setOnClickListener(this);
        groupMembersView.setOnClickListener(this);
        startDateButton.setOnClickListener(this);
        endDateButton.setOnClickListener(this);
        endTimeButton.setOnClickListener(this);
        startTimeButton.setOnClickListener(this);
        proceedButton.setOnClickListener(this);
        previewButton.setOnClickListener(this);
    }

    /**
     * Runs the same checks as submitPoll, except the equal start and end check, then hands the
     * values to PollPreviewDialog. Empty options 3 and 4 are sent as the word "blank", which the
     * dialog tests for, so an option the user actually types as "blank" is hidden in the preview
     * too.
     */
    private void showPreviewDialog() {
        subject = this.subjectEdit.getText().toString();
        startDate = this.startDateView.getText().toString();
        startTime = this.startTimeView.getText().toString();
        endTime = this.endTimeView.getText().toString();
        endDate = this.endDateView.getText().toString();
        option1 = this.option1Edit.getText().toString();
        option2 = this.option2Edit.getText().toString();
        option3 = this.option3Edit.getText().toString();
        option4 = this.option4Edit.getText().toString();

        if (TextUtils.isEmpty(subject)) {
            CommonUtils.showToast(getContext(), "Please Fill Subject");
        } else if (TextUtils.isEmpty(option1)) {
            CommonUtils.showToast(getContext(), "Please Fill Option1");
        } else if (TextUtils.isEmpty(option2)) {
            CommonUtils.showToast(getContext(), "Please Fill Option2");
        } else if (startDate.equals("Start Date")) {
            CommonUtils.showToast(getContext(), "Please select Start Date");
        } else if (startTime.equals("Start Time")) {
            CommonUtils.showToast(getContext(), "Please select Start Time");
        } else if (endDate.equals("End Date")) {
            CommonUtils.showToast(getContext(), "Please select End date");
        } else if (endTime.equals("End Time")) {
            CommonUtils.showToast(getContext(), "Please select End Time");
        } else {
            try {

                PollPreviewDialog previewDialog = new PollPreviewDialog();
                Bundle data = new Bundle();
                data.putString("subject", subject);
                // The literal "5:30" follows the time, so a date D and time H give "DTH5:30"; the
                // dialog passes this string to CommonUtils.formatDateTime.
                data.putString("startdate", startDate + "T" + startTime + "5:30");
                data.putString("enddate", endDate + "T" + endTime + "5:30");
                data.putString("duration", "" + duration);
                data.putString("option1", option1);
                data.putString("option2", option2);
                if (!option3.equals("")) {
                    data.putString("option3", option3);
                } else {
                    data.putString("option3", "blank");
                }
                if (!option4.equals("")) {
                    data.putString("option4", option4);
                } else {
                    data.putString("option4", "blank");
                }
                previewDialog.setArguments(data);
                // Needs fragmentManager to have been set; any exception while building or showing
                // the dialog is printed and no preview appears.
                previewDialog.show(fragmentManager, "PreviewDialog");
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

    }

    /**
     * initViews runs first so the views exist; pollType is read from the "POLL_TYPE" argument only
     * when arguments were supplied.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_polls, container, false);
        initViews();
        if (getArguments()!=null){
            pollType = getArguments().getString("POLL_TYPE");
        }
        return rootView;
    }

    /**
     * Request failure: hides the progress dialog always, but shows the error only while getActivity() is
     * non-null.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen event on every resume and assumes the fragment is attached, since
        // getActivity() is dereferenced.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.create_polls));
    }

    /**
     * Dismisses the progress dialog before the attachment check so it never stays up after a
     * reply. The presence of "id" is the only success test. The admin route also finishes the
     * current activity, while the society route leaves it on the back stack under CLEAR_TOP.
     */
    @Override
    public void onResponse(JSONObject response) {

        progressDialog.dismiss();
        if (getActivity() == null) {
            return;
        }
        if (response.has("id")) {
            if(pollType.equalsIgnoreCase("Admin")){
                Log.d("polls","admin"+pollType);
                Log.d("polls","society");
                Intent intent = new Intent(getActivity(), AdminActivity.class);
                intent.putExtra("moduleName", "Polls");
                intent.putExtra("reset", "reset");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
                getActivity().finish();
            }
            else {
                Log.d("polls","society");
                Intent intent = new Intent(getActivity(), MySocietyActivity.class);
                intent.putExtra("moduleName", "Polls");
                intent.putExtra("reset", "reset");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getActivity().startActivity(intent);
            }
        } else {
            CommonUtils.showToast(getActivity(), "Error response");
        }
    }

    /**
     * Returns the same manager it was given.
     */
    public FragmentManager setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return fragmentManager;
    }

    /**
     * Only a checked state changes duration; unchecking afterwards leaves it at 1.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            duration = 1;
        }
    }

    /**
     * Dispatches by view id. Each picker is gated on the fields before it: the end date needs
     * start date text, the start time needs both dates, and the end time also needs a start time.
     * Both time pickers receive the chosen date range.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.mIageStartDate:
                FilteredDatePickerFragment startDatePickerFragment = new FilteredDatePickerFragment();
                startDatePickerFragment.setTextView(startDateView);
                // Only the end date picker has filtering enabled; the start date picker allows any
                // date.
                startDatePickerFragment.setFilterEnabled(false);
                startDatePickerFragment.show(
                        getActivity().getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.mImageEndDate:
                if (startDateView.getText().toString().length() != 0) {
                    FilteredDatePickerFragment endDatePickerFragment = new FilteredDatePickerFragment();
                    endDatePickerFragment.setTextView(endDateView);
                    endDatePickerFragment.setFilterEnabled(true);
                    endDatePickerFragment.show
                            (getActivity().getSupportFragmentManager(), "DatePicker");

                } else {
                    CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.start_date_not_selected));
                }
                break;
            case R.id.mImageStartTIme:
                if (startDateView.length() == 0) {
                    Toast.makeText(getActivity(), "Select " +
                            "start date first", Toast.LENGTH_SHORT).show();
                } else if (endDateView.length() == 0) {
                    Toast.makeText(getActivity(), "Select end date first", Toast.LENGTH_SHORT).show();
                } else {
                    TimePickerFragment startTimePickerFragment = new TimePickerFragment();
                    startTimePickerFragment.setTargetTimeView(startTimeView);
                    startTimePickerFragment.setEditing(false);
                    startTimePickerFragment.setDateRange(startDateView.getText().toString(), endDateView.getText().toString());
                    startTimePickerFragment.show(
                            getActivity().getSupportFragmentManager(), "TimePicker");
                }
                break;

            case R.id.mImageEndTime:
                if (startDateView.length() == 0) {
                    Toast.makeText(getActivity(), "Select start date first", Toast.LENGTH_SHORT).show();
                } else if (endDateView.length() == 0) {
                    Toast.makeText(getActivity(), "Select end date first", Toast.LENGTH_SHORT).show();
                } else if (startTimeView.length() == 0) {
                    Toast.makeText(getActivity(), "Select start time first.", Toast.LENGTH_SHORT).show();
                } else {
                    TimePickerFragment endTimePickerFragment = new TimePickerFragment();
                    endTimePickerFragment.setTargetTimeView(endTimeView);
                    // The end time picker is put in editing mode and the start time picker is not;
                    // both target their own time view.
                    endTimePickerFragment.setEditing(true);
                    endTimePickerFragment.setDateRange(startDateView.getText().toString(), endDateView.getText().toString());
                    endTimePickerFragment.show(
                            getActivity().getSupportFragmentManager(), "TimePicker");
                }
                break;
            case R.id.mProceed:
                submitPoll(groupIdValue);
                break;
            case R.id.allMembers:
                highlightTab(allMembersView, groupMembersView);
                // Selecting all members resets the group id, so a later Proceed sends "shared" as
                // "0".
                groupIdValue = 0;
                break;
            case R.id.groupMembers:
                // Highlights the group tab and opens the choice dialog; groupIdValue is not
                // changed here.
                highlightTab(groupMembersView, allMembersView);
                showChoiceDialog(getActivity(), "Whome to send");
                break;
            case R.id.mPreview:
                showPreviewDialog();
                break;
        }
    }
}
