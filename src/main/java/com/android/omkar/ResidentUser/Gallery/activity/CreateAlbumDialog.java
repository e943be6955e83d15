/*
 * Shows a small form dialog for creating a gallery album from a name and an event date, and posts
 * it to the albums endpoint. onCreateDialog inflates the layout and intialization sends the close,
 * date and submit clicks to onClick. Submit runs manageValidation, which calls createAlbum only
 * when both fields have text. The POST reports back to this same object: onResponse closes the
 * progress dialog, notifies the caller's RefreshListener and closes this dialog, while
 * onErrorResponse logs, closes the progress dialog and tells the user why, leaving the form open.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateAlbumDialog extends DialogFragment
        implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>,
        AdapterView.OnItemSelectedListener {
    ImageView close;
    LinearLayout mLinearsubmit;
    private EditText mEdtAlbumName;
    private ImageView mImageDate;
    private PreferenceStore preferenceStore;
    /**
     * Assigned only when a request is actually queued in createAlbum, so a non-null value in
     * onResponse means this dialog started the request.
     */
    private ProgressDialog nDialog;
    private VolleyManager mRequestMaker;
    /**
     * Supplied by the caller through setonRefreshListener and called from onResponse once the
     * album is created, so it has to be set before the user can submit.
     */
    private RefreshListener refreshListener;
    /**
     * Holds the event date shown to the user; manageValidation reads its text as the date that is
     * sent.
     */
    private TextView mTxtDate;
    Window window;

    /**
     * Binds the inflated views and routes all three clicks to onClick; onCreateDialog calls it
     * before the dialog exists, so the fields are ready before any click arrives.
     */
    private void intialization(View v) {
        preferenceStore = new PreferenceStore(getActivity());
        close = (ImageView) v.findViewById(com.omkar.android.R.id.imageClose);
        mLinearsubmit = (LinearLayout) v.findViewById(com.omkar.android.R.id.linearSubmit);
        mEdtAlbumName = (EditText) v.findViewById(com.omkar.android.R.id.mEdtAlbumName);
        mTxtDate = (TextView) v.findViewById(com.omkar.android.R.id.mTxtEventDate);
        mImageDate = (ImageView) v.findViewById(com.omkar.android.R.id.mImageDate);
        mImageDate.setOnClickListener(this);
        mLinearsubmit.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    /**
     * Opens the date picker on the activity's fragment manager and hands it mTxtDate, the view
     * that manageValidation later reads the date from.
     */
    private void initializeDatePicker(TextView tv) {
        FilteredDatePickerFragment mFragment = new FilteredDatePickerFragment();
        mFragment.setTextView(tv);
        mFragment.setYearFilter(10);
        mFragment.show(getActivity().getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Builds a body of the form {"album": {name, user_society_id, society_id, privacy, active,
     * event_date}}, with both ids taken from the stored preferences.
     */
    private void createAlbum(String name, String date) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("name", name);
            object.put("user_society_id", preferenceStore.getUserSocietyId());
            object.put("society_id", preferenceStore.getSocietyId());
            // Every album is sent with privacy 0 and active 1; the form has no field for either.
            object.put("privacy", 0);
            object.put("active", 1);
            object.put("event_date", date);
            jsonObject.put("album", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When offline, only a toast is shown: no progress dialog and no request, so onResponse is
        // never reached.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            nDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            String url = ApiUrls.albumsIndexUrl + preferenceStore.getToken();
            mRequestMaker = VolleyManager.getInstance(getActivity());
            // POST with the JSON body and tag "POST"; passing this twice routes success to
            // onResponse and failure to onErrorResponse.
            mRequestMaker.addToRequestQueue("POST", Request.Method.POST, url, jsonObject, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(com.omkar.android.R.string.internet_connection_error));
        }
    }

    /**
     * Checks the name first, so an empty name and an empty date produce only the name toast; a
     * request is made only when both are non-empty.
     */
    private void manageValidation() {
        String albumName = mEdtAlbumName.getText().toString();
        String eventDate = mTxtDate.getText().toString();
        if (TextUtils.isEmpty(albumName)) {
            CommonUtils.showToast(getContext(), "Please Enter Name");
        } else if (TextUtils.isEmpty(eventDate)) {
            CommonUtils.showToast(getContext(), "Please Select Date");
        } else {
            createAlbum(albumName, eventDate);
        }
    }

    /**
     * The failure is logged, the progress dialog is closed and the reason is shown; the form is
     * left open so the user can try again.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("VolleyError",""+error);
        if (nDialog != null) {
            nDialog.dismiss();
        }
        NetworkErrorHandler.showError(getActivity(), error);
    }

    /**
     * onStart runs after onCreateDialog, so the window settings made here override the ones made
     * there.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        window = dialog.getWindow();
        // Dim the content behind the dialog
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
        // Replaces the white background set in onCreateDialog, leaving the layout's own background
        // visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // A throwaway LinearLayout is passed as the parent so the root's layout attributes are
        // resolved, while false keeps the view unattached until setContentView.
        View view = inflater.inflate(com.omkar.android.R.layout.fragment_create_album, new LinearLayout(getActivity()), false);
        intialization(view);
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.WHITE));

        // Copies the window's current attributes and changes only width and height to WRAP_CONTENT
        // before applying them.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return dialog;
    }

    /**
     * Closing happens only when nDialog is set, so the listener and dismiss calls run only for a
     * request this dialog sent.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (nDialog != null) {
            nDialog.dismiss();
            refreshListener.onRefresh();
            getDialog().dismiss();
        }
    }

    public void setonRefreshListener(RefreshListener refreshLister) {
        this.refreshListener = refreshLister;
    }

    /**
     * Dispatches by view id: close dismisses, the date icon opens the picker and submit runs
     * validation; any other id does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case com.omkar.android.R.id.imageClose:
                getDialog().dismiss();
                break;
            case com.omkar.android.R.id.mImageDate:
                initializeDatePicker(mTxtDate);
                break;
            case com.omkar.android.R.id.linearSubmit:
                manageValidation();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
