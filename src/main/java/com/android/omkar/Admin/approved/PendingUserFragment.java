/*
 * Shows the society's pending memberships in a searchable list and lets an admin approve or reject
 * each one. On resume, loadUsers sends a GET for the society id and token held in PreferenceStore.
 * onResponse parses the reply's "user_societies" array with Gson into users. It then hands the
 * rows, or the rows that match the current search, to the inner adapter. Each row sends a PUT with
 * an "approve" flag of "1" or "0" through sendApproval. A successful reply reopens
 * AdminUserManageActivity.
 */
package com.android.omkar.Admin.approved;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.Admin.ManageUser.activity.AdminUserManageActivity;
import com.android.omkar.Admin.ManageUser.activity.ManageUserDetailsActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.model.ManageUserModel.UserSociety;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment itself is the Volley listener for the list request, so onResponse and
 * onErrorResponse here only ever handle the GET from loadUsers; the row PUTs report to the adapter
 * instead.
 */
public class PendingUserFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * The adapter keeps its own copy of this list, so rows parsed in onResponse are handed over
     * again (or filtered again) after each load.
     */
    ArrayList<UserSociety> users;
    private RecyclerView recyclerView;
    private PendingUserAdapter adapter;
    private TextView noDataView,searchResult;
    private ProgressBar progressBar;
    private PreferenceStore session;
    private VolleyManager requestManager;
    /**
     * Passed with every list request as the queue tag; the adapter uses its own tag for its PUTs.
     */
    private String requestTag = "PendingUserFragment";
    private EditText searchEdit;


    /**
     * Must run before onResume, because loadUsers and onResponse use session, the views and
     * adapter created here.
     */
    private void initViews(View view) {
        session = new PreferenceStore(getActivity());
        users = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noDataView = (TextView) view.findViewById(R.id.noData);
        searchEdit = (EditText) view.findViewById(R.id.searchEDT);
        searchResult = (TextView) view.findViewById(R.id.searchTXT);

        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts out holding this same users list, not a copy; only its first setUsers
        // call gives it a separate list.
        adapter = new PendingUserAdapter(getActivity(), users);
        recyclerView.setAdapter(adapter);

// Add Text Change Listener to EditText
        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

            }

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // Filtering starts only at two or more characters; clearing the box down to one
                // or zero characters restores the full list and hides the result count.
                if (arg0.toString().length()>1){
                    filterUsers(arg0.toString());
                    // Reached only with two or more characters. Two spaces, for example, still run
                    // the filter against "  " but keep the result count hidden, because the
                    // trimmed length is 0.
                    if (arg0.toString().trim().length()>0){
                        searchResult.setVisibility(View.VISIBLE);

                    }else{
                        searchResult.setVisibility(View.INVISIBLE);

                    }
                }else{
                    adapter.setUsers(users);
                    searchResult.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    // Filter Method
    private void filterUsers(String text) {
        // Matches case-insensitively on substrings, so "ab" finds any row whose first name, last
        // name, either name order, mobile or flat contains "ab" in any case. The resulting subset
        // is passed to the adapter as a new list, and users itself is never changed.
        ArrayList<UserSociety> filterdNames = new ArrayList<>();
        //looping through existing elements
        text = text.toLowerCase();
        for (UserSociety name : users) {
            // Joining first and last name with a space lets a query that spans both names match,
            // such as the end of the first name, a space and the start of the last name.
            String nameAndSurname=name.getUser().getFirstname()+" "+name.getUser().getLastname();
            String nameAndSurnameReverse=name.getUser().getLastname()+" "+name.getUser().getFirstname();
            //if the existing elements contains the search input
            if (name.toString().toLowerCase().contains(text) ||
                    (name.getUser().getFirstname()!=null && name.getUser().getFirstname().toLowerCase().contains(text))  ||
                    (nameAndSurname!=null && nameAndSurname.toLowerCase().contains(text)) ||
                    (nameAndSurnameReverse!=null && nameAndSurnameReverse.toLowerCase().contains(text)) ||
                    (name.getUser().getLastname()!=null && name.getUser().getLastname().toLowerCase().contains(text)) ||
                    (name.getUser().getMobile()!=null && name.getUser().getMobile().toLowerCase().contains(text)) ||
                    (name.getUserFlat().getFlat()!=null && name.getUserFlat().getFlat().toLowerCase().contains(text))
            ) {
                //adding the element to filtered list
                Log.e("List",text);
                filterdNames.add(name);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        adapter.setUsers(filterdNames);
        // Sets the label's wording from the match count: 0 gives "No result found", 1 gives "1
        // result found", 3 gives "3 results found".
        int filterCount = filterdNames.size();
        if (filterCount == 0) {
            searchResult.setText("No result found");

        } else if (filterCount == 1) {

            searchResult.setText(filterCount + " result found");
        } else {

            searchResult.setText(filterCount + " results found");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_user, container, false);
        initViews(view);

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The spinner is hidden even when the fragment is detached; only the error display needs
        // an activity.
        progressBar.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {
            NetworkErrorHandler.showError(getActivity(),error);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.pendingUser));
        CommonUtils.showAlert(getString(R.string.pendingUser),getString(R.string.visited),getString(R.string.pendingUser));
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.pending_user_list));
        // Every reload replaces the contents of users, so returning to this screen shows each
        // membership once.
        loadUsers();
    }

    public void loadUsers() {
        // "blank" is the stored society id when the admin belongs to no society; then no request
        // is sent and the screen shows only the not-in-society text.
        if (!session.getSocietyId().equals("blank")) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                // The society id is appended directly to the base URL, then the session token as a
                // "token" query parameter.
                String url = ApiUrls.userSocietiesUrl + session.getSocietyId()+"&token=" + session.getToken();
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
            } else {
                // Without a network the spinner is never shown and the rows from the last load
                // stay as they are.
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            searchEdit.setVisibility(View.GONE);
            searchResult.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(R.string.not_in_society);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Hidden first, so a late reply after the fragment has left its activity still clears the
        // spinner.
        progressBar.setVisibility(View.GONE);
        if (getActivity() != null) {
            Gson jsonMapper = new Gson();
            // A null or empty reply object changes nothing on screen.
            if (response != null && response.length() > 0) {
                try {
                    // getJSONArray throws JSONException when the key is missing; the catch below
                    // only prints it, so the old rows stay shown.
                    if (response.getJSONArray("user_societies").length() > 0) {

                        JSONArray jsonArray = response.getJSONArray("user_societies");
                        // Cleared only once a non-empty array has arrived, so a failed or empty
                        // reply never wipes rows already loaded.
                        users.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Log.e("JsonLength", jsonArray.length() + "");
                            // Each element is turned back into text and mapped by Gson one at a
                            // time, so all elements must fit the UserSociety shape.
                            UserSociety society = jsonMapper.fromJson(jsonArray.getJSONObject(i).toString(), UserSociety.class);
                            users.add(society);
                        }

                    // An earlier empty reply leaves the list hidden; a non-empty one shows it again.
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                    // The adapter holds its own copy, so the full list is handed over again, or
                    // the current query is run again, to show newly loaded rows.
                    String query = searchEdit.getText().toString();
                    if (query.length()>1){
                        filterUsers(query);
                    }else{
                        adapter.setUsers(users);
                    }
                    } else {
                        // With an empty array the list is hidden and the no-data text shown, while
                        // users keeps the rows from the last load.
                        recyclerView.setVisibility(View.GONE);
                        noDataView.setVisibility(View.VISIBLE);
                    noDataView.setText(R.string.no_data_error);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Binds one card per membership and owns the approve and reject requests. It answers those
     * PUTs itself, so a reply here always comes from a row action, never from the fragment's list
     * load.
     */
    public class PendingUserAdapter extends RecyclerView.Adapter<PendingUserAdapter.PendingUserViewHolder> implements Response.ErrorListener, Response.Listener<JSONObject> {
        Context context;
        ArrayList<UserSociety> users;
        String tag = "PendingUserAdapterSample";
        PreferenceStore session;
        boolean nameBound = false;
        boolean flatBound = false;
        boolean mobileBound = false;
        boolean ownershipBound = false;

        /**
         * Until setUsers is first called, users is the list the fragment passed in, not a copy.
         */
        public PendingUserAdapter(Context context, ArrayList<UserSociety> users) {
            this.context = context;
            this.users = users;
            session = new PreferenceStore(context);

        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (context != null) {
                NetworkErrorHandler.showError(context,error);
            }
        }

        /**
         * Only a value that parses as year-month-day gives text other than "No Date"; null, the
         * literal "null" or unparseable text all return "No Date". Parsing reads from the start
         * and ignores what follows, so a timestamp that carries a time part after the day is cut
         * down to its date part.
         */
        public String formatDate(String inputDate) {
            String str_date = "No Date";
            if (inputDate != null && !inputDate.equals("null")) {
                SimpleDateFormat inputformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                try {
                    Date date = inputformat.parse(inputDate);
                    SimpleDateFormat outputformat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                    str_date = outputformat.format(date);
                } catch (ParseException pex) {
                    pex.printStackTrace();
                }
            }
            return str_date;
        }

        /**
         * Copies the given list, so later changes to the caller's list do not reach the adapter
         * until this is called again.
         */
        public void setUsers(ArrayList<UserSociety> filterdNames) {
            this.users = new ArrayList<>();
            this.users.addAll(filterdNames);
            notifyDataSetChanged();
        }

        @Override
        public PendingUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_pending_user, parent, false);
            return new PendingUserViewHolder(view);
        }

        /**
         * Same "blank" and network checks as the fragment's loadUsers. url must already end with
         * "token=", because the token and then "&id_society=" are appended directly. With id 42
         * the request goes to userSocietyUrl + "42.json?token=" + token + "&id_society=" + society
         * id.
         */
        public void sendApproval(String url, JSONObject payload) {
            if (!session.getSocietyId().equals("blank")) {
                if (NetworkUtil.isNetworkAvailable(context)) {
                    String Url = url + session.getToken() + "&id_society=" + session.getSocietyId();
                    VolleyManager manager = VolleyManager.getInstance(context);
                    manager.addToRequestQueue(tag, Request.Method.PUT, Url, payload, this, this);
                } else {
                    CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
                }
            } else {
                Toast.makeText(context, context.getResources().getString(R.string.not_in_society), Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onResponse(JSONObject response) {
            if (context != null) {
                try {
                    Intent intent = new Intent(context, AdminUserManageActivity.class);
                    intent.putExtra("AdminUserPosition", 0);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onBindViewHolder(final PendingUserViewHolder holder, final int position) {

            try {
                holder.dateView.setText(formatDate(users.get(position).getCreatedAt()));
                // Captured once so both click handlers send the id of the row bound here, even
                // though the listeners fire later.
                final String id = ""+users.get(position).getId();
                String name = users.get(position).getUser().getFirstname() + " " + users.get(position).getUser().getLastname();
                holder.nameView.setText(name);
                nameBound = true;
                // Ownership text is shown only when present, non-empty and not the literal "null"
                // in any case. INVISIBLE keeps its space, so card layouts stay aligned.
                String mType = users.get(position).getUserFlat() != null ? users.get(position).getUserFlat().getOwnership() : null;
                if(mType!=null && mType.length()>0 &&!mType.equalsIgnoreCase("null")){
                    holder.ownershipView.setVisibility(View.VISIBLE);
                    holder.ownershipView.setText(mType);
                }else{
                    holder.ownershipView.setVisibility(View.INVISIBLE);
                }
                String mBlock = users.get(position).getUserFlat() != null ? users.get(position).getUserFlat().getBlock() : null;
                String mFlat = users.get(position).getUserFlat() != null ? users.get(position).getUserFlat().getFlat() : null;
                // A block of "B" with flat "101" shows "B/101"; a null, "null" or empty block
                // shows just the flat.
                if (mBlock != null && !mBlock.equals("null") && !mBlock.equals("")) {
                    holder.flatView.setText(mBlock + "/" + mFlat);
                } else {
                    holder.flatView.setText(mFlat);
                }
                flatBound = true;
                // The leading "" turns a null mobile into the text "null" instead of passing null
                // to setText.
                holder.phoneView.setText("" + users.get(position).getUser().getMobile());
                // The intent carries the adapter's current list, filtered or not, so the position
                // string below indexes the same list the card was drawn from.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ManageUserDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", users);
                        //Add the bundle to the intent
                        intent.putExtra("BUNDLE", bundle);
                        intent.putExtra("position", ""+position);
                        context.startActivity(intent);
                    }
                });
                if (nameBound||ownershipBound||flatBound||mobileBound){
                    // Sends approve "1" for this row's id.
                    holder.viewDetailsButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            JSONObject payload = new JSONObject();
                            JSONObject valueObj = new JSONObject();
                            try {
                                valueObj.put("approve", "1");
                                payload.put("user_society", valueObj);

                            } catch (JSONException jsonEx) {
                                jsonEx.printStackTrace();
                            }
                            sendApproval(ApiUrls.userSocietyUrl+id+".json?token=", payload);
                        }
                    });
                }else{

                    holder.viewDetailsButton.setEnabled(false);
                    holder.viewDetailsButton.setClickable(false);
                }

                // Sends approve "0" for this row's id, through the same sendApproval path and
                // reply handling as the approve button.
                holder.contactButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject payload = new JSONObject();
                        JSONObject valueObj = new JSONObject();
                        try {
                            valueObj.put("approve", "0");
                            payload.put("user_society", valueObj);

                        } catch (JSONException jsonEx) {
                            jsonEx.printStackTrace();
                        }
                        sendApproval(ApiUrls.userSocietyUrl+id+".json?token=", payload);
                    }
                });


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Counts the adapter's own list, so while a search is active only the matches are
            // drawn.
            return users.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * All seven views are looked up once per inflated card, and onBindViewHolder refills them
         * each time the card is reused.
         */
        public class PendingUserViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView nameView, dateView;
            TextView ownershipView,flatView,phoneView,viewDetailsButton, contactButton;
            public PendingUserViewHolder(View itemView) {
                super(itemView);
                cardView = (CardView) itemView.findViewById(R.id.mainView);
                nameView = (TextView) itemView.findViewById(R.id.nameValue);
                ownershipView= (TextView) itemView.findViewById(R.id.txtType);
                dateView = (TextView) itemView.findViewById(R.id.mTextDate);
                viewDetailsButton = (TextView) itemView.findViewById(R.id.mViewDetails);
                contactButton = (TextView) itemView.findViewById(R.id.mContactAuthor);
                phoneView = (TextView) itemView.findViewById(R.id.phoneValue);
                flatView = (TextView) itemView.findViewById(R.id.flatValue);
            }
        }

    }
}
