/*
 * Shows a notification-settings screen with one switch per enabled module and a separate IVR call
 * switch, all backed by server requests on the shared VolleyManager queue. The fragment is the
 * listener for most of these requests, so onResponse tells replies apart by the keys they contain.
 * A roles reply starts the module-permission fetch, and a "lock_fees" reply fills moduleNames. A
 * "notification_choices" reply refills the list, and an "ivr_enabled" reply updates the stored
 * flag. The inner adapter shares the choices list, progress dialog and request manager with the
 * fragment, and sends single-choice updates with its own listeners.
 */
package com.android.omkar.notification.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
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
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.NotificationChoice.NotificationChoice;
import com.android.omkar.model.modulepermission.ModulePermission;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both Volley listener interfaces so that the fragment can pass itself as the success
 * and error callback for its requests.
 */
public class NotificationSettingFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {
    Activity activity;
    /**
     * Request tag used only for the IVR status update.
     */
    public String ivrTag = "UpdateIVRCall";
    private RecyclerView recyclerView;
    /**
     * The adapter holds this same list instance, so onResponse clears and refills it in place
     * instead of replacing it.
     */
    private ArrayList<NotificationChoice> choices;
    private PreferenceStore userSession;
    private LinearLayoutManager layoutManager;
    private NotificationAdapter adapter;
    private ModulePermission modulePermission;
    /**
     * Taken from ComplexMenuManager.moduleNames, either in onCreate or after a non-empty "lock_fees"
     * reply; the adapter is given only the names that have a notification type.
     */
    private ArrayList<String> moduleNames;
    private VolleyManager requestManager;
    private Dialog progressDialog;
    /**
     * Built once in onCreateView from notifTypes and sent as the notif_type value in
     * postNotificationBlock.
     */
    private JSONArray notifTypesArray;
    /**
     * Server notif_type strings, in the same order as the recognised entries of moduleNames; this
     * order also fixes the order of choices.
     */
    private ArrayList<String> notifTypes;
    private Switch notificationSwitch;

    /**
     * Its reply comes back to onResponse, where the presence of "lock_fees" picks the branch that
     * parses a ModulePermission.
     */
    private void fetchModulePermission() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The base URL is joined with "&", so it must already carry a query string; the
            // society id and token are appended as further parameters.
            String url = ApiUrls.activeSocietyModulesUrl + "&society_id=" + userSession.getSocietyId() + "&token=" + userSession.getToken();
            // The logged URL leaves out the token.
            Log.e("getModulePermission", "" + ApiUrls.activeSocietyModulesUrl + "&society_id=" + userSession.getSocietyId());
            requestManager.addToRequestQueue("GET_MODULE_TAG", Request.Method.GET, url, null, this, this);
        } else
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Fetches the user's current choices; the token is concatenated straight onto the base URL.
     */
    private void fetchNotificationBlock() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            String url = ApiUrls.notificationChoicesUrl + userSession.getToken();
            Log.e("mNotificationBlock", "" + ApiUrls.notificationChoicesUrl);
            requestManager.addToRequestQueue("GET_NOTITICATION_BLOCK", Request.Method.GET, url, null, this, this);
        } else
            CommonUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Starts the chain roles → module permissions → module names, and is used only when
     * ComplexMenuManager has no context yet.
     */
    private void fetchRoles() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // Re-reads the shared manager before queueing, the same way updateIvrStatus does.
            requestManager = VolleyManager.getInstance(activity);
            String url = ApiUrls.adminRoleUrl + userSession.getToken();
            Log.e("getRolesData", "" + ApiUrls.adminRoleUrl);
            requestManager.addToRequestQueue("GET ROLES", Request.Method.GET, url, null, this, this);
        } else
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
    }

    private void initViews(View view) {
        // Both lists are created before the adapter, so the adapter and the fragment share these
        // exact instances.
        choices = new ArrayList<>();
        notifTypes = new ArrayList<>();
        progressDialog = CommonUtils.createCustomDialog(activity);
        notificationSwitch = (Switch) view.findViewById(R.id.mSwitch);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new NotificationAdapter(activity, moduleNames, choices);
        recyclerView.setAdapter(adapter);
        // The saved state is applied before the listener is attached, so restoring it sends no
        // update request.
        notificationSwitch.setChecked(userSession.isIvrCallEnabled());
        notificationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the switch itself rather than isChecked; the two hold the same value here.
                if (notificationSwitch.isChecked()) {
                    Log.e("Switch", "" + notificationSwitch.isChecked());
                    updateIvrStatus(1);
                } else {
                    Log.e("Switch", "" + notificationSwitch.isChecked());
                    updateIvrStatus(0);
                }
            }
        });

    }

    /**
     * Sends 1 or 0 as "ivr_enabled" and shows the shared dialog, which onResponse or
     * onErrorResponse dismisses. When offline it does nothing, with no toast.
     */
    private void updateIvrStatus(int ivr_enabled) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            progressDialog.show();
            String url = ApiUrls.updateIvrEnabledUrl + userSession.getToken();
            Log.e("url", ApiUrls.updateIvrEnabledUrl);

            // JSONObject.put declares JSONException, so the body is built inside a try; on failure
            // the request is still queued with whatever the object holds.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("ivr_enabled", ivr_enabled);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            requestManager = VolleyManager.getInstance(activity);
            requestManager.addToRequestQueue(ivrTag, Request.Method.PUT, url, jsonObject, this, this);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_setting, container, false);
        initViews(view);
        // Maps display names to server types. Names without a case are skipped, so notifTypes can
        // be shorter than moduleNames; for example, ["Polls", "Gallery", "Helpdesk"] gives
        // ["Poll", "Complaint"].
        int count = moduleNames.size();
        ArrayList<String> shownNames = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            switch (moduleNames.get(i)) {
                case "Polls":
                    notifTypes.add("Poll");
                    break;
                case "Events":
                    notifTypes.add("Event");
                    break;
                case "Notice Board":
                    notifTypes.add("Noticeboard");
                    break;
                case "My Club":
                    notifTypes.add("FacilityBooking");
                    break;
                case "Visitors":
                    notifTypes.add("Gatekeeper");
                    break;
                case "Bills & Payment":
                    notifTypes.add("AdminInvoice");
                    break;
                case "MyStaff":
                    notifTypes.add("SocietyStaff");
                    break;
                case "Helpdesk":
                    notifTypes.add("Complaint");
                    break;
                case "Concierge Services":
                    notifTypes.add("OsrAppointment");
                    break;
            }
            if (notifTypes.size() > shownNames.size())
                shownNames.add(moduleNames.get(i));
        }
        adapter.names = shownNames;
        notifTypesArray = new JSONArray(notifTypes);
        Log.e("mModuleNmae", notifTypes.toString());
        Log.e("mModuleNmae", notifTypesArray.toString());
        Log.e("NameList", "" + notifTypes.size());
        // Both requests are only queued here. The post has no success listener, so only its errors
        // reach this fragment, and the fetch reply fills the list.
        postNotificationBlock();
        fetchNotificationBlock();
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // The shared dialog can be open for the IVR update, so every failure closes it if it
            // is showing.
            if (progressDialog != null && progressDialog.isShowing())
                progressDialog.dismiss();
            Log.e("VollyError", error.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        // Closes the shared dialog if it is still showing, so it does not outlive this step.
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        // Records an analytics event named by the notification call settings string.
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.notifcation_call_settings));
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());
        // Every reply routed here closes the dialog first, whichever request it answers.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Gson mMapper = new Gson();
        JSONArray array = null;

        try {
            // The branches are checked in this order and only the first match runs, so a reply
            // carrying keys for several branches is handled by the earliest one.
            if (response.has("name") && response.has("permissions")) {
                // Hands the raw roles JSON to ComplexMenuManager, then chains the
                // module-permission request.
                ComplexMenuManager.getInstance().init(activity, response.toString());
                fetchModulePermission();
            } else if (response.has("lock_fees")) {
                array = response.getJSONArray("lock_fees");
                // An empty "lock_fees" array leaves moduleNames as it was.
                if (array.length() > 0) {
                    modulePermission = mMapper.fromJson(response.toString(), ModulePermission.class);
                    ModulePermissionManager.getInstance().init(activity, modulePermission);
                    // The returned array is discarded; the call is made for its effect of filling
                    // ComplexMenuManager.moduleNames, which the next line reads.
                    ComplexMenuManager.getInstance().buildMenuList(activity).toArray(new String[0]);
                    moduleNames = ComplexMenuManager.moduleNames;
                }
            } else if (response.has("notification_choices")) {
                array = response.getJSONArray("notification_choices");
                // Clears in place so the adapter's shared reference sees the new contents.
                if (choices.size() > 0)
                    choices.clear();
                // The outer loop runs over notifTypes, so choices follow local order, not server
                // order. For example, notifTypes [Poll, Complaint] with server items [Complaint id
                // 5, Poll id 3] gives [Poll 3, Complaint 5]. Server items with other types are
                // dropped, and repeated types are each added.
                for (int i = 0; i < notifTypes.size(); i++) {
                    for (int j = 0; j < array.length(); j++) {
                        // A String is compared with the Object returned by get, so a non-string
                        // notif_type never matches.
                        if (notifTypes.get(i).equals(array.getJSONObject(j).get("notif_type"))) {
                            NotificationChoice choice = mMapper.fromJson(array.getJSONObject(j).toString(), NotificationChoice.class);
                            choices.add(choice);
                        }
                    }
                }
                Log.e("Notification Size", choices.size() + "");
                adapter.notifyDataSetChanged();
            } else if (response.has("ivr_enabled")) {
                // A value that getBoolean cannot read as a boolean throws JSONException, which is
                // caught below and leaves the stored flag unchanged.
                userSession.setIvrCallEnabled(response.getBoolean("ivr_enabled"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts {"notification_choice": {user_id, society_id, notif_type: [...], allowed: true}} to
     * the same URL that fetchNotificationBlock reads. The success listener is null, so only errors
     * come back to this fragment.
     */
    public void postNotificationBlock() {
        try {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                String url = ApiUrls.notificationChoicesUrl + userSession.getToken();
                Log.e("mNotificationBlock", "" + ApiUrls.notificationChoicesUrl);
                JSONObject object = new JSONObject();
                JSONObject root = new JSONObject();
                object.put("user_id", userSession.getApiUserId());
                object.put("society_id", userSession.getSocietyId());
                // notifTypesArray must already exist, so this is only called after onCreateView
                // has built it.
                object.put("notif_type", notifTypesArray);
                Log.e("moduleName", notifTypesArray.toString());
                Log.e("moduleName", userSession.getSocietyId());
                object.put("allowed", true);
                root.put("notification_choice", object);
                Log.e("NOTIFICATION CHOICE", root.toString());
                requestManager.addToRequestQueue("POST NOTITICATION BLOCK", Request.Method.POST, url, root, null, this);
            } else
                CommonUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; every network helper and toast uses this field.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the session store and request manager before any fetch, since all URLs need the
        // token from userSession.
        userSession = new PreferenceStore(activity);
        requestManager = VolleyManager.getInstance(activity);
        // A context already set on ComplexMenuManager means its module names are loaded, so they
        // are reused instead of starting the roles request.
        if (ComplexMenuManager.getInstance().context != null)
            moduleNames = ComplexMenuManager.moduleNames;
        else {
            moduleNames = new ArrayList<>();
            fetchRoles();
        }
    }

    /*************************************Adapter**************************************/
    private class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ChildViewHolder> {

        Context context;
        private ArrayList<String> names;
        private ArrayList<NotificationChoice> choices;
        private String tag = "NOTIFICATION SETTING";

        /**
         * Stores the caller's lists without copying them, so changes the fragment makes in place
         * show up after notifyDataSetChanged.
         */
        public NotificationAdapter(Context context, ArrayList<String> names, ArrayList<NotificationChoice> choices) {
            this.context = context;
            this.names = names;
            this.choices = choices;
        }

        /**
         * Uses the row position as the index into choices, which relies on choices being in the
         * same order as the rows.
         */
        private void updateChoice(int position, boolean isEnabled) {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                // For a choice with id 42 this builds base + "42.json?token=" + the token.
                String url = ApiUrls.notificationChoiceUrl + choices.get(position).getId() + ".json?token=" + userSession.getToken();
                progressDialog.show();
                Log.e("mNotificationBlock", "" + ApiUrls.notificationChoiceUrl + choices.get(position).getId() + ".json");
                JSONObject object = new JSONObject();

                try {
                    object.put("allowed", isEnabled);
                    Log.e("JsonBodyNotification", object.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Uses its own listeners, so the reply never reaches the fragment's onResponse;
                // they only close the dialog and log.
                requestManager.addToRequestQueue(tag, Request.Method.PATCH, url, object,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                Log.e("Reposne", response.toString());
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                if (progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                Log.e("VollyError", error.toString());
                                Log.e("Response Error", error.toString());
                            }
                        });

            } else {
                CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
            }
        }

        @Override
        public void onBindViewHolder(ChildViewHolder holder, int position) {
            try {
                // An empty names list binds nothing; the try block also absorbs index errors
                // between the two lists.
                if (names.size() > 0) {
                    holder.moduleNameText.setText(names.get(position));
                    // The switch state is set only when every row has a matching choice; otherwise
                    // its checked state is left as it is.
                    if (choices.size() == names.size()) {
                        holder.binding = true;
                        try {
                            holder.toggle.setChecked(choices.get(position).getAllowed());
                        } finally {
                            holder.binding = false;
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public ChildViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.notification_setting_child, parent, false);
            return new ChildViewHolder(view);
        }

        @Override
        public int getItemCount() {
            // The row count follows names, not choices.
            return names.size();
        }

        public class ChildViewHolder extends RecyclerView.ViewHolder {
            private TextView moduleNameText;
            private Switch toggle;
            private boolean binding;

            public ChildViewHolder(View view) {
                super(view);
                moduleNameText = (TextView) view.findViewById(R.id.moduleNameTXT);
                toggle = (Switch) view.findViewById(R.id.mSwitch);
                // The listener is attached once per holder. setChecked fires it whenever the state
                // changes, so onBindViewHolder marks its own changes with binding and they send no update.
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (binding)
                            return;
                        // Branches on the switch's current state and passes true or false to
                        // updateChoice, together with getAdapterPosition().
                        if (toggle.isChecked())
                            outerAdapter().updateChoice(getAdapterPosition(), true);
                        else
                            outerAdapter().updateChoice(getAdapterPosition(), false);
                    }
                });
            }

            /**
             * Returns the enclosing adapter so that the listener inside the holder can reach
             * updateChoice.
             */
            final NotificationAdapter outerAdapter() {
                return NotificationAdapter.this;
            }

        }
    }
}
