/*
 * Loads upcoming events from the server page by page into the list that UpcomingEventAdapter
 * displays, with pull-to-refresh and infinite scroll. loadEvents queues a GET request whose
 * success and error callbacks both forward to this fragment only if requestGeneration still
 * matches the value captured when the request was made. onResponse appends parsed events and
 * updates totalPages. onErrorResponse steps currentPage back so the failed page can be requested
 * again. Tapping an event card opens the detail screen marked as an upcoming event.
 */
package com.android.omkar.event.fragment;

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
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.ResidentUser.Event.Activity.UserEventDetailActivity;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.feature.event.UpcomingEventAdapter;
import com.android.omkar.model.EventModel.UpComingPastEvent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpcomingEventFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, RemoveClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Set from the "pages" field of each successful response. While it is 0, the scroll listener
     * requests no further pages.
     */
    private int totalPages;
    /**
     * One-based page requested next; the scroll listener raises it and error handling may lower it
     * again.
     */
    private int currentPage = 1;
    /**
     * Items per request, sent as per_page.
     */
    private int perPage = 15;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private UpcomingEventAdapter adapter;
    private ArrayList<UpComingPastEvent> eventList;
    private PreferenceStore sessionHelper;
    private TextView errorText;
    private FloatingActionButton fab;
    private SwipeRefreshLayout swipeRefresh;
    private VolleyManager requestHelper;
    /**
     * Incremented on each refresh so that callbacks from requests queued earlier can recognise
     * they are out of date.
     */
    private int requestGeneration;

    private void loadEvents() {

        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // Example: on the first load the URL ends with "&page=1&per_page=15", after the token
            // and society id.
            String url = ApiUrls.upcomingEventsUrl + sessionHelper.getToken() + "&society_id=" + sessionHelper.getSocietyId()
                    + "&page=" + currentPage + "&per_page=" + perPage;
            Log.e("url", url);
            requestHelper = VolleyManager.getInstance(getActivity());
            // The captured value is compared inside both callbacks below. A mismatch means a
            // refresh happened after this request was queued, and the callback then does nothing.
            final int generation = requestGeneration;
            requestHelper.addToRequestQueue("UpCommingEventFragment", Request.Method.GET, url, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (generation == requestGeneration) {
                                UpcomingEventFragment.this.onResponse(response);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (generation == requestGeneration) {
                                UpcomingEventFragment.this.onErrorResponse(error);
                            }
                        }
                    });
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Builds the list and its adapter on one shared ArrayList. Later changes must mutate that same
     * list and notify the adapter.
     */
    private void initViews(View view) {
        eventList = new ArrayList<>();
        progressBar = view.findViewById(R.id.mProgressBarView);
        recyclerView = view.findViewById(R.id.eventList);

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new UpcomingEventAdapter(getActivity(), eventList, this);
        recyclerView.setAdapter(adapter);

        errorText = view.findViewById(R.id.mTxtError);
        sessionHelper = new PreferenceStore(getActivity());
        fab = view.findViewById(R.id.fab);
        // The layout's floating action button is not used on this screen.
        fab.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        initViews(view);
        // initViews must run first, because loadEvents uses progressBar and sessionHelper.
        loadEvents();

        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with totalPages 2, only page 2 is fetched; after that 2 < 2 is false.
                if (currentPage < totalPages) {
                    currentPage++;
                    loadEvents();
                }
            }
        });

        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Undoes the increment the scroll listener made before the request. For example, a failed
        // page 3 sets currentPage back to 2, so the next scroll asks for page 3 again. Page 1 is
        // never reduced below 1.
        if (currentPage > 1) {
            currentPage--;
        }
        if (getActivity() != null) {
            // The spinner is hidden and the error is shown only while attached, since both need
            // the activity.
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(), error);
        }

    }

    @Override
    public void onRemoveClicked(View v, int position) {
        switch (v.getId()) {
            case R.id.mEventCardView://open event detail activity
                Intent intent = new Intent(getActivity(), UserEventDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // "UPCOMING" tells the detail screen which list the event came from. The id is
                // passed as a String extra.
                intent.putExtra("from", "UPCOMING");
                intent.putExtra("event_id", eventList.get(position).getId() + "");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen event on every resume.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.upcoming_event));
    }

    @Override
    public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.GONE);

        Log.e("Response", response.toString());
        if (getActivity() != null) {
            try {
                if (response != null && response.length() > 0) {
                    // A missing or empty "upcoming" array shows the no-data message and hides the
                    // list, including any pages loaded earlier.
                    if (response.has("upcoming") && response.getJSONArray("upcoming").length() > 0) {

                        // A missing "pages" field throws here, before any item is added.
                        totalPages = response.getInt("pages");
                        recyclerView.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                        JSONArray jsonArray = response.getJSONArray("upcoming");
                        Gson mapper = new Gson();
                        // Each array element is parsed with Gson and appended, so successive pages
                        // accumulate in eventList.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            UpComingPastEvent event = mapper.fromJson(jsonArray.getJSONObject(i).toString(), UpComingPastEvent.class);
                            eventList.add(event);
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                // On a parsing failure only the stack trace is printed; the list and error views
                // keep their previous state.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Stops the swipe indicator at once; progressBar shows the reload.
        swipeRefresh.setRefreshing(false);
        eventList.clear();
        adapter.notifyDataSetChanged();

        currentPage = 1;
        // Bumped before loadEvents, so the new request captures the new generation and responses
        // to older requests are ignored.
        requestGeneration++;
        loadEvents();
    }
}
