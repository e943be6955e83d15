/*
 * Lists help-desk complaints in a paged, swipe-refreshable RecyclerView, picking the endpoint and
 * row layout from static role flags in ComplexMenuManager. onCreateView builds the views, checks
 * that the help-desk module is active, installs one of two adapters and fetches page one. The
 * endless-scroll listener then asks for further pages until the server's page count is reached.
 * Every fetch reports back to this fragment's onResponse or onErrorResponse, which append to one
 * complaints list that both adapters hold by reference. After data arrives, and when the fragment
 * becomes visible, a closed and unrated first complaint opens a one-time feedback dialog.
 */
package com.android.omkar.helpdesk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

import com.android.omkar.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.ResidentUser.Helpdesk.activity.HelpDeskActivity;
import com.android.omkar.ResidentUser.Helpdesk.activity.HelpDeskDetailViewActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.AdminModel.AdminComplaints.Complaint;
import com.android.omkar.model.AdminModel.AdminComplaints.Feedback;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.osr.appointment.OsrFeedbackDialog;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as its own click, swipe-refresh, Volley success and Volley error listener, so every network
 * result returns to the methods below whichever fetch started it.
 */
public class HelpDeskFragment extends Fragment implements View.OnClickListener, RefreshListener, Response.ErrorListener, Response.Listener<JSONObject>, SwipeRefreshLayout.OnRefreshListener {

    private TextView errorText;
    private RecyclerView recyclerView;
    /**
     * Single list owned by the fragment and handed by reference to whichever adapter is installed;
     * onResponse appends to it and refreshList clears it in place, so the adapters see changes
     * after a notify without holding a copy.
     */
    private ArrayList<Complaint> complaints;
    private HelpDeskAdapter helpDeskAdapter;
    private FloatingActionButton fab;
    private VolleyManager requestManager;
    private PreferenceStore userSession;
    private ProgressBar progressBar;
    private Activity activity;
    private PendingComplaintsAdapter pendingAdapter;
    /**
     * True when the operator or engineer role installed PendingComplaintsAdapter; onResponse reads
     * it to choose which adapter to notify. It stays true once set.
     */
    private boolean pendingMode = false;
    /**
     * page is the 1-based page to request next. totalPages comes from the pages field of each
     * response and stays 0 until the first one arrives, so the scroll listener cannot advance
     * before then. perPage is sent as per_page on every request.
     */
    private int page = 1, perPage = 20, totalPages;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Checks the role flags in the same order as setupAdapter, so the endpoint matches the adapter
     * installed: the first role flag that is set decides, and a missing show flag means no request
     * at all. Example: with the operator index and show flags set, fetchPendingComplaints runs for
     * the current page.
     */
    private void loadComplaints() {
        if (ComplexMenuManager.complaintsIndex) {
            if (ComplexMenuManager.complaintsShow)
                fetchAllComplaints();
        } else if (ComplexMenuManager.helpdeskOperatorIndex) {
            if (ComplexMenuManager.helpdeskOperatorShow)
                fetchPendingComplaints();
        } else if (ComplexMenuManager.helpdeskEngineerIndex) {
            if (ComplexMenuManager.helpdeskEngineerShow)
                fetchEngineerComplaints();
        }
    }

    /**
     * Installs the adapter that fits the first role flag found: resident, then admin, then
     * engineer. It then fetches the current page. If the role has no view permission, no adapter
     * is set and loadComplaints fetches nothing.
     */
    @SuppressLint("RestrictedApi")
    private void setupAdapter() {
        if (ComplexMenuManager.complaintsIndex) {
            if (ComplexMenuManager.complaintsCreate) {
                fab.setVisibility(View.GONE);
            } else {
                fab.setVisibility(View.GONE);
            }
            if (ComplexMenuManager.complaintsShow) {
                // The adapter wraps the shared complaints list, so rows appear only once
                // onResponse appends to that list and calls notifyDataSetChanged.
                helpDeskAdapter = new HelpDeskAdapter(activity, complaints);
                recyclerView.setAdapter(helpDeskAdapter);
            } else {
                showNoPermissionError();
            }
        } else if (ComplexMenuManager.helpdeskOperatorIndex) {
            if (ComplexMenuManager.helpdeskOperatorCreate) {
                fab.setVisibility(View.GONE);
            } else {
                fab.setVisibility(View.GONE);
            }
            if (ComplexMenuManager.helpdeskOperatorShow) {
                // pendingMode must be set before the fetch returns, because onResponse reads it to
                // pick pendingAdapter over helpDeskAdapter.
                pendingMode = true;
                pendingAdapter = new PendingComplaintsAdapter(getActivity(), complaints);
                recyclerView.setAdapter(pendingAdapter);
            } else {
                showNoPermissionError();
            }
        } else if (ComplexMenuManager.helpdeskEngineerIndex) {
            if (ComplexMenuManager.helpdeskEngineerCreate) {
                fab.setVisibility(View.GONE);
            } else {
                fab.setVisibility(View.GONE);
            }
            if (ComplexMenuManager.helpdeskEngineerShow) {
                pendingMode = true;
                pendingAdapter = new PendingComplaintsAdapter(getActivity(), complaints);
                recyclerView.setAdapter(pendingAdapter);
            } else {
                showNoPermissionError();
            }
        }
        // setupAdapter is also called from refreshList, so each refresh installs a fresh adapter
        // before page one is requested.
        loadComplaints();
    }

    /**
     * The module flag gates everything: when it is off, no adapter is installed and no request is
     * sent, leaving only the configuration message visible.
     */
    private void checkConfigAndLoad() {
        if (ModulePermissionManager.helpdeskActive) {
            setupAdapter();
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Need to be configured");
        }
    }

    @SuppressLint("RestrictedApi")
    private void initViews(View view) {
        // The list is created here, before any adapter or request can touch it, so onResponse and
        // the adapters can rely on it existing.
        complaints = new ArrayList<>();
        errorText = view.findViewById(R.id.mTxtError);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        progressBar = view.findViewById(R.id.mProgressBarView);
        // PreferenceStore supplies the token, society id, staff id and user society id that the
        // fetch methods append to request URLs.
        userSession = new PreferenceStore(activity);
        swipeRefresh = view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(this);
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        // Scroll to the last item when the list gets shorter
        recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                       int oldRight, int oldBottom) {
                // Only a shrink of the view's bottom edge triggers the scroll, for example when
                // the bottom moves from 1800 to 1100 pixels. The 100 ms delay lets the new layout
                // settle first.
                if (bottom < oldBottom) {
                    recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The item count is read when the delayed task runs, so the scroll
                            // targets the last row present at that moment.
                            recyclerView.smoothScrollToPosition(recyclerView.getAdapter().getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });
    }

    @Override
    @SuppressLint("RestrictedApi")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_desk, container, false);
        initViews(view);
        // checkConfigAndLoad uses the views bound by initViews, so these two calls must stay in
        // this order.
        checkConfigAndLoad();
        // The fragment's own page counter, not the listener's page argument, decides whether
        // another fetch is sent. Example: with totalPages 3 and page 2, the counter moves to 3 and
        // one more request goes out; at page 3 nothing happens.
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (HelpDeskFragment.this.page < totalPages && NetworkUtil.isNetworkAvailable(activity)) {
                    // The counter moves before the request, so the URL built in the fetch method
                    // carries the new page number.
                    HelpDeskFragment.this.page++;
                    loadComplaints();
                }
            }
        });
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
        // Undoes the increment made by the scroll listener, so the next scroll asks for the same
        // page again; a failed request for page 3 leaves page at 2. Page 1 is never decremented.
        if (page > 1)
            page--;
        // The activity check skips the error display once the fragment has detached.
        if (getActivity() != null)
            NetworkErrorHandler.showError(getActivity(), error);
    }

    /**
     * Requests the current page of the society's admin help-desk list with no assignment filter,
     * and the result arrives at onResponse. Without a network connection, only a toast is shown
     * and nothing is queued.
     */
    public void fetchPendingComplaints() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                String getPendingUrl = ApiUrls.adminSocietyHelpdeskUrl + userSession.getToken() + "&society_id=" + userSession.getSocietyId() + "&page=" + page + "&per_page=" + perPage;
                Log.e("getAdminHelpDesk", "" + getPendingUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                // Queued under the HelpDeskFragment tag, with this fragment passed as both the
                // success and the error listener.
                requestManager.addToRequestQueue("HelpDeskFragment", Request.Method.GET, getPendingUrl, null, this, this);
            } else
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Uses the same admin endpoint as fetchPendingComplaints, adding two query filters:
     * assigned_to_eq set to the staff id, and user_society_id_eq set to the user's society id,
     * with the q[m]=or parameter alongside them.
     */
    public void fetchEngineerComplaints() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                String engineerUrl = ApiUrls.adminSocietyHelpdeskUrl + userSession.getToken() + "&society_id="
                        + userSession.getSocietyId() + "&q[assigned_to_eq]=" + userSession.getUserStaffId()
                        + "&q[m]=or" + "&q[user_society_id_eq]=" + userSession.getUserSocietyId() + "&page=" + page + "&per_page=" + perPage;
                Log.e("getEngineerHelpDesk", "" + engineerUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("HelpDeskFragment", Request.Method.GET, engineerUrl, null, this, this);
            } else
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Resident path: uses the user help-desk endpoint, with the token, society id and paging
     * parameters appended in the same order as the admin requests.
     */
    public void fetchAllComplaints() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                String getUrl = ApiUrls.societyHelpdeskUserUrl + userSession.getToken() + "&society_id=" + userSession.getSocietyId() + "&page=" + page + "&per_page=" + perPage;
                Log.e("getHelpDesk", getUrl);
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue("HelpDeskFragment", Request.Method.GET, getUrl, null, this, this);
            } else
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onRefresh() {
        // Delegates to refreshList, which also stops the swipe spinner and restarts from page one.
        refreshList();
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onResponse(JSONObject response) {
        // The progress bar is hidden first, so it disappears on every path, including parse
        // failures caught below.
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
        // A response that arrives after the fragment has detached is ignored.
        if (getActivity() != null) {
            try {
                Log.e("Response", "" + response);
                // A null or empty object shows the no-data message. Otherwise pages and complaints
                // are read, and a missing key throws a JSONException that the catch block prints
                // and swallows.
                if (response != null && response.length() > 0) {
                    if (pendingMode) {
                        // Both branches parse the same way and differ only in which adapter they
                        // notify.
                        totalPages = response.getInt("pages");
                        if (response.getJSONArray("complaints").length() > 0) {
                            JSONArray jsonArray = response.getJSONArray("complaints");
                            Gson mapper = new Gson();
                            for (int index = 0; index < jsonArray.length(); index++) {
                                // Each array element is turned back into a string and mapped by
                                // Gson onto Complaint. Items are appended, so with perPage 20,
                                // page 2 lands after the 20 rows of page 1.
                                Complaint complaint = mapper.fromJson(jsonArray.getJSONObject(index).toString(), Complaint.class);
                                complaints.add(complaint);
                            }
                            pendingAdapter.notifyDataSetChanged();
                        } else {
                            // An empty complaints array hides the list and shows the no-data text
                            // together with the add button.
                            recyclerView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.no_data_error);
                            fab.setVisibility(View.VISIBLE);
                        }
                    } else {
                        totalPages = response.getInt("pages");
                        if (response.getJSONArray("complaints").length() > 0) {
                            JSONArray jsonArray = response.getJSONArray("complaints");
                            Gson mapper = new Gson();
                            for (int index = 0; index < jsonArray.length(); index++) {
                                Complaint complaint = mapper.fromJson(jsonArray.getJSONObject(index).toString(), Complaint.class);
                                complaints.add(complaint);
                            }
                            Log.e("I am", "here");
                            helpDeskAdapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.no_data_error);
                            fab.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                    fab.setVisibility(View.VISIBLE);
                }
                // Checked after the list is filled, so showFeedbackIfClosed sees the first
                // complaint. visibleToUser is kept by setUserVisibleHint.
                if (visibleToUser && !feedbackShown)
                    showFeedbackIfClosed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The add button opens HelpDeskActivity to create a complaint.
        if (v.getId() == R.id.fab) {
            startActivity(new Intent(getActivity(), HelpDeskActivity.class));
        }
    }

    /**
     * Resets to a first-page load: stops the swipe spinner, empties the shared list in place, sets
     * page back to 1, shows the list and hides any error. setupAdapter then installs a new adapter
     * and fetches. totalPages keeps its old value until the new response overwrites it.
     */
    public void refreshList() {
        swipeRefresh.setRefreshing(false);
        complaints.clear();
        page = 1;
        recyclerView.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
        setupAdapter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity. The stored
        // activity is used by initViews, which runs later, in onCreateView.
        activity = (Activity) context;
    }

    /**
     * Row adapter for the operator and engineer roles: binds each complaint into
     * admin_pending_helpdesk_child and opens PendingComplaintsDetailViewActivity when a row is
     * tapped.
     */
    private class PendingComplaintsAdapter extends RecyclerView.Adapter<PendingComplaintsAdapter.PendingViewHolder> {
        private final ArrayList<Complaint> complaints;
        Context context;

        PendingComplaintsAdapter(Context context, ArrayList<Complaint> complaints) {
            this.context = context;
            this.complaints = complaints;
        }

        @Override
        public PendingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.admin_pending_helpdesk_child, parent, false);
            return new PendingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final PendingViewHolder holder, final int position) {
            try {
                // The status color string paints the side stripe, the badge background and the
                // badge text. Color.parseColor accepts forms such as #FF9800 or a color name;
                // anything else throws IllegalArgumentException, which is caught below and falls
                // back to orange.
                if (complaints.get(position).getStatusColor() != null) {
                    holder.statusView.setBackgroundColor(Color.parseColor(complaints.get(position).getStatusColor()));
                    String sourceString = complaints.get(position).getStatusColor();
                    StringBuilder stringBuilder = new StringBuilder(sourceString);
                    System.out.println("string = " + stringBuilder);
                    // The badge background is tinted according to its drawable type; a drawable of
                    // any other type keeps its own color.
                    Drawable background = holder.statusText.getBackground();
                    if (background instanceof ShapeDrawable) {
                        ((ShapeDrawable) background).getPaint().setColor(Color.parseColor("" + stringBuilder));
                    } else if (background instanceof GradientDrawable) {
                        ((GradientDrawable) background).setColor(Color.parseColor("" + stringBuilder));
                    } else if (background instanceof ColorDrawable) {
                        ((ColorDrawable) background).setColor(Color.parseColor("" + stringBuilder));
                    }
                    holder.statusText.setTextColor(Color.parseColor(complaints.get(position).getStatusColor()));
                } else {
                    holder.statusView.setBackgroundColor(getResources().getColor(R.color.orange));
                }
            } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                holder.statusView.setBackgroundColor(getResources().getColor(R.color.orange));
            }
            holder.complaintNoText.setText("" + complaints.get(position).getTicketNumber());
            holder.titleText.setText(complaints.get(position).getHeading());
            holder.categoryText.setText(complaints.get(position).getCategoryType());
            // Posted and updated times join a formatted date and a 12-hour time from CommonUtils
            // with a space.
            holder.postedOnText.setText(CommonUtils.formatDateTime(complaints.get(position).getCreatedAt()) + " " + CommonUtils.formatTime12Hour(complaints.get(position).getCreatedAt()));
            holder.postedByText.setText("By-" + complaints.get(position).getPostedBy());
            // The updater line is hidden when updatedBy is empty. Because every position has its
            // own view type, a holder hidden here is reused only for that same row.
            if (!complaints.get(position).getUpdatedBy().equals(""))
                holder.updatedByText.setText("By-" + complaints.get(position).getUpdatedBy());
            else
                holder.updatedByText.setVisibility(View.GONE);
            holder.updatedOnText.setText(CommonUtils.formatDateTime(complaints.get(position).getUpdatedAt()) + " " + CommonUtils.formatTime12Hour(complaints.get(position).getUpdatedAt()));
            holder.statusText.setText(complaints.get(position).getIssueStatus());
            // The listener captures this bind's position and reads the id from the shared list
            // when tapped. The id is sent as a string extra named complaint_id.
            holder.complaintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), PendingComplaintsDetailViewActivity.class);
                    intent.putExtra("complaint_id", String.valueOf(complaints.get(position).getId()));
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return complaints.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position as the view type gives every row its own type, so
            // RecyclerView keeps a separate holder pool per row instead of reusing holders across
            // rows.
            return position;
        }

        /**
         * Looks up the row's views once per holder, so binding does not repeat findViewById calls.
         */
        class PendingViewHolder extends RecyclerView.ViewHolder {
            private TextView complaintNoText;
            private TextView titleText;
            private TextView postedOnText;
            private TextView updatedOnText;
            private TextView updatedByText;
            private TextView postedByText;
            private TextView categoryText;
            private TextView statusText;
            LinearLayout complaintLayout;
            View statusView;

            public PendingViewHolder(View itemView) {
                super(itemView);
                complaintLayout = itemView.findViewById(R.id.mComplaintLayout);
                statusView = itemView.findViewById(R.id.viewLAI);
                categoryText = itemView.findViewById(R.id.mTextCategory);
                titleText = itemView.findViewById(R.id.mTextTitle);
                postedByText = itemView.findViewById(R.id.mpostedBy);
                postedOnText = itemView.findViewById(R.id.mPostedOn);
                TextView isUrgentText = itemView.findViewById(R.id.isUrgentTextLable);
                updatedOnText = itemView.findViewById(R.id.mUpdatedOn);
                updatedByText = itemView.findViewById(R.id.mUpdatedBy);
                statusText = itemView.findViewById(R.id.mCurrentStatus);
                complaintNoText = itemView.findViewById(R.id.mComplaintNo);
            }
        }
    }

    /**
     * Resident row adapter: follows the same binding pattern as PendingComplaintsAdapter, but uses
     * help_desk_child, a single combined posted timestamp, no poster name, and starts
     * HelpDeskDetailViewActivity through the stored context.
     */
    private class HelpDeskAdapter extends RecyclerView.Adapter<HelpDeskAdapter.HelpDeskViewHolder> {
        private final ArrayList<Complaint> complaints;
        Context context;

        HelpDeskAdapter(Context context, ArrayList<Complaint> complaints) {
            this.context = context;
            this.complaints = complaints;
        }

        @Override
        public HelpDeskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.help_desk_child, parent, false);
            return new HelpDeskViewHolder(view);
        }

        @Override
        public void onBindViewHolder(HelpDeskViewHolder holder, final int position) {
            try {
                if (complaints.get(position).getStatusColor() != null) {
                    holder.statusView.setBackgroundColor(Color.parseColor(complaints.get(position).getStatusColor()));
                    String sourceString = complaints.get(position).getStatusColor();
                    StringBuilder stringBuilder = new StringBuilder(sourceString);
                    System.out.println("string = " + stringBuilder);
                    Drawable background = holder.statusText.getBackground();
                    if (background instanceof ShapeDrawable) {
                        ((ShapeDrawable) background).getPaint().setColor(Color.parseColor("" + stringBuilder));
                    } else if (background instanceof GradientDrawable) {
                        ((GradientDrawable) background).setColor(Color.parseColor("" + stringBuilder));
                    } else if (background instanceof ColorDrawable) {
                        ((ColorDrawable) background).setColor(Color.parseColor("" + stringBuilder));
                    }
                    holder.statusText.setTextColor(Color.parseColor(complaints.get(position).getStatusColor()));
                } else {
                    holder.statusView.setBackgroundColor(getResources().getColor(R.color.orange));
                }
            } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                holder.statusView.setBackgroundColor(getResources().getColor(R.color.orange));
            }
            holder.complaintNoText.setText("" + complaints.get(position).getTicketNumber());
            holder.titleText.setText(complaints.get(position).getHeading());
            holder.categoryText.setText(complaints.get(position).getCategoryType());
            // The posted time is one string from formatDateAndTime, while the updated line shows
            // only the date, with a Date- prefix.
            holder.postedOnText.setText("" + CommonUtils.formatDateAndTime(complaints.get(position).getCreatedAt()));
            holder.updatedOnText.setText("Date-" + CommonUtils.formatDateTime(complaints.get(position).getUpdatedAt()));
            if (!complaints.get(position).getUpdatedBy().equals(""))
                holder.updatedByText.setText("By-" + complaints.get(position).getUpdatedBy());
            else
                holder.updatedByText.setVisibility(View.GONE);
            holder.statusText.setText(complaints.get(position).getIssueStatus());
            holder.complaintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts through the adapter's context, which setupAdapter sets to the
                    // attached activity.
                    Intent intent = new Intent(context, HelpDeskDetailViewActivity.class);
                    intent.putExtra("complaint_id", String.valueOf(complaints.get(position).getId()));
                    context.startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return complaints.size();
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        class HelpDeskViewHolder extends RecyclerView.ViewHolder {
            private TextView complaintNoText;
            private TextView titleText;
            private TextView postedOnText;
            private TextView updatedOnText;
            private TextView updatedByText;
            private TextView categoryText;
            private TextView statusText;
            LinearLayout complaintLayout;
            View statusView;

            public HelpDeskViewHolder(View itemView) {
                super(itemView);
                statusView = itemView.findViewById(R.id.viewLAI);
                complaintLayout = itemView.findViewById(R.id.mComplaintLayout);
                postedOnText = itemView.findViewById(R.id.mPostedOn);
                updatedOnText = itemView.findViewById(R.id.mUpdatedOn);
                updatedByText = itemView.findViewById(R.id.mUpdatedBy);
                categoryText = itemView.findViewById(R.id.mTextCategory);
                TextView isUrgentText = itemView.findViewById(R.id.isUrgentTextLable);
                // The badge here is mTextStatus, unlike mCurrentStatus in the pending layout, so
                // the two adapters must keep their own view ids.
                statusText = itemView.findViewById(R.id.mTextStatus);
                titleText = itemView.findViewById(R.id.mTextTitle);
                complaintNoText = itemView.findViewById(R.id.mComplaintNo);
            }
        }
    }

    /**
     * Hides the list and shows the permission message; setupAdapter calls it when a role's show
     * flag is off.
     */
    private void showNoPermissionError() {
        recyclerView.setVisibility(View.GONE);
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(R.string.no_permission_error);
    }

    /**
     * These record the visibility hint and whether the feedback dialog has been opened. onResponse
     * and setUserVisibleHint both read them, so the dialog is tried at the second of two events:
     * data arriving, or the fragment becoming visible.
     */
    boolean visibleToUser = false;
    boolean feedbackShown = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The check uses the new hint before storing it. If no complaints are loaded yet,
        // showFeedbackIfClosed does nothing and the later response tries again.
        if (isVisibleToUser && !feedbackShown) {
            showFeedbackIfClosed();
        }
        visibleToUser = isVisibleToUser;
    }

    // Asks for feedback on the latest complaint once it is closed and not yet rated
    @SuppressLint("RestrictedApi")
    void showFeedbackIfClosed() {
        // Only the first complaint in the list is inspected, and only users with create permission
        // are asked; every other user gets the add button hidden.
        if (complaints != null && complaints.size() > 0) {
            Complaint serviceModel = complaints.get(0);

            if (ComplexMenuManager.complaintsCreate) {
                // Closed is matched ignoring case. A first feedback rating above 0 means the
                // complaint was already rated, and the add button comes back. No feedback, or a
                // first rating of 0 or less, opens the dialog and hides the button.
                if (serviceModel.getCurrentFixedState().equalsIgnoreCase("Closed")) {
                    ArrayList<Feedback> feedbacks = serviceModel.getFeedbacks();
                    Log.e("ComplaintLOG", "" + feedbacks);
                    if (feedbacks != null && feedbacks.size() > 0) {
                        if (feedbacks != null && feedbacks.get(0).getRating() > 0) {
                            Log.e("ComplaintLOG1", "" + feedbacks.get(0).getRating());
                            fab.setVisibility(View.VISIBLE);
                        } else {
                            showFeedbackDialog(serviceModel);
                            fab.setVisibility(View.GONE);
                        }
                    } else {
                        Log.e("ComplaintLOG2", "");
                        showFeedbackDialog(serviceModel);
                        fab.setVisibility(View.GONE);
                    }
                } else {
                    fab.setVisibility(View.VISIBLE);
                }
            } else {
                fab.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets feedbackShown first, so even if showing the dialog throws, neither caller tries again.
     * The dialog receives the complaint id, its ticket number as text and the source helpdesk, and
     * gets this fragment as its listener.
     */
    private void showFeedbackDialog(Complaint serviceModel) {
        try {
            feedbackShown = true;
            Bundle bundle = new Bundle();
            bundle.putInt("id", serviceModel.getId());
            bundle.putString("tickit", serviceModel.getTicketNumber() + "");
            bundle.putString("from", "helpdesk");

            OsrFeedbackDialog osrFeedbackDialog = new OsrFeedbackDialog();

            osrFeedbackDialog.setArguments(bundle);
            osrFeedbackDialog.setListener(this);

            // The dialog is shown through the fragment manager this fragment belongs to, under the
            // tag Show.
            osrFeedbackDialog.show(getFragmentManager(), "Show");

            Log.e("ComplaintLOG2", "");

        } catch (Exception e) {
            Log.e("Complaint_Error", "" + e);
        }
    }
}
