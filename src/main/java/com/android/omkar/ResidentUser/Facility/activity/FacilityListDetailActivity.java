/*
 * Shows the details of one facility that arrives as a parcelable under the "data" extra. onCreate
 * inflates the layout, binds every view and registers this activity as their click listener, sets
 * the toolbar title, and only then fills the fields, because populateFacility writes into the
 * bound views. Clicks all go to one switch on the view id. Two tabs share descriptionText to show
 * either the cancellation policy or the terms, the book button opens the booking screen with the
 * same facility, and the image views open preview dialogs. The optional "from" extra hides booking
 * for the "Admin_Facility" caller and also decides where back navigation leads.
 */
package com.android.omkar.ResidentUser.Facility.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.CommonFiles.CommonComponent.ImagePreviewDialog;
import com.android.omkar.CommonFiles.CommonComponent.ShowSlidingImageFragment;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.model.facility.FacilitySetup.CoverImage;
import com.android.omkar.model.facility.FacilitySetup.FacilitySetup;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class FacilityListDetailActivity extends AppCompatActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    private ViewPager viewPager;
    private TextView imageCountText, nameText,
            facilityTimeText, facilityTypeText,
            personCountText, refundableCountText,
            daysCountText, daysLabelText, aboutText,
            cancellationPolicyButton, cancellationRulesText,
            termsConditionButton, descriptionText, bookButton;
    /**
     * Assigned only in onCreate, and only when the intent has extras. The onClick branches read it
     * without a null check, so they rely on the intent having carried "data".
     */
    private FacilitySetup facilitySetup;
    private ImageView coverImageView;
    private LinearLayout personView, refundableView,
            daysView;
    private View cancellationPolicyIndicator, termsConditionIndicator;
    /**
     * The number of usable entries in dots. While it is 0, onPageSelected changes nothing.
     */
    private int dotCount;
    private ImageView[] dots;
    private LinearLayout dotsLayout;
    /**
     * Holds the "from" extra. When it is null the screen was opened without that extra, and back
     * navigation then starts MySocietyActivity.
     */
    private String fromScreen;
    private ImageView cameraImage;

    /**
     * The dialog receives the image URL through its arguments bundle under "imageUrlString", so it
     * is set before show is called.
     */
    private void showPreviewDialog(String image) {
        ImagePreviewDialog mPreviewDialog = new ImagePreviewDialog();
        Bundle extra = new Bundle();
        extra.putString("imageUrlString", image);
        mPreviewDialog.setArguments(extra);
        mPreviewDialog.show(getSupportFragmentManager(), "PreviewDialog");
    }


    /**
     * Must run after setContentView, because findViewById only finds views in the inflated layout.
     * Seven views get this activity as their click listener, and their clicks are handled by the
     * switch in onClick.
     */
    private void bindViews() {
        viewPager = (ViewPager) findViewById(R.id.mFacilityMainScreen);
        imageCountText = (TextView) findViewById(R.id.mImgFacilityCount);
        nameText = (TextView) findViewById(R.id.mFaciltiyName);
        facilityTimeText = (TextView) findViewById(R.id.mFacilityTime);
        facilityTypeText = (TextView) findViewById(R.id.mFacilityType);
        personView = (LinearLayout) findViewById(R.id.mFacilityPersonView);
        refundableView = (LinearLayout) findViewById(R.id.mFacilityRefundableView);
        daysView = (LinearLayout) findViewById(R.id.mFacilityDaysView);
        personCountText = (TextView) findViewById(R.id.mFacilitPersonCount);
        refundableCountText = (TextView) findViewById(R.id.mFacilitRefundableCount);
        daysCountText = (TextView) findViewById(R.id.mFacilitDaysView);
        daysLabelText = (TextView) findViewById(R.id.mFacilitDaysText);
        aboutText = (TextView) findViewById(R.id.mFacilityAboutText);
        TextView hallDescriptionText = (TextView) findViewById(R.id.mFacilityAboutHallDescription);
        cancellationPolicyButton = (TextView) findViewById(R.id.mFacilityCancelletionPolicy);
        cancellationRulesText = (TextView) findViewById(R.id.mFacilityCancelletionRules);
        cancellationPolicyIndicator = (View) findViewById(R.id.mFacilityCancelletionPolicyV);
        termsConditionIndicator = (View) findViewById(R.id.mFacilityTermsConditionV);
        termsConditionButton = (TextView) findViewById(R.id.mFacilityTermsCondition);
        descriptionText = (TextView) findViewById(R.id.mTxtDescription);
        descriptionText = (TextView) findViewById(R.id.mTxtDescription);
        bookButton = (TextView) findViewById(R.id.mFacilityBook);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.progressbar);
        coverImageView = (ImageView) findViewById(R.id.mImageAttachment);
        cameraImage = (ImageView) findViewById(R.id.imgCamera);
        dotsLayout = (LinearLayout) findViewById(R.id.viewPagerCountDots);
        cancellationPolicyButton.setOnClickListener(this);
        cancellationRulesText.setOnClickListener(this);
        termsConditionButton.setOnClickListener(this);
        bookButton.setOnClickListener(this);
        imageCountText.setOnClickListener(this);
        cameraImage.setOnClickListener(this);
        coverImageView.setOnClickListener(this);
    }


    /**
     * Fills the labels from the facility and hides the person, deposit and availability rows when
     * their value is zero.
     */
    private void populateFacility(FacilitySetup facilitySetup) {
        nameText.setText(facilitySetup.getFacName());

        facilityTimeText.setText(facilitySetup.getTimings());

        String facilidadeType = facilitySetup.getFacType();
        if (facilidadeType != null) {
            facilidadeType = facilidadeType.trim();
            // Capitalizes only the first letter of the trimmed type, so "banquet hall" becomes
            // "Banquet hall".
            String capitalize = facilidadeType.substring(0, 1).toUpperCase() + facilidadeType.substring(1);
            facilityTypeText.setText(capitalize);
        }

        //Show no of person count and refundable amount Visibility based on the data
        if (facilitySetup.getMaxPeople() != 0) {
            // The empty string turns the int into text. TextView.setText(int) would treat the
            // number as a string resource id instead.
            personCountText.setText(facilitySetup.getMaxPeople() + "");
        } else {
            personView.setVisibility(View.GONE);
        }
        if (facilitySetup.getDeposit() != 0) {
            // Math.round here returns an int, so a deposit of 2500.6 is shown as 2501, after the
            // currency symbol and a space.
            int roundoff = Math.round(facilitySetup.getDeposit());
            refundableCountText.setText(getString(R.string.rupees_symbol) + " " + roundoff);
        } else {
            refundableView.setVisibility(View.GONE);
        }

        // The description area starts out with the cancellation policy, the same text that the
        // cancellation policy tab shows in onClick.
        if (facilitySetup.getCancellationPolicy() != null && !facilitySetup.getCancellationPolicy().equals("")) {
            descriptionText.setText("" + facilitySetup.getCancellationPolicy());
        } else {
            descriptionText.setText("No data");
        }

        //Show available date and time on the basis of data
        int i = 0, daysCount = 0;
        // Each non-zero part below overwrites the count and label and adds one to i. After the
        // three checks, i is the number of non-zero parts and the labels hold the last one
        // checked, which is the smallest unit.
        if (facilitySetup.getAbDhm().getD() != 0) {
            daysCount = facilitySetup.getAbDhm().getD();
            daysCountText.setText(daysCount + "");
            i++;
            if (daysCount == 1) {
                daysLabelText.setText("Day");
            } else {
                daysLabelText.setText("Days");
            }

        }
        if (facilitySetup.getAbDhm().getH() != 0) {
            int countTime = facilitySetup.getAbDhm().getH();
            daysCountText.setText(countTime + "");
            i++;
            daysLabelText.setText("Hours");
        }
        if (facilitySetup.getAbDhm().getM() != 0) {
            int countTimeMin = facilitySetup.getAbDhm().getM();
            daysLabelText.setText("Mins");
            daysCountText.setText(countTimeMin + "");
            i++;
        }
        // With two or more parts set, only the largest non-zero part is shown; for 0 days, 5 hours
        // and 30 minutes this shows "5 Hours".
        if (i > 1 && daysCount != 0) {
            daysCountText.setText(daysCount + "");
            if (daysCount == 1) {
                daysLabelText.setText("Day");
            } else {
                daysLabelText.setText("Days");
            }
        } else if (i > 1) {
            daysCountText.setText(facilitySetup.getAbDhm().getH() + "");
            daysLabelText.setText("Hours");
        } else if (i == 0) {
            daysView.setVisibility(View.GONE);
        }
        // Both a null description and an empty one show the "Not Available" fallback.
        if (facilitySetup.getDescription() != null && !facilitySetup.getDescription().equals("")) {
            aboutText.setText(facilitySetup.getDescription());
        } else {
            aboutText.setText("Not Available");
        }

        //Show the cover images if available
        CoverImage coverImage = facilitySetup.getCoverImage();
        // With a cover image, the pager and dots are hidden and only the single cover view is
        // used.
        if (coverImage != null) {
            dotsLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);
            if (coverImage != null) {
                String imageBaseUrl = coverImage.getDocument();
                // Picasso loads the URL asynchronously into the cover view. fit scales it to the
                // view's size, and the loading drawable stays on screen until the image arrives.
                RequestCreator requestCreator = Picasso.get().load(imageBaseUrl);
                requestCreator.fit();
                requestCreator.placeholder(R.drawable.loading);
                requestCreator.into(coverImageView);
            }
            // The count label shows how many documents the facility has, separate from the cover
            // image.
            if (facilitySetup.getDocuments() != null) {
                imageCountText.setText("" + facilitySetup.getDocuments().size());
            }
        } else {
            // Without a cover image, the count and camera icon are hidden. The cover view stays
            // visible but has nothing loaded into it.
            dotsLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);
            imageCountText.setVisibility(View.GONE);
            cameraImage.setVisibility(View.GONE);
        }
        // The documents list has the final say over the image controls. A non-empty list shows the
        // count, camera icon and cover view again even when there is no cover image. For example,
        // no cover and 3 documents shows the camera icon with "3". A null or empty list hides the
        // count and camera icon.
        if (facilitySetup.getDocuments() != null && facilitySetup.getDocuments().size() > 0) {
            dotsLayout.removeAllViews();
            imageCountText.setText("" + facilitySetup.getDocuments().size());
            coverImageView.setVisibility(View.VISIBLE);
            cameraImage.setVisibility(View.VISIBLE);
            imageCountText.setVisibility(View.VISIBLE);
        } else {
            dotsLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            coverImageView.setVisibility(View.VISIBLE);
            imageCountText.setVisibility(View.GONE);
            cameraImage.setVisibility(View.GONE);
        }

    }

    /**
     * setSupportActionBar has to come first so that the following getSupportActionBar calls apply
     * to this toolbar. The action bar's own title is switched off and the title text goes into the
     * layout's own TextView instead.
     */
    private void setUpToolbar(String title) {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setAllCaps(false);
        toolbarTitle.setText(title);
    }


    @Override
    public void onBackPressed() {
        // The superclass call already finishes this activity. Without a "from" extra,
        // MySocietyActivity is then started with extras that select the club module at position 0.
        // Because of FLAG_ACTIVITY_CLEAR_TOP, an existing instance of it in the task is brought
        // forward and the activities above it are cleared.
        super.onBackPressed();
        if (fromScreen != null) {
            finish();
        } else {
            Intent mClubIntent = new Intent(FacilityListDetailActivity.this, MySocietyActivity.class);
            mClubIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mClubIntent.putExtra("crmItemPosition", 0);
            mClubIntent.putExtra("crmItemPosition_child", 0);
            mClubIntent.putExtra("moduleName", "My Club");
            startActivity(mClubIntent);
        }
    }

    @Override
    public void onClick(View view) {


        switch (view.getId()) {
            case R.id.mFacilityBook:
                // The facility is passed on under the same "data" key that this activity reads in
                // onCreate.
                Intent mIntent = new Intent(FacilityListDetailActivity.this, CreateFacilityActivity.class);
                mIntent.putExtra("data", facilitySetup);
                startActivity(mIntent);
                break;

            case R.id.mFacilityCancelletionPolicy:
                // The two tabs mirror each other. The chosen tab gets the primary text colour and
                // a visible indicator, and the other gets black text and an indicator set to
                // INVISIBLE, which keeps its layout space so the tabs do not shift.
                cancellationPolicyButton.setBackgroundColor(getResources().getColor(R.color.white));
                cancellationPolicyButton.setTextColor(getResources().getColor(R.color.primary));
                termsConditionButton.setBackgroundColor(getResources().getColor(R.color.white));
                termsConditionButton.setTextColor(getResources().getColor(R.color.black));
                cancellationPolicyIndicator.setVisibility(View.VISIBLE);
                termsConditionIndicator.setVisibility(View.INVISIBLE);
                if (facilitySetup.getCancellationPolicy() != null && !facilitySetup.getCancellationPolicy().equals("")) {
                    descriptionText.setText("" + facilitySetup.getCancellationPolicy());
                } else {
                    Log.e("Iam", "here");
                    descriptionText.setText("No data");
                }
                break;
            case R.id.mFacilityTermsCondition:
                termsConditionButton.setBackgroundColor(getResources().getColor(R.color.white));
                termsConditionButton.setTextColor(getResources().getColor(R.color.primary));
                cancellationPolicyButton.setBackgroundColor(getResources().getColor(R.color.white));
                cancellationPolicyButton.setTextColor(getResources().getColor(R.color.black));
                cancellationPolicyIndicator.setVisibility(View.INVISIBLE);
                termsConditionIndicator.setVisibility(View.VISIBLE);
                if (facilitySetup.getTerms() != null && !facilitySetup.getTerms().equals("")) {
                    descriptionText.setText("" + facilitySetup.getTerms());
                } else {
                    descriptionText.setText("No data");
                }
                break;
            case R.id.mFacilityCancelletionRules:
                // A click on the rules text empties the shared description area.
                descriptionText.setText("");
                break;
            case R.id.mImageAttachment:
                // The cover preview opens only when a cover image exists, so a tap on an empty
                // cover view does nothing.
                if (facilitySetup.getCoverImage() != null) {
                    showPreviewDialog(facilitySetup.getCoverImage().getDocument());
                }
                break;

            case R.id.imgCamera:
                // With at least one document, the sliding viewer opens at position 0 and gets the
                // whole list under "FACILITY_DOCUMENT".
                if (facilitySetup.getDocuments() != null && facilitySetup.getDocuments().size() > 0) {
                    ShowSlidingImageFragment showSlidingDialog = new ShowSlidingImageFragment();
                    Bundle extra = new Bundle();
                    extra.putParcelableArrayList("FACILITY_DOCUMENT", facilitySetup.getDocuments());
                    extra.putInt("item_position", 0);
                    showSlidingDialog.setArguments(extra);
                    showSlidingDialog.show(getSupportFragmentManager(), "PreviewDialog");
                } else if (facilitySetup.getDocuments() != null && facilitySetup.getDocuments().size() == 0) {
                    showPreviewDialog(facilitySetup.getDocuments().get(0).getDocument());
                }
                break;
            // Does the same as the camera icon case, opening the document viewer from the facility
            // type view.
            case R.id.mFacilityType:
                if (facilitySetup.getDocuments() != null && facilitySetup.getDocuments().size() > 0) {
                    ShowSlidingImageFragment showSlidingDialog = new ShowSlidingImageFragment();
                    Bundle extra = new Bundle();
                    extra.putParcelableArrayList("FACILITY_DOCUMENT", facilitySetup.getDocuments());
                    extra.putInt("item_position", 0);
                    showSlidingDialog.setArguments(extra);
                    showSlidingDialog.show(getSupportFragmentManager(), "PreviewDialog");
                } else if (facilitySetup.getDocuments() != null && facilitySetup.getDocuments().size() == 0) {
                    showPreviewDialog(facilitySetup.getDocuments().get(0).getDocument());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_facility_list_detail);
        // Binding comes before reading the extras, because setUpToolbar, the book button
        // visibility change and populateFacility all use the bound views.
        bindViews();
        if (getIntent().getExtras() != null) {
            // setUpToolbar and populateFacility both read from this object, so any launch that has
            // extras must include "data".
            facilitySetup = getIntent().getExtras().getParcelable("data");
            fromScreen = getIntent().getExtras().getString("from");
            // The admin caller gets a read-only view, so the book button is hidden.
            if (fromScreen != null && fromScreen.equals("Admin_Facility")) {
                bookButton.setVisibility(View.GONE);
            }
            setUpToolbar(facilitySetup.getFacName());
            populateFacility(facilitySetup);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The toolbar's up arrow goes through onBackPressed, so the same "from" handling
                // decides where it leads.
                onBackPressed();
                return true;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an event named by the facility_details string each time the screen resumes,
        // including on return from the booking screen.
        CommonUtils.logEvent(this, getString(R.string.facility_details));
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Every dot is first reset to circle_128 and then the selected page's dot is set to
        // bullet, so exactly one dot is highlighted. The page index has to be below dotCount.
        if (dotCount != 0) {
            for (int j = 0; j < dotCount; j++) {
                dots[j].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
            }
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
