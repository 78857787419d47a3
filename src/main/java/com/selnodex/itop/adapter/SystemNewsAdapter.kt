/*
 * Binds each system message row in a BaseQuickAdapter list: title and message text, a read marker,
 * and a detail area whose visibility depends on the message type and its check status. The row
 * container is registered as a child click target, so taps arrive through the adapter's item-child
 * click listener. Every branch sets the detail area's visibility explicitly, so a reused holder
 * never keeps the previous row's state.
 */
package com.selnodex.itop.adapter

import android.view.View
import android.widget.RelativeLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.SystemNewsListBean

class SystemNewsAdapter : BaseQuickAdapter<SystemNewsListBean.DataBean.RowsBean, BaseViewHolder>(R.layout.item_system_news) {

    override fun convert(helper: BaseViewHolder?, item: SystemNewsListBean.DataBean.RowsBean?) {
        helper?.setText(R.id.title,item?.title)
        helper?.setText(R.id.content,item?.message)
        // The read marker is hidden only when the flag is true; a false or null flag, or a null
        // item, leaves it visible.
        if (item?.isIs_read==true){
            helper?.getView<View>(R.id.readFlag)?.visibility=View.GONE
        }else{
            helper?.getView<View>(R.id.readFlag)?.visibility=View.VISIBLE
        }
        helper?.addOnClickListener(R.id.itemContainer)
        val type=item?.sys_message_type
        val checkStatus=item?.sys_message_type_check_status
        // Branches are tried from the top and the first match wins. Example: type 10 with status 1
        // fails the earlier checks and reaches the type 10 branch, which hides the detail area. A
        // null item gives a null type, ends in else and hides it.
        when {
            type==1&&(checkStatus==2||checkStatus==3||checkStatus==0)->
                helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
            type==2&&(checkStatus==2||checkStatus==3)->
                helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
            type==3&&(checkStatus==2||checkStatus==3)->
                helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
            type==5&&(checkStatus==2||checkStatus==3)->
                helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
            // Types 2, 3 and 9 show the detail area for any status, including statuses the
            // branches above did not match.
            type==9||type==2||type==3->  helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
            type==10->{
                if (checkStatus==2){
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }else if (checkStatus==3){
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }else{
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.GONE
                }
            }
            // Type 11 shows details for status 1 or 0, not for 2 or 3 as the nearby types do.
            type==11->{
                if (checkStatus==1){
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }else if (checkStatus==0){
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }else{
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.GONE
                }
            }
            type==12->{
                if (checkStatus==2){
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }else if (checkStatus==3){
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }else{
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.GONE
                }
            }
            type==14&&checkStatus==3->{
                helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
            }
            // Both inner paths set the same visibility, so type 15 shows the detail area whatever
            // its status.
            type==15->{
                if (type==1){
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }else{
                    helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.VISIBLE
                }
            }
            else->{
                helper?.getView<RelativeLayout>(R.id.detailContainer)?.visibility=View.GONE
            }
        }
    }
}
