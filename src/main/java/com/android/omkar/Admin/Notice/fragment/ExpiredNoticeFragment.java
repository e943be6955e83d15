/*
 * Loads expired notices page by page and shows them through NoticeAdapter. It follows the same
 * flow as ActiveNoticeFragment: onAttach keeps the host activity, onCreateView builds the views,
 * applyPermissions may request page 1, and a scroll listener asks for further pages while
 * currentPage is below the page count from the last non-empty response. Requests carry
 * is_expired=1, and the add button is always hidden here. Pull-to-refresh clears the list shared
 * with the adapter and reloads from page 1.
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

public class ExpiredNoticeFragment extends Fragment implements Response.ErrorListener,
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
     * Remains 0 until a non-empty page arrives, so scrolling requests nothing beyond page 1 before
     * then.
     */
    private int totalPages;
    /**
     * One-based page number included in every request. It is raised when scrolling and set back to
     * 1 on refresh.
     */
    private int currentPage = 1;
    private int perPage = 20;
    private VolleyManager requestTask;
    private Activity hostActivity;


    @SuppressLint("RestrictedApi")
    private void applyPermissions() {
        // Expired notices cannot be added from this list, so the button is hidden whatever the
        // create permission is.
        addNoticeButton.setVisibility(View.GONE);

        // Without the show permission no request is sent and the permission message replaces the
        // list.
        if (ComplexMenuManager.noticeBoardShow) {
            loadNotices();
        } else {
            noticeList.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            emptyText.setText(R.string.no_permission_error);
        }
    }


    private void initViews(View view) {
        // The adapter receives this very list, so appending to it in onResponse is how new rows
        // arrive. The session store is built from hostActivity, which onAttach sets beforehand.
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
                // Example: after a response with pages = 2, one scroll fetches page 2. Further
                // scrolls do nothing because 2 < 2 is false.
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
        // Views are changed only when the host activity has been set. The progress bar is hidden
        // before the error appears.
        if (hostActivity != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(hostActivity, error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.admin_expired_notice_list));
    }


    public void loadNotices() {
        // When no activity is available the request is skipped and the empty text is shown.
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String URL = null;
                progressBar.setVisibility(View.VISIBLE);
                // Display view 1 picks the admin endpoint and other values the post-sale one. Both
                // use is_expired=1 to ask for expired notices. Because id_society= is appended
                // straight after the base URL, that base must already end where a query parameter
                // can start.
                if (userSession.getDisplayView() == 1) {
                    URL = ApiUrls.adminPublishedNoticesUrl + "id_society=" +
                            userSession.getSocietyId()
                            + "&token="
                            + userSession.getToken()
                            + "&page=" + currentPage
                            + "&per_page=" + perPage + "&is_expired=1";
                } else {
                    URL = ApiUrls.postSaleAdminPublishedNoticesUrl + "id_society=" +
                            userSession.getSocietyId()
                            + "&token="
                            + userSession.getToken()
                            + "&page=" + currentPage
                            + "&per_page=" + perPage + "&is_expired=1";
                }
                requestTask = VolleyManager.getInstance(hostActivity);
                // Results come back to onResponse or onErrorResponse, since this fragment fills
                // both listener roles.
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
                // Each non-empty page is appended to the existing rows, and totalPages is only
                // read from such a page.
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
                    // An empty later page leaves earlier rows in place. The no-data text shows
                    // only when the list is still empty.
                    if (notices.size() == 0) {
                        noticeList.setVisibility(View.GONE);
                        emptyText.setVisibility(View.VISIBLE);
                        emptyText.setText(R.string.no_data_error);
                    }
                }

            } catch (Exception ex) {
                // Parsing or mapping failures are logged and nothing else. The progress bar is
                // already hidden.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is stopped immediately, while the progress bar covers the reload. The
        // rows are cleared and the adapter told before page 1 is fetched, so no stale row remains.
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
        if (view.getId() == R.id.fab) {
            // Only reachable from code, since applyPermissions hides the button.
            startActivity(new Intent(hostActivity, CreateNoticeActivity.class));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This fragment must be hosted by an Activity, or the cast fails.
        hostActivity = (Activity) context;
    }

}
