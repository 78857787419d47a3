/*
 * Builds a cancelable input dialog whose confirm button copies the typed text into a TextView the
 * caller passed in. Title and hint are set by chained setters before build() runs. build() creates
 * the RxDialog and wires both buttons but never shows it, so the caller shows it through the
 * dialog property.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.selnodex.itop.R
import com.selnodex.itop.view.dialogUtil.RxDialog

class EditTextDialog {
    class EditTextDialogBuilder(
        private val context: Context,
        private val showTextView: TextView
    ) {
        /**
         * Null until build() runs. It can be read from outside so the caller can show or dismiss
         * the dialog.
         */
        var dialog: RxDialog? = null
            private set
        private var title: String = ""
        private var hint: String = ""
        fun setTitle(title: String): EditTextDialogBuilder {
            this.title = title
            return this
        }
        fun setHint(hint: String): EditTextDialogBuilder {
            this.hint = hint
            return this
        }
        fun build(): EditTextDialog {
            dialog = RxDialog(context, R.style.loading_dialog)
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.dialog_edit,
                null
            )
            // The title view is optional in the layout, so a missing one is skipped.
            val textView: TextView? = view.findViewById<TextView>(R.id.tv_title)
            if (textView != null) {
                textView.setText(title)
            }
            val editText: TextView = view.findViewById(R.id.et_edit_value)
            editText.setHint(hint)
            view.findViewById<TextView>(R.id.tv_select_cancel).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    KeyboardUtils.hideSoftInput(context, editText)
                    dialog?.dismiss()
                }
            })
            // Confirm hides the keyboard first, then writes the text and closes. Cancel does the
            // same without writing anything.
            view.findViewById<TextView>(R.id.tv_select_enter).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    KeyboardUtils.hideSoftInput(context, editText)
                    showTextView.setText(editText.getText().toString())
                    dialog?.dismiss()
                }
            })
            dialog?.applyLayout()
            dialog?.setCancelable(true)
            dialog?.setCanceledOnTouchOutside(true)
            dialog?.setContentView(view)
            return EditTextDialog()
        }
    }
}
