/*
 * Builds a month calendar entirely in code: a header with previous/next arrows and a title, a
 * weekday row, and a grid of six weeks of day cells that updateCalendar rebuilds. The month
 * Calendar is the shared state. The arrows move it, rebuild the grid and call onCalendarRefresh,
 * and the handler can answer by calling updateCalendar with its event dates. Pressing a day of the
 * shown month stores it as selected, rebuilds the grid and reports the day through onDayPress.
 */
package com.android.omkar.CustomeCalendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/**
 * A month of days, with arrows to the previous and next month. The handler is told when the
 * month changes (so it can mark its dates through updateCalendar) and which day is pressed.
 */
public class CalendarView extends LinearLayout {

    public interface EventHandler {
        void onCalendarRefresh();

        void onDayPress(Date date);
    }

    private static final int SELECTED = Color.parseColor("#1A237E");
    private static final int MARKED = Color.parseColor("#FF6F00");

    /**
     * Kept on day 1 of the shown month so that adding months never overflows; for example,
     * stepping forward from a month that started on the 1st always lands on the 1st.
     */
    private final Calendar month = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private EventHandler handler;
    private Date selected;
    private Collection<Date> events = Collections.emptySet();

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        month.set(Calendar.DAY_OF_MONTH, 1);
        LinearLayout header = new LinearLayout(context);
        header.addView(arrow("<", -1));
        title = cell("", 1f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(title);
        header.addView(arrow(">", 1));
        addView(header);
        LinearLayout weekdays = new LinearLayout(context);
        for (String day : new String[]{"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"}) {
            weekdays.addView(cell(day, 1f));
        }
        addView(weekdays);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        // Draws the current month once with no events, before any handler is set.
        updateCalendar(events);
    }

    private TextView cell(String text, float weight) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 12, 0, 12);
        // Zero width plus a weight splits the row among cells in proportion to their weights, so
        // the arrows at 0.3 are narrower than the title and day cells at 1.
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    private TextView arrow(String text, final int step) {
        TextView view = cell(text, 0.3f);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, step);
                updateCalendar(events);
                if (handler != null) {
                    handler.onCalendarRefresh();
                }
            }
        });
        return view;
    }

    public void setEventHandler(EventHandler handler) {
        this.handler = handler;
        // The handler must not be null, because it is called at once so it can supply events for
        // the month already shown.
        handler.onCalendarRefresh();
    }

    /** Redraws the shown month, marking the days of events. */
    public void updateCalendar(Collection<Date> events) {
        this.events = events;
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        grid.removeAllViews();
        Calendar day = (Calendar) month.clone();
        // Steps back to the Sunday on or before the 1st. DAY_OF_WEEK is 1 for Sunday, so a month
        // starting on a Wednesday (4) moves back 3 days.
        day.add(Calendar.DAY_OF_MONTH, 1 - day.get(Calendar.DAY_OF_WEEK));
        // Six rows of seven always cover the month: even a 31-day month starting on a Saturday
        // needs 6 + 31 = 37 of the 42 cells.
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                row.addView(dayCell(day.getTime()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        }
    }

    private TextView dayCell(final Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        TextView view = cell(String.valueOf(c.get(Calendar.DAY_OF_MONTH)), 1f);
        // Days of the neighbouring months are shown grey and get no click listener, so they can't
        // be selected.
        if (c.get(Calendar.MONTH) != month.get(Calendar.MONTH)) {
            view.setTextColor(Color.LTGRAY);
            return view;
        }
        // The selected highlight takes precedence over the event mark.
        if (selected != null && sameDay(selected, date)) {
            view.setBackgroundColor(SELECTED);
            view.setTextColor(Color.WHITE);
        } else {
            // Several events on one day just apply the same style again.
            for (Date event : events) {
                if (sameDay(event, date)) {
                    view.setTextColor(MARKED);
                    view.setTypeface(Typeface.DEFAULT_BOLD);
                }
            }
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selected = date;
                // Rebuilds the grid so the highlight moves to the pressed day before the handler
                // is told.
                updateCalendar(events);
                if (handler != null) {
                    handler.onDayPress(date);
                }
            }
        });
        return view;
    }

    private static boolean sameDay(Date a, Date b) {
        // Compares calendar days in the default time zone by formatting both dates as yyyyMMdd,
        // which ignores the time of day.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        return format.format(a).equals(format.format(b));
    }
}
