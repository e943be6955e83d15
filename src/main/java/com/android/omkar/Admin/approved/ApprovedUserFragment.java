/*
 * Loads the approved memberships of the admin's society each time the fragment resumes, lists them
 * through ApprovedUserAdapter, and filters them locally as the admin types. onCreateView creates
 * the users list and the views before onResume runs loadApprovedUsers, which queues a GET with
 * this fragment as both Volley listeners. onResponse parses the user_societies array with Gson
 * into users and hands it, or the result of the active search, to the adapter. The fragment's
 * users list stays the full result set, while the adapter works on its own copies through
 * replaceUsers.
 */
package com.android.omkar.Admin.approved;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.android.omkar.LorvarelApplication;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.model.ManageUserModel.UserSociety;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedUserFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {

    private ApprovedUserAdapter adapter;
    private TextView noDataText;
    private RecyclerView recyclerView;
    private SessionCache configManager;
    private ProgressBar progressBar;
    /**
     * Tag handed to VolleyManager with the list GET.
     */
    private String requestTag = "ApprovedUserFragment";
    private VolleyManager requester;
    private PreferenceStore session;
    /**
     * Full, unfiltered result of the last non-empty load; search results are built from it and
     * never replace it.
     */
    ArrayList<UserSociety> users;
    private EditText searchEdit;
    private TextView resultCountText;

    /**
     * Matches case-insensitively on substrings of the record's toString, first name, last name,
     * both name orders, mobile or flat. For example, "kumar r" matches Ravi Kumar through the
     * "kumar ravi" order.
     */
    private void filterUsers(String text) {
        ArrayList<UserSociety> filteredUserList = new ArrayList<>();
        text = text.toLowerCase();
        for (UserSociety userSociety : users) {
            String fullFirstName = userSociety.getUser().getFirstname() + " " + userSociety.getUser().getLastname();
            String fullLastName = userSociety.getUser().getLastname() + " " + userSociety.getUser().getFirstname();
            if (userSociety.toString().toLowerCase().contains(text) ||
                    (userSociety.getUser().getFirstname() != null && userSociety.getUser().getFirstname().toLowerCase().contains(text)) ||
                    (fullFirstName != null && fullFirstName.toLowerCase().contains(text)) ||
                    (fullLastName != null && fullLastName.toLowerCase().contains(text)) ||
                    (userSociety.getUser().getLastname() != null && userSociety.getUser().getLastname().toLowerCase().contains(text)) ||
                    (userSociety.getUser().getMobile() != null && userSociety.getUser().getMobile().toLowerCase().contains(text)) ||
                    (userSociety.getUserFlat().getFlat() != null && userSociety.getUserFlat().getFlat().toLowerCase().contains(text))) {

                Log.e("List", text);
                filteredUserList.add(userSociety);
            }
        }
        //update recyclerview
        adapter.replaceUsers(filteredUserList);

        //update search result text
        int size = filteredUserList.size();
        // Zero shows "No result found", 1 shows "1 result found" and 3 shows "3 results found".
        if (size == 0) {
            resultCountText.setText("No result found");
        } else if (size == 1) {
            resultCountText.setText(size + " result found");
        } else {
            resultCountText.setText(size + " results found");
        }

    }

    private void setupViews(View view) {
        searchEdit = (EditText) view.findViewById(R.id.searchEDT);
        resultCountText = (TextView) view.findViewById(R.id.searchTXT);
        recyclerView = view.findViewById(R.id.recyclerView);
        noDataText = view.findViewById(R.id.noData);
        progressBar = view.findViewById(R.id.mProgressBarView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts on this same still-empty users object until the first replaceUsers
        // call gives it a copy.
        adapter = new ApprovedUserAdapter(getActivity(), users);
        recyclerView.setAdapter(adapter);

        //set Click listener on search
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filtering starts from two characters; clearing the field back to one or zero
                // shows the full list again.
                if (s.toString().length() > 1) {
                    filterUsers(s.toString());
                    // Two spaces pass the length check and still filter, but trim to nothing, so
                    // the count stays hidden.
                    if (s.toString().trim().length() > 0) {
                        resultCountText.setVisibility(View.VISIBLE);
                    } else {
                        resultCountText.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Restores the full last-loaded list; replaceUsers copies it.
                    adapter.replaceUsers(users);
                    resultCountText.setVisibility(View.INVISIBLE);
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approved_user, container, false);
        // session must exist before onResume, because loadApprovedUsers reads the society id and
        // token from it.
        session = new PreferenceStore(getActivity());
        configManager = SessionCache.getInstance();
        configManager.getAccounts();

        // users must exist before setupViews, since the adapter is constructed with it.
        users = new ArrayList<>();

        setupViews(view);

        return view;
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Hides the progress bar that loadApprovedUsers showed before reporting the failure.
        progressBar.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getString(com.omkar.android.R.string.approvedUser));
        CommonUtils.showAlert(getString(com.omkar.android.R.string.approvedUser), getString(com.omkar.android.R.string.visited), getString(com.omkar.android.R.string.approvedUser));
        CommonUtils.logEvent(getActivity(), getActivity().getString(com.omkar.android.R.string.approved_user_list));
        // Reloads on every resume, so returning from the details or manage screens shows fresh
        // data.
        loadApprovedUsers();
    }

    /**
     * For society "12" and token "abc", the URL is approvedUserSocietiesUrl + "12&token=abc", so
     * the base URL must end with the society query parameter. When offline only a toast is shown
     * and the current list stays.
     */
    public void loadApprovedUsers() {
        String newSociety = session.getSocietyId();
        if (!newSociety.equals("blank")) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                String url = ApiUrls.approvedUserSocietiesUrl + session.getSocietyId() + "&token=" + session.getToken();
                requester = VolleyManager.getInstance(getActivity());
                requester.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(com.omkar.android.R.string.internet_connection_error));
            }
        } else {
            // With no society, the list is hidden and the not-in-society message is shown instead;
            // no request is made.
            recyclerView.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            noDataText.setText(R.string.not_in_society);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.INVISIBLE);
        // Skips all UI work when the fragment is no longer attached to an activity.
        if (getActivity() != null) {
            Gson gson = new Gson();
            if (response != null && response.length() > 0) {
                try {
                    // An empty array shows the no-data text, but the previous entries stay in
                    // users.
                    if (response.getJSONArray("user_societies").length() > 0) {

                        JSONArray jsonArray = response.getJSONArray("user_societies");

                        // the list is reloaded on every resume, so drop the previous entries
                        users.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Log.e("JsonLength", "" + jsonArray.length());
                            // Each array element is converted back to text and mapped by Gson onto
                            // UserSociety one at a time.
                            UserSociety user = gson.fromJson(jsonArray.getJSONObject(i).toString(), UserSociety.class);
                            users.add(user);
                        }
                        // An earlier empty reply leaves the RecyclerView GONE; this path restores it.
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataText.setVisibility(View.GONE);
                        // The adapter holds its own copy, so it is given the reloaded list,
                        // filtered again when a search is active.
                        String query = searchEdit.getText().toString();
                        if (query.length() > 1) {
                            filterUsers(query);
                        } else {
                            adapter.replaceUsers(users);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        noDataText.setVisibility(View.VISIBLE);
                        noDataText.setText(R.string.no_data_error);
                    }

                } catch (JSONException e) {
                    // A missing "user_societies" key or a non-object element lands here; users may
                    // then hold only the entries added before the failure, and the adapter is not
                    // updated.
                    e.printStackTrace();
                }

            }
        }
    }
}
