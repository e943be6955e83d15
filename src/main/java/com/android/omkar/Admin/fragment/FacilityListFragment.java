/*
 * Fetches the facility setups once when its view is created and shows them as cards, or a no-data
 * message when none come back. There is no paging: the whole response is mapped by Gson into a
 * FacilityList, and a fresh adapter is built around its list each time a response arrives. The
 * fragment itself is Volley's success and error listener, so both outcomes hide the progress bar.
 */
package com.android.omkar.Admin.fragment;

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

import com.android.omkar.Admin.adapter.FacilityListAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.facility.FacilitySetup.FacilityList;
import com.omkar.android.R;

import org.json.JSONObject;

import com.google.gson.Gson;

public class FacilityListFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {

    private RecyclerView recyclerView;
    private FacilityListAdapter adapter;
    private FacilityList facilityList;
    private PreferenceStore session;
    private VolleyManager requestManager;
    private ProgressBar progressBar;
    private TextView errorText;

    /**
     * Only the layout manager is set here; the adapter is attached later in onResponse, so the
     * list stays empty until data arrives.
     */
    private void initViews(View view) {
        session = new PreferenceStore(getActivity());
        progressBar = view.findViewById(R.id.mProgressBarView);
        errorText = view.findViewById(R.id.mTxtError);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility_list, container, false);
        initViews(view);
        fetchFacilities();
        return view;
    }


    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if(getActivity()!=null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(), volleyError);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.facility));
        CommonUtils.showAlert(getString(R.string.facility),getString(R.string.visited),getString(R.string.facility));
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.admin_facility_list));
    }

    /*Request Manager*/
    public void fetchFacilities() {
        // No detached check comes first, so this needs an attached activity; onCreateView calls it
        // while one is present.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // The session token is appended directly to the base URL, with no page parameters.
            String url = ApiUrls.facilitySetupsUrl + session.getToken();
            Log.e("url", "" + url);
            requestManager = VolleyManager.getInstance(getActivity());
            requestManager.addToRequestQueue("FACILITY_REQUEST_TAG", Request.Method.GET, url,
                    null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        Gson mapper = new Gson();
        progressBar.setVisibility(View.GONE);
        // Both the key and at least one entry are needed; an empty array is treated the same as no
        // data.
        if (response.has("facility_setups") && response.optJSONArray("facility_setups").length() > 0) {
            // The whole response object is mapped, and the new adapter takes the facility setups
            // list from it.
            facilityList = mapper.fromJson(response.toString(), FacilityList.class);
            adapter = new FacilityListAdapter(getActivity(), facilityList.getFacilitySetups());
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } else {
            // An empty result hides the list and shows the no-data text instead.
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_data_error);
        }
    }


}
