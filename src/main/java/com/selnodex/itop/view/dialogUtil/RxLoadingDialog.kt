/*
 * Builds a square loading dialog with a message and a spinning icon through a chained Builder. The
 * setters only record values. build creates the dialog with the LoadingDialog theme, then applies
 * the layout, window size and opacity, text, icon and cancel settings, and starts the rotation
 * before returning it. The cancelable flag is passed into the dialog's constructor so that
 * onKeyDown can swallow back presses when it is false.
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

// 定义带有构造器参数的对话框类，构建者类作为内部类嵌套在其中
class RxLoadingDialog(
    context: Context?, themeResId: Int, private val cancelable: Boolean
) : Dialog(context, themeResId) {

    // 在Dialog不可取消的情况下，屏蔽返回按钮的响应
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            // When the dialog is not cancelable, the back key is consumed here and never reaches
            // super.onKeyDown.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    // 定义对话框构建者静态内部类
    class Builder(private val context: Context?) {

        /**
         * These are the defaults build uses when a setter is never called. build reads them all at
         * once, so the order of the setter calls does not matter.
         */
        private var message = "请稍等..."
        private var imageResId = R.mipmap.ic_dialog_loading
        private var cancelable = true
        private var useDefaultLayout = true
        private var dimAlpha = 0.8f

        // 设置是否可取消，并返回自身对象
        fun setCancelable(cancelable: Boolean): Builder {
            this.cancelable = cancelable
            return this
        }

        fun setUseDefaultLayout(useDefaultLayout: Boolean): Builder {
            this.useDefaultLayout = useDefaultLayout
            return this
        }

        fun setMessage(message: String): Builder {
            this.message = message
            return this
        }

        fun setImageResId(imageResId: Int): Builder {
            this.imageResId = imageResId
            return this
        }

        /**
         * build writes this value to the window's alpha, the opacity of the dialog itself. The
         * default 0.8 draws it at 80 percent.
         */
        fun setDimAlpha(dimAlpha: Float): Builder {
            this.dimAlpha = dimAlpha
            return this
        }

        // 构建并返回RxLoadingDialog对象
        fun build(): RxLoadingDialog {
            // cancelable goes to the constructor for onKeyDown, and also to setCancelable and
            // setCanceledOnTouchOutside below.
            val dialog = RxLoadingDialog(context, R.style.LoadingDialog, cancelable)
            if (useDefaultLayout) {
                dialog.setContentView(R.layout.loading_dialog)
            } else {
                dialog.setContentView(R.layout.loading_dialog_1)
            }

            // The window becomes a square a third of the display width: 1080 px gives 360 x 360,
            // and a width that can't be read gives 0.
            val width = dialog.window?.windowManager?.defaultDisplay?.width
            val attributes = dialog.window?.attributes?.apply {
                alpha = dimAlpha
                this.width = (width ?: 0) / 3
                height = this.width
            }
            dialog.window?.attributes = attributes
            dialog.setCancelable(cancelable)
            dialog.setCanceledOnTouchOutside(cancelable)

            dialog.findViewById<TextView>(R.id.tv_loading).text = message
            dialog.findViewById<ImageView>(R.id.iv_loading).setImageResource(imageResId)

            // 设置图标旋转的动画
            dialog.findViewById<ImageView>(R.id.iv_loading).measure(0, 0)
            val pivotX: Float =
                (dialog.findViewById<ImageView>(R.id.iv_loading).measuredWidth / 2).toFloat()
            val pivotY: Float =
                (dialog.findViewById<ImageView>(R.id.iv_loading).measuredHeight / 2).toFloat()
            val rotateAnimation = RotateAnimation(0f, 360f, pivotX, pivotY)
            rotateAnimation.interpolator = LinearInterpolator()
            rotateAnimation.duration = 1000
            rotateAnimation.repeatCount = Animation.INFINITE
            dialog.findViewById<ImageView>(R.id.iv_loading).startAnimation(rotateAnimation)
            return dialog

        }
    }

}
