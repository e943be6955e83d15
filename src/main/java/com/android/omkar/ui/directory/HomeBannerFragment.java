/*
 * Shows a home screen with an auto-sliding banner pager and a three-column grid of four fixed
 * shortcut tiles. Banners are fetched when the views are built. The response fills the shared
 * banner list and builds the page-advance runnable, and if the fragment is resumed it starts a
 * Timer that posts that runnable to a Handler and draws the indicator dots. onPause cancels the
 * timer and removes pending posts, and onResume restarts sliding once a runnable exists. Tapping a
 * tile asks the user to confirm before opening an in-app screen with the tile's name and a web
 * address.
 */
package com.android.omkar.ui.directory;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.ResidentUser.Convineance.activity.RechargeAndServicesActivity;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.adapters.BannerPagerAdapter;
import com.android.omkar.model.Banner.Banner;
import com.android.omkar.adapter3.HomeRowAdapter;
import com.omkar.android.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeBannerFragment extends Fragment implements ViewPager.OnPageChangeListener, Response.ErrorListener
        , Response.Listener<JSONObject>, RemoveClickListener {
    private ProgressBar progressBar;
    private View rootView;
    private RecyclerView recyclerView;

    private RelativeLayout dotsContainer;
    private HomeRowAdapter categoryAdapter;
    private VolleyManager apiRequest;
    /**
     * Set in onAttach to the host activity; it is null before attach and is checked before most
     * uses.
     */
    private Context context;
    private String pageName = "home";
    private String bannerTag = "HomeFragmentBanner";
    private PreferenceStore sessionPrefs;
    private String[] categoryNames;
    private ArrayList<Banner> banners;
    private Banner currentBanner;
    private BannerPagerAdapter bannerAdapter;
    private ViewPager viewPager;
    private LinearLayout dotsLayout;
    private ImageView[] dotViews;
    /**
     * bannerCount is the number of banners plus one and serves as both the wrap point and the
     * slide-period factor; currentPage is the next page to show.
     */
    private int dotCount, currentPage, bannerCount;
    /**
     * Null until a banner response with entries arrives; onResume uses this to decide whether to
     * start sliding.
     */
    private Runnable slideRunnable;
    private Handler handler;
    private Timer timer;
    /**
     * isResumed is flipped by onPause and onResume, and decides whether onResponse starts the
     * timer and draws the dots.
     */
    private boolean isFirstVisit = false, isResumed = true;

    /**
     * Needs context from onAttach and rootView from onCreateView. The Handler is created here on
     * the thread running onCreateView, and the banner adapter shares the banners list that
     * onResponse later fills.
     */
    private void setupViews() {
        handler = new Handler();
        timer = new Timer();
        banners = new ArrayList<>();
        sessionPrefs = new PreferenceStore(context);
        categoryNames = new String[]{"Food",
                "Recharge",
                "Services",
                "Grocery"};
        progressBar = rootView.findViewById(R.id.mProgressBarView);
        recyclerView = rootView.findViewById(R.id.mRecyclerView);
        viewPager = rootView.findViewById(R.id.mImageViewCategoryItem);
        viewPager.addOnPageChangeListener(this);
        dotsLayout = rootView.findViewById(R.id.viewPagerCountDots);
        dotsContainer = rootView.findViewById(R.id.pagerIndicatoRelative);

        // Three columns, so the four tiles take one full row plus one tile.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3,
                StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        bannerAdapter = new BannerPagerAdapter(context, banners, true,pageName);
        viewPager.setAdapter(bannerAdapter);

        categoryAdapter = new HomeRowAdapter(categoryNames, getActivity(), this);
        recyclerView.setAdapter(categoryAdapter);
        categoryAdapter.notifyDataSetChanged();

        // The request is sent last, after both adapters are in place to receive data.
        loadBanners();

    }

    /**
     * Reads the stored first-visit flag into isFirstVisit and writes the same value back.
     */
    private void syncSettings() {
        isFirstVisit = sessionPrefs.isFirstVisit();
        sessionPrefs.setFirstVisit(isFirstVisit);
    }

    private void showThirdPartyDialog(String from, String url) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context, R.style.DialogeTheme);
        // Cancel only dismisses. Continue checks the network at tap time and shows a toast instead
        // of opening the screen when offline.
        mBuilder.setMessage(R.string.dialog_third_party_message)
                .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("CONTINUE", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (NetworkUtil.isNetworkAvailable(context)) {
                            Intent intent = new Intent(context, RechargeAndServicesActivity.class);
                            intent.putExtra("from", from);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {
                            CommonUtils.showToast(context, getString(R.string.internet_connection_error));
                        }
                    }
                });
        Dialog alertDialog = mBuilder.create();
        alertDialog.show();
    }

    /**
     * Dots are appended to the layout without removing any already there; each is 15 px wide with
     * 1 px side margins. count must be at least 1 because dotViews[0] is set unconditionally;
     * onResponse only calls this with a non-empty array.
     */
    private void setupDots(int count) {
        // One indicator dot per banner page, the first one highlighted
        dotCount = count;
        dotViews = new ImageView[dotCount];

        for (int i = 0; i < dotCount; i++) {
            dotViews[i] = new ImageView(context);
            dotViews[i].setImageDrawable(getResources().getDrawable(R.drawable.circle_128));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(15, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(1, 0, 1, 0);
            dotsLayout.addView(dotViews[i], params);
        }
        dotViews[0].setImageDrawable(getResources().getDrawable(R.drawable.bullet));
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_click_to_order, container, false);
        setupViews();
        return rootView;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("error", "" + error.getMessage());
        // The progress bar is hidden on any error.
        progressBar.setVisibility(View.INVISIBLE);
        if (context != null) {
            NetworkErrorHandler.showError(context, error);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onRemoveClicked(View viewId, int positionId) {
        // Positions 0 to 3 follow the order of categoryNames, and each passes that tile's label
        // and web address to the confirmation dialog.
        Log.e("mTaxonomiesDatas.get(position).getId()", String.valueOf(categoryNames[positionId]));
        switch (positionId) {
            case 0:
                showThirdPartyDialog("Food", "https://www.zomato.com/mumbai/great-food-no-bull");
                break;
            case 1:
                showThirdPartyDialog("Recharge", "https://paytm.com/");
                break;
            case 2:
                showThirdPartyDialog("Services", "https://www.urbanclap.com/");
                break;
            case 3:
                showThirdPartyDialog("Grocery", "https://grofers.com/");
                break;
            default:
                showThirdPartyDialog("Food", "https://www.zomato.com/mumbai/great-food-no-bull");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A cancelled Timer cannot schedule again, and isResumed false stops onResponse from
        // scheduling. onResume replaces the timer and restarts sliding.
        timer.cancel();
        isResumed = false;
        handler.removeCallbacks(slideRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume tracks a screen view, shows the visit alert and re-syncs the first-visit
        // flag.
        LorvarelApplication.getInstance().trackScreenView(getString(R.string.home_screen));
        isResumed = true;
        // Before the first banner response slideRunnable is null, so no timer starts here; the
        // response starts it instead.
        if (slideRunnable != null) {
            startSliding();
        }
        CommonUtils.showAlert(getString(R.string.home_screen), getString(R.string.visited),getString(R.string.home_screen));
        syncSettings();
    }

    /**
     * Replaces the timer with a new one, which starts at once and repeats every bannerCount times
     * 2 s. For example, 3 banners give 8 s.
     */
    private void startSliding() {
        // The old timer is cancelled first, otherwise both would keep posting slides.
        timer.cancel();
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's background thread; posting to the handler moves
                // the page change onto the handler's thread, where the pager views can be touched.
                handler.post(slideRunnable);
            }
        }, 0, bannerCount * 2000);
    }

    public void loadBanners() {
        // Offline, a toast is shown and no request is made.
        if (context != null) {
            if (NetworkUtil.isNetworkAvailable(context)) {
                String URL = ApiUrls.societyBannersUrl + "&token=" + sessionPrefs.getToken();

                apiRequest = VolleyManager.getInstance(getActivity());
                apiRequest.addToRequestQueue(bannerTag,
                        Request.Method.GET, URL, null, this, this);
            } else {
                CommonUtils.showToast(context, context.getResources().getString(R.string.internet_connection_error));
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        // Hidden first, whichever response this is.
        progressBar.setVisibility(View.INVISIBLE);
        if (context != null) {
            try {
                // Shares this listener; "name" is checked first, so a response with both keys is
                // stored as roles JSON and its banners are ignored.
                if (response.has("name")) {
                    sessionPrefs.setRolesJson(response.toString());
                } else if (response.has("banners")) {
                    if (response.getJSONArray("banners").length() > 0) {
                        JSONArray mJsonArray = response.getJSONArray("banners");
                        for (int i = 0; i < mJsonArray.length(); i++) {
                            currentBanner = new Banner(mJsonArray.getJSONObject(i));
                            // Appended to the list shared with bannerAdapter, so notifying the
                            // adapter is enough to show the new pages.
                            banners.add(currentBanner);
                        }
                        bannerAdapter.notifyDataSetChanged();

                        // Example: 3 banners give bannerCount 4.
                        bannerCount = mJsonArray.length() + 1;

                        // Advances the pager one page, wrapping back to the first page
                        slideRunnable = new Runnable() {
                            public void run() {
                                // With 3 banners, successive runs show pages 0, 1 and 2;
                                // currentPage then equals 3, is reset to 0, and page 0 is shown
                                // again. The post-increment shows the current value and then
                                // advances it.
                                if (currentPage == bannerCount - 1) {
                                    currentPage = 0;
                                }
                                viewPager.setCurrentItem(currentPage++, true);
                            }
                        };

                        // The timer and dots start only while resumed; otherwise onResume starts
                        // the timer later.
                        if (isResumed) {
                            startSliding();

                            setupDots(mJsonArray.length());
                        }
                    } else {
                        // An empty banner array hides the dot indicator.
                        dotsContainer.setVisibility(View.GONE);

                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            // Stores the host activity rather than the passed context.
            this.context = getActivity();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is reset to the plain image, then the selected page's dot is highlighted;
        // dotCount 0 means the dots have not been built, so nothing is drawn.
        if (context != null) {
            if (dotCount != 0) {
                for (int i = 0; i < dotCount; i++) {
                    dotViews[i].setImageDrawable(context.getResources().getDrawable(R.drawable.circle_128));
                }
                dotViews[position].setImageDrawable(context.getResources().getDrawable(R.drawable.bullet));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
