/*
 * Runs normal ScrollView scrolling, but each time it is asked whether to intercept a touch event
 * it first tells its parent to stop intercepting the rest of the gesture.
 */
package com.selnodex.itop.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * 拦截触摸事件时请求父布局不要拦截,避免与外层滑动控件冲突的ScrollView
 */
class MyScrollView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr) {
    /**
     * The request comes before the superclass check, so the parent stops intercepting even when
     * this view does not take the gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // 禁止父布局拦截触摸事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.onInterceptTouchEvent(ev)
    }

    inner class ScrollGestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            return Math.abs(distanceY) > Math.abs(distanceX)
        }
    }
}
