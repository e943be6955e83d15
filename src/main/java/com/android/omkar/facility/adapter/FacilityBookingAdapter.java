/*
 * Lists facility bookings, showing each booking's id, facility name, start date, amount, schedule
 * and status in a row. A tap on a row reads the row index back from the view tag and opens a
 * detail screen for that booking. The role string picks the screen: "user_role" opens the resident
 * detail activity and any other value opens the admin detail activity. Both screens receive the
 * booking as a Parcelable under "data", its lock-payment value and the role. Because the role is
 * read when the tap happens, setRole changes where taps go without a rebind.
 */
package com.android.omkar.facility.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.ResidentUser.Facility.activity.FacilityBookedDetailActivity;
import com.android.omkar.model.facility.Facilitylist.FacilityBooking;
import com.omkar.android.R;

import java.util.ArrayList;

/**
 * Facility Booking Adapter used to show list of all booking with its status
 **/

public class FacilityBookingAdapter extends RecyclerView.Adapter<FacilityBookingAdapter.BookingViewHolder> {

    public class BookingViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout mainLayout;
        private TextView titleText, scheduleText, idText, createdText, amountText, statusText;

        public BookingViewHolder(View view) {
            super(view);

            mainLayout = view.findViewById(R.id.layoutMain);
            idText = view.findViewById(R.id.txtFacilityId);
            titleText = view.findViewById(R.id.txtFacilityTitle);
            createdText = view.findViewById(R.id.txtFacilityCreatedAt);
            amountText = view.findViewById(R.id.txtFacilityAmount);
            scheduleText = view.findViewById(R.id.txtFacilityScheduleSlot);
            statusText = view.findViewById(R.id.txtFacilityStatus);
        }
    }

    private Context context;
    private ArrayList<FacilityBooking> bookings;
    /**
     * Compared with equals on every tap, so it has to be non-null before a row is clicked.
     */
    private String role;

    public FacilityBookingAdapter(Context context, String role, ArrayList<FacilityBooking> bookings) {
        this.bookings = bookings;
        this.context = context;
        this.role=role;

        Log.e("from new",""+role);
    }

    @Override
    public BookingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.facility_list_child, viewGroup, false);
        return new BookingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BookingViewHolder bookingViewHolder, int i) {
        bookingViewHolder.idText.setText(bookings.get(i).getId() + "");
        bookingViewHolder.titleText.setText(bookings.get(i).getFacilityName() + "");
        // Only the start date is shown, formatted as a short date.
        bookingViewHolder.createdText.setText(CommonUtils.formatShortDate(bookings.get(i).getStartdate()) + "");
        // The amount is shown after the rupee symbol from resources and a space.
        bookingViewHolder.amountText.setText(context.getResources().getString(R.string.rupees_symbol) + " " + bookings.get(i).getAmountFull());
        bookingViewHolder.scheduleText.setText(bookings.get(i).getShowSchedule() + "");
        bookingViewHolder.statusText.setText(bookings.get(i).getCurrentStatus() + "");
        // The tag stores the row index so the shared click handler can find which booking was
        // tapped.
        bookingViewHolder.mainLayout.setTag(i);

        bookingViewHolder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();

                Log.e("from",""+role);

                // Any role other than the exact string "user_role", including a different case,
                // goes to the admin screen.
                if(role.equals("user_role")) {

                    Intent intent = new Intent(context, FacilityBookedDetailActivity.class);
                    // The booking has to implement Parcelable, or this cast fails when the row is
                    // tapped.
                    intent.putExtra("data", (Parcelable) bookings.get(position));
                    intent.putExtra("data_lock_payment",bookings.get(position).getLockPayment());
                    intent.putExtra("from",role);
                    context.startActivity(intent);
                }else{
                    Intent intent = new Intent(context, AdminFacilityBookedDetailActivity.class);
                    intent.putExtra("data", (Parcelable) bookings.get(position));
                    intent.putExtra("data_lock_payment",bookings.get(position).getLockPayment());
                    intent.putExtra("from",role);
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a view is only ever reused for the same row
        // index.
        return position;
    }

    @Override
    public int getItemCount() {
        return bookings.size();
    }

    public void setRole(String role) {
        this.role = role;
    }

}
