/*
 * Builds an address form that switches between society, individual house and office layouts
 * through a type spinner. If the cached account already has a residence, the form fills itself
 * from it and locks. Otherwise it loads the society list and then, as the user picks a society and
 * then a tower, loads that society's towers and that tower's flats. onCreateView calls bindViews,
 * which builds the placeholder-led spinner adapters and then calls initForm and fetchSocieties.
 * setEntryArgs must run before that, because initForm and the post reply read entryMode and
 * callerName. Spinner choices write shared fields such as residenceType, societyId, stateId,
 * blockName, flatName and flatId, which submitForm reads to validate the form and build the JSON
 * body.
 */
package com.android.omkar.notification.settings;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.BottomTab.Account.activity.AddNewSocietyActivity;
import com.android.omkar.BottomTab.Account.activity.OnBoardActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AccountApiData.AccountData;
import com.android.omkar.model.AccountApiData.Residence;
import com.android.omkar.model.AccountApiData.SocietyData;
import com.android.omkar.model.UserBlockFlat.SocietyBlocks;
import com.android.omkar.model.UserBlockFlat.SocietyFlats;
import com.google.gson.Gson;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects society, house or office address details for the user's residence and posts them as a
 * new user flat. It handles its own spinner selections, button clicks and every network reply. All
 * replies arrive at one listener, so onResponse tells them apart by the tag of the request each
 * reply answers.
 */
public class SocietyDetailFragment extends Fragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    private View rootView;
    private RadioGroup ownershipGroup;
    private RadioGroup livesHereGroup;
    private RadioGroup isPrimaryGroup;
    private AutoCompleteTextView societyNameField;
    private EditText blockField;
    private EditText flatNumberField;
    private EditText pinCodeField;
    private EditText intercomField;
    private EditText landlineField;
    private EditText address1Field;
    private EditText address2Field;
    private EditText cityField;
    private EditText houseAddress1Field;
    private EditText houseAddress2Field;
    private EditText officeIntercomField;
    private AutoCompleteTextView officeNameField;
    private EditText officeBlockField;
    private EditText officeAddress1Field;
    private EditText officeAddress2Field;
    private EditText officeFlatNumberField;
    private LinearLayout houseDetailsLayout;
    private LinearLayout societyDetailsLayout;
    private LinearLayout officeDetailsLayout;
    private LinearLayout societyNameLayout;
    private LinearLayout blockFlatEditLayout;
    private LinearLayout blockFlatSpinnerLayout;
    private RadioButton ownerRadio;
    private RadioButton tenantRadio;
    private RadioButton builderRadio;
    private RadioButton livesYesRadio;
    private RadioButton livesNoRadio;
    private RadioButton isPrimaryYesRadio;
    private RadioButton isPrimaryNoRadio;
    private TextView skipButton;
    private TextView submitButton;
    private Spinner societyTypeSpinner;
    private Spinner stateSpinner;
    private Spinner societySpinner;
    private Spinner blockSpinner;
    private Spinner flatSpinner;
    /**
     * Parsed society records in reply order, with no placeholder entry, so society spinner
     * position p maps to societies.get(p - 1).
     */
    private ArrayList<SocietyData> societies; // Society Suggestions from API
    /**
     * Building names in the same order as societies; both autocomplete fields show this list and
     * map a chosen name back to its record with indexOf.
     */
    private ArrayList<String> societyNames;
    private ArrayAdapter<String> suggestionAdapter;
    private ArrayAdapter<String> societyAdapter;
    private ArrayAdapter<String> blockAdapter;
    private ArrayAdapter<String> flatAdapter;
    /**
     * Ids parallel to societyAdapter, with 0 at index 0 for the placeholder, so index i + 1 holds
     * the id of societies.get(i).
     */
    private ArrayList<Integer> societyIds;
    /**
     * Ids parallel to blockAdapter, with 0 at index 0 for the "Select Tower" placeholder; the
     * tower spinner position indexes straight into this list when flats are fetched.
     */
    private ArrayList<Integer> blockIds;
    /**
     * Ids parallel to flatAdapter, with 0 at index 0 for the "Select Flat" placeholder; flatId is
     * read from here by spinner position.
     */
    private ArrayList<Integer> flatIds;
    /**
     * Parsed tower replies, emptied on every society change so that index 0 always holds the reply
     * for the society now selected.
     */
    private ArrayList<SocietyBlocks> blockResponses;
    /**
     * Parsed flat replies, emptied on every tower change so that index 0 always holds the reply
     * for the tower now selected.
     */
    private ArrayList<SocietyFlats> flatResponses;

    /**
     * Text of the chosen society, tower and flat spinner items; posted as block and flat, and
     * shown again as read-only text after a successful post.
     */
    private String societyName;
    private String blockName;
    private String flatName;

    private ProgressDialog progressDialog;
    /**
     * 0 for no type, 1 for society, 2 for individual house, 3 for office, the same as the type
     * spinner positions; submitForm chooses which fields to validate and post from this value.
     */
    private int residenceType = 1; // Society
    /**
     * State spinner position plus one, so position 0 gives id 1; populateFromResidence does the
     * reverse by selecting id - 1.
     */
    private int stateId;
    /**
     * Id of the society chosen from the spinner or the name suggestions; set to 0 when the blank
     * or individual house type is selected.
     */
    int societyId;
    private int flatId;
    /**
     * 0 marks the entry where the skip button is shown and a successful post goes to CRMActivity;
     * set only through setEntryArgs.
     */
    private int entryMode;
    /**
     * Id of the office chosen from the name suggestions; reset to 0 when the office name is
     * emptied and posted as society_id for the office type.
     */
    int officeSocietyId;
    /**
     * Name of the hosting activity; it decides the action bar title during onboarding and whether
     * a successful post goes back or moves on.
     */
    String callerName;
    private PreferenceStore sessionStore;
    /**
     * Shared account cache; initForm reads the first account's residences from it and the post
     * reply appends the new residence to that same account.
     */
    private SessionCache accountRepository;
    /**
     * Residences of the first cached account, or an empty list; a non-empty list turns the screen
     * into a read-only view of its first entry.
     */
    private ArrayList<Residence> residences;

    // Network Volley Request Handler
    private VolleyManager requestManager;
    // The block and flat requests in flight, cancelled when a new society or block is chosen
    private Request<JSONObject> blockRequest, flatRequest;

    /**
     * Looks up every view from rootView, so onCreateView must inflate rootView first. Each of the
     * three cascading spinners starts with a placeholder at position 0 paired with id 0 in its id
     * list, and every later lookup by position depends on that pairing. It ends by calling
     * initForm and then fetchSocieties, so the society reply always finds the adapters already
     * built.
     */
    private void bindViews() {
        societyNameLayout = rootView.findViewById(R.id.societyNameLayout);

        blockFlatEditLayout = rootView.findViewById(R.id.societyBlockFlatEditLayout);
        blockFlatSpinnerLayout = rootView.findViewById(R.id.societyBlockFlatSpinnerLayout);

        houseDetailsLayout = rootView.findViewById(R.id.mLLHouseDetails);
        societyDetailsLayout = rootView.findViewById(R.id.mLLSocietyDetails);

        cityField = rootView.findViewById(R.id.mEditTextSocietyCity);
        pinCodeField = rootView.findViewById(R.id.mEditTextSocietyPinCode);

        houseAddress1Field = rootView.findViewById(R.id.mEditTextHouseAddress1);
        houseAddress2Field = rootView.findViewById(R.id.mEditTextHouseAddress2);

        societyNameField = rootView.findViewById(R.id.mEditTextSocietyName);
        // Suggestions appear only after two characters are typed; the office name field below uses
        // the same threshold.
        societyNameField.setThreshold(2);

        blockField = rootView.findViewById(R.id.mEditTextSocietyBlock);
        landlineField = rootView.findViewById(R.id.mEditTextLandlineNumber);
        address1Field = rootView.findViewById(R.id.mEditTextSocietyAddress1);
        address2Field = rootView.findViewById(R.id.mEditTextSocietyAddress2);
        intercomField = rootView.findViewById(R.id.mEditTextSocietyIntercom);
        flatNumberField = rootView.findViewById(R.id.mEditTextSocietyFlatNumber);

        officeDetailsLayout = rootView.findViewById(R.id.mLLOfficeDetails);

        officeNameField = rootView.findViewById(R.id.mEditTextOfficeName);
        officeNameField.setThreshold(2);
        officeBlockField = rootView.findViewById(R.id.mEditTextOfficeBlock);
        officeAddress1Field = rootView.findViewById(R.id.mEditTextOfficeAddress1);
        officeAddress2Field = rootView.findViewById(R.id.mEditTextOfficeAddress2);
        officeIntercomField = rootView.findViewById(R.id.mEditTextOfficeIntercom);
        officeFlatNumberField = rootView.findViewById(R.id.mEditTextOfficeFlatNumber);

        ownershipGroup = rootView.findViewById(R.id.radioGroupOwnership);
        livesHereGroup = rootView.findViewById(R.id.radioGroupLivesHere);
        isPrimaryGroup = rootView.findViewById(R.id.radioGroupIsPrimary);

        ownerRadio = rootView.findViewById(R.id.mRadioOwner);
        tenantRadio = rootView.findViewById(R.id.mRadioTenant);
        builderRadio = rootView.findViewById(R.id.mRadioBuilder);
        livesYesRadio = rootView.findViewById(R.id.mRadioLivesYes);
        livesNoRadio = rootView.findViewById(R.id.mRadioLivesNo);
        isPrimaryYesRadio = rootView.findViewById(R.id.mRadioIsPrimaryYes);
        isPrimaryNoRadio = rootView.findViewById(R.id.mRadioIsPrimaryNo);

        skipButton = rootView.findViewById(R.id.mButtonSocietyDetailSkip);
        submitButton = rootView.findViewById(R.id.mButtonSocietyDetailSubmit);

        societyTypeSpinner = rootView.findViewById(R.id.mSpinnerSocietyType);
        stateSpinner = rootView.findViewById(R.id.mSpinnerSocietyState);
        blockSpinner = rootView.findViewById(R.id.mSpinnerBlock);
        flatSpinner = rootView.findViewById(R.id.mSpinnerFlat);
        // Add listeners to spinners
        societySpinner = rootView.findViewById(R.id.mSpinnerSociety);
        // The society, tower and flat spinners get the listener here; the type and state spinners
        // get it in initForm, after the prefill has set their selections.
        societySpinner.setOnItemSelectedListener(this);
        blockSpinner.setOnItemSelectedListener(this);
        flatSpinner.setOnItemSelectedListener(this);

        // Adapter data to spinners
        societyIds = new ArrayList<>();
        blockIds = new ArrayList<>();
        flatIds = new ArrayList<>();

        // Society Spinner Adapter
        societyAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        societyAdapter.add("Select Complex");
        // Id 0 goes with the placeholder so that societyIds indexes match adapter positions from
        // the start.
        societyIds.add(0, 0);
        societySpinner.setAdapter(societyAdapter);

        // Block Spinner Adapter
        blockAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        blockAdapter.add("Select Tower");
        blockIds.add(0, 0);
        blockSpinner.setAdapter(blockAdapter);

        // Flat Spinner Adapter
        flatAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        flatAdapter.add("Select Flat");
        flatIds.add(0, 0);
        flatSpinner.setAdapter(flatAdapter);

        // Both start empty; onItemSelected clears them again before each new tower or flat request
        // so replies land at index 0.
        blockResponses = new ArrayList<>();
        flatResponses = new ArrayList<>();
        // Bind Existing Data
        initForm();
        // Fetch Societies
        fetchSocieties();
    }

    /**
     * Sets up the form once the views are bound. It reads the cached account and sets base
     * visibility, then either locks the form around the first saved residence or prepares an empty
     * form. Last, it wires the listeners, the text watchers and the two autocomplete fields. It
     * reads entryMode and callerName, so setEntryArgs must already have been called.
     */
    private void initForm() {
        residences = new ArrayList<>();
        societies = new ArrayList<>();
        societyNames = new ArrayList<>();
        accountRepository = SessionCache.getInstance();
        sessionStore = new PreferenceStore(this.getActivity());

        // Get Account Details
        ArrayList<AccountData> accounts = accountRepository.getAccounts();
        // Only the first account is considered; an empty account list, or a first account with no
        // residences, leaves residences empty and selects the fresh-form branch below.
        if (accounts.size() > 0 && accounts.get(0).getResidences().size() > 0) {
            residences = accounts.get(0).getResidences();
        }

        // Hide Forms
        hideHouseDetails();
        hideSocietyDetails();
        hideOfficeDetails();
        // Disable Submit button
        disableSubmit();
        // Show society name field
        showSocietyName();
        // Show Society Spinner
        showSocietySpinner();
        // Show block flat edit
        showBlockFlatEdit();
        showBlockFlatSpinner();

        // Entry mode 0 shows the skip button, and here callerName is compared with equals, so it
        // must be set in this mode; the title is changed only when the onboarding activity hosts
        // the fragment.
        if (entryMode == 0) {
            skipButton.setVisibility(View.VISIBLE);
            if(callerName.equals("OnBoardActivity") && getActivity() != null) {
                ((OnBoardActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.society_details));
            }
        } else {
            skipButton.setVisibility(View.GONE);
        }

        // There are existing residences, so populate the form with existing data
        if (residences.size() > 0) {
            skipButton.setVisibility(View.GONE);
            skipButton.setEnabled(false);
            // Disable Fields
            disableFields();
            // Show Society Details
            showSocietyDetails();
            // Hide Submit button
            submitButton.setVisibility(View.GONE);
            // Prefill fields
            populateFromResidence(residences.get(0));
        } else {
            // Fresh form: the pin gets focus, the type starts on the blank item at position 0, and
            // the society and tower/flat spinners are shown in place of the typed society name and
            // block/flat fields.
            pinCodeField.setEnabled(true);
            pinCodeField.requestFocus();
            submitButton.setVisibility(View.VISIBLE);
            // Residence Type: blank selection
            societyTypeSpinner.setSelection(0);
            // Show block/flat spinner
            showBlockFlatSpinner();
            // Show society spinner
            showSocietySpinner();
            // Hide block/flat edit
            hideBlockFlatEdit();
            // Hide society name
            hideSocietyName();
        }

        // Set item selected listeners
        societyTypeSpinner.setOnItemSelectedListener(this);
        stateSpinner.setOnItemSelectedListener(this);

        // Set Click Listeners
        skipButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Add Text Watchers
        addTextWatchers();

        // auto complete society name
        suggestionAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, societyNames);
        societyNameField.setAdapter(suggestionAdapter);
        societyNameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position passed in indexes the filtered dropdown, not societies, so it is
                // worked out again by looking up the chosen text in societyNames; if two societies
                // share a name, indexOf returns the first.
                position = societyNames.indexOf(societyNameField.getText().toString());
                fillSocietyFields(societies.get(position));
                societyId = societies.get(position).getId();
            }
        });

        officeNameField.setAdapter(suggestionAdapter);
        officeNameField.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same lookup as for the society name, but the id goes to officeSocietyId, which
                // submitForm posts as society_id for the office type.
                position = societyNames.indexOf(officeNameField.getText().toString());
                fillOfficeFields(societies.get(position));
                officeSocietyId = societies.get(position).getId();
            }
        });
    }

    /**
     * Adds the two text watchers; only onTextChanged does work in either of them.
     */
    private void addTextWatchers() {
        officeNameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the office name sets the office id back to 0 and clears its address, so
                // an id from an earlier suggestion is not posted with a name typed afterwards.
                if (s.length() == 0) {
                    officeSocietyId = 0;
                    // Clear address fields
                    officeAddress1Field.setText("");
                    officeAddress2Field.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cityField.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only when the city changes to non-empty text while the pin
                // already has text. Editing only the pin does not run this check, and emptying the
                // city always disables submit.
                if (s.length() > 0) {
                    if(pinCodeField.getText().toString().length() > 0) {
                        enableSubmit();
                    }
                } else {
                    disableSubmit();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Requests the full society list behind a progress dialog that cannot be cancelled. onResponse
     * routes the reply by its tag "SocietyDetailFragment" into the society spinner and the
     * suggestions. When offline, only a toast is shown and the lists stay empty.
     */
    private void fetchSocieties() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
            Log.e("Society URL", ApiUrls.searchSocietiesApiUrl + ApiUrls.appIdValue);
            requestManager = VolleyManager.getInstance(getActivity());
            requestManager.addToRequestQueue("SocietyDetailFragment", Request.Method.GET, ApiUrls.searchSocietiesApiUrl + ApiUrls.appIdValue, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Requests the towers of the current societyId, with the session token in the query. The
     * Request is kept in blockRequest so that a later society change can cancel it, and no dialog
     * is shown for it. The log line prints the URL without the token.
     */
    @SuppressLint("LongLogTag")
    private void fetchBlocks() {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            String url = ApiUrls.societyBlocksUrl + societyId + "&token=" + sessionStore.getToken();
            Log.e("getSocietyBlocks url", "" + ApiUrls.societyBlocksUrl + societyId);
            requestManager = VolleyManager.getInstance(getActivity());
            blockRequest = requestManager.addToRequestQueue("GET_BLOCK_REQUEST", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Requests the flats for the current societyId and the given tower id, where blockId is the id
     * found in blockIds at the tower spinner position. The Request is kept in flatRequest so that
     * choosing another tower can cancel it.
     */
    @SuppressLint("LongLogTag")
    private void fetchFlats(int blockId) {
        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            String url = ApiUrls.societyFlatsUrl + societyId + "&society_block_id=" + blockId + "&token=" + sessionStore.getToken();
            Log.e("getSocietyBlocks url", "" + ApiUrls.societyFlatsUrl + societyId + "&society_block_id=" + blockId);
            requestManager = VolleyManager.getInstance(getActivity());
            flatRequest = requestManager.addToRequestQueue("GET_FLAT_REQUEST", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    private void hideHouseDetails() {
        houseDetailsLayout.setVisibility(View.GONE);
    }

    private void hideSocietyDetails() {
        societyDetailsLayout.setVisibility(View.GONE);
    }

    private void hideOfficeDetails() {
        officeDetailsLayout.setVisibility(View.GONE);
    }

    private void hideSocietyName() {
        societyNameLayout.setVisibility(View.GONE);
    }

    private void showSocietyName() {
        societyNameLayout.setVisibility(View.VISIBLE);
    }

    private void hideBlockFlatEdit() {
        blockFlatEditLayout.setVisibility(View.GONE);
    }

    private void showBlockFlatEdit() {
        blockFlatEditLayout.setVisibility(View.VISIBLE);
    }

    private void hideBlockFlatSpinner() {
        blockFlatSpinnerLayout.setVisibility(View.GONE);
    }

    private void showBlockFlatSpinner() {
        blockFlatSpinnerLayout.setVisibility(View.VISIBLE);
    }

    private void showHouseDetails() {
        houseDetailsLayout.setVisibility(View.VISIBLE);
    }

    private void showSocietyDetails() {
        societyDetailsLayout.setVisibility(View.VISIBLE);
    }

    private void showOfficeDetails() {
        officeDetailsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles only the society spinner; the tower and flat spinners are shown and hidden together
     * through blockFlatSpinnerLayout.
     */
    private void showSocietySpinner() {
        societySpinner.setVisibility(View.VISIBLE);
    }

    private void hideSocietySpinner() {
        societySpinner.setVisibility(View.GONE);
    }

    /**
     * Casts the host to AddNewSocietyActivity, so it is only called when callerName names that
     * activity.
     */
    private void goBack() {
        ((AddNewSocietyActivity) getActivity()).onBackPressed();
    }

    /**
     * Locks the shared inputs and the society and house inputs; the office text fields and the
     * society, tower and flat spinners are not part of this list.
     */
    private void disableFields() {
        societyTypeSpinner.setEnabled(false);
        stateSpinner.setEnabled(false);
        cityField.setEnabled(false);
        pinCodeField.setEnabled(false);
        houseAddress1Field.setEnabled(false);
        houseAddress2Field.setEnabled(false);
        ownerRadio.setEnabled(false);
        tenantRadio.setEnabled(false);
        builderRadio.setEnabled(false);
        livesYesRadio.setEnabled(false);
        livesNoRadio.setEnabled(false);
        isPrimaryYesRadio.setEnabled(false);
        isPrimaryNoRadio.setEnabled(false);
        societyNameField.setEnabled(false);
        blockField.setEnabled(false);
        landlineField.setEnabled(false);
        address1Field.setEnabled(false);
        address2Field.setEnabled(false);
        intercomField.setEnabled(false);
        flatNumberField.setEnabled(false);
    }

    /**
     * Copies a saved residence into the form by its residence type string, compared without case.
     * Office selects type position 3, society position 1, and any other value is shown as an
     * individual house at position 2. The three radio groups are set afterwards.
     */
    private void populateFromResidence(Residence residence) {
        // Every branch below sets city and pin again from the society record, so those are the
        // values that stay on screen.
        cityField.setText(residence.getAddressChild().getCity());
        pinCodeField.setText("" + residence.getAddressChild().getZipcode());

        if (residence.getResidenceType().equalsIgnoreCase("office")) {
            // Office Type: 3
            societyTypeSpinner.setSelection(3);
            // set state from id
            stateSpinner.setSelection(residence.getAddressChild().getState().getId() - 1);
            // Prefill Office Form
            officeNameField.setText(residence.getSociety().getBuildingName());
            officeBlockField.setText(residence.getBlock());
            landlineField.setText(residence.getLandline());
            officeAddress1Field.setText(residence.getSociety().getAddress1());
            officeAddress2Field.setText(residence.getSociety().getAddress2());
            cityField.setText(residence.getSociety().getCity());
            pinCodeField.setText(residence.getSociety().getPostcode());
            // An intercom that is null or holds the literal text "null" is shown as an empty
            // field.
            if (residence.getIntercom() != null && !residence.getIntercom().equalsIgnoreCase("null")) {
                officeIntercomField.setText(residence.getIntercom());
            } else {
                officeIntercomField.setText("");
            }
            officeFlatNumberField.setText(residence.getFlat());
        } else if (residence.getResidenceType().equalsIgnoreCase("society")) {
            // Society Type: 1
            societyTypeSpinner.setSelection(1);
            // Hide society name spinner
            hideSocietySpinner();
            // Hide block/flat spinner
            hideBlockFlatSpinner();
            // Show society name edit
            showSocietyName();
            // Show block/flat edit
            showBlockFlatEdit();
            // Prefill fields with society name data
            societyNameField.setText(residence.getSociety().getBuildingName());
            blockField.setText(residence.getBlock());
            landlineField.setText(residence.getLandline());
            address1Field.setText(residence.getSociety().getAddress1());
            address2Field.setText(residence.getSociety().getAddress2());
            cityField.setText(residence.getSociety().getCity());
            pinCodeField.setText("" + residence.getSociety().getPostcode());
            if (residence.getIntercom() != null && !residence.getIntercom().equalsIgnoreCase("null")) {
                intercomField.setText(residence.getIntercom());
            } else {
                intercomField.setText("");
            }
            flatNumberField.setText(residence.getFlat());

        } else {
            // Type Selection: Individual House
            societyTypeSpinner.setSelection(2);
            // set state from id
            stateSpinner.setSelection(residence.getSociety().getStateId() - 1);
            houseAddress1Field.setText(residence.getSociety().getAddress1());
            houseAddress2Field.setText(residence.getSociety().getAddress2());
            cityField.setText(residence.getSociety().getCity());
            pinCodeField.setText("" + residence.getSociety().getPostcode());
            landlineField.setText(residence.getLandline());
        }

        // Set ownership radio buttons
        if (residence.getOwnership() != null && residence.getOwnership().equalsIgnoreCase("owner")) {
            ownerRadio.setChecked(true);
        } else if (residence.getOwnership() != null && residence.getOwnership().equalsIgnoreCase("tenant")) {
            tenantRadio.setChecked(true);
        } else {
            builderRadio.setChecked(true);
        }
        // Set Lives Here Radio Button
        if (residence.getLivesHere() != null && residence.getLivesHere().equalsIgnoreCase("yes")) {
            livesYesRadio.setChecked(true);
        } else {
            livesNoRadio.setChecked(true);
        }
        // Set Is Primary Radio Button
        if (residence.getUserSociety() != null && residence.getUserSociety().getIsPrimary() == 1) {
            isPrimaryYesRadio.setChecked(true);
        } else {
            isPrimaryNoRadio.setChecked(true);
        }
    }

    /**
     * Grey secondary text marks the disabled state; enableSubmit switches back to the primary
     * color.
     */
    private void disableSubmit() {
        submitButton.setEnabled(false);
        submitButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.secondary_text));
    }

    private void enableSubmit() {
        submitButton.setEnabled(true);
        submitButton.setTextColor(ContextCompat.getColor(getActivity(), R.color.primary));
    }

    /**
     * Starts CRMActivity with CLEAR_TOP and NEW_TASK, so the activities above an existing
     * CRMActivity are removed; it does nothing while the fragment is detached.
     */
    private void goToCrm() {
        if(getActivity() != null) {
            Intent intent = new Intent(getActivity(), CRMActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Reads every field, validates them in a fixed order, clears the inputs of the types not
     * chosen, and posts the residence tagged "SocietyDetailPost" if no check failed. Each failing
     * check overwrites message, and each text-field check also overwrites focusView, so the user
     * sees only the last failure found in that order.
     */
    private void submitForm() {
        String cityFieldValue = cityField.getText().toString();
        String pinCodeFieldValue = pinCodeField.getText().toString();
        String houseAddress1Value = houseAddress1Field.getText().toString();
        String houseAddress2Value = houseAddress2Field.getText().toString();
        String societyNameValue = societyNameField.getText().toString();
        String blockFieldValue = blockField.getText().toString();
        String intercomValue = intercomField.getText().toString();
        String address1Value = address1Field.getText().toString();
        String address2Value = address2Field.getText().toString();
        String landlineValue = landlineField.getText().toString();
        String flatNumberValue = flatNumberField.getText().toString();
        String officeNameValue = officeNameField.getText().toString();
        String officeBlockValue = officeBlockField.getText().toString();
        String officeIntercomValue = officeIntercomField.getText().toString();
        String officeAddress1Value = officeAddress1Field.getText().toString();
        String officeAddress2Value = officeAddress2Field.getText().toString();
        String officeFlatNumberValue = officeFlatNumberField.getText().toString();

        // Any failing check sets this to 1, and nothing resets it within the call.
        int cancel = 0; // 0 for Proceed, 1 for Errors;
        int cancelRadio = 0; // 1 when the error is only shown as a message, without focusing a field
        String residenceTypeName = "";

        View focusView = null;
        String message = getResources().getString(R.string.signup_blank_field_error);

        // Example: if city and pin are both empty and every radio group is answered, focusView
        // ends on pinCodeField because pin is checked later, and the blank-field message is shown.
        if (TextUtils.isEmpty(cityFieldValue)) {
            focusView = cityField;
            cancel = 1;
        }
        if (TextUtils.isEmpty(pinCodeFieldValue)) {
            focusView = pinCodeField;
            cancel = 1;
        }
        // Block Selection
        if (residenceType == 1 && blockSpinner.getSelectedItemPosition() == 0) {
            message = getResources().getString(R.string.select_tower);
            cancel = 1;
        }
        // Flat Selection
        if (residenceType == 1 && flatSpinner.getSelectedItemPosition() == 0) {
            message = getResources().getString(R.string.select_flat);
            cancel = 1;
        }
        // Validate Radio Button Selections
        if (ownershipGroup.getCheckedRadioButtonId() == -1) {
            message = getResources().getString(R.string.select_ownership);
            cancel = 1;
            cancelRadio = 1;
        }
        if (livesHereGroup.getCheckedRadioButtonId() == -1) {
            message = getResources().getString(R.string.select_live);
            cancel = 1;
            cancelRadio = 1;
        }

        if (isPrimaryGroup.getCheckedRadioButtonId() == -1) {
            message = getResources().getString(R.string.select_is_primary);
            cancel = 1;
            cancelRadio = 1;
        }
        // Choose and validate right fields. Clear others
        if (residenceType == 3) { // Residence Type - Office || 3
            houseAddress1Field.setText("");
            houseAddress2Field.setText("");
            address1Field.setText("");
            address2Field.setText("");
            societyNameField.setText("");
            blockField.setText("");
            flatNumberField.setText("");
            intercomField.setText("");
            // Validate Text fields
            if (TextUtils.isEmpty(officeNameValue)) {
                focusView = officeNameField;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            if (TextUtils.isEmpty(officeFlatNumberValue)) {
                focusView = officeFlatNumberField;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            if (TextUtils.isEmpty(officeAddress1Value)) {
                focusView = officeAddress1Field;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            if (TextUtils.isEmpty(officeAddress2Value)) {
                focusView = officeAddress2Field;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            residenceTypeName = "office";
            houseAddress1Value = officeAddress1Value;
            houseAddress2Value = officeAddress2Value;
        } else if (residenceType == 2) { // Residence Type - Individual || 2
            // Clear the other fields.
            address1Field.setText("");
            address2Field.setText("");
            societyNameField.setText("");
            blockField.setText("");
            flatNumberField.setText("");
            intercomField.setText("");
            officeAddress1Field.setText("");
            officeAddress2Field.setText("");
            officeNameField.setText("");
            officeBlockField.setText("");
            officeFlatNumberField.setText("");
            officeIntercomField.setText("");
            if (TextUtils.isEmpty(houseAddress1Value)) {
                focusView = houseAddress1Field;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            if (TextUtils.isEmpty(houseAddress2Value)) {
                focusView = houseAddress2Field;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            residenceTypeName = "individual";
            officeIntercomValue = "";
            officeNameValue = "";
        } else if (residenceType == 1) { // Residence Type - Society || 1
            // Clear the other fields.
            houseAddress1Field.setText("");
            houseAddress2Field.setText("");
            officeAddress1Field.setText("");
            officeAddress2Field.setText("");
            officeNameField.setText("");
            officeBlockField.setText("");
            officeFlatNumberField.setText("");
            officeIntercomField.setText("");
            // Validate Text fields
            if (TextUtils.isEmpty(address1Value)) {
                focusView = address1Field;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            if (TextUtils.isEmpty(address2Value)) {
                focusView = address2Field;
                message = getResources().getString(R.string.signup_blank_field_error);
                cancel = 1;
            }
            residenceTypeName = "society";
            houseAddress1Value = address1Value;
            houseAddress2Value = address2Value;
            officeNameValue = societyNameValue;
            officeIntercomValue = intercomValue;
        } else { // One of the options has to be selected from the spinner
            cancel = 1;
            cancelRadio = 1;
        }

        // Check for errors and focus on the offending field
        if (cancel != 0) {
            if (cancelRadio != 0) {
                CommonUtils.showToast(getActivity(), message);
            } else {
                if (focusView != null) {
                    focusView.requestFocus();
                }
                CommonUtils.showToast(getActivity(), message);
            }
        } else { // All validation successful, call API
            // Runs only when every check passed; when offline, a toast is shown and nothing is
            // posted.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);
                JSONObject jsonObject = new JSONObject();
                try {
                    // societyId, flatId, flatName and blockName come from the spinner selections,
                    // so they reflect the last selection made. An office sends its chosen office
                    // name's id and its typed flat and block instead.
                    jsonObject.put("society_id", residenceType == 3 ? officeSocietyId : societyId);
                    jsonObject.put("name", officeNameValue);
                    jsonObject.put("residence_type", residenceTypeName);
                    jsonObject.put("society_flat_id", flatId);
                    jsonObject.put("flat", residenceType == 3 ? officeFlatNumberValue : flatName);
                    jsonObject.put("block", residenceType == 3 ? officeBlockValue : blockName);
                    jsonObject.put("address1", houseAddress1Value);
                    jsonObject.put("address2", houseAddress2Value);
                    jsonObject.put("city", cityFieldValue);
                    jsonObject.put("zipcode", pinCodeFieldValue);
                    // state_id is the state spinner position plus one, from onItemSelected.
                    jsonObject.put("state_id", stateId);
                    // country_id is always posted as 1 here.
                    jsonObject.put("country_id", 1);
                    // Any state other than owner or tenant posts builder.
                    if (ownerRadio.isChecked()) {
                        jsonObject.put("ownership", "owner");
                    } else if (tenantRadio.isChecked()) {
                        jsonObject.put("ownership", "tenant");
                    } else {
                        jsonObject.put("ownership", "builder");
                    }
                    if (livesYesRadio.isChecked()) {
                        jsonObject.put("lives_here", "yes");
                    } else {
                        jsonObject.put("lives_here", "no");
                    }
                    // is_primary is posted as the number 1 or 0, not as text.
                    if (isPrimaryYesRadio.isChecked()) {
                        jsonObject.put("is_primary", 1);
                    } else {
                        jsonObject.put("is_primary", 0);
                    }
                    jsonObject.put("intercom", officeIntercomValue);
                    jsonObject.put("landline", landlineValue);

                    Log.e("jsonObject", "" + jsonObject);
                    Log.e("url", ApiUrls.userFlatsUrl);
                    requestManager = VolleyManager.getInstance(getActivity());
                    // The token is appended to userFlatsUrl for the real request; the log above
                    // prints the URL without it.
                    requestManager.addToRequestQueue("SocietyDetailPost", Request.Method.POST, ApiUrls.userFlatsUrl + sessionStore.getToken(), jsonObject, this, this);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_society_detail, container, false);
        bindViews();
        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Dismisses the dialog from the latest fetchSocieties or submitForm call, since the tower
        // and flat fetches show none; the error is shown only while the fragment has an activity.
        progressDialog.dismiss();
        if(getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void onResume() {
        // Reports a screen view under the society details screen name every time the fragment
        // resumes.
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getActivity().getString(R.string.society_details_screen));
    }

    @Override
    public void onClick(View view) {
        // Skip opens CRMActivity with the same flags as goToCrm but without its detached check;
        // submit runs the full validation in submitForm.
        switch (view.getId()) {
            case R.id.mButtonSocietyDetailSkip:
                Log.e("Society Buton Skip", "");
                Intent intent = new Intent(getActivity(), CRMActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.mButtonSocietyDetailSubmit:
                submitForm();
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves five spinners, told apart by the parent view id.
        Log.e("Position", "" + position);
        switch (parent.getId()) {
            case R.id.mSpinnerSocietyType:
                // Positions match the residenceType numbering; each case shows only the section
                // for its type.
                switch (position) {
                    case 0: // Blank selection
                        residenceType = 0;
                        // Individual house and blank types clear societyId, so no society id is
                        // posted for them. Office posts officeSocietyId instead.
                        societyId = 0;
                        hideHouseDetails();
                        hideOfficeDetails();
                        hideSocietyDetails();
                        break;
                    case 1: // Society Selection
                        residenceType = 1;
                        hideHouseDetails();
                        hideOfficeDetails();
                        showSocietyDetails();
                        break;
                    case 2: // Individual House Selection
                        residenceType = 2;
                        societyId = 0;
                        hideOfficeDetails();
                        hideSocietyDetails();
                        showHouseDetails();
                        break;
                    case 3: // Office Selection
                        residenceType = 3;
                        hideHouseDetails();
                        hideSocietyDetails();
                        showOfficeDetails();
                        break;
                }
                break;
            case R.id.mSpinnerSociety:
                // Any change of society resets the block list to just its placeholder. This keeps
                // blockResponses empty, and the block request still in flight is cancelled, so the
                // next block reply is always at index 0 and belongs to this society.
                if (blockRequest != null) blockRequest.cancel();
                // Together with the block adapter reset below, this leaves "Select Tower" at
                // position 0 with id 0 at index 0 of blockIds.
                blockResponses.clear();
                blockAdapter.clear();
                blockAdapter.notifyDataSetChanged();
                blockIds.clear();
                blockAdapter.add("Select Tower");
                blockIds.add(0,0);
                // Get List of Blocks
                if (parent.getSelectedItemPosition() != 0) {
                    // The spinner position is one ahead of societies because of the placeholder:
                    // position 3 reads societies.get(2), whose id is also societyIds.get(3).
                    societyName = parent.getSelectedItem().toString();
                    fillSocietyFields(societies.get(position - 1));
                    societyId = societies.get(position - 1).getId();
                    Log.e("societyId", "" + societyId);
                    // Show society details
                    showSocietyDetails();
                    // Submit is enabled as soon as a society is chosen; tower and flat are checked
                    // later, in submitForm.
                    fetchBlocks();
                    // Enable submit button
                    enableSubmit();
                } else {
                    // Going back to the placeholder clears the prefilled society address, name,
                    // city and pin, hides the society section and disables submit.
                    cityField.setText("");
                    societyNameField.setText("");
                    address1Field.setText("");
                    address2Field.setText("");
                    pinCodeField.setText("");
                    hideSocietyDetails();
                    disableSubmit();
                }
                break;
            case R.id.mSpinnerBlock:
                // blockName takes the selected text even for the placeholder; submitForm refuses
                // the placeholder for the society type.
                blockName = parent.getSelectedItem().toString();
                // Same reset as for a society change: the pending flat request is cancelled and
                // the flat list returns to its placeholder, so the next flat reply lands at index
                // 0 of flatResponses.
                if (flatRequest != null) flatRequest.cancel();
                flatResponses.clear();
                flatAdapter.clear();
                flatAdapter.notifyDataSetChanged();
                flatIds.clear();
                flatAdapter.add("Select Flat");
                flatIds.add(0,0);
                if (parent.getSelectedItemPosition() != 0) {
                    Log.e("Block selected", parent.getSelectedItem().toString());
                    Log.e("Block slecled position", parent.getSelectedItemPosition() + "");
                    // blockIds holds ids at the same positions as the tower spinner, so the
                    // selected position gives the tower id directly.
                    fetchFlats(blockIds.get(parent.getSelectedItemPosition()));
                }
                break;
            case R.id.mSpinnerFlat:
                // Choosing the placeholder keeps the previous flatName and flatId; submitForm
                // refuses a society submission while this spinner is at position 0.
                if (parent.getSelectedItemPosition() != 0) {
                    flatName = parent.getSelectedItem().toString();
                    flatId = flatIds.get(parent.getSelectedItemPosition());
                }
                break;
            case R.id.mSpinnerSocietyState:
                // Position 0 gives state id 1, position 4 gives 5; populateFromResidence relies on
                // this offset.
                stateId = position + 1;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @SuppressLint("LongLogTag")
    private void fillSocietyFields(SocietyData society) {
        cityField.setText(society.getCity());
        Log.e("mEditTextSoicetyCity", "" + society.getCity());
        Log.e("mEditTextSocietyName", "" + society.getBuilding_name());
        Log.e("mEditTextSocietyAddress1", "" + society.getBuilding_name());
        Log.e("mEditTextSocietyAddress2", "" + society.getBuilding_name());
        societyNameField.setText(society.getBuilding_name());
        address1Field.setText(society.getAddress1());
        address2Field.setText(society.getAddress2());
        pinCodeField.setText(society.getPostcode() + "");
    }

    /**
     * Fills city, office name and both office address lines; unlike fillSocietyFields, it leaves
     * the pin field as typed.
     */
    private void fillOfficeFields(SocietyData society) {
        cityField.setText(society.getCity());
        officeNameField.setText(society.getBuilding_name());
        officeAddress1Field.setText(society.getAddress1());
        officeAddress2Field.setText(society.getAddress2());
    }

    /**
     * Dispatches on the tag of the request this reply answers, which requestManager gives back
     * while the reply is handled. The dialog is dismissed before the fragment check so it is
     * closed even when the fragment is detached.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", "" + response);
        progressDialog.dismiss();
        if(getActivity() != null) {
            int i;
            JSONArray dataArray;
            // Society list: societies and societyNames are rebuilt, and the spinner adapter gains
            // entries after its placeholder, keeping societyIds index i + 1 paired with societies
            // index i. A JSONException stops the loop but keeps the entries added so far.
            if (requestManager.getLastRequest().getTag().toString().equals("SocietyDetailFragment")) { // Fetch Society Data
                try {
                    societies.clear();
                    societyNames.clear();
                    dataArray = response.getJSONArray("societies");
                    for (i = 0; i < dataArray.length(); i++) {
                        JSONObject obj = dataArray.getJSONObject(i);
                        SocietyData society = new SocietyData(obj);
                        societies.add(society);
                        societyNames.add(obj.getString("building_name"));
                        societyAdapter.add(obj.getString("building_name"));
                        societyIds.add(obj.getInt("id"));
                    }
                    // Update adapter instances
                    societyAdapter.notifyDataSetChanged();
                    // The autocomplete adapter is built over societyNames, so it is told here that
                    // the list was refilled.
                    suggestionAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (requestManager.getLastRequest().getTag().toString().equals("GET_BLOCK_REQUEST")) {
                Gson gson = new Gson();
                // Gson maps the whole reply onto SocietyBlocks; a reply without a block list makes
                // the loop below throw inside the try, which leaves only the placeholder.
                SocietyBlocks blockResponse = gson.fromJson(response.toString(), SocietyBlocks.class);
                blockResponses.add(blockResponse);
                try {
                    // Reads index 0, which is this reply because a society change empties
                    // blockResponses first; names go to the adapter and ids to blockIds at
                    // matching positions.
                    for (i = 0; i < blockResponses.get(0).getSocietyBlocks().size(); i++) {
                        blockAdapter.add(blockResponses.get(0).getSocietyBlocks().get(i).getName());
                        blockIds.add(blockResponses.get(0).getSocietyBlocks().get(i).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                blockAdapter.notifyDataSetChanged();
            } else if (requestManager.getLastRequest().getTag().toString().equals("GET_FLAT_REQUEST")) {
                Gson gson = new Gson();
                SocietyFlats flatResponse = gson.fromJson(response.toString(), SocietyFlats.class);
                flatResponses.add(flatResponse);
                try {
                    // Same pattern as the towers: index 0 is this tower's reply, and flat numbers
                    // and ids are added after the placeholder at matching positions.
                    for (i = 0; i < flatResponses.get(0).getSocietyFlats().size(); i++) {
                        flatAdapter.add(flatResponses.get(0).getSocietyFlats().get(i).getFlatNo());
                        flatIds.add(flatResponses.get(0).getSocietyFlats().get(i).getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                flatAdapter.notifyDataSetChanged();
            } else if (requestManager.getLastRequest().getTag().toString().equals("SocietyDetailPost")) {
                // Disable Fields
                disableFields();
                // Hide Submit button
                submitButton.setVisibility(View.GONE);
                // Hide Society Spinner & Block/Flat Spinner
                hideSocietySpinner();
                hideBlockFlatSpinner();
                societyNameField.setText(societyName);
                flatNumberField.setText(flatName);
                blockField.setText(blockName);
                // Show society name edit
                showSocietyName();
                // Show block/flat edit
                showBlockFlatEdit();
                // Store the new residence in the cached account data
                Gson gson = new Gson();
                // The reply is parsed as a Residence and appended to the first cached account, if
                // there is one, so later reads of the cache include it.
                Residence newResidence = gson.fromJson(response.toString(), Residence.class);
                if (accountRepository.getAccounts().size() > 0) {
                    accountRepository.getAccounts().get(0).getResidences().add(newResidence);
                }
                // From AddNewSocietyActivity the post returns to that screen; otherwise entry mode
                // 0 moves on to CRMActivity, and any other mode stays on this locked form.
                if (callerName.equalsIgnoreCase("AddNewSocietyActivity")) {
                    goBack();
                } else {
                    if (entryMode == 0) {
                        goToCrm();
                    }
                }
            }
        }
    }

    /**
     * Must be called before the view is created: initForm reads both values, and the post reply
     * uses them to choose where to go next. An entryMode of 0 shows the skip button, and
     * callerName is compared with activity class names.
     */
    public void setEntryArgs(int entryMode, String callerName) {
        this.entryMode = entryMode;
        this.callerName = callerName;
    }
}
