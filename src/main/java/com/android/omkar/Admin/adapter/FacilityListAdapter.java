/*
 * Shows facility setups as image cards and opens the facility detail screen on tap, marking the
 * launch as coming from the admin side. Each bind picks an image URL, hands it to Picasso with a
 * placeholder, and shows a capitalised facility type only when one is present. The list is held by
 * reference and supplied by the owning fragment at construction.
 */
package com.android.omkar.Admin.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.ResidentUser.Facility.activity.FacilityListDetailActivity;
import com.android.omkar.model.facility.FacilitySetup.FacilitySetup;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class FacilityListAdapter extends RecyclerView.Adapter<FacilityListAdapter.FacilityViewHolder> {

  private ArrayList<FacilitySetup> facilities;
  private Context context;

  public FacilityListAdapter(Context context, ArrayList<FacilitySetup> facilities) {
    this.facilities = facilities;
    this.context = context;
  }

  @Override
  public void onBindViewHolder(FacilityViewHolder holder, int position) {
    holder.nameText.setText(facilities.get(position).getFacName() + "");
    holder.openTimeText.setText(facilities.get(position).getTimings() + "");

    // The cover image wins over the first attached document
    String url = null;
    // getDocuments must not return null here, since size() is called on it directly.
    if (facilities.get(position).getDocuments().size() > 0) {
      url = facilities.get(position).getDocuments().get(0).getDocument();
    }
    if (facilities.get(position).getCoverImage() != null) {
      url = facilities.get(position).getCoverImage().getDocument();
    }

    // When there is neither a document nor a cover image, url stays null; Picasso then makes no
    // request and shows only the placeholder.
    RequestCreator requestCreator =  Picasso.get().load(url);
    // fit() scales the image to the ImageView's measured size and waits for layout if the view is
    // not yet measured.
    requestCreator.fit();
    requestCreator.placeholder(R.drawable.no_image);
    requestCreator.into(holder.imageView);

    holder.detailText.setTag(position);

    String facType = facilities.get(position).getFacType();

    // Blank or whitespace-only types hide the label; otherwise the trimmed value gets an
    // upper-case first letter, so " gym " becomes "Gym".
    if (facType != null && facType.trim().length() > 0){
      facType = facType.trim();
      facType = facType.substring(0, 1).toUpperCase() + facType.substring(1); // capitalise first letter
      holder.detailText.setVisibility(View.VISIBLE);
      holder.detailText.setText(facType);
    } else {
      // Visibility is set on every bind, so a rebound holder never keeps a label from earlier
      // data.
      holder.detailText.setVisibility(View.GONE);
    }

    holder.cardView.setTag(position);
    holder.cardView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        int mainLayoutPosition = (Integer) v.getTag();
        Intent intent = new Intent(context, FacilityListDetailActivity.class);
        intent.putExtra("data", (Parcelable) facilities.get(mainLayoutPosition));
        // The detail screen receives "Admin_Facility" under "from" alongside the parcelled
        // facility.
        intent.putExtra("from", "Admin_Facility");
        context.startActivity(intent);
      }
    });
  }


  @Override
  public FacilityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.
            from(context).inflate(R.layout.facility_list_adapter_child, parent, false);
    return new FacilityViewHolder(view);
  }


  @Override
  public int getItemCount() {
    return facilities.size();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public int getItemViewType(int position) {
    // Each position gets its own view type, so a holder is only reused for the same position.
    return position;
  }

  /**
   * Caches the card's views once so binding does not look them up again.
   */
  public class FacilityViewHolder extends RecyclerView.ViewHolder {
    private CardView cardView;
    private ImageView imageView;
    private TextView nameText;
    private TextView openTimeText;
    private TextView detailText;

    public FacilityViewHolder(View view) {
      super(view);
      cardView = view.findViewById(R.id.layoutMain);
      imageView = view.findViewById(R.id.imgFacilityImage);
      nameText = view.findViewById(R.id.txtFacilityName);
      openTimeText = view.findViewById(R.id.txtOpenTimeValue);
      detailText = view.findViewById(R.id.txtFacilityDetail);

    }
  }
}
