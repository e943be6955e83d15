/*
 * Shows one row per facility booking in a RecyclerView and opens the booking's detail screen when
 * a row is tapped. The adapter holds the caller's list by reference, so the owning fragment can
 * append bookings to that same list and call notifyDataSetChanged for them to appear.
 * onCreateViewHolder inflates a row, the holder looks up its text views once, and onBindViewHolder
 * fills them from the booking at the given position.
 */
package com.android.omkar.Admin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.Admin.Facility.activity.AdminFacilityBookedDetailActivity;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.facility.Facilitylist.FacilityBooking;
import com.omkar.android.R;

import java.util.ArrayList;

public class BookedFacilityAdapter extends RecyclerView.Adapter<BookedFacilityAdapter.BookingViewHolder> {

  /**
   * Kept by reference, not copied: getItemCount and every bind read it live, so changes made by
   * the owner show after a notify call.
   */
  private ArrayList<FacilityBooking> bookings;
  private Context context;

  public BookedFacilityAdapter(Context context, ArrayList<FacilityBooking> bookings) {
    this.bookings = bookings;
    this.context = context;
  }

  @Override
  public void onBindViewHolder(BookingViewHolder holder, int position) {
    // Appending "" turns each value into a string, and a null field prints as the text "null"
    // instead of throwing.
    holder.idText.setText(bookings.get(position).getId() + "");
    holder.titleText.setText(bookings.get(position).getFacilityName() + "");
    holder.createdAtText.setText(CommonUtils.formatShortDate(bookings.get(position).getStartdate()) + "");
    // The amount is prefixed with the currency symbol string resource and a space.
    String price = context.getResources().getString(R.string.rupees_symbol) + " " + bookings.get(position).getAmountFull();
    holder.amountText.setText(price);
    holder.scheduleText.setText(bookings.get(position).getShowSchedule() + "");
    holder.statusText.setText(bookings.get(position).getCurrentStatus() + "");
    holder.paymentStatusText.setText(bookings.get(position).getPaymentStatus() + "");

    // Placed-by name and flat number share one line, for example "A / 101".
    String strCreatedByAndFlatNumber = bookings.get(position).getPlacedBy() + " / " + bookings.get(position).getFlatNumber();
    holder.createdByText.setText(strCreatedByAndFlatNumber);
    // The position is stored on the row itself, so the click listener can read which booking was
    // tapped from the view it receives.
    holder.mainLayout.setTag(position);
    holder.mainLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int mainLayoutPosition = (Integer) v.getTag();
        Intent intent = new Intent(context, AdminFacilityBookedDetailActivity.class);
        // The booking is cast to Parcelable for the extra, so FacilityBooking has to implement
        // Parcelable or a tap throws ClassCastException.
        intent.putExtra("data", (Parcelable) bookings.get(mainLayoutPosition));
        context.startActivity(intent);
      }
    });
  }


  @Override
  public BookingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.
            from(context).inflate(R.layout.admin_facility_list_child, parent, false);
    return new BookingViewHolder(view);
  }


  @Override
  public int getItemCount() {
    return bookings.size();
  }

  @Override
  public long getItemId(int position) {
    // The id is simply the position.
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, so RecyclerView reuses a holder only for that same
    // position; onCreateViewHolder ignores the type.
    return position;
  }

  /**
   * Caches the row's views, looked up once at creation, so binding avoids repeated findViewById
   * calls.
   */
  public class BookingViewHolder extends RecyclerView.ViewHolder {
    private LinearLayout mainLayout;
    private TextView idText;
    private TextView titleText;
    private TextView createdAtText;
    private TextView amountText;
    private TextView scheduleText;
    private TextView statusText;
    private TextView paymentStatusText;
    private TextView createdByText;


    public BookingViewHolder(View view) {
      super(view);
      mainLayout = view.findViewById(R.id.layoutMain);
      idText = view.findViewById(R.id.txtFacilityId);
      titleText = view.findViewById(R.id.txtFacilityTitle);
      createdAtText = view.findViewById(R.id.txtFacilityCreatedAt);
      amountText = view.findViewById(R.id.txtFacilityAmount);
      scheduleText = view.findViewById(R.id.txtFacilityScheduleSlot);
      statusText = view.findViewById(R.id.txtFacilityStatus);
      paymentStatusText = view.findViewById(R.id.txtPaymentStatus);
      createdByText = view.findViewById(R.id.txtCreatedBy);
    }
  }


}
