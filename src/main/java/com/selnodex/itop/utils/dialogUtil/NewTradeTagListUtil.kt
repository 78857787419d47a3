/*
 * Shows a two-wheel picker dialog for a parent/child tag hierarchy and records the chosen ids.
 * Builder.build copies the bean's parents and all their children into flat lists, installs a
 * Handler, and then showDialog inflates the layout and wires up the wheels. Wheel picks and the
 * confirm button never set ids directly; they post delayed messages to the Handler, which refills
 * the right wheel from the chosen parent and sets parentId and childId. Callers read the result
 * through getParentId and getChildId, or restore a saved pick with findParentName and
 * findChildName.
 */
package com.selnodex.itop.utils.dialogUtil

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.model.GetTradeTagListBean
import com.selnodex.itop.view.WheelView
import unnamed.ClickGuard
import unnamed.StringUtil

class NewTradeTagListUtil() {
    companion object {
        /**
         * Message codes for the Handler: a parent pick refills the right wheel and a child pick
         * records childId, while the literal code 2 re-reads childId after a further delay.
         */
        private const val MSG_PARENT_SELECTED = 0
        private const val MSG_CHILD_SELECTED = 1
    }

    class Builder(private val context: Context) {
        /**
         * parentList is indexed by left-wheel position, while childList mixes the children of
         * every parent and is only searched by id.
         */
        private val parentList = ArrayList<GetTradeTagListBean.Data?>()
        private val childList = ArrayList<GetTradeTagListBean.Data.Children?>()
        private var leftWheel: WheelView? = null
        private var rightWheel: WheelView? = null
        private var dialog: Dialog? = null
        private var selectedText: String = ""
        private var parentId: String = ""
        private var childId: String = ""
        private var leftIndex: Int = 0
        private var rightIndex: Int = 0
        private var handler: Handler? = null
        private var resultView: TextView? = null
        private var title: String? = ""

        fun getContext(): Context {
            return context
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setResultView(resultView: TextView?): Builder {
            this.resultView = resultView
            return this
        }

        /**
         * Parsing appends to the lists, so calling build twice on one Builder duplicates entries;
         * null parents stay in parentList but add nothing to childList.
         */
        fun build(bean: GetTradeTagListBean?): NewTradeTagListUtil {
            val addressUtil = NewTradeTagListUtil()
            bean?.data?.forEach { p ->
                parentList.add(p)
            }
            bean?.data?.forEach { c ->
                c?.let { childs ->
                    childs.childrenList?.forEach { r ->
                        childList.add(r)
                    }
                }
            }
            // The no-argument Handler binds to the calling thread's Looper, and every message
            // below is handled on that thread.
            handler = @SuppressLint("HandlerLeak")
            object : Handler() {
                // Children of the currently selected parent, in wheel order, so that a right-wheel
                // index maps to a child id; the list is replaced on every parent message.
                private var childItems: MutableList<GetTradeTagListBean.Data.Children?>? = arrayListOf()
                override fun handleMessage(msg: Message) {
                    if (msg.what == MSG_PARENT_SELECTED) {
                        // Ignored while the left wheel shows no text, for example when the bean
                        // had no data.
                        if (StringUtil.isEmpty(leftWheel?.selectedText)) {
                            return
                        }

                        parentId = parentList[msg.arg1]?.id.toString()

                        childItems = arrayListOf()
                        // A parent without children clears childId and empties the right wheel;
                        // otherwise the wheel lists the child names, with a null name shown as an
                        // empty string.
                        if ((parentList[msg.arg1]?.childrenList?.size ?: 0) <= 0) {
                            childId = ""
                            rightWheel?.setData(arrayListOf<String>())
                        } else {
                            val list = arrayListOf<String>()
                            parentList[msg.arg1]?.childrenList?.forEach { c ->
                                childItems?.add(c)
                                list.add(c?.name ?: "")
                            }
                            rightWheel?.setData(list)
                        }
                        rightWheel?.setDefault(0)
                    } else if (msg.what == MSG_CHILD_SELECTED) {
                        if (StringUtil.isEmpty(rightWheel?.selectedText) ||
                            rightWheel?.selected == -1
                        ) {
                            return
                        }
                        Logger.d("---->:" + rightWheel?.selectedText)
                        // Calling toString on a null child or a null id gives the text "null", not
                        // an empty string.
                        childId = childItems?.get(msg.arg1)?.id.toString()
                        Logger.e("mChildrenId==" + childId)

                        // Only the newest follow-up survives: any pending code-2 message is
                        // dropped before a new one is queued 100 ms out.
                        removeMessages(2)
                        val thirdMessage = Message()
                        thirdMessage.what = 2
                        thirdMessage.arg1 = msg.arg1
                        sendMessageDelayed(thirdMessage, 100)
                    }
                    else if (msg.what == 2){
                        // The follow-up sets childId again from the same index unless the right
                        // wheel has lost its selection by then.
                        if (rightWheel?.selected == -1) return
                        childId = childItems?.get(msg.arg1)?.id.toString()
                    }
                }
            }

            showDialog(context,title, resultView)
            return addressUtil
        }

        private fun showDialog(context: Context,title: String?,resultView: TextView?) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_select, null)
            leftWheel = view.findViewById<View>(R.id.select_left_et) as WheelView
            rightWheel = view.findViewById<View>(R.id.select_right_et) as WheelView
            view.findViewById<TextView>(R.id.tv_pop_title).text = title
            // When ClickGuard.allowClickWithToast returns true, confirm writes "left,right" into
            // resultView, replays the last wheel indices as messages and dismisses the dialog. The
            // parent message is queued first with the same delay, so it runs first and rebuilds
            // childItems before the child message indexes into them. Both messages run about 100
            // ms after dismissal.
            view?.findViewById<TextView>(R.id.select_enter_tv)
                ?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (ClickGuard.allowClickWithToast()) {
                            selectedText = leftWheel?.selectedText + "," + rightWheel?.selectedText

                            Logger.d("---->:" + selectedText)
                            resultView?.text = selectedText
                            handler?.removeMessages(MSG_PARENT_SELECTED)
                            val firstMessage = Message()
                            firstMessage.what = MSG_PARENT_SELECTED
                            firstMessage.arg1 = leftIndex
                            handler?.sendMessageDelayed(firstMessage, 100)


                            val secondMessage = Message()
                            handler?.removeMessages(MSG_CHILD_SELECTED)
                            secondMessage.what = MSG_CHILD_SELECTED
                            secondMessage.arg1 = rightIndex
                            handler?.sendMessageDelayed(secondMessage, 100)
                            dialog?.dismiss()
                        }
                    }
                })
            view?.findViewById<TextView>(R.id.select_cancel_tv)
                ?.setOnClickListener(object : View.OnClickListener{
                    override fun onClick(v: View?) {
                        if (ClickGuard.allowClickWithToast()) {
                            dialog?.dismiss()
                        }
                    }
                })


            // Each settled left-wheel pick cancels any pending parent message and queues a new one
            // 100 ms out, so fast scrolling refreshes the right wheel only once.
            leftWheel?.setOnSelectListener(object : WheelView.OnSelectListener {
                override fun onSelected(arg1: Int, text: String) {
                    leftIndex = arg1
                    handler?.removeMessages(MSG_PARENT_SELECTED)
                    val firstMessage = Message()
                    firstMessage.what = MSG_PARENT_SELECTED
                    firstMessage.arg1 = arg1
                    handler?.sendMessageDelayed(firstMessage, 100)
                }

                override fun onSelecting(i: Int, text: String) {}
            })


            // Right-wheel picks debounce the child message in the same way; onSelecting is ignored
            // on both wheels.
            rightWheel?.setOnSelectListener(object : WheelView.OnSelectListener {
                override fun onSelected(arg1: Int, text: String) {
                    rightIndex = arg1
                    handler?.removeMessages(MSG_CHILD_SELECTED)
                    val secondMessage = Message()
                    secondMessage.what = MSG_CHILD_SELECTED
                    secondMessage.arg1 = arg1
                    Logger.d("---->:" + rightIndex)
                    handler?.sendMessageDelayed(secondMessage, 100)
                }

                override fun onSelecting(i: Int, text: String) {}
            })


            val parents=  arrayListOf<String>()
            parentList.forEach {
                parents.add(it?.name?:"")
            }

            leftWheel?.setData(parents)

            // The initial parent message for index 0 fills the right wheel with the first parent's
            // children once the queue runs.
            val msg = Message()
            msg.arg1 = 0
            msg.what = 0
            handler?.sendMessageDelayed(msg, 100)
            leftWheel?.setDefault(0)
            // The Dialog is built here but not shown; callers reach it through getDialog, which
            // returns null until build has run.
            dialog = Dialog(context, R.style.MaterialDialogSheet)
            dialog?.setContentView(view)
            dialog?.setCancelable(true)
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog?.window?.setGravity(Gravity.CENTER)
        }


        fun getDialog(): Dialog? {
            return dialog
        }

        fun getParentId(): String {
            return parentId
        }

        fun getChildId(): String {
            return childId
        }

        /**
         * Finds a parent by numeric id and, on a match, also sets parentId, so a saved pick can be
         * restored without the wheels. A null id or no match returns an empty string.
         */
        fun findParentName(id: Int?): String {
            parentList.forEach {
                if (it != null && it.id != null && it.id == id) {
                    parentId=id.toString()
                    return it.name ?: ""
                }
            }
            return ""
        }

        /**
         * Searches childList across all parents, so the first child with a matching id wins
         * whatever its parent, and that match sets childId.
         */
        fun findChildName(id: Int?): String {
            childList.forEach {
                if (it != null && it.id != null && it.id == id) {
                    childId=id.toString()
                    return it.name ?: ""
                }
            }
            return ""
        }

    }
}
