/*
 * Shows the admin poll screen as two tabs, pending and approved, each backed by a fragment in a
 * ViewPager. onCreate first reads the starting tab index from the launching intent and then builds
 * the toolbar and the tabs. setupTabs depends on tabLayout and startPosition already being set, so
 * that order must hold. Two listeners keep the tab row and the pager in step: swiping the pager
 * moves the tab highlight, and tapping a tab moves the pager. Leaving by back or by the toolbar
 * arrow relaunches AdminActivity on its Polls module.
 */
package com.android.omkar.Admin.Poll.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.omkar.Admin.AdminActivity;
import com.android.omkar.Admin.poll.fragment.AdminPublishedPollsFragment;
import com.android.omkar.Admin.poll.fragment.AllPollsFragment;
import com.android.omkar.cache.SessionCache;
import com.android.omkar.prefs.PreferenceStore;
import com.google.android.material.tabs.TabLayout;
import com.omkar.android.R;

public class AdminPollsActivity extends AppCompatActivity {
  TabLayout tabLayout;
  ViewPager viewPager;
  /**
   * The order of this array fixes the tab positions: index 0 ("Pending Polls") maps to
   * AllPollsFragment in getItem, and index 1 maps to AdminPublishedPollsFragment, so any new tab
   * needs a matching case there.
   */
  String[] tabTitles = new String[] { "Pending Polls", "Approved Polls" };
  /**
   * This is the index of the tab that opens first. It is filled in onCreate before setupTabs reads
   * it.
   */
  int startPosition;

  /**
   * The default action bar title is hidden so that the layout's own toolbarTitleTXT view can show
   * "Polls". The home arrow uses a custom drawable and is handled in onOptionsItemSelected.
   */
  private void setupToolbar() {
  // add back arrow to toolbar
  setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
  getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  getSupportActionBar().setDisplayShowTitleEnabled(false);
  getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_new);
  getSupportActionBar().setTitle(null);
  TextView title = (TextView) findViewById(R.id.toolbarTitleTXT);
  title.setText("Polls");
}
  public void setupTabs() {
    for (String tab_name : tabTitles) {
      TabLayout.Tab tab = tabLayout.newTab();
      tab.setText(tab_name);
      tabLayout.addTab(tab);
    }
    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

    viewPager = (ViewPager) findViewById(R.id.noticeBoardPager);
    // The page count comes from tabLayout.getTabCount(), so the tabs must be added first, as the
    // loop above does; with two titles the pager holds two pages.
    final PollPagerAdapter adapter =
        new PollPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),
            startPosition, tabTitles);
    viewPager.setAdapter(adapter);

    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    // startPosition is used without a bounds check. The pager clamps an out-of-range value, so a
    // value above 1 opens the last tab. Set after the page listener, so that its tab is highlighted.
    viewPager.setCurrentItem(startPosition);
    // Tapping a tab moves the pager to the same index. Reselecting a tab or leaving one needs no
    // action.
    tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {
      }
    });
  }

  /**
   * getItem creates the fragment for a position when the pager asks for one. Any index other than
   * 0 or 1 falls back to the pending list.
   */
  private class PollPagerAdapter extends FragmentPagerAdapter {
    int count;
    int selectedIndex;
    String[] titles;

    public PollPagerAdapter(FragmentManager fm, int tabCount, int position, String[] tabTitles) {
      super(fm);

      count = tabCount;
      selectedIndex = position;
      titles = tabTitles;
    }

    @Override
    public int getCount() {
      return count;
    }

    @Override
    public int getItemPosition(Object object) {
      return super.getItemPosition(object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public Fragment getItem(int position) {

      switch (position) {
        case 0:
          return new AllPollsFragment();
        case 1:
          return new AdminPublishedPollsFragment();
        default:
          return new AllPollsFragment();
      }
    }

    @Override
    public long getItemId(int position) {
      return super.getItemId(position);
    }
  }

  @Override
  public void onBackPressed() {
    // FLAG_ACTIVITY_CLEAR_TOP brings an existing AdminActivity to the front and closes the
    // activities above it. The extras ask it to open position 0 with the "Polls" module, and
    // finish() then removes this screen.
    Intent intent = new Intent(this, AdminActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("AdminActivityPosition", 0);
    intent.putExtra("moduleName", "Polls");
    startActivity(intent);
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_admin_polls);
    LinearLayout ll = (LinearLayout) findViewById(R.id.mLandingContainer);
    SessionCache cache = SessionCache.getInstance();
    View view = findViewById(R.id.colorView);

    tabLayout = (TabLayout) findViewById(R.id.tab_layout);
    PreferenceStore session = new PreferenceStore(this);

    // get tab position from extras
    Bundle extras = getIntent().getExtras();
    // If the bundle lacks this key, getInt returns 0 and the Pending tab opens.
    startPosition = extras.getInt("AdminPollsActivity");

    setupToolbar();
    setupTabs();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    // Inflate the menu; this adds items to the action bar if it is present.
    getMenuInflater().inflate(R.menu.home, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // Respond to the action bar's Up/Home button
      case android.R.id.home:
        // The toolbar's home arrow does the same as the back button.
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
