/*
 * Lets a user pick a new status for one facility booking and records it as a log entry with a POST
 * request. The booking id comes from the "id" argument. Choosing "Rejected" first opens a popup
 * that demands a non-blank reason, which becomes the entry's comment. Every other status is sent
 * with an empty comment. A progress dialog covers the request; on success the RefreshListener is
 * told to reload and the dialog closes.
 */
package com.android.omkar.facility.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateStatusDialogFragment extends DialogFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, AdapterView.OnItemSelectedListener {

    Window window;
    ImageView closeButton;
    LinearLayout submitLayout;
    private ProgressDialog progressDialog;
    private PreferenceStore userSession;
    private VolleyManager apiClient;
    private RefreshListener listener;
    private int bookingId;
    /**
     * Status choices; position 0 is treated as the unselected placeholder.
     */
    private Spinner statusSpinner;

    // Asks for a rejection reason before sending the status update
    void showRejectDialog() {
        AlertDialog.Builder alertBuilder;
        final AlertDialog alertDialog;
        alertBuilder = new AlertDialog.Builder(getActivity());
        View customDialog = getLayoutInflater().inflate(R.layout.reject_booking_popup, null);
        alertBuilder.setView(customDialog);
        alertDialog = alertBuilder.create();
        // The reason popup closes only through its own cancel button or a valid reason.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        final EditText freeTimeEDT = customDialog.findViewById(R.id.reasonEDT);

        TextView cancelTXT = customDialog.findViewById(R.id.cancelTXT);
        TextView blockTXT = customDialog.findViewById(R.id.blockTXT);

        cancelTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        blockTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming rejects blank input: a reason of "   " becomes length 0 and only shows
                // the toast.
                String freeTime = freeTimeEDT.getText().toString().trim();
                if (freeTime.length() > 0){
                    alertDialog.dismiss();
                    // The popup closes before the request, so only the progress dialog and the
                    // status dialog remain.
                    updateStatus(freeTime);
                }else {

                    Toast.makeText(getActivity(), "Enter reason for rejection", Toast.LENGTH_SHORT).show();
                }

            }
        });

    }


    private void bindViews(View view) {
        userSession = new PreferenceStore(getActivity());
        closeButton = (ImageView) view.findViewById(R.id.imageClose);
        submitLayout = (LinearLayout) view.findViewById(R.id.linearSubmit);
        statusSpinner = (Spinner) view.findViewById(R.id.mSpinnerStatus);
        submitLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        statusSpinner.setOnItemSelectedListener(this);
        if (getArguments() != null) {
            // Without the "id" argument bookingId stays 0.
            bookingId = getArguments().getInt("id");
        }
    }

    /**
     * Sends {"osr_log": {about: "FacilityBooking", current_status, about_id, comment}}. The
     * placeholder check runs here, so a rejection reason is asked for before this check is
     * reached. A JSONException is only printed.
     */
    private void updateStatus(String comment) {
        if (statusSpinner.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(getActivity(), "Please Select Status");
        } else {
            JSONObject mainJsonObject = new JSONObject();
            JSONObject jsonObject = new JSONObject();
            try {
                mainJsonObject.put("about", "FacilityBooking");
                // The selected spinner item object is stored as the status value as it is.
                mainJsonObject.put("current_status", statusSpinner.getSelectedItem());
                mainJsonObject.put("about_id", bookingId);
                mainJsonObject.put("comment", comment);
                jsonObject.put("osr_log", mainJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                // The session token is appended directly to the log endpoint.
                String createOsrUrl = ApiUrls.createOsrLogAltUrl + userSession.getToken();
                Log.e("mainJsonObject", jsonObject + "");
                apiClient = VolleyManager.getInstance(getActivity());
                apiClient.addToRequestQueue("POST", Request.Method.POST, createOsrUrl, jsonObject, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the screen behind the dialog to 75 percent; the transparent background set next
        // replaces the white one from onCreateDialog.
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A throwaway LinearLayout parent lets the layout's root parameters resolve without
        // attaching the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_update_facility_status, new LinearLayout(getActivity()), false);
        bindViews(view);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.copyFrom(dialog.getWindow().getAttributes());
        // The dialog takes the full screen width with height fitting its content.
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A touch outside does not close the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lpWindow);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response + "");
        // progressDialog is set only when a request was sent. setListener must have been called
        // before a response, since the listener is used without a check.
        if (progressDialog != null) {
            progressDialog.dismiss();
            listener.onRefresh();
            getDialog().dismiss();
        }
    }

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VolleyError", error + "");
        // The error is shown only when a request was actually sent; the dialog stays open for a
        // retry.
        if (progressDialog != null) {
            progressDialog.dismiss();
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.linearSubmit:
                // "Rejected" is matched ignoring case and routes through the reason popup; any
                // other choice goes straight to updateStatus with no comment.
                if (statusSpinner.getSelectedItem().toString().equalsIgnoreCase("Rejected")){
                    showRejectDialog();
                }
                else {
                    updateStatus("");
                }
                break;
            case R.id.imageClose:
                getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Selection changes are read only at submit time, so this callback does nothing.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
