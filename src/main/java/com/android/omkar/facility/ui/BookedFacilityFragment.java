/*
 * Lists facility bookings page by page, 25 per request, and appends each page to one list shown in
 * a RecyclerView. Ordinary users load only their own bookings. When any club admin, manager or
 * club flag is set, the admin bookings for the same page are requested too. Both requests share
 * this fragment as listener, so their results land in the same list in whatever order the
 * responses arrive. Scrolling to the end raises the page number and repeats the load. The role
 * string chosen at load time is pushed into the adapter on each response.
 */
package com.android.omkar.facility.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.facility.adapter.FacilityBookingAdapter;
import com.android.omkar.model.facility.Facilitylist.BookedFacilities;
import com.android.omkar.model.facility.Facilitylist.FacilityBooking;
import com.google.gson.Gson;
import com.omkar.android.R;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONObject;

public class BookedFacilityFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {

    private ProgressBar progressBar;
    private TextView errorText;
    private RecyclerView recyclerView;
    private FacilityBookingAdapter bookingAdapter;
    private VolleyManager apiClient;
    private ArrayList<FacilityBooking> bookings;
    private PreferenceStore userSession;
    /**
     * Current page number, starting at 1 and replaced by the scroll listener's page on each
     * load-more.
     */
    private int page = 1;
    /**
     * Role string given to the adapter; loadBookings overwrites it before each request.
     */
    private String userRole = "user_role";

    /**
     * The admin and user requests use the same page value, so page 2 asks both endpoints for their
     * second block of 25.
     */
    private void loadBookings() {
        // Club admins and managers additionally load the admin bookings
        if (ComplexMenuManager.myClubAdminIndex || ComplexMenuManager.myClubManagerIndex || ComplexMenuManager.myClubIndex) {
            userRole = "admin_role";
            loadAdminBookings();
        } else {
            userRole = "user_role";
        }
        loadUserBookings();
    }

    private void initViews(View view) {
        // A fresh list and page 1 each time the view is built, so a recreated view does not keep
        // stale rows.
        bookings = new ArrayList<>();
        page = 1;
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        SessionCache.getInstance();
        userSession = new PreferenceStore(getActivity());
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addOnScrollListener(new EndlessScrollListener() {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // The page comes from the scroll listener, so the next request asks for that page
                // instead of counting responses.
                page = currentPage;
                loadBookings();
            }
        });
        // At this point userRole still holds its earlier value; onResponse applies the role chosen
        // by loadBookings through setRole.
        bookingAdapter = new FacilityBookingAdapter(getActivity(), userRole, bookings);
        recyclerView.setAdapter(bookingAdapter);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_booked_facility, container, false);
        // initViews must run first because the request methods use progressBar and userSession,
        // which it creates.
        initViews(view);
        loadBookings();
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A response can arrive after the fragment has left its activity; the views are then left
        // alone.
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.facility));
        CommonUtils.showAlert(getString(R.string.facility), getString(R.string.visited), getString(R.string.facility));
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.facility_booked_list));
    }

    public void loadAdminBookings() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                // For page 3 the query ends in "&page=3&per_page=25", after the session token.
                String loadBookingsUrl = ApiUrls.adminFacilityBookingsUrl + userSession.getToken() + "&page=" + page + "&per_page=25";
                apiClient = VolleyManager.getInstance(getActivity());
                // The fragment serves as both the success and the error listener for this request.
                apiClient.addToRequestQueue("BookedFacilityFragment", Request.Method.GET, loadBookingsUrl, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    public void loadUserBookings() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                String loadBookingsUrl = ApiUrls.crmFacilityBookingsUrl + userSession.getToken() + "&page=" + page + "&per_page=25";
                apiClient = VolleyManager.getInstance(getActivity());
                apiClient.addToRequestQueue("BookedFacilityFragment", Request.Method.GET, loadBookingsUrl, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(JSONObject response) {
        Log.e("response", response + "");
        BookedFacilities bookedFacilities;
        Gson gson;
        if (getActivity() != null) {
            try {
                progressBar.setVisibility(View.GONE);
                // A response without "facility_bookings" leaves the list unchanged but still
                // refreshes the empty-state views below.
                if (response.has("facility_bookings")) {
                    gson = new Gson();
                    bookedFacilities = gson.fromJson(response.toString(), BookedFacilities.class);
                    if (bookedFacilities.getFacilityBookings().size() > 0) {
                        // New bookings are appended, not swapped in, so earlier pages stay
                        // visible.
                        bookings.addAll(bookedFacilities.getFacilityBookings());
                    }
                    bookingAdapter.notifyDataSetChanged();
                    bookingAdapter.setRole(userRole);
                }
                // The error text with the no-data message appears only when nothing at all has
                // been loaded.
                if (bookings.size() > 0) {
                    errorText.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
