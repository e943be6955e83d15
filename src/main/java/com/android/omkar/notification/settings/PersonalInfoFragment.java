/*
 * Shows the signed-in user's account screen inside the host CRM activity. The screen holds the
 * name, phone, email and avatar from preferences, links to password change, policy, member
 * directory, project details, staff, referral and notification settings, and sign-out. onAttach
 * stores the activity, onCreateView inflates the layout and wires listeners, and onResume refills
 * the fields from preferences each time the screen returns. A new avatar comes from a camera or
 * gallery pick, goes through a cropper and reaches onActivityResult, which Base64-encodes the
 * bitmap and PUTs it to the server. The fragment is the Volley listener for both the avatar upload
 * and the password-reset OTP request, and onResponse tells the replies apart by their JSON keys.
 */
package com.android.omkar.notification.settings;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.Staff.LocalDataBase.StaffDataBase;
import com.android.omkar.BottomTab.Account.Staff.MyStaffActivty;
import com.android.omkar.BottomTab.Policy.activity.PoliciesActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.Home.activity.IndexActivity;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.SignUp.activity.ChangePasswordActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.omkar.android.R;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click, success and error listener, so every Volley request sent from
 * here reports to onResponse or onErrorResponse. A new request type must therefore be recognisable
 * by the keys in its reply.
 */
public class PersonalInfoFragment extends Fragment implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Requester for the avatar PUT. apiRequester serves the OTP POST, and both are obtained from
     * VolleyManager.getInstance with the attached activity.
     */
    private VolleyManager profileRequester;
    /**
     * Reassigned from SessionCache.getInstance each time sendPasswordResetOtp runs. sessionManager
     * is also obtained from getInstance, in initViews, and it is the one cleared on logout.
     */
    SessionCache networkSessionManager;
    private SessionCache sessionManager;
    private LinearLayout memberDirectoryLayout;
    private VolleyManager apiRequester;
    private TextView memberDirectoryText;
    private PreferenceStore userPreferences;
    PermissionHelper permissionHelper;
    TextView firstNameText;
    TextView lastNameText;
    TextView personalNumberText;
    TextView referralText;
    TextView projectDetailsText;
    TextView staffText,notificationSettingText;
    TextView emailText;
    TextView changePasswordText;
    ImageView editImageView, profileImageView;
    /**
     * Decides what a tap on the avatar does: false opens the camera/gallery chooser directly, true
     * offers view or change first. It is set by bindProfileData, by a profile reply and by a newly
     * picked bitmap.
     */
    boolean hasProfileImage;
    ProgressBar progressBar;
    private View rootView;
    /**
     * Holds either the avatar URL from preferences, which is passed to the image viewer, or a
     * local file path from the camera or gallery, which is passed to the cropper.
     */
    private String imagePath;
    /**
     * Base64 text of the latest chosen bitmap; uploadProfile sends it as the user's avatar value.
     */
    private String avatarData;
    private ComplexMenuManager appConfig;
    /**
     * Set in onAttach and cleared in onDestroyView. onResponse and onErrorResponse check it for
     * null before touching the UI or showing messages.
     */
    private android.app.Activity activity;
    private TextView signOutText;
    private TextView policyText;
    /**
     * Assigned when the camera/gallery chooser is shown. launchCameraCapture and openGalleryPicker
     * dismiss it, and both are reached only through that chooser's buttons, so it is set whenever
     * they run.
     */
    private AlertDialog attachmentDialog;

    /**
     * Copies the values currently on screen into preferences, then swaps PersonalDetailsFragment
     * into crmContainer and hands it the activity's fragment manager. No back-stack entry is
     * added, so this fragment is replaced rather than stacked.
     */
    private void openEditScreen() {
        userPreferences.setFirstName(firstNameText.getText().toString());
        userPreferences.setLastName(lastNameText.getText().toString());
        userPreferences.setEmail(emailText.getText().toString());
        userPreferences.setContactNumber(personalNumberText.getText().toString());
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        PersonalDetailsFragment personalDetailsFragment = new PersonalDetailsFragment();
        personalDetailsFragment.identityFragmentManager(fragmentManager);
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.crmContainer, personalDetailsFragment);
        transaction.commit();

    }

    /**
     * The mobile number comes from preferences, so it is the one shown by bindProfileData or saved
     * by the last profile reply. It is called from onResponse once the OTP reply arrives.
     */
    private void openChangePassword() {
        String contactNumber = userPreferences.getContactNumber();
        Intent i = new Intent(activity, ChangePasswordActivity.class);
        i.putExtra("mobileno", contactNumber);
        startActivity(i);

    }

    /**
     * Request codes for the runtime permission prompts, kept apart from the activity result codes
     * 100, 101 and 400 used for images.
     */
    private static final int REQUEST_PERMISSION_CODE_CAMERA = 102;
    private static final int REQUEST_PERMISSION_CODE_STORAGE = 103;

    /**
     * Below Android 6.0 permissions are granted at install, so the capture is launched directly.
     * Otherwise a missing camera grant shows the system prompt, and nothing is launched in this
     * call.
     */
    private void requestCameraPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int grantCamera = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
            if (grantCamera != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_PERMISSION_CODE_CAMERA);
            } else {
                launchCameraCapture();
            }
        } else {
            launchCameraCapture();

        }
    }

    /**
     * Follows the same pattern as the camera path, but gates opening the gallery on
     * WRITE_EXTERNAL_STORAGE.
     */
    private void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int grantStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (grantStorage != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_CODE_STORAGE);
            } else {
                openGalleryPicker();
            }
        } else {
            openGalleryPicker();
        }
    }


    /**
     * Turns a gallery content URI into a file path through the MediaStore DATA column. A null URI
     * returns null, and when the resolver gives no cursor the URI's own path is used. If this
     * returns null, onActivityResult crops the URI itself instead.
     */
    private String getPathFromUri(Uri contentUri) {
        if (contentUri == null) return null;

        String result;
        Cursor cursor = activity.getContentResolver()
                .query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                // An empty cursor gives null; the cursor is closed once it has been read.
                result = cursor.moveToFirst() ? cursor.getString(columnIndex) : null;
            } finally {
                cursor.close();
            }
        } else {
            result = contentUri.getPath();
        }
        return result;
    }

    /**
     * Needs rootView already inflated and activity already set by onAttach. Besides finding views
     * and making this fragment their click listener, it writes the host's static toolbar title and
     * hides its logo.
     */
    private void initViews() {
        sessionManager = SessionCache.getInstance();
        appConfig = ComplexMenuManager.getInstance();
        userPreferences = new PreferenceStore(activity);

        progressBar = rootView.findViewById(R.id.mProgressBarView);

        firstNameText = (TextView) rootView.findViewById(R.id.mTextFirstName);
        lastNameText = (TextView) rootView.findViewById(R.id.mTextLastName);
        personalNumberText = (TextView) rootView.findViewById(R.id.mTextPersonalNunber);
        TextView dobText = (TextView) rootView.findViewById(R.id.mTextdob);
        emailText = (TextView) rootView.findViewById(R.id.mTextPersonalEmail);
        TextView locationText = (TextView) rootView.findViewById(R.id.mTextPersonalLocation);

        changePasswordText = (TextView) rootView.findViewById(R.id.mTextChangePassword);

        editImageView = (ImageView) rootView.findViewById(R.id.mImageViewEdit);
        profileImageView = (ImageView) rootView.findViewById(R.id.mImageView);
        signOutText = (TextView) rootView.findViewById(R.id.mTextSignOut);
        policyText = (TextView) rootView.findViewById(R.id.policyTXT);

        memberDirectoryLayout = rootView.findViewById(R.id.memberDIRLYT);
        memberDirectoryText = (TextView) rootView.findViewById(R.id.mTxtMemberDirectory);
        memberDirectoryText.setOnClickListener(this);
        projectDetailsText = (TextView) rootView.findViewById(R.id.projectDetailsTXT);
        projectDetailsText.setOnClickListener(this);
        referralText = (TextView) rootView.findViewById(R.id.myReferalTXT);
        referralText.setOnClickListener(this);
        RelativeLayout staffLayout = (RelativeLayout) rootView.findViewById(R.id.myStaffRR);
        staffText = (TextView) rootView.findViewById(R.id.myStuffTXT);
        staffText.setOnClickListener(this);
        notificationSettingText = (TextView) rootView.findViewById(R.id.notificationSettingTXT);
        notificationSettingText.setOnClickListener(this);

        CRMActivity.toolbarTitle.setText("MY ACCOUNT");
        CRMActivity.logoImage.setVisibility(View.GONE);
        CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);

        // The member directory row shows only when both static flags are true. For example,
        // membersDirectoryIndex true with directoryVisible false hides it.
        if (ComplexMenuManager.membersDirectoryIndex && ModulePermissionManager.directoryVisible) {
            memberDirectoryLayout.setVisibility(View.VISIBLE);
        } else {
            memberDirectoryLayout.setVisibility(View.GONE);
        }

        changePasswordText.setOnClickListener(this);
        profileImageView.setOnClickListener(this);
        signOutText.setOnClickListener(this);
        policyText.setOnClickListener(this);
        editImageView.setOnClickListener(this);
    }

    /**
     * Runs on every onResume, so values saved by other screens appear when the user comes back
     * here.
     */
    private void bindProfileData() {
        firstNameText.setText(userPreferences.getFirstName());
        lastNameText.setText(userPreferences.getLastName());
        personalNumberText.setText(userPreferences.getContactNumber());
        emailText.setText(userPreferences.getEmail());
        Log.e("Image", userPreferences.getPersonalAvatar());
        // An avatar counts only when the stored value is non-null and non-empty. In that case
        // imagePath becomes that URL, which "View Image" later hands to ShowImage.
        if (userPreferences.getPersonalAvatar() != null && !userPreferences.getPersonalAvatar().equals("")) {
            Glide.with(this)
                    .load(userPreferences.getPersonalAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .apply(new RequestOptions().placeholder(R.drawable.loading).error(com.omkar.android.R.drawable.account_image)
                            .dontAnimate()).into(profileImageView);
            imagePath = userPreferences.getPersonalAvatar();
            hasProfileImage = true;
        } else {
            profileImageView.setImageResource(R.drawable.account_image);
            hasProfileImage = false;
        }
    }

    /**
     * A second permission check through PermissionHelper: a missing camera grant is requested
     * first, then a missing storage grant, and the picker starts only when both are held. For
     * example, with camera granted and storage denied it asks for storage and leaves the chooser
     * open.
     */
    private void launchCameraCapture() {
        if (!permissionHelper.hasCameraPermission()) permissionHelper.requestCameraPermission();
        else if (!permissionHelper.hasStoragePermission()) permissionHelper.requestStoragePermission();
        else {
            attachmentDialog.dismiss();
            // Request code 100 routes the captured image to the camera branch of onActivityResult.
            ImagePickerUtils.pickImageFromFragment(PersonalInfoFragment.this, "Pic Image From Camera", 100, false, false);
        }
    }

    /**
     * Posts request_otp "1" with the stored mobile number to the forgot-password URL. The spinner
     * is shown first and is hidden by onResponse, onErrorResponse or the offline branch.
     * onResponse opens ChangePasswordActivity only when the reply has code, message and otp keys.
     */
    private void sendPasswordResetOtp() {
        progressBar.setVisibility(View.VISIBLE);

        networkSessionManager = SessionCache.getInstance();
        networkSessionManager.getAccounts();
        String contactNumber = userPreferences.getContactNumber();

        // The spinner is shown before the connectivity check. On the offline branch the spinner
        // is hidden again and a toast appears.
        if (NetworkUtil.isNetworkAvailable(this.activity)) {

            JSONObject requestBody = new JSONObject();
            try {
                requestBody.put("request_otp", "1");
                requestBody.put("mobile", contactNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String url = ApiUrls.forgotPasswordOtpUrl;

            apiRequester = VolleyManager.getInstance(activity);
            // The tag "ForgotPassword" names this request in the queue, and both success and
            // failure come back to this fragment.
            apiRequester.addToRequestQueue("ForgotPassword", Request.Method.POST, url, requestBody, this, this);
        } else {
            progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(this.activity, this.activity.getResources().getString(com.omkar.android.R.string.internet_connection_error));
        }

    }

    /**
     * Request code 101 routes the chosen image to the gallery branch of onActivityResult.
     */
    private void openGalleryPicker() {
        attachmentDialog.dismiss();
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
    }

    /**
     * Clears local state in order: the staff and notification tables, the session cache and the
     * menu lists. Preferences come next: the token is blanked, the custom URL set to "blank",
     * logout flagged, then everything cleared. Posted notifications are cancelled and the
     * application's user session set to null before IndexActivity starts.
     */
    private void logout() {
        StaffDataBase staffDataBase = StaffDataBase.getInstance(activity);
        staffDataBase.staffDao().deleteAll();
        staffDataBase.notificationDao().deleteAll();
        sessionManager.clear();
        ComplexMenuManager.clearMenuLists();
        userPreferences.setToken("");
        userPreferences.setCustomUrl("blank");
        userPreferences.setLogout(true);
        userPreferences.clear();
        NotificationManager notificationManager = (NotificationManager) getActivity()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        LorvarelApplication application = (LorvarelApplication) getActivity()
                .getApplicationContext();
        application.setUserSession(null);

        Intent rateIntent = new Intent(getActivity(), IndexActivity.class);
        // These flags start IndexActivity in a fresh task and drop the existing stack, so back
        // cannot return to the signed-in screens. finish() then closes the host activity.
        rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(rateIntent);
        getActivity().finish();
    }

    /**
     * The title and URL travel through the application object rather than intent extras, so both
     * are set before PoliciesActivity starts. When offline, only a toast is shown.
     */
    private void openPrivacyPolicy(String privacyPolicy, String url) {

        if (NetworkUtil.isNetworkAvailable(activity)) {
            Intent privacyintent = new Intent(activity, PoliciesActivity.class);
            LorvarelApplication.getInstance().setPolicyTitle(privacyPolicy);
            LorvarelApplication.getInstance().setPolicyUrl(url);
            startActivity(privacyintent);
        } else {
            CommonUtils.showToast(activity, getString(R.string.internet_connection_error));
        }
    }

    /**
     * Sends {"user":{"avatar":avatarData}} as a PUT to usersUrl followed by the stored token. The
     * spinner is hidden again by onResponse, onErrorResponse or the offline branch.
     */
    private void uploadProfile() {
        progressBar.setVisibility(View.VISIBLE);
        if (NetworkUtil.isNetworkAvailable(this.activity)) {
            JSONObject avatarObj = new JSONObject();
            JSONObject requestBody = new JSONObject();
            try {
                avatarObj.put("avatar", avatarData);
                requestBody.put("user", avatarObj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                String url = ApiUrls.usersUrl + userPreferences.getToken();
                Log.e("Pesonal Url",url);
                profileRequester = VolleyManager.getInstance(activity);
                profileRequester.addToRequestQueue("PersonalInfoFragment", Request.Method.PUT, url, requestBody, this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            progressBar.setVisibility(View.GONE);
            CommonUtils.showToast(activity, activity.getResources().getString(com.omkar.android.R.string.internet_connection_error));
        }
    }

    /**
     * Starts the cropper with this fragment as the result target, so its output returns to
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE. It reads the imagePath field, which
     * both callers set just before calling. Any exception is printed and no crop starts.
     */
    private void cropImage(String filePath) {
        try {
            CropImage.activity(FileUtils.getUri(new File(imagePath))).start(activity.getApplicationContext(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Inflates the camera/gallery chooser and keeps the shown dialog in attachmentDialog, so the
     * launch methods can close it once a source is opened.
     */
    private void showImagePickerDialog() {
        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View alertLayout = inflater.inflate(R.layout.helpdesk_attachment_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setView(alertLayout);

        TextView cameraTextView = (TextView) alertLayout.findViewById(R.id.openCamera);
        TextView galleryTextView = (TextView) alertLayout.findViewById(R.id.openGallery);

        cameraTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestCameraPermission();
            }
        });
        galleryTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestStoragePermission();
            }
        });
        attachmentDialog = builder.show();
    }

    /**
     * Picks the branch by comparing the tapped label with the option text. "View Image" passes
     * imagePath to ShowImage, and "Change Image" reopens the camera/gallery chooser.
     */
    private void showImageOptionsDialog() {
        final CharSequence[] options = {"View Image", "Change Image"};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setItems(options, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("View Image")) {
                    Intent imageViewIntent = new Intent(activity, ShowImage.class);
                    imageViewIntent.putExtra("imagePathString", imagePath);
                    activity.startActivity(imageViewIntent);
                } else if (options[item].equals("Change Image")) {
                    showImagePickerDialog();
                } else {
                    profileImageView.setImageResource(R.drawable.account_image);
                    avatarData = "";
                    hasProfileImage = false;
                    uploadProfile();
                }
            }
        });
        builder.show();
    }

    /**
     * PermissionHelper is built from activity, which onAttach has already set because attachment
     * comes before view creation.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_personal, container, false);
        permissionHelper = new PermissionHelper(activity);
        initViews();
        return rootView;
    }

    /**
     * Hides the spinner for any failed request from this fragment; the error is shown only while
     * an activity is still attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        if (activity != null) {
            NetworkErrorHandler.showError(activity, error);
        }
    }

    /**
     * Clearing the reference lets Volley callbacks that arrive later skip UI work through their
     * null checks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }

    /**
     * Records the screen view and logs an event, then refreshes the fields from preferences.
     */
    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(activity.getString(R.string.personal_info_screen));
        CommonUtils.logEvent(getActivity(), activity.getString(R.string.personal_info_screen));
        bindProfileData();
    }

    /**
     * Swiping in the host is switched off before any tap is handled, whichever view was tapped.
     */
    @Override
    public void onClick(View v) {

        CRMActivity.setSwipeEnabled(false);
        switch (v.getId()) {
            case R.id.mTextChangePassword:
                sendPasswordResetOtp();
                break;
            // Sets the host toolbar title before openEditScreen replaces this fragment.
            case R.id.mImageViewEdit:
                CRMActivity.toolbarTitle.setText("Personal Details");
                CRMActivity.logoImage.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                openEditScreen();
                break;
            // With no avatar the chooser opens straight away; with one, the view/change menu is
            // offered first.
            case R.id.mImageView:
                if (!hasProfileImage) {
                    showImagePickerDialog();
                } else {
                    showImageOptionsDialog();
                }
                break;
            case R.id.mTextSignOut:
                showLogoutDialog(getActivity());
                break;
            case R.id.policyTXT:
                openPrivacyPolicy(getString(R.string.privacy_policy), getString(R.string.privacy_link));
                LorvarelApplication.getInstance().trackScreenView(getString(R.string.privacy_policy));
                break;
            // Opens the directory only when mySocietyIndex is true and the user is approved.
            // Otherwise the toast depends on which check failed, with mySocietyIndex tested first:
            // false gives permission_denied, and true without approval gives permission_aprrove.
            case R.id.mTxtMemberDirectory:
                if (ComplexMenuManager.mySocietyIndex && userPreferences.isApproved()) {
                    InfoFragment infoFragment = new InfoFragment();
                    CRMActivity.toolbarTitle.setText("Member Directory");
                    CRMActivity.logoImage.setVisibility(View.GONE);
                    CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.crmContainer, infoFragment);
                    transaction.commit();
                } else {
                    if (!ComplexMenuManager.mySocietyIndex) {
                        CommonUtils.showToast(getActivity(), getResources().getString(R.string.permission_denied));
                    } else if (!userPreferences.isApproved()) {
                        CommonUtils.showToast(getActivity(), getResources().getString(R.string.permission_aprrove));
                    }
                }
                break;
            // Gives SocietyDetailFragment the entry arguments 1 and "AccountTabAdapter" before it
            // replaces this one in crmContainer.
            case R.id.projectDetailsTXT:
                SocietyDetailFragment societyDetailFragment = new SocietyDetailFragment();
                CRMActivity.toolbarTitle.setText("Project Details");
                CRMActivity.logoImage.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                societyDetailFragment.setEntryArgs(1, "AccountTabAdapter");
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.crmContainer, societyDetailFragment);
                transaction.commit();
                break;
            // Uses the same gate and toasts as the member directory; on success MyStaffActivty
            // starts with CLEAR_TOP.
            case R.id.myStuffTXT:
                if (ComplexMenuManager.mySocietyIndex && userPreferences.isApproved()) {
                    Intent intent = new Intent(getActivity(), MyStaffActivty.class);
                    intent.addFlags((Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    startActivity(intent);
                } else {
                    if (!ComplexMenuManager.mySocietyIndex) {
                        CommonUtils.showToast(getActivity(), getResources().getString(R.string.permission_denied));
                    } else if (!userPreferences.isApproved()) {
                        CommonUtils.showToast(getActivity(), getResources().getString(R.string.permission_aprrove));
                    }
                }
                break;
            // Unlike the other replacements here, this one leaves the toolbar title unchanged.
            case R.id.myReferalTXT:
                ProfileFragment profileFragment = new ProfileFragment();
                FragmentTransaction transaction1 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction1.replace(R.id.crmContainer, profileFragment);
                transaction1.commit();
                break;
            case R.id.notificationSettingTXT:
                NotificationSettingFragment notificationSettingFragment = new NotificationSettingFragment();
                CRMActivity.toolbarTitle.setText("Notification Settings");
                CRMActivity.logoImage.setVisibility(View.GONE);
                CRMActivity.toolbarTitle.setVisibility(View.VISIBLE);
                FragmentTransaction transaction2 = getActivity().getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.crmContainer, notificationSettingFragment);
                transaction2.commit();
            default:
                break;
        }
    }

    /**
     * Serves both request types. A reply with an "id" key is a profile reply: the avatar URL comes
     * from a top-level "url", or else from "avatar.url", is saved and loaded with Glide, and then
     * the name, email and mobile are saved. A reply with code, message and otp keys is the OTP
     * reply. For example, {"id":7,"avatar":{"url":"u"},...} takes the second avatar branch.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.d("PersonalInfoResponse", "response--" + response);
        progressBar.setVisibility(View.GONE);

        if (activity != null) {
            try {
                if (response.has("id") && response.length() > 0) {
                    if (response.has("url") && response.getString("url") != null) {
                        String url = response.getString("url");
                        userPreferences.setPersonalAvatar(url);
                        Glide.with(this)
                                .load(userPreferences.getPersonalAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(new RequestOptions().placeholder(R.drawable.loading).error(com.omkar.android.R.drawable.account_image)
                                        .dontAnimate()).into(profileImageView);
                        hasProfileImage = true;
                    } else if (response.has("avatar") && response.getJSONObject("avatar").getString("url") != null) {
                        String url = response.getJSONObject("avatar").getString("url");
                        userPreferences.setPersonalAvatar(url);
                        Glide.with(this)
                                .load(userPreferences.getPersonalAvatar()).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .apply(new RequestOptions().placeholder(R.drawable.loading).error(com.omkar.android.R.drawable.account_image)
                                        .dontAnimate()).into(profileImageView);
                        hasProfileImage = true;
                    } else {
                        hasProfileImage = false;
                    }
                    // All four values are read before any is saved, and getString throws
                    // JSONException for a missing key. So a reply without, say, "email" saves none
                    // of the four, while the avatar changes above are kept.
                    String firstName = response.getString("firstname");
                    String lastName = response.getString("lastname");
                    String email = response.getString("email");
                    String mobile = response.getString("mobile");
                    userPreferences.setFirstName(firstName);
                    userPreferences.setLastName(lastName);
                    userPreferences.setEmail(email);
                    userPreferences.setContactNumber(mobile);
                } else if (response.has("code") && response.has("message") && response.has("otp")) {
                    openChangePassword();
                    CommonUtils.showToast(activity, response.getString("message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A cancelled result is ignored for every request code. Camera and gallery picks go to the
     * cropper first, while the thumbnail and cropper results are encoded to Base64, shown in the
     * avatar view and uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_CANCELED) {
            // 100: camera capture, 101: gallery pick, 400: bitmap returned in the "data" extra
            if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
                imagePath = ImagePickerUtils.getCapturedImagePath(getActivity(), requestCode, resultCode, data);
                cropImage(imagePath);
            }else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
                // If the path lookup gives null, the cropper is started on the content URI itself.
                Uri selectedImageUri = data.getData();
                imagePath = getPathFromUri(selectedImageUri);
                if (imagePath != null) {
                    cropImage(imagePath);
                } else {
                    CropImage.activity(selectedImageUri).start(activity.getApplicationContext(), this);
                }
            }else if(requestCode == 400){
                if (resultCode == Activity.RESULT_OK) {
                    // Only a non-null bitmap updates the preview and starts the upload; without
                    // one, nothing changes.
                    Bundle extras = data.getExtras();
                    Bitmap imageBitmap = extras.getParcelable("data");
                    if (imageBitmap != null) {
                        avatarData = CommonUtils.encodeBitmapBase64(imageBitmap);
                        profileImageView.setImageBitmap(imageBitmap);
                        profileImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        hasProfileImage = true;
                        uploadProfile();
                    }
                }
            }else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.getUri();
                    try {
                        // If scaling the cropped image throws IOException, nothing is encoded or
                        // uploaded and the previous preview stays.
                        Bitmap bitmapData = ImagePickerUtils.loadScaledBitmap(getActivity(), resultUri);
                        avatarData = CommonUtils.encodeBitmapBase64(bitmapData);
                        profileImageView.setImageBitmap(bitmapData);
                        profileImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        hasProfileImage = true;
                        uploadProfile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Exception error = result.getError();
                }
            }
        }
    }

    /**
     * Builds a two-button confirmation; both buttons dismiss the dialog, and only the positive one
     * then calls logout.
     */
    public void showLogoutDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogeTheme);
        builder.setMessage(R.string.logout_dialog_message);
        builder.setPositiveButton(R.string.logout, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                logout();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Stores the host activity for the view setup and requests that follow. The cast requires the
     * fragment to be attached to an Activity.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (android.app.Activity) context;
    }
}
