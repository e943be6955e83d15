/*
 * Hosts the admin screen: a tab bar and a view pager with one page per module name held by
 * RoleStore, plus a dialog for choosing a society. On create it builds the tabs at once when
 * RoleStore already holds roles. Otherwise it runs a two-step fetch: the roles reply is saved and
 * then starts the module permission request, and that reply is saved before the tabs are built.
 * Both replies arrive in the same onResponse callback and are told apart by their keys. Intent extras
 * choose the starting tab, by index or by module name, and they are read before any tab setup.
 */
package com.android.omkar.Admin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.core.listener.OnSocietySelectedListener;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.model.modulepermission.ModulePermission;
import com.android.omkar.permission.ModulePermissionStore;
import com.android.omkar.permission.RoleStore;
import com.android.omkar.society.selection.adapter.SocietyListAdapter;
import com.android.omkar.net.NetworkErrorHandler;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONObject;

public class AdminActivity extends AppCompatActivity implements View.OnClickListener, OnSocietySelectedListener, Response.ErrorListener, Response.Listener<JSONObject> {
    /**
     * adminActivityPosition is the tab to open. It starts from the AdminActivityPosition extra and
     * setupTabs replaces it when moduleName matches a module. crmItemChildPosition is passed to
     * the pager adapter unchanged.
     */
    private int adminActivityPosition, crmItemChildPosition;
    /**
     * Stays null when there is no moduleName extra, and then only the index extra chooses the tab.
     */
    private String moduleName = null;
    private PreferenceStore preferenceStore;
    private SessionCache societyStore;

    private ViewPager viewPager;
    private TabLayout tabLayout;

    private SocietyListAdapter societyListAdapter;

    private ArrayList<String> societyNames;
    private String[] tabs;

    private Spinner spinnerSocietyList;
    private TextView textViewChangeSociety;
    private LinearLayout layoutSociety;
    private AlertDialog societyDialog;
    private VolleyManager volleyService;
    private Dialog progressDialog;
    private ModulePermission modulePermission;

    /**
     * Second step of the fetch chain, called only from onResponse after the roles are saved. It uses
     * volleyService without assigning it, so it relies on fetchRoles having set it in the first
     * step. The URL carries the token and the stored society id, and only the base URL is logged.
     */
    private void fetchModulePermission() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog.show();
            String modulePermissionUrl = ApiUrls.activeSocietyModulesUrl + preferenceStore.getToken() + "&society_id=" + preferenceStore.getSocietyId();
            Log.e("getModulePermission", "" + ApiUrls.activeSocietyModulesUrl);
            volleyService.addToRequestQueue("GET Module TAG", Request.Method.GET, modulePermissionUrl, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    /**
     * First step of the fetch chain. It shows the progress dialog, which stays up until the module
     * permission reply or a failed request dismisses it. When offline, only a toast is shown and no
     * tabs are built.
     */
    private void fetchRoles() {
        if (NetworkUtil.isNetworkAvailable(this)) {
            progressDialog.show();
            volleyService = VolleyManager.getInstance(this);
            String URl = ApiUrls.adminRoleUrl + preferenceStore.getToken();
            Log.e("getRolesData", "" + ApiUrls.adminRoleUrl);
            volleyService.addToRequestQueue("GET ROLES TAG", Request.Method.GET, URl, null, this, this);
        } else {
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
        }
    }

    private void initViews() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


        // Init the variables
        societyStore = SessionCache.getInstance();
        societyNames = new ArrayList<>();

        tabLayout = findViewById(R.id.tab_layout);
        spinnerSocietyList = findViewById(R.id.mSpineerSocietyList);

        preferenceStore = new PreferenceStore(this);

        LinearLayout m_mLandingContainer = findViewById(R.id.mLandingContainer);
        layoutSociety = findViewById(R.id.mLinearLayoutSociety);
        LinearLayout m_mLandingContainerSub = findViewById(R.id.mLandingContainerSub);
        textViewChangeSociety = findViewById(R.id.mTextViewChangeSociety);
        View divider = findViewById(R.id.colorView);
        societyNames = new ArrayList<>();


        // The label shows the society name stored in preferences.
        textViewChangeSociety.setText(preferenceStore.getSocietyName());
        // The adapter is built only when SessionCache holds societies. Otherwise
        // societyListAdapter stays null and the chooser dialog's list has no adapter.
        if (societyStore.getSocieties().size() > 0) {
            societyListAdapter = new SocietyListAdapter(this, societyStore.getSocieties());
            societyListAdapter.setOnSocietySelectedListener(this);
        }

        ArrayAdapter<String> adapterSpinnerLocation = new ArrayAdapter<>(getBaseContext(), android.R.layout.simple_spinner_item, societyNames);
        adapterSpinnerLocation.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerSocietyList.setAdapter(adapterSpinnerLocation);


        // open the society chooser on click
        layoutSociety.setOnClickListener(this);

    }

    private void setupToolbar() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        getSupportActionBar().setTitle(null);
        TextView mTextViewToolbarTitle = findViewById(R.id.toolbarTitleTXT);
        mTextViewToolbarTitle.setText("Admin");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // CLEAR_TOP brings an existing CRMActivity to the front and clears the activities above
        // it, then this activity finishes.
        Intent goHomeIntent = new Intent(AdminActivity.this, CRMActivity.class);
        goHomeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(goHomeIntent);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mLinearLayoutSociety:
                showSocietyDialog();
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin);


        // Created before initViews and the fetches, because fetchRoles reads the token from it and
        // shows progressDialog.
        preferenceStore = new PreferenceStore(this);
        progressDialog = CommonUtils.createCustomDialog(this);


        // Views
        setupToolbar();
        initViews();

        // Extras are read before setupTabs runs, since setupTabs uses moduleName and both
        // positions.
        if (getIntent().getExtras() != null) {
            adminActivityPosition = getIntent().getExtras().getInt("AdminActivityPosition");
            moduleName = getIntent().getExtras().getString("moduleName");
            Log.e("moduleName", "" + moduleName);
            crmItemChildPosition = getIntent().getExtras().getInt("crmItemPosition_child");

        }

        // Cached roles skip the network, and the tabs are built at once from
        // RoleStore.moduleNames.
        if (RoleStore.getInstance().roles != null) {
            setupTabs();
        } else {
            fetchRoles();
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Home/Up button leads back like the back key
        int id = item.getItemId();

        // The toolbar's home button takes the same path as the back key.
        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSocietySelected() {
        societyDialog.dismiss();
    }

    /**
     * Builds a new dialog on each call, reuses the same societyListAdapter, and keeps the dialog
     * in societyDialog so onSocietySelected can dismiss it. Touches outside the dialog do not
     * close it.
     */
    public void showSocietyDialog() {
        // Create the dialog
        final AlertDialog.Builder mBuilder = new AlertDialog.Builder(this);
        mBuilder.setTitle(R.string.choose_society_dialog_message);

        View mView = getLayoutInflater().inflate(R.layout.listview, null);
        mBuilder.setView(mView);

        RecyclerView mListView = (RecyclerView) mView.findViewById(R.id.listView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mListView.setAdapter(societyListAdapter);

        societyDialog = mBuilder.create();
        societyDialog.setCanceledOnTouchOutside(false);
        societyDialog.show();

    }

    @Override
    public void onResponse(JSONObject response) {
        Log.e("Response", response.toString());
        com.google.gson.Gson gson = new com.google.gson.Gson();
        try {
            if (response.has("name") && response.has("permissions")) {

                RoleStore.getInstance().saveRoles(AdminActivity.this, response.toString());
                fetchModulePermission();

            } else if (response.has("lock_fees")) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                modulePermission = gson.fromJson(response.toString(), ModulePermission.class);
                ModulePermissionStore.getInstance().saveModulePermission(AdminActivity.this, modulePermission);
                // setupTabs sets tabs again from RoleStore.moduleNames, so this value is replaced
                // straight away.
                tabs = RoleStore.getInstance().loadModuleNames(AdminActivity.this).toArray(new String[0]);
                setupTabs();
            }
        } catch (com.google.gson.JsonParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        NetworkErrorHandler.showError(this, error);
    }


    /**
     * Builds one tab and one pager page for each entry of RoleStore.moduleNames, in that order,
     * and keeps the tabs and pages in step in both directions.
     */
    public void setupTabs() {

        tabs = RoleStore.moduleNames.toArray(new String[0]);

        // Turns moduleName into an index. With modules Helpdesk, Events and Stay Updated and a
        // moduleName of Stay Updated, adminActivityPosition becomes 2. Matching is exact, the last
        // match wins, and with no match the index from the intent is kept.
        for (int i = 0; i < RoleStore.moduleNames.size(); i++) {
            Log.e("Module", RoleStore.moduleNames.get(i));
            if (moduleName != null && moduleName.equals(RoleStore.moduleNames.get(i))) {
                adminActivityPosition = i;
            }
        }
        tabLayout = findViewById(R.id.tab_layout);

        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }

        // Stretch the tabs to fill the tab bar
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);


        // Set the view pager adapter
        viewPager = findViewById(R.id.crmPager);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);


        // The page count comes from the tab count, which equals tabs.length here, so every page
        // has a module name for getItem to look up.
        PagerAdapter adapter = new AdminPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), adminActivityPosition, crmItemChildPosition, tabs, this);
        viewPager.setAdapter(adapter);

        // Swiping the pager moves the tab indicator; the listener below does the reverse.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Set current item of view pager with position, after the page listener so that its tab
        // is highlighted too
        viewPager.setCurrentItem(adminActivityPosition);

        // Callbacks onTabReselected and onTabSelected both move the pager to the tab's position, and onTabUnselected does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

    }


}
