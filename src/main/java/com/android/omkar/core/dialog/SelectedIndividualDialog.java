/*
 * Shows the individuals passed under "IndividualList" as a full-width panel at the bottom of the
 * screen, lets the user remove rows, and reports what is left when the dialog is dismissed.
 * onAttach keeps the host Activity for the adapter, onCreate reads the list, and onCreateDialog
 * inflates the layout and builds the dialog. The adapter's remove clicks come back through
 * onRemoveClicked. onDismiss sends the remaining member ids to the listener from setListener,
 * which must be set by then, and sends the remaining list to the target fragment if one is
 * present.
 */
package com.android.omkar.core.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.adapter.SelectedIndividualAdapter;
import com.android.omkar.model.Individual;
import com.android.omkar.listener.view.JsonArrayListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;

public class SelectedIndividualDialog extends DialogFragment implements RemoveClickListener {
    Window window;
    View dialogView;
    private Dialog dialog;
    private ArrayList<Individual> individuals;
    private RecyclerView recyclerView;
    private SelectedIndividualAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Created empty in initViews and filled only in onDismiss.
     */
    private JSONArray selectedIds;
    private JsonArrayListener callback;
    private Activity activity;


    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.mAttachmentRecycler);
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        selectedIds = new JSONArray();
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // With an empty list no adapter is attached, so there are no rows whose removal could
        // reach removeItem.
        if (individuals.size() > 0) {
            adapter = new SelectedIndividualAdapter(activity, individuals, this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a dialog there is no window to style.
        if (getDialog() == null) {
            return;
        }
        window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.75f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        dialogView = inflater.inflate(R.layout.fragment_slected_individual_dialog, new LinearLayout(getActivity()), false);
        setStyle(STYLE_NORMAL, R.style.AlerrtDialogTheme);
        initViews(dialogView);
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Full width, content height and bottom gravity together make the dialog sit as a panel
        // along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        dialog.getWindow().setAttributes(lp);
        dialog.setContentView(dialogView);
        return dialog;
    }

    public void setListener(JsonArrayListener callback) {
        this.callback = callback;
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        // Clicks from any other view id are ignored.
        if (view.getId() == R.id.mRemoveDetail) {
            removeItem(position);
        }

    }

    private void removeItem(int adapterPosition) {
        // After the first removal, a touch outside the dialog no longer cancels it.
        dialog.setCanceledOnTouchOutside(false);
        // Removes from the same list object read in onCreate, so onDismiss reports only what
        // remains. notifyDataSetChanged then rebinds every row so the positions match the list
        // again.
        individuals.remove(adapterPosition);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);

        for (int i = 0; i < individuals.size(); i++) {
            // Appends to the array each time onDismiss runs; with three rows left it gains three
            // ids.
            selectedIds.put(individuals.get(i).getMemberId());
        }
        Log.d("JSONLENGTH", selectedIds.toString());
        callback.onJsonArrayLoaded(selectedIds);
        // Any exception here is swallowed, including one caused by a missing target fragment, so
        // the listener call above is unaffected.
        try {
            Intent i = new Intent();
            // The "month" extra carries the remaining count as text, for example "2" when two rows
            // are left.
            i.putExtra("month", String.valueOf(individuals.size()));
            i.putParcelableArrayListExtra("List", individuals);
            getTargetFragment().onActivityResult(258, Activity.RESULT_OK, i);
        } catch (Exception e) {
        }
        // This is the dialog passed in as the parameter, which hides the field of the same name.
        dialog.dismiss();

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            individuals = getArguments().getParcelableArrayList("IndividualList");
            Log.e("Size", individuals.size() + "");

        }
    }

}
