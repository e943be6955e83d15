/*
 * Hosts the visitor screens as four tabs, plus a button that opens a chooser for creating a guest,
 * cab or support-staff entry. The role and module-permission singletons must be filled before the
 * tabs can be built. When either is missing, onCreate starts a two-request chain: a roles GET
 * whose reply initialises ComplexMenuManager and triggers the module GET, whose reply initialises
 * ModulePermissionManager and then calls setupContent. Both replies and errors come through the
 * same Volley callbacks and share loadingDialog. setupContent then shows either the tabs or a
 * configuration error, depending on the visitor module flag.
 */
package com.android.omkar.ResidentUser.Visitor.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.access.ComplexMenuManager;
import com.android.omkar.access.ModulePermissionManager;
import com.android.omkar.feature.visitor.adapter.VisitorPagerAdapter;
import com.android.omkar.listener.RefreshListener;
import com.android.omkar.model.modulepermission.ModulePermission;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.visitor.create.AddCabFragment;
import com.android.omkar.visitor.create.AddVisitorFragment;
import com.android.omkar.visitor.create.CreateVisitorFragment;
import com.android.omkar.net.NetworkErrorHandler;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

import com.google.gson.JsonParseException;
import org.json.JSONObject;

import com.google.gson.Gson;

/**
 * Handed to the create fragments as their event receiver, and answers both chained requests
 * through one pair of Volley callbacks.
 */
public class VisitorsTabActivity extends AppCompatActivity implements com.android.omkar.core.listener.ViewEvent, RefreshListener,
        Response.ErrorListener, Response.Listener<JSONObject> {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private VisitorPagerAdapter pagerAdapter;
    private VolleyManager apiClient;
    private PreferenceStore session;
    private Dialog createDialog;
    private Dialog loadingDialog;
    /**
     * String flag from the launching intent. Only the exact value "true" makes back navigation
     * open CRMActivity.
     */
    private String fromNotification;
    public TextView toolbarTitle;
    private FloatingActionButton fab;
    /**
     * Tab index to open first, from the item_position extra. It is 0 when there are no extras or
     * the extra is absent.
     */
    private int initialTab;
    /**
     * Gives the tab titles and, through its length, the number of pager pages.
     */
    private String[] tabTitles;
    private ModulePermission modulePermission;
    private TextView errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visitors_tab);
        setupToolbar();
        errorView = findViewById(R.id.mTxtError);
        loadingDialog = CommonUtils.createCustomDialog(VisitorsTabActivity.this);
        apiClient = VolleyManager.getInstance(this);
        session = new PreferenceStore(this);
        if (getIntent().getExtras() != null) {
            initialTab = getIntent().getExtras().getInt("item_position");
            fromNotification = getIntent().getExtras().getString("notification");
        }
        tabTitles = new String[]{"Visitors", "Cab", "Attendance", "Favourite"};
        // A null menu context or permission manager means the singletons have not been loaded, so
        // they are fetched first. Otherwise the content is built at once from the loaded state.
        if (ComplexMenuManager.getInstance().context == null || ModulePermissionManager.getInstance() == null) {
            fetchRoles();
        } else {
            setupContent();
        }
    }

    /**
     * Reads the static visitorActive flag. When it is false, the fab, tabs and pager are hidden
     * and only the configuration error text is left. When it is true, the tabs are built and the
     * fab opens the create chooser.
     */
    private void setupContent(){
        if (ModulePermissionManager.visitorActive == false) {
            fab = findViewById(R.id.fab);
            tabLayout = findViewById(R.id.tab_layout);
            viewPager = findViewById(R.id.mPagerAdapter);
            fab.setVisibility(View.GONE);
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            errorView.setText(getResources().getString(R.string.config_error));
        } else {
            setupTabs();
            fab = findViewById(R.id.fab);
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showCreateDialog();
                }
            });
        }
    }

    /**
     * This is the second step of the chain. It is started only after a roles reply, and its reply
     * is recognised by a lock_fees array.
     */
    private void fetchModulePermissions() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog.show();
            String url = ApiUrls.activeSocietyModulesUrl + session.getToken() + "&society_id=" + session.getSocietyId();
            Log.d("getModulePermission", ApiUrls.activeSocietyModulesUrl);
            apiClient.addToRequestQueue("GET MODULE", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * First step of the chain. The dialog shown here stays up until the module reply or an error
     * arrives. With no network only a toast appears and the chain stops, so the content is never
     * built.
     */
    private void fetchRoles() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            loadingDialog.show();
            apiClient = VolleyManager.getInstance(VisitorsTabActivity.this);
            String url = ApiUrls.adminRoleUrl + session.getToken();
            Log.d("getRolesData", ApiUrls.adminRoleUrl);
            apiClient.addToRequestQueue("GET ROLES", Request.Method.GET, url, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * Errors dismiss loadingDialog and tell the user that loading failed.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
        NetworkErrorHandler.showError(this, error);
    }

    /**
     * Builds a full-width chooser anchored to the bottom, with the background dimmed at 0.75. The
     * buttons are wired before the dialog exists; their listeners read createDialog only when
     * clicked. The window attributes and content view are applied after show().
     */
    private void showCreateDialog() {
        LayoutInflater li = getLayoutInflater();
        View promptsView = li.inflate(R.layout.visitor_creation_child_dialog,
                new LinearLayout(this));
        setupDialogButtons(promptsView);
        createDialog = new Dialog(this, R.style.AlerrtDialogTheme);
        createDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(createDialog.getWindow().getAttributes());
        wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wlp.gravity = Gravity.BOTTOM;
        wlp.dimAmount = 0.75f;
        createDialog.getWindow().setBackgroundDrawableResource(R.drawable.top_radius_background);
        createDialog.show();
        createDialog.getWindow().setAttributes(wlp);
        createDialog.setContentView(promptsView);
        createDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Adds one tab per title, then sizes the pager adapter from the tab count so tabs and pages
     * match one to one, four here. The pager pushes page changes to the tabs and the tab listener
     * pushes selections back to the pager, which keeps the two in step.
     */
    private void setupTabs() {
        tabLayout = findViewById(R.id.tab_layout);
        for (String tabTitle : tabTitles) {
            TabLayout tabLayout = this.tabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setText(tabTitle);
            tabLayout.addTab(tab);
        }

        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        viewPager = findViewById(R.id.mPagerAdapter);
        pagerAdapter = new VisitorPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every page alive while another one is shown.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Moves to the requested start tab before the tab listener is attached. The page-change
        // listener added above updates the tab selection to match.
        viewPager.setCurrentItem(initialTab);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                pagerAdapter.notifyDataSetChanged();
            }


        });
    }

    /**
     * Each option closes the chooser first, then opens its own dialog fragment under the tag
     * "PreviewDialog". Only the guest option passes a visitor_type; the support-staff option
     * passes an empty bundle and the cab option passes none.
     */
    private void setupDialogButtons(View promptsView) {

        final ImageView closeButton = (ImageView) promptsView
                .findViewById(R.id.closeVistorDialog);
        final CardView mCreateCabView = (CardView) promptsView
                .findViewById(R.id.mCreateCabView);
        final CardView mCreateSupportStaff = (CardView) promptsView
                .findViewById(R.id.mCreateSupportStaff);
        final CardView mCreateVisitroView = (CardView) promptsView
                .findViewById(R.id.mCreateVisitroView);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog.dismiss();
            }
        });
        mCreateVisitroView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog.dismiss();
                Bundle bundle = new Bundle();
                final AddVisitorFragment createPreviewDialog = new AddVisitorFragment();
                // Hands this activity to the fragment as its event receiver before the fragment is
                // shown.
                createPreviewDialog.onEvent(VisitorsTabActivity.this);
                bundle.putString("visitor_type", "Guest");
                createPreviewDialog.setArguments(bundle);
                createPreviewDialog.show(getSupportFragmentManager(), "PreviewDialog");
            }
        });
        mCreateCabView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog.dismiss();
                final AddCabFragment createPreviewDialog = new AddCabFragment();
                createPreviewDialog.show(getSupportFragmentManager(), "PreviewDialog");
            }
        });
        mCreateSupportStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createDialog.dismiss();
                Bundle bundle = new Bundle();
                final CreateVisitorFragment createPreviewDialog = new CreateVisitorFragment();
                createPreviewDialog.onViewEvent(VisitorsTabActivity.this);
                createPreviewDialog.setArguments(bundle);
                createPreviewDialog.show(getSupportFragmentManager(), "PreviewDialog");
            }
        });
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Runs the default back handling first, then finishes. When the activity was opened from a
     * notification flagged "true", CRMActivity is started before finishing.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromNotification != null && fromNotification.equals("true")) {
            startActivity(new Intent(VisitorsTabActivity.this, CRMActivity.class));
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void onPause() {
        // The dialog is closed here and again in onStop. Each call is guarded by isShowing, so a
        // dialog that is already closed is left alone.
        super.onPause();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog.isShowing())
            loadingDialog.dismiss();
    }


    /**
     * Reply types are told apart by their keys. name plus permissions means a roles reply.
     * lock_fees means a module reply. Any other reply is ignored, and the dialog stays
     * open.
     */
    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());
        Gson gson = new Gson();
        try {
            // The roles reply fills the menu singleton and starts the module request, leaving the
            // dialog open for it.
            if (response.has("name") && response.has("permissions")) {
                ComplexMenuManager.getInstance().init(this, response.toString());
                fetchModulePermissions();
            } else if (response.has("lock_fees")) {
                if (loadingDialog.isShowing())
                    loadingDialog.dismiss();
                // Gson maps the whole reply onto ModulePermission. A parse failure lands in the
                // catch below after the dialog is already closed, so setupContent is not run.
                modulePermission = gson.fromJson(response.toString(), ModulePermission.class);
                ModulePermissionManager.getInstance().init(this, modulePermission);
                setupContent();
            }
        } catch (JsonParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The navigation arrow calls onBackPressed directly, so it follows the same notification rule
     * as the back button.
     */
    public void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbarTitle = (TextView) findViewById(R.id.toolbarTitleTXT);
        toolbarTitle.setText(R.string.visitor);

    }
}
