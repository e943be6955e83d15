/*
 * Callback for a checked-state change on a view at a list position.
 */
package com.android.omkar.listener.view;

import android.view.View;

public interface CheckedViewListener {
    public void onCheckChanged(View v, int position, boolean value);
}
