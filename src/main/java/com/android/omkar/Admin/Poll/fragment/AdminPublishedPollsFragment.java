/*
 * Shows the society's admin polls in a vertical list, fetched as JSON over Volley and mapped with
 * Gson into Poll objects. onCreateView builds the views, the list and its adapter. Each onResume
 * checks the pollsShow flag from ComplexMenuManager and, if it is set, queues a GET request built
 * from the stored society id and token. The fragment is its own success and error listener, so
 * onResponse fills the list the adapter holds and switches between the list and the error text.
 * The floating button opens CreatePollsActivity with POLL_TYPE "ADMIN".
 */
package com.android.omkar.Admin.poll.fragment;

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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.Admin.poll.adapter.AdminPollAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.ResidentUser.Notice.activity.CreatePollsActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminModel.AdminPolls.Poll;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminPublishedPollsFragment extends Fragment implements View.OnClickListener, Response.ErrorListener,Response.Listener<JSONObject> {

    private ProgressBar progressBar;
    private RecyclerView recyclerView;
    private TextView errorText;
    private LinearLayoutManager layoutManager;
    private AdminPollAdapter adapter;
    private ArrayList<Poll> polls;
    private PreferenceStore userSession;
    FloatingActionButton fab;
    private VolleyManager requestManager;
    private SessionCache pollRepository;
    String  societyId;

    /**
     * Permission gate for loading. When pollsShow is false, no request is queued and the list is
     * swapped for the no-permission message.
     */
    private void checkPermissionAndLoad(){
        if(ComplexMenuManager.pollsShow){
            loadPublishedPolls();
        }else{
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_permission_error);
        }
    }
    /**
     * The polls list created here is the same instance handed to AdminPollAdapter, so later
     * clear/add calls followed by notifyDataSetChanged update the screen. It must run before
     * onResume, which uses polls and adapter.
     */
    private void initViews(View view) {
        polls = new ArrayList<>();
        userSession = new PreferenceStore(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.noticeList);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        fab = (FloatingActionButton) view.findViewById(R.id.fab);
        adapter = new AdminPollAdapter(getActivity(), polls,getChildFragmentManager());
        recyclerView.setAdapter(adapter);
        fab.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_published_polls, container, false);
        initViews(view);
        return view;
    }
    /**
     * The getActivity() check skips all UI work if the fragment has detached by the time Volley
     * reports the failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(),error);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance()
                .trackScreenView(getString(R.string.publishedPolls));
        CommonUtils.showAlert(getString(R.string.publishedPolls),getString(R.string.visited),getString(R.string.publishedPolls));
        // Each pass through onResume empties the list and reloads it through checkPermissionAndLoad.
        polls.clear();
        adapter.notifyDataSetChanged();
        checkPermissionAndLoad();
    }

    /**
     * adminPollsUrl must end where the society id belongs, because only "&token=" and the token
     * are appended after it. Offline, only a toast is shown, and the list stays empty because
     * onResume has already cleared it.
     */
    public void loadPublishedPolls() {
        pollRepository = SessionCache.getInstance();
        pollRepository.getAccounts();
        societyId = userSession.getSocietyId();
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            String url = ApiUrls.adminPollsUrl + societyId + "&token=" + userSession.getToken();
            requestManager = VolleyManager.getInstance(getActivity());
            // Queued under the tag "AdminPublishedPollsFragment", with this fragment passed as
            // both the response and the error listener.
            requestManager.addToRequestQueue("AdminPublishedPollsFragment", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            try {
                // A missing or empty "polls" array shows the no-data message. Each response
                // replaces the existing list.
                if (response != null && (response.has("polls") && response.getJSONArray("polls").length() > 0)) {
                    // Each array element is turned back into a JSON string and parsed by Gson into
                    // a Poll, in server order.
                    JSONArray pollsArray = response.getJSONArray("polls");
                    Gson jsonMapper = new Gson();
                    polls.clear();
                    for (int i = 0; i < pollsArray.length(); i++) {
                        JSONObject jsonObject = pollsArray.getJSONObject(i);
                        Poll poll = jsonMapper.fromJson(jsonObject.toString(),Poll.class);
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
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }
    /**
     * Only the floating button is handled. It starts poll creation in admin mode.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.fab){
            Intent intent = new Intent(getActivity(), CreatePollsActivity.class);
            intent.putExtra("POLL_TYPE","ADMIN");
            startActivity(intent);
        }

    }
}
