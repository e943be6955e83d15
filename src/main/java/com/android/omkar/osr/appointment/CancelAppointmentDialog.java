/*
 * Shows a dialog that collects a cancellation reason for the appointment passed in the arguments
 * under "data" and sends it to the server as a PUT. onCreateDialog inflates the layout and calls
 * bindViews, which loads the appointment, the session cache and the token store and wires both
 * buttons to onClick. Tapping the OK layout runs submitCancellation, which queues the request with
 * this fragment as both the success and the error listener. Either callback closes the progress
 * dialog, calls the refresh listener and dismisses the dialog, so setRefreshListener has to be
 * called before a response can arrive.
 */
package com.android.omkar.osr.appointment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.OSR.Appointments.OsrAppointment;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelAppointmentDialog extends DialogFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    private Window dialogWindow;
    private EditText reasonInput;
    private LinearLayout submitLayout;
    private ImageView closeButton;
    private VolleyManager apiClient;
    private SessionCache accountStore;
    private PreferenceStore tokenStore;
    private RefreshListener refreshListener;
    /**
     * Created only when the cancellation request is queued; onResponse uses its presence to know
     * that this dialog's own request was sent.
     */
    private ProgressDialog progressDialog;
    private OsrAppointment appointment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * Builds the body {"osr_appointment": {"cancelled_by", "cancelled_on", "cancellation_reason"}}
     * and PUTs it to the appointment's item URL; with no network it only shows a toast and the
     * dialog stays open.
     */
    private void submitCancellation() {

        Calendar cal = Calendar.getInstance();

        // Today's date on the device clock, written as a four-digit year, a two-digit month and a
        // two-digit day separated by slashes.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String appointmentDate = sdf.format(cal.getTime());

        JSONObject osrAppointment = new JSONObject();
        JSONObject mainJsonObject = new JSONObject();


        try {
            // Uses the first cached account, so the session cache must hold at least one;
            // appending "" sends the id as a JSON string, not a number.
            osrAppointment.put("cancelled_by", accountStore.accounts.get(0).getId() + "");
            osrAppointment.put("cancelled_on", appointmentDate);
            osrAppointment.put("cancellation_reason", reasonInput.getText().toString());

            mainJsonObject.put("osr_appointment", osrAppointment);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            // For appointment id 42 this is osrBookingItemUrl followed by "42.json?token=" and the
            // stored token; the logged copy below leaves the token out.
            String cancelAppointmentUrl = ApiUrls.osrBookingItemUrl + appointment.getId() + ".json?token=" + tokenStore.getToken();
            Log.e("url", "" + ApiUrls.osrBookingItemUrl + appointment.getId() + ".json");
            Log.e("mainJsonObject", "" + mainJsonObject);


            apiClient = VolleyManager.getInstance(getActivity());
            apiClient.addToRequestQueue("PUT_REQUEST", Request.Method.PUT, cancelAppointmentUrl, mainJsonObject, this, this);

        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }

    }

    /**
     * Must run before any click is handled, because submitCancellation reads the appointment and
     * the token store set here; the arguments must carry a parcelable under "data".
     */
    private void bindViews(View dialogView) {

        accountStore = SessionCache.getInstance();
        Bundle args = getArguments();
        appointment = args.getParcelable("data");
        appointment.getId();
        tokenStore = new PreferenceStore(getActivity());

        submitLayout = (LinearLayout) dialogView.findViewById(R.id.linearOk);
        closeButton = (ImageView) dialogView.findViewById(R.id.imageClose);
        reasonInput = (EditText) dialogView.findViewById(R.id.edtOsrCancelReason);

        closeButton.setOnClickListener(this);
        submitLayout.setOnClickListener(this);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Volley Error", "" + error.getMessage());
        NetworkErrorHandler.showError(getActivity(), error);

        progressDialog.dismiss();

        refreshListener.onRefresh();
        getDialog().dismiss();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on each start after onCreateDialog has built the dialog; it dims what lies behind
        // the dialog to 75% and paints the window white.
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // The throwaway LinearLayout only supplies layout parameters for inflation; with
        // attachToRoot false the view is not added to it.
        View v = inflater.inflate(R.layout.alert_osr_cancel_layout, new LinearLayout(getActivity()), false);

        bindViews(v);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A tap outside the window leaves the dialog open; the close icon or a server reply
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        dialog.getWindow().setAttributes(wlp);
        dialog.setContentView(v);
        return dialog;

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.linearOk:
                submitCancellation();
                break;
            case R.id.imageClose:
                dismiss();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        // Only a reply that follows this dialog's own PUT reaches the refresh and the dismissal.
        if (progressDialog != null) {
            progressDialog.dismiss();

            refreshListener.onRefresh();
            getDialog().dismiss();
        }

    }

    /**
     * Both server callbacks call onRefresh on this listener, so it has to be set before the
     * request is sent.
     */
    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }
}
