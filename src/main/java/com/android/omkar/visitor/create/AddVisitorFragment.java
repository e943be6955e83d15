/*
 * Builds a form for registering an expected visitor. The form covers name and mobile (optionally
 * taken from a picked contact), four vehicle characters, expected date and time, and a visit
 * purpose. It can also carry a recurring pass with weekdays and a date range, and a move-in or
 * move-out record with attached document images. onViewCreated wires the views through initViews, requests
 * the society's visit purposes, prefills from a FavouriteVisitors argument and fills in the
 * current date and time. submitVisitor validates and posts the gatekeeper JSON, while onResponse picks its
 * branch by comparing the current request's tag with the tag fields here. Picked images return
 * through onActivityResult into addImage, which routes them by imageTarget to the visitor photo or to the
 * document pager.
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
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.CommonFiles.utils.TimePickerFragment;
import com.android.omkar.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.expectedVisitor.Favourite.FavouriteVisitors;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.ImagePickActivity;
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
 * The fragment registers itself as the listener on its own views, spinner, pager, checkboxes and
 * expected-time text, so onClick, onItemSelected, onPageSelected, onCheckedChanged and afterTextChanged each
 * switch on which view fired. It is also passed as both trailing arguments of every
 * addToRequestQueue call.
 */
public class AddVisitorFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, Response.ErrorListener, ViewPager.OnPageChangeListener, Response.Listener<JSONObject>, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Id string read from the picked contact row; it becomes the single selection argument when
     * that contact's phone numbers are queried.
     */
    private String contactId;
    private androidx.appcompat.app.AppCompatActivity hostActivity;
    /**
     * The four single-character fields joined and upper-cased, e.g. "a", "b", "1", "2" gives
     * "AB12"; an empty field simply drops out, so the result can be shorter than four.
     */
    private String vehicleNumber;
    private CheckBox moveInCheckBox;
    private CheckBox moveOutCheckBox;
    /**
     * One dot view per document image, rebuilt by setupPageIndicator; its length always equals
     * imageCount, which onPageSelected relies on when recolouring.
     */
    private ImageView[] pageDotImages;
    /**
     * True once a visitor photo is shown, whether picked or loaded from a favourite URL. It
     * decides whether tapping the photo opens the add dialog or the view/change/remove dialog.
     */
    boolean hasVisitorImage;
    boolean hasSecondImage;
    /**
     * Number of dots last built; onPageSelected loops up to this bound and only highlights a dot when it is
     * non-zero.
     */
    int imageCount;
    private LinearLayout favouriteLayout;
    private LinearLayout purposeLayout;
    private LinearLayout moveInOutLayout;
    private LinearLayout passPermitLayout;
    private LinearLayout additionLayout;
    private LinearLayout pagerIndicatorContainer;
    private LinearLayout pageIndicatorLayout;
    private ImageView backButton;
    private Dialog progressDialog;
    private EditText notesEdit;
    private EditText visitorNameEdit;
    private EditText vehicleDigitOneEdit;
    private EditText vehicleDigitTwoEdit;
    private EditText vehicleDigitThreeEdit;
    private EditText vehicleDigitFourEdit;
    /**
     * visitorImagePath holds the last picked file path or the favourite's URL and is passed to
     * ShowImage by the View Image option; removing the photo does not clear it.
     */
    private String secondImagePath, visitorImagePath;
    private EditText mobileNumberEdit;
    private EditText additionalMembersEdit;
    private EditText itemListEdit;
    private EditText itemNumberEdit;
    private Spinner purposeSpinner;
    private CheckBox mondayCheck, tuesdayCheck, wednesdayCheck, thursdayCheck, fridayCheck, saturdayCheck, sundayCheck, supervisorApprovalCheckBox;
    private String additionalMembers;
    private ImageView visitorImageView;
    private ImageView secondImageView;
    private ImageView contactPickButton;
    private TextView expectedDateText;
    private TextView expectedTimeText;
    private TextView uploadImageText;
    private TextView createVisitorButton;
    private TextView toolbarTitle;
    private TextView validFromText;
    private TextView validTillText;
    private Switch passSwitch;
    private VolleyManager requestManager;
    private ArrayList<String> contactNames;
    /**
     * Backing list of the purpose spinner's adapter. onResponse refills it in place and puts the "Select
     * Purpose" placeholder at index 0, so real purposes start at index 1.
     */
    private ArrayList<String> purposeOptions;
    private ArrayList<Integer> contactIndexes;
    private PreferenceStore sessionManager;
    private ArrayList<String> contactPhoneNumbers;
    private ViewPager imagePager;
    /**
     * These tag strings are given to addToRequestQueue and compared in onResponse; onResponse chooses its branch
     * only by equality with them, so they must stay distinct from each other and from
     * favouriteTag.
     */
    private String createVisitorTag = "create visitor";
    private String visitPurposesTag = "Visior Purposes";
    /**
     * "vImage" routes the next picked image to the visitor photo, and any other value (onClick
     * sets "lImage") appends it to the document pager. The same value chooses single or multiple
     * picking in showAddPhotoDialog and the image that showImageOptionsDialog acts on.
     */
    String imageTarget = "vImage";
    private String visitorMobile;
    private String visitPurpose;
    /**
     * Base64 of the visitor photo, sent as "image" in both requests. Empty means no photo was
     * picked, in which case submitVisitor may fill it from the favourite's displayed photo.
     */
    private String visitorImageData = "";
    private String secondImageData;
    /**
     * Base64 document images sent as the mimo "documents" array. They are kept at the same indexes
     * as imageBitmaps, so removing pager page n removes entry n here too.
     */
    private JSONArray documentsArray;
    private Integer hasPhoneNumber;
    private String hasPhoneNumberText;
    /**
     * Bitmaps shown in the document pager, in the same order as documentsArray.
     */
    private ArrayList<Object> imageBitmaps;
    private String contactDisplayName;
    /**
     * Parcelable read from the "isFavourite" argument and null when the form starts empty; onResponse also
     * reads it to preselect the favourite's purpose.
     */
    private FavouriteVisitors favouriteVisitor;
    private ImageView favouriteStar;
    /**
     * Toggled by the star layout; when true, a successful create also posts the visitor to the
     * favourites endpoint before leaving the form.
     */
    private boolean isFavourite;
    private String favouriteTag = "CreateFavouritee";
    /**
     * Position in purposeOptions that matches the favourite's purpose. It stays 0 (the
     * placeholder) when nothing matches, and 0 is never applied to the spinner.
     */
    private int selectedPurposeIndex;
    /**
     * "move_in", "move_out" or "" following the two move checkboxes; sent as mimo_type.
     */
    private String moveInOutType;
    private String visitorName, visitorNotes, itemNumberValue, itemDetails;
    PermissionHelper permissionHelper;
    /**
     * True while either move checkbox is checked; it makes the item count mandatory and adds the
     * mimo object to the request.
     */
    boolean isMoveInOut;

    /**
     * Inflates the form layout and creates permissionHelper. The helper must exist before
     * openCamera or openImagePicker run, because they read it without a null check.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add__new__visitor, container);


        // Built here rather than in initViews, so the helper exists as soon as the view does.
        permissionHelper = new PermissionHelper(getActivity());

        return view;

    }

    /**
     * Stores the context cast to the appcompat activity type as hostActivity. Every dialog, toast,
     * preference, request and navigation below goes through it, and a context of any other type
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostActivity = (androidx.appcompat.app.AppCompatActivity) context;
    }

    /**
     * Hides the progress dialog if a request left it showing; the isShowing check skips the
     * dismissal when onResponse or onErrorResponse already closed it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Hides the progress dialog and passes the error with the activity to NetworkErrorHandler.
     * When hostActivity is null nothing happens, and any exception inside is printed and
     * swallowed.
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
     * Opens the contact picker at once when READ_CONTACTS is already granted or the SDK is below
     * M. Otherwise it asks for the permission with code 105, either directly or, depending on the
     * ActivityCompat.shouldShowRequestPermissionRationale result, after an explanatory dialog is dismissed. onRequestPermissionsResult continues with
     * launchContactPicker when code 105 comes back granted.
     */
    public void requestContactsPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.READ_CONTACTS);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                if (androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(hostActivity, Manifest.permission.READ_CONTACTS)) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(hostActivity);
                    dialog.setTitle("Contacts access needed");
                    dialog.setPositiveButton(android.R.string.ok, null);
                    dialog.setMessage("please confirm Contacts access");
                    // The request is tied to the dialog's dismissal, so it runs whether the user
                    // taps OK or closes the dialog another way.
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                        @TargetApi(Build.VERSION_CODES.M)
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            requestPermissions(new String[]
                                            {Manifest.permission.READ_CONTACTS}
                                    , 105);
                        }

                    });
                    dialog.show();
                } else {
                    requestPermissions(
                            new String[]{Manifest.permission.READ_CONTACTS}, 105);
                }
            } else {
                launchContactPicker();
            }
        } else {
            launchContactPicker();
        }
    }


    /**
     * Logs the create_visitors event each time this runs, using the string resource as the event
     * name.
     */
    @Override
    public void onResume() {
        super.onResume();

        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.create_visitors));
    }

    /**
     * Handles only code 105 and ignores other codes. An empty grantResults or a denial shows a
     * toast instead of opening the picker, so the user must tap the contact button again after
     * granting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 105: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    launchContactPicker();
                } else {

                    CommonUtils.showToast(hostActivity, "No permission for contacts");
                }

                return;
            }
        }
    }

    /**
     * Starts ACTION_PICK on the contacts URI with code 106; the case for 106 in onActivityResult then reads the
     * chosen row.
     */
    public void launchContactPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
        startActivityForResult(intent, 106);
    }


    /**
     * Always hides the progress dialog first, then ignores an empty JSON object. The create tag
     * shows success and then either chains the favourite post or navigates. The purposes tag fills
     * the spinner, and the favourite tag navigates once the reply has both "message" and
     * "favourite_visitor". A JSONException from reading the purposes is printed and leaves the
     * spinner as it was.
     */
    @Override
    public void onResponse(final JSONObject response) {
        Log.e("Response", response.toString());
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            if (response.length() > 0) {

                if (VolleyManager.getInstance(hostActivity).getLastRequest().getTag().equals(createVisitorTag)) {

                    CommonUtils.showToast(hostActivity, "Visitor Created successfully.");
                    // if visitor to add on favourite list
                    if (isFavourite) {
                        Log.e("Response", "isAddFavourite");
                        submitFavouriteVisitor();
                    } else {
                        Log.e("Response", "isAddFavourite no");
                        // Position 0 is passed as item_position, and FLAG_ACTIVITY_CLEAR_TOP
                        // clears any activities above an existing VisitorsTabActivity. finish
                        // removes the host, so pressing back does not return to this form.
                        Intent intent = new Intent(hostActivity, VisitorsTabActivity.class);
                        intent.putExtra("item_position", 0);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        hostActivity.startActivity(intent);
                        hostActivity.finish();
                    }
                } else if (VolleyManager.getInstance(hostActivity).getLastRequest().getTag().equals(visitPurposesTag)) {

                    if (response.getJSONArray("soc_visit_purposes").length() > 0) {

                        // The create button is enabled only when at least one purpose arrived; an
                        // empty list disables it, so no visitor can be posted without a purpose.
                        createVisitorButton.setEnabled(true);

                        JSONArray purposes = response.getJSONArray("soc_visit_purposes");

                        // The adapter wraps purposeOptions itself, so the clear and refill below
                        // change what it shows; setAdapter afterwards makes the spinner read the
                        // new contents.
                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(hostActivity, android.R.layout.simple_spinner_item, purposeOptions);

                        if (!purposeOptions.isEmpty()) {
                            purposeOptions.clear();
                        }

                        try {

                            int size = purposes.length();
                            for (int i = 0; i < purposes.length(); i++) {
                                purposeOptions.add(purposes.getString(i));
                            }


                            // The placeholder at index 0 shifts the server purposes to positions
                            // 1..n; e.g. three purposes give four spinner entries, and
                            // onItemSelected maps position 0 to an empty purpose.
                            purposeOptions.add(0, "Select Purpose");
                            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            purposeSpinner.setAdapter(dataAdapter);

                            try {
                                // The first exact match wins; e.g. a favourite whose purpose is
                                // the second server entry stops the loop at x = 2. Without a
                                // favourite, favouriteVisitor is null, and the catch leaves the
                                // placeholder selected.
                                if (favouriteVisitor.getVisitPurpose() != null) {
                                    for (int x = 0; x < purposeOptions.size(); x++) {
                                        if (purposeOptions.get(x).equals(favouriteVisitor.getVisitPurpose())) {
                                            selectedPurposeIndex = x;
                                            break;
                                        }
                                    }

                                    if (selectedPurposeIndex > 0) {
                                        purposeSpinner.setSelection(selectedPurposeIndex);
                                    }
                                    Log.e("SlectedpoS", "" + selectedPurposeIndex);

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        createVisitorButton.setEnabled(false);
                        CommonUtils.showToast(hostActivity, "Visit purposes are not available");
                    }

                } else if (requestManager.getLastRequest().getTag().equals(favouriteTag)) {

                    if (response.has("message")) {
                        if (response.has("favourite_visitor")) {

                            Intent intent = new Intent(hostActivity, VisitorsTabActivity.class);
                            intent.putExtra("item_position", 0);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            hostActivity.startActivity(intent);
                            hostActivity.finish();
                        }
                    }
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * initViews must run first, because every later step uses the views, progressDialog and
     * sessionManager it creates. The purposes request is queued before the favourite prefill, and
     * onResponse applies the favourite's purpose later, once the list arrives.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        toolbarTitle.setText("Create Visitor");
        purposeLayout.setVisibility(View.VISIBLE);
        additionLayout.setVisibility(View.VISIBLE);


        loadVisitPurposes();

        // A favourite passed under "isFavourite" prefills the form. The star is shown filled and
        // its click listener is removed, but isFavourite stays false, so the create reply does not
        // post this favourite again.
        if (getArguments().containsKey("isFavourite")) {

            favouriteVisitor = getArguments().getParcelable("isFavourite");
            if (favouriteVisitor != null) {
                favouriteLayout.setVisibility(View.VISIBLE);
                favouriteStar.setImageResource(R.drawable.ic_star_filled);
                favouriteLayout.setOnClickListener(null);

                if (favouriteVisitor.getGuestName() != null) {
                    visitorNameEdit.setText(favouriteVisitor.getGuestName());
                }

                if (favouriteVisitor.getGuestNumber() != null) {
                    mobileNumberEdit.setText(favouriteVisitor.getGuestNumber());
                }

                // Only non-empty URLs are loaded. Keeping the URL as visitorImagePath and setting
                // hasVisitorImage makes a tap on the photo offer view/change/remove.
                // visitorImageData stays empty, and submitVisitor later encodes the displayed
                // bitmap instead.
                if (favouriteVisitor.getVisitorImageUrl() != null && !favouriteVisitor.getVisitorImageUrl().equals("")) {

                    com.bumptech.glide.Glide.with(this)
                            .load(favouriteVisitor.getVisitorImageUrl())
                            .into(visitorImageView);
                    visitorImagePath = favouriteVisitor.getVisitorImageUrl();
                    hasVisitorImage = true;
                }

                // A value of up to four characters fills the fields from its start, while a
                // ten-character value contributes its last four, e.g. "ABCDEF1234" gives 1, 2, 3,
                // 4. With fewer than four characters, substring throws partway through, and the
                // catch leaves the remaining fields empty. Any other length fills nothing.
                if (favouriteVisitor.getGuestVehicleNumber() != null && !favouriteVisitor.getGuestVehicleNumber().equals("")) {
                    try {

                        if (favouriteVisitor.getGuestVehicleNumber().length() <= 4) {
                            vehicleDigitOneEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(0, 1));
                            vehicleDigitTwoEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(1, 2));
                            vehicleDigitThreeEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(2, 3));
                            vehicleDigitFourEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(3, 4));
                        } else if (favouriteVisitor.getGuestVehicleNumber().length() == 10) {

                            vehicleDigitOneEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(6, 7));
                            vehicleDigitTwoEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(7, 8));
                            vehicleDigitThreeEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(8, 9));
                            vehicleDigitFourEdit.setText(favouriteVisitor.getGuestVehicleNumber().substring(9, 10));

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        // The watchers are attached after the prefill, so the setText calls on the vehicle fields
        // above do not trigger their focus jumps.
        setCurrentDateTime();

        setVehicleNumberWatchers();

    }

    /**
     * Builds a full-screen, untitled dialog in the AlerrtDialogTheme style that stays open on
     * outside touches. The layout params start as a copy of the window's current attributes, then
     * take MATCH_PARENT in both directions and a 0.75 dim behind. Soft-input resize lets the form
     * shrink above the keyboard instead of being covered by it.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // create a new Dialog using the custom theme
        final Dialog dialog = new Dialog(hostActivity, R.style.AlerrtDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0.75f;
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;

        dialog.setCanceledOnTouchOutside(false);

        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        return dialog;

    }

    /**
     * Acts only when resultCode is RESULT_OK. Code 106 reads a picked contact, 100 takes a camera image
     * path, and 256 takes the gallery picker's list. A failure in any branch is printed and leaves
     * the form as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {

                case 106: {
                    try {
                        // Name and id come from the picked row. The mobile field is emptied first,
                        // so a previous contact's number does not remain when the new contact has
                        // none.
                        Uri contactData = intent.getData();
                        Log.e("Uri", "" + contactData);
                        Cursor c = hostActivity.getContentResolver().query(contactData, null, null, null, null);
                        try {
                        if (c.moveToFirst()) {
                            contactDisplayName = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                            visitorNameEdit.setText(contactDisplayName);
                            mobileNumberEdit.setText("");
                            contactId = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));

                            hasPhoneNumberText = c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.HAS_PHONE_NUMBER));
                            // HAS_PHONE_NUMBER is read as text and parsed, and numbers are looked
                            // up only when it equals 1.
                            hasPhoneNumber = Integer.valueOf(hasPhoneNumberText);

                            if (hasPhoneNumber == 1) {

                                // the contact id is passed as a selection argument, not concatenated
                                Cursor phones = hostActivity.getContentResolver().query(
                                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);


                                // The list is recreated for each pick. Each number has its spaces
                                // removed and is trimmed, and duplicates are skipped, so "+91
                                // 12345 67890" and "+911234567890" count once.
                                contactPhoneNumbers = new ArrayList<String>();

                                while (phones.moveToNext()) {
                                    String phoneNumber = phones.getString(
                                            phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                                            .replace(" ", "");

                                    if (!contactPhoneNumbers.contains(phoneNumber.trim())) {
                                        contactPhoneNumbers.add(phoneNumber.trim());
                                    }

                                }
                                phones.close();

                                // A single number fills the field directly, with a leading "+91"
                                // cut off by substring(3), e.g. "+911234567890" becomes
                                // "1234567890". A number shorter than three characters makes
                                // substring throw, leaving the field empty.
                                if (contactPhoneNumbers.size() == 1) {
                                    if (contactPhoneNumbers.get(0).toString().substring(0, 3).equals("+91")) {
                                        String neededPart = "" + contactPhoneNumbers.get(0).toString().substring(3);
                                        mobileNumberEdit.setText(neededPart);
                                    } else {
                                        mobileNumberEdit.setText(contactPhoneNumbers.get(0).toString());
                                    }
                                } else if (contactPhoneNumbers.size() > 1) {
                                    // With several numbers the user chooses one in
                                    // showContactNumbersDialog, which strips "+91" through
                                    // stripCountryCode.
                                    showContactNumbersDialog(contactPhoneNumbers);

                                } else {
                                    mobileNumberEdit.setText("");
                                }

                            }
                        }
                        } finally {
                            c.close();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    break;
                }

                case 100:

                    try {
                        // The path from ImagePickerUtils is turned into a Uri through FileUtils
                        // and decoded, and imageTarget in addImage decides where the bitmap goes.
                        visitorImagePath = ImagePickerUtils.getCapturedImagePath(hostActivity, requestCode, resultCode, intent);

                        addImage(ImagePickerUtils.loadScaledBitmap(hostActivity, FileUtils.getUri(new File(visitorImagePath))));
                        Log.e("Current Photo Path", visitorImagePath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;

                case 256:
                    try {
                        // Each entry's getPath() value is used as a file path. With imageTarget "vImage"
                        // every entry replaces the visitor photo in turn, so the last one wins.
                        // Otherwise each bitmap is appended to the document pager. A decode
                        // failure leaves bitmap null, and addImage then stores nothing.
                        ArrayList<com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile> list = intent.getParcelableArrayListExtra("ResultPickImage");
                        StringBuilder stringBuffer = new StringBuilder();
                        for (com.lorvarel.filepickerlibrary.AttachmentView.model.ImageFile file : list) {
                            String path = file.getPath();
                            stringBuffer.append(path + "\n");
                            if (imageTarget.equals("vImage")) {
                                visitorImagePath = path;
                            }

                            String fileType = FileUtils.getDocType(new File(path));

                            Bitmap bitmap = null;

                            try {
                                bitmap = ImagePickerUtils.loadScaledBitmap(hostActivity, FileUtils.getUri(new File(path)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Log.e("DocType", fileType);

                            addImage(bitmap);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }

    }

    /**
     * Fills the expected date as dd/MM/yyyy and the expected time in 12-hour form with an AM/PM
     * marker, both for the current moment. The date goes through dd-MMM-yyyy and back before its
     * parts are joined with slashes. The time goes through HH:mm and back, dropping seconds, so
     * 14:05:37 shows as 02:05 PM.
     */
    private void setCurrentDateTime() {

        Calendar currentCal = Calendar.getInstance();
        final java.text.SimpleDateFormat dateFormate = new java.text.SimpleDateFormat("dd-MMM-yyyy");
        final String currentdate = dateFormate.format(currentCal.getTime());

        try {
            Date date = dateFormate.parse(currentdate);
            // DateFormat.format returns a CharSequence, hence the casts; two-digit day and month
            // keep the text in a fixed width.
            String currentDate = (String) DateFormat.format("dd", date) + "/" + (String) DateFormat.format("MM", date) + "/" + (String) DateFormat.format("yyyy", date);
            expectedDateText.setText(currentDate);


            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
            String strDate = simpleDateFormat.format(new Date());
            Date d = null;
            try {
                d = simpleDateFormat.parse(strDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            SimpleDateFormat sm = new SimpleDateFormat("hh:mm aa");
            String strdate = sm.format(d);
            expectedTimeText.removeTextChangedListener(this);
            expectedTimeText.setText(strdate);
            expectedTimeText.addTextChangedListener(this);

        } catch (ParseException o) {
            o.printStackTrace();
        }


    }

    /**
     * Removes the leading "+91" from a number that starts with it, so "+911234567890" returns
     * "1234567890"; any other number comes back unchanged. The plus is escaped because
     * replaceFirst takes a regular expression.
     */
    private String stripCountryCode(String number) {
        if (number.startsWith("+91")) {
            number = number.replaceFirst("\\+(91)", "");
        }
        return number;
    }


    /**
     * Makes the four single-character vehicle fields act as one input. Typing into any of the
     * first three moves focus to the view found to its right. The delete key clears a field, and
     * for fields two to four it also moves focus left.
     */
    private void setVehicleNumberWatchers() {
        vehicleDigitOneEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check skips focus moves when text is removed, so clearing a field
                // keeps focus where the key listener put it.
                if (vehicleDigitOneEdit != null && vehicleDigitOneEdit.length() > 0) {
                    View next = vehicleDigitOneEdit.focusSearch(View.FOCUS_RIGHT);
                    if (next != null)
                        next.requestFocus();
                }
            }
        });

        vehicleDigitTwoEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleDigitTwoEdit != null && vehicleDigitTwoEdit.length() > 0) {
                    View next = vehicleDigitTwoEdit.focusSearch(View.FOCUS_RIGHT);
                    if (next != null)
                        next.requestFocus();
                }
            }
        });


        vehicleDigitThreeEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleDigitThreeEdit != null && vehicleDigitThreeEdit.length() > 0) {
                    View next = vehicleDigitThreeEdit.focusSearch(View.FOCUS_RIGHT);
                    if (next != null)
                        next.requestFocus();
                }
            }
        });


        vehicleDigitFourEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (vehicleDigitFourEdit != null && vehicleDigitFourEdit.length() > 0) {
                    vehicleDigitFourEdit.focusSearch(View.FOCUS_RIGHT);
                }
            }
        });

        // The first field has no left neighbour, so delete only clears it. Returning false, here
        // and below, lets the key event continue to the field's normal handling.
        vehicleDigitOneEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleDigitOneEdit.getText().clear();
                }

                return false;
            }
        });

        vehicleDigitTwoEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleDigitTwoEdit.getText().clear();
                    vehicleDigitTwoEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });


        vehicleDigitThreeEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleDigitThreeEdit.getText().clear();
                    vehicleDigitThreeEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });

        vehicleDigitFourEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    vehicleDigitFourEdit.getText().clear();
                    vehicleDigitFourEdit.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
    }


    /**
     * Creates the shared state (preferences, request manager, lists, progress dialog, documents
     * array) that later handlers use, then finds the views. It registers this fragment for clicks,
     * checkbox changes, spinner selection, page changes and expected-time text changes.
     */
    private void initViews(View view) {
        sessionManager = new PreferenceStore(hostActivity);
        requestManager = VolleyManager.getInstance(hostActivity);

        contactNames = new ArrayList<>();
        imageBitmaps = new ArrayList<Object>();
        purposeOptions = new ArrayList<String>();
        contactIndexes = new ArrayList<>();
        // The same progress dialog instance is shown by every request and hidden by onResponse, onErrorResponse and onPause.
        progressDialog = CommonUtils.createCustomDialog(hostActivity);
        documentsArray = new JSONArray();
        vehicleDigitOneEdit = view.findViewById(R.id.mEditVehicalONE);
        vehicleDigitTwoEdit = view.findViewById(R.id.mEditVehicalTWO);
        vehicleDigitThreeEdit = view.findViewById(R.id.mEditVehicalTHREE);
        vehicleDigitFourEdit = view.findViewById(R.id.mEditVehicalFOUR);


        favouriteLayout = view.findViewById(R.id.mFavouriteLYT);
        favouriteStar = view.findViewById(R.id.mAddFavouriteVisitor);

        mondayCheck = view.findViewById(R.id.monCHK);
        tuesdayCheck = view.findViewById(R.id.tuesCHK);
        wednesdayCheck = view.findViewById(R.id.wedCHK);
        thursdayCheck = view.findViewById(R.id.thusCHK);
        fridayCheck = view.findViewById(R.id.friCHK);
        saturdayCheck = view.findViewById(R.id.satCHK);
        sundayCheck = view.findViewById(R.id.sunCHK);


        passPermitLayout = view.findViewById(R.id.mPassPermitLYT);
        LinearLayout daysPermittedLYT = view.findViewById(R.id.mDaysPermittedLYT);
        validFromText = view.findViewById(R.id.txtValidFrom);
        validTillText = view.findViewById(R.id.txtValidTill);
        passSwitch = view.findViewById(R.id.mSwitchUserFreuency);
        toolbarTitle = view.findViewById(R.id.toolbarTitleTXT);
        backButton = view.findViewById(R.id.mBack);
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollview);
        additionLayout = view.findViewById(R.id.mAdditionLayout);
        imagePager = view.findViewById(R.id.mImageViewCategoryItem);
        pageIndicatorLayout = view.findViewById(R.id.viewPagerCountDots);
        pagerIndicatorContainer = view.findViewById(R.id.pagerIndicatoRelative);

        visitorNameEdit = view.findViewById(R.id.mEditVisitorName);
        mobileNumberEdit = view.findViewById(R.id.mEditTextMobileNumber);
        notesEdit = view.findViewById(R.id.mEditNotes);
        additionalMembersEdit = view.findViewById(R.id.mEditAdditionalMember);
        itemListEdit = view.findViewById(R.id.mEditNumberofItemList);
        itemNumberEdit = view.findViewById(R.id.mEditNumberofItem);
        purposeSpinner = view.findViewById(R.id.mSpinnerCategory);
        visitorImageView = view.findViewById(R.id.mImageView);
        createVisitorButton = view.findViewById(R.id.mCreateVisitor);
        expectedDateText = view.findViewById(R.id.mTextExpectedDate);
        purposeLayout = view.findViewById(R.id.mPurposeLYT);
        expectedTimeText = view.findViewById(R.id.mTextExpectedTime);
        // Watching the expected-time text lets afterTextChanged reject a time that has already
        // passed whenever a picker writes a new value.
        expectedTimeText.addTextChangedListener(this);
        TextView additionalMembersText = view.findViewById(R.id.mTextAdditionalMember);
        uploadImageText = view.findViewById(R.id.uploadImage);
        moveInOutLayout = view.findViewById(R.id.moveInOutLayout);
        moveInCheckBox = view.findViewById(R.id.checkBoxInOut);
        moveOutCheckBox = view.findViewById(R.id.checkBoxOut);
        supervisorApprovalCheckBox = view.findViewById(R.id.mCheckSupervisorApproval);


        contactPickButton = view.findViewById(R.id.mImagepickContact);
        contactPickButton.setOnClickListener(this);

        validTillText.setOnClickListener(this);
        validFromText.setOnClickListener(this);

        moveInCheckBox.setOnCheckedChangeListener(this);
        moveOutCheckBox.setOnCheckedChangeListener(this);

        supervisorApprovalCheckBox.setOnCheckedChangeListener(this);

        purposeSpinner.setOnItemSelectedListener(this);


        visitorImageView.setOnClickListener(this);
        expectedDateText.setOnClickListener(this);
        expectedTimeText.setOnClickListener(this);

        // The document pager stays hidden until addImage first shows it.
        pagerIndicatorContainer.setVisibility(View.GONE);
        imagePager.addOnPageChangeListener(this);

        uploadImageText.setOnClickListener(this);
        createVisitorButton.setOnClickListener(this);
        favouriteLayout.setOnClickListener(this);

        // The back button dismisses the object returned by getDialog when there is one.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDialog() != null) {
                    getDialog().dismiss();
                }
            }
        });



        // The permit section (dates and weekdays) is visible only while the switch is on;
        // submitVisitor also reads the switch to decide whether pass fields are required and sent.
        passSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!passSwitch.isChecked()) {
                    passPermitLayout.setVisibility(View.GONE);
                } else {
                    passPermitLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>
                (hostActivity, android.R.layout.simple_spinner_item, contactNames);

        dataAdapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);


    }

    /**
     * Opens a FilteredDatePickerFragment bound to the given TextView, under the tag "DatePicker".
     */
    private void showDatePicker(TextView textView) {
        FilteredDatePickerFragment newFragment = new FilteredDatePickerFragment();
        newFragment.setTextView(textView);
        newFragment.show(hostActivity.getSupportFragmentManager(), "DatePicker");

    }


    /**
     * Opens a TimePickerFragment bound to the given TextView, under the tag "TimePicker"; writing
     * into expectedTimeText triggers afterTextChanged.
     */
    private void showTimePicker(TextView textView) {
        TimePickerFragment newFragment = new TimePickerFragment();
        newFragment.setTargetTimeView(textView);
        newFragment.show(hostActivity.getSupportFragmentManager(), "TimePicker");
    }

    /**
     * On M and above, each call asks for one missing permission, camera before write storage. The
     * camera picker opens with code 100 only when both are granted, and below M it opens straight
     * away. onActivityResult receives the result under code 100.
     */
    @SuppressLint("LongLogTag")
    private void openCamera() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!permissionHelper.hasCameraPermission()) {
                permissionHelper.requestCameraPermission();
            } else if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission();
            } else {

                ImagePickerUtils.pickImageFromActivity(hostActivity, "Pic Image From Camera", 100, false, false);

            }
        } else {
            ImagePickerUtils.pickImageFromActivity(hostActivity, "Pic Image From Camera", 100, false, false);
        }

    }

    /**
     * Re-reads the form and posts a favourite_visitor object to the favourites URL with the
     * session token. The object holds name, number, vehicle, purpose, type "Guest" and the base64
     * photo. As in submitVisitor, the name must be present and the spinner must not be on the
     * placeholder, while here any non-empty mobile passes.
     */
    private void submitFavouriteVisitor() {

        visitorName = visitorNameEdit.getText().toString();
        visitorMobile = mobileNumberEdit.getText().toString();
        vehicleNumber = vehicleDigitOneEdit.getText().toString().toUpperCase() + vehicleDigitTwoEdit.getText().toString().toUpperCase() +
                vehicleDigitThreeEdit.getText().toString().toUpperCase() + vehicleDigitFourEdit.getText().toString().toUpperCase();

        itemNumberValue = itemNumberEdit.getText().toString();
        additionalMembers = additionalMembersEdit.getText().toString();
        itemDetails = itemListEdit.getText().toString();

        if (!TextUtils.isEmpty(visitorMobile) || visitorMobile.length() == 10) {
            if (!TextUtils.isEmpty(visitorName)) {
                if (!purposeSpinner.getSelectedItem().equals("Select Purpose")) {

                    if (NetworkUtil.isNetworkAvailable(hostActivity)) {

                        // onResponse hid the dialog after the create reply, so it is shown again for this
                        // second request; the reply comes back under favouriteTag.
                        progressDialog.show();

                        JSONObject requestBody = new JSONObject();
                        JSONObject favouriteJSONObj = new JSONObject();

                        try {

                            favouriteJSONObj.put("guest_name", visitorName);
                            favouriteJSONObj.put("guest_number", visitorMobile);
                            favouriteJSONObj.put("guest_vehicle_number", vehicleNumber);
                            favouriteJSONObj.put("visit_purpose", visitPurpose);
                            favouriteJSONObj.put("guest_type", "Guest");
                            favouriteJSONObj.put("image", visitorImageData);

                            requestBody.put("favourite_visitor", favouriteJSONObj);


                            final String favouriteVisitorsUrl = ApiUrls.favouriteVisitorsUrl + sessionManager.getToken();

                            // method 1 is POST
                            requestManager.addToRequestQueue(favouriteTag, Request.Method.POST, favouriteVisitorsUrl,
                                    requestBody, this, this);

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        CommonUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
                    }

                } else
                    CommonUtils.showToast(hostActivity, "Please select visit purpose");
            } else
                CommonUtils.showToast(hostActivity, "Please enter visitor name");
        } else
            CommonUtils.showToast(hostActivity, "Please enter valid mobile number");
    }

    //Select Image Dialog
    private void showAddPhotoDialog() {

        // Both lists hold only Gallery. For the visitor photo, Gallery picks a single image; for
        // any other target, it picks up to five. The files come back to onActivityResult under code 256.
        CharSequence items[] = new CharSequence[]{"Gallery"};

        final CharSequence gall_cam_items[] = new CharSequence[]{"Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("Add Photo!");


        if (imageTarget.equals("vImage")) {

            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (items[which].equals("Camera")) {

                        requestCameraPermission();

                    } else if (items[which].equals("Gallery")) {
                        pickSingleImage();
                    }
                }
            });
        } else {

            builder.setItems(gall_cam_items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (items[which].equals("Camera")) {
                        requestCameraPermission();
                    } else if (items[which].equals("Gallery")) {
                        pickMultipleImages();

                    }
                }
            });
        }

        AlertDialog dialog = builder.show();


    }

    /**
     * Requests camera and write storage together with code 104 only when neither is granted. If at
     * least one is granted, it goes to openCamera, which asks for the other.
     */
    private void requestCameraPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!permissionHelper.hasCameraPermission() && !permissionHelper.hasStoragePermission()) {
                androidx.core.app.ActivityCompat.requestPermissions(hostActivity,
                        new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 104);
            } else {
                openCamera();
            }

        } else {
            openCamera();
        }
    }


    /**
     * On M and above, write storage must be granted first, and otherwise it is requested with code
     * 103. The picker opens with a limit of five images.
     */
    private void pickMultipleImages() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , 103);

            } else {
                openImagePicker(5);
            }

        } else {
            openImagePicker(5);
        }
    }

    /**
     * Same checks as pickMultipleImages, but the picker is limited to one image for the visitor
     * photo.
     */
    private void pickSingleImage() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            int permissionCheck = androidx.core.content.ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]
                                {Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        , 103);

            } else {
                openImagePicker(1);
            }

        } else {
            openImagePicker(1);
        }
    }

    /**
     * On M and above, read storage is also required before the picker opens. The intent carries
     * the MaxNumber limit and the folder-list flag, and onActivityResult reads the "ResultPickImage" list under
     * code 256.
     */
    private void openImagePicker(int numberOfImages) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (!permissionHelper.hasReadPermission()) {

                permissionHelper.requestReadPermission();
            } else {

                Intent intent = new Intent(hostActivity, ImagePickActivity.class);
                intent.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
                intent.putExtra("MaxNumber",
                        numberOfImages);
                intent.putExtra("isNeedFolderList", true);
                startActivityForResult(intent, 256);
            }


        } else {

            Intent intent = new Intent(hostActivity, ImagePickActivity.class);
            intent.putExtra(ImagePickActivity.IS_NEED_CAMERA, true);
            intent.putExtra("MaxNumber",
                    numberOfImages);
            intent.putExtra("isNeedFolderList", true);
            startActivityForResult(intent, 256);
        }
    }

    // loads the visit purposes of the society
    private void loadVisitPurposes() {

        // Requests purposes only when online and shows the progress dialog that onResponse later hides; the
        // URL appends the society id and the token. Offline, a toast is shown and onResponse never runs, so
        // the spinner stays without entries.
        if (NetworkUtil.isNetworkAvailable(hostActivity)) {

            progressDialog.show();

            String url = ApiUrls.purposesUrl + sessionManager.getSocietyId() + "&token=" + sessionManager.getToken();
            // method 0 is GET
            VolleyManager.getInstance(hostActivity).addToRequestQueue(visitPurposesTag, Request.Method.GET, url, null,
                    this, this);

        } else {
            CommonUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Dispatches clicks by view id; views without a case are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImageView:

                // imageTarget points at the visitor photo before either dialog opens, so a later
                // change or removal acts on it and not on the documents.
                imageTarget = "vImage";
                if (!hasVisitorImage) {
                    showAddPhotoDialog();
                } else {
                    showImageOptionsDialog();
                }

                break;

            case R.id.mFavouriteLYT:
                // The star toggles isFavourite and its icon, and the flag is read only when the
                // create reply arrives. For a prefilled favourite, onViewCreated removed this listener.
                if (!isFavourite) {
                    favouriteStar.setImageResource(R.drawable.ic_star_filled);
                    isFavourite = true;
                } else {
                    favouriteStar.setImageResource(R.drawable.ic_rating_drawer);
                    isFavourite = false;
                }

                break;

            case R.id.mImagepickContact:
                requestContactsPermission();
                break;

            // when expected date field clicked date picker would open up
            case R.id.mTextExpectedDate:
                expectedTimeText.setHint("Expected Time");
                expectedTimeText.removeTextChangedListener(this);
                expectedTimeText.addTextChangedListener(this);
                showDatePicker(expectedDateText);
                break;

            // when expected time field clicked time picker would open up
            case R.id.mTextExpectedTime:
                // The date field's text, not its hint, is checked. setCurrentDateTime fills it at
                // start, so the time picker normally opens.
                if (!expectedDateText.getText().toString().contains("Expected")) {
                    showTimePicker(expectedTimeText);
                } else {
                    Toast.makeText(hostActivity, "Select date first", Toast.LENGTH_SHORT).show();
                }
                break;

            // Picking a new start date clears the end date, so an end chosen against the old start
            // cannot remain. The start picker has filtering turned on.
            case R.id.txtValidFrom:
                validTillText.setText("");
                validTillText.setHint("Valid Till");
                FilteredDatePickerFragment newFragment3 = new FilteredDatePickerFragment();
                newFragment3.setTextView(validFromText);
                newFragment3.setFilterEnabled(true);
                newFragment3.show(hostActivity.getSupportFragmentManager(), "DatePicker");
                break;

            case R.id.txtValidTill:
                String fromDate = validFromText.getText().toString();
                // The end picker opens only after a start date exists and receives the start text
                // through setLimit with filtering turned off.
                if (!TextUtils.isEmpty(fromDate)) {
                    FilteredDatePickerFragment newFragment = new FilteredDatePickerFragment();
                    newFragment.setTextView(validTillText);
                    newFragment.setLimit(fromDate, true);
                    newFragment.setFilterEnabled(false);
                    newFragment.show(hostActivity.getSupportFragmentManager(), "DatePicker");
                } else
                    Toast.makeText(hostActivity, "Select valid from date first", Toast.LENGTH_SHORT).show();
                break;

            // upload image sets the image target for documents and opens the add photo dialog
            case R.id.uploadImage:
                // "lImage" sends later picks to the document pager, and showAddPhotoDialog then
                // allows up to five images.
                imageTarget = "lImage";
                showAddPhotoDialog();
                break;

            //on button create visitor clicked information form here passed.
            case R.id.mCreateVisitor:

                submitVisitor();
                break;
        }
    }

    /**
     * Offers view, change and remove for the image chosen by imageTarget. View opens ShowImage
     * with the stored path or URL, and change reopens showAddPhotoDialog with the same target.
     * Remove restores the placeholder drawable, empties the base64 data and clears the presence
     * flag, so the next tap offers the add dialog again.
     */
    private void showImageOptionsDialog() {

        Log.e("inside", "selectImageAction");
        Log.e("typeOfImage", imageTarget + "");

        CharSequence items[] = new CharSequence[]{"View Image", "Change Image", "Remove Image"};


        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (items[which].equals("View Image")) {
                    if (imageTarget.equals("vImage")) {
                        Intent intent = new Intent(hostActivity, ShowImage.class);
                        intent.putExtra("imagePathString", visitorImagePath);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(hostActivity, ShowImage.class);
                        intent.putExtra("imagePathString", secondImagePath);
                        startActivity(intent);
                    }
                } else if (items[which].equals("Change Image")) {

                    showAddPhotoDialog();

                } else {

                    if (imageTarget.equals("vImage")) {
                        visitorImageView.setImageResource(R.drawable.account_image);
                        visitorImageData = "";
                        hasVisitorImage = false;

                    } else {
                        secondImageView.setImageResource(R.drawable.grocery);
                        secondImageData = "";
                        hasSecondImage = false;
                    }
                }
            }
        });
        AlertDialog dialog = builder.show();

    }

    //submit all above form data and validation.
    private void submitVisitor() {

        // Collects every field, then validates in a fixed order so only one message shows at a
        // time. The order is mobile (exactly ten characters), name, expected date, expected time,
        // purpose, pass dates when the switch is on, item count for move in/out, and finally the
        // network. Only after all checks pass is the progress dialog shown and the request built.
        visitorName = visitorNameEdit.getText().toString();
        visitorMobile = mobileNumberEdit.getText().toString();
        visitorNotes = notesEdit.getText().toString();
        vehicleNumber = vehicleDigitOneEdit.getText().toString().toUpperCase() + vehicleDigitTwoEdit.getText().toString().toUpperCase() +
                vehicleDigitThreeEdit.getText().toString().toUpperCase() + vehicleDigitFourEdit.getText().toString().toUpperCase();

        itemNumberValue = itemNumberEdit.getText().toString();
        additionalMembers = additionalMembersEdit.getText().toString();
        itemDetails = itemListEdit.getText().toString();
        String expectedDate = expectedDateText.getText().toString();
        String expectedTime = expectedTimeText.getText().toString();
        String validFrom = validFromText.getText().toString();
        String validTill = validTillText.getText().toString();

        if (!TextUtils.isEmpty(visitorMobile) && visitorMobile.length() == 10) {
            if (!TextUtils.isEmpty(visitorName)) {
                if (!TextUtils.isEmpty(expectedDate)) {
                    if (!TextUtils.isEmpty(expectedTime)) {

                        if (purposeSpinner.getSelectedItem().equals("Select Purpose")) {
                            CommonUtils.showToast(hostActivity, "Please select visit purpose");
                        } else if (passSwitch.isChecked() && TextUtils.isEmpty(validFrom)) {

                            CommonUtils.showToast(hostActivity, "Please select valid from date");

                        } else if (passSwitch.isChecked() && TextUtils.isEmpty(validTill)) {

                            CommonUtils.showToast(hostActivity, "Please select valid till date");

                        } else if (isMoveInOut && TextUtils.isEmpty(itemNumberValue)) {
                            CommonUtils.showToast(hostActivity, "Please Enter Number Of Items");
                        } else if (NetworkUtil.isNetworkAvailable(hostActivity)) {

                            progressDialog.show();


                            // Weekday checkboxes map to numbers, 1 for Monday through 7 for
                            // Sunday, added in that order; e.g. Monday and Friday give [1,5]. An
                            // empty array is left out of the request.
                            JSONArray passDaysArray = new JSONArray();

                            if (passSwitch.isChecked()) {
                                if (mondayCheck.isChecked()) {
                                    passDaysArray.put(1);
                                }

                                if (tuesdayCheck.isChecked()) {
                                    passDaysArray.put(2);
                                }

                                if (wednesdayCheck.isChecked()) {
                                    passDaysArray.put(3);
                                }

                                if (thursdayCheck.isChecked()) {
                                    passDaysArray.put(4);
                                }

                                if (fridayCheck.isChecked()) {
                                    passDaysArray.put(5);
                                }

                                if (saturdayCheck.isChecked()) {
                                    passDaysArray.put(6);
                                }

                                if (sundayCheck.isChecked()) {
                                    passDaysArray.put(7);
                                }
                            }

                            JSONObject requestBody = new JSONObject();
                            JSONObject visitorObject = new JSONObject();
                            JSONObject mimoObject = new JSONObject();

                            try {
                                // With no picked photo, the bitmap currently drawn in
                                // visitorImageView is encoded only for a favourite with an image
                                // URL, i.e. the photo loaded in onViewCreated. Otherwise "image" goes out
                                // empty.
                                if (visitorImageData == null || visitorImageData.equalsIgnoreCase("") || visitorImageData.isEmpty()) {
                                    visitorImageView.setDrawingCacheEnabled(true);
                                    Bitmap bitmap = visitorImageView.getDrawingCache();
                                    if (favouriteVisitor != null && favouriteVisitor.getVisitorImageUrl() != null && !favouriteVisitor.getVisitorImageUrl().isEmpty() && !favouriteVisitor.getVisitorImageUrl().equalsIgnoreCase(""))
                                        visitorImageData = CommonUtils.encodeBitmapBase64(bitmap);
                                }




                                // Both branches send the same gatekeeper fields, and move in/out
                                // adds a mimo object with type, item count, details and the base64
                                // document array. expected_at joins the two display texts with
                                // "T", i.e. the date text followed by "T02:05 PM".
                                if (isMoveInOut) {
                                    visitorObject.put("user_society_id", sessionManager.getUserSocietyId());
                                    visitorObject.put("expected_at", expectedDate + "T" + expectedTime);
                                    visitorObject.put("id_society", sessionManager.getSocietyId());
                                    visitorObject.put("guest_name", visitorName);
                                    visitorObject.put("guest_number", visitorMobile);
                                    visitorObject.put("guest_vehicle_number", vehicleNumber);
                                    visitorObject.put("visit_to", "");
                                    visitorObject.put("approve", "1");
                                    visitorObject.put("visit_purpose", visitPurpose);
                                    visitorObject.put("plus_person", additionalMembers);
                                    visitorObject.put("notes", visitorNotes);
                                    visitorObject.put("image", visitorImageData);

                                    // Pass fields are sent only while the switch is on, and
                                    // pass_holder is the string "true" rather than a boolean.
                                    if (passSwitch.isChecked()) {

                                        if(passDaysArray.length()>0){
                                            visitorObject.put("pass_days", passDaysArray);
                                        }

                                        visitorObject.put("pass_start_date", validFrom);
                                        visitorObject.put("pass_end_date", validTill);
                                        visitorObject.put("pass_holder", "true");

                                    }

                                    mimoObject.put("mimo_type", moveInOutType);
                                    mimoObject.put("item_number", itemNumberValue);
                                    mimoObject.put("details", itemDetails);
                                    mimoObject.put("documents", documentsArray);

                                    visitorObject.put("mimo", mimoObject);

                                    requestBody.put("gatekeeper", visitorObject);
                                } else {
                                    visitorObject.put("user_society_id", sessionManager.getUserSocietyId());
                                    visitorObject.put("expected_at", expectedDate + "T" + expectedTime);
                                    visitorObject.put("guest_name", visitorName);
                                    visitorObject.put("guest_number", visitorMobile);
                                    visitorObject.put("guest_vehicle_number", vehicleNumber);
                                    visitorObject.put("id_society", sessionManager.getSocietyId());
                                    visitorObject.put("approve", "1");
                                    visitorObject.put("visit_to", "");
                                    visitorObject.put("visit_purpose", visitPurpose);
                                    visitorObject.put("image", visitorImageData);
                                    visitorObject.put("plus_person", additionalMembers);
                                    visitorObject.put("notes", visitorNotes);

                                    if (passSwitch.isChecked()) {

                                        if(passDaysArray.length()>0){
                                            visitorObject.put("pass_days", passDaysArray);
                                        }

                                        visitorObject.put("pass_start_date", validFrom);
                                        visitorObject.put("pass_end_date", validTill);
                                        visitorObject.put("pass_holder", "true");

                                    }

                                    requestBody.put("gatekeeper", visitorObject);
                                    Log.e("JsonStruction", requestBody.toString());
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            try {

                                // The visitor is posted under createVisitorTag, so q's first
                                // branch handles the reply. A JSONException while building is
                                // printed, and the request still goes out with whatever fields
                                // were already added.
                                final String createVisitorUrl = ApiUrls.gatekeepersListUrl + sessionManager.getToken();

                                // method 1 is POST
                                requestManager.addToRequestQueue(createVisitorTag, Request.Method.POST, createVisitorUrl, requestBody,
                                        this, this);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else {
                            CommonUtils.showToast(hostActivity, hostActivity.getResources().getString(R.string.internet_connection_error));
                        }
                    } else {
                        CommonUtils.showToast(hostActivity, "Please select expected time");
                    }
                } else {
                    CommonUtils.showToast(hostActivity, "Please select expected date");
                }

            } else {
                CommonUtils.showToast(hostActivity, "Please enter visitor name");
            }
        } else {
            CommonUtils.showToast(hostActivity, "Please enter valid mobile number");
        }

    }


    /**
     * For the visitor photo, a null bitmap changes nothing, and a non-null one is encoded,
     * displayed and flagged. For documents, the pager container is shown first. A non-null bitmap
     * is then appended to documentsArray and imageBitmaps at the same index, and a new adapter and
     * a rebuilt dot row reflect the new count.
     */
    private void addImage(Bitmap bitmap) {

        if (imageTarget.equals("vImage")) {

            if (bitmap != null) {

                visitorImageData = CommonUtils.encodeBitmapBase64(bitmap);
                visitorImageView.setImageBitmap(bitmap);
                hasVisitorImage = true;

                Log.e("Encode Image", visitorImageData);
            }

        } else {
            pagerIndicatorContainer.setVisibility(View.VISIBLE);
            if (bitmap != null) {

                secondImageData = CommonUtils.encodeBitmapBase64(bitmap);
                documentsArray.put(secondImageData);
                imageBitmaps.add(bitmap);

                ImagePagerAdapter objImagePagerAdapter = new ImagePagerAdapter(hostActivity, imageBitmaps, true);

                imagePager.setAdapter(objImagePagerAdapter);

                objImagePagerAdapter.notifyDataSetChanged();

                // Old dots are removed before setupPageIndicator adds one per image, otherwise the
                // row would grow by the full count on every add.
                pageIndicatorLayout.removeAllViews();
                setupPageIndicator(imageBitmaps.size());

            }

        }
    }

    /**
     * Position 0 is the placeholder, so visitPurpose becomes empty; any other position stores the
     * selected text, which both requests send as visit_purpose.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {


        if (adapterView == purposeSpinner) {
            if (position != 0) {
                visitPurpose = purposeSpinner.getSelectedItem().toString();
            } else {
                visitPurpose = "";
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Resets all imageCount dots to the plain drawable, then marks the given position with the
     * bullet. The position stays below imageCount because the adapter and the dots are built from
     * the same list.
     */
    @Override
    public void onPageSelected(int position) {

        if (hostActivity != null) {

            for (int i = 0; i < imageCount; i++) {
                pageDotImages[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }

            if (imageCount != 0) {
                pageDotImages[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
            }
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Creates imagesCount dots 15 px wide with 1 px side margins and marks the first. Callers pass
     * the list size only when it is at least one, since index 0 is set without a check.
     */
    private void setupPageIndicator(int imagesCount) {

        imageCount = imagesCount;

        pageDotImages = new ImageView[imageCount];

        for (int i = 0; i < imageCount; i++) {

            pageDotImages[i] = new ImageView(hostActivity);
            pageDotImages[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);

            pageIndicatorLayout.addView(pageDotImages[i], params);
        }

        pageDotImages[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    public void onEvent(RefreshListener event) {
    }

    private void showMoveInOutLayout() {
        moveInOutLayout.setVisibility(View.VISIBLE);
    }

    private void hideMoveInOutLayout() {
        moveInOutLayout.setVisibility(View.GONE);
    }


    /**
     * Keeps the two move checkboxes exclusive and keeps the section's visibility, moveInOutType
     * and isMoveInOut in step with them; the supervisor checkbox changes nothing here.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView == moveInCheckBox) {
            if (isChecked) {
                // Unchecking the other box first re-enters this method with false for that box,
                // which hides the layout and resets the type and flag. Setting them afterwards
                // keeps this box's values.
                moveOutCheckBox.setChecked(false);
                showMoveInOutLayout();
                moveInOutType = "move_in";
                isMoveInOut = true;
            } else {
                hideMoveInOutLayout();
                moveInOutType = "";
                isMoveInOut = false;
            }
        } else if (buttonView == supervisorApprovalCheckBox) {

        } else if (buttonView == moveOutCheckBox) {
            if (isChecked) {
                moveInCheckBox.setChecked(false);
                showMoveInOutLayout();
                moveInOutType = "move_out";
                isMoveInOut = true;
            } else {
                hideMoveInOutLayout();
                moveInOutType = "";
                isMoveInOut = false;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        String fileName = (String) adapterView.getItemAtPosition(position);
        int contactPosition = -1;

        for (int k = 0; k < contactNames.size(); k++) {
            if (contactNames.get(k).equals(fileName)) {
                contactPosition = k;
                break;
            }
        }

        Integer contactSelectedPosition = contactIndexes.get(contactPosition);

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs on every change to the expected-time text except the initial fill. When the text is
     * neither empty nor "Expected Time" and the date text equals today, in the picker's
     * yyyy-MM-dd form or the prefilled dd/MM/yyyy form, it asks
     * CommonUtils.isTimeBefore whether the current HH:mm precedes the selected time. If not, it
     * clears the time, sets the hint and shows a toast. Any exception is swallowed.
     */
    @Override
    public void afterTextChanged(Editable editable) {

        try {

            String selectedDate = expectedDateText.getText().toString();
            String selectedTime = expectedTimeText.getText().toString();

            if (!selectedTime.equalsIgnoreCase("Expected Time") && !TextUtils.isEmpty(selectedTime)) {

                Date date = Calendar.getInstance().getTime();
                System.out.println("Current time => " + date);

                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat tf = new SimpleDateFormat("HH:mm");
                String onlyDate = df.format(date);
                String onlyTime = tf.format(date);
                String displayDate = new SimpleDateFormat("dd/MM/yyyy").format(date);


                if (selectedDate.equalsIgnoreCase(onlyDate) || selectedDate.equalsIgnoreCase(displayDate)) {


                    if (!CommonUtils.isTimeBefore(onlyTime, selectedTime)
                    ) {
                        expectedTimeText.setText("");
                        expectedTimeText.setHint("Expected Time");
                        Toast.makeText(hostActivity, "Expected time passed", Toast.LENGTH_SHORT).show();
                    }
                }

            }

        } catch (Exception e) {

        }

    }


    /**
     * Pages the document bitmaps, inflating one multiple_image page per entry; getCount returns the list
     * size, and isViewFromObject matches a page to the object instantiateItem returned. With removable true, each image is
     * tagged with its position, and a tap opens showPhotoActionDialog for that index.
     */
    private class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        ArrayList<Object> images;
        LayoutInflater inflater;
        private final boolean removable;

        public ImagePagerAdapter(Context context, ArrayList<Object> images, boolean removable) {

            this.removable = removable;
            this.images = images;
            inflater = LayoutInflater.from(context);
        }

        /**
         * The page is cast to RelativeLayout before removal, so the multiple_image root must be
         * one.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {

            View convertView = inflater.inflate(R.layout.multiple_image, view, false);

            ImageView image = convertView.findViewById(R.id.mImageEdit);
            image.setDrawingCacheEnabled(true);
            image.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
            // The list holds Objects, so every entry must be a Bitmap or this cast throws.
            image.setImageBitmap((Bitmap) images.get(position));
            view.addView(convertView);

            if (removable) {

                image.setTag(position);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        int getPosition = (Integer) v.getTag();
                        showPhotoActionDialog(getPosition);
                    }
                });

            }

            return convertView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Remove drops the position from imageBitmaps and documentsArray together to keep them
     * aligned, then rebuilds the pager and dots, or hides the pager when nothing is left.
     * Positions come from tags set when a page was created, and every change builds a new adapter,
     * so the tags match the current indexes.
     */
    private void showPhotoActionDialog(final int position) {
        final CharSequence items[] = new CharSequence[]{"View Image", "Remove"};
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        builder.setTitle("Select Action!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.KITKAT)
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (items[which].equals("View Image")) {

                    Intent intent = new Intent(hostActivity, ShowImage.class);
                    intent.putExtra("bitmap", imageBitmaps.get(position) + "");

                    startActivity(intent);

                } else if (items[which].equals("Remove")) {
                    imageBitmaps.remove(position);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        documentsArray.remove(position);
                    } else {
                        documentsArray.remove(position);
                    }


                    Log.e("", "" + imageBitmaps.size());

                    if (imageBitmaps.size() != 0) {
                        ImagePagerAdapter objImagePagerAdapter = new ImagePagerAdapter(hostActivity, imageBitmaps, true);
                        imagePager.setAdapter(objImagePagerAdapter);
                        objImagePagerAdapter.notifyDataSetChanged();
                        pageIndicatorLayout.removeAllViews();
                        setupPageIndicator(imageBitmaps.size());
                    } else {
                        pagerIndicatorContainer.setVisibility(View.GONE);
                    }

                }
            }
        });
        AlertDialog dialog = builder.show();
    }


    /**
     * Lists the contact's numbers in a non-cancelable dialog, so one must be chosen. The chosen
     * number fills the mobile field, with a leading "+91" removed through stripCountryCode, and
     * the dialog closes.
     */
    void showContactNumbersDialog(final ArrayList<String> contactNumbers) {

        LayoutInflater inflater = LayoutInflater.from(hostActivity);
        View mView = inflater.inflate(R.layout.select_contact_popup, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity);
        // The dialog is created from the builder and then given the inflated list view, so the
        // list's click handler can close it.
        final AlertDialog dialog = builder.create();
        dialog.setView(mView);
        dialog.setCancelable(false);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(hostActivity, android.R.layout.simple_list_item_1, contactNumbers);

        ListView listview = (ListView) mView.findViewById(R.id.contctLIST);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> modelAdapter, View view,
                                    int position, long id) {
                if (contactNumbers.get(position).toString().startsWith("+91")) {
                    Log.d("test5", "1");
                    String lastPartNumber = stripCountryCode(contactNumbers.get(position).toString());
                    Log.d("test5", "1--" + lastPartNumber);
                    mobileNumberEdit.setText(lastPartNumber);

                } else {
                    Log.d("test5", "2");
                    mobileNumberEdit.setText(contactNumbers.get(position).toString());
                }

                dialog.dismiss();
            }
        });

        dialog.show();

    }

}
