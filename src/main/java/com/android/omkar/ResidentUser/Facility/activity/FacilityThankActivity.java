/*
 * Shows a booking confirmation built from the BookedResponse that the launching intent carries
 * under the "data" extra. onCreate reads that extra before setupViews, because the message text is
 * formatted from its start date and schedule. Every exit goes through onBackPressed: the system
 * back key, the toolbar home item and the home button. onBackPressed lets super finish this screen
 * and then starts MySocietyActivity with fixed extras.
 */
package com.android.omkar.ResidentUser.Facility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.model.facility.facilitybookresponse.BookedResponse;
import com.omkar.android.R;

import org.json.JSONObject;

public class FacilityThankActivity extends AppCompatActivity implements View.OnClickListener{

    private TextView messageView;
    private TextView titleView;
    private TextView homeButton;
    private BookedResponse bookedResponse;
    private JSONObject bookingData;


    /**
     * Binds the views and sends home-button clicks to this activity's onClick; bookedResponse must
     * already be set, so onCreate has to read the extra before calling this.
     */
    private void setupViews(JSONObject bookingData) {
        this.messageView = findViewById(R.id.getBookingMessage);
        this.titleView = findViewById(R.id.getBookingTitle);
        homeButton=findViewById(R.id.backtohome);
        homeButton.setOnClickListener(this);
        titleView.setText("Thank You For Booking !");
        // The date goes through CommonUtils.normalizeDate and is shown on a second line, followed
        // by " at " and the value of getShowSchedule.
        messageView.setText("Your booking has been confirmed for \n" + CommonUtils.normalizeDate(bookedResponse.getStartdate()) + " at " + bookedResponse.getShowSchedule());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent i = new Intent(this, MySocietyActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP returns to an existing MySocietyActivity in the task by clearing
        // the activities above it; the extras carry position 0, child 1 and the module name "My
        // Club".
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("crmItemPosition", 0);
        i.putExtra("crmItemPosition_child", 1);
        i.putExtra("moduleName", "My Club");
        startActivity(i);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar up arrow takes the same route back to MySocietyActivity as the system
            // back key.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resturant_thank_ubooking);
        if (getIntent().getExtras() != null) {
            bookedResponse = getIntent().getExtras().getParcelable("data");
            Log.e("id",""+bookedResponse.getId());
            bookingData = new JSONObject();
        }
        setupViews(bookingData);
    }

    @Override
    public void onClick(View v) {
        // Only the home button registers this listener, so any click here leads back to
        // MySocietyActivity.
        onBackPressed();
    }
}
