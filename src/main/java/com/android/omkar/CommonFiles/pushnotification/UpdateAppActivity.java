/*
 * Shows a non-cancelable update prompt over a dimmed window, taking the text and the force_close
 * choice from the launching intent. "Update" opens the store listing for this package and
 * finishes. "Not now" either finishes, or, when force_close is set, sends the user to the home
 * screen while the activity and its dialog stay open.
 */
package com.android.omkar.CommonFiles.pushnotification;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.omkar.android.R;

public class UpdateAppActivity extends AppCompatActivity {

    String message;
    boolean forceClose;

    private void openPlayStore() {
        // The market scheme needs an installed store app. Without one, startActivity throws
        // ActivityNotFoundException and only a toast appears.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            CommonUtils.showToast(this, "Unable to find application on Play store.");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);
        WindowManager.LayoutParams wlp = getWindow().getAttributes();
        // Darkens the content behind this window by 75 percent, so the dialog appears over a
        // dimmed screen.
        wlp.dimAmount = 0.75f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        if (getIntent().getExtras() != null) {
            // Without extras, forceClose stays false and message stays null, giving a dialog with
            // no text whose "not now" simply closes it.
            forceClose = getIntent().getExtras().getBoolean("force_close");
            message = getIntent().getExtras().getString("message");
        }

        showUpdateDialog(this, forceClose, message);
    }

    public void showUpdateDialog(Context context, final boolean forceClose, String message) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        // The back button and outside taps cannot close the dialog, so the user must choose one of
        // the buttons.
        builder.setCancelable(false);
        builder.setPositiveButton(R.string.update_app, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();

                openPlayStore();
                UpdateAppActivity.this.finish();
            }
        });
        builder.setNegativeButton(R.string.not_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The home intent moves the user away without finishing the activity or dismissing
                // the dialog, so the prompt is still there when this task is resumed.
                if (forceClose) {
                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                    startMain.addCategory(Intent.CATEGORY_HOME);
                    startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(startMain);

                } else {
                    dialog.dismiss();
                    UpdateAppActivity.this.finish();
                }

            }
        });

        builder.setIcon(R.drawable.lorvarel_logo);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }
}
