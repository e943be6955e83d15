/*
 * Lists flats in a RecyclerView, one row each, showing the flat as "block/ number" or the number
 * alone, with a remove icon on every row. The holder passes remove-icon taps to the
 * RemoveClickListener together with the row's adapter position. Removing the flat and updating the
 * list are left to that listener.
 */
package com.android.omkar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AdminSocietyStaffAssign.Flat;
import com.omkar.android.R;

import java.util.ArrayList;

public class FlatAdapter extends RecyclerView.Adapter<FlatAdapter.FlatViewHolder> {

    /**
     * The caller's list is kept as is; the caller changes it and must then notify the adapter so
     * the rows redraw.
     */
    private final ArrayList<Flat> flats;
    private Context context;
    private RemoveClickListener listener;

    public FlatAdapter(Context context, RemoveClickListener listener, ArrayList<Flat> flats, FragmentManager fragmentManager) {

        this.context = context;
        this.listener = listener;
        this.flats = flats;
        LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(FlatViewHolder holder, int position) {
        // Block "A" with flat "101" shows as "A/ 101". A null or empty block shows just "101", and
        // a null flat number shows the fallback text whatever the block holds.
        if (flats.size() != 0) {
            if (flats.get(position).getFlatNo() != null) {
                String flatNumber = flats.get(position).getFlatNo();

                String flatBlock = flats.get(position).getBlockNo();
                if (flats.get(position).getBlockNo() == null || flats.get(position).getBlockNo().isEmpty()) {
                    holder.flatView.setText(flatNumber);
                } else {
                    holder.flatView.setText(flatBlock + "/ " + flatNumber);
                }
            } else {
                holder.flatView.setText("Not Available");
            }
        }
    }

    @Override
    public FlatViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.staff_working_child, viewGroup, false);
        return new FlatViewHolder(view, listener);
    }


    @Override
    public int getItemCount() {
        return flats.size();
    }

    public class FlatViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView deAssociateButton;
        TextView flatView;
        private RemoveClickListener listener;

        public FlatViewHolder(View itemView, RemoveClickListener listener) {
            super(itemView);

            this.listener = listener;
            flatView = itemView.findViewById(R.id.flat);
            deAssociateButton = itemView.findViewById(R.id.mDeAssociate);

            // Only the remove icon reports taps; tapping elsewhere on the row does nothing here.
            deAssociateButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition() is read at tap time and is RecyclerView.NO_POSITION (-1) while
            // the row's position waits on a layout pass; the listener receives that value
            // unchanged.
            listener.onRemoveClicked(v,getAdapterPosition());
        }
    }
}
