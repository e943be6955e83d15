/*
 * Loads the society's public directory from the server and shows each entry as a card in a grid,
 * with add, edit, delete and call actions. The static quick-call flags in ComplexMenuManager
 * decide what appears: with the index flag set, the create flag controls the add button and the
 * show flag decides whether loadDirectories runs or a no-permission message is shown.
 * loadDirectories queues a GET request, and onResponse maps each element of the returned array to
 * PublicDirectory with Gson, writing into the shared directories list that the adapter reads. Add
 * and edit dialogs get this fragment as their RefreshListener, so onRefresh reloads the list after
 * them. A long press swaps in a new adapter with the delete mode toggled, and a delete sends a
 * DELETE request and removes the entry locally when the reply is non-empty.
 */
package com.android.omkar.Admin.directory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminModel.AdminDirectoty.PublicDirectory;
import com.omkar.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment itself receives the list request's success and error callbacks, the add button's
 * clicks and the dialogs' refresh calls.
 */
public class AdminSocietyDirectoryFragment extends Fragment implements RefreshListener,
        View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

    GridView gridView;
    ProgressBar progressBar;
    TextView errorText;
    DirectoryAdapter adapter;
    private TextView addFab;
    /**
     * Rebuilt from the activity in several places before the society id and token are read.
     */
    private PreferenceStore session;
    private VolleyManager apiRequester;

    /**
     * Single backing list: onResponse clears and refills it in place, and every adapter built here
     * holds this same list, so notifyDataSetChanged on the current adapter shows new data without
     * a rebuild.
     */
    ArrayList<PublicDirectory> directories;
    /**
     * Long-press toggle; it is read when an adapter is built and by the item-click handler, which
     * opens nothing while it is true.
     */
    boolean showDeleteIcons = false;

    /**
     * When quickCallsIndex is false nothing is changed here, so the add button and grid keep their
     * layout defaults and no load is started.
     */
    @SuppressLint("RestrictedApi")
    private void updateContentVisibility() {

        if (ComplexMenuManager.quickCallsIndex) {
            if (ComplexMenuManager.quickCallsCreate) {
                addFab.setVisibility(View.VISIBLE);
            } else {
                addFab.setVisibility(View.GONE);
            }

            if (ComplexMenuManager.quickCallsShow) {
                loadDirectories();
            } else {
                errorText.setVisibility(View.VISIBLE);
                gridView.setVisibility(View.GONE);
                errorText.setText(R.string.no_permission_error);
            }
        }
    }

    /**
     * Requires an attached activity, a stored society id other than the marker "blank" and a
     * working network; only then is the GET queued, with this fragment as both success and error
     * listener.
     */
    private void loadDirectories() {

        // The progress bar is shown before the checks below, and it is hidden again when the device
        // is offline or has no society, because no response ever arrives to hide it.
        progressBar.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            if (!session.getSocietyId().equals("blank")) {
                if (NetworkUtil.isNetworkAvailable(getActivity())) {

                    // The session is rebuilt from the activity before the society id and token are
                    // read for the URL.
                    session = new PreferenceStore(getActivity());

                    // The query is appended to the base URL; for society 12 it reads
                    // society_id=12&token= followed by the stored token.
                    String url = ApiUrls.publicDirectoriesQueryUrl + "society_id=" +
                            session.getSocietyId() + "&token=" + session.getToken();
                    // The logged URL leaves out the token.
                    Log.e("public_directories", ApiUrls.publicDirectoriesQueryUrl + "society_id=" +
                            session.getSocietyId());

                    apiRequester = VolleyManager.getInstance(getActivity());
                    // The same request tag is used by the delete request in the adapter.
                    apiRequester.addToRequestQueue("AdminQuickCallFragment", Request.Method.GET,
                            url, null, this, this);
                } else {
                    progressBar.setVisibility(View.GONE);
                    CommonUtils.showToast(getActivity(),
                            getActivity().getResources().getString(R.string.internet_connection_error));
                }
            } else {
                progressBar.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.not_in_society);
            }
        }
    }

    /**
     * Order matters: the session and views must be assigned before updateContentVisibility, which
     * reads them and may start a load, and the adapter that onResponse notifies is created right
     * after it on the same list.
     */
    private void initViews(View v) {

        directories = new ArrayList<>();

        session = new PreferenceStore(getActivity());

        progressBar = v.findViewById(R.id.mProgressBarView);
        gridView = v.findViewById(R.id.listView);
        errorText = v.findViewById(R.id.errorMsg);
        addFab = v.findViewById(R.id.fab);

        updateContentVisibility();

        // The first adapter is built with showDeleteIcons false, so delete icons start hidden.
        adapter = new DirectoryAdapter(getActivity(), directories, getChildFragmentManager(), showDeleteIcons);
        gridView.setAdapter(adapter);

        // A long press toggles the delete icons and rebuilds the adapter
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Flips the mode, e.g. false to true shows the delete icons for admins on the next
                // bind.
                if (showDeleteIcons) {
                    showDeleteIcons = false;
                } else {
                    showDeleteIcons = true;
                }

                // A new adapter is needed because each one copies the flag into showDelete when it
                // is constructed; it shares the same directories list, so nothing is reloaded.
                adapter = new DirectoryAdapter(getActivity(), directories, getChildFragmentManager(), showDeleteIcons);
                gridView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // Returning true marks the long press as handled.
                return true;
            }
        });

        // The card-tap handler is attached only if quickCallsAdmin is true when the view is
        // created; a later change to the flag has no effect until the view is created again.
        if (ComplexMenuManager.quickCallsAdmin) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // In delete mode a tap on a card does nothing.
                    if (!showDeleteIcons) {
                        showPreviewDialog(position);
                    }
                }
            });
        }

        addFab.setOnClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(
                R.layout.fragment_admin_socity_directory, container, false);

        initViews(v);

        return v;
    }

    /**
     * Hides the spinner, and reports the error only while the fragment is still attached.
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        progressBar.setVisibility(View.GONE);

        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(), error);
        }
    }

    /**
     * Each resume records a screen view, shows the visit alert and logs the list event.
     */
    @Override
    public void onResume() {
        super.onResume();

        LorvarelApplication.getInstance().trackScreenView(getString(R.string.adminSocietyDirectory));

        CommonUtils.showAlert(getString(R.string.adminSocietyDirectory),
                getString(R.string.visited),
                getString(R.string.adminSocietyDirectory));

        CommonUtils.logEvent(getActivity(),
                getActivity().getString(R.string.admin_quick_call_list));
    }

    /**
     * Any non-empty reply shows the grid first; the branches below may hide it again.
     */
    @Override
    public void onResponse(JSONObject response) {

        progressBar.setVisibility(View.GONE);

        if (getActivity() != null) {
            try {
                // length() counts the top-level keys, so an object with no keys goes to the
                // no-data branch.
                if (response != null && response.length() > 0) {

                    gridView.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);

                    // A response needs a "code" key and a non-empty "public_directories" array; a
                    // missing array throws, and the catch below hides the grid and shows the error text.
                    if (response.has("code") && response.getJSONArray("public_directories").length() > 0) {
                        JSONArray array = response.getJSONArray("public_directories");
                        Gson mapper = new Gson();

                        // Clearing first makes a refresh replace the entries instead of appending
                        // to them.
                        directories.clear();

                        for (int i = 0; i < array.length(); i++) {
                            // Each element is turned back into a string so Gson can map it to
                            // PublicDirectory.
                            PublicDirectory directory = mapper.fromJson(array.getJSONObject(i).toString(),
                                    PublicDirectory.class);
                            directories.add(directory);
                        }

                        adapter.notifyDataSetChanged();

                    } else {
                        // Reached when the "code" key is missing, which skips the array read, or
                        // when the array is present but empty.
                        gridView.setVisibility(View.GONE);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(R.string.no_data_error);
                    }
                } else {
                    // A null reply or one without keys also shows the no-data text.
                    gridView.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            } catch (Exception e) {
                e.printStackTrace();
                gridView.setVisibility(View.GONE);
                errorText.setVisibility(View.VISIBLE);
                errorText.setText(R.string.no_data_error);
            }
        }
    }

    /**
     * Copies the entry at the given position into string arguments for the dialog; the id and icon
     * id are joined with an empty string to turn the numbers into strings.
     */
    void showPreviewDialog(int position) {

        AddQuickCallDialogFragment quickCallDialog = new AddQuickCallDialogFragment();
        Bundle bundle = new Bundle();

        bundle.putString("pid", "" + directories.get(position).getId());
        bundle.putString("mobile", directories.get(position).getMobile());
        bundle.putString("email", directories.get(position).getEmail());
        bundle.putString("firstname", directories.get(position).getFirstname());
        bundle.putString("nature", directories.get(position).getNature());
        bundle.putString("lastname", directories.get(position).getLastname());
        bundle.putString("quick_call_icon_id", "" + directories.get(position).getQuick_call_icon_id());

        // With this fragment as listener, the dialog can trigger onRefresh, which reloads the
        // list.
        quickCallDialog.setRefreshListener(this);
        quickCallDialog.setArguments(bundle);

        quickCallDialog.show(getActivity().getSupportFragmentManager(), "PreviewDialog");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.fab) {

            AddQuickCallDialogFragment quickCallDialog = new AddQuickCallDialogFragment();
            Bundle bundle = new Bundle();

            // Only pid is set, as null, whereas the edit paths pass the entry's id and every
            // field.
            bundle.putString("pid", null);

            quickCallDialog.setRefreshListener(this);
            quickCallDialog.setArguments(bundle);

            quickCallDialog.show(getActivity().getSupportFragmentManager(), "PreviewDialog");
        }
    }

    /**
     * Called through the dialogs' refresh listener and runs the full load again, including the
     * spinner and all checks.
     */
    @Override
    public void onRefresh() {
        loadDirectories();
    }

    /**
     * Binds each PublicDirectory to a card and handles calling, editing and deleting from that
     * card.
     */
    private class DirectoryAdapter extends BaseAdapter implements View.OnClickListener {

        Context context;
        /**
         * Fixed at construction; the fragment builds a new adapter to change it.
         */
        boolean showDelete;
        /**
         * This is the fragment's directories list itself, so a change made through either
         * reference shows in both.
         */
        private final ArrayList<PublicDirectory> items;
        LayoutInflater inflater;

        public DirectoryAdapter(Context context, ArrayList<PublicDirectory> items, FragmentManager fm, boolean showDeleteIcons) {
            this.context = context;
            this.items = items;
            this.showDelete = showDeleteIcons;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position, not the entry; the code here reads entries from the list
            // directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A new row is inflated and given a holder; a recycled row reuses the holder stored in
            // its tag.
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.admin_society_child, parent, false);
                holder = new ViewHolder();

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The views are looked up again on every bind, recycled rows included, so the holder
            // fields are reassigned each time.
            holder.editIcon = convertView.findViewById(R.id.mImageEdit);
            holder.cardView = convertView.findViewById(R.id.cardView);
            holder.deleteIcon = convertView.findViewById(R.id.mImageDelete);

            holder.nameText = convertView.findViewById(R.id.mTextDirectoryName);
            holder.numberText = convertView.findViewById(R.id.mTextNumber);
            holder.emailText = convertView.findViewById(R.id.mEmail_Id);
            holder.natureText = convertView.findViewById(R.id.mServiceType);

            holder.photoView = convertView.findViewById(R.id.imgIMG);

            // The number view carries its position for the call click handler
            holder.numberText.setTag(position);
            // Every number view shares one listener, the adapter, which tells rows apart by the
            // position in the tag.
            holder.numberText.setOnClickListener(this);

            try {
                // Plain string concatenation, so a null first or last name shows as the word null.
                String name = items.get(position).getFirstname() + " "
                        + items.get(position).getLastname();

                holder.nameText.setText(name);
                holder.numberText.setText(items.get(position).getMobile());

                String email = items.get(position).getEmail();
                // Only an empty string hides the email; a null email leaves the view visible.
                if (email != null && email.equals("")) {
                    holder.emailText.setVisibility(View.GONE);
                } else {
                    holder.emailText.setVisibility(View.VISIBLE);
                    holder.emailText.setText(items.get(position).getEmail());
                }

                holder.natureText.setText(items.get(position).getNature());

                // Glide loads the icon URL as a bitmap into the circular image view.
                Glide.with(getActivity())
                        .asBitmap()
                        .load(items.get(position).getIcon_url())
                        .into(holder.photoView);

            } catch (Exception e) {
                // An exception here skips the rest of the binding for this row, but the edit and
                // delete handlers below are still set.
                e.printStackTrace();
            }

            // Builds the same arguments as showPreviewDialog, and unlike the card tap, this
            // listener is set whatever quickCallsAdmin says.
            holder.editIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AddQuickCallDialogFragment quickCallDialog = new AddQuickCallDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("pid", "" + items.get(position).getId());
                    bundle.putString("mobile", items.get(position).getMobile());
                    bundle.putString("email", items.get(position).getEmail());
                    bundle.putString("firstname", items.get(position).getFirstname());
                    bundle.putString("nature", items.get(position).getNature());
                    bundle.putString("lastname", items.get(position).getLastname());
                    bundle.putString("quick_call_icon_id", "" + items.get(position).getQuick_call_icon_id());
                    quickCallDialog.setRefreshListener(AdminSocietyDirectoryFragment.this);
                    quickCallDialog.setArguments(bundle);
                    quickCallDialog.show(getActivity().getSupportFragmentManager(), "PreviewDialog");
                }
            });

            // The delete icon shows only for admins while the long-press toggle is on.
            if (showDelete && ComplexMenuManager.quickCallsAdmin) {
                holder.deleteIcon.setVisibility(View.VISIBLE);
            } else {
                holder.deleteIcon.setVisibility(View.GONE);
            }

            final PublicDirectory entry = items.get(position);
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The id is read from the list by position at click time.
                    deleteDirectory(String.valueOf(items.get(position).getId()));
                }

                // Applies the same activity and society checks as loadDirectories, without the
                // network check, then sends DELETE to the base URL plus id plus ".json", e.g. id 7
                // gives 7.json?token= followed by the token.
                private void deleteDirectory(String id) {

                    session = new PreferenceStore(getActivity());

                    progressBar.setVisibility(View.VISIBLE);

                    if (getActivity() != null) {
                        if (!session.getSocietyId().equals("blank")) {
                            if (id != null) {
                                try {
                                    String url = ApiUrls.publicDirectoryAltUrl + id
                                            + ".json" + "?token=" + session.getToken();

                                    apiRequester = VolleyManager.getInstance(getActivity());

                                    apiRequester.addToRequestQueue("AdminQuickCallFragment",
                                            Request.Method.DELETE, url, null,
                                            new Response.Listener<JSONObject>() {
                                                @Override
                                                public void onResponse(JSONObject response) {
                                                    progressBar.setVisibility(View.GONE);
                                                    // Any non-empty reply counts as success; an empty
                                                    // one swaps the grid for the no-data text.
                                                    if (response != null && response.length() > 0) {
                                                        // The removal uses the entry captured when this
                                                        // row was bound, so a list changed by a refresh or
                                                        // an earlier delete since then does not make it
                                                        // remove a different entry.
                                                        items.remove(entry);
                                                        notifyDataSetChanged();
                                                    } else {
                                                        gridView.setVisibility(View.GONE);
                                                        errorText.setVisibility(View.VISIBLE);
                                                        errorText.setText(R.string.no_data_error);
                                                    }
                                                }
                                            }, new Response.ErrorListener() {
                                                @Override
                                                public void onErrorResponse(VolleyError error) {
                                                    progressBar.setVisibility(View.GONE);
                                                    if (getActivity() != null) {
                                                        NetworkErrorHandler.showError(getActivity(), error);
                                                    }
                                                }
                                            });
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } else {
                            gridView.setVisibility(View.GONE);
                            errorText.setVisibility(View.VISIBLE);
                            errorText.setText(R.string.not_in_society);
                        }
                    }
                }
            });

            return convertView;
        }

        /**
         * Handles taps on the number view, whose tag is the row position set in getView.
         */
        @Override
        public void onClick(View v) {
            final int position = (int) v.getTag();
            TelephonyManager manager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            int phoneType = manager.getPhoneType();
            switch (phoneType) {
                // A device with no telephony radio gets a toast instead of a call.
                case TelephonyManager.PHONE_TYPE_NONE:
                    CommonUtils.showToast(context, "Call feature not available in this device");
                    break;
                default:
                    checkCallPermissionAndDial(position);
                    break;
            }
        }

        /**
         * On API 23 and above the CALL_PHONE runtime permission is checked; if it is missing, the
         * fragment's requestPermissions is called with request code 11 instead of dialing.
         */
        private void checkCallPermissionAndDial(int position) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 11);
                } else {
                    dialPhone(position);
                }
            } else {
                dialPhone(position);
            }
        }

        /**
         * The permission is checked again right before ACTION_CALL, because starting that intent
         * without CALL_PHONE throws a SecurityException.
         */
        private void dialPhone(int position) {
            Intent callIntent = new Intent(Intent.ACTION_CALL,
                    Uri.parse("tel:" + items.get(position).getMobile()));
            if (androidx.core.content.ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            startActivity(callIntent);
        }

        /**
         * Holds the row's views between binds; getView fills every field again on each bind.
         */
        private class ViewHolder {
            TextView nameText, numberText, natureText, emailText;
            CircleImageView photoView;
            CardView cardView;
            ImageView editIcon, deleteIcon;
        }
    }
}
