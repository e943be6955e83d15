/*
 * Loads the admin's facility bookings page by page from the server and shows them in a vertically
 * scrolling list. onCreateView sets up the views and the booking list, then fetches the first
 * page; scrolling near the end triggers the next fetch through the endless scroll listener. Each
 * response is parsed with Gson, appended to the list the adapter also holds, and advances the page
 * counter, after which either the list or an empty-state message is shown. This fragment is
 * Volley's listener for both success and failure.
 */
package com.android.omkar.Admin.fragment;

import android.annotation.SuppressLint;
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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.adapter.BookedFacilityAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.EndlessScrollListener;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.facility.Facilitylist.FacilityBooking;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import com.google.gson.Gson;

public class BookedFacilityFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {

  private RecyclerView recyclerView;
  private BookedFacilityAdapter adapter;
  private ArrayList<FacilityBooking> bookings;
  private PreferenceStore session;
  private VolleyManager requestManager;
  private ProgressBar progressBar;
  private TextView errorText;
  /**
   * Next page to request, starting at 1; it moves forward only after a page with at least one
   * booking arrives.
   */
  private int page = 1;


  private void initViews(View view) {
    // Resetting the list and page here means a recreated view starts again from the first page.
    bookings = new ArrayList<>();
    page = 1;
    progressBar = view.findViewById(R.id.mProgressBarView);
    SessionCache.getInstance();
    session = new PreferenceStore(getActivity());
    errorText = view.findViewById(R.id.mTxtError);
    recyclerView = view.findViewById(R.id.mRecyclerView);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.addOnScrollListener(new EndlessScrollListener() {
      @Override
      public void onLoadMore(int currentPage, int totalItemsCount) {
        fetchBookings();
      }
    });
    adapter = new BookedFacilityAdapter(getActivity(), bookings);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_booked_facility, container, false);
    initViews(view);
    fetchBookings();
    return view;
  }


  @Override
  public void onErrorResponse(VolleyError volleyError) {
    // Responses can arrive after the fragment has detached; without an activity there is nothing
    // to update.
    if (getActivity() != null) {
      progressBar.setVisibility(View.GONE);
      NetworkErrorHandler.showError(getActivity(), volleyError);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    LorvarelApplication.getInstance().trackScreenView(getString(R.string.facility));
    CommonUtils.showAlert(getString(R.string.facility), getString(R.string.visited), getString(R.string.facility));
    CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.admin_facility_booked_list));
  }

  /*Request Manager*/
  public void fetchBookings() {
    // Skips the request when detached, since the network check and the toast both need an
    // activity.
    if (getActivity() == null) {
      return;
    }
    if (NetworkUtil.isNetworkAvailable(getActivity())) {
      progressBar.setVisibility(View.VISIBLE);
      // The token is appended directly after the base URL; with page 3 the URL ends in the token
      // followed by "&page=3&per_page=25".
      String url = ApiUrls.adminFacilityBookingsUrl + session.getToken() + "&page=" + page + "&per_page=" + "25";
      Log.e("url", "" + url);
      requestManager = VolleyManager.getInstance(getActivity());
      // The tag labels the request in the queue, and this fragment is passed as both success and
      // error listener.
      requestManager.addToRequestQueue("BookedFacilityFragment", Request.Method.GET, url,
              null, this, this);
    } else {
      CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
    }
  }

  @SuppressLint("LongLogTag")
  @Override
  public void onResponse(JSONObject response) {
    Log.e("response", "" + response);
    if (getActivity() == null) {
      return;
    }
    try {
      progressBar.setVisibility(View.GONE);
      // A missing or empty array leaves the list and page untouched, so the next scroll requests
      // the same page again.
      if (response.has("facility_bookings")) {
        if (response.getJSONArray("facility_bookings").length() > 0) {
          FacilityBooking myFacilityData;
          Gson mapper = new Gson();
          JSONArray facilityBookedArray = response.getJSONArray("facility_bookings");
          for (int i = 0; i < facilityBookedArray.length(); i++) {
            JSONObject facilityBookedObj = facilityBookedArray.getJSONObject(i);
            // Each element is mapped separately, so one JSON object becomes one list entry.
            myFacilityData = mapper.fromJson(facilityBookedObj.toString(), FacilityBooking.class);
            bookings.add(myFacilityData);
          }
          // The adapter shares this list, so notifying is enough to show the appended rows.
          adapter.notifyDataSetChanged();
          page++;
        }

      }
      // Visibility is decided from the whole accumulated list, so an empty later page keeps
      // earlier bookings on screen.
      if (bookings.size() > 0) {
        recyclerView.setVisibility(View.VISIBLE);
        errorText.setVisibility(View.GONE);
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
