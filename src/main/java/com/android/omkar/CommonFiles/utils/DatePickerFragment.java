package com.android.omkar.CommonFiles.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Plain date picker that writes the chosen date into a target TextView as unpadded year-month-day
 * text.
 */
public class DatePickerFragment extends androidx.fragment.app.DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    /**
     * Must be set through setTargetView before a date is picked; after recreation it is looked up
     * again by its id.
     */
    private TextView textView;

    private static final String KEY_TARGET_VIEW_ID = "targetViewId";

    private int targetViewId = View.NO_ID;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            targetViewId = savedInstanceState.getInt(KEY_TARGET_VIEW_ID, View.NO_ID);
        }
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // Calendar months are zero-based (January is 0), and DatePickerDialog expects the same
        // range.
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Create a new instance of DatePickerDialog and return it
        return new DatePickerDialog(getActivity(), this, year, month, day);
    }

    public void setTargetView(TextView textView)
    {
        this.textView = textView;
        this.targetViewId = textView != null ? textView.getId() : View.NO_ID;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TARGET_VIEW_ID, targetViewId);
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // Show the chosen date in the target view
        String parsedate = year+"-"+(month+1)+"-"+day;
        // Single-letter pattern matches the unpadded text built above so the parse succeeds.
        String format = "yyyy-M-d";
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = sdf.parse(parsedate);
            Calendar calendar = Calendar.getInstance();
            calendar = Calendar.getInstance();
            calendar.setTimeInMillis(date.getTime());
            // The text shown is the built string, not the parsed Date; the parse only decides
            // whether setText runs.
            if (textView == null && getActivity() != null && targetViewId != View.NO_ID) {
                textView = (TextView) getActivity().findViewById(targetViewId);
            }
            if (textView != null) {
                textView.setText(parsedate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
