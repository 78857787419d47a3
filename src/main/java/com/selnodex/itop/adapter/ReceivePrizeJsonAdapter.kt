/*
 * Builds the prize-claim form from a list of fields, each drawn as a text input or as a two-choice
 * gender picker according to its item type. Typed text is written back into the field's value by a
 * watcher, so the list itself holds the current answers. Gender rows only show their value; taps
 * arrive at the host through the child-click ids tv_boy and tv_girl.
 */
package com.selnodex.itop.adapter

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.ReceivePrizeJsonBean
import unnamed.SimpleTextWatcher

/**
 * @Description: 领奖页面
 *
 */
class ReceivePrizeJsonAdapter(data: MutableList<ReceivePrizeJsonBean.X>) : BaseMultiItemQuickAdapter<ReceivePrizeJsonBean.X, BaseViewHolder>(data) {

    companion object {
        /**
         * Item types reported by the rows; init maps each to its layout and convert switches on
         * the same values.
         */
        const val TYPE_GENDER = -1
        const val TYPE_EDIT = 0
    }

    init {
        addItemType(TYPE_EDIT, R.layout.item_receive_prize_json_type_0)
        addItemType(TYPE_GENDER, R.layout.item_receive_prize_json_type_1)
    }

    override fun convert(helper: BaseViewHolder?, item: ReceivePrizeJsonBean.X?) {
        when (helper?.itemViewType) {
            TYPE_EDIT -> {
                helper.addOnClickListener(R.id.ll_root)
                helper.addOnClickListener(R.id.et_title)
                val editText = helper.getView<EditText>(R.id.et_title)
                editText.hint = "请输入${item?.title}"
                // The hint is built from the title, for example a title of 邮件 gives 请输入邮件; a null
                // value shows an empty field.
                editText.setText(item?.value ?: "")
                // Titles for mobile, age and telephone get the phone keypad, email gets the email
                // text variation, and any other title gets plain text.
                when (item?.title) {
                    "手机" -> editText.inputType = InputType.TYPE_CLASS_PHONE
                    "邮件" -> editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                    "年龄" -> editText.inputType = InputType.TYPE_CLASS_PHONE
                    "电话" -> editText.inputType = InputType.TYPE_CLASS_PHONE
                    else -> editText.inputType = InputType.TYPE_CLASS_TEXT
                }
                // A new watcher is added on every focus gain after the previous one is removed, so
                // one field holds at most one watcher.
                editText.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
                        val watcher = object : SimpleTextWatcher() {
                            override fun afterTextChanged(s: Editable?) {
                                // The row is looked up by the holder's current layout position
                                // instead of the captured item, so the text lands in whichever row
                                // the recycled view shows now.
                                getItem(helper.layoutPosition)?.value = s.toString()
                            }
                        }
                        editText.addTextChangedListener(watcher)
                        editText.tag = watcher
                    }
                }
            }
            TYPE_GENDER -> {
                helper.addOnClickListener(R.id.tv_boy)
                helper.addOnClickListener(R.id.tv_girl)
                val tvBoy = helper.getView<TextView>(R.id.tv_boy)
                val tvGirl = helper.getView<TextView>(R.id.tv_girl)
                // Value 1 selects the boy option and 2 the girl option; anything else, null
                // included, clears both.
                when (item?.value) {
                    "1" -> {
                        tvBoy.isSelected = true
                        tvGirl.isSelected = false
                    }
                    "2" -> {
                        tvBoy.isSelected = false
                        tvGirl.isSelected = true
                    }
                    else -> {
                        tvBoy.isSelected = false
                        tvGirl.isSelected = false
                    }
                }
            }
        }
    }
}
