/*
 * Shows an admin list of OSR appointments fetched from the server and lets the admin open one or
 * start a new booking. onCreateView builds the views through initViews, starts a GET through
 * loadAppointments, then uses the stored staff subscription to decide whether the list or the
 * no_osr_configured message is visible. Volley calls back into the fragment itself. onResponse
 * turns each JSON entry into an OsrAppointment with Gson, puts it in the appointments list and
 * refreshes the adapter, while onErrorResponse hides the progress bar and reports the failure. The
 * adapter reads the same list object the fragment fills, and tapping a row opens the detail screen
 * with that row's id.
 */
package com.android.omkar.Admin.osr.list;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.Admin.Osr.activity.OsrAdminAppointmentDetailActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.Osr.activity.OSRActivity;
import com.android.omkar.model.OSR.Appointments.OsrAppointment;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Fragment class to show list of appointment summary.</P>
 */
public class OsrAdminAppointmentsFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject>, View.OnClickListener {

    /**
     * Passed as the tag of each request this fragment adds through
     * VolleyManager.addToRequestQueue.
     */
    private String requestTag = "GET_OSR_BOOKINGS";

    /* Persistence Objects */
    private ArrayList<OsrAppointment> appointments;
    /**
     * Source of the auth token appended to the request URL and of the staff subscription value; it
     * stays null until initViews runs.
     */
    private PreferenceStore preferences;
    SwipeRefreshLayout swipeRefreshLayout;

    /* UI Objects */
    private RecyclerView recyclerView;
    private TextView errorText;
    private ProgressBar progressBar;
    private FloatingActionButton addButton;

    private VolleyManager apiRequest;
    private AppointmentAdapter adapter;

    /**
     * Creates the list before the adapter so that both share one ArrayList instance. It must run
     * before loadAppointments, because that method reads progressBar and preferences.
     */
    private void initViews(View view) {
        appointments = new ArrayList<>();
        preferences = new PreferenceStore(getActivity());

        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        errorText = (TextView) view.findViewById(R.id.mTxtError);
        recyclerView = (RecyclerView) view.findViewById(R.id.listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps this exact list object, so rows that onResponse adds appear once
        // notifyDataSetChanged is called.
        adapter = new AppointmentAdapter(getActivity(), appointments);
        recyclerView.setAdapter(adapter);

        addButton = (FloatingActionButton) view.findViewById(R.id.fab);
        addButton.setOnClickListener(this);
        swipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.mSwipeRefreshLayout);

        // A pull to refresh empties the list and queues a new request. The spinner is turned off
        // as soon as the request is queued, not when the reply arrives.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (appointments != null) {
                    appointments.clear();
                } else {
                    appointments = new ArrayList<OsrAppointment>();
                }
                loadAppointments();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_admin_osr, container, false);

        // Views and preferences must exist before the load below touches the progress bar and the
        // token.
        initViews(view);

        loadAppointments();

        Log.e("Subscription", preferences.getOsrStaffSubscription());


        // The stored strings "blank" and "null" both count as no subscription. Any other value is
        // passed to CommonUtils.isDateAfterToday, and the list is shown only when that returns
        // true. The request above is already queued in every case, so only visibility differs.
        if(preferences.getOsrStaffSubscription().equals("blank") || preferences.getOsrStaffSubscription().equals("null")){
            recyclerView.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
            errorText.setText(R.string.no_osr_configured);
        }else{
            if(!CommonUtils.isDateAfterToday(preferences.getOsrStaffSubscription())){
                recyclerView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_osr_configured);
            }else{
                recyclerView.setVisibility(View.VISIBLE);
                errorText.setVisibility(View.GONE);
                errorText.setText(R.string.no_osr_configured);
            }
        }

        return view;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Hiding the progress bar first means it disappears whichever error branch runs below.
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);

        // A 400 response with a body is shown only when that body is JSON with a "message" key.
        // Every other failure shows the error's own message.
        if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
            int error = volleyError.networkResponse.statusCode;

            // For a 400 whose body is not JSON or has no "message", the message is null, so no
            // toast appears and only the progress bar is hidden.
            if (error == 400) {
                String jsonError = new String(volleyError.networkResponse.data);
                String message = extractJsonString(jsonError, "message");
                if (message != null) {
                    showMessage(message);
                }
            } else {
                NetworkErrorHandler.showError(getActivity(), volleyError);
            }

        } else {
            NetworkErrorHandler.showError(getActivity(), volleyError);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen event named by the admin_osr string each time the fragment resumes.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.admin_osr));
    }

    public void showMessage(String msg) {
        CommonUtils.showToast(getActivity(), msg);
    }

    public void loadAppointments() {
        // Nothing happens while getActivity() returns null, so a load started before getActivity() is available is
        // dropped and does not fail.
        if (getActivity() != null) {
            // When offline, a toast is shown and no request or progress indicator starts.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);


                // The token is concatenated straight onto the end of the base URL string, so the
                // base must already end where the token belongs.
                String appointmentsUrl = ApiUrls.osrAppointmentsUrl + preferences.getToken();
                Log.e("URL", "" + appointmentsUrl);
                apiRequest = VolleyManager.getInstance(getActivity());
                apiRequest.addToRequestQueue(requestTag,
                        Request.Method.GET, appointmentsUrl, null,
                        this, this);
            } else {
                CommonUtils.showToast(getActivity(),
                        getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        Log.e("Response", "" + jsonObject);
        // The spinner is hidden before parsing, so a JSONException below still leaves it hidden.
        if (progressBar.getVisibility() == View.VISIBLE) progressBar.setVisibility(View.GONE);

        try {

            // This "code" is read from the response body, not from the HTTP status. Any other
            // value leaves the list and views unchanged, and a body without "code" throws a
            // JSONException that is caught below.
            if (jsonObject.getInt("code") == 200) {

                if (jsonObject.getJSONArray("osr_appointments").length() > 0) {
                    JSONArray appointmentsArray = jsonObject.getJSONArray("osr_appointments");
                    Gson jsonMapper = new Gson();

                    // Clearing first makes a reload replace the rows instead of appending to them.
                    // With 3 rows shown and a reply of 2 entries, the list ends with 2.
                    appointments.clear();
                    for (int i = 0; i < appointmentsArray.length(); i++) {
                        String appointmentJson = appointmentsArray.getJSONObject(i).toString();
                        // Each entry is serialized back to text and mapped on its own, so Gson
                        // fills the OsrAppointment fields from that entry's keys.
                        OsrAppointment appointment = jsonMapper.fromJson(appointmentJson, OsrAppointment.class);
                        appointments.add(appointment);
                    }

                    adapter.notifyDataSetChanged();
                } else {
                    // An empty "osr_appointments" array hides the list and shows no_data_error in
                    // the error text view.
                    recyclerView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }


    /**
     * Returns the value for key in a JSON object text. It returns null when the text is not a JSON
     * object or the key is absent, and it prints the exception instead of throwing.
     */
    public String extractJsonString(String jsonString, String key) {
        String value = null;
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            value = jsonObject.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return value;
    }

    @Override
    public void onClick(View v) {
        // Only the floating add button is handled, and it opens OSRActivity to create a booking.
        switch (v.getId()) {
            case R.id.fab:
                startActivity(new Intent(getActivity(), OSRActivity.class));

                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Adapter class to show appointments.
     */
    private class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {
        /**
         * Used to inflate each row and to build the detail intent.
         */
        Context context;


        private final ArrayList<OsrAppointment> appointments;

        @Override
        public AppointmentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches the returned row itself.
            View itemView = LayoutInflater.
                    from(context).
                    inflate(R.layout.list_osr_child, viewGroup, false);

            return new AppointmentViewHolder(itemView);
        }


        @Override
        public void onBindViewHolder(final AppointmentViewHolder holder, final int position) {
            Log.e("position", ""+position);
            // Colour work runs only when a colour code is present. Color.parseColor throws
            // IllegalArgumentException for any value it cannot parse, and the inserted alpha below
            // only yields a valid string for a "#RRGGBB" input.
            if (appointments.get(position).getColorCode() != null) {
                holder.divider.setBackgroundColor(Color.parseColor(appointments.get(position).getColorCode()));
                String str = appointments.get(position).getColorCode();
                StringBuilder sb = new StringBuilder(str);
                System.out.println("string = " + sb);
                // alpha component inserted right after the '#'
                sb.insert(1, "CC");
                // For example, "#1E88E5" becomes "#CC1E88E5", an alpha of 0xCC, which is 204 of
                // 255 or about 80% opaque. The status background is tinted in place according to
                // its drawable type, and a background of any other type keeps its colour.
                Drawable background = holder.statusText.getBackground();
                if (background instanceof ShapeDrawable) {
                    ((ShapeDrawable) background).getPaint().setColor(Color.parseColor(""+sb));
                } else if (background instanceof GradientDrawable) {
                    ((GradientDrawable) background).setColor(Color.parseColor(""+sb));
                } else if (background instanceof ColorDrawable) {
                    ((ColorDrawable) background).setColor(Color.parseColor(""+sb));
                }
                holder.statusText.setBackground(background);
            }

            String str = appointments.get(position).getColorCode();
            if (str != null) {
                StringBuilder sb = new StringBuilder(str);
                System.out.println("string = " + sb);
                sb.insert(1, "26");
            }
            // The id is shown with a leading '#', so id 42 displays as "#42".
            holder.idText.setText("#" + appointments.get(position).getId());

            holder.titleText.setText(appointments.get(position).getHeading());
            holder.categoryText.setText(appointments.get(position).getCategoryName());
            // The date and the slot are joined by a single space.
            holder.slotText.setText(appointments.get(position).getScheduleDate() + " " + appointments.get(position).getScheduleSlot());
            holder.statusText.setText(appointments.get(position).getStatusText());
            holder.createdAtText.setText(CommonUtils.formatDateTime(appointments.get(position).getCreatedAt()));
            // The rating views appear only for appointments whose current status is "closed". Each
            // outer branch sets the visibility of the rating text, rating image and comment
            // layout, because a recycled holder would otherwise keep the previous row's state.
            if (appointments.get(position).getCurrentStatus() != null && appointments.get(position).getCurrentStatus().equals("closed")) {
                // A rating of 0 means unrated and hides all rating views. Ratings 1 to 5 map to
                // the labels Terrible, Bad, Okay, Good and Great, and any other value falls to
                // default, which sets no text or image.
                if (appointments.get(position).getRatings() != 0) {
                    holder.ratingText.setVisibility(View.VISIBLE);
                    holder.ratingImage.setVisibility(View.VISIBLE);
                    holder.commentLayout.setVisibility(View.GONE);
                    Log.e("A", "0");
                    // For example, a rating of 4 with a non-null rating text shows "Good", the
                    // good drawable and the comment icon.
                    switch (appointments.get(position).getRatings()) {
                        case 1:
                            Log.e("A", "1");
                            holder.ratingText.setText("Terrible");
                            holder.ratingImage.setImageResource(R.drawable.terrible);
                            // The comment icon and its layout are shown only when the user left
                            // rating text.
                            if (appointments.get(position).getRating_text() != null){
                                holder.commentImage.setImageResource(R.drawable.comment);
                                holder.commentLayout.setVisibility(View.VISIBLE);
                            }else {
                                holder.commentLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 2:
                            Log.e("A", "2");
                            holder.ratingText.setText("Bad");
                            holder.ratingImage.setImageResource(R.drawable.angry);
                            if (appointments.get(position).getRating_text() != null){
                                holder.commentImage.setImageResource(R.drawable.comment);
                                holder.commentLayout.setVisibility(View.VISIBLE);
                            }else {
                                holder.commentLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 3:
                            Log.e("A", "3");
                            holder.ratingText.setText("Okay");
                            holder.ratingImage.setImageResource(R.drawable.okay);
                            if (appointments.get(position).getRating_text() != null){
                                holder.commentImage.setImageResource(R.drawable.comment);
                                holder.commentLayout.setVisibility(View.VISIBLE);
                            }else {
                                holder.commentLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            Log.e("A", "4");
                            holder.ratingText.setText("Good");
                            holder.ratingImage.setImageResource(R.drawable.good);
                            if (appointments.get(position).getRating_text() != null){
                                holder.commentImage.setImageResource(R.drawable.comment);
                                holder.commentLayout.setVisibility(View.VISIBLE);
                            }else {
                                holder.commentLayout.setVisibility(View.GONE);
                            }
                            break;
                        case 5:
                            Log.e("A", "5");
                            holder.ratingText.setText("Great");
                            holder.ratingImage.setImageResource(R.drawable.great);
                            if (appointments.get(position).getRating_text() != null){
                                holder.commentImage.setImageResource(R.drawable.comment);
                                holder.commentLayout.setVisibility(View.VISIBLE);
                            }else {
                                holder.commentLayout.setVisibility(View.GONE);
                            }
                            break;
                        default:
                            break;
                    }
                }
                else {
                    Log.e("A", "6");
                    holder.commentLayout.setVisibility(View.GONE);

                    holder.ratingText.setVisibility(View.GONE);
                    holder.ratingImage.setVisibility(View.GONE);
                }
            }
            else {
                Log.e("A", "7");
                holder.ratingText.setVisibility(View.GONE);
                holder.ratingImage.setVisibility(View.GONE);
                holder.commentLayout.setVisibility(View.GONE);
            }



            // A new listener is set on every bind, so it always carries this row's appointment.
            // startActivity here is the enclosing fragment's, reachable because the adapter is an
            // inner class.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, OsrAdminAppointmentDetailActivity.class);
                    // The detail screen receives the id as a string under "osr_id", and "from" set
                    // to "adminlist".
                    intent.putExtra("osr_id", String.valueOf(appointments.get(position).getId()));
                    intent.putExtra("from","adminlist");

                    startActivity(intent);
                }
            });

        }


        @Override
        public int getItemCount() {
            // Reads the size of the shared list, so the count follows whatever the fragment last
            // stored there.
            return appointments.size();

        }

        /**
         * Keeps the passed list by reference. The fragment keeps adding to this same object.
         */
        private AppointmentAdapter(Context context, ArrayList<OsrAppointment> appointments) {
            this.context = context;
            this.appointments = appointments;
            Log.e("arrayList", ""+appointments.size());
        }

        /**
         * Looks up each row's views once when the row is inflated, so binding only sets their
         * values.
         */
        class AppointmentViewHolder extends RecyclerView.ViewHolder {

            CardView cardView;
            TextView idText;
            TextView titleText;
            TextView categoryText;
            TextView slotText;
            TextView statusText;
            TextView createdAtText;
            View divider;
            TextView ratingText;
            ImageView ratingImage, commentImage;
            LinearLayout commentLayout;

            AppointmentViewHolder(View itemView) {
                super(itemView);
                cardView = (CardView) itemView.findViewById(R.id.layoutMain);
                divider = (View) itemView.findViewById(R.id.viewLAI);
                idText = (TextView) itemView.findViewById(R.id.txtOsrAppointmentId);
                categoryText = (TextView) itemView.findViewById(R.id.txtAppointmentType);
                slotText = (TextView) itemView.findViewById(R.id.txtOsrScheduleSlot);
                statusText = (TextView) itemView.findViewById(R.id.txtAppointmentStatus);
                createdAtText = (TextView) itemView.findViewById(R.id.txtAppointmentCreatedAt);
                titleText = (TextView) itemView.findViewById(R.id.txtOsrAppointmentTitle);
                ratingText = (TextView) itemView.findViewById(R.id.txtRatingStatus);
                ratingImage = (ImageView) itemView.findViewById(R.id.ratingImages);
                commentImage = (ImageView) itemView.findViewById(R.id.seeComment);
                commentLayout = (LinearLayout) itemView.findViewById(R.id.comment_layout);

            }
        }
    }
}
