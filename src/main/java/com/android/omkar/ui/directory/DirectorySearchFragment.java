/*
 * Lets the user find business directory entries either by typing a search term or by picking a
 * category and then a subcategory from two spinners, and shows the results in a vertical list.
 * Every request goes through the shared VolleyManager queue with this fragment as both success and
 * error listener, so onResponse tells the replies apart by which array key the JSON carries.
 * Position 0 of each spinner is a placeholder label whose id entry is 0, which keeps spinner
 * positions and id lists aligned. List rows call back into onRemoveClicked to place a call or to
 * open a details screen.
 */
package com.android.omkar.ui.directory;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.Convineance.activity.RetailDetailsActivity;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.RetailModel.BusinessDirectory;
import com.android.omkar.adapter3.BusinessDirectoryAdapter;
import com.google.gson.Gson;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DirectorySearchFragment extends Fragment implements View.OnClickListener, TextWatcher, RemoveClickListener, AdapterView.OnItemSelectedListener, Response.ErrorListener, Response.Listener<JSONObject> {
    private TextView resetView;
    /**
     * Parallel to the spinner adapters: the id at index i belongs to the label at spinner position
     * i, with 0 at the placeholder position.
     */
    private ArrayList<Integer> categoryIds, subCategoryIds;
    private EditText searchEditText;
    private RecyclerView directoryList;
    private BusinessDirectoryAdapter directoryAdapter;
    /**
     * Backing list shared with directoryAdapter; it is cleared and refilled in place, so the
     * adapter must be notified after each change rather than handed a new list.
     */
    private ArrayList<BusinessDirectory> directories;
    private PreferenceStore sessionPrefs;
    private VolleyManager apiRequest;
    private Spinner categorySpinner, subCategorySpinner;
    private ArrayAdapter<String> categoryAdapter, subCategoryAdapter;
    /**
     * Current filter ids, set from spinner selections and read when request URLs are built; a
     * reset does not change them.
     */
    private int categoryId, subCategoryId;
    private ProgressDialog progressDialog;
    /**
     * Holds the last non-empty directory array; it is replaced only when a response carries at
     * least one entry.
     */
    private JSONArray directoriesJson;
    private PermissionHelper permissionHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_click_to_call, container, false);
        setupViews(view);
        // Categories are requested as soon as the views exist; subcategories and directories wait
        // for user input.
        loadCategories();
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any failed request lands here, whichever one it was; the dialog is dismissed only if one
        // exists, and the error is shown only while the fragment is attached to an activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    @Override
    public void afterTextChanged(Editable mEditable) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Tries mobile, then landline1, then landline2, and dials the first that is non-null and not
     * blank after trimming; if all three are empty nothing happens. The number is dialled
     * untrimmed. Example: mobile "  " and landline1 "2223" dials tel:2223.
     */
    private void dialFirstAvailableNumber(int position) {
        if (directories.get(position).getMobile() != null && directories.get(position).getMobile().trim().length() > 0) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + directories.get(position).getMobile())));
        } else if (directories.get(position).getLandline1() != null && directories.get(position).getLandline1().trim().length() > 0) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + directories.get(position).getLandline1())));
        } else if (directories.get(position).getLandline2() != null && directories.get(position).getLandline2().trim().length() > 0) {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + directories.get(position).getLandline2())));
        }
    }

    @Override
    public void onRemoveClicked(View viewId, int positionId) {
        // Switches on the id of the child view tapped inside a list row.
        switch (viewId.getId()) {

            case R.id.callByRtails:

                // Above Lollipop the helper's permission is checked at runtime; when it is missing
                // it is requested and this tap does not dial, so the user must tap again after
                // granting it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (!permissionHelper.hasPermission()) {
                        permissionHelper.requestPermission();
                    } else {
                        dialFirstAvailableNumber(positionId);
                    }

                } else {
                    dialFirstAvailableNumber(positionId);
                }
                break;
            // Both the details link and the know-more link open the same details screen, passing
            // the whole entry and its gallery images as extras.
            case R.id.clickRetailDetails:
                Intent intent = new Intent(getActivity(), RetailDetailsActivity.class);
                intent.putExtra("BuisinesDirectoryList", directories.get(positionId));
                intent.putExtra("Json", directories.get(positionId).getGalleryImages());
                startActivity(intent);
                break;

            case R.id.mKnowMoreAboutHotels:
                Intent intentNew = new Intent(getActivity(), RetailDetailsActivity.class);
                intentNew.putExtra("BuisinesDirectoryList", directories.get(positionId));
                intentNew.putExtra("Json", directories.get(positionId).getGalleryImages());
                startActivity(intentNew);
                break;
        }
    }

    /**
     * Position 0 filters by category only, and any other value adds the subcategory filter.
     * Example: categoryId 4, subCategoryId 9 and position 1 append
     * "&q[category_id_eq]=4&q[sub_category_id_eq]=9" after the token. Offline, the request is
     * skipped without a toast.
     */
    private void loadBusinessDirectories(int position) {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String URL;
                // The filter parameters start with "&", so they follow the token as further query
                // parameters.
                URL = ApiUrls.adminBusinessDirectoriesUrl + sessionPrefs.getToken();
                if (position == 0) {
                    URL = URL + "&q[category_id_eq]=" + categoryId;
                } else {
                    URL = URL + "&q[category_id_eq]=" + categoryId + "&q[sub_category_id_eq]=" + subCategoryId;
                }

                apiRequest = VolleyManager.getInstance(getActivity());
                apiRequest.addToRequestQueue("GET_BUISNESS_DIRECTORIES",
                        Request.Method.GET, URL, null, this, this);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen event each time the fragment resumes.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.convenince_list));
    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Directory Response", "" + response);
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Gson jsonMapper = new Gson();
            // Category entries are appended after whatever the adapter already holds, without
            // clearing it first.
            if (response.has("bd_categories") && response.getInt("code") == 200) {
                if (response.getJSONArray("bd_categories").length() > 0) {
                    JSONArray categories = response.getJSONArray("bd_categories");
                    for (int count = 0; count < categories.length(); count++) {
                        // Each label and its id are added together so the two lists stay aligned
                        // by position.
                        categoryAdapter.add(categories.getJSONObject(count).getString("name"));
                        categoryIds.add(categories.getJSONObject(count).getInt("id"));

                    }
                    // Setting the adapter again makes the spinner show the added entries.
                    categorySpinner.setAdapter(categoryAdapter);
                }
            } else if (response.has("bd_sub_categories") && response.getInt("code") == 200) {
                // Subcategories are rebuilt for each category: both lists are cleared, then the
                // placeholder goes back at index 0 so positions still match ids.
                subCategoryAdapter.clear();
                subCategoryIds.clear();

                subCategoryAdapter.add("SUBCATEGORY");
                subCategoryIds.add(0, 0);

                if (response.has("bd_sub_categories") && response.getInt("code") == 200) {
                    if (response.getJSONArray("bd_sub_categories").length() > 0) {
                        JSONArray subCategories = response.getJSONArray("bd_sub_categories");
                        for (int count = 0; count < subCategories.length(); count++) {
                            subCategoryAdapter.add(subCategories.getJSONObject(count).getString("name"));
                            subCategoryIds.add(subCategories.getJSONObject(count).getInt("id"));
                        }
                    }
                    // Set even when the array is empty, so the spinner then shows only the
                    // placeholder.
                    subCategorySpinner.setAdapter(subCategoryAdapter);
                }
            } else if (response.has("business_directories") && response.getInt("code") == 200) {
                // Old results are cleared and shown empty before parsing, so an empty result array
                // leaves the list blank.
                directories.clear();
                directoryAdapter.notifyDataSetChanged();
                if (response.getJSONArray("business_directories").length() > 0) {
                    directoriesJson = response.getJSONArray("business_directories");
                    for (int count = 0; count < directoriesJson.length(); count++) {
                        // Gson fills BusinessDirectory by matching JSON keys to field names.
                        BusinessDirectory business = jsonMapper.fromJson(directoriesJson.getJSONObject(count).toString(),
                                BusinessDirectory.class);
                        directories.add(business);
                    }
                    directoryAdapter.notifyDataSetChanged();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            getActivity();
        }
    }

    @Override
    public void onClick(View v) {
        // Reset returns the search text, the category spinner and the subcategory spinner to their
        // empty or placeholder state.
        switch (v.getId()) {
            case R.id.resetAllEntries:
                if (!searchEditText.equals(null) || categorySpinner.getSelectedItemPosition() != 0 || subCategorySpinner.getSelectedItemPosition() != 0) {
                    // Clearing the text fires onTextChanged, which empties the result list because
                    // the trimmed text is shorter than two characters.
                    searchEditText.setText(null);
                    // Position 0 is the placeholder, and onItemSelected ignores it, so no request
                    // is made.
                    categorySpinner.setSelection(0);

                    // The subcategory lists go back to just the placeholder with id 0, in step
                    // with the adapter.
                    subCategoryIds.clear();
                    subCategoryAdapter.clear();

                    subCategoryAdapter.add("SUBCATEGORY");
                    subCategoryIds.add(0, 0);
                    subCategoryAdapter.notifyDataSetChanged();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // Both spinners share this listener, so the parent id picks the branch; position 0 is the
        // placeholder in each and is ignored.
        if (parent.getId() == R.id.spinnerSearchCategory) {
            if (position != 0) {
                Log.e("mSpinnerAssignTo", "" + parent.getSelectedItem());
                // Selecting a category clears the results, then requests its subcategories and the
                // category-only directory list; both replies reach onResponse in whatever order
                // the server answers.
                directories.clear();
                directoryAdapter.notifyDataSetChanged();
                // Relies on categoryIds being aligned with the spinner positions.
                setCategoryId(categoryIds.get(position));
                loadSubCategories();
                loadBusinessDirectories(0);
            }
        }
        if (parent.getId() == R.id.spinnerSearchsubCategory) {
            if (position != 0) {
                Log.e("mSpinnerPriority", "" + parent.getSelectedItem());
                // Keeps the current categoryId and filters by both ids.
                setSubCategoryId(subCategoryIds.get(position));
                loadBusinessDirectories(1);
            }
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Unlike the directory loaders, this shows a toast when the device is offline.
     */
    private void loadCategories() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String URL;
                URL = ApiUrls.bdCategoriesUrl + sessionPrefs.getToken();
                apiRequest = VolleyManager.getInstance(getActivity());
                apiRequest.addToRequestQueue("GET_CATEGORIES",
                        Request.Method.GET, URL, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), "Categories Are Not Available");
            }
        }
    }

    private void loadSubCategories() {
        if (getActivity() != null) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                String URL;
                // Uses the current categoryId, so setCategoryId must run before this call.
                URL = ApiUrls.bdSubCategoriesUrl + sessionPrefs.getToken() + "&q[bd_category_id_eq]=" + categoryId;
                apiRequest = VolleyManager.getInstance(getActivity());
                apiRequest.addToRequestQueue("GET_SUB_CATEGORY",
                        Request.Method.GET, URL, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), "Categories Are Not Available");
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence mSequence, int start, int before, int count) {
        // Runs on every keystroke. Once the trimmed text has at least two characters a search
        // request is queued; otherwise the list is cleared without a request. Example: "a " trims
        // to "a" and clears the list, while "ab" searches.
        String searchString = searchEditText.getText().toString().trim();
        if (searchString.length() > 1) {
            searchDirectories(searchString);
        } else {
            directories.clear();
            directoryAdapter.notifyDataSetChanged();
        }
    }

    private void setupViews(View view) {
        // Lists and preferences are created before the adapters that use them.
        directories = new ArrayList<>();
        sessionPrefs = new PreferenceStore(getActivity());

        permissionHelper = new PermissionHelper(getActivity());

        categoryIds = new ArrayList<>();
        subCategoryIds = new ArrayList<>();

        resetView = view.findViewById(R.id.resetAllEntries);
        resetView.setOnClickListener(this);

        categorySpinner = view.findViewById(R.id.spinnerSearchCategory);
        subCategorySpinner = view.findViewById(R.id.spinnerSearchsubCategory);
        searchEditText = view.findViewById(R.id.mSearch);
        searchEditText.addTextChangedListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        directoryList = view.findViewById(R.id.directoryList);
        directoryList.setLayoutManager(linearLayoutManager);
        directoryList.setNestedScrollingEnabled(false);
        directoryAdapter = new BusinessDirectoryAdapter(directories, getActivity(), this);
        directoryList.setAdapter(directoryAdapter);
        categoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        // The placeholder label at position 0 is paired with id 0 so that spinner positions match
        // id indexes.
        categoryAdapter.add("CATEGORY");
        categoryIds.add(0, 0);
        categorySpinner.setAdapter(categoryAdapter);

        subCategoryAdapter = new ArrayAdapter<>(getActivity(), R.layout.support_simple_spinner_dropdown_item);
        subCategoryAdapter.add("SUBCATEGORY");
        subCategoryIds.add(0, 0);
        subCategorySpinner.setAdapter(subCategoryAdapter);

        // The spinner listeners are attached last, once each adapter already holds its
        // placeholder.
        categorySpinner.setOnItemSelectedListener(this);
        subCategorySpinner.setOnItemSelectedListener(this);
    }

    private void searchDirectories(String queryString) {
        if (getActivity() != null) {
            // Offline, no request is made and the list keeps its current contents.
            if (NetworkUtil.isNetworkAvailable(getActivity())) {

                String URL;

                // The query text is percent-encoded before it is concatenated into the URL.
                URL = ApiUrls.businessDirectorySearchUrl + Uri.encode(queryString) + "&token=" + sessionPrefs.getToken();

                apiRequest = VolleyManager.getInstance(getActivity());
                apiRequest.addToRequestQueue("GET_DIRECTORY_BY SEARCH",
                        Request.Method.GET, URL, null, this, this);
            }
        }
    }

    /**
     * Both setters only store the id and log it.
     */
    private void setCategoryId(int id) {
        categoryId = id;
        Log.e("category_id", "" + categoryId);
    }

    private void setSubCategoryId(int id) {
        subCategoryId = id;
        Log.e("sub_category_id", "" + subCategoryId);
    }
}
