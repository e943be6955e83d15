/*
 * IndividualSearchAdapter calls this with the member id, the adapter position and the new checked
 * state.
 */
package com.android.omkar.listener.view;

public interface IndividualCheckListener {
    public void onCheckedChanged(int id, int position, boolean value);
}
