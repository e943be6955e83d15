/*
 * Lists facilities as cards with a name, timings, cover image and an optional type label, and
 * opens a detail screen when a card is tapped. Binding is wrapped in a try block, so an exception
 * while filling the views is printed and the row keeps whatever it already showed, while the click
 * listener is still attached afterwards. The cover image is loaded with Picasso, with the no_image
 * drawable as the placeholder. A tap sends the facility as a Parcelable under "data" to the detail
 * activity.
 */
package com.android.omkar.facility.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.ResidentUser.Facility.activity.FacilityListDetailActivity;
import com.android.omkar.model.facility.FacilitySetup.FacilitySetup;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

/**
 * Facility List Adapter used to show list of all facilities
 */

public class FacilityListAdapter extends RecyclerView.Adapter<FacilityListAdapter.FacilityViewHolder> {

    public class FacilityViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private ImageView imageView;
        private TextView nameText, openTimeText, detailText;

        public FacilityViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.layoutMain);
            imageView = view.findViewById(R.id.imgFacilityImage);
            nameText = view.findViewById(R.id.txtFacilityName);
            openTimeText = view.findViewById(R.id.txtOpenTimeValue);
            detailText = view.findViewById(R.id.txtFacilityDetail);
        }
    }

    private Context context;
    private ArrayList<FacilitySetup> facilities;

    public FacilityListAdapter(Context context, String role, ArrayList<FacilitySetup> facilities) {
        this.facilities = facilities;
        this.context = context;
    }

    @Override
    public FacilityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.facility_list_adapter_child, viewGroup, false);
        return new FacilityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FacilityViewHolder facilityViewHolder, final int itemPosition) {
        try {
            facilityViewHolder.nameText.setText(facilities.get(itemPosition).getFacName() + "");

            facilityViewHolder.openTimeText.setText(facilities.get(itemPosition).getTimings() + "");

            String url = null;

            if(itemPosition==2)
            {
                Log.d("","");
            }

            // The URL is taken only when a cover image exists; otherwise it stays null.
            if (facilities.get(itemPosition).getCoverImage() != null) {
                url = facilities.get(itemPosition).getCoverImage().getDocument();
            }


            RequestCreator request = Picasso.get().load(url);
            request.fit();
            // The no_image drawable is shown until a loaded image replaces it.
            request.placeholder(R.drawable.no_image);
            request.into(facilityViewHolder.imageView);

            facilityViewHolder.detailText.setTag(itemPosition);
            facilityViewHolder.cardView.setTag(itemPosition);

            // The type label is shown only when the type has text after trimming, with its first
            // letter upper-cased, for example " gym " becomes "Gym".
            String type = facilities.get(itemPosition).getFacType();
            if (type != null && type.trim().length() > 0) {
                type = type.trim();
                // The trim and length check above ensure there is at least one character, so
                // substring(0, 1) cannot go past the end.
                type = type.substring(0, 1).toUpperCase() + type.substring(1);

                facilityViewHolder.detailText.setVisibility(View.VISIBLE);
                facilityViewHolder.detailText.setText(type);
            } else {
                // GONE removes the label from the layout entirely, so a row reused from one that
                // showed a type does not keep that label.
                facilityViewHolder.detailText.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        facilityViewHolder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FacilityListDetailActivity.class);
                // The position captured at bind time picks the facility; the facility has to
                // implement Parcelable for this cast.
                intent.putExtra("data", (Parcelable) facilities.get(itemPosition));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so views are reused only for the same row index.
        return position;
    }

    @Override
    public int getItemCount() {
        return facilities.size();
    }
}
