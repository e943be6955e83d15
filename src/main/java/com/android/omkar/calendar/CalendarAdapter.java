/*
 * Builds a Sunday-first month grid for a RecyclerView: seven weekday letters, then the last days
 * of the previous month, every day of the given month, and the first days of the next month until
 * the cell count is a multiple of seven. The constructor calls populateDays, which fills the label
 * list and three counters once. getDateForPosition later uses those counters to map a position
 * back to a day, month and year. After setAttendance supplies records, each current-month day
 * shows a green or red dot depending on whether any record's normalized entry time contains that
 * day's date, and tapping a current-month day opens a dialog of its in and out times.
 */
package com.android.omkar.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.omkar.BottomTab.Account.Staff.StaffAttendanceFragment;
import com.android.omkar.CommonFiles.utils.CommonUtils;
import com.android.omkar.model.StaffAttendace.StaffInout;
import com.omkar.android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarAdapter extends RecyclerView.Adapter<CalendarAdapter.DayViewHolder> {
    /**
     * cellCount is the total number of labels, including the seven weekday cells. leadingDayCount
     * is how many previous-month days precede day 1. trailingDayCount ends one above the number of
     * next-month cells, which makes cellCount - trailingDayCount the last current-month position.
     */
    private int cellCount, leadingDayCount, trailingDayCount;
    /**
     * Set to day 1 of the shown month so populateDays can read which weekday the month starts on;
     * its isLeapYear is also used for February.
     */
    private GregorianCalendar calendar;
    /**
     * Indexed by 0-based month; February's 28 gains a day in getDaysInMonth for leap years.
     */
    private final int[] daysPerMonth = new int[]{31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    private final String[] weekdayLabels = new String[]{ "S", "M", "T", "W", "T", "F", "S" };
    /**
     * Cell labels by adapter position: 0-6 are weekday letters, then day numbers as decimal
     * strings that onClick and onBindViewHolder parse back with Integer.parseInt. It is static and
     * is replaced whenever any adapter is constructed.
     */
    private static ArrayList<String> dayLabels;
    private boolean headerOnly;
    /**
     * Kept in a field so the close button's listener, created before the dialog exists, can
     * dismiss it later.
     */
    private AlertDialog detailDialog;
    private Context context;
    /**
     * Null until setAttendance is called; both the dot colouring and the tap handler check for
     * that.
     */
    private ArrayList<StaffInout> attendanceRecords;
    /**
     * month is 0-based, as in Calendar, so January is 0.
     */
    private int month, year;

    public class DayViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView dayText, weekLabel;
        ImageView presentDot;
        private LinearLayout calendarCell;


        public DayViewHolder(View itemView) {
            super(itemView);
            dayText = (TextView) itemView.findViewById(R.id.days);
            weekLabel = (TextView) itemView.findViewById(R.id.mWeeks);
            presentDot = (ImageView) itemView.findViewById(R.id.presentDots);
            calendarCell = (LinearLayout) itemView.findViewById(R.id.mCalenderView);
            // The listener sits on the whole cell; onBindViewHolder turns clickability off for
            // days with no matching record.
            calendarCell.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Positions 0-6 are the weekday header row and never open a dialog.
            if (getAdapterPosition() > 6) {
                int[] day = getDateForPosition(getAdapterPosition());
                // Only days of the shown month react; leading and trailing days from neighbouring
                // months are ignored.
                if (day != null && day[1] == month) {
                    // switch to a 1-based month for the date string
                    day[1] = month + 1;
                    // Pads single-digit days so the key has the form year-MM-dd, e.g. day 5 of
                    // month index 2 gives year-03-05.
                    String dayString = Integer.parseInt(dayLabels.get(getAdapterPosition())) < 10 ? "0" + dayLabels.get(getAdapterPosition()) : dayLabels.get(getAdapterPosition());

                    String monthString = day[1] < 10 ? "0" + day[1] : String.valueOf(day[1]);
                    String dateStr = year + "-" + monthString + "-" + dayString;
                    ArrayList<StaffInout> entryRecords = new ArrayList<>();
                    // Collects every record whose normalized entry time contains the key, in list
                    // order. With no attendance set the list stays empty, and the dialog shows
                    // only the staff name and type.
                    for (int i = 0; attendanceRecords != null && i < attendanceRecords.size(); i++) {
                        String date = CommonUtils.normalizeDate(attendanceRecords.get(i).getEntryTime());
                        Log.e("CalenderInOut", "" + date);
                        if (date != null) {
                            if (date.contains(dateStr)) {
                                entryRecords.add(attendanceRecords.get(i));
                            }
                        }
                    }
                    showDetailDialog(getAdapterPosition(), entryRecords);
                }
            }

        }
    }

    /**
     * Only context, month, year and headerOnly are kept. The grid is built immediately, so month
     * must be 0-11 to index daysPerMonth.
     */
    public CalendarAdapter(Context context, int month, int year, DisplayMetrics displayMetrics, ArrayList<Object> eventItems, FragmentManager fragmentManager, boolean headerOnly) {
        this.context = context;
        this.month = month;
        this.year = year;
        this.calendar = new GregorianCalendar(year, month, 1);
        Calendar.getInstance();
        this.headerOnly = headerOnly;
        populateDays();
    }

    /**
     * Maps an adapter position to {day, 0-based month, year}, or null for the header row. Example:
     * a 30-day month starting on Wednesday has 3 leading cells at positions 7-9 and its days at
     * 10-39 (day = position - 9). Next-month days fill 40-41. For month 0, leading cells become
     * December of the previous year; for month 11, trailing cells become January of the next year.
     */
    private int[] getDateForPosition(int datePosition) {
        int[] CalenderDate = new int[3];
        if (datePosition <= 6) {
            return null;
        } else if (datePosition <= 6 + leadingDayCount) {
            CalenderDate[0] = Integer.parseInt(dayLabels.get(datePosition));
            if (month == 0) {
                CalenderDate[1] = 11;
                CalenderDate[2] = year - 1;
            } else {
                CalenderDate[1] = month - 1;
                CalenderDate[2] = year;
            }
        } else if (datePosition <= cellCount - trailingDayCount) {
            // Current-month days are computed from the position rather than parsed from the label.
            CalenderDate[0] = datePosition - (6 + leadingDayCount);
            CalenderDate[1] = month;
            CalenderDate[2] = year;
        } else {
            CalenderDate[0] = Integer.parseInt(dayLabels.get(datePosition));
            if (month == 11) {
                CalenderDate[1] = 0;
                CalenderDate[2] = year + 1;
            } else {
                CalenderDate[1] = month + 1;
                CalenderDate[2] = year;
            }
        }
        return CalenderDate; //0=day,1=Month,2=Year
    }

    /**
     * Takes a 1-based month, hence month - 1 below. dateToCompare keeps the time of day of its
     * getInstance call, which runs before now's, so today compares as not later than now and only
     * days from tomorrow on return true.
     */
    private boolean isFutureDate(int month, int year, int day) {
        Log.e("Datee is Today", month + " " + year + day);
        Calendar dateToCompare = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        dateToCompare.set(year, month - 1, day);
        if (dateToCompare.before(now)) {
            return false;
        } else if (dateToCompare.equals(now)) {
            return false;
        }
        return true;
    }

    /**
     * The leap-year check uses the shown year. That only matters for index 1, and February is
     * reached as a previous month only when the shown month is March of that same year.
     */
    private int getDaysInMonth(int month) {
        int days = daysPerMonth[month];
        if (month == 1 && this.calendar.isLeapYear(this.year)) {
            days++;
        }
        return days;
    }

    /**
     * Relies on cellCount and the other counters starting at zero, as on a fresh instance, because
     * it only increments them.
     */
    private void populateDays() {
        dayLabels = new ArrayList<>();

        //Add weekday labels
        for (String weekday : weekdayLabels) {
            dayLabels.add(weekday);
            cellCount++;
        }

        // Number of previous-month cells before day 1: 0 for a Sunday start, up to 6 for Saturday.
        int firstDayOffset = toColumnIndex(calendar.get(Calendar.DAY_OF_WEEK));
        int month_begin;
        if (month == 0) {
            int lastMonthsDays = getDaysInMonth(11);
            // month_begin is the first previous-month day shown; with December's 31 days and
            // offset 3 it is 31 - 3 + 1 = 29, giving labels 29, 30, 31.
            month_begin = lastMonthsDays - firstDayOffset + 1;
        } else {
            Log.e("Months ", "" + month);
            int lastMonthsDays = getDaysInMonth(month - 1);
            month_begin = lastMonthsDays - firstDayOffset + 1;
        }

        //Add days of last month
        for (int i = 0; i < firstDayOffset; i++) {
            dayLabels.add(String.valueOf((month_begin) + i));
            leadingDayCount++;
            cellCount++;
        }

        //Add days of new month
        int daysInCurrent = getDaysInMonth(month);
        for (int i = 1; i <= daysInCurrent; i++) {
            dayLabels.add(String.valueOf(i));
            cellCount++;
        }

        // Starts at 1 so it serves as the next label, and so it finishes one above the count of
        // added cells. A month that already fills whole rows adds none and leaves it at 1.
        trailingDayCount = 1;
        while (cellCount % 7 != 0) {
            dayLabels.add(String.valueOf(trailingDayCount));
            cellCount++;
            trailingDayCount++;
        }
    }

    /**
     * Fills the three columns of the detail layout row by row, so index i in the serial, in-time
     * and out-time columns belongs to the same record. The staff name and type come from static
     * fields of StaffAttendanceFragment, not from the records.
     */
    private void showDetailDialog(int position, ArrayList<StaffInout> list) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.staff_attendance_detail_dialog, null);
        TextView mStaffName = view.findViewById(R.id.mStaffName);
        TextView mStaffType = view.findViewById(R.id.mStaffType);
        LinearLayout serialNumberLayout = view.findViewById(R.id.serialNOLayout);
        LinearLayout inTimeLayout = view.findViewById(R.id.inTimeLayout);
        LinearLayout outTimeLayout = view.findViewById(R.id.outTimeLayout);
        ImageView closeDialog = view.findViewById(R.id.closeRatingDialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailDialog.dismiss();
            }
        });
        String selectedStaffName = StaffAttendanceFragment.selectedStaffName;
        String selectedStaffType = StaffAttendanceFragment.selectedStaffWorkType;
        mStaffName.setText(selectedStaffName);
        mStaffType.setText(selectedStaffType);
        if (!list.isEmpty()) {
            addNumberedViews(list, serialNumberLayout);
            addEntryTimeViews(list, inTimeLayout);
            addExitTimeViews(list, outTimeLayout);
        }
        builder.setView(view);
        detailDialog = builder.create();
        detailDialog.setCancelable(true);
        detailDialog.show();
    }

    /**
     * Each record gets its own inflated row; a record with no entry time shows "Not Available".
     */
    private void addEntryTimeViews(List<StaffInout> values, LinearLayout inTimeLayout) {
        for (int i = 0; i < values.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final TextView customView = (TextView) inflater.inflate(R.layout.in_out_time_text_view, null);
            TextView particularActions = (TextView)
                    customView.findViewById(R.id.inOutTimeTXT);
            if (values.get(i).getEntryTime() != null) {
                particularActions.setText(CommonUtils.getDisplayTime(values.get(i).getEntryTime()));
            } else {
                particularActions.setText("Not Available");
            }
            inTimeLayout.addView(customView);
        }
    }

    /**
     * Mirrors addEntryTimeViews, using exit times for the out-time column.
     */
    private void addExitTimeViews(List<StaffInout> values, LinearLayout exitTimeLayout) {
        for (int i = 0; i < values.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final TextView customView = (TextView) inflater.inflate(R.layout.in_out_time_text_view, null);
            TextView particularActions = (TextView)
                    customView.findViewById(R.id.inOutTimeTXT);
            if (values.get(i).getExitTime() != null) {
                particularActions.setText(CommonUtils.getDisplayTime(values.get(i).getExitTime()));
            } else {
                particularActions.setText("Not Available");
            }
            exitTimeLayout.addView(customView);
        }
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        // Full mode binds every cell. Header-only mode only relabels the first seven positions,
        // matching the 7 returned by getItemCount.
        if (!headerOnly) {
            //Center the text of both TextViews
            holder.weekLabel.setGravity(Gravity.CENTER);
            holder.dayText.setGravity(Gravity.CENTER);

            // Every cell starts as a weekday-style label; cells that map to a date then swap to
            // dayText below.
            holder.weekLabel.setText(dayLabels.get(position));
            holder.weekLabel.setVisibility(View.VISIBLE);
            holder.dayText.setVisibility(View.GONE);
            holder.weekLabel.setTextColor(context.getResources().getColor(R.color.primary_text));

            int[] day = getDateForPosition(position);
            if (day != null) {
                // Days outside the shown month are drawn in the accent colour and disabled.
                if (CalendarDateUtils.isSameMonth(day[1], month)) {
                    holder.weekLabel.setVisibility(View.GONE);
                    holder.dayText.setVisibility(View.VISIBLE);
                    holder.dayText.setText(dayLabels.get(position));
                    holder.dayText.setTextColor(Color.BLACK);
                    holder.dayText.setEnabled(true);
                } else {
                    holder.dayText.setVisibility(View.VISIBLE);
                    holder.weekLabel.setVisibility(View.GONE);
                    holder.dayText.setText(dayLabels.get(position));
                    holder.dayText.setTextColor(context.getResources().getColor(R.color.accent));
                    holder.dayText.setEnabled(false);
                }
                // Attendance dots apply only to current-month days.
                if (day[1] == month) {
                    // switch to a 1-based month for the date string
                    day[1] = month + 1;

                    if (attendanceRecords != null) {
                        if (!attendanceRecords.isEmpty()) {
                            // Builds the same zero-padded key as onClick, so both decide presence
                            // the same way.
                            String dayString = Integer.parseInt(dayLabels.get(position)) < 10 ? "0" + dayLabels.get(position) : dayLabels.get(position);
                            String monthString = day[1] < 10 ? "0" + day[1] : String.valueOf(day[1]);
                            String dateStr = year + "-" + monthString + "-" + dayString;
                            Log.e("CalenderDateee", dateStr);
                            boolean isPresent = false;

                            // Stops at the first record containing the key, since one match is
                            // enough for a green dot.
                            for (int i = 0; i < attendanceRecords.size(); i++) {
                                String date = CommonUtils.normalizeDate(attendanceRecords.get(i).getEntryTime());
                                Log.e("CalenderInOut", "" + date);
                                if (date != null) {
                                    if (date.contains(dateStr)) {
                                        isPresent = true;
                                        break;
                                    }
                                }
                            }
                            // With records loaded, a day with no match gets a red dot and an
                            // unclickable cell, so only matched days open the dialog.
                            holder.presentDot.setVisibility(View.VISIBLE);
                            if (isPresent) {
                                holder.presentDot.setColorFilter(ContextCompat.getColor(context, R.color.green), android.graphics.PorterDuff.Mode.SRC_IN);
                                holder.calendarCell.setClickable(true);
                            } else {
                                holder.presentDot.setColorFilter(ContextCompat.getColor(context, R.color.red), android.graphics.PorterDuff.Mode.SRC_IN);
                                holder.calendarCell.setClickable(false);
                            }
                        }
                    }
                    // Runs whether or not records are loaded and hides the dot for dates after
                    // today; day[1] is already 1-based here, as isFutureDate expects.
                    if (isFutureDate(day[1], year, Integer.parseInt(dayLabels.get(position)))) {
                        holder.presentDot.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else {
            if (position <= 6) {
                //Center the text of both TextViews
                holder.weekLabel.setGravity(Gravity.CENTER);
                holder.dayText.setGravity(Gravity.CENTER);

                holder.weekLabel.setText(dayLabels.get(position));
                holder.weekLabel.setTextColor(context.getResources().getColor(R.color.primary_text));
            }
        }
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_calender, parent, false);
        DayViewHolder holder = new DayViewHolder(view);
        return holder;
    }

    /**
     * Numbers the rows from 1, one per record, each prefixed with a space.
     */
    public void addNumberedViews(List<StaffInout> values, LinearLayout particularDatelayout) {
        for (int i = 0; i < values.size(); i++) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final TextView customView = (TextView) inflater.inflate(R.layout.in_out_time_text_view, null);
            TextView particularActions = (TextView)
                    customView.findViewById(R.id.inOutTimeTXT);
            particularActions.setText(" " + (i + 1));
            particularDatelayout.addView(customView);
        }
    }

    /**
     * Copies the given list into a new one and rebinds every cell; a null list throws from addAll.
     */
    public void setAttendance(ArrayList<StaffInout> list) {
        attendanceRecords = new ArrayList<>();
        attendanceRecords.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Header-only grids show just the weekday row, even though populateDays built the full
        // list.
        if (headerOnly)
            return 7;
        else
            return dayLabels.size();
    }

    /**
     * Converts Calendar's SUNDAY..SATURDAY constants to a Sunday-first 0-6 column matching
     * weekdayLabels; unknown values fall back to 0.
     */
    private int toColumnIndex(int dayOfWeek) {
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                return 0;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            default:
                return 0;
        }
    }
}
