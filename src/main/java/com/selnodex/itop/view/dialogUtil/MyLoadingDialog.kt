/*
 * Shows a small, see-through square loading dialog with a message and a spinning icon. Every
 * constructor except the two-argument theme one delegates to it, assigns its fields, then calls
 * initDialog, so the fields are set before initDialog reads them. initDialog picks a layout, sizes
 * the window, fills in the text and icon, and starts an endless rotation. dismiss stops that
 * rotation, and onKeyDown keeps the back key from closing the dialog when it is not cancelable.
 */
package com.selnodex.itop.view.dialogUtil

import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView

import com.selnodex.itop.R

class MyLoadingDialog : Dialog {
    private var message = "加载中..."
    private var imageResId = R.mipmap.ic_dialog_loading
    private var cancelable = true
    /**
     * Only the constructor taking a theme and a message sets this to false, which makes initDialog
     * use loading_dialog_1.
     */
    private var useDefaultLayout = true
    private var rotateAnimation: RotateAnimation? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId)
    constructor(context: Context) : this(context, R.style.LoadingDialog) {
        initDialog()
    }

    constructor(context: Context, themeResId: Int, message: String) : this(context, themeResId) {
        this.message = message
        this.useDefaultLayout = false
        initDialog()
    }

    constructor(context: Context, message: String) : this(context, R.style.LoadingDialog) {
        this.message = message
        initDialog()
    }

    constructor(
        context: Context, message: String, imageResId: Int

    ) : this(context, R.style.LoadingDialog) {
        this.message = message
        this.imageResId = imageResId
        initDialog()
    }

    constructor(
        context: Context,
        message: String,
        cancelable: Boolean
    ) : this(context, R.style.LoadingDialog) {
        this.message = message
        this.cancelable = cancelable
        initDialog()
    }

    constructor(
        context: Context,
        message: String,
        imageResId: Int,
        cancelable: Boolean,
    ) : this(context, R.style.LoadingDialog) {
        this.message = message
        this.imageResId = imageResId
        this.cancelable = cancelable
        initDialog()
    }

    private fun initDialog() {
        if (this.useDefaultLayout) {
            setContentView(R.layout.loading_dialog)
        } else {
            setContentView(R.layout.loading_dialog_1)
        }

        // The window becomes a square a third of the display width: a 1080 px wide display gives
        // 360 x 360, and if the width can't be read the size falls to 0.
        val width = window?.windowManager?.defaultDisplay?.width
        val attributes = window?.attributes?.apply {
            // This alpha is the window's own opacity, so the whole dialog, text included, is drawn
            // at 30 percent.
            alpha = 0.3f
            this.width = (width ?: 0) / 3
            height = this.width
        }


        window?.attributes = attributes
        setCancelable(cancelable)
        setCanceledOnTouchOutside(cancelable)
        findViewById<TextView>(R.id.tv_loading).text = message
        findViewById<ImageView>(R.id.iv_loading).setImageResource(imageResId)

        // 设置图标旋转的动画
        findViewById<ImageView>(R.id.iv_loading).measure(0, 0)
        val pivotX: Float = (findViewById<ImageView>(R.id.iv_loading).measuredWidth / 2).toFloat()
        val pivotY: Float = (findViewById<ImageView>(R.id.iv_loading).measuredHeight / 2).toFloat()
        rotateAnimation = RotateAnimation(0f, 360f, pivotX, pivotY)
        rotateAnimation?.interpolator = LinearInterpolator()
        rotateAnimation?.duration = 1000
        rotateAnimation?.repeatCount = Animation.INFINITE
        findViewById<ImageView>(R.id.iv_loading).startAnimation(rotateAnimation)
    }


    /**
     * Cancels the endlessly repeating rotation before the dialog is removed.
     */
    override fun dismiss() {
        rotateAnimation?.cancel()
        super.dismiss()
    }

    // 在Dialog不可取消的情况下，屏蔽返回按钮的响应
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            // When the dialog is not cancelable, the back key is consumed and never reaches super.onKeyDown.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
