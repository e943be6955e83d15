/*
 * Presents a modal dialog for changing a help-desk complaint's status, priority and assignee, then
 * posts that change as a complaint log. The host passes staff and status lists plus the complaint
 * and user ids as arguments. onAttach stores the activity, and onCreateDialog inflates the layout,
 * where initViews fills the spinners from those arguments. Each spinner choice is copied into a
 * field by onItemSelected. Submit builds a JSON body from only the spinners moved off their first
 * entry, asks for confirmation and sends it; success calls the refresh listener and closes the
 * dialog, while failure dismisses the progress dialog and shows an error.
 */
package com.android.omkar.Admin.helpdesk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminSocietyStaffAssign.SocietyStaffAssign;
import com.android.omkar.model.AdminStatuses.HelpDeskAll;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpDeskPriorityDialog extends DialogFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, Response.ErrorListener {
    private Window dialogWindow;
    private Activity activity;
    private PreferenceStore session;
    private VolleyManager requestManager;
    ProgressDialog progressDialog;
    /**
     * Kept parallel to the assignee spinner: index 0 holds id 0 for the "Select Assignee" entry,
     * so spinner position i maps to staffIds.get(i). With two staff this is [0, id1, id2] against
     * ["Select Assignee", "First Last", "First Last"].
     */
    private ArrayList<Integer> staffIds;
    private ArrayList<Integer> extraIds;
    /**
     * Parallel to the status spinner in the same way, with id 0 at index 0; statusColors follows
     * the same indexing with "blank" at index 0.
     */
    private ArrayList<Integer> statusIds;
    private ArrayList<SocietyStaffAssign> societyStaffs;
    /**
     * Starts at 0 and is only sent when the assignee spinner sits past its placeholder, so the
     * default never reaches the request.
     */
    private int assignedToId=0;
    private int selectedStatusId;
    private String priority=null;
    private ArrayAdapter<String> assigneeAdapter;
    private ArrayAdapter<String> statusAdapter;
    private Spinner assigneeSpinner;
    private Spinner prioritySpinner;
    private Spinner statusSpinner;
    private TextView submitText,cancelText;
    private RefreshListener refreshListener;
    private ArrayList<HelpDeskAll> helpDeskAlls;
    private String complaintId,userId;
    private ArrayList<String> statusColors;

    private Dialog dialog;

    /**
     * Needs the activity stored by onAttach, because the preference store and every adapter are
     * built from it; the lists are allocated before the arguments are read.
     */
    private void initViews(View v) {
        staffIds = new ArrayList<>();
        statusIds = new ArrayList<>();
        session = new PreferenceStore(activity);
        societyStaffs = new ArrayList<>();
        helpDeskAlls = new ArrayList<>();
        staffIds = new ArrayList<>();
        statusIds = new ArrayList<>();
        statusColors = new ArrayList<>();
        extraIds = new ArrayList<>();
        helpDeskAlls = new ArrayList<>();
        extraIds = new ArrayList<>();

        assigneeSpinner = (Spinner) v.findViewById(R.id.mSpinnerAssignTo);
        prioritySpinner = (Spinner) v.findViewById(R.id.mSpinnerPriority);
        statusSpinner = (Spinner) v.findViewById(R.id.mSpinnerStatus);
        submitText = (TextView) v.findViewById(R.id.mSubmitHelpdesk);
        cancelText = (TextView) v.findViewById(R.id.mCancelHelpdesk);
        // Must run after the findViewById calls above, because it changes the visibility of the
        // spinners they return.
        applyPermissionVisibility();
        // Entry 0 of this resource array is treated as a placeholder: onItemSelected ignores it
        // and submitUpdate leaves priority out while it is selected.
        ArrayAdapter<String> priorityAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.priority));
        prioritySpinner.setAdapter(priorityAdapter);

        assigneeSpinner.setOnItemSelectedListener(this);
        prioritySpinner.setOnItemSelectedListener(this);
        statusSpinner.setOnItemSelectedListener(this);
        submitText.setOnClickListener(this);
        cancelText.setOnClickListener(this);


        if (getArguments() != null){
            // The keys must match the ones the caller used, and both lists must be present,
            // because size() is called on them straight away. Only the first element of each list
            // is read; its nested list supplies the spinner entries.
            societyStaffs = getArguments().getParcelableArrayList("Society Staff");
            helpDeskAlls  = getArguments().getParcelableArrayList("HelpdeskAll");
            complaintId = getArguments().getString("complaint_id");
            userId = getArguments().getString("user_id");
            if (societyStaffs.size() > 0) {
                try {
                    assigneeAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item);
                    assigneeAdapter.add("Select Assignee");
                    // The placeholder id keeps staffIds aligned with adapter positions once the
                    // staff loop appends one id per name.
                    staffIds.add(0, 0);
                    for (int i = 0; i < societyStaffs.get(0).getSocietyStaffs().size(); i++) {
                        assigneeAdapter.add(societyStaffs.get(0).getSocietyStaffs().get(i).getFirstName()+" "+societyStaffs.get(0).getSocietyStaffs().get(i).getLastName());
                        staffIds.add(societyStaffs.get(0).getSocietyStaffs().get(i).getId());
                    }
                } catch (Exception e) {
                    // A failure while reading staff entries is only printed, and any names added
                    // before it stay in the adapter.
                    e.printStackTrace();
                }
                assigneeSpinner.setAdapter(assigneeAdapter);
            }

            if (helpDeskAlls.size() > 0) {
                try {
                    statusAdapter = new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item);
                    statusAdapter.add("Select Status ");
                    statusIds.add(0, 0);
                    // The placeholder colour keeps statusColors at the same indexes as statusIds
                    // and the status entries.
                    statusColors.add(0,"blank");
                    for (int i = 0; i < helpDeskAlls.get(0).getStatuses().size(); i++) {
                        statusAdapter.add(helpDeskAlls.get(0).getStatuses().get(i).getName());
                        statusIds.add(helpDeskAlls.get(0).getStatuses().get(i).getId());
                        statusColors.add(helpDeskAlls.get(0).getStatuses().get(i).getColorCode());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {

                    statusSpinner.setAdapter(statusAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /**
     * When the engineer flag is set, priority and assignee are hidden, so such users only change
     * status. The hidden spinners stay at position 0, or have no selection at all, so submitUpdate
     * adds neither key for them.
     */
    private void applyPermissionVisibility() {
        if (ComplexMenuManager.helpdeskEngineerShow) {
            prioritySpinner.setVisibility(View.GONE);
            assigneeSpinner.setVisibility(View.GONE);
        } else {
            prioritySpinner.setVisibility(View.VISIBLE);
            assigneeSpinner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * complaint_id and changed_by are always sent, and one key is added for each spinner past its
     * first entry. For example, status at position 2 with the others untouched gives
     * {"complaint_log":{"complaint_id":…,"changed_by":…,"complaint_status_id":statusIds[2]}}. When
     * nothing is chosen, a toast appears and no request is made.
     */
    private void submitUpdate(){
        boolean isStatusChanged = false;
        try {
            PendingComplaintsDetailViewActivity.shouldReturnToAdmin=true;
            JSONObject complaintLogJson= new JSONObject();
            JSONObject jsonObjectMain = new JSONObject();

            complaintLogJson.put("complaint_id",complaintId);
            complaintLogJson.put("changed_by",userId);

            // The values come from fields set in onItemSelected; checking the spinner position
            // here is what keeps a stale field value out when the user has moved back to the
            // placeholder.
            if (statusSpinner.getSelectedItemPosition()>0) {
                complaintLogJson.put("complaint_status_id", selectedStatusId);
                isStatusChanged=true;
            }
            if (prioritySpinner.getSelectedItemPosition()!=0) {
                complaintLogJson.put("priority", priority);
                isStatusChanged=true;
            }
            if (assigneeSpinner.getSelectedItemPosition()>0) {
                complaintLogJson.put("assigned_to", assignedToId);
                isStatusChanged=true;
            }
            jsonObjectMain.put("complaint_log", complaintLogJson);

            Log.e("jsonObjectMain", "" + jsonObjectMain);
            if (isStatusChanged) {
                showConfirmDialog(jsonObjectMain);
            } else {
                CommonUtils.showToast(activity, "Nothing To Update");
            }
        } catch (JSONException e) {
            Log.e("JSONException", "" + e.getMessage());
        }
    }

    /**
     * Sends the change log and, on success, refreshes the caller and closes this dialog. Failures
     * go to onErrorResponse().
     */
    private void sendUpdate(final JSONObject params) {
        // When offline, only a toast is shown: no progress dialog appears and no request is
        // queued.
        if (NetworkUtil.isNetworkAvailable(activity)) {
            String url = ApiUrls.complaintLogsUrl+session.getToken();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Loading");
            progressDialog.show();
            // the full url carries the session token, so only the base is logged
            Log.e("url", "" + ApiUrls.complaintLogsUrl);
            requestManager = VolleyManager.getInstance(activity);
            // The JSON body is posted to the token-bearing URL; errors are routed to this dialog's
            // onErrorResponse.
            requestManager.addToRequestQueue("POST_APPOINTMENT", Request.Method.POST, url, params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("Response", "" + response);
                    if(progressDialog != null)
                    {
                        progressDialog.dismiss();
                    }
                   // setRefreshListener must have been called before a successful response,
                   // because the listener is invoked without a check.
                   refreshListener.onRefresh();
                   dismiss();
                }
            }, this);
        } else {
           CommonUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
        }
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress dialog only exists once a request has been sent, so this guards against a
        // null field; the edit dialog stays open for another try.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(activity, error);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() returns the Dialog built in onCreateDialog. The area behind it is dimmed to
        // 0.75, and its window background is made transparent so only the inflated layout's own
        // background shows.
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A throwaway ConstraintLayout is passed as the parent with attachToRoot false, so the
        // root's layout attributes are resolved without attaching the view to anything.
        View view = activity.getLayoutInflater().inflate(R.layout.fragment_helpdesk_priority_dilog, new ConstraintLayout(getActivity()), false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlerrtDialogTheme);
        initViews(view);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // The window's current attributes are copied so that only width and height change. The
        // dialog is shown before these attributes and the content view are applied, and taps
        // outside it do not close it.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(params);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Opens a second dialog: Cancel only closes it and leaves the edit dialog and its selections
     * in place, while Confirm closes it and then sends the prepared JSON.
     */
    public void showConfirmDialog(final JSONObject object) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.helpdesk_confirm_popup_dialog, null);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        TextView cancel = (TextView) view.findViewById(R.id.cancelTXT);
        TextView confirm = (TextView) view.findViewById(R.id.confirmTXT);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();

            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                sendUpdate(object);
            }
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, because it is cast here and later used for
        // inflating views, building adapters and showing toasts.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    public void setRefreshListener(RefreshListener refreshListener){
        this.refreshListener=refreshListener;
    }
    public void setPriority(String priority){
        this.priority=priority;
    }
    /**
     * The same setters are called by onItemSelected. A value stays set after its spinner returns
     * to the placeholder, but submitUpdate ignores it then because it checks positions rather than
     * these fields.
     */
    public void setAssignedToId(int assignedToId){
        this.assignedToId=assignedToId;
    }
    public void setStatusId(int statusId){
        this.selectedStatusId=statusId;
    }

    @Override
    public void onClick(View v) {

        // Only the Cancel and Submit texts register this listener, so no other ids reach the
        // switch.
        switch (v.getId()){
            case R.id. mCancelHelpdesk:
                getDialog().dismiss();
                break;
            case R.id. mSubmitHelpdesk:
                submitUpdate();
                break;
        }

    }
    /**
     * Position 0 is ignored, including the selection callback a spinner gives when its adapter is
     * first set, so the placeholders never write a field. Other positions are mapped through the
     * parallel lists; for example, status position 3 stores statusIds.get(3).
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (parent.getId() == R.id.mSpinnerAssignTo) {
            if (position != 0) {
                Log.e("mSpinnerAssignTo", "" + parent.getSelectedItem());
                setAssignedToId(staffIds.get(position));
            }
        }else if(parent.getId() == R.id.mSpinnerPriority){
            if (position != 0) {
                Log.e("mSpinnerPriority", "" + parent.getSelectedItem());
                setPriority(parent.getSelectedItem().toString());
            }
        }
        else if(parent.getId() == R.id.mSpinnerStatus){
            if (position != 0) {
                Log.e("mSpinnerPriority", "" + parent.getSelectedItem());
                setStatusId(statusIds.get(position));
            }
        }
        else{
            if (position != 0) {
                int id1 = extraIds.get(position);
                String extraName = parent.getSelectedItem().toString();
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
