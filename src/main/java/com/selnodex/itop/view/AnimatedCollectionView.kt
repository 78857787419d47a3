/*
 * Adds a heart image to this layout and animates it popping in, tilting, rising, growing and
 * fading out. onTouchEvent starts this when three touch events arrive within 500 ms, places the
 * heart over the touch point and calls the listener. playAnimation runs the same steps at the
 * top-left corner and does not call the listener. The create helpers build timed ObjectAnimators
 * that one AnimatorSet starts together, and each heart removes itself when its set ends.
 */
package com.selnodex.itop.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import com.selnodex.itop.R
import java.util.Random

/**
 * 点赞动画布局
 */
class AnimatedCollectionView : RelativeLayout {

    /**
     * Used to create each heart ImageView; both constructors set it.
     */
    var mContext: Context? = null
    /**
     * Uptime stamps of the last three touch events, oldest first; a slot holds 0 until that many
     * events have arrived.
     */
    private val clickTimes = LongArray(3)
    //扭头角度
    var num = floatArrayOf(-35f, -25f, 0f, 25f, 35f)
    /**
     * 点击监听器
     */
    private var collectionListener: OnCollectionListener? = null

    constructor(context: Context) : super(context) {
        mContext = context
    }

    /**
     * Delegates to the one-argument constructor, so attrs are not passed on to RelativeLayout.
     */
    constructor(context: Context, attrs: AttributeSet) : this(context) {
        mContext = context
    }

    //重写onTouchEvent方法,500毫秒内连续点击三次时播放点赞动画并回调监听器
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Drops the oldest stamp by shifting left, freeing the last slot for the newest.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.size - 1)
        clickTimes[clickTimes.size - 1] = SystemClock.uptimeMillis()

        // Fires when the oldest of three stamps is at most 500 ms old, e.g. 1000, 1200, 1400 gives
        // 1000 >= 1400 - 500 = 900. Every delivered event is stamped, whatever its action.
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 500) {
            //进行弹爱心的动画
            val bo = ImageView(mContext)
            val rllp = RelativeLayout.LayoutParams(300, 300)
            //根据点击位置计算边距,使爱心出现在点击点上方
            rllp.leftMargin = (event!!.x - 150f).toInt()
            rllp.topMargin = (event.y -300f).toInt()
            bo.setImageDrawable(resources.getDrawable(R.drawable.icon_mine_collection))
            bo.layoutParams = rllp

            addView(bo)

            val collect = AnimatorSet()
            // Delays alone order the steps: 0–100 ms scale 2 to 0.9 and fade in, with an instant
            // random tilt; 150–200 ms scale to 1; from 400 ms rise 600 px over 800 ms, fade out
            // over 300 ms and grow to 3 over 700 ms.
            collect.play(createPropertyAnimator(bo, "scaleX", 2f, 0.9f, 100, 0))
                    .with(createPropertyAnimator(bo, "scaleY", 2f, 0.9f, 100, 0))
                    .with(createRotationAnimator(bo, 0, 0,num[Random().nextInt(num.size)]))
                    .with(createAlphaAnimator(bo, 0f, 1f, 100, 0))
                    .with(createPropertyAnimator(bo, "scaleX", 0.9f, 1f, 50, 150))
                    .with(createPropertyAnimator(bo, "scaleY", 0.9f, 1f, 50, 150))
                    .with(createTranslationYAnimator(bo,0f,-600f,800,400))
                    .with(createAlphaAnimator(bo,1f,0f,300,400))
                    .with(createPropertyAnimator(bo,"scaleX",1f,3f,700,400))
                    .with(createPropertyAnimator(bo,"scaleY",1f,3f,700,400))
            //回调监听器
            if (collectionListener != null) {
                // Called before the animation starts, once per firing.
                collectionListener!!.onCollected()
            }
            collect.start()
            // The set finishes on later frames, so a listener added after start() still gets its
            // end.
            collect.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Each heart has its own set and listener, so overlapping hearts are removed
                    // independently.
                    removeViewInLayout(bo)
                }
            })
        }
        // The superclass result decides whether later events of the gesture reach this method.
        return super.onTouchEvent(event)
    }

    /**
     * 点赞动画播放接口
     */
    fun playAnimation() {
        //进行弹爱心的动画
        val bo = ImageView(mContext)
        // No margins are set, so the heart sits at the layout's top-left corner.
        val rllp = RelativeLayout.LayoutParams(300, 300)
        bo.setImageDrawable(resources.getDrawable(R.drawable.icon_mine_collection))
        bo.layoutParams = rllp

        addView(bo)

        val collect = AnimatorSet()
        collect.play(createPropertyAnimator(bo, "scaleX", 2f, 0.9f, 100, 0))
                .with(createPropertyAnimator(bo, "scaleY", 2f, 0.9f, 100, 0))
                .with(createRotationAnimator(bo, 0, 0,num[Random().nextInt(num.size)]))
                .with(createAlphaAnimator(bo, 0f, 1f, 100, 0))
                .with(createPropertyAnimator(bo, "scaleX", 0.9f, 1f, 50, 150))
                .with(createPropertyAnimator(bo, "scaleY", 0.9f, 1f, 50, 150))
                .with(createTranslationYAnimator(bo,0f,-600f,800,400))
                .with(createAlphaAnimator(bo,1f,0f,300,400))
                .with(createPropertyAnimator(bo,"scaleX",1f,3f,700,400))
                .with(createPropertyAnimator(bo,"scaleY",1f,3f,700,400))

        collect.start()
        collect.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
                removeViewInLayout(bo)
            }
        })
    }
    /**
     *  @param target 作用对象
     */
    private fun createPropertyAnimator(target: View, propertyName: String, start: Float, target1: Float, duration: Long, startDelay: Long): ObjectAnimator {
        // ofFloat drives the View setter matching propertyName, e.g. "scaleX" calls setScaleX, at
        // a linear rate.
        val animator = ObjectAnimator.ofFloat(target, propertyName, start, target1)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = startDelay
        animator.duration = duration
        return animator
    }

    private fun createTranslationXAnimator(target: View, start: Float, target1: Float, duration: Long, startDelay: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(target, "translationX", start, target1)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = startDelay
        animator.duration = duration
        return animator
    }
    private fun createTranslationYAnimator(target: View, start: Float, target1: Float, duration: Long, startDelay: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(target, "translationY", start, target1)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = startDelay
        animator.duration = duration
        return animator
    }

    private fun createAlphaAnimator(target: View, start: Float, target1: Float, duration: Long, startDelay: Long): ObjectAnimator {
        val animator = ObjectAnimator.ofFloat(target, "alpha", start, target1)
        animator.interpolator = LinearInterpolator()
        animator.startDelay = startDelay
        animator.duration = duration
        return animator
    }

    private fun createRotationAnimator(target: View, duration: Long, startDelay: Long, vararg start: Float): ObjectAnimator {
        // With a single value, ofFloat animates from the current rotation to it; duration 0 makes
        // that a jump.
        val animator = ObjectAnimator.ofFloat(target, "rotation", *start)
        animator.duration = duration
        animator.startDelay = startDelay
        animator.interpolator = IdentityInterpolator
        return animator
    }


    /**
     * Replaces any earlier listener; only touch-fired animations call it.
     */
    fun setOnCollectionListener(collectionListener: OnCollectionListener) {
        this.collectionListener = collectionListener
    }

    interface OnCollectionListener {
        fun onCollected()
    }

}
