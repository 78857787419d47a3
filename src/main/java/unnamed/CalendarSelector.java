package unnamed;

/**
 * The start and end of the date range being picked, shared by the picker's day cells and the
 * screen that opened it. A start year of 0 means no start is picked; an end year of -1, no end.
 */
public class CalendarSelector {

    private static CalendarDate start = new CalendarDate(0, 0, 0, 0);
    private static CalendarDate end = new CalendarDate(-1, -1, -1, 0);

    public static void setStart(int year, int month, int day, int week) {
        start = date(year, month, day, week);
    }

    public static void setEnd(int year, int month, int day, int week) {
        end = date(year, month, day, week);
    }

    public static CalendarDate getStart() {
        return start;
    }

    public static CalendarDate getEnd() {
        return end;
    }

    private static CalendarDate date(int year, int month, int day, int week) {
        CalendarDate date = new CalendarDate(day, month, year, 0);
        date.setWeek(week);
        return date;
    }
}
