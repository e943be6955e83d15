package com.android.omkar.core.listener;

/** Told when the user has picked a society in the society chooser. */
public interface OnSocietySelectedListener {
    void onSocietySelected();
}
