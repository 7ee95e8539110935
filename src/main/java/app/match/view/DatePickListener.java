/*
 * Takes the date chosen in the picker that MatchesFragment opens, writes it to the fragment's
 * selectedDate and loads that day's matches with a zero-padded yyyyMMdd key.
 */
package app.match.view;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public class DatePickListener implements DatePickerDialog.OnDateSetListener {

    public final MatchesFragment fragment;

    public DatePickListener(MatchesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // The picker reports months from 0, so month index 0 becomes 1.
        monthOfYear = monthOfYear + 1;
        // selectedDate is built without the zero padding applied below, so it can
        // differ from the date string actually loaded.
        fragment.selectedDate = new StringBuilder().append(year).append(monthOfYear).append(dayOfMonth).toString();
        String smonth = "";
        // Two-digit values are kept and others get a leading zero: month 3 becomes "03" and day 7
        // becomes "07".
        if (Integer.toString(Math.abs(monthOfYear)).trim().length() == 2) {
            smonth = smonth + monthOfYear;
            System.out.println("===>>" + "DATE" + "=>>" + "MonthTwoDigit" + "=>>");
        } else {
            smonth = "0" + monthOfYear;
            System.out.println("===>>" + "DATE" + "=>>" + "MonthSingleDigit" + "=>>");
        }
        boolean isTwo = Integer.toString(Math.abs(dayOfMonth)).trim().length() == 2;
        String sDate = "";
        if (isTwo) {
            sDate = sDate + dayOfMonth;

            System.out.println("===>>" + "DATE" + "=>>" + "DayTwoDigit" + "=>>");
        } else {
            sDate = "0" + dayOfMonth;
            System.out.println("===>>" + "DATE" + "=>>" + "DaySingleDigit" + "=>>");
        }
        fragment.loadMatches(year + smonth + sDate);
    }
}
