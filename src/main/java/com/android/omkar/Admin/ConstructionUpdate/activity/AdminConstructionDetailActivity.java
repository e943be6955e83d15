/*
 * Shows one construction update to an admin and lets them publish or disable it. The update id
 * comes from the id extra and is loaded with a request. The reply fills the text fields, chooses
 * which action button shows, and builds an attachment pager with one dot per page. Status changes
 * go through updateStatus, whose reply returns to the same onResponse callback and redraws the screen when
 * it carries an id. Back and the toolbar home button both return to AdminActivity with a module
 * name that reopens the updates tab.
 */
package com.android.omkar.Admin.ConstructionUpdate.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.ShowImage;
import com.android.omkar.ResidentUser.ConstructionUpdate.activity.CreateConstructionActivity;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.construction.ConstructionDocument;
import com.android.omkar.model.construction.ConstructionUpdate;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdminConstructionDetailActivity extends AppCompatActivity implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject>, ViewPager.OnPageChangeListener {

    private TextView descriptionText, denyButton, publishButton, shareStatusText;
    private TextView subjectText, createdDateText, attachmentText;
    private String imageUrl;
    private ProgressDialog proDialog;
    private PreferenceStore preferenceStore;
    private VolleyManager volleyManager;
    /**
     * Holds the last action chosen and is set before the request is sent.
     */
    private String selectedStatus;
    private LinearLayout dotsLayout;
    ViewPager viewPager;

    /**
     * One dot per attachment page. dotsCount stays 0 until addDots runs, and onPageSelected checks that before
     * it touches dots.
     */
    private ImageView[] dots;
    int dotsCount;

    private RelativeLayout attachmentLayout;
    /**
     * Set from the id extra and used for both the fetch and status changes. It is 0 when the extra
     * is missing.
     */
    private int updateId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_construction_detail);

        initializeView();
        setupToolbar();
    }

    private void initializeView() {
        ArrayList<String> imgArray = new ArrayList<>();
        ArrayList<String> videoArray = new ArrayList<>();
        JSONArray attachmentsJson = new JSONArray();

        viewPager = findViewById(R.id.mImageViewCategoryItem);
        dotsLayout = findViewById(R.id.viewPagerCountDots);
        LinearLayout pagerIndicatoRelative = findViewById(R.id.pagerIndicatoRelative);
        // This activity is the page change listener, so onPageSelected can move the highlighted dot when pages
        // change.
        viewPager.addOnPageChangeListener(this);
        attachmentLayout = findViewById(R.id.mAttachmentLayout);

        preferenceStore = new PreferenceStore(getApplicationContext());

        subjectText = findViewById(R.id.mSubject);
        TextView postedByText = findViewById(R.id.mTextPostedBy);
        createdDateText = findViewById(R.id.createdDateText);
        TextView endDateText = findViewById(R.id.mEndDateTime);
        descriptionText = findViewById(R.id.mDescription);
        shareStatusText = findViewById(R.id.mShareStatusLayout);


        attachmentText = findViewById(R.id.mTextAttachment);
        attachmentLayout = findViewById(R.id.mAttachmentLayout);

        denyButton = findViewById(R.id.mDeny);
        publishButton = findViewById(R.id.mPublish);
        ImageView attachmentImage = findViewById(R.id.mImageAttachment);


        denyButton.setOnClickListener(this);
        publishButton.setOnClickListener(this);
        findViewById(R.id.mEdit).setOnClickListener(this);


        // Without extras no request is sent and the fields stay empty. Any exception from reading
        // the id or starting the fetch is swallowed.
        if (getIntent().getExtras() != null) {
            try {

                updateId = getIntent().getExtras().getInt("id");
                fetchUpdate(updateId);
            } catch (Exception ignored) {

            }
        }



    }

    @Override
    public void onErrorResponse(VolleyError error) {
        proDialog.dismiss();
        NetworkErrorHandler.showError(this, error);
    }

    /**
     * The progress dialog is kept in proDialog so that onResponse or onErrorResponse can close it. The log keeps only the
     * part of the URL before ?token=.
     */
    public void fetchUpdate(int id) {
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            proDialog = ProgressDialog.show(AdminConstructionDetailActivity.this, "", "Please Wait...", false);
            String Url = "https://www.builder-portal.example/api/construction_updates/" + id + ".json?token=" + preferenceStore.getToken();
            Log.e("url", "" + Url.substring(0, Url.indexOf("?token=")));
            volleyManager = VolleyManager.getInstance(this);
            volleyManager.addToRequestQueue("GET_TAG", Request.Method.GET, Url, null, this, this);

        } else {
            CommonUtils.showToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onBackPressed() {
        navigateToAdminList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mEdit:
                Intent createConstructionUpdate = new Intent(AdminConstructionDetailActivity.this, CreateConstructionActivity.class);
                createConstructionUpdate.putExtra("from", 0);
                createConstructionUpdate.putExtra("id", updateId);
                startActivity(createConstructionUpdate);
                break;
            case R.id.mImageAttachment:
                Intent intent = new Intent(getApplicationContext(), ShowImage.class);
                intent.putExtra("imageUrlString", imageUrl);
                startActivity(intent);

                break;
            case R.id.mDeny:
                selectedStatus = "disable";
                updateStatus(updateId, "disable");
                break;
            case R.id.mPublish:
                selectedStatus = "publish";
                updateStatus(updateId, "publish");
                break;

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                navigateToAdminList();
                return true;

        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen event on every resume, not only the first.
        CommonUtils.logEvent(this, getString(R.string.admin_construction_list));
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        proDialog.dismiss();
        if (response != null) {

            if (response.length() > 0) {

                if (response.has("id")) {
                    ConstructionUpdate detail = new com.google.gson.Gson().fromJson(response.toString(), ConstructionUpdate.class);
                    descriptionText.setText(detail.getDescription());
                    subjectText.setText(detail.getTitle());
                    createdDateText.setText(CommonUtils.formatDateOrNoData(detail.getCreatedAt()));

                    // A shared value of 0 shows General; any other value shows Shared.
                    if (detail.getShared() == 0) {
                        shareStatusText.setText("General");
                    } else {
                        shareStatusText.setText("Shared");
                    }
                    // Each status offers only the other action: a published update shows only
                    // Deny, a draft shows only Publish, and any other status shows neither.
                    switch (detail.getStatus()) {


                        case "publish":
                            publishButton.setVisibility(View.GONE);
                            denyButton.setVisibility(View.VISIBLE);
                            break;
                        case "draft":
                            publishButton.setVisibility(View.VISIBLE);
                            denyButton.setVisibility(View.GONE);
                            break;
                        default:
                            denyButton.setVisibility(View.GONE);
                            publishButton.setVisibility(View.GONE);
                            break;

                    }

                    // With attachments, the dot row is cleared before addDots so a second reply
                    // does not stack dots; for example, 3 attachments give 3 dots with the first
                    // highlighted. With none, the pager area is hidden and the attachment text is
                    // shown.
                    if (detail.getConstructionAttachments().size() != 0) {
                        AttachmentPagerAdapter attachmentPagerAdapter = new AttachmentPagerAdapter(this, detail.getConstructionAttachments(), true);
                        viewPager.setAdapter(attachmentPagerAdapter);
                        attachmentPagerAdapter.notifyDataSetChanged();

                        dotsLayout.removeAllViews();
                        addDots(detail.getConstructionAttachments().size());
                    } else {

                        attachmentLayout.setVisibility(View.GONE);
                        attachmentText.setVisibility(View.VISIBLE);

                    }


                }

            }
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    // Highlights the dot of the shown page
    @Override
    public void onPageSelected(int position) {

        // Every dot is reset and then the one at position is highlighted. For example, page 2 of 3
        // leaves dots 0 and 1 plain and shows dot 2 as the bullet. The position stays below
        // dotsCount because both come from the same attachment list.
        if (dotsCount != 0) {
            for (int i = 0; i < dotsCount; i++)
                dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            dots[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each page view is also its own key object: instantiateItem adds and returns the inflated
     * view, isViewFromObject compares by identity, and a removes the view. Because a casts to
     * LinearLayout, the inflated layout's root must be one.
     */
    private class AttachmentPagerAdapter extends PagerAdapter {

        private ArrayList<ConstructionDocument> imageCollection;
        private LayoutInflater inflater;

        public AttachmentPagerAdapter(Context context, ArrayList<ConstructionDocument> imageCollection, boolean staticImage) {
            this.imageCollection = imageCollection;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((LinearLayout) object);
        }

        @Override
        public int getCount() {
            return imageCollection.size();
        }

        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View lay = inflater.inflate(R.layout.multiple_image, view, false);
            ImageView image = lay.findViewById(R.id.mImageEdit);


            String imageUrlString = "https://www.builder-portal.example" + imageCollection.get(position).getDocument();
            VolleyManager.getInstance(AdminConstructionDetailActivity.this).getImageLoader().get(imageUrlString,
                    ImageLoader.getImageListener(image, R.drawable.no_image, R.drawable.no_image));

            view.addView(lay);
            return lay;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Reopens AdminActivity, clearing activities above an existing instance, and then finishes.
     * The moduleName extra follows the display view setting: 0 sends Stay Updated and any other
     * value sends Construction Updates. AdminActivity matches that name to a tab, and index 0
     * applies only when no module has the name.
     */
    private void navigateToAdminList() {
        Intent homeIntent = new Intent(getApplicationContext(), AdminActivity.class);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        homeIntent.putExtra("AdminActivityPosition", 0);
        if (preferenceStore.getDisplayView() == 0) {
            homeIntent.putExtra("moduleName", "Stay Updated");
        } else {
            homeIntent.putExtra("moduleName", "Construction Updates");
        }
        startActivity(homeIntent);
        finish();
    }

    /**
     * The status word becomes a path segment after the id; for example, id 12 with publish adds
     * 12/publish to the base path. The request is tagged PUT, and its reply or error reaches onResponse or
     * onErrorResponse just as the fetch does.
     */
    private void updateStatus(int id, String status){
        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            proDialog = ProgressDialog.show(AdminConstructionDetailActivity.this, "", "Please Wait...", false);
            String Url = "https://www.builder-portal.example/api/construction_updates/" + id + "/" + status + "?token=" + preferenceStore.getToken();
            Log.e("url", "" + Url.substring(0, Url.indexOf("?token=")));
            volleyManager = VolleyManager.getInstance(this);
            volleyManager.addToRequestQueue("PUT", Request.Method.PUT, Url, null, this, this);

        } else {
            CommonUtils.showToast(getApplicationContext(), getApplicationContext().getResources().getString(R.string.internet_connection_error));
        }

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle("Updates");
        TextView mTextViewToolbarTitle = findViewById(R.id.toolbarTitleTXT);
        mTextViewToolbarTitle.setText("Updates");
    }

    /**
     * The caller must pass at least one, since the first dot is always highlighted; onResponse calls this
     * only for a non-empty list. Each dot is 15 pixels wide with 1-pixel side margins.
     */
    private void addDots(int imageCount) {
        dotsCount = imageCount;
        dots = new ImageView[dotsCount];
        for (int i = 0; i < dotsCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            dotsLayout.addView(dots[i], params);
        }
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));

    }
}
