/*
 * Shows a toolbar with the create-construction-update title and puts CreateConstructionFragment
 * into R.id.ContainerList, passing the launch Intent's extras on as the fragment's arguments. The
 * toolbar's up arrow works as back.
 */
package com.android.omkar.ResidentUser.ConstructionUpdate.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.omkar.construction.ui.CreateConstructionFragment;
import com.omkar.android.R;

/**
 * Hosts CreateConstructionFragment; the extras "from" and "id" (edit) become its arguments.
 */
public class CreateConstructionActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_notice);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.toolbarTitleTXT)).setText(R.string.create_construction_update);
        // Only on first creation: after a restore, the fragment manager brings back the existing
        // fragment, and replacing it would lose that fragment's restored state.
        if (savedInstanceState == null) {
            CreateConstructionFragment fragment = new CreateConstructionFragment();
            // getExtras may be null when the activity was started without extras, which leaves the
            // fragment with no arguments.
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().replace(R.id.ContainerList, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
