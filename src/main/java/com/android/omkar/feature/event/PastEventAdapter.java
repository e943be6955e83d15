package com.android.omkar.feature.event;

import android.content.Context;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.EventModel.UpComingPastEvent;

import java.util.ArrayList;

/**
 * The past events list: the same card as the upcoming one.
 */
public class PastEventAdapter extends UpcomingEventAdapter {

    public PastEventAdapter(Context context, ArrayList<UpComingPastEvent> events, RemoveClickListener listener) {
        super(context, events, listener);
    }
}
