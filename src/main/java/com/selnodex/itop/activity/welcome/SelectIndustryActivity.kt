/*
 * Fetches industry tags from the server, shows them as selectable chips in a flow layout, and lets
 * the user pick up to three before saving the choice and opening MainActivity. initData creates
 * the request handler and sends request 217. Its result fills selectedIndustryBeans and builds the
 * adapter in setupTagLayout. Tag clicks flip each bean's isIndustry flag and keep
 * selectedIndustryIds in step. The next button sends request 18 with the ids joined by commas, and
 * its result opens MainActivity. The skip button opens MainActivity directly, and the back key is
 * swallowed.
 */
package com.selnodex.itop.activity.welcome

import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selnodex.itop.R
import com.selnodex.itop.activity.MainActivity
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.GetTradeTagListBean
import com.selnodex.itop.model.SelectIndustryBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout
import java.util.LinkedList
import kotlinx.android.synthetic.main.activity_select_industry.*
import unnamed.ActivityNavigator
import unnamed.ApiConstants.ApiEndpoints
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.GsonUtil
import unnamed.RequestCallback2
import com.zhy.view.flowlayout.TagAdapter
import unnamed.ToastUtils

class SelectIndustryActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    private var presenter: ApiErrorHandler? = null
    /**
     * Holds every tag whose name is non-empty, in response order; the adapter lists a copy of it
     * but shares the same bean objects, so flag changes are seen through both.
     */
    private val selectedIndustryBeans = ArrayList<SelectIndustryBean>()
    /**
     * Ids in the order they were picked, never longer than maxSelectCount; that order carries into
     * the saved string.
     */
    private var selectedIndustryIds = LinkedList<Int>()
    private var maxSelectCount = 3

    override fun isEventBusEnabled(): Boolean = false

    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)
        // The handler must be created first, because requestData reaches it through a safe call
        // and would silently send nothing otherwise.
        requestData(217)
    }

    override fun getLayoutId(): Int = R.layout.activity_select_industry

    override fun initWidgets() = Unit

    override fun initListeners() {
        tv_start_jump.setOnClickListener(this)
        tv_next.setOnClickListener(this)
    }

    override fun requestData(requestId: Int) {
        when (requestId) {
            18 -> {
                val params = HashMap<String, String>().apply {
                    // For picks 5 then 2 this sends "5,2"; with nothing picked it sends an empty
                    // string.
                    put("Interest_tag_id", buildIndustryIdString())
                }
                presenter?.sendParams(requestId, activityContext, ApiEndpoints.SAVE_INTEREST_TAGS, params)
            }
            217 -> {
                val params = HashMap<String, String>()
                presenter?.sendParams(requestId, activityContext, ApiEndpoints.TRADE_TAG_LIST, params)
            }
        }
    }

    override fun onResult(requestId: Int, response: String?) {
        when (requestId) {
            18 -> {
                ActivityNavigator.startActivity(this, MainActivity::class.java, null, true)
            }
            217 -> {
                val bean = GsonUtil.fromJson(response, GetTradeTagListBean::class.java)
                val list = bean.data
                list?.forEach {
                    if (AppUtils.isNotEmpty(it?.name)) {
                        // A tag with no id is kept with id -1.
                        val businessData = SelectIndustryBean(it?.id ?: -1, it?.name, false)
                        selectedIndustryBeans.add(businessData)
                    }
                }
                // Each 217 result appends to the existing list before the layout is rebuilt.
                setupTagLayout(tagFlowLayout, selectedIndustryBeans)
            }
        }
    }

    override fun onError(requestId: Int, errorMsg: String?) {
        ToastUtils.show(errorMsg)
    }

    override fun onFailure(requestId: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onStatus(requestId: Int, show: Boolean) {
        if (show) {
            showLoading(true)
        } else {
            dismissLoading()
        }
    }

    private fun setupTagLayout(tagFlowLayout: TagFlowLayout?, list: ArrayList<SelectIndustryBean>) {
        // The copy gives the adapter its own list, though it holds the same bean objects.
        val selectIndustryBeans = ArrayList<SelectIndustryBean>()
        for (index in list.indices) {
            selectIndustryBeans.add(list[index])
        }
        val adapter = object : TagAdapter<SelectIndustryBean>(selectIndustryBeans) {
            override fun getView(parent: FlowLayout, position: Int, data: SelectIndustryBean): View {
                val inflater = LayoutInflater.from(activityContext)
                val v = inflater.inflate(R.layout.item_tag_select_industry, parent, false)
                val tvContent = v.findViewById<TextView>(R.id.tv_content)
                tvContent.isSelected = data.isIndustry
                tvContent.text = data.name
                return v
            }
        }
        tagFlowLayout?.setAdapter(adapter, 0)
        tagFlowLayout?.setOnTagClickListener { view, position, parent ->
            val item = adapter.getItem(position) as SelectIndustryBean
            // A selected tag is unselected by finding its id in the picked ids and removing it
            // there.
            if (item.isIndustry) {
                var index = -1
                for (i in selectedIndustryIds.indices) {
                    if (selectedIndustryIds[i] == item.id) {
                        index = i
                        item.isIndustry = false
                    }
                }
                selectedIndustryIds.removeAt(index)
            } else {
                // With maxSelectCount 3, a fourth pick is refused with a toast and the tag stays
                // unselected.
                if (selectedIndustryIds.size < maxSelectCount) {
                    selectedIndustryIds.add(item.id ?: -1)
                    item.isIndustry = true
                } else {
                    ToastUtils.show("最多选择$maxSelectCount" + "个")
                }
            }
            // Redraws every tag so getView re-reads isIndustry and each label's selected state
            // follows the model.
            adapter.notifyDataChanged()
            return@setOnTagClickListener true
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_start_jump -> {
                ActivityNavigator.startActivity(this, MainActivity::class.java, null, true)
            }
            R.id.tv_next -> {
                requestData(18)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back press is consumed, so the screen is left only through the two buttons.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Puts commas only between ids, with none at the end: [4, 9, 1] becomes "4,9,1".
     */
    private fun buildIndustryIdString(): String {
        val industryId = StringBuilder()
        for (index in selectedIndustryIds.indices) {
            if (index < selectedIndustryIds.size - 1) {
                industryId.append(selectedIndustryIds[index])
                industryId.append(",")
            } else {
                industryId.append(selectedIndustryIds[index])
            }
        }
        return industryId.toString()
    }

}
