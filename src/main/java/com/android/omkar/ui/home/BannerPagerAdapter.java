/*
 * Builds one page per banner from banner_item and loads each banner's url into its image with
 * Picasso. instantiateItem returns the page view itself as the key object, which is why
 * isViewFromObject compares by identity and destroyItem removes that same view.
 */
package com.android.omkar.ui.home;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;

import com.android.omkar.model.Banner.Society.SocietyBanner_all;
import com.omkar.android.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pager of the society's banners on the home screen: one page per banner, showing its image url.
 */
public class BannerPagerAdapter extends PagerAdapter {

    private ArrayList<SocietyBanner_all> banners;
    private LayoutInflater inflater;

    public BannerPagerAdapter(Activity activity, ArrayList<SocietyBanner_all> banners, String moduleType) {
        this.banners = banners;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = inflater.inflate(R.layout.banner_item, container, false);
        ImageView image = page.findViewById(R.id.bannerImageView);
        ProgressBar progress = page.findViewById(R.id.homeprogress);
        // The layout's progress bar is hidden straight away; Picasso's fit scales the image to the
        // view's size once the view has been measured.
        progress.setVisibility(View.GONE);
        Picasso.get().load(banners.get(position).getUrl()).fit().into(image);
        // The page must be added to the container here, since the pager does not add it.
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
