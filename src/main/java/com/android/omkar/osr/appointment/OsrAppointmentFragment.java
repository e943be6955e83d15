/*
 * Lists OSR appointments in a RecyclerView, either as a resident list or a staff list, depending
 * on role permissions read from stored session JSON. onCreateView calls initViews, which binds the
 * views, parses the permissions and wires pull-to-refresh, and then calls updateViewState. That
 * method runs setupAdapter, which queues a Volley GET and attaches an adapter, and then applies
 * the module flag, subscription and project-type checks that can replace the list with a message.
 * Both adapters hold the fragment's own appointments list, so onResponse refills that list in
 * place and notifies the adapter. The floating button starts OSRActivity.
 */
package com.android.omkar.osr.appointment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.Osr.activity.OSRActivity;
import com.android.omkar.ResidentUser.Osr.activity.OsrAppointmentDetailActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.OSR.Appointments.OsrAppointment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own Volley success and error listener and the click listener of the add
 * button, so every request it queues reports back to onResponse and onErrorResponse here.
 */
public class OsrAppointmentFragment extends Fragment implements
        Response.ErrorListener, Response.Listener<JSONObject>, View.OnClickListener {

    private RecyclerView recyclerView;
    private VolleyManager requestHelper;
    private TextView messageView;
    private PreferenceStore sessionManager;
    /**
     * Both fetch methods queue their request under this one tag.
     */
    private String requestTag = "GET_OSR_BOOKINGS";
    private ProgressBar progressBar;
    private FloatingActionButton addButton;
    SwipeRefreshLayout refreshLayout;
    /**
     * The one list that both adapters hold by reference; onResponse clears and refills it and
     * onRefresh clears it, so it must never be replaced while an adapter is attached.
     */
    private ArrayList<OsrAppointment> appointments;
    private AppointmentAdapter appointmentAdapter;
    private AdminAppointmentAdapter adminAdapter;
    /**
     * Raw strings copied from the roles JSON; only the exact value "true" grants a permission, and
     * each stays null when parsePermissions finds no matching key.
     */
    private String createPermission, indexPermission, showPermission;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("LongLogTag")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_osr, container, false);
        initViews(rootView);
        // Runs after initViews because it needs the bound views, the session store and the
        // permissions parsed there.
        updateViewState();
        return rootView;
    }

    /**
     * Picks the mode from the permission strings. When index is "true", staff mode applies: the
     * add button follows create, and only when show is also "true" are staff assignments fetched
     * and the admin adapter set. Any other index value gives resident mode with a visible button,
     * the bookings fetch and the resident adapter. Example: index "true", create "false", show
     * "true" hides the button, queues fetchAppointmentsFiltered and attaches
     * AdminAppointmentAdapter.
     */
    @SuppressLint("RestrictedApi")
    private void setupAdapter() {
        if (indexPermission != null && indexPermission.equals("true")) {
            if (createPermission != null && createPermission.equals("true")) {
                addButton.setVisibility(View.VISIBLE);
            } else {
                addButton.setVisibility(View.GONE);
            }
            if (showPermission != null && showPermission.equals("true")) {
                // The fetch is queued before the adapter is set, but Volley delivers the response
                // later on the main thread, so the adapter is in place by the time onResponse
                // notifies it.
                fetchAppointmentsFiltered();
                adminAdapter = new AdminAppointmentAdapter(
                        getActivity(), appointments);
                recyclerView.setAdapter(adminAdapter);
            }
        } else {
            addButton.setVisibility(View.VISIBLE);
            fetchAppointments();
            appointmentAdapter = new AppointmentAdapter(
                    getActivity(), appointments);
            recyclerView.setAdapter(appointmentAdapter);
        }
    }

    /**
     * Applies the checks in order, and a later check overwrites what an earlier one set. Module
     * flag off shows the config error. Otherwise setupAdapter runs first and its fetch is queued
     * either way, then the subscription date decides the list visibility, and finally a
     * "Commercial" project type replaces everything with "Coming Soon.".
     */
    @SuppressLint("RestrictedApi")
    private void updateViewState() {
        if (ModulePermissionManager.osrActive) {
            setupAdapter();
            Log.e("Subscription", sessionManager.getOsrStaffSubscription());
            // The stored strings "blank" and "null" both mean there is no subscription date, and
            // they lead to the error branch below.
            if (!sessionManager.getOsrStaffSubscription().equals("blank") &&
                !sessionManager.getOsrStaffSubscription().equals("null")) {
                // A date that is not after today hides both the list and the add button, even when
                // the permissions allowed the button.
                if (!CommonUtils.isDateAfterToday(
                        sessionManager.getOsrStaffSubscription())) {
                    recyclerView.setVisibility(View.GONE);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(getActivity().getResources().getString(R.string.config_error));
                    addButton.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    messageView.setVisibility(View.GONE);
                    messageView.setText(getActivity().getResources().getString(R.string.config_error));
                    // The add button keeps the state that setupAdapter gave it from the permissions.
                }
            } else {
                recyclerView.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(getActivity().getResources().getString(R.string.config_error));
                addButton.setVisibility(View.GONE);
            }
            // Checked last, so it overrides whatever the subscription branch showed.
            if ((sessionManager.getProjectType().equals("Commercial"))) {
                recyclerView.setVisibility(View.GONE);
                messageView.setVisibility(View.VISIBLE);
                messageView.setText("Coming Soon.");
                addButton.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(getActivity().getResources().getString(R.string.config_error));
            addButton.setVisibility(View.GONE);
        }
    }
    /**
     * Walks the array stored under the permissions key of the roles JSON and looks for entries
     * whose section is "osr_staff" and whose permission object has the index key. From each such
     * entry it copies the create, index and show strings into the fields. A later matching entry
     * overwrites values from an earlier one. A JSONException ends the walk and keeps whatever was
     * already copied. When the roles JSON is null or "blank", all three fields stay null, which
     * makes setupAdapter choose resident mode.
     */
    private void parsePermissions() {
        if (sessionManager.getRolesJson() != null &&
                !sessionManager.getRolesJson().equals("blank")) {
            try {
                JSONObject jsonObject = new JSONObject(sessionManager.getRolesJson());
                for (int j = 0; j < jsonObject.getJSONArray(
                        getResources().getString(R.string.permissions_value)).length(); j++) {
                    JSONObject jsonObject1 = jsonObject.getJSONArray(
                            getResources().getString(R.string.permissions_value))
                            .getJSONObject(j);
                    if (jsonObject1.has(
                            getResources().getString(R.string.section_value))) {
                        if (jsonObject1.getString(
                                getResources().getString(R.string.section_value)).equals("osr_staff")) {
                            if (jsonObject1.getJSONObject(
                                    getResources().getString(R.string.permission_value)).has(
                                    getResources().getString(R.string.index_value))) {
                                if (jsonObject1.getJSONObject(
                                        getResources().getString(R.string.permission_value)).has("create")) {
                                    createPermission = jsonObject1.getJSONObject(
                                            getResources().
                                                    getString(R.string.permission_value)).getString("create");
                                }
                                if (jsonObject1.getJSONObject(
                                        getResources().getString(R.string.permission_value)).has("index")) {
                                    indexPermission = jsonObject1.getJSONObject(
                                            getResources().getString(R.string.permission_value)).getString("index");
                                }
                                if (jsonObject1.getJSONObject(
                                        getResources().getString(R.string.permission_value)).has("update")) {
                                    jsonObject1.getJSONObject(
                                            getResources().getString(R.string.permission_value)).getString("update");
                                }
                                if (jsonObject1.getJSONObject(
                                        getResources().getString(R.string.permission_value)).has("edit")) {
                                    jsonObject1.getJSONObject(
                                            getResources().getString(R.string.permission_value)).getString("edit");
                                }
                                if (jsonObject1.getJSONObject(
                                        getResources().getString(R.string.permission_value)).has("show")) {
                                    showPermission = jsonObject1.getJSONObject(
                                            getResources().getString(R.string.permission_value)).getString("show");
                                }
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sets up the shared list, the session store and the views, in that order, before
     * parsePermissions, because parsing reads the roles JSON through sessionManager.
     */
    private void initViews(View rootView) {
        appointments = new ArrayList<>();
        SessionCache.getInstance();
        sessionManager = new PreferenceStore(getActivity());
        refreshLayout = rootView.findViewById(R.id.mSwipeRefreshLayout);
        messageView = rootView.findViewById(R.id.mTxtError);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        addButton = rootView.findViewById(R.id.fab);
        addButton.setOnClickListener(this);
        // Must run before updateViewState, which reads the three permission fields.
        parsePermissions();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh empties the shared list and then runs updateViewState again,
                // which builds a new adapter through setupAdapter, queues a new fetch and
                // reapplies the list visibility.
                if (appointments == null) {
                    appointments = new ArrayList<>();
                } else {
                    appointments.clear();
                }
                updateViewState();
                // The swipe spinner stops at once instead of waiting for data; the progress bar
                // shown by the fetch methods covers the loading.
                refreshLayout.setRefreshing(false);

            }
        });
    }

    /**
     * HTTP 400 responses that carry a body are shown using that body's "message". Other
     * statuses, and errors with no response, show their own message. The progress bar is hidden.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        NetworkResponse networkResponse = error.networkResponse;
        if (networkResponse != null && networkResponse.data != null) {
            switch (networkResponse.statusCode) {
                case 400:
                    // Decodes the error body with the platform default charset before looking for
                    // its "message".
                    String json = new String(networkResponse.data);
                    json = extractJsonString(json, "message");
                    // When the body is not a JSON object or has no "message", nothing is shown for
                    // this 400 error.
                    if (json != null) showError(json);
                    break;
                default:
                    NetworkErrorHandler.showError(getActivity(), error);
                    break;
            }
        } else {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.osr_list));
    }

    /**
     * Resident-side adapter. It shows a coloured strip and badge, formatted dates and a
     * "#"-prefixed id, and a tap opens OsrAppointmentDetailActivity.
     */
    private class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentHolder> {
        Context context;
        private final ArrayList<OsrAppointment> appointments;

        private AppointmentAdapter(Context context, ArrayList<OsrAppointment> arrayList) {
            this.context = context;
            this.appointments = arrayList;
            Log.e("arrayList", "" + appointments.size());
        }

        @Override
        public AppointmentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.list_osr_child, viewGroup, false);
            return new AppointmentHolder(view);
        }

        @Override
        public int getItemCount() {
            return appointments.size();
        }

        @Override
        public void onBindViewHolder(final AppointmentHolder holder, final int position) {
            // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on other formats, so the stored colour code must follow one
            // of them.
            if (appointments.get(position).getColorCode() != null) {
                holder.colorStripView.setBackgroundColor(
                        Color.parseColor(appointments.get(position).getColorCode()));
                String colorCode = appointments.get(position).getColorCode();
                StringBuilder builder = new StringBuilder(colorCode);
                System.out.println("string = " + builder);
                // tint the status badge with the appointment's colour
                Drawable background = holder.statusView.getBackground();
                // The badge background is tinted through whichever setter its drawable type
                // supports; any other drawable type keeps its original colour.
                if (background instanceof ShapeDrawable) {
                    ((ShapeDrawable) background).getPaint().setColor(Color.parseColor("" + builder));
                } else if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor("" + builder));
                } else if (background instanceof ColorDrawable) {
                    ((ColorDrawable) background).setColor(Color.parseColor("" + builder));
                }
                holder.statusView.setBackground(background);
            }
            String colorCode = appointments.get(position).getColorCode();
            if (colorCode != null) {
                StringBuilder builder = new StringBuilder(colorCode);
                System.out.println("string = " + builder);
                builder.insert(1, "26");
            }
            // The "#" prefix and the CommonUtils date formatting are what set this adapter apart
            // from the admin one.
            holder.appointmentIdView.setText("#" + appointments.get(position).getId());
            holder.titleView.setText(appointments.get(position).getHeading());
            holder.appointmentTypeView.setText(appointments.get(position).getCategoryName());
            holder.scheduleSlotView.setText(
                    CommonUtils.formatDate(appointments.get(position).getScheduleDate()) + " " +
                            appointments.get(position).getScheduleSlot());
            holder.statusView.setText(appointments.get(position).getStatusText());
            holder.createdAtView.setText(
                    CommonUtils.formatDateTime(appointments.get(position).getCreatedAt()));
            // The listener captures the position from bind time and sends that appointment under
            // the "data" extra; the cast requires OsrAppointment to implement Parcelable.
            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OsrAppointmentDetailActivity.class);
                    intent.putExtra("data", (Parcelable) appointments.get(position));
                    startActivity(intent);
                }
            });
        }

        public class AppointmentHolder extends RecyclerView.ViewHolder {
            CardView layoutMain;
            View colorStripView;
            TextView appointmentIdView;
            TextView appointmentTypeView;
            TextView scheduleSlotView, statusView;
            TextView createdAtView;
            TextView titleView;
            public AppointmentHolder(View itemView) {
                super(itemView);
                layoutMain = itemView.findViewById(R.id.layoutMain);
                colorStripView = itemView.findViewById(R.id.viewLAI);
                appointmentIdView = itemView.findViewById(R.id.txtOsrAppointmentId);
                appointmentTypeView = itemView.findViewById(R.id.txtAppointmentType);
                scheduleSlotView = itemView.findViewById(R.id.txtOsrScheduleSlot);
                statusView = itemView.findViewById(R.id.txtAppointmentStatus);
                createdAtView = itemView.findViewById(R.id.txtAppointmentCreatedAt);
                titleView = itemView.findViewById(R.id.txtOsrAppointmentTitle);
            }
        }
    }

    /**
     * Staff-side adapter. It shows raw dates, a trimmed category (empty when the category is null)
     * and an id without "#". Tapping a row opens the admin detail screen.
     */
    private class AdminAppointmentAdapter
            extends RecyclerView.Adapter<AdminAppointmentAdapter.AdminAppointmentHolder> {
        Context context;
        private final ArrayList<OsrAppointment> appointments;

        private AdminAppointmentAdapter(Context context, ArrayList<OsrAppointment> arrayList) {
            this.context = context;
            this.appointments = arrayList;
            Log.e("arrayList", "" + appointments.size());
        }

        @Override
        public AdminAppointmentHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View view = layoutInflater.inflate(R.layout.list_osr_child, viewGroup, false);
            return new AdminAppointmentHolder(view);
        }

        @Override
        public int getItemCount() {
            return appointments.size();
        }

        @Override
        public void onBindViewHolder(final AdminAppointmentHolder holder, final int position) {
            // Concatenating with "" produces a String, so setText takes the CharSequence overload
            // and never treats the id as a resource id, whatever type getId returns.
            holder.appointmentIdView.setText("" + appointments.get(position).getId());
            holder.titleView.setText(appointments.get(position).getHeading());
            String categoryName = appointments.get(position).getCategoryName();
            holder.appointmentTypeView.setText(categoryName != null ? categoryName.trim() : "");
            holder.scheduleSlotView.setText(
                    appointments.get(position).getScheduleDate() + " " +
                            appointments.get(position).getScheduleSlot());
            holder.statusView.setText(appointments.get(position).getStatusText());
            holder.createdAtView.setText(
                    CommonUtils.formatDateTime(appointments.get(position).getCreatedAt()));
            holder.layoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, OsrAdminAppointmentDetailActivity.class);
                    intent.putExtra("data", (Parcelable) appointments.get(position));
                    startActivity(intent);
                }
            });
        }

        public class AdminAppointmentHolder extends RecyclerView.ViewHolder {
            TextView appointmentIdView;
            TextView titleView;
            TextView appointmentTypeView;
            TextView statusView, scheduleSlotView;
            TextView createdAtView;
            CardView layoutMain;
            public AdminAppointmentHolder(View itemView) {
                super(itemView);
                layoutMain = itemView.findViewById(R.id.layoutMain);
                appointmentIdView = itemView.findViewById(R.id.txtOsrAppointmentId);
                appointmentTypeView = itemView.findViewById(R.id.txtAppointmentType);
                scheduleSlotView = itemView.findViewById(R.id.txtOsrScheduleSlot);
                statusView = itemView.findViewById(R.id.txtAppointmentStatus);
                createdAtView = itemView.findViewById(R.id.txtAppointmentCreatedAt);
                titleView = itemView.findViewById(R.id.txtOsrAppointmentTitle);
            }
        }
    }

    /**
     * Shows the message as a toast through CommonUtils.
     */
    public void showError(String errorMessage) {
        CommonUtils.showToast(getActivity(), errorMessage);
    }

    public void fetchAppointments() {
        // Returns without doing anything if the fragment is detached, because getActivity() would be null.
        if (getActivity() == null) return;
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // The session token is appended directly to the bookings URL, and the request is a GET
            // with no body.
            String url = ApiUrls.osrBookingsUrl + sessionManager.getToken();
            Log.e("URL", "" + ApiUrls.osrBookingsUrl);
            requestHelper = VolleyManager.getInstance(getActivity());
            requestHelper.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }
    /**
     * Same flow as fetchAppointments with the staff assignments URL and the same tag and
     * listeners, so its reply also goes to onResponse, which reads only the "osr_appointments"
     * key.
     */
    public void fetchAppointmentsFiltered() {
        if (getActivity() == null) return;
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            String url = ApiUrls.osrStaffAssignmentsUrl + sessionManager.getToken();
            Log.e("URL", "" + ApiUrls.osrStaffAssignmentsUrl);
            requestHelper = VolleyManager.getInstance(getActivity());
            requestHelper.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }
    @Override
    public void onResponse(JSONObject gsonObject) {
        Log.e("Response", "" + gsonObject);
        Gson mapper = new Gson();
        // Hidden before parsing, so the bar is gone whatever the outcome, including a JSON
        // failure.
        if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.GONE);
        try {
            int code = gsonObject.getInt("code");
            if (code == 200) {
                if (gsonObject.has("osr_appointments")
                        && gsonObject.getJSONArray("osr_appointments").length() > 0) {
                    JSONArray orderArray = gsonObject.getJSONArray("osr_appointments");
                    // Clearing first means a repeated fetch replaces the rows instead of appending
                    // duplicates.
                    appointments.clear();
                    for (int i = 0; i < orderArray.length(); i++) {
                        OsrAppointment item = mapper.fromJson(orderArray.getJSONObject(i).toString(),
                                OsrAppointment.class);
                        appointments.add(item);
                    }
                    // The adapter is picked by ComplexMenuManager flags, not by the permission
                    // strings, so these flags must agree with the mode setupAdapter chose, because
                    // only that mode's adapter field is ever assigned.
                    if (ComplexMenuManager.osrStaffShow ||
                            ComplexMenuManager.osrAdminShow || ComplexMenuManager.osrManagerShow) {
                        adminAdapter.notifyDataSetChanged();
                    } else {
                        appointmentAdapter.notifyDataSetChanged();
                    }
                } else {
                    // The list stays hidden until a later updateViewState call makes it visible
                    // again.
                    recyclerView.setVisibility(View.GONE);
                    messageView.setVisibility(View.VISIBLE);
                    messageView.setText(R.string.no_data_error);
                }
            }else if (gsonObject.getInt("code") == 401) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(gsonObject.getString("error"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value of key in json, or null when json is not a JSON object or lacks the key;
     * getString also turns a non-string value into its string form. Example: '{"message":"Slot
     * full"}' with "message" gives "Slot full".
     */
    public String extractJsonString(String json, String key) {
        String result = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            result = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Only the add button is handled, and it starts OSRActivity; clicks from any other view are
     * ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                Intent intent = new Intent(getActivity(), OSRActivity.class);
                startActivity(intent);
                break;
        }

    }
}
