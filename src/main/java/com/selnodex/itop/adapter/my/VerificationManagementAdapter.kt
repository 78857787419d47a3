/*
 * Fills each redemption-record row of the list from one VerificationManagementBean row. The
 * numeric status chooses the status label and which views are shown: winner name, phone, verify
 * button, verifier name and the rlContainer block. The winner's name and phone come from parsing
 * the row's receive_prize_json string. Taps on the verify button go to the adapter's item child
 * click listener, which the host screen supplies.
 */
package com.selnodex.itop.adapter.my

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.model.VerificationManagementBean
import com.selnodex.itop.model.VerificationPersonalBean
import unnamed.GsonUtil
import unnamed.StringUtil

/**
 * 核销管理列表适配器
 */
class VerificationManagementAdapter() : BaseQuickAdapter<VerificationManagementBean.DataBean.RowsBean, BaseViewHolder>(R.layout.item_verification_management) {
    /**
     * BaseQuickAdapter calls this once for each row it binds. Only statuses 0 to 4 have a branch,
     * so any other status, or a null item, sets no label and changes no visibility.
     */
    override fun convert(helper: BaseViewHolder?, item: VerificationManagementBean.DataBean.RowsBean?) {

        helper?.setText(R.id.exchangeCode, "兑奖码：" + item?.code)
        when (item?.status) {
             0 -> {
                helper?.setText(R.id.prizeStatus, "未领奖")
                helper?.getView<TextView>(R.id.prizePeopleName)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.telNum)?.visibility = View.GONE
                // The button is hidden with INVISIBLE, not GONE, so it still takes its space and
                // the row keeps the same layout in every status.
                helper?.getView<TextView>(R.id.verification_btn)?.visibility = View.INVISIBLE
                helper?.getView<TextView>(R.id.verificationPersonName)?.visibility = View.GONE
                helper?.getView<RelativeLayout>(R.id.rlContainer)?.visibility = View.GONE
               }
             1 -> {
                helper?.setText(R.id.prizeStatus, "已失效")
                helper?.getView<TextView>(R.id.prizePeopleName)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.telNum)?.visibility = View.GONE
                helper?.getView<TextView>(R.id.verification_btn)?.visibility = View.INVISIBLE
                helper?.getView<TextView>(R.id.verificationPersonName)?.visibility = View.GONE
                helper?.getView<RelativeLayout>(R.id.rlContainer)?.visibility = View.GONE
               }
             2 -> {
                // From status 2 onward, the winner name and phone rows are shown. Statuses 0 and 1
                // hide them, along with rlContainer.
                helper?.setText(R.id.prizeStatus, "已领奖")
                helper?.getView<TextView>(R.id.prizePeopleName)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.telNum)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.verification_btn)?.visibility = View.INVISIBLE
                helper?.getView<TextView>(R.id.verificationPersonName)?.visibility = View.GONE
                helper?.getView<RelativeLayout>(R.id.rlContainer)?.visibility = View.GONE
              }
             //待核销：只有此状态显示核销按钮
             3 -> {
                helper?.setText(R.id.prizeStatus, "待核销")
                helper?.getView<TextView>(R.id.prizePeopleName)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.telNum)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.verification_btn)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.verificationPersonName)?.visibility = View.GONE
                helper?.getView<RelativeLayout>(R.id.rlContainer)?.visibility = View.VISIBLE
               }
             // Status 4 is the only branch that shows the verifier name, while keeping the button
             // hidden.
             4 -> {
                helper?.setText(R.id.prizeStatus, "已核销")
                helper?.getView<TextView>(R.id.prizePeopleName)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.telNum)?.visibility = View.VISIBLE
                helper?.getView<TextView>(R.id.verification_btn)?.visibility = View.INVISIBLE
                helper?.getView<TextView>(R.id.verificationPersonName)?.visibility = View.VISIBLE
                helper?.getView<RelativeLayout>(R.id.rlContainer)?.visibility = View.VISIBLE
               }
         }

        helper?.setText(R.id.activityName, item?.lotteryName)
        helper?.setText(R.id.prizeName, "奖品名称" + "    " + item?.prizeName)
        helper?.setText(R.id.prizeTime, "中奖时间" + "    " + item?.create_datetime)
        // This text is set for every status. Whether the user sees it depends only on the
        // visibility chosen above.
        helper?.setText(R.id.verificationPersonName, "核销员：" + item?.verificationName)

        // If the JSON is empty, the name and phone views get no new text in this call.
        val json = item?.receive_prize_json
        if (!StringUtil.isEmpty(json)) {
            // The parsed list is read by position. Entry 0 is taken as the winner's name and entry
            // 1 as the phone number, so the list needs at least two entries.
            val personalBean = GsonUtil.fromJson(json, VerificationPersonalBean::class.java)
            helper?.setText(R.id.prizePeopleName,  "中奖人员"+ "    " +personalBean?.list?.get(0)?.value)
            helper?.setText(R.id.telNum,  "手机号码"+ "    " + personalBean?.list?.get(1)?.value)
        }
        // The click is registered for every row, whatever its status. It can only be tapped where
        // status 3 made the button visible.
        helper?.addOnClickListener(R.id.verification_btn)
    }
}
