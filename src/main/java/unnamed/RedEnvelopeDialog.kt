/*
 * Shows a reward dialog built from a JSON result string. setSucceedJson parses the string, then
 * show() inflates the layout, formats the amount and picks a message by the type given to the
 * builder. The dialog appears only when the parsed result is "Succeed"; otherwise the server
 * message is toasted and nothing is shown. setSucceedJson must be called before show(), or nothing
 * has been parsed and the result check fails.
 */
package unnamed

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.selnodex.itop.R
import com.selnodex.itop.model.RedEnvelopesSucceed
import com.selnodex.itop.view.dialogUtil.RxDialog

class RedEnvelopeDialog {
    class RedEnvelopeDialogBuilder(
        private val context: Context,
        private val type: Int
    ) {
        private var dialog: RxDialog? = null
        private var succeed: RedEnvelopesSucceed? = null
        private var onDismissListener: ((DialogInterface) -> Unit)? = null
        fun setOnDismissListener(onDismissListener: (DialogInterface) -> Unit): RedEnvelopeDialogBuilder {
            this.onDismissListener = onDismissListener
            return this
        }
        fun setSucceedJson(json: String?): RedEnvelopeDialogBuilder {
            // Replaces any earlier parse. What a null or malformed string yields is up to
            // GsonUtil.
            succeed = GsonUtil.fromJson(json, RedEnvelopesSucceed::class.java)
            return this
        }
        fun show() {
            dialog = RxDialog(context, R.style.loading_dialog)
            val view: View = LayoutInflater.from(context).inflate(
                R.layout.dialog_red_envelopes_succeed,
                null
            )
            val tvPrice: TextView = view.findViewById(R.id.tv_price)
            val tvTipMessage: TextView = view.findViewById(R.id.tv_tip_message)
            val result: String? = succeed?.data?.result
            // The amount text is a span chain: a coloured prefix, then the price enlarged to 24sp
            // (converted to px) with its own colour, then the suffix for the type.
            val spanBuilder = SpannableBuilder.from("您的 ").color(context.getResources().getColor(R.color.color_333))
            // Uses Double.toString formatting, so 5 shows as "5.0" and a missing reward as "0.0".
            val price: Double = succeed?.data?.reward_price ?: 0.0
            val builder: SpannableBuilder.Builder = spanBuilder.append((price.toString())).size(
                DensityUtils.sp2px(
                    context,
                    24f
                )
            ).color(context.getResources().getColor(R.color.color_ff492b))
            if (result == "Succeed") {
                // Only the forward type shows the tip line, filled with the server message. An
                // unknown type adds no suffix.
                when (type) {
                    TYPE_RECEIVED -> {
                        builder.append("元阅读红包已到账")
                        tvTipMessage.setVisibility(View.GONE)
                    }
                    TYPE_FORWARD -> {
                        builder.append("元快速转发红包已到账")
                        tvTipMessage.setText(succeed?.message)
                        tvTipMessage.setVisibility(View.VISIBLE)
                    }
                    TYPE_TRANSFER -> {
                        builder.append("元留资转发红包已到账")
                        tvTipMessage.setVisibility(View.GONE)
                    }
                }
                dialog?.applyLayout()
                dialog?.setCancelable(true)
                dialog?.setCanceledOnTouchOutside(true)
                dialog?.setContentView(view)
                // Forwards dismissal to the listener set on the builder, if there is one.
                dialog?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface) {
                        onDismissListener?.invoke(dialog)
                    }
                })
                dialog?.show()
            } else {
                ToastUtils.show(succeed?.message)
            }
            // Set after the show call, but the view is the same one the dialog holds, so the text
            // still appears.
            tvPrice.setText(builder.build())
            view.findViewById<View>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Clearing the field makes later clicks do nothing.
                    dialog?.dismiss()
                    dialog = null
                }
            })
        }
    }
    companion object RedEnvelopeDialogCompanion {
        /**
         * Values for the builder's type argument.
         */
        const val TYPE_RECEIVED: Int = 0
        const val TYPE_FORWARD: Int = 1
        const val TYPE_TRANSFER: Int = 2
    }
}
