/*
 * Shows a society's details fetched from the server, and lets an approved society admin inside
 * AdminActivity edit some of them and send them back. onCreateView calls bindViews, which finds
 * every view and sets up the four lists. onResume then calls updateViewStates, which fetches the
 * details when a society id is stored and decides which fields can be edited. The GET and the PUT
 * both use this fragment as their Volley listener, so onResponse fills the screen from whichever
 * reply arrives and onErrorResponse reports failures. The three fixed text lists are cleared and
 * rebuilt by setupDetailSections on each reply.
 */
package com.android.omkar.society.about.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.DatePickerFragment;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.society.about.adapters.AmenityNameAdapter;
import com.android.omkar.society.about.adapters.AmenityNameAdapterAlt;
import com.android.omkar.society.about.adapters.AmenityNameAdapterExtra;
import com.android.omkar.society.about.json.JsonAmenityAdapter;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own response, error and click listener; the click listener serves only the date icon
 * and the submit button.
 */
public class AboutSocietyFragment extends Fragment implements Response.Listener<JSONObject>, Response.ErrorListener, View.OnClickListener {

    private TextView societyNameText, addressText, establishedText,
             submitButton, errorText, apartmentText, specificationText, projectUspText;
    private ProgressBar progressBar;
    private String fragmentTag = "AboutComplexFragment";
    private EditText registrationEdit, residentEdit, descriptionEdit;

    /**
     * Gives the stored society id and token used in every URL. It is created in bindViews, so it
     * is null until onCreateView has run.
     */
    PreferenceStore sessionManager;


    RecyclerView amenitiesList, apartmentList, specificationList, projectUspList;
    JsonAmenityAdapter jsonAmenitiesAdapter;
    AmenityNameAdapter apartmentAdapter;
    AmenityNameAdapterAlt specificationAdapter;
    AmenityNameAdapterExtra projectUspAdapter;
    ImageView startDateIcon;

    GridLayoutManager amenitiesLayoutManager;
    LinearLayoutManager apartmentLayoutManager, specificationLayoutManager, projectUspLayoutManager;

    /**
     * Backing lists for the three fixed-text sections. They are created in bindViews and handed to
     * the adapters by reference, and onResponse clears them before setupDetailSections refills
     * them.
     */
    private ArrayList<String> apartmentNames;
    private ArrayList<String> specificationNames;
    private ArrayList<String> projectUspNames;

    private RelativeLayout mainLayout;
    private ScrollView scrollView;
    private LinearLayout addressLayout, residentLayout, establishedLayout, descriptionLayout, societyLayout;

    /**
     * Runs on every resume. When the stored society id is anything other than "blank", it shows
     * the main layout, enables the fields and starts a fetch. With "blank" it shows the error text
     * and fetches nothing.
     */
    private void updateViewStates() {
        if (!sessionManager.getSocietyId().equals("blank")) {
            mainLayout.setVisibility(View.VISIBLE);
            errorText.setVisibility(View.GONE);
            descriptionEdit.setEnabled(true);
            registrationEdit.setEnabled(true);
            residentEdit.setEnabled(true);
            establishedText.setEnabled(true);

            fetchSocietyDetails();
        } else {
            mainLayout.setVisibility(View.GONE);
            errorText.setVisibility(View.VISIBLE);
        }

        // This check runs whatever the first block did, and its result wins for the three edit
        // fields. They stay enabled, and the date icon and submit button are shown, only when the
        // static admin flag is set, the user is approved and the host is AdminActivity.
        // establishedText is not touched here.
        if(ComplexMenuManager.societyAdminIndex && sessionManager.isApproved() && getActivity() instanceof AdminActivity){
            startDateIcon.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.VISIBLE);
            registrationEdit.setEnabled(true);
            residentEdit.setEnabled(true);
            descriptionEdit.setEnabled(true);
        } else {
            submitButton.setVisibility(View.GONE);
            startDateIcon.setVisibility(View.GONE);
            registrationEdit.setEnabled(false);
            residentEdit.setEnabled(false);
            descriptionEdit.setEnabled(false);
        }
    }

    /**
     * The extra sections are filled only for this one society id. For all others they and their
     * headers are hidden. Each call appends to the lists, so they must be cleared first, as
     * onResponse does.
     */
    private void setupDetailSections() {
        if (sessionManager.getSocietyId().equals("3544")) {
            loadApartmentList();
            loadSpecificationList();
            loadProjectUspList();

        } else {
            // Headers and lists hidden here stay hidden for the life of this view, since nothing
            // in this class sets them visible again.
            apartmentText.setVisibility(View.GONE);
            specificationText.setVisibility(View.GONE);
            projectUspText.setVisibility(View.GONE);
            apartmentList.setVisibility(View.GONE);
            specificationList.setVisibility(View.GONE);
            projectUspList.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the GET URL as societyUrl + id + ".json?token=" + token; for id "12" and token "t"
     * that is societyUrl + "12.json?token=t". It does nothing once the fragment is detached, since
     * getInstance is given the activity. The progress bar shown here is hidden again by onResponse
     * or onErrorResponse.
     */
    private void fetchSocietyDetails() {
        if (getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
            String url = ApiUrls.societyUrl + sessionManager.getSocietyId() + ".json?token="
                    + sessionManager.getToken();
            VolleyManager.getInstance(getActivity()).addToRequestQueue(fragmentTag, Request.Method.GET, url,
                    null, this, this);
        }
    }

    /**
     * Must run before the other methods, since it creates the lists and the PreferenceStore and
     * finds every view they use.
     */
    private void bindViews(View parentView) {
        apartmentNames = new ArrayList<>();
        specificationNames = new ArrayList<>();
        projectUspNames = new ArrayList<>();
        sessionManager = new PreferenceStore(getActivity());
        addressLayout = parentView.findViewById(R.id.addressLayout);
        LinearLayout registrationLayout = parentView.findViewById(R.id.registrationLayout);
        residentLayout = parentView.findViewById(R.id.residentLayout);
        establishedLayout = parentView.findViewById(R.id.establishedLayout);
        descriptionLayout = parentView.findViewById(R.id.descriptionLayout);
        societyLayout = parentView.findViewById(R.id.societyLayout);
        progressBar = parentView.findViewById(R.id.mProgressBarView);
        mainLayout = parentView.findViewById(R.id.mSocietyMainLayout);
        errorText = parentView.findViewById(R.id.errorMsg);
        amenitiesList = parentView.findViewById(R.id.amenitiesValue);
        // Two columns, so amenity names fill the grid in pairs, left to right.
        amenitiesLayoutManager = new GridLayoutManager(getActivity(), 2);
        amenitiesList.setLayoutManager(amenitiesLayoutManager);
        // Asks the host window to keep the soft keyboard hidden when it gains focus, instead of
        // opening it for the first edit field.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        progressBar = parentView.findViewById(R.id.mProgressBarView);
        societyNameText = parentView.findViewById(R.id.societyNameValue);
        addressText = parentView.findViewById(R.id.address1Value);
        registrationEdit = parentView.findViewById(R.id.registrationValue);
        residentEdit = parentView.findViewById(R.id.residentValue);
        establishedText = parentView.findViewById(R.id.establishedValue);
        descriptionEdit = parentView.findViewById(R.id.descriptionValue);
        submitButton = parentView.findViewById(R.id.submit);
        startDateIcon = parentView.findViewById(R.id.mIageStartDate);
        apartmentText = parentView.findViewById(R.id.apartemtntext);
        specificationText = parentView.findViewById(R.id.projectSpecifcationText);
        projectUspText = parentView.findViewById(R.id.projectUspText);
        scrollView = parentView.findViewById(R.id.mAboutComplexScrollView);
        apartmentList = parentView.findViewById(R.id.aprtemtnValues);
        specificationList = parentView.findViewById(R.id.specificationValue);
        projectUspList = parentView.findViewById(R.id.projectuspvalues);

        // Each of the three fixed-text lists gets its own vertical, non-reversed layout manager,
        // since a layout manager serves one RecyclerView.
        apartmentLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        apartmentList.setLayoutManager(apartmentLayoutManager);

        specificationLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        specificationList.setLayoutManager(specificationLayoutManager);

        projectUspLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        projectUspList.setLayoutManager(projectUspLayoutManager);
        startDateIcon.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * Hands the given view to a new DatePickerFragment through setTargetView and shows it under
     * the tag "DatePicker" in the activity's fragment manager. onClick passes establishedText
     * here.
     */
    private void showDatePicker(TextView editText) {
        DatePickerFragment newFragment = new DatePickerFragment();
        newFragment.setTargetView(editText);
        newFragment.show(getActivity().getSupportFragmentManager(),
                "DatePicker");
    }

    /**
     * Appends two fixed entries and attaches a new adapter each time it is called. Called twice
     * without clearing apartmentNames, the list would show four rows.
     */
    private void loadApartmentList() {
        apartmentNames.add("3 BHK - Superior and Supreme");
        apartmentNames.add("4 BHK - Royale");
        apartmentAdapter = new AmenityNameAdapter(getActivity(), apartmentNames);
        apartmentList.setAdapter(apartmentAdapter);

    }

    /**
     * Appends six fixed lines to projectUspNames and attaches a new AmenityNameAdapterExtra. Like
     * the other loaders, it relies on the caller clearing the list first.
     */
    private void loadProjectUspList() {
        projectUspNames.add("Beautifully crafted large format spacious apartments.");
        projectUspNames.add("A ready ecosystem by virtue of being part of Maple Town which comprises the Maple International School, Maple Mall, The Westin Mumbai Garden City- a five- star hotel and Tradeview a development of premium office spaces.");
        projectUspNames.add("5 km from Chhatrapati Shivaji International Airport.");
        projectUspNames.add("Proximity to the Goregaon Railway Station and important CBD\u2019s such as Goregaon, Andheri and Bandra-Kurla Complex.");
        projectUspNames.add("Near Proposed Metro Station.");
        projectUspNames.add("Larsen & Toubro Ltd. as the contractor.");
        projectUspAdapter = new AmenityNameAdapterExtra(getActivity(), projectUspNames);
        projectUspList.setAdapter(projectUspAdapter);
    }

    /**
     * Appends fourteen fixed lines to specificationNames and attaches a new AmenityNameAdapterAlt
     * over that same list.
     */
    private void loadSpecificationList() {
        specificationNames.add("Imported marble flooring for living, dining,kitchen and all bedrooms");
        specificationNames.add("Vitrified/ceramic tiles for bathroom flooring and dado");
        specificationNames.add("Wash basin counters");
        specificationNames.add("Vitrified/ceramic tiles dado 2 feet high above kitchen platform");
        specificationNames.add("Kitchen platform with stainless steel sink and drain board");
        specificationNames.add("Imported marble for master bathroom flooring and dado");
        specificationNames.add("Anti-skid tiles in the balcony areas (wherever applicable)");
        specificationNames.add("Vitrified/ceramic tiles for bathroom flooring and dado");
        specificationNames.add("Aluminium windows");
        specificationNames.add("Concealed plumbing");
        specificationNames.add("Branded C.P. fittings");
        specificationNames.add("Branded electrical switches");
        specificationNames.add("Video door phone\u00A0");
        specificationNames.add("Laminated flush doors");
        specificationAdapter = new AmenityNameAdapterAlt(getActivity(), specificationNames);
        specificationList.setAdapter(specificationAdapter);

    }

    /**
     * Sends postData with PUT to societyByIdUrl + id + ".json?token=" + token, a different base
     * URL from the GET. The reply reaches onResponse just like the GET's, so a reply holding a
     * non-empty "society" object refills the screen.
     */
    private void postSocietyUpdate(JSONObject postData) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.VISIBLE);
            String url = ApiUrls.societyByIdUrl + sessionManager.getSocietyId()
                    + ".json?token=" + sessionManager.getToken();
            VolleyManager.getInstance(getActivity()).addToRequestQueue(fragmentTag, Request.Method.PUT,
                    url, postData, this, this);
        }
    }

    public AboutSocietyFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container; the fragment system attaches the returned
        // view itself.
        View rootView = inflater.inflate(R.layout.fragment_about_society, container, false);
        // Views are bound here, but no data is loaded until onResume calls updateViewStates.
        bindViews(rootView);
        return rootView;
    }

    /**
     * Handles failures of both the GET and the PUT. The progress bar is hidden first, and the
     * error is shown through NetworkErrorHandler only while the fragment is attached to an
     * activity.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each resume records a screen view, an event and an alert before updating the view state.
        // Coming back to this screen therefore fetches the details again whenever a society id is
        // stored.
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.aboutSociety));
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.aboutSociety));
        CommonUtils.showAlert(getString(R.string.aboutSociety), getString(R.string.visited), getString(R.string.aboutSociety));
        updateViewStates();
    }

    /**
     * Returns value unless it is null, the text "null" or empty. In those cases it hides
     * linearLayout and returns "No Data"; for example, an established value of "null" hides
     * establishedLayout and shows "No Data". Nothing in this class shows such a layout again.
     */
    public String valueOrNoData(LinearLayout linearLayout, String value) {

        if(value !=null && !value.equals("null") && !value.equals("")){
            return value;

        } else {
            linearLayout.setVisibility(View.GONE);
            return "No Data";
        }

    }

    /**
     * Returns "" for a key that is missing or holds JSON null, instead of throwing or giving the
     * text "null". A society with no address2 therefore just leaves that part out of the joined
     * address.
     */
    private String addressPart(JSONObject society, String key) throws JSONException {
        return society.isNull(key) ? "" : society.getString(key);
    }

    /**
     * Turns the "No Data" placeholder from valueOrNoData back into JSONObject.NULL, so it goes out
     * as JSON null and not as that text. Any other text, including empty text, is sent as it is.
     */
    private Object submitValue(TextView field) {
        String text = field.getText().toString();
        return text.equals("No Data") ? JSONObject.NULL : text;
    }

    /**
     * Only a non-empty "society" object fills the fields. A JSONException while reading it is
     * printed and leaves the fields set so far in place, and the outer catch does the same for any
     * other exception.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.d("Response", response.toString());
        progressBar.setVisibility(View.GONE);

        try {
            if (response != null) {
                scrollView.setVisibility(View.VISIBLE);
                if ((response.has("society") && response.getJSONObject("society").length() > 0)) {
                    try {
                        societyNameText.setText(valueOrNoData(societyLayout, response.getJSONObject("society").getString("building_name")));
                        if(societyNameText == null){
                            societyNameText.setVisibility(View.GONE);
                        }
                        // Joins the parts with fixed separators, and address1 and address2 are
                        // joined with no space between them. With address1 "A", address2 "X", area
                        // "B", city "C", postcode "1", state "S" and country "N", the result is
                        // "AX B, C 1, S, N". The separators remain even when every part is empty,
                        // so the result is never empty and addressLayout stays visible.
                        String address = addressPart(response.getJSONObject("society"), "address1") +  addressPart(response.getJSONObject("society"), "address2") +" "+
                                addressPart(response.getJSONObject("society"), "area")+", "+
                                addressPart(response.getJSONObject("society"), "city")+" "+
                                addressPart(response.getJSONObject("society"), "postcode")+ ", "+
                                addressPart(response.getJSONObject("society"), "state")+ ", "+
                                addressPart(response.getJSONObject("society"), "country");
                        addressText.setText(valueOrNoData(addressLayout, address));
                        // An empty registration hides only the edit field itself, not
                        // registrationLayout as valueOrNoData would.
                        String registration = response.getJSONObject("society").getString("registration");
                        if(registration !=null && !registration.equals("null")&& !registration.equals("")){
                            registrationEdit.setText(registration);
                        }
                        else {
                            registrationEdit.setVisibility(View.GONE);
                        }
                        String residents = response.getJSONObject("society").getString("residents");

                        // Residents also count the text "No Data" as empty, and in that case the
                        // whole residentLayout is hidden.
                        if(residents !=null && !residents.equals("null") && !residents.equals("")&& !residents.equals("No Data")){
                            residentEdit.setText(residents);
                        }
                        else {
                            residentLayout.setVisibility(View.GONE);
                        }

                        // established and description go through valueOrNoData, so a missing value
                        // shows "No Data" and hides its layout; submitValue turns that text back
                        // into null on submit.
                        establishedText.setText(valueOrNoData(establishedLayout, response.getJSONObject("society").getString("established")));
                        descriptionEdit.setText(valueOrNoData(descriptionLayout, response.getJSONObject("society").getString("description")));
                        // Must run before setupDetailSections, because the load methods append.
                        // Without it, every reply, including a PUT reply, would add the same rows
                        // again.
                        apartmentNames.clear();
                        specificationNames.clear();
                        projectUspNames.clear();
                        setupDetailSections();

                        // When amenities is absent or empty, the grid keeps whatever adapter it
                        // already had.
                        if(response.getJSONObject("society").has("amenities") &&
                                response.getJSONObject("society").getJSONArray("amenities").length()>0){
                            jsonAmenitiesAdapter = new JsonAmenityAdapter(getActivity(), response.getJSONObject("society").getJSONArray("amenities"));
                            amenitiesList.setAdapter(jsonAmenitiesAdapter);
                        }
                        Log.e("SocietId", sessionManager.getSocietyId() + "");
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // Reached when there is no "society" object or it is empty; only the amenities
                    // grid is hidden, after the scroll view was shown above.
                    amenitiesList.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Chooses by view id: the date icon opens the picker for establishedText, and submit builds
     * the update and sends it.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.mIageStartDate:
                showDatePicker(establishedText);
                break;

            // Sends {"society": {description, registration, residents, established}} with the
            // fields' current text, sending null in place of any "No Data" placeholder.
            case R.id.submit:
                try {
                    JSONObject societyObject = new JSONObject();
                    JSONObject postObject = new JSONObject();
                    societyObject.put("description", submitValue(descriptionEdit));

                    // registration and residents go out as their raw text, with no mapping of
                    // placeholders to null.
                    societyObject.put("registration",registrationEdit.getText().toString());
                    societyObject.put("residents", residentEdit.getText().toString());
                    societyObject.put("established", submitValue(establishedText));
                    postObject.put("society", societyObject);

                    postSocietyUpdate(postObject);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
