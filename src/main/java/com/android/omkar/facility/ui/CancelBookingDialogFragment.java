/*
 * Asks for a cancellation reason and sends a PUT that marks one facility booking as Cancelled. The
 * booking id comes from the "id" argument. The canceler id is taken from the first cached account
 * and the canceler's name from the stored session. A blocking progress dialog covers the request.
 * On success the RefreshListener set through setListener is told to reload and the dialog closes;
 * on failure the dialog stays open.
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

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CancelBookingDialogFragment extends DialogFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, AdapterView.OnItemSelectedListener {

    Window window;
    ImageView closeButton;
    LinearLayout submitLayout;
    private ProgressDialog progressDialog;
    private PreferenceStore userSession;
    private VolleyManager apiClient;
    private RefreshListener listener;
    /**
     * Comes from the "id" argument; getInt yields 0 when the key is absent.
     */
    private int bookingId;
    private EditText reasonEdit;
    private SessionCache accountStore;

    private void bindViews(View view) {
        accountStore = SessionCache.getInstance();
        userSession = new PreferenceStore(getActivity());
        closeButton = (ImageView) view.findViewById(R.id.imageClose);
        submitLayout = (LinearLayout) view.findViewById(R.id.linearSubmit);
        reasonEdit = (EditText) view.findViewById(R.id.edtCancelReason);
        submitLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Without arguments bookingId stays 0 and the request goes to that id.
        if (getArguments() != null) {
            bookingId = getArguments().getInt("id");
        }
    }

    /**
     * Builds {"facility_booking": {canceler_id, comment, current_status: "Cancelled", canceled_by:
     * "First Last"}}. An empty reason is sent as an empty comment. A JSONException is only printed
     * and the request is still sent.
     */
    private void cancelBooking() {
        JSONObject mainJsonObject = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {
            // Uses the first account in the session cache as the one cancelling.
            mainJsonObject.put("canceler_id", accountStore.getAccounts().get(0).getId());
            mainJsonObject.put("comment", reasonEdit.getText().toString());
            mainJsonObject.put("current_status", "Cancelled");
            mainJsonObject.put("canceled_by", userSession.getFirstName() + " " + userSession.getLastName());
            jsonObject.put("facility_booking", mainJsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            // The booking id goes in the path and the session token in the query, so booking 42 is
            // updated at .../facility_bookings/42.json.
            String url = "https://portal.example/crm/admin/facility_bookings/" + bookingId + ".json?token=" + userSession.getToken();
            Log.e("mainJsonObject", jsonObject + "");
            apiClient = VolleyManager.getInstance(getActivity());
            // The tag string only labels the request.
            apiClient.addToRequestQueue("PUT", Request.Method.PUT, url, jsonObject, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the screen behind the dialog to 75 percent. onStart runs after onCreateDialog, so
        // the transparent background here replaces the white one set there.
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A throwaway LinearLayout parent lets the layout's root parameters resolve without
        // attaching the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_cancel_facility_booking, new LinearLayout(getActivity()), false);
        bindViews(view);
        Dialog dialog = new Dialog(getActivity());
        // The no-title feature has to be requested before content is set on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lpWindow = new WindowManager.LayoutParams();
        lpWindow.copyFrom(dialog.getWindow().getAttributes());
        lpWindow.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lpWindow.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Only the close icon or a successful request closes the dialog; a touch outside does not.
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
        // before a response arrives, since the listener is used without a check.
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
        // Errors are logged, the progress dialog is closed and the user is told the request failed.
        Log.e("VolleyError", error + "");
        if (progressDialog != null) {
            // Unlike success, the listener is not notified and the dialog stays open so the user
            // can try again.
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(getActivity(), error);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.linearSubmit:
                cancelBooking();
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
     * This dialog binds no spinner, so selection events are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
