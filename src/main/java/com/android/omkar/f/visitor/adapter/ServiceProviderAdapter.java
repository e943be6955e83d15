/*
 * Shows delivery service providers as selectable cards in a RecyclerView, each with an icon and a
 * name. A tap on a card is passed to RemoveClickListener with the row position. The adapter never
 * changes the selection by itself; the highlight moves only when the caller calls
 * setSelectedPosition.
 */
package com.android.omkar.f.visitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.expectedVisitor.ServiceProviders.DeliveryServiceProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.omkar.android.R;

import java.util.ArrayList;

public class ServiceProviderAdapter extends RecyclerView.Adapter<ServiceProviderAdapter.ServiceProviderViewHolder> {
    private Context context;
    private RemoveClickListener listener;
    /**
     * -1 means no card is highlighted; any other value is compared with the row position on each
     * bind.
     */
    private int selectedPosition = -1;
    private ArrayList<DeliveryServiceProvider> providers;

    public ServiceProviderAdapter(Context context, RemoveClickListener listener, ArrayList<DeliveryServiceProvider> providers) {
        this.context = context;
        this.listener = listener;
        this.providers = providers;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ServiceProviderViewHolder holder, int position) {
        // A null or empty icon URL skips Glide and shows the loading drawable as a fixed image.
        if (this.providers.get(position).getIconUrl() != null && !this.providers.get(position).getIconUrl().equals("")) {
            // Caches both the original and the transformed image on disk, crops to fill the view,
            // and asks Glide to fetch this before normal-priority loads.
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loading).centerCrop().priority(com.bumptech.glide.Priority.HIGH);
            Glide.with(this.context).load(this.providers.get(position).getIconUrl()).apply(requestOptions).into(holder.categoryImage);
        } else {
            holder.categoryImage.setImageResource(R.drawable.loading);
        }
        // Both branches set the background and the tick, because a recycled holder may still carry
        // the selected look from another row.
        if (this.selectedPosition == position) {
            holder.categoryCard.setBackground(this.context.getResources().getDrawable(R.drawable.border_fine_edittext_layout));
            holder.selectedImage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.GONE);
            holder.categoryCard.setBackground(this.context.getResources().getDrawable(R.drawable.border));
        }
        holder.nameText.setText(this.providers.get(position).getName());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ServiceProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.service_provider_child, parent, false);
        return new ServiceProviderViewHolder(view, this.listener);
    }

    /**
     * Redraws every row, not just the old and new ones. Moving from 2 to 5 rebinds all rows, so
     * row 2 loses the tick and border_fine_edittext_layout and row 5 gains them. Passing -1 clears
     * the highlight.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.providers.size();
    }

    public class ServiceProviderViewHolder extends RecyclerView.ViewHolder {
        private RemoveClickListener listener;
        private CardView categoryCard;
        private ImageView categoryImage;
        private TextView nameText;
        private ImageView selectedImage;

        public ServiceProviderViewHolder(View itemView, RemoveClickListener listener) {
            super(itemView);
            this.listener = listener;
            this.categoryCard = (CardView) itemView.findViewById(R.id.mImageServiceCategory);
            this.categoryImage = (ImageView) itemView.findViewById(R.id.mCategoryImage);
            this.nameText = (TextView) itemView.findViewById(R.id.mTxtImageCategoryName);
            this.selectedImage = (ImageView) itemView.findViewById(R.id.selectedImageCategory);
            this.categoryCard.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // The position comes from getAdapterPosition and can be -1 if the card is
                    // tapped while the row is being removed.
                    ServiceProviderViewHolder.this.listener.onRemoveClicked(view, ServiceProviderViewHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
