/*
 * Click listener that dismisses the RxDialog it was built with, whichever view was clicked.
 */
package com.selnodex.itop.activity.receipt

import android.view.View
import com.selnodex.itop.view.dialogUtil.RxDialog

//关闭弹窗
internal class DialogDismissClickListener(private val dialog: RxDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
