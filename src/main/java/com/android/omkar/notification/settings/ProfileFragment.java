/*
 * Fetches the user's referrals with the stored token and lists them in a RecyclerView, with
 * pull-to-refresh to fetch them again. onCreateView builds the views, starts the first request and
 * sets the title on CRMActivity's static toolbar views. Each reply builds a fresh list and a new
 * ReferralAdapter, and the empty message is shown whenever that list ends up empty. A failed
 * request shows the empty message as well.
 */
package com.android.omkar.notification.settings;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.adapters.ReferralAdapter;
import com.android.omkar.model.Referal.Referral;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProfileFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {

    RecyclerView recyclerView;
    ProgressBar progressBar;
    TextView emptyMessageView;
    /**
     * Set in onAttach and used for preferences, the request queue and toasts.
     */
    Activity activity;
    SwipeRefreshLayout swipeRefresh;
    private PreferenceStore userPrefs;
    private ArrayList<Referral> referrals;

    private void initViews(View view) {
        userPrefs = new PreferenceStore(activity);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        progressBar =  (ProgressBar) view.findViewById(R.id.progress_bar);
        // The progress bar stays visible until the reply, a failure or the offline branch hides it.
        progressBar.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        emptyMessageView = (TextView) view.findViewById(R.id.errorMsg);
        // This only queues the request; the reply is handled later in onResponse.
        loadReferrals();
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (referrals != null) {
                    referrals.clear();
                }
                // Removing the adapter empties the screen while the new request runs; onResponse
                // attaches a new adapter.
                recyclerView.setAdapter(null);
                progressBar.setVisibility(View.VISIBLE);
                loadReferrals();
                // The pull spinner is stopped at once, leaving the progress bar to show loading.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    private LinearLayoutManager layoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_referal, container, false);
        initViews(view);
        // These static views belong to CRMActivity and must already be assigned, so this fragment
        // expects to be shown inside that activity.
        CRMActivity.toolbarTitle.setText("My Referral");
        CRMActivity.logoImage.setVisibility(View.GONE);
        CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
        return view;
    }

    void loadReferrals() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            String url = ApiUrls.referralsUrl + userPrefs.getToken();
            Log.e("url", "" + ApiUrls.referralsUrl);
            VolleyManager requestManager = VolleyManager.getInstance(activity);
            // This fragment receives both the reply and any error.
            requestManager.addToRequestQueue("MyReferelFragment", Request.Method.GET, url, null, this, this);
        } else {
            // Offline, the progress bar is hidden here because no callback will run.
            progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        // Parsing is skipped while activity is null.
        if (activity != null) {
            Gson gson = new Gson();
            // A new list replaces any previous one, so a refresh never duplicates rows.
            referrals = new ArrayList<>();
            try {
                if (response.has("referrals") && response.length() > 0) {
                    JSONArray jsonArray = response.getJSONArray("referrals");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Log.e("JsonLength", jsonArray.length() + "");
                        Referral referral = gson.fromJson(jsonArray.getJSONObject(i).toString(), Referral.class);
                        referrals.add(referral);
                    }
                    Log.d("", "" + referrals);
                    ReferralAdapter adapter = new ReferralAdapter(activity, referrals);
                    recyclerView.setAdapter(adapter);
                } else if (response.has("code") && response.has("message") && response.has("otp")) {
                    CommonUtils.showToast(activity, response.getString("message"));
                }
                // Example: a reply with three referrals hides the empty message; one with none, or
                // with no referrals key, shows it.
                if (referrals != null && referrals.size() > 0) {
                    emptyMessageView.setVisibility(View.GONE);
                } else {
                    emptyMessageView.setVisibility(View.VISIBLE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        // A failed load shows the empty message together with the error from NetworkErrorHandler.
        emptyMessageView.setVisibility(View.VISIBLE);
        NetworkErrorHandler.showError(activity, error);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
    }
}
