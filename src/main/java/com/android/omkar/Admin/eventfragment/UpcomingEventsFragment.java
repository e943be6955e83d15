/*
 * Shows upcoming events to an admin as a paged, pull-to-refresh list, like the past-events tab but
 * reading the "upcoming" array and emptying the list whenever page 1 arrives. Requests go through
 * the shared Volley queue. Each reply is parsed with Gson into the events list the adapter was
 * given, and then the adapter is notified. Admins with society admin access also get a button that
 * opens the create-event screen, and tapping a card opens the event's detail screen with its
 * position and id.
 */
package com.android.omkar.Admin.eventfragment;

import android.annotation.SuppressLint;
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

import com.android.omkar.Admin.Event.activity.AdminCreateEventActivty;
import com.android.omkar.Admin.Event.activity.AdminEventDetailActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.feature.event.UpcomingEventAdapter;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.EventModel.UpComingPastEvent;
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
 * Registers itself as the Volley listener for both outcomes and as the click and refresh listener,
 * so each callback below acts on this instance's fields.
 */
public class UpcomingEventsFragment extends Fragment implements RemoveClickListener, Response.Listener<JSONObject>
        , Response.ErrorListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private VolleyManager requestManager;
    private RecyclerView eventList;
    private TextView errorText;
    private FloatingActionButton addButton;
    private UpcomingEventAdapter eventAdapter;
    private ArrayList<UpComingPastEvent> events;
    private ProgressBar progressBar;
    /**
     * The page number is 1-based. It is increased by the scroll listener only while it is below
     * totalPages and reset to 1 by onRefresh.
     */
    private int page = 1;
    private int perPage = 15;
    private PreferenceStore session;
    /**
     * Page count from the last reply's "pages" field. It is 0 until then, which keeps the scroll
     * listener from asking for page 2 before page 1 has answered.
     */
    private int totalPages;
    SwipeRefreshLayout swipeRefresh;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_event, container, false);

        initViews(root);
        // loadEvents reads session and progressBar, so it must run after initViews has set them.
        loadEvents();

        eventList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int current_page, int total) {
                // For example, with pages equal to 2, one scroll near the end loads page 2, and
                // later scrolls do nothing until a refresh.
                if (page < totalPages) {
                    page = page + 1;
                    loadEvents();
                }

            }
        });

        return root;
    }

    private void loadEvents() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            progressBar.setVisibility(View.VISIBLE);
            // The query adds the stored token, the society id, page and perPage, for example
            // ending in &page=1&per_page=15 on the first load.
            String url = ApiUrls.newAdminUpcomingEventsUrl + session.getToken() + "&society_id=" + session.getSocietyId() + "&page=" + page + "&per_page=" + perPage;
            requestManager = VolleyManager.getInstance(getActivity());
            // Requests are tagged with a fixed string passed to the request queue.
            requestManager.addToRequestQueue("UpCommingEventFragment", Request.Method.GET, url, null,
                    this, this);
        } else {
            // When offline, only a toast appears and nothing is requested.
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @SuppressLint("RestrictedApi")
    private void initViews(View view) {
        session=new PreferenceStore( getActivity() );
        // The list is created once here and later only changed in place, by onResponse and
        // onRefresh, with the adapter notified after each change.
        events = new ArrayList<>();
        progressBar = view.findViewById( R.id.mProgressBarView );
        eventList = view.findViewById(R.id.eventList);
        errorText = view.findViewById(R.id.mTxtError);
        addButton = view.findViewById(R.id.fab);
        swipeRefresh = view.findViewById( R.id.swiperefresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        eventList.setLayoutManager(layoutManager);
        eventList.setHasFixedSize(true);
        eventAdapter = new UpcomingEventAdapter(getActivity(), events, this);
        eventList.setAdapter(eventAdapter);
        addButton.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener( this );

        // The create button is only offered to admins with the matching access
        if (ComplexMenuManager.societyAdminIndex && session.isAdmin()) {
            addButton.setVisibility(View.VISIBLE);
        } else {
            addButton.setVisibility(View.GONE);
        }

    }

    private void showNoData() {
        eventList.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.no_data_error);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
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
                // Two extras are sent: the int list position under the key "postion" and the event
                // id as a string.
                adminEventIntent.putExtra( "postion",position );
                adminEventIntent.putExtra("event_id", "" + events.get(position).getId());
                startActivity(adminEventIntent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.all_events));
        CommonUtils.showAlert(getString(R.string.all_events),getString(R.string.visited),getString(R.string.all_events));
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.admin_upcoming_event));
    }

    @Override
    public void onResponse(JSONObject response) {
        // The progress bar is hidden before any check, so it goes away for every reply, including
        // ones with no events.
        progressBar.setVisibility( View.GONE );
        Log.e("Response", response.toString());
        if (getActivity() != null) {
            try {
                if (response != null) {
                    if (response.length() > 0) {
                        // A missing key, an empty array or an empty object each show the no-data
                        // text; because has() is checked first, getJSONArray here does not throw
                        // for a missing key.
                        if (response.has("upcoming")) {
                            if (response.getJSONArray("upcoming").length() > 0) {
                                // The list is cleared before the first page is added, so later
                                // pages are appended after earlier ones.
                                if(page == 1){
                                    events.clear();
                                }
                                // Read from each reply that has events, so the scroll limit
                                // follows the latest count.
                                totalPages = response.getInt("pages");
                                JSONArray evetArray = response.getJSONArray("upcoming");
                                Gson jsonMapper = new Gson();
                                // On page 2 and later, each parsed event is appended after those
                                // already shown.
                                for (int i = 0; i < evetArray.length(); i++) {
                                    UpComingPastEvent event = jsonMapper.fromJson(evetArray.getJSONObject(i).toString(), UpComingPastEvent.class);
                                    events.add(event);
                                }
                                eventAdapter.notifyDataSetChanged();
                                eventList.setVisibility(View.VISIBLE);
                                errorText.setVisibility(View.GONE);
                            } else {
                                // An empty page, even one after the first, hides the list and
                                // shows the no-data text.
                                showNoData();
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
            } catch (Exception e) {
                // Exceptions such as a missing "pages" field are only printed, leaving the views
                // as they were apart from the hidden progress bar.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped at once, and the list is cleared and page reset to 1 so old
        // entries are gone before the reload starts.
        swipeRefresh.setRefreshing( false );
        events.clear();
        eventAdapter.notifyDataSetChanged();
        page=1;
        loadEvents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fab:
                // Only the add button is handled here; it opens the create-event screen with the
                // new-task flag.
                Intent adminCreateEventIntent = new Intent(getActivity(), AdminCreateEventActivty.class);
                adminCreateEventIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(adminCreateEventIntent);
                break;
        }
    }
}
