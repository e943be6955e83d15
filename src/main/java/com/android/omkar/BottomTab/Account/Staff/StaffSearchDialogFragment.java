/*
 * A full-screen dialog that lists a society's staff and narrows the list as the user types.
 * initViews runs from onViewCreated and fetches the whole list once. onResponse appends the parsed
 * entries to the list the adapter was built with. filterStaff builds a separate subset by
 * case-insensitive name match and hands it to the adapter. A tapped row's id is read from the
 * subset while a query is non-empty, otherwise from the full list. The id is then passed to the
 * selection listener when the isActivity argument is true, or used to open the staff detail
 * screen, and the dialog closes.
 */
package com.android.omkar.BottomTab.Account.Staff;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.activity.StaffDetailActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.adapters.SocietyStaffAdapter;
import com.android.omkar.listener.ValueSelectionListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AdminSocietyStaffAssign.SocietyStaff;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StaffSearchDialogFragment extends DialogFragment implements Response.Listener<JSONObject>, Response.ErrorListener, RemoveClickListener {
    private Activity activity;
    private ImageView backButton;
    private AutoCompleteTextView searchInput;
    private RecyclerView societyList;
    private LinearLayoutManager layoutManager;
    private SocietyStaffAdapter staffAdapter;
    private TextView errorText;
    private ProgressBar progressBar;
    private ArrayList<SocietyStaff> societyStaffs;
    private PreferenceStore session;
    private VolleyManager requestManager;
    private ValueSelectionListener listener;
    /**
     * False unless the fragment's arguments set "isActivity". It decides whether a selection goes
     * to the listener or opens the detail activity.
     */
    private boolean isActivity = false;
    /**
     * Rebuilt on every filterStaff call. A row position maps to this list while searchQuery is
     * non-empty.
     */
    private List<SocietyStaff> filteredStaff;
    /**
     * Null until the first text change or filter, and always lowercase after that. Clearing the
     * field makes it "" rather than null.
     */
    private String searchQuery;

    private void loadStaffDetails() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            progressBar.setVisibility(View.VISIBLE);
            // The society id and token both come from stored preferences. The reply is handled in
            // onResponse under "society_staffs".
            String url = ApiUrls.searchSocietyStaffUrl + ".json?society_id=" + session.getSocietyId() + "&token=" + session.getToken();
            Log.e("StaffDetailsSearch", "" + ApiUrls.searchSocietyStaffUrl + ".json?society_id=" + session.getSocietyId());
            requestManager.addToRequestQueue("StaffDetails", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(activity, activity.getResources().getString(R.string.internet_connection_error));
        }
    }

    private void initViews(View rootView) {
        societyList = rootView.findViewById(R.id.societylist);
        errorText = rootView.findViewById(R.id.mTxtError);
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        searchInput = rootView.findViewById(R.id.mSearch);
        backButton = rootView.findViewById(R.id.mBack);
        layoutManager = new LinearLayoutManager(activity);
        session = new PreferenceStore(activity);
        requestManager = VolleyManager.getInstance(activity);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        societyList.setLayoutManager(layoutManager);
        societyList.addItemDecoration(new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL));
        societyStaffs = new ArrayList<>();
        // The adapter gets the same list that onResponse appends to, so notifying it after parsing is
        // enough to show new rows.
        staffAdapter = new SocietyStaffAdapter(activity, societyStaffs, getChildFragmentManager(), this);
        societyList.setAdapter(staffAdapter);
        loadStaffDetails();

        // Only closes the dialog. No selection is reported.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null)
                    getDialog().dismiss();
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit, including clearing the field, which filters with "" and so
                // keeps every entry.
                filterStaff(editable.toString());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_staff_search, container, false);
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hides the spinner so a failed load does not leave it running.
        progressBar.setVisibility(View.GONE);
        try {
            NetworkErrorHandler.showError(activity, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        switch (view.getId()) {
            case R.id.staffLayout:
                String staffId = "";
                // When the field has been cleared, searchQuery is "" and filterStaff keeps all
                // entries in their original order. Reading from the full list then gives the same
                // item the user tapped.
                if (searchQuery != null && !searchQuery.equals("")) {
                    staffId = String.valueOf((filteredStaff.get(position).getId()));
                } else {
                    staffId = String.valueOf((societyStaffs.get(position).getId()));
                }
                if (isActivity) {
                    // isActivity being true requires setOnStaffSelectedListener to have been
                    // called before this point.
                    listener.onValueSelected(staffId);
                } else {
                    Intent intent = new Intent(activity, StaffDetailActivity.class);
                    // NEW_TASK is set on the intent. The detail screen also receives the extra
                    // "isSerchScreenOn" as the string "true", not as a boolean.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("StaffId", staffId);
                    intent.putExtra("isSerchScreenOn", "true");
                    startActivity(intent);
                }
                // Runs after either path, so any row tap closes the dialog.
                if (getDialog() != null)
                    getDialog().dismiss();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(activity, activity.getString(R.string.staff_search));
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A custom-themed Dialog with no title bar replaces the default one.
        final Dialog dialog = new Dialog(activity,R.style.AlerrtDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window's current attributes are copied and changed to fill the screen, with a 0.75
        // dim behind the dialog. They are applied after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        // The window resizes when the soft keyboard opens, so the list stays visible above the
        // keyboard.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;
    }

    @Override
    public void onResponse(JSONObject result) {
        Log.e("StaffResponse", result.toString());
        progressBar.setVisibility(View.GONE);

        if (result != null) {
            try {
                Gson jsonMapper = new Gson();
                // Only the "society_staffs" key is handled. Entries are appended without clearing,
                // so the adapter's shared list grows in place.
                if (result.has("society_staffs")) {
                    JSONArray staffArray = result.getJSONArray("society_staffs");
                    for (int i = 0; i < staffArray.length(); i++) {
                        JSONObject serviceObject = staffArray.getJSONObject(i);
                        SocietyStaff staff = jsonMapper.fromJson(serviceObject.toString(), SocietyStaff.class);
                        societyStaffs.add(staff);
                    }
                    // If text was typed before the reply arrived, the current query is applied
                    // again so the list matches it. Otherwise the adapter is simply notified about
                    // the new rows in its shared list.
                    if (searchQuery != null) {
                        filterStaff(searchQuery);
                    } else {
                        staffAdapter.notifyDataSetChanged();
                    }
                }
            } catch (JSONException je) {
                je.printStackTrace();
            }
        }
    }

    /**
     * Compares the lowercased query against the first name and the last name separately, not
     * against the full name. For example, a query "an" keeps a staff member whose first name
     * contains "an" in any case. A query spanning a first and a last name, such as one with a
     * space between them, matches neither field.
     */
    public void filterStaff(String query) {
        filteredStaff = new ArrayList<>();
        searchQuery = query.toLowerCase();

        for (SocietyStaff staff : societyStaffs) {
            if (staff.getFirstName().toLowerCase().contains(searchQuery) || staff.getLastName().toLowerCase().contains(searchQuery)) {
                filteredStaff.add(staff);
            }
        }
        // The error text shows whenever nothing matches, including while the staff list has not
        // arrived yet.
        if (filteredStaff.isEmpty()) {
            errorText.setVisibility(View.VISIBLE);
        } else {
            errorText.setVisibility(View.GONE);
        }
        // The adapter is switched to the subset. Row positions now refer to filteredStaff until
        // the query is cleared.
        staffAdapter.setStaffList(filteredStaff);
    }

    public void setOnStaffSelectedListener(ValueSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getBoolean returns false when the key is missing, so a bundle without "isActivity"
            // leaves the detail-screen behaviour in place.
            isActivity = getArguments().getBoolean("isActivity");
        }
    }
}
