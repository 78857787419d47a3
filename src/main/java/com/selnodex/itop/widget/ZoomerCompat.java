/*
 * Animates a zoom value toward a target over 200 ms with deceleration. startZoom begins the
 * animation, computeZoom is then called repeatedly to update the value, and getCurrentValue reads
 * it.
 */
package com.selnodex.itop.widget;

import android.content.Context;
import android.os.SystemClock;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class ZoomerCompat {
    private static final int DEFAULT_DURATION = 200;

    private boolean finished = true;
    private Interpolator interpolator;
    private long startTime;
    private long duration;
    private float targetValue;
    private float currentValue;

    public ZoomerCompat(Context context) {
        interpolator = new DecelerateInterpolator();
        duration = DEFAULT_DURATION;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    /**
     * Ends at once with the value at the target, whereas setFinished leaves the value as it is.
     */
    public void forceFinished() {
        finished = true;
        currentValue = targetValue;
    }

    public void startZoom(float endZoom) {
        startTime = SystemClock.elapsedRealtime();
        targetValue = endZoom;
        finished = false;
        currentValue = 1f;
    }

    public boolean computeZoom() {
        if (finished) {
            return false;
        }
        long passed = SystemClock.elapsedRealtime() - startTime;
        // Once the duration has passed, the value snaps to the target and false is returned, just
        // as it is while finished.
        if (passed >= duration) {
            finished = true;
            currentValue = targetValue;
            return false;
        }
        float x = passed * 1f / duration;
        // At 100 ms x is 0.5 and the default decelerate curve gives 0.75, so a target of 2 yields
        // 1.5.
        currentValue = targetValue * interpolator.getInterpolation(x);
        return true;
    }

    public float getCurrentValue() {
        return currentValue;
    }
}
