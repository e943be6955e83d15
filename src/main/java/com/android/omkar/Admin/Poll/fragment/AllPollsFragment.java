/*
 * Lists every poll of the society for an admin, behind two layers of flags:
 * ModulePermissionManager.pollActive for the module, then ComplexMenuManager's pollsIndex,
 * pollsCreate and pollsShow. Loading runs from onCreateView and from pull-to-refresh, through
 * validateConfig then applyPermissions then loadPolls. onResume only records analytics. The Volley
 * response is parsed with Gson into AllPoll objects and appended to the list shared with
 * UserPollAdapter. The floating button opens CreatePollsActivity with POLL_TYPE "USER".
 */
package com.android.omkar.Admin.poll.fragment;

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

import com.android.omkar.Admin.poll.adapter.UserPollAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.ResidentUser.Notice.activity.CreatePollsActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.usermodel.Polls.AllPolls.AllPoll;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AllPollsFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private TextView errorText;
    private UserPollAdapter adapter;
    private ArrayList<AllPoll> polls;
    private PreferenceStore userSession;
    private FloatingActionButton fab;
    private SwipeRefreshLayout swipeRefresh;


    /**
     * When pollsIndex is false, nothing happens: the button keeps its layout visibility, no load
     * runs and no message is shown. pollsCreate controls only the create button, and pollsShow
     * decides between loading and the no-permission message.
     */
    @SuppressLint("RestrictedApi")
    private void applyPermissions() {
        if (ComplexMenuManager.pollsIndex) {
            if (ComplexMenuManager.pollsCreate) {
                fab.setVisibility(View.VISIBLE);
            } else {
                fab.setVisibility(View.GONE);
            }
            if (ComplexMenuManager.pollsShow) {
                loadPolls();
            } else {
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_permission_error);
            }
        }
    }

    /**
     * A disabled module shows config_error and skips the menu permission checks entirely.
     */
    private void validateConfig() {
        if (ModulePermissionManager.pollActive){
            applyPermissions();
        }else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            String message =getActivity().getResources().getString(R.string.config_error);
            errorText.setText(message);
        }
    }

    /**
     * The polls list is shared by reference with UserPollAdapter, so onResponse's adds are visible
     * after notifyDataSetChanged.
     */
    private void initViews(View view) {
        polls = new ArrayList<>();
        userSession = new PreferenceStore(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        swipeRefresh = (SwipeRefreshLayout)view.findViewById(R.id.mSwipeRefreshLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        fab =(FloatingActionButton)view.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        adapter = new UserPollAdapter(getActivity(), polls,getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        // The list is cleared before reloading because onResponse appends without clearing, so a
        // refresh would otherwise show each poll twice. The swipe spinner is stopped at once, and
        // the progress bar shows the actual load.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){
            @Override
            public void onRefresh() {
                if(polls!=null){
                    polls.clear();
                }else{
                    polls = new ArrayList<>();
                }
                adapter.notifyDataSetChanged();
                validateConfig();
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_poll, container, false);
        initViews(view);
        // The load runs once per view creation. Returning to the fragment without recreating the
        // view does not reload.
        validateConfig();
        return view;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(),error);
        }
    }
    /**
     * No reload happens here, so a poll just created in CreatePollsActivity appears only after a
     * swipe refresh or when the view is recreated.
     */
    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance()
                .trackScreenView(getString(R.string.all_polls));
        CommonUtils.showAlert(getString(R.string.all_polls),getString(R.string.visited),getString(R.string.all_polls));
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.admin_polls));
    }

    /**
     * pollsBySocietyUrl must end where the society id belongs. The request is tagged
     * "PollFragment", and offline only a toast is shown.
     */
    public void loadPolls() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            String url = ApiUrls.pollsBySocietyUrl + userSession.getSocietyId() + "&token=" + userSession.getToken();
            VolleyManager.getInstance(getActivity()).addToRequestQueue("PollFragment", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            try {
                // A missing or empty "polls" array shows the no-data message instead of the list.
                if (response != null && (response.has("polls") && response.getJSONArray("polls").length() > 0)) {
                    JSONArray pollsArray = response.getJSONArray("polls");
                    Gson jsonMapper = new Gson();
                    // Entries are appended to the existing list. Callers make sure it starts
                    // empty: it is new at view creation and cleared on refresh.
                    for (int i = 0; i < pollsArray.length(); i++) {
                        JSONObject jsonObject = pollsArray.getJSONObject(i);
                        AllPoll poll = jsonMapper.fromJson(jsonObject.toString(),AllPoll.class);
                        polls.add(poll);
                    }
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }
    /**
     * Starts poll creation in user mode from the floating button.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab) {
            Intent intent = new Intent(getActivity(), CreatePollsActivity.class);
            intent.putExtra("POLL_TYPE", "USER");
            startActivity(intent);
        }
    }
}
