/*
 * Shows the details of one business directory entry passed in as a Parcelable extra. initViews
 * looks up the views, and loadDirectory then reads the entry and fills them through showDirectory.
 * The entry's text fields go into labels, its logo is loaded with Picasso, and its gallery images
 * are listed horizontally through GalleryAdapter. Tapping the call row checks the phone permission
 * with PermissionHelper and then dials the entry's mobile number. Every time the screen resumes,
 * an analytics event is logged.
 */
package com.android.omkar.ResidentUser.Convineance.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.adapter3.GalleryAdapter;
import com.android.omkar.model.RetailModel.BusinessDirectory;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class RetailDetailsActivity extends AppCompatActivity implements RefreshListener, View.OnClickListener {
    private TextView buisnessComapnyName, mAdressDirectory, mPersonName, mPersonMobileNo, mPersonLandline1, mPersonLandline2, mPersonInterCome,
    mPersonPrimaryEmail, mPersonSecondaryEmail, mPersonWebUrl, mPersonCategory, mPersonSubCategory, mPersonOfferings, mPersonDescription, mPersonProfile;
    /**
     * Assigned only in loadDirectory from the intent extra, and null until then; dialNumber reads
     * its mobile number.
     */
    private BusinessDirectory businessDirectory;
    private PermissionHelper permissionHelper;
    ProgressDialog progressDialog;
    private RecyclerView mRecyclerView;
    private GalleryAdapter galleryAdapter;
    private ImageView imageCompany;
    private LinearLayout callByRtails;
    int callCode;

    // To Dial The Number
    private void dialNumber(int callCode) {
        if (businessDirectory.getMobile() != null && !businessDirectory.getMobile().isEmpty()) {
            String uri = "tel:" + businessDirectory.getMobile();
            Intent number = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED)
                return;
            startActivity(number);
        }
    }

    // To Init The View
    private void initViews(){
        // onClick uses this helper to decide between requesting permission and dialing.
        permissionHelper = new PermissionHelper(this);
        buisnessComapnyName = (TextView)findViewById(R.id.buisnessComapnyName);
        mAdressDirectory = (TextView)findViewById(R.id.mAdressDirectory);
        mPersonName = (TextView)findViewById(R.id.mPersonName);
        mPersonMobileNo = (TextView)findViewById(R.id.mPersonMobileNo);
        mPersonLandline1 = (TextView)findViewById(R.id.mPersonLandline1);
        mPersonLandline2 = (TextView)findViewById(R.id.mPersonLandline2);
        mPersonInterCome = (TextView)findViewById(R.id.mPersonInterCome);
        callByRtails = (LinearLayout)findViewById(R.id.callByRtails);
        mPersonPrimaryEmail = (TextView)findViewById(R.id.mPersonPrimaryEmail);
        mPersonSecondaryEmail = (TextView)findViewById(R.id.mPersonSecondaryEmail);
        mPersonWebUrl = (TextView)findViewById(R.id.mPersonWebUrl);
        mPersonCategory = (TextView)findViewById(R.id.mPersonCategory);
        mPersonSubCategory = (TextView)findViewById(R.id.mPersonSubCategory);
        mPersonOfferings = (TextView)findViewById(R.id.mPersonOfferings);
        mPersonDescription = (TextView)findViewById(R.id.mPersonDescription);
        mPersonProfile = (TextView)findViewById(R.id.mPersonProfile);
        imageCompany = (ImageView)findViewById(R.id.imageCompany);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("PleaseWait..");
        mRecyclerView = (RecyclerView)findViewById(R.id.mRecyclerView);
        RecyclerView.LayoutManager manager = new LinearLayoutManager(this);
        ((LinearLayoutManager) manager).setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(manager);
        // The activity is the click listener, and onClick tells the source apart by view id.
        callByRtails.setOnClickListener(this);
    }

    // To Get The Buisness Directory
    private void loadDirectory(){
        // Without extras nothing is shown at all, not even the toolbar, because setupToolbar is
        // only reached through showDirectory.
        if (getIntent().getExtras() != null){
            businessDirectory =  getIntent().getExtras().getParcelable("BuisinesDirectoryList");
            showDirectory(businessDirectory);
        }
    }

    // To Set The Buisness Directory
    private void showDirectory(BusinessDirectory businessDirectory){
       // A null entry leaves every view at its layout default and skips the toolbar setup.
       if (businessDirectory != null){
           // The company name is used both as the toolbar title and in the body label.
           setupToolbar(businessDirectory.getCompanyName());
           buisnessComapnyName.setText(businessDirectory.getCompanyName());
           mAdressDirectory.setText(businessDirectory.getAddress());
           mPersonName.setText(businessDirectory.getContactName());
           mPersonMobileNo.setText(businessDirectory.getMobile());
           mPersonLandline1.setText(businessDirectory.getLandline1());
           mPersonLandline2.setText(businessDirectory.getLandline2());
           mPersonInterCome.setText(businessDirectory.getExtension());
           mPersonPrimaryEmail.setText(businessDirectory.getPrimaryEmail());
           mPersonSecondaryEmail.setText(businessDirectory.getSecondaryEmail());
           mPersonWebUrl.setText(businessDirectory.getWebsite());
           mPersonCategory.setText(businessDirectory.getCategory());
           mPersonSubCategory.setText(businessDirectory.getSubCategory());
           mPersonOfferings.setText(businessDirectory.getKeyOffering());
           mPersonDescription.setText(businessDirectory.getDescription());
           mPersonProfile.setText(businessDirectory.getProfile());
           // A null or empty image string hides the logo view completely. Any other value makes
           // the view visible and lets Picasso load the image into it.
           if (businessDirectory.getImage() != null && !businessDirectory.getImage().equals("")){
               imageCompany.setVisibility(View.VISIBLE);
               RequestCreator picassoHelper = Picasso.get().load(businessDirectory.getImage());
               picassoHelper.fit();
               picassoHelper.placeholder(R.drawable.loading);
               picassoHelper.into(imageCompany);
           }else {
               imageCompany.setVisibility(View.GONE);
           }
           Log.e("Size",businessDirectory.getGalleryImages().size()+"");
           // The gallery list goes straight to GalleryAdapter together with the fragment manager,
           // and this activity is registered as its preview listener.
           galleryAdapter = new GalleryAdapter(this,businessDirectory.getGalleryImages(), getSupportFragmentManager());
           galleryAdapter.setPreviewListener(this);
           mRecyclerView.setAdapter(galleryAdapter);
       }
    }

    // To Setup The Toolbar
    private void setupToolbar(String title) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView textView = (TextView) findViewById(R.id.toolbarTitleTXT);
        textView.setText(title);
    }

    @Override
    public void onClick(View v) {
        // On API levels above 21 a tap without permission only calls requestPermission and does
        // not dial in that same tap. On API 21 and below, dialNumber is called directly and still
        // checks CALL_PHONE itself.
        if (v.getId() == R.id.callByRtails){
            if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                if (!permissionHelper.hasPermission()) {
                    permissionHelper.requestPermission();
                } else {
                    dialNumber(callCode);
                }
            } else {
                dialNumber(callCode);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retail_details);
        // initViews has to run first, because showDirectory writes into the views it looks up.
        initViews();
        loadDirectory();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar arrow behaves the same as the system back button.
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onRefresh() {

    }
    @Override
    protected void onResume() {
        super.onResume();
        // This logs on every resume, so coming back from a phone call or a gallery preview records
        // the event again.
        CommonUtils.logEvent(this,getString(R.string.convinince_details));
    }
}
