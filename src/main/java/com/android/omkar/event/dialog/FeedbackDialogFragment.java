/*
 * Collects a star rating and an optional comment for one event and posts them to the server as
 * feedback. onCreate reads the event id from the arguments. onCreateDialog builds the dialog and
 * wires the close button, the submit button and the rating bar to this fragment. onRatingChanged
 * keeps the latest rating in a field. Submitting checks that rating, builds the JSON body and
 * queues a POST through VolleyManager with this fragment as both listeners, and a successful
 * response is passed to the callback set by setCallback before the dialog closes.
 */
package com.android.omkar.event.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.PairSelectionListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.net.NetworkErrorHandler;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackDialogFragment extends DialogFragment implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, Response.ErrorListener, Response.Listener<JSONObject> {

    RatingBar ratingBar;
    EditText feedbackText;
    ImageView closeButton;
    TextView addFeedbackButton;
    Window window;
    private Dialog dialog;
    /**
     * Holds the last value reported by the rating bar and stays 0 until the user picks one, which
     * is what submitFeedback checks.
     */
    private float rating;
    /**
     * Set from the "id" argument; without arguments it keeps the field default of 0.
     */
    private int eventId;
    private PreferenceStore sessionHelper;
    private VolleyManager requestClient;
    /**
     * Must be set through setCallback before a non-null response arrives, because onResponse calls
     * it for every non-null response.
     */
    private PairSelectionListener callback;

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.event_feedback));
    }

    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Darkens the activity behind the dialog at a dim amount of 0.75; the dim-behind flag is
        // needed for dimAmount to take effect.
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The view is inflated against a throwaway ConstraintLayout, so the root's layout params
        // are resolved without attaching the view to it.
        View v = getActivity().getLayoutInflater().inflate(R.layout.fragment_event_feedback, new ConstraintLayout(getActivity()), false);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AlerrtDialogTheme);
        initViews(v);
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the window's current attributes first keeps every other setting, so only the
        // width and height below change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = -1;
        lp.height = -2;
        dialog.setCanceledOnTouchOutside(false);
        // The dialog is shown before the layout params and content view are applied to its window.
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(v);
        return dialog;
    }

    private void initViews(View view) {
        sessionHelper = new PreferenceStore(getActivity());
        requestClient = VolleyManager.getInstance(getActivity());
        ratingBar = (RatingBar) view.findViewById(R.id.mEventRatingBar);
        feedbackText = (EditText) view.findViewById(R.id.mEventFeedBackText);
        closeButton = (ImageView) view.findViewById(R.id.mEventFeedBackClose);
        addFeedbackButton = (TextView) view.findViewById(R.id.mEventAddFeedback);
        closeButton.setOnClickListener(this);
        addFeedbackButton.setOnClickListener(this);
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEventAddFeedback:
                submitFeedback();
                break;
            case R.id.mEventFeedBackClose:
                getDialog().dismiss();
                break;
        }

    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.rating = rating;
        Log.e("Rating", String.valueOf(rating));
    }

    private void submitFeedback() {
        // A rating of 0, the field's starting value, blocks submission with a toast; the comment
        // itself may be empty.
        if (rating == 0) {
            Toast.makeText(getActivity(), "Please Give Valuable Ratings ", Toast.LENGTH_LONG).show();
        } else {
            String comment = feedbackText.getText().toString();
            // For rating 3.5 and event 12 the body becomes {"osr_log": {"about": "Event",
            // "comment": "...", "rating": 3.5, "about_id": 12}}.
            JSONObject childJsonObject = new JSONObject();
            JSONObject mainJsonObject = new JSONObject();
            try {
                childJsonObject.put("about", "Event");
                childJsonObject.put("comment", comment);
                childJsonObject.put("rating", rating);
                childJsonObject.put("about_id", eventId);
                mainJsonObject.put("osr_log", childJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                // The session token is appended directly to the base URL.
                String url = ApiUrls.createOsrLogTokenUrl + sessionHelper.getToken();
                Log.e("url", ApiUrls.createOsrLogTokenUrl);
                Log.e("mainJsonObject", "" + mainJsonObject);
                requestClient = VolleyManager.getInstance(getActivity());
                // The fragment itself is both success and error listener; on error a message is shown
                // and the dialog stays open.
                requestClient.addToRequestQueue("EVENT_FEEDBAK", Request.Method.POST, url, mainJsonObject,
                        this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        if (response != null) {
            // The raw response text goes to the listener paired with the label "Rating".
            callback.onPairSelected(response.toString(), "Rating");
        }
        // The toast and the dismissal run for any response, including null.
        CommonUtils.showToast(getActivity(), "Feedback submitted successfully.");
        getDialog().dismiss();
    }

    public void setCallback(PairSelectionListener callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // onCreate runs before onCreateDialog, so the id is in place before any submit.
            eventId = getArguments().getInt("id");
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.showError(getActivity(), error);
    }

    public void setRefreshListener(RefreshListener refreshListener) {
    }
}
