/*
 * Dialog that collects a smiley rating and text feedback for either an OSR appointment or a
 * helpdesk complaint, depending on the "from" argument. onCreateDialog inflates the layout and
 * calls bindViews, which reads the arguments. onRatingSelected stores the chosen rating, and the
 * submit button sends it as a PUT for "osr" or a POST for "helpdesk". This class is the Volley
 * listener for both requests; on success it dismisses the dialogs, calls the RefreshListener and
 * shows a thank-you alert, so setListener must be called before a request succeeds.
 */
package com.android.omkar.osr.appointment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.hsalf.smilerating.SmileRating;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class OsrFeedbackDialog extends DialogFragment implements
        View.OnClickListener, SmileRating.OnSmileySelectionListener, SmileRating.OnRatingSelectedListener, Response.ErrorListener, Response.Listener<JSONObject> {
    private VolleyManager requestHelper;
    private PreferenceStore sessionManager;

    private RefreshListener listener;

    /**
     * rating stays 0 until the user picks a smiley, and both submit paths refuse a value of 0 or
     * less; appointmentId comes from the "id" argument and is used as the booking id or the
     * complaint id.
     */
    private int rating, appointmentId;
    private String source;
    private TextView ticketText;
    /**
     * Set only for the helpdesk source, from the "tickit" argument.
     */
    private String ticketNumber = "";
    /**
     * Assigned only when a request is actually queued; onResponse does nothing while it is still
     * null.
     */
    private ProgressDialog progressDialog;
    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.helpdesk_feedback));
    }
    @Override
    public void onStart() {
        super.onStart();
        // The window exists only once the dialog has started, so the dim behind (0.75) and the
        // white background are applied here and not in onCreateDialog.
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A throwaway LinearLayout is passed as the parent with attach false, so the root's layout
        // params are resolved without attaching the view.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragment_osr_feedback, new LinearLayout(getActivity()), false);
        bindViews(view);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        dialog.setContentView(view);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }
    EditText feedbackInput = null;
    ImageView closeButton;
    LinearLayout submitLayout;
    SmileRating smileRating;
    Window dialogWindow;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * When arguments are present, "from" must be set, because source.equals is called on it right
     * away. Only the helpdesk source shows the ticket number.
     */
    private void bindViews(View view) {
        sessionManager = new PreferenceStore(getActivity());
        closeButton = (ImageView)view.findViewById(R.id.imageClose);
        ticketText = (TextView) view.findViewById(R.id.tickitTXT);
        submitLayout = (LinearLayout)view.findViewById(R.id.linearSubmit);
        feedbackInput = (EditText)view.findViewById(R.id.mNewCategoryDescription);
        smileRating = (SmileRating)view.findViewById(R.id.smile_ratings);
        smileRating.setOnSmileySelectionListener(this);
        smileRating.setOnRatingSelectedListener(this);
        submitLayout.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        if(getArguments()!=null){
            source = getArguments().getString("from");
            appointmentId = getArguments().getInt("id");
            if (source.equals("helpdesk")){
                ticketNumber = getArguments().getString("tickit");
                ticketText.setVisibility(View.VISIBLE);
                ticketText.setText("#" + ticketNumber);

            }else {
                ticketText.setVisibility(View.GONE);
            }
        }

    }

    /**
     * This handler only logs the selected smiley index from 0 to 4. The rating that gets submitted
     * comes from onRatingSelected(), not from here.
     */
    @Override
    public void onSmileySelected(int smiley, boolean reselected) {
        switch (smiley) {
            case 1:
                Log.i("2", "Bad");
                break;
            case 3:
                Log.i("4", "Good");
                break;
            case 4:
                Log.i("5", "Great");
                break;
            case 2:
                Log.i("3", "Okay");
                break;
            case 0:
                Log.i("1", "Terrible");
                break;
        }
    }
    @Override
    public void onRatingSelected(int rating, boolean reselected) {
        this.rating = rating;
    }


    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }
    @Override
    public void onClick(View v) {
        Log.e("from",""+source);
        switch (v.getId()) {
            case R.id.imageClose: {
                getDialog().dismiss();
                break;
            }
            case R.id.linearSubmit: {
                if (source.equals("osr")) {
                    submitFeedback();
                } else if (source.equals("helpdesk")) {
                    submitComplaintFeedback();
                }
                break;
            }
        }
    }
    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response",""+response);
        if (progressDialog!=null) {
            progressDialog.dismiss();
            getDialog().dismiss();
            listener.onRefresh();
            showThankYouDialog();
        }
    }

    /**
     * Needs a rating and non-blank text. Example: rating 4 and text "On time" give the body
     * {"osr_appointment":{"rating":4,"rating_text":"On time"}}, sent to osrBookingDetailUrl + id +
     * ".json?token=" + token, so id 57 ends the path in "57.json".
     */
    private void submitFeedback() {
        if (rating<=0){
            Toast.makeText(getActivity(), "Please select an option to submit the feedback", Toast.LENGTH_LONG).show();
        }else {
            String feedbackText = feedbackInput.getText().toString();
            // The text is trimmed only for this check; the untrimmed text is what gets sent.
            if ((feedbackText.trim().length()) < 1){
                Toast.makeText(getActivity(), "Please write a feedback to submit", Toast.LENGTH_LONG).show();
            } else {
                JSONObject ratingObject = new JSONObject();
                JSONObject mainJsonObject = new JSONObject();
                try {
                    ratingObject.put("rating", rating);
                    ratingObject.put("rating_text", feedbackText);
                    mainJsonObject.put("osr_appointment", ratingObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (NetworkUtil.isNetworkAvailable(getActivity())) {
                    progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                    String url = ApiUrls.osrBookingDetailUrl+appointmentId+".json?token="+sessionManager.getToken();
                    Log.e("url",""+ApiUrls.osrBookingDetailUrl+appointmentId+".json");
                    Log.e("mainJsonObject",""+mainJsonObject);
                    requestHelper = VolleyManager.getInstance(getActivity());
                    // This uses PUT and this fragment as both listeners. Errors
                    // are sent only to onErrorResponse, which dismisses progressDialog.
                    requestHelper.addToRequestQueue("PUT", Request.Method.PUT, url,mainJsonObject,this, this);
                } else {
                    CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                }
            }
        }
    }
    /**
     * The progress dialog is dismissed after an error, and the error is shown.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(getActivity(), error);
    }
    /**
     * A plain alert whose only button dismisses it.
     */
    private void showThankYouDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.DialogeTheme);
        builder.setMessage("Thankyou for your valuable feedback.")
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Unlike submitFeedback, the comment is optional here. The body is
     * {"osr_log":{"about":"ComplaintFeedback","about_id":id,"rating":r,"comment":text,"user_society_id":…,"user_id":…}},
     * with the ids read from the session store.
     */
    private void submitComplaintFeedback() {
        if (rating<=0){
            Toast.makeText(getActivity(), "Please select an option to submit the feedback", Toast.LENGTH_LONG).show();
        }else {
            String feedbackText = feedbackInput.getText().toString();
            String ratingText = "";
            // Whitespace-only text is sent as an empty comment; any other text is sent untrimmed.
            if ((feedbackText.trim().length()) < 1){
                ratingText = "";
            } else {
                ratingText = feedbackText;
            }
            JSONObject mainJsonObject = new JSONObject();
            JSONObject jsonObjectMain = new JSONObject();
            try {
                jsonObjectMain.put("about", "ComplaintFeedback");
                jsonObjectMain.put("about_id", appointmentId);
                jsonObjectMain.put("rating", rating);
                jsonObjectMain.put("comment", ratingText);
                jsonObjectMain.put("user_society_id", sessionManager.getUserSocietyId());
                jsonObjectMain.put("user_id", sessionManager.getUserId());
                mainJsonObject.put("osr_log", jsonObjectMain);
                Log.e("jsonObjectMain",""+mainJsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                String url = ApiUrls.createOsrLogUrl+sessionManager.getToken();
                Log.e("url",""+ApiUrls.createOsrLogUrl);
                requestHelper= VolleyManager.getInstance(getActivity());
                // This uses POST, and the token is appended directly to
                // createOsrLogUrl.
                requestHelper.addToRequestQueue("POST", Request.Method.POST, url,mainJsonObject,this, this);
            } else {
                CommonUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
            }
        }
    }

}
