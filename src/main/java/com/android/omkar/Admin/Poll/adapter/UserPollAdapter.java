/*
 * Shows polls for residents to vote on: each row has a subject, a status and up to four options,
 * each with a name, a vote-share bar and a radio button. The radio buttons behave as one choice
 * through their own click listeners, and the vote button posts the poll id and option id of the
 * first checked radio to ApiUrls.pollVotesUrl with the stored token. The hasVoted field is shared
 * scratch state: onBindViewHolder clears it, and hasUserVoted sets it to decide whether the radios
 * are hidden. A vote response holding "id" reopens MySocietyActivity on its "Polls" module.
 */
package com.android.omkar.Admin.poll.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Custom.Progress.HorizontalProgressBar;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.usermodel.Polls.AllPolls.AllPoll;
import com.android.omkar.model.usermodel.Polls.AllPolls.AllPollOption;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UserPollAdapter extends RecyclerView.Adapter<UserPollAdapter.UserPollViewHolder> implements Response.Listener<JSONObject>, Response.ErrorListener {
    /**
     * Filled in the constructor from SessionCache.getInstance().
     */
    SessionCache dataManager;
    private final ArrayList<AllPoll> polls;
    /**
     * Valid only during a single onBindViewHolder call, where it is cleared before hasUserVoted
     * reads and sets it.
     */
    private boolean hasVoted;
    Context context;

    /**
     * Keeps the context and the poll list, and calls getAccounts on the shared SessionCache
     * without storing its result. fragmentManager is not kept.
     */
    public UserPollAdapter(Context context, ArrayList<AllPoll> polls, FragmentManager fragmentManager)
    {
        this.context = context;
        this.polls = polls;

        dataManager = SessionCache.getInstance();
        dataManager.getAccounts();
    }

    /**
     * The first option's layout is only a local here, so binding never hides the first slot; slots
     * two to four can be hidden.
     */
    class UserPollViewHolder extends RecyclerView.ViewHolder
    {
        RadioButton optionOneRadio,optionTwoRadio,optionThreeRadio,optionFourRadio;
        LinearLayout optionTwoLayout,optionThreeLayout,optionFourLayout;
        TextView subjectText,statusText;

        HorizontalProgressBar optionOneProgress,optionTwoProgress,optionThreeProgress,optionFourProgress;
         TextView optionOneText,optionTwoText,optionThreeText,optionFourText;
        TextView voteButton;

        UserPollViewHolder(View view)
        {
            super(view);

            optionOneRadio = view.findViewById(R.id.mPollingOption1);
            optionTwoRadio = view.findViewById(R.id.mPollingOption2);
            optionThreeRadio = view.findViewById(R.id.mPollingOption3);
            optionFourRadio = view.findViewById(R.id.mPollingOption4);

            statusText = view.findViewById(R.id.mPollStatus);
            optionOneText = view.findViewById(R.id.mOption1);
            optionTwoText = view.findViewById(R.id.mOption2);
            optionThreeText = view.findViewById(R.id.mOption3);
            optionFourText = view.findViewById(R.id.mOption4);

            optionOneProgress = view.findViewById(R.id.mPollProgress1);
            optionTwoProgress = view.findViewById(R.id.mPollProgress2);
            optionThreeProgress = view.findViewById(R.id.mPollProgress3);
            optionFourProgress = view.findViewById(R.id.mPollProgress4);

            LinearLayout optionOneLayout = view.findViewById(R.id.mPollLayout1);
            optionTwoLayout = view.findViewById(R.id.mPollLayout2);
            optionThreeLayout = view.findViewById(R.id.mPollLayout3);
            optionFourLayout = view.findViewById(R.id.mPollLayout4);

            voteButton = view.findViewById(R.id.mButtonVoteIn);

            subjectText = view.findViewById(R.id.mPOllSubject);


        }
    }

    /**
     * i is the adapter position and j the option index, 0 to 3, chosen by the vote button. Both
     * ids in the body come from the same option, j. If building the JSON throws, the stack trace
     * is printed and the request is still sent with whatever keys were already set.
     */
    private void voteOption(int i, int j)
    {
        if (NetworkUtil.isNetworkAvailable(context)) {

            PreferenceStore sessionManager = new PreferenceStore(context);
            // The token is appended directly to the base URL, so that URL must already end where
            // the token value belongs.
            String voteUrl = ApiUrls.pollVotesUrl + sessionManager.getToken();

            VolleyManager volleyClient = VolleyManager.getInstance(context);
            JSONObject jObject = new JSONObject();
            try {

                jObject.put("poll_id", polls.get(i).getAllPollOptions().get(j).getPollId());
                jObject.put("poll_option_id", polls.get(i).getAllPollOptions().get(j).getId());

            } catch (JSONException je) {
                je.printStackTrace();
            }

            // Queued under the tag "PollOption". No progress indicator is shown while it runs.
            volleyClient.addToRequestQueue("PollOption",Request.Method.POST, voteUrl, jObject, this, this);
        } else {
            CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (context != null) {
            NetworkErrorHandler.showError(context, error);
        }
    }
    /**
     * Scans the options while hasVoted is still false, parsing each non-null getHasVoted string.
     * Boolean.parseBoolean is true only for "true" in any case, so options with "false", "TRUE",
     * null give true, and once true the remaining options are skipped. A null or empty option list
     * returns the field unchanged, which is false when called from onBindViewHolder.
     */
    public boolean hasUserVoted(AllPoll poll)
    {
        if(poll.getAllPollOptions()!=null && poll.getAllPollOptions().size() > 0)
        {
            ArrayList<AllPollOption> options = poll.getAllPollOptions();

            for(int i = 0; i < options.size(); i++)
            {
                if(!hasVoted && options.get(i).getHasVoted() != null)
                {
                    hasVoted = Boolean.parseBoolean(options.get(i).getHasVoted());
                }
            }
        }
        return hasVoted;
    }

    @Override
    public void onBindViewHolder(final UserPollViewHolder holder, final int position)
    {
        // hasUserVoted only ever sets this field, so it is cleared for every row
        this.hasVoted = false;
        if(polls.size() > 0)
        {

            // Subject and status are shown as received, with no placeholder.
            holder.subjectText.setText(polls.get(position).getSubject());


            holder.statusText.setText(polls.get(position).getStatus());

            // The option list must not be null here, or size throws. With zero options, nothing
            // below runs, so the row keeps the texts, visibility and option listeners of whatever
            // poll it showed before, but has no vote listener.
            holder.voteButton.setOnClickListener(null);
            if(polls.get(position).getAllPollOptions().size() > 0)
            {
                // Clears any selection a recycled row kept from the poll it showed before.
                holder.optionOneRadio.setChecked(false);
                holder.optionTwoRadio.setChecked(false);
                holder.optionThreeRadio.setChecked(false);
                holder.optionFourRadio.setChecked(false);
                holder.optionTwoLayout.setVisibility(View.VISIBLE);
                holder.optionThreeLayout.setVisibility(View.VISIBLE);
                holder.optionFourLayout.setVisibility(View.VISIBLE);
                // Each branch fills slots 1 to n and hides the rest. All slots are made visible
                // first, so a recycled row does not keep slots hidden by an earlier, shorter poll.
                // Polls with more than four options show their first four.
                if(polls.get(position).getAllPollOptions().size() == 1)
                {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.optionOneProgress.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());

                    holder.optionTwoLayout.setVisibility(View.GONE);
                    holder.optionThreeLayout.setVisibility(View.GONE);
                    holder.optionFourLayout.setVisibility(View.GONE);
                }

                if(polls.get(position).getAllPollOptions().size() == 2)
                {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.optionOneProgress.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());
                    holder.optionTwoText.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    holder.optionTwoProgress.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());

                    holder.optionThreeLayout.setVisibility(View.GONE);
                    holder.optionFourLayout.setVisibility(View.GONE);

                }

                if(polls.get(position).getAllPollOptions().size() == 3)
                {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.optionOneProgress.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());
                    holder.optionTwoText.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    holder.optionTwoProgress.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());
                    holder.optionThreeText.setText(polls.get(position).getAllPollOptions().get(2).getName());
                    holder.optionThreeProgress.setPercent(polls.get(position).getAllPollOptions().get(2).getVoteShare());

                    holder.optionFourLayout.setVisibility(View.GONE);
                }

                // Four or more options fill all four slots, and none are hidden.
                if(polls.get(position).getAllPollOptions().size() >= 4)
                {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.optionOneProgress.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());
                    holder.optionTwoText.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    holder.optionTwoProgress.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());
                    holder.optionThreeText.setText(polls.get(position).getAllPollOptions().get(2).getName());
                    holder.optionThreeProgress.setPercent(polls.get(position).getAllPollOptions().get(2).getVoteShare());
                    holder.optionFourText.setText(polls.get(position).getAllPollOptions().get(3).getName());
                    holder.optionFourProgress.setPercent(polls.get(position).getAllPollOptions().get(3).getVoteShare());
                }

                // Polls the user has voted on show only names and bars. Otherwise all four radios
                // are made visible, though radios in hidden slots stay out of view with their
                // layouts.
                if(hasUserVoted(polls.get(position)))
                {
                    holder.optionOneRadio.setVisibility(View.GONE);
                    holder.optionTwoRadio.setVisibility(View.GONE);
                    holder.optionThreeRadio.setVisibility(View.GONE);
                    holder.optionFourRadio.setVisibility(View.GONE);
                }
                else
                {
                    holder.optionOneRadio.setVisibility(View.VISIBLE);
                    holder.optionTwoRadio.setVisibility(View.VISIBLE);
                    holder.optionThreeRadio.setVisibility(View.VISIBLE);
                    holder.optionFourRadio.setVisibility(View.VISIBLE);
                }

                // Each radio's listener checks itself and unchecks the other three, so at most one
                // of the four stays checked.
                holder.optionOneRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.optionOneRadio.setChecked(true);
                        holder.optionTwoRadio.setChecked(false);
                        holder.optionThreeRadio.setChecked(false);
                        holder.optionFourRadio.setChecked(false);
                    }
                });

                holder.optionTwoRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.optionOneRadio.setChecked(false);
                        holder.optionTwoRadio.setChecked(true);
                        holder.optionThreeRadio.setChecked(false);
                        holder.optionFourRadio.setChecked(false);
                    }
                });

                holder.optionThreeRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.optionOneRadio.setChecked(false);
                        holder.optionTwoRadio.setChecked(false);
                        holder.optionThreeRadio.setChecked(true);
                        holder.optionFourRadio.setChecked(false);
                    }
                });

                holder.optionFourRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        holder.optionOneRadio.setChecked(false);
                        holder.optionTwoRadio.setChecked(false);
                        holder.optionThreeRadio.setChecked(false);
                        holder.optionFourRadio.setChecked(true);
                    }
                });

                // Sends a vote for the first checked radio, in order one to four, mapping radio n
                // to option index n-1. With nothing checked, the click does nothing. position is
                // captured when the row is bound.
                holder.voteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        if(holder.optionOneRadio.isChecked())
                        {
                            voteOption( position, 0);
                        }
                        else
                        {
                            if(holder.optionTwoRadio.isChecked())
                            {
                                voteOption( position, 1);
                            }
                            else
                            {
                                if(holder.optionThreeRadio.isChecked())
                                {
                                    voteOption( position, 2);
                                }
                                else
                                {
                                    if(holder.optionFourRadio.isChecked())
                                    {
                                        voteOption( position, 3);
                                    }
                                }
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public UserPollViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.polls_admin_parent_view, viewGroup, false);
        return new UserPollViewHolder(view);
    }

    @Override
    public void onResponse(JSONObject response)
    {
        // A response with an "id" key is taken as success. Other responses leave the screen
        // unchanged.
        if(response.has("id"))
        {
            // Clear-top returns to an existing MySocietyActivity, and "moduleName" set to "Polls"
            // is passed along so it can reload with the new vote counts.
            Intent intent = new Intent(context, MySocietyActivity.class);
            intent.putExtra("moduleName", "Polls");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    @Override
    public int getItemCount() {
        // Counts every poll in the list, including polls whose option list is empty.
        return this.polls.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
    }

}
