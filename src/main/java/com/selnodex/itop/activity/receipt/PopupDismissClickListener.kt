/*
 * Click handler that closes the PopupWindow given at construction; the clicked view is not used.
 */
package com.selnodex.itop.activity.receipt

import android.view.View
import android.widget.PopupWindow

//关闭弹窗
internal class PopupDismissClickListener(private val window: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View) {
        window.dismiss()
    }
}
