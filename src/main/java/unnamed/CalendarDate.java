package unnamed;

import java.util.Calendar;

/**
 * One day cell of the range picker: the date, the index of its month in the picker, its grid
 * position, and a type (100 for a past day of the first month, 101 for today, 0 otherwise).
 * A day of 0 marks a blank cell.
 */
public class CalendarDate {

    private int day;
    private int month;
    private int year;
    private int monthIndex;
    private int type;
    private int week;
    private int position;

    public CalendarDate(int day, int month, int year, int monthIndex) {
        this(day, month, year, monthIndex, 0);
    }

    public CalendarDate(int day, int month, int year, int monthIndex, int type) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.monthIndex = monthIndex;
        this.type = type;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }

    public int getType() {
        return type;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /** Calendar.DAY_OF_WEEK of the date (1 = Sunday); the given week while no real date is set. */
    public int getWeek() {
        if (year <= 0 || month <= 0 || day <= 0) {
            return week;
        }
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    void setWeek(int week) {
        this.week = week;
    }
}
