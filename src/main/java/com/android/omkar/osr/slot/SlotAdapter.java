/*
 * Shows slot schedules as rows of start and end times and keeps at most one row highlighted as
 * selected. Tapping a row first reports its position to the RemoveClickListener given to the
 * constructor. It then records the row in selectedPosition and rebinds every row, so
 * onBindViewHolder sets the selected state on the tapped row and clears it on the rest.
 */
package com.android.omkar.osr.slot;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.OSR.AppointmentSlot.OsrSchedule;
import com.omkar.android.R;

import java.util.ArrayList;

public class SlotAdapter extends RecyclerView.Adapter<SlotAdapter.SlotViewHolder> {
    private ArrayList<OsrSchedule> schedules;
    private RemoveClickListener slotListener;
    /**
     * -1 matches no position, so no row starts selected.
     */
    private int selectedPosition = -1;


    /**
     * Keeps the given list reference, so changes made to that list show up after a notify call.
     */
    public SlotAdapter(ArrayList<OsrSchedule> schedules, RemoveClickListener slotListener, Context context) {
        this.schedules = schedules;
        this.slotListener = slotListener;
        new SparseBooleanArray();
    }


    @Override
    public void onBindViewHolder(SlotViewHolder holder, int position) {
        holder.bind(schedules.get(position), position);
        // Set on every bind because recycled holders keep the state of the row they showed before.
        holder.slotLayout.setSelected(position == selectedPosition);
    }

    @Override
    public SlotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.osr_appointment_slot_child, parent, false);
        return new SlotViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return schedules.size();
    }


    class SlotViewHolder extends RecyclerView.ViewHolder {
        TextView timeText;
        LinearLayout slotLayout;

        SlotViewHolder(View itemView) {
            super(itemView);

            timeText = (TextView) itemView.findViewById(R.id.txtSlotTime);
            slotLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutSlot);

        }

        /**
         * Formats the slot as "HH:MM To HH:MM". A one-digit hour or minute gets a leading
         * zero, so 9 and 0 give "09:00".
         */
        public void bind(OsrSchedule slot, final int position) {
            String startHour = slot.getStartHour() + "";
            String startMin = slot.getStartMinute() + "";

            if (startHour != null && startHour.length() == 1) {
                startHour = "0" + startHour;
            }

            if (startMin != null && startMin.length() == 1) {
                startMin = "0" + startMin;
            }
            startHour = startHour + ":" + startMin;

            String endHour = slot.getEndHour() + "";
            String endMin = slot.getEndMinute() + "";
            if (endHour != null && endHour.length() == 1) {
                endHour = "0" + endHour;
            }

            if (endMin != null && endMin.length() == 1) {
                endMin = "0" + endMin;
            }

            endHour = endHour + ":" + endMin;

            // A slot from 14:5 to 15:30 reads "14:05 To 15:30"; values of two or more digits are
            // used as they are.
            timeText.setText(startHour + " To " + endHour);

            slotLayout.setTag(position);

            slotLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the position captured at bind time, while the highlight
                    // uses getAdapterPosition, the holder's current place in the adapter.
                    slotListener.onRemoveClicked(view, position);
                    // remember the tapped slot so it is drawn as selected on rebind
                    getSlotAdapter().selectedPosition = getAdapterPosition();
                    // Rebinding all rows is what removes the highlight from the previously
                    // selected one.
                    notifyDataSetChanged();

                    Log.e("click", "" + position);
                }
            });
        }

        final SlotAdapter getSlotAdapter() {
            return SlotAdapter.this;
        }
    }
}
