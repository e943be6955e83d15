/*
 * Shows a paged list of members for the stored society, fetched over Volley, and lets the user
 * switch to a server-side search by typing. loadMembers and searchMembers each build a GET URL
 * from the token, society id and currentPage, and both send the reply to this fragment's
 * onResponse, which appends each page to members and refreshes the adapter. The scroll listener,
 * swipe refresh and text watcher share currentPage, isSearching, searchQuery and pendingRequest.
 * Each reset clears members and goes back to page 1 before asking again, and onErrorResponse steps
 * currentPage back so the failed page can be asked for again.
 */
package com.android.omkar.notification.settings;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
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
import com.android.omkar.LorvarelApplication;
import com.android.omkar.adapters.MemberDirectoryAdapter;
import com.android.omkar.model.usermodel.Directory.MembersDirectory.NewUserSociety;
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
 * The fragment is both listeners for every request it queues, so browse and search replies share
 * one handler.
 */
public class InfoFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {

    private RecyclerView recyclerView;
    /**
     * Used as the Volley request tag for both the list request and the search request.
     */
    public String tag = "MembersDirectoryFragment";
    ProgressBar progressBar;
    TextView emptyMessageView;
    AppCompatActivity activity;
    private EditText searchInput;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * 1-based page number sent as page; the scroll listener raises it, and a refresh or new search
     * text sets it back to 1.
     */
    private int currentPage = 1;
    private int pageSize = 15;
    /**
     * Page count from the last non-empty reply. It stays 0 until then, so scrolling cannot ask for
     * page 2 before one page has arrived.
     */
    private int totalPages;
    private VolleyManager requestManager;
    /**
     * Latest queued request, kept so a refresh or new search text can cancel it; only the newest
     * one is held.
     */
    private Request<JSONObject> pendingRequest;
    private ArrayList<NewUserSociety> members;
    private LinearLayoutManager layoutManager;
    MemberDirectoryAdapter adapter;
    /**
     * Chooses which loader the scroll listener calls for the next page; searchQuery holds the text
     * to search with.
     */
    private boolean isSearching = false;
    private String searchQuery;
    private PreferenceStore userPrefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_members_directory, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and the adapter must exist before loadMembers, since the reply writes into members
        // and adapter.
        initViews(view);
        loadMembers();
    }


    private void loadMembers() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // Example: with page 2 and pageSize 15 the URL ends in &page=2&per_page=15, asking for
            // items 16 to 30. The token goes straight after approvedSocietiesUrl, so that base
            // ends with the query key the token fills.
            String url = ApiUrls.approvedSocietiesUrl + userPrefs.getToken() + "&society_id=" + userPrefs.getSocietyId() + "&page=" + currentPage + "&per_page=" + pageSize;
            pendingRequest = requestManager.addToRequestQueue(tag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    private void initViews(View view) {
        members = new ArrayList<>();
        // activity is set in onAttach, which runs before onViewCreated, so it is already assigned
        // here.
        userPrefs=new PreferenceStore(activity);
        progressBar=view.findViewById(R.id.mProgressBarView);
        recyclerView=view.findViewById(R.id.mRecyclerView);
        emptyMessageView=view.findViewById(R.id.mTxtError);
        searchInput=view.findViewById(R.id.mSearchDirectory);
        swipeRefresh=(SwipeRefreshLayout)view.findViewById(R.id.mSwipeRefreshLayout);
        requestManager = VolleyManager.getInstance(activity);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same members list that onResponse appends to, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new MemberDirectoryAdapter(activity, members);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Example: with totalPages 3 the listener fetches page 2, then page 3, then stops
                // because 3 < 3 fails. currentPage is raised before the request, and
                // onErrorResponse lowers it again if that page fails.
                if (currentPage < totalPages) {
                    currentPage = currentPage + 1;
                    if (!isSearching) {
                        loadMembers();
                    } else {
                        searchMembers(searchQuery);
                    }
                }
            }
        });
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The built-in spinner is hidden at once; the fragment's own progress bar shows
                // loading instead.
                swipeRefresh.setRefreshing(false);
                // Cancelling stops an older reply from appending to the list that is about to be
                // cleared.
                if (pendingRequest != null) pendingRequest.cancel();
                currentPage = 1;
                if(!members.isEmpty()){
                    members.clear();
                }
                adapter.notifyDataSetChanged();
                // isSearching is not reset here. Refresh only runs in browse mode, because the
                // text watcher turns swipe refresh off while a query is present.
                loadMembers();
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit shows the clear icon, including an edit that empties the field; the
                // touch handler swaps the search icon back after clearing.
                searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.places_ic_clear, 0);
                // A reply still on its way belongs to the list being cleared, so it is dropped.
                if (pendingRequest != null) pendingRequest.cancel();
                // Non-empty text starts a fresh search from page 1 and turns off pull-to-refresh;
                // empty text goes back to the full list from page 1.
                if (editable.length() > 0) {
                    swipeRefresh.setEnabled(false);
                    if(!members.isEmpty()){
                        members.clear();
                    }
                    adapter.notifyDataSetChanged();
                    isSearching = true;
                    searchQuery = editable.toString();
                    currentPage = 1;
                    searchMembers(editable.toString());
                } else {
                    if(!members.isEmpty()){
                        members.clear();
                    }
                    isSearching = false;
                    swipeRefresh.setEnabled(true);
                    adapter.notifyDataSetChanged();
                    currentPage = 1;
                    loadMembers();

                }
            }
        });
        // Tapping the right-hand drawable clears the search text
        searchInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // getCompoundDrawables()[2] is the right-hand drawable. Example: in a 600 px
                    // wide field with a 48 px icon, a release at x 552 or more counts as a tap on
                    // the icon.
                    if (motionEvent.getX() >= (searchInput.getWidth() - searchInput.getCompoundDrawables()[2].getBounds().width())) {
                        // Setting empty text runs afterTextChanged, which reloads the full list
                        // and sets the clear icon; the next line then replaces it with the search
                        // icon.
                        searchInput.setText("");
                        searchInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.places_ic_search, 0);
                        // Returning true marks the tap as handled; taps elsewhere fall through to
                        // the normal EditText handling.
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private void searchMembers(String query) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // Uri.encode percent-encodes the query, so spaces or & in it cannot break the
            // parameters. The rest of the URL matches loadMembers, with the search base and an
            // added data parameter.
            String url = ApiUrls.searchApprovedSocietiesUrl + userPrefs.getToken() + "&data=" + Uri.encode(query) + "&society_id=" + userPrefs.getSocietyId() + "&page=" + currentPage + "&per_page=" + pageSize;
            pendingRequest = requestManager.addToRequestQueue(tag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        // Undoes the page step made by the scroll listener, so a later scroll asks for the same
        // page again; page 1 is never lowered to 0.
        if (currentPage > 1) {
            currentPage = currentPage - 1;
        }
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached activity is not kept; onAttach sets it again if the fragment is
        // attached again.
        activity = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs each time the screen becomes visible, not only when it is first created.
        LorvarelApplication.getInstance().trackUserLogin(getString(R.string.memberDirectory));
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.member_directory_list));
    }

    @Override
    public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        Log.e("Response", response.toString());
        try {
            // getJSONArray throws JSONException when user_societies is missing, and the catch
            // below handles that.
            if (response.getJSONArray("user_societies").length() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyMessageView.setVisibility(View.GONE);
                JSONArray array = response.getJSONArray("user_societies");
                // pages is read only from a non-empty reply; an empty page leaves totalPages as it
                // was.
                totalPages = response.getInt("pages");
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    NewUserSociety member = gson.fromJson(array.getJSONObject(i).toString(), NewUserSociety.class);
                    // Rows are appended, not replaced, so successive pages build one list; each
                    // reset clears members before the next request.
                    members.add(member);
                }
                adapter.notifyDataSetChanged();
            } else {
                // An empty reply shows the no-data message in place of the list.
                recyclerView.setVisibility(View.GONE);
                emptyMessageView.setVisibility(View.VISIBLE);
                emptyMessageView.setText(R.string.no_data_error);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // On a malformed reply, rows already shown stay visible; the empty message appears
            // only when nothing has loaded yet.
            if (members.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                emptyMessageView.setVisibility(View.VISIBLE);
                emptyMessageView.setText(R.string.no_data_error);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = (AppCompatActivity) context;
    }
}
