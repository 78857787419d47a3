/*
 * Fills prize rows and runs a one-second countdown for each prize whose status is 0, reporting the
 * end of each countdown through an optional callback. convert picks which coupon, rule, time-left
 * and action views are visible from status, and from prizeType for statuses 2 and 4. For status 0
 * it starts a PrizeCountDownTimer that writes the remaining time into tv_time_left and a tip into
 * tv_date_tip. Timers are kept in timeMap under the TextView they write to, so binding a recycled
 * view first cancels whatever timer was driving it. cancelAll and stopTicking let the owner stop
 * all timers and the handler ticker.
 */
package com.selnodex.itop.adapter.my

import android.os.CountDownTimer
import android.os.Handler
import android.support.v7.widget.LinearLayoutCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.comm.AppContext
import com.selnodex.itop.model.my.MyPrizeBean
import java.util.Date
import java.util.HashMap
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class MyPrizeAdapter : BaseQuickAdapter<MyPrizeBean.Data.Row, BaseViewHolder>(R.layout.item_my_prize) {
    /**
     * Set through setOnFinishListener; it receives the layout position that was captured when the
     * finished timer was created.
     */
    private var listener: ((Int) -> Unit)? = null


    /**
     * The key is the row's tv_time_left view, so there is at most one timer per view instance,
     * even as holders are recycled across rows.
     */
    private val timeMap = HashMap<TextView?, PrizeCountDownTimer>()
    /**
     * Handler() with no arguments binds to the looper of the thread that constructs the adapter,
     * and the ticker runs there.
     */
    private val handler = Handler()

    private val ticker = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 1000)
        }
    }

    private val imageSize = DensityUtils.dp2px(AppContext.appContext, 90f)

    init {
        // Starts the ticker, which re-posts itself every 1000 ms until stopTicking removes it.
        handler.postDelayed(ticker, 1000)
    }

    override fun convert(holder: BaseViewHolder?, row: MyPrizeBean.Data.Row?) {
        holder?.addOnClickListener(R.id.tv_operation)
        holder?.addOnClickListener(R.id.tv_coupon_code)
        holder?.addOnClickListener(R.id.tv_rule)

        val imageUrl = PriceFormatter.formatImageUrl(row?.prize_img, imageSize, imageSize)
        GlideImageUtils.loadImageByUrl(mContext, imageUrl, holder?.getView<View>(R.id.iv_cover_img) as ImageView?)
        holder?.setText(R.id.tv_prize_name, row?.prizeName)
        holder?.setText(R.id.tv_create_datetime, "中奖时间：${row?.create_datetime}")
        val coupon_code = holder?.getView<View>(R.id.tv_coupon_code) as TextView?
        val rule = holder?.getView<View>(R.id.tv_rule) as TextView?
        val date_tip = holder?.getView<View>(R.id.tv_date_tip) as TextView?
        val ll_time_left = holder?.getView<View>(R.id.ll_time_left) as LinearLayoutCompat?
        val tv_left = holder?.getView<View>(R.id.tv_left)
        // Despite its name, this holds the R.id.tv_operation view (the clickable action), while
        // the countdown text goes to the separate R.id.tv_time_left view.
        val tv_time_left = holder?.getView<View>(R.id.tv_operation) as TextView?
        val status = row?.status
        // Any status other than 0 stops and forgets the timer tied to this view; otherwise a
        // recycled view would keep receiving ticks from the row it showed before.
        if (status != 0) timeMap.remove(holder?.getView<View>(R.id.tv_time_left) as TextView?)?.cancel()
        when {
            status == null -> {
                resetViews(coupon_code, rule, ll_time_left, tv_left, tv_time_left)
            }
            status == 0 -> {
                coupon_code?.visibility = View.GONE
                rule?.visibility = View.GONE
                ll_time_left?.visibility = View.VISIBLE
                tv_left?.visibility = View.VISIBLE
                tv_time_left?.visibility = View.VISIBLE
                tv_time_left?.text = "领取奖品"
                holder?.setText(R.id.tv_time_left, (row?.timeLeft ?: 0).toString())
                // The countdown writes to the same view instance that serves as the map key, so
                // the lookup finds the timer from an earlier bind of this view.
                val myTimeView = holder?.getView<View>(R.id.tv_time_left) as TextView?
                val oldTimer = timeMap[myTimeView]

                oldTimer?.cancel()
                // With a null holder the index falls back to 0, and a missing timeLeft_milliscond
                // gives a 1 ms timer that finishes almost at once and calls the listener.
                val countDownTimer = PrizeCountDownTimer(holder?.layoutPosition ?: 0, row?.timeLeft_milliscond
                        ?: 1L,
                        1000, myTimeView, date_tip)
                countDownTimer.start()
                timeMap.put(myTimeView, countDownTimer)
            }
            status == 1 -> {
                resetViews(coupon_code, rule, ll_time_left, tv_left, tv_time_left)
            }
            // Statuses 2 and 4 show only the coupon code, and only for prizeType 2; any other
            // prize type hides everything.
            status == 2 || status == 4 -> {
                when (row?.prizeType) {
                    2 -> {
                        coupon_code?.visibility = View.VISIBLE
                        rule?.visibility = View.GONE
                        ll_time_left?.visibility = View.GONE
                        tv_left?.visibility = View.GONE
                        tv_time_left?.visibility = View.GONE
                    }
                    else -> {
                        resetViews(coupon_code, rule, ll_time_left, tv_left, tv_time_left)
                    }
                }
            }
            status == 3 -> {
                coupon_code?.visibility = View.GONE
                rule?.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the time-left block's space in the layout while
                // the action view shows the pending-verification text.
                ll_time_left?.visibility = View.INVISIBLE
                tv_left?.visibility = View.VISIBLE
                tv_time_left?.visibility = View.VISIBLE
                tv_time_left?.text = "待核销"
            }
            else -> {
                resetViews(coupon_code, rule, ll_time_left, tv_left, tv_time_left)
            }

        }
    }

    /**
     * Hides all five views and blanks the action text; this is the shared layout for a null
     * status, status 1 and unknown statuses.
     */
    private fun resetViews(coupon_code: TextView?, rule: TextView?, ll_time_left: LinearLayoutCompat?, tv_left: View?, tv_time_left: TextView?) {
        coupon_code?.visibility = View.GONE
        rule?.visibility = View.GONE
        ll_time_left?.visibility = View.GONE
        tv_left?.visibility = View.GONE
        tv_time_left?.visibility = View.GONE
        tv_time_left?.text = ""
    }

    /**
     * 时间差  毫秒ms
     */
    private fun timeDiff(nowDate: Date, thenDate: Long): Long {
        return try {
            if (nowDate.time < thenDate) {
                thenDate - nowDate.time
            } else {
                nowDate.time - thenDate
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ((0).toLong())
        }

    }

    /**
     * Each timer in the map is cancelled, and an exception from one cancel is swallowed so the
     * others are still cancelled before the map is emptied.
     */
    fun cancelAll() {
        for (entry in timeMap.entries) {
            try {
                val timer = entry.value
                timer.cancel()
            } catch (e: Exception) {
                continue
            }

        }
        timeMap.clear()
    }

    /**
     * 停止计时器
     */
    fun stopTicking() {
        handler.removeCallbacks(ticker)
    }

    fun setOnFinishListener(listener: (Int) -> Unit) {
        this.listener = listener
    }


    /**
     * Inner class so that onFinish can reach the adapter's listener.
     */
    inner class PrizeCountDownTimer(var index: Int, millisInFuture: Long, var countDownInterval: Long, var timeView: TextView?, var tipView: TextView?) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) {

            // Whole intervals are counted, so with the 1000 ms interval 125000 ms gives 125 s,
            // which shows as 2分5秒 with no hour part.
            var second = millisUntilFinished / countDownInterval
            var minute = second / 60 % 60
            // hour is shown only when at least one hour remains: 3725 s shows 1小时2分5秒.
            var hour = second / 3600
            second %= 60

            timeView?.text = (if (hour > 0) "$hour" + "小时" else "") + "$minute" + "分" + "$second" + "秒"
            tipView?.text = "注：奖品领取时间剩余"
        }

        override fun onFinish() {

            tipView?.text = "注："
            timeView?.text = "已结束"
            // The reported index is the layout position at bind time, not one looked up when the
            // timer finishes.
            listener?.invoke(index)
        }
    }
}
