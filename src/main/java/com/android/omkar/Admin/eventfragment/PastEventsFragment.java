/*
 * Shows an admin's past events as a paged list fetched over the network. onCreateView builds the
 * views, requests page 1 and adds a scroll listener that asks for the next page. Each JSON reply
 * is parsed with Gson and appended to the events list the adapter was given. Pull-to-refresh
 * empties the list, resets the page and loads again, and tapping a card opens the event's detail
 * screen.
 */
package com.android.omkar.Admin.eventfragment;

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

import com.android.omkar.Admin.Event.activity.AdminEventDetailActivity;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.feature.event.PastEventAdapter;
import com.android.omkar.model.EventModel.UpComingPastEvent;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * Acts as its own Volley success and error listener, card click listener, button click listener
 * and refresh listener, so every callback below works on this instance's fields.
 */
public class PastEventsFragment extends Fragment implements Response.ErrorListener
        , RemoveClickListener, Response.Listener<JSONObject>, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private VolleyManager requestManager;
    private PreferenceStore session;
    /**
     * Sent with each request this fragment queues.
     */
    private String requestTag = "PastEventFragment";
    private RecyclerView eventList;
    private TextView errorText;
    private FloatingActionButton addButton;
    private PastEventAdapter eventAdapter;
    private ArrayList<UpComingPastEvent> events;
    private ProgressBar progressBar;
    /**
     * The page number is 1-based. It is only increased by the scroll listener while it is below
     * totalPages, and onRefresh resets it to 1.
     */
    private int page = 1;
    /**
     * Number of events asked for per page, sent as per_page.
     */
    private int perPage = 15;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Last page count reported by the server in the "pages" field. It stays 0 until the first
     * successful reply, so the scroll listener loads nothing more before then.
     */
    private int totalPages;

    private void initViews(View view) {
        // The list is created once here and afterwards only changed in place, by onResponse and
        // onRefresh, with the adapter notified after each change.
        events = new ArrayList<>();
        session = new PreferenceStore(getActivity());
        progressBar = view.findViewById(R.id.mProgressBarView);
        eventList = view.findViewById(R.id.eventList);
        errorText = view.findViewById(R.id.mTxtError);
        progressBar = view.findViewById(R.id.mProgressBarView);
        swipeRefresh =  view.findViewById( R.id.swiperefresh );
        addButton = view.findViewById(R.id.fab);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        eventList.setLayoutManager(layoutManager);
        eventList.setHasFixedSize(true);
        eventAdapter = new PastEventAdapter(getActivity(), events, this);
        eventList.setAdapter(eventAdapter);
        addButton.setOnClickListener(this);
        // The add button is wired up but hidden on this tab, so no event can be created from the
        // past list.
        addButton.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(this);
    }

    private void showNoData() {
        eventList.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.no_data_error);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_event, container, false);
        initViews(root);
        loadEvents();
        eventList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int current_page, int total) {
                // With 3 pages in total, scrolling near the end moves page from 1 to 2 and then to
                // 3, after which further scroll events load nothing.
                if (page< totalPages) {
                    page= page+1;
                    loadEvents();
                }

            }
        });

        return root;

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The null check on getActivity() guards against a reply that arrives after the fragment has been
        // detached, so no UI is touched in that case.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.mEventCardView:
                Intent adminEventIntent = new Intent(getActivity(), AdminEventDetailActivity.class);
                adminEventIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                adminEventIntent.putExtra("from", "ADMIN_PAST");
                // The "from" extra is set to ADMIN_PAST and the event id is put as a string built
                // by concatenation.
                adminEventIntent.putExtra("event_id", "" + events.get(position).getId());
                startActivity(adminEventIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        LorvarelApplication.getInstance().trackScreenView(getString(R.string.my_events));
        CommonUtils.showAlert(getString(R.string.my_events),getString(R.string.visited),getString(R.string.my_events));
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.admin_past_event));

    }

    public void loadEvents() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            progressBar.setVisibility(View.VISIBLE);
            // The URL carries the stored token, the society id and the current paging, for example
            // ending in &page=2&per_page=15 for the second page.
            String url = ApiUrls.adminPastEventsUrl + session.getToken() + ApiUrls.societyIdParam + session.getSocietyId() +"&page="+page+"&per_page="+perPage ;
            requestManager = VolleyManager.getInstance(getActivity());
            requestManager.addToRequestQueue(requestTag, Request.Method.GET, url, null,
                    this, this);
        } else {
            // Without a network only a toast is shown; the progress bar and list are left
            // unchanged.
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        if(getActivity()!=null) {
            try {

            if (response != null) {
                if (response.length() > 0) {
                    // getJSONArray throws if "past" is absent, which lands in the catch below and
                    // leaves the list and texts as they are.
                    JSONArray evetArray = response.getJSONArray("past");
                    if (evetArray.length() > 0) {

                        // A reply with a non-empty "past" array but also a "code" field shows the
                        // error text and hides the list instead of adding the events.
                        if(response.has("code")){
                            errorText.setVisibility(View.VISIBLE);
                            eventList.setVisibility(View.GONE);
                        }else {
                            // Read again on every page, so the scroll listener's limit follows the
                            // latest count.
                            totalPages = response.getInt( "pages" );
                            Gson jsonMapper = new Gson();
                            for (int i = 0; i < evetArray.length(); i++) {
                                UpComingPastEvent event = jsonMapper.fromJson(evetArray.getJSONObject(i).toString(), UpComingPastEvent.class);
                                // New events are appended after those already loaded; only
                                // onRefresh empties the list.
                                events.add(event);
                            }
                            eventAdapter.notifyDataSetChanged();
                            eventList.setVisibility(View.VISIBLE);
                            errorText.setVisibility(View.GONE);
                        }
                    } else {
                        showNoData();
                    }


                } else {
                    showNoData();
                }
            } else {
                showNoData();
            }


        }catch (Exception e){
            // Any parsing error is only printed, so a malformed reply leaves the list and texts as
            // they were.
            e.printStackTrace();
        }
        }else {
            showNoData();
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once because loading progress is shown by the progress
        // bar that loadEvents turns on.
        swipeRefresh.setRefreshing( false );
        // Clearing the list and resetting page to 1 before loading keeps page 1 from being
        // appended after the old entries.
        events.clear();
        eventAdapter.notifyDataSetChanged();
        page=1;
        loadEvents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }
}
