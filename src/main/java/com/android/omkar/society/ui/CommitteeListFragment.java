/*
 * Shows the society's committee members in a list loaded from the server with a Volley GET
 * request. Views and the preference session are bound in onCreateView, and onResume records the
 * visit and then starts the request, so the list is fetched again each time the screen resumes.
 * The fragment handles both outcomes: a reply with a non-empty "committee" array fills a
 * MemberListAdapter, and an empty or missing reply shows the no-data text. The progress bar is
 * shown when the request starts and hidden in both callbacks.
 */
package com.android.omkar.society.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.members.adapter.MemberListAdapter;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitteeListFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener {
    PreferenceStore session;
    MemberListAdapter adapter;
    private ListView membersList;
    private TextView emptyText;
    private ProgressBar progressBar;
    /**
     * Used as the Volley request tag for this screen's requests.
     */
    private String tag = "SocietyCommitteeListFragment";

    /**
     * Sends nothing when the fragment is detached; the URL joins the members URL, the session
     * token, the society id parameter and the society id, in that order.
     */
    private void loadCommittee() {
        if (getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
            String url = ApiUrls.membersUrl + session.getToken() + ApiUrls.societyIdParam + session.getSocietyId();
            VolleyManager.getInstance(getActivity()).addToRequestQueue(tag, Request.Method.GET, url, null, this, this);
        }
    }

    /**
     * The session created here is read later by loadCommittee, which onResume always calls after
     * onCreateView has run.
     */
    private void bindViews(View view) {
        session = new PreferenceStore(getActivity());

        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarSmallView);
        membersList = (ListView) view.findViewById(R.id.memberList);
        emptyText = (TextView) view.findViewById(R.id.noDetails);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_society_members, container, false);
        bindViews(rootView);
        return rootView;
    }

    /**
     * The progress bar is hidden even when detached; the error is shown only when an activity is
     * present to show it in.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.committeeMembers));
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.committeeMembers));
        CommonUtils.showAlert(getString(R.string.committeeMembers), getString(R.string.visited), getString(R.string.committeeMembers));
        loadCommittee();
    }

    @Override
    public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        if (response != null) {
            try {
                // getJSONArray throws JSONException when "committee" is not an array; the outer
                // catch then leaves the list and empty text as they were.
                if (response.has("committee") && response.getJSONArray("committee").length() > 0) {

                    // The reply may arrive after the fragment has left its activity, so the
                    // adapter is built only while one is attached.
                    if (getActivity() != null) {
                        try {
                            adapter = new MemberListAdapter(getActivity(), response.getJSONArray("committee"));
                            membersList.setAdapter(adapter);
                            membersList.setVisibility(View.VISIBLE);
                            emptyText.setVisibility(View.GONE);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                } else {
                    membersList.setVisibility(View.GONE);
                    emptyText.setVisibility(View.VISIBLE);
                    emptyText.setText(R.string.no_data_error);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            membersList.setVisibility(View.GONE);
            emptyText.setText(R.string.no_data_error);
            emptyText.setVisibility(View.VISIBLE);
        }
    }
}
