/*
 * Shows gallery images in a full-width dialog with a ViewPager, starting at a chosen index.
 * bindViews reads the start index ("position") and the image list ("AlbumImageArray") from the
 * fragment arguments. The pager adapter is built only when both keys are present; otherwise the
 * ViewPager is given a null adapter. onStart turns off back-press and outside-touch cancelling, so
 * the close button's onClick is the one way to dismiss. Each page is inflated on demand and filled
 * by Glide from the image's URL.
 */
package com.android.omkar.ResidentUser.Gallery.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.CommonFiles.utils.ZoomableImageView;
import com.android.omkar.model.Gallery.TimeList.Gallery_;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.omkar.android.R;

import java.util.ArrayList;

public class ImagePreviewDialogFragment extends androidx.fragment.app.DialogFragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
	private ImagePagerAdapter pagerAdapter;
	private int startPosition;
	private ArrayList<Gallery_> galleries;
	private ViewPager viewPager;
	private ImageView closeButton;


	private void bindViews(View view) {
		closeButton = (ImageView) view.findViewById(R.id.mClose);
		viewPager = (ViewPager) view.findViewById(R.id.mViewPager);
		// The "AlbumImageArray" check only runs when "position" is present, so an image list alone
		// is ignored.
		if (getArguments() != null && getArguments().containsKey("position")) {
			startPosition = getArguments().getInt("position");
			if (getArguments().containsKey("AlbumImageArray")) {
				galleries = getArguments().getParcelableArrayList("AlbumImageArray");
				Log.e("galleries.size", galleries.size() + "");
				pagerAdapter = new ImagePagerAdapter(getActivity(), galleries, startPosition);
			}
		}
		viewPager.setAdapter(pagerAdapter);
		// Opens the pager on the image that was tapped rather than on the first one.
		viewPager.setCurrentItem(startPosition);
		viewPager.addOnPageChangeListener(ImagePreviewDialogFragment.this);
		closeButton.setOnClickListener(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_show_image_adapter, container, false);
		bindViews(view);
		return view;
	}

	/**
	 * Window attributes are changed after super.onStart, when the dialog's window exists. The
	 * dialog fills the width, its height follows the content, and the default background is
	 * removed.
	 */
	@Override
	public void onStart() {
		super.onStart();
		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(getDialog().getWindow().getAttributes());
		getDialog().getWindow().setBackgroundDrawable(null);
		layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
		layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		getDialog().getWindow().setAttributes(layoutParams);
		// Cancelling is turned off, so only the close button dismisses the dialog.
		getDialog().setCanceledOnTouchOutside(false);
		getDialog().setCancelable(false);
	}

	@Override
	public void onClick(View v) {
		getDialog().dismiss();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A theme of 0 keeps the default dialog theme and only drops the title bar.
		setStyle(androidx.fragment.app.DialogFragment.STYLE_NO_TITLE, 0);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		viewPager.setCurrentItem(position);

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Its imageView and zoomImageView fields hold only the views of the page created last.
	 */
	public class ImagePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
		Context context;
		ArrayList<Gallery_> galleries;
		LayoutInflater inflater;
		AppCompatImageView imageView;
		ZoomableImageView zoomImageView;


		ImagePagerAdapter(Context context, ArrayList<Gallery_> galleries, int startPosition) {
			this.context = context;
			this.galleries = galleries;
			inflater = LayoutInflater.from(context);
		}

		/**
		 * The cast assumes the root of the page layout is a LinearLayout. Any other root would
		 * throw here when a page is removed.
		 */
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((LinearLayout) object);
		}

		@Override
		public int getCount() {
			return galleries.size();
		}

		/**
		 * The Glide target is chosen by whether displayimage is visible in the inflated layout;
		 * otherwise the zoomable view gets the image. If loading throws, the error is logged and
		 * the page is still added.
		 */
		@Override
		public Object instantiateItem(final ViewGroup container, final int position) {
			View itemView = inflater.inflate(R.layout.gallary_image_view, container, false);
			imageView = (AppCompatImageView) itemView.findViewById(R.id.displayimage);
			zoomImageView = (ZoomableImageView) itemView.findViewById(R.id.displayimageZoom);
			Log.e("Gallery url",galleries.get(position).getUrl()+ "");
			try {
				if(imageView.getVisibility()==View.VISIBLE) {
					Glide.with(this.context).load(galleries.get(position).getUrl()).apply((new RequestOptions()).dontAnimate().placeholder(R.drawable.loading).error(R.drawable.loading)).into(imageView);

				}else {
					Glide.with(this.context).load(galleries.get(position).getUrl()).apply((new RequestOptions()).dontAnimate().placeholder(R.drawable.loading).error(R.drawable.loading)).into(zoomImageView);

				}
				Log.e("'m", "here");
			} catch (Exception e) {
				Log.e("Exception", e.getMessage()+ "");

			}
			container.addView(itemView);
			return itemView;
		}

		/**
		 * Each page object is its own root view, so identity is enough to match them.
		 */
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == (object);
		}

	}
}
