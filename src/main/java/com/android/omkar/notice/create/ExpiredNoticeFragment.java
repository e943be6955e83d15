/*
 * Lists expired notices from the server one page at a time, in the same way as the active-notice
 * fragment but with the expired endpoints and the create button hidden. View creation opens the
 * local database and builds the shared list and adapter. It fetches page 1 only when the module is
 * enabled and the menu flags allow it, and shows a configuration or permission message otherwise.
 * Scrolling requests later pages until the server's page count is reached, and each response's
 * items are appended to the list the adapter reads. A swipe refresh empties that list and starts
 * over from page 1.
 */
package com.android.omkar.notice.create;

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

import com.android.omkar.CommonFiles.LocalData.LorvarelDatabase;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.ResidentUser.Notice.activity.CreateNoticeActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.model.AdminModel.Notices.Noticeboard;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.notice.adapter.NoticeListAdapter;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExpiredNoticeFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private FloatingActionButton addButton;
    private RecyclerView recyclerView;
    private TextView errorText;
    private NoticeListAdapter adapter;
    private ProgressBar progressBar;
    private VolleyManager requestHelper;
    private PreferenceStore session;
    private ArrayList<Noticeboard> noticeList;

    /**
     * The last page requested. It starts at 1 and is reset to 1 by refresh.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    /**
     * Zero until the first successful response sets it from "pages", so scrolling requests nothing
     * before that.
     */
    private int totalPages;
    private LorvarelDatabase database;
    SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =inflater.inflate(R.layout.fragment_notice, container, false);
        // Needed before setupViews, whose adapter loads the read marks from this database in its
        // constructor.
        database = LorvarelDatabase.getInstance(getActivity());
        setupViews(view);
        // Depends on the views and list that setupViews has just created.
        checkConfigAndLoad();

        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Steps currentPage rather than using the listener's page. For example, with
                // "pages" at 2 after page 1, one scroll loads page 2 and later scrolls do nothing.
                if (currentPage < totalPages) {
                    currentPage++;
                    fetchNotices(currentPage, pageSize);
                }
            }
        });
        return view;
    }
    @Override
    public void onErrorResponse(VolleyError error) {
        // The spinner is hidden and the network error shown. Loaded items and currentPage are not
        // touched.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.expired_notice_list));
    }

    /**
     * The arguments shadow the fields, so the page passed in is the one requested. The spinner is
     * shown even when there is no network and only a toast follows.
     */
    public void fetchNotices(int currentPage, int pageSize) {
        progressBar.setVisibility(View.VISIBLE);

        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            String url;
            // A display view of 1 picks the standard expired-notices URL; every other value picks
            // the post-sale one. Token, society id, page and page size are appended to the base
            // URL in that order.
            if(session.getDisplayView() == 1){
                url = ApiUrls.expiredNoticesUrl + session.getToken()
                        + "&id_society=" + session.getSocietyId()
                        + "&page=" + currentPage
                        + "&per_page=" + pageSize;
            }else{
                url = ApiUrls.postSaleExpiredNoticesUrl + session.getToken()
                        + "&id_society=" + session.getSocietyId()
                        + "&page=" + currentPage
                        + "&per_page=" + pageSize;
            }
            Log.e("Notice", "" + url);
            requestHelper = VolleyManager.getInstance(getActivity());
            // Shares the queue tag "NoticeFragment" with the active-notice fragment. Both
            // callbacks come back to this fragment.
            requestHelper.addToRequestQueue("NoticeFragment", Request.Method.GET, url,
                    null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response",response.toString());
        // The spinner is hidden first so that every branch below ends with it hidden.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            try {
                // An empty response object leads to the no-data message.
                if (response != null && response.length() > 0) {
                    JSONArray array = response.getJSONArray("noticeboards");
                    // An empty "noticeboards" array hides the whole list, even when earlier pages
                    // had already filled it.
                    if (array.length() > 0) {
                        // A "code" key with a non-empty array is handled as an error that only
                        // swaps visibility, without setting new error text.
                        if (response.has("code")) {
                            errorText.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            // A missing "pages" key throws here, and the catch skips adding any
                            // items from this response.
                            totalPages = response.getInt("pages");
                            Gson jsonMapper = new Gson();
                            for (int i = 0; i < array.length(); i++) {

                                // Gson maps each element's JSON text into a Noticeboard, and the
                                // items are appended in the order the server sent them.
                                Noticeboard noticeboard = jsonMapper.fromJson(array.getJSONObject(i).toString(), Noticeboard.class);
                                noticeList.add(noticeboard);
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            errorText.setVisibility(View.GONE);
                            // Notifies a full change. The adapter already sees the appended items
                            // through the shared list.
                            adapter.notifyDataSetChanged();
                        }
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
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // Reached when the fragment has no host activity; only the no-data views are set.
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.fab:
                // Opens the create screen. The button is hidden in setupViews, so this case only
                // runs if something makes it visible again.
                Intent createIntent = new Intent(getActivity(), CreateNoticeActivity.class);
                startActivity(createIntent);
                break;
            default:
                break;

        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared immediately, and the progress bar covers the reload.
        swipeRefresh.setRefreshing(false);
        // Emptying the list and notifying first stops old rows from showing while page 1 loads.
        // totalPages stays as it was until a new response arrives.
        noticeList.clear();
        adapter.notifyDataSetChanged();
        currentPage=1;
        loadIfConfigured();
    }
    /**
     * Skips everything when the notice board index flag is false. Otherwise the show flag chooses
     * between loading and the permission message.
     */
    private void loadIfConfigured() {
        if (ComplexMenuManager.noticeBoardIndex) {
            if (ComplexMenuManager.noticeBoardShow) {
                fetchNotices(currentPage, pageSize);
            } else {
                showPermissionError();
            }
        }
    }

    private void checkConfigAndLoad() {
        // The module-wide flag is only consulted here at view creation. Refresh calls
        // loadIfConfigured directly.
        if (ModulePermissionManager.noticeboardActive) {
            loadIfConfigured();
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(getActivity().getResources().getString(R.string.config_error));
        }
    }
    private void showPermissionError() {
        recyclerView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.no_permission_error);
    }
    private void setupViews(View view) {

        // This list object is shared with the adapter for the fragment's lifetime, so appends and
        // clears must go through it.
        noticeList = new ArrayList<>();
        session = new PreferenceStore(getActivity());

        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        adapter = new NoticeListAdapter(getActivity(),noticeList, getFragmentManager(), database);
        recyclerView.setAdapter(adapter);
        addButton = (FloatingActionButton) view.findViewById(R.id.fab);
        addButton.setOnClickListener(this);
        // Hidden on this tab, while the layout and click listener are kept the same as on the
        // active tab.
        addButton.setVisibility(View.GONE);
        swipeRefresh = view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
    }

}
