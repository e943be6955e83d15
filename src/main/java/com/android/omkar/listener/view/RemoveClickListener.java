/*
 * SelectedIndividualAdapter calls this with the tapped remove icon and the row's adapter position.
 */
package com.android.omkar.listener.view;

import android.view.View;

public interface RemoveClickListener {
    public void onRemoveClicked(View v, int position);
}
