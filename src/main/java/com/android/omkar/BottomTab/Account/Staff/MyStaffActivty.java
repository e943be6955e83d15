/*
 * Shows a list of staff fetched from the server, plus a two-item floating menu for creating or
 * searching staff. loadStaffList queues a GET request carrying the session token. onResponse then
 * parses each element of the "staff_workings" array with Gson into staffList and refreshes the
 * adapter, while onErrorResponse only hides the progress bar and reports the error.
 * Pull-to-refresh and onResume (when shouldRefresh is set) clear staffList before reloading,
 * because onResponse only appends. The add button and the overlay open and close the menu through
 * menuOpen, and hideFloatingMenu resets that state whenever a menu or list item opens another
 * screen.
 */
package com.android.omkar.BottomTab.Account.Staff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;

import com.android.omkar.BottomTab.Account.activity.CreateStaffActivity;
import com.android.omkar.BottomTab.Account.activity.StaffDetailActivity;
import com.android.omkar.CommonFiles.utils.ApiUrls;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.Home.activity.CRMActivity;
import com.android.omkar.adapters.StaffWorkingAdapter;
import com.android.omkar.listener.view.RemoveClickListener;
import com.android.omkar.model.AdminSocietyStaffAssign.StaffWorking;
import com.android.omkar.net.NetworkErrorHandler;
import com.android.omkar.net.VolleyManager;
import com.android.omkar.network.NetworkUtil;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.omkar.android.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyStaffActivty extends AppCompatActivity implements Response.Listener<JSONObject>, RemoveClickListener, View.OnClickListener, Response.ErrorListener {
    /**
     * Static, so it can be set without a reference to this activity instance; onResume checks it,
     * reloads the list and resets it to false.
     */
    public static boolean shouldRefresh = false;
    // true while the floating action menu is hidden
    private boolean menuOpen;
    private TextView errorText;
    /**
     * staffRecycler shows the staff rows; floatingList shows the two menu actions and stays hidden
     * until the add button is pressed.
     */
    private RecyclerView staffRecycler, floatingList;
    private ProgressBar progressBar;
    private FloatingActionButton addButton;
    private StaffWorkingAdapter staffAdapter;
    private ArrayList<StaffWorking> staffList;
    private VolleyManager apiManager;
    private PreferenceStore session;
    private View overlayView;
    private SwipeRefreshLayout swipeRefresh;
    private LinearLayoutManager staffLayoutManager;
    private LinearLayoutManager floatingLayoutManager;
    /**
     * Read from the launching intent's extras; only the exact string "true" changes what back
     * navigation does.
     */
    private String notification;

    /**
     * Must run once before any loading. The adapter keeps the same staffList instance, so later
     * adds and clears show up after notifyDataSetChanged, and replacing the list object would
     * disconnect it from the adapter.
     */
    private void initViews() {
        apiManager = VolleyManager.getInstance(MyStaffActivty.this);
        session = new PreferenceStore(MyStaffActivty.this);
        errorText = (TextView) findViewById(R.id.errorMsg);
        staffList = new ArrayList<StaffWorking>();
        addButton = (FloatingActionButton) findViewById(R.id.addButtonLayout);
        staffRecycler = (RecyclerView) findViewById(R.id.listViewStaffManagement);
        progressBar = findViewById(R.id.mProgressBarView);
        floatingList = findViewById(R.id.mRecyclerFloating);
        staffLayoutManager = new LinearLayoutManager(MyStaffActivty.this);
        staffLayoutManager.setOrientation(RecyclerView.VERTICAL);
        staffRecycler.setLayoutManager(staffLayoutManager);
        // Passing this as the listener routes row clicks from the adapter to onRemoveClicked.
        staffAdapter = new StaffWorkingAdapter(MyStaffActivty.this, staffList, getSupportFragmentManager(), this);
        staffRecycler.setAdapter(staffAdapter);
        // Starts true, which means the menu is closed, so the first button press opens it.
        menuOpen = true;
        // Created here but attached to floatingList only when the menu is first opened in onClick.
        floatingLayoutManager = new LinearLayoutManager(MyStaffActivty.this);
        addButton.setOnClickListener(this);

        overlayView = findViewById(R.id.viesS);
        overlayView.setOnClickListener(this);

    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
        // The built-in title is turned off, and the toolbarTitleTXT view below shows the screen
        // title instead.
        getSupportActionBar().setTitle(null);
        // A tap anywhere on the toolbar, not just the up arrow, navigates back.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView title = findViewById(R.id.toolbarTitleTXT);
        title.setText("My Staff");
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the spinner is reset; the list and the error text keep whatever they showed before.
        progressBar.setVisibility(View.GONE);
        NetworkErrorHandler.showError(MyStaffActivty.this, error);
        Log.e("Error", error.toString() + "");
    }

    @Override
    public void onRemoveClicked(View view, int position) {

        if (view.getId() == R.id.staffLayout) {
            Intent i = new Intent(MyStaffActivty.this, StaffDetailActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("StaffId", staffList.get(position).getStaffId());
            i.putExtra("isSerchScreenOn", "false");
            startActivity(i);
            // Also closes the floating menu, in case it was open when the row was tapped.
            hideFloatingMenu();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes the activity by default; the branch below only adds
        // the launch of CRMActivity for notification-opened screens.
        super.onBackPressed();
        if (notification != null && notification.equals("true")) {
            startActivity(new Intent(this, CRMActivity.class));
            finish();
        } else
            finish();
    }

    @Override
    public void onClick(View v) {
        // The add button and the dimming overlay share one toggle, so tapping outside the menu
        // closes it.
        if (v.getId() == R.id.addButtonLayout || v.getId() == R.id.viesS) {
            if (menuOpen) {
                overlayView.setVisibility(View.VISIBLE);
                // Slides the list to the button height minus 200 pixels (a 168 px button gives
                // -32) while fading it in. Clearing the listener matters because
                // ViewPropertyAnimator keeps its last listener, and the close listener would
                // otherwise hide the list at the end of this animation.
                floatingList.animate().translationY(addButton.getHeight() - 200).alpha(1f).setListener(null);
                floatingList.setVisibility(View.VISIBLE);
                floatingLayoutManager.setOrientation(RecyclerView.VERTICAL);
                LayoutAnimationController controller2 = AnimationUtils.loadLayoutAnimation(this, R.anim.layout_animation_from_bottom);
                floatingList.setLayoutManager(floatingLayoutManager);
                floatingList.setLayoutAnimation(controller2);
                floatingList.scheduleLayoutAnimation();
                // A fresh adapter on each open makes the list lay out again, so the scheduled
                // bottom-up layout animation replays.
                FloatingActionAdapter adapter = new FloatingActionAdapter(MyStaffActivty.this, this);
                floatingList.setAdapter(adapter);
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_forward);
                addButton.setAnimation(rotate);
                menuOpen = false;
            } else {
                overlayView.setVisibility(View.GONE);
                // Closing slides the list down by the button height and fades it out; it is set to
                // GONE only when the animation ends, so the fade stays visible.
                floatingList.animate().translationY(addButton.getHeight()).alpha(0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        floatingList.setVisibility(View.GONE);
                    }
                });
                Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_backward);
                addButton.setAnimation(rotate);
                menuOpen = true;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_staff);
        setupToolbar();
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // Must run after setContentView, since it looks up views from the layout, and before
        // loadStaffList, which uses apiManager, session and staffList.
        initViews();
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pull indicator is cleared at once, and the progress bar shows the loading
                // state instead.
                swipeRefresh.setRefreshing(false);
                // Clearing before reloading prevents duplicates, because onResponse appends to
                // whatever staffList already holds.
                if (!staffList.isEmpty())
                    staffList.clear();
                if (staffAdapter != null) {
                    staffAdapter.notifyDataSetChanged();
                }
                loadStaffList();
            }
        });

        // notification stays null when there are no extras, which gives plain finish-on-back.
        if (getIntent().getExtras() != null)
            notification = getIntent().getExtras().getString("notification");
        loadStaffList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        CommonUtils.logEvent(MyStaffActivty.this, getString(R.string.staff_list));

        Log.e("referes", "0---" + shouldRefresh);
        if (shouldRefresh) {
            if (!staffList.isEmpty()) {
                staffList.clear();
                // Dropping the view cache discards rows bound to the old data; onResponse raises
                // the cache size again to the new list size.
                staffRecycler.setItemViewCacheSize(0);
            }

            if (staffAdapter != null)
                staffAdapter.notifyDataSetChanged();

            // Hides any earlier no-data message until the new response decides what to show.
            errorText.setVisibility(View.GONE);
            shouldRefresh = false;
            loadStaffList();
        }
    }

    /**
     * Closes the menu at once without the slide-and-fade used in onClick, and sets menuOpen back
     * to true so the next button press reopens it.
     */
    void hideFloatingMenu() {
        floatingList.setVisibility(View.GONE);
        overlayView.setVisibility(View.GONE);
        Animation rotate = AnimationUtils.loadAnimation(MyStaffActivty.this, R.anim.rotate_backward);
        addButton.setAnimation(rotate);
        menuOpen = true;
    }

    public void loadStaffList() {
        // Without a network only a toast is shown; no request is queued and the progress bar is
        // left unchanged.
        if (NetworkUtil.isNetworkAvailable(MyStaffActivty.this)) {
            progressBar.setVisibility(View.VISIBLE);
            // The session token is appended directly to the end of staffOnFlatUrl to form the
            // request URL.
            String url = ApiUrls.staffOnFlatUrl + session.getToken();
            Log.e("getEngineerHelpDesk", "" + url);
            // request method 0 is GET
            apiManager.addToRequestQueue("STAFF LIST", Request.Method.GET, url, null, this, this);
        } else
            CommonUtils.showToast(this, getResources().getString(R.string.internet_connection_error));
    }

    @Override
    public void onResponse(JSONObject response) {
        progressBar.setVisibility(View.GONE);
        Log.e("Response", response.toString());
        try {
            // An empty JSON object changes nothing on screen apart from hiding the spinner above.
            if (response.length() > 0) {
                // If the "staff_workings" key is missing, getJSONArray throws a JSONException; it
                // is caught below and the list stays as it was.
                if (response.getJSONArray("staff_workings").length() > 0) {
                    JSONArray staffArray = response.getJSONArray("staff_workings");
                    Gson jsonMapper = new Gson();
                    for (int index = 0; index < staffArray.length(); index++) {
                        // Each array element is turned back into a string and mapped onto
                        // StaffWorking by Gson field names.
                        StaffWorking _staff = jsonMapper.fromJson(staffArray.getJSONObject(index).toString(), StaffWorking.class);
                        staffList.add(_staff);
                    }
                    // Making the cache as large as the list keeps a bound view for every row; for
                    // example, 12 staff entries give a cache of 12.
                    staffRecycler.setItemViewCacheSize(staffList.size());
                    staffRecycler.setVisibility(View.VISIBLE);
                    errorText.setVisibility(View.GONE);
                    staffAdapter.notifyDataSetChanged();
                } else {
                    staffRecycler.setVisibility(View.GONE);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(R.string.no_data_error);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fixed two-entry menu adapter. It is an inner class, so its click handlers can start
     * activities and call hideFloatingMenu on the enclosing activity.
     */
    public class FloatingActionAdapter extends RecyclerView.Adapter<FloatingActionAdapter.FloatingActionViewHolder> {
        private Context context;
        private RemoveClickListener itemClickListener;

        public FloatingActionAdapter(Context context, RemoveClickListener itemClickListener) {
            this.context = context;
            this.itemClickListener = itemClickListener;
        }

        @Override
        public FloatingActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View actionView = LayoutInflater.from(context).inflate(R.layout.floatin_action_list, parent, false);
            return new FloatingActionViewHolder(actionView, this.itemClickListener);
        }

        @Override
        public void onBindViewHolder(FloatingActionViewHolder holder, int position) {

            // Position 0 is Create and position 1 is Search; with getItemCount at 2, no other
            // position is bound.
            switch (position) {
                case 0:
                    holder.actionButton.setImageResource(R.drawable.ic_create_staff);
                    holder.actionButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.create_staff)));
                    holder.nameText.setText("Create");
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent i = new Intent(MyStaffActivty.this, CreateStaffActivity.class);
                            // NEW_TASK is set on this launch, as it is for the staff detail
                            // screen.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);
                            hideFloatingMenu();
                        }
                    });
                    break;
                case 1:
                    holder.actionButton.setImageResource(R.drawable.ic_search_staff);
                    holder.actionButton.setBackgroundTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.search_staff)));
                    holder.nameText.setText("Search");
                    holder.actionButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The search dialog is shown through the activity's fragment manager
                            // under the tag "SEARCH".
                            StaffSearchDialogFragment popupDialog = new StaffSearchDialogFragment();
                            popupDialog.show(MyStaffActivty.this.getSupportFragmentManager(), "SEARCH");
                            hideFloatingMenu();
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public int getItemViewType(int position) {
            // Each position returns its own view type, so the Create and Search holders are never
            // recycled into each other.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // The count is fixed at 2 to match the two cases in onBindViewHolder.
            return 2;
        }

        public class FloatingActionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            FloatingActionButton actionButton;
            /**
             * Holds the listener handed in by the adapter, which is the activity itself in this
             * file.
             */
            RemoveClickListener clickListener;
            private TextView nameText;

            public FloatingActionViewHolder(View itemView, RemoveClickListener clickListener) {
                super(itemView);
                this.clickListener = clickListener;
                actionButton = itemView.findViewById(R.id.floatin_action);
                nameText = itemView.findViewById(R.id.nameTXT);
            }

            @Override
            public void onClick(View v) {
                // Forwards the view and its current adapter position to the listener;
                // onRemoveClicked acts only when that view's id is staffLayout.
                clickListener.onRemoveClicked(v, getAdapterPosition());
            }
        }
    }
}
