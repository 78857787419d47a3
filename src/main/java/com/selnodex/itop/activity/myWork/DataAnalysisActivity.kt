/*
 * Shows two swipeable tabs of statistics, red-packet promotion data and work data, and lets the
 * user pick which of their works those tabs describe. The tab fragments are built from the id and
 * product id extras, and the selected tab's title is shown larger and bold. At start, request 248
 * fetches the works list; onResult stores each row in productWorks, builds a matching list of
 * titles and prepares a wheel-picker dialog. The toolbar button opens that dialog, or fetches
 * again if nothing has loaded, and confirming a choice passes that work's ids to both fragments.
 */
package com.selnodex.itop.activity.myWork

import android.app.Dialog
import android.graphics.Typeface
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.fragment.myWorks.RedPacketPromotionDataFragment
import com.selnodex.itop.fragment.myWorks.WorkDataFragment
import com.selnodex.itop.model.my.MyWorkBean
import com.selnodex.itop.view.WheelView

import kotlinx.android.synthetic.main.activity_data_analysis.*

import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.GsonUtil
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * Results of presenter requests come back through the RequestCallback2 methods onResult, onError,
 * onFailure and onStatus.
 */
class DataAnalysisActivity : BaseActivity(), RequestCallback2 {

    override fun isEventBusEnabled() = false
    override fun getLayoutId() = R.layout.activity_data_analysis
    private var presenter: ResultListener? = null
    private var dialog: Dialog? = null;
    private var redPacketFragment: RedPacketPromotionDataFragment? = null
    private var workFragment: WorkDataFragment? = null
    private val tabTitles = listOf("红包推广数据", "作品数据")
    private val fragments = ArrayList<Fragment>()
    /**
     * Holds the fetched works in server order; a picker index is used directly as an index into
     * this list.
     */
    private val productWorks = mutableListOf<MyWorkBean.Data.Row?>()

    override fun initData() {
        presenter = ApiErrorHandler(this, this)
        requestData(248)
    }

    override fun initWidgets() {
        setTitleText("数据分析")
        showHint("选择作品")
        findViewById<TextView>(R.id.toolbar_right_tv).setTextColor(resources.getColor(R.color.color_select_text))
        findViewById<TextView>(R.id.toolbar_right_tv).textSize = 12F

        val id = intent.getStringExtra(idKeyExtra)
        val productId = intent.getStringExtra(productIdKeyExtra)

        redPacketFragment = RedPacketPromotionDataFragment().newInstance(id)
        workFragment = WorkDataFragment().newInstance(productId)

        fragments.add(redPacketFragment ?: RedPacketPromotionDataFragment().newInstance(id))
        fragments.add(workFragment ?: WorkDataFragment().newInstance(productId))

        //viewpager加载adapter
        viewPager.offscreenPageLimit = tabTitles.size
        // The titles, pager and fragments are bound in list order, so tab 0 is the red-packet data
        // and tab 1 the work data.
        tabLayout.setViewPager(viewPager, tabTitles.toTypedArray(), this, fragments)

        //ViewPager滑动
        this.viewPager.currentItem = 0
        // Only tab 0 is made bold here; on selection the chosen tab is enlarged and made bold again,
        // and the others return to plain.
        tabLayout.getTitleView(0).setTypeface(Typeface.DEFAULT_BOLD)
        tabLayout.getTitleView(0).textSize = 19F
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // For example, selecting position 1 sets tab 1 to 19sp bold and tab 0 back to 15sp
            // plain.
            override fun onPageSelected(position: Int) {
                for (i in 0 until tabTitles.size) {
                    if (i == position) {
                        tabLayout.getTitleView(i).textSize = 19F
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT_BOLD)
                    } else {
                        tabLayout.getTitleView(i).textSize = 15F
                        tabLayout.getTitleView(i).setTypeface(Typeface.DEFAULT)
                    }
                }
            }
        })
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.toolbar_right_tv).setOnClickListener {
            // A non-empty list means onResult has already built the dialog; otherwise the list is
            // requested again instead.
            if (productWorks.size > 0) {
                dialog?.show()
            } else {
                requestData(248)
            }
        }
    }

    override fun requestData(requestCode: Int) {
        when (requestCode) {
            248 -> {
                val paramMap = linkedMapOf<String, String>()
                paramMap["Publish_type"] = "3"
                paramMap["PageIndex"] = "1"
                // Asking for Int.MAX_VALUE (2147483647) rows on page 1 returns the whole list in a
                // single page.
                paramMap["PageCount"] = Int.MAX_VALUE.toString()
                presenter?.sendParams(requestCode, this, ApiConstants.ApiEndpoints.MY_WORK_LIST, paramMap)
            }
        }
    }

    override fun onResult(requestCode: Int, result: String?) {
        when (requestCode) {
            248 -> {
                // A null bean skips the block, so no dialog is built and no toast is shown.
                val bean = GsonUtil.fromJson(result, MyWorkBean::class.java)
                Logger.d("result   "+result)
                Logger.d("bean---->:" + bean)
                val productDataList = ArrayList<String>()
                if (bean != null) {
                    bean.data?.rows?.apply {
                        for (product in this) {
                            productWorks.add(product)
                            // A null row still adds an empty title, so productWorks and the title
                            // list stay aligned index for index.
                            val productName = product?.title ?: ""
                            productDataList.add(productName)
                            Logger.e("---->:" + product)
                        }
                    }
                    Logger.d("mProductWorkList---->:" + productWorks)
                    Logger.d("productDataList---->:" + productDataList)
                    // With no titles the dialog is never built, so productWorks stays empty and
                    // the next toolbar click fetches again.
                    if (productDataList.size > 0) {
                        showWorkPicker(productDataList)
                    } else {
                        ToastUtils.show("您没有其他作品...")
                    }
                }
            }
        }
    }

    override fun onError(requestCode: Int, result: String?) {
        // Both error paths show the message passed in by the presenter.
        ToastUtils.show(result)
    }

    override fun onFailure(requestCode: Int, result: String?) {
        ToastUtils.show(result)
    }

    /**
     * Shows the loading indicator while a request is in flight and hides it when the presenter
     * reports it has finished.
     */
    override fun onStatus(requestCode: Int, loading: Boolean) {
        if (loading) {
            showLoading(false)
        } else {
            dismissLoading()
        }
    }

    /*
    * 作品选择弹框
    * */
    private fun showWorkPicker(data: ArrayList<String>) {
        Logger.d("---->:" + data)
        // Builds fresh content on each call but only prepares the dialog; it is shown later from
        // the toolbar click.
        val contentView = LayoutInflater.from(this).inflate(R.layout.layout_pop_name, null)
        val selectEt = contentView.findViewById<WheelView>(R.id.select_et)
        val tvTitle = contentView.findViewById<TextView>(R.id.tv_pop_title)
        selectEt.setData(data)
        selectEt.setDefault(0)

        Logger.d("selectEt---->:" + selectEt.getListSize())
        tvTitle.text = "推广作品选择"

        val enterTv = contentView.findViewById<View>(R.id.select_enter_tv)
        enterTv.setOnClickListener {
            Logger.d("---->:" + selectEt.getSelectedText())
            redPacketFragment?.also {
                // The wheel's selected index works for productWorks because the titles passed to
                // setData were added in the same order.
                val product = productWorks[selectEt.getSelected()]
                // The red-packet fragment gets the work's last public order id, while the work
                // fragment below gets the work's own id.
                it.updateOrderId(product?.data_last_public_order_id)
            }
            workFragment?.also {
                val product = productWorks[selectEt.getSelected()]
                it.setOrderId(product?.id)
            }
            dialog?.dismiss()
        }
        val cancelTv = contentView.findViewById<View>(R.id.select_cancel_tv)
        cancelTv.setOnClickListener {
            dialog?.dismiss()
        }
        // One Dialog is created and then reused, with its content replaced on each later call.
        if (dialog == null) {
            dialog = Dialog(activityContext, R.style.MaterialDialogSheet)
        }
        dialog?.run {
            setContentView(contentView)
            setCancelable(true)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.CENTER)
        }
    }

    companion object {
        /**
         * initWidgets reads the values stored under these keys and uses them to build the two
         * fragments.
         */
        const val idKeyExtra = "id_key"
        const val productIdKeyExtra = "product_id_key"
    }

}
