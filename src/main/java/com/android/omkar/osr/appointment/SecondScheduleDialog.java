/*
 * Lets the user reschedule an appointment, passed in the arguments under "data", to a second
 * visit: the user picks a date, loads the slots for that date and submits one of them. The date
 * icon opens a filtered date picker on the date text, and "Get slots" runs fetchSlots, which GETs
 * schedules for the appointment's category and that date. onResponse then fills a two-column grid
 * through SlotAdapter, and tapping a slot calls back onRemoveClicked, which stores the slot's id
 * for submitSchedule to PUT. Both requests share onResponse and onErrorResponse, which tell them
 * apart by whether progressDialog exists, since only the update creates one. Editing the date text
 * clears the loaded slots and the chosen slot.
 */
package com.android.omkar.osr.appointment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.OSR.AppointmentSlot.OSRAppointmentSlot;
import com.android.omkar.model.OSR.Appointments.OsrAppointment;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.osr.slot.SlotAdapter;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SecondScheduleDialog extends DialogFragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, RemoveClickListener, TextWatcher {

    private LinearLayout submitLayout;
    private TextView dateText, getSlotsButton, noDataText;
    private ImageView closeButton, calendarButton;
    private RecyclerView slotRecycler;
    private RecyclerView.LayoutManager gridLayoutManager;
    private SlotAdapter slotAdapter;
    private Window dialogWindow;
    private VolleyManager apiClient;
    private SessionCache accountStore;
    private PreferenceStore tokenStore;
    private ProgressDialog progressDialog;
    /**
     * Last parsed slot list; onRemoveClicked maps a tapped position to a schedule id through it.
     */
    private OSRAppointmentSlot slotResponse;
    /**
     * selectedSlotId stays 0 until a slot is tapped and goes back to 0 when the date changes, and
     * submitSchedule refuses to send while it is 0; fromScreen comes from the "from" argument, and
     * only the value 1 adds ss_accepted to the update.
     */
    private int appointmentId, selectedSlotId = 0, fromScreen;
    private String selectedDate;
    private AccountData account;
    private RefreshListener refreshListener;
    private OsrAppointment appointment;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }


    /**
     * The picker is given dateText, whose changes fire onTextChanged through the watcher added in
     * bindViews; filtering is switched on against the appointment's own date.
     */
    private void showDatePicker(TextView dateTextView) {
        FilteredDatePickerFragment datePickerFragment = new FilteredDatePickerFragment();
        datePickerFragment.setTextView(dateTextView);
        datePickerFragment.setDateFilter(appointment.getOnDate());
        datePickerFragment.setFilterEnabled(true);
        datePickerFragment.show(getFragmentManager(), "DatePicker");
    }

    /**
     * Called from onCreateDialog before any click or response can arrive; it reads the "data" and
     * "from" arguments and the first cached account, so the session cache must hold at least one
     * account.
     */
    private void bindViews(View dialogView) {

        closeButton = (ImageView) dialogView.findViewById(R.id.imageClose);
        calendarButton = (ImageView) dialogView.findViewById(R.id.mImageDate);
        submitLayout = (LinearLayout) dialogView.findViewById(R.id.linearSubmit);
        getSlotsButton = (TextView) dialogView.findViewById(R.id.txtGetSlots);
        dateText = (TextView) dialogView.findViewById(R.id.txtOsrDate);
        noDataText = (TextView) dialogView.findViewById(R.id.noData);
        slotRecycler = (RecyclerView) dialogView.findViewById(R.id.mRecyclerView);
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        slotRecycler.setLayoutManager(gridLayoutManager);
        slotRecycler.setHasFixedSize(true);
        tokenStore = new PreferenceStore(getActivity());
        Bundle args = getArguments();
        appointment = args.getParcelable("data");
        fromScreen = args.getInt("from");
        accountStore = SessionCache.getInstance();
        account = accountStore.getAccounts().get(0);

        appointmentId = appointment.getId();

        calendarButton.setOnClickListener(this);
        getSlotsButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        submitLayout.setOnClickListener(this);
        // Watching the date text is what resets the slot list and the selection whenever a new
        // date is shown.
        dateText.addTextChangedListener(this);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("Volley Error", "" + error.getMessage());
        NetworkErrorHandler.showError(getActivity(), error);

        // only a failed schedule update closes the dialog; a failed slot fetch leaves it open
        if (progressDialog != null) {
            progressDialog.dismiss();
            refreshListener.onRefresh();
            getDialog().dismiss();
        }

    }

    /**
     * SlotAdapter calls this with the tapped row's position; for position 1, the id of the second
     * schedule in slotResponse becomes the slot to submit. Taps from any view other than the slot
     * layout are ignored.
     */
    @Override
    public void onRemoveClicked(View view, int position) {
        if (view.getId() == R.id.linearLayoutSlot) {
            selectedSlotId = slotResponse.getOsrSchedules().get(position).getId();
            Log.e("slotId", "" + selectedSlotId);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Dims the activity behind the dialog to 75% and paints the window white each time the
        // fragment starts.
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(params);
        dialogWindow.setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v = inflater.inflate(R.layout.fragment_second_schedule, new LinearLayout(getActivity()), false);

        bindViews(v);

        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        dialog.getWindow().setAttributes(wlp);
        dialog.setContentView(v);
        return dialog;

    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment; all inputs arrive
     * through the arguments bundle instead.
     */
    public SecondScheduleDialog() {

    }

    /**
     * Checks, in order, that a date other than the "Select Date" placeholder is shown and that a
     * slot is chosen, toasting and stopping at the first failure. It then PUTs the second-visit
     * details to the booking URL.
     */
    public void submitSchedule() {

        selectedDate = dateText.getText().toString();
        if (!TextUtils.isEmpty(selectedDate) && !selectedDate.equals("Select Date")) {
            if (selectedSlotId == 0) {
                CommonUtils.showToast(getActivity(), "Please Select Slot");
            } else {
                try {
                    JSONObject mainJsonObject = new JSONObject();
                    JSONObject osrAppointment = new JSONObject();
                    // With fromScreen 1 and slot 7 the body is {"osr_appointment": {"ss_accepted":
                    // 1, "second_schedule_by": account id, "second_visit_schedule_id": 7,
                    // "second_visit_date": the date text}}; other fromScreen values omit
                    // ss_accepted.
                    if (fromScreen == 1) {
                        osrAppointment.put("ss_accepted", 1);

                    }

                    osrAppointment.put("second_schedule_by", account.getId());
                    osrAppointment.put("second_visit_schedule_id", selectedSlotId);
                    osrAppointment.put("second_visit_date", dateText.getText().toString());
                    mainJsonObject.put("osr_appointment", osrAppointment);

                    Log.e("mainJsonObject", "" + mainJsonObject);
                    // A detached fragment has no activity; then nothing is sent and no toast is
                    // shown.
                    if (getActivity() != null) {
                        if (NetworkUtil.isNetworkAvailable(getActivity())) {
                            // Creating this progress dialog marks the pending request as the
                            // update, which is how onResponse and onErrorResponse know to refresh
                            // and close.
                            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                            // For appointment id 42 this is osrBookingUrl followed by
                            // "42.json?token=" and the stored token.
                            String addScheduleUrl = ApiUrls.osrBookingUrl + appointmentId + ".json?token=" + tokenStore.getToken();
                            Log.e("url", "" + ApiUrls.osrBookingUrl + appointmentId + ".json");
                            apiClient = VolleyManager.getInstance(getActivity());
                            apiClient.addToRequestQueue("UPDATE_SCHEDULE", Request.Method.PUT, addScheduleUrl, mainJsonObject, this, this);

                        } else {
                            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            CommonUtils.showToast(getActivity(), "Please Select Date");
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImageDate:
                showDatePicker(dateText);
                break;
            case R.id.txtGetSlots:
                if (dateText.getText().equals("Select Date")) {
                    CommonUtils.showToast(getActivity(), "Please Select Category & SubCategory");
                } else {
                    fetchSlots();
                }
                break;
            case R.id.imageClose:
                dismiss();
                break;
            case R.id.linearSubmit:
                submitSchedule();
                break;
        }
    }

    /**
     * Queues a GET without a body and without a progress dialog, so its reply only refreshes the
     * grid. For category 3, the query ends in "&q[osr_category_id]=3&q[on_date]=" followed by the
     * date text as shown.
     */
    public void fetchSlots() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                String getSetupDetails = ApiUrls.schedulesUrl + tokenStore.getToken() + "&q[osr_category_id]=" + appointment.getOsrCategoryId() + "&q[on_date]=" + dateText.getText().toString();
                Log.e("getSetupDetails", "" + ApiUrls.schedulesUrl + "&q[osr_category_id]=" + appointment.getOsrCategoryId() + "&q[on_date]=" + dateText.getText().toString());
                apiClient = VolleyManager.getInstance(getActivity());
                apiClient.addToRequestQueue("GET_SLOT", Request.Method.GET, getSetupDetails, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // a progress dialog only exists once a schedule update was sent
        if (progressDialog != null) {
            progressDialog.dismiss();

            refreshListener.onRefresh();
            getDialog().dismiss();

        }

        Log.e("Response", "" + response);
        // Any reply carrying "osr_schedules" is treated as a slot list. A non-empty array replaces
        // slotResponse and the adapter and shows the grid, while an empty one hides the grid and
        // shows the no-data text; other replies are only logged.
        if (response.has("osr_schedules")) {
            Gson mapper = new Gson();
            try {
                JSONArray array = response.getJSONArray("osr_schedules");
                if (array.length() > 0) {
                    slotResponse = null;
                    // Gson maps the whole reply, not just the array, onto OSRAppointmentSlot.
                    slotResponse = mapper.fromJson(response.toString(), OSRAppointmentSlot.class);
                    // A fresh adapter per fetch starts with no highlighted row; this fragment is
                    // passed as its click listener.
                    slotAdapter = new SlotAdapter(slotResponse.getOsrSchedules(), this, getActivity());
                    slotRecycler.setVisibility(View.VISIBLE);
                    noDataText.setVisibility(View.GONE);
                    slotRecycler.setAdapter(slotAdapter);
                } else {
                    slotRecycler.setVisibility(View.GONE);
                    noDataText.setVisibility(View.VISIBLE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both server callbacks call onRefresh after an update, so this must be set before submitting.
     */
    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
    }

    /**
     * Only onTextChanged does work; this method and afterTextChanged exist to satisfy TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // a new date invalidates the previously chosen slot
        if (slotAdapter != null) {
            selectedSlotId = 0;
            // slotAdapter is only assigned right after slotResponse in onResponse, so slotResponse
            // is set whenever this line runs; after its list is cleared, notifying the adapter
            // redraws the grid.
            slotResponse.getOsrSchedules().clear();
            slotAdapter.notifyDataSetChanged();
        }
        noDataText.setVisibility(View.GONE);

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
