/*
 * Shows the society's public directory contacts in a grid and lets the user phone one of them.
 * onCreateView sets up the views and then runs a chain of checks: module config, the quick-call
 * flags, society membership and network. Each check either shows an error message in place of the
 * grid or passes on to the next, and the last one sends a single Volley GET. The fragment is the
 * listener for that request. onResponse maps each JSON entry with Gson into the list that the
 * inner adapter also holds, then tells the adapter to redraw. Tapping a card opens a confirm
 * dialog, which checks for telephony and the CALL_PHONE permission before starting a call intent.
 */
package com.android.omkar.f.society;

import android.app.Activity;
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
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.google.gson.Gson;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminModel.AdminDirectoty.PublicDirectory;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SocietyDirectoryFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {
    private SocietyDirectoryAdapter adapter;
    /**
     * Set in onAttach; the adapter's getView hands it to Glide, so image loads follow the host
     * activity's lifecycle.
     */
    Activity activity;
    /**
     * This same list object is given to the adapter in initViews, so adding to it and calling
     * notifyDataSetChanged is how rows appear.
     */
    private ArrayList<PublicDirectory> directories;
    private TextView errorText;
    private GridView gridView;
    private ProgressBar progressBar;
    private VolleyManager requestQueue;
    /**
     * Parsed once in initViews and left at 0 when the user has no society; in that case
     * loadDirectories never builds a URL.
     */
    private int societyId;
    private PreferenceStore userPreferences;

    /**
     * Second check, after the config check: quickCallsIndex must be true for anything to happen,
     * and quickCallsShow then chooses between loading and the no-permission message. When
     * quickCallsIndex is false the method returns without touching any view, so the grid stays
     * visible and empty.
     */
    private void showPermissionOrLoad() {
        if (ComplexMenuManager.quickCallsIndex) {
            if (ComplexMenuManager.quickCallsShow) {
                loadDirectories();
                return;
            }
            this.gridView.setVisibility(View.GONE);
            this.errorText.setVisibility(View.VISIBLE);
            this.errorText.setText(R.string.no_permission_error);
            return;
        }
    }

    /**
     * Third check: a "blank" society id shows the not-in-society message, and no network only
     * shows a toast and leaves the grid as it is. Otherwise one GET is queued. The getActivity
     * null check stops the work once the fragment is detached, because every branch needs a
     * context.
     */
    private void loadDirectories() {
        if (getActivity() == null) {
            return;
        }
        if (!this.userPreferences.getSocietyId().equals("blank")) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                // Preferences are read again so the token comes from current storage; the society
                // id still comes from the value parsed in initViews.
                this.userPreferences = new PreferenceStore(getActivity());
                // No separator is added before "society_id", so the base URL must already end with
                // "?" or "&". For example, society 42 gives base + "society_id=42&token=" + token.
                String url = ApiUrls.publicDirectoriesQueryUrl + "society_id=" + this.societyId + "&token=" + this.userPreferences.getToken();
                // the token is kept out of the log
                Log.e("soc url", ApiUrls.publicDirectoriesQueryUrl + "society_id=" + this.societyId);
                this.requestQueue = VolleyManager.getInstance(getActivity());
                // The request is tagged "QuickCallFragment", and this fragment is both the success
                // and the error listener, so the result arrives in onResponse or onErrorResponse.
                this.requestQueue.addToRequestQueue("QuickCallFragment", Request.Method.GET, url, null, this, this);
                return;
            }
            CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            return;
        }
        this.gridView.setVisibility(View.GONE);
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(R.string.not_in_society);
    }

    /**
     * First check: if quickCallActive is off, the config error replaces the grid and none of the
     * later checks run.
     */
    private void validateConfigAndLoad() {
        if (ModulePermissionManager.quickCallActive) {
            showPermissionOrLoad();
            return;
        }
        this.gridView.setVisibility(View.GONE);
        this.errorText.setVisibility(View.VISIBLE);
        this.errorText.setText(getActivity().getResources().getString(R.string.config_error));
    }

    /**
     * Has to run before validateConfigAndLoad, because the checks write to errorText and gridView
     * and loadDirectories reads userPreferences.
     */
    private void initViews(View v) {
        this.directories = new ArrayList<>();
        this.progressBar = (ProgressBar) v.findViewById(R.id.mProgressBarView);
        this.userPreferences = new PreferenceStore(getActivity());
        this.errorText = (TextView) v.findViewById(R.id.mTxtError);
        this.gridView = (GridView) v.findViewById(R.id.listView);
        // "blank" marks a user without a society
        if (!this.userPreferences.getSocietyId().equals("blank")) {
            // A stored id that is neither "blank" nor an integer makes Integer.parseInt throw
            // NumberFormatException.
            this.societyId = Integer.parseInt(this.userPreferences.getSocietyId());
        }
        // The adapter gets the same list reference, not a copy.
        this.adapter = new SocietyDirectoryAdapter(getActivity(), this.directories);
        this.gridView.setAdapter(this.adapter);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_socity_directory, container, false);
        initViews(view);
        validateConfigAndLoad();
        return view;
    }

    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(VolleyError error) {
        // The progress bar is hidden before the detach check; the error message itself is left to
        // NetworkErrorHandler.
        this.progressBar.setVisibility(View.GONE);
        if (getActivity() == null) {
            return;
        }
        NetworkErrorHandler.showError(getActivity(), error);
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Screen tracking and the event run on every resume, so coming back to this screen is
        // counted again.
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.societyDirectory));
        LorvarelApplication.getInstance().sendEvent(getString(R.string.societyDirectory), getString(R.string.visited), getString(R.string.societyDirectory));
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.quick_call_list));
    }

    @Override // com.android.volley.Response.Listener
    public void onResponse(JSONObject response) {
        // A usable response needs both a "code" key and a non-empty "public_directories" array. A
        // null or empty object, or anything else, replaces the grid with the no-data message.
        this.progressBar.setVisibility(View.GONE);
        if (getActivity() == null) {
            return;
        }
        try {
            if (response == null || response.length() <= 0) {
                this.gridView.setVisibility(View.GONE);
                this.errorText.setVisibility(View.VISIBLE);
                this.errorText.setText(R.string.no_data_error);
                return;
            }else if (response.has("code") && response.has("public_directories")&& response.getJSONArray("public_directories").length() > 0) {
                JSONArray resultArray = response.getJSONArray("public_directories");
                for (int j = 0; j < resultArray.length(); j++) {
                    // Each element is turned back into a string and mapped by Gson onto
                    // PublicDirectory, so the JSON keys must match its fields.
                    PublicDirectory myDirectory = new Gson().fromJson( resultArray.getJSONObject(j).toString(), PublicDirectory.class);
                    // Entries are added after whatever the list already holds; nothing is cleared
                    // first.
                    this.directories.add(myDirectory);
                }
                this.adapter.notifyDataSetChanged();
            } else {
                this.gridView.setVisibility(View.GONE);
                this.errorText.setVisibility(View.VISIBLE);
                this.errorText.setText(R.string.no_data_error);
            }
        } catch (Exception e) {
            // A parse failure is printed and not rethrown; entries added before it stay in the
            // list, but notifyDataSetChanged is not called.
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context given here is the hosting activity, and the cast relies on that.
        this.activity = (Activity) context;
    }

    /**
     * Binds each PublicDirectory to a card and acts as the single click listener for every card.
     * Each card's tag carries its row position, so the one listener can tell which row was tapped.
     */
    private class SocietyDirectoryAdapter extends BaseAdapter implements View.OnClickListener {
        Context context;
        private final ArrayList<PublicDirectory> directories;
        LayoutInflater inflater;

        public SocietyDirectoryAdapter(Context context, ArrayList<PublicDirectory> directories) {
            this.context = context;
            this.directories = directories;
            this.inflater = LayoutInflater.from(context);
        }

        /**
         * Checks CALL_PHONE again right before dialing and returns silently if it is missing,
         * because ACTION_CALL needs that permission.
         */
        private void callNumber(int pos) {
            Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + this.directories.get(pos).getMobile()));
            if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            SocietyDirectoryFragment.this.startActivity(intent);
        }

        /**
         * Below API 23 the permission is granted at install, so it dials at once. On 23 and above
         * a missing permission only starts the runtime request with request code 11, and this
         * method places no call in that branch.
         */
        private void checkCallPermissionAndCall(int pos) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.context, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                    SocietyDirectoryFragment.this.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 11);
                } else {
                    callNumber(pos);
                }
            } else {
                callNumber(pos);
            }
        }

        /**
         * The dialog is not cancelable, so back presses and outside taps do nothing; only the
         * Cancel or Call text closes it. The number shown is the same mobile value that callNumber
         * dials.
         */
        void showCallPopup(final int pos) {
            View view1 = LayoutInflater.from(SocietyDirectoryFragment.this.getActivity()).inflate(R.layout.quick_call_popup, null);
            final AlertDialog dialog = new AlertDialog.Builder(SocietyDirectoryFragment.this.getActivity()).create();
            dialog.setView(view1);
            dialog.setCancelable(false);
            ((TextView) view1.findViewById(R.id.numberTXT)).setText("" + this.directories.get(pos).getMobile());
            TextView callText = (TextView) view1.findViewById(R.id.callTXT);
            ((TextView) view1.findViewById(R.id.cancelTXT)).setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v2) {
                    dialog.dismiss();
                }
            });
            callText.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View v2) {
                    dialog.dismiss();
                    // PHONE_TYPE_NONE means the device has no telephony radio, so the user gets a
                    // toast instead of a permission prompt or a call.
                    if (((TelephonyManager) SocietyDirectoryAdapter.this.context.getSystemService("phone")).getPhoneType() == TelephonyManager.PHONE_TYPE_NONE) {
                        CommonUtils.showToast(SocietyDirectoryAdapter.this.context, "Call feature not available in this device");
                    } else {
                        SocietyDirectoryAdapter.this.checkCallPermissionAndCall(pos);
                    }
                }
            });
            dialog.show();
        }

        @Override // android.widget.Adapter
        public int getCount() {
            return this.directories.size();
        }

        @Override // android.widget.Adapter
        public Object getItem(int position) {
            // Returns the position boxed as an Integer, not the PublicDirectory; a caller that
            // needs the entry has to index the list itself.
            return Integer.valueOf(position);
        }

        @Override // android.widget.Adapter
        public long getItemId(int position) {
            return position;
        }

        @Override // android.widget.Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            SocietyDirectoryViewHolderFields holder;
            // The holder saves only the allocation; the views below are looked up again on every
            // bind, even for a recycled row.
            if (convertView == null) {
                convertView = this.inflater.inflate(R.layout.socitychild, parent, false);
                holder = new SocietyDirectoryViewHolderFields();
                convertView.setTag(holder);
            } else {
                holder = (SocietyDirectoryViewHolderFields) convertView.getTag();
            }
            holder.nameText = (TextView) convertView.findViewById(R.id.mTextDirectoryName);
            holder.numberText = (TextView) convertView.findViewById(R.id.mTextNumber);
            holder.cardView = (CardView) convertView.findViewById(R.id.cardView);
            holder.emailText = (TextView) convertView.findViewById(R.id.mEmail_Id);
            holder.serviceTypeText = (TextView) convertView.findViewById(R.id.mServiceType);
            holder.imageView = (CircleImageView) convertView.findViewById(R.id.imgIMG);
            // The tag is rewritten on each bind because a recycled card can move to a different
            // position.
            holder.cardView.setTag(Integer.valueOf(position));
            holder.cardView.setOnClickListener(this);
            try {
                holder.nameText.setText(this.directories.get(position).getFirstname() + " " + this.directories.get(position).getLastname());
                holder.numberText.setText(this.directories.get(position).getMobile());
                // Only a non-null empty email hides the field; a null email goes to the other
                // branch and shows as empty text.
                if (this.directories.get(position).getEmail() != null && this.directories.get(position).getEmail().equals("")) {
                    holder.emailText.setVisibility(View.GONE);
                } else {
                    // a recycled row may have had its email hidden
                    holder.emailText.setVisibility(View.VISIBLE);
                    holder.emailText.setText(this.directories.get(position).getEmail());
                }
                holder.serviceTypeText.setText(this.directories.get(position).getNature());
                Glide.with(SocietyDirectoryFragment.this.activity).asBitmap().load(this.directories.get(position).getIcon_url()).into(holder.imageView);
                return convertView;
            } catch (Exception e) {
                e.printStackTrace();
                // If binding fails partway, the row keeps whatever its views already showed,
                // including values from a recycled row.
                return convertView;
            }
        }

        @Override // android.view.View.OnClickListener
        public void onClick(View v) {
            // Reads back the Integer tag that getView stored on the card.
            int position = ((Integer) v.getTag()).intValue();
            showCallPopup(position);
        }

        /**
         * Holds the looked-up views and is stored as the row's tag.
         */
        private class SocietyDirectoryViewHolderFields {
            TextView numberText;
            TextView emailText;
            TextView nameText;
            TextView serviceTypeText;
            CircleImageView imageView;
            CardView cardView;
        }
    }
}
