/*
 * Shows the admin's paged list of help-desk complaints and opens a detail screen when one is
 * tapped. onCreateView sets up the RecyclerView, the adapter and swipe-to-refresh, then loads page
 * 1 if the complaints permission flag allows it. fetchComplaints builds a GET URL from the session
 * token, society id, page and page size, choosing one of two endpoints by the session's display
 * view. onResponse parses the "complaints" array with Gson, appends the results to the list it
 * shares with the adapter and records the page count. Scrolling near the end requests the next
 * page while page < totalPages, swipe-to-refresh clears the list and restarts at page 1, and a
 * failed request steps the page counter back.
 */
package com.android.omkar.Admin.helpdesk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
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

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.Admin.HelpDesk.activity.PendingComplaintsDetailViewActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminModel.AdminComplaints.Complaint;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;

public class PendingHelpDeskFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {
    private RecyclerView recyclerView;
    private VolleyManager requestManager;
    private ProgressBar progressBar;
    private TextView noDataText;
    private PreferenceStore session;
    private ComplaintAdapter complaintAdapter;
    /**
     * The adapter holds this same list instance, so the clears and appends made here show up in
     * the rows after notifyDataSetChanged.
     */
    private ArrayList<Complaint> complaints;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * page is 1-based. totalPages stays 0 until the first non-empty response, so onLoadMore
     * requests nothing before data has arrived. pageSize is sent as per_page.
     */
    private int totalPages, page = 1, pageSize = 20;

    /**
     * Without permission, the list is hidden and a message is shown in its place; no request is
     * made.
     */
    private void checkPermissionAndLoad() {
        if (ComplexMenuManager.complaintsShow) {
            fetchComplaints();
        } else {
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.no_permission_error);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_help_desk, container, false);
        initViews(view);
        checkPermissionAndLoad();
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                // page is incremented before the fetch so the URL asks for the next page. With
                // totalPages 3, scrolling loads pages 2 and 3, and then the guard stops any
                // further requests.
                if (page < totalPages) {
                    page++;
                    fetchComplaints();
                }
            }
        });
        return view;
    }

    private void initViews(View view) {

        // The list is created before the adapter so that both refer to the same instance.
        complaints = new ArrayList<>();
        session = new PreferenceStore(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noDataText = (TextView) view.findViewById(R.id.noText);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        complaintAdapter = new ComplaintAdapter(getActivity(), complaints);
        recyclerView.setAdapter(complaintAdapter);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.mSwipeRefreshLayout);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped at once, while the progress bar shows the load
                // itself. Clearing the list and notifying before page is reset removes stale rows
                // straight away, and totalPages keeps its old value until the new response
                // arrives.
                swipeRefresh.setRefreshing(false);
                complaints.clear();
                complaintAdapter.notifyDataSetChanged();
                page = 1;
                checkPermissionAndLoad();
            }
        });
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // This undoes the increment made in onLoadMore, so the next scroll retries the same page;
        // page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // The fragment may have been detached by the time the error arrives, so the views and
        // error display are only touched while an activity is attached.
        if (getActivity() != null) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    /**
     * An inner class, so it uses the fragment's progress bar, resources and startActivity. As a
     * request listener, a non-empty response restarts AdminActivity with CLEAR_TOP, position 0 and
     * module "Helpdesk".
     */
    private class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ComplaintViewHolder> implements Response.ErrorListener, Response.Listener<JSONObject> {
        Context context;
        private final ArrayList<Complaint> complaints;


        public ComplaintAdapter(Context context, ArrayList<Complaint> complaints) {
            this.context = context;
            this.complaints = complaints;
        }

        public class ComplaintViewHolder extends RecyclerView.ViewHolder {
            LinearLayout complaintLayout;
            TextView categoryText;
            TextView titleText;
            TextView postedOnText;
            TextView postedByText;
            TextView updatedOnText;
            TextView updatedByText;
            TextView statusText;
            TextView ticketNoText;
            View statusBar;
            /**
             * The badge's original text colours and background state are saved at creation, so a
             * recycled row can be restored after an earlier row gave it a status colour.
             */
            ColorStateList statusTextColors;
            Drawable.ConstantState statusBackground;

            public ComplaintViewHolder(View view) {
                super(view);

                complaintLayout = (LinearLayout) view.findViewById(R.id.mComplaintLayout);
                statusBar = view.findViewById(R.id.viewLAI);
                categoryText = (TextView) view.findViewById(R.id.mTextCategory);
                titleText = (TextView) view.findViewById(R.id.mTextTitle);
                postedByText = (TextView) view.findViewById(R.id.mpostedBy);
                postedOnText = (TextView) view.findViewById(R.id.mPostedOn);
                TextView mUrgentTextLable = (TextView) view.findViewById(R.id.isUrgentTextLable);
                updatedOnText = (TextView) view.findViewById(R.id.mUpdatedOn);
                updatedByText = (TextView) view.findViewById(R.id.mUpdatedBy);
                statusText = (TextView) view.findViewById(R.id.mCurrentStatus);
                ticketNoText = (TextView) view.findViewById(R.id.mComplaintNo);
                statusTextColors = statusText.getTextColors();
                Drawable badge = statusText.getBackground();
                statusBackground = badge != null ? badge.getConstantState() : null;
            }
        }

        private void resetStatusBadge(ComplaintViewHolder holder) {
            // newDrawable gives each reset badge its own background instance instead of one shared
            // across rows.
            holder.statusText.setBackground(holder.statusBackground != null ? holder.statusBackground.newDrawable() : null);
            holder.statusText.setTextColor(holder.statusTextColors);
        }

        @Override
        public ComplaintViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.admin_pending_helpdesk_child, parent, false);
            return new ComplaintViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ComplaintViewHolder holder, final int position) {
            holder.ticketNoText.setText(complaints.get(position).getTicketNumber() + "");
            holder.titleText.setText(complaints.get(position).getHeading());
            holder.categoryText.setText(complaints.get(position).getCategoryType());
            holder.postedOnText.setText(CommonUtils.formatDateTime(complaints.get(position).getCreatedAt()) + "");
            holder.postedByText.setText("Posted By-" + complaints.get(position).getPostedBy());

            // A status colour is applied to the side bar and to the badge background, whatever
            // drawable type the badge uses. An empty or unparseable colour falls back to orange.
            try {
                // For example, "#4CAF50" colours the side bar, the badge background and the badge
                // text. A null colour takes the else branch, and a value Color.parseColor rejects
                // lands in the catch; both of these restore the saved badge, because the holder
                // may be carrying a previous row's colour.
                if (complaints.get(position).getStatusColor() != null) {
                    holder.statusBar.setBackgroundColor(Color.parseColor(complaints.get(position).getStatusColor()));
                    String myColor=complaints.get(position).getStatusColor();
                    StringBuilder mString = new StringBuilder(myColor);
                    System.out.println("string = " + mString);
                    Drawable background = holder.statusText.getBackground();
                    if (background != null) {
                        // mutate() gives this view its own drawable state, so recolouring it does
                        // not change other views built from the same resource. Background types
                        // other than the three checked below are set back unchanged.
                        background = background.mutate();
                    }
                    if (background instanceof ShapeDrawable) {
                        ((ShapeDrawable)background).getPaint().setColor(Color.parseColor(mString+""));
                    } else if (background instanceof GradientDrawable) {
                        ((GradientDrawable)background).setColor(Color.parseColor(mString+""));
                    } else if (background instanceof ColorDrawable) {
                        ((ColorDrawable)background).setColor(Color.parseColor(mString+""));
                    }
                    holder.statusText.setBackground(background);
                    holder.statusText.setTextColor(Color.parseColor(myColor));
                } else {
                    holder.statusBar.setBackgroundColor(getResources().getColor(R.color.orange));
                    resetStatusBadge(holder);
                }
            } catch (StringIndexOutOfBoundsException | IllegalArgumentException e) {
                holder.statusBar.setBackgroundColor(getResources().getColor(R.color.orange));
                resetStatusBadge(holder);
            }
            // getUpdatedBy must not return null, since equals is called on it; an empty string
            // hides the "By-" line.
            if (!complaints.get(position).getUpdatedBy().equals("")) {
                holder.updatedByText.setVisibility(View.VISIBLE);
                holder.updatedByText.setText("By-" + complaints.get(position).getUpdatedBy());
            } else {
                holder.updatedByText.setVisibility(View.GONE);
            }
            holder.updatedOnText.setText("Date-" + CommonUtils.formatDateTime(complaints.get(position).getUpdatedAt()));
            holder.statusText.setText(complaints.get(position).getIssueStatus());
            // The listener captures the position from this bind and passes that complaint's id as
            // the "complaint_id" string extra.
            holder.complaintLayout.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("LongLogTag")
                @Override
                public void onClick(View view) {
                    Intent detailIntent = new Intent(getActivity(), PendingComplaintsDetailViewActivity.class);
                    detailIntent.putExtra("complaint_id", String.valueOf(complaints.get(position).getId()));
                    startActivity(detailIntent);

                }
            });

        }

        @Override
        public int getItemCount() {
            return complaints.size();
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // Hides the fragment's progress bar, and shows the error only when a context is held.
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            if (context != null)
                NetworkErrorHandler.showError(context, error);
        }

        @Override
        public void onResponse(JSONObject response) {
            if (progressBar.getVisibility() == View.VISIBLE) {
                progressBar.setVisibility(View.GONE);
            }
            if (context != null && response != null) {
                try {
                    // Only a response with at least one key triggers the navigation; an empty
                    // object leaves the screen as it is.
                    if (response.length() > 0) {
                        Intent intent3 = new Intent(context, AdminActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent3.putExtra("AdminActivityPosition", 0);
                        intent3.putExtra("moduleName", "Helpdesk");
                        context.startActivity(intent3);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Records a screen event named by a string resource on each resume, so it runs again
        // whenever the fragment returns to the foreground.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.admin_helpdesk_list));
    }

    public void fetchComplaints() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
            }
            String URL = null;
            // A display view of 1 selects the society help-desk endpoint, and any other value
            // selects the post-sale one. For page 2 the query ends "&page=2&per_page=20".
            if (session.getDisplayView() == 1) {
                URL = ApiUrls.adminSocietyHelpdeskUrl + session.getToken() + "&society_id=" + session.getSocietyId() + "&page=" + page + "&per_page=" + pageSize;
            } else {
                URL = ApiUrls.postSaleAdminHelpdeskUrl + session.getToken() + "&society_id=" + session.getSocietyId() + "&page=" + page + "&per_page=" + pageSize;
            }
            requestManager = VolleyManager.getInstance(getActivity());
            // This fragment is both the success and the error listener, and
            // "PendingComplaintsFragment" is the request's queue tag.
            requestManager.addToRequestQueue("PendingComplaintsFragment", Request.Method.GET, URL, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        if (getActivity() != null) {
            try {
                // A missing or empty array shows the no-data message only when nothing is listed
                // yet, so reaching an empty later page keeps the rows already loaded.
                if (response != null && response.has("complaints") && response.getJSONArray("complaints").length() > 0) {
                    // totalPages is refreshed from "pages" on every non-empty response, which is
                    // what bounds onLoadMore.
                    totalPages = response.getInt("pages");
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    JSONArray complaintsArray = response.getJSONArray("complaints");
                    Gson mapper = new Gson();
                    for (int i = 0; i < complaintsArray.length(); i++) {
                        // Each element is turned back into a string and mapped to a Complaint by
                        // Gson. If parsing fails partway, the error is printed and complaints
                        // added before it stay in the list without a notify.
                        Complaint complaint = mapper.fromJson(complaintsArray.getJSONObject(i).toString(), Complaint.class);
                        complaints.add(complaint);
                    }
                    complaintAdapter.notifyDataSetChanged();
                } else {
                    if (complaints.size() == 0) {
                        recyclerView.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText(R.string.no_data_error);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

    }
}
