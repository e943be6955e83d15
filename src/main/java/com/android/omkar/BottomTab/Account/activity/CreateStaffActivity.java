/*
 * Builds a staff record from a form and posts it as one multipart request. The form holds a name,
 * a mobile number, a staff type, a work type, a validity date range, time slots for checked
 * weekdays, an optional profile photo and any number of attachments. Loading is chained: onCreate
 * queues the "WORK TYPE" fetch, whose reply installs the fixed staff type list, and picking a
 * staff type queues the "STAFF TYPE" fetch filtered by that name, whose reply fills the work type
 * spinner. Both replies arrive in the one onResponse(JSONObject) method, which branches on the tag that was
 * given to addToRequestQueue. The isProfileImage flag, set by whichever view was tapped, decides
 * whether picker results replace the photo and encodedImage or are appended to the parallel
 * attachments and attachmentBitmaps lists.
 */
package com.android.omkar.BottomTab.Account.activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.Staff.MyStaffActivty;
import com.android.omkar.CommonFiles.CommonComponent.AttachmentAdapter;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FilePickerHelper;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.CommonFiles.utils.TimePickerFragment;
import com.android.omkar.GalleryView.OpenGalleryActivity;
import com.android.omkar.listener.view.JsonItemListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.MultipartFile;
import com.android.omkar.net.MultipartRequest;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminSocietyStaffAssign.StaffType;
import com.android.omkar.model.AdminSocietyStaffAssign.WorkType;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;
import com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile;
import com.omkar.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen that receives its own view clicks, attachment removals, spinner selections and network
 * replies; the load methods pass this activity as both listener arguments of addToRequestQueue.
 */
public class CreateStaffActivity extends AppCompatActivity
        implements View.OnClickListener, RemoveClickListener, Response.Listener<JSONObject>, Response.ErrorListener, AdapterView.OnItemSelectedListener, JsonItemListener {

    private static final String TAG = CreateStaffActivity.class.getSimpleName();
    private LinearLayoutManager layoutManager;
    /**
     * Id of the chosen work type as a string, written by onItemSelected and posted as "type_id";
     * submitStaff refuses position 0, so a real pick has always set it before posting.
     */
    String workTypeId;
    /**
     * Text of the chosen staff type, such as "Personal"; used as the related_to_eq filter when
     * fetching work types and posted as "staff_type".
     */
    String selectedStaffType;
    AlertDialog.Builder dialogBuilder;
    /**
     * Each checked box adds one time slot entry to the request in submitStaff, in Monday-to-Sunday
     * order.
     */
    CheckBox mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck;
    private TextView submitButton;
    private ImageView profileImage, attachImageButton;
    private EditText firstNameEdit, lastNameEdit, mobileEdit;
    /**
     * Path of the last captured or picked image; for the profile photo it is handed to ShowImage
     * by the "View Image" option.
     */
    private String selectedImagePath;
    /**
     * Set by onClick before the picker dialog opens and read again when the picker result returns,
     * so it must not change in between; true routes results to the profile photo, false to the
     * attachment list.
     */
    private boolean isProfileImage;
    /**
     * Once true, tapping the photo shows the View/Change/Remove menu instead of the add menu;
     * "Remove Image" clears it again.
     */
    private boolean hasProfileImage;
    private ArrayList<String> selectedImagePaths;
    private VolleyManager apiManager;
    private PreferenceStore sessionManager;
    /**
     * Shared by both fetches and by the submission; submitStaff replaces this object, and its
     * callbacks read the field when they run, so they dismiss the replacement.
     */
    private ProgressDialog progressDialog;
    private ArrayAdapter<String> staffTypeAdapter;
    private ArrayAdapter<String> workTypeAdapter;
    private Spinner staffTypeSpinner;
    private Spinner workTypeSpinner;
    /**
     * One StaffType is appended for each "WORK TYPE" reply that carries a non-empty "staff_types"
     * array.
     */
    private ArrayList<StaffType> staffTypes;
    /**
     * Kept in the same order as workTypeNames after its placeholder, so spinner position p maps to
     * workTypes index p - 1.
     */
    private ArrayList<WorkType> workTypes;
    /**
     * A placeholder at index 0 plus two fixed choices; the placeholder position is rejected by
     * submitStaff.
     */
    private ArrayList<String> staffTypeNames;
    private ArrayList<String> workTypeNames;
    private PermissionHelper permissionChecker;
    private ArrayList<String> expiryOptions;
    private ArrayAdapter<String> expiryAdapter;
    private TextView validFromText, validTillText;
    private Toolbar toolbar;
    /**
     * Options of the add dialog; its click handler reads this field rather than a local copy.
     */
    private CharSequence[] pickOptions;
    TextView startTimeText, endTimeText;
    private RecyclerView attachmentRecycler;
    /**
     * Each map holds "docType" and "filePath"; index i here matches index i in attachmentBitmaps,
     * which holds null for documents, and every filePath is read again when the request is sent.
     */
    private ArrayList<Map<String, String>> attachments;
    private ArrayList<Bitmap> attachmentBitmaps;
    private AttachmentAdapter attachmentAdapter;
    /**
     * Base64 text of the profile bitmap, posted as the "document" field; it stays the empty string
     * when no photo was chosen.
     */
    String encodedImage = "";
    /**
     * Opens ImagePickActivity with a selection limit, 1 for the profile photo and 5 for
     * attachments; the chosen files return through onActivityResult with request code 256.
     */
    private void startImagePicker(int maxCount) {
        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
        intent.putExtra("MaxNumber", maxCount);
        intent.putExtra("isNeedFolderList", true);
        startActivityForResult(intent, 256);
    }
    /**
     * Fetches the work types that belong to one staff type; the reply fills the work type spinner
     * through the "STAFF TYPE" branch of onResponse.
     */
    private void loadStaffTypes(String type) {
        // When offline, a toast is shown and nothing is queued, so the work type spinner keeps
        // only its placeholder.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            return;
        }

        progressDialog.show();
        // With type "Shared" the query ends in "&society_id=" plus the stored society id and then
        // "&q[related_to_eq]=Shared".
        String url = ApiUrls.societyStaffTypesUrl + sessionManager.getToken()
                + "&society_id=" + sessionManager.getSocietyId() + "&q[related_to_eq]=" + type;
        Log.e("StaffDetails", "" + ApiUrls.societyStaffTypesUrl);
        // The "STAFF TYPE" tag is what onResponse compares against to choose the branch that reads the
        // "staff_type" array.
        apiManager.addToRequestQueue("STAFF TYPE", Request.Method.GET, url, null, this, this);
    }
    /**
     * First fetch of the screen, called from onCreate; its reply decides, in the "WORK TYPE"
     * branch of onResponse, whether the staff type spinner gets its entries.
     */
    private void loadWorkTypes() {
        if (!NetworkUtil.isNetworkAvailable(this)) {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            return;
        }
        // The dialog is dismissed at the top of onResponse when the reply arrives.
        progressDialog.show();
        String url = ApiUrls.staffWorkTypesUrl + sessionManager.getToken();
        Log.e("StaffDetails", "" + ApiUrls.staffWorkTypesUrl);
        apiManager.addToRequestQueue("WORK TYPE", Request.Method.GET, url, null, this, this);
    }
    /**
     * Creates the helpers, lists and view bindings; it must run after setContentView and before
     * loadWorkTypes, because the fetch uses the progressDialog, sessionManager and apiManager
     * created here.
     */
    private void initViews() {
        sessionManager = new PreferenceStore(this);
        apiManager = VolleyManager.getInstance(this);
        permissionChecker = new PermissionHelper(this);
        selectedImagePaths = new ArrayList<>();
        attachmentBitmaps = new ArrayList<>();
        attachments = new ArrayList<>();
        workTypes = new ArrayList<>();
        workTypeNames = new ArrayList<>();
        workTypeNames.add("Select Work Type");
        staffTypes = new ArrayList<>();
        // The expiry labels come from the R.array.Expiry string array and are copied into a
        // growable list.
        String[] expiries = getResources().getStringArray(R.array.Expiry);
        List<String> expiryItems = Arrays.asList(expiries);
        expiryOptions = new ArrayList<>();
        expiryOptions.addAll(expiryItems);
        // The staff type spinner gets no adapter here; it is filled only when the first "WORK
        // TYPE" reply contains staff types.
        staffTypeNames = new ArrayList<>();
        staffTypeNames.add("Select Staff Type");
        staffTypeNames.add("Personal");
        staffTypeNames.add("Shared");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please Wait...");
        attachImageButton = findViewById(R.id.mStaffAttachImage);
        mondayCheck = findViewById(R.id.monCHK);
        tuesdayCheck = findViewById(R.id.tuesCHK);
        wednesdayCheck = findViewById(R.id.wedCHK);
        thursdayCheck = findViewById(R.id.thusCHK);
        fridayCheck = findViewById(R.id.friCHK);
        saturdayCheck = findViewById(R.id.satCHK);
        sundayCheck = findViewById(R.id.sunCHK);
        startTimeText = findViewById(R.id.txtStartTIME);
        endTimeText = findViewById(R.id.txtEndTIME);
        startTimeText.setOnClickListener(this);
        endTimeText.setOnClickListener(this);
        validFromText = findViewById(R.id.txtValidFrom);
        validTillText = findViewById(R.id.txtValidTill);
        validFromText.setOnClickListener(this);
        validTillText.setOnClickListener(this);
        profileImage = findViewById(R.id.mImageView);
        submitButton = findViewById(R.id.mSubmit);
        firstNameEdit = findViewById(R.id.mEditFirstName);
        lastNameEdit = findViewById(R.id.mEditLastName);
        mobileEdit = findViewById(R.id.mEditTextMobileNumber);
        EditText emailEdit = findViewById(R.id.mEditEmaiId);
        EditText password = findViewById(R.id.mEditPassword);
        staffTypeSpinner = findViewById(R.id.spinnerStaffType);
        workTypeSpinner = findViewById(R.id.spinnerWorkType);
        // The work type spinner starts with only its placeholder until a staff type is picked and
        // its fetch returns.
        workTypeNames = new ArrayList<>();
        workTypeNames.add("Select Work Type");
        workTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, workTypeNames);
        workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        workTypeSpinner.setAdapter(workTypeAdapter);
        // Attachments are shown in this RecyclerView, laid out in a single horizontal row.
        attachmentRecycler = findViewById(R.id.mStaffAttachRecycler);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentRecycler.setLayoutManager(layoutManager);


        expiryAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, expiryOptions);
        expiryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        expiryAdapter.notifyDataSetChanged();
        //button listener
        submitButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);
        attachImageButton.setOnClickListener(this);

        // Both spinners share onItemSelected, which tells them apart by view id.
        workTypeSpinner.setOnItemSelectedListener(this);
        staffTypeSpinner.setOnItemSelectedListener(this);
    }

    /**
     * On API 23 and above, each call requests only the first missing permission (storage, then
     * file) and returns, so the user must choose "Document" again after granting; with both
     * granted, or below API 23, the file picker opens with request code 105.
     */
    private void requestDocumentPermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (!permissionChecker.hasStoragePermission()) {
                permissionChecker.requestStoragePermission();
            } else if (!permissionChecker.hasReadPermission()) {
                permissionChecker.requestReadPermission();
            } else {
                FilePickerHelper.openFilePicker(this, 105);
            }
        } else {
            FilePickerHelper.openFilePicker(this, 105);
        }
    }

    /**
     * Checks the form in a fixed order and shows only the first failing message. It then builds
     * one slot object per checked day and posts everything as a multipart request; any exception
     * along the way is printed and the form stays open.
     */
    private void submitStaff() {
        try {
            String firstName = firstNameEdit.getText().toString();
            String lastName = lastNameEdit.getText().toString();
            String mobile = mobileEdit.getText().toString();
            String validFrom = validFromText.getText().toString();
            String validTill = validTillText.getText().toString();
            String startTime=endTimeText.getText().toString();
            String endTime=startTimeText.getText().toString();
            // The time fields are checked only when a day box is checked, so a request with no
            // slots at all can still be sent.
            if (TextUtils.isEmpty(firstName)) {
                CommonUtils.showToast(this, "Please enter first name");
            } else if (TextUtils.isEmpty(lastName)) {
                CommonUtils.showToast(this, "Please enter last name");
            } else if (TextUtils.isEmpty(mobile)) {
                CommonUtils.showToast(this, "Please enter mobile number");
            } else if (staffTypeSpinner.getSelectedItemPosition() == 0) {
                CommonUtils.showToast(this, "Please select staff type");
            } else if (workTypeSpinner.getSelectedItemPosition() == 0) {
                CommonUtils.showToast(this, "Please select work type");
            } else if (TextUtils.isEmpty(validFrom)) {
                CommonUtils.showToast(this, "Please select valid from date");
            } else if (TextUtils.isEmpty(validTill)) {
                CommonUtils.showToast(this, "Please select valid till date");
            } else if ((mondayCheck.isChecked() || tuesdayCheck.isChecked() || wednesdayCheck.isChecked() || thursdayCheck.isChecked() || fridayCheck.isChecked() || saturdayCheck.isChecked() || sundayCheck.isChecked())
                    && (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime))) {
                CommonUtils.showToast(this, "Please select start and end time");
            } else {
                // After the two assignments above, startTimeArr holds the parts of startTimeText
                // and endTimeArr those of endTimeText; for example, "09:30" and "18:00" give
                // start_hour "09", start_min "30", end_hour "18", end_min "00". A time without a
                // colon makes index 1 throw once any day is checked, and the outer catch then ends
                // the submission with no message.
                String[] startTimeArr = endTime.split(":");
                String[] endTimeArr = startTime.split(":");
                // The array index of each entry later becomes the i in
                // helpdesk_operations_attributes[i].
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonobj = new JSONObject();
                // Only the Monday entry also carries flat_id and active; the other days build the
                // same ten fields without them.
                if (mondayCheck.isChecked()) {
                    jsonobj = new JSONObject();
                    jsonobj.put("id", "");
                    jsonobj.put("op_of", "SocietyStaff");
                    jsonobj.put("op_of_id", "");
                    jsonobj.put("dayofweek", "monday");
                    jsonobj.put("of_phase", "post_possession");
                    jsonobj.put("is_open", "1");
                    jsonobj.put("flat_id", sessionManager.getAssociateFlatId());
                    jsonobj.put("active","true");
                    jsonobj.put("start_hour", startTimeArr[0]);
                    jsonobj.put("start_min", startTimeArr[1]);
                    jsonobj.put("end_hour", endTimeArr[0]);
                    jsonobj.put("end_min", endTimeArr[1]);
                    jsonArray.put(jsonobj);
                }
                if (tuesdayCheck.isChecked()) {
                    jsonobj = new JSONObject();
                    jsonobj.put("id", "");
                    jsonobj.put("op_of", "SocietyStaff");
                    jsonobj.put("op_of_id", "");
                    jsonobj.put("dayofweek", "tuesday");
                    jsonobj.put("of_phase", "post_possession");
                    jsonobj.put("is_open", "1");
                    jsonobj.put("start_hour", startTimeArr[0]);
                    jsonobj.put("start_min", startTimeArr[1]);
                    jsonobj.put("end_hour", endTimeArr[0]);
                    jsonobj.put("end_min", endTimeArr[1]);
                    jsonArray.put(jsonobj);
                }
                if (wednesdayCheck.isChecked()) {
                    jsonobj = new JSONObject();
                    jsonobj.put("id", "");
                    jsonobj.put("op_of", "SocietyStaff");
                    jsonobj.put("op_of_id", "");
                    jsonobj.put("dayofweek", "wednesday");
                    jsonobj.put("of_phase", "post_possession");
                    jsonobj.put("is_open", "1");
                    jsonobj.put("start_hour", startTimeArr[0]);
                    jsonobj.put("start_min", startTimeArr[1]);
                    jsonobj.put("end_hour", endTimeArr[0]);
                    jsonobj.put("end_min", endTimeArr[1]);
                    jsonArray.put(jsonobj);
                }
                if (thursdayCheck.isChecked()) {
                    jsonobj = new JSONObject();
                    jsonobj.put("id", "");
                    jsonobj.put("op_of", "SocietyStaff");
                    jsonobj.put("op_of_id", "");
                    jsonobj.put("dayofweek", "thursday");
                    jsonobj.put("of_phase", "post_possession");
                    jsonobj.put("is_open", "1");
                    jsonobj.put("start_hour", startTimeArr[0]);
                    jsonobj.put("start_min", startTimeArr[1]);
                    jsonobj.put("end_hour", endTimeArr[0]);
                    jsonobj.put("end_min", endTimeArr[1]);
                    jsonArray.put(jsonobj);
                }
                if (fridayCheck.isChecked()) {
                    jsonobj = new JSONObject();
                    jsonobj.put("id", "");
                    jsonobj.put("op_of", "SocietyStaff");
                    jsonobj.put("op_of_id", "");
                    jsonobj.put("dayofweek", "friday");
                    jsonobj.put("of_phase", "post_possession");
                    jsonobj.put("is_open", "1");
                    jsonobj.put("start_hour", startTimeArr[0]);
                    jsonobj.put("start_min", startTimeArr[1]);
                    jsonobj.put("end_hour", endTimeArr[0]);
                    jsonobj.put("end_min", endTimeArr[1]);
                    jsonArray.put(jsonobj);
                }
                if (saturdayCheck.isChecked()) {
                    jsonobj = new JSONObject();
                    jsonobj.put("id", "");
                    jsonobj.put("op_of", "SocietyStaff");
                    jsonobj.put("op_of_id", "");
                    jsonobj.put("dayofweek", "saturday");
                    jsonobj.put("of_phase", "post_possession");
                    jsonobj.put("is_open", "1");
                    jsonobj.put("start_hour", startTimeArr[0]);
                    jsonobj.put("start_min", startTimeArr[1]);
                    jsonobj.put("end_hour", endTimeArr[0]);
                    jsonobj.put("end_min", endTimeArr[1]);
                    jsonArray.put(jsonobj);
                }
                if (sundayCheck.isChecked()) {
                    jsonobj = new JSONObject();
                    jsonobj.put("id", "");
                    jsonobj.put("op_of", "SocietyStaff");
                    jsonobj.put("op_of_id", "");
                    jsonobj.put("dayofweek", "sunday");
                    jsonobj.put("of_phase", "post_possession");
                    jsonobj.put("is_open", "1");
                    jsonobj.put("start_hour", startTimeArr[0]);
                    jsonobj.put("start_min", startTimeArr[1]);
                    jsonobj.put("end_hour", endTimeArr[0]);
                    jsonobj.put("end_min", endTimeArr[1]);
                    jsonArray.put(jsonobj);
                }
                // When offline, submission stops here without any toast.
                if (NetworkUtil.isNetworkAvailable(this)) {
                    // Read again from the spinner, so the posted staff_type always matches what is
                    // on screen at submit time.
                    selectedStaffType = staffTypeSpinner.getSelectedItem().toString();
                    // The token is appended as the only query parameter, after ApiUrls.STAFF_URL
                    // plus ".json".
                    String url = ApiUrls.societyStaffsUrl +".json"+"?token=" + sessionManager.getToken();
                    Log.e("getEngineerHelpDesk00", "" + ApiUrls.societyStaffsUrl + ".json");
                    progressDialog = ProgressDialog.show(CreateStaffActivity.this, "", "Please Wait...", false);
                    JSONArray finalJsonArray = jsonArray;
                    MultipartRequest multipartRequest = new MultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            try {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // The reply body is parsed as JSON, and only a body containing
                                // "id" counts as a created staff member.
                                JSONObject jsonObject = new JSONObject(new String(response.data));
                                Log.e("JSON Response ", "" + jsonObject);

                                Log.e("JSON Response ", "" + jsonObject);
                                if (jsonObject.has("id")) {
                                    Log.e("Response00", response.toString());
                                    // Sets MyStaffActivty.shouldRefresh and closes this screen; any
                                    // other JSON body shows a generic toast and leaves the form
                                    // filled in.
                                    MyStaffActivty.shouldRefresh =true;
                                    CommonUtils.showToast(CreateStaffActivity.this, "Staff Created successfully.");
                                    finish();
                                } else {
                                    CommonUtils.showToast(CreateStaffActivity.this, "Something Went Wrong");
                                }

                            } catch (Exception e) {
                                // A body that is not JSON lands here, so the dialog has closed but
                                // the user sees no message.
                                e.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            try {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                // Failures only close the dialog and log the message; nothing is
                                // shown to the user from this path.
                                Log.e("Error", error.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }) {
                        @Override
                        protected Map<String, ArrayList<MultipartFile>> getFileParams() {
                            Map<String, ArrayList<MultipartFile>> files = new HashMap<>();
                            ArrayList<MultipartFile> multipartFiles = new ArrayList<>();
                            for (int i = 0;i<attachments.size();i++)
                            {
                                // A path that no longer exists has a length of 0, so an empty part
                                // is sent for it.
                                MultipartFile multipartFile = new MultipartFile(attachments.get(i).get("filePath"), readFileBytes(new File(attachments.get(i).get("filePath"))));
                                multipartFiles.add(multipartFile);
                            }
                            files.put("attachments[]", multipartFiles);
                            return files;
                        }

                        @Override
                        protected Map<String, String> getParams() {
                            Map<String, String> textParam = new HashMap<String, String>();
                            textParam.put("staff_type",selectedStaffType);
                            textParam.put("expiry", validTill);
                            textParam.put("valid_from", validFrom);
                            textParam.put("type_id", workTypeId);
                            textParam.put("document", encodedImage);
                            textParam.put("first_name", firstName);
                            textParam.put("last_name", lastName);
                            textParam.put("mobile", mobile);
                            textParam.put("email", "");
                            textParam.put("password", "");
                            Log.e("UserSocietyId", "" + sessionManager.getUserSocietyId());
                            textParam.put("created_by_us_id", String.valueOf(sessionManager.getUserSocietyId()));
                            textParam.put("created_by", sessionManager.getUserId());
                            textParam.put("society_id", sessionManager.getSocietyId());
                            textParam.put("associate_flat_id",sessionManager.getAssociateFlatId());
                            // Each slot is flattened into ten keys; with Monday and Wednesday
                            // checked, entry 0 gives
                            // helpdesk_operations_attributes[0][dayofweek]=monday and entry 1
                            // gives [1][dayofweek]=wednesday.
                            for (int i=0;i<finalJsonArray.length();i++){
                                try {
                                    JSONObject jsonObject=finalJsonArray.getJSONObject(i);
                                    textParam.put("helpdesk_operations_attributes["+i+"][id]",jsonObject.getString("id"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][op_of]",jsonObject.getString("op_of"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][op_of_id]",jsonObject.getString("op_of_id"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][dayofweek]",jsonObject.getString("dayofweek"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][of_phase]",jsonObject.getString("of_phase"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][is_open]",jsonObject.getString("is_open"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][start_hour]",jsonObject.getString("start_hour"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][start_min]",jsonObject.getString("start_min"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][end_hour]",jsonObject.getString("end_hour"));
                                    textParam.put("helpdesk_operations_attributes["+i+"][end_min]",jsonObject.getString("end_min"));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            Log.d("test99", "object" + textParam);
                            return textParam;
                        }
                    };
                    VolleyManager.getInstance(this).add(multipartRequest);
                    multipartRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(
                            500000,
                            1,
                            1.0f));
                }


            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
    /**
     * Allocates an array the size of the file, cast to int, and fills it with one read call; if
     * opening or reading throws, the trace is printed and the array is still returned, with its
     * unread bytes left as zero.
     */
    private byte[] readFileBytes(File f) {
        byte[] b=new byte[(int) f.length()];
        try {
            FileInputStream fs=new FileInputStream(f);
            fs.read(b);
            fs.close();

        }catch (IOException e){
            e.printStackTrace();
        }
        return b;
    }
    // image options dialog
    private void showImageOptionsDialog() {
        // The management menu appears only for the profile photo once one is set; the attachment
        // button always gets the add menu.
        if (hasProfileImage && isProfileImage) {
            final CharSequence[] options = {"View Image", "Change Image", "Remove Image"};
            dialogBuilder = new AlertDialog.Builder(CreateStaffActivity.this);
            dialogBuilder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int item) {
                    if (options[item].equals("View Image")) {
                        Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                        intent.putExtra("imagePathString", selectedImagePath);
                        startActivity(intent);
                    } else if (options[item].equals("Change Image")) {
                        dialogInterface.dismiss();
                        // "Change Image" goes straight to the camera capture with request code
                        // 100, without the permission checks that the "Camera" option makes below.
                        ImagePickerUtils.pickImageFromActivity(CreateStaffActivity.this, "Pic Image From Camera", 100, false, false);

                    } else {
                        // Resets the icon, the flag and the encoded photo, so the next tap on the
                        // photo shows the add menu again.
                        profileImage.setImageResource(R.drawable.staff_icon);
                        hasProfileImage = false;
                        encodedImage = "";

                    }
                }
            });
            dialogBuilder.show();

        } else {
            // "Document" is offered only for attachments, because a document cannot serve as the
            // profile photo.
            if (isProfileImage) {
                pickOptions = new CharSequence[]{"Camera", "Gallery"};
            } else {
                pickOptions = new CharSequence[]{"Camera", "Gallery", "Document"};
            }
            final CharSequence[] options = pickOptions;
            AlertDialog.Builder builder = new AlertDialog.Builder(CreateStaffActivity.this);
            if (isProfileImage) {
                builder.setTitle("Add Photo!");
            } else {
                builder.setTitle("Add Attachments!");
            }
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    // Each tap requests only the first missing permission, camera then storage,
                    // and leaves the dialog open; once both are granted, the capture starts with
                    // request code 100.
                    if (pickOptions[item].equals("Camera")) {
                        if (!permissionChecker.hasCameraPermission()) {
                            permissionChecker.requestCameraPermission();
                        } else if (!permissionChecker.hasStoragePermission()) {
                            permissionChecker.requestStoragePermission();
                        } else {
                            dialog.dismiss();
                            ImagePickerUtils.pickImageFromActivity(CreateStaffActivity.this, "Pic Image From Camera", 100, false, false);
                        }
                    } else if (pickOptions[item].equals("Gallery")) {
                        // Only API 23 and above need the storage check before the gallery opens;
                        // the limit is 1 image for the profile photo and 5 for attachments.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                            if (!permissionChecker.hasStoragePermission()) {
                                permissionChecker.requestStoragePermission();
                            } else {
                                dialog.dismiss();
                                if (isProfileImage) {
                                    startImagePicker(1);

                                } else {
                                    startImagePicker(5);

                                }
                            }
                        } else {
                            dialog.dismiss();
                            if (isProfileImage) {
                                startImagePicker(1);

                            } else {

                                startImagePicker(5);
                            }
                        }
                    } else if (pickOptions[item].equals("Document")) {
                        requestDocumentPermission();
                    }
                }
            });
            builder.show();
        }
    }

    /**
     * Appends a null bitmap next to the map so both lists keep the same length and indices; the
     * adapter is rebuilt over the same lists on every addition.
     */
    private void addDocumentAttachment(String docType, String filePath) {
        attachmentRecycler.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>();
        map.put("docType", docType);
        map.put("filePath", filePath);
        attachments.add(map);
        attachmentBitmaps.add(null);
        attachmentAdapter = new AttachmentAdapter(this, attachments, attachmentBitmaps, true, this);
        attachmentRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * A null bitmap, for example from an image that failed to load, adds nothing to either list.
     */
    private void addImageAttachment(Bitmap imageBitmap, String filePath) {
        if (imageBitmap != null) {
            attachmentRecycler.setVisibility(View.VISIBLE);
            Map<String, String> map = new HashMap<>();
            map.put("docType", "image");
            map.put("filePath", filePath);
            attachments.add(map);
            attachmentBitmaps.add(imageBitmap);
            attachmentAdapter = new AttachmentAdapter(this, attachments, attachmentBitmaps, true, this);
            attachmentRecycler.setAdapter(attachmentAdapter);
            attachmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the home button with the back_new drawable and puts the title in the custom
     * toolbarTitleTXT view; home taps are handled in onOptionsItemSelected.
     */
    private void setupToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
            ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Create Staff Request");
        }
    }

    //ERROR RESPONSE
    @Override
    public void onErrorResponse(VolleyError error) {
        // Failures of the two tagged fetches are passed to NetworkErrorHandler for display.
        NetworkErrorHandler.showError(CreateStaffActivity.this, error);
    }

    @Override
    public void onRemoveClicked(View v, int position) {
        switch (v.getId()) {
            case R.id.closeImage:
                attachmentBitmaps.remove(position);
                attachments.remove(position);
                if (attachmentBitmaps.size() != 0) {
                    attachmentAdapter = new AttachmentAdapter(this, attachments, attachmentBitmaps, true, this);
                    attachmentRecycler.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                } else {
                    attachmentRecycler.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        Log.e("Response00", response.toString());
        Log.e(TAG, response.toString());
        // The first reply after onCreate takes this branch.
        if (apiManager.getLastRequest().getTag().toString().equals("WORK TYPE")) {
            try {
                com.google.gson.Gson mapper = new com.google.gson.Gson();
                if (response.has("staff_types") && response.getJSONArray("staff_types").length() > 0) {
                    // One StaffType built from the whole reply text is appended to staffTypes.
                    StaffType resp = mapper.fromJson(response.toString(), StaffType.class);
                    staffTypes.add(resp);
                    JSONArray staffTypeArray = response.getJSONArray("staff_types");
                    for (int i = 0; i < staffTypeArray.length(); i++) {
                        String data = staffTypeArray.get(i).toString();
                    }
                    // The spinner shows the fixed staffTypeNames list, not names read from the
                    // reply; the reply only decides whether the spinner is filled at all.
                    staffTypeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, staffTypeNames);
                    staffTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    staffTypeSpinner.setAdapter(staffTypeAdapter);
                    staffTypeAdapter.notifyDataSetChanged();

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (apiManager.getLastRequest().getTag().toString().equals("STAFF TYPE")) {
            try {
                com.google.gson.Gson mapper = new com.google.gson.Gson();
                // Fresh lists are built so work types of a previously picked staff type don't
                // linger; the placeholder at index 0 keeps the position - 1 mapping used in
                // onItemSelected.
                if (response.has("staff_type") && response.getJSONArray("staff_type").length() > 0) {
                    JSONArray staffTypeArray = response.getJSONArray("staff_type");
                    workTypes = new ArrayList<>();
                    workTypeNames = new ArrayList<>();
                    workTypeNames.add("Select Work Type");
                    for (int i = 0; i < staffTypeArray.length(); i++) {

                        // Each element needs an integer "id" and a string "staff_type"; the name
                        // goes into the spinner and the WorkType into workTypes at the same
                        // offset.
                        WorkType workTypeItem = new WorkType(staffTypeArray.getJSONObject(i).getInt("id"), staffTypeArray.getJSONObject(i).getString("staff_type"));
                        workTypes.add(workTypeItem);
                        String workType = staffTypeArray.getJSONObject(i).getString("staff_type");
                        workTypeNames.add(workType);
                    }
                    workTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, workTypeNames);
                    workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    workTypeSpinner.setAdapter(workTypeAdapter);
                    workTypeAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            try {
                if (requestCode == 100) {
                    if (isProfileImage) {
                        selectedImagePath = ImagePickerUtils.getCapturedImagePath(this, requestCode, resultCode, intent);
                        // The captured file is loaded as a bitmap through its file URI before
                        // being shown and Base64-encoded.
                        Bitmap compressedBitmap = ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(selectedImagePath)));
                        hasProfileImage = true;
                        encodedImage = CommonUtils.encodeBitmapBase64(compressedBitmap);
                        profileImage.setImageBitmap(compressedBitmap);
                        Log.e("encodedImage", encodedImage);
                    } else {
                        selectedImagePath = ImagePickerUtils.getCapturedImagePath(this, requestCode, resultCode, intent);
                        Bitmap compressedBitmap = ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(selectedImagePath)));
                        // For attachments, the path returned by replaceImageFile is the one
                        // stored, so the upload reads that file.
                        selectedImagePath = CommonUtils.replaceImageFile(selectedImagePath, compressedBitmap, this);
                        addImageAttachment(compressedBitmap, selectedImagePath);
                        Log.e("Current Photo Path", selectedImagePath);
                    }
                }
                // documents picked; one or several files
                else if (requestCode == 105) {
                    // Each item's MIME type comes from ContentResolver and its path from
                    // FileUtils.getPath; the catch is per item, so one item that can't be resolved
                    // is dropped while the rest are still added.
                    if (intent.getClipData() != null) {
                        for (int i = 0; i < intent.getClipData().getItemCount(); i++) {
                            Uri fileUri = intent.getClipData().getItemAt(i).getUri();
                            Log.d("filesUri [" + fileUri + "] : ", String.valueOf(fileUri));
                            try {
                                addDocumentAttachment(getContentResolver().getType(fileUri), FileUtils.getPath(this, fileUri));
                            } catch (Exception e) {
                            }
                        }
                    } else {
                        Uri fileUri = intent.getData();
                        Log.d("fileUri: ", String.valueOf(fileUri));
                        try {
                            addDocumentAttachment(getContentResolver().getType(fileUri), FileUtils.getPath(this, fileUri));
                        } catch (Exception e) {
                        }
                    }
                } else if (requestCode == 101) {
                    try {
                        if (intent.getExtras() != null) {

                            Log.d("LOG_TAG", "Selected Images" + intent.getExtras().getStringArrayList("result"));
                            // Every selected image overwrites encodedImage and the photo in turn,
                            // so with three paths the third one wins.
                            OpenGalleryActivity.selectedImages.clear();
                            selectedImagePaths = intent.getExtras().getStringArrayList("result");
                            Log.e("mIMagePathArray", "" + selectedImagePaths.size());
                            for (int i = 0; i < selectedImagePaths.size(); i++) {
                                Bitmap bitmap = ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(selectedImagePaths.get(i))));
                                encodedImage = CommonUtils.encodeBitmapBase64(bitmap);
                                profileImage.setImageBitmap(bitmap);
                            }

                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (requestCode == 256) {
                    StringBuilder stringBuilder_ImageUpload = new StringBuilder();
                    // ImagePickActivity returns its ImageFile list under "ResultPickImage", and
                    // each file is routed according to isProfileImage.
                    ArrayList<ImageFile> images = intent.getParcelableArrayListExtra("ResultPickImage");
                    for (ImageFile item : images) {

                        String mlocal_image_pass_path = item.getPath();
                        stringBuilder_ImageUpload.append(mlocal_image_pass_path + "\n");

                        selectedImagePath = mlocal_image_pass_path;
                        String docType = FileUtils.getDocType(new File(mlocal_image_pass_path));
                        // The bitmap stays null if loading throws; for attachments,
                        // addImageAttachment then skips that file.
                        Bitmap bitmap = null;
                        try {
                            bitmap = ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(mlocal_image_pass_path)));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Log.e("DocType", docType);
                        if (isProfileImage) {
                            hasProfileImage = true;
                            encodedImage = CommonUtils.encodeBitmapBase64(bitmap);
                            profileImage.setImageBitmap(bitmap);
                        } else {
                            addImageAttachment(bitmap, selectedImagePath);
                        }
                    }

                } else if (requestCode == 191) {
                    // Every returned path is loaded and appended as an image attachment.
                    try {
                        Log.d("LOG_TAG", "Selected Images" + intent.getExtras().getStringArrayList("result"));
                        OpenGalleryActivity.selectedImages.clear();
                        selectedImagePaths = intent.getExtras().getStringArrayList("result");
                        Log.e("mIMagePathArray", "" + selectedImagePaths.size());
                        for (int i = 0; i < selectedImagePaths.size(); i++) {
                            Bitmap bitmap = ImagePickerUtils.loadScaledBitmap(this, FileUtils.getUri(new File(selectedImagePaths.get(i))));
                            addImageAttachment(bitmap, selectedImagePaths.get(i));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    //Back to activity
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    //CLICK LISTENER
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Choosing a start time clears the end time, so the end must always be picked after
            // the start.
            case R.id.txtStartTIME: {
                if (validFromText.length() == 0) {
                    Toast.makeText(this, "Select valid from date first", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (validTillText.length() == 0) {
                    Toast.makeText(this, "Select valid till date first", Toast.LENGTH_SHORT).show();
                    break;
                }
                TimePickerFragment endTimePicker = new TimePickerFragment();
                endTimePicker.setTargetTimeView(startTimeText);
                endTimePicker.setEditing(true);
                endTimePicker.setDateRange(validFromText.getText().toString(), validTillText.getText().toString());
                endTimePicker.show(getSupportFragmentManager(), "TimePicker");
                endTimeText.setText("");
                endTimeText.setHint("End Time");
                break;

            }
            case R.id.txtEndTIME: {
                String startTime = startTimeText.getText().toString();
                if (validFromText.length() == 0) {
                    Toast.makeText(this, "Select valid from date first", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (validTillText.length() == 0) {
                    Toast.makeText(this, "Select valid till date first", Toast.LENGTH_SHORT).show();
                    break;
                }
                TimePickerFragment startTimePicker = new TimePickerFragment();
                // The end picker is also given the start time view through setStartTimeView, along
                // with the date range.
                startTimePicker.setTargetTimeView(endTimeText);
                startTimePicker.setStartTimeView(startTimeText);
                startTimePicker.setDateRange(validFromText.getText().toString(), validTillText.getText().toString());

                startTimePicker.setEditing(true);
                startTimePicker.show(getSupportFragmentManager(), "TimePicker");
                break;

            }
            case R.id.txtValidFrom: {
                // A new start date clears the end date, because the end picker's limit is taken
                // from the start date.
                validTillText.setText("");
                validTillText.setHint("Valid Till");
                FilteredDatePickerFragment datePicker = new FilteredDatePickerFragment();
                datePicker.setTextView(validFromText);
                datePicker.setFilterEnabled(true);
                datePicker.show(getSupportFragmentManager(), "DatePicker");
                break;

            }
            case R.id.txtValidTill: {
                String compareDate = validFromText.getText().toString();
                if (compareDate == null || compareDate.equals("")) {
                    Toast.makeText(this, "Select valid from date first", Toast.LENGTH_SHORT).show();
                    break;
                }
                FilteredDatePickerFragment datePicker = new FilteredDatePickerFragment();
                datePicker.setTextView(validTillText);
                // The end date picker is limited by the chosen start date text.
                datePicker.setLimit(compareDate, true);
                datePicker.setFilterEnabled(false);
                datePicker.show(getSupportFragmentManager(), "DatePicker");
                break;

            }
            case R.id.mImageView: {
                // The flag is set before the dialog opens so the later picker result reaches the
                // right destination.
                isProfileImage = true;
                showImageOptionsDialog();
                break;
            }
            case R.id.mStaffAttachImage: {
                isProfileImage = false;
                showImageOptionsDialog();
                break;
            }
            case R.id.mSubmit: {
                submitStaff();
                break;
            }
        }
    }


    //ON CREATE
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come first, because setupToolbar and initViews look up views, and
        // initViews must come before loadWorkTypes, which uses the objects it creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_staff);
        setupToolbar();
        initViews();
        loadWorkTypes();
    }


    //ITEM CLICK LISTENER
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        switch (adapterView.getId()) {
            case R.id.spinnerWorkType:
                if (position > 0) {
                    // Position 2, the second real entry, maps to workTypes index 1; position 0
                    // leaves workTypeId unchanged.
                    workTypeId = "" + workTypes.get(position - 1).getId();
                    Log.e("Staf Type", workTypeId);
                }
                break;
            case R.id.spinnerStaffType:
                // Picking a staff type empties the work type spinner down to its placeholder
                // before fetching, so a work type from the previous staff type can't stay
                // selected.
                if (position > 0) {
                    selectedStaffType = adapterView.getSelectedItem().toString();
                    workTypeNames = new ArrayList<>();
                    workTypeNames.add("Select Work Type");
                    workTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, workTypeNames);
                    workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    workTypeSpinner.setAdapter(workTypeAdapter);
                    workTypeAdapter.notifyDataSetChanged();
                    Log.e("StaffType", "Personal");
                    loadStaffTypes(selectedStaffType);
                }
                else {
                    // Returning to the placeholder only empties the work type spinner and fetches
                    // nothing.
                    workTypeNames = new ArrayList<>();
                    workTypeNames.add("Select Work Type");
                    workTypeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, workTypeNames);
                    workTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    workTypeSpinner.setAdapter(workTypeAdapter);
                }
                break;
        }

    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    //ACTION BAR HOME CLICK
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves exactly like the back key.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Codes 100 and 101 only log and show a toast; no picker is opened here, so the user must
        // pick the option again after granting.
        if (requestCode == 100) {
            Log.i(TAG,
                    "Received response for Camera permission request.");

            // Check if the only required permission has been granted
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "CAMERA permission has now been granted. Showing preview.");
                Toast.makeText(this, "CAMERA permission has now been granted. Showing preview.", Toast.LENGTH_SHORT).show();
            } else {
                Log.i(TAG, "CAMERA permission was NOT granted.");
                Toast.makeText(this, "CAMERA permission was NOT granted.", Toast.LENGTH_SHORT).show();

            }
        } else if (requestCode == 101) {

            Log.i(TAG, "Received response for contact permissions request.");

            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.i(TAG, "Strorage permission has now been granted. Showing preview.");
                Toast.makeText(this, "Storage permission has now been granted. Showing preview.", Toast.LENGTH_SHORT).show();
            } else {
                Log.i(TAG, "Storage permission was NOT granted.");
                Toast.makeText(this, "Storage permission was NOT granted.", Toast.LENGTH_SHORT).show();

            }

        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen event under the create_staff string each time the screen resumes.
        CommonUtils.logEvent(this, getString(R.string.create_staff));

    }

    @Override
    public void onJsonItemClicked(JSONObject obj, int isSuccess) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("JSON Response ", "" + obj);
        if (obj != null) {
            if (obj.has("id")) {
                MyStaffActivty.shouldRefresh =true;
                onBackPressed();
            } else {
                CommonUtils.showToast(CreateStaffActivity.this, "Something Went Wrong");
            }
        }
    }
}
