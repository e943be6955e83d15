/*
 * Shows a list of Individual records as rows, each with a checkbox and its flat-member text, and
 * keeps each record's selected flag in step with its checkbox. The adapter holds the caller's list
 * by reference, so flag changes made from a checkbox are visible to whoever owns the list. Each
 * check or uncheck is also passed to the IndividualCheckListener given at construction, along with
 * the member id and adapter position.
 */
package com.android.omkar.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.Individual;
import com.android.omkar.listener.view.IndividualCheckListener;
import com.omkar.android.R;

import java.util.ArrayList;

public class IndividualSearchAdapter extends RecyclerView.Adapter<IndividualSearchAdapter.IndividualSearchViewHolder> {
    Context context;
    /**
     * The caller owns this list. Rows are read from it on every bind, and the checkbox handler
     * writes selected flags back into it.
     */
    private ArrayList<Individual> individuals;
    private IndividualCheckListener listener;

    public IndividualSearchAdapter(Context context, ArrayList<Individual> individuals, IndividualCheckListener listener) {
        this.context = context;
        this.individuals = individuals;
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(IndividualSearchViewHolder holder, int position) {

        Log.e("A", ".");

        String flatMemberStr = individuals.get(position).getFlatMemberStr();

        // setChecked fires the holder's checked-change listener whenever the new state differs
        // from the view's current one, so binding a row can also reach the
        // IndividualCheckListener.
        holder.checkBox.setChecked(individuals.get(position).isSelected());

        holder.societyText.setText(flatMemberStr);
    }

    @Override
    public IndividualSearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.individual_search_list, parent, false);
        IndividualSearchViewHolder viewHolder = new IndividualSearchViewHolder(view, listener);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return individuals.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        // onCreateViewHolder ignores the type and always inflates the same layout.
        return position;
    }




    public class IndividualSearchViewHolder extends RecyclerView.ViewHolder {

        private CheckBox checkBox;
        private TextView societyText;

        public IndividualSearchViewHolder(View itemView, final IndividualCheckListener listener) {
            super(itemView);

            checkBox = (CheckBox) itemView.findViewById(R.id.selectIndividual);
            societyText = (TextView) itemView.findViewById(R.id.mIndividualSociety);

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Both branches leave the record's selected flag equal to b. For example,
                    // checking an unchecked row at position 3 flips its flag from false to true
                    // and reports (its member id, 3, true).
                    if (b) {
                        int id = individuals.get(getAdapterPosition() ).getMemberId();
                        if(!individuals.get(getAdapterPosition() ).isSelected()){
                            individuals.get(getAdapterPosition() ).setSelected(b);
                        }
                        listener.onCheckedChanged(id, getAdapterPosition() , b);
                    }
                    else {
                        int id = individuals.get(getAdapterPosition() ).getMemberId();
                        if(individuals.get(getAdapterPosition() ).isSelected()){
                            individuals.get(getAdapterPosition() ).setSelected(b);
                        }
                        listener.onCheckedChanged(id, getAdapterPosition() , b);
                    }


                }
            });


        }
    }
}
