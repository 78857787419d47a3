/*
 * Builds the list of months for a range calendar, each item holding a title and a seven-column
 * grid of day cells. For every bound month, java.util.Calendar gives how many blank cells precede
 * the 1st and how many days the month has. One CalendarDate is created per cell, and the list goes
 * to a fresh DayTimeAdapter. The month at position 0 is treated as the current one: days before
 * today are typed 100, today is typed 101, and later days and all other months are plain. The
 * position becomes each date's monthIndex, which DayTimeAdapter uses to order range highlighting.
 */
package com.selnodex.itop.utils.calendar;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selnodex.itop.R;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.CalendarDate;
import unnamed.CalendarMonth;

public class MonthTimeAdapter extends RecyclerView.Adapter {
    /**
     * Day of month compared only against the days of the month at position 0.
     */
    private int today;
    private ArrayList<CalendarMonth> months;
    private Context context;

    public MonthTimeAdapter(int today, ArrayList<CalendarMonth> months, Context context) {
        this.months = months;
        this.context = context;
        this.today = today;
    }

    public MonthViewHolder createMonthHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_timeplan, parent, false);
        return new MonthViewHolder(view, context);
    }

    public void bindMonth(MonthViewHolder holder, int pos) {
        CalendarMonth month = months.get(pos);
        // Year and month joined by a dash with no zero padding, so month 3 ends in "-3".
        holder.title.setText(month.getYear() + "-" + month.getMonth());
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, month.getYear());
        // CalendarMonth months run 1 to 12 while Calendar.MONTH runs 0 to 11, hence the minus one.
        calendar.set(Calendar.MONTH, month.getMonth() - 1);                // 设置月
        calendar.set(Calendar.DATE, 1);         // 设置天
        // Calendar numbers Sunday as 1, so a month starting on a Wednesday (4) gets three blank
        // day-0 cells, putting the 1st in the fourth column of a Sunday-first grid.
        int monthStartDay = calendar.get(Calendar.DAY_OF_WEEK);
        ArrayList<CalendarDate> dates = new ArrayList<CalendarDate>();
        for (int i = 0; i < (monthStartDay - 1); i++) {
            dates.add(new CalendarDate(0, month.getMonth(), month.getYear(), pos));
        }
        // Moving from the 1st to the 1st of the next month and back one day lands on the last day,
        // so DAY_OF_MONTH gives the month's length, e.g. 30 for a 30-day month.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.DATE, -1);
        int monthEndDay = calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= monthEndDay; i++) {
            if(pos == 0){
                if(i<today){
                    dates.add(new CalendarDate(i, month.getMonth(), month.getYear(), pos , 100));
                }else if(i== today){
                    dates.add(new CalendarDate(i, month.getMonth(), month.getYear(), pos , 101));
                }else{
                    dates.add(new CalendarDate(i, month.getMonth(), month.getYear(), pos));
                }
            }else{
                dates.add(new CalendarDate(i, month.getMonth(), month.getYear(), pos));
            }
        }
        // A new DayTimeAdapter and list are built on every bind, so a recycled holder never keeps
        // an earlier month's days.
        DayTimeAdapter adapter = new DayTimeAdapter(dates, context);
        holder.recycler.setAdapter(adapter);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMonth((MonthViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMonthHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        return months != null ? months.size() : 0;
    }


    static class MonthViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RecyclerView recycler;
        public Context context;

        public MonthViewHolder(View itemView, Context context) {
            super(itemView);
            this.context = context;
            recycler = (RecyclerView) itemView.findViewById(R.id.plan_time_recycler_content);
            title = (TextView) itemView.findViewById(R.id.plan_time_txt_month);
            // Seven spans, one per weekday. The layout manager is set once per holder and survives
            // while bindMonth swaps adapters.
            GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 7, LinearLayoutManager.VERTICAL, false);
            recycler.setLayoutManager(linearLayoutManager);
        }
    }
}
