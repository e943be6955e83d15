/*
 * Shows a facility's terms text in a dialog with a close icon, and tells an optional
 * RefreshListener once the dialog is dismissed, however it was closed. The listener is set through
 * a setter rather than through arguments, so a recreated instance starts with no listener.
 */
package com.android.omkar.feature.facility.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.android.omkar.listener.RefreshListener;
import com.omkar.android.R;

/**
 * Dialog showing a facility's terms and conditions (argument "term"); the listener hears when it
 * closes.
 */
public class TermsDialogFragment extends DialogFragment {

    private RefreshListener listener;

    public void setListener(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_facility_terms, container, false);
        TextView termsText = view.findViewById(R.id.txtTerms);
        // With no arguments, the text view keeps its layout text; with arguments but no "term"
        // key, getString returns null and setText shows empty text.
        if (getArguments() != null)
            termsText.setText(getArguments().getString("term"));
        view.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() leads to onDismiss below, so the close icon also triggers the refresh.
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the framework finishes the dismissal before the listener runs; the
        // null check lets the dialog work with no listener set.
        super.onDismiss(dialog);
        if (listener != null)
            listener.onRefresh();
    }
}
