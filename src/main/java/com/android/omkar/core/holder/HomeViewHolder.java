/*
 * Binds one RecyclerView row for several kinds of item: a business directory entry, a builder
 * project card, a category tile or a drawer menu entry. Each bind method looks up its views in
 * itemView, fills them from the item, and registers this holder as the click listener on the
 * tappable parts. Clicks and long clicks both reach the RemoveClickListener given to the
 * constructor, along with the clicked view and the current adapter position, so that listener
 * tells the actions apart by view id. Check changes are forwarded the same way to checkListener.
 */
package com.android.omkar.core.holder;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.listener.view.CheckedViewListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.model.Neelam.BuilderProject;
import com.android.omkar.model.RetailModel.BusinessDirectory;
import com.omkar.android.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class HomeViewHolder extends RecyclerView.ViewHolder implements
        View.OnClickListener, View.OnLongClickListener, CompoundButton.OnCheckedChangeListener {

    private CheckedViewListener checkListener;
    private RemoveClickListener detailListener;

    /**
     * The listener is the only collaborator supplied here, and every click route below depends on
     * it.
     */
    public HomeViewHolder(View itemView, RemoveClickListener detailListener) {
        super(itemView);
        this.detailListener = detailListener;
    }

    // Handles the row being clicked
    @Override
    public void onClick(View view) {
        handleClick(view);
    }

    // Handles the row being long clicked
    @Override
    public boolean onLongClick(View view) {
        // Returning true consumes the long press, so no ordinary click follows it. Because the
        // listener gets the same call as for a plain click, it cannot tell the two apart.
        detailListener.onRemoveClicked(view, getAdapterPosition());
        return true;
    }

    private void handleClick(View view) {
        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is being removed
        // or rebound, and that value is passed on as is.
        detailListener.onRemoveClicked(view, getAdapterPosition());
    }


    // Bind directory

    public void bindDirectory(Context context, BusinessDirectory directory) {
        // Views are looked up on each bind call rather than kept in fields.
        TextView businessName = (TextView) itemView.findViewById(R.id.mNameOfIndustry);
        TextView category = (TextView) itemView.findViewById(R.id.categoryAndsubCategory);
        TextView typeOfWork = (TextView) itemView.findViewById(R.id.mTypeofWork);
        TextView mobileNo = (TextView) itemView.findViewById(R.id.mDirectoryContactNo);
        LinearLayout clickMore = (LinearLayout) itemView.findViewById(R.id.clickRetailDetails);
        LinearLayout callByRetail = (LinearLayout) itemView.findViewById(R.id.callByRtails);
        TextView home = (TextView) itemView.findViewById(R.id.keyOfferingHeding);
        LinearLayout knowMoreAboutHotel = (LinearLayout) itemView.findViewById(R.id.mKnowMoreAboutHotels);


        businessName.setText(directory.getCompanyName());
        // Shown as "category/subcategory"; a null part appears as the text "null" through string
        // concatenation.
        category.setText(directory.getCategory() + "/" + directory.getSubCategory());

        // A null or empty key offering hides the field with INVISIBLE, which keeps its space so
        // the row height stays the same.
        if (directory.getKeyOffering() != null && !directory.getKeyOffering().equals("")) {
            typeOfWork.setText(directory.getKeyOffering());
            typeOfWork.setVisibility(View.VISIBLE);
        } else {
            typeOfWork.setVisibility(View.INVISIBLE);
        }

        // Uses the first of mobile, landline 1 and landline 2 that is non-null and not just
        // spaces, and falls back to "NA". A mobile of "  " with landline 1 set shows landline 1.
        if (directory.getMobile() != null && directory.getMobile().trim().length() > 0) {
            mobileNo.setText(directory.getMobile());
        } else if (directory.getLandline1() != null && directory.getLandline1().trim().length() > 0) {
            mobileNo.setText(directory.getLandline1());
        } else if (directory.getLandline2() != null && directory.getLandline2().trim().length() > 0) {
            mobileNo.setText(directory.getLandline2());
        } else {
            mobileNo.setText("NA");
        }

        // Three controls share this holder as their listener, so the RemoveClickListener receives
        // whichever of them was tapped.
        clickMore.setOnClickListener(this);
        callByRetail.setOnClickListener(this);
        knowMoreAboutHotel.setOnClickListener(this);
    }

    //BindProject

    public void bindProject(final Context context, BuilderProject builderProject) {
        ImageView mProjectImage = (ImageView) itemView.findViewById(R.id.mProjectImageView);
        final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.homeprogress);
        CardView cardView = itemView.findViewById(R.id.cardView);

        TextView title = (TextView) itemView.findViewById(R.id.mTextProjectTitle);
        TextView mTextProjectLocation = (TextView) itemView.findViewById(R.id.mTextProjectLocation);
        TextView mTextProjectDescription = (TextView) itemView.findViewById(R.id.mTextProjectDescription);
        TextView totalLikes = (TextView) itemView.findViewById(R.id.mTextTotalLikes);
        LinearLayout mLikeLayoutWise = (LinearLayout) itemView.findViewById(R.id.mLikeLayout);
        ImageView mImageLike = (ImageView) itemView.findViewById(R.id.mImageLike);
        ImageView mImageProjectLocation=(ImageView)itemView.findViewById(R.id.mImageProjectLocation);
        LinearLayout mLayoutImageProjectLocation=(LinearLayout)itemView.findViewById(R.id.mImageProjectLocationLayout);


        title.setText(builderProject.getName());
        mTextProjectLocation.setText(builderProject.getAddress());
        // Concatenating with "" turns the count into text; passing the int itself to setText would
        // be taken as a string resource id.
        totalLikes.setText("" + builderProject.getTotalLikes());
        mTextProjectDescription.setText(builderProject.getAbout());


        // Only an isLiked of exactly 1 shows the active icon and drops the like control's click
        // listener, so a liked project cannot be liked again from this row. Any other value keeps
        // the control clickable.
        if (builderProject.getIsLiked() == 1) {
            totalLikes.setTextColor(context.getResources().getColor(R.color.white));
            mImageLike.setImageResource(R.drawable.like_active);
            mLikeLayoutWise.setOnClickListener(null);
        } else {
            totalLikes.setTextColor(context.getResources().getColor(R.color.white));
            mImageLike.setImageResource(R.drawable.like_inactive);
            mLikeLayoutWise.setOnClickListener(this);
        }

        // The image URL must not be null, because equals is called on it. An empty string shows
        // the bundled placeholder and hides the progress bar at once.
        if (!builderProject.getProjectImageMain().equals("")) {
            RequestCreator requestCreator = Picasso.get().load(builderProject.getProjectImageMain());
            // fit() scales the download to the ImageView's measured size.
            requestCreator.fit();
            requestCreator.into(mProjectImage, new Callback() {
                @Override
                public void onSuccess() {
                    // The progress bar is hidden only on success; onError leaves it as it was.
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {

                }
            });

        } else {
            mProjectImage.setImageResource(R.drawable.mumbai);
            progressBar.setVisibility(View.GONE);
        }
        // The card and the image both report taps, and the listener sees which one by its view id.
        cardView.setOnClickListener(this);
        mProjectImage.setOnClickListener(this);
    }

    // Bind Category

    public void bindCategory(String[] categories, int position) {
        ImageView mCategoryImageView = itemView.findViewById(R.id.mImageViewCategory);
        TextView mTextViewCategoryName = itemView.findViewById(R.id.mTextViewCategoryName);
        LinearLayout mLinearLayoutHomeItem = itemView.findViewById(R.id.mLinearLayoutHomeItem);
        // position must be a valid index into categories. Positions 0 to 3 get their own icons,
        // and any other position reuses the grocery icon of position 3.
        mTextViewCategoryName.setText(categories[position]);

        switch (position) {
            case 0:
                mCategoryImageView.setImageResource(R.drawable.resturant);
                break;
            case 1:
                mCategoryImageView.setImageResource(R.drawable.recharge);
                break;
            case 2:
                mCategoryImageView.setImageResource(R.drawable.ic_services);
                break;
            case 3:
                mCategoryImageView.setImageResource(R.drawable.grocery);
                break;
            default:
                mCategoryImageView.setImageResource(R.drawable.grocery);
                break;
        }
        mLinearLayoutHomeItem.setOnClickListener(this);
    }

    // Bind menu Icon

    public void bindMenuIcon(String strItem, int currentDrawer, Context mContext) {
        ImageView mCategoryImageView = itemView.findViewById(R.id.mImageViewCategory);
        TextView mTextViewCategoryName = itemView.findViewById(R.id.mTextViewCategoryName);
        LinearLayout mLinearLayoutHomeItem = itemView.findViewById(R.id.mLinearLayoutHomeItem);
        new PreferenceStore(mContext);
        mTextViewCategoryName.setText(strItem);
        // Stays -1 when strItem matches no case, which sends it to the default branch and leaves
        // no icon. "Events", for instance, maps to 13 and gets the events icon.
        int position = -1;
        // A switch on a String compares with equals, so labels must match exactly, including case,
        // and a null strItem throws NullPointerException.
        switch (strItem) {
            case "About RDII":
                position = 2;
                break;

            case "Other Projects":
                position = 1;
                break;

            case "About Complex":
                position = 3;
                break;

            case "Services":
                position = 4;
                break;

            case "Helpdesk":
                position = 5;
                break;

            case "Notice Board":
                position = 6;
                break;

            case "Groups":
                position = 7;
                break;

            case "Committee":
                position = 8;
                break;

            case "Bills & Payment":
                position = 9;
                break;

            case "Stay Updated":
                position = 10;
                break;

            case "Construction Updates":
                position = 11;
                break;

            case "Ease Of Business Cell":
                position = 12;
                break;

            case "Events":
                position = 13;
                break;

            case "Polls":
                position = 14;
                break;

            case "Convenience":
                position = 15;
                break;

            case "Down Town":
                position = 16;
                break;

            case "My Club":
                position = 17;
                break;

            case "F&B":
                position = 18;
                break;

            case "Visitors":
                position = 19;
                break;

            case "Quick Call":
                position = 20;
                break;

            case "Business Directory":
                position = 21;
                break;

            case "Retail":
                position = 22;
                break;

            case "Gallery":
                position = 23;
                break;

            case "My Account":
                position = 24;
                break;

            case "Admin":
                position = 25;
                break;

            case "My Flat":
                position = 26;
                break;

            case "About Us":
                position = 0;
                break;
        }

        // Positions 10, 11, 12 and 21 to 24 and 26 have no case, so those rows show no icon;
        // 2 and 3, 7 and 8, 16 and 17 share icons.
        switch (position) {

            case 0:
                mCategoryImageView.setImageResource(R.drawable.ic_about);
                break;

            case 1:
                mCategoryImageView.setImageResource(R.drawable.ic_other_projects);
                break;

            case 2:
            case 3:
                mCategoryImageView.setImageResource(R.drawable.ic_about_complex);
                break;

            case 4:
                mCategoryImageView.setImageResource(R.drawable.ic_services);
                break;

            case 5:
                mCategoryImageView.setImageResource(R.drawable.ic_helpdesk);
                break;

            case 6:
                mCategoryImageView.setImageResource(R.drawable.ic_notice);
                break;

            case 7:
            case 8:
                mCategoryImageView.setImageResource(R.drawable.committee);
                break;

            case 9:
                mCategoryImageView.setImageResource(R.drawable.ic_bills);
                break;

            case 13:
                mCategoryImageView.setImageResource(R.drawable.ic_events);
                break;

            case 14:
                mCategoryImageView.setImageResource(R.drawable.ic_polls);
                break;

            case 15:
                mCategoryImageView.setImageResource(R.drawable.ic_convenience);
                break;

            case 16:

            case 17:
                mCategoryImageView.setImageResource(R.drawable.ic_club);
                break;


            case 18:
                mCategoryImageView.setImageResource(R.drawable.resturant);
                break;

            case 19:
                mCategoryImageView.setImageResource(R.drawable.ic_visitors);
                break;

            case 20:
                mCategoryImageView.setImageResource(R.drawable.ic_quick_call);
                break;

            case 25:
                mCategoryImageView.setImageResource(R.drawable.ic_admin);
                break;

            default:
                // Clears any icon left from an earlier bind, since rows are recycled and would
                // otherwise keep the last image.
                mCategoryImageView.setImageDrawable(null);
                break;
        }
        // Every menu row routes taps through the same listener along with its adapter position.
        mLinearLayoutHomeItem.setOnClickListener(this);
    }


    private void handleCheckChanged(CompoundButton compoundButton, boolean b) {
        // Passes the current adapter position along with the button and its new checked state.
        checkListener.onCheckChanged(compoundButton, getAdapterPosition(), b);
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        handleCheckChanged(compoundButton, b);
    }
}
