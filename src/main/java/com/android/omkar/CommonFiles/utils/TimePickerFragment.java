package com.android.omkar.CommonFiles.utils;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time picker that writes the chosen time as HH:mm into its target view. Given the date range
 * of the form, a start time on today's date must not be past, and an end time on the start
 * date must come after the start time.
 */
public class TimePickerFragment extends androidx.fragment.app.DialogFragment implements
        TimePickerDialog.OnTimeSetListener {

    private static final String[] DATE_FORMATS = {"yyyy-MM-dd", "dd/MM/yyyy", "dd-MMM-yyyy"};

    private TextView targetView;
    private TextView startTimeView;
    private boolean endTime;
    private String startDate;
    private String endDate;

    public void setTargetTimeView(TextView textView) {
        this.targetView = textView;
    }

    /** The view that holds the start time an end time is checked against. */
    public void setStartTimeView(TextView textView) {
        this.startTimeView = textView;
    }

    /** True when the picked time is an end time. */
    public void setEditing(boolean endTime) {
        this.endTime = endTime;
    }

    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar c = Calendar.getInstance();
        return new TimePickerDialog(getActivity(), this, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        String time = String.format(Locale.US, "%02d:%02d", hourOfDay, minute);
        String error = check(time, new SimpleDateFormat("HH:mm", Locale.US).format(new Date()));
        if (error != null) {
            Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            return;
        }
        if (targetView != null) {
            targetView.setText(time);
        }
    }

    /** Why time (HH:mm) can't be taken, with now the current HH:mm; null when it can. */
    String check(String time, String now) {
        if (endTime) {
            String start = startTimeView == null ? "" : startTimeView.getText().toString();
            if (start.matches("\\d\\d:\\d\\d") && startDate != null && startDate.equals(endDate)
                    && time.compareTo(start) <= 0) {
                return "End time must be after the start time";
            }
        } else if (isToday(startDate) && time.compareTo(now) < 0) {
            return "Start time can't be in the past";
        }
        return null;
    }

    private static boolean isToday(String date) {
        if (date == null) {
            return false;
        }
        for (String format : DATE_FORMATS) {
            SimpleDateFormat parser = new SimpleDateFormat(format, Locale.US);
            parser.setLenient(false);
            try {
                return parser.format(new Date()).equals(parser.format(parser.parse(date)));
            } catch (ParseException ignored) {
                // try the next format
            }
        }
        return false;
    }
}
