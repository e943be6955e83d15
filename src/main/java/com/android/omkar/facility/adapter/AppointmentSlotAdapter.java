/*
 * Shows a list of time slots as selectable rows, drawing them from either a list of requestable
 * slots or a plain slot list, with the requestable list taking priority whenever it is non-null.
 * The same choice is made in getItemCount, onBindViewHolder and bind, so the row count and the row
 * contents always come from the same list. A click on a row reports the position to the
 * RemoveClickListener, stores the row as the single selected one and rebinds every row so that
 * only that row shows as selected.
 */
package com.android.omkar.facility.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.facility.FacilitySlot.Slot;
import com.android.omkar.model.facility.RequestedFacilitySlots.RequestableSlot;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * Facility Booking Slot Adapter used to show list of all Working Slots
 **/
public class AppointmentSlotAdapter extends RecyclerView.Adapter<AppointmentSlotAdapter.SlotViewHolder> {

    private ArrayList<RequestableSlot> rowSlots;
    private ArrayList<Slot> slotList;

    private RemoveClickListener listener;
    /**
     * Index of the highlighted row, or -1 when no row has been clicked yet, so no row matches it.
     */
    private int selectedPosition;

    public AppointmentSlotAdapter(ArrayList<RequestableSlot> rowSlots, ArrayList<Slot> slotList, RemoveClickListener listener, Context context) {
        this.rowSlots = rowSlots;
        this.slotList = slotList;
        this.listener = listener;
        SparseBooleanArray booleanArray = new SparseBooleanArray();
        this.selectedPosition = -1;
    }

    @NonNull
    @Override
    public SlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.osr_appointment_slot_child, parent, false);
        return new SlotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlotViewHolder holder, int position) {
        if (rowSlots != null) {

            holder.bind(rowSlots.get(position),null,position);
        } else {

            holder.bind(null, slotList.get(position), position);
        }

        // Every bind resets the selected state, so a recycled view never keeps the highlight of
        // the row it showed before.
        holder.slotLayout.setSelected(position == selectedPosition);

    }

    @Override
    public int getItemCount() {
        return rowSlots != null ? rowSlots.size() : slotList.size();
    }

    class SlotViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        LinearLayout slotLayout;

        SlotViewHolder(View view) {
            super(view);
            timeText = view.findViewById(R.id.txtSlotTime);
            slotLayout = view.findViewById(R.id.linearLayoutSlot);
        }

        /**
         * Exactly one of rowSlot and slot is expected to be non-null; the text comes from
         * whichever one the adapter passed.
         */
        public void bind(RequestableSlot rowSlot, Slot slot, final int position) {

            if (rowSlot != null) {
                timeText.setText(rowSlot.getAmpm());
            } else {
                timeText.setText(slot.getAmpm());
            }

            slotLayout.setTag(position);
            slotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener receives the position captured when the row was bound, not the
                    // live adapter position.
                    listener.onRemoveClicked(view, position);

                    selectedPosition = getAdapterPosition();
                    // A full refresh rebinds every row, which clears the highlight on the
                    // previously selected row and sets it on the new one.
                    AppointmentSlotAdapter.this.notifyDataSetChanged();
                }
            });

        }
    }

}
