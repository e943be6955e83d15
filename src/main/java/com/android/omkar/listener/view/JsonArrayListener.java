/*
 * Callback that hands over a JSON array once it has been loaded.
 */
package com.android.omkar.listener.view;

import org.json.JSONArray;

public interface JsonArrayListener {
    public void onJsonArrayLoaded(JSONArray jsonArray);
}
