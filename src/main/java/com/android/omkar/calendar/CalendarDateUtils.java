package com.android.omkar.calendar;

import java.text.DateFormatSymbols;
import java.util.Locale;

/** Month helpers of the attendance calendar. */
public class CalendarDateUtils {

    /** The English name of a month numbered 1 (January) to 12. */
    public static String getMonthName(int month) {
        return new DateFormatSymbols(Locale.ENGLISH).getMonths()[month - 1];
    }

    /** Whether a cell's month (0-based) is the month the grid shows. */
    public static boolean isSameMonth(int cellMonth, int shownMonth) {
        return cellMonth == shownMonth;
    }
}
