/*
 * Shows the expected visitors for the user's society as a list that grows page by page as the user
 * scrolls. Once attach has stored the host activity, view setup binds the views, connects an
 * adapter to the shared expectedList and requests page 1. loadVisitors builds the GET request, and
 * this fragment receives both the reply and any error. Each successful reply is parsed with Gson
 * and appended to the list, and the page count it carries limits how far scrolling can load. A
 * refresh, called directly or flagged through needsRefresh before a resume, empties the list and
 * starts again from page 1.
 */
package com.android.omkar.visitor.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.expectedVisitor.GatekeeperExpected;
import com.android.omkar.f.visitor.adapter.VisitorListAdapter;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acting as its own Volley success and error listener lets loadVisitors pass this for both
 * callbacks, and RefreshListener lets other code trigger onRefresh.
 */
public class ExpectedVisitorViews extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject>, RefreshListener {

    /**
     * These views are static so other classes can reach them directly; initViews reassigns them
     * each time a view is created, so they point at the latest one.
     */
    public static TextView shareText1, shareText2, shareText3, shareText4, shareText5, otpText;
    public static LinearLayout shareLayout;
    /**
     * Another screen can set this flag. The next view setup or resume then loads a fresh list from
     * page 1 and sets the flag back to false.
     */
    public static boolean needsRefresh = false;

    //RecycleView
    private RecyclerView mRecyclerView;

    //Adapter Class
    private VisitorListAdapter mAdapter;
    /**
     * Set from the reply's pages field only when a page has visitors; until then it is 0, so
     * scrolling loads nothing beyond page 1.
     */
    private int totalPages;
    private int page = 1;
    /**
     * Sent as per_page with every request.
     */
    private int perPage = 15;

    //Views
    private ProgressBar progressBar;
    private TextView errorText;

    //Model Class
    private ArrayList<GatekeeperExpected> expectedList;

    //Activity
    private AppCompatActivity activity;

    //SharedPreference
    private PreferenceStore session;

    //VolleyManager
    private VolleyManager volleyManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity, otherwise this cast throws ClassCastException;
        // the stored reference is used for prefs, the adapter and requests.
        activity = (AppCompatActivity) context;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visitor_corner, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {

        shareLayout = view.findViewById(R.id.shareIMG);
        shareText1 = view.findViewById(R.id.shareTXTX1);
        shareText2 = view.findViewById(R.id.shareTXTX2);
        shareText3 = view.findViewById(R.id.shareTXTX3);
        shareText4 = view.findViewById(R.id.shareTXTX4);
        shareText5 = view.findViewById(R.id.shareTXTX5);
        otpText = view.findViewById(R.id.otpTXTX);

        session = new PreferenceStore(activity);
        expectedList = new ArrayList<>();
        session = new PreferenceStore(activity);


        //Get ProgressBar
        progressBar = view.findViewById(R.id.mProgressBarView);


        mRecyclerView = view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(activity);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter holds the same list object that onResponse appends to and onRefresh clears,
        // so notifyDataSetChanged is enough to show either change.
        mAdapter = new VisitorListAdapter(activity, expectedList, activity.getSupportFragmentManager());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {

                // The listener's own page argument is ignored in favour of the fragment's counter.
                // Example: with totalPages 3, scrolling requests page 2 and then page 3, after
                // which page < totalPages fails and loading stops.
                if (ExpectedVisitorViews.this.page < totalPages) {
                    ExpectedVisitorViews.this.page = ExpectedVisitorViews.this.page + 1;
                    loadVisitors();
                }

            }
        });


        // errorText is bound before the first loadVisitors call, which writes to it at once when
        // the user has no society.
        errorText = view.findViewById(R.id.mTxtError);

        // The first page is requested as soon as the views are set up. This load starts a fresh
        // list, so a pending refresh request is satisfied by it.
        page = 1;
        needsRefresh = false;
        loadVisitors();
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress bar is hidden in every case; the error itself is shown only while an
        // activity is stored.
        progressBar.setVisibility(View.GONE);
        if (activity != null) {
            NetworkErrorHandler.showError(activity, error);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response1", response.toString());
        if (activity != null) {
            progressBar.setVisibility(View.GONE);
            try {
                if (response != null && response.has("gatekeepers")) {
                    if (response.getJSONArray("gatekeepers").length() > 0) {
                        // Only a non-empty array updates totalPages and shows the list.
                        totalPages = response.getInt("pages");
                        mRecyclerView.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                        JSONArray jsonArray = response.getJSONArray("gatekeepers");
                        Gson gson = new Gson();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            GatekeeperExpected modelClass = gson.fromJson(jsonArray.getJSONObject(i).toString(), GatekeeperExpected.class);
                            // Entries are appended rather than replaced, so each page extends the
                            // list; only onRefresh empties it.
                            expectedList.add(modelClass);
                        }
                        mAdapter.notifyDataSetChanged();

                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The list is cleared and page is reset, so the reload starts again from page 1.
        page = 1;
        expectedList.clear();
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        loadVisitors();
    }

    /**
     * Function to load visitors from server
     */
    private void loadVisitors() {
        // No request is made while no activity is stored, because the URL, the toast and the prefs
        // all need it.
        if (activity != null) {
            progressBar.setVisibility(View.VISIBLE);
            // A stored society id of "blank" is treated as no society: the list is hidden and the
            // not-in-society message is shown.
            if (!session.getSocietyId().equals("blank")) {
                if (NetworkUtil.isNetworkAvailable(activity)) {
                    // Example: page 2 gives a URL ending in &page=2&per_page=15, after the token
                    // and society id parameters.
                    String expectedVisitorsUrl = ApiUrls.gatekeepersUrl
                            + session.getToken()
                            + ApiUrls.societyIdParam
                            + session.getSocietyId() + "&page=" + page
                            + "&per_page=" + perPage;
                    Log.e("url", "page=" + page + "&per_page=" + perPage);
                    volleyManager = VolleyManager.getInstance(activity);
                    // Requests are queued under the tag VisitorCornerFragment, with this fragment
                    // as both the reply listener and the error listener.
                    volleyManager.addToRequestQueue("VisitorCornerFragment", Request.Method.GET, expectedVisitorsUrl, null, this, this);
                } else {
                    // Without a network, only a toast is shown and no request is queued.
                    CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
                }
            } else {
                mRecyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.not_in_society);
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume records a screen view and a visitor-list event.
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.visitorCorner));
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.visitor_list));
        // A refresh flag set elsewhere triggers a full reload from page 1 here and is then
        // cleared.
        if (needsRefresh) {
            onRefresh();
            needsRefresh = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only passes the result on to the superclass; this fragment handles no request codes
        // itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
