/*
 * Dialog for adding or editing a quick-call contact (type of service, phone number and icon) in a
 * society's public directory. The "pid" argument picks the mode: null means add, with Submit shown
 * and a POST sent; otherwise it edits, with fields prefilled, Update shown and a PUT sent to a URL
 * containing pid. While building the dialog it fetches the available icons into a grid.
 * selectedIconId holds the chosen icon id as a string and is read by the icon loader, the grid
 * click handler and both request builders. A response holding "id" triggers the caller's
 * RefreshListener and closes the dialog.
 */
package com.android.omkar.Admin.directory;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.AdminModel.AdminDirectoty.Quick_Call_Icon;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddQuickCallDialogFragment extends DialogFragment implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {


    private ProgressBar progressBar;
    private TextView submitButton;
    private PreferenceStore userSession;
    private EditText phoneField;
    private EditText serviceField;
    private ImageView closeButton;
    /**
     * Directory entry id from the arguments. Null means add mode, and it also becomes part of the
     * PUT URL.
     */
    String pid = null;
    private View dialogView;
    /**
     * Called after a successful save. It must be set through setRefreshListener before any
     * response arrives, since onResponse calls it without a null check.
     */
    private RefreshListener refreshListener;
    private GridView iconGrid;
    private TextView updateButton;
    QuickIconAdapter iconAdapter;
    Window window;
    private VolleyManager requestManager;
    /**
     * Same list instance that QuickIconAdapter reads, so it is filled in place and never
     * reassigned after the adapter is built.
     */
    ArrayList<Quick_Call_Icon> icons ;
    /**
     * An empty string means no icon is chosen. Otherwise it holds the icon id as text, for example
     * "7", and is compared to ""+icon.getId().
     */
    String selectedIconId="";

    /**
     * Fetches the icon choices for the society. Offline it does nothing, so the grid stays empty
     * and no toast is shown.
     */
    private void loadIcons() {
        if(NetworkUtil.isNetworkAvailable(getActivity())){
            String url = ApiUrls.quickCallIconsUrl + ".json?society_id=" + userSession.getSocietyId() + "&token=" + userSession.getToken();
            requestManager=VolleyManager.getInstance(getActivity());
            requestManager.addToRequestQueue("REQUEST_TAG_ICON", Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // Clearing first keeps repeated loads from duplicating icons in the grid.
                        icons.clear();
                        // getJSONArray throws if "quick_call_icon" is absent. The catch below
                        // ignores that silently, leaving the grid unchanged.
                        if (response.getJSONArray("quick_call_icon").length() > 0) {
                            JSONArray icons_data = response.getJSONArray("quick_call_icon");
                            Gson jsonMapper = new Gson();
                            for (int j = 0; j < icons_data.length(); j++) {
                                JSONObject jsonStateObject = icons_data.getJSONObject(j);
                                Quick_Call_Icon icon = jsonMapper.fromJson(jsonStateObject.toString(), Quick_Call_Icon.class);
                                // Preselects the icon that matches selectedIconId. For example,
                                // "7" against ids 3 and 7 marks only id 7. With nothing chosen,
                                // icons keep the selected state Gson produced.
                                if(!selectedIconId.equalsIgnoreCase("")){
                                    int id = icon.getId();
                                    if(selectedIconId.equalsIgnoreCase(""+id)){
                                        icon.setSelected(true);
                                    }
                                    else{
                                        icon.setSelected(false);
                                    }
                                }
                                icons.add(icon);

                            }
                            iconAdapter.notifyDataSetChanged();
                        }


                    } catch (JSONException e) {
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (getActivity() != null) {
                        NetworkErrorHandler.showError(getActivity(), error);
                    }
                }
            });
        }
    }



    private void initViews(View view) {
        // getArguments() must carry the arguments bundle. A missing "pid" gives null, which means add mode.
        pid= getArguments().getString("pid");
        progressBar=(ProgressBar)view.findViewById(R.id.mProgressBarView);
        userSession = new PreferenceStore(getActivity());
        serviceField =(EditText)view.findViewById(R.id.mTypeOfService);
        phoneField =(EditText)view.findViewById(R.id.mPhoneNumber);
        iconGrid = (GridView) view.findViewById(R.id.iconRECY);
        updateButton =(TextView)view.findViewById(R.id.mUpdate);
        submitButton =(TextView)view.findViewById(R.id.mSubmitContact);
        closeButton =(ImageView)view.findViewById(R.id.mImageClose);
        updateButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        if(pid!=null){
           // Edit mode prefills the icon id, mobile and nature from the same arguments bundle and
           // swaps the Submit button for Update.
           selectedIconId = getArguments().getString("quick_call_icon_id");
            phoneField.setText(getArguments().getString("mobile"));
            serviceField.setText(getArguments().getString("nature"));
            updateButton.setVisibility(View.VISIBLE);
            submitButton.setVisibility(View.GONE);
        }else{
            updateButton.setVisibility(View.GONE);
            submitButton.setVisibility(View.VISIBLE);
        }
        // The list and adapter are created before loadIcons so the asynchronous response has
        // somewhere to write.
        icons = new ArrayList<Quick_Call_Icon>();
        iconAdapter = new QuickIconAdapter(getActivity(), icons);
        iconGrid.setAdapter(iconAdapter);

        // Single selection: all icons are unmarked, then the tapped one is marked. Position i
        // indexes icons directly because the adapter's count is icons.size(). For example, tapping
        // position 2 of ids [3, 7, 9] sets selectedIconId to "9".
        iconGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                for(int j =0;j<icons.size();j++ ){
                    icons.get(j).setSelected(false);
                }
                selectedIconId =""+icons.get(i).getId() ;
                Log.d("quick_call_icon_id",""+selectedIconId);
                icons.get(i).setSelected(true);
                iconAdapter.notifyDataSetChanged();
            }
        });

        loadIcons();
    }
    /**
     * Moves input focus to the invalid field so the user can correct it right after the toast.
     */
    private void focusField(EditText mName) {
        mName.requestFocus();
        mName.setFocusable(true);
    }

    /**
     * Checks service, then phone, then icon; the first failure shows a toast and nothing is sent.
     * The body sends firstname, lastname and email as empty strings. publicDirectoriesUrl must end
     * where the token belongs.
     */
    private void submitContact() {
        final String  serviceStr = serviceField.getText().toString().trim();
        final String phoneStr= phoneField.getText().toString().trim();


        if (TextUtils.isEmpty(serviceStr)) {
            focusField(serviceField);
            Toast.makeText(getActivity(),"Please Enter Type Of Service",Toast.LENGTH_SHORT).show();
        }else if(TextUtils.isEmpty(phoneStr)){
            focusField(phoneField);
            Toast.makeText(getActivity(),"Please Enter Contact Number",Toast.LENGTH_SHORT).show();
        }else{
            if(selectedIconId.equalsIgnoreCase("")){
                Toast.makeText(getActivity(),"Please Select icon",Toast.LENGTH_SHORT).show();
               return;
            }
            // The spinner is shown before the network check and hidden again when offline,
            // while the toast explains why.
            progressBar.setVisibility(View.VISIBLE);
            if(NetworkUtil.isNetworkAvailable(getActivity())){
                    JSONObject param = new JSONObject();
                    try {
                        param.put("society_id",userSession.getSocietyId());
                        param.put("firstname","");
                        param.put("lastname","");
                        param.put("user_society_id",""+userSession.getUserSocietyId());
                        param.put("nature",serviceStr);
                        param.put("mobile",phoneStr);
                        param.put("email","");
                        param.put("quick_call_icon_id",selectedIconId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        String url = ApiUrls.publicDirectoriesUrl + userSession.getToken();
                        Log.d(AdapterView.class.getSimpleName(),""+param);
                        requestManager = VolleyManager.getInstance(getActivity());
                        // POST to create the entry. This fragment handles both the result and the
                        // error.
                        requestManager.addToRequestQueue("AddQuickCallFragment", Request.Method.POST, url, param, this, this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            }else{
                progressBar.setVisibility(View.GONE);
                CommonUtils.showToast(getActivity(),getActivity().getResources().getString(R.string.internet_connection_error));
            }

        }
    }
    /**
     * Uses the same three checks as submitContact, but with early returns. There is no
     * connectivity check here. The PUT body leaves out society_id and user_society_id. For pid
     * "15", the URL is publicDirectoryUrl + "15.json?token=" + token.
     */
    private void updateContact() {
        final String  serviceStr = serviceField.getText().toString().trim();
        final String phoneStr= phoneField.getText().toString().trim();
        userSession = new PreferenceStore(getActivity());
        if (TextUtils.isEmpty(serviceStr)) {
            focusField(serviceField);
            Toast.makeText(getActivity(),"Please Enter Type Of Service",Toast.LENGTH_SHORT).show();
            return;
        }
        if(TextUtils.isEmpty(phoneStr)){
            focusField(phoneField);
            Toast.makeText(getActivity(),"Please Enter Contact Number",Toast.LENGTH_SHORT).show();
            return;
        }
        if(selectedIconId.equalsIgnoreCase("")){
            Toast.makeText(getActivity(),"Please Select icon",Toast.LENGTH_SHORT).show();
            return;
        }
        if(pid!=null) {
            JSONObject param = new JSONObject();
            try {
                param.put("firstname", "");
                param.put("lastname", "");
                param.put("nature", serviceStr);
                param.put("mobile", phoneStr);
                param.put("email", "");
                param.put("quick_call_icon_id", selectedIconId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                progressBar.setVisibility(View.VISIBLE);
                String url = ApiUrls.publicDirectoryUrl + pid + ".json?token=" + userSession.getToken();
                requestManager =VolleyManager.getInstance(getActivity());
                Log.d(AdapterView.class.getSimpleName(),""+param );
                requestManager.addToRequestQueue("AddQuickCallFragment", Request.Method.PUT, url, param, this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            Toast.makeText(getActivity(),"No Data To Display",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Hides the spinner and shows the error only while attached to an activity.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (getActivity() != null) {
            progressBar.setVisibility(View.GONE);
            NetworkErrorHandler.showError(getActivity(),error);
        }
    }


    /**
     * Runs on every start. It dims the screen behind the dialog to 75% and gives the window a
     * white background.
     */
    @Override
    public void onStart() {
        super.onStart();
        window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(android.R.color.white);


    }

    /**
     * The view is inflated against a throwaway LinearLayout so layout params resolve without
     * attaching it. initViews runs here, so the icon request is queued before the dialog exists.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        LinearLayout emptyParent = new LinearLayout(getActivity());
        dialogView = inflater.inflate(R.layout.fragment_add_to_socity_directory,
                emptyParent, false);
        initViews(dialogView);

        Dialog dialog = new Dialog(getActivity());
        // creating dialog without title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        lp.copyFrom(window.getAttributes());
        // The window is sized to wrap its content in both directions.
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.show();
        window.setAttributes(lp);
        dialog.setContentView(dialogView);
        return dialog;
    }


    /**
     * Handles the create and the update request. Only a response holding "id" counts as success,
     * and refreshListener must have been set by the caller before the dialog is shown.
     */
    @Override
    public void onResponse(JSONObject response) {
        // The spinner is hidden for both the POST and PUT results, before the success check.
        progressBar.setVisibility(View.GONE);
        if (response.has("id")) {
            refreshListener.onRefresh();
            if (getDialog() != null) {
                getDialog().dismiss();
            }
        } else if (getActivity() != null) {
            Toast.makeText(getContext(), "Some Thing Went Wrong", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Supplies the callback used after a successful create or update.
     */
    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    /**
     * Routes the three buttons. Close dismisses without any request or refresh.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mSubmitContact:
                submitContact();
                break;
            case R.id.mUpdate:
                updateContact();
                break;
            case R.id.mImageClose:
                dismiss();
                break;


            default:
                break;
        }
    }

    /**
     * Grid adapter over the shared icons list. getItem returns the position rather than the icon,
     * so click handling reads the icons list directly.
     */
    private class QuickIconAdapter extends BaseAdapter {
        LayoutInflater inflater;
        private final ArrayList<Quick_Call_Icon> icons;

        public QuickIconAdapter(Context context, ArrayList<Quick_Call_Icon> icons) {
            this.icons = icons;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return icons.size();
        }

        @Override
        public Object getItem(int i) {
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Reuses recycled rows through the IconHolder tag. The check mark uses INVISIBLE rather
         * than GONE so it keeps its space. Glide loads each icon URL, and load errors are only
         * logged.
         */
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            IconHolder holder = null;
            if (view == null) {
                view = inflater.inflate(R.layout.quick_icon_item, viewGroup, false);
                holder = new IconHolder();
                view.setTag(holder);

            } else {
                holder = (IconHolder) view.getTag();

            }

            holder.iconImage = (CircleImageView) view.findViewById(R.id.imgIMG);
            holder.selectedMark = (CircleImageView) view.findViewById(R.id.viewSelect);

            if(icons.get(i).isSelected()){
                holder.selectedMark.setVisibility(View.VISIBLE);
            }else{
                holder.selectedMark.setVisibility(View.INVISIBLE);
            }
            try {
                Glide.with(getActivity()).asBitmap().load(icons.get(i).getIcon_url()).into(holder.iconImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return view;
        }

        /**
         * Per-row references to the icon image and its selection mark.
         */
        private class IconHolder {
            CircleImageView iconImage;
            CircleImageView selectedMark;
        }
    }
}
