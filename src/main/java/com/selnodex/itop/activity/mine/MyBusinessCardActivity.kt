/*
 * Hosts the business card folder: a tab strip over a view pager with one MyBusinessCardFragment
 * per title, built from the tab index, and a toolbar scan button. The scan button requests camera
 * and storage permissions and opens ScanActivity only when they are granted. initWidgets builds
 * the tabs and fragments, and initListeners connects the scan button.
 */
package com.selnodex.itop.activity.mine

import android.Manifest
import android.support.v4.app.Fragment
import android.view.View
import com.selnodex.itop.R
import com.selnodex.itop.activity.qrc.ScanActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.mine.MyBusinessCardFragment
import kotlinx.android.synthetic.main.activity_my_business_card.*
import unnamed.ActivityNavigator
import unnamed.PermissionCallback
import unnamed.PermissionRequester
import unnamed.ToastUtils

/**
 * 我的名片夹
 */
class MyBusinessCardActivity : BaseActivity() {
    private val titles = listOf("收藏名片", "我的名片")
    private val fragments = ArrayList<Fragment>()

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int
        = R.layout.activity_my_business_card

    override fun initData() {
    }

    override fun initWidgets() {
        toolbar_title.text = "名片夹"
        toolbar_right_btn.visibility = View.VISIBLE
        toolbar_right_img.setImageDrawable(resources.getDrawable(R.drawable.title_scan))

        // Index 0 ("收藏名片") and index 1 ("我的名片") are each passed to newInstance, so the order of
        // titles and the order of fragments stay matched.
        titles.indices.mapTo(fragments) {
            MyBusinessCardFragment.newInstance(it)
        }
        // A limit equal to the tab count keeps both pages alive when the user switches tabs.
        viewPager.offscreenPageLimit = titles.size
        tabLayout.setViewPager(viewPager, titles.toTypedArray(), this@MyBusinessCardActivity, fragments)
        // Selects tab 1 and then tab 0, so the screen opens on the first tab.
        tabLayout.setCurrentTab(1, true)
        tabLayout.setCurrentTab(0, true)
    }

    override fun initListeners() {
        toolbar_right_btn.setOnClickListener {
            registerMessageReceiver()
        }
    }

    /**
     * Requests permissions rather than registering a receiver; the scanner opens only in
     * onGranted.
     */
    private fun registerMessageReceiver() {
        val dialogInfo = PermissionRequester.PermissionDialogBuilder("提示",
                "当前应用缺少读取相机权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n", "取消",
                "打开权限")
        // Both CAMERA and WRITE_EXTERNAL_STORAGE are requested, and dialogInfo supplies the text
        // for the prompt that points the user to settings.
        PermissionRequester.request(activityContext, object : PermissionCallback {
            override fun onGranted(permissions: Array<out String>) {
                ActivityNavigator.startActivity(activityContext, ScanActivity::class.java)
            }

            override fun onDenied(permissions: Array<out String>) {
                ToastUtils.show("用户拒绝开启相机权限")
            }
        }, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), true, dialogInfo)
    }
}
