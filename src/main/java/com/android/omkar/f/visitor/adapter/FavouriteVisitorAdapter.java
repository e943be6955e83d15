/*
 * Shows favourite visitors in a RecyclerView, each row with name, type, number and photo, and
 * sends taps back to the caller. Both the card and the delete icon report through the same
 * RemoveClickListener with the row's adapter position, so the listener has to tell them apart by
 * the view it receives. The adapter keeps a reference to the caller's list, so changes to that
 * list appear only after the caller notifies the adapter.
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
import com.android.omkar.model.expectedVisitor.Favourite.FavouriteVisitors;
import com.bumptech.glide.Glide;
import com.omkar.android.R;

import java.util.ArrayList;

public class FavouriteVisitorAdapter extends RecyclerView.Adapter<FavouriteVisitorAdapter.FavouriteVisitorViewHolder> {
    private Context context;
    private RemoveClickListener listener;
    private ArrayList<FavouriteVisitors> visitors;

    public FavouriteVisitorAdapter(Context context, RemoveClickListener listener, ArrayList<FavouriteVisitors> visitors) {
        this.context = context;
        this.listener = listener;
        this.visitors = visitors;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(FavouriteVisitorViewHolder holder, int position) {
        // Skips binding if the list has been emptied; because getItemCount returns the list size,
        // an empty list normally gets no bind calls at all.
        if (!this.visitors.isEmpty()) {
            FavouriteVisitors favouriteVisitor = this.visitors.get(position);
            holder.nameText.setText(favouriteVisitor.getGuestName());
            holder.typeText.setText(favouriteVisitor.getGuestType());
            holder.mobileText.setText(favouriteVisitor.getGuestNumber());
            // The loading drawable shows while Glide fetches, and account_image replaces it if the
            // load fails.
            Glide.with(this.context).load(favouriteVisitor.getVisitorImageUrl()).apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.loading).error(R.drawable.account_image)).into(holder.visitorImage);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public FavouriteVisitorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favourite_visitor_child, parent, false);
        // Every holder gets the listener given to the constructor, so all rows report to the same
        // one.
        return new FavouriteVisitorViewHolder(view, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.visitors.size();
    }

    public class FavouriteVisitorViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView mobileText;
        private ImageView visitorImage;
        private ImageView deleteImage;
        private TextView typeText;
        private CardView favouriteCard;
        private RemoveClickListener listener;

        public FavouriteVisitorViewHolder(View itemView, RemoveClickListener listener) {
            super(itemView);
            this.nameText = (TextView) itemView.findViewById(R.id.mVisitorName);
            this.mobileText = (TextView) itemView.findViewById(R.id.mVisitorMobile);
            this.visitorImage = (ImageView) itemView.findViewById(R.id.mImageViewVisitor);
            this.deleteImage = (ImageView) itemView.findViewById(R.id.mDeleteFavouriteVisitor);
            this.typeText = (TextView) itemView.findViewById(R.id.mVisitorType);
            this.favouriteCard = (CardView) itemView.findViewById(R.id.mFavouriteCard);
            this.listener = listener;
            this.favouriteCard.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) if the row is
                    // tapped while it is being removed or rebound, so the listener can receive -1.
                    FavouriteVisitorViewHolder.this.listener.onRemoveClicked(view, FavouriteVisitorViewHolder.this.getAdapterPosition());
                }
            });
            this.deleteImage.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    FavouriteVisitorViewHolder.this.listener.onRemoveClicked(view, FavouriteVisitorViewHolder.this.getAdapterPosition());
                }
            });
        }
    }
}
