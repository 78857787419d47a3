/*
 * Builds a single-wheel picker dialog: build puts the layout into an RxDialog, loads the items
 * into the wheel starting at the first entry, and wires up cancel and confirm. Confirm copies the
 * wheel text into titleView and stores the wheel index, which getSelectedIndex returns after the
 * dialog closes. The dialog is configured but never shown here; callers show it through getDialog.
 */
package com.selnodex.itop.utils.dialogUtil

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.view.WheelView
import com.selnodex.itop.view.dialogUtil.RxDialog

/**
 * 文件描述：一个轮子的弹窗
 */
class OneWheelViewDialog {
    class Builder(private val context: Context) {
        private var dialog: RxDialog? = null
        private var wheel: WheelView? = null
        /**
         * Stays -1 until confirm is pressed; cancelling or touching outside keeps the previous
         * value.
         */
        private var selectedIndex: Int? = -1
        private var titleView: TextView? = null
        private var items: ArrayList<String>? = null
        private var title: String? = ""
        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setTitleView(titleView: TextView?): Builder {
            this.titleView = titleView
            return this
        }


        fun setItems(items: ArrayList<String>?): Builder {
            this.items = items
            return this
        }

        fun build(): OneWheelViewDialog {
            dialog = RxDialog(context, R.style.loading_dialog)
            val dialogView = LayoutInflater.from(context).inflate(R.layout.layout_wheel_one, null)
            dialogView.findViewById<TextView>(R.id.tv_pop_title)?.text=title
            wheel = dialogView.findViewById<View>(R.id.wheelView) as WheelView
            wheel?.setData(items)
            wheel?.setDefault(0)
            dialogView.findViewById<TextView>(R.id.tv_select_cancel).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                         dialog?.dismiss()
                }
            })
            dialogView.findViewById<TextView>(R.id.tv_select_enter).setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                        // Confirm is the only path that writes a result, and when titleView is
                        // null only the index is kept.
                        titleView?.text=wheel?.selectedText.toString()
                        selectedIndex=wheel?.selected
                        dialog?.dismiss()
                }
            })

            dialog?.applyLayout()
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setContentView(dialogView)
            // Returns a new OneWheelViewDialog that holds no state; the dialog and the selection
            // live on the Builder, so callers must keep the Builder.
            return OneWheelViewDialog()
        }

        fun getDialog(): RxDialog? {
            return dialog
        }

        fun getSelectedIndex(): Int? {
            return selectedIndex
        }

    }
}
