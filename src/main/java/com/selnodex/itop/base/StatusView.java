/*
 * A white, clickable vertical LinearLayout that centres an optional icon above a grey text line.
 * BaseFragment's status() builds it once, adds it full size to the root frame and calls show()
 * each time a status is shown.
 */
package com.selnodex.itop.base;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The status view of BaseActivity and BaseFragment: an icon and a line of text, centred on a white
 * page laid over the content.
 */
class StatusView extends LinearLayout {
    private final ImageView icon;
    private final TextView text;

    StatusView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.WHITE);
        // Clickable, so a tap is taken here and does not reach the content underneath.
        setClickable(true);
        icon = new ImageView(context);
        text = new TextView(context);
        text.setTextColor(Color.parseColor("#666666"));
        text.setGravity(Gravity.CENTER);
        // The 24 is in pixels, not dp, and sets the gap between icon and text.
        text.setPadding(0, 24, 0, 0);
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * An iconRes of 0, which showRetryText passes, hides the icon, and a null message hides the
     * text; bringToFront draws this view above the content.
     */
    void show(int iconRes, CharSequence message) {
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        } else {
            icon.setVisibility(View.GONE);
        }
        text.setText(message);
        text.setVisibility(message == null ? View.GONE : View.VISIBLE);
        bringToFront();
    }
}
