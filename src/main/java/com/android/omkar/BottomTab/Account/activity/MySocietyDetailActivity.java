/*
 * Shows one saved residence from a list passed in by the launching screen, read-only. onCreate
 * builds the toolbar, binds every view in initViews, and then fills them in populateDetails, which
 * reads the list and the chosen index from the intent extras. A residence whose type is "society"
 * shows the intercom and block/flat rows and takes its fields from the society and flat data; any
 * other type hides those rows and takes them from the address data. A missing sub-object gets the
 * no_data_error string in its fields, while fields with no fallback keep whatever the layout gave
 * them.
 */
package com.android.omkar.BottomTab.Account.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.omkar.model.userSocietyFlat.UserFlat;
import com.omkar.android.R;

import java.util.ArrayList;

public class MySocietyDetailActivity extends AppCompatActivity {

    /**
     * All are bound in initViews and only written by populateDetails, so they stay null until
     * initViews has run.
     */
    TextView stateView, cityView, pinCodeView, residenceTypeView, societyNameView, blockView, flatNumberView, address1View,
            address2View, intercomView, landlineView;

    /**
     * Read from the "userSocietyArrayList" extra; only the element at position is ever displayed.
     */
    private ArrayList<UserFlat> userFlats;
    /**
     * Taken from the "position" extra; Bundle.getInt gives 0 when the key is absent, so the first
     * entry is shown by default.
     */
    int position;
    TextView closeButton;
    LinearLayout intercomLayout,societyLayout;
    /**
     * A radio is enabled and checked only when the ownership text matches it; with null or any
     * other ownership both keep their layout state.
     */
    RadioButton ownerRadio,tenantRadio;
    private void initViews()
    {
        cityView = (TextView) findViewById(R.id.mEditTextSocietyCity);
        pinCodeView = (TextView) findViewById(R.id.mEditTextSocietyPinCode);
        stateView = (TextView) findViewById(R.id.mSpinnerSocietyState);
        residenceTypeView = (TextView) findViewById(R.id.mSpinnerSocietyType);
        societyNameView = (TextView) findViewById(R.id.mEditTextSocietyName);
        blockView = (TextView) findViewById(R.id.mEditTextSocietyBlock);
        flatNumberView = (TextView) findViewById(R.id.mEditTextSocietyFlatNumber);
        address1View = (TextView) findViewById(R.id.mEditTextSocietyAddress1);
        address2View = (TextView) findViewById(R.id.mEditTextSocietyAddress2);
        intercomView = (TextView) findViewById(R.id.mEditTextSocietyIntercom);
        landlineView = (TextView) findViewById(R.id.mEditTextLandlineNumber);
        intercomLayout = (LinearLayout)findViewById( R.id.mLinearLayoutIntercome);
        societyLayout = (LinearLayout)findViewById( R.id.linearLayoutSociety);
        closeButton = (TextView)findViewById( R.id.mButtonSocietyDetailClose);
        ownerRadio = (RadioButton) findViewById(R.id.mRadioOwner);
        tenantRadio = (RadioButton) findViewById(R.id.mRadioTenant);


        // The state and residence type views use spinner-style ids; a null family with
        // Typeface.NORMAL keeps the default family and drops any bold or italic style.
        residenceTypeView.setTypeface(null, Typeface.NORMAL);
        stateView.setTypeface(null, Typeface.NORMAL);

    }



    /**
     * Installs the layout's toolbar as the action bar, applies back_new as its icon and writes the
     * title into a separate TextView rather than the action bar title.
     */
    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);

        TextView tv = (TextView) findViewById(R.id.toolbarTitleTXT);
        tv.setText("Society Detail");
    }
    @Override
    public void onBackPressed() {
        // Finishes directly without calling super, so the back key always closes just this screen.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_society_detail);

        setupToolbar();

            // Must run before populateDetails, which writes to the view fields this call assigns.
            initViews();
        populateDetails();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                // The up arrow calls the superclass back handling, not the onBackPressed override
                // above; other items fall through to the default handling.
                super.onBackPressed();

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Example: extras holding a two-element list and position 1 whose type is "Society" fill the
     * society branch from element 1; with no extras nothing is filled, but the close button still
     * gets its listener.
     */
    public void populateDetails(){
        if (getIntent().getExtras()!=null){
            userFlats = getIntent().getParcelableArrayListExtra("userSocietyArrayList");
            position=getIntent().getExtras().getInt("position");
            // An empty list leaves every field at its layout default.
            if(userFlats.size()>0){
                // The match ignores case, so "Society" or "SOCIETY" take this branch; any other
                // type, such as "bungalow", goes to the address branch.
                if(userFlats.get(position).getResidenceType().equalsIgnoreCase("society")){
                    intercomLayout.setVisibility( View.VISIBLE); // inter com
                    societyLayout.setVisibility( View.VISIBLE);  // block and flat
                    // City, pin code, state and society name come from the society object
                    // together, or all four get the placeholder.
                    if (userFlats.get(position).getSociety()!=null){
                        cityView.setText(userFlats.get(position).getSociety().getCity());
                        try {
                            // Appending "" turns the postcode into text whatever its type; any
                            // exception is printed and the pin code view keeps its previous text.
                            pinCodeView.setText(userFlats.get(position).getSociety().getPostcode()+"");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        stateView.setText(userFlats.get(position).getSociety().getState());
                        societyNameView.setText(userFlats.get(position).getSociety().getBuildingName());
                    }else{
                        cityView.setText(getResources().getString(R.string.no_data_error));
                        pinCodeView.setText(getResources().getString(R.string.no_data_error));

                        stateView.setText(getResources().getString(R.string.no_data_error));
                        societyNameView.setText(getResources().getString(R.string.no_data_error));
                    }


                    // A present flat gates block, flat number, residence type, intercom, landline
                    // and ownership; without it only block and flat number get the placeholder.
                    if (userFlats.get(position).getFlat()!=null){
                        blockView.setText(userFlats.get(position).getBlock());
                        flatNumberView.setText(userFlats.get(position).getFlat());
                        residenceTypeView.setText(String.valueOf(userFlats.get(position).getResidenceType()));
                        // Appending "" also shows a null intercom as the text "null".
                        intercomView.setText(userFlats.get(position).getIntercom()+"");

                        // A null landline leaves the view unchanged here, unlike the address
                        // branch, which writes the placeholder.
                        if(userFlats.get(position).getLandline()!=null) {
                            String landline = userFlats.get(position).getLandline();
                            landlineView.setText(landline);
                        }

                        if (userFlats.get(position).getOwnership()!=null) {
                            if (userFlats.get(position).getOwnership().equalsIgnoreCase("owner")) {
                                ownerRadio.setEnabled(true);
                                ownerRadio.setChecked(true);
                            } else if (userFlats.get(position).getOwnership().equalsIgnoreCase("tenant")) {
                                tenantRadio.setEnabled(true);
                                tenantRadio.setChecked(true);

                            }
                        }

                    } else {
                        blockView.setText(getResources().getString(R.string.no_data_error));
                        flatNumberView.setText(getResources().getString(R.string.no_data_error));

                    }

                    // The address lines repeat the society null check, so they are filled or given
                    // the placeholder independently of the flat data.
                    if (userFlats.get(position).getSociety()!=null){
                        address1View.setText(userFlats.get(position).getSociety().getAddress1());
                        address2View.setText(userFlats.get(position).getSociety().getAddress2());
                    } else {
                        address1View.setText(getResources().getString(R.string.no_data_error));
                        address2View.setText(getResources().getString(R.string.no_data_error));
                    }
                } else {

                    // Non-society residences have no intercom, block or flat, so those rows are
                    // hidden and all data comes from getAddress.
                    intercomLayout.setVisibility( View.GONE); // inter com
                    societyLayout.setVisibility( View.GONE);  // block and flat
                    if (userFlats.size()>0){

                        // The residence type is written before the address check, so it shows even
                        // when the address is missing.
                        residenceTypeView.setText(String.valueOf(userFlats.get(position).getResidenceType()));
                        if (userFlats.get(position).getAddress()!=null){
                            cityView.setText(userFlats.get(position).getAddress().getCity());

                            try {
                                pinCodeView.setText(userFlats.get(position).getAddress().getZipcode()+"");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // Here the state is a nested object whose name is shown, whereas the
                            // society branch shows getState directly.
                            stateView.setText(userFlats.get(position).getAddress().getState().getName());
                            String landline = userFlats.get(position).getAddress().getPhone();
                            landlineView.setText(landline);
                        }else{
                            // All four fields, including landline, get the placeholder when the
                            // address is missing.
                            cityView.setText(getResources().getString(R.string.no_data_error));
                            pinCodeView.setText(getResources().getString(R.string.no_data_error));

                            stateView.setText(getResources().getString(R.string.no_data_error));
                            landlineView.setText(getResources().getString(R.string.no_data_error));
                        }

                        if (userFlats.get(position).getAddress()!=null){
                            address1View.setText(userFlats.get(position).getAddress().getAddress1());
                            address2View.setText(userFlats.get(position).getAddress().getAddress2());
                        } else {
                            address1View.setText(getResources().getString(R.string.no_data_error));
                            address2View.setText(getResources().getString(R.string.no_data_error));
                        }

                        // Same ownership rule as in the society branch.
                        if (userFlats.get(position).getOwnership()!=null) {
                            if (userFlats.get(position).getOwnership().equalsIgnoreCase("owner")) {
                                ownerRadio.setEnabled(true);
                                ownerRadio.setChecked(true);
                            } else if (userFlats.get(position).getOwnership().equalsIgnoreCase("tenant")) {
                                tenantRadio.setEnabled(true);
                                tenantRadio.setChecked(true);

                            }
                        }


                    }

                }

            }

        }

        // Attached on every path, including when the intent had no extras, so the screen can
        // always be closed with this button.
        closeButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }



}
