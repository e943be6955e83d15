/*
 * Dialog that either lets the user submit or edit a whole-star rating with feedback for one staff
 * member, or lists the ratings already given. Its mode and data come from the Bundle read in onCreate.
 * Those values fill the fields that setupViews later uses to choose the visible layout and the
 * prefilled values. The rate button posts a JSON body with ratings and comments through
 * VolleyManager, with this fragment as both listener, and a busy dialog stays up until either
 * reply. A reply carrying a rating triggers a dismiss and calls the RefreshListener given to
 * setRatingCallback.
 */
package com.android.omkar.BottomTab.Account.Staff.ratingdialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.Staff.rating.RatingAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.SocietyStaffs.Rating;
import com.android.omkar.model.SocietyStaffs.UserRating;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class RatingDialogFragment extends DialogFragment implements Response.ErrorListener,
        Response.Listener<JSONObject> {

    private VolleyManager apiRequest;
    private PreferenceStore session;
    private Dialog ratingDialog;
    private Activity activity;
    private ArrayList<Rating> ratingList;
    private RatingAdapter ratingAdapter;
    private RecyclerView staffRatingRecycler;
    private RatingBar ratingBar;
    private TextView headingText;
    private EditText feedbackEdit;
    private Button rateNowButton;
    /**
     * A ratingStatus of "Update Ratings" switches both the prefill and the button action to edit
     * mode; any other value, or none, means a new rating.
     */
    private String staffId, ratingStatus;
    /**
     * ratings holds the whole-star value last chosen, and 0 means nothing is chosen yet.
     * userRatingId is set only in edit mode and identifies the stored rating to change.
     */
    private int ratings, userRatingId;
    /**
     * true shows the rating form, false shows the list of existing ratings.
     */
    private boolean showRatings;
    private RefreshListener ratingCallback;
    private UserRating userRating;
    private ImageView closeIcon;
    private LinearLayout ratingLayout;


    public RatingDialogFragment() {
        // Required empty public constructor
    }


    private void setupViews(View view) {
        apiRequest = VolleyManager.getInstance(activity);
        session = new PreferenceStore(activity);
        // Busy dialog shown while a request is pending and closed in onResponse, onErrorResponse
        // and onPause.
        ratingDialog = CommonUtils.createCustomDialog(activity);

        headingText = (TextView) view.findViewById(R.id.ratingDialogHeading);
        ratingBar = (RatingBar) view.findViewById(R.id.mStaffRatingBar);
        feedbackEdit = (EditText) view.findViewById(R.id.mEditFeedBack);
        rateNowButton = (Button) view.findViewById(R.id.mRateNowButton);
        staffRatingRecycler = (RecyclerView) view.findViewById(R.id.mStaffRatingRecycler);
        closeIcon = (ImageView) view.findViewById(R.id.closeRatingDialog);
        ratingLayout = (LinearLayout) view.findViewById(R.id.mRatingLayout);

        closeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        staffRatingRecycler.setLayoutManager(layoutManager);

        if (showRatings) {
            ratingLayout.setVisibility(View.VISIBLE);
            staffRatingRecycler.setVisibility(View.GONE);

            // In edit mode the form is prefilled from the stored userRating, so the user can
            // resubmit without touching the bar. ratings is assigned directly here because the bar
            // listener is registered further down.
            if (ratingStatus != null && ratingStatus.equals("Update Ratings")) {
                headingText.setText("Update Rating");
                rateNowButton.setText("Update");

                if (userRating != null) {
                    userRatingId = userRating.getId();
                    ratings = userRating.getRatings();
                    ratingBar.setRating(ratings);
                    if (userRating.getReviews() != null) {
                        feedbackEdit.setText(userRating.getReviews());
                    }
                }
            }

        } else {
            ratingLayout.setVisibility(View.GONE);
            staffRatingRecycler.setVisibility(View.VISIBLE);
            headingText.setText("Total Ratings");

            // The adapter is attached only when there are ratings; with an empty list the recycler
            // has no adapter and shows nothing.
            if (!ratingList.isEmpty()) {
                ratingAdapter = new RatingAdapter(ratingList, activity);
                staffRatingRecycler.setAdapter(ratingAdapter);
            }
        }

        rateNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same "Update Ratings" check as the prefill above, so an edit always
                // goes to updateRating with the prefilled userRatingId.
                if (ratingStatus != null && ratingStatus.equals("Update Ratings")) {
                    updateRating();
                } else {
                    submitRating();
                }
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The cast drops any fraction, so 3.5 stars is sent as 3, and half a star becomes
                // 0, which the submit methods reject.
                ratings = (int) rating;
                Log.e("Ratings", "" + ratings);
            }
        });
    }

    private void submitRating() {
        // 0 means no star is chosen, so nothing is sent and a toast asks for one.
        if (ratings == 0) {
            Toast.makeText(getActivity(), "Please select a rating. ", Toast.LENGTH_LONG).show();
        } else if (NetworkUtil.isNetworkAvailable(getActivity())) {
            ratingDialog.show();
            String feedback = feedbackEdit.getText().toString();
            // A new rating is addressed by the staff member's id under societyStaffUrl, with the
            // session token as a query parameter.
            String url = ApiUrls.societyStaffUrl + staffId + "/create_ratings.json?token=" + session.getToken();
            JSONObject jsonObject = new JSONObject();
            // Any exception while building the body is printed, and the request is still queued
            // with the fields added so far.
            try {
                jsonObject.put("ratings", ratings);
                jsonObject.put("comments", feedback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            apiRequest.addToRequestQueue("POST RATINGS", Request.Method.POST, url, jsonObject, this, this);
        }
    }

    private void updateRating() {
        if (ratings == 0) {
            Toast.makeText(getActivity(), "Please select a rating.", Toast.LENGTH_LONG).show();
        } else if (NetworkUtil.isNetworkAvailable(getActivity())) {
            ratingDialog.show();
            String feedback = feedbackEdit.getText().toString();
            // An edit is addressed by the stored rating's id instead of the staff id, under the
            // same base URL.
            String url = ApiUrls.societyStaffUrl + userRatingId + "/update_rating.json?token=" + session.getToken();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ratings", ratings);
                jsonObject.put("comments", feedback);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Same body and listeners as submitRating, but the request code is 2 instead of 1.
            apiRequest.addToRequestQueue("POST RATINGS", Request.Method.PUT, url, jsonObject, this, this);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // The busy dialog is closed before the error is shown, so the user is not left blocked
            // behind it.
            if (ratingDialog != null && ratingDialog.isShowing()) {
                ratingDialog.dismiss();
            }
            NetworkErrorHandler.showError(activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_ratings_dialog, container, false);

        setupViews(view);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Closes the busy dialog if a request is still pending, so it does not stay on screen
        // after this point.
        if (ratingDialog != null && ratingDialog.isShowing()) {
            ratingDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(activity, activity.getString(R.string.staff_rating));
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int style = DialogFragment.STYLE_NORMAL;
        setStyle(style, R.style.AlerrtDialogTheme);

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // dimAmount only takes effect together with FLAG_DIM_BEHIND, which is added on the next
        // line; 0.75 darkens the content behind by three quarters.
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Touches outside the dialog do not cancel it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The width and dim settings are applied after show(). The resize mode keeps the feedback
        // field visible above the soft keyboard.
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());

        try {
            if (ratingDialog != null && ratingDialog.isShowing()) {
                ratingDialog.dismiss();
            }

            // Only a reply containing a rating object counts as success; any other body just
            // closes the busy dialog.
            if (response.has("rating")) {
                Rating apiRating = new Gson().fromJson(response.getJSONObject("rating").toString(), Rating.class);
                if (getDialog() != null) {
                    getDialog().dismiss();
                    // setRatingCallback must have been called before a reply arrives, because the
                    // listener is called here without a check.
                    ratingCallback.onRefresh();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRatingCallback(RefreshListener onRatingCallback) {
        this.ratingCallback = onRatingCallback;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is kept for the dialogs, preferences, Volley and analytics; it must be an
        // Activity or this cast throws ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Bundle values are copied into fields that setupViews reads, so they must be in place
        // before the view is created. Without a Bundle the fields keep their defaults, and
        // showRatings stays false.
        if (getArguments() != null) {
            ratingList = getArguments().getParcelableArrayList("rating_list");
            showRatings = getArguments().getBoolean("show_ratings");
            staffId = getArguments().getString("staff_id");
            ratingStatus = getArguments().getString("rating_status");
            userRating = getArguments().getParcelable("user_ratings");
        }
    }
}
