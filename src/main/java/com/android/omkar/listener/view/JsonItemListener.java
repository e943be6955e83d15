/*
 * Callback for a tapped item, passing its JSON object and its position.
 */
package com.android.omkar.listener.view;

import org.json.JSONObject;

public interface JsonItemListener {
    public void onJsonItemClicked(JSONObject jsonObject, int position);
}
