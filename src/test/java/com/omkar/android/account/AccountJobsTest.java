package com.omkar.android.account;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.usermodel.Directory.MembersDirectory.NewUserSociety;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;
import com.omkar.android.server.Accounts;
import com.omkar.android.server.Store;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, driven from the screens the app opens for them. */
public class AccountJobsTest extends OnDevice {

    private static final String NEW_USER = "unverified@greenmeadows.example";

    private JsonObject user(String email) {
        return Accounts.byLogin(server.store(), email);
    }

    /** My Account, as the bottom navigation's "user" item opens it on the home screen. */
    private Activity myAccount() {
        signIn(RESIDENT);
        start();
        return tap("action_user");
    }

    private static String name(Activity a) {
        return a.getClass().getSimpleName();
    }

    private void select(String spinner, int position) {
        ((Spinner) view(spinner)).setSelection(position);
        settle();
    }

    /** A user without a flat links one on the onboarding screen the OTP screen opens, then reaches home. */
    @Test
    public void newUserLinksFlatOnFirstSignIn() {
        signIn(NEW_USER);
        start();
        tap("mTextViewResendOTP");
        String otp = Accounts.lastOtp(server.store(), "9800000004");
        String[] boxes = {"mEditOTPOne", "mEditOTPTwo", "mEditOTPThree", "mEditOTPFOUR", "mEditOTPFive"};
        for (int i = 0; i < boxes.length; i++) {
            type(boxes[i], otp.substring(i, i + 1));
        }
        assertEquals("OnBoardActivity", name(tap("mTextViewSubmitOTP")));
        select("mSpinnerSocietyType", 1);
        select("mSpinnerSociety", 1);
        assertEquals("12 Park Road", ((TextView) view("mEditTextSocietyAddress1")).getText().toString());
        select("mSpinnerBlock", 2);
        select("mSpinnerFlat", 1);
        type("mEditTextSocietyAddress2", "Near the gate");
        tap("mRadioOwner");
        tap("mRadioLivesYes");
        tap("mRadioIsPrimaryYes");
        Activity next = tap("mButtonSocietyDetailSubmit");
        assertEquals("CRMActivity", name(next));
        JsonObject flat = server.store().first("user_flats", "user_id", Store.str(user(NEW_USER), "id"));
        assertEquals("201", Store.str(flat, "flat"));
        JsonObject membership = server.store().first("user_societies", "user_flat_id", Store.str(flat, "id"));
        assertEquals("pending", Store.str(membership, "status"));
    }

    /** Without a tower and flat nothing is sent, and the screen says what is missing. */
    @Test
    public void flatMustBeChosenBeforeLinking() {
        signIn(NEW_USER);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.BottomTab.Account.activity.OnBoardActivity"));
        settle();
        select("mSpinnerSocietyType", 1);
        select("mSpinnerSociety", 1);
        type("mEditTextSocietyAddress2", "Near the gate");
        tap("mButtonSocietyDetailSubmit");
        assertEquals("OnBoardActivity", name(phone.top()));
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(server.store().first("user_flats", "user_id", Store.str(user(NEW_USER), "id")));
    }

    /** After signing in through the form, My Account shows the user's name, mobile and e-mail. */
    @Test
    public void myAccountShowsProfile() {
        start();
        type("mEditTextEmail", RESIDENT);
        type("mEditTextPassword", "resident123");
        tap("mButtonSignIn");
        tap("action_user");
        assertEquals("Ravi", ((TextView) view("mTextFirstName")).getText().toString());
        assertEquals("Patil", ((TextView) view("mTextLastName")).getText().toString());
        assertEquals("9800000002", ((TextView) view("mTextPersonalNunber")).getText().toString());
        assertEquals(RESIDENT, ((TextView) view("mTextPersonalEmail")).getText().toString());
    }

    /** Without the storage permission the gallery asks for it; with it, a picked photo is cropped and uploaded. */
    @Test
    public void profilePhotoIsPickedCroppedAndUploaded() throws Exception {
        Activity home = myAccount();
        tap("mImageView");
        tap("Change Image");
        tap("openGallery");
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("openGallery");
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = new File(context().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
        tap("Crop");
        assertTrue(Store.str(user(RESIDENT), "avatar_url").endsWith("/avatar-2.jpg"));
    }

    /** Edited name and e-mail are saved; a changed mobile is kept unverified, and the next start verifies it by OTP. */
    @Test
    public void editedDetailsAreSavedAndNewMobileWaitsForOtp() {
        myAccount();
        tap("mImageViewEdit");
        type("editTextFirstName", "Ravindra");
        type("editTextMobileNumber", "9812345678");
        tap("textViewSubmit");
        assertEquals("The personal details are updated", ShadowToast.getTextOfLatestToast());
        JsonObject me = user(RESIDENT);
        assertEquals("Ravindra", Store.str(me, "firstname"));
        assertEquals("9812345678", Store.str(me, "mobile"));
        assertEquals("0", Store.str(me, "number_verified"));
        assertEquals(Accounts.lastOtp(server.store(), "9812345678"), Store.str(Accounts.pendingOtp(server.store(), me, "verify"), "code"));
        start();   // the OTP screen sends the new number a fresh code
        assertEquals("9812345678", ((TextView) view("mEditTextContactNumber")).getText().toString());
        String otp = Accounts.lastOtp(server.store(), "9812345678");
        String[] boxes = {"mEditOTPOne", "mEditOTPTwo", "mEditOTPThree", "mEditOTPFOUR", "mEditOTPFive"};
        for (int i = 0; i < boxes.length; i++) {
            type(boxes[i], otp.substring(i, i + 1));
        }
        tap("mTextViewSubmitOTP");
        assertEquals("1", Store.str(me, "number_verified"));
    }

    /** An empty e-mail is refused on the phone; a malformed one is refused by the server. */
    @Test
    public void emptyOrMalformedEmailIsRefused() {
        myAccount();
        tap("mImageViewEdit");
        type("editTextEmailAddress", "");
        tap("textViewSubmit");
        assertEquals("Please Enter Email", ShadowToast.getTextOfLatestToast());
        type("editTextEmailAddress", "ravi-at-example");
        tap("textViewSubmit");
        assertEquals("CRMActivity", name(phone.top()));
        assertEquals(RESIDENT, Store.str(user(RESIDENT), "email"));
    }

    /** An e-mail another member uses is refused with the server's message, and the Loading dialog closes. */
    @Test
    public void takenEmailIsRefusedAndLoadingCloses() {
        myAccount();
        tap("mImageViewEdit");
        type("editTextEmailAddress", ADMIN);
        tap("textViewSubmit");
        assertEquals("Email has already been taken", ShadowToast.getTextOfLatestToast());
        assertTrue(Ui.dialogs(phone.top()).stream().noneMatch(d -> d instanceof ProgressDialog));
    }

    /** The password is changed with the code the server sends to the registered mobile. */
    @Test
    public void passwordIsChangedWithSmsCode() {
        myAccount();
        assertEquals("ChangePasswordActivity", name(tap("mTextChangePassword")));
        tap("mButtonSendOtp");
        type("mEditTextOTP", Accounts.lastOtp(server.store(), "9800000002"));
        type("mEditTextNewPassword", "newpass12");
        type("mEditTextConfirmPassword", "newpass12");
        assertEquals("CRMActivity", name(tap("mButtonSubmit")));
        assertEquals("newpass12", Store.str(user(RESIDENT), "password"));
    }

    /** Project details show the flat already linked to the account, read-only. */
    @Test
    public void projectDetailsShowLinkedFlat() {
        myAccount();
        tap("projectDetailsTXT");
        assertEquals("Green Meadows", ((TextView) view("mEditTextSocietyName")).getText().toString());
        assertEquals("101", ((TextView) view("mEditTextSocietyFlatNumber")).getText().toString());
        assertFalse(view("mEditTextSocietyName").isEnabled());
    }

    /**
     * A signed-in user without a flat adds one on AddNewSocietyActivity; the server links it and the screen closes.
     * A tower changed before the last tower's flats have come lists only the new tower's flats.
     */
    @Test
    public void addNewSocietyLinksFlatAndCloses() {
        signIn(NEW_USER);
        start();
        Activity add = phone.launch(new Intent().setClassName(context(), "com.android.omkar.BottomTab.Account.activity.AddNewSocietyActivity"));
        settle();
        assertEquals("Project Details", ((TextView) view("toolbarTitleTXT")).getText().toString());
        select("mSpinnerSocietyType", 1);
        select("mSpinnerSociety", 1);
        synchronized (server.store()) { // the server answers neither flat request until both are asked
            for (int tower = 1; tower <= 2; tower++) {
                ((Spinner) view("mSpinnerBlock")).setSelection(tower);
                shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            }
        }
        settle();
        Spinner flats = (Spinner) view("mSpinnerFlat");
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < flats.getCount(); i++) {
            shown.append(flats.getItemAtPosition(i)).append(' ');
        }
        assertEquals("Select Flat 201 202 ", shown.toString());
        select("mSpinnerFlat", 2);
        type("mEditTextSocietyAddress2", "Near the gate");
        tap("mRadioTenant");
        tap("mRadioLivesNo");
        tap("mRadioIsPrimaryNo");
        tap("mButtonSocietyDetailSubmit");
        assertTrue(add.isFinishing());
        JsonObject flat = server.store().first("user_flats", "user_id", Store.str(user(NEW_USER), "id"));
        assertEquals("202", Store.str(flat, "flat"));
        assertEquals("tenant", Store.str(flat, "ownership"));
        assertNotNull(server.store().first("user_societies", "user_flat_id", Store.str(flat, "id")));
    }

    /** An office has no tower or flat list; the typed tower and flat are linked. */
    @Test
    public void addNewSocietyLinksOfficeWithTypedTowerAndFlat() {
        signIn(NEW_USER);
        start();
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.BottomTab.Account.activity.AddNewSocietyActivity"));
        settle();
        select("mSpinnerSocietyType", 3);
        type("mEditTextOfficeName", "Tech Park");
        type("mEditTextOfficeBlock", "T2");
        type("mEditTextOfficeFlatNumber", "504");
        type("mEditTextOfficeAddress1", "Plot 9");
        type("mEditTextOfficeAddress2", "Baner Road");
        type("mEditTextSocietyPinCode", "411045");
        type("mEditTextSocietyCity", "Pune");
        tap("mRadioOwner");
        tap("mRadioLivesNo");
        tap("mRadioIsPrimaryNo");
        tap("mButtonSocietyDetailSubmit");
        JsonObject flat = server.store().first("user_flats", "user_id", Store.str(user(NEW_USER), "id"));
        assertEquals("office", Store.str(flat, "residence_type"));
        assertEquals("504", Store.str(flat, "flat"));
        assertEquals("T2", Store.str(flat, "block"));
    }

    /** The member directory lists a page of members, loads the next page on scroll, and searches. */
    @Test
    public void memberDirectoryPagesAndSearches() {
        myAccount();
        tap("mTxtMemberDirectory");
        RecyclerView list = (RecyclerView) view("mRecyclerView");
        assertEquals(15, list.getAdapter().getItemCount());
        list.scrollToPosition(14);
        settle();
        assertEquals(server.store().list("user_societies", m -> Store.same(m.get("society_id"), 1) && Store.bool(m, "approve")).size(), list.getAdapter().getItemCount());
        type("mSearchDirectory", "Omkar");
        settle();
        assertEquals(1, list.getAdapter().getItemCount());
    }

    /** Typing on before the last search has answered shows only the newest search's members. */
    @Test
    public void quickTypingShowsOnlyTheLastSearch() {
        myAccount();
        tap("mTxtMemberDirectory");
        type("mSearchDirectory", "Omka");
        type("mSearchDirectory", "Omkar");
        settle();
        assertEquals(1, ((RecyclerView) view("mRecyclerView")).getAdapter().getItemCount());
    }

    /** A member's chat shows the conversation, and a sent message is stored by the server. */
    @Test
    public void chatWithMember() {
        signIn(RESIDENT);
        NewUserSociety admin = new Gson().fromJson("{\"user_id\":1,\"user_full_name\":\"Asha Kulkarni\"}", NewUserSociety.class);
        phone.launch(new Intent().setClassName(context(), "com.android.omkar.BottomTab.Account.activity.MemberChatActivity")
                .putExtra("member_data", admin));
        settle();
        assertTrue(screen(), screen().contains("Welcome to Green Meadows!"));
        type("checklistCommentEDTTEXT", "Thank you!");
        tap("addMessage");
        List<JsonObject> messages = server.store().where("messages", "conversation_id", 1);
        assertEquals("Thank you!", Store.str(messages.get(messages.size() - 1), "body"));
        assertTrue(screen(), screen().contains("Thank you!"));
    }

    /** My referrals lists the user's referrals with their status. */
    @Test
    public void referralsAreListed() {
        myAccount();
        tap("myReferalTXT");
        assertTrue(screen(), screen().contains("Sunil Rao") && screen().contains("Hot"));
    }

    /** Without a network, My referrals says so and stops loading. */
    @Test
    public void referralsOfflineStopLoading() {
        myAccount();
        shadowOf((ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        tap("myReferalTXT");
        assertEquals(context().getString(com.omkar.android.R.string.internet_connection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(phone.top().findViewById(com.omkar.android.R.id.progress_bar).isShown());
    }

    /** Opening the settings shows the stored choices and sends no change. */
    @Test
    public void openingNotificationSettingsSendsNoChange() {
        myAccount();
        int from = server.store().logSize();
        tap("notificationSettingTXT");
        assertFalse(server.store().logSince(from).toString(), server.store().logSince(from).toString().contains("PATCH /notification_choices/"));
    }

    /** Each row's switch shows its own type's stored setting and toggling it changes that type; IVR is stored. */
    @Test
    public void notificationChoiceAndIvrAreStored() throws Exception {
        signIn("member116@greenmeadows.example"); // a "Pre Sales" member: a row for every notification type; Event is off
        start();
        tap("action_user");
        tap("notificationSettingTXT");
        Ui.tap(Ui.find(phone.top(), "mSwitch", Switch.class));
        settle();
        assertTrue(Store.bool(server.store().find("user_flats", 116), "ivr_enabled"));
        RecyclerView list = (RecyclerView) view("mRecyclerView");
        assertEquals("Events", ((TextView) list.getChildAt(3).findViewById(com.omkar.android.R.id.moduleNameTXT)).getText().toString());
        assertFalse(((Switch) list.getChildAt(3).findViewById(com.omkar.android.R.id.mSwitch)).isChecked());
        assertEquals("Polls", ((TextView) list.getChildAt(4).findViewById(com.omkar.android.R.id.moduleNameTXT)).getText().toString());
        Switch polls = list.getChildAt(4).findViewById(com.omkar.android.R.id.mSwitch);
        assertTrue(polls.isChecked());
        Ui.tap(polls);
        settle();
        assertFalse(Store.bool(server.store().find("notification_choices", 14), "allowed")); // Poll
        assertFalse(Store.bool(server.store().find("notification_choices", 13), "allowed")); // Event
    }

    /** My Account's privacy policy opens in the app's web view at the privacy page's address. */
    @Test
    public void policyPageOpensInApp() {
        myAccount();
        tap("policyTXT");
        String url = context().getString(com.omkar.android.R.string.privacy_link);
        assertEquals(url, shadowOf((WebView) view("mWebViewPolicies")).getLastLoadedUrl());
    }
}
