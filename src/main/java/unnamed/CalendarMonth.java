/*
 * Holds a fixed year, month and display label for one month row; toString returns the label, so
 * anything that prints the item as text shows that label.
 */
package unnamed;

/**
 * One month row of the range picker.
 */
public class CalendarMonth {

    private final int year;
    private final int month;
    private final String label;

    public CalendarMonth(int year, int month, String label) {
        this.year = year;
        this.month = month;
        this.label = label;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    @Override
    public String toString() {
        return label;
    }
}
