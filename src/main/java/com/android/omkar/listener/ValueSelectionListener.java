/*
 * Callback that passes back a single selected string value.
 */
package com.android.omkar.listener;

public interface ValueSelectionListener {
    public void onValueSelected(String value);
}
