/*
 * Shows the club's facility setups in a list, but only to users whose session marks a club
 * membership. Others see a message to contact their club manager. One GET brings all setups. A
 * non-empty "facility_setups" array is parsed with Gson and shown through a new adapter. An empty
 * or absent array shows the no-data message instead.
 */
package com.android.omkar.facility.ui;

import android.os.Bundle;
import android.util.Log;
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
import com.android.omkar.LorvarelApplication;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.facility.adapter.FacilityListAdapter;
import com.android.omkar.model.facility.FacilitySetup.FacilityList;
import com.google.gson.Gson;
import com.omkar.android.R;

import org.json.JSONObject;

public class FacilityListFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {
    private ProgressBar progressBar;
    private TextView errorText;
    private RecyclerView recyclerView;
    private FacilityListAdapter facilityAdapter;
    private VolleyManager apiClient;
    private FacilityList facilityList;
    private PreferenceStore userSession;
    /**
     * Stays "user_role" here; it is only passed on to the adapter.
     */
    private String userRole = "user_role";

    private void initViews(View view) {
        userSession = new PreferenceStore(getActivity());
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility_list, container, false);
        initViews(view);
        // userSession is created in initViews, so the membership check must come after it.
        if (userSession != null && userSession.isClubMembership()) {
            loadFacilities();
        } else {
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText("Kindly contact your club manager for membership.");
        }
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The response can arrive after the fragment has left its activity; the views are then
        // left alone.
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
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.facility_list));
    }

    /**
     * Called only from onCreateView, once per built view; the token is appended directly to the
     * setups URL.
     */
    public void loadFacilities() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            String loadFacilityUrl = ApiUrls.facilitySetupsUrl + userSession.getToken();
            apiClient = VolleyManager.getInstance(getActivity());
            apiClient.addToRequestQueue("FACILITY_REQUEST_TAG", Request.Method.GET, loadFacilityUrl, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response + "");
        Gson gson = new Gson();
        progressBar.setVisibility(View.GONE);
        // Data is shown only when the key is present and its array has at least one entry.
        if (response.has("facility_setups") && response.optJSONArray("facility_setups").length() > 0) {
            facilityList = gson.fromJson(response.toString(), FacilityList.class);
            // A new adapter is built on each response, so the list shows just the latest fetch.
            facilityAdapter = new FacilityListAdapter(getActivity(), userRole, facilityList.getFacilitySetups());
            recyclerView.setAdapter(facilityAdapter);
            facilityAdapter.notifyDataSetChanged();
        } else {
            // The list is hidden and the no-data message shown when no setups came back.
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }
}
