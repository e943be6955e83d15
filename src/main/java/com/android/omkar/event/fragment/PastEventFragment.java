/*
 * Loads past events from the server one page at a time and appends each page to the list that
 * PastEventAdapter displays. loadEvents builds a GET URL from the stored token, the society id,
 * currentPage and perPage, then queues it through VolleyManager. Successful responses reach
 * onResponse only if loadGeneration has not changed since the request was queued. An
 * endless-scroll listener advances currentPage while it is below totalPages, which comes from each
 * response. Pull-to-refresh clears the list, bumps the generation and starts again from page 1,
 * and tapping a card opens the detail screen for that event.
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
import com.android.omkar.feature.event.PastEventAdapter;
import com.android.omkar.model.EventModel.UpComingPastEvent;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PastEventFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, RemoveClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds 0 until the first successful response, so the scroll listener cannot request more
     * pages before page 1 has been parsed.
     */
    private int totalPages;
    /**
     * One-based page number, sent as the page query parameter.
     */
    private int currentPage = 1;
    /**
     * Number of items requested per page, sent as per_page.
     */
    private int perPage = 15;
    // Bumped on refresh so responses to requests made before it are ignored.
    private int loadGeneration;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    PastEventAdapter adapter;
    ArrayList<UpComingPastEvent> eventList;
    PreferenceStore sessionHelper;
    TextView errorText;
    FloatingActionButton fab;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Tag under which every request from this fragment is queued.
     */
    String requestTag = "PastEventFragment";

    private void initViews(View view) {
        // The adapter receives this same list object, so rows are added or cleared by changing
        // this list and then notifying the adapter.
        eventList = new ArrayList<>();
        recyclerView = view.findViewById(R.id.eventList);
        progressBar = view.findViewById(R.id.mProgressBarView);

        swipeRefresh = view.findViewById(R.id.swiperefresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        adapter = new PastEventAdapter(getActivity(), eventList, this);
        recyclerView.setAdapter(adapter);
        errorText = view.findViewById(R.id.mTxtError);
        sessionHelper = new PreferenceStore(getActivity());

        fab=view.findViewById(R.id.fab);
        // The floating action button from the shared layout stays hidden on this screen.
        fab.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_event, container, false);
        initViews(view);
        // Called after initViews, because loadEvents needs progressBar and sessionHelper to be
        // assigned.
        loadEvents();

        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with totalPages 3, scrolling loads page 2 and then page 3; after that 3
                // < 3 is false and loading stops.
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
        progressBar.setVisibility(View.GONE);
        // NetworkErrorHandler.showError is called only while the fragment is attached, because it
        // needs the activity.
        if (getActivity() != null)
            NetworkErrorHandler.showError(getActivity(),error);
    }

    @Override
    public void onRemoveClicked(View v, int position) {

        switch (v.getId()) {
            case R.id.mEventCardView:
                Intent intent = new Intent(getActivity(), UserEventDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // "PAST" tells the detail screen which list the event came from. The id is
                // appended to "" so it is passed as a String extra.
                intent.putExtra("from", "PAST");
                // position indexes eventList, which is the same list the adapter renders.
                intent.putExtra("event_id", eventList.get(position).getId() + "");
                startActivity(intent);
                break;

            case R.id.mEventLikeImageView:
                if (eventList.get(position).getIsLiked()) {

                } else {

                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen event each time the fragment resumes, not only on first display.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.past_event));
    }

    public void loadEvents() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);

            sessionHelper = new PreferenceStore(getActivity());
            // Example: on page 2 the URL ends with "&page=2&per_page=15", after the token and
            // society id.
            String url = ApiUrls.pastEventsUrl + sessionHelper.getToken() + ApiUrls.societyIdParam + sessionHelper.getSocietyId()
                    + "&page=" + currentPage + "&per_page=" + perPage;
            Log.e("Events url", url);
            // Captures the generation when the request is queued. If onRefresh runs before this
            // response arrives, the values differ and the response is dropped, so an old page is
            // not appended to the list that was just cleared.
            final int generation = loadGeneration;
            VolleyManager.getInstance(getActivity()).addToRequestQueue(requestTag, Request.Method.GET, url, null,
                    response -> {
                        if (generation == loadGeneration) onResponse(response);
                    }, this);
        } else {
            // When offline, only a toast is shown; no request is queued and the list is left as it
            // is.
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // The spinner is hidden before any branch, so every outcome clears it.
        progressBar.setVisibility(View.GONE);

        if (getActivity() != null) {
            try {
                if (response != null && response.length() > 0) {
                    // getJSONArray throws if "past" is absent; the catch below then shows the
                    // no-data message.
                    if (response.getJSONArray("past").length() > 0) {
                        // When the response has both a non-empty "past" array and a "code" field,
                        // the error view is shown without new text, keeping whatever the text view
                        // last held.
                        if (response.has("code")) {
                            errorText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // totalPages is refreshed from every page, and a missing "pages" field
                            // throws into the catch.
                            totalPages = response.getInt("pages");
                            recyclerView.setVisibility(View.VISIBLE);
                            errorText.setVisibility(View.GONE);
                            JSONArray jsonArray = response.getJSONArray("past");
                            Gson mapper = new Gson();
                            // Each element is parsed with Gson and appended, so pages accumulate.
                            // For example, 15 items on page 1 and 7 on page 2 give 22 rows.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                UpComingPastEvent event = mapper.fromJson(jsonArray.getJSONObject(i).toString(), UpComingPastEvent.class);
                                eventList.add(event);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } else {
                        // An empty "past" array hides the whole list, including any pages loaded
                        // earlier.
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
                e.printStackTrace();
                // Any JSON or parsing failure falls back to the same no-data message.
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once; progressBar shows the reload instead.
        swipeRefresh.setRefreshing(false);
        eventList.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        // The generation is bumped before loadEvents, so the new request captures the new value
        // and any older responses still in flight are ignored.
        loadGeneration++;
        loadEvents();
    }
}
