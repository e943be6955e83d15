/*
 * Shows an invoice's breakup documents in a modal dialog. onCreateDialog inflates the layout and
 * calls setupViews, which reads the "data" parcelable list from the arguments and hands it to a
 * BreakupDocumentAdapter, then builds an untitled dialog. onStart runs after the dialog exists; it
 * dims the screen behind the dialog and replaces the white window background with a transparent
 * one. Only the close icon dismisses the dialog, because touches outside it are ignored.
 */
package com.android.omkar.invoice;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.Invoice.BreakupDocument;
import com.android.omkar.adapter2.BreakupDocumentAdapter;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * purpose      :   dialog listing the breakup documents of an invoice
 */

public class BreakupDialogFragment extends DialogFragment
        implements View.OnClickListener {

    private ImageView closeButton;
    private RecyclerView breakupList;
    private ArrayList<BreakupDocument> documents;
    private Window dialogWindow;

    private void setupViews(View view) {

        new PreferenceStore(getActivity());
        closeButton = (ImageView) view.findViewById(R.id.imageClose);
        breakupList = (RecyclerView) view.findViewById(R.id.breakup);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        breakupList.setLayoutManager(linearLayoutManager);

        closeButton.setOnClickListener(this);

        // Without arguments the list gets no adapter and the dialog shows no rows.
        if (getArguments() != null) {
            documents = getArguments().getParcelableArrayList("data");
            BreakupDocumentAdapter adapter;
            adapter = new BreakupDocumentAdapter(getActivity(), documents);
            breakupList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // 0.75 darkens the area behind the dialog by three quarters; FLAG_DIM_BEHIND must be set
        // for dimAmount to take effect.
        layoutParams.dimAmount = 0.75f;
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        dialogWindow.setAttributes(layoutParams);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A temporary LinearLayout is passed as root only so the layout parameters in the XML are
        // resolved; attachToRoot is false, so the view is not added to it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.fragement_breakupdowns, new LinearLayout(getActivity()), false);
        setupViews(view);
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(view);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imageClose:
                // getDialog() returns the dialog built in onCreateDialog, so this closes the
                // fragment's dialog.
                getDialog().dismiss();
                break;
            default:
                // do nothing
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
