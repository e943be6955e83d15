/*
 * Builds and submits a help-desk complaint form. The "related to" choices load from the server as
 * radio buttons, and help-desk categories load into a spinner. When the display view preference is
 * 1, categories load only after a related-to choice and are filtered by its id. For any other
 * value the related-to section is hidden and categories load at once from the post-sale URL.
 * Camera, gallery and file-picker results arrive in onActivityResult and go into two index-aligned
 * lists, attachmentMaps and photoBitmaps, which the adapter shows and submitComplaint uploads. A
 * multipart POST sends the form, and a reply holding "id" reopens MySocietyActivity on its
 * Helpdesk module.
 */
package com.android.omkar.helpdesk;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.CommonComponent.AttachmentAdapter;
import com.android.omkar.CommonFiles.CommonComponent.ImagePreviewDialog;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.CommonFiles.utils.FileUtils;
import com.android.omkar.CommonFiles.utils.ImagePickerUtils;
import com.android.omkar.CommonFiles.utils.PermissionHelper;
import com.android.omkar.GalleryView.GalleryViewActivity;
import com.android.omkar.GalleryView.OpenGalleryActivity;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.listener.view.ImageSelectionListener;
import com.android.omkar.listener.view.JsonItemListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.UserModule.RelationToData;
import com.android.omkar.net.MultipartFile;
import com.android.omkar.net.MultipartRequest;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.lorvarel.filepickerlibrary.AttachmentView.activity.FilePickerActivity;
import com.lorvarel.filepickerlibrary.AttachmentView.model.PickedFile;
import com.omkar.android.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is itself the listener for submit and attachment clicks, the urgent checkbox, the
 * urgency radio group, attachment card taps, pager selection and image selection. The related-to
 * group, the issue-type group and the category spinner use anonymous listeners instead.
 */
public class CreateComplaintFragment extends Fragment implements JsonItemListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, RemoveClickListener, RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, ImageSelectionListener {

    private View rootView;

    private PreferenceStore prefs;

    /**
     * Shared by fetchCategories and submitComplaint, each of which replaces it, so the callbacks
     * dismiss whichever dialog was shown last.
     */
    private ProgressDialog progressDialog;

    private EditText titleField;
    private EditText descriptionField;

    /**
     * Filled from the text fields at the start of submitComplaint, and read later by getParams
     * when the multipart body is built.
     */
    private String title;
    private String description;
    private CheckBox urgentCheckBox;

    private ImageView attachmentImage;

    private RecyclerView attachmentRecycler;
    private LinearLayoutManager layoutManager;
    private LinearLayout attachmentIndicator;


    /**
     * Attachment source chooser set by showAttachmentDialog; the camera, gallery and file openers
     * dismiss it, so they expect that dialog to have been shown first.
     */
    private AlertDialog dialog;

    private TextView submitButton;

    private RadioGroup relatedRadioGroup;
    private RadioGroup issueTypeGroup;
    /**
     * 1 for high, 2 for medium and 3 for low, as set by the urgency group listener; initViews
     * starts it at 3 and it is sent as "urgency".
     */
    private int urgencyLevel;
    private RadioGroup urgencyGroup;
    private LinearLayout relatedLayout;

    private RadioButton highUrgentButton;
    private RadioButton mediumUrgentButton;
    private RadioButton lowUrgentButton;

    /**
     * 1 while the urgent checkbox is ticked, otherwise 0; sent as "is_urgent".
     */
    private int urgent = 0;
    private ArrayAdapter<String> relatedAdapter;

    /**
     * Each parsed related-to response is appended here.
     */
    private ArrayList<RelationToData> relatedList = null;

    /**
     * Read only by onPageSelected, which returns early while this is 0, its default.
     */
    int indicatorCount;
    private ImageView[] indicatorImages;

    /**
     * Parallel to attachmentMaps: index i in both lists describes the same attachment, and
     * document attachments hold null here.
     */
    private ArrayList<Bitmap> photoBitmaps;

    private Spinner categorySpinner;
    /**
     * Each map has a "docType" key and a "filePath" key; the file paths are read back when the
     * request is built.
     */
    private ArrayList<Map<String, String>> attachmentMaps;

    private AttachmentAdapter attachmentAdapter;
    /**
     * Server id of the chosen category; stays null until a spinner row other than the placeholder
     * is picked.
     */
    private Integer categoryId;
    private String currentPhotoPath;
    private PermissionHelper permissionHelper;
    private  String complaintType;
    /**
     * Index-aligned with the category adapter: entry 0 is a placeholder 0 for the "Category" row,
     * so a spinner position maps straight to an id.
     */
    private ArrayList<Integer> categoryIds;
    /**
     * Same alignment for related-to options: entry 0 is 0 for the "Related To" header row.
     */
    private ArrayList<Integer> relatedIds;
    private ArrayAdapter<String> categoryAdapter;
    private JSONArray categoriesJson;
    /**
     * These three flags gate submitComplaint's checks; relatedSelected is set either by picking a
     * related-to option or, when that section is hidden, in initViews.
     */
    private boolean issueTypeSelected = false;
    private boolean relatedSelected = false;
    private boolean urgencySelected = false;
    private  int selectedCategoryPosition;
    private VolleyManager volleyManager;
    private String relatedToRequestTag = "GET_RELATED_TO_TYPE";
    /**
     * Server id of the checked related-to option, recovered from the radio button's view id; used
     * in the category URL and sent as "issue_type_id".
     */
    private int issueTypeId;


    // Loads the "related to" options and adds a radio button for each of them
    private void fetchRelatedToOptions() {
        // Without a network, only a toast is shown and no buttons are added.
        if (NetworkUtil.isNetworkAvailable(getActivity())) {

            // The society id is appended straight after the base URL, followed by the token as a
            // query parameter.
            String url = ApiUrls.issueTypesUrl + prefs.getSocietyId() + "&" + "token=" + prefs.getToken();
            Log.e("url", "" + ApiUrls.issueTypesUrl + prefs.getSocietyId());
            volleyManager = VolleyManager.getInstance(getActivity());
            volleyManager.addToRequestQueue(
                    relatedToRequestTag,
                    Request.Method.GET,
                    url,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.e("response", "" + response);
                            // The fragment may be detached by the time the reply arrives; with no
                            // context, views can't be built, so the reply is dropped.
                            if (getContext() == null) {
                                return;
                            }

                            // Gson maps the whole reply body onto RelationToData, whose getData()
                            // list drives the buttons below.
                            RelationToData relatesList = new Gson().fromJson(response.toString(), RelationToData.class);
                            relatedList.add(relatesList);

                            // With an empty data list no buttons are added, so in display view 1
                            // relatedSelected can never become true.
                            if (relatesList.getData().size() > 0) {
                                // relatedIds is rebuilt from scratch with the header id at 0, so
                                // position i + 1 in the adapter matches id i + 1 here.
                                relatedIds.clear();
                                relatedAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item);
                                relatedAdapter.add("Related To");
                                relatedIds.add(0, 0);
                                for (int i = 0; i < relatesList.getData().size(); i++) {
                                    relatedAdapter.add(relatesList.getData().get(i).getName());
                                    relatedIds.add((relatesList.getData().get(i).getId()));

                                    RadioButton rbn = new RadioButton(getActivity());
                                    RadioGroup.LayoutParams rprms = new RadioGroup.LayoutParams(getActivity(), null);
                                    rprms.setMargins(0, 0, 35, 0);
                                    rbn.setLayoutParams(rprms);
                                    // The server id becomes the button's view id, so the group
                                    // listener gets it back as checkedId and stores it in
                                    // issueTypeId.
                                    rbn.setId((relatesList.getData().get(i).getId()));
                                    rbn.setText(relatesList.getData().get(i).getName());
                                    // Buttons are appended to the group; it is not cleared first.
                                    relatedRadioGroup.addView(rbn);

                                }
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (getActivity() != null) {
                                NetworkErrorHandler.showError(getActivity(), error);
                            }
                        }
                    }
            );
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    private void fetchCategories() {
        // Re-creates prefs so the URL choice below reads the current display view.
        prefs = new PreferenceStore(getActivity());

        if (NetworkUtil.isNetworkAvailable(getActivity())) {
            // Stays up until the success or error callback dismisses it.
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);

            String url;

            // Display view 1 filters by the chosen related-to id; for example, issueTypeId 7
            // appends "&q[issue_type_id_eq]=7". Any other view asks for the post-sale list with
            // only the token.
            if(prefs.getDisplayView() == 1){
                 url = ApiUrls.helpdeskCategoriesUrl + prefs.getToken() + "&q[issue_type_id_eq]=" + issueTypeId;
            }else{
                 url = ApiUrls.postSaleHelpdeskCategoriesUrl  + prefs.getToken();
            }

            volleyManager = VolleyManager.getInstance(getActivity());
            volleyManager.addToRequestQueue(
                    "CreateComplaints",
                    Request.Method.GET,
                    url,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (response.has("helpdesk_categories")) {
                                try {
                                    // Clearing the ids and building a fresh adapter means each new
                                    // related-to choice replaces the old category list instead of
                                    // extending it.
                                    categoryIds.clear();
                                    categoriesJson = response.getJSONArray("helpdesk_categories");
                                    categoryAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item);
                                    categoryAdapter.add("Category");
                                    // Placeholder id 0 sits under the "Category" row added just
                                    // above, keeping positions aligned.
                                    categoryIds.add(0, 0);
                                    for (int i = 0; i < categoriesJson.length(); i++) {
                                        categoryAdapter.add(categoriesJson.getJSONObject(i).getString("name"));
                                        categoryIds.add((categoriesJson.getJSONObject(i).getInt("id")));
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Runs only when "helpdesk_categories" is present; otherwise the
                                // spinner keeps its previous adapter and a toast is shown.
                                categorySpinner.setAdapter(categoryAdapter);
                            } else {
                                CommonUtils.showToast(getActivity(), "Categories Are Not Available");
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            if (getActivity() != null) {
                                NetworkErrorHandler.showError(getActivity(), error);
                            }
                        }
                    }
            );
        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_create_complaint, container, false);

        // Keeps the soft keyboard hidden when the form first opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Must run before fetchRelatedToOptions, whose reply handler needs prefs, relatedIds and
        // relatedRadioGroup, all set in initViews.
        initViews();

        fetchRelatedToOptions();
        return rootView;
    }


    private void initViews() {

        // All lists are created here, before any network reply or picker result can append to
        // them.
        relatedList = new ArrayList<>();
        photoBitmaps = new ArrayList();
        ArrayList<String> filepaths = new ArrayList();
        attachmentMaps = new ArrayList<>();
        attachmentRecycler = rootView.findViewById(R.id.mEventAttachRecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        // Attachments are shown as a horizontal strip.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        attachmentRecycler.setLayoutManager(layoutManager);
        attachmentIndicator = rootView.findViewById(R.id.pagerIndicatoRelative);
        prefs = new PreferenceStore(getActivity());

        permissionHelper = new PermissionHelper(getActivity());

        categoryIds = new ArrayList<>();
        relatedIds = new ArrayList<>();

        //Radiogroup of related to radiobuttons
        relatedRadioGroup = rootView.findViewById(R.id.radiogroupRele);

        //Radiogroup of issue type radiobuttons
        issueTypeGroup = rootView.findViewById(R.id.radiogroupISSUE);

        //Radiogroup of Urgency radiobuttons
        urgencyGroup = rootView.findViewById(R.id.mRadioGroupUrgency);


        categorySpinner = rootView.findViewById(R.id.mSpinnerCtegory);

        titleField = rootView.findViewById(R.id.mEditTitle);

        descriptionField = rootView.findViewById(R.id.mDescription);
        descriptionField.setInputType(8193);

        submitButton = rootView.findViewById(R.id.mSubmit);

        relatedLayout = rootView.findViewById(R.id.relatedLayout);

        attachmentImage = rootView.findViewById(R.id.mImageAttachment);
        urgentCheckBox = rootView.findViewById(R.id.mCheckUrgent);

        highUrgentButton = rootView.findViewById(R.id.mHighUrgent);
        mediumUrgentButton = rootView.findViewById(R.id.mMediumUrgent);
        lowUrgentButton = rootView.findViewById(R.id.mLowUrgent);

        // Until categories arrive, the spinner shows only the "Category" placeholder, which
        // submitComplaint rejects.
        categoryAdapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item);
        categoryAdapter.add("Category");
        categorySpinner.setAdapter(categoryAdapter);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //store the selected category id in categoryId
                if (position != 0) {
                    Log.d("test99", "on item selected - 0");
                    selectedCategoryPosition = parent.getSelectedItemPosition();
                    categoryId = categoryIds.get(position);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Each new related-to choice stores its id and reloads the categories filtered by it.
        relatedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgp, int checkedId) {
                RadioButton rbnb = (RadioButton) rgp.findViewById(checkedId);
                if (rbnb.isChecked()) {
                    //store the id for related to
                    issueTypeId = rbnb.getId();
                    relatedSelected = true;
                    fetchCategories();
                }
            }
        });

        // The radio button's visible text, not its id, becomes complaintType and is sent as is.
        issueTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup rgp, int checkedId) {
                RadioButton rbnb = (RadioButton) rgp.findViewById(checkedId);
                if (rbnb.isChecked()) {
                    //store the text of the selected issue type
                    issueTypeSelected = true;
                    complaintType = rbnb.getText().toString();

                }
            }
        });

        // An issue type must be picked afresh every time the form is built.
        issueTypeSelected = false;

        // Urgency counts as chosen from the start and defaults to low (urgencyLevel 3), so the
        // form can be sent without touching the urgency group.
        urgencySelected = true;
        submitButton.setOnClickListener(this);
        urgentCheckBox.setOnCheckedChangeListener(this);
        urgencyGroup.setOnCheckedChangeListener(this);


        attachmentImage.setOnClickListener(this);

        urgencyLevel = 3;
        // photoBitmaps was just created and is empty, so the indicator is always shown here.
        if (photoBitmaps.size() == 0) {
            attachmentIndicator.setVisibility(View.VISIBLE);
        }

        // In display view 0 the related-to step is skipped: its layout is hidden, its flag is set,
        // and post-sale categories are fetched at once. Otherwise categories wait for a related-to
        // choice.
        if(prefs.getDisplayView() == 0){
        relatedLayout.setVisibility(View.GONE);
        relatedSelected = true;
        fetchCategories();
        }else{
            relatedLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs the create_helpdesk event each time the fragment resumes.
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.create_helpdesk));
    }

    private void openCameraWithPermission() {
        // From API 23, permissions are checked at run time: camera first, then storage. A call
        // that finds one missing only requests it and returns, so the camera opens only on a call
        // where both are already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean cameraPermission = permissionHelper.hasCameraPermission();
            if (!cameraPermission) {
                permissionHelper.requestCameraPermission();
            } else if (!permissionHelper.hasStoragePermission()) {
                permissionHelper.requestStoragePermission();
            } else {
                dialog.dismiss();
                // Request code 100 ties the captured photo to the 100 branch of onActivityResult.
                ImagePickerUtils.pickImageFromFragment(CreateComplaintFragment.this, "Pic Image From Camera", 100, false, false);
            }
        } else {
            dialog.dismiss();
            ImagePickerUtils.pickImageFromFragment(CreateComplaintFragment.this, "Pic Image From Camera", 100, false, false);
        }
    }

    private void openFilePickerWithPermission() {
        // Same pattern as the camera: storage, then read permission, requesting at most one per
        // call before the picker can open.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean externalPermission = permissionHelper.hasStoragePermission();
            if (!externalPermission) {
                permissionHelper.requestStoragePermission();
            } else if (!permissionHelper.hasReadPermission()) {
                permissionHelper.requestReadPermission();
            } else {
                dialog.dismiss();
                openFilePicker();
            }
        } else {
            dialog.dismiss();
            openFilePicker();
        }
    }

    /**
     * Open Gallery
     */
    private void openGalleryPicker() {
        Intent intent = new Intent(getActivity(),
                GalleryViewActivity.class);
        intent.putExtra("title", "Select media");
        // Lets the gallery return at most 5 images; request code 191 routes them to the 191 branch
        // of onActivityResult.
        intent.putExtra("select_count", 5);
        startActivityForResult(intent, 191);
    }


    private void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Requests write storage under code 103; the gallery opens only when the permission is
            // already granted or the API is below 23.
            int hasWriteExternalStoragePermission = androidx.core.content.ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
                String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                requestPermissions(permissions,
                        103);
            } else {
                dialog.dismiss();
                openGalleryPicker();
            }
        } else {
            dialog.dismiss();
            openGalleryPicker();
        }
    }

    /**
     * Open File Picker
     */
    private void openFilePicker() {
        Intent intent = new Intent(getActivity(), FilePickerActivity.class);
        // At most 5 files, limited to the listed suffixes exactly as written; results come back
        // under request code 1024.
        intent.putExtra("MaxNumber", 5);
        intent.putExtra("isNeedFolderList", true);
        intent.putExtra("Suffix", new String[]{"xlsx", "xls", "doc", "dOcX", "ppt", ".pptx", "pdf"});
        startActivityForResult(intent, 1024);
    }

    /**
     * Read file in byte format.
     *
     * @param f1 file object from which you want to read data.
     * @return array of bytes
     */
    private byte[] readFileBytes(File f1) {
        // The buffer is sized from File.length(), which is 0 for a missing file, so such a file
        // gives an empty array.
        byte[] bytes = new byte[(int) f1.length()];
        // Try-with-resources closes the stream. On an IOException the buffer is still returned,
        // holding whatever bytes were read.
        try (FileInputStream fin = new FileInputStream(f1)) {
            fin.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }


    private void showAttachmentDialog() {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.helpdesk_attachment_dialog_new, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());

        mBuilder.setView(mView);
        TextView openCamera = mView.findViewById(R.id.openCamera);

        TextView openGallery = mView.findViewById(R.id.openGallery);

        TextView openFileExplorer = mView.findViewById(R.id.openFileExplorer);

        // Each option closes the chooser before running its permission-checking opener.
        openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openCameraWithPermission();
            }
        });
        openGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                checkStoragePermission();
            }
        });

        openFileExplorer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openFilePickerWithPermission();
            }
        });

        // Stored in the field after the listeners are attached; they read the field only when
        // clicked, so it is set by then.
        dialog = mBuilder.show();
    }


    private void addDocumentAttachment(String type, String path) {
        Map<String, String> attachmentMap = new HashMap<>();

        attachmentMap.put("docType", type);
        attachmentMap.put("filePath", path);

        attachmentMaps.add(attachmentMap);
        // A null bitmap keeps photoBitmaps index-aligned with attachmentMaps for a non-image
        // attachment.
        photoBitmaps.add(null);

        // A new adapter is built on every add, so the strip always reflects both lists.
        attachmentAdapter = new AttachmentAdapter(getActivity(), attachmentMaps, photoBitmaps, true, this);
        attachmentRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Method to add image attachment
     *
     * @param myBitmap     Selected/ Captured Bitmap
     * @param currentPhoto Current photo path
     */
    private void addImageAttachment(Bitmap myBitmap, String currentPhoto) {
        // Shows the indicator strip, then appends the image to both lists together so their
        // indexes stay matched.
        attachmentIndicator.setVisibility(View.VISIBLE);
        Map<String, String> attachmentMap = new HashMap<>();

        attachmentMap.put("docType", "image");
        attachmentMap.put("filePath", currentPhoto);

        attachmentMaps.add(attachmentMap);

        photoBitmaps.add(myBitmap);
        attachmentAdapter = new AttachmentAdapter(getActivity(), attachmentMaps, photoBitmaps, true, this);
        attachmentRecycler.setAdapter(attachmentAdapter);
        attachmentAdapter.notifyDataSetChanged();
    }

    /**
     * Path of the attachment last opened in the preview dialog.
     */
    String previewPath;

    @Override
    public void onClick(View view) {
        // Only the submit and attachment views use this handler; the checkbox and urgency group
        // have their own callbacks.
        switch (view.getId()) {
            case R.id.mSubmit:
                submitComplaint();
                break;
            case R.id.mImageAttachment:
                showAttachmentDialog();
                break;
        }
    }

    /**
     * Validates the inputs from the
     * user and sends the request to
     * create the complaint with its attachments.
     */
    private void submitComplaint() {
        title = titleField.getText().toString();
        description = descriptionField.getText().toString();

        // The checks run in a fixed order: issue type, related-to, category, title, description,
        // urgency, then network. Only the first failure is toasted, and nothing is sent.
        if (!issueTypeSelected) {
            CommonUtils.showToast(getActivity(), "Please select issue type");
        }
     else if (!relatedSelected) {
            CommonUtils.showToast(getActivity(), "Please select related to");
        }else if (categorySpinner.getSelectedItemPosition() == 0) {
            CommonUtils.showToast(getActivity(), "Please select the category");
        } else if (TextUtils.isEmpty(title)) {
            CommonUtils.showToast(getActivity(), "Please enter description");
        } else if (TextUtils.isEmpty(description)) {
            CommonUtils.showToast(getActivity(), "Please fill description");
        } else if (!urgencySelected) {
            CommonUtils.showToast(getActivity(), "Please Select Urgency Level");
        } else if (NetworkUtil.isNetworkAvailable(getActivity())) {

            String url = ApiUrls.complaintsUrl + prefs.getToken();
            Log.e("url", "" + ApiUrls.complaintsUrl);
            // Dismissed by whichever of the two callbacks runs.
            progressDialog = ProgressDialog.show(getActivity(), "", "Please Wait...", false);

            MultipartRequest mCommentRequest = new MultipartRequest(Request.Method.POST, url, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {
                    try {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The body bytes are decoded with the platform default charset before JSON
                        // parsing.
                        String json = new String(response.data);
                        JSONObject jsonObject = new JSONObject(json);
                        Log.e("JSON Response ", "" + jsonObject);
                        Log.e("JSON Response ", "" + jsonObject);
                        // Success is judged only by an "id" key in the reply; any other JSON shows
                        // a generic toast.
                        if (jsonObject.has("id")) {

                            Intent intent = new Intent(getActivity(), MySocietyActivity.class);
                            intent.putExtra("moduleName", "Helpdesk");
                            // CLEAR_TOP returns to an existing MySocietyActivity, and this
                            // activity is finished so back does not return to the form.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            getActivity().finish();

                        } else {
                            CommonUtils.showToast(getContext(), "Something Went Wrong");
                        }
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    //dismiss the progress dialog after receiving error response.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Logging sits in a try block so any exception it throws stays inside the
                    // error callback.
                    try {
                        Log.e("Error", error.getLocalizedMessage());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, prefs.getToken()) {
                @Override
                protected Map<String, ArrayList<MultipartFile>> getFileParams() {
                    Map<String, ArrayList<MultipartFile>> fileParams = new HashMap<>();
                    ArrayList<MultipartFile> listAttachments = new ArrayList<>();

                    for (int i = 0; i < attachmentMaps.size(); i++) {
                        listAttachments.add(new MultipartFile(attachmentMaps.get(i).get("filePath"), readFileBytes(new File(attachmentMaps.get(i).get("filePath")))));
                    }

                    fileParams.put("attachments[]", listAttachments);
                    return fileParams;
                }

                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<>();

                    params.put("id_society", prefs.getSocietyId());
                    // Example: categoryId 12 gives "12"; a null categoryId would give "null".
                    params.put("category_type_id", "" + String.valueOf(categoryId));
                    params.put("heading", title);
                    params.put("text", description);
                    params.put("user_society_id", "" + prefs.getUserSocietyId());
                    params.put("is_urgent", "" + urgent);

                    params.put("complaint_type", "" + complaintType);

                    // Display view 1 sends the related-to id; post-sale mode sends of_phase
                    // instead.
                    if(prefs.getDisplayView() == 1) {
                        params.put("issue_type_id", "" + issueTypeId);
                    }else{
                        params.put("of_phase", "post_sale");
                    }

                    params.put("urgency", ""+ urgencyLevel);
                    return params;
                }
            };

            VolleyManager.getInstance(getActivity()).add(mCommentRequest);

            // Allows 500000 ms per attempt and one retry, using Volley's default backoff
            // multiplier.
            mCommentRequest.setRetryPolicy(new DefaultRetryPolicy(
                    500000, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        } else {
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        // The adapter reports taps on either a card, which opens a preview of its file path, or
        // its close icon, which removes the attachment.
        switch (view.getId()) {
            case R.id.cardImageLayout:
                previewPath = attachmentMaps.get(position).get("filePath");
                ImagePreviewDialog dialogFragment = new ImagePreviewDialog();
                Bundle args = new Bundle();
                args.putString("imagePathString", previewPath);
                dialogFragment.setArguments(args);
                dialogFragment.show(getFragmentManager(), "PreviewDialog");
                break;
            case R.id.closeImage:
                // The same index is removed from both lists; with three attachments, removing
                // position 1 shifts the third into slot 1 in each.
                photoBitmaps.remove(position);
                attachmentMaps.remove(position);
                // After the last attachment is removed, the current adapter is only notified and
                // no new adapter is built.
                if (photoBitmaps.size() != 0) {
                    attachmentAdapter = new AttachmentAdapter(getActivity(), attachmentMaps, photoBitmaps, true, this);
                    attachmentRecycler.setAdapter(attachmentAdapter);
                    attachmentAdapter.notifyDataSetChanged();
                } else {
                    attachmentAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed pickers are ignored; request codes 1024, 191 and 100 match the
        // picker launches above.
        if (resultCode == Activity.RESULT_OK) {

            switch (requestCode) {
                case 1024:
                    try {
                        // The picker returns PickedFile objects; each path's type comes from
                        // FileUtils and is added as a document.
                        ArrayList<PickedFile> mediaFileList = data.getParcelableArrayListExtra("ResultPickFILE");

                        StringBuilder fileFileName = new StringBuilder();
                        for (PickedFile retBeam : mediaFileList) {
                            //Get the File path from the Object
                            String filePath = retBeam.getPath();
                            fileFileName.append(filePath).append("\n");
                            String docType = FileUtils.getDocType(new File(filePath));
                            Log.e("DocType", docType);

                            addDocumentAttachment(docType, filePath);
                        }
                        Log.e("FileName", fileFileName.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 191:
                    try {
                        Bundle extras = data.getExtras();
                        Log.d("LOG_TAG", "Selected Images" + extras.getStringArrayList("result"));
                        // Clears the gallery activity's shared static selection so the next
                        // gallery opening starts empty.
                        OpenGalleryActivity.selectedImages.clear();
                        ArrayList<String> imageArrayList = new ArrayList<>();
                        imageArrayList = extras.getStringArrayList("result");
                        Log.e("mIMagePathArray", "" + imageArrayList.size());
                        for (int i = 0; i < imageArrayList.size(); i++) {
                            // Each path is prepared as a file and scaled before display, but the
                            // original path is what is stored and uploaded.
                            File selectedFile = FileUtils.prepareImageFile(new File(imageArrayList.get(i)));
                            addImageAttachment(ImagePickerUtils.loadScaledBitmap(getActivity(), selectedFile), imageArrayList.get(i));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;

                case 100:
                    try {
                        // The captured photo's path is resolved, scaled into a bitmap, then
                        // replaced via replaceImageFile, and the returned path is the one
                        // attached.
                        currentPhotoPath = ImagePickerUtils.getCapturedImagePath(getActivity(), requestCode, resultCode, data);

                        File selectedFile = FileUtils.prepareImageFile(new File(currentPhotoPath));

                        Bitmap myBitmap = ImagePickerUtils.loadScaledBitmap(getActivity(), selectedFile);
                        currentPhotoPath = CommonUtils.replaceImageFile(currentPhotoPath, myBitmap, getActivity());

                        addImageAttachment(myBitmap, currentPhotoPath);
                        Log.e("Current Photo Path", currentPhotoPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.e("Position", "" + position);
        if (getActivity() == null || indicatorCount == 0) {
            return;
        }
        // Resets every dot to the plain circle, then marks the selected page's dot with the
        // bullet.
        for (int i = 0; i < indicatorCount; i++) {
            indicatorImages[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));
        }

        indicatorImages[position].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onJsonItemClicked(JSONObject jsonObject, int position) {

    }

    @Override
    public void onImagesSelected(ArrayList<Bitmap> bitmaps, ArrayList<Map<String, String>> strings) {
        // Adopts the caller's lists as the new attachment state; the adapter is not rebuilt here.
        photoBitmaps = bitmaps;
        attachmentMaps = strings;

        int imagesSize = bitmaps.size();

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Mirrors the urgent checkbox as 1 or 0 for "is_urgent".
        if (isChecked) {
            urgent = 1;
        } else {
            urgent = 0;
        }
    }

    //Urgency radio group listener
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Only the urgency group is wired to this callback; any checked id other than high or
        // medium falls through to low (3).
        if (radioGroup.getId() == R.id.mRadioGroupUrgency) {

            if (i == R.id.mHighUrgent) {
                urgencyLevel = 1;
                urgencySelected = true;
                Log.e("Urgency", highUrgentButton.getText().toString());
            } else if (i == R.id.mMediumUrgent) {
                urgencyLevel = 2;
                urgencySelected = true;
                Log.e("Urgency", mediumUrgentButton.getText().toString());
            } else {
                urgencyLevel = 3;
                urgencySelected = true;
                Log.e("Urgency", lowUrgentButton.getText().toString());
            }
        }

    }
}
