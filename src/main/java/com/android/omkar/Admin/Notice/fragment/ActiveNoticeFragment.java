/*
 * Loads active notices for the admin page by page from the server and shows them in a RecyclerView
 * backed by NoticeAdapter. onAttach stores the host activity. onCreateView builds the views, then
 * applyPermissions decides whether the add button shows and whether the first page is requested.
 * Each response appends parsed notices to the list the adapter also holds and records the page
 * count. The scroll listener compares that count with currentPage before asking for the next page.
 * Pull-to-refresh empties the list and starts again from page 1.
 */
package com.android.omkar.Admin.notice.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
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

import com.android.omkar.Admin.notice.adapter.NoticeAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.ResidentUser.Notice.activity.CreateNoticeActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.model.AdminModel.Notices.Noticeboard;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActiveNoticeFragment extends Fragment implements Response.ErrorListener,
        Response.Listener<JSONObject>, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    FloatingActionButton addNoticeButton;
    RecyclerView noticeList;
    ProgressBar progressBar;
    TextView emptyText;
    ArrayList<Noticeboard> notices;
    NoticeAdapter adapter;
    SwipeRefreshLayout swipeRefresh;
    private PreferenceStore userSession;
    /**
     * Stays 0 until the first non-empty response, so the scroll listener requests no further page
     * before then.
     */
    private int totalPages;
    /**
     * One-based page number sent with each request. The scroll listener raises it and refresh
     * resets it to 1.
     */
    private int currentPage = 1;
    private int perPage = 20;
    private VolleyManager requestTask;
    private Activity hostActivity;


    @SuppressLint("RestrictedApi")
    private void applyPermissions() {
        if (ComplexMenuManager.noticeBoardCreate) {
            addNoticeButton.setVisibility(View.VISIBLE);
        } else {
            addNoticeButton.setVisibility(View.GONE);
        }

        if (ComplexMenuManager.noticeBoardShow) {
            Log.e("ShowNB", "true");
            loadNotices();
        } else {
            Log.e("ShowNB", "false");
            noticeList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_permission_error);
        }
    }


    /**
     * Creates the empty list and hands that same instance to the adapter, so items added later in
     * onResponse reach the rows. It uses hostActivity, so onAttach must have run first.
     */
    private void initViews(View view) {
        notices = new ArrayList<>();
        userSession = new PreferenceStore(hostActivity);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        noticeList = (RecyclerView) view.findViewById(R.id.recyclerView);
        emptyText = (TextView) view.findViewById(R.id.noText);
        LinearLayoutManager llm = new LinearLayoutManager(hostActivity, LinearLayoutManager.VERTICAL, false);
        noticeList.setLayoutManager(llm);
        addNoticeButton = (FloatingActionButton) view.findViewById(R.id.fab);
        addNoticeButton.setOnClickListener(this);
        adapter = new NoticeAdapter(hostActivity, notices, getChildFragmentManager());
        noticeList.setAdapter(adapter);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_pending_notice, container, false);
        initViews(v);
        applyPermissions();
        noticeList.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: if the server reports pages = 3, scrolling fetches page 2, then page 3,
                // and then stops because 3 < 3 is false.
                if (currentPage < totalPages) {
                    currentPage++;
                    loadNotices();
                }
            }
        });
        return v;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Views are touched only once onAttach has set the host activity. The progress bar is
        // hidden before the error is shown.
        if (hostActivity != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(hostActivity, error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.admin_active_notice_list));
    }


    public void loadNotices() {
        // Without an activity no request is made, and the empty text is shown instead.
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                String URL = null;
                progressBar.setVisibility(View.VISIBLE);
                // Display view 1 selects the admin endpoint and any other value the post-sale one.
                // Both get the same query, where is_expired=0 asks for active notices. Each base
                // URL is followed directly by id_society=, so it must already end where a query
                // parameter can begin.
                if (userSession.getDisplayView() == 1) {
                    URL = ApiUrls.adminPublishedNoticesUrl + "id_society=" +
                            userSession.getSocietyId()
                            + "&token="
                            + userSession.getToken()
                            + "&page=" + currentPage
                            + "&per_page=" + perPage + "&is_expired=0";
                } else {
                    URL = ApiUrls.postSaleAdminPublishedNoticesUrl + "id_society=" +
                            userSession.getSocietyId()
                            + "&token="
                            + userSession.getToken()
                            + "&page=" + currentPage
                            + "&per_page=" + perPage + "&is_expired=0";
                }

                Log.e("URL", "" + userSession.getSocietyId());
                requestTask = VolleyManager.getInstance(hostActivity);
                // This fragment is both the success and the error listener, so onResponse or
                // onErrorResponse receives the result.
                requestTask.addToRequestQueue("PendingNoticeFragment", Request.Method.GET, URL, null, this, this);
            } else {
                CommonUtils.showToast(hostActivity,
                        getActivity().getResources().getString(R.string.internet_connection_error));
            }
        } else {
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText("You are not associated with any society");
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());
        if (hostActivity != null) {
            progressBar.setVisibility(View.GONE);
            try {
                JSONArray noticeArray = response.getJSONArray("noticeboards");
                // Parsed notices are appended, never swapped in, so each page adds to the rows
                // already shown. totalPages is updated only from a non-empty page.
                if (noticeArray.length() > 0) {
                    totalPages = response.getInt("pages");
                    noticeList.setVisibility(View.VISIBLE);
                    emptyText.setVisibility(View.GONE);

                    JSONArray array = response.getJSONArray("noticeboards");
                    Gson jsonMapper = new Gson();
                    for (int i = 0; i < array.length(); i++) {
                        Noticeboard noticeboard = jsonMapper.fromJson(array.getJSONObject(i).toString(), Noticeboard.class);
                        notices.add(noticeboard);
                    }
                    adapter.notifyDataSetChanged();

                } else {
                    // An empty page after earlier pages keeps the current rows. The no-data
                    // message appears only when nothing has been loaded at all.
                    if (notices.size() == 0) {
                        noticeList.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.no_data_error);
                    }
                }

            } catch (Exception ex) {
                // Any JSON or mapping failure is only logged. The progress bar has already been
                // hidden by then.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner stops at once, and the progress bar shows the reload instead. The list
        // is cleared and the adapter notified before page 1 is requested, so no row refers to a
        // removed item.
        swipeRefresh.setRefreshing(false);
        notices.clear();
        adapter.notifyDataSetChanged();
        currentPage = 1;
        if (ComplexMenuManager.noticeBoardShow) {
            loadNotices();
        }
    }


    @Override
    public void onClick(View view) {
        // Opens the notice creation screen. The button is visible only when noticeBoardCreate is
        // set.
        if (view.getId() == R.id.fab) {
            startActivity(new Intent(hostActivity, CreateNoticeActivity.class));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means this fragment must be hosted by an Activity.
        hostActivity = (Activity) context;
    }
}
