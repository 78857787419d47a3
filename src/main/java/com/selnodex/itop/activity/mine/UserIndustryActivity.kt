/*
 * Lets the user pick up to three industry tags and returns them to the caller. initData requests
 * the tag list, and onResult turns it into SelectIndustryBean entries and hands them to
 * setupTagLayout. Its click handler toggles each tag's isIndustry flag and keeps industryNames and
 * industryIds in step. Saving joins both lists into comma-separated strings and puts them in the
 * result intent under RESULT_TITLE_KEY and RESULT_ID_KEY.
 */
package com.selnodex.itop.activity.mine

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.GetTradeTagListBean
import com.selnodex.itop.model.SelectIndustryBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagFlowLayout

import java.util.LinkedList

import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.GsonUtil
import unnamed.RequestCallback2
import com.zhy.view.flowlayout.TagAdapter
import unnamed.ToastUtils

class UserIndustryActivity :BaseActivity(),View.OnClickListener,RequestCallback2 {
    companion object {
        /**
         * Extra keys the caller reads from the result: the comma-joined names under the first key
         * and the comma-joined ids under the second.
         */
        const val RESULT_TITLE_KEY = "result_title"
        const val RESULT_ID_KEY = "result_id"
    }

    private var presenter: ApiErrorHandler? = null
    /**
     * Holds every tag with a non-empty name from the server, in server order, and all of them
     * start unselected.
     */
    private val industryList = ArrayList<SelectIndustryBean>()
    /**
     * Selected names and ids are parallel lists: the same index in each refers to the same tag, in
     * the order the tags were picked.
     */
    private var industryNames = LinkedList<String>()
    private var industryIds = LinkedList<Int>()
    /**
     * Upper limit on selected tags, checked before each add.
     */
    private var maxCount = 3

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)

        requestData(217)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_industry
    }

    override fun initWidgets() {

        setTitleText("选择感兴趣的行业")
    }

    override fun initListeners() {
        findViewById<TextView>(R.id.tvSave).setOnClickListener(this)
    }

    override fun requestData(requestCode: Int) {
        when (requestCode) {

            217 -> {//行业标签列表
                val params = hashMapOf<String, String>()
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TRADE_TAG_LIST, params)
            }
        }
    }

    override fun onResult(requestCode: Int, message: String?) {
        when (requestCode) {

            217 -> {//行业标签列表
                val bean = GsonUtil.fromJson(message, GetTradeTagListBean::class.java)
                bean.data?.let {
                    for (item in it) {
                        if (AppUtils.isNotEmpty(item?.name)) {
                            // A missing id becomes -1; entries with an empty name are dropped, so
                            // every tag has text.
                            industryList.add(SelectIndustryBean(item?.id ?: -1, item?.name, false))
                        }

                    }
                }
                setupTagLayout(findViewById<TagFlowLayout>(R.id.tagFlowLayout), industryList)
            }


        }
    }

    override fun onError(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onFailure(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onStatus(requestCode: Int, loading: Boolean) {
        if (loading){
            showLoading(true)
        }else{
            dismissLoading()
        }
    }

    private fun setupTagLayout(flowLayout: TagFlowLayout?, sourceList: java.util.ArrayList<SelectIndustryBean>) {
        // A new list holding the same bean objects, so toggling isIndustry through the adapter
        // also changes the entries in industryList.
        val list = ArrayList<SelectIndustryBean>()
        for (i in 0 until sourceList.size) {
            list.add(sourceList[i])
        }
        val tagAdapter = object : TagAdapter<SelectIndustryBean>(list) {
            override fun getView(parent: FlowLayout, position: Int, o: SelectIndustryBean): View {
                val inflater = LayoutInflater.from(activityContext)
                val view = inflater.inflate(R.layout.item_tag_select_industry, parent, false)
                val tv_content = view.findViewById<TextView>(R.id.tv_content)!!
                // The selected state drives how the tag looks, so the notifyDataChanged call after
                // each toggle redraws it.
                tv_content.isSelected = o.isIndustry
                tv_content.text = o.name
                return view
            }
        }
        flowLayout?.setAdapter(tagAdapter, 0)
        flowLayout?.setOnTagClickListener { view, position, parent ->
            if (tagAdapter.getItem(position)?.isIndustry!!){
                var index = -1
                for (items in industryIds.indices){
                    if (industryIds[items] == tagAdapter.getItem(position)?.id){
                        tagAdapter.getItem(position)?.isIndustry = false
                        index = items
                    }
                }
                industryNames.removeAt(index)
                industryIds.removeAt(index)
            } else {
                // Selects only while fewer than maxCount tags are chosen; the third pick fills the
                // limit, and a fourth shows a toast and changes nothing.
                if (industryIds.size < maxCount){
                    industryNames.add(tagAdapter.getItem(position)?.name?:"")
                    industryIds.add(tagAdapter.getItem(position)?.id?:-1)
                    tagAdapter.getItem(position)?.isIndustry = true
                }else{
                    ToastUtils.show("最多选择${maxCount}个")
                }

            }
            tagAdapter.notifyDataChanged()
            // Returns true to the tag-click listener after every click.
            true
        }

    }
    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvSave -> {
                // Reuses the intent this activity was started with as the result and adds the two
                // extras to it.
                val intent = intent
                intent.putExtra(RESULT_TITLE_KEY, registerMessageReceiver())
                intent.putExtra(RESULT_ID_KEY, initViews())
                setResult(Activity.RESULT_OK, intent)
                finish()

            }

        }
    }

    /**
     * A back key press is consumed here and never reaches super, so back does not close the
     * screen; all other keys get the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {

            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Joins industryNames with commas and no trailing comma, e.g. ["A", "B", "C"] gives "A,B,C";
     * no selection gives an empty string.
     */
    private fun registerMessageReceiver(): String {
        var builder = StringBuilder()
        for (i in 0 until industryNames.size) {
            if (i < industryNames.size - 1) {
                builder.append(industryNames[i])
                builder.append(",")
            } else {
                builder.append(industryNames[i])
            }

        }

        return builder.toString()
    }

    /**
     * Joins industryIds the same way, e.g. ids 4 and 9 picked in that order give "4,9", in the
     * same order as the names string.
     */
    private fun initViews(): String {
        var builder = StringBuilder()
        for (i in 0 until industryIds.size) {
            if (i < industryIds.size - 1) {
                builder.append(industryIds[i])
                builder.append(",")
            } else {
                builder.append(industryIds[i])
            }

        }
        return builder.toString()
    }

}
