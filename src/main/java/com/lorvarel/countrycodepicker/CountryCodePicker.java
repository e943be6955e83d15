/*
 * Keeps one selected row of a fixed country table and shows it as a plus sign, the dialling code
 * and the name code in a text view it adds to itself. A tap opens a list dialog; choosing a row
 * selects it and tells the listener, while the setters select silently. When a number field is
 * registered, its hint follows the selected country's example number.
 */
package com.lorvarel.countrycodepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

/**
 * Country chooser shown beside a mobile-number field, e.g. "+91 IN". A tap lists the countries;
 * the chosen one gives the dialling code, the name code, and an example number whose length is the
 * length of a full mobile number there.
 */
public class CountryCodePicker extends LinearLayout implements View.OnClickListener {

    /**
     * Called only after a choice in the dialog, not after setCountryForPhoneCode or
     * setCountryForNameCode.
     */
    public interface OnCountryChangeListener {
        void onCountrySelected();
    }

    /**
     * Name code, dialling code, name, example mobile number.
     */
    private static final String[][] COUNTRIES = {
            {"IN", "91", "India", "9123456789"},
            {"AE", "971", "United Arab Emirates", "501234567"},
            {"AU", "61", "Australia", "412345678"},
            {"GB", "44", "United Kingdom", "7400123456"},
            {"SA", "966", "Saudi Arabia", "512345678"},
            {"SG", "65", "Singapore", "81234567"},
            {"US", "1", "United States", "2015550123"}
    };

    private final TextView selectedText;
    /**
     * India, the first row, until something else is selected.
     */
    private String[] selected = COUNTRIES[0];
    private OnCountryChangeListener listener;
    private EditText carrierNumberEditText;

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedText = new TextView(context);
        selectedText.setPadding(16, 16, 16, 16);
        addView(selectedText);
        setOnClickListener(this);
        showSelected();
    }

    public void registerCarrierNumberEditText(EditText editText) {
        carrierNumberEditText = editText;
        // Runs showSelected so the field gets the current example number at once, such as
        // 9123456789 for India.
        showSelected();
    }

    public void setCountryForPhoneCode(int phoneCode) {
        for (String[] country : COUNTRIES) {
            // The code is compared as text, so 971 matches the United Arab Emirates row; a code
            // not in the table leaves the selection as it was.
            if (country[1].equals(String.valueOf(phoneCode))) {
                select(country);
                return;
            }
        }
    }

    public void setCountryForNameCode(String nameCode) {
        for (String[] country : COUNTRIES) {
            // Case is ignored, so "ae" selects the United Arab Emirates row; an unknown or null
            // code changes nothing.
            if (country[0].equalsIgnoreCase(nameCode)) {
                select(country);
                return;
            }
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    public String getSelectedCountryCode() {
        return selected[1];
    }

    public String getSelectedCountryNameCode() {
        return selected[0];
    }

    public String getSelectedCountryName() {
        return selected[2];
    }

    /**
     * An example mobile number of the selected country.
     */
    public String getHint() {
        return selected[3];
    }

    @Override
    public void onClick(View view) {
        String[] names = new String[COUNTRIES.length];
        for (int i = 0; i < COUNTRIES.length; i++) {
            // Labels follow the table order, as in "India (+91)", so the dialog's which index is
            // also the row index in COUNTRIES.
            names[i] = COUNTRIES[i][2] + " (+" + COUNTRIES[i][1] + ")";
        }
        new AlertDialog.Builder(getContext()).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                select(COUNTRIES[which]);
                if (listener != null) {
                    listener.onCountrySelected();
                }
            }
        }).show();
    }

    private void select(String[] country) {
        selected = country;
        showSelected();
    }

    private void showSelected() {
        // A selection made before registerCarrierNumberEditText reaches the field's hint only when
        // the field is registered.
        selectedText.setText("+" + selected[1] + " " + selected[0]);
        if (carrierNumberEditText != null) {
            carrierNumberEditText.setHint(selected[3]);
        }
    }
}
