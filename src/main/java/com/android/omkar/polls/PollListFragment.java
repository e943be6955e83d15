/*
 * Lists the society's polls. When the view is created, the module config flag and then the
 * permission flags decide whether to show the create button and whether to GET the polls. Each
 * poll in the reply is mapped by Gson into an AllPoll and appended to the list that PollAdapter
 * also holds, then the adapter is notified. Swipe to refresh empties the list and repeats the same
 * checks and load, and the button opens CreatePollsActivity.
 */
package com.android.omkar.polls;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
import com.android.omkar.LorvarelApplication;
import com.android.omkar.ResidentUser.Notice.activity.CreatePollsActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.model.usermodel.Polls.AllPolls.AllPoll;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.polls.adapter.PollAdapter;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PollListFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * The adapter is given this same instance, so loads and refreshes change its contents in
     * place.
     */
    private ArrayList<AllPoll> polls;
    private RecyclerView recyclerView;
    private PollAdapter adapter;
    private TextView emptyText;
    private ProgressBar progressBar;
    private PreferenceStore session;
    private FloatingActionButton fab;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Default Constructor
     */
    public PollListFragment() {

    }

    /**
     * Does nothing when pollsIndex is false, so the button keeps its layout visibility and no load
     * happens. pollsCreate shows or hides the create button, and pollsShow chooses between loading
     * and the no-permission message.
     */
    @SuppressLint("RestrictedApi")
    private void checkPermissions() {
        if (ComplexMenuManager.pollsIndex) {
            if (ComplexMenuManager.pollsCreate) {
                this.fab.setVisibility(View.VISIBLE);
            } else {
                this.fab.setVisibility(View.GONE);
            }
            if (ComplexMenuManager.pollsShow) {
                fetchPolls();
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText(R.string.no_permission_error);
            }
        }
    }

    /**
     * A disabled poll module shows the config error and skips the permission checks entirely.
     */
    private void checkConfigAndLoad() {
        if (ModulePermissionManager.pollActive) {
            checkPermissions();
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(getActivity().getResources().getString(R.string.config_error));
        }
    }

    /**
     * The list is created before the adapter so both share it.
     */
    private void initViews(View rootView) {
        polls = new ArrayList<>();
        session = new PreferenceStore(getActivity());

        this.recyclerView = rootView.findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        this.emptyText = rootView.findViewById(R.id.mTxtError);

        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.mSwipeRefreshLayout);
        progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBarView);
        fab = rootView.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        adapter = new PollAdapter(getActivity(), polls, getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (PollListFragment.this.polls != null) {
                    PollListFragment.this.polls.clear();
                } else {
                    PollListFragment.this.polls = new ArrayList<>();
                }
                // The adapter is notified right after the clear so the emptied list is shown
                // before the reload adds rows again; this also keeps rows from being doubled,
                // since onResponse only appends.
                adapter.notifyDataSetChanged();
                checkConfigAndLoad();
                // The spinner stops as soon as the request is queued; the progress bar, not the
                // spinner, tracks the request itself.
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_poll, container, false);
        initViews(rootView);
        // Loads as soon as the view exists, so each new view starts with a fresh empty list and
        // one load.
        checkConfigAndLoad();
        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The progress bar is hidden and the error shown only while attached; when detached the
        // reply is ignored.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume records a screen view, shows the visit alert and logs an event.
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.all_polls));
        CommonUtils.showAlert(getString(R.string.all_polls),getString(R.string.visited)
              ,  getString(R.string.all_polls));
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.poll_list));
    }

    /**
     * Shows the progress bar and queues a GET; onResponse or onErrorResponse hides the bar. When
     * offline only a toast appears and the bar stays as it was.
     */
    public void fetchPolls() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // The society id is appended directly and followed by "&token=", so pollsBySocietyUrl
            // must end where the society id value belongs.
            String url = ApiUrls.pollsBySocietyUrl + session.getSocietyId() + "&token=" + session.getToken();
            VolleyManager requestManager = VolleyManager.getInstance(getActivity());
            // request method 0 is a GET
            requestManager.addToRequestQueue("PollFragment", Request.Method.GET,
                    url, null,
                    this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Each poll is mapped from its JSON text into an AllPoll and added to the list shared with the
     * adapter, and then notifyDataSetChanged() is called once on the adapter. A missing, null or empty "polls" array
     * shows the no-data message instead.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            try {
                if (null != response && response.has("polls") && response.getJSONArray("polls").length() > 0) {
                    JSONArray pollsArray = response.getJSONArray("polls");
                    Gson pollsMapper = new Gson();
                    // Each element is turned back into JSON text and mapped into an AllPoll; a
                    // reply with 3 polls adds 3 entries to whatever the list already holds.
                    for (int index = 0; index < pollsArray.length(); index++) {
                        AllPoll poll = pollsMapper.fromJson(pollsArray.getJSONObject(index).toString(), AllPoll.class);
                        polls.add(poll);
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(R.string.no_data_error);
                }
            } catch (Exception exception) {
                // A failure while mapping is only printed; entries added before it stay in the
                // list but the adapter is not notified.
                exception.printStackTrace();
            }
        } else {
            // When detached the reply is not read and the no-data message is set on the views.
            recyclerView.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {
            Intent intent = new Intent(getActivity(), CreatePollsActivity.class);
            // The extra name matches the "POLL_TYPE" argument key that CreatePollsFragment reads,
            // and "USER" is not "Admin".
            intent.putExtra("POLL_TYPE","USER");
            startActivity(intent);
        }
    }
}
