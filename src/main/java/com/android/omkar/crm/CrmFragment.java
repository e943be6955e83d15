/*
 * Shows a CRM home tab with three parts: a banner pager that slides itself and has a dot
 * indicator, a row for switching society, and a three-column grid of module names taken from the
 * fragment arguments. Depending on the cached account and approval state, initViews either shows a
 * status image, or loads banners and the user's approved societies over Volley and fills the grid.
 * Both network replies arrive at the single onResponse, which tells them apart by their top-level
 * key. Grid taps go through onModuleClick, which maps the name to a flag and then to an activity
 * launch. Each launch is gated by ComplexMenuManager permissions and the session's approval flag.
 * Lifecycle order matters: onAttach sets activity, onCreate reads the names, onCreateView builds
 * the views, and onDestroyView stops the slider.
 */
package com.android.omkar.crm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.BottomTab.Policy.activity.PoliciesActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.LorvarelApplication;
import com.android.omkar.ResidentUser.Convineance.activity.ConvineanceActivity;
import com.android.omkar.ResidentUser.Gallery.activity.GallaryActivity;
import com.android.omkar.ResidentUser.Visitor.activity.VisitorsTabActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.adapters.UserSocietyAdapter;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.adapter3.HomeRowAdapter;
import com.android.omkar.ui.home.BannerPagerAdapter;
import com.android.omkar.model.Banner.Society.SocietyBanner_all;
import com.android.omkar.model.userSocieties.UserSocieties;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.FacebookSdk;
import com.google.gson.Gson;
import com.omkar.android.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click, pager, Volley success and error, refresh and remove-click listener, so
 * every callback lands in this one class and shares its fields.
 */
public class CrmFragment extends Fragment implements View.OnClickListener,
        RemoveClickListener, Response.ErrorListener, Response.Listener<JSONObject>, RefreshListener, ViewPager.OnPageChangeListener {

    private BannerPagerAdapter bannerAdapter;

    /**
     * Holds one bullet TextView per banner, rebuilt by createDots. onPageSelected indexes it by
     * pager position.
     */
    TextView[] dots;
    /**
     * Both colour arrays are read from resources in onCreateView before initViews runs. createDots
     * and onPageSelected index them with values from 0 to 3.
     */
    int[] activeDotColors;
    int[] inactiveDotColors;
    Activity activity;
    private int dotCount;
    /**
     * One more than the number of banners in the last banner response. It sets both the wrap point
     * of sliderRunnable and the timer period.
     */
    private int pageCount;
    private String moduleType = "crm";

    private TextView societyNameText, errorText;
    private ImageView statusImage;
    private LinearLayout dotsLayout, societyLayout;
    private RelativeLayout indicatorLayout, recyclerLayout;

    private Handler handler;
    private Runnable sliderRunnable;
    private Timer timer;
    /**
     * Next pager index for sliderRunnable to show. It is incremented after each move and reset to
     * 0 at pageCount - 1.
     */
    private int currentPage;
    /**
     * Set in initViews and cleared in onDestroyView. It decides whether a banner response may
     * start the slide timer.
     */
    private boolean sliding = true;

    /**
     * The same list object is passed to BannerPagerAdapter, so adding to it and calling
     * notifyDataSetChanged is how banners reach the pager.
     */
    private ArrayList<SocietyBanner_all> banners;
    private SocietyBanner_all banner;
    private ViewPager viewPager;

    private PreferenceStore session;
    private AlertDialog dialog;
    private VolleyManager requestManager;

    private UserSocietyAdapter userSocietyAdapter;

    /**
     * Module names from the "crm_name" argument, read in onCreate. May be null when no arguments
     * were set, and setupCrmList treats that as an empty list.
     */
    private String[] crmNames;
    private HomeRowAdapter crmAdapter;
    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager gridLayoutManager;
    /**
     * Shared cache singleton. initViews reads its accounts to pick the screen state, and
     * onResponse rewrites its societies list.
     */
    private SessionCache societyData;

    /**
     * Builds length dots, all in the inactive colour at index last_position, then highlights the
     * dot at last_position. For example, createDots(0, 3) gives three dots with the first one
     * active.
     */
    private void createDots(int last_position, int length) {

        dotCount = length;

        dots = new TextView[length];

        // Clears old dots first, so a repeat call does not stack a second row onto the first.
        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {

            dots[i] = new TextView(activity);
            dots[i].setText(Html.fromHtml("&#8226;"));

            dots[i].setTextSize(35);
            dots[i].setTextColor(inactiveDotColors[last_position]);

            // Each dot gets a fixed 30-pixel-wide slot with 3-pixel side margins, which keeps the
            // row evenly spaced whatever the glyph width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(3, 0, 3, 0);

            dotsLayout.addView(dots[i], params);

        }

        // The length check skips highlighting when there are no banners, since dots[last_position]
        // would not exist.
        if (dots.length > 0)
            dots[last_position].setTextColor(activeDotColors[last_position]);

    }

    @Override
    public void onPageSelected(int position) {
        // The raw position is kept for indexing dots, while position itself is reduced to a colour
        // index. For example, page 9 becomes 5 and then 1.
        int pos = position;
        // Dot colours cycle through the first four entries of the colour arrays
        if (position > 3) do {
            position = position - 4;
        } while (position > 3);
        // dotCount stays 0 until createDots has run, so page events before the first banner
        // response leave the dots untouched.
        if (dotCount != 0) {
            // Resets every dot to the inactive colour for this cycle step, then marks the selected
            // page's dot active.
            for (int i = 0; i < dots.length; i++) {
                dots[i].setTextColor(inactiveDotColors[position]);
            }
            if (dots.length > 0)
                dots[pos].setTextColor(activeDotColors[position]);
        }
    }

    @Override
    public void onPageScrolled(int pos, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int pos) {

    }

    /**
     * Opens the policy page only when a network is available. Otherwise it shows the
     * connection-error toast.
     */
    private void openPolicies(String name, String url) {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // The title and URL travel through setters on the application object, not as intent
            // extras. The intent itself carries only the "delay" extra.
            Intent intent = new Intent(activity, PoliciesActivity.class);
            ((LorvarelApplication) FacebookSdk.getApplicationContext()).setPolicyTitle(name);
            ((LorvarelApplication) FacebookSdk.getApplicationContext()).setPolicyUrl(url);
            intent.putExtra("delay", "delay");
            startActivity(intent);
        } else
            CommonUtils.showToast(activity, getString(R.string.internet_connection_error));
    }

    /**
     * Launches MySocietyActivity with the module name, only when the my-society permission is set
     * and the session is approved. Otherwise it shows one toast.
     */
    private void openModule(String moduleName, int pos) {
        Log.e("moduleName" + moduleName, "INDEX_SOCIETY " + ComplexMenuManager.mySocietyIndex);
        Log.e("IsApproved", session.isApproved() + "");
        // The permission check comes first, so a user lacking both permission and approval sees
        // the permission-denied toast and not the approval one.
        if (ComplexMenuManager.mySocietyIndex && session.isApproved()) {
            Intent intent = new Intent(activity, MySocietyActivity.class);
            intent.putExtra("moduleName", moduleName);
            // With FLAG_ACTIVITY_CLEAR_TOP, an existing MySocietyActivity in the task is brought
            // forward and the activities above it are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (!ComplexMenuManager.mySocietyIndex) {
            CommonUtils.showToast(activity, getResources().getString(R.string.permission_denied));
        } else if (!session.isApproved()) {
            CommonUtils.showToast(activity, getResources().getString(R.string.permission_aprrove));
        }
    }

    /**
     * Fills the grid from crmNames. When the array is null or empty, it shows the error text and
     * leaves the grid without an adapter.
     */
    private void setupCrmList() {

        if (crmNames != null && crmNames.length > 0) {
            // The fragment is passed as the adapter's listener, so item taps come back through
            // onRemoveClicked.
            crmAdapter = new HomeRowAdapter((crmNames), FacebookSdk.getApplicationContext(), this);
            recyclerView.setAdapter(crmAdapter);
            crmAdapter.notifyDataSetChanged();
            errorText.setVisibility(View.GONE);
        } else
            errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The colour arrays must be loaded before initViews, because the views set up there can
        // trigger createDots and onPageSelected. Loading them uses activity, which onAttach has
        // already set.
        View view = inflater.inflate(R.layout.fragment_crm, container, false);

        activeDotColors = activity.getResources().getIntArray(R.array.array_dot_active);
        inactiveDotColors = activity.getResources().getIntArray(R.array.array_dot_inactive);

        initViews(view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the current timer, clears sliding so no new slider is scheduled, and drops any
        // pending slide posts. initViews sets sliding again when the view is created anew.
        timer.cancel();
        sliding = false;
        handler.removeCallbacks(sliderRunnable);
    }

    @Override
    public void onRemoveClicked(View view, int position) {
        // Turns a grid position back into its module name, so the grid's order must match
        // crmNames.
        onModuleClick(crmNames[position], position);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Log the home screen view
        CommonUtils.logEvent(getActivity(), getActivity().getString(R.string.home_screen));
    }

    public void showSocietyDialog() {

        // Builds the society picker around userSocietyAdapter. That adapter is only created after
        // a user_societies response with at least one entry.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.choose_society_dialog_message);

        View view = getLayoutInflater().inflate(R.layout.listview, null);
        builder.setView(view);

        RecyclerView listView = (RecyclerView) view.findViewById(R.id.listView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layoutManager);
        listView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        listView.setAdapter(userSocietyAdapter);

        // The dialog is kept in a field so onRefresh can dismiss it later. Touches outside the
        // dialog do not close it.
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Requests the society banners with the session token appended to the URL. The reply comes to
     * onResponse under the "society_banners" key.
     */
    public void loadBanners() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            String url = ApiUrls.societyBannersUrl + session.getToken();
            Log.e("getLandingBanner", "" + ApiUrls.societyBannersUrl);
            // The fragment is both the success and error listener. Since onErrorResponse is empty,
            // a failed request leaves the pager with no banners.
            requestManager.addToRequestQueue("GET_BANNER_TAG", Request.Method.GET, url, null, this, this);
        } else
            CommonUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Requests the user's approved societies. The reply comes to onResponse under the
     * "user_societies" key.
     */
    public void loadUserSocieties() {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            String url = ApiUrls.userApprovedSocietiesUrl + session.getToken();
            Log.e("getUserSocietyLists", "" + ApiUrls.userApprovedSocietiesUrl);
            requestManager = VolleyManager.getInstance(activity);
            requestManager.addToRequestQueue("GET_USER_SOCIETY_TAG", Request.Method.GET, url, null, this, this);
        } else
            CommonUtils.showToast(activity, getResources().getString(R.string.internet_connection_error));
    }

    /**
     * Resets the per-view state (request manager, handler, timer, sliding flag, banner list,
     * session). It then binds the views and picks one of three screen states.
     */
    public void initViews(View view) {
        requestManager = VolleyManager.getInstance(activity);
        handler = new Handler();
        timer = new Timer();
        // Sliding is set back to true because onDestroyView clears it. Without this, a re-created
        // view would never start the slider.
        sliding = true;
        banners = new ArrayList<>();
        session = new PreferenceStore(activity);

        viewPager = view.findViewById(R.id.mImageViewCategoryItem);
        viewPager.addOnPageChangeListener(this);

        dotsLayout = view.findViewById(R.id.viewPagerCountDots);
        indicatorLayout = view.findViewById(R.id.pagerIndicatoRelative);
        societyLayout = view.findViewById(R.id.mLinearLayoutSociety);
        societyNameText = view.findViewById(R.id.mTextViewChangeSociety);
        recyclerLayout = view.findViewById(R.id.mRecyclerLayout);
        statusImage = view.findViewById(R.id.appStausImageView);
        errorText =  view.findViewById(R.id.txtError);
        societyData = SessionCache.getInstance();
        ComplexMenuManager.getInstance();
        societyNameText.setText(session.getSocietyName());
        // The adapter is created empty over banners. onResponse later fills that same list.
        bannerAdapter = new BannerPagerAdapter(activity, banners, moduleType);
        viewPager.setAdapter(bannerAdapter);
        recyclerView = (RecyclerView) view.findViewById(R.id.mRecyclerView);
        // The grid has three columns laid out top to bottom.
        gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setVerticalScrollBarEnabled(true);

        societyLayout.setOnClickListener(this);

        // First state: there is at least one cached account, but the first account has no
        // residences. The banners and grid are hidden and a not-associated image is shown.
        if(societyData!=null && societyData.accounts.size() >0 && societyData.accounts.get(0).getResidences().size() == 0){
            indicatorLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            // Disk cache all, 30-pixel rounded corners and high priority are used for both status
            // images.
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(30)).priority(Priority.HIGH);
            // A stored remote image URL is used when it is non-null and non-empty. Otherwise the
            // bundled drawable is shown.
            if(session.getNotAssociatedUrl()!= null && !session.getNotAssociatedUrl().equals("")){
                Glide.with(this).load(session.getNotAssociatedUrl()).apply(options).into(statusImage);
            }else
                Glide.with(this).load(R.drawable.associate_society).apply(options).into(statusImage);
        }else if(!session.isApproved()){
            indicatorLayout.setVisibility(View.GONE);
            recyclerLayout.setVisibility(View.GONE);
            statusImage.setVisibility(View.VISIBLE);
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCorners(30)).priority(Priority.HIGH);
            if(session.getPendingUrl()!= null && !session.getPendingUrl().equals("")){
                Glide.with(this).load(session.getPendingUrl()).apply(options).into(statusImage);
            }else
                Glide.with(this).load(R.drawable.approval_pending).apply(options).into(statusImage);
        }else {
            indicatorLayout.setVisibility(View.VISIBLE);
            recyclerLayout.setVisibility(View.VISIBLE);
            statusImage.setVisibility(View.GONE);
            loadBanners();
            loadUserSocieties();
            setupCrmList();
        }
    }

    /**
     * newInstance is an instance method, so a CrmFragment is needed to call it; the names are
     * stored under "crm_name", which onCreate reads back.
     */
    public CrmFragment newInstance(String[] values) {
        CrmFragment fragment = new CrmFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArray("crm_name", values);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

    }

    @Override
    @SuppressLint("LongLogTag")
    public void onResponse(JSONObject response) {
        // Both requests share this callback. The branches below test for one top-level key each,
        // and a reply with neither key is ignored.
        Log.e("response1", "" + response);
        Log.e("AssociateFlat", session.getAssociateFlatId());
        try {
            Gson gson = new Gson();
            if (response.has("society_banners")) {
                // An empty banner array changes nothing, so the indicator keeps whatever
                // visibility initViews gave it.
                if (response.getJSONArray("society_banners").length() > 0) {
                    indicatorLayout.setVisibility(View.VISIBLE);
                    JSONArray jsonArray = response.getJSONArray("society_banners");
                    // New banners are appended to the existing list without clearing it first.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        banner = new SocietyBanner_all(jsonArray.getJSONObject(i));
                        banners.add(banner);
                    }
                    bannerAdapter.notifyDataSetChanged();

                    // Uses the extra page for wrapping: with 3 banners, pageCount is 4. The
                    // runnable moves to pages 0, 1 and 2, then sees currentPage equal to 3 and
                    // wraps to 0.
                    pageCount = jsonArray.length() + 1;

                    sliderRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (currentPage == pageCount - 1) {
                                currentPage = 0;
                            }
                            // The post-increment shows currentPage and then advances it. The true
                            // argument animates the scroll.
                            viewPager.setCurrentItem(currentPage++, true);
                        }
                    };

                    // sliding is cleared in onDestroyView, so a banner response that arrives after that point
                    // schedules no slider ticks and builds no dots.
                    if (sliding) {
                        // Any earlier Timer is cancelled before the field is replaced, so only
                        // one keeps posting sliderRunnable and onDestroyView cancels it.
                        timer.cancel();
                        timer = new Timer();

                        // The task fires at once and then every pageCount * 2000 ms, which
                        // is 8000 ms for 3 banners.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                handler.post(sliderRunnable);
                            }
                        }, 0, pageCount * 2000);

                        // The timer posts sliderRunnable through the handler, so the pager is
                        // always moved on the main thread.
                        createDots(0, jsonArray.length());
                    }
                }

            } else if (response.has("user_societies")) {
                if (response.getJSONArray("user_societies").length() > 0) {
                    societyLayout.setVisibility(View.VISIBLE);
                    // The cached society list is cleared before refilling, so it mirrors only the
                    // latest reply.
                    societyData.societies.clear();
                    JSONArray jsonArray = response.getJSONArray("user_societies");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        Log.e("getUserFlatId", session.getSocietyFlatId() + "");
                        UserSocieties societies = gson.fromJson(jsonArray.getJSONObject(i).toString(), UserSocieties.class);
                        // Only an entry with a non-empty user_flat whose id equals the session's
                        // flat id can update the associate flat id, and then only when its society
                        // flat is present.
                        if (jsonArray.getJSONObject(i).has("user_flat") && jsonArray.getJSONObject(i).getJSONObject("user_flat").length() > 0 &&
                                session.getSocietyFlatId() == societies.getUserFlat().getId()) {
                            if (societies.getUserFlat().getSocietyFlat() != null)
                                session.setAssociateFlatId("" + societies.getUserFlat().getSocietyFlat().getId());
                        }
                        // Every parsed entry is cached, whether or not its flat matched.
                        societyData.societies.add(societies);
                    }
                    Log.e("AssociateFlat22", session.getAssociateFlatId());
                    if (societyData.getSocieties().size() > 0) {
                        // The adapter is rebuilt over the refreshed cache and given this fragment.
                        // The picker dialog then shows the new list.
                        userSocietyAdapter = new UserSocietyAdapter(activity, societyData.getSocieties());
                        userSocietyAdapter.onSocietyChanged(this);
                    }
                } else
                    societyLayout.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void onModuleClick(String module, int position) {
        // Looks up the module's index in the permitted menu items. pos stays 0 when the name is
        // missing or is first in the list.
        String[] arr = ComplexMenuManager.menuItems.toArray(new String[]{});
        int pos = 0;
        for (int i = 0; i < arr.length; i++) {
            if (arr[i].equals(module)) {
                pos = i;
                break;
            }
        }
        int flag = 0;
        Log.e("moduleName", module + "");
        // Maps the display name to a flag number. "Polls" and "My Club" share 19, and an unknown
        // name gets -1, which matches no case below, so the tap does nothing.
        switch (module) {
            case "Helpdesk":
                flag = 5;
                break;

            case "Polls":
                flag = 19;
                break;

            case "Notice Board":
                flag = 6;
                break;

            case "Admin":
                flag = 27;
                break;

            case "Gallery":
                flag = 26;
                break;

            case "Committee":
                flag = 22;
                break;

            case "Events":
                flag = 18;
                break;

            case "Bills & Payment":
                flag = 7;
                break;

            case "Down Town":
                flag = 13;
                break;

            case "Raheja Care":
                flag = 9;
                break;

            case "Ease Of Business Cell":
                flag = 4;
                break;

            case "Services":
                flag = 16;
                break;

            case "My Club":
                flag = 19;
                break;

            case "Convenience":
                flag = 25;
                break;

            case "Stay Updated":
                flag = 23;
                break;

            case "Retail":
                flag = 17;
                break;

            case "Visitors":
                flag = 24;
                break;

            case "My Account":
                flag = 12;
                break;

            case "Construction Updates":
                flag = 8;
                break;

            case "Business Directory":
                flag = 14;
                break;

            case "F&B":
                flag = 20;
                break;

            case "Buyer's Guide":
                flag = 10;
                break;

            case "Faq's":
                flag = 11;
                break;

            case "Quick Call":
                flag = 21;
                break;

            case "Other Projects":
                flag = 2;
                break;

            case "About RDII":
                flag = 3;
                break;

            case "About Us":
                flag = 1;
                break;

            case "About Complex":
                flag = 15;
                break;

            case "My Flat":
                flag = 28;
                break;

            default:
                flag = -1;
                break;
        }

        // Most flags lead to openModule. Flags 24 to 28 launch their own screens instead, each
        // with its own permission check.
        switch (flag) {
            case 1:
                openModule(module, pos);
                break;
            case 2:
                openModule(module, pos);
                break;
            case 3:
                openModule(module, pos);
                break;
            case 4:
                openModule(module, pos);
                break;
            case 5:
                openModule(module, pos);
                break;
            case 6:
                openModule(module, pos);
                break;
            case 7:
                openModule(module, pos);
                break;
            case 8:
                openModule(module, pos);
                break;
            case 9:
                openModule(module, pos);
                break;
            case 10:
                openModule(module, pos);
                break;
            case 11:
                openModule(module, pos);
                break;
            case 12:
                openModule(module, pos);
                break;
            case 13:
                openModule(module, pos);
                break;
            case 14:
                openModule(module, pos);
                break;
            case 15:
                openModule(module, pos);
                break;
            case 16:
                openModule(module, pos);
                break;
            case 17:
                openModule(module, pos);
                break;
            case 18:
                openModule(module, pos);
                break;
            case 19:
                openModule(module, pos);
                break;
            case 20:
                openModule(module, pos);
                break;
            case 21:
                openModule(module, pos);
                break;
            case 22:
                openModule(module, pos);
                break;
            case 23:
                openModule(module, pos);
                break;
            case 24:
                // Visitors is built from the application context that FacebookSdk.getApplicationContext() returns, while the
                // other intents use the host activity.
                if (ComplexMenuManager.mySocietyIndex && session.isApproved()) {
                    Intent intent = new Intent(FacebookSdk.getApplicationContext(), VisitorsTabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (!ComplexMenuManager.mySocietyIndex) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_aprrove));
                }
                break;

            case 25:
                // Convenience, Gallery and Admin start their activities with
                // FLAG_ACTIVITY_CLEAR_TASK in place of CLEAR_TOP.
                if (ComplexMenuManager.mySocietyIndex && session.isApproved()) {
                    Intent intent = new Intent(activity, ConvineanceActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (!ComplexMenuManager.mySocietyIndex) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_aprrove));
                }
                break;

            case 26:
                if (ComplexMenuManager.mySocietyIndex && session.isApproved()) {
                    Intent intent = new Intent(activity, GallaryActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (!ComplexMenuManager.mySocietyIndex) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_aprrove));
                }
                break;

            case 27:
                // Admin is gated by the society-admin permission rather than the my-society one.
                // The approval check still applies.
                if (ComplexMenuManager.societyAdminIndex && session.isApproved()) {
                    Intent intent = new Intent(activity, AdminActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else if (!ComplexMenuManager.societyAdminIndex) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_denied));
                } else if (!session.isApproved()) {
                    CommonUtils.showToast(activity, getResources().getString(R.string.permission_aprrove));
                }
                break;

            case 28:
                // My Flat skips the permission checks. It opens the policy page with the flat
                // title and link, records a screen view and shows the visited alert.
                openPolicies(getString(R.string.my_flat), getString(R.string.my_flat_link));
                LorvarelApplication.getInstance().trackScreenView(getString(R.string.my_flat));
                CommonUtils.showAlert(getString(R.string.my_flat),getString(R.string.visited), getString(R.string.my_flat));
                break;

            case 0:
                openModule(module, pos);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // Only the society row is wired to this listener. A tap on it opens the society picker.
        int id = view.getId();
        switch (id) {
            case R.id.mLinearLayoutSociety:
                showSocietyDialog();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Dismisses the picker opened by showSocietyDialog, which relies on that dialog having
        // been created first.
        dialog.dismiss();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast to Activity and kept. Every intent, toast and resource read in this
        // class that uses activity depends on this having run.
        activity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so crmNames is ready when initViews calls setupCrmList. The
        // key matches the one newInstance writes.
        if (getArguments() != null)
            crmNames = getArguments().getStringArray("crm_name");
    }
}
