package com.android.omkar.society.selection.adapter;

import android.content.Context;

import com.android.omkar.adapters.UserSocietyAdapter;
import com.android.omkar.core.listener.OnSocietySelectedListener;
import com.android.omkar.model.userSocieties.UserSocieties;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The society chooser's list: the user's societies, where a tap switches society; the listener is
 * told when the switch reply arrives.
 */
public class SocietyListAdapter extends UserSocietyAdapter {

    private OnSocietySelectedListener listener;

    public SocietyListAdapter(Context context, ArrayList<UserSocieties> societies) {
        super(context, societies);
    }

    public void setOnSocietySelectedListener(OnSocietySelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(JSONObject response) {
        if (listener != null) {
            listener.onSocietySelected();
        }
        super.onResponse(response);
    }
}
