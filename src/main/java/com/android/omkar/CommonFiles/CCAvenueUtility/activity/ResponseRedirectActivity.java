/*
 * Shows the outcome of a payment and then returns the user to a section of MySocietyActivity. A
 * "response" extra equal to "SUCCESS" shows a success message; any other value shows a
 * cancellation message. Both the back key and the backtohome view go through redirectToModule.
 * That method picks the target section from the "from" extra.
 */
package com.android.omkar.CommonFiles.CCAvenueUtility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

public class ResponseRedirectActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView mBookingMessage,backToHome;
    /**
     * Must be assigned in onCreate before initViews, which reads it.
     */
    private String response;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_cancellation);

       if (getIntent()!=null) {
           // The value is discarded here; redirectToModule reads the extra again when it is
           // needed.
           getIntent().getStringExtra("from");
           response =getIntent().getStringExtra("response");
       }
       initViews();
   }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        new PreferenceStore(this);
        mBookingMessage  = findViewById(R.id.getBookingMessage);
        backToHome = findViewById(R.id.backtohome);
        backToHome.setOnClickListener(this);
        Log.e("response",""+response);

        // The match is exact and case-sensitive; "success" or "FAILURE" both show the cancelled
        // message.
        if(response.equals("SUCCESS")){
            mBookingMessage.setText("You have successfully completed the transaction");
        }
        else {

            mBookingMessage.setText("Transaction has been cancelled.");

        }

    }

    /**
     * super is not called, so back never just finishes the activity; it always goes through the
     * redirect.
     */
    @Override
    public void onBackPressed() {
       redirectToModule();
    }

    @Override
    public void onClick(View v) {
        redirectToModule();
    }

    private void redirectToModule() {
        String module = getIntent().getStringExtra("from");
        // Only FACILITY, INVOICE and OSR start anything; any other value does nothing and the
        // screen stays open.
        switch (module) {
            case "FACILITY":
                Intent intent1 = new Intent(this, MySocietyActivity.class);
                // CLEAR_TOP removes the activities above an existing MySocietyActivity in the
                // task, this one included, instead of stacking a new one.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Every case sends position 0; only moduleName selects the section.
                intent1.putExtra("crmItemPosition", 0);
                intent1.putExtra("moduleName","My Club");
                startActivity(intent1);
                break;

            case "INVOICE":
                Intent intent2 = new Intent(this, MySocietyActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent2.putExtra("crmItemPosition", 0);
                intent2.putExtra("moduleName","Bills & Payment");
                startActivity(intent2);

                break;
            case "OSR":
                Intent intent3 = new Intent(this, MySocietyActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent3.putExtra("crmItemPosition", 0);
                intent3.putExtra("moduleName","Services");
                startActivity(intent3);
                break;


        }

    }
}
