/*
 * Calendar date listener whose callback ignores every selection; its constructor takes a
 * MatchesFragment but keeps nothing.
 */
package app.match.view;

import android.widget.CalendarView;

public class EmptyDateChangeListener implements CalendarView.OnDateChangeListener {
    public EmptyDateChangeListener(MatchesFragment fragment) {
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {

    }
}
