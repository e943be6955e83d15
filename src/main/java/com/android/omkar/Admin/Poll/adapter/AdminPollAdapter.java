/*
 * Binds a list of admin polls into rows that show the subject, start and end times, the poster's
 * name, the flat, the creation time and up to four numbered options. Each row's second button is
 * wired to fetchPollDetails, which shows a ProgressDialog and sends a GET built from
 * ApiUrls.denyPollsUrl, the poll's id and the stored token. The adapter is its own Volley
 * listener, so onResponse and onErrorResponse dismiss the dialog that fetchPollDetails stored in a
 * field. A response holding "id" restarts AdminPollsActivity with clear-top and an extra of 2.
 */
package com.android.omkar.Admin.poll.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.Poll.activity.AdminPollsActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.AdminModel.AdminPolls.Poll;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdminPollAdapter extends RecyclerView.Adapter<AdminPollAdapter.AdminPollViewHolder> implements View.OnClickListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * Positions stored as view tags index into this list when a button is clicked, so changing the
     * list without rebinding can send a different poll's id.
     */
    private final ArrayList<Poll> polls;
    Context context;

    /**
     * Shared between fetchPollDetails, which creates it, and both Volley callbacks, which dismiss
     * it.
     */
    private ProgressDialog progressDialog;
    private PreferenceStore sessionManager;
    private VolleyManager apiClient;
    private SessionCache dataManager;

    /**
     * Keeps the context for inflating, resources and starting activities. It calls getAccounts on
     * the shared SessionCache, but nothing it returns is stored here; fragmentManager is not kept.
     */
    public AdminPollAdapter(Context context, ArrayList<Poll> polls, FragmentManager fragmentManager)
    {
        this.context = context;
        this.polls = polls;

        dataManager = SessionCache.getInstance();
        dataManager.getAccounts();
    }

    /**
     * Looks up each row view once from polls_publish_parent_view so onBindViewHolder can refill
     * them for any position.
     */
    public class AdminPollViewHolder extends RecyclerView.ViewHolder
    {
        TextView postedByText,flatNoText,createdAtText;
        TextView subjectText;
        TextView firstChoiceText,secondChoiceText,thirdChoiceText,fourthChoiceText;
        TextView firstOptionButton,secondOptionButton;
        TextView exitDateText,startDateText;

        public AdminPollViewHolder(View view)
        {
            super(view);
            postedByText = view.findViewById(R.id.mPostedBy);
            flatNoText = view.findViewById(R.id.mFlatNo);
            createdAtText = view.findViewById(R.id.mCreatedAt);
            subjectText = view.findViewById(R.id.subjectText);

            firstChoiceText = view.findViewById(R.id.firstChoice);
            secondChoiceText = view.findViewById(R.id.secondChoice);
            thirdChoiceText = view.findViewById(R.id.thirdChoice);
            fourthChoiceText = view.findViewById(R.id.fourthChoice);

            firstOptionButton = view.findViewById(R.id.firstOption);
            secondOptionButton = view.findViewById(R.id.secondOption);

            exitDateText = view.findViewById(R.id.mExitDate);
            startDateText = view.findViewById(R.id.mStartDateTime);

            LinearLayout optionsLayout = view.findViewById(R.id.optionsLinear);
        }
    }

    /**
     * The id parameter is an adapter position, not a server id; the poll's own id is read from
     * polls at that position. The dialog is shown before the network check, and the offline branch
     * dismisses it before showing the toast.
     */
    private void fetchPollDetails(int id)
    {
        progressDialog = ProgressDialog.show(context,"","Please Wait...",false);
        progressDialog.show();
        if (context != null)
        {
            if (NetworkUtil.isNetworkAvailable(context))
            {
                sessionManager = new PreferenceStore(context);
                // The poll id is appended straight after the base URL, followed by the token
                // parameter. For poll id 17 this gives the base URL, then "17&token=", then the
                // token.
                String URL = ApiUrls.denyPollsUrl + polls.get(id).getId() + "&token=" + sessionManager.getToken();
                apiClient = VolleyManager.getInstance(context);
                // The request is queued under the tag "AdminPollAdapter", and this adapter is both
                // its success and its error listener.
                apiClient.addToRequestQueue("AdminPollAdapter",Request.Method.GET, URL, null, this, this);
            }
            else
            {
                progressDialog.dismiss();
                CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    /**
     * On any Volley failure the dialog is closed first, so it never stays on screen after an
     * error.
     */
    @Override
    public void onErrorResponse(VolleyError error)
    {
        progressDialog.dismiss();
        if (context != null) {
            NetworkErrorHandler.showError(context, error);
        }
    }

    /**
     * Prefixes the option text with the string resource for its number, 1 to 4. Any other number
     * falls back to the prefix for 1. For example, i = 3 with option "Yes" gives the "three"
     * string followed directly by "Yes", with no separator added.
     */
    public String getOptionLabel(Context context,int i, String option)
    {
        String str = "";
        if (i == 1)
        {
            str = context.getResources().getString(R.string.one)+option;
        }
        else if (i == 2)
        {
            str = context.getResources().getString(R.string.two)+option;
        }
        else if (i == 3)
        {
            str = context.getResources().getString(R.string.three)+option;
        }
        else if (i == 4)
        {
            str = context.getResources().getString(R.string.four)+option;
        }
        else
        {
            str = context.getResources().getString(R.string.one)+option;
        }
        return str;
    }

    @Override
    public void onBindViewHolder(AdminPollViewHolder holder, int position)
    {
        // Every text field gets either its value or a placeholder, so a recycled row never shows
        // text left over from another poll.
        if(polls.get(position).getSubject() != null)
        {
            holder.subjectText.setText(polls.get(position).getSubject().toString());
        }
        else
        {
            holder.subjectText.setText("No Subject");
        }

        if(polls.get(position).getEnd() != null)
        {
            // Start, end and creation times are all passed through CommonUtils.formatDateTime
            // before display.
            String date1 = CommonUtils.formatDateTime(polls.get(position).getEnd().toString());

            holder.exitDateText.setText(date1);
        }
        else
        {
            holder.exitDateText.setText("No Date");
        }

        if(polls.get(position).getStart() != null)
        {
            String date2 = CommonUtils.formatDateTime(polls.get(position).getStart().toString());

            holder.startDateText.setText(date2);
        }
        else
        {
            holder.startDateText.setText("No Date");
        }

        // getUser() must be non-null here. If either the first or the last name is null, the row
        // shows "No Name" rather than a partial name.
        if(polls.get(position).getUser().getFirstname() != null
                && polls.get(position).getUser().getLastname() != null )
        {
            String str1 = polls.get(position).getUser().getFirstname() + " "
                    + polls.get(position).getUser().getLastname();

            holder.postedByText.setText(str1);
        }
        else
        {
            holder.postedByText.setText("No Name");
        }

        if(polls.get(position).getFlat() != null)
        {
            holder.flatNoText.setText(polls.get(position).getFlat());
        }
        else
        {
            holder.flatNoText.setText("No Flat");
        }

        if(polls.get(position).getCreatedAt() != null)
        {
            String date3 = CommonUtils.formatDateTime(polls.get(position).getCreatedAt());

            holder.createdAtText.setText(date3);
        }
        else
        {
            holder.createdAtText.setText("No Date");
        }
         // All slots are reset first, then the unused ones are hidden. Counts of zero or more
         // than four leave the slots empty.
         holder.firstChoiceText.setVisibility(View.VISIBLE);
         holder.secondChoiceText.setVisibility(View.VISIBLE);
         holder.thirdChoiceText.setVisibility(View.VISIBLE);
         holder.fourthChoiceText.setVisibility(View.VISIBLE);
         holder.firstChoiceText.setText("");
         holder.secondChoiceText.setText("");
         holder.thirdChoiceText.setText("");
         holder.fourthChoiceText.setText("");
         // getPollOptions() must be non-null. Each branch fills slots 1 to n from list indexes 0
         // to n-1 through getOptionLabel.
         if(polls.get(position).getPollOptions().size() == 1)
        {
            holder.secondChoiceText.setVisibility(View.INVISIBLE);
            holder.thirdChoiceText.setVisibility(View.INVISIBLE);
            holder.fourthChoiceText.setVisibility(View.INVISIBLE);


            holder.firstChoiceText.setText(getOptionLabel(context,1,polls.get(position).getPollOptions().get(0).getName()));
        }
        else if(polls.get(position).getPollOptions().size() == 2)
        {
            holder.thirdChoiceText.setVisibility(View.INVISIBLE);
            holder.fourthChoiceText.setVisibility(View.INVISIBLE);

            holder.firstChoiceText.setText(getOptionLabel(context,1,polls.get(position).getPollOptions().get(0).getName()));
            holder.secondChoiceText.setText(getOptionLabel(context,2,polls.get(position).getPollOptions().get(1).getName()));
        }
        else if(polls.get(position).getPollOptions().size() == 3)
        {
            holder.fourthChoiceText.setVisibility(View.INVISIBLE);
            holder.firstChoiceText.setText(getOptionLabel(context,1,polls.get(position).getPollOptions().get(0).getName()));
            holder.secondChoiceText.setText(getOptionLabel(context,2,polls.get(position).getPollOptions().get(1).getName()));
            holder.thirdChoiceText.setText(getOptionLabel(context,3,polls.get(position).getPollOptions().get(2).getName()));
        }

        else if(polls.get(position).getPollOptions().size() == 4)
        {
            holder.firstChoiceText.setText(getOptionLabel(context,1,polls.get(position).getPollOptions().get(0).getName()));
            holder.secondChoiceText.setText(getOptionLabel(context,2,polls.get(position).getPollOptions().get(1).getName()));
            holder.thirdChoiceText.setText(getOptionLabel(context,3,polls.get(position).getPollOptions().get(2).getName()));
            holder.fourthChoiceText.setText(getOptionLabel(context,4,polls.get(position).getPollOptions().get(3).getName()));
        }
        else
        {
            int num = polls.get(position).getPollOptions().size();
        }
        // The tag holds the adapter position that onClick reads back. Both buttons share this
        // adapter as their listener.
        holder.firstOptionButton.setTag(position);
        holder.firstOptionButton.setOnClickListener(this);
        holder.secondOptionButton.setTag(position);
        holder.secondOptionButton.setOnClickListener(this);
    }

    @Override
    public AdminPollViewHolder onCreateViewHolder(ViewGroup vg, int i)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.polls_publish_parent_view, vg, false);
        return new AdminPollViewHolder(view);
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // Dismissed before the "id" check, so the dialog closes even when the response does not
        // lead to a restart.
        progressDialog.dismiss();
        if(response.has("id") && response.length() > 0)
        {
            // Clear-top brings an existing AdminPollsActivity to the front instead of stacking a
            // new one, and the extra of 2 is passed along to it.
            Intent intent = new Intent(context, AdminPollsActivity.class);
            intent.putExtra("AdminPollsActivity", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        return polls.size();
    }

    @Override
    public void onClick(View view) {
        // The cast needs an Integer tag, which onBindViewHolder sets on both option buttons. Only
        // secondOption starts a request; a click on firstOption reaches here but does nothing.
        int position = (Integer) view.getTag();

        if(view.getId() == R.id.secondOption)
        {
            fetchPollDetails(position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);


    }

    /**
     * Item ids are the positions themselves, so they follow the index rather than the poll.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returning the position as the view type gives each position its own type, so RecyclerView
     * only reuses a holder for the same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
