/*
 * Shows one society staff member's details, fetched from the server, and lets the user link or
 * unlink that staff member with the user's flat, blacklist them, rate them or preview their
 * documents. Each action is sent through the shared VolleyManager with a text tag, and every reply
 * or error comes back to this activity, which is both listener and error listener. onResponse
 * picks the branch by the tag of the manager's last request. The detail reply fills the views and
 * also sets shared state (staffworking_id, ratingStatus, userRatings and the three lists) that the
 * click handlers later read. Any link, unlink or block reply closes the screen, while search and
 * rating dialogs reload it.
 */
package com.android.omkar.BottomTab.Account.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.Staff.MyStaffActivty;
import com.android.omkar.BottomTab.Account.Staff.StaffSearchDialogFragment;
import com.android.omkar.BottomTab.Account.Staff.ratingdialog.RatingDialogFragment;
import com.android.omkar.CommonFiles.CommonComponent.AttachmentsAdapter;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.adapters.FlatAdapter;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.ValueSelectionListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminSocietyStaffAssign.Flat;
import com.android.omkar.model.SocietyStaffs.Rating;
import com.android.omkar.model.SocietyStaffs.UserRating;
import com.android.omkar.model.UserModule.LorvarelDocuments;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffDetailActivity extends AppCompatActivity implements View.OnClickListener, RemoveClickListener, Response.ErrorListener, Response.Listener<JSONObject>, RefreshListener, ValueSelectionListener {

    /**
     * Hidden during every fetch and shown again only once a non-empty detail reply arrives, so the
     * page never displays half-loaded data.
     */
    private NestedScrollView scrollView;
    private ImageView mStaffImageView, searchIcon;
    private TextView mTextStaffActive, mTextStaffBlacklist, mTextStaffName, mTextMobileNumber, mTextValidTill, mTextStaffId, mTextWorkType, mTextStaffType
            , mTextValidFrom, associateButton, mTextCreatedOn, mTextStaffAVGRating, mTextStaffTotalRating, mTextStaffMYRatings,mTextStartTime,mTextEndTime;
    private LinearLayout associateLayout,deassociateLayout;
    private CheckBox monCHK,tuesCHK,wedCHK,thursCHK,friCHK,satCHK,sunCHK;
    private PreferenceStore session;
    private VolleyManager manager;
    private RecyclerView associateFlatRecycler,attachmentsRecycler;
    private FlatAdapter adapter;
    private LinearLayoutManager flatLayoutManager;
    private ArrayList<Flat> listedFlats;
    private ProgressBar progressBar;
    private LinearLayout mAssocialAndDessociatLYT;
    private LinearLayout pagerIndicatoRelative;
    /**
     * staffID comes from the "StaffId" extra or from a search selection and is placed in the
     * detail and block URLs. ratingStatus stays null until a reply that has a "user_rating" key.
     */
    private String staffID, ratingStatus;
    /**
     * Set only from a parsable "user_rating" object and passed to the rating dialog when non-null.
     */
    private UserRating userRatings;
    /**
     * NotificationExtra is compared with "true" on back. staffworking_id is the id of the working
     * entry that links this staff member to the current flat. It stays "" until a reply holds a
     * match and is not cleared between loads.
     */
    private String NotificationExtra, staffworking_id = "";
    /**
     * Filled from the "ratings" array and handed to the total-ratings dialog. It is only cleared
     * when a new non-empty array arrives.
     */
    private ArrayList<Rating> ratingList;
    /**
     * Rebuilt on each detail load. The tapped position in onRemoveClicked indexes this list.
     */
    private ArrayList<LorvarelDocuments> lorvarelDocuments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views and the session must exist before fetchStaffDetails runs, because it uses
        // progressBar, scrollView, session and manager; initViews therefore comes first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_staff_detail);
        setupToolbar();
        initViews();
        // With no extras, staffID stays null and Java string concatenation puts the text "null"
        // into the request URL.
        if (getIntent().getExtras() != null) {
            NotificationExtra = getIntent().getExtras().getString("notification");
            String SerchExtra = getIntent().getExtras().getString("isSerchScreenOn");
            staffID = getIntent().getExtras().getString("StaffId");
        }
        // Runs on every creation, including recreation after a configuration change, so the page
        // always reloads from the server.
        fetchStaffDetails();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CommonUtils.logEvent(StaffDetailActivity.this, getString(R.string.staff_detail));
    }

    @Override
    public void onRefresh() {
        // Hides the old content first so the stale page is not visible while the reload runs.
        scrollView.setVisibility(View.GONE);
        fetchStaffDetails();
    }

    /**
     * Posts a body with "block_reason" and "id" to the block URL for staffID, tagged "BLOCK". A
     * reply closes the screen, and an error only hides the progress bar. Called only after the
     * blacklist dialog has checked that the reason is not empty.
     */
    private void blockStaff(String reasone) {
        try {
            if (NetworkUtil.isNetworkAvailable(StaffDetailActivity.this)) {
                JSONObject js = new JSONObject();
                js.put("block_reason", reasone);
                js.put("id", staffID);
                progressBar.setVisibility(View.VISIBLE);

                // The token travels as a query parameter. The log line builds the URL without it.
                String url = ApiUrls.blockStaffUrl + "/" + staffID + ".json?token=" + session.getToken();
                Log.e("postStaffBlock", "" + ApiUrls.blockStaffUrl + "/" + staffID + ".json");
                manager.addToRequestQueue("BLOCK", Request.Method.POST, url, js, this, StaffDetailActivity.this);
            } else
                CommonUtils.showMessage(StaffDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        } catch (JSONException e) {
        }
    }

    /**
     * Unlinks through a GET carrying staffworking_id, tagged "DEASSOCIATED". If no working entry
     * matched the current flat on the last load, the id sent is empty.
     */
    private void deassociateStaff() {
        try {
            if (NetworkUtil.isNetworkAvailable(StaffDetailActivity.this)) {
                progressBar.setVisibility(View.VISIBLE);
                String url = ApiUrls.staffWorkingsDestroyUrl + ".json?id=" + staffworking_id + "&token=" + session.getToken();
                Log.e("postStaffDeAssociated", "" + ApiUrls.staffWorkingsDestroyUrl + ".json?id=" + staffworking_id);
                manager.addToRequestQueue("DEASSOCIATED", Request.Method.GET, url, null, this, StaffDetailActivity.this);
            } else
                CommonUtils.showMessage(StaffDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        } catch (Exception e) {
        }
    }

    /**
     * Links the staff member to the flat stored in the session by posting flat_id, active "1" and
     * staff_id, tagged "POSTStaffDetails". A successful reply closes the screen.
     */
    private void associateWithFlat() {
        try {
            if (NetworkUtil.isNetworkAvailable(StaffDetailActivity.this)) {
                JSONObject js = new JSONObject();
                // This local shadows the field. The id is read from the displayed staff id text,
                // which the detail reply sets from its "id" key, so it reflects the last loaded
                // staff member.
                String staffID = mTextStaffId.getText().toString();
                js.put("flat_id", session.getAssociateFlatId());
                js.put("active", "1");
                js.put("staff_id", staffID);

                progressBar.setVisibility(View.VISIBLE);

                String url = ApiUrls.staffWorkingsUrl + ".json?token=" + session.getToken();
                Log.e("postStaffAssociated", "" + ApiUrls.staffWorkingsUrl + ".json");
                Log.e("postStaffAssociated_ID", session.getAssociateFlatId() + " > " + session.getAssociateFlatId());

                manager.addToRequestQueue("POSTStaffDetails", Request.Method.POST, url, js, this, StaffDetailActivity.this);
            } else
                CommonUtils.showMessage(StaffDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        } catch (JSONException e) {
        }
    }

    /**
     * Loads the staff record for staffID, tagged "StaffDetails". The content and action bar stay
     * hidden and the progress bar stays shown until onResponse handles a non-empty reply; on an
     * error only the progress bar is hidden.
     */
    private void fetchStaffDetails() {
        if (NetworkUtil.isNetworkAvailable(StaffDetailActivity.this)) {
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            mAssocialAndDessociatLYT.setVisibility(View.GONE);
            // Example: staffID "42" gives societyStaffsUrl + "/42.json?token=" followed by the
            // session token.
            String url = ApiUrls.societyStaffsUrl + "/" + staffID + ".json?token=" + session.getToken();
            Log.e("StaffDetails", "" + ApiUrls.societyStaffsUrl + "/" + staffID + ".json");
            manager.addToRequestQueue("StaffDetails", Request.Method.GET, url, null, StaffDetailActivity.this, this);
        } else {
            CommonUtils.showMessage(StaffDetailActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Kept as fields because onResponse toggles blacklistText and the click handler compares
     * against both ids.
     */
    TextView deassociateText, blacklistText;
    /**
     * Binds every view, wires the click targets that onClick routes and sets up the flat list. The
     * session, manager and lists must be created here before any request or adapter uses them.
     */
    private void initViews() {
        session = new PreferenceStore(this);
        manager = VolleyManager.getInstance(this);
        listedFlats = new ArrayList<>();
        ratingList = new ArrayList<Rating>();
        lorvarelDocuments = new ArrayList<>();
        mStaffImageView = (ImageView) findViewById(R.id.mStaffImageView);
        mTextStaffActive = (TextView) findViewById(R.id.mTextStaffActive);
        mTextStaffBlacklist = (TextView) findViewById(R.id.mTextStaffBlacklist);
        mTextStaffName = (TextView) findViewById(R.id.mTextStaffName);
        mTextMobileNumber = (TextView) findViewById(R.id.mTextMobileNumber);
        mAssocialAndDessociatLYT = (LinearLayout) findViewById(R.id.associalAndDessociatLYT);
        attachmentsRecycler = (RecyclerView) findViewById(R.id.mRecyclerAttachments);
        pagerIndicatoRelative = (LinearLayout) findViewById(R.id.pagerIndicatoRelative);
        mTextStaffAVGRating = (TextView) findViewById(R.id.mTextStaffAVGRatings);
        mTextStaffTotalRating = (TextView) findViewById(R.id.mTextStaffTotalRating);
        deassociateText = (TextView) findViewById(R.id.deassociateWithTXT);
        mTextStaffMYRatings = (TextView) findViewById(R.id.mTextStaffMYRatings);
        blacklistText= (TextView) findViewById(R.id.blacklistTXT);
        deassociateLayout = (LinearLayout) findViewById(R.id.deassLL);
        associateButton= (TextView) findViewById(R.id.associateWithTXT);

        // These five views are the only ones routed through onClick; every other tap is handled by
        // an anonymous listener or the adapters.
        associateButton.setOnClickListener(this);
        blacklistText.setOnClickListener(this);
        deassociateText.setOnClickListener(this);
        mTextStaffMYRatings.setOnClickListener(this);
        mTextStaffTotalRating.setOnClickListener(this);

        monCHK= (CheckBox) findViewById(R.id.monCHK);
        tuesCHK= (CheckBox) findViewById(R.id.tuesCHK);
        wedCHK= (CheckBox) findViewById(R.id.wedCHK);
        thursCHK= (CheckBox) findViewById(R.id.thusCHK);
        friCHK= (CheckBox) findViewById(R.id.friCHK);
        satCHK= (CheckBox) findViewById(R.id.satCHK);
        sunCHK= (CheckBox) findViewById(R.id.sunCHK);

        LinearLayout createdOnLayout= (LinearLayout) findViewById(R.id.createdONLL);
        LinearLayout datValFrmTillLL= (LinearLayout) findViewById(R.id.datValFrmTillLL);
        LinearLayout daysLL= (LinearLayout) findViewById(R.id.daysLL);
        LinearLayout timeLLMAIN= (LinearLayout) findViewById(R.id.timeLLMAIN);


        mTextStartTime= (TextView) findViewById(R.id.mTextStartTime);
        mTextEndTime= (TextView) findViewById(R.id.mTextEndTime);


        mTextStaffId = (TextView) findViewById(R.id.mTextStaffId);
        mTextWorkType = (TextView) findViewById(R.id.mTextWorkType);
        mTextStaffType = (TextView) findViewById(R.id.mTextStaffType);
        associateLayout = (LinearLayout) findViewById(R.id.mAssociateLayout);
        mTextValidTill = (TextView) findViewById(R.id.mTextValidTill);
        mTextValidFrom = (TextView) findViewById(R.id.mTextValidFrom);
        TextView mTextValidity = (TextView) findViewById(R.id.mTextStaffValidity);
        mTextCreatedOn = (TextView) findViewById(R.id.mTextCreatedOn);
        associateFlatRecycler = (RecyclerView) findViewById(R.id.mAssociateFlatsList);
        progressBar = (ProgressBar) findViewById(R.id.mProgressBarView);
        scrollView = (NestedScrollView) findViewById(R.id.mStaffDetailsScroll);
        associateFlatRecycler = (RecyclerView) findViewById(R.id.mAssociateFlatsList);
        // The flat list lays out vertically inside the NestedScrollView. Disabling nested
        // scrolling makes it scroll together with the page.
        flatLayoutManager = new LinearLayoutManager(StaffDetailActivity.this);
        flatLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        associateFlatRecycler.setLayoutManager(flatLayoutManager);
        associateFlatRecycler.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        associateFlatRecycler.setNestedScrollingEnabled(false);
        // listedFlats is handed to the adapter here. onResponse clears and refills this same list
        // object and then calls notifyDataSetChanged; it never reassigns the field.
        adapter = new FlatAdapter(this, this, listedFlats,getSupportFragmentManager());
        associateFlatRecycler.setAdapter(adapter);
    }


    @Override
    public void onValueSelected(String Json) {
        staffID = Json;
        scrollView.setVisibility(View.GONE);
        fetchStaffDetails();
    }

    @Override
    public void onBackPressed() {
        // super runs first. When the screen was opened from a notification (extra "notification"
        // equal to "true"), MyStaffActivty is started with the same extra before this screen
        // finishes; otherwise it just finishes.
        super.onBackPressed();
        if (NotificationExtra != null && NotificationExtra.equals("true")) {
            Intent in = new Intent(StaffDetailActivity.this, MyStaffActivty.class);
            in.putExtra("notification", "true");
            startActivity(in);
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Associating starts at once, while unlinking and blacklisting first ask for confirmation
        // in a dialog.
        if (v.getId() == R.id.associateWithTXT) {
            associateWithFlat();
        }else if (v.getId() == R.id.deassociateWithTXT) {
            showDeassociateDialog();
        }else if (v.getId() == R.id.blacklistTXT) {
            showBlacklistDialog();
        }else if (v.getId() == R.id.mTextStaffMYRatings){
            // Opens the rating dialog in its own-rating mode with ratingStatus ("Update Ratings",
            // "Add Ratings" or null) and, when available, the existing user rating. This activity
            // is registered as its callback.
            Bundle args = new Bundle();
            args.putString("staff_id", staffID);
            args.putBoolean("show_ratings", true);
            args.putString("rating_status", ratingStatus);
            if (userRatings != null) {
                args.putParcelable("user_ratings", userRatings);
            }
            RatingDialogFragment fragment = new RatingDialogFragment();
            fragment.setArguments(args);
            fragment.setRatingCallback(StaffDetailActivity.this);
            fragment.show(getSupportFragmentManager(), "Ratings");
        } else if (v.getId() == R.id.mTextStaffTotalRating) {
            // The list dialog opens only when ratings were loaded. No callback is set here, so it
            // does not trigger a reload.
            if (!ratingList.isEmpty()) {
                Bundle args = new Bundle();
                args.putParcelableArrayList("rating_list", ratingList);
                args.putString("staff_id", staffID);
                args.putBoolean("show_ratings", false);
                RatingDialogFragment ratingsDialogFragment = new RatingDialogFragment();
                ratingsDialogFragment.setArguments(args);
                ratingsDialogFragment.show(getSupportFragmentManager(), "Ratings");
            }
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        // Only taps on an image card open the preview. The position indexes lorvarelDocuments.
        if (view.getId() == R.id.cardImageLayout) {
            Log.e("Click", "true");
            ShowSlidingImageFragment dialogFragment = new ShowSlidingImageFragment();
            Bundle bundle = new Bundle();
            // The whole document list is passed along with the tapped index under "item_position".
            bundle.putParcelableArrayList("STAFF DOCUMENT", lorvarelDocuments);
            bundle.putInt("item_position", position);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(getSupportFragmentManager(), "PreviewDialog");
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());
        // Replies are routed by the tag of the request each answers, which the manager gives back. Each request
        // here is sent with "StaffDetails", "POSTStaffDetails", "DEASSOCIATED" or "BLOCK", and
        // that tag must match one branch below or the reply is ignored.
        if (manager.getLastRequest().getTag().equals("StaffDetails")) {
            // An empty object has no keys. In that case nothing is shown and the progress bar
            // stays visible.
            if (response.length() > 0) {
                progressBar.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                mAssocialAndDessociatLYT.setVisibility(View.VISIBLE);
                // Fields are read in order inside one try. A JSONException from any getString or
                // getJSONArray on a missing key skips every view after it, leaving those views at
                // their earlier values.
                try {
                    com.google.gson.Gson mapper = new com.google.gson.Gson();
                    // A reply missing either "staff_workings" or "society_id" makes the panels
                    // visible without updating any field.
                    if (response.has("staff_workings") && response.has("society_id")) {
                        mTextStaffId.setText(response.getInt("id") + "");
                        // Remember the working entry that links this staff to the current flat
                        try {
                            // If the session flat id is not a number, the parse throws and the
                            // inner catch skips the whole search.
                            int flatID = Integer.parseInt(session.getAssociateFlatId());
                            JSONArray jo = response.getJSONArray("staff_workings");

                            // Entries with a null flat_id are skipped, and the last match wins.
                            // Example: with flat "12" and workings [{id 5, flat_id 12}, {id 9,
                            // flat_id null}], staffworking_id becomes "5".
                            for (int s = 0; s < jo.length(); s++) {
                                JSONObject jo1 = jo.getJSONObject(s);
                                if (jo1.isNull("flat_id")) {
                                    continue;
                                }
                                int staFlatID = jo1.getInt("flat_id");
                                if (flatID == staFlatID) {
                                    staffworking_id = jo1.getString("id");
                                }
                            }
                        } catch (Exception e) {
                        }
                        // org.json returns the text "null" for a JSON null, so that text and the
                        // empty string both count as having no average. In that case the label is
                        // hidden and reset to "0".
                        if (response.has("average_rating") && response.getString("average_rating") != null && !response.getString("average_rating").equals("null") && !response.getString("average_rating").equals("")) {
                            mTextStaffAVGRating.setVisibility(View.VISIBLE);
                            mTextStaffAVGRating.setText(response.getString("average_rating"));
                        } else {
                            mTextStaffAVGRating.setVisibility(View.GONE);
                            mTextStaffAVGRating.setText("0");
                        }
                        // A JSON null "user_rating" makes getJSONObject throw, which lands in the
                        // catch and shows "Add Rating" with a star icon. An object yields "Update
                        // Ratings" and "Your Rating :" followed by its "ratings" value. If the key
                        // is absent, the previous state is kept.
                        if (response.has("user_rating")) {
                            try {
                                userRatings = new com.google.gson.Gson().fromJson(response.getJSONObject("user_rating").toString(), UserRating.class);
                                if (userRatings != null) {
                                    ratingStatus = "Update Ratings";
                                    String rate = "Your Rating :" + response.getJSONObject("user_rating").getString("ratings");
                                    mTextStaffMYRatings.setText(rate);
                                } else {
                                    ratingStatus = "Add Ratings";
                                    mTextStaffMYRatings.setText("Add Rating");

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ratingStatus = "Add Ratings";
                                mTextStaffMYRatings.setText("Add Rating");
                                mTextStaffMYRatings.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_star_filled, 0);
                            }
                        }
                        // Example: three entries show "Total Ratings : 3" and refill ratingList
                        // with three Gson-mapped Rating objects. An empty or missing array hides
                        // the label but leaves ratingList as it was.
                        if (response.has("ratings") && response.getJSONArray("ratings").length() > 0) {
                            JSONArray jsonArray = response.getJSONArray("ratings");
                            mTextStaffTotalRating.setText("Total Ratings : " + jsonArray.length());
                            mTextStaffTotalRating.setVisibility(View.VISIBLE);
                            if (!ratingList.isEmpty()) {
                                ratingList.clear();
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Rating ratings = mapper.fromJson(jsonObject.toString(), Rating.class);
                                ratingList.add(ratings);
                            }
                        } else {
                            mTextStaffTotalRating.setVisibility(View.GONE);
                            mTextStaffTotalRating.setText("Total Ratings : " + 0);
                        }
                        if (response.getString("first_name") != null || response.getString("last_name") != null) {
                            mTextStaffName.setText(response.getString("first_name") + " " + response.getString("last_name"));
                        }
                        // A non-empty "document" value is treated as an image URL and loaded with
                        // Glide. An empty one shows the default staff icon.
                        if (response.getString("document") != null && !response.getString("document").equals("")) {
                            String url = response.getString("document");
                            Glide.with(StaffDetailActivity.this)
                                    .load(url)
                                    .into(mStaffImageView);
                        } else {
                            mStaffImageView.setImageResource(R.drawable.staff_icon);
                        }
                        // "1" shows Approved and is the only state that makes the own-rating
                        // button visible. "0" shows Rejected, and any other value, including JSON
                        // null read as "null", shows Pending.
                        String status = response.getString("active");
                        if (status != null && !status.equals("null")) {
                            if (status.equals("1")) {
                                mTextStaffActive.setText("Approved");
                                mTextStaffMYRatings.setVisibility(View.VISIBLE);
                                mTextStaffActive.setTextColor(getResources().getColor(R.color.primary_dark));
                            } else if (status.equals("0")) {
                                mTextStaffActive.setText("Rejected");
                                mTextStaffMYRatings.setVisibility(View.GONE);
                                mTextStaffActive.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                mTextStaffMYRatings.setVisibility(View.GONE);
                                mTextStaffActive.setText("Pending");
                                mTextStaffActive.setTextColor(getResources().getColor(R.color.pending));
                            }
                        }else{
                            mTextStaffActive.setText("Pending");
                            mTextStaffMYRatings.setVisibility(View.GONE);
                            mTextStaffActive.setTextColor(getResources().getColor(R.color.pending));
                        }
                        // Blacklisted takes priority over "Blacklist Requested". The request label
                        // appears only when the requester id equals the current user's id as text.
                        // If neither applies, the badge is hidden and the blacklist button shown.
                        if (response.getString("is_blocked") != null && response.getString("is_blocked").equals("true")) {
                            mTextStaffBlacklist.setVisibility(View.VISIBLE);
                            mTextStaffBlacklist.setText("Blacklisted");
                            mTextStaffBlacklist.setBackground(getResources().getDrawable(R.drawable.full_rounded_black));
                            blacklistText.setVisibility(View.GONE);
                        }else if (response.getString("block_requested_by") != null &&
                                response.getString("block_requested_by").equals(String.valueOf(session.getUserId()))) {
                            mTextStaffBlacklist.setVisibility(View.VISIBLE);
                            mTextStaffBlacklist.setText("Blacklist Requested");
                            mTextStaffBlacklist.setBackground(getResources().getDrawable(R.drawable.full_rounded_black));
                            blacklistText.setVisibility(View.GONE);
                        }else{
                            mTextStaffBlacklist.setVisibility(View.GONE);
                            blacklistText.setVisibility(View.VISIBLE);
                        }
                        // isNull is true both for an absent key and for a JSON null, so either
                        // case shows "Not Available".
                        if (!response.isNull("mobile")) {
                            mTextMobileNumber.setText(response.getString("mobile"));
                        }else{
                            mTextMobileNumber.setText("Not Available");
                        }
                        if (!response.isNull("work_type")) {
                            mTextWorkType.setText(response.getString("work_type"));
                        }else{
                            mTextWorkType.setText("Not Available");
                        }
                        if (!response.isNull("staff_type")) {
                            mTextStaffType.setText(response.getString("staff_type"));
                        }else{
                            mTextStaffType.setText("Not Available");
                        }

                        // Checkboxes are cleared, then checked for each open day. The time labels
                        // show the hours of the last open day in the array.
                        if (response.getJSONArray("helpdesk_operations")!=null) {
                            JSONArray jsonArray = response.getJSONArray("helpdesk_operations");
                            monCHK.setChecked(false);
                            tuesCHK.setChecked(false);
                            wedCHK.setChecked(false);
                            thursCHK.setChecked(false);
                            friCHK.setChecked(false);
                            satCHK.setChecked(false);
                            sunCHK.setChecked(false);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject dayObject = jsonArray.getJSONObject(i);
                                String day = dayObject.getString("dayofweek");

                                // A day is checked only when its "is_open" is true. Each entry
                                // must still carry all four hour and minute fields, or getString
                                // throws.
                                if (day.equalsIgnoreCase("Monday") && dayObject.getBoolean("is_open")) {
                                    monCHK.setChecked(true);
                                } else if (day.equalsIgnoreCase("Tuesday") && dayObject.getBoolean("is_open")) {
                                    tuesCHK.setChecked(true);
                                } else if (day.equalsIgnoreCase("Wednesday") && dayObject.getBoolean("is_open")) {
                                    wedCHK.setChecked(true);
                                } else if (day.equalsIgnoreCase("Thursday") && dayObject.getBoolean("is_open")) {
                                    thursCHK.setChecked(true);
                                } else if (day.equalsIgnoreCase("Friday") && dayObject.getBoolean("is_open")) {
                                    friCHK.setChecked(true);
                                } else if (day.equalsIgnoreCase("Saturday") && dayObject.getBoolean("is_open")) {
                                    satCHK.setChecked(true);
                                } else if (day.equalsIgnoreCase("Sunday") && dayObject.getBoolean("is_open")) {
                                    sunCHK.setChecked(true);
                                }

                                String hr = dayObject.getString("start_hour");
                                String min = dayObject.getString("start_min");
                                String shr = dayObject.getString("end_hour");
                                String smin = dayObject.getString("end_min");

                                // Single-digit parts get a leading zero. Example: start_hour "9",
                                // start_min "0", end_hour "17", end_min "5" gives "09:00" and
                                // "17:05".
                                if(hr.length()==1){
                                    hr="0"+hr;
                                }
                                if(min.length()==1){
                                    min="0"+min;
                                }
                                if(shr.length()==1){
                                    shr="0"+shr;
                                }
                                if(smin.length()==1){
                                    smin="0"+smin;
                                }



                                // Closed days are skipped here, so the labels keep the hours of
                                // the last open day in array order.
                                if (dayObject.getBoolean("is_open")) {
                                    mTextStartTime.setText(hr+":"+min);
                                    mTextEndTime.setText(shr+":"+smin);
                                }
                            }
                        }

                        // The shown value is formatted by CommonUtils from the full string. A JSON
                        // null arrives as "null" and is passed to the formatter unchanged.
                        if (response.getString("expiry") != null) {
                            String date[]=response.getString("expiry").split("T");
                            mTextValidTill.setText(CommonUtils.formatDateTime(response.getString("expiry")));
                        }else{
                            mTextValidTill.setText("Not Available");
                        }
                        if (response.getString("valid_from") != null) {
                            // Valid-from uses formatDate, while expiry and creation time use
                            // formatDateTime.
                            mTextValidFrom.setText(CommonUtils.formatDate(response.getString("valid_from")));
                        }else{
                            mTextValidFrom.setText("Not Available");
                        }
                        // With no else branch, the created-on label keeps its previous text if
                        // this branch is skipped.
                        if (response.getString("created_at") != null) {
                            mTextCreatedOn.setText(CommonUtils.formatDateTime(response.getString("created_at")));
                        }

                        // Builds the associated-flat list and chooses between the associate button
                        // and the unlink row.
                        if (response.has("staff_workings")) {
                            JSONArray jsonArray = response.getJSONArray("staff_workings");
                            if (listedFlats.size() > 0) {
                                listedFlats.clear();
                            }
                            boolean isFlat = false;
                            for (int i = 0; i < jsonArray.length(); i++) {

                                // Only workings with a non-null "society_flat" object become list
                                // rows. Seeing any such row makes the flat section visible, and
                                // nothing in this method hides it again.
                                if (!jsonArray.getJSONObject(i).isNull("society_flat")) {

                                    associateLayout.setVisibility(View.VISIBLE);

                                    // flat_id is compared as text with the session flat id;
                                    // org.json turns a number 12 into "12".
                                    if(  jsonArray.getJSONObject(i).getString("flat_id").equals(session.getAssociateFlatId())){
                                        isFlat =  true;
                                    }

                                    Flat flat = mapper.fromJson(jsonArray.getJSONObject(i).getString("society_flat"), Flat.class);
                                    listedFlats.add(flat);
                                }
                            }
                            // Example: flats 3 and 7 listed while the session flat is 7 gives the
                            // unlink row; session flat 5 gives the associate button; no flats at
                            // all also gives the associate button.
                            if (listedFlats.isEmpty()) {
                                associateButton.setVisibility(View.VISIBLE);
                                deassociateLayout.setVisibility(View.GONE);
                            }else{

                                if (isFlat){
                                    associateButton.setVisibility(View.GONE);
                                    deassociateLayout.setVisibility(View.VISIBLE);
                                }else {
                                    associateButton.setVisibility(View.VISIBLE);
                                    deassociateLayout.setVisibility(View.GONE);
                                }

                            }
                            adapter.notifyDataSetChanged();
                        }
                        try {
                            // Attachments are cleared and the pager hidden first, then rebuilt
                            // when the array is non-empty. Any failure while reading them hides
                            // the pager.
                            lorvarelDocuments.clear();
                            // Detaching the old adapter first means a reply without attachments
                            // shows nothing rather than the previous staff member's documents.
                            attachmentsRecycler.setAdapter(null);
                            pagerIndicatoRelative.setVisibility(View.GONE);
                            if (response.has("attachments")) {
                                if (response.getJSONArray("attachments").length() > 0) {
                                    JSONArray jsonArray = response.getJSONArray("attachments");
                                    for (int a = 0; a < jsonArray.length(); a++) {
                                        // Each entry needs both "attachment_url" and "doc_type". A
                                        // missing key throws into the catch below after earlier
                                        // entries have already been added to the list.
                                        String attachmentUrl = jsonArray.getJSONObject(a).getString("attachment_url");
                                        String doctype = jsonArray.getJSONObject(a).getString("doc_type");
                                        LorvarelDocuments attachment = new LorvarelDocuments(attachmentUrl, doctype);
                                        lorvarelDocuments.add(attachment);
                                    }
                                    populateAttachments(lorvarelDocuments);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            pagerIndicatoRelative.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if (manager.getLastRequest().getTag().equals("POSTStaffDetails")) {
            // Sets the static shouldRefresh flag on MyStaffActivty before closing. The button swap
            // only matters for the instant before finish takes effect.
            MyStaffActivty.shouldRefresh = true;
            progressBar.setVisibility(View.GONE);
            associateButton.setVisibility(View.GONE);
            deassociateLayout.setVisibility(View.VISIBLE);
            finish();
        }else if (manager.getLastRequest().getTag().equals("DEASSOCIATED")) {
            progressBar.setVisibility(View.GONE);
            MyStaffActivty.shouldRefresh = true;
            Log.e("JSON Response ", "" + response);
            // Any reply other than null closes the screen. The body is not examined for success.
            if (response != null) {
                finish();
            } else {
                CommonUtils.showMessage(StaffDetailActivity.this, "Something Went Wrong");

            }
        }else if (manager.getLastRequest().getTag().equals("BLOCK")) {
            // Handled the same way as an unlink reply: the progress bar is hidden, the flag is
            // set, and the screen closes on any non-null reply.
            progressBar.setVisibility(View.GONE);
            MyStaffActivty.shouldRefresh = true;
            Log.e("JSON Response ", "" + response);

            if (response != null) {
                finish();
            } else {
                CommonUtils.showMessage(StaffDetailActivity.this, "Something Went Wrong");

            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Shared by every request. It only hides the progress bar, so after a failed fetch the
        // content stays hidden until onRefresh or a new search reloads it.
        Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show();
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the attachment strip as a horizontal list. A new AttachmentsAdapter is built each
     * time, with this activity passed in; onRemoveClicked then resolves positions against the same
     * list.
     */
    private void populateAttachments(ArrayList<LorvarelDocuments> lorvarelDocuments) {
        pagerIndicatoRelative.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(StaffDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentsRecycler.setLayoutManager(layoutManager);
        AttachmentsAdapter adapter = new AttachmentsAdapter(StaffDetailActivity.this, lorvarelDocuments, this);
        attachmentsRecycler.setAdapter(adapter);
    }

    /**
     * Installs the toolbar with a custom back icon and hidden built-in title, and writes the title
     * into its own TextView.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = (TextView) findViewById(R.id.toolbarTitleTXT);
        searchIcon = (ImageView) findViewById(R.id.searchStaff);
        setSupportActionBar(toolbar);

        // The back listener, search listener and title are all set only when the support action
        // bar exists.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
            getSupportActionBar().setTitle(null);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Routing the toolbar arrow through onBackPressed gives it the same
                    // notification-aware behaviour as the system back key.
                    onBackPressed();
                }
            });
            searchIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The search dialog gets "isActivity" true and reports its choice back to this
                    // activity, which then reloads for the chosen staff member.
                    Bundle args = new Bundle();
                    args.putBoolean("isActivity", true);
                    StaffSearchDialogFragment fragment = new StaffSearchDialogFragment();
                    fragment.setArguments(args);
                    fragment.setOnStaffSelectedListener(StaffDetailActivity.this);
                    fragment.show(getSupportFragmentManager(), "SEARCH");
                }
            });

        TextView mTextView = (TextView) findViewById(R.id.toolbarTitleTXT);
        mTextView.setText("Staff Detail");
        }
    }
    /**
     * Asks for confirmation using the displayed staff name. Only the confirm button starts the
     * unlink, after the dialog is dismissed, and outside touches do not close it.
     */
    public void showDeassociateDialog() {
        String staffName = mTextStaffName.getText().toString();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.deassociate_popup, null);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        TextView cancelBTN = (TextView) view.findViewById(R.id.cancelTXT);
        TextView confirmButton = (TextView) view.findViewById(R.id.blockTXT);
        TextView titleTXTPOP = (TextView) view.findViewById(R.id.titleTXTPOP);
        String msg="Are you sure you want to dissociate";
        // The name is read from the label when the dialog opens, so before a detail reply it shows
        // whatever text the label holds.
        titleTXTPOP.setText(msg+"\n"+staffName+"?");

        cancelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deassociateStaff();
            }
        });
    }

    /**
     * Asks for a blacklist reason. The dialog stays open until a non-blank reason is entered or
     * the user cancels.
     */
    public void showBlacklistDialog() {
        String staffName = mTextStaffName.getText().toString();
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);

        View view = getLayoutInflater().inflate(R.layout.staff_popup_dialog, null);
        builder.setView(view);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        EditText reasonEdit=(EditText)view.findViewById(R.id.reasonEDT);
        TextView cancelBTN = (TextView) view.findViewById(R.id.cancelTXT);
        TextView confirmButton = (TextView) view.findViewById(R.id.blockTXT);
        TextView titleTXTPOP = (TextView) view.findViewById(R.id.titleTXTPOP);

        String msg="Are you sure you want to blacklist";
        titleTXTPOP.setText(msg+"\n"+staffName+"?");

        cancelBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reason is trimmed, so input made only of spaces counts as empty and shows
                // the reason-required message instead of sending.
                String reasone=reasonEdit.getText().toString().trim();
                if(reasone.isEmpty()){
                    CommonUtils.showMessage(StaffDetailActivity.this,getResources().getString(R.string.blacklist_reason));
                }
                // Only a non-empty reason dismisses the dialog and sends the block request, and it
                // is sent with the trimmed text.
                if(!reasone.isEmpty()){
                    dialog.dismiss();
                    blockStaff(reasone);
                }
            }
        });
    }


}
