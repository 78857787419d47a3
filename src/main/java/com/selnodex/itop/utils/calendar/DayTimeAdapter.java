/*
 * Builds each month's day cells and turns taps on them into a date range held in the static start
 * and end objects of CalendarSelector. Each bind sets the cell's text and enabled state from the
 * day's number and type, then installs a click handler. That handler moves start or end and posts
 * a PostResult event on the default EventBus. Finally the bind paints the background from the
 * current range. Because the range is static, every day adapter on screen reads and writes the
 * same selection. The handler calls no notify method, so cells show a new range only when they are
 * bound again.
 */
package com.selnodex.itop.utils.calendar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnodex.itop.R;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;

import unnamed.CalendarDate;
import unnamed.CalendarSelector;
import org.greenrobot.eventbus.EventBus;

public class DayTimeAdapter extends RecyclerView.Adapter {
    /**
     * One entry per grid cell, in display order; an entry with day 0 is a blank padding cell
     * placed before the 1st of the month.
     */
    private ArrayList<CalendarDate> days;
    private Context context;

    public DayTimeAdapter(ArrayList<CalendarDate> days, Context context) {
        this.days = days;
        this.context = context;
    }

    public DayViewHolder createDayHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds item views itself; the parent is
        // passed only so the layout's parameters are resolved.
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_selectday, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * Runs on every bind, including rebinds of recycled holders, so it resets text, enabled state,
     * colour and background instead of relying on what an earlier day left in the holder. The
     * position is the index into days and is stored as the selection's position when the cell is
     * tapped.
     */
    public void bindDay(DayViewHolder holder, final int position) {
        final CalendarDate day = days.get(position);
        if (day.getDay() != 0) {
            // Restores the colour captured when the holder was created, since a recycled holder
            // may still carry the past-day colour set just below.
            holder.textView.setTextColor(holder.defaultTextColors);
            // Type 100 is what MonthTimeAdapter gives to days before today in the first listed
            // month; such cells show their number in a light grey and are disabled, so a tap does
            // not reach the click listener.
            if(day.getType()== 100){
                holder.textView.setText(day.getDay() + "");
                holder.container.setEnabled(false);
                holder.textView.setTextColor(Color.parseColor("#E0E0E0"));
            }else if(day.getType()== 101){
                holder.textView.setText("今天");
                holder.container.setEnabled(true);
            }else{
                holder.textView.setText(day.getDay() + "");
                holder.container.setEnabled(true);
            }
        } else {
            // Day 0 is a padding cell; it is blank and disabled.
            holder.textView.setText("");
            holder.container.setEnabled(false);
        }

        // A new listener is set on every bind and captures this bind's day and position, so a
        // recycled holder always acts on the day it currently shows.
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A start year of 0 means no start has been chosen, so the tapped day becomes the
                // start and the end is left untouched.
                if (CalendarSelector.getStart().getYear() == 0) {
                    CalendarSelector.getStart().setDay(day.getDay());
                    CalendarSelector.getStart().setMonth(day.getMonth());
                    CalendarSelector.getStart().setYear(day.getYear());
                    CalendarSelector.getStart().setMonthIndex(day.getMonthIndex());
                    CalendarSelector.getStart().setPosition(position);
                } else if (CalendarSelector.getStart().getYear() > 0 && CalendarSelector.getEnd().getYear() == -1) {
                    if (day.getYear() > CalendarSelector.getStart().getYear()) {
                        CalendarSelector.getEnd().setDay(day.getDay());
                        CalendarSelector.getEnd().setMonth(day.getMonth());
                        CalendarSelector.getEnd().setYear(day.getYear());
                        CalendarSelector.getEnd().setMonthIndex(day.getMonthIndex());
                        CalendarSelector.getEnd().setPosition(position);
                    } else if (day.getYear() == CalendarSelector.getStart().getYear()) {
                        if (day.getMonth() > CalendarSelector.getStart().getMonth()) {
                            CalendarSelector.getEnd().setDay(day.getDay());
                            CalendarSelector.getEnd().setMonth(day.getMonth());
                            CalendarSelector.getEnd().setYear(day.getYear());
                            CalendarSelector.getEnd().setMonthIndex(day.getMonthIndex());
                            CalendarSelector.getEnd().setPosition(position);
                        } else if (day.getMonth() == CalendarSelector.getStart().getMonth()) {
                            // >= lets the end equal the start, giving a one-day range: tapping day
                            // 12 when the start is day 12 of the same month sets the end to day
                            // 12.
                            if (day.getDay() >= CalendarSelector.getStart().getDay()) {
                                CalendarSelector.getEnd().setDay(day.getDay());
                                CalendarSelector.getEnd().setMonth(day.getMonth());
                                CalendarSelector.getEnd().setYear(day.getYear());
                                CalendarSelector.getEnd().setMonthIndex(day.getMonthIndex());
                                CalendarSelector.getEnd().setPosition(position);
                            } else {
                                CalendarSelector.getStart().setDay(day.getDay());
                                CalendarSelector.getStart().setMonth(day.getMonth());
                                CalendarSelector.getStart().setYear(day.getYear());
                                CalendarSelector.getStart().setMonthIndex(day.getMonthIndex());
                                CalendarSelector.getStart().setPosition(position);

                                // All end fields go back to -1, so the next tap is again read as
                                // choosing an end.
                                CalendarSelector.getEnd().setDay(-1);
                                CalendarSelector.getEnd().setMonth(-1);
                                CalendarSelector.getEnd().setYear(-1);
                                CalendarSelector.getEnd().setMonthIndex(-1);
                                CalendarSelector.getEnd().setPosition(-1);
                            }
                        } else {
                            CalendarSelector.getStart().setDay(day.getDay());
                            CalendarSelector.getStart().setMonth(day.getMonth());
                            CalendarSelector.getStart().setYear(day.getYear());
                            CalendarSelector.getStart().setMonthIndex(day.getMonthIndex());
                            CalendarSelector.getStart().setPosition(position);

                            CalendarSelector.getEnd().setDay(-1);
                            CalendarSelector.getEnd().setMonth(-1);
                            CalendarSelector.getEnd().setYear(-1);
                            CalendarSelector.getEnd().setMonthIndex(-1);
                            CalendarSelector.getEnd().setPosition(-1);
                        }
                    } else {
                        CalendarSelector.getStart().setDay(day.getDay());
                        CalendarSelector.getStart().setMonth(day.getMonth());
                        CalendarSelector.getStart().setYear(day.getYear());
                        CalendarSelector.getStart().setMonthIndex(day.getMonthIndex());
                        CalendarSelector.getStart().setPosition(position);

                        CalendarSelector.getEnd().setDay(-1);
                        CalendarSelector.getEnd().setMonth(-1);
                        CalendarSelector.getEnd().setYear(-1);
                        CalendarSelector.getEnd().setMonthIndex(-1);
                        CalendarSelector.getEnd().setPosition(-1);
                    }
                } else if (CalendarSelector.getStart().getYear() > 0 && CalendarSelector.getStart().getYear() > 1) {
                    CalendarSelector.getStart().setDay(day.getDay());
                    CalendarSelector.getStart().setMonth(day.getMonth());
                    CalendarSelector.getStart().setYear(day.getYear());
                    CalendarSelector.getStart().setMonthIndex(day.getMonthIndex());
                    CalendarSelector.getStart().setPosition(position);

                    CalendarSelector.getEnd().setDay(-1);
                    CalendarSelector.getEnd().setMonth(-1);
                    CalendarSelector.getEnd().setYear(-1);
                    CalendarSelector.getEnd().setMonthIndex(-1);
                    CalendarSelector.getEnd().setPosition(-1);
                }
                // Posted after every tap, whichever branch ran; the string key lets subscribers
                // tell this event apart.
                EventBus.getDefault().post(new PostResult("professional_promotion_calendar"));
            }

        });

        // Start and end on this same day get the highlight with no label, so the number or today
        // text set above stays.
        if (CalendarSelector.getStart().getYear() == day.getYear() &&
                CalendarSelector.getStart().getMonth() == day.getMonth() &&
                CalendarSelector.getStart().getDay() == day.getDay() &&
                CalendarSelector.getEnd().getYear() == day.getYear() &&
                CalendarSelector.getEnd().getMonth() == day.getMonth() &&
                CalendarSelector.getEnd().getDay() == day.getDay()) {
            holder.container.setBackgroundResource(R.color.color_ffe0c1);
        } else if (CalendarSelector.getStart().getYear() == day.getYear() &&
                CalendarSelector.getStart().getMonth() == day.getMonth() &&
                CalendarSelector.getStart().getDay() == day.getDay()) {
            holder.container.setBackgroundResource(R.color.color_ffe0c1);
            // Replaces the number with the start label; while no end is set, this is the only
            // marked cell.
            holder.textView.setText("开始");
        } else if (CalendarSelector.getEnd().getYear() == day.getYear() &&
                CalendarSelector.getEnd().getMonth() == day.getMonth() &&
                CalendarSelector.getEnd().getDay() == day.getDay()) {
            holder.container.setBackgroundResource(R.color.color_ffe0c1);
            // Replaces the number with the end label.
            holder.textView.setText("结束");
        } else if (day.getMonthIndex() >= CalendarSelector.getStart().getMonthIndex() && day.getMonthIndex() <= CalendarSelector.getEnd().getMonthIndex()) {
            // Start and end in the same month: only days strictly between the two day numbers are
            // highlighted, since the endpoints were handled above.
            if (day.getMonthIndex() == CalendarSelector.getStart().getMonthIndex() && day.getMonthIndex() == CalendarSelector.getEnd().getMonthIndex()) {
                if (day.getDay() > CalendarSelector.getStart().getDay() && day.getDay() < CalendarSelector.getEnd().getDay()) {
                    holder.container.setBackgroundResource(R.color.color_ffe0c1);
                }else{
                    if(day.getType()== 100){
                        holder.container.setBackgroundResource(R.color.white);
                    }else{
                        holder.container.setBackgroundResource(R.color.white);
                    }
                }
            } else if (CalendarSelector.getStart().getMonthIndex() != CalendarSelector.getEnd().getMonthIndex()) {
                if (day.getMonthIndex() == CalendarSelector.getStart().getMonthIndex() && day.getDay() > CalendarSelector.getStart().getDay()) {
                    holder.container.setBackgroundResource(R.color.color_ffe0c1);
                } else if (day.getMonthIndex() == CalendarSelector.getEnd().getMonthIndex() && day.getDay() < CalendarSelector.getEnd().getDay()) {
                    holder.container.setBackgroundResource(R.color.color_ffe0c1);
                } else if (day.getMonthIndex() == CalendarSelector.getStart().getMonthIndex() || day.getMonthIndex() == CalendarSelector.getEnd().getMonthIndex()) {
                    if(day.getType()== 100){
                        holder.container.setBackgroundResource(R.color.white);
                    }else{
                        holder.container.setBackgroundResource(R.color.white);
                    }
                } else {
                    holder.container.setBackgroundResource(R.color.color_ffe0c1);
                }
            }
        } else {
            // Outside the range the background is reset to white, so a recycled cell loses an
            // earlier highlight.
            if(day.getType()== 100){
                holder.container.setBackgroundResource(R.color.white);
            }else{
                holder.container.setBackgroundResource(R.color.white);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return days != null ? days.size() : 0;
    }


    static class DayViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;
        public LinearLayout container;
        public ColorStateList defaultTextColors;

        public DayViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView.findViewById(R.id.select_ly_day);
            textView = (TextView) itemView.findViewById(R.id.select_txt_day);
            // Read from the freshly inflated view before any bind changes it, giving bindDay a
            // colour to restore.
            defaultTextColors = textView.getTextColors();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns DayViewHolder instances.
        bindDay((DayViewHolder) holder, position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDayHolder(parent, viewType);
    }
}
