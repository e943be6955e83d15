/*
 * Shows a DatePickerDialog whose allowed range depends on setters called beforehand, then writes
 * the picked date as zero-padded yyyy-MM-dd into an optional TextView and into
 * LorvarelApplication. onCreateDialog reads the stored fields once. It picks one of three ranges:
 * a one-year window from a limit date, a lower bound from a filter date or from today, or a lower
 * bound just before now. A year offset can then replace that lower bound. When filtering is off,
 * onDateSet also stores the picked day, month and year in the application, and the filtered branch
 * reads them back later.
 */
package com.android.omkar.CommonFiles.utils;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import com.android.omkar.LorvarelApplication;
import com.omkar.android.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date picker with optional ranges: a one-year window from a fixed limit date, a lower bound from
 * a filter date, or a year offset. The result is stored as zero-padded yyyy-MM-dd in the view and
 * in LorvarelApplication.
 */
public class FilteredDatePickerFragment extends androidx.fragment.app.DialogFragment implements
        DatePickerDialog.OnDateSetListener {

    private TextView dateTextView;
    private int dayOfMonth = 0;
    private boolean hasLimit = false;
    private boolean filterEnabled = false;
    private String filterDate = null;
    String dateLimit;
    private int yearFilter = 0;
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // With the default dayOfMonth of 0, the lenient Calendar rolls back to the last day of the
        // previous month, so on any day of March the initial date becomes the end of February.
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // Filtering is on with no filter date. The initial year, month and day come from the
        // values the application stored earlier.
        if(filterEnabled && filterDate == null)
        {
            Log.e("IfElse", "if (filterboolean && dateFilter == null)");
            year = ((LorvarelApplication)getActivity().getApplicationContext()).getYear();
            month = ((LorvarelApplication)getActivity().getApplicationContext()).getMonth();
            day =  ((LorvarelApplication)getActivity().getApplicationContext()).getDay();
            Log.e("IfElseV", "Year : " + String.valueOf(year) +", month : " +String.valueOf(month) + ", day : " +String.valueOf(day));
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            final Calendar cal = Calendar.getInstance();
            // c is overwritten with today, so the minimum date set later from c is the current
            // moment, while year, month and day still hold the stored application date.
            c.set(Calendar.YEAR, cal.get(Calendar.YEAR));
            c.set(Calendar.MONTH, cal.get(Calendar.MONTH));
            c.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH));
        }
        else if(filterEnabled)
        {
            Log.e("IfElse", "else  if (filterboolean)");
            SimpleDateFormat  simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Date formDate = null;
            try {
                // filterDate must be yyyy-MM-dd. An unparseable value leaves formDate null, which
                // setTime cannot accept.
                formDate = simpleDateFormat.parse(filterDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            final Calendar calendar = Calendar.getInstance();
            // The filter date becomes c, the later minimum, and it is stored in the application.
            // The dialog's initial date keeps the values computed before this branch.
            c.setTime(formDate);
            ((LorvarelApplication) getActivity().getApplicationContext()).setDay(c.get(Calendar.DAY_OF_MONTH));
            ((LorvarelApplication) getActivity().getApplicationContext()).setMonth(c.get(Calendar.MONTH));
            ((LorvarelApplication) getActivity().getApplicationContext()).setYear(c.get(Calendar.YEAR));
        }

        // Create a new instance of DatePickerDialog and return it
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), R.style.datepicker, this, year, month, day);

        // On Lollipop and below, the dialog window's background is made transparent around the
        // styled picker.
        if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP)
        {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        if(!filterEnabled && hasLimit)
        {
            Log.e("IfElse", "if (!filterboolean && limit)");
            int year1 = 0;
            int month1 = 0;
            int day1 = 0;
            // The limit date is either yyyy-MM-dd or dd/MM/yyyy
            if(dateLimit.contains("-"))
            {
                String[] array = dateLimit.split("-");
                year1 = Integer.parseInt(array[0]);
                month1 = Integer.parseInt(array[1]);
                day1 = Integer.parseInt(array[2]);
            }
            else
            {
                String[] array = dateLimit.split("/");
                year1 = Integer.parseInt(array[2]);
                month1 = Integer.parseInt(array[1]);
                day1 = Integer.parseInt(array[0]);
            }
            final Calendar calendar1 = Calendar.getInstance();
            // The maximum is the limit date plus one year. Together with the minimum below, this
            // allows a window of exactly one year.
            calendar1.set(year1+1, month1-1, day1);

            final Calendar calendar2 = Calendar.getInstance();
            calendar2.set(year1, month1-1, day1);

            dialog.getDatePicker().setMaxDate(calendar1.getTimeInMillis());
            dialog.getDatePicker().setMinDate(calendar2.getTimeInMillis());
        }
        else if(filterEnabled)
        {
            Log.e("IfElse", "else if (filterboolean)");
            // This lower bound is the filter date, or today when no filter date was set.
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
            final Calendar cal = Calendar.getInstance();
            // The shown date moves to today, whatever initial date the dialog was built with.
            dialog.updateDate(cal.get(Calendar.YEAR),cal.get(Calendar.MONTH),cal.get(Calendar.DAY_OF_MONTH));
        }
        else
        {
            Log.e("IfElse", "else");
            // Setting the minimum one second before now keeps today selectable while blocking
            // every earlier day.
            dialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000L);
        }
        // This runs after the branches above, so it replaces whatever minimum they set. If the
        // initial year is Y and yearFilter is 5, the minimum becomes the same month and day in
        // Y-5, at the current time of day.
        if(yearFilter != 0)
        {
            Log.e("IfElse", "if (yearFilter != 0)");
            c.set(Calendar.YEAR, year-yearFilter);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);
            dialog.getDatePicker().setMinDate(c.getTimeInMillis());
        }
        return dialog;
    }

    /**
     * The setters only store values. They take effect the next time onCreateDialog runs, so they
     * must be called before the dialog is shown.
     */
    public void setDateFilter(String dateFilter)
    {
        filterDate = dateFilter;
    }

    public void setTextView(TextView textView)
    {
        dateTextView = textView;
    }
    public void setDayOfMonth(int days)
    {
        dayOfMonth = days;
    }
    public void setFilterEnabled(boolean filterboolean)
    {
        filterEnabled = filterboolean;
    }
    /**
     * When boo is true, date must be non-null and in yyyy-MM-dd or dd/MM/yyyy form, because
     * onCreateDialog parses it without checks.
     */
    public void setLimit(String date, boolean boo)
    {
        hasLimit = boo;
        dateLimit = date;
    }
    public void setYearFilter(int yearDiff)
    {
        yearFilter = yearDiff;
    }
    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The month is zero-based, so it gets 1 added before padding. Day 5 with month index 2
        // gives "05" and "03".
        String dayText = String.valueOf(day);
        String monthText = String.valueOf(month+1);
        if(dayText.length() == 1)
        {
            dayText = "0"+dayText;
        }
        if(monthText.length() == 1)
        {
            monthText = "0"+monthText;
        }
        String d1 = year+"-"+monthText+"-"+dayText;
        if (dateTextView != null) {
            dateTextView.setText(d1);
        }
        ((LorvarelApplication) getActivity().getApplicationContext()).setDate(d1);
        // The components are stored only when filtering is off, so a filtered pick never
        // overwrites the stored date that the filtered branch reads.
        if(!filterEnabled)
        {
            ((LorvarelApplication) getActivity().getApplicationContext()).setDay(day);
            ((LorvarelApplication) getActivity().getApplicationContext()).setMonth(month);
            ((LorvarelApplication) getActivity().getApplicationContext()).setYear(year);
        }
    }
}
