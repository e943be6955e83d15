/*
 * Lists the user's societies as radio buttons labelled "block/flat-building", and checks the one
 * that matches the stored user society id. Tapping a row stores it in pendingSociety and sends a
 * GET request through VolleyManager with the stored token and the chosen user society id; this
 * adapter handles both success and error. If the response contains "id", onResponse saves the
 * pending society's name and ids to PreferenceStore, stores the returned flat id when there is
 * one, and starts CRMActivity with FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.android.omkar.adapters;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.userSocieties.UserSocieties;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSocietyAdapter extends RecyclerView.Adapter<UserSocietyAdapter.SocietyViewHolder> implements Response.ErrorListener, Response.Listener<JSONObject> {

    Context context;
    ArrayList<UserSocieties> societies;
    PreferenceStore appPreferences;
    /**
     * Set on each tap and read in onResponse, and never reset. If two taps come before a reply,
     * the society tapped last is the one saved for either response.
     */
    private UserSocieties pendingSociety;

    public UserSocietyAdapter(Context context, ArrayList<UserSocieties> societies) {
        this.context = context;
        this.societies = societies;
        appPreferences = new PreferenceStore(context);
    }

    private void switchSociety(Context context, int idSocietySelected) {
        // When offline, only a toast is shown and no preferences change.
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The base URL is followed directly by the token, then "&user_society_id=" and the id;
            // for example, id 42 adds "&user_society_id=42".
            String swictchSocietyUrl = ApiUrls.changeUserSocietyUrl + appPreferences.getToken() + "&user_society_id=" + idSocietySelected;
            // The tag names the request in the queue, and passing this adapter for both listeners
            // sends the result to its own onResponse and onErrorResponse.
            VolleyManager.getInstance(context).addToRequestQueue("HomeActivityUserSocieties", Request.Method.GET, swictchSocietyUrl, null, this, this);
        } else {
            CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
        }
    }

    public void onSocietyChanged(RefreshListener refreshListener) {
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // An error changes no preferences, so the stored society stays the one that was checked
        // before.
        if (context != null) {
            NetworkErrorHandler.showError(context, error);
        }
    }

    @Override
    public void onBindViewHolder(SocietyViewHolder viewHolder, final int position) {
        // Rows whose society has no building name are left unbound, so no radio text, check state
        // or click listener is set on them.
        if (societies.get(position).getSociety().getBuildingName() != null) {
            // Block "B", flat "12" and building "Sunrise" give "B/12-Sunrise".
            String societyName = societies.get(position).getUserFlat().getBlock() + "/" + societies.get(position).getUserFlat().getFlat() + "-" + societies.get(position).getSociety().getBuildingName();
            viewHolder.societyRadio.setText(societyName);
            // The check state comes from the stored user society id each time the row is bound,
            // not from the tap itself.
            if (societies.get(position).getId() == appPreferences.getUserSocietyId()) {
                viewHolder.societyRadio.setChecked(true);
            } else {
                viewHolder.societyRadio.setChecked(false);
            }

            viewHolder.societyRadio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The selected society is saved to preferences only once the switch succeeds.
                    pendingSociety = societies.get(position);
                    switchSociety(context, societies.get(position).getId());
                }
            });
        }
    }

    @Override
    public SocietyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_societies_list, viewGroup, false);
        return new SocietyViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return societies.size();
    }

    @Override
    public void onResponse(JSONObject response) {
        if (context != null) {
            Log.e("Resposne", response.toString());
            // The custom URL is reset to "blank" on every response, including one without "id".
            appPreferences.setCustomUrl("blank");
            // Only a response that carries "id" counts as a successful switch.
            if (response.has("id")) {
                if (pendingSociety != null) {
                    appPreferences.setSocietyName(pendingSociety.getUserFlat().getBlock() + "/" + pendingSociety.getUserFlat().getFlat() + "-" + pendingSociety.getSociety().getBuildingName());
                    appPreferences.setSocietyId(pendingSociety.getIdSociety());
                    appPreferences.setUserSocietyId(pendingSociety.getId());
                }
                if (response.has("user_flat")) {
                    try {
                        Log.e("AFLAT_ID", response.getJSONObject("user_flat").getInt("id") + "");
                        // A missing or non-integer user_flat id throws JSONException, which is
                        // printed and skips only the flat id; the rest of the switch still goes
                        // ahead.
                        new PreferenceStore(context).setSocietyFlatId(response.getJSONObject("user_flat").getInt("id"));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(context, CRMActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing CRMActivity in
                // the task so it comes back to the top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        }
    }

    public class SocietyViewHolder extends RecyclerView.ViewHolder {
        RadioButton societyRadio;

        public SocietyViewHolder(View v) {
            super(v);
            societyRadio = v.findViewById(R.id.societyNameText);

        }
    }
}
