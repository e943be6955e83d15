/*
 * Binds a list of events to cards in a RecyclerView. The start date, a from-to time range and the
 * RSVP counts are formatted through CommonUtils and a string resource. Each bind replaces the
 * card's click listener with one that passes the view and the row's current position to the
 * RemoveClickListener. PastEventAdapter reuses all of this unchanged.
 */
package com.android.omkar.feature.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.EventModel.UpComingPastEvent;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * One card per event: name, date, time, venue and the going / maybe / not going counts. A tap on
 * the card (mEventCardView) goes to the listener with the row's position.
 */
public class UpcomingEventAdapter extends RecyclerView.Adapter<UpcomingEventAdapter.EventViewHolder> {

    private final Context context;
    private final ArrayList<UpComingPastEvent> events;
    private final RemoveClickListener listener;

    public UpcomingEventAdapter(Context context, ArrayList<UpComingPastEvent> events, RemoveClickListener listener) {
        this.context = context;
        this.events = events;
        this.listener = listener;
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventViewHolder(LayoutInflater.from(context).inflate(R.layout.row_event, parent, false));
    }

    @Override
    public void onBindViewHolder(final EventViewHolder holder, int position) {
        UpComingPastEvent event = events.get(position);
        holder.name.setText(event.getEventName());
        // Only the start time feeds the date, so an event that ends on a later day still shows
        // just its start date.
        holder.date.setText(CommonUtils.formatDateOrNoData(event.getFromTime()));
        // The range is two getDisplayTime results joined by a fixed English " To ", written in
        // code rather than taken from a string resource.
        holder.time.setText(CommonUtils.getDisplayTime(event.getFromTime()) + " To " + CommonUtils.getDisplayTime(event.getToTime()));
        holder.venue.setText(event.getEventAt());
        // The three counts are passed as format arguments to event_row_counts in the order going,
        // maybe, not going, so the resource needs three placeholders in that order.
        holder.counts.setText(context.getString(R.string.event_row_counts, event.getGoing(), event.getMaybe(), event.getNotGoing()));
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than from the bound position, so it
                // stays valid after earlier rows are inserted or removed.
                listener.onRemoveClicked(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    static class EventViewHolder extends RecyclerView.ViewHolder {
        final View card;
        /**
         * All five text views are found once per holder and then reused on every bind of that
         * holder.
         */
        final TextView name, date, time, venue, counts;

        EventViewHolder(View view) {
            super(view);
            card = view.findViewById(R.id.mEventCardView);
            name = view.findViewById(R.id.mEventName);
            date = view.findViewById(R.id.mEventDate);
            time = view.findViewById(R.id.mEventTime);
            venue = view.findViewById(R.id.mEventVenue);
            counts = view.findViewById(R.id.mEventCounts);
        }
    }
}
