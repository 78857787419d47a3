/*
 * Click listener that dismisses the PopupWindow passed at construction, ignoring which view was
 * clicked.
 */
package com.selnodex.itop.activity.receipt

import android.view.View
import android.widget.PopupWindow

//关闭弹窗
internal class PopupCloseClickListener(private val window: PopupWindow) : View.OnClickListener {

    override fun onClick(v: View) {
        window.dismiss()
    }
}
