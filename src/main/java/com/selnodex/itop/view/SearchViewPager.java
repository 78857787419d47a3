/*
 * A ViewPager whose swiping can be switched off with setScrollable. When disabled it neither
 * intercepts nor handles touches, so swipes go to the child views and pages change only through
 * code.
 */
package com.selnodex.itop.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SearchViewPager extends ViewPager {

    private boolean scrollEnabled = true;
    public SearchViewPager(Context context)
    {
        super(context);
    }

    public SearchViewPager(Context context, android.util.AttributeSet attrs)
    {
        super(context, attrs);
    }
    public void setScrollable(boolean enable)
    {
        this.scrollEnabled = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        // Returning false without calling the superclass leaves the event to the child views.
        return this.scrollEnabled ? super.onInterceptTouchEvent(event) : false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return this.scrollEnabled ? super.onTouchEvent(event) : false;
    }
}
