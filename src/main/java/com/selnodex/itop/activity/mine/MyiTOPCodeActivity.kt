/*
 * Shows the logged-in user's name, introduction and a QR code that encodes a ScanBean for that
 * user, with buttons to save the code as an image or open the scanner. All of this is set up in
 * initListeners, which first checks login; without a login it only opens LoginActivity.
 */
package com.selnodex.itop.activity.mine

import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.activity.qrc.ScanActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.ScanBean
import kotlinx.android.synthetic.main.activity_my_itop_code.*
import unnamed.ActivityNavigator
import unnamed.AppUtils
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.PriceFormatter
import unnamed.QrCodeUtil

/*我的iTOP码*/
class MyiTOPCodeActivity : BaseActivity() {

    override fun isEventBusEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_my_itop_code

    override fun initData() {
    }

    override fun initWidgets() {
        ll_toolbar6.setBackgroundResource(R.color.color_f0ebe8)
        setTitleText("我的iTOP码")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the front, so the status bar stays hidden after coming back from
        // the scanner or login.
        hideStatusBar()
    }

    override fun initListeners() {
        if (LoginUtil.isLoggedIn(this)) {
            /* 按用户类型显示昵称或 other_info 中的名称 */
            val l = LoginUtil.getLoginMessage(context)
            val bean = l?.user_info
            val zt = l?.user_type
            // Any user_type outside 0 to 3 leaves the name view as the layout sets it.
            if (zt == 0 || zt == 1) {
                mTvNickName.text = bean?.nickname
            } else if (zt == 2 || zt == 3) {
                mTvNickName.text = l?.other_info?.name
            }
            // A blank introduction hides the view entirely instead of showing empty text.
            if (AppUtils.isBlank(bean?.introduction)) {
                mTvIntroduction.visibility = View.GONE
            } else {
                mTvIntroduction.text = bean?.introduction
            }
            val scanbean = ScanBean()
            scanbean.type = "3"
            scanbean.user_id = LoginUtil.getLoginMessage(this)?.user_info?.user_id.toString()
            // The bean, with type "3" and the user id, is serialised to JSON, and that JSON string
            // becomes the QR content, drawn at 350 by 350.
            val json = GsonUtil.toJson(scanbean)
            val moudletop = QrCodeUtil.createQrCode(json, 350, 350, null)
            mIvCode.setImageBitmap(moudletop)
            mLLSave.setOnClickListener {
                // Captures the mFlCode view as a bitmap and saves it, so the saved image is
                // whatever that view currently shows.
                PriceFormatter.saveImage(this, PriceFormatter.captureView(mFlCode))
            }
            mLlScan.setOnClickListener {
                ActivityNavigator.startActivity(this, ScanActivity::class.java)
            }

        } else {
            ActivityNavigator.startActivity(this, LoginActivity::class.java)
        }
    }
}
