/*
 * Runs a full-screen dialog where a resident registers an expected support-staff or delivery
 * visitor and posts it to a gatekeepers endpoint. When the view is created it loads the staff
 * categories; once they arrive non-empty it loads the delivery providers. Tapping a category or
 * provider comes back through onRemoveClicked, which records the chosen id and shows or hides the
 * delivery and frequency sections. Image picks, contact picks and permission results come back
 * through onActivityResult and onRequestPermissionsResult and fill the form fields. Every Volley
 * reply arrives in onResponse, which decides what it is by the tag of the last queued request.
 */
package com.android.omkar.visitor.create;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.CommonFiles.utils.TimePickerFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.android.omkar.core.listener.ViewEvent;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.f.visitor.adapter.ServiceProviderAdapter;
import com.android.omkar.f.visitor.adapter.SupportStaffCategoryAdapter;
import com.android.omkar.model.expectedVisitor.ServiceProviders.DeliveryServiceProvider;
import com.android.omkar.model.expectedVisitor.VisitorSupportCategory.SupportStaffCategory;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;
import com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile;
import com.omkar.android.R;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own listener for clicks, checkbox changes, text changes on the expected-time
 * field, pager page changes, adapter selections and all three Volley requests. So each of these
 * callbacks checks a view id, a view reference or a request tag to tell its sources apart.
 */
public class CreateVisitorFragment extends DialogFragment implements
        View.OnClickListener, Response.ErrorListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemClickListener, TextWatcher, ViewPager.OnPageChangeListener, Response.Listener<JSONObject>, RemoveClickListener {

    /**
     * These three tags are passed to VolleyManager when requests are queued, and onResponse
     * compares the last request's tag against them. Changing one string without the other breaks
     * the routing of replies.
     */
    private String createVisitorTag = "create visitor";
    private String staffCategoryTag = "STAFF Category";
    private String serviceProviderTag = "Service Providers";
    /**
     * Set in onAttach by casting the context, so the fragment must be attached to an
     * AppCompatActivity. It is used as the Context for dialogs, preferences, Volley and the
     * fragment manager that shows the pickers.
     */
    private AppCompatActivity hostActivity;
    private VolleyManager apiClient;
    private Dialog progressDialog;
    private RecyclerView supportStaffRecycler;
    private RecyclerView deliveryProviderRecycler;
    /**
     * Filled in onResponse from the server lists and never cleared. The position that comes back
     * through onRemoveClicked indexes straight into these lists, so they must stay in the same
     * order as the data handed to the adapters.
     */
    private ArrayList<SupportStaffCategory> supportStaffCategories;
    private ArrayList<DeliveryServiceProvider> deliveryProviders;
    private ServiceProviderAdapter deliveryAdapterRef;
    private SupportStaffCategoryAdapter supportStaffAdapterRef;
    private TextView toolbarTitle;
    private ImageView backButton;
    /**
     * Stays 0 until a category or provider is tapped. submitVisitor treats 0 as "nothing selected"
     * and refuses to send.
     */
    private int supportStaffId;
    private int deliveryProviderId;
    private int supportStaffEstimatedTime;
    private String guestName;
    private String guestNumber;
    private String vehicleNumber;
    private String notesText;
    /**
     * Set to true while either the move-in or the move-out checkbox is checked. It makes item
     * count required and adds the nested "mimo" object to the payload.
     */
    boolean isMimoMode;
    /**
     * Holds "move_in", "move_out" or an empty string, following onCheckedChanged. It is sent as
     * mimo_type only while isMimoMode is true.
     */
    private String mimoType;
    private String itemDetails;
    private String itemNumber;
    private String plusPersons;
    /**
     * These contact fields hold the last contact picked in onActivityResult. contactPhoneNumbers
     * keeps that contact's numbers with spaces removed and duplicates dropped.
     */
    private Integer contactHasPhoneFlag;
    private String contactHasPhone;
    private String contactId;
    private String contactDisplayName;
    private ArrayList<String> contactPhoneNumbers;
    private TextView createVisitorButton;
    ViewPager imagePager;
    private String visitorImagePath;
    private String categoryImagePath;
    /**
     * Starts empty, so a visitor with no photo sends an empty "image" value. It becomes the Base64
     * text of the chosen bitmap in handleSelectedImage and goes back to empty when the photo is
     * removed.
     */
    private String visitorImageEncoded = "";
    private String categoryImageEncoded;
    PermissionHelper permissionHelper;
    private LinearLayout dotsLayout;
    private ImageView visitorImageView;
    private ImageView categoryImageView;
    int dotCount;
    /**
     * One dot ImageView per pager page, rebuilt by showPageIndicators. onPageSelected indexes it
     * by page number, so its length (dotCount) must equal the pager's item count.
     */
    private ImageView[] dotViewsArray;
    private LinearLayout imageIndicatorLayout;
    /**
     * Holds the document bitmaps in the same order as documentsArray. Additions and removals
     * update both at the same index, so position n in the pager matches entry n in the uploaded
     * documents.
     */
    private ArrayList<Object> imageBitmaps;
    private NestedScrollView scrollView;
    private LinearLayout deliveryLayout;
    private LinearLayout supportStaffLayout;
    private LinearLayout frequencyLayout;
    private LinearLayout moveInOutLayout;
    private TextView expectedDateText;
    private TextView expectedTimeText;
    private TextView validFromText;
    private TextView validTillText;
    /**
     * Either "vImage" (the visitor photo) or "lImage" (document images). It is set by the tapped
     * view in onClick and decides where picked images go and which dialog options are used.
     */
    String imageType = "vImage";
    /**
     * These flags decide whether tapping an image offers the add-photo dialog or the
     * view/change/remove menu.
     */
    boolean hasVisitorImage;
    boolean hasCategoryImage;

    private EditText visitorNameEdit, mobileNumberEdit, notesEdit, itemCountListEdit, itemCountEdit,
            vehicleOneEdit, vehicleTwoEdit, vehicleThreeEdit, vehicleFourEdit, additionalMemberEdit;
    private CheckBox moveInCheckBox, moveOutCheckBox, supervisorApprovalCheckBox;
    private TextView uploadImageText;
    private ImageView pickContactImage;
    /**
     * Only read in onItemClick.
     */
    private ArrayList<Integer> dotViews;
    /**
     * Searched by name in onItemClick and used to back the spinner adapter built in initViews.
     */
    private ArrayList<String> supportStaffCategoryIds;
    /**
     * Base64 strings of the document images, sent as "documents" inside the mimo object. Entries
     * are appended in handleSelectedImage and removed by index in showImageActionDialog.
     */
    private JSONArray documentsArray;
    private PreferenceStore sessionStore;
    private LinearLayout passPermitLayout;
    private Switch frequencySwitch;
    private CheckBox mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck;

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity. Everything that
     * needs a Context later relies on hostActivity set here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Only inflates the layout and creates the permission helper. Views are looked up later in
     * onViewCreated through initViews, once the view exists.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View baseView = layoutInflater.inflate(R.layout.fragment_crete_support_staff, viewGroup);
        permissionHelper = new PermissionHelper(getActivity());
        return baseView;
    }

    /**
     * Creates the collections, the progress dialog and the document array before any callback can
     * use them, then binds every widget and wires the listeners. onViewCreated calls it first,
     * because the methods it calls next write into these fields.
     */
    private void initViews(View view) {
        sessionStore = new PreferenceStore(hostActivity);

        supportStaffCategoryIds = new ArrayList<>();
        imageBitmaps = new ArrayList<>();
        new ArrayList<>();
        supportStaffCategories = new ArrayList<>();
        deliveryProviders = new ArrayList<>();
        dotViews = new ArrayList<>();
        progressDialog = CommonUtils.createProgressDialog(hostActivity);
        documentsArray = new JSONArray();

        mondayCheck = (CheckBox) view.findViewById(R.id.monCHK);
        tuesdayCheck = (CheckBox) view.findViewById(R.id.tuesCHK);
        wednesdayCheck = (CheckBox) view.findViewById(R.id.wedCHK);
        thursdayCheck = (CheckBox) view.findViewById(R.id.thusCHK);
        fridayCheck = (CheckBox) view.findViewById(R.id.friCHK);
        saturdayCheck = (CheckBox) view.findViewById(R.id.satCHK);
        sundayCheck = (CheckBox) view.findViewById(R.id.sunCHK);

        passPermitLayout = (LinearLayout) view.findViewById(R.id.mPassPermitLYT);
        LinearLayout daysPermittedLayout = (LinearLayout) view.findViewById(R.id.mDaysPermittedLYT);
        validFromText = (TextView) view.findViewById(R.id.txtValidFrom);
        validTillText = (TextView) view.findViewById(R.id.txtValidTill);
        frequencySwitch = (Switch) view.findViewById(R.id.mSwitchUserFreuency);
        frequencyLayout = (LinearLayout) view.findViewById(R.id.mFrequencyLayout);

        toolbarTitle = (TextView) view.findViewById(R.id.toolbarTitleTXT);
        backButton = (ImageView) view.findViewById(R.id.mBack);
        ImageView addToFavourites = (ImageView) view.findViewById(R.id.mAddFavouriteVisitor);
        TextView validHoursTxt = (TextView) view.findViewById(R.id.txtValidHours);

        scrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
        LinearLayout additionalLayout = (LinearLayout) view.findViewById(R.id.mAdditionLayout);
        LinearLayout visitorTypeLayout = (LinearLayout) view.findViewById(R.id.validHoursLYT);

        imagePager = (ViewPager) view.findViewById(R.id.mImageViewCategoryItem);
        dotsLayout = (LinearLayout) view.findViewById(R.id.viewPagerCountDots);
        imageIndicatorLayout = (LinearLayout) view.findViewById(R.id.pagerIndicatoRelative);
        visitorNameEdit = (EditText) view.findViewById(R.id.mEditVisitorName);
        mobileNumberEdit = (EditText) view.findViewById(R.id.mEditTextMobileNumber);
        supportStaffRecycler = (RecyclerView) view.findViewById(R.id.mRcyclerSupportStaffCategory);
        deliveryProviderRecycler = (RecyclerView) view.findViewById(R.id.mRcyclerServiceProvider);
        notesEdit = (EditText) view.findViewById(R.id.mEditNotes);
        additionalMemberEdit = (EditText) view.findViewById(R.id.mEditAdditionalMember);
        itemCountListEdit = (EditText) view.findViewById(R.id.mEditNumberofItemList);
        itemCountEdit = (EditText) view.findViewById(R.id.mEditNumberofItem);
        visitorImageView = (ImageView) view.findViewById(R.id.mImageView);
        createVisitorButton = (TextView) view.findViewById(R.id.mCreateVisitor);
        expectedDateText = (TextView) view.findViewById(R.id.mTextExpectedDate);

        LinearLayout otherLayout = (LinearLayout) view.findViewById(R.id.validHoursLYT);
        deliveryLayout = (LinearLayout) view.findViewById(R.id.mSeviceProvideryLYT);
        supportStaffLayout = (LinearLayout) view.findViewById(R.id.mSTaffCategoryLYT);
        vehicleOneEdit = (EditText) view.findViewById(R.id.mEditVehicalONE);
        vehicleTwoEdit = (EditText) view.findViewById(R.id.mEditVehicalTWO);
        vehicleThreeEdit = (EditText) view.findViewById(R.id.mEditVehicalTHREE);
        vehicleFourEdit = (EditText) view.findViewById(R.id.mEditVehicalFOUR);

        expectedTimeText = (TextView) view.findViewById(R.id.mTextExpectedTime);
        // The fragment's own afterTextChanged watches this field, so every change to the expected
        // time, from the picker or from code, is checked against the current time.
        expectedTimeText.addTextChangedListener(this);
        TextView additionalText = (TextView) view.findViewById(R.id.mTextAdditionalMember);
        uploadImageText = (TextView) view.findViewById(R.id.uploadImage);

        moveInOutLayout = (LinearLayout) view.findViewById(R.id.moveInOutLayout);
        moveInCheckBox = (CheckBox) view.findViewById(R.id.checkBoxInOut);
        moveOutCheckBox = (CheckBox) view.findViewById(R.id.checkBoxOut);
        supervisorApprovalCheckBox = (CheckBox) view.findViewById(R.id.mCheckSupervisorApproval);

        pickContactImage = (ImageView) view.findViewById(R.id.mImagepickContact);
        pickContactImage.setOnClickListener(this);
        validTillText.setOnClickListener(this);
        validFromText.setOnClickListener(this);

        moveInCheckBox.setOnCheckedChangeListener(this);
        moveOutCheckBox.setOnCheckedChangeListener(this);
        supervisorApprovalCheckBox.setOnCheckedChangeListener(this);
        visitorImageView.setOnClickListener(this);
        expectedDateText.setOnClickListener(this);
        expectedTimeText.setOnClickListener(this);

        imageIndicatorLayout.setVisibility(View.GONE);
        imagePager.addOnPageChangeListener(this);
        uploadImageText.setOnClickListener(this);
        createVisitorButton.setOnClickListener(this);

        // Dismisses only when the fragment is showing as a dialog; getDialog() is null when it is
        // embedded as a plain fragment.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });

        // The pass-permit section with valid-from, valid-till and weekdays shows only while the
        // switch is on. submitVisitor reads the same switch to decide whether those fields are
        // required and sent.
        frequencySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (frequencySwitch.isChecked()) {
                    passPermitLayout.setVisibility(View.VISIBLE);

                } else {
                    passPermitLayout.setVisibility(View.GONE);
                }

            }
        });
        ArrayAdapter<String> adapter = new ArrayAdapter<>(hostActivity, android.R.layout.simple_spinner_item, supportStaffCategoryIds);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Adds focus-advance and delete handling to the four vehicle-number boxes so they behave
        // like one segmented input.
        setVehicleNumberWatchers();
    }

    /**
     * Order matters: initViews must run before the title is set, before the category request (its
     * reply fills lists and views created there) and before setDefaultDateTime writes into the
     * date and time views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        toolbarTitle.setText("Create Delivery & Support Staff");
        // Starts the request chain. The provider list is only fetched after this reply brings a
        // non-empty category list.
        fetchSupportStaffCategories();
        // Prefills today's date and the current time so the user can submit without opening the
        // pickers.
        setDefaultDateTime();
    }

    /**
     * Removes a leading "+91" and returns any other string unchanged. For example, "+9112345"
     * becomes "12345", while "0912345" is returned as is.
     */
    private String stripCountryCode(String s) {
        String number = s;
        // The regex escapes the plus sign. Since startsWith has already confirmed the prefix,
        // replaceFirst removes that leading occurrence only.
        if (number.startsWith("+91")) {
            number = number.replaceFirst("\\+(91)", "");
            return number;
        } else
            return number;
    }

    /**
     * Asks for camera permission first, then storage. Each request returns without opening the
     * camera, so the user has to tap again once permission is granted.
     */
    @SuppressLint("LongLogTag")
    private void pickImageFromCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionHelper.hasCameraPermission()) {
            permissionHelper.requestCameraPermission();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionHelper.hasStoragePermission()) {
            permissionHelper.requestStoragePermission();
        } else {
            // Request code 100 is the one onActivityResult handles as a camera capture.
            ImagePickerUtils.pickImageFromActivity(hostActivity, "Pic Image From Camera", 100, false, false);
        }
    }

    /**
     * Reads every form field, checks them in a fixed order (category, provider when shown, date,
     * time, pass dates when the switch is on, item count in move-in/out mode) and stops at the
     * first failure with a message. It then builds the "gatekeeper" JSON and queues a POST; the
     * reply is handled in onResponse under createVisitorTag.
     */
    private void submitVisitor() {
        guestName = visitorNameEdit.getText().toString();
        guestNumber = mobileNumberEdit.getText().toString();
        notesText = notesEdit.getText().toString();
        // The four boxes are uppercased and joined with no separator. For example, "ab", "12",
        // "cd" and "3456" give "AB12CD3456"; any empty box simply adds nothing.
        vehicleNumber = vehicleOneEdit.getText().toString().toUpperCase() + vehicleTwoEdit.getText().toString().toUpperCase() + vehicleThreeEdit.getText()
                .toString().toUpperCase() + vehicleFourEdit.getText().toString().toUpperCase();
        itemNumber = itemCountEdit.getText().toString();
        plusPersons = additionalMemberEdit.getText().toString();
        itemDetails = itemCountListEdit.getText().toString();

        String expectedDate = expectedDateText.getText().toString();
        String expectedTime = expectedTimeText.getText().toString();
        String validFrom = validFromText.getText().toString();
        String validTill = validTillText.getText().toString();


        // 0 is the unset value; it is replaced only when a category item is tapped in
        // onRemoveClicked.
        if (supportStaffId == 0) {
            CommonUtils.showMessage(hostActivity, "Please select support staff category");
            return;
        }

        // A provider is required only while the delivery section is shown, which onRemoveClicked does
        // for categories whose name contains "delivery". Other categories send a provider id of 0.
        if (deliveryLayout.getVisibility() == View.VISIBLE) {
            if (deliveryProviderId == 0) {
                CommonUtils.showMessage(hostActivity, "Please select delivery service provider");
                return;
            }
        }

        // The date and time are prefilled, but afterTextChanged can clear the time when it is
        // already past, and then this check stops the submit.
        if (TextUtils.isEmpty(expectedDate)) {
            CommonUtils.showMessage(hostActivity, "Please select expected date");
            return;
        }

        if (TextUtils.isEmpty(expectedTime)) {
            CommonUtils.showMessage(hostActivity, "Please select expected time");
            return;
        }

        // The pass dates are required only while the pass switch is on. They are sent exactly as
        // the date picker wrote them.
        if (frequencySwitch.isChecked()) {
            if (TextUtils.isEmpty(validFrom)) {
                CommonUtils.showMessage(hostActivity, "Please select valid from date");
                return;
            }
            if (TextUtils.isEmpty(validTill)) {
                CommonUtils.showMessage(hostActivity, "Please select valid till date");
                return;
            }
        }

        // This is an if/else chain rather than an early return, so a missing item count in
        // move-in/out mode shows the message and sends nothing. Every other case goes on to the
        // network check.
        if (isMimoMode && TextUtils.isEmpty(itemNumber)) {
            CommonUtils.showMessage(hostActivity, "Please enter number of items");
        } else if (NetworkUtil.isNetworkAvailable(hostActivity)) {
            progressDialog.show();

            // Weekdays are numbered Monday=1 through Sunday=7. For example, checking Monday,
            // Wednesday and Saturday gives [1,3,6]. If no day is checked, pass_days is left out,
            // but the pass dates and pass_holder are still sent.
            JSONArray days = new JSONArray();

            if (frequencySwitch.isChecked()) {
                if (mondayCheck.isChecked())
                    days.put(1);
                if (tuesdayCheck.isChecked())
                    days.put(2);
                if (wednesdayCheck.isChecked())
                    days.put(3);
                if (thursdayCheck.isChecked())
                    days.put(4);
                if (fridayCheck.isChecked())
                    days.put(5);
                if (saturdayCheck.isChecked())
                    days.put(6);
                if (sundayCheck.isChecked())
                    days.put(7);
            }

            // visitor is the outer wrapper {"gatekeeper": visitorObject}. itemsObject becomes the
            // nested "mimo" object and is attached only in move-in/out mode.
            JSONObject visitor = new JSONObject();
            JSONObject visitorObject = new JSONObject();
            JSONObject itemsObject = new JSONObject();

            try {
                // Both branches send the same visitor fields. The move-in/out branch also nests
                // mimo_type, item_number, details and the Base64 documents under "mimo".
                if (isMimoMode) {
                    visitorObject.put("user_society_id", sessionStore.getUserSocietyId());
                    // The expected time is joined to the date with a literal "T", in whatever form
                    // the two text views hold. For example, a date text D and the time "02:30 PM"
                    // give "DT02:30 PM".
                    visitorObject.put("expected_at", expectedDate + "T" + expectedTime);
                    visitorObject.put("id_society", sessionStore.getSocietyId());
                    visitorObject.put("guest_name", guestName);
                    visitorObject.put("guest_number", guestNumber);
                    visitorObject.put("guest_vehicle_number", vehicleNumber);
                    visitorObject.put("visit_to", "");
                    visitorObject.put("approve", "1");
                    visitorObject.put("plus_person", plusPersons);
                    visitorObject.put("notes", notesText);
                    visitorObject.put("image", visitorImageEncoded);
                    visitorObject.put("support_staff_id", supportStaffId);
                    visitorObject.put("guest_type", "Support Staff");
                    visitorObject.put("support_staff_estimated_time", supportStaffEstimatedTime);
                    // The provider id is sent whether or not the delivery section is visible, with
                    // whatever value was last tapped, or 0 if none.
                    visitorObject.put("delivery_service_provider_id", deliveryProviderId);

                    // pass_holder is sent as the string "true", not a JSON boolean.
                    if (frequencySwitch.isChecked()) {
                        if (days.length() > 0)
                            visitorObject.put("pass_days", days);
                        visitorObject.put("pass_start_date", validFrom);
                        visitorObject.put("pass_end_date", validTill);
                        visitorObject.put("pass_holder", "true");

                    }

                    itemsObject.put("mimo_type", mimoType);
                    itemsObject.put("item_number", itemNumber);
                    itemsObject.put("details", itemDetails);
                    itemsObject.put("documents", documentsArray);

                    // documentsArray is the same instance that showImageActionDialog edits, so the
                    // payload holds the documents still present at submit time.
                    visitorObject.put("mimo", itemsObject);

                    visitor.put("gatekeeper", visitorObject);
                } else {
                    visitorObject.put("user_society_id", sessionStore.getUserSocietyId());
                    visitorObject.put("expected_at", expectedDate + "T" + expectedTime);
                    visitorObject.put("guest_name", guestName);
                    visitorObject.put("guest_number", guestNumber);
                    visitorObject.put("guest_vehicle_number", vehicleNumber);
                    visitorObject.put("id_society", sessionStore.getSocietyId());
                    visitorObject.put("approve", "1");
                    visitorObject.put("visit_to", "");
                    visitorObject.put("image", visitorImageEncoded);
                    visitorObject.put("plus_person", plusPersons);
                    visitorObject.put("notes", notesText);

                    if (frequencySwitch.isChecked()) {
                        if (days.length() > 0)
                            visitorObject.put("pass_days", days);
                        visitorObject.put("pass_start_date", validFrom);
                        visitorObject.put("pass_end_date", validTill);
                        visitorObject.put("pass_holder", "true");
                    }

                    visitorObject.put("support_staff_id", supportStaffId);
                    visitorObject.put("guest_type", "Support Staff");
                    visitorObject.put("support_staff_estimated_time", supportStaffEstimatedTime);
                    visitorObject.put("delivery_service_provider_id", deliveryProviderId);

                    visitor.put("gatekeeper", visitorObject);

                    Log.e("JsonStruction", visitor.toString());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The session token is appended straight to the base URL. The progress dialog shown
            // above is dismissed in onResponse, onErrorResponse or onPause.
            try {
                String url = ApiUrls.gatekeepersUrl + sessionStore.getToken();
                apiClient = VolleyManager.getInstance(hostActivity);
                apiClient.addToRequestQueue(createVisitorTag, Request.Method.POST, url, visitor, this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            CommonUtils.showMessage(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));

        }
    }

    /**
     * Results are handled only when resultCode is RESULT_OK; a cancelled pick leaves the form
     * unchanged. Each request code matches the one used to start the matching activity: 100 for
     * the camera, 256 for the image picker, 106 for the contact picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {

                // The captured file's path is kept for "View Image", and a scaled bitmap of it is
                // passed to handleSelectedImage. Any failure is printed and leaves the image
                // unchanged.
                case 100:
                    try {
                        visitorImagePath = ImagePickerUtils.getCapturedImagePath(hostActivity, requestCode, resultCode, imageReturnedIntent);
                        handleSelectedImage(ImagePickerUtils.loadScaledBitmap(hostActivity, FileUtils.getUri(new File(visitorImagePath))));
                        Log.e("Current Photo Path", visitorImagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // The picker returns a list of ImageFile objects under "ResultPickImage". Each one
                // is decoded and handled in turn, so a document pick adds up to five pages to the
                // pager.
                case 256:
                    try {
                        ArrayList<ImageFile> imagePathList = imageReturnedIntent.getParcelableArrayListExtra("ResultPickImage");

                        StringBuilder stringBuilder = new StringBuilder();
                        // Every returned image is decoded and handled in turn. For the visitor photo,
                        // visitorImagePath ends up holding the last path in the list.
                        for (ImageFile item : imagePathList) {
                            String absolutePath = item.getPath();
                            stringBuilder.append(absolutePath + "\n");
                            // Only the visitor photo keeps a path, for "View Image". Document
                            // images are kept only as bitmaps and Base64 strings.
                            if (imageType.equals("vImage")) {
                                visitorImagePath = absolutePath;
                            }
                            // The doc type is only logged.
                            String docType = FileUtils.getDocType(new File(absolutePath));
                            Bitmap bitmap = null;
                            try {
                                bitmap = ImagePickerUtils.loadScaledBitmap(hostActivity, FileUtils.getUri(new File(absolutePath)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e("DocType", docType);
                            // A file that fails to decode passes null. handleSelectedImage then
                            // adds nothing, though in document mode it still makes the indicator
                            // layout visible.
                            handleSelectedImage(bitmap);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                // Reads the picked contact's name, id and has-phone flag, fills the name field and
                // clears the mobile field. It then looks up that contact's phone rows to fill in
                // the number.
                case 106:
                    try {
                        Uri uri = imageReturnedIntent.getData();
                        Log.e("Uri", uri + "");
                        // If the returned cursor or URI is null, the exception is caught below and
                        // the form keeps whatever was already set.
                        Cursor cur = hostActivity.getContentResolver().query(uri, null, null, null, null);
                        if (cur.moveToFirst()) {
                            contactDisplayName = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                            visitorNameEdit.setText(contactDisplayName);
                            mobileNumberEdit.setText("");
                            contactId = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
                            contactHasPhone = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

                            // HAS_PHONE_NUMBER is stored as text, so it is parsed before comparing
                            // with 1. A contact with no number keeps the name and leaves the
                            // mobile field empty.
                            contactHasPhoneFlag = Integer.valueOf(contactHasPhone);

                            if (contactHasPhoneFlag == 1) {
                                // Phone rows are selected by CONTACT_ID, with the id joined into
                                // the selection string.
                                Cursor phones = hostActivity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null, null);
                                contactPhoneNumbers = new ArrayList<>();
                                while (phones.moveToNext()) {
                                    String number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                                    // Spaces are removed before the duplicate check, so the same
                                    // number stored with and without spaces counts once. For
                                    // example, "+91 12 345" and "+9112345" both become "+9112345".
                                    String updateNumber = number.replace(" ", "");

                                    if (!contactPhoneNumbers.contains(updateNumber.trim()))
                                        contactPhoneNumbers.add(updateNumber.trim());
                                }
                                phones.close();

                                // One number fills the field directly, several open a chooser, and
                                // none leaves the field empty.
                                if (contactPhoneNumbers.size() == 1) {
                                    // The first three characters are compared with "+91"; when
                                    // they match, they are cut off. For example, "+9112345" fills
                                    // the field with "12345". A number shorter than three
                                    // characters makes substring throw, and the surrounding catch
                                    // then leaves the field empty.
                                    if (!contactPhoneNumbers.get(0).toString().substring(0, 3).equals("+91")) {
                                        mobileNumberEdit.setText((contactPhoneNumbers.get(0).toString()));
                                    } else {
                                        String number = "" + contactPhoneNumbers.get(0).toString().substring(3);
                                        mobileNumberEdit.setText(number);

                                    }
                                } else if (contactPhoneNumbers.size() > 1) {
                                    showContactPhonePicker(contactPhoneNumbers);
                                } else {
                                    mobileNumberEdit.setText("");
                                }
                            }
                        }
                        cur.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * The visitor photo and the document images get separate listeners. Gallery goes to
     * requestImagePicker (one image) for the photo and to requestDocumentPicker (up to five) for
     * documents.
     */
    private void showAddPhotoDialog() {
        final CharSequence[] options = {"Gallery"};
        final CharSequence[] items = {"Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("Add Photo!");

        // imageType was set by the tap in onClick, so this branch follows whichever view opened
        // the dialog.
        if (imageType.equals("vImage")) {
            builder.setItems(options, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Camera")) {
                        requestCameraPermission();
                    } else if (items[item].equals("Gallery")) {
                        requestImagePicker();
                    }
                }
            });

        } else {
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    if (items[item].equals("Camera")) {
                        requestCameraPermission();
                    } else if (items[item].equals("Gallery")) {
                        requestDocumentPicker();
                    }
                }
            });
        }
        builder.show();
    }

    /**
     * The picker fragment receives the TextView and writes the chosen date into it.
     */
    private void showDatePicker(TextView view) {
        FilteredDatePickerFragment newFragment = new FilteredDatePickerFragment();
        newFragment.setTextView(view);
        newFragment.show(hostActivity.getSupportFragmentManager(), "DatePicker");
    }

    /**
     * Called only after categories load. The reply comes back under serviceProviderTag and fills
     * deliveryProviders.
     */
    private void fetchDeliveryServiceProviders() {
        if (NetworkUtil.isNetworkAvailable(hostActivity)) {
            progressDialog.show();
            String url = ApiUrls.deliveryServiceProvidersUrl + sessionStore.getToken();
            VolleyManager.getInstance(hostActivity).addToRequestQueue(serviceProviderTag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showMessage(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Sends the token and society id as query values. The reply, under staffCategoryTag, fills the
     * category grid and then starts the provider request.
     */
    private void fetchSupportStaffCategories() {
        if (NetworkUtil.isNetworkAvailable(hostActivity)) {
            progressDialog.show();
            String url = ApiUrls.supportStaffCategoriesUrl + sessionStore.getToken() + "&society_id=" + sessionStore.getSocietyId();
            VolleyManager.getInstance(hostActivity).addToRequestQueue(staffCategoryTag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showMessage(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
        }
    }


    public void onViewEvent(ViewEvent unregisterEvent) {

    }

    /**
     * maxNumber caps how many images the picker returns: 1 for the visitor photo, 5 for documents.
     * The result comes back to onActivityResult with code 256.
     */
    private void openImagePicker(int maxNumber) {
        // On API 23 and above without read permission, this only requests it and returns. The
        // picker opens on a later tap once permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !permissionHelper.hasReadPermission()) {
            permissionHelper.requestReadPermission();
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissionHelper.hasReadPermission()) {
            Intent intent = new Intent(hostActivity, ImagePickActivity.class);
            intent.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
            intent.putExtra("MaxNumber", maxNumber);
            intent.putExtra("isNeedFolderList", true);
            startActivityForResult(intent, 256);
        } else {
            Intent intent = new Intent(hostActivity, ImagePickActivity.class);
            intent.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
            intent.putExtra("MaxNumber", maxNumber);
            intent.putExtra("isNeedFolderList", true);
            startActivityForResult(intent, 256);
        }
    }

    /**
     * Makes move-in and move-out mutually exclusive and keeps isMimoMode, mimoType and the item
     * section in step with them. Changes to the supervisor-approval checkbox match neither branch
     * and change nothing.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == moveInCheckBox) {
            if (isChecked) {
                // The other box must be unchecked before the lines below run. Its own callback
                // hides the layout and clears mimoType and isMimoMode, and the next three lines
                // then set them back for this box.
                moveOutCheckBox.setChecked(false);
                showMoveInOutLayout();
                mimoType = "move_in";
                isMimoMode = true;
            } else {
                hideMoveInOutLayout();
                mimoType = "";
                isMimoMode = false;
            }
        } else if (buttonView != supervisorApprovalCheckBox && buttonView == moveOutCheckBox) {
            if (isChecked) {
                moveInCheckBox.setChecked(false);
                showMoveInOutLayout();
                mimoType = "move_out";
                isMimoMode = true;
            } else {
                hideMoveInOutLayout();
                mimoType = "";
                isMimoMode = false;
            }
        }
    }

    private void hideMoveInOutLayout() {
        moveInOutLayout.setVisibility(View.GONE);
    }

    private void showMoveInOutLayout() {
        moveInOutLayout.setVisibility(View.VISIBLE);
    }

    /**
     * On API 23 and above, the camera flow starts if either camera or storage permission is held.
     * pickImageFromCamera then asks for whichever one is still missing.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (permissionHelper.hasCameraPermission() || permissionHelper.hasStoragePermission()) {
                pickImageFromCamera();
            } else {
                // This request goes through the activity, not the fragment, so its result (code
                // 104) is delivered to the host activity rather than to this fragment's
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(hostActivity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
            }
        } else {
            pickImageFromCamera();
        }
    }

    /**
     * Requests write-storage permission with code 103. onRequestPermissionsResult handles only
     * 105, so after granting, the user must tap again to open the picker.
     */
    private void requestImagePicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
            } else {
                openImagePicker(1);
            }
        } else {
            openImagePicker(1);
        }
    }

    /**
     * Same flow as requestImagePicker, but allows up to five images for the document pager.
     */
    private void requestDocumentPicker() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 103);
            } else {
                openImagePicker(5);
            }
        } else {
            openImagePicker(5);
        }
    }

    /**
     * Shown when the visitor photo already exists. Change re-opens the add-photo dialog, and
     * Remove resets the placeholder, the Base64 string and the has-image flag for whichever
     * imageType is current.
     */
    private void showImageOptionsDialog() {
        Log.e("inside", "selectImageAction");
        Log.e("typeOfImage", imageType + "");
        final CharSequence[] items = {"View Image", "Change Image", "Remove Image"};
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // The visitor photo is viewed by its file path, which was kept when it was picked.
                if (items[item].equals("View Image")) {
                    if (imageType.equals("vImage")) {
                        Intent i = new Intent(hostActivity, ShowImage.class);
                        i.putExtra("imagePathString", visitorImagePath);
                        startActivity(i);
                    } else {
                        Intent i = new Intent(hostActivity, ShowImage.class);
                        i.putExtra("imagePathString", categoryImagePath);
                        startActivity(i);
                    }

                } else if (items[item].equals("Change Image")) {
                    showAddPhotoDialog();
                } else {
                    // Clearing the Base64 string means the next submit sends an empty "image"
                    // value.
                    if (imageType.equals("vImage")) {
                        visitorImageView.setImageResource(R.drawable.account_image);
                        visitorImageEncoded = "";
                        hasVisitorImage = false;
                    } else {
                        categoryImageView.setImageResource(R.drawable.grocery);
                        categoryImageEncoded = "";
                        hasCategoryImage = false;
                    }
                }
            }
        });
        builder.show();
    }

    /**
     * Writes today's date as dd/MM/yyyy and the current time as hh:mm aa into the two pickers'
     * text views.
     */
    private void setDefaultDateTime() {
        Calendar calendar = Calendar.getInstance();
        // The date is formatted and parsed back only to get a Date for the dd, MM and yyyy pieces.
        // The result is day/month/year with zero padding.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String setDate = sdf.format(calendar.getTime());
        Date myDate = null;
        try {
            myDate = sdf.parse(setDate);
            String date = (String) DateFormat.format("dd", myDate);
            String month = (String) DateFormat.format("MM", myDate);
            String year = (String) DateFormat.format("yyyy", myDate);
            // This dd/MM/yyyy form is one of the two date forms afterTextChanged accepts as
            // "today".
            String finalDate = date + "/" + month + "/" + year;

            expectedDateText.setText(finalDate);

            // The 24-hour time is converted to 12-hour. For example, 14:30 becomes "02:30 PM" and
            // 09:05 becomes "09:05 AM".
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
            String time = formatter.format(new Date());
            Date dt = null;
            try {
                dt = formatter.parse(time);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat fmtOut = new SimpleDateFormat("hh:mm aa");
            String output = fmtOut.format(dt);
            // The watcher is removed while the prefilled time is written, so afterTextChanged does
            // not check it, and is then attached again.
            expectedTimeText.removeTextChangedListener(this);
            expectedTimeText.setText(output);
            expectedTimeText.addTextChangedListener(this);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the contact picker directly when permission is held or on API below 23. Otherwise it
     * requests READ_CONTACTS with code 105, first showing an explanation dialog when the system
     * says a rationale is due.
     */
    public void requestContactPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
                    builder.setTitle("Contacts access needed");
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.setMessage("please confirm Contacts access");

                    // The permission request is made when the explanation dialog is dismissed, so
                    // closing it by any means still asks.
                    builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 105);

                        }

                    });
                    builder.show();
                } else {
                    requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 105);
                }
            } else {
                openContactPicker();
            }
        } else {
            openContactPicker();
        }
    }

    /**
     * Request code 106 is the one onActivityResult reads as a picked contact.
     */
    public void openContactPicker() {
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 106);
    }

    /**
     * Hides the progress dialog so it does not stay on screen while the fragment is paused. A
     * reply that arrives later tries to dismiss it again, which is harmless.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Only the contacts request (105) is handled here; a grant opens the picker straight away.
     * Storage and camera requests give no follow-up.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 105:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    openContactPicker();
                } else {
                    CommonUtils.showMessage(hostActivity, "No permission for contacts");
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logScreen(getActivity(), getActivity().getString(R.string.create_support_staff));
    }

    /**
     * Builds a full-screen, untitled dialog that dims what is behind it and ignores taps outside.
     * The keyboard resizes the window so the scroll view can reach fields under it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(hostActivity, R.style.AlerrtDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps everything except the width, height, dim
        // amount and flag changed below.
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.dimAmount = 0.75f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    /**
     * Visitor photos replace the single image and its Base64 string. Document images are appended
     * to documentsArray and imageBitmaps together, and the pager and dots are rebuilt from the
     * full list each time.
     */
    private void handleSelectedImage(Bitmap encodeImage) {

        // A null bitmap in photo mode leaves the previous photo and flag as they were.
        if (imageType.equals("vImage")) {
            if (encodeImage != null) {
                visitorImageEncoded = CommonUtils.encodeBitmapBase64(encodeImage);
                visitorImageView.setImageBitmap(encodeImage);
                hasVisitorImage = true;
                Log.e("Encode Image", visitorImageEncoded);
            }
        } else {
            imageIndicatorLayout.setVisibility(View.VISIBLE);
            if (encodeImage != null) {
                categoryImageEncoded = CommonUtils.encodeBitmapBase64(encodeImage);
                // Appending here and to imageBitmaps in the same step keeps both at the same
                // index, which showImageActionDialog relies on when it removes by position.
                documentsArray.put(categoryImageEncoded);
                imageBitmaps.add(encodeImage);
                // A new adapter is set instead of updating the old one, so the pager always shows
                // the whole current list.
                ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(hostActivity, imageBitmaps, true);
                imagePager.setAdapter(pagerAdapter);
                pagerAdapter.notifyDataSetChanged();
                dotsLayout.removeAllViews();
                showPageIndicators(imageBitmaps.size());
            }
        }
    }

    /**
     * Builds a four-column grid for the providers. Tapping one comes back to this fragment through
     * onRemoveClicked with view id mImageServiceCategory.
     */
    private void setupDeliveryProviderList() {
        if (!deliveryProviders.isEmpty()) {
            GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 4);
            // Up to 16 items (four rows of four) scroll vertically. From 17 items up, the grid is
            // laid out horizontally, so for example 20 items scroll sideways.
            if (deliveryProviders.size() <= 16) {
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            } else {
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            }
            deliveryProviderRecycler.setLayoutManager(layoutManager);
            deliveryAdapterRef = new ServiceProviderAdapter(hostActivity, this, deliveryProviders);
            deliveryProviderRecycler.setAdapter(deliveryAdapterRef);
        }
    }

    /**
     * Same four-column rule as the provider grid, with taps returning through onRemoveClicked with
     * view id mImageHelpdeskCategory.
     */
    private void setupSupportStaffList() {
        if (!supportStaffCategories.isEmpty()) {
            GridLayoutManager layoutManager = new GridLayoutManager(hostActivity, 4);
            if (supportStaffCategories.size() <= 16) {
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            } else {
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            }
            supportStaffRecycler.setLayoutManager(layoutManager);
            supportStaffAdapterRef = new SupportStaffCategoryAdapter(hostActivity, this, supportStaffCategories);
            supportStaffRecycler.setAdapter(supportStaffAdapterRef);
        }
    }

    /**
     * Hides the progress dialog, then acts on the reply according to which request was queued
     * last. A create reply goes to the visitors screen, and list replies fill the grids.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // An empty JSON object is ignored for every request type.
            if (response.length() > 0) {
                // Routing relies on the last request in VolleyManager, so it assumes no other
                // request was queued after the one this reply belongs to.
                if (VolleyManager.getInstance(hostActivity).getLastRequest().getTag().equals(createVisitorTag)) {
                    CommonUtils.showMessage(hostActivity, "Visitor Created successfully.");
                    Intent intent = new Intent(hostActivity, VisitorsTabActivity.class);
                    intent.putExtra("item_position", 0);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    hostActivity.startActivity(intent);
                    hostActivity.finish();
                } else if (VolleyManager.getInstance(hostActivity).getLastRequest().getTag().equals(staffCategoryTag)) {
                    // A missing or empty category list leaves the category section hidden and
                    // never starts the provider request.
                    if (response.has("support_staff_category")) {
                        if (response.getJSONArray("support_staff_category").length() > 0) {
                            JSONArray array = response.getJSONArray("support_staff_category");
                            for (int i = 0; i < array.length(); i++) {
                                SupportStaffCategory category = new Gson().fromJson(array.getJSONObject(i).toString(), SupportStaffCategory.class);
                                supportStaffCategories.add(category);
                            }
                            // The cache size equals the item count, so every category view is kept
                            // rather than recycled.
                            supportStaffRecycler.setItemViewCacheSize(supportStaffCategories.size());
                            setupSupportStaffList();
                            // Queued only after the category grid is ready, so the delivery
                            // providers always load second.
                            fetchDeliveryServiceProviders();
                            supportStaffLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (VolleyManager.getInstance(hostActivity).getLastRequest().getTag().equals(serviceProviderTag)) {
                    // A missing or empty provider list leaves the provider grid without an
                    // adapter.
                    if (response.has("delivery_service_providers")) {
                        if (response.getJSONArray("delivery_service_providers").length() > 0) {
                            JSONArray array = response.getJSONArray("delivery_service_providers");
                            for (int i = 0; i < array.length(); i++) {
                                DeliveryServiceProvider provider = new Gson().fromJson(array.getJSONObject(i).toString(), DeliveryServiceProvider.class);
                                deliveryProviders.add(provider);
                            }
                            setupDeliveryProviderList();
                        }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * When the fragment has no host activity, nothing is done; otherwise the progress dialog is
     * hidden and the shared handler shows the error.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            if (hostActivity != null) {
                progressDialog.dismiss();
                NetworkErrorHandler.showError(hostActivity, error);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches by view id. Each case either opens a picker or dialog, sets imageType before an
     * image dialog opens, or submits the form.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImagepickContact:
                requestContactPermission();
                break;

            // The hint is set, but any time text already entered stays.
            case R.id.mTextExpectedDate:
                expectedTimeText.setHint("Expected Time");
                showDatePicker(expectedDateText);
                break;

            // The time picker opens only when the date text does not contain "Expected".
            case R.id.mTextExpectedTime:
                if (!expectedDateText.getText().toString().contains("Expected")) {
                    showTimePicker(expectedTimeText);
                } else {
                    Toast.makeText(hostActivity, "Select date first", Toast.LENGTH_SHORT).show();
                }
                break;

            // imageType is set before any dialog, so the pick result and the remove action apply
            // to the visitor photo.
            case R.id.mImageView:
                imageType = "vImage";
                if (!hasVisitorImage) {
                    showAddPhotoDialog();
                } else {
                    showImageOptionsDialog();
                }
                break;

            case R.id.mCreateVisitor:
                submitVisitor();
                break;

            // Changing the start date clears the end date, so the end date has to be chosen again
            // against the new start.
            case R.id.txtValidFrom:
                validTillText.setText("");
                validTillText.setHint("Valid Till");
                FilteredDatePickerFragment date = new FilteredDatePickerFragment();
                date.setTextView(validFromText);
                // The filter flag is passed to the picker for the start date and turned off for
                // the end date.
                date.setFilterEnabled(true);
                date.show(hostActivity.getSupportFragmentManager(), "DatePicker");
                break;

            // The end date can be picked only after a start date exists. The start date text is
            // handed to the picker as its limit.
            case R.id.txtValidTill:
                String validFrom = validFromText.getText().toString();
                if (!TextUtils.isEmpty(validFrom)) {
                    FilteredDatePickerFragment datePick = new FilteredDatePickerFragment();
                    datePick.setTextView(validTillText);
                    datePick.setLimit(validFrom, true);
                    datePick.setFilterEnabled(false);
                    datePick.show(hostActivity.getSupportFragmentManager(), "DatePicker");
                } else {
                    Toast.makeText(hostActivity, "Select valid from date first", Toast.LENGTH_SHORT).show();
                }
                break;

            // imageType "lImage" makes the add-photo dialog use the multi-image document picker
            // and routes picked images into the pager.
            case R.id.uploadImage:
                imageType = "lImage";
                showAddPhotoDialog();
                break;
        }
    }

    /**
     * The four boxes act like one vehicle-number input. Typing in boxes one to three moves focus
     * to the next box on the right, and delete clears the current box and, in boxes two to four,
     * moves focus left.
     */
    private void setVehicleNumberWatchers() {
        // onTextChanged runs after each edit, including deletes that leave text, so focus moves on
        // whenever the box still holds at least one character.
        vehicleOneEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleOneEdit != null) {
                    if (vehicleOneEdit.length() > 0) {
                        View nextView = vehicleOneEdit.focusSearch(View.FOCUS_RIGHT);
                        if (nextView != null)
                            nextView.requestFocus();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        vehicleTwoEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleTwoEdit != null) {
                    if (vehicleTwoEdit.length() > 0) {
                        View nextView = vehicleTwoEdit.focusSearch(View.FOCUS_RIGHT);
                        if (nextView != null)
                            nextView.requestFocus();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        vehicleThreeEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleThreeEdit != null) {
                    if (vehicleThreeEdit.length() > 0) {
                        View nextView = vehicleThreeEdit.focusSearch(View.FOCUS_RIGHT);
                        if (nextView != null)
                            nextView.requestFocus();
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The last box calls focusSearch but never requests focus, so focus stays in this box.
        vehicleFourEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleFourEdit != null) {
                    if (vehicleFourEdit.length() > 0) {
                        vehicleFourEdit.focusSearch(View.FOCUS_RIGHT);
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        // The first box clears itself on delete but has no box to its left, so focus stays where
        // it is.
        vehicleOneEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleOneEdit.getText().clear();
                }
                // Returning false lets the key event carry on to the EditText as normal.
                return false;
            }
        });

        // Delete clears this box and moves focus to the box on the left, so repeated deletes walk
        // back through the boxes.
        vehicleTwoEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleTwoEdit.getText().clear();
                    vehicleTwoEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });

        vehicleThreeEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleThreeEdit.getText().clear();
                    vehicleThreeEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });

        vehicleFourEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleFourEdit.getText().clear();
                    vehicleFourEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
    }

    /**
     * Receives taps from both grid adapters. The tapped view's id tells which list the position
     * belongs to, and the position indexes the list the adapter was built from.
     */
    @Override
    public void onRemoveClicked(View view, int position) {
        switch (view.getId()) {

            // Records the category id, highlights it, and shows delivery providers or the
            // pass-frequency section depending on the category name.
            case R.id.mImageHelpdeskCategory:
                supportStaffId = supportStaffCategories.get(position).getId();
                supportStaffAdapterRef.setSelectedPosition(position);
                // The match ignores case and finds "delivery" anywhere in the name. For example,
                // "Home Delivery" opens the provider grid, while "Maid" shows the frequency
                // section.
                if (supportStaffCategories.get(position).getName().toLowerCase().contains("Delivery".toLowerCase())) {
                    deliveryLayout.setVisibility(View.VISIBLE);
                    frequencyLayout.setVisibility(View.GONE);
                    // Scrolls to the provider grid only when it is visible, so the user sees the
                    // choice that submitVisitor now requires.
                    if (deliveryProviderRecycler.getVisibility() == View.VISIBLE){
                        CommonUtils.scrollToViewIfHidden(scrollView, deliveryProviderRecycler);
                    }
                } else { // Other categories then delivery type
                    frequencyLayout.setVisibility(View.VISIBLE);
                    deliveryLayout.setVisibility(View.GONE);
                }
                break;

            // Records the provider id that submitVisitor sends and checks while the delivery
            // section is visible.
            case R.id.mImageServiceCategory:
                deliveryProviderId = deliveryProviders.get(position).getId();
                deliveryAdapterRef.setSelectedPosition(position);
                break;
        }
    }

    /**
     * Lists each of a contact's numbers. Picking one fills the mobile field without a leading
     * "+91" and closes the dialog.
     */
    void showContactPhonePicker(ArrayList<String> phones) {
        LayoutInflater layoutInflater = LayoutInflater.from(hostActivity);
        View alertDialogView = layoutInflater.inflate(R.layout.select_contact_popup, null);
        final AlertDialog dialog = new AlertDialog.Builder(hostActivity).create();
        dialog.setView(alertDialogView);
        // Back and outside taps do not close the dialog; only picking a number does.
        dialog.setCancelable(false);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(hostActivity, android.R.layout.simple_list_item_1, phones);
        ListView listView = (ListView) alertDialogView.findViewById(R.id.contctLIST);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // A number starting with "+91" goes through stripCountryCode, and any other number
                // is used as it is.
                if (phones.get(position).toString().startsWith("+91")) {
                    Log.d("test5", "1");
                    String number = stripCountryCode(phones.get(position).toString());
                    Log.d("test5", "1--" + number);
                    mobileNumberEdit.setText(number);

                } else {
                    Log.d("test5", "2");
                    mobileNumberEdit.setText(phones.get(position).toString());
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Finds the position of the tapped name in supportStaffCategoryIds, or -1 if it is not there,
     * then reads dotViews at that position.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        String itemName = (String) adapterView.getItemAtPosition(i);
        int itemPosition;
        itemPosition = 0;
        for (itemPosition = 0; itemPosition < supportStaffCategoryIds.size(); itemPosition++) {
            if (supportStaffCategoryIds.get(itemPosition).equals(itemName)) {
                break;
            }
        }
        // -1 when the item is not in the list
        if (itemPosition >= supportStaffCategoryIds.size()) {
            itemPosition = -1;
        }
        Integer id = dotViews.get(itemPosition);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * Redraws every dot as plain and marks the selected page. dotCount and dotViewsArray come from
     * the last showPageIndicators call.
     */
    @Override
    public void onPageSelected(int i) {
        if (hostActivity != null) {
            // dotCount is 0 before any document image is added, so page changes do nothing then.
            if (dotCount != 0) {
                for (int index = 0; index < dotCount; index++) {
                    dotViewsArray[index].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
                }
                dotViewsArray[i].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Shows the document bitmaps, one page each. When clickable, tapping a page opens the
     * view/remove menu for that position.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private final boolean clickable;
        ArrayList<Object> images;
        LayoutInflater inflater;

        /**
         * The list is held by reference, so a change to imageBitmaps shows up in the adapter.
         * Callers set a fresh adapter after each change anyway.
         */
        public ImagePagerAdapter(Context context, ArrayList<Object> images, boolean clickable) {
            this.clickable = clickable;
            this.images = images;
            inflater = LayoutInflater.from(context);
        }

        /**
         * The cast requires the root of the multiple_image layout to be a RelativeLayout.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        /**
         * The position is stored in the view's tag so the click listener reads the page it was
         * built for.
         */
        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            View imageLayout = inflater.inflate(R.layout.multiple_image, view, false);
            ImageView imageView = (ImageView) imageLayout.findViewById(R.id.mImageEdit);
            imageView.setDrawingCacheEnabled(true);
            imageView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            imageView.setImageBitmap((Bitmap) images.get(position));
            view.addView(imageLayout);
            // The only caller passes true, so every page responds to taps.
            if (clickable) {
                imageView.setTag(position);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = (Integer) view.getTag();
                        showImageActionDialog(position);
                    }
                });
            }

            return imageLayout;
        }

        /**
         * instantiateItem returns the page view itself, so identity is the match.
         */
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Clears the expected time when it is for today and not after the current time. It is checked
     * on every change to expectedTimeText, including changes made by the time picker.
     */
    @Override
    public void afterTextChanged(Editable s) {
        try {
            String chosenDate = expectedDateText.getText().toString();
            String chosenTime = expectedTimeText.getText().toString();

            // Setting the text to "" below triggers this method again, but empty text fails this
            // test, so the check does not loop.
            if (!chosenTime.equalsIgnoreCase("Expected Time") && !TextUtils.isEmpty(chosenTime)) {
                Date date = Calendar.getInstance().getTime();
                System.out.println("Current time => " + date);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");

                String currentDate = df.format(date);
                String currentTime = format.format(date);
                String displayDate = new SimpleDateFormat("dd/MM/yyyy").format(date);

                // The warning fires only when the chosen date equals today's date, in the picker's
                // yyyy-MM-dd or the prefilled dd/MM/yyyy form, and the chosen time is not after the
                // current time. It clears the chosen time, resets the hint and shows a toast.
                if ((chosenDate.equalsIgnoreCase(currentDate) || chosenDate.equalsIgnoreCase(displayDate)) && !CommonUtils.isTimeBefore(currentTime, chosenTime)) {
                    // After clearing, submitVisitor will block with "Please select expected time"
                    // until a later time is chosen.
                    expectedTimeText.setText("");
                    expectedTimeText.setHint("Expected Time");
                    Toast.makeText(hostActivity, "Expected time passed", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The picker fragment receives the TextView and writes the chosen time into it, which triggers
     * afterTextChanged.
     */
    private void showTimePicker(TextView view) {
        TimePickerFragment frag = new TimePickerFragment();
        frag.setTargetTimeView(view);
        frag.show(hostActivity.getSupportFragmentManager(), "TimePicker");
    }

    /**
     * Builds size dots and marks the first one, so size must be at least 1. Both callers invoke it
     * only after confirming imageBitmaps is not empty.
     */
    private void showPageIndicators(int size) {
        dotCount = size;
        dotViewsArray = new ImageView[size];

        for (int i = 0; i < dotCount; i++) {
            dotViewsArray[i] = new ImageView(hostActivity);
            dotViewsArray[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            // Each dot is 15 pixels wide with a 1-pixel margin on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            dotsLayout.addView(dotViewsArray[i], params);
        }
        // The first dot is marked because the new adapter starts on page 0.
        dotViewsArray[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    /**
     * View opens the image screen, and Remove deletes the page at this position from the bitmaps
     * and the documents together. It then rebuilds the pager, or hides the indicator when nothing
     * is left.
     */
    private void showImageActionDialog(final int position) {
        final CharSequence[] items = {"View Image", "Remove"};
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("Select Action!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("View Image")) {
                    Intent i = new Intent(hostActivity, ShowImage.class);
                    i.putExtra("bitmap", imageBitmaps.get(position) + "");
                    startActivity(i);
                } else if (items[item].equals("Remove")) {
                    // The same index is removed from both lists, which stay aligned because
                    // handleSelectedImage always appends to both.
                    imageBitmaps.remove(position);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        documentsArray.remove(position);
                    } else {
                        documentsArray.remove(position);
                    }
                    Log.e("", imageBitmaps.size() + "");
                    // With pages left, a new adapter and a new set of dots are built from the
                    // shortened list.
                    if (imageBitmaps.size() != 0) {
                        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(hostActivity, imageBitmaps, true);
                        imagePager.setAdapter(pagerAdapter);
                        pagerAdapter.notifyDataSetChanged();
                        dotsLayout.removeAllViews();
                        showPageIndicators(imageBitmaps.size());
                    } else {
                        imageIndicatorLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        builder.show();
    }
}
