/*
 * Builds a full-width dialog pinned to the bottom of the screen from the dialog_key_board layout,
 * with soft input set to resize so it moves with the keyboard. Callers reach its child views
 * through getContentView.
 */
package com.selnodex.itop.view.dialogUtil

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import com.selnodex.itop.R

//评论输入框
class CommentInputDialog(private val context: Context) :
    Dialog(context, R.style.CustomBottomSheetDialogTheme) {

    private var contentView: View? = null

    init {
        initView(context)
    }

    fun initView(context: Context) {


        // Inflating with a null parent means the root's own layout attributes are not applied; the
        // window parameters below set the width and height instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_key_board, null)
        setContentView(contentView!!)

        // 获取Window对象和布局参数
        val window = window
        val layoutParams = window.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE // 关键：让布局随键盘移动
        window.attributes = layoutParams
        window.setGravity(Gravity.BOTTOM) // 底部显示

        // 设置动画
        window.setWindowAnimations(R.style.dialog_animation)

        // 点击外部关闭对话框
        setCanceledOnTouchOutside(true)
        setCancelable(true)

    }

    /**
     * Returns the view shown as content. A fresh, separate inflation is returned only while
     * contentView is null, and this dialog does not display that copy.
     */
    fun getContentView(): View {

       if (contentView==null){
          return  LayoutInflater.from(context).inflate(R.layout.dialog_key_board, null)
       }
        return contentView!!
    }

}
