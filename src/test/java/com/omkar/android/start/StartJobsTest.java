package com.omkar.android.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.omkar.android.device.OnDevice;
import com.omkar.android.device.Ui;
import com.omkar.android.server.Accounts;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.omkar.android.server.Store.str;
import static org.robolectric.Shadows.shadowOf;

/** The start: launch and route, sign in, sign up, OTP, password reset, the home grid and its shell. */
public class StartJobsTest extends OnDevice {

    /** Opens the drawer with the toolbar's button and taps an item. */
    private Activity drawer(String item) {
        tap("navigation");
        return tap(item);
    }

    private static String name(Activity a) {
        return a.getClass().getSimpleName();
    }

    /** Launches the app and waits until home has loaded: Splash hands on to CRMActivity, which then loads the grid. */
    private Activity startHome() {
        start();
        return settle();
    }

    private Activity signInWith(String login, String password) {
        start();
        type("mEditTextEmail", login);
        type("mEditTextPassword", password);
        return tap("mButtonSignIn");
    }

    /** Without a token the app opens the sign-in screen; with one it goes home (the home grid). */
    @Test
    public void launchRoutesToSignInOrHome() {
        Activity first = start();
        assertEquals("IndexActivity", name(first));
        assertTrue(screen().contains("LoginFragment"));

        signIn(RESIDENT);
        Activity home = startHome();
        assertEquals("CRMActivity", name(home));
        assertTrue(screen(), screen().contains("Helpdesk"));
    }

    /** An unverified number is sent to the OTP screen; once verified, a user without a flat goes on to onboarding. */
    @Test
    public void unverifiedNumberIsVerifiedByOtp() {
        signIn("unverified@greenmeadows.example");
        start();
        assertTrue(screen(), screen().contains("OtpFragment"));
        tap("mTextViewResendOTP");
        String otp = Accounts.lastOtp(server.store(), "9800000004");
        String[] boxes = {"mEditOTPOne", "mEditOTPTwo", "mEditOTPThree", "mEditOTPFOUR", "mEditOTPFive"};
        for (int i = 0; i < boxes.length; i++) {
            type(boxes[i], otp.substring(i, i + 1));
        }
        Activity next = tap("mTextViewSubmitOTP");
        assertEquals("OnBoardActivity", name(next));
        assertEquals(1, Accounts.byLogin(server.store(), "unverified@greenmeadows.example").get("number_verified").getAsInt());
    }

    /** Delete in a code box clears that box and moves back; the box before it keeps its digit. */
    @Test
    public void otpDeleteClearsOnlyItsOwnBox() {
        signIn("unverified@greenmeadows.example");
        start();
        type("mEditOTPOne", "4");
        type("mEditOTPTwo", "7");
        view("mEditOTPTwo").requestFocus();
        phone.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        phone.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
        assertEquals("", ((TextView) view("mEditOTPTwo")).getText().toString());
        assertEquals("4", ((TextView) view("mEditOTPOne")).getText().toString());
        assertTrue(view("mEditOTPOne").hasFocus());
    }

    /** Signing in with e-mail and password stores the session and opens home. */
    @Test
    public void signInOpensHome() {
        Activity home = signInWith(RESIDENT, "resident123");
        assertEquals("CRMActivity", name(home));
        assertEquals("token-resident-2", new PreferenceStore(context()).getToken());
    }

    /** A wrong password shows the server's refusal; an empty field is refused before any request. */
    @Test
    public void signInRefusals() {
        Activity index = signInWith(RESIDENT, "wrong-password");
        assertEquals("IndexActivity", name(index));
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast());

        type("mEditTextEmail", "");
        type("mEditTextPassword", "resident123");
        tap("mButtonSignIn");
        assertEquals(context().getString(com.omkar.android.R.string.login_blank_field_error), ShadowToast.getTextOfLatestToast());
        assertEquals("", new PreferenceStore(context()).getToken());
    }

    /** A refused password is not kept on the phone; the accepted one is, for the home screen's later sign-ins. */
    @Test
    public void onlyTheAcceptedPasswordIsStored() {
        signInWith(RESIDENT, "wrong-password");
        assertEquals("blank", new PreferenceStore(context()).getPassword());
        type("mEditTextPassword", "resident123");
        tap("mButtonSignIn");
        assertEquals("resident123", new PreferenceStore(context()).getPassword());
    }

    /** A new user registers and is taken to verify the number. */
    @Test
    public void signUpCreatesTheAccountAndAsksForOtp() {
        start();
        tap("signUPTXT");
        type("mEditTextEnterFirstName", "Asha");
        type("mEditTextEnterLastName", "Rao");
        type("mEditTextEnterEmail", "asha@example.com");
        type("mEditTextEnterMobileNumber", "9811111111");
        type("mEditTextEnterPassword", "secret12");
        tap("mButtonSignUp");
        JsonObject user = Accounts.byLogin(server.store(), "asha@example.com");
        assertEquals("Asha", str(user, "firstname"));
        assertTrue(screen(), screen().contains("OtpFragment"));
    }

    /** A forgotten password is reset with the code sent by SMS, and the new one signs in. */
    @Test
    public void resetPasswordWithSmsCode() {
        start();
        type("mEditTextEmail", "9800000002");
        tap("mTextViewForgotPassword");
        assertTrue(screen(), screen().contains("ResetPasswordFragment"));
        tap("mButtonSendOtp");
        type("mEditTextOTP", Accounts.lastOtp(server.store(), "9800000002"));
        type("mEditTextNewPassword", "newpass12");
        type("mEditTextConfirmPassword", "newpass12");
        tap("mButtonSubmit");
        assertEquals("newpass12", str(Accounts.byLogin(server.store(), RESIDENT), "password"));
    }

    /** Logging out from the drawer clears the session and returns to sign-in. */
    @Test
    public void logoutClearsSessionAndShowsSignIn() {
        signIn(RESIDENT);
        startHome();
        drawer("Logout");
        Activity index = tap("button1");
        assertEquals("IndexActivity", name(index));
        assertEquals("", new PreferenceStore(context()).getToken());
    }

    /** When the backend reports maintenance, the maintenance picture replaces the grid. */
    @Test
    public void maintenanceScreen() {
        server.store().object("settings").addProperty("android_maintenance", true);
        signIn(RESIDENT);
        startHome();
        assertTrue(screen(), screen().contains("appMaintainance"));
        assertFalse(screen(), screen().contains("Helpdesk"));
    }

    /** The society switcher lists the user's flats; picking another selects it and reloads home for it. */
    @Test
    public void switchSocietyReloadsHomeForTheChosenFlat() {
        signIn(RESIDENT);
        startHome();
        tap("mLinearLayoutSociety");
        Activity home = tap("C/301-Lake View");
        assertEquals("CRMActivity", name(home));
        assertEquals(3, Accounts.byLogin(server.store(), RESIDENT).get("selected_user_society").getAsInt());
        assertEquals("2", new PreferenceStore(context()).getSocietyId());
    }

    /** When the server refuses the switch, the app keeps the flat that was selected. */
    @Test
    public void refusedSocietySwitchKeepsTheSelectedFlat() {
        signIn(RESIDENT);
        startHome();
        server.store().find("user_societies", 3).addProperty("approve", false);
        tap("mLinearLayoutSociety");
        tap("C/301-Lake View");
        assertEquals(2, Accounts.byLogin(server.store(), RESIDENT).get("selected_user_society").getAsInt());
        assertEquals("1", new PreferenceStore(context()).getSocietyId());
        assertEquals(2, new PreferenceStore(context()).getUserSocietyId());
    }

    /** A module on the grid opens in MySocietyActivity on that module's tab. */
    @Test
    public void gridOpensModule() {
        signIn(RESIDENT);
        startHome();
        Activity module = tap("Helpdesk");
        assertEquals("MySocietyActivity", name(module));
        assertEquals("Helpdesk", module.getIntent().getStringExtra("moduleName"));
        TabLayout tabs = module.findViewById(com.omkar.android.R.id.tab_layout);
        assertEquals("Helpdesk", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    /** My Flat on the grid (the home-solutions role) opens the flat's page in the app's web view. */
    @Test
    public void myFlatOpensFlatPage() {
        signIn(RESIDENT);
        startHome();
        Activity page = tap("My Flat");
        assertEquals("PoliciesActivity", name(page));
        assertEquals(page.getString(com.omkar.android.R.string.my_flat_link), shadowOf((android.webkit.WebView) view("mWebViewPolicies")).getLastLoadedUrl());
    }

    /** The drawer's share item hands a text to another app. */
    @Test
    public void drawerShareSendsLink() {
        signIn(RESIDENT);
        startHome();
        drawer("Share");
        Intent chooser = phone.external.get(phone.external.size() - 1);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
    }
    /** Pulling the home screen down loads the account again. */
    @Test
    public void pullToRefreshReloadsAccount() throws ReflectiveOperationException {
        signIn(RESIDENT);
        startHome();
        int from = server.store().logSize();
        Ui.pull(phone.top(), null);
        settle();
        assertTrue(server.store().logSince(from).toString(), server.store().logSince(from).toString().contains("GET /api/users/account"));
    }

    /** The refresh shows home anew, and its banner pager gets one dot per banner again. */
    @Test
    public void refreshedHomeShowsBannerDots() throws ReflectiveOperationException {
        signIn(RESIDENT);
        startHome();
        Ui.pull(phone.top(), null);
        settle();
        assertEquals(2, ((android.view.ViewGroup) view("viewPagerCountDots")).getChildCount());
    }

    /** About us in the drawer shows the web page in the home container. */
    @Test
    public void drawerAboutUsShowsWebPage() {
        signIn(RESIDENT);
        startHome();
        drawer("About us");
        assertTrue(screen(), screen().contains("AboutUsFragment"));
        android.webkit.WebView web = phone.top().findViewById(com.omkar.android.R.id.webView);
        assertEquals(context().getString(com.omkar.android.R.string.about_neelam_url), shadowOf(web).getLastLoadedUrl());
    }
}
