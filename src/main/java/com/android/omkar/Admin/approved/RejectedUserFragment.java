/*
 * Shows the society's rejected memberships in a read-only, searchable list. onResume calls
 * loadUsers, which sends a GET with the society id and token from PreferenceStore. onResponse maps
 * the reply's "user_societies" array into users and hands the rows, or the rows that match an
 * active search, to the inner adapter. Search, date formatting and card clicks work as in the
 * pending list. The rows carry no approve or reject buttons.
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
 * Listener for the list GET only; the adapter below never sends a request of its own.
 */
public class RejectedUserFragment extends Fragment implements Response.ErrorListener, Response.Listener<JSONObject> {
    RecyclerView recyclerView;
    RejectedUserAdapter adapter;
    TextView noDataView;
    private TextView searchResult;
    ArrayList<UserSociety> users;
    ProgressBar progressBar;
    PreferenceStore session;
    private VolleyManager requestManager;
    String requestTag = "PendingUserFragment";
    private EditText searchEdit;


    /**
     * Creates session, users and adapter, which loadUsers and onResponse rely on; onCreateView
     * runs it before the fragment resumes.
     */
    private void initViews(View view) {
        session = new PreferenceStore(getActivity());
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        noDataView = (TextView) view.findViewById(R.id.noData);
        progressBar = (ProgressBar) view.findViewById(R.id.mProgressBarView);
        users = new ArrayList<>();
        searchEdit = (EditText) view.findViewById(R.id.searchEDT);
        searchResult = (TextView) view.findViewById(R.id.searchTXT);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shares users until its first setUsers call, after which it keeps a copy.
        adapter = new RejectedUserAdapter(getActivity(), users);
        recyclerView.setAdapter(adapter);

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
                // As in the pending list, at least two characters are needed to filter, so
                // deleting back to one character shows the full list again.
                if (arg0.toString().length()>1){
                    filterUsers(arg0.toString());
                    // Two spaces pass the length check and filter, yet leave the count hidden
                    // because their trimmed length is 0.
                    if (arg0.toString().trim().length()>0){
                        searchResult.setVisibility(View.VISIBLE);

                    }else{
                        searchResult.setVisibility(View.INVISIBLE);

                    }                } else {
                    adapter.setUsers(users);
                    searchResult.setVisibility(View.INVISIBLE);
                }
            }
        });

    }

    // Filter Method
    private void filterUsers(String text) {
        // Filters users into a new list without changing it. A row matches when the lowercased
        // query appears in its first name, last name, either name order, mobile or flat. The
        // matches go to the adapter.
        ArrayList<UserSociety> filterdNames = new ArrayList<>();
        //looping through existing elements
        text = text.toLowerCase();
        for (UserSociety name : users) {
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
            ) {                //adding the element to filtered list
                Log.e("List",text);
                filterdNames.add(name);
            }
        }

        //calling a method of the adapter class and passing the filtered list
        adapter.setUsers(filterdNames);
        // Wording follows the count, as in the pending list: 0 gives "No result found", 2 gives "2
        // results found".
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
        // Inflated without attaching to container; the fragment manager adds the returned view
        // itself.
        View view = inflater.inflate(R.layout.fragment_rejected_user, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Cleared whether or not the fragment still has an activity to show the error in.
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
        CommonUtils.logEvent(getActivity(),getActivity().getString(R.string.rejected_user_list));

        // The loaded entries are replaced when the reloaded answer arrives.
        loadUsers();
    }

    /**
     * Stops at the "blank" society id, which stands for no membership. In that case the search
     * box, unlike in the pending list, stays visible.
     */
    public void loadUsers() {
        if (!session.getSocietyId().equals("blank")) {
            if (NetworkUtil.isNetworkAvailable(getActivity())) {
                progressBar.setVisibility(View.VISIBLE);
                // Society id is joined straight onto the rejected-list base URL, followed by the
                // token parameter.
                String url = ApiUrls.rejectedUserSocietiesUrl + session.getSocietyId()+"&token=" + session.getToken();
                // the token is left out of the log
                Log.e("url",""+ApiUrls.rejectedUserSocietiesUrl + session.getSocietyId());
                requestManager = VolleyManager.getInstance(getActivity());
                requestManager.addToRequestQueue(requestTag, Request.Method.GET, url, null, this, this);
            } else {
                CommonUtils.showToast(getActivity(), getActivity().getResources().getString(R.string.internet_connection_error));
            }
            // Runs right after queuing, before any reply arrives, so it only redraws the rows the
            // adapter already holds.
            adapter.notifyDataSetChanged();

        } else {
            recyclerView.setVisibility(View.GONE);
            noDataView.setVisibility(View.VISIBLE);
            noDataView.setText(R.string.not_in_society);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Hidden before the detach check, so the spinner stops even when the reply is dropped.
        progressBar.setVisibility(View.INVISIBLE);
        if (getActivity() != null) {
            Gson jsonMapper = new Gson();
            // Null or empty replies leave the screen unchanged.
            if (response != null && response.length() > 0) {

                try {
                    // A missing "user_societies" key throws JSONException, which is only printed
                    // below.
                    if (response.getJSONArray("user_societies").length() > 0) {

                        JSONArray jsonArray = response.getJSONArray("user_societies");
                        // Cleared only when the new array has at least one entry, so earlier rows
                        // survive empty or failed replies.
                        users.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            Log.e("JsonLength", jsonArray.length() + "");
                            UserSociety society = jsonMapper.fromJson(jsonArray.getJSONObject(i).toString(), UserSociety.class);
                            users.add(society);
                        }
                        // An earlier empty reply leaves the list hidden; a non-empty one shows it again.
                        recyclerView.setVisibility(View.VISIBLE);
                        noDataView.setVisibility(View.GONE);
                        // The adapter keeps its own copy, so it is given the reloaded list, filtered
                        // again when a search is active.
                        String query = searchEdit.getText().toString();
                        if (query.length() > 1) {
                            filterUsers(query);
                        } else {
                            adapter.setUsers(users);
                        }
                    } else {
                        // With no rejected entries the list is hidden and the no-data text shown;
                        // users keeps the earlier rows.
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
     * Draws one card per rejected membership. A card click is the only action it offers.
     */
    public class RejectedUserAdapter extends RecyclerView.Adapter<RejectedUserAdapter.RejectedUserViewHolder> implements Response.ErrorListener, Response.Listener<JSONObject> {
        Context context;
        ArrayList<UserSociety> users;

        public RejectedUserAdapter(Context context, ArrayList<UserSociety> users) {
            this.context = context;
            this.users = users;
            PreferenceStore session = new PreferenceStore(context);
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            if (context != null) {
                NetworkErrorHandler.showError(context,error);
            }
        }
        /**
         * Returns "No Date" for null, the literal "null" or text that does not start with a
         * year-month-day date. Any text after the date is dropped, so a value with a time part
         * comes back as just its date.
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
         * Replaces the shown rows with a copy of the argument and redraws every card.
         */
        public void setUsers(ArrayList<UserSociety> filterdNames) {
            this.users = new ArrayList<>();
            this.users.addAll(filterdNames);
            notifyDataSetChanged();
        }

        @Override
        public RejectedUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_rejected_user, parent, false);
            return new RejectedUserViewHolder(view);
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


        /**
         * An exception anywhere in binding is only printed, leaving that card partly filled.
         */
        @Override
        public void onBindViewHolder(RejectedUserViewHolder holder, final int position) {
            try {
                holder.dateView.setText(formatDate(users.get(position).getCreatedAt()));
                final String id = ""+users.get(position).getId();
                String name=users.get(position).getUser().getFirstname()+ " "+users.get(position).getUser().getLastname();
                holder.nameView.setText(name);
                // Ownership appears only for a non-empty value other than "null"; otherwise its
                // space is kept but nothing shows.
                String mType = users.get(position).getUserFlat() != null ? users.get(position).getUserFlat().getOwnership() : null;
                if(mType!=null && mType.length()>0 &&!mType.equalsIgnoreCase("null")){
                    holder.ownershipView.setVisibility(View.VISIBLE);
                    holder.ownershipView.setText(mType);
                }else{
                    holder.ownershipView.setVisibility(View.INVISIBLE);

                }
                String mBlock = users.get(position).getUserFlat() != null ? users.get(position).getUserFlat().getBlock() : null;
                String mFlat = users.get(position).getUserFlat() != null ? users.get(position).getUserFlat().getFlat() : null;
                // Block and flat join as "block/flat", for example "C/12"; without a usable block
                // only the flat is shown.
                if (mBlock != null && !mBlock.equals("null") && !mBlock.equals("")) {
                    holder.flatView.setText(mBlock + "/" + mFlat);
                } else {
                    holder.flatView.setText(mFlat);
                }
                // Unlike the pending list, the mobile goes to setText as is, with no "" prefix.
                holder.phoneView.setText(users.get(position).getUser().getMobile());
                // Sends the adapter's current list, which is the filtered copy during a search, so
                // the position below points at this same card's entry.
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ManageUserDetailsActivity.class);

                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", users);
                        //Add the bundle to the intent
                        intent.putExtra("BUNDLE", bundle);
                        // Passed as a String, as in the pending list.
                        intent.putExtra("position", ""+position);
                        context.startActivity(intent);
                    }
                });


            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Size of the adapter's own list, which holds only the matches while a search is
            // active.
            return users.size();
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
        }

        /**
         * Holds the card's text views; the layout's details view is looked up but not kept.
         */
        public class RejectedUserViewHolder extends RecyclerView.ViewHolder {
            CardView cardView;
            TextView nameView, dateView;
            TextView ownershipView,flatView,phoneView;


            public RejectedUserViewHolder(View itemView) {
                super(itemView);
                cardView = (CardView) itemView.findViewById(R.id.mainView);
                nameView = (TextView) itemView.findViewById(R.id.nameValue);
                dateView = (TextView) itemView.findViewById(R.id.mTextDate);
                TextView viewDetailsButton = (TextView) itemView.findViewById(R.id.mViewDetails);
                ownershipView= (TextView) itemView.findViewById(R.id.txtType);
                phoneView = (TextView) itemView.findViewById(R.id.phoneValue);
                flatView = (TextView) itemView.findViewById(R.id.flatValue);
            }
        }
    }
}
