/*
 * Hosts the change-password screen by placing a ResetPasswordFragment in the passwordContainer
 * view. onCreate sets the layout and the toolbar, then reads the "mobileno" extra from the
 * launching intent and hands it to the fragment as "mobileNumber", with "change_password" set to
 * "true". The back button and the toolbar's home item both finish the activity.
 */
package com.android.omkar.SignUp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.omkar.auth.ResetPasswordFragment;
import com.omkar.android.R;

public class ChangePasswordActivity extends AppCompatActivity {

    private void closeScreen() {
        finish();
    }

    private void showChangePasswordFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ResetPasswordFragment resetPasswordFragment = new ResetPasswordFragment();
        resetPasswordFragment.setCaller("ChangePasswordActivity");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The launching intent must carry extras, because getExtras() gives null when none were
        // added; the number is read under "mobileno" and passed on under a different key.
        String mobileNumber = bundle.getString("mobileno");

        Bundle args = new Bundle();
        args.putString("mobileNumber", mobileNumber);
        args.putString("change_password", "true");

        resetPasswordFragment.setArguments(args);
        resetPasswordFragment.passThrough(fragmentManager);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace removes any fragment the container already holds, so this fragment is the only
        // one shown there.
        transaction.replace(R.id.passwordContainer, resetPasswordFragment);
        transaction.commit();
    }

    /**
     * The action bar gets a back arrow and no title, but the toolbar view itself is then hidden,
     * so the visible heading comes from the separate toolbarTitleTXT view.
     */
    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        toolbar.setVisibility(View.GONE);

        TextView toolbarTitleTXT = (TextView)findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText("Change Password");
    }

    /**
     * Back finishes the activity without calling super, so the default back handling does not run.
     */
    @Override
    public void onBackPressed() {
        closeScreen();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        setupToolbar();
        showChangePasswordFragment();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item finishes the activity; every item, home included, then goes on to the
        // superclass handler, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                closeScreen();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}
