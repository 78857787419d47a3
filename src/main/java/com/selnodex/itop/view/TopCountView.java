/*
 * A coloured TextView strip that starts hidden; showTip shows it with the given text and hides it
 * again two seconds after the latest call.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A strip at the top of a list that shows a result-count message for two seconds, then hides.
 */
public class TopCountView extends TextView {

    private final Runnable hide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public TopCountView(Context context) {
        this(context, null);
    }

    public TopCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.parseColor("#FFF1E0"));
        setTextColor(Color.parseColor("#FF7A00"));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setVisibility(GONE);
    }

    public void showTip(String text) {
        setText(text);
        setVisibility(VISIBLE);
        // Drops any pending hide so that each call restarts the timer: tips shown at 0 s and 1.5 s
        // keep the strip up until 3.5 s.
        removeCallbacks(hide);
        postDelayed(hide, 2000);
    }
}
