/*
 * Builds a vertical list of construction updates and refreshes it from the server each time the
 * fragment resumes. loadConstructions shows the progress bar and, when the network is up, queues a
 * GET whose URL is the construction-updates base URL followed by the stored token; the answer
 * arrives at onResponse or onErrorResponse, and both hide the progress bar. A JSON answer with
 * code 200 and a non-empty construction_updates array is parsed by Gson into a ConstructionList
 * and shown through a fresh ConstructionAdapter; otherwise the list is hidden and a no-data
 * message appears. The floating button opens CreateConstructionActivity.
 */
package com.android.omkar.construction.ui;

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

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.construction.adapter.ConstructionAdapter;
import com.android.omkar.model.construction.ConstructionList;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Lists construction updates fetched through VolleyManager. This class is its own success (onResponse) and
 * error (onErrorResponse) listener.
 */
public class ConstructionFragment extends Fragment implements Response.Listener, Response.ErrorListener, View.OnClickListener {

    /**
     * These views are looked up in initViews, which runs from onCreateView, so they are set before
     * onResume starts the first load.
     */
    RecyclerView listView;
    ProgressBar progressBar;
    TextView errorText;


    private VolleyManager httpRequester;
    private PreferenceStore urlProvider;
    FloatingActionButton addButton;
    /**
     * Replaced with a new instance on every successful response instead of being updated in place.
     */
    ConstructionAdapter adapter;

    public ConstructionFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_construction, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        new ArrayList<>();

        urlProvider = new PreferenceStore(getActivity());
        listView = (RecyclerView) view.findViewById(R.id.constructList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(linearLayoutManager);
        // Declares that the list's size does not depend on its content, which lets RecyclerView
        // skip re-measuring it when items change.
        listView.setHasFixedSize(true);

        errorText = (TextView) view.findViewById(R.id.mTxtError);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        addButton = (FloatingActionButton) view.findViewById(R.id.fab);
        addButton.setOnClickListener(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        // The Activity check skips the error display when the response arrives after the fragment
        // has been detached.
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        // The list reloads on each call to onResume, so the data is fetched again every time the
        // fragment comes back.
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.construction_list));
        loadConstructions();
    }

    public void loadConstructions() {
        progressBar.setVisibility(View.VISIBLE);
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // The token is appended directly to the base URL; no separator is added here.
            String constructionListUrl = ApiUrls.constructionUpdatesUrl + urlProvider.getToken();
            Log.e("url", "" + constructionListUrl);
            httpRequester = VolleyManager.getInstance(getActivity());
            httpRequester.addToRequestQueue("ConstructionFragment", Request.Method.GET, constructionListUrl, null, this, this);
        } else {
            // When offline, the progress bar set visible above is hidden again.
            progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fab) {
            Intent aboutIntent = new Intent(getActivity(), CreateConstructionActivity.class);
            startActivity(aboutIntent);
        }
    }

    @Override
    public void onResponse(Object result) {
        // Hidden before the Activity check, so this happens even when the fragment is no longer
        // attached.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            try {
                Log.e("Response", "" + result.toString());
                Gson mapper = new Gson();
                // The cast throws ClassCastException if the response is not a JSONObject. The
                // catch below shows the no-data message instead.
                JSONObject object = (JSONObject) result;
                // An empty JSON object matches none of the branches below, so the list and error
                // views keep their previous state.
                if (object != null && object.length() > 0) {
                    Log.e("a", "1");
                    // The code field is read from the body, so a non-200 value inside a successful
                    // HTTP response still shows the no-data message.
                    if (object.has("code") && object.getInt("code") == 200) {
                        Log.e("a", "2");
                        if (object.has("construction_updates") && object.getJSONArray("construction_updates").length() > 0) {
                            Log.e("a", "3");
                            errorText.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            // Gson maps the whole response string onto ConstructionList, and
                            // getConstructionUpdates then supplies the rows.
                            ConstructionList constructionsList = mapper.fromJson(result.toString(), ConstructionList.class);
                            // The adapter gets the Activity as its context, which it later uses to
                            // start the detail screen.
                            adapter = new ConstructionAdapter(getActivity(), constructionsList.getConstructionUpdates(), getChildFragmentManager());
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        } else {
                            Log.e("a", "4");
                            listView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.no_data_error);
                        }
                    } else {
                        Log.e("a", "5");
                        listView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                listView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }
        }
    }
}
