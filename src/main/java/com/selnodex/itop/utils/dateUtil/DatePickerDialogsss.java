/*
 * Shows a dialog with three scrolling wheels for year, month and day, and reports the choice
 * through OnDateSelectedListener. Builder gathers optional bounds and initial values as nullable
 * Integers, where null means not given. create() inflates the layout, fills each LoopView with
 * zero-padded strings, selects starting items and wires listeners. Year or month changes clamp to
 * the year and month bounds and resize the day list; day changes clamp to the day bounds in the
 * boundary month. PickerState carries the listener and the three wheels from the builder to the
 * dialog, and the done button parses the wheels' values when tapped.
 */
package com.selnodex.itop.utils.dateUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.selnodex.itop.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import unnamed.DateUtil;
import unnamed.LoopListener;

public class DatePickerDialogsss extends Dialog {

    // 年份范围：当前年份 ~ 下一年
    private static int startYear = DateUtil.currentYear();
    /**
     * Both are read once when the class is initialised, not per dialog. A year's wheel index is
     * the year minus startYear, so only 0 or 1.
     */
    private static int endYear = DateUtil.currentYear() + 1;


    /**
     * Filled in by Builder.create() before the dialog is returned.
     */
    private PickerState state;

    public DatePickerDialogsss(Context context, int themeResId) {
        super(context, themeResId);

    }

    private void setState(PickerState state) {
        this.state = state;
    }

    public static class Builder {

        private final Context context;
        /**
         * Null means no bound was given, and the listeners in create() then skip that clamp.
         */
        private Integer minYear, maxYear;
        private Integer selectedYear, selectedMonth, selectedDay;
        private Integer minMonth, maxMonth;
        private Integer minDay, maxDay;


        /**
         * Shared with the built dialog; create() stores the three wheels in it after wiring the
         * listeners.
         */
        private final PickerState state;

        public Builder(Context context) {
            this.context = context;
            state = new PickerState();

        }


        public Builder setMinYear(int minYear) {
            this.minYear = minYear;
            return this;
        }

        public Builder setMaxYear(int maxYear) {
            this.maxYear = maxYear;
            return this;
        }

        public Builder setMinMonth(int minMonth) {
            this.minMonth = minMonth;
            return this;
        }

        public Builder setMaxMonth(int maxMonth) {
            this.maxMonth = maxMonth;
            return this;
        }

        public Builder setMinDay(int minDay) {
            this.minDay = minDay;
            return this;
        }

        public Builder setMaxDay(int maxDay) {
            this.maxDay = maxDay;
            return this;
        }

        public Builder setSelectedYear(int selectedYear) {
            this.selectedYear = selectedYear;
            return this;
        }

        public Builder setSelectedMonth(int selectedMonth) {
            this.selectedMonth = selectedMonth;
            return this;
        }

        public Builder setSelectedDay(int selectedDay) {
            this.selectedDay = selectedDay;
            return this;
        }


        /**
         * Wheel values are zero-padded strings such as "07", which Integer.parseInt reads as
         * decimal 7; the month comes back as 1 to 12, not Calendar's 0 to 11.
         */
        private final int[] getSelectedDate() {
            return new int[]{
                    Integer.parseInt(state.yearLoop.getCurrentItemValue()),
                    Integer.parseInt(state.monthLoop.getCurrentItemValue()),
                    Integer.parseInt(state.dayLoop.getCurrentItemValue())
            };
        }


        /**
         * Needed before the cancel or done button is tapped, since both call the listener
         * directly.
         */
        public Builder setListener(OnDateSelectedListener listener) {

            state.listener = listener;
            return this;
        }


        public DatePickerDialogsss create() {


            final Context context = this.context;

            if (state.enabled) {
            }

            final DatePickerDialogsss dialog = new DatePickerDialogsss(context, R.style.MaterialDialogSheet);
            final View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_date, null);

            // cancel
            view.findViewById(R.id.tv_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                state.listener.onCancel();
            });

            // The current date is used only for wheels with no selected value.
            final Calendar calendar = Calendar.getInstance();
            // day
            final LoopView dayPicker = (LoopView) view.findViewById(R.id.loop_day);
            // The day list starts at 31 entries and is resized to the month's length only after a
            // year or month change.
            dayPicker.setArrayList(buildRange(1, 31));

            if (selectedDay != null) {
                // Day and month wheels list values from 1, so the item index is the value minus
                // one; the year wheel uses the value minus startYear.
                dayPicker.setCurrentItem(selectedDay - 1);
            } else {
                dayPicker.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
            }

            // year
            final LoopView yearPicker = (LoopView) view.findViewById(R.id.loop_year);
            yearPicker.setArrayList(buildRange(startYear, endYear - startYear + 1));

            if (selectedYear != null) {
                yearPicker.setCurrentItem(selectedYear-startYear);
            } else {
                yearPicker.setCurrentItem(calendar.get(Calendar.YEAR) - startYear);
            }
            yearPicker.refresh();
            // month
            final LoopView monthPicker = (LoopView) view.findViewById(R.id.loop_month);
            final int defMonth = 12;
            monthPicker.setArrayList(buildRange(1, defMonth));

            if (selectedMonth != null) {
                monthPicker.setCurrentItem(selectedMonth - 1);
            } else {
                // Calendar.MONTH is already zero-based, so it is used as the index directly.
                monthPicker.setCurrentItem(calendar.get(Calendar.MONTH));
            }
            monthPicker.refresh();

            // Shared by the year and month wheels. It clamps the year into minYear..maxYear, and
            // at a boundary year clamps the month to minMonth or maxMonth. Only then does it
            // rebuild the day list, so the day count follows the corrected month.
            final LoopListener change = new LoopListener() {

                @Override
                public void onItemChanged(int index) {
                    final Calendar c2 = Calendar.getInstance();

                    if (minYear != null) {
                        if (Integer.parseInt(yearPicker.getCurrentItemValue()) == minYear) {
                            if (minMonth != null && Integer.parseInt(monthPicker.getCurrentItemValue()) < minMonth) {
                                monthPicker.setCurrentItem(minMonth - 1);
                            }
                        } else if (Integer.parseInt(yearPicker.getCurrentItemValue()) < minYear) {
                            yearPicker.setCurrentItem(minYear - startYear);
                        }
                    }
                    if (maxYear != null) {
                        if (Integer.parseInt(yearPicker.getCurrentItemValue()) == maxYear) {
                            if (maxMonth != null && Integer.parseInt(monthPicker.getCurrentItemValue()) > maxMonth) {
                                monthPicker.setCurrentItem(maxMonth - 1);
                            }
                        } else if (Integer.parseInt(yearPicker.getCurrentItemValue()) > maxYear) {
                            yearPicker.setCurrentItem(maxYear - startYear);
                        }
                    }

                    // day: 刷新时才设置最大值，防止出现31日
                    c2.set(Integer.parseInt(yearPicker.getCurrentItemValue()), Integer.parseInt(monthPicker.getCurrentItemValue()) - 1, 1);
                    // Rolling the day back from the 1st wraps within the same month to its last
                    // day, e.g. 30 for a 30-day month, without changing month or year.
                    c2.roll(Calendar.DAY_OF_MONTH, false);
                    final int maxDay = c2.get(Calendar.DAY_OF_MONTH);
                    // realDay is a wheel index, not a day number: the 31st is index 30, and moving
                    // to a 30-day month clamps it to index 29, the 30th.
                    final int realDay = dayPicker.getCurrentItem();
                    dayPicker.setArrayList(buildRange(1, maxDay));

                    if (realDay >= maxDay) {
                        dayPicker.setCurrentItem(maxDay - 1);
                    } else {
                        dayPicker.setCurrentItem(realDay);
                    }

                }
            };

            final LoopListener change2 = new LoopListener() {

                @Override
                public void onItemChanged(int index) {
                    // Day bounds apply only when all three min (or max) parts are given and the
                    // wheels show exactly that year and month. maxDay here is the Builder field,
                    // not the local in the other listener.
                    if (minYear != null && minMonth != null && minDay != null) {
                        if (Integer.parseInt(yearPicker.getCurrentItemValue()) == minYear && Integer.parseInt(monthPicker.getCurrentItemValue()) == minMonth) {
                            if (Integer.parseInt(dayPicker.getCurrentItemValue()) < minDay) {
                                dayPicker.setCurrentItem(minDay - 1);
                            }
                        }
                    }
                    if (maxYear != null && maxMonth != null && maxDay != null) {
                        if (Integer.parseInt(yearPicker.getCurrentItemValue()) == maxYear && Integer.parseInt(monthPicker.getCurrentItemValue()) == maxMonth) {
                            if (Integer.parseInt(dayPicker.getCurrentItemValue()) > maxDay) {
                                dayPicker.setCurrentItem(maxDay - 1);
                            }
                        }
                    }

                }
            };

            yearPicker.setListener(change);
            monthPicker.setListener(change);
            // The day wheel gets only the day clamp and never rebuilds its own list.
            dayPicker.setListener(change2);

            // done
            view.findViewById(R.id.tx_finish).setOnClickListener(v -> {
                dialog.dismiss();
                // Reads the wheels at tap time through state, which is filled below before
                // create() returns.
                state.listener.onDateSelected(getSelectedDate());

            });

            final Window window = dialog.getWindow();
            // No decor padding plus MATCH_PARENT width lets the dialog span the window's full
            // width.
            window.getDecorView().setPadding(0, 0, 0, 0);
            final WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(R.style.MaterialDialogSheet);

            dialog.setContentView(view);
            // cancelable starts true and Builder offers no setter, so outside touches and back
            // dismiss the dialog; only the cancel button calls onCancel.
            dialog.setCanceledOnTouchOutside(state.cancelable);
            dialog.setCancelable(state.cancelable);


            // Stored after the listeners are wired; the done handler reads these only when tapped,
            // after create() has returned.
            state.yearLoop = yearPicker;
            state.monthLoop = monthPicker;
            state.dayLoop = dayPicker;


            dialog.setState(state);

            return dialog;

        }




        private static List<String> buildRange(int start, int range) {
            final String[] source = new String[range];
            for (int i = start; i < start + range; ++i) {
                // Values below 10 get a leading zero, so buildRange(1, 12) yields "01" to "12";
                // range is a count of entries, not an end value.
                source[i - start] = ((i < 10) ? "0" : "") + i;
            }
            return Arrays.asList(source);
        }

    }

    /**
     * Picker State
     */
    final static class PickerState {

        private OnDateSelectedListener listener;
        private LoopView yearLoop, monthLoop, dayLoop;

        private boolean enabled = true;
        private boolean cancelable = true;

        private PickerState() {
        }

    }

    public interface OnDateSelectedListener {

        /**
         * 当选择了一个新的日期
         *
         * @param date 选择的日期，int[0]->YEAR, int[1]->MONTH, int[2]->DAY
         */
        public void onDateSelected(int[] date);

        /**
         * 当取消选择新的日期
         */
        public void onCancel();



    }


}
