/*
 * Builds a 42-cell month grid for a GridView. The constructor works out the shown month, then
 * fills days with the previous month's tail, the month itself and the next month's head. getView
 * draws each cell, colouring days inside the month and highlighting the one equal to selectedDate.
 * The position helpers let callers find the month's span with an offset of 7.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;

/**
 * A 6 x 7 month grid for a GridView, Sunday first: the shown month is the base date's month moved
 * by monthOffset months and yearOffset years. Cells before and after the month show the
 * neighbouring months' days in grey; the selected date is highlighted.
 */
public class CalendarAdapter extends BaseAdapter {

    private static final int CELLS = 42;
    private final Context context;
    private final int[] days = new int[CELLS];
    private final int year;
    private final int month;
    private final int firstDayOfWeek;
    private final int daysOfMonth;
    private final String selectedDate;

    public CalendarAdapter(Context context, String selectedDate, Resources resources, int monthOffset, int yearOffset,
                           int baseYear, int baseMonth, int baseDay) {
        this.context = context;
        this.selectedDate = selectedDate;
        Calendar c = Calendar.getInstance();
        // Clearing first removes the current time of day, so only the set fields count. baseMonth
        // is 1-based, hence the - 1.
        c.clear();
        c.set(baseYear + yearOffset, baseMonth - 1, 1);
        // Calendar carries the overflow into the year; for example, base month 11 moved by 3 gives
        // month 2 of the following year.
        c.add(Calendar.MONTH, monthOffset);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        // 0 for Sunday through 6 for Saturday, which is also the number of leading cells from the
        // previous month.
        firstDayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        daysOfMonth = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.add(Calendar.MONTH, -1);
        // The previous month's length numbers the leading cells.
        int daysOfPrevious = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Example: a 31-day month that starts on Wednesday (3) after a 30-day month. Cells 0 to 2
        // hold 28, 29 and 30, cells 3 to 33 hold 1 to 31, and cell 34 starts again at 1.
        for (int i = 0; i < CELLS; i++) {
            if (i < firstDayOfWeek) {
                days[i] = daysOfPrevious - firstDayOfWeek + 1 + i;
            } else if (i < firstDayOfWeek + daysOfMonth) {
                days[i] = i - firstDayOfWeek + 1;
            } else {
                days[i] = i - firstDayOfWeek - daysOfMonth + 1;
            }
        }
    }

    public String getCurrentYear() {
        return String.valueOf(year);
    }

    public String getCurrentMonth() {
        return String.valueOf(month);
    }

    /** Grid position of the month's first day, plus 7. */
    public int getStartPosition() {
        // With the month starting on Wednesday this gives 10.
        return firstDayOfWeek + 7;
    }

    /** Grid position of the month's last day, plus 7. */
    public int getEndPosition() {
        // For the same 31-day month starting on Wednesday this gives 3 + 31 + 7 - 1 = 40.
        return firstDayOfWeek + daysOfMonth + 7 - 1;
    }

    /** The cell's text as "day." (callers split off the day before the dot). */
    public String getDateAt(int position) {
        return days[position] + ".";
    }

    @Override
    public int getCount() {
        return CELLS;
    }

    @Override
    public Object getItem(int position) {
        return days[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled TextView when there is one and otherwise creates a new cell.
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        // Each cell is 36 dp high, converted to pixels with the screen density.
        int height = (int) (36 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER);
        view.setText(String.valueOf(days[position]));
        boolean inMonth = position >= firstDayOfWeek && position < firstDayOfWeek + daysOfMonth;
        // A cell is selected only when each date is before or the same as the other, that is, when
        // DateUtil treats them as the same day. The month and day are written without zero
        // padding.
        boolean selected = inMonth && DateUtil.isBeforeOrSame(selectedDate, year + "-" + month + "-" + days[position])
                && DateUtil.isBeforeOrSame(year + "-" + month + "-" + days[position], selectedDate);
        view.setTextColor(selected ? Color.WHITE : (inMonth ? Color.parseColor("#333333") : Color.parseColor("#CCCCCC")));
        view.setBackgroundColor(selected ? Color.parseColor("#FF7AB0") : Color.TRANSPARENT);
        return view;
    }
}
