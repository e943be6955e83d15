/*
 * Shows a list of polls in a RecyclerView, each row holding a subject, a status and up to four
 * options with a name, a vote-share bar and a radio button, and sends the chosen option to the
 * server. onBindViewHolder fills a recycled row from the poll at its position, hides unused option
 * rows, and hides the radios and vote button when hasVoted finds a vote already cast. Tapping the
 * vote button passes the row position and the checked option's index to votePoll, which posts a
 * JSON body through VolleyManager. A response carrying an "id" reopens MySocietyActivity on the
 * polls module, while failures are shown through NetworkErrorHandler. The alreadyVoted field is
 * shared by onBindViewHolder and hasVoted, so each bind resets it before hasVoted reads it.
 */
package com.android.omkar.polls.adapter;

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
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.usermodel.Polls.AllPolls.AllPoll;
import com.android.omkar.model.usermodel.Polls.AllPolls.AllPollOption;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The adapter is its own Volley response and error listener, so every vote request from any row
 * reports back to the single onResponse and onErrorResponse of this instance.
 */
public class PollAdapter extends RecyclerView.Adapter<PollAdapter.PollViewHolder> implements View.OnClickListener, Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Used to inflate rows, check the network, read the stored token, show toasts and start the
     * activity after a vote; onErrorResponse does nothing when it is null.
     */
    Context context;
    /**
     * Set once in the constructor from SessionCache.getInstance().
     */
    SessionCache volleySingleton;
    /**
     * Kept as passed, so getItemCount and every bind read its current size and contents, and the
     * positions given to votePoll index into it.
     */
    private final ArrayList<AllPoll> polls;
    /**
     * Shared between binds: onBindViewHolder sets it to false, then hasVoted may turn it true for
     * the poll being bound.
     */
    private boolean alreadyVoted;

    /**
     * Stores the context and poll list, takes the SessionCache instance and calls getAccounts on
     * it once.
     */
    public PollAdapter(Context context, ArrayList<AllPoll> polls, FragmentManager fragmentManager) {
        this.context = context;
        this.polls = polls;
        volleySingleton = SessionCache.getInstance();
        volleySingleton.getAccounts();
    }

    @Override
    public PollViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to its parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.polls_parent_view, parent, false);
        PollViewHolder viewHolder = new PollViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PollViewHolder holder, final int position) {
        // Reset first because hasVoted only ever moves the flag from false to true; without this a
        // row would take on the voted state of the row bound before it.
        alreadyVoted = false;
        // With an empty list nothing is bound.
        if (polls.size() > 0) {
            holder.subjectText.setText(polls.get(position).getSubject());
            holder.statusText.setText(polls.get(position).getStatus());
            // Rows are filled for a poll with one or more options, and at most four are shown. The
            // size chooses how many rows are made visible, and the rest are set to GONE so a
            // recycled holder does not show an earlier poll's rows.
            if (polls.get(position).getAllPollOptions().size() > 0) {
                // Clears all four checks so a recycled holder does not carry over a selection made
                // on another poll.
                holder.optionOneRadio.setChecked(false);
                holder.optionTwoRadio.setChecked(false);
                holder.optionThreeRadio.setChecked(false);
                holder.optionFourRadio.setChecked(false);

                // For example, a poll with two options takes the second branch: rows one and two
                // get names and vote shares, rows three and four are GONE.
                if (polls.get(position).getAllPollOptions().size() == 1) {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.progressOne.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());

                    holder.optionOneLayout.setVisibility(View.VISIBLE);
                    holder.optionTwoLayout.setVisibility(View.GONE);
                    holder.optionThreeLayout.setVisibility(View.GONE);
                    holder.optionFourLayout.setVisibility(View.GONE);
                } else if (polls.get(position).getAllPollOptions().size() == 2) {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.progressOne.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());

                    holder.optionTwoText.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    holder.progressTwo.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());

                    holder.optionOneLayout.setVisibility(View.VISIBLE);
                    holder.optionTwoLayout.setVisibility(View.VISIBLE);
                    holder.optionThreeLayout.setVisibility(View.GONE);
                    holder.optionFourLayout.setVisibility(View.GONE);
                } else if (polls.get(position).getAllPollOptions().size() == 3) {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.progressOne.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());

                    holder.optionTwoText.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    holder.progressTwo.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());

                    holder.optionThreeText.setText(polls.get(position).getAllPollOptions().get(2).getName());
                    holder.progressThree.setPercent(polls.get(position).getAllPollOptions().get(2).getVoteShare());

                    holder.optionOneLayout.setVisibility(View.VISIBLE);
                    holder.optionTwoLayout.setVisibility(View.VISIBLE);
                    holder.optionThreeLayout.setVisibility(View.VISIBLE);
                    holder.optionFourLayout.setVisibility(View.GONE);
                } else if (polls.get(position).getAllPollOptions().size() >= 4) {
                    holder.optionOneText.setText(polls.get(position).getAllPollOptions().get(0).getName());
                    holder.progressOne.setPercent(polls.get(position).getAllPollOptions().get(0).getVoteShare());

                    holder.optionTwoText.setText(polls.get(position).getAllPollOptions().get(1).getName());
                    holder.progressTwo.setPercent(polls.get(position).getAllPollOptions().get(1).getVoteShare());

                    holder.optionThreeText.setText(polls.get(position).getAllPollOptions().get(2).getName());
                    holder.progressThree.setPercent(polls.get(position).getAllPollOptions().get(2).getVoteShare());

                    holder.optionFourText.setText(polls.get(position).getAllPollOptions().get(3).getName());
                    holder.progressFour.setPercent(polls.get(position).getAllPollOptions().get(3).getVoteShare());

                    holder.optionOneLayout.setVisibility(View.VISIBLE);
                    holder.optionTwoLayout.setVisibility(View.VISIBLE);
                    holder.optionThreeLayout.setVisibility(View.VISIBLE);
                    holder.optionFourLayout.setVisibility(View.VISIBLE);
                }

                // Voted polls keep their option rows and vote-share bars but lose the radios and
                // the vote button; options reporting null, "false", "true" hide them, while all
                // null or "false" shows them.
                if (hasVoted(polls.get(position))) {
                    holder.optionOneRadio.setVisibility(View.GONE);
                    holder.optionTwoRadio.setVisibility(View.GONE);
                    holder.optionThreeRadio.setVisibility(View.GONE);
                    holder.optionFourRadio.setVisibility(View.GONE);
                    holder.voteButton.setVisibility(View.GONE);
                } else {
                    holder.optionOneRadio.setVisibility(View.VISIBLE);
                    holder.optionTwoRadio.setVisibility(View.VISIBLE);
                    holder.optionThreeRadio.setVisibility(View.VISIBLE);
                    holder.optionFourRadio.setVisibility(View.VISIBLE);
                    holder.voteButton.setVisibility(View.VISIBLE);
                }

                // Each radio listener checks its own button and unchecks the other three, so at
                // most one option is selected in the row; the listeners are set again on every
                // bind so they act on this holder.
                holder.optionOneRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.optionOneRadio.setChecked(true);
                        holder.optionTwoRadio.setChecked(false);
                        holder.optionThreeRadio.setChecked(false);
                        holder.optionFourRadio.setChecked(false);
                    }
                });

                holder.optionTwoRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.optionOneRadio.setChecked(false);
                        holder.optionTwoRadio.setChecked(true);
                        holder.optionThreeRadio.setChecked(false);
                        holder.optionFourRadio.setChecked(false);
                    }
                });

                holder.optionThreeRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.optionOneRadio.setChecked(false);
                        holder.optionTwoRadio.setChecked(false);
                        holder.optionThreeRadio.setChecked(true);
                        holder.optionFourRadio.setChecked(false);
                    }
                });

                holder.optionFourRadio.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        holder.optionOneRadio.setChecked(false);
                        holder.optionTwoRadio.setChecked(false);
                        holder.optionThreeRadio.setChecked(false);
                        holder.optionFourRadio.setChecked(true);
                    }
                });

                // Submits the vote for whichever option is currently checked
                holder.voteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks are read in order one to four and the first checked wins; with
                        // nothing checked the tap does nothing. For a two-option poll with the
                        // second radio checked this calls votePoll(position, 1).
                        if (holder.optionOneRadio.isChecked()) {
                            votePoll(position, 0);
                        } else if (holder.optionTwoRadio.isChecked()) {
                            votePoll(position, 1);
                        } else if (holder.optionThreeRadio.isChecked()) {
                            votePoll(position, 2);
                        } else if (holder.optionFourRadio.isChecked()) {
                            votePoll(position, 3);
                        }
                    }
                });
            } else {
                // A poll with no options gets no option rows and no vote button, leaving only
                // subject and status.
                holder.optionOneLayout.setVisibility(View.GONE);
                holder.optionTwoLayout.setVisibility(View.GONE);
                holder.optionThreeLayout.setVisibility(View.GONE);
                holder.optionFourLayout.setVisibility(View.GONE);
                holder.voteButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends the vote for option index of the poll at position; index runs 0 to 3 and must be below
     * that poll's option count, or get(index) throws. Without a network connection it only shows a
     * toast and sends nothing.
     */
    private void votePoll(int position, int index) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            PreferenceStore store = new PreferenceStore(context);
            String REQUEST_TAG = "PollOption";
            // The stored token is appended directly onto pollVotesUrl.
            String url = ApiUrls.pollVotesUrl + store.getToken();
            VolleyManager manager;
            manager = VolleyManager.getInstance(context);
            JSONObject jsonBody = new JSONObject();

            try {
                // Both ids come from the chosen option object: its poll id and its own id. If put
                // throws, the stack trace is printed and the request is still sent with whatever
                // keys were already set.
                jsonBody.put("poll_id", polls.get(position).getAllPollOptions().get(index).getPollId());
                jsonBody.put("poll_option_id", polls.get(position).getAllPollOptions().get(index).getId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This adapter is passed as both callbacks. The JSON response goes to onResponse, and failures
            // go to onErrorResponse.
            manager.addToRequestQueue(REQUEST_TAG, Request.Method.POST, url, jsonBody, this, this);
        } else {
            CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors that arrive with no context are dropped without a message.
        if (context != null) {
            NetworkErrorHandler.showError(context, error);
        }
    }

    @Override
    public void onClick(View v) {

    }

    // True once any option of the poll reports that the user has already voted
    public boolean hasVoted(AllPoll poll) {
        // A null or empty option list leaves the flag unchanged, which after the reset in
        // onBindViewHolder means false.
        if (poll.getAllPollOptions() != null && poll.getAllPollOptions().size() > 0) {
            ArrayList<AllPollOption> options = poll.getAllPollOptions();
            for (int index = 0; index < options.size(); index++) {
                // Once the flag is true the remaining options are not read, so a single true
                // option is enough.
                if (!alreadyVoted) {
                    if (options.get(index).getHasVoted() != null) {
                        // parseBoolean gives true only for the text "true" in any letter case; any
                        // other string, such as "yes" or "1", gives false, and null values are
                        // skipped.
                        alreadyVoted = Boolean.parseBoolean(options.get(index).getHasVoted());
                    }
                }
            }
        }

        // Returns the shared field rather than a local, so a call made outside a bind reports
        // whatever state the last call left.
        return alreadyVoted;
    }

    @Override
    public int getItemCount() {
        // Counts every poll, including ones with no options, which bind to a row showing only
        // subject and status.
        return polls.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onResponse(JSONObject response) {
        // Only a response containing an "id" key is treated as success; any other body is ignored
        // and the list stays as it is.
        if (response.has("id")) {
            Intent intent = new Intent(context, MySocietyActivity.class);
            intent.putExtra("moduleName", "Polls");
            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing MySocietyActivity in
            // the task, so the user returns to it on the Polls module instead of gaining another
            // screen on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

    /**
     * Looks up every row view once when the holder is created, so each bind only sets text,
     * percentages, checks and visibility.
     */
    class PollViewHolder extends RecyclerView.ViewHolder {
        TextView statusText, subjectText, optionOneText, optionTwoText, optionThreeText, optionFourText, voteButton;
        RadioButton optionOneRadio, optionTwoRadio, optionThreeRadio, optionFourRadio;
        HorizontalProgressBar progressOne, progressTwo, progressThree, progressFour;
        LinearLayout optionOneLayout, optionTwoLayout, optionThreeLayout, optionFourLayout;

        PollViewHolder(View itemView) {
            super(itemView);
            optionOneRadio = (RadioButton) itemView.findViewById(R.id.mPollingOption1);
            optionTwoRadio = (RadioButton) itemView.findViewById(R.id.mPollingOption2);
            optionThreeRadio = (RadioButton) itemView.findViewById(R.id.mPollingOption3);
            optionFourRadio = (RadioButton) itemView.findViewById(R.id.mPollingOption4);

            statusText = (TextView) itemView.findViewById(R.id.mPollStatus);
            optionOneText = (TextView) itemView.findViewById(R.id.mOption1);
            optionTwoText = (TextView) itemView.findViewById(R.id.mOption2);
            optionThreeText = (TextView) itemView.findViewById(R.id.mOption3);
            optionFourText = (TextView) itemView.findViewById(R.id.mOption4);

            progressOne = (HorizontalProgressBar) itemView.findViewById(R.id.mPollProgress1);
            progressTwo = (HorizontalProgressBar) itemView.findViewById(R.id.mPollProgress2);
            progressThree = (HorizontalProgressBar) itemView.findViewById(R.id.mPollProgress3);
            progressFour = (HorizontalProgressBar) itemView.findViewById(R.id.mPollProgress4);

            optionOneLayout = (LinearLayout) itemView.findViewById(R.id.mPollLayout1);
            optionTwoLayout = (LinearLayout) itemView.findViewById(R.id.mPollLayout2);
            optionThreeLayout = (LinearLayout) itemView.findViewById(R.id.mPollLayout3);
            optionFourLayout = (LinearLayout) itemView.findViewById(R.id.mPollLayout4);

            // The vote button is a TextView, so its tap is handled by the plain OnClickListener
            // set in onBindViewHolder.
            voteButton = (TextView) itemView.findViewById(R.id.mButtonVoteIn);
            subjectText = (TextView) itemView.findViewById(R.id.mPOllSubject);
        }
    }

}
