/*
 * Shows a list of banners as ViewPager pages, each page an inflated banner layout whose image
 * Picasso loads from the banner's original URL. The pager asks getCount() for the page total and
 * calls instantiateItem() to build and attach a page. It matches pages to keys with
 * isViewFromObject() and calls destroyItem() to detach a page once it scrolls out of range.
 */
package com.android.omkar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.android.omkar.model.Banner.Banner;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class BannerPagerAdapter extends PagerAdapter {

    /**
     * The caller's list is kept as is, so the page count follows it, and the pager has to be told
     * of changes through notifyDataSetChanged().
     */
    ArrayList<Banner> banners;
    LayoutInflater inflater;

    public BannerPagerAdapter(Context context, ArrayList<Banner> banners, boolean popupBanner,String redirectUrl) {
        this.banners = banners;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    /**
     * Each page is inflated and added to the container here, and the same view is returned as the
     * page key, which isViewFromObject() relies on.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View id = inflater.inflate(R.layout.banner_item, container, false);
        ImageView image = id.findViewById(R.id.bannerImageView);
        ProgressBar progress = id.findViewById(R.id.homeprogress);
        // The progress bar is hidden straight away, not when the image finishes loading.
        progress.setVisibility(View.GONE);
        RequestCreator request = Picasso.get().load(banners.get(position).getOriginal());
        // fit() scales the image to the ImageView's measured size and waits for layout if the view
        // has not been measured yet.
        request.fit();
        request.into(image);
        container.addView(id);
        return id;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((FrameLayout)object);
    }
}
