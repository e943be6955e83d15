/*
 * Shows builder projects from a GET request in a swipe-to-refresh list, and sends likes and
 * follow-up referrals as POSTs. setupViews must run first, because it creates the projects list
 * that the adapter shares. loadProjects, the like path and onResponse all add to or read that
 * list. Row taps arrive in onRemoveClicked, which records selectedPosition before opening the
 * detail screen or liking the project. That index is read later, when the like response arrives,
 * to name the project in the referral.
 */
package com.android.omkar.otherproject.ui;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.android.omkar.ResidentUser.OtherProjects.activity.OtherProjectDetailActivity;
import com.android.omkar.builderproject.adapter.BuilderProjectAdapter;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.Neelam.BuilderProject;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists other builder projects; one listener handles the project-list GET, like POSTs and referral
 * POSTs, telling them apart by the answered request's tag and the response fields.
 */
public class OtherProjectsFragment extends Fragment implements RemoveClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    RecyclerView recyclerView;
    private TextView errorText;
    private ProgressBar progressBar;
    private ArrayList<BuilderProject> projects;
    private BuilderProjectAdapter adapter;
    private ProgressDialog progressDialog;
    private PreferenceStore session;
    /**
     * Row index of the last card or like tap; after the like round trip, it picks the project
     * named in the referral.
     */
    private int selectedPosition;
    /**
     * Tag for like POSTs; any tag other than projectsRequestTag takes the non-list branch of
     * onResponse.
     */
    private String requestTag = "Post";
    public String projectsRequestTag = "OtherProjectsFragment";
    /**
     * Reassigned from VolleyManager.getInstance before each request and queried in onResponse, so
     * it must be set before any response arrives.
     */
    private VolleyManager apiClient;

    SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_project, container, false);
        setupViews(rootView);
        projects.clear();
        // Each view creation starts a fresh load into the new list built by setupViews.
        loadProjects();
        return rootView;
    }

    private void setupViews(View rootView) {
        // The adapter built below receives this same object, so items appended in onResponse
        // appear after notifyDataSetChanged.
        projects = new ArrayList<>();
        session = new PreferenceStore(getActivity());
        progressBar = (ProgressBar) rootView.findViewById(R.id.mProgressBarView);
        swipeRefresh = (SwipeRefreshLayout) rootView.findViewById(R.id.mSwipeRefreshLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.mRecyclerView);
        errorText = (TextView)rootView.findViewById(R.id.mTxtError);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity());

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Declares that item changes do not resize the RecyclerView itself, so it can skip
        // relayout of the whole view.
        recyclerView.setHasFixedSize(true);
        // This fragment is the row listener, so card and like taps come back through
        // onRemoveClicked.
        adapter = new BuilderProjectAdapter(getActivity(), projects, getChildFragmentManager(), this);
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the reload empties the screen at once, and the
                // response then fills an empty list instead of adding after the old rows.
                if (projects != null)
                    projects.clear();
                else {
                    projects = new ArrayList<>();

                }
                adapter.notifyDataSetChanged();
                loadProjects();
                // The swipe spinner stops as soon as the request is queued; progressBar shows
                // progress until the response.
                swipeRefresh.setRefreshing(false);
            }


        });
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.other_project_list));
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        // Dispatches on the tapped view's id; a tap on any other view does nothing.
        switch (view.getId()) {
            case R.id.cardView:
                selectedPosition = position;
                openProjectDetail(position);

                break;
            case R.id.mLikeLayout:
                CommonUtils.playBlinkAnimation(getContext(), view);
                selectedPosition = position;
                likeProject(position);
                break;
        }
    }

    private void openProjectDetail(int position) {
        Intent move = new Intent(getActivity(), OtherProjectDetailActivity.class);
        // The detail screen receives the index and the project object; putExtra with an object
        // requires BuilderProject to be Serializable or Parcelable.
        move.putExtra("position", position);
        move.putExtra("projectJsonObject", projects.get(position));
        startActivity(move);
    }

    /**
     * Body shape is {"like_thing": {"thing": "BuilderProject", "thing_id": project id}}; on a
     * JSONException the trace is printed and nothing is sent.
     */
    private void likeProject(int position) {
        JSONObject object = new JSONObject();
        JSONObject object1 = new JSONObject();
        try {
            object.put("thing", "BuilderProject");
            object.put("thing_id", projects.get(position).getId());
            object1.put("like_thing", object);
            sendLikeRequest(object1);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendLikeRequest(JSONObject jsonObject) {
        String url = ApiUrls.likeThingsUrl + session.getToken();

        // Without a network only a toast appears, and no dialog or request is started.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(
                    getActivity(), "", "Please Wait...", false);
            apiClient = VolleyManager.getInstance(getActivity());
            // 1 = POST
            apiClient.addToRequestQueue(requestTag, Request.Method.POST, url, jsonObject, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }

    }

    /**
     * Public so callers can trigger a reload; it does nothing once the fragment has no activity.
     */
    public void loadProjects() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                // For a token t the URL is estateBuildersUrl + "2.json?token=" + t; the logged
                // copy leaves the token out.
                String url = ApiUrls.estateBuildersUrl + "2.json?token=" + session.getToken();
                Log.e("url project",""+ApiUrls.estateBuildersUrl + "2.json");
                apiClient = VolleyManager.getInstance(getActivity());
                // 0 = GET
                apiClient.addToRequestQueue(projectsRequestTag, Request.Method.GET, url, null, this, this);
            } else
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Skips all UI work when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            // The dialog exists only after a like or referral request, hence the null and showing
            // check.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            NetworkErrorHandler.showError(getActivity(),error);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response",""+response);
        // Both progress indicators are hidden before routing, whichever request this response
        // answers.
        progressBar.setVisibility(View.GONE);
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        try {
            // An empty JSON object only shows a toast and leaves the list unchanged.
            if (response.length() > 0) {
                // Responses are routed by the tag of the request they answer; only the
                // list tag means a project list.
                if (apiClient.getLastRequest().getTag().equals(projectsRequestTag)) {
                    if (response.has("builder_projects")) {
                        // A non-empty array is parsed element by element with Gson and appended;
                        // an empty one hides the list and shows the error text. A response without
                        // the key leaves the views unchanged.
                        if (response.getJSONArray("builder_projects").length() > 0) {
                            Gson gson = new Gson();
                            JSONArray array = response.getJSONArray("builder_projects");
                            for (int i = 0; i < array.length(); i++) {
                                BuilderProject project = gson.fromJson(array.getJSONObject(i).toString(),BuilderProject.class);
                                projects.add(project);
                            }
                            adapter.notifyDataSetChanged();
                            recyclerView.setVisibility(View.VISIBLE);
                            errorText.setVisibility(View.GONE);
                        } else{
                            recyclerView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // A like response: a new like also sends a referral for the selected project
                    if(response.has("id") && response.has("thing")
                            && response.has("is_liked")){
                        // Only is_liked equal to 1 leads to a referral; any other value ends here
                        // with no reload.
                        int isLiked= response.getInt("is_liked");
                            if(isLiked==1) {
                                JSONArray array = new JSONArray();
                                JSONObject object = new JSONObject();
                                JSONObject object1=new JSONObject();
                                object1.put("ref_name", session.getUsername());
                                object1.put("client_email", session.getEmail());
                                object1.put("ref_phone", session.getContactNumber());
                                // Uses the index stored at tap time, so a like on row 3 sends the
                                // name of projects.get(3).
                                object1.put("project_name", projects.get(selectedPosition).getName());
                                object1.put("society_id", session.getSocietyId());
                                // The referral goes as a one-element array under "referrals",
                                // filled from the session profile.
                                array.put(object1);
                                object.put("referrals",array);
                                sendReferralRequest(object);
                            }
                    }
                    else{
                        // Reached by any non-list response that lacks the three like fields, such
                        // as a referral reply without them; it reloads the whole list.
                        projects.clear();
                        adapter.notifyDataSetChanged();
                        loadProjects();
                    }
                }
            } else {
                CommonUtils.showToast(getActivity(), "No data To Display");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendReferralRequest(JSONObject jsonObject) {
        // The session token is appended to the referrals endpoint, while the log line shows the
        // endpoint without it.
        String mainUrl=ApiUrls.referralsUrl + session.getToken();
        Log.e("mainurl",""+ApiUrls.referralsUrl);
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(
                    getActivity(), "", "Please Wait...", false);
            apiClient = VolleyManager.getInstance(getActivity());
            // 1 = POST
            apiClient.addToRequestQueue("MY_REFERALL", Request.Method.POST,mainUrl, jsonObject, this, this);
        } else
            CommonUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));

    }
}
