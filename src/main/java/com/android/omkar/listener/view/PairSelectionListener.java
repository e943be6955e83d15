/*
 * Callback that passes back a selected key and its value.
 */
package com.android.omkar.listener.view;

public interface PairSelectionListener {
    public void onPairSelected(String key, String value);
}
