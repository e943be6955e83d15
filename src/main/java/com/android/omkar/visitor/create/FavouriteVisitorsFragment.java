/*
 * Shows the favourite visitors fetched from the server in a list, with pull-to-refresh, delete
 * after a confirmation dialog, and a tap that opens AddVisitorFragment for that visitor as a
 * Guest. The favouriteVisitors list is the same instance the adapter holds, so every change is
 * made in place and followed by notifyDataSetChanged. The list fetch replies to this fragment's
 * onResponse. The delete uses its own anonymous listener but shares the request tag and the error
 * handler.
 */
package com.android.omkar.visitor.create;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.expectedVisitor.Favourite.FavouriteVisitors;
import com.android.omkar.f.visitor.adapter.FavouriteVisitorAdapter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteVisitorsFragment extends Fragment implements RemoveClickListener, Response.ErrorListener, Response.Listener<JSONObject> {


    private RecyclerView favouriteRecycler;

    private TextView errorText;
    private SwipeRefreshLayout swipeRefresh;

    private ProgressBar progressBar;

    private AppCompatActivity activity;
    /**
     * Created once in setupViews and handed to the adapter. Replacing the reference instead of
     * mutating it would leave the adapter showing the old list.
     */
    private ArrayList<FavouriteVisitors> favouriteVisitors;
    private FavouriteVisitorAdapter favouriteAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Used for both the list GET and the DELETE request.
     */
    private String favouriteListRequestTag = "FAVOURITE_LIST";

    private PreferenceStore session;

    /**
     * The progress bar is shown first. It is hidden here when there is no network, and otherwise
     * in onResponse or onErrorResponse. Results are appended, so a refresh must clear the list
     * beforehand.
     */
    private void fetchFavourites() {
        progressBar.setVisibility(View.VISIBLE);
        if (NetworkUtil.isNetworkAvailable(activity)) {
            String favouriteListUrl = ApiUrls.favouriteVisitorsListUrl + session.getToken();
            Log.e("FavUrl", favouriteListUrl);
            VolleyManager.getInstance(activity).addToRequestQueue(favouriteListRequestTag, Request.Method.GET, favouriteListUrl, null, this, this);
        } else {
            progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
        }
    }

    public void setupViews(View view) {
        favouriteVisitors = new ArrayList<>();
        session = new PreferenceStore(activity);
        favouriteRecycler = view.findViewById(R.id.mFavouriteRecycler);
        errorText = view.findViewById(R.id.mTxtError);
        swipeRefresh = view.findViewById(R.id.favouriteRefresh);
        progressBar = view.findViewById(R.id.mProgressBarView);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        favouriteRecycler.setLayoutManager(layoutManager);
        favouriteAdapter = new FavouriteVisitorAdapter(activity, this, favouriteVisitors);
        favouriteRecycler.setAdapter(favouriteAdapter);
        // Clears the list and refreshes the adapter before refetching, so a refresh does not
        // duplicate entries. The swipe spinner is stopped at once, and the progress bar shows
        // loading instead.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                favouriteVisitors.clear();
                if (favouriteAdapter != null) {
                    favouriteAdapter.notifyDataSetChanged();
                } else {
                    favouriteAdapter = new FavouriteVisitorAdapter(activity, FavouriteVisitorsFragment.this, favouriteVisitors);
                    favouriteRecycler.setAdapter(favouriteAdapter);
                }
                swipeRefresh.setRefreshing(false);
                fetchFavourites();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_favourite_visitror, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViews(view);
        // Must follow setupViews, because fetchFavourites uses the session, the progress bar and
        // the list that setupViews creates.
        fetchFavourites();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen event on every resume, not just the first.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.favourite_list));

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity.
        activity = (AppCompatActivity) context;
    }


    /**
     * Also receives failures of the delete request, because deleteFavourite passes this as its
     * error listener.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {

        // Two tap targets share this callback: the delete icon asks for confirmation, and the card
        // opens the visitor form.
        final int id = view.getId();
        if (id == R.id.mDeleteFavouriteVisitor) {
            try {
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.DialogeTheme);
                builder.setMessage(" Are you sure you want to remove the favourite visitor  ?");
                builder.setCancelable(false);
                builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // position was captured at tap time, and deleteFavourite looks the visitor
                        // up at that index when Yes is pressed.
                        deleteFavourite(position);
                    }
                });
                builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                final AlertDialog activationAlert = builder.create();
                activationAlert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (id == R.id.mFavouriteCard) {
            // The form gets "Guest" as visitor_type and the tapped FavouriteVisitors as a
            // Parcelable. It is shown on the child fragment manager, so it is tied to this
            // fragment.
            AddVisitorFragment addVisitorFragment = new AddVisitorFragment();
            Bundle bundle = new Bundle();
            bundle.putString("visitor_type", "Guest");
            bundle.putParcelable("isFavourite", favouriteVisitors.get(position));
            addVisitorFragment.setArguments(bundle);
            addVisitorFragment.show(getChildFragmentManager(), "PreviewDialog");
        }
    }

    /**
     * The visitor object is resolved before the request, and the reply removes it by object rather
     * than by index. The URL is favouriteVisitorUrl, the id, ".json?token=", and the token. No
     * progress bar is shown for a delete.
     */
    private void deleteFavourite(final int position) {
        if (NetworkUtil.isNetworkAvailable(activity)) {

            final FavouriteVisitors visitor = favouriteVisitors.get(position);
            String favouritePostUrl = ApiUrls.favouriteVisitorUrl + visitor.getId() + ".json?token=" + session.getToken();
            Log.e("FavUrl", favouritePostUrl);
            VolleyManager.getInstance(activity).addToRequestQueue(favouriteListRequestTag, Request.Method.DELETE, favouritePostUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {

                    Log.e("Response", response.toString());
                    try {
                        if (response.has("message")) {
                            // Only the exact message "Deleted Successfully" removes the entry; any
                            // other reply leaves the list unchanged and shows nothing. When the
                            // last entry goes, the recycler is swapped for the error text.
                            if (response.getString("message").equals("Deleted Successfully")) {
                                favouriteVisitors.remove(visitor);
                                if (favouriteVisitors.isEmpty()) {
                                    favouriteRecycler.setVisibility(View.GONE);
                                    errorText.setVisibility(View.VISIBLE);
                                }
                                favouriteAdapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, this);
        } else {
            CommonUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * A non-empty array is mapped with Gson and appended, and the recycler is shown. A missing or
     * empty array hides the recycler and shows the error text instead.
     */
    @Override
    public void onResponse(JSONObject response) {

        Log.d("Response", response.toString());
        progressBar.setVisibility(View.GONE);
        try {
            if (response.has("favourite_visitors") && response.getJSONArray("favourite_visitors").length() > 0) {
                JSONArray jsonArray = response.getJSONArray("favourite_visitors");
                for (int i = 0; i < jsonArray.length(); i++) {
                    Gson mapper = new Gson();
                    FavouriteVisitors favVisitor = mapper.fromJson(jsonArray.getJSONObject(i).toString(), FavouriteVisitors.class);
                    favouriteVisitors.add(favVisitor);
                }
                favouriteRecycler.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                favouriteAdapter.notifyDataSetChanged();
            } else {
                favouriteRecycler.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
