/*
 * A SearchViewPager that starts with swiping off; setNoScroll(true) maps to setScrollable(false),
 * so its flag reads the opposite way to the parent's.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A SearchViewPager whose swipe paging starts switched off.
 */
public class NoScrollViewpager extends SearchViewPager {

    public NoScrollViewpager(Context context) {
        this(context, null);
    }

    public NoScrollViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollable(false);
    }

    public void setNoScroll(boolean noScroll) {
        setScrollable(!noScroll);
    }
}
