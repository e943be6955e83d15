/*
 * Shows approved society memberships as cards and lets an admin open a member's details or revoke
 * the approval. The hosting fragment passes in its list, and binding reads it by row position to
 * fill each card and wire two click handlers. The details handler sends the whole current list and
 * the tapped position to ManageUserDetailsActivity. The disable handler builds a JSON body and
 * passes it to sendUserUpdate, which queues a PUT through VolleyManager with this adapter as both
 * listeners. A non-empty reply relaunches AdminUserManageActivity, and a failure goes to
 * NetworkErrorHandler.
 */
package com.android.omkar.Admin.approved;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.ManageUser.activity.AdminUserManageActivity;
import com.android.omkar.Admin.ManageUser.activity.ManageUserDetailsActivity;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.ManageUserModel.UserSociety;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovedUserAdapter extends RecyclerView.Adapter<ApprovedUserAdapter.UserViewHolder> implements Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Tag handed to VolleyManager with every PUT this adapter queues.
     */
    String requestTag = "ApprovedUserAdapterSample";
    int selectedPosition;
    ArrayList<UserSociety> users;
    Context context;
    PreferenceStore session;

    /**
     * The list reference is kept as given, so at first the adapter shows the caller's own list
     * object until replaceUsers swaps in a copy.
     */
    public ApprovedUserAdapter(Context context, ArrayList<UserSociety> users) {
        this.context = context;
        this.users = users;
        session = new PreferenceStore(context);
    }

    /**
     * Error callback for the PUT queued by sendUserUpdate; the context check keeps the error
     * display from running without one.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (context != null) {
            NetworkErrorHandler.showError(context, error);
        }
    }

    /**
     * Copies into a new list rather than keeping the argument, so later clearing or refilling of
     * the caller's list does not change the rows until the next call.
     */
    public void replaceUsers(ArrayList<UserSociety> userSocieties) {
        users = new ArrayList<>();
        users.addAll(userSocieties);
        notifyDataSetChanged();
    }

    /**
     * A society id of "blank" means the admin has no society and nothing is sent. The token is
     * appended straight to api, so api must already end with the token query parameter, as the
     * disable handler's URL does.
     */
    public void sendUserUpdate(String api, JSONObject jsonRequest) {
        String newSociety = session.getSocietyId();
        if (!newSociety.equals("blank")) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                String url = api + session.getToken();
                VolleyManager requester = VolleyManager.getInstance(context);
                requester.addToRequestQueue(requestTag, Request.Method.PUT, url, jsonRequest, this, this);
            } else {
                CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
            }
        } else {
            Toast.makeText(context, "You are not associated with any society", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        // Any exception while binding, such as a record without a user or flat, is caught here, so
        // that row keeps whatever was set before the failure.
        try {
            // Holders are recycled, so text and click listeners are cleared first; otherwise a row
            // whose binding fails partway would show the previous row's data and act on the
            // previous row's clicks.
            holder.dateText.setText("");
            holder.nameText.setText("");
            holder.phoneText.setText("");
            holder.typeText.setText("");
            holder.flatText.setText("");
            holder.cardView.setOnClickListener(null);
            holder.disableButton.setOnClickListener(null);
            String requestedBy = session.getFirstName() + " " + session.getLastName();
            String requestedFor = users.get(position).getUser().getFirstname() + " " + users.get(position).getUser().getLastname();
            holder.dateText.setText(CommonUtils.normalizeDate(users.get(position).getCreatedAt()));
            holder.nameText.setText(requestedFor);
            holder.phoneText.setText(users.get(position).getUser().getMobile());
            String userType = users.get(position).getUserFlat().getOwnership();

            //owner type
            if (userType != null && userType.length() > 0 && !userType.equalsIgnoreCase("null")) {
                holder.typeText.setVisibility(View.VISIBLE);
                holder.typeText.setText(userType);
            } else {
                holder.typeText.setVisibility(View.INVISIBLE);
            }

            //set flat
            String tower = users.get(position).getUserFlat().getBlock();
            String flat = users.get(position).getUserFlat().getFlat();
            // Block "B" with flat "402" shows "B/402"; a null, "null" or empty block shows just
            // "402".
            if (tower == null || tower.equals("null") || tower.equals("")) {
                holder.flatText.setText(flat);
            } else {
                holder.flatText.setText(tower + '/' + flat);
            }

            // This is the membership record's id, which the disable request puts in its URL path.
            String userId = "" + users.get(position).getId();

            // The details screen receives the adapter's current list, which is the filtered one
            // during a search, serialized in a Bundle. The position goes as a string, so the
            // receiver must index that same list.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(context, ManageUserDetailsActivity.class);
                    Bundle args = new Bundle();
                    args.putSerializable("ARRAYLIST", users);
                    i.putExtra("BUNDLE", args);
                    i.putExtra("position", "" +position );
                    context.startActivity(i);
                }
            });
            holder.disableButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds the body {"user_society":{"approve":0}}; put on a fresh JSONObject
                    // with a valid key is not expected to reach the catch.
                    JSONObject js = new JSONObject();
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("approve", 0);
                        js.put("user_society", jsonObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    selectedPosition = position;
                    sendUserUpdate("https://society-portal.example/user_societies/" + userId + ".json?token=", js);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.adapter_approved_user, parent, false);
        UserViewHolder holder = new UserViewHolder(v);
        return holder;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * Any non-empty JSON reply is treated as success. With FLAG_ACTIVITY_CLEAR_TOP, an existing
     * AdminUserManageActivity in the task has the activities above it finished. An empty or null
     * reply leaves the screen unchanged.
     */
    @Override
    public void onResponse(JSONObject response) {
        if (response != null && response.length() > 0) {
            try {
                Intent intent = new Intent(context, AdminUserManageActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("AdminUserPosition",1);
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Caches the views of adapter_approved_user once per inflated row. The disable control is a
     * TextView used as a button.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView typeText, dateText, nameText, disableButton, phoneText, flatText;

        public UserViewHolder(View itemView) {
            super(itemView);

            cardView = (CardView) itemView.findViewById(R.id.mainView);
            typeText = (TextView) itemView.findViewById(R.id.txtType);
            nameText = (TextView) itemView.findViewById(R.id.nameValue);
            dateText = (TextView) itemView.findViewById(R.id.mTextDate);
            disableButton = (TextView) itemView.findViewById(R.id.disable);
            phoneText = (TextView) itemView.findViewById(R.id.phoneValue);
            flatText = (TextView) itemView.findViewById(R.id.flatValue);
        }
    }
}
