/*
 * Lets a resident pick society members from a list and save them as a new group, or edit an
 * existing group when the screen is opened with member extras. onResume fetches the society's
 * approved members, and the activity's onResponse fills the shared societies list and pre-checks the
 * current members. The ListView's modal multi-select drives an action bar, whose select or update
 * item gathers the checked rows into selectedIds. submitGroup validates the name and selection,
 * then posts a create or update request, and a reply carrying an id closes the screen. In edit
 * mode each current member row shows a remove link handled by the adapter, which sends its own
 * request and unchecks that row on a "200" code.
 */
package com.android.omkar.ResidentUser.Groups.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.userGroups.Groupmember;
import com.android.omkar.model.usermodel.myGroups.UserSociety;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own listener for every request it queues, so one onResponse and one onErrorResponse serve loading,
 * creating and updating; replies are told apart only by the keys they contain.
 */
public class CreateGroupActivity extends AppCompatActivity implements Response.ErrorListener, Response.Listener<JSONObject> {

    ListView memberList;
    ArrayList<UserSociety> societies;
    UserSocietyAdapter adapter;
    EditText groupNameInput;
    PreferenceStore session;
    ProgressDialog progressDialog;
    String logTag = "CreateGroup";
    /**
     * Number of rows checked in the ListView, refreshed on every check change; submitGroup refuses
     * to submit while it is zero.
     */
    int checkedMemberCount;
    /**
     * Ids of checked rows as strings, filled by removeSelectedMembers and sent as the swusersoc
     * array; cleared whenever validation fails.
     */
    ArrayList<String> selectedIds;
    /**
     * Text from the updateGroup extra; the screen sends an update only when this equals the
     * update_group string.
     */
    String updateGroup;
    String groupName;
    /**
     * Ids of the group's current members from the userId extra; null when the screen creates a new
     * group.
     */
    ArrayList<Integer> selectedUserIds;
    ArrayList<Groupmember> groupMembers;
    /**
     * Parsed from the groupId extra and used only to build the update URL.
     */
    int groupId;

    /**
     * This method will send request to create group.
     */
    private void createGroup(String groupName, ArrayList<String> members) {
        //Check for internet connection
        if (NetworkUtil.isNetworkAvailable(CreateGroupActivity.this)) {
            progressDialog.show();
            //Creating json to send in request
            JSONObject jsonObject = new JSONObject();
            JSONObject usergroupsObject = new JSONObject();
            try {
                usergroupsObject.put("name", groupName);
                usergroupsObject.put("user_society_id", session.getUserSocietyId());
                usergroupsObject.put("swusersoc", new JSONArray(members));
                // The body shape is {"usergroup": {"name", "user_society_id", "swusersoc":
                // [ids]}}, with the member ids kept as the strings collected.
                jsonObject.put("usergroup", usergroupsObject);
            } catch (JSONException e) {
                // A JSONException is only logged, so the request below is still sent with whatever
                // fields were put before the failure.
                e.printStackTrace();
            }

            //Sending request to server
            try {
                // The token is appended straight after the base URL with no separator added here.
                String url = ApiUrls.usergroupsAltUrl + session.getToken();
                VolleyManager.getInstance(CreateGroupActivity.this).addToRequestQueue(logTag, Request.Method.POST, url, jsonObject, this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            CommonUtils.showToast(CreateGroupActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * This method will send request to update group.
     */
    private void updateGroup(String groupName, ArrayList<String> members) {
        //Check for internet connection
        if (NetworkUtil.isNetworkAvailable(CreateGroupActivity.this)) {
            progressDialog.show();
            //Creating json to send in request
            JSONObject jsonObject = new JSONObject();
            JSONObject usergroupsObject = new JSONObject();
            try {
                usergroupsObject.put("name", groupName);
                // Same body as createGroup without user_society_id; the group is identified by
                // groupId in the URL instead.
                usergroupsObject.put("swusersoc", new JSONArray(members));
                jsonObject.put("usergroup", usergroupsObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            //Sending request to server
            try {
                String url = ApiUrls.usergroupUrl + groupId + ".json?token=" + session.getToken();
                VolleyManager.getInstance(CreateGroupActivity.this).addToRequestQueue(logTag, Request.Method.PUT, url, jsonObject, this, this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            CommonUtils.showToast(CreateGroupActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }


    //Adapter to show user societies
    public class UserSocietyAdapter extends ArrayAdapter<UserSociety> implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {

        /**
         * Position of the row whose remove link was tapped last; the removal reply uses it to
         * uncheck and restyle that row.
         */
        int selectedPosition;
        Context context;
        /**
         * The adapter's own record of checked rows, kept beside the ListView's state; it holds
         * only true entries, because unchecking deletes the key.
         */
        private SparseBooleanArray checkedItems;
        LayoutInflater inflater;
        ArrayList<UserSociety> societyList;
        /**
         * selectedUserIds, updateGroup and groupMembers are the activity's values at construction
         * time, so readIntentExtras must run before the adapter is built.
         */
        ArrayList<Integer> selectedUserIds;
        String updateGroup;
        ArrayList<Groupmember> groupMembers;

        public UserSocietyAdapter(Context context, int textViewResourceId, ArrayList<UserSociety> societies, ArrayList<Integer> selectedUserIds, String updateGroup, ArrayList<Groupmember> groupMembers) {
            super(context, textViewResourceId, societies);
            this.context = context;
            inflater = LayoutInflater.from(context);
            checkedItems = new SparseBooleanArray();
            this.societyList = societies;
            this.selectedUserIds = selectedUserIds;
            this.updateGroup = updateGroup;
            this.groupMembers = groupMembers;
        }

        /**
         * Shows the progress dialog and queues a request for the member id at usergroupMembersUrl;
         * the adapter itself receives the reply in its onResponse and onErrorResponse.
         */
        private void removeMember(Context context, int swusersocId) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                progressDialog.show();
                String url = ApiUrls.usergroupMembersUrl + swusersocId + ".json?token=" + session.getToken();
                Log.e("url", "" + ApiUrls.usergroupMembersUrl + swusersocId + ".json");
                VolleyManager.getInstance(context).addToRequestQueue(logTag, Request.Method.DELETE, url, null, this, this);
            } else {
                CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
            }
        }

        private class ViewHolder {
            TextView userNameText, societyNameText, flatNoText, removeMemberText;
        }

        /**
         * Empty override, so calling add never changes the list; rows come only from the activity
         * appending to societies and then notifying.
         */
        @Override
        public void add(UserSociety object) {
        }

        /**
         * Dismisses the dialog and reports the failure, skipping the message when the adapter has
         * no context.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            progressDialog.dismiss();
            if(context != null)
            NetworkErrorHandler.showError(context, error);
        }

        SparseBooleanArray getCheckedItems() {
            return checkedItems;
        }

        /**
         * Only a reply whose code field is the string "200" counts as success; any other reply
         * just dismisses the dialog.
         */
        @Override
        public void onResponse(JSONObject response) {
            progressDialog.dismiss();
            // Parsing json
            try {
                if (context != null) {
                    if (response.has("code")) {
                        if (response.getString("code").equals("200")) {
                            // Unchecking here also passes through the multi-choice listener, which
                            // updates the count and flips the adapter's checked set.
                            memberList.setItemChecked(selectedPosition, false);
                            hideRemoveButton(selectedPosition);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        void clearCheckedItems() {
            // Replaces the set instead of clearing the old one, then redraws.
            checkedItems = new SparseBooleanArray();
            notifyDataSetChanged();
        }

        void setItemChecked(int position, boolean newState) {
            if (newState) {
                checkedItems.put(position, newState);
            } else {
                checkedItems.delete(position);
            }
            notifyDataSetChanged();
        }

        void toggleItemChecked(int position) {
            // SparseBooleanArray.get returns false for a missing key, so a row not yet recorded
            // toggles to checked.
            setItemChecked(position, !checkedItems.get(position));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // The four text views are looked up once per new row view; recycled views reuse the
            // holder stored as their tag.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.listview_item, parent, false);
                viewHolder.userNameText = (TextView) convertView.findViewById(R.id.userNameText);
                viewHolder.societyNameText = (TextView) convertView.findViewById(R.id.societyNameText);
                viewHolder.flatNoText = (TextView) convertView.findViewById(R.id.flatNoText);
                viewHolder.removeMemberText = (TextView) convertView.findViewById(R.id.removeMember);
                LinearLayout mainLinear = (LinearLayout) convertView.findViewById(R.id.mainLinear);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A missing user or society shows "No Data" instead of a name.
            if (societyList.get(position).getUser() != null)
                viewHolder.userNameText.setText(societyList.get(position).getUser().getFirstname() + " " + societyList.get(position).getUser().getLastname());
            else
                viewHolder.userNameText.setText("No Data");

            if(societyList.get(position).getSociety() != null)
            viewHolder.societyNameText.setText(societyList.get(position).getSociety().getBuildingName());
            else
                viewHolder.societyNameText.setText("No Data");

            // Block and flat are compared with the literal text "null": block "A" and flat "101"
            // give "A-101", block "null" with flat "101" gives "101", block "A" with flat "null"
            // gives "A", and both "null" give "NA".
            if (societyList.get(position).getUserFlat().getBlock().equals("null") && !societyList.get(position).getUserFlat().getFlat().equals("null")) {
                viewHolder.flatNoText.setText(societyList.get(position).getUserFlat().getFlat());
            } else if (!societyList.get(position).getUserFlat().getBlock().equals("null") && societyList.get(position).getUserFlat().getFlat().equals("null")) {
                viewHolder.flatNoText.setText(societyList.get(position).getUserFlat().getBlock());
            } else if (!societyList.get(position).getUserFlat().getBlock().equals("null") && !societyList.get(position).getUserFlat().getFlat().equals("null")) {
                viewHolder.flatNoText.setText(societyList.get(position).getUserFlat().getBlock() + "-" + societyList.get(position).getUserFlat().getFlat());
            } else {
                viewHolder.flatNoText.setText("NA");
            }

            if (updateGroup != null) {
                if (updateGroup.equals(getString(R.string.update_group))) {
                    selectedUserIds.contains(societyList.get(position).getId());
                }
            }

            viewHolder.removeMemberText.setVisibility(View.GONE);
            // The remove link appears only in edit mode and only on rows whose id is a current
            // member; its tag carries the row position for onClick.
            if (updateGroup != null) {
                if (updateGroup.equals(getString(R.string.update_group))) {
                    if (selectedUserIds.contains(societyList.get(position).getId())) {
                        viewHolder.removeMemberText.setVisibility(View.VISIBLE);
                        viewHolder.removeMemberText.setTag(position);
                        viewHolder.removeMemberText.setOnClickListener(this);
                    }
                }
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
            // Maps the tapped row to the first groupMembers entry whose user_society_id equals
            // that row's id, then sends the removal with that entry's own id; the notified flag
            // stops any later match from sending a second request.
            if (v.getId() == R.id.removeMember) {
                selectedPosition = (Integer) v.getTag();
                boolean notified = true;
                for (int i = 0; i < groupMembers.size(); i++) {
                    if (notified) {
                        if (groupMembers.get(i).getUser_society_id() == societyList.get(selectedPosition).getId()) {
                            removeMember(context, groupMembers.get(i).getId());
                            notified = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * This method will hide remove member button
     *
     * @param position position to change
     */
    private void hideRemoveButton(int position) {
        // getChildAt indexes the row views currently on screen; when it returns null, nothing is
        // changed.
        View view = memberList.getChildAt(position - memberList.getFirstVisiblePosition());
        if (view != null) {
            TextView removeMemberText = (TextView) view.findViewById(R.id.removeMember);
            // Blanks, recolours and disables the link so this view cannot trigger another removal.
            removeMemberText.setText("");
            removeMemberText.setBackgroundColor(Color.TRANSPARENT);
            removeMemberText.setBackgroundResource(R.color.link_blue);
            removeMemberText.setEnabled(false);
        }
    }


    /**
     * This method will read intent extras and get users
     */
    private void readIntentExtras() {
        // The presence of the userId extra is what switches the screen into edit mode, and the
        // other extras are read only then.
        if (getIntent().getIntegerArrayListExtra("userId") != null) {
            selectedUserIds = getIntent().getIntegerArrayListExtra("userId");
            groupName = getIntent().getStringExtra("groupName");
            updateGroup = getIntent().getStringExtra("updateGroup");
            groupMembers = getIntent().getParcelableArrayListExtra("groupmemberArrayList");
            String groupIdString = getIntent().getStringExtra("groupId");
            // Integer.valueOf throws NumberFormatException if the groupId extra is missing or not
            // numeric.
            groupId = Integer.valueOf(groupIdString);
            // Replaces the title set in onCreate with the updateGroup text and puts the existing
            // group name in the field for editing.
            setupToolbar(updateGroup);
            groupNameInput.setText(groupName);
        }
    }

    /**
     * This method will collect the selected members and submit the group
     */
    private void removeSelectedMembers(ActionMode actionMode) {
        // Walks the adapter's checked set from the last entry down; keyAt gives the list position,
        // so checked rows 2 and 5 add the ids of row 5 and then row 2.
        SparseBooleanArray selected = adapter.getCheckedItems();
        selectedIds.clear();

        // Captures all selected ids with a loop
        for (int i = (selected.size() - 1); i >= 0; i--) {
            if (selected.valueAt(i)) {
                //get the user society
                UserSociety selecteditem = adapter.getItem(selected.keyAt(i));
                // Rows with no user are skipped, so a selection made only of such rows reaches
                // submitGroup with an empty selectedIds.
                if (selecteditem.getUser() != null) {
                    selectedIds.add(String.valueOf(selecteditem.getId()));
                }
                adapter.add(selecteditem);
            }
        }
        submitGroup();
        // The action mode is finished after submitGroup whatever the validation outcome, which
        // ends the current selection.
        actionMode.finish();
    }

    /**
     * This method will load user societies
     */
    private void loadUserSocieties() {
        //Check for internet connection before sending request.
        if (NetworkUtil.isNetworkAvailable(CreateGroupActivity.this)) {
            progressDialog.show();
            //Sending request to server
            //Creating url
            String url = ApiUrls.approvedSocietyUsersUrl + session.getSocietyId() + "&token=" + session.getToken();
            VolleyManager.getInstance(CreateGroupActivity.this).addToRequestQueue(logTag, Request.Method.GET, url, null, this, this);
        } else {
            progressDialog.dismiss();
            CommonUtils.showToast(CreateGroupActivity.this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Creates the shared lists before reading extras, shows the dialog at once, and builds the
     * adapter only after readIntentExtras so it receives the edit-mode data.
     */
    private void initViews() {
        session = new PreferenceStore(this);
        societies = new ArrayList<>();
        selectedIds = new ArrayList<>();
        groupNameInput = (EditText) findViewById(R.id.groupName);
        memberList = (ListView) findViewById(R.id.memberList);
        // ProgressDialog.show displays the dialog immediately, and it stays up until a reply, an
        // error or a failed connection check dismisses it.
        progressDialog = ProgressDialog.show(this, "", "Please Wait...", false);
        readIntentExtras();

        adapter = new UserSocietyAdapter(CreateGroupActivity.this, R.layout.listview_item, societies, selectedUserIds, updateGroup, groupMembers);
        memberList.setAdapter(adapter);
        // Modal multi-select makes a long press start an action mode, and the listener below
        // mirrors each check into the adapter.
        memberList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        memberList.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

            @Override
            public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                // The count comes from the ListView while toggleItemChecked flips the adapter's
                // copy, so both change on each callback.
                checkedMemberCount = memberList.getCheckedItemCount();
                mode.setTitle(checkedMemberCount + " Selected");
                adapter.toggleItemChecked(position);
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                // Both items run the same collection and submission; submitGroup decides between
                // create and update.
                switch (item.getItemId()) {
                    case R.id.select:
                        removeSelectedMembers(mode);

                        return true;
                    case R.id.update:
                        removeSelectedMembers(mode);
                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.group_select_member, menu);
                Menu menuBar = menu;
                MenuItem selectItem = menuBar.findItem(R.id.select);
                MenuItem updateItem = menuBar.findItem(R.id.update);
                // Only one action is made visible: update in edit mode, select otherwise.
                if (updateGroup != null) {
                    if (updateGroup.equals(getString(R.string.update_group))) {
                        updateItem.setVisible(true);
                    } else {
                        selectItem.setVisible(true);
                    }
                } else {
                    selectItem.setVisible(true);
                }
                return true;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                // Returning false tells the framework the menu was not changed.
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
                // Drops the adapter's checked set when the selection ends, whether by submitting
                // or cancelling.
                adapter.clearCheckedItems();
            }
        });

    }

    /**
     * Checks in order for an empty name, no checked rows, then no collected ids; each failure
     * shows a toast and clears selectedIds so the next attempt starts empty.
     */
    private void submitGroup() {
        String groupName = groupNameInput.getText().toString();
        if (groupName.length() == 0) {
            CommonUtils.showToast(CreateGroupActivity.this, "Please enter the group name");
            selectedIds.clear();
        } else if (checkedMemberCount == 0) {
            CommonUtils.showToast(CreateGroupActivity.this, "Please select atleast one member");
            selectedIds.clear();
        } else if (selectedIds.size() == 0) {
            CommonUtils.showToast(CreateGroupActivity.this, "Please select atleast one member");
            selectedIds.clear();
        } else {
            // Create is the default, and only updateGroup text equal to update_group sends an
            // update.
            if (updateGroup != null) {
                if (updateGroup.equals(getString(R.string.update_group))) {
                    updateGroup(groupName, selectedIds);
                } else {
                    createGroup(groupName, selectedIds);
                }
            } else {
                createGroup(groupName, selectedIds);
            }
        }
    }

    /**
     * Called from onCreate and again from readIntentExtras in edit mode; the visible title is
     * written into the layout's toolbarTitleTXT view.
     */
    private void setupToolbar(String title) {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView toolbarTitleTXT = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitleTXT.setText(title);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressDialog.dismiss();
        NetworkErrorHandler.showError(CreateGroupActivity.this, error);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_group);
        // Keeps the soft keyboard hidden when the screen opens, even though the name field is
        // present.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setupToolbar(getString(R.string.create_group));
        initViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The same menu used by the action mode is also inflated into the toolbar;
        // onOptionsItemSelected handles only the home arrow, so these items go to the superclass.
        getMenuInflater().inflate(R.menu.group_select_member, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before each reload keeps a return to the screen from duplicating rows, because
        // onResponse appends to the list.
        societies.clear();
        loadUserSocieties();
    }

    @Override
    public void onResponse(JSONObject response) {
        progressDialog.dismiss();
        // Parsing json
        try {
            // A reply with user_societies is the member list; otherwise a reply with an id is
            // treated as a saved group and closes the screen.
            if (response.has("user_societies")) {
                if (response.getJSONArray("user_societies").length() > 0) {
                    JSONArray userSocietiesArray = response.getJSONArray("user_societies");
                    com.google.gson.Gson jsonParser = new com.google.gson.Gson();
                    for (int i = 0; i < userSocietiesArray.length(); i++) {
                        // Each element is converted from its JSON text into a UserSociety and
                        // appended to the list the adapter shows.
                        UserSociety userSociety = jsonParser.fromJson(userSocietiesArray.getJSONObject(i).toString(), UserSociety.class);
                        societies.add(userSociety);
                    }

                    // Pre-checks current members by position; in modal mode setItemChecked starts
                    // the action mode and fires the listener, so the count and the adapter's set
                    // follow.
                    if (selectedUserIds != null) {
                        if (selectedUserIds.size() > 0) {
                            for (int i = 0; i < societies.size(); i++) {
                                if (selectedUserIds.contains(societies.get(i).getId())) {
                                    memberList.setItemChecked(i, true);
                                }
                            }
                        }
                    }
                }
                // Runs even when the array is empty, so the list still redraws after onResume
                // cleared it.
                adapter.notifyDataSetChanged();
            } else if (response.has("id")) {
                finish();
            }

        } catch (JSONException e) {
            // A malformed reply is only logged, and the dialog has already been dismissed above.
            e.printStackTrace();
        }
    }
}
