package com.selnodex.itop.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SearchViewPager whose swipe paging is switched with setScroll.
 */
public class CustomViewPager extends SearchViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        setScrollable(scroll);
    }
}
