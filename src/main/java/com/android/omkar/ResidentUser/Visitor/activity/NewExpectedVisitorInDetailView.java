/*
 * Shows one expected-visitor record and lets the resident approve, reject, edit, cancel or share
 * an invite for it. onCreate sets up the toolbar and then initViews, which binds the widgets and
 * picks a data source from the launching intent. A notification launch carries a gatekeeper id
 * that is fetched by its own GET, a list launch carries the parcelled records and an index, and a
 * launch with no extras sends only a GET for the society's visit purposes. populateVisitor copies
 * one record into the views and sets the shared fields visitorId, hostId, customerVisitId,
 * imageUrl and vehicleNumberPrefix, which the action methods read later. Most requests report back
 * to this activity's onResponse and onErrorResponse, which tell replies apart by the JSON keys
 * they contain and use the approve, reject and entry-update flags to choose a toast.
 */
package com.android.omkar.ResidentUser.Visitor.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.FilteredDatePickerFragment;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.CommonFiles.utils.TimePickerFragment;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.f.visitor.adapter.VisitorDocumentAdapter;
import com.android.omkar.visitor.create.ExpectedVisitorViews;
import com.android.omkar.model.expectedVisitor.GatekeeperExpected;
import com.android.omkar.model.expectedVisitor.VisitorDocuments;
import com.android.omkar.model.expectedVisitor.VisitorHost;
import com.android.omkar.model.expectedVisitor.VisitorInOut;
import com.bumptech.glide.Glide;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own Volley success and error listener, as the click listener for every view wired in
 * initViews, and as the RemoveClickListener given to the document adapter; the three ViewPager
 * callbacks are empty.
 */
public class NewExpectedVisitorInDetailView extends AppCompatActivity implements ViewPager.OnPageChangeListener, Response.ErrorListener, Response.Listener<JSONObject>, View.OnClickListener, RemoveClickListener {

    RecyclerView documentsRecycler;
    VisitorDocumentAdapter documentsAdapter;
    /**
     * Set by populateVisitor to the record's image address, or to the marker "no" when the record
     * has none; the image click opens the full-screen viewer only when this holds something other
     * than null or "no".
     */
    String imageUrl;
    private RelativeLayout pagerIndicatorLayout;
    RelativeLayout documentTitleLayout;
    private EditText editTextOTP;
    LinearLayout moveInOutLayout;
    LinearLayout resendOtpButton, submitOtpButton;
    private Activity activity;
    /**
     * Compared as a string rather than a boolean; onResponse turns null into "false", and its
     * record-update branch runs only while this equals "false", which updateVisitor also sets
     * before sending.
     */
    private String entryUpdateFlag;
    /**
     * Set by approveVisitor and rejectVisitor before their request is queued, and read by
     * onResponse to pick the success toast; both are cleared after a record reply and on any
     * Volley error, so a later plain update is not reported as an approval.
     */
    private boolean approveFlag = false, rejectFlag = false;
    /**
     * Holds the "notification" extra; the string "true" means the screen came from a notification,
     * which changes both how the record is loaded in initViews and where onBackPressed goes.
     */
    private String notificationValue;
    TextView shareInviteText;
    ArrayAdapter<String> purposeAdapter;
    ArrayList<String> purposeList;
    /**
     * Records behind this screen; position indexes into it for sharing. The list can be replaced
     * by the intent's parcelled list, grown by fetchGatekeeperById, or cut down to the single
     * record an update returns.
     */
    private ArrayList<GatekeeperExpected> gatekeepers;
    /**
     * Documents of the record's first move-in/move-out entry; the same list is handed to the
     * document adapter and passed whole to the preview dialog in onRemoveClicked.
     */
    ArrayList<VisitorDocuments> selectedDocuments;
    Spinner spnPurpose;
    /**
     * Each is filled by populateVisitor. visitorId is the record id used by approve, reject,
     * update and entry calls. customerVisitId is the id of the record's customer visit and is what
     * the cancel action sends. hostId is the first host's id, or empty, and goes into the approve
     * and reject query string. approveStatus and visitorStatus come from the last host when the
     * record has hosts.
     */
    private String visitorId, hostId, visitorStatus, approveStatus, gatekeeperId, customerVisitId;
    /**
     * Tags passed to VolleyManager with each queued request; onResponse decides what a reply is
     * from its body keys, not from these tags.
     */
    private String postTag = "PostData", rejectTag = "RejectData", approveTag = "APPROVEData", getTag = "Get";
    private VolleyManager apiRequester;
    private PreferenceStore session;
    private ProgressDialog progressDialog;
    /**
     * Index of the shown record in gatekeepers, read by shareVisitorInvite; it is set back to 0
     * whenever the list is cut down to one returned record.
     */
    private int position;
    private ImageView image;
    ImageView mImageDate, mEdit;
    TextView tvExpected;
    LinearLayout expectedTimeLayout;
    private TextView tvGuestType;
    private CheckBox checkMonday, checkTuesday, checkWednesday, checkThursday, checkFriday, checkSaturday, checkSunday;
    private TextView mTextAdditionalMember, mTextValidFrom, mTextValidTill;
    private EditText mEditVehicalONE, mEditVehicalTWO, mEditVehicalTHREE, mEditVehicalFOUR;
    /**
     * The characters of a stored vehicle number that come before its last four; populateVisitor
     * resets this to empty for each record, and updateVisitor puts it back in front of the four
     * boxes.
     */
    private String vehicleNumberPrefix = "";
    private EditText mEditNotes, mEditVisitorName, mEditFlatNumber, mEditTextMobileNumber, mEditAdditionalMember, mEditNumberofItemList, mEditMemberName, mEditNumberofItem;
    private LinearLayout mServiceProviderLayout, mStaffCategoryLayout, mPassPermitLYT, mDaysPermittedLYT;
    private ImageView mPassIsValidIMG, mImageCategory, mImageServiceProvider;
    TextView mCancel, mUpdate, mSpinnerCategory;
    private TextView mVisitorExitTime, mVisitorEntryTime, mApproveRejectStatusTxt, mApprove, mReject, mPurposeText, mTextExpectedDate, mTextExpectedTime, mVisitoryCategory, mVisitorServiceProvider;
    CheckBox checkBoxInOut;

    // initViews and setOnClickListener
    private void initViews() {
        // Both lists are created before any request is queued, so replies can append to them; the
        // list-launch path may still replace gatekeepers below.
        purposeList = new ArrayList<>();
        gatekeepers = new ArrayList<>();
        // Supplies the token, and for the purposes call the society id, that go into every request
        // URL built in this class.
        session = new PreferenceStore(this);
        image = findViewById(R.id.mImageView);
        documentsRecycler = findViewById(R.id.mImageViewCategoryItem);

        LinearLayout mOwnerStatusLayout = findViewById(R.id.mOwnerStatusLayout);

        mTextAdditionalMember = findViewById(R.id.mTextAdditionalMember);
        resendOtpButton = findViewById(R.id.reSendOtpButton);
        submitOtpButton = findViewById(R.id.mLayoutSubmitOTP);
        LinearLayout mSuperVisiorLayout = findViewById(R.id.mSuperVisiorStatusLayout);
        LinearLayout mMainSuperVisiorStatusLayout = findViewById(R.id.mMainSuperVisiorStatusLayout);
        pagerIndicatorLayout = findViewById(R.id.pagerIndicatoRelative);
        mImageDate = findViewById(R.id.mImageDate);
        mEditVehicalONE = findViewById(R.id.mEditVehicalONE);
        mEditVehicalTWO = findViewById(R.id.mEditVehicalTWO);
        mEditVehicalTHREE = findViewById(R.id.mEditVehicalTHREE);
        mEditVehicalFOUR = findViewById(R.id.mEditVehicalFOUR);
        checkMonday = findViewById(R.id.monCHK);
        mPassIsValidIMG = findViewById(R.id.mPassIsValidIMG);
        checkTuesday = findViewById(R.id.tuesCHK);
        checkWednesday = findViewById(R.id.wedCHK);
        checkThursday = findViewById(R.id.thusCHK);
        checkFriday = findViewById(R.id.friCHK);
        checkSaturday = findViewById(R.id.satCHK);
        checkSunday = findViewById(R.id.sunCHK);
        mPassPermitLYT = findViewById(R.id.mPassPermitLYT);
        mDaysPermittedLYT = findViewById(R.id.mDaysPermittedLYT);
        mTextValidFrom = findViewById(R.id.txtValidFrom);
        mTextValidTill = findViewById(R.id.txtValidTill);
        ImageView mImageExpectedTime = findViewById(R.id.mImageExpectedTime);
        spnPurpose = findViewById(R.id.mSpinnerPurpose);
        documentTitleLayout = findViewById(R.id.mUploadDocLayout);
        mEditFlatNumber = findViewById(R.id.mEditFlatNumber);


        mEditVisitorName = findViewById(R.id.mEditVisitorName);
        mEditAdditionalMember = findViewById(R.id.mEditAdditionalMember);
        mEditTextMobileNumber = findViewById(R.id.mEditTextMobileNumber);

        mEditNotes = findViewById(R.id.mEditNotes);
        mEditNumberofItemList = findViewById(R.id.mEditNumberofItemList);
        mEditMemberName = findViewById(R.id.mEditMemberName);
        mEditNumberofItem = findViewById(R.id.mEditNumberofItem);
        editTextOTP = findViewById(R.id.mEditEnterOtp);
        mVisitorExitTime = findViewById(R.id.mVisitorExitTime);
        mVisitorEntryTime = findViewById(R.id.mVisitorEntryTime);
        mUpdate = findViewById(R.id.mUpdate);
        mApprove = findViewById(R.id.mApprove);
        mReject = findViewById(R.id.mReject);
        mEdit = findViewById(R.id.mEdit);
        mCancel = findViewById(R.id.mCancel);
        tvGuestType = findViewById(R.id.mGuestType);
        mPurposeText = findViewById(R.id.mPurposeText);

        mTextExpectedDate = findViewById(R.id.mTextExpectedDate);
        mTextExpectedTime = findViewById(R.id.mTextExpectedTime);

        TextView mOwnerStatusTxt = findViewById(R.id.mTextOwnerStatus);
        TextView mSupervisorStatusTxt = findViewById(R.id.mTextSupervisorStatus);
        TextView mMainsupervisorTxt = findViewById(R.id.mTextMainSupervisorStatus);

        checkBoxInOut = findViewById(R.id.checkBoxInOut);
        mSpinnerCategory = findViewById(R.id.mSpinnerCategory);
        moveInOutLayout = findViewById(R.id.moveInOutLayout);

        mApproveRejectStatusTxt = findViewById(R.id.status);
        shareInviteText = findViewById(R.id.inviteIMGTXT);
        tvExpected = findViewById(R.id.tvExpected);
        expectedTimeLayout = findViewById(R.id.rlExpecteddt);

        mStaffCategoryLayout = findViewById(R.id.staffCategoryLYT);
        mImageCategory = findViewById(R.id.mImageCategory);
        mVisitoryCategory = findViewById(R.id.mVisitoryCategory);

        mServiceProviderLayout = findViewById(R.id.mServiceProviderLayout);
        mImageServiceProvider = findViewById(R.id.mImageServiceProvider);
        mVisitorServiceProvider = findViewById(R.id.mVisitorServiceProvider);


        shareInviteText.setOnClickListener(this);
        // The document strip scrolls sideways; its adapter is attached later by populateVisitor,
        // and only when the record's move entry has documents.
        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        documentsRecycler.setLayoutManager(layoutManager);
        mCancel.setOnClickListener(this);
        // The document indicator stays hidden until populateVisitor finds documents to show.
        pagerIndicatorLayout.setVisibility(View.GONE);
        mUpdate.setOnClickListener(this);
        mApprove.setOnClickListener(this);
        mReject.setOnClickListener(this);
        resendOtpButton.setOnClickListener(this);
        submitOtpButton.setOnClickListener(this);
        mEdit.setOnClickListener(this);
        image.setOnClickListener(this);
        mTextExpectedDate.setOnClickListener(this);
        mTextExpectedTime.setOnClickListener(this);

        mTextExpectedTime.setOnClickListener(this);


        // Watchers are attached before populateVisitor fills the vehicle boxes, so filling those
        // boxes from a stored number also runs the focus-moving code in the watchers.
        addTextWatchers();
        // There are three launch paths. "notification" equal to "true" loads one record by its
        // gatekeeper id. Other extras must carry the parcelled "gatekeeper" list and the
        // "position" to show. No extras at all sends only the purposes GET, whose reply fills the
        // purpose spinner but none of the record fields.
        if (getIntent().getExtras() != null) {
            notificationValue = getIntent().getExtras().getString("notification");
            if (notificationValue != null && notificationValue.equals("true")) {
                gatekeeperId = getIntent().getExtras().getString("gateKeeperId");
                fetchGatekeeperById(gatekeeperId);
            } else {
                // The "position" extra must be a valid index into this list, because
                // populateVisitor reads the record at that index at once.
                gatekeepers = getIntent().getExtras().getParcelableArrayList("gatekeeper");
                position = getIntent().getExtras().getInt("position");
                populateVisitor(gatekeepers, position);
            }
        } else {
            fetchGatekeepers();
        }
    }


    // text Watcher of Vehical Number
    private void addTextWatchers() {
        // The four boxes work as a one-character-per-box entry: any change that leaves a box
        // non-empty moves focus to the next view on its right, and a delete key press clears the
        // whole box.
        mEditVehicalONE.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Runs on every change, including a setText from code, so filling a box
                // programmatically also moves focus to the right.
                if (mEditVehicalONE != null && mEditVehicalONE.length() > 0) {
                    View nextField = mEditVehicalONE.focusSearch(View.FOCUS_RIGHT);
                    if (nextField != null) {
                        nextField.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditVehicalTWO.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (mEditVehicalTWO != null && mEditVehicalTWO.length() > 0) {
                    View nextField = mEditVehicalTWO.focusSearch(View.FOCUS_RIGHT);
                    if (nextField != null) {
                        nextField.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditVehicalTHREE.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (mEditVehicalTHREE != null && mEditVehicalTHREE.length() > 0) {
                    View nextField = mEditVehicalTHREE.focusSearch(View.FOCUS_RIGHT);
                    if (nextField != null) {
                        nextField.requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mEditVehicalFOUR.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (mEditVehicalFOUR != null && mEditVehicalFOUR.length() > 0) {
                    // The fourth box looks up the view to its right but requests no focus on it,
                    // so focus stays in the fourth box.
                    mEditVehicalFOUR.focusSearch(View.FOCUS_RIGHT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Delete clears the first box; returning false still lets the EditText handle the key
        // itself.
        mEditVehicalONE.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEditVehicalONE.getText().clear();
                }
                return false;
            }
        });
        mEditVehicalTWO.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEditVehicalTWO.getText().clear();
                    // After clearing, focus moves to the box on the left; focusSearch must find a
                    // view there, because its result is used without a null check.
                    mEditVehicalTWO.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
        mEditVehicalTHREE.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEditVehicalTHREE.getText().clear();
                    mEditVehicalTHREE.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
        mEditVehicalFOUR.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    mEditVehicalFOUR.getText().clear();
                    mEditVehicalFOUR.focusSearch(View.FOCUS_LEFT).requestFocus();
                }
                return false;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen event each time the activity comes back to the foreground, not only on its
        // first start.
        CommonUtils.logEvent(this, getString(R.string.visitor_detail));
    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageSelected(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        Log.e("error", "" + error);
        approveFlag = false;
        rejectFlag = false;
    }

    @Override
    public void onResponse(JSONObject response) {
        // Turning a null flag into "false" lets replies to approve, reject and accompany reach the
        // record-update branch even when updateVisitor was never called.
        if (entryUpdateFlag == null)
            entryUpdateFlag = "false";
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        Log.e("response", "" + response);
        if (response.length() > 0 && response != null) {
            // Branches are tested in order and only the first match runs. An "otp" with "message"
            // reply shows all OTP controls. An "error" reply hides the OTP field but keeps both
            // buttons. An "otp_verified" reply checks the code. A reply with "id" and
            // "guest_entry_time" is treated as an updated record, and "soc_visit_purposes" fills
            // the spinner.
            if (response.has("otp") && response.has("message")){
                Log.d("OTP","OTP");
                try {
                    CommonUtils.showToast(this, response.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resendOtpButton.setVisibility(View.VISIBLE);
                editTextOTP.setVisibility(View.VISIBLE);
                submitOtpButton.setVisibility(View.VISIBLE);
            }else if (response.has("error")){
                Log.d("error","error");
                try {
                    CommonUtils.showToast(this, response.getString("error"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                resendOtpButton.setVisibility(View.VISIBLE);
                editTextOTP.setVisibility(View.GONE);
                submitOtpButton.setVisibility(View.VISIBLE);
            }else if (response.has("otp_verified")){
                Log.d("otp_verified","otp_verifired");
                try {
                    // "0" means the code was not accepted; any other value records the guest's
                    // entry through markGuestEntered, whose PUT reply comes back through this same
                    // method.
                    if (response.getString("otp_verified").equals("0")){
                        CommonUtils.showToast(this, response.getString("message"));
                    }else {
                        markGuestEntered();
                        CommonUtils.showToast(this, response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else if (response.has("id") && response.has("guest_entry_time") && entryUpdateFlag != null && entryUpdateFlag.equals("false")) {
                Log.d("guest_entry_time","guest_entry_time"+approveFlag);
                if (approveFlag) {
                    CommonUtils.showToast(this, getResources().getString(R.string.visitor_approved));
                } else if (rejectFlag) {
                    CommonUtils.showToast(this, getResources().getString(R.string.visitor_rejected));
                } else
                    CommonUtils.showToast(this, "Visitor Updated Successfully");
                approveFlag = false;
                rejectFlag = false;
                // Raised on every successful record reply; it is a static field of
                // ExpectedVisitorViews, so it outlives this activity once it finishes.
                ExpectedVisitorViews.needsRefresh = true;
                // Gson maps the reply's keys onto GatekeeperExpected fields, so the reply must
                // have the same shape as the records in the launch list for populateVisitor to
                // read it.
                GatekeeperExpected gatekeeperExpected = new com.google.gson.Gson().fromJson(response.toString(), GatekeeperExpected.class);
                // The list is replaced with the single returned record, so the screen is
                // repopulated from index 0, and sharing reads that index too.
                gatekeepers.clear();
                gatekeepers.add(gatekeeperExpected);
                position = 0;
                populateVisitor(gatekeepers, 0);
            } else if (response.has("soc_visit_purposes")) {
                Log.d("soc_visit_purposes","soc_visit_purposes");
                try {
                    if (response.getJSONArray("soc_visit_purposes").length() > 0) {
                        JSONArray purposesArray = response.getJSONArray("soc_visit_purposes");
                        // The adapter wraps purposeList itself, so the strings added below are
                        // visible once setAdapter runs, without a separate notify call.
                        purposeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, purposeList);
                        try {
                            for (int i = 0; i < purposesArray.length(); i++) {
                                String areaName = purposesArray.getString(i);
                                purposeList.add(areaName);
                            }
                            // The placeholder goes in at index 0 after the loop, so a reply of
                            // ["a","b"] gives the spinner "Select Purpose", "a", "b". A second
                            // purposes reply would append to the same list again.
                            purposeList.add(0, "Select Purpose");
                            purposeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                            spnPurpose.setAdapter(purposeAdapter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Sends approve "1" together with accompany "1" to the record's detail URL, not the
     * host-update URL that approve and reject use. It leaves both flags unchanged, so a record
     * reply is reported as a plain update.
     */
    private void accompanyVisitor(String visitorId) {
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        progressDialog.show();
        JSONObject jsonObjectGatekeeper = new JSONObject();
        JSONObject jsonObjectMain = new JSONObject();
        try {
            jsonObjectGatekeeper.put("approve", "1");
            jsonObjectGatekeeper.put("accompany", "1");
            jsonObjectMain.put("gatekeeper", jsonObjectGatekeeper);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The URL is the detail base, then the visitor id, ".json", and the session token as the
        // only query parameter.
        String approveUrl = ApiUrls.gatekeeperDetailUrl + visitorId + ".json" + "?token=" + session.getToken();
        apiRequester = VolleyManager.getInstance(this);
        apiRequester.addToRequestQueue(postTag, Request.Method.PUT, approveUrl, jsonObjectMain, this, this);
    }

    /**
     * Sends approve "1" for this host on the host-update URL; if the reply is the updated record,
     * onResponse shows the approved toast and fills the screen again from it.
     */
    private void approveVisitor(String visitorId) {
        // Set before sending so the success toast in onResponse() reports an approval.
        approveFlag = true;
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        JSONObject jsonObjectGatekeeper = new JSONObject();
        JSONObject jsonObjectMain = new JSONObject();
        try {
            jsonObjectGatekeeper.put("approve", "1");
            jsonObjectMain.put("gatekeeper", jsonObjectGatekeeper);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // hostId comes from populateVisitor; for a record with no hosts it is empty, so the query
        // carries "host_id=" with no value.
        String approveUrl = ApiUrls.updateVisitorHostUrl + visitorId + ".json?" + "host_id=" + hostId + "&token=" + session.getToken();
        Log.e("url", approveUrl);
        apiRequester = VolleyManager.getInstance(this);
        apiRequester.addToRequestQueue(approveTag, Request.Method.PUT, approveUrl, jsonObjectMain, this, this);
    }

    /**
     * Same request as approveVisitor, but with approve "2" and the reject tag, so a record reply
     * shows the rejected toast.
     */
    private void rejectVisitor(String visitorId) {
        // Set before sending so the success toast in onResponse() reports a rejection.
        rejectFlag = true;
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        progressDialog.show();
        JSONObject jsonObjectGatekeeper = new JSONObject();
        JSONObject jsonObjectMain = new JSONObject();
        try {
            jsonObjectGatekeeper.put("approve", "2");
            jsonObjectMain.put("gatekeeper", jsonObjectGatekeeper);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // The URL has the same layout as approval: the id and ".json", then host_id and token as
        // query parameters.
        String approveUrl = ApiUrls.updateVisitorHostUrl + visitorId + ".json" + "?host_id=" + hostId + "&token=" + session.getToken();
        Log.e("url", approveUrl);
        apiRequester = VolleyManager.getInstance(this);
        apiRequester.addToRequestQueue(rejectTag, Request.Method.PUT, approveUrl, jsonObjectMain, this, this);
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        ShowSlidingImageFragment fragment = new ShowSlidingImageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("VISITOR_DOCUMENT", selectedDocuments);
        bundle.putInt("item_position", position);
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "PreviewDialog");
    }

    /**
     * Queues a PUT despite its name. It does nothing once the activity is finishing, and without a
     * connection it only shows a toast, so no dialog is left open in either case.
     */
    private void sendPostRequest(JSONObject jsonObject, String url) {
        if (!isFinishing()) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                Log.d("update", "count-" + "Wait");
                // onResponse or onErrorResponse closes this dialog; the field is overwritten on
                // each call, so only the newest dialog is tracked.
                progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
                try {
                    apiRequester = VolleyManager.getInstance(this);
                    apiRequester.addToRequestQueue(postTag, Request.Method.PUT, url, jsonObject, this, this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * GET with no body. There is no progress dialog here, so onErrorResponse() and onResponse() dismiss one only if a
     * previous request left it.
     */
    private void sendGetRequest(String url) {
        if (NetworkUtil.isNetworkAvailable(this)) {
            VolleyManager.getInstance(this).addToRequestQueue(getTag, Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Stamps the guest's entry with the device's current local time as "yyyy-MM-dd'T'HH:mm:ss"
     * with no zone; five past two in the afternoon gives a time part of "T14:05:00".
     */
    private void markGuestEntered() {
        JSONObject jsonObjectGatekeeper = new JSONObject();
        JSONObject jsonObjectMain = new JSONObject();
        Calendar calendar = Calendar.getInstance();
        // SimpleDateFormat here uses the device's default time zone and locale.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        String formattedDate = formatter.format(calendar.getTime());
        Log.e("formattedDate", "" + formattedDate);
        try {
            jsonObjectGatekeeper.put("guest_entry_time", formattedDate);
            jsonObjectMain.put("gatekeeper", jsonObjectGatekeeper);
            Log.e("jsonObjectMain", "" + jsonObjectMain);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // Sent through sendPostRequest, so the reply returns to onResponse; when it carries id and
        // guest_entry_time, it refreshes the screen.
        String url = ApiUrls.gatekeeperDetailUrl + visitorId + ".json" + "?token=" + session.getToken();
        sendPostRequest(jsonObjectMain, url);
    }

    /**
     * A postStatus of 0 sends the edited fields; any other value sends only the status
     * "Cancelled". The Update button passes visitorId, while the Cancel button passes
     * customerVisitId.
     */
    private void updateVisitor(String visitorId, int postStatus) {
        JSONObject jsonObjectGatekeeper = new JSONObject();
        JSONObject jsonObjectMain = new JSONObject();
        // Reset so the record-update branch of onResponse() accepts the response.
        entryUpdateFlag = "false";
        if (postStatus == 0) {
            String notes = mEditNotes.getText().toString();
            // The four boxes are joined and upper-cased, and an empty box adds nothing, so boxes
            // holding "k", "a", "" and "1" give "KA1".
            String vehicalNumber = mEditVehicalONE.getText().toString().toUpperCase() + mEditVehicalTWO.getText().toString().toUpperCase() + mEditVehicalTHREE.getText().toString().toUpperCase() + mEditVehicalFOUR.getText().toString().toUpperCase();
            // A longer stored number keeps the part before the four boxes, unless they were cleared.
            if (!TextUtils.isEmpty(vehicalNumber)) {
                vehicalNumber = vehicleNumberPrefix + vehicalNumber;
            }
            String plusPerson = mEditAdditionalMember.getText().toString();
            String name = mEditVisitorName.getText().toString();
            String number = mEditTextMobileNumber.getText().toString();
            String expectedDate = mTextExpectedDate.getText().toString();
            String expectedTime = mTextExpectedTime.getText().toString();

            // The name is checked before the number; at the first empty one a toast is shown and
            // nothing is sent.
            if (TextUtils.isEmpty(name)) {
                CommonUtils.showToast(this, "Please Fill Name");
            } else if (TextUtils.isEmpty(number)) {
                CommonUtils.showToast(this, "Please Fill Contact Number");
            } else {

                try {
                    jsonObjectGatekeeper.put("guest_name", name);
                    jsonObjectGatekeeper.put("guest_number", number);
                    jsonObjectGatekeeper.put("guest_vehicle_number", vehicalNumber);
                    jsonObjectGatekeeper.put("plus_person", plusPerson);
                    // Built from the date and time text exactly as shown, so the value sent
                    // depends on the formats that populateVisitor and the pickers write into those
                    // two views.
                    jsonObjectGatekeeper.put("expected_at", expectedDate + "T" + expectedTime);
                    jsonObjectGatekeeper.put("notes", notes);
                    jsonObjectMain.put("gatekeeper", jsonObjectGatekeeper);
                    Log.e("jsonObjectMain", "" + jsonObjectMain);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
                String url = ApiUrls.gatekeeperDetailUrl + visitorId + ".json" + "?token=" + session.getToken();
                sendPostRequest(jsonObjectMain, url);
            }
        } else {
            try {
                // The cancel body carries only the status, with no field checks, and goes to the
                // same detail URL through sendPostRequest.
                jsonObjectGatekeeper.put("status", "Cancelled");
                jsonObjectMain.put("gatekeeper", jsonObjectGatekeeper);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendPostRequest(jsonObjectMain, ApiUrls.gatekeeperDetailUrl + visitorId + ".json" + "?token=" + session.getToken());
        }
    }

    // Share Visitor

    private void checkStoragePermission() {
        // From Android 6.0, both storage permissions must already be granted to share at once;
        // otherwise they are requested with code 11, and the share resumes in
        // onRequestPermissionsResult. Below 6.0 permissions are granted at install, so sharing
        // runs directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    androidx.core.content.ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                shareVisitorInvite();
            } else {
                requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE}, 11);
            }
        } else {
            shareVisitorInvite();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Shares only for request code 11 and only when every requested permission was granted; a
        // denied request, or a cancelled one with empty results, ends silently.
        if (requestCode != 11 || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        shareVisitorInvite();
    }

    /**
     * Writes the invitation text into static views held by ExpectedVisitorViews, captures that
     * layout as an image, and opens the system chooser with the image and a location link as text.
     */
    private void shareVisitorInvite() {
        session = new PreferenceStore(this);
        String locationUrl = null;

        // Uses the record at position, which is index 0 after any update reply or notification
        // load.
        if (gatekeepers.get(position).getLocationUrl() != null) {
            locationUrl = gatekeepers.get(position).getLocationUrl();
        } else {
            locationUrl = "https://www.residentapp.example";
        }
        String expectedDate = "", expectedTime;
        // If formatting fails, the date is left empty or already formatted and the time becomes
        // empty, and the invite is still built and shared.
        try {
            String expectedAt = gatekeepers.get(position).getExpectedAt();
            expectedDate = CommonUtils.formatLongDate(expectedAt);
            expectedTime = CommonUtils.getDisplayTime(expectedAt);
        } catch (Exception e) {
            expectedTime = "";
        }
        String Firstname = session.getFirstName();
        String lastName = session.getLastName();
        String guestName = gatekeepers.get(position).getGuestName();
        String society = session.getSocietyName();
        try {
            Log.e("Names", "lkj");
            Log.e("Names2", session.getLastName());
        } catch (Exception e) {

        }
        // Each line is a small HTML fragment; Html.fromHtml turns the b and font tags into bold
        // black spans.
        String msg1 = " Dear <b><font color='black'>" + guestName + ",</font><b>";
        String msg2 = "<b><font color='black'>" + Firstname + " " + lastName + "</font> </b>" + "has invited you to";
        String msg3 = "<b><font color='black'>" + society + "</font></b>" + " on " + "<b><font color='black'>" + expectedDate + "</font></b>";
        String msg4 = "<b><font color='black'>" + "at " + expectedTime + "</font></b> ";
        // These are static fields of ExpectedVisitorViews, not views of this screen; they are
        // filled before the capture below so the image shows this visitor's details and OTP.
        ExpectedVisitorViews.shareText1.setText(Html.fromHtml(msg1), TextView.BufferType.SPANNABLE);
        ExpectedVisitorViews.shareText2.setText(Html.fromHtml(msg2), TextView.BufferType.SPANNABLE);
        ExpectedVisitorViews.shareText3.setText(Html.fromHtml(msg3), TextView.BufferType.SPANNABLE);
        ExpectedVisitorViews.shareText4.setText((Html.fromHtml(msg4)), TextView.BufferType.SPANNABLE);
        ExpectedVisitorViews.shareText5.setText((Html.fromHtml("<b><font color='black'>" + "OTP to be used on arrival at gate" + "</font></b>")), TextView.BufferType.SPANNABLE);
        ExpectedVisitorViews.otpText.setText(gatekeepers.get(position).getOtpString());

        Uri bmpUri = null;
        try {
            // If the capture fails, the exception is shown in a toast and the layout is made
            // visible, and the share still goes ahead with text only because bmpUri stays null.
            bmpUri = FileUtils.getImageUri(FileUtils.captureView(ExpectedVisitorViews.shareLayout), "name");

        } catch (Exception e) {
            Toast.makeText(this, "" + e, Toast.LENGTH_SHORT).show();
            ExpectedVisitorViews.shareLayout.setVisibility(View.VISIBLE);
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Lets the file:// image URI be shared on newer Android versions
                try {
                    // Called by reflection because StrictMode hides this method from the public
                    // SDK; any failure is only logged, and the share still goes ahead.
                    Method m = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                    m.invoke(null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");

            String shareBodyText = "Visit the following URL to reach on your destination. " + "Location " + locationUrl;
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBodyText);
            if (bmpUri != null) {
                shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
            }

            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app open the attached image URI.
            shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // A failure to start the chooser is only logged.
            startActivity(Intent.createChooser(shareIntent, "Share Image"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the default action-bar title in favour of the layout's own title view, and routes
     * toolbar back taps through onBackPressed so they take the same notification-aware route as
     * the back key.
     */
    private void setupToolbar() {
        Toolbar appToolBar = (Toolbar) this.findViewById(R.id.toolbar);
        setSupportActionBar(appToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        appToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView titleTextView = this.findViewById(R.id.toolbarTitleTXT);
        titleTextView.setText(R.string.visitorDetail);
    }

    /**
     * Passes the view to the picker through setTargetTimeView and shows it under the tag
     * "TimePicker"; updateVisitor later reads that view's text.
     */
    private void showTimePicker(TextView targetTime) {
        TimePickerFragment timePicker = new TimePickerFragment();
        timePicker.setTargetTimeView(targetTime);
        timePicker.show(getSupportFragmentManager(), "TimePicker");
    }

    /**
     * Passes the view to the picker through setTextView; updateVisitor reads the date view's text
     * when sending.
     */
    private void showDatePicker(TextView dateTxt) {
        FilteredDatePickerFragment datePicker = new FilteredDatePickerFragment();
        datePicker.setTextView(dateTxt);
        datePicker.show(getSupportFragmentManager(), "DatePicker");
    }

    // onBackpress Method when a back button apper at toolbar
    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first. For a notification launch, the visitors tab is then
        // started with "notification" set to "true" before this screen finishes.
        super.onBackPressed();
        if (notificationValue != null && notificationValue.equals("true")) {
            Intent intent = new Intent(this, VisitorsTabActivity.class);
            intent.putExtra("notification", "true");
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }

    // fetchGatekeeperById methos
    private void fetchGatekeeperById(String gatekeeperId) {
        String gatekeeperUrl;
        if (NetworkUtil.isNetworkAvailable(this)) {
            gatekeeperUrl = "https://www.residentapp.example/gatekeepers/" + gatekeeperId + ".json" + "?token=" + session.getToken();
            apiRequester = VolleyManager.getInstance(this);
            apiRequester.addToRequestQueue(postTag, Request.Method.GET, gatekeeperUrl, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.e("Response", response.toString());
                    GatekeeperExpected expected = new com.google.gson.Gson().fromJson(response.toString(), GatekeeperExpected.class);


                    // The list is empty on this path, so the appended record lands at index 0,
                    // which populateVisitor and sharing both read.
                    gatekeepers.add(expected);
                    populateVisitor(gatekeepers, 0);
                }
            }, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }

    }

    /**
     * Requests the society's visit purposes despite its name; the reply lands in the
     * soc_visit_purposes branch of onResponse. The society id is appended straight to purposesUrl,
     * followed by "&token=", so the base string is expected to end with a query parameter name.
     */
    private void fetchGatekeepers() {
        String url = ApiUrls.purposesUrl + session.getSocietyId() + "&token=" + session.getToken();
        sendGetRequest(url);

    }

    /**
     * Horizontal layout manager created in initViews for the document strip.
     */
    LinearLayoutManager layoutManager;

    /**
     * Copies one record into the views and sets the shared id fields. position must be valid, and
     * the record's customer visit, host list and move list must be non-null, because each is used
     * without a check. Views are only changed, never reset, so a view hidden for one record stays
     * hidden if another record is shown later.
     */
    private void populateVisitor(ArrayList<GatekeeperExpected> gatekeeperList, int position) {

        // Name, number, notes and item list start read-only; only the Edit action turns the name
        // field back on.
        mEditVisitorName.setText(gatekeeperList.get(position).getGuestName());
        mEditVisitorName.setClickable(false);
        mEditVisitorName.setEnabled(false);

        mEditTextMobileNumber.setText(gatekeeperList.get(position).getGuestNumber());
        mEditTextMobileNumber.setClickable(false);
        mEditTextMobileNumber.setEnabled(false);

        mEditNumberofItemList.setClickable(false);
        mEditNumberofItemList.setEnabled(false);
        // customerVisitId is what the cancel action sends; a customer visit id of 0 also hides
        // Cancel further down.
        customerVisitId = String.valueOf(gatekeeperList.get(position).getCustomerVisit().getId());
        vehicleNumberPrefix = "";
        try {
            if (gatekeeperList.get(position).getGuestVehicleNumber() != null && !gatekeeperList.get(position).getGuestVehicleNumber().equals("")) {
                // Each box shows one character; longer numbers show their last four, and the part
                // before them is kept for the update
                if(gatekeeperList.get(position).getGuestVehicleNumber().length()<=4) {
                    // A stored number of one to three characters throws at the first substring
                    // past its end; the catch below leaves the boxes filled up to that point.
                    mEditVehicalONE.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(0, 1));
                    mEditVehicalTWO.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(1, 2));
                    mEditVehicalTHREE.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(2, 3));
                    mEditVehicalFOUR.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(3, 4));
                }else{
                    // For "AB12CD3456" the length is 10, so last is 6, the prefix is "AB12CD", and
                    // the boxes get "3", "4", "5" and "6".
                    int last = gatekeeperList.get(position).getGuestVehicleNumber().length() - 4;
                    vehicleNumberPrefix = gatekeeperList.get(position).getGuestVehicleNumber().substring(0, last);
                    mEditVehicalONE.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(last, last + 1));
                    mEditVehicalTWO.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(last + 1, last + 2));
                    mEditVehicalTHREE.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(last + 2, last + 3));
                    mEditVehicalFOUR.setText(gatekeeperList.get(position).getGuestVehicleNumber().substring(last + 3, last + 4));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only the first host's id is used for approve and reject; a record with no hosts gives an
        // empty hostId.
        if (!gatekeeperList.get(position).getVisitorHosts().isEmpty()) {
            hostId = gatekeeperList.get(position).getVisitorHosts().get(0).getId() + "";
            Log.e("ivr_caller_id", "new" + gatekeeperList.get(position).getVisitorHosts().get(0).getId());
        } else {
            hostId = "";
        }
        // "Guest" shows the photo and the purpose. "Support Staff" hides the photo, purpose and
        // additional-member views, and shows the category and provider rows only when those values
        // are present. Any other type only sets the label.
        if (gatekeeperList.get(position).getGuestType() != null) {
            tvGuestType.setText(gatekeeperList.get(position).getGuestType());
            if (gatekeeperList.get(position).getGuestType().equals("Guest")) {
                mPurposeText.setText("Purpose");
                image.setVisibility(View.VISIBLE);
                mSpinnerCategory.setText(gatekeeperList.get(position).getVisitPurpose());
            } else if (gatekeeperList.get(position).getGuestType().equals("Support Staff")) {
                image.setVisibility(View.GONE);
                mPurposeText.setVisibility(View.GONE);
                mSpinnerCategory.setVisibility(View.GONE);
                mEditAdditionalMember.setVisibility(View.GONE);
                mTextAdditionalMember.setVisibility(View.GONE);
                if (gatekeeperList.get(position).getSupportStaffCategory() != null) {
                    mStaffCategoryLayout.setVisibility(View.VISIBLE);
                    mVisitoryCategory.setText(gatekeeperList.get(position).getSupportStaffCategory());
                    if (gatekeeperList.get(position).getSupportStaffCategoryIcon() != null) {
                        Glide.with(NewExpectedVisitorInDetailView.this)
                                .load(gatekeeperList.get(position).getSupportStaffCategoryIcon())
                                .into(mImageCategory);
                    }
                }

                if (gatekeeperList.get(position).getDeliveryServiceProvider() != null) {
                    mServiceProviderLayout.setVisibility(View.VISIBLE);
                    mVisitorServiceProvider.setText(gatekeeperList.get(position).getDeliveryServiceProvider());
                    if (gatekeeperList.get(position).getDeliveryServiceProviderIcon() != null) {
                        Glide.with(NewExpectedVisitorInDetailView.this)
                                .load(gatekeeperList.get(position).getDeliveryServiceProviderIcon())
                                .into(mImageServiceProvider);
                    }
                }
            }
        }
        // Null or empty notes show a placeholder, and updateVisitor reads this field, so an update
        // sent without editing sends "No Notes Available" as the notes.
        if (gatekeeperList.get(position).getNotes() != null && !gatekeeperList.get(position).getNotes().equals("")) {
            mEditNotes.setText(gatekeeperList.get(position).getNotes());
        }
        else
            mEditNotes.setText("No Notes Available");
        mEditNotes.setClickable(false);
        mEditNotes.setEnabled(false);


        if (gatekeeperList.get(position).getFlat() != null && !gatekeeperList.get(position).getFlat().equals("")) {
            mEditFlatNumber.setText(gatekeeperList.get(position).getFlat());
        }
        else
            mEditFlatNumber.setText("Not Available");
        // A record without a user flat hides the expected date and time row.
        if (gatekeeperList.get(position).getUserFlat() == null) {
            tvExpected.setVisibility(View.GONE);
            expectedTimeLayout.setVisibility(View.GONE);
        }

        // Each pass overwrites both values, so the last host wins; hosts with approve 1 and then 0
        // give approveStatus "0". A record with no hosts falls back to its own approve and status.
        ArrayList<VisitorHost> visitorHostArrayList = gatekeeperList.get(position).getVisitorHosts();
        if (visitorHostArrayList.size() > 0) {
            for (int i = 0; i < visitorHostArrayList.size(); i++) {
                approveStatus = "" + visitorHostArrayList.get(i).getApprove();
                visitorStatus = "" + visitorHostArrayList.get(i).getStatus();
            }
        } else {
            approveStatus = "" + gatekeeperList.get(position).getApprove();
            visitorStatus = gatekeeperList.get(position).getVstatus();
        }
        // A customer visit id of 0 hides Cancel and disables Edit; any other id shows and enables
        // them.
        if (gatekeeperList.get(position).getCustomerVisit().getId() == 0) {
            mCancel.setVisibility(View.GONE);
            mEdit.setEnabled(false);
        } else {
            mCancel.setVisibility(View.VISIBLE);
            mEdit.setEnabled(true);
        }
        // "Rejected" and "Pending", in any case, each get their own badge background; anything
        // else, including a null status, gets the approved background.
        if (visitorStatus != null && visitorStatus.equalsIgnoreCase("Rejected")) {
            mApproveRejectStatusTxt.setBackgroundResource(R.drawable.rejected_rounded_green);
        } else if ("Pending".equalsIgnoreCase(visitorStatus)) {
            mApproveRejectStatusTxt.setBackgroundResource(R.drawable.pending_rounded_green);
        } else {
            mApproveRejectStatusTxt.setBackgroundResource(R.drawable.approved_rounded_green);
        }
        mApproveRejectStatusTxt.setText(visitorStatus);
        // A rejected visitor, or one with an entry time, loses the Update and share controls.
        if ("Rejected".equalsIgnoreCase(visitorStatus)) {
            mUpdate.setVisibility(View.GONE);
            shareInviteText.setVisibility(View.GONE);
        }
        if (gatekeeperList.get(position).getGuestEntryTime() != null) {
            mUpdate.setVisibility(View.GONE);
            shareInviteText.setVisibility(View.GONE);

        }
        // Approve and Reject appear only while the approve status string is exactly "0".
        if (approveStatus.equals("0")) {
            mApprove.setVisibility(View.VISIBLE);
            mReject.setVisibility(View.VISIBLE);
        } else {
            mApprove.setVisibility(View.GONE);
            mReject.setVisibility(View.GONE);
        }
        // A count of 0 goes in as the hint, not the text, so the field's text stays empty and an
        // update sends an empty plus_person.
        if (gatekeeperList.get(position).getPlusPerson() != 0) {
            mEditAdditionalMember.setText("" + gatekeeperList.get(position).getPlusPerson());
        } else {
            mEditAdditionalMember.setHint("" + gatekeeperList.get(position).getPlusPerson());
        }
        visitorId = String.valueOf(gatekeeperList.get(position).getId());
        // With no expected time, the date reads "Not Applicable" and the time view is left as it
        // was.
        if (gatekeeperList.get(position).getExpectedAt() != null && !gatekeeperList.get(position).getExpectedAt().equals("")) {
            mTextExpectedDate.setText(CommonUtils.formatDate(gatekeeperList.get(position).getExpectedAt()));
            mTextExpectedTime.setText(CommonUtils.formatTime12Hour(gatekeeperList.get(position).getExpectedAt()));
        } else {
            mTextExpectedDate.setText("Not Applicable");
        }

        // Pass holders take their times from the first in/out entry, and a pass holder with no
        // entries leaves both views as they were. Other visitors test the *Show fields for
        // presence but format the plain entry and exit times.
        if (gatekeeperList.get(position).isPassHolder()) {
            if ((gatekeeperList.get(position).getVisitorInOuts() != null && !gatekeeperList.get(position).getVisitorInOuts().isEmpty())) {
                VisitorInOut visitorInput = gatekeeperList.get(position).getVisitorInOuts().get(0);
                if (visitorInput.getGuestEntryTime() != null) {
                    String textEntryTime = CommonUtils.formatDateTime(visitorInput.getGuestEntryTime());
                    mVisitorEntryTime.setText(textEntryTime);
                } else {
                    mVisitorEntryTime.setText("Not Available");
                }
                if (visitorInput.getGuestExitTime() != null) {
                    String textInTime = CommonUtils.formatDateTime(visitorInput.getGuestExitTime());
                    mVisitorExitTime.setText(textInTime);
                } else {
                    mVisitorExitTime.setText("Not Available");
                }
            }
        } else {
            if ((gatekeeperList.get(position).getGuestEntryTimeShow() != null && !gatekeeperList.get(position).getGuestEntryTimeShow().equals(""))) {
                String textEntryTime = CommonUtils.formatDateTime(gatekeeperList.get(position).getGuestEntryTime());
                mVisitorEntryTime.setText(textEntryTime);
            } else {
                mVisitorEntryTime.setText("Not Available");
            }
            if ((gatekeeperList.get(position).getGuestExitTimeShow() != null && !gatekeeperList.get(position).getGuestExitTimeShow().equals(""))) {
                String textInTime = CommonUtils.formatDateTime(gatekeeperList.get(position).getGuestExitTime());
                mVisitorExitTime.setText(textInTime);
            } else {
                mVisitorExitTime.setText("Not Available");
            }
        }

        // Picasso loads the photo scaled to fit the view; the address is also kept in imageUrl for
        // the full-screen viewer.
        if ((gatekeeperList.get(position).getImage() != null) && !gatekeeperList.get(position).getImage().equals("")) {
            RequestCreator request = Picasso.get().load(gatekeeperList.get(position).getImage());
            request.fit();
            request.into(image);
            imageUrl = gatekeeperList.get(position).getImage();
        } else {
            imageUrl = "no";
        }
        mEditMemberName.setText(gatekeeperList.get(position).getCreatedBy());
        // Only the first move entry is read; "move_in" shows a checked, disabled box and the move
        // section, and any other type hides both.
        if (gatekeeperList.get(position).getGatekeeperMimos().size() > 0) {

            Log.d("Move", "0--" + gatekeeperList.get(position).getGatekeeperMimos().size());
            Log.d("Move", "1--" + gatekeeperList.get(position).getGatekeeperMimos().get(0).getMimoType());
            if (gatekeeperList.get(position).getGatekeeperMimos().get(0).getMimoType() != null && gatekeeperList.get(position).getGatekeeperMimos().get(0).getMimoType().equals("move_in")) {

                checkBoxInOut.setVisibility(View.VISIBLE);

                checkBoxInOut.setText("Move In");
                checkBoxInOut.setChecked(true);
                checkBoxInOut.setEnabled(false);
                moveInOutLayout.setVisibility(View.VISIBLE);
            } else {
                checkBoxInOut.setVisibility(View.GONE);
                checkBoxInOut.setChecked(false);
                checkBoxInOut.setVisibility(View.GONE);
                checkBoxInOut.setEnabled(false);
                moveInOutLayout.setVisibility(View.GONE);
            }

            // An item count of 0 is written as the text "0".
            if (gatekeeperList.get(position).getGatekeeperMimos().get(0).getItemNumber() != 0) {
                mEditNumberofItem.setText("" + gatekeeperList.get(position).getGatekeeperMimos().get(0).getItemNumber());
            } else {
                mEditNumberofItem.setText("0");
            }
            if (gatekeeperList.get(position).getGatekeeperMimos().get(0).getDetails() != null && !gatekeeperList.get(position).getGatekeeperMimos().get(0).getDetails().equals("")) {
                mEditNumberofItemList.setText(gatekeeperList.get(position).getGatekeeperMimos().get(0).getDetails());
            } else {
                mEditNumberofItemList.setText("Not Available");
            }
            // When the move entry has documents, the strip gets a new adapter with this activity
            // as its listener; the upload title is hidden either way.
            if (gatekeeperList.get(position).getGatekeeperMimos().get(0).getDocuments().size() > 0) {
                moveInOutLayout.setVisibility(View.VISIBLE);
                documentTitleLayout.setVisibility(View.GONE);
                selectedDocuments = gatekeeperList.get(position).getGatekeeperMimos().get(0).getDocuments();
                pagerIndicatorLayout.setVisibility(View.VISIBLE);
                documentsAdapter = new VisitorDocumentAdapter(this, selectedDocuments, this);
                documentsRecycler.setAdapter(documentsAdapter);
                documentsAdapter.notifyDataSetChanged();
            } else {
                documentTitleLayout.setVisibility(View.GONE);
            }
        }

        // Both times count as set when neither view reads "Not Available", which hides Update. A
        // pass holder with no in/out entries keeps whatever text the layout gave these views.
        String entryTime = mVisitorEntryTime.getText().toString();
        String exitTime = mVisitorExitTime.getText().toString();
        if (!entryTime.equals("Not Available") && !exitTime.equals("Not Available")) {
            mUpdate.setVisibility(View.GONE);
        }

        // Pass holders get a valid or expired icon and the pass section; the start and end dates
        // are written only when present.
        if (gatekeeperList.get(position).isPassHolder()) {
            if (gatekeeperList.get(position).isPassValid()) {
                mPassIsValidIMG.setImageResource(R.drawable.ic_pass_valid);
            } else {
                mPassIsValidIMG.setImageResource(R.drawable.ic_pass_expired);
            }

            mPassIsValidIMG.setVisibility(View.VISIBLE);
            mPassPermitLYT.setVisibility(View.VISIBLE);
            if ((gatekeeperList.get(position).getPassStartDate() != null) && !gatekeeperList.get(position).getPassStartDate().equals("")) {
                mTextValidFrom.setText(CommonUtils.reformatDate(gatekeeperList.get(position).getPassStartDate()));
            }
            if ((gatekeeperList.get(position).getPassEndDate() != null) && !gatekeeperList.get(position).getPassEndDate().equals("")) {
                mTextValidTill.setText(CommonUtils.reformatDate(gatekeeperList.get(position).getPassEndDate()));
            }
            if ((gatekeeperList.get(position).getPassDays() != null) && !gatekeeperList.get(position).getPassDays().equals("")) {
                mDaysPermittedLYT.setVisibility(View.VISIBLE);
                // Days are the strings "1" to "7", Monday first, so ["1","5"] ticks Monday and
                // Friday; other values are ignored, and boxes are only ever ticked, never cleared.
                for (String day : gatekeeperList.get(position).getPassDays()) {
                    switch (day) {
                        case "1":
                            checkMonday.setChecked(true);
                            break;
                        case "2":
                            checkTuesday.setChecked(true);
                            break;
                        case "3":
                            checkWednesday.setChecked(true);
                            break;
                        case "4":
                            checkThursday.setChecked(true);
                            break;
                        case "5":
                            checkFriday.setChecked(true);
                            break;
                        case "6":
                            checkSaturday.setChecked(true);
                            break;
                        case "7":
                            checkSunday.setChecked(true);
                            break;
                    }
                }
            }
        }

    }

    // onClick Methods

    @Override
    public void onClick(View v) {
        // Edit turns on only the name field and shows the date icon and the Update button; the
        // other read-only fields stay disabled.
        switch (v.getId()) {
            case R.id.mApprove:
                approveVisitor(visitorId);
                break;
            case R.id.mEdit:
                mEditVisitorName.setEnabled(true);
                mImageDate.setVisibility(View.VISIBLE);
                mUpdate.setVisibility(View.VISIBLE);
                break;
            case R.id.mReject:
                rejectVisitor(visitorId);
                break;
            case R.id.mCancel:
                // Cancel sends customerVisitId rather than visitorId to the same detail URL.
                updateVisitor(customerVisitId, 1);
                break;
            case R.id.mUpdate:
                updateVisitor(visitorId, 0);
                break;
            case R.id.mImageView:
                // imageUrl is null before any record is shown and "no" when the record has no
                // photo; in both cases a tap does nothing.
                if (imageUrl != null && !imageUrl.equals("no")) {
                    Intent intent = new Intent(NewExpectedVisitorInDetailView.this, ShowImage.class);
                    intent.putExtra("imageUrlString", imageUrl);
                    startActivity(intent);
                }
                break;
            case R.id.mTextExpectedDate:
                showDatePicker(mTextExpectedDate);
                break;

            case R.id.mTextExpectedTime:
                showTimePicker(mTextExpectedTime);
                break;
            case R.id.inviteIMGTXT:
                checkStoragePermission();
                break;
            case R.id.mAccompany:
                accompanyVisitor(visitorId);
                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_visitor_expected_detail_view);
        setupToolbar();
        initViews();
    }
}
