/*
 * Collects an expected cab visit (date, time, a cab service provider picked from a grid, and a
 * vehicle number typed across four boxes) and sends it to the server as a POST. When the view is
 * created it fills in today's date and the current time, starts a GET for cab providers, and sets
 * up focus handling on the vehicle boxes. The fragment is the Volley listener for both requests,
 * so onResponse tells them apart by the tag of the last queued request. A provider tap sets
 * selectedProviderId, which submitCab requires to be nonzero. A successful create opens
 * VisitorsTabActivity and finishes the host activity.
 */
package com.android.omkar.visitor.create;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.TimePickerFragment;
import com.android.omkar.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.expectedVisitor.ServiceProviders.DeliveryServiceProvider;
import com.android.omkar.f.visitor.adapter.ServiceProviderAdapter;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.omkar.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is also its own TextWatcher. onClick registers it on expectedTime when the date is
 * tapped, so that afterTextChanged can reject a time that has already passed today.
 */
public class AddCabFragment extends DialogFragment implements Response.ErrorListener, Response.Listener<JSONObject>, RemoveClickListener, View.OnClickListener, TextWatcher {

    private RecyclerView serviceProviderRecycler;
    private ImageView backButton;
    private TextView toolbarTitle;
    private Button createButton;
    private TextView expectedDate;
    private TextView expectedTime;

    /**
     * Zero means no provider has been chosen, and submitCab refuses to send while it is zero. Only
     * onRemoveClicked sets it.
     */
    private int selectedProviderId;
    private LinearLayout serviceProviderLayout;
    private EditText vehicleNumberOne;
    private EditText vehicleNumberTwo;
    private EditText vehicleNumberThree;
    private EditText vehicleNumberFour;
    /**
     * Filled in response order and shared with the adapter, so an adapter position is also an
     * index into this list in onRemoveClicked.
     */
    private ArrayList<DeliveryServiceProvider> serviceProviders;
    private ServiceProviderAdapter serviceProviderAdapter;
    /**
     * Shared by both requests: it is shown before each request and dismissed in onResponse,
     * onErrorResponse or onPause.
     */
    private Dialog progressDialog;
    /**
     * Set in onAttach. Every helper here uses it as the Context, so none of them may run before
     * the fragment is attached.
     */
    private AppCompatActivity activity;
    /**
     * The same string is used to queue the provider GET and to recognise its reply in onResponse,
     * so the two uses must stay identical.
     */
    private String providerRequestTag = "Service Providers";
    private PreferenceStore session;
    /**
     * Queues the create POST, and onResponse compares against it to take the success path.
     */
    private String createCabRequestTag = "CREATE CAB";

    public AddCabFragment() {

    }


    /**
     * The picker is handed the TextView to fill. Whatever text it writes there is what submitCab
     * later sends as the date part.
     */
    private void showDatePicker(TextView textView) {
        FilteredDatePickerFragment datePicker = new FilteredDatePickerFragment();
        datePicker.setTextView(textView);
        datePicker.show(activity.getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Joins the four boxes in upper case; for example "mh", "12", "ab" and "1234" become
     * "MH12AB1234". Checks run in order (date, time, provider, vehicle), and the first failure
     * shows a toast and stops. The vehicle check fails only when all four boxes are empty, so a
     * partly filled number is sent.
     */
    private void submitCab() {

        String vehicleNumber = vehicleNumberOne.getText().toString().toUpperCase() + vehicleNumberTwo.getText().toString().toUpperCase() + vehicleNumberThree.getText().toString().toUpperCase() + vehicleNumberFour.getText().toString().toUpperCase();
        String date = expectedDate.getText().toString();
        String time = expectedTime.getText().toString();
        if (TextUtils.isEmpty(date)) {
            CommonUtils.showToast(activity, "Please select expected date");
        } else if (TextUtils.isEmpty(time)) {
            CommonUtils.showToast(activity, "Please select expected time");
        } else if (selectedProviderId == 0) {
            CommonUtils.showToast(activity, "Please Select Service Provider");
        } else if (TextUtils.isEmpty(vehicleNumber)) {
            CommonUtils.showToast(activity, "Please Enter  Vehicle  Number");
        } else {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                progressDialog.show();
                JSONObject jsonObject = new JSONObject();
                JSONObject object = new JSONObject();
                try {
                    // The two display texts are sent unchanged and joined by "T". With the values
                    // from setCurrentDateTime, that is a dd/MM/yyyy date, then T, then an hh:mm aa
                    // time.
                    object.put("expected_at", date + "T" + time);
                    object.put("delivery_service_provider_id", selectedProviderId);
                    object.put("vehicle_number", vehicleNumber);

                    // The server expects the fields nested under visitor_vehicle_in_out rather
                    // than at the top level.
                    jsonObject.put("visitor_vehicle_in_out", object);
                } catch (JSONException e) {
                    // A JSONException is only logged, and the request is still queued with
                    // whatever fields were put before it.
                    e.printStackTrace();
                }
                try {
                    // The token is appended directly to the URL string, so
                    // createExpectedVehicleUrl must end exactly where the token value begins.
                    String createCabUrl = ApiUrls.createExpectedVehicleUrl + session.getToken();
                    // Passing this for both listeners routes the reply through the shared
                    // onResponse, which picks the create branch by tag.
                    VolleyManager.getInstance(activity).addToRequestQueue(createCabRequestTag, Request.Method.POST, createCabUrl, jsonObject, this, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * Formats today as dd-MMM-yyyy, parses it back, and rebuilds it from its parts as dd/MM/yyyy,
     * so the seventh day of March shows as "07/03/" plus the year. The current time is formatted
     * as HH:mm, parsed, and shown in 12-hour form; for example 14:05 becomes "02:05 PM".
     */
    private void setCurrentDateTime() {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String strDate = dateFormat.format(cal.getTime());

        try {
            Date date1 = dateFormat.parse(strDate);
            String formattedDate = (String) DateFormat.format("dd", date1);
            String dateMonth = (String) DateFormat.format("MM", date1);
            String dateYear = (String) DateFormat.format("yyyy", date1);

            String displayDate = formattedDate + "/" + dateMonth + "/" + dateYear;
            expectedDate.setText(displayDate);
            SimpleDateFormat inFormat = new SimpleDateFormat("HH:mm");

            String goal = inFormat.format(new Date());


            Date date = null;
            try {
                date = inFormat.parse(goal);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // The aa pattern adds the AM/PM marker of the default locale, so this text is what
            // afterTextChanged and submitCab later read.
            SimpleDateFormat outFormat = new SimpleDateFormat("hh:mm aa");
            String yourDate = outFormat.format(date);
            expectedTime.setText(yourDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }


    /**
     * Adds type=cab to the query so that only cab providers come back. With no network it shows a
     * toast, makes no request, and the provider list stays empty.
     */
    private void fetchServiceProviders() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            progressDialog.show();
            String providerUrl = ApiUrls.deliveryServiceProvidersUrl + session.getToken() + "&type=" + "cab";
            VolleyManager.getInstance(activity).addToRequestQueue(providerRequestTag, Request.Method.GET, providerUrl, null, this, this);
        } else {
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * The order matters: session and progressDialog must exist before fetchServiceProviders, and
     * expectedDate and expectedTime must be found before setCurrentDateTime writes to them.
     */
    private void setupViews(View view) {
        session = new PreferenceStore(activity);
        serviceProviders = new ArrayList<>();
        toolbarTitle = view.findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText("Add Cab");
        backButton = view.findViewById(R.id.mBack);
        createButton = view.findViewById(R.id.mCreateVisitor);
        progressDialog = CommonUtils.createCustomDialog(activity);
        expectedDate = view.findViewById(R.id.mTextExpectedDate);
        expectedTime = view.findViewById(R.id.mTextExpectedTime);
        TextView timehours = view.findViewById(R.id.txtValidHours);
        serviceProviderRecycler = view.findViewById(R.id.mRcyclerServiceProvider);
        LinearLayout validHoursLayout = view.findViewById(R.id.validHoursLYT);
        serviceProviderLayout = view.findViewById(R.id.mSeviceProvideryLYT);
        vehicleNumberOne = view.findViewById(R.id.mEditVehicalONE);
        vehicleNumberTwo = view.findViewById(R.id.mEditVehicalTWO);
        vehicleNumberThree = view.findViewById(R.id.mEditVehicalTHREE);
        vehicleNumberFour = view.findViewById(R.id.mEditVehicalFOUR);

        // Back only dismisses this dialog and leaves the host activity open.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });
        // Taps on date, time and create all go to the switch in onClick.
        expectedDate.setOnClickListener(this);
        expectedTime.setOnClickListener(this);
        createButton.setOnClickListener(this);
        // Runs before onClick has registered the past-time watcher on expectedTime, so this
        // prefilled time is not checked.
        setCurrentDateTime();
        fetchServiceProviders();
        setupVehicleNumberWatchers();

    }

    // Moves focus forward as each vehicle number box is filled and back (clearing) on delete.
    private void setupVehicleNumberWatchers() {
        // onTextChanged also fires when the key listener clears a box. Its length is then zero, so
        // clearing does not jump focus forward again.
        vehicleNumberOne.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleNumberOne != null && vehicleNumberOne.length() > 0) {

                    // Depends on the layout placing the next box to the right; a null result
                    // leaves focus where it is.
                    View nextView = vehicleNumberOne.focusSearch(View.FOCUS_RIGHT);
                    if (nextView != null) {
                        nextView.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vehicleNumberTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleNumberTwo != null && vehicleNumberTwo.length() > 0) {

                    View nextView = vehicleNumberTwo.focusSearch(View.FOCUS_RIGHT);
                    if (nextView != null) {
                        nextView.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vehicleNumberThree.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (vehicleNumberThree != null && vehicleNumberThree.length() > 0) {

                    View nextView = vehicleNumberThree.focusSearch(View.FOCUS_RIGHT);
                    if (nextView != null) {
                        nextView.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        vehicleNumberFour.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (vehicleNumberFour != null && vehicleNumberFour.length() > 0) {

                    View nextView = vehicleNumberFour.focusSearch(View.FOCUS_RIGHT);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // On delete key-down the whole box is cleared, not just one character. Returning false
        // still lets the default handling run on the now-empty text. The first box has no box to
        // its left to move to.
        vehicleNumberOne.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleNumberOne.getText().clear();
                }
                return false;
            }
        });
        vehicleNumberTwo.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {

                    vehicleNumberTwo.getText().clear();
                    // Moving focus left means repeated presses of delete walk back through the
                    // boxes, clearing each one.
                    vehicleNumberTwo.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
        vehicleNumberThree.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleNumberThree.getText().clear();
                    vehicleNumberThree.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
        vehicleNumberFour.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleNumberFour.getText().clear();
                    vehicleNumberFour.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * Uses a grid of span 4. Up to 16 providers (four rows of four) scroll vertically. With more
     * than 16 the grid turns horizontal, where the span counts rows, so 20 providers lay out as
     * four rows of five scrolling sideways. An empty list leaves the recycler with no adapter.
     */
    private void setupServiceProviderList() {
        if (!serviceProviders.isEmpty()) {
            LinearLayoutManager layoutManager = new GridLayoutManager(activity, 4);
            if (serviceProviders.size() <= 16) {
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
            } else {
                layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
            }
            serviceProviderRecycler.setLayoutManager(layoutManager);
            // The adapter gets this fragment as its RemoveClickListener, which is how provider
            // taps reach onRemoveClicked.
            serviceProviderAdapter = new ServiceProviderAdapter(activity, this, serviceProviders);
            serviceProviderRecycler.setAdapter(serviceProviderAdapter);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment attaches the view to its own dialog.
        return inflater.inflate(R.layout.fragment_creat_visitor_cab, container, false);
    }


    /**
     * Handles failures of both the provider GET and the create POST. The exception guard keeps a
     * failing error display from crashing the screen.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            NetworkErrorHandler.showError(activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The picker fills expectedTime. That change reaches afterTextChanged only after the date has
     * been tapped at least once.
     */
    private void showTimePicker(TextView textView) {
        TimePickerFragment fragment = new TimePickerFragment();
        fragment.setTargetTimeView(textView);
        fragment.show(activity.getSupportFragmentManager(), "TimePicker");

    }

    /**
     * Only taps on the provider image count. A later tap overwrites the earlier choice, and the
     * adapter is told which position to show as selected.
     */
    @Override
    public void onRemoveClicked(View view, int position) {
        int id = view.getId();
        if (id == R.id.mImageServiceCategory) {
            selectedProviderId = serviceProviders.get(position).getId();
            serviceProviderAdapter.setSelectedPosition(position);
        }
    }

    /**
     * Dismissing here keeps the spinner from staying up once the screen is left. A reply that
     * arrives later finds it not showing and skips the dismiss.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The views exist only after onCreateView, so wiring has to wait until this point.
        setupViews(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an AppCompatActivity; any other host throws
        // ClassCastException here.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds a title-less dialog that fills the screen, with the background dimmed to 0.75, and
     * that ignores touches outside it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(activity, R.style.AlerrtDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Copying the current attributes means only the width, height, dim amount and dim flag
        // change.
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;

        lp.dimAmount = 0.75f;


        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        // ADJUST_RESIZE shrinks the layout when the keyboard opens rather than letting it cover
        // the vehicle boxes.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


    }

    /**
     * Runs after every change to expectedTime once it has been registered. It skips the hint text
     * and empty text. Clearing the time below fires this method again with empty text, and the
     * empty check stops that second pass.
     */
    @Override
    public void afterTextChanged(Editable s) {

        try {
            String currentDate = expectedDate.getText().toString();
            String currentTime = expectedTime.getText().toString();
            if (!currentTime.equalsIgnoreCase("Expected Time") && !TextUtils.isEmpty(currentTime)) {

                Date currentT = Calendar.getInstance().getTime();
                SimpleDateFormat dateFormatter;
                SimpleDateFormat timeFormatter;
                System.out.println("Current time => " + currentT);

                // The current time is formatted as 24-hour HH:mm, while the displayed time is in
                // hh:mm aa form. Comparing the two is left to CommonUtils.isTimeBefore.
                dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
                timeFormatter = new SimpleDateFormat("HH:mm");
                String formattedDate = dateFormatter.format(currentT);

                String localTime = timeFormatter.format(currentT);

                // The date text is compared with today's date in yyyy-MM-dd or dd/MM/yyyy form, so
                // the check only applies when the day is today.
                String displayDate = new SimpleDateFormat("dd/MM/yyyy").format(currentT);
                if (currentDate.equalsIgnoreCase(formattedDate) || currentDate.equalsIgnoreCase(displayDate)) {
                    // When the chosen time is not after the current time, the time is cleared, a
                    // toast is shown and the hint is reset.
                    if (!CommonUtils.isTimeBefore(localTime, currentTime)) {
                        expectedTime.setText("");
                        expectedTime.setHint("Expected Time");
                        Toast.makeText(activity, "Expected time passed", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * The progress dialog is closed first for either request. The branch is then chosen by the tag
     * of VolleyManager's last request, not by the shape of the reply.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.d("Reponse", response.toString());
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (VolleyManager.getInstance(activity).getLastRequest().getTag().equals(providerRequestTag)) {
                // A missing or empty array leaves serviceProviderLayout as it was and the list
                // empty, so no provider can be chosen.
                if (response.has("delivery_service_providers")) {
                    if (response.getJSONArray("delivery_service_providers").length() > 0) {
                        serviceProviderLayout.setVisibility(View.VISIBLE);
                        JSONArray serviceProviderArray = response.getJSONArray("delivery_service_providers");
                        for (int i = 0; i < serviceProviderArray.length(); i++) {
                            Gson mapper = new Gson();
                            DeliveryServiceProvider serviceProvider = mapper.fromJson(serviceProviderArray.getJSONObject(i).toString(), DeliveryServiceProvider.class);
                            serviceProviders.add(serviceProvider);
                        }
                        // A view cache as large as the list keeps every provider cell built while
                        // it is scrolled off screen.
                        serviceProviderRecycler.setItemViewCacheSize(serviceProviders.size());
                        setupServiceProviderList();

                    }
                }


            } else if (VolleyManager.getInstance(activity).getLastRequest().getTag().equals(createCabRequestTag)) {
                // For the create reply the body is not examined. The success path clears back to
                // VisitorsTabActivity with item_position 1 and finishes this host activity.
                Intent newIntent = new Intent(activity, VisitorsTabActivity.class);
                newIntent.putExtra("item_position", 1);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newIntent);
                activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View obj) {
        switch (obj.getId()) {
            case R.id.mTextExpectedDate:

                // Any earlier registration is removed first, so afterTextChanged runs once per
                // change however many times the date is tapped.
                expectedTime.removeTextChangedListener(this);
                expectedTime.addTextChangedListener(this);
                showDatePicker(expectedDate);

                break;
            case R.id.mTextExpectedTime:
                // The date is prefilled in setupViews, so it normally has no "Expected" text and
                // the time picker opens.
                if (!expectedDate.getText().toString().contains("Expected")) {
                    showTimePicker(expectedTime);
                } else {
                    Toast.makeText(activity, "Select date first", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mCreateVisitor:
                submitCab();
                break;

        }
    }
}
