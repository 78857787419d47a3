/*
 * Edits a resource-exchange posting, either as a new one or as a change to an existing one, chosen
 * by the START_ACTIVITY_KEY extra read in initData. Startup requests the industry list (124) and,
 * in edit mode, the posting details (222), whose answer fills the form and seeds the picture grid
 * with remote URLs. Picker dialogs turn a chosen label into the numeric code kept in exchangeType
 * or validTime. On submit the form is validated; if pictures are present, local ones are
 * Base64-encoded and uploaded (160), and the upload reply chains into the add (221) or update
 * (261) request. Every network reply comes back through onResult keyed by the same request code.
 */
package com.selnodex.itop.activity.receipt

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.video.FullyGridLayoutManager
import com.selnodex.itop.adapter.video.GridImageAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.DefalutBean
import com.selnodex.itop.model.MostPictureBean
import com.selnodex.itop.model.ResourceInterchangeDetailsBean
import com.selnodex.itop.utils.ModifyInformationUtil
import com.selnodex.itop.view.GridSpacingItemDecoration
import com.selnodex.itop.view.WheelView
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.DensityUtils
import unnamed.StringUtil
import unnamed.GenericJsonParser
import unnamed.GsonUtil
import unnamed.PreferenceHelper
import unnamed.RequestCallback2
import unnamed.SimpleTextWatcher
import unnamed.ToastUtils
import java.io.File

/**
 * 资源互换
 */

class ResourceInterchangeActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    /**
     * Sends every request and reports back through this activity's RequestCallback2 methods; until
     * initData sets it, requestData calls send nothing because of the safe call.
     */
    private var presenter: ApiErrorHandler? = null
    private var imageAdapter: GridImageAdapter? = null
    /**
     * Base64 entries for the locally picked images only, rebuilt by restartActivity on each submit
     * that has pictures.
     */
    private var pictureBeans: ArrayList<MostPictureBean>? = null
    /**
     * Built only after the industry list (124) is stored, so it stays null until that reply
     * arrives; its parentId and defaultRightId form the Trade parameter.
     */
    private var industryUtil: ModifyInformationUtil? = null
    /**
     * One dialog shared by both pickers; showPickerDialog swaps its content view each time.
     */
    private var dialog: Dialog? = null
    /**
     * Kept after a 222 reply so a later industry reply can still copy the stored trade into
     * industryUtil.
     */
    private var detailsData: ResourceInterchangeDetailsBean.Data? = null
    /**
     * Media shown in the grid: picker results plus, in edit mode, remote pictures wrapped as
     * LocalMedia whose path is the URL.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    private val maxSelectNum = 3
    /**
     * Labels in the same order as codes 1 to 9; showPickerDialog maps by label text, not by index.
     */
    private val resourceTypes = arrayListOf("广告互换", "流量互换", "内容转载", "专题共建", "频道共建",
            "活动合作", "API合作", "数据互换", "联合运营")
    private var exchangeType = "-1" //1：广告互换 2：流量互换 3：内容转载 4：专题共建 5：频道共建 6：活动合作 7：API合作 8：数据互换 9联合运营
    /**
     * Labels for codes 1 to 6 sent as Resource_Valid_Time, mapped in showPickerDialog.
     */
    private val validTimes = arrayListOf("1周", "2周", "1个月", "3个月", "1年", "长期")
    /**
     * "-1" until a period is picked or a saved one is loaded by bindDetails.
     */
    private var validTime = "-1"
    /**
     * Comma-joined string returned as data by the picture upload (160) and sent with add or
     * update.
     */
    private var uploadedPictures: String? = ""
    private var resourceId: String? = ""
    private var apiUrl = ""
    /**
     * URLs of pictures already saved on the server, appended in the same order as the entries
     * bindDetails adds to selectList, so for those entries a grid position matches an index here.
     */
    private var pictureUrls: MutableList<String> = ArrayList()

    companion object {
        const val TYPE_RESOURCE = 0//资源互换
        const val TYPE_VALID_TIME = 1//需求有效期
        // Carries the posting id in for edit mode and back out with the result after a successful
        // update.
        const val ID_KEY = "id_key"
        // Its value, ADD_RESOURCE or EDIT_RESOURCE, picks the title, whether details are loaded
        // and which save request follows; any other value leads to no save request.
        const val START_ACTIVITY_KEY = "start_activity_key"
        const val ADD_RESOURCE = "add_resource"
        const val EDIT_RESOURCE = "edit_resource"
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId() = R.layout.activity_resource_interchange

    /**
     * The industry and detail requests are sent back to back and may answer in either order;
     * onResult for 124 and bindDetails both copy the trade, so either order sets the industry ids.
     */
    override fun initData() {
        presenter = ApiErrorHandler(activityContext, this)
        requestData(124)
        when (intent.getStringExtra(START_ACTIVITY_KEY)) {
            ADD_RESOURCE -> {
                setTitleText("发布资源互换")
                apiUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_ADD
            }
            EDIT_RESOURCE -> {
                setTitleText("修改资源互换")
                resourceId = intent.getStringExtra(ID_KEY)
                apiUrl = ApiConstants.ApiEndpoints.RESOURCE_INFO_UPDATE
                requestData(222)
            }
        }
    }

    override fun initWidgets() {
    }

    override fun initListeners() {
        initBehaviors()
        findViewById<RelativeLayout>(R.id.rlIndustry).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlResourceTypes).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.mRlDate).setOnClickListener(this)
        findViewById<TextView>(R.id.mTvCommit).setOnClickListener(this)
        findViewById<EditText>(R.id.etTitle).addTextChangedListener(titleWatcher)
        findViewById<EditText>(R.id.etNeedHelp).addTextChangedListener(needHelpWatcher)
    }

    /**
     * Grid of three columns with 10dp spacing; the adapter holds selectList, which
     * onActivityResult and bindDetails later replace or extend before notifying it.
     */
    private fun initBehaviors() {
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerview).layoutManager = manager
        imageAdapter = GridImageAdapter(this, onAddPictureListener)
        findViewById<RecyclerView>(R.id.recyclerview).addItemDecoration(GridSpacingItemDecoration(3,
                DensityUtils.dp2px(this, 10f), false))
        imageAdapter?.setMedias(selectList)
        imageAdapter?.setMaxSelectNum(maxSelectNum)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View) {
                // Preview opens only when something is selected; the position is used directly as
                // an index into selectList.
                if (selectList.isNotEmpty()) {
                    PictureSelector.create(this@ResourceInterchangeActivity).externalPicturePreview(position, selectList)
                }
            }
        })
        imageAdapter?.setOnRemovItemPositionClickListener(object : GridImageAdapter.OnRemovePositionListener{
            override fun onRemovePosition(position: Int) {
                Logger.d("---->:" + pictureUrls.size)
                Logger.d("---->:" + selectList.size)
                // Drops the matching remote URL so getImgData no longer sends it; a position at or
                // beyond pictureUrls.size leaves the list unchanged.
                if (position < pictureUrls.size) pictureUrls.removeAt(position)
                Logger.d("---->:" + pictureUrls.toString())
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 is the request code passed to forResult by onAddPictureListener; a cancelled picker
        // leaves selectList as it was.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // The whole list is replaced by what the picker returns, then the adapter is
                    // pointed at the new list.
                    selectList = PictureSelector.obtainMultipleResult(data)
                    imageAdapter?.setMedias(selectList)
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 初始化请求参数
     */
    private fun restartActivity() {
        // Fresh list on each submit so images from an earlier attempt are not uploaded twice.
        pictureBeans = ArrayList()
        if (selectList.isNotEmpty()) {
            for (i in selectList.indices) {
                val mostPictureBean = MostPictureBean()
                // Entries whose path starts with "http" are remote pictures loaded by bindDetails
                // and already listed in pictureUrls, so only local files are encoded.
                if(!selectList[i].path.startsWith("http")){
                    // The compressed copy is read, since the picker is opened with compress(true).
                    val uri = Uri.fromFile(File(selectList[i].compressPath))
                    var photoBitmap: Bitmap? = null
                    if (uri != null) {
                        photoBitmap = AppUtils.getBitmapFromUri(this@ResourceInterchangeActivity, uri)
                    }
                    mostPictureBean.imageBase64 = AppUtils.bitmapToBase64(photoBitmap)//绝对路径需要bitmap转64位
                    mostPictureBean.fileName = ".png"
                    Logger.d("mostPictureBean---->:$mostPictureBean")
                    pictureBeans?.add(mostPictureBean)
                }
            }
            // Sent whenever selectList is non-empty, even if every entry was remote and
            // pictureBeans stayed empty; the upload reply then triggers the save.
            requestData(160)
        }
    }

    /**
     * 按请求码发起网络请求
     */
    override fun requestData(requestCode: Int) {
        // Codes: 124 industry list, 160 picture upload, 221 add, 222 details, 261 update; onResult
        // and onStatus use the same numbers.
        when (requestCode) {
            124 -> {//行业数据
                val params: MutableMap<String, String> = HashMap()
                params["tagType"] = "3"
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.INDUSTRY_LIST, params)
            }
            160 -> {//上传图片
                val params: MutableMap<String, String> = HashMap()
                // Nothing is sent while pictureBeans is null, which holds only before
                // restartActivity has run.
                pictureBeans?.let {
                    val pictureJson = GenericJsonParser.toPictureJson(it)
                    params["base64FileListJson"] = pictureJson.toString()
                    presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PICTURE_UPLOAD, params)
                }
            }
            221 -> {//发布资源互换
                val params: MutableMap<String, String> = HashMap()
                params["Exchange_type"] = exchangeType//互换类型
                params["Resource_require_subject"] = findViewById<EditText>(R.id.etTitle).text.toString().trim()//互换标题
                params["Resource_required_details"] = findViewById<EditText>(R.id.etNeedHelp).text.toString().trim()//请填写我需要的资源或帮助
                params["Resource_provide"] = findViewById<EditText>(R.id.etOfferHelp).text.toString().trim()//请填写我能提供的资源或帮助
                params["Resource_pictures"] = uploadedPictures ?: ""//图片
                // Parent and child industry ids joined by a comma, e.g. parentId "12" and
                // defaultRightId "34" give "12,34".
                params["Trade"] = industryUtil?.parentId.toString() + "," + industryUtil?.defaultRightId//行业
                params["Area"] = findViewById<EditText>(R.id.etRegion).text.toString().trim()//想合作的城市
                params["Resource_Valid_Time"] = validTime//需求有效期
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.RESOURCE_INFO_ADD, params)
            }
            222 -> {//资源互换详情
                val params: MutableMap<String, String> = HashMap()
                params["id"] = resourceId ?: ""
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.RESOURCE_INFO_DETAIL, params)
            }
            261 -> {//修改资源互换
                val params: MutableMap<String, String> = HashMap()
                // Same fields as 221 plus the id, with the picture list built by getImgData so
                // kept remote pictures and new uploads are both sent.
                params["Id"] = resourceId.toString()
                params["Resource_pictures"] = getImgData().toString()
                params["Exchange_type"] = exchangeType//互换类型
                params["Resource_require_subject"] = findViewById<EditText>(R.id.etTitle).text.toString().trim()//互换标题
                params["Resource_required_details"] = findViewById<EditText>(R.id.etNeedHelp).text.toString().trim()//请填写我需要的资源或帮助
                params["Resource_provide"] = findViewById<EditText>(R.id.etOfferHelp).text.toString().trim()//请填写我能提供的资源或帮助
                params["Trade"] = industryUtil?.parentId.toString() + "," + industryUtil?.defaultRightId
                params["Area"] = findViewById<EditText>(R.id.etRegion).text.toString().trim()//想合作的城市
                params["Resource_Valid_Time"] = validTime//需求有效期
                presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.RESOURCE_INFO_UPDATE, params)
            }
        }
    }

    /**
     * Joins the remaining remote URLs and the upload result with commas. For pictureUrls ["a","b"]
     * and uploadedPictures "c" the loop writes "a,b," and the final append gives "a,b,c"; with
     * uploadedPictures "" no comma follows "b" and the result is "a,b".
     */
    private fun getImgData(): StringBuffer {
        val buffer = StringBuffer()
        if (pictureUrls.size > 0) {
            for (i in 0 until pictureUrls.size) {
                buffer.append(pictureUrls[i])
                if (i != pictureUrls.size - 1 || !uploadedPictures.isNullOrEmpty()) {
                    buffer.append(",")
                }
            }
        }
        buffer.append(uploadedPictures)
        return buffer
    }

    override fun onResult(requestCode: Int, response: String?) {
        when (requestCode) {
            // The raw data array is stored under the "industry" preference first, then
            // ModifyInformationUtil is built.
            124 -> {
                try {
                    PreferenceHelper.putString2(activityContext, "industry", JSONObject(response).getString("data"))
                    industryUtil = ModifyInformationUtil(this)
                    // A detail (222) that answered first gives it the stored trade, as bindDetails does.
                    detailsData?.trade?.split(",")?.takeIf { it.size > 1 }?.let { industryUtil?.parentId = it[0]; industryUtil?.defaultRightId = it[1] }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            // A null bean or null data stops the chain here, so neither add nor update is sent.
            160 -> {
                val bean = GsonUtil.fromJson(response, DefalutBean::class.java)
                if (bean != null && bean.data != null) {
                    uploadedPictures = bean.data
                    // Picks the save request by mode, so each successful upload is followed by one
                    // of 221 or 261.
                    when(intent.getStringExtra(START_ACTIVITY_KEY)){
                        ADD_RESOURCE -> requestData(221)
                        EDIT_RESOURCE -> requestData(261)
                    }
                }
            }
            221 -> {
                ToastUtils.show("发布成功")
                finish()
            }
            222 -> {
                detailsData = GsonUtil.fromJson(response, ResourceInterchangeDetailsBean::class.java).data
                bindDetails()
            }
            261 -> {
                ToastUtils.show("修改成功")
                // Returns the same intent, now with ID_KEY set, so the caller gets the id of the
                // edited posting.
                setResult(Activity.RESULT_OK, intent.putExtra(ID_KEY, resourceId))
                finish()
            }
        }
    }

    override fun onError(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    override fun onFailure(requestCode: Int, message: String?) {
        ToastUtils.show(message)
    }

    /**
     * The upload gets its own loading text; every other request uses the default loading view, and
     * any hide signal dismisses it.
     */
    override fun onStatus(requestCode: Int, show: Boolean) {
        if (show) {
            if (requestCode == 160) {
                showLoading("图片上传中...", true)
            } else {
                showLoading(true)
            }
        } else {
            dismissLoading()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.rlIndustry -> {
                // Until the industry reply has built industryUtil, a tap re-requests the list
                // instead of opening the picker; the picker appears on a later tap.
                if (industryUtil == null) {
                    requestData(124)
                } else {
                    industryUtil?.showPicker(this@ResourceInterchangeActivity, 2, findViewById(R.id.tvIndustry))
                }
            }
            R.id.rlResourceTypes -> {
                showPickerDialog(resourceTypes, findViewById(R.id.tvResourceTypes), TYPE_RESOURCE)
            }
            R.id.mRlDate -> {
                showPickerDialog(validTimes, findViewById(R.id.mTvDate), TYPE_VALID_TIME)
            }
            R.id.mTvCommit -> {
                detachAppContext()
            }
        }
    }

    /**
     * Checks fields top to bottom and toasts only the first blank one. With pictures present the
     * save waits for the upload chain; without pictures the save request goes out directly.
     */
    private fun detachAppContext() {
        if (StringUtil.isBlank(findViewById<TextView>(R.id.tvResourceTypes).text.toString().trim())) {
            ToastUtils.show("请选择资源互换类型")
        } else if (StringUtil.isBlank(findViewById<EditText>(R.id.etTitle).text.toString().trim())) {
            ToastUtils.show("请输入资源互换的标题")
        } else if (StringUtil.isBlank(findViewById<EditText>(R.id.etNeedHelp).text.toString().trim())) {
            ToastUtils.show("请填写我需要的资源或帮助")
        } else if (StringUtil.isBlank(findViewById<EditText>(R.id.etOfferHelp).text.toString().trim())) {
            ToastUtils.show("请填写我能提供的资源或帮助")
        } else if (StringUtil.isBlank(findViewById<EditText>(R.id.etRegion).text.toString().trim())) {
            ToastUtils.show("请填写您想合作的城市")
        } else if (StringUtil.isBlank(findViewById<TextView>(R.id.tvIndustry).text.toString().trim())) {
            ToastUtils.show("请选择所属行业")
        } else if (StringUtil.isBlank(findViewById<TextView>(R.id.mTvDate).text.toString().trim())) {
            ToastUtils.show("请选择需求有效期")
        } else if (selectList.isNotEmpty()) {
            //有图片
            restartActivity()
        } else {
            when(intent.getStringExtra(START_ACTIVITY_KEY)){
                EDIT_RESOURCE -> requestData(261)
                ADD_RESOURCE -> requestData(221)
            }
        }
    }

    /**
     * Starts the wheel at the first item. Confirm writes the label into textView and maps it to a
     * code, e.g. "1个月" gives validTime "3" and "数据互换" gives exchangeType "8"; an unknown label
     * gives "-1". Cancel only dismisses.
     */
    private fun showPickerDialog(list: ArrayList<String>, textView: TextView, type: Int) {
        val view = LayoutInflater.from(this@ResourceInterchangeActivity).inflate(R.layout.layout_pop_name, null)
        val wVName = view.findViewById<WheelView>(R.id.select_et)
        val tvTitle = view.findViewById<TextView>(R.id.tv_pop_title)
        wVName.setData(list)
        wVName.setDefault(0)
        when (type) {
            TYPE_RESOURCE -> tvTitle.text = "资源互换类型"
            TYPE_VALID_TIME -> tvTitle.text = "需求有效期"
        }
        view.findViewById<View>(R.id.select_enter_tv).setOnClickListener {
            textView.text = wVName.getSelectedText()
            when (type) {
                TYPE_RESOURCE -> {
                    exchangeType = when (wVName.getSelectedText()) {
                        "广告互换" -> "1"
                        "流量互换" -> "2"
                        "内容转载" -> "3"
                        "专题共建" -> "4"
                        "频道共建" -> "5"
                        "活动合作" -> "6"
                        "API合作" -> "7"
                        "数据互换" -> "8"
                        "联合运营" -> "9"
                        else -> "-1"
                    }
                }
                TYPE_VALID_TIME -> {
                    validTime = when (wVName.getSelectedText()) {
                        "1周" -> "1"
                        "2周" -> "2"
                        "1个月" -> "3"
                        "3个月" -> "4"
                        "1年" -> "5"
                        "长期" -> "6"
                        else -> "-1"
                    }
                }
            }
            dialog?.dismiss()
        }
        view.findViewById<View>(R.id.select_cancel_tv).setOnClickListener { dialog?.dismiss() }
        // Created once and reused, so each picker shown replaces the previous content view.
        if (dialog == null) {
            dialog = Dialog(activityContext, R.style.MaterialDialogSheet)
        }
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.show()
    }

    /**
     * Opens the gallery for images, up to maxSelectNum, with the current selectList pre-selected;
     * the result arrives in onActivityResult under 188.
     */
    private val onAddPictureListener: GridImageAdapter.OnAddClickListener = GridImageAdapter.OnAddClickListener {
        PictureSelector.create(this@ResourceInterchangeActivity)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .minSelectNum(1)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/i-TOP/Pictures/")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .openClickSound(true)// 是否开启点击声音 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .recordVideoSecond(2 * 60 * 60)// 视频录制秒数 int
                .setSelectMaxSizeMb(50)//视频是否限制大小 int
                .selectionMedia(selectList)
                .forResult(188)//结果回调onActivityResult code
    }

    @SuppressLint("SetTextI18n")
    var titleWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        // Shows the typed length against a fixed total, e.g. seven characters show "7/20"; nothing
        // here stops longer input.
        override fun afterTextChanged(s: Editable) {
            val tvTextNum = findViewById<TextView>(R.id.tvTitleNum)
            tvTextNum.text = s.length.toString() + "/20"
        }
    }

    @SuppressLint("SetTextI18n")
    var needHelpWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        // Same counter for the needed-help field, e.g. 120 characters show "120/300".
        override fun afterTextChanged(s: Editable) {
            val tvTextNum = findViewById<TextView>(R.id.tvNeedHelpNum)
            tvTextNum.text = s.length.toString() + "/300"
        }
    }

    /**
     * Copies the details into the form and stores the codes behind the labels, so submitting
     * without touching the pickers sends the saved exchange type and validity.
     */
    private fun bindDetails() {
        exchangeType = detailsData?.exchange_type.toString()
        findViewById<TextView>(R.id.tvResourceTypes).text = detailsData?.resource_type_name
        findViewById<EditText>(R.id.etTitle).setText(detailsData?.resource_require_subject)
        findViewById<EditText>(R.id.etNeedHelp).setText(detailsData?.resource_required_details)
        findViewById<EditText>(R.id.etOfferHelp).setText(detailsData?.resource_provide)
        findViewById<EditText>(R.id.etRegion).setText(detailsData?.area)
        findViewById<TextView>(R.id.tvIndustry).text = detailsData?.trade_name
        val trade = detailsData?.trade
        // A trade such as "12,34" sets parentId "12" and defaultRightId "34"; parts after the
        // second are ignored, and when industryUtil is still null the 124 reply applies them
        // instead.
        if(StringUtil.isNotEmpty(trade) && trade != null && trade.contains(",")){
            val split = trade.split(",")
            for (i in split.indices) {
                if(i == 0){
                    industryUtil?.parentId = split[i]
                }else if(i == 1){
                    industryUtil?.defaultRightId = split[i]
                }
            }
        }
        findViewById<TextView>(R.id.mTvDate).text = detailsData?.expire_text
        validTime = detailsData?.effective_duration.toString()
        val resourcePictures = detailsData?.resource_pictures
        Logger.d("---->:$resourcePictures")
        // Each non-empty URL goes into both pictureUrls and selectList, e.g. "u1,,u2" adds two
        // pictures and skips the empty middle part; a value without a comma is added as one
        // picture.
        if(StringUtil.isNotEmpty(resourcePictures)){
            if (resourcePictures != null && resourcePictures.contains(",")) {
                val split = resourcePictures.split(",")
                for (s in split) {
                    if(StringUtil.isNotEmpty(s)){
                        pictureUrls.add(s)
                        val localMedia = LocalMedia()
                        // The URL serves as both path and compressPath, which is what lets
                        // restartActivity skip it by its "http" prefix.
                        localMedia.path = s
                        localMedia.compressPath = s
                        selectList.add(localMedia)
                    }
                }
                imageAdapter?.setMedias(selectList)
                imageAdapter?.notifyDataSetChanged()
            }else{
                pictureUrls.add(resourcePictures ?: "")
                val localMedia = LocalMedia()
                localMedia.path = resourcePictures
                localMedia.compressPath = resourcePictures
                selectList.add(localMedia)
                imageAdapter?.setMedias(selectList)
                imageAdapter?.notifyDataSetChanged()
            }
        }
    }
}
