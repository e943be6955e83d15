/*
 * Lets the user tick individuals in a searchable list and returns their member ids. newInstance
 * puts the list in the arguments and onCreate reads it back; onCreateDialog then inflates the
 * layout and has initViews wire up the search box, list and buttons. The adapter reports each tick
 * to onCheckedChanged, which edits selectedIds, and filtering swaps in a new adapter over a subset
 * while leaving selectedIds alone. The add button sends the ids, without duplicates, to the
 * selection listener, and either close control calls the dismiss listener; both listeners must be
 * set before the buttons are pressed because onClick calls them unchecked.
 */
package com.android.omkar.core.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.adapter.IndividualSearchAdapter;
import com.android.omkar.model.Individual;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.IndividualCheckListener;
import com.android.omkar.listener.view.JsonArrayListener;
import com.omkar.android.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Lets the user tick individuals from a searchable list and returns the ticked member ids as a JSON
 * array through the callback.
 */
public class IndividualSelectionDialog extends DialogFragment implements IndividualCheckListener, View.OnClickListener {
    private TextView closeButton;
    private ImageView closeImage;
    private TextView addButton;
    private RecyclerView recyclerView;
    private AutoCompleteTextView searchField;
    private LinearLayoutManager layoutManager;
    private IndividualSearchAdapter adapter;
    /**
     * Holds the unfiltered list from the arguments. filterList always filters this list rather
     * than the last result, so deleting characters widens the list again.
     */
    private ArrayList<Individual> societyList;
    /**
     * Member ids in tick order; it can hold repeats until the add button deduplicates it.
     */
    private JSONArray selectedIds;
    Window window;
    private JsonArrayListener callback;
    private RefreshListener dismissListener;


    private void initViews(View view) {
        // Reset whenever the dialog's views are built, so a recreated dialog starts with nothing
        // ticked.
        selectedIds = new JSONArray();
        closeButton = view.findViewById(R.id.mIndividualClose);
        closeImage = view.findViewById(R.id.mIndividualCloseIMG);
        recyclerView = view.findViewById(R.id.mIndividualRecycle);
        addButton = view.findViewById(R.id.mAddIndividual);
        searchField = view.findViewById(R.id.mSearch);

        setupSearch();
       layoutManager= new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        setupAdapter();
        addButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);

    }

    private void setupAdapter() {
        adapter = new IndividualSearchAdapter(getActivity(), societyList, this);
        recyclerView.setAdapter(adapter);

    }

    public static IndividualSelectionDialog newInstance(ArrayList<Individual> society) {
        IndividualSelectionDialog selectorDialog = new IndividualSelectionDialog();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads, and keeping the list in the arguments lets
        // the fragment recover it when recreated.
        args.putParcelableArrayList("user_society", society);
        selectorDialog.setArguments(args);
        return selectorDialog;

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both close controls notify the dismiss listener and dismiss without calling the
            // selection listener, so the ticks are dropped.
            case R.id.mIndividualClose:
                dismissListener.onRefresh();
                getDialog().dismiss();
                break;
            case R.id.mIndividualCloseIMG:
                dismissListener.onRefresh();
                getDialog().dismiss();
                break;
            case R.id.mAddIndividual:
                // Deduplicates through a set, so the result follows the set's iteration order
                // rather than tick order; ticks 5, 3, 5 give an array holding just 3 and 5.
                Set<Integer> set = new HashSet<Integer>();
                for (int i = 0; i < selectedIds.length(); i++) {
                    try {
                        set.add(selectedIds.getInt(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                // A fresh array replaces the old one instead of clearing it, and this is the array
                // the callback receives.
                selectedIds = new JSONArray();

                for (Integer ids : set) {
                    selectedIds.put(ids.intValue());
                }
                callback.onJsonArrayLoaded(selectedIds);
                getDialog().dismiss();
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            societyList = getArguments().getParcelableArrayList("user_society");
        }
    }

    private void setupSearch() {
        searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the list is refiltered on each keystroke; an empty
                // query matches everyone because every string contains "".
                filterList(s.toString());
            }
        });
    }

    private void filterList(String s) {
        String query = s.toLowerCase();
        final ArrayList<Individual> filteredIndividual = new ArrayList<>();
        for (Individual individual : societyList) {
            final String text = individual.toString().toLowerCase();
            // A case-insensitive substring match on either the individual's toString or its flat
            // member string; the query "a-1" matches a flat member string of "A-101".
            if (text.contains(query) || (individual.getFlatMemberStr() != null && individual.getFlatMemberStr().toLowerCase().contains(query))) {
                Log.e("List", String.valueOf(individual.getFlatMemberStr()));
                filteredIndividual.add(individual);
            }
        }
        // Builds a new adapter over the subset on each call, while the ticked ids stay in
        // selectedIds either way.
        adapter = new IndividualSearchAdapter(getActivity(), filteredIndividual, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs each time the fragment starts, after onCreateDialog, and sets a 0.75 dim behind the
        // dialog plus a white window background.
        window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.75f;
        windowParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(windowParams);
        window.setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Passing a throwaway LinearLayout as parent with attachToRoot false lets the root's
        // layout params be resolved without attaching the view anywhere.
        View dialogView = inflater.inflate(R.layout.fragment_individual_dialog, new LinearLayout(getActivity()), false);
        // Tracks the member id as the selection, not the row position, so a tick in the filtered
        // list names the same individual.
        setStyle(STYLE_NORMAL, R.style.AlerrtDialogTheme);
        initViews(dialogView);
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
        dialog.setContentView(dialogView);
        return dialog;
    }


    @Override
    public void onCheckedChanged(int id, int position, boolean isChecked) {
        // A check appends the id without testing for duplicates, and an uncheck removes every
        // occurrence; ticking 7 twice and then unticking it once leaves no 7.
        if (isChecked) {
            selectedIds.put(id);
            Log.d("JSONARRAyLENGTH", selectedIds.toString());
        } else {
            if (selectedIds.length() > 0) {
                for (int i = 0; i < selectedIds.length(); i++) {
                    try {
                        if (selectedIds.getInt(i) == id) {
                            // Removing shifts later entries down, so i steps back to check the
                            // entry that moved into this slot.
                            selectedIds.remove(i);
                            i--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            Log.d("JSONARRAyLENGTH", selectedIds.toString());
        }


    }

    /**
     * Must be set before either close control is used.
     */
    public void setDismissListener(RefreshListener dismissListener) {
        this.dismissListener = dismissListener;

    }

    /**
     * Receives the deduplicated id array when the add button is pressed.
     */
    public void setSelectionListener(JsonArrayListener callback) {
        this.callback = callback;
    }


}
