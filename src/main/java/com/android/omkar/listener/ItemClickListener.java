/*
 * Callback for a tapped list item, giving its view, position and an id.
 */
package com.android.omkar.listener;

import android.view.View;

public interface ItemClickListener {
    public void onItemClicked(View v, int position, int id);
}
