package com.android.omkar.Home.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.omkar.auth.OtpFragment;
import com.android.omkar.auth.SignUpFragment;
import com.android.omkar.login.LoginFragment;
import com.omkar.android.R;

/**
 * Sign-in host: a "Sign in" / "Sign up" tab header over R.id.container, which shows the login
 * screen, or the OTP screen when the splash sends FromSplashOtpFragment.
 */
public class IndexActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The tab header of the current host; the OTP screen hides it through setIndexLayoutVisible.
     */
    private static LinearLayout indexLayout;

    public static void setIndexLayoutVisible(boolean visible) {
        if (indexLayout != null) {
            indexLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        indexLayout = findViewById(R.id.mIndex_layout);
        findViewById(R.id.mTextViewSignIn).setOnClickListener(this);
        findViewById(R.id.mTextViewSignUp).setOnClickListener(this);
        if (savedInstanceState == null) {
            boolean otp = "OTPFRAGMENT".equals(getIntent().getStringExtra("FromSplashOtpFragment"));
            showFragment(otp ? new OtpFragment() : new LoginFragment());
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.mTextViewSignUp) {
            showFragment(new SignUpFragment());
        } else {
            showFragment(new LoginFragment());
        }
    }

    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
