/*
 * Fills one row of the order list with the order number, name, price, expiry date, a type label
 * with an image, and a payment-status label with up to two action buttons and a notice line.
 * convert reads order_type to pick the label and image: order types 1 and 2 load a cover image
 * from a URL, and the other known types load a bundled drawable. It reads pay_status to decide
 * what tv_1, tv_2 and tv_platform_reply say and whether they are shown. BaseQuickAdapter recycles
 * row views, so every branch of both `when` blocks writes the views it controls instead of relying
 * on layout defaults. Taps on tv_1 and tv_2 are handed to the adapter's child-click listener and
 * are not handled here.
 */
package com.selnodex.itop.adapter.my

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.selnodex.itop.R
import com.selnodex.itop.comm.AppContext
import com.selnodex.itop.model.ConsumptionBean
import unnamed.DensityUtils
import unnamed.GlideImageUtils
import unnamed.PriceFormatter

class MyOrderAdapter : BaseQuickAdapter<ConsumptionBean.DataBean.RowsBean, BaseViewHolder>(R.layout.item_my_order) {
    /**
     * The 90 dp cover size is converted to pixels once per adapter and reused as both the width
     * and the height of the cover-image request for order types 1 and 2.
     */
    private val imageSize: Int = DensityUtils.dp2px(AppContext.appContext, 90f)

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder?, bean: ConsumptionBean.DataBean.RowsBean?) {
        // Read once up front; both order_type and pay_status may be null, and a null value falls
        // through to the else branch.
        val pay_status = bean?.pay_status
        // A null bean or field is put into the string as the text "null" rather than skipping the
        // row.
        holder?.setText(R.id.tv_pay_order_no, "订单编号：${bean?.pay_order_no}")
        holder?.setText(R.id.tv_name, "名称：${bean?.order_name}")
        // A null price is passed to the formatter as 0.0, so the price view always gets a value
        // after the currency sign.
        holder?.setText(R.id.tv_price, "¥" + PriceFormatter.formatPrice(bean?.price ?: 0.0))
        // The check is on active_date but the text shows end_date; when active_date is empty the
        // view is cleared so a recycled row does not keep the previous row's date.
        if (!TextUtils.isEmpty(bean?.active_date)) {
            holder?.setText(R.id.tv_datetime, "使用截止：${bean?.end_date}")
        } else {
            holder?.setText(R.id.tv_datetime, "")
        }
        // The view may be null; the Glide helpers and setImageDrawable below receive it as it is.
        val imageView = holder?.getView<View>(R.id.iv_cover_img) as ImageView?
        val order_type = bean?.order_type
        when {
            // Types 1 and 2 are the only ones with their own cover, built from cover_img at
            // imageSize by imageSize; they dereference bean with !!.
            order_type == 1 -> {
                holder?.setText(R.id.tv_type, "类型：素材购买")
                val coverImgUrl = PriceFormatter.formatImageUrl(bean!!.cover_img, imageSize, imageSize)
                GlideImageUtils.loadImageByUrl(mContext, coverImgUrl, imageView)
            }
            order_type == 2 -> {
                holder?.setText(R.id.tv_type, "类型：模版购买")
                val coverImgUrl = PriceFormatter.formatImageUrl(bean!!.cover_img, imageSize, imageSize)
                GlideImageUtils.loadImageByUrl(mContext, coverImgUrl, imageView)
            }
            // Types 3, 4, 5 and 10 share the icon_order_vip drawable, and types 6 to 9 share
            // icon_material_editor.
            order_type == 3 -> {
                holder?.setText(R.id.tv_type, "类型：自营销旗舰版")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_order_vip, imageView)
            }
            order_type == 4 -> {
                holder?.setText(R.id.tv_type, "类型：自营销推广版")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_order_vip, imageView)
            }
            order_type == 5 -> {
                holder?.setText(R.id.tv_type, "类型：创意工具编辑版")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_order_vip, imageView)
            }
            order_type == 6 -> {
                holder?.setText(R.id.tv_type, "类型：自定义loading解锁")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_material_editor, imageView)
            }
            order_type == 7 -> {
                holder?.setText(R.id.tv_type, "类型：时间轴长度解锁")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_material_editor, imageView)
            }
            order_type == 8 -> {
                holder?.setText(R.id.tv_type, "类型：视频长度解锁")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_material_editor, imageView)
            }
            order_type == 9 -> {
                holder?.setText(R.id.tv_type, "类型：声效数量解锁")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_material_editor, imageView)
            }
            order_type == 10 -> {
                holder?.setText(R.id.tv_type, "类型：自营销体验版")
                GlideImageUtils.loadImageById(mContext, R.drawable.icon_order_vip, imageView)
            }
            else -> {
                // Clearing the label and the drawable for an unknown or null type keeps a recycled
                // row from showing the previous row's type and cover.
                holder?.setText(R.id.tv_type, "")
                imageView?.setImageDrawable(null)
            }

        }

        // Both buttons are registered for child clicks on every bind, and the status branches
        // below only change their text and visibility.
        val tv_1 = holder?.getView<View>(R.id.tv_1) as TextView?
        val tv_2 = holder?.getView<View>(R.id.tv_2) as TextView?
        holder?.addOnClickListener(R.id.tv_1)
        holder?.addOnClickListener(R.id.tv_2)
        // The notice line under the buttons shows status-specific hints and is hidden whenever its
        // text is cleared.
        val tv_platform_reply = holder?.getView<View>(R.id.tv_platform_reply) as TextView?
        when {
            // Pending payment is the only status that shows both buttons at once, together with
            // the 24-hour notice.
            pay_status == 0 -> {
                holder?.setText(R.id.tv_pay_status, "待付款")
                tv_1?.text = "付款"
                tv_1?.visibility = View.VISIBLE
                tv_2?.text = "取消订单"
                tv_2?.visibility = View.VISIBLE
                tv_platform_reply?.text = "请在24小时内完成支付，否则订单将会被取消"
                tv_platform_reply?.visibility = View.VISIBLE
            }
            // For an order in use, tv_1 appears only for order type 2, and tv_2 is always hidden.
            pay_status == 1 -> {
                holder?.setText(R.id.tv_pay_status, "使用中")
                when (bean!!.order_type) {
                    2 -> {
                        tv_1?.text = "查看"
                        tv_1?.visibility = View.VISIBLE
                    }
                    else -> {
                        tv_1?.text = ""
                        tv_1?.visibility = View.GONE
                    }
                }
                tv_2?.text = ""
                tv_2?.visibility = View.GONE
                // Only order types 6 to 9 show the note under an in-use order; types 3, 4, 5 and
                // 10 and every other type hide it. For example, type 7 shows the note and type 4
                // hides it.
                when (bean.order_type) {
                    3 -> {
                        tv_platform_reply?.text = ""
                        tv_platform_reply?.visibility = View.GONE
                    }
                    4 -> {
                        tv_platform_reply?.text = ""
                        tv_platform_reply?.visibility = View.GONE
                    }
                    5 -> {
                        tv_platform_reply?.text = ""
                        tv_platform_reply?.visibility = View.GONE
                    }
                    10 -> {
                        tv_platform_reply?.text = ""
                        tv_platform_reply?.visibility = View.GONE
                    }
                    6 -> {
                        tv_platform_reply?.text = "只支持此作品使用"
                        tv_platform_reply?.visibility = View.VISIBLE
                    }
                    7 -> {
                        tv_platform_reply?.text = "只支持此作品使用"
                        tv_platform_reply?.visibility = View.VISIBLE
                    }
                    8 -> {
                        tv_platform_reply?.text = "只支持此作品使用"
                        tv_platform_reply?.visibility = View.VISIBLE
                    }
                    9 -> {
                        tv_platform_reply?.text = "只支持此作品使用"
                        tv_platform_reply?.visibility = View.VISIBLE
                    }
                    else -> {
                        tv_platform_reply?.text = ""
                        tv_platform_reply?.visibility = View.GONE
                    }
                }
            }
            // A failed payment offers a single retry button plus the automatic-cancellation
            // notice.
            pay_status == 2 -> {
                holder?.setText(R.id.tv_pay_status, "支付失败")
                tv_1?.text = "重新支付"
                tv_1?.visibility = View.VISIBLE
                tv_2?.text = ""
                tv_2?.visibility = View.GONE
                tv_platform_reply?.text = "24小时内订单自动取消"
                tv_platform_reply?.visibility = View.VISIBLE
            }
            // Statuses 6 and 7 render identically except for the status label; both offer only the
            // delete action.
            pay_status == 6 -> {
                holder?.setText(R.id.tv_pay_status, "已过期")
                tv_1?.text = "删除"
                tv_1?.visibility = View.VISIBLE
                tv_2?.text = ""
                tv_2?.visibility = View.GONE
                tv_platform_reply?.text = ""
                tv_platform_reply?.visibility = View.GONE
            }
            pay_status == 7 -> {
                holder?.setText(R.id.tv_pay_status, "已取消")
                tv_1?.text = "删除"
                tv_1?.visibility = View.VISIBLE
                tv_2?.text = ""
                tv_2?.visibility = View.GONE
                tv_platform_reply?.text = ""
                tv_platform_reply?.visibility = View.GONE
            }
            else -> {
                // Statuses 3, 4, 5, unknown values and null all fall here and hide every action
                // and the notice.
                holder?.setText(R.id.tv_pay_status, "")
                tv_1?.text = ""
                tv_1?.visibility = View.GONE
                tv_2?.text = ""
                tv_2?.visibility = View.GONE
                tv_platform_reply?.text = ""
                tv_platform_reply?.visibility = View.GONE
            }

        }
    }

}
