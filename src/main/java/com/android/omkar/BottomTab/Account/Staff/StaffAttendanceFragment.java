/*
 * Shows one staff member's attendance for a month on a calendar grid, with the staff member picked
 * from a dropdown. Creating the view requests the staff list. That response fills the dropdown,
 * selects the first entry and requests its in/out records. The records response then rebuilds the
 * grid for the current month and hands it the records. The month buttons move one shared Calendar
 * and replace the grid adapter at each step, applying the loaded records again. The lists made in
 * initViews are shared by the response parsing, the dropdown and the calendar.
 */
package com.android.omkar.BottomTab.Account.Staff;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.Staff.rating.EmptyRatingAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.calendar.CalendarAdapter;
import com.android.omkar.calendar.CalendarDateUtils;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AdminSocietyStaffAssign.StaffWorking;
import com.android.omkar.model.StaffAttendace.StaffInout;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment showing one staff member's monthly attendance on a 7-column calendar grid. It is its
 * own Volley success and error listener for both requests, so onResponse tells the two responses apart by
 * their top-level keys.
 */
public class StaffAttendanceFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject>, View.OnClickListener, RemoveClickListener {
    /**
     * Set in onAttach, which runs before onCreateView. initViews uses it for the preferences, the
     * Volley manager and the layout managers.
     */
    private Activity activity;

    /**
     * selectedDate and todayDate are "dd-MM-yyyy" strings. currentMonthName is used for the header
     * text and to find the month's position in monthNames.
     */
    private String selectedDate, todayDate, currentMonthName;
    /**
     * Shared by both month buttons. setupCalendar replaces it with a fresh instance on every
     * attendance response, so after a staff member is picked, navigation starts again from the
     * current month.
     */
    private Calendar calendar;
    /**
     * currentMonth keeps Calendar's zero-based month value. updateCalendar reads currentYear
     * straight from this field.
     */
    private int currentMonth, currentYear;
    private List<String> monthNames;
    /**
     * Static fields, so they are shared by every instance and hold whichever selection was made
     * last.
     */
    public static String selectedStaffName, selectedStaffWorkType;

    private String requestTag = "ATTANDANCE";
    private LinearLayout calendarLayout;
    private RecyclerView attendanceList;
    private TextView errorText;
    private ProgressBar progressBar;
    private EmptyRatingAdapter staffWorkingAdapter;
    private PreferenceStore session;
    private VolleyManager requestManager;
    /**
     * Cleared and refilled on each attendance response. Because every month change builds a new
     * calendar adapter, these records are handed to each new adapter again.
     */
    private ArrayList<StaffInout> staffInouts;
    /**
     * Kept index-aligned with staffNames. Both are appended in the same step, and only when the
     * entry has a staff object, so position i in one list matches position i in the other.
     */
    private ArrayList<StaffWorking> staffWorkings;
    private ArrayList<String> staffNames;
    /**
     * Remembered so that a swipe refresh can request the same staff member again.
     */
    private String selectedStaffId;

    private SwipeRefreshLayout swipeRefresh;
    private AutoCompleteTextView staffNameInput;
    private TextView monthYearText;
    private ImageView previousDateButton, forwardDateButton;

    private DisplayMetrics displayMetrics;
    private RecyclerView calendarGrid;
    private CalendarAdapter attendanceAdapter;
    private ArrayList<Object> calendarDays;

    /**
     * Fetches in/out records for one staff id. The response comes back through onResponse under the
     * "staff_inouts" branch.
     */
    private void loadStaffAttendance(String staffId) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressBar.setVisibility(View.VISIBLE);
            // Stored before the request goes out, so a refresh repeats this staff member even if
            // this request fails.
            selectedStaffId = staffId;
            String url = ApiUrls.staffInfoUrl + session.getToken() + "&id=" + staffId;
            Log.e("Attendance", "" + ApiUrls.staffInfoUrl + "&id=" + staffId);
            // This fragment is both listeners. The reply reaches onResponse or onErrorResponse.
            requestManager.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Creates the lists before any request goes out, because onResponse appends to them and fails on null.
     * It ends by starting the staff-list request.
     */
    private void initViews(View rootView) {
        staffInouts = new ArrayList<>();
        monthNames = new ArrayList<>();
        calendarDays = new ArrayList<Object>();
        staffWorkings = new ArrayList<>();
        staffNames = new ArrayList<>();
        calendarLayout = rootView.findViewById(R.id.mCalenderLayout);
        attendanceList = rootView.findViewById(R.id.myStaffAttendanceList);
        errorText = rootView.findViewById(R.id.mTxtError);
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        swipeRefresh = rootView.findViewById(R.id.swiperefresh);
        staffNameInput = rootView.findViewById(R.id.mPickStaffname);
        monthYearText = rootView.findViewById(R.id.mCurrentMothYear);
        forwardDateButton = rootView.findViewById(R.id.mForwardDate);

        calendarGrid = (RecyclerView) rootView.findViewById(R.id.gridviewCalender);
        previousDateButton = rootView.findViewById(R.id.mPreviousDate);
        forwardDateButton = rootView.findViewById(R.id.mForwardDate);

        session = new PreferenceStore(activity);
        requestManager = VolleyManager.getInstance(activity);

        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        attendanceList.setLayoutManager(layoutManager);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is hidden at once. This refresh fetches the selected staff
                // member's attendance again.
                swipeRefresh.setRefreshing(false);
                // Until the staff list response has selected someone, selectedStaffId is null and
                // a refresh requests nothing.
                if (selectedStaffId != null)
                    loadStaffAttendance(selectedStaffId);
                if (staffWorkingAdapter != null)
                    staffWorkingAdapter.notifyDataSetChanged();
            }
        });

        // Routes taps on the name field to onClick, which opens the dropdown.
        staffNameInput.setOnClickListener(this);

        loadStaffList();
    }

    /**
     * Sets the header from currentMonth and currentYear, which setupCalendar has just filled in.
     * It then builds the first grid and installs the two month buttons. It runs once per
     * attendance response, so the button listeners are replaced each time.
     */
    private void setupCalendarNavigation() {
        final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
        calendar = Calendar.getInstance(TimeZone.getDefault());

        // Calendar.MONTH is zero-based (January is 0), so one is added before the name lookup.
        currentMonthName = CalendarDateUtils.getMonthName(currentMonth + 1);
        monthYearText.setText(currentMonthName + " " + String.valueOf(currentYear));

        // updateCalendar receives the position of currentMonthName in this resource array. The
        // names from getMonthName must match its entries exactly; otherwise indexOf gives -1.
        monthNames = Arrays.asList(getResources().getStringArray(R.array.month_spinner));
        // Both strings are formatted from the same instant, so they are equal here. The else
        // branch below therefore runs at setup, disabling forward and tinting it with the accent
        // colour, so the user cannot step past the current month.
        selectedDate = dateFormat.format(calendar.getTime());
        todayDate = dateFormat.format(calendar.getTime());

        if (!todayDate.equals(selectedDate)) {
            forwardDateButton.setEnabled(true);
            forwardDateButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
        } else {
            forwardDateButton.setEnabled(false);
            forwardDateButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.accent), PorterDuff.Mode.SRC_IN);
        }

        // Update calendar with initial data
        updateCalendar(monthNames.indexOf(currentMonthName), false);

        // Set up click listeners
        forwardDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calendar.add carries into the year, so moving forward from December lands on
                // January of the next year. A day that is too large for the new month is pulled
                // back to that month's last day.
                calendar.add(Calendar.MONTH, 1);
                selectedDate = dateFormat.format(calendar.getTime());
                try {
                    currentMonth = calendar.get(Calendar.MONTH);
                    currentYear = calendar.get(Calendar.YEAR);
                    currentMonthName = CalendarDateUtils.getMonthName(currentMonth + 1);
                    monthYearText.setText(currentMonthName + " " + String.valueOf(currentYear));
                    // Forward is disabled again once the shown month is back at today's month. It
                    // compares only the MM-yyyy part of the dates.
                    if (todayDate != null && todayDate.substring(3).equals(selectedDate.substring(3))) {
                        forwardDateButton.setEnabled(false);
                        forwardDateButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.accent), PorterDuff.Mode.SRC_IN);
                    }
                    // updateCalendar creates an adapter with no records, so the loaded records are
                    // applied again. With an empty list, the grid stays unmarked.
                    updateCalendar(monthNames.indexOf(currentMonthName), false);
                    if (!staffInouts.isEmpty())
                        attendanceAdapter.setAttendance(staffInouts);
                    } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        previousDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
                // Forward never goes past today's month, so one step back always gives a date
                // different from todayDate. The first branch below then re-enables forward.
                calendar.add(Calendar.MONTH, -1);
                String currentDate = sdf.format(calendar.getTime());
                try {
                    currentMonth = calendar.get(Calendar.MONTH);
                    currentYear = calendar.get(Calendar.YEAR);
                    currentMonthName = CalendarDateUtils.getMonthName(currentMonth + 1);
                    monthYearText.setText(currentMonthName + " " + String.valueOf(currentYear));
                    if (!todayDate.equals(currentDate)) {
                        forwardDateButton.setEnabled(true);
                        forwardDateButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.black), PorterDuff.Mode.SRC_IN);
                    } else {
                        forwardDateButton.setEnabled(false);
                        forwardDateButton.setColorFilter(androidx.core.content.ContextCompat.getColor(activity, R.color.accent), PorterDuff.Mode.SRC_IN);
                    }
                    updateCalendar(monthNames.indexOf(currentMonthName), false);
                    if (!staffInouts.isEmpty())
                        attendanceAdapter.setAttendance(staffInouts);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Resets the shared calendar to now, records its month and year, and sets up a grid of seven
     * columns before building the navigation. It runs on every attendance response that has
     * records.
     */
    private void setupCalendar() {
        calendar = Calendar.getInstance();
        int today = calendar.get(Calendar.DAY_OF_MONTH);
        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);

        displayMetrics = new DisplayMetrics();
        // The metrics are filled in here, before the first updateCalendar, which passes them to
        // each new CalendarAdapter.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        calendarGrid.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        calendarGrid.setHasFixedSize(true);
        setupCalendarNavigation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_staff_attendance, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkErrorHandler.showError(activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.attendance_list));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mPickStaffname:
                // Before the staff list has arrived there are no names, so a tap does nothing.
                if (!staffNames.isEmpty())
                staffNameInput.showDropDown();
                break;
        }
    }

    /**
     * Requests the staff assigned to the user's flat, and the response is handled in the
     * "staff_workings" branch of onResponse. Each such response appends to staffNames and
     * staffWorkings without clearing them first.
     */
    public void loadStaffList() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            String url = ApiUrls.staffOnFlatUrl + session.getToken();
            Log.e("getEngineerHelpDesk", "" + ApiUrls.staffOnFlatUrl);
            requestManager.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(activity, getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onResponse(JSONObject result) {
        Log.e("Response", result.toString());
        // Hidden for either response type, since both requests show the same progress bar.
        if (progressBar.getVisibility() == View.VISIBLE)
            progressBar.setVisibility(View.GONE);
        try {
            if (result.length() > 0) {
                // The staff list branch is checked first and runs only for a non-empty array. A
                // reply with an empty "staff_workings" array falls through to the "staff_inouts"
                // check. If that key is also absent, the reply changes nothing.
                if (result.has("staff_workings") && result.getJSONArray("staff_workings").length() > 0) {
                    JSONArray staffArray = result.getJSONArray("staff_workings");
                    Gson mapper = new Gson();
                    try {
                        for (int i = 0; i < staffArray.length(); i++) {
                            JSONObject obj = staffArray.getJSONObject(i);
                            StaffWorking staffWorking = mapper.fromJson(obj.toString(), StaffWorking.class);
                            try {
                                // Entries without a staff object are left out of both lists, which
                                // keeps their indices aligned.
                                if (staffWorking.getStaff() != null) {
                                    staffNames.add(staffWorking.getStaff().getFirstName() + " " + staffWorking.getStaff().getLastName());
                                    staffWorkings.add(staffWorking);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The first staff entry with a staff object is selected by default and its
                        // attendance loaded.
                        staffNameInput.setText(staffNames.get(0));
                        // If no entry had a staff object, get(0) throws. The surrounding catch
                        // absorbs it, so no name is selected and no attendance request is sent.
                        selectedStaffName = staffNames.get(0);
                        selectedStaffWorkType = staffWorkings.get(0).getStaff().getWorkType();
                        ArrayAdapter<String> staffNameAdapter = new ArrayAdapter<String>(activity,R.layout.custom_spinner_layout, staffNames);
                        staffNameInput.setAdapter(staffNameAdapter);
                        calendarLayout.setVisibility(View.VISIBLE);
                        loadStaffAttendance(staffWorkings.get(0).getStaffId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (result.has("staff_inouts")) {
                    // Cleared before parsing, so records from two staff members never mix. When
                    // the array is empty, the list stays cleared and the error text replaces the
                    // calendar.
                    staffInouts.clear();
                    if (result.getJSONArray("staff_inouts").length() > 0) {
                        calendarLayout.setVisibility(View.VISIBLE);
                        errorText.setVisibility(View.GONE);
                        JSONArray array = result.getJSONArray("staff_inouts");
                        for (int k = 0; k < array.length(); k++) {
                            JSONObject object = array.getJSONObject(k);
                            StaffInout staffInout = new Gson().fromJson(object.toString(), StaffInout.class);
                            staffInouts.add(staffInout);
                        }
                        Log.e("StaffArrayList", "" + staffInouts.size());
                        // setupCalendar builds a new attendanceAdapter through updateCalendar, so
                        // the records below go to the fresh grid for the current month.
                        setupCalendar();
                        if (attendanceAdapter != null)
                            attendanceAdapter.setAttendance(staffInouts);
                    } else {
                        errorText.setVisibility(View.VISIBLE);
                        calendarLayout.setVisibility(View.GONE);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This is reattached after every response. The picked name is looked up in staffNames,
        // whose index matches staffWorkings.
        staffNameInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // indexOf returns the first match. If two staff share a full name, picking either
                // one loads the first entry's id and work type.
                int index = staffNames.indexOf(parent.getItemAtPosition(i));
                String contactID = staffWorkings.get(index).getStaffId();
                selectedStaffName = staffNames.get(index);
                selectedStaffWorkType = staffWorkings.get(index).getStaff().getWorkType();
                Log.e("Staffid", "" + contactID);
                loadStaffAttendance(contactID);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host context to be an Activity.
        activity = (Activity) context;
    }

    /**
     * Each call throws away the previous adapter along with any records it held, so callers apply
     * staffInouts again afterwards. currentYear is read from the field, so callers must update it
     * first. Every caller here passes false for isExpanded.
     */
    public void updateCalendar(int currentMonthIndex, boolean isExpanded) {
        attendanceAdapter = new CalendarAdapter(getActivity(), currentMonthIndex, currentYear, displayMetrics, calendarDays, getChildFragmentManager(), isExpanded);
        calendarGrid.setAdapter(attendanceAdapter);
    }
}
