/*
 * Lists chosen Individual records by their flat-member text, each with a remove icon. A tap on the
 * icon reports the tapped view and the holder's adapter position to the RemoveClickListener. The
 * adapter never changes its list itself, so removing the entry and notifying the adapter is up to
 * the listener.
 */
package com.android.omkar.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.model.Individual;
import com.android.omkar.listener.view.RemoveClickListener;
import com.omkar.android.R;

import java.util.ArrayList;

public class SelectedIndividualAdapter extends RecyclerView.Adapter<SelectedIndividualAdapter.SelectedIndividualViewHolder> {
    private Context context;
    private ArrayList<Individual> individuals;
    RemoveClickListener listener;

    public SelectedIndividualAdapter(Context context, ArrayList<Individual> individuals ,  RemoveClickListener listener){
        this.context = context;
        this.individuals = individuals;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(SelectedIndividualViewHolder holder, int position) {
        // getItemCount returns the list size, so a bound position is always in range; this check
        // only matters for an empty list.
        if(individuals.size()>0) {

            Log.e("A", ".");
            String name = individuals.get(position).getFlatMemberStr();
            holder.nameText.setText(name);

        }

    }

    @Override
    public SelectedIndividualViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.selected_individual_list, parent, false);
        SelectedIndividualViewHolder vh = new SelectedIndividualViewHolder(v, listener);
        return vh;
    }

    @Override
    public int getItemCount() {
        return individuals.size();
    }

    public class SelectedIndividualViewHolder extends RecyclerView.ViewHolder {

        private TextView nameText;
        private ImageView removeIcon;

        public SelectedIndividualViewHolder(View itemView, final RemoveClickListener listener) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.mIndividualName);
            removeIcon = (ImageView)itemView.findViewById(R.id.mRemoveDetail);


            removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is
                    // being removed or the data is changing, so the listener can receive -1.
                    listener.onRemoveClicked(view, getAdapterPosition() );
                }
            });
        }
    }
}
