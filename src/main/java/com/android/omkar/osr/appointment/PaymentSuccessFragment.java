/*
 * Shows a payment confirmation screen whose button returns the user to MySocietyActivity, opened
 * on its Services module. Setup hides the action bar's up arrow and sets the title to
 * Confirmation. Tapping the button sends a clear-top intent carrying the module name and a CRM
 * position of 0.
 */
package com.android.omkar.osr.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.android.omkar.Home.activity.MySocietyActivity;
import com.android.omkar.prefs.PreferenceStore;
import com.omkar.android.R;

public class PaymentSuccessFragment extends Fragment implements View.OnClickListener{
    private TextView confirmButton;

    /**
     * The host must be an AppCompatActivity with a support action bar, since both are cast and
     * used without checks.
     */
    private void setupViews(View view ) {
        ((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Confirmation");


        ImageView imageView=view.findViewById(R.id.sucess_logo);
        confirmButton=view.findViewById(R.id.sucess_button);
        confirmButton.setOnClickListener(this);
        PreferenceStore prefs=new PreferenceStore(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
       View view=inflater.inflate(R.layout.fragment_payment_sucessfull,container,false);
        setupViews(view);
       return view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(getActivity(), MySocietyActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP brings back an existing MySocietyActivity in the task and
        // finishes the activities above it, including the one hosting this fragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("crmItemPosition", 0);
        intent.putExtra("moduleName", "Services");
        startActivity(intent);
    }
}
