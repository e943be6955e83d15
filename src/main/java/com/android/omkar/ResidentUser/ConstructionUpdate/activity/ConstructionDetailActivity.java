/*
 * Fetches one construction update by the id in the construct_id extra and fills in the title,
 * created-date and description views. The GET goes through the shared Volley queue, with this
 * activity as both the response listener and the error listener. The response JSON is mapped to
 * ConstructionUpdate with Gson, and errors go to NetworkErrorHandler.
 */
package com.android.omkar.ResidentUser.ConstructionUpdate.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.construction.ConstructionUpdate;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.omkar.android.R;

import org.json.JSONObject;

/**
 * Shows one construction update to a resident: its title, date and text (extra "construct_id").
 */
public class ConstructionDetailActivity extends AppCompatActivity implements Response.Listener<JSONObject>, Response.ErrorListener {

    private TextView subjectText, createdDateText, descriptionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_construction_detail);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText("Updates");
        subjectText = findViewById(R.id.mSubject);
        createdDateText = findViewById(R.id.createdDateText);
        descriptionText = findViewById(R.id.mDescription);
        // The URL is the base update URL, then the id, then .json with the stored session token as
        // a query parameter.
        String url = ApiUrls.constructionUpdateUrl + getIntent().getStringExtra("construct_id") + ".json?token=" + new PreferenceStore(this).getToken();
        // onResponse or onErrorResponse runs later, after the views above are bound, so they are
        // never null there.
        VolleyManager.getInstance(this).addToRequestQueue("ConstructionDetail", Request.Method.GET, url, null, this, this);
    }

    @Override
    public void onResponse(JSONObject response) {
        // The JSON is turned into a string so Gson can map its fields onto the model.
        ConstructionUpdate detail = new Gson().fromJson(response.toString(), ConstructionUpdate.class);
        subjectText.setText(detail.getTitle());
        createdDateText.setText(CommonUtils.formatDateOrNoData(detail.getCreatedAt()));
        descriptionText.setText(detail.getDescription());
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkErrorHandler.showError(this, error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts as back.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
