/*
 * Shows the details of one society membership and lets the admin approve or reject it. onCreate
 * reads a list of UserSociety from the "BUNDLE" extra, picks the entry at the "position" extra and
 * calls populateDetails to fill the views. Both buttons build {"user_society":{"approve":...}} and
 * send it as a PUT through sendApprovalRequest. This activity receives both the reply and any
 * error. A successful reply replaces userSociety and is drawn again, so the visible buttons follow
 * the new status. initViews must run before populateDetails and before any request, because it
 * finds the views and creates sessionManager.
 */
package com.android.omkar.Admin.ManageUser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.userGroupMain.User;
import com.android.omkar.model.ManageUserModel.UserSociety;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ManageUserDetailsActivity extends AppCompatActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    /**
     * Serves both as the log tag and as the tag of the approval request in the Volley queue.
     */
    private String logTag = "ManageUser";
    PreferenceStore sessionManager;
    CircleImageView userImage;
    TextView nameText, mobileText, livesHereText, approvedByText, landlineText, emailText, residenceTypeText, intercomText, createdOnText, rejectButton, approveButton, approvedStatusText;
    /**
     * The membership on screen. It is set from the intent and then replaced by each successful
     * server reply.
     */
    UserSociety userSociety;

    private void initViews() {
        sessionManager = new PreferenceStore(this);
        userImage = (CircleImageView) findViewById(R.id.imgUser);
        nameText = (TextView) findViewById(R.id.nameTXT);
        mobileText = (TextView) findViewById(R.id.txtMobile);
        livesHereText = (TextView) findViewById(R.id.txtLive);
        approvedByText = (TextView) findViewById(R.id.txtApprovedBy);
        landlineText = (TextView) findViewById(R.id.txtLandlineNumber);
        emailText = (TextView) findViewById(R.id.txtEmail);
        residenceTypeText = (TextView) findViewById(R.id.txtResidentType);
        intercomText = (TextView) findViewById(R.id.txtIntercomNumber);
        createdOnText = (TextView) findViewById(R.id.txtCreatedOn);
        rejectButton = (TextView) findViewById(R.id.rejectTXT);
        approveButton = (TextView) findViewById(R.id.approvedBTN);
        approvedStatusText = (TextView) findViewById(R.id.approvedStatusTXT);

        // Both buttons share one onClick, which tells them apart by view id.
        rejectButton.setOnClickListener(this);
        approveButton.setOnClickListener(this);

    }

    private void navigateToAdmin() {
        Intent intent = new Intent(getApplicationContext(), AdminActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("AdminActivityPosition", 0);
        intent.putExtra("moduleName", "Manage User");
        startActivity(intent);
        finish();
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitletxt = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitletxt.setText("Manage User");
    }

    public void sendApprovalRequest(String url, JSONObject params) {

        // A society id of "blank" means the user has no society, so nothing is sent and a long
        // toast explains why.
        if (!sessionManager.getSocietyId().equals("blank")) {
            if (NetworkUtil.isNetworkAvailable(this)) {
                // The URL arrives ending in "?token=", so appending the token and then
                // "&id_society=" completes the query, for example userSocietyUrl +
                // "42.json?token=" + token + "&id_society=" + societyId.
                url = url + sessionManager.getToken() + "&id_society=" + sessionManager.getSocietyId();
                // PUT sends the approval change as an update
                VolleyManager.getInstance(this).addToRequestQueue(logTag, Request.Method.PUT, url, params, this, this);
            } else {
                CommonUtils.showToast(ManageUserDetailsActivity.this, getResources().getString(R.string.internet_connection_error));
            }
        } else {
            Toast.makeText(ManageUserDetailsActivity.this, getResources().getString(R.string.not_in_society), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onBackPressed() {
        navigateToAdmin();
    }

    @Override
    public void onClick(View v) {
        // Reject sends approve "0" and approve sends "1"; otherwise the two branches build the
        // same body and URL.
        if (v.getId() == R.id.rejectTXT) {
            JSONObject parentObject = new JSONObject();
            JSONObject childObject = new JSONObject();
            try {
                childObject.put("approve", "0");
                parentObject.put("user_society", childObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Concatenating with "" turns the id into text for the URL path.
            String userSocietyId = "" + userSociety.getId();

            sendApprovalRequest(ApiUrls.userSocietyUrl + userSocietyId + ".json?token=", parentObject);

        } else if (v.getId() == R.id.approvedBTN) {
            JSONObject parentObject = new JSONObject();
            JSONObject childObject = new JSONObject();
            try {
                childObject.put("approve", "1");
                parentObject.put("user_society", childObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            String userSocietyId = "" + userSociety.getId();

            sendApprovalRequest(ApiUrls.userSocietyUrl + userSocietyId + ".json?token=", parentObject);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_user_details);

        setupToolbar();
        initViews();
        Intent intent = getIntent();
        // The caller must pass a "BUNDLE" holding a serializable list under "ARRAYLIST", and a
        // "position" string. A position that is not a number throws NumberFormatException, and one
        // outside the list throws on get().
        Bundle args = intent.getBundleExtra("BUNDLE");
        ArrayList<UserSociety> userSociety = (ArrayList<UserSociety>) args.getSerializable("ARRAYLIST");
        int pos = Integer.valueOf(intent.getStringExtra("position"));
        // The local list has the same name as the field, so this.userSociety is needed to store
        // the picked entry in the field.
        this.userSociety = userSociety.get(pos);

        populateDetails();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            navigateToAdmin();
            return true;
        }
        // Any menu item other than up is reported as not handled here.
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs a screen event each time the screen comes to the front.
        CommonUtils.logEvent(this, getString(R.string.manag_user_detail));
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(logTag, "Approval request failed", error);
        // On failure the error is logged and shown, and the screen keeps its last status and
        // buttons.
        NetworkErrorHandler.showError(this, error);
    }

    @Override
    public void onResponse(JSONObject response) {

        try {

            // The reply is read as a complete UserSociety. Any exception, including one thrown
            // inside populateDetails, such as a missing user, ends in the catch and shows a toast
            // instead of crashing.
            userSociety = new com.google.gson.Gson().fromJson(response.toString(), UserSociety.class);
            populateDetails();
            Log.d("", "" + response);
            Log.d("", "" + response);
            Log.d("", "" + response);

        } catch (Exception ex) {
            Log.e(logTag, "Could not read the updated membership", ex);
            Toast.makeText(ManageUserDetailsActivity.this, "Could not show the updated status.", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Every text field follows the same rule: its value is shown only if it is not null, is longer
     * than one character and is not the text "null"; otherwise the field shows "NA". For example,
     * a mobile value of "9" has length 1, so the field shows "NA". The flat fields are null when
     * the membership has no flat.
     */
    void populateDetails() {
        User user = userSociety.getUser();
        String url = user.getUrl();
        String first_name = user.getFirstname();
        String last_name = user.getLastname();
        String email = user.getEmail();
        String mobile = user.getMobile();
        String lives_here = userSociety.getUserFlat() != null ? userSociety.getUserFlat().getLivesHere() : null;
        String approver_name = userSociety.getApproverName();
        // Concatenating with "" turns the landline and intercom into text. A missing value becomes
        // "null", which the checks below show as "NA".
        String landline = "" + (userSociety.getUserFlat() != null ? userSociety.getUserFlat().getLandline() : null);
        String intercom = "" + (userSociety.getUserFlat() != null ? userSociety.getUserFlat().getIntercom() : null);
        String created_at = userSociety.getCreatedAt();
        String residence_type = userSociety.getUserFlat() != null ? userSociety.getUserFlat().getResidenceType() : null;
        String approved_status = userSociety.getStatus();

        // The status decides which buttons show: Pending shows both, Approved shows only reject
        // and Rejected shows neither. Any other status text leaves both buttons as they were. A
        // missing status hides the status label and does not touch the buttons.
        if (approved_status != null && approved_status.length() > 1 && !approved_status.equalsIgnoreCase("null")) {
            approvedStatusText.setText(approved_status);
            if (approved_status.equalsIgnoreCase("Pending")) {
                rejectButton.setVisibility(View.VISIBLE);
                approveButton.setVisibility(View.VISIBLE);
            } else if (approved_status.equalsIgnoreCase("Approved")) {
                rejectButton.setVisibility(View.VISIBLE);
                approveButton.setVisibility(View.GONE);
            } else if (approved_status.equalsIgnoreCase("Rejected")) {
                rejectButton.setVisibility(View.GONE);
                approveButton.setVisibility(View.GONE);
            }
        } else {
            approvedStatusText.setVisibility(View.GONE);
        }

        // The name is built without the checks used below, so a missing part shows as "null".
        nameText.setText(first_name + " " + last_name);

        if (mobile != null && mobile.length() > 1 && !mobile.equalsIgnoreCase("null")) {
            mobileText.setText(mobile);
        } else {
            mobileText.setText("NA");
        }

        if (mobile != null && mobile.length() > 1 && !mobile.equalsIgnoreCase("null")) {
            mobileText.setText(mobile);
        } else {
            mobileText.setText("NA");
        }

        if (lives_here != null && lives_here.length() > 1 && !lives_here.equalsIgnoreCase("null")) {
            livesHereText.setText(lives_here);
        } else {
            livesHereText.setText("NA");
        }

        if (approver_name != null && approver_name.length() > 1 && !approver_name.equalsIgnoreCase("null")) {
            approvedByText.setText(approver_name);
        } else {
            approvedByText.setText("NA");
        }

        if (landline != null && landline.length() > 1 && !landline.equalsIgnoreCase("null")) {
            landlineText.setText(landline);
        } else {
            landlineText.setText("NA");
        }

        if (email != null && email.length() > 1 && !email.equalsIgnoreCase("null")) {
            emailText.setText(email);
        } else {
            emailText.setText("NA");
        }

        if (residence_type != null && residence_type.length() > 1 && !residence_type.equalsIgnoreCase("null")) {
            residenceTypeText.setText(residence_type);
        } else {
            residenceTypeText.setText("NA");
        }

        if (created_at != null && created_at.length() > 1 && !created_at.equalsIgnoreCase("null")) {
            // Only the creation date is reformatted, through CommonUtils.formatDate, before
            // display.
            createdOnText.setText(CommonUtils.formatDate(created_at));
        } else {
            createdOnText.setText("NA");
        }

        if (intercom != null && intercom.length() > 1 && !intercom.equalsIgnoreCase("null")) {
            intercomText.setText(intercom);
        } else {
            intercomText.setText("NA");
        }


        // A blank URL is turned into null because Picasso throws on an empty path but accepts null
        // and simply loads no image.
        Picasso.get()
                .load(url == null || url.trim().isEmpty() ? null : url)
                .into(userImage);

    }
}
