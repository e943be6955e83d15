/*
 * Callback for an action on a list item, carrying its position, an action code, a JSON body and a
 * key-value pair.
 */
package com.android.omkar.listener;

import android.view.View;

import org.json.JSONObject;

public interface ItemActionListener {
    public void onItemAction(View v, int position, int action, JSONObject body, String key, String value);
}
