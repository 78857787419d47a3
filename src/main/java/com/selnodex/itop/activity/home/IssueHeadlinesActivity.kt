/*
 * Builds the screen that publishes a headline from an existing unpublished work: the user picks a
 * work, a title, one cover image, a description, a two-level type tag, a visibility and a
 * recommend flag. On start it requests the work list (code 243) and the tag list (code 217). The
 * presenter reports back through onResult, onError, onFailure and onStatus, keyed by the same
 * integer codes. Submitting runs a fixed chain: local checks, then the cover upload (160), whose
 * returned value becomes coverImage before the publish request (244) is sent. The publish reply
 * opens either the red-envelope promotion screen or the works list, depending on which button
 * started the chain.
 */
package com.selnodex.itop.activity.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView

import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.activity.myWork.MyWorksActivity
import com.selnodex.itop.activity.receipt.RedEnvelopePromotionActivity
import com.selnodex.itop.adapter.video.FullyGridLayoutManager
import com.selnodex.itop.adapter.video.GridImageAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.DefalutBean
import com.selnodex.itop.model.GetTradeTagListBean
import com.selnodex.itop.model.MostPictureBean
import com.selnodex.itop.model.PostResult
import com.selnodex.itop.model.UpdateReleaseBean
import com.selnodex.itop.model.my.MyDraftsBean
import com.selnodex.itop.utils.dialogUtil.NewTradeTagListUtil
import com.selnodex.itop.view.WheelView

import java.io.File
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.AppUtils
import unnamed.ActivityNavigator
import io.reactivex.functions.Consumer
import org.greenrobot.eventbus.EventBus
import unnamed.GenericJsonParser
import unnamed.GsonUtil
import io.reactivex.Observable
import unnamed.RequestCallback2
import io.reactivex.schedulers.Schedulers
import unnamed.SimpleTextWatcher
import unnamed.StringUtil
import unnamed.ToastUtils

/**
 * Every server reply arrives in onResult under its request code. requestData is both the entry
 * point for outgoing calls and the step the callbacks use to start the next call in a chain.
 */
class IssueHeadlinesActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {
    /***
     * api manager
     */
    private var presenter: ApiErrorHandler? = null
    /***
     * image select
     */
    private var imageAdapter: GridImageAdapter? = null
    /***
     * post image list
     */
    private var mostPictures: ArrayList<MostPictureBean>? = null
    /***
     * product
     */
    private var draftRows: MutableList<MyDraftsBean.Data.Row>? = null
    /***
     * select product
     */
    private var dialog: Dialog? = null
    /***
     * trade tag
     */
    private var tradeTagList: GetTradeTagListBean? = null
    /**
     * A new builder is made on each 217 reply. submit reads its parent and child ids, and the type
     * row shows its dialog, so both rely on that reply having arrived.
     */
    private var tagBuilder: NewTradeTagListUtil.Builder? = null
    /***
     * production template tip
     */
    private var showCreateTip: Boolean = false
    /***
     * red envelope flow
     */
    private var redEnvelopeFlow: Boolean = false
    /***
     * selected images
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    /**
     * Limits both the grid and the picker to one image, so the cover list holds at most one entry.
     */
    private val maxSelectNum = 1
    /**
     * Filled from the upload (160) reply and sent as the cover field of the publish request (244).
     */
    private var coverImage = ""
    /**
     * Set only when the user confirms a row in the work dialog, and empty until then.
     */
    private var productId = ""
    /**
     * "0" while the public option is selected and "2" while the not-public option is; sent as the
     * visible type on publish.
     */
    private var visibleType = "0"
    /**
     * Kept as the string "true" or "false" because the request map holds only strings.
     */
    private var commendFlag = "false"

    /**
     * Returns false even though the 243 countdown posts through the default EventBus; posting an
     * event does not require this screen to be registered.
     */
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_issue_headlines
    }

    override fun initData() {
        // The presenter must exist before any requestData call, because every request goes through
        // presenter?.sendParams and is skipped while it is null.
        presenter = ApiErrorHandler(activityContext, this)
        // Both lookups start at once, so the work dialog and the tag dialog can be ready before
        // the user taps their rows.
        requestData(243)

        requestData(217)
    }

    override fun initWidgets() {
        setTitleText("发布头条")
        val tvPublic = findViewById(R.id.tvPublic) as TextView
        // Public starts selected to match the initial visibleType of "0".
        tvPublic.isSelected = true
    }

    override fun initListeners() {
        // Binds the adapter to selectList; onActivityResult later hands it the picker's new list.
        setupImageGrid()

        findViewById<View>(R.id.mRlProduct).setOnClickListener(this)
        findViewById<View>(R.id.llSelectType).setOnClickListener(this)
        findViewById<View>(R.id.tvPublic).setOnClickListener(this)
        findViewById<View>(R.id.tvNotPublic).setOnClickListener(this)
        findViewById<View>(R.id.tvHeadlineRecommendation).setOnClickListener(this)
        findViewById<View>(R.id.tvExtension).setOnClickListener(this)
        findViewById<View>(R.id.mTvCommit).setOnClickListener(this)

        (findViewById(R.id.etTitle) as EditText).addTextChangedListener(titleWatcher)
        (findViewById(R.id.etH5Description) as EditText).addTextChangedListener(descriptionWatcher)

        setStatusBarFitting(true,true)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.mRlProduct -> { // 作品
                // An empty or missing work list triggers a fresh 243 request instead of opening
                // the dialog. Each reply toggles showCreateTip, so an empty reply here can show
                // the create tip and start the countdown.
                if ((draftRows?.size ?: 0) <= 0) {
                    requestData(243)
                } else {
                    // The dialog is only built in showProductDialog after a reply with a positive
                    // total, so it may still be null, and then nothing shows.
                    dialog?.show()
                }
            }
            R.id.llSelectType -> {
                // A null tag list, whether not yet loaded or not parsed, sends 217 again instead
                // of showing a dialog.
                if (tradeTagList == null) {
                    requestData(217)
                } else {
                    tagBuilder?.getDialog()?.show()
                }
            }
            R.id.tvPublic -> {
                val tvPublic = findViewById(R.id.tvPublic) as TextView
                tvPublic.isSelected = true

                val tvNotPublic = findViewById(R.id.tvNotPublic) as TextView
                tvNotPublic.isSelected = false

                visibleType = "0"
            }

            R.id.tvNotPublic -> {
                val tvPublic = findViewById(R.id.tvPublic) as TextView
                tvPublic.isSelected = false

                val tvNotPublic = findViewById(R.id.tvNotPublic) as TextView
                tvNotPublic.isSelected = true

                visibleType = "2"
            }

            R.id.tvHeadlineRecommendation -> {
                val tvHeadlineRecommendation = findViewById(R.id.tvHeadlineRecommendation) as TextView
                // Each tap flips the selection, so an even number of taps leaves commendFlag at
                // "false".
                tvHeadlineRecommendation.isSelected = !tvHeadlineRecommendation.isSelected
                commendFlag = if (tvHeadlineRecommendation.isSelected) {
                    "true"
                } else {
                   "false"
                }
            }

            R.id.tvExtension -> {
                // The 244 reply reads this flag to choose the next screen, so it must be set
                // before submit starts the chain.
                redEnvelopeFlow = true
                submit()
            }
            R.id.mTvCommit -> {
                redEnvelopeFlow  = false
                submit()
            }
        }
    }

    /**
     * Checks the fields in a fixed order and shows a toast for the first one that fails, returning
     * before any network call. Only when every check passes does it start the upload.
     */
    private fun submit() {
        val tvProduct = findViewById(R.id.tvProduct) as TextView
        val tvProductStr = tvProduct.text.toString()
        // The work is checked through the label text that the work dialog fills in, not through
        // productId.
        if (StringUtil.isBlank(tvProductStr.trim())) { // 作品
            ToastUtils.show("请选择作品")
            return
        }

        val tvTitle = findViewById(R.id.etTitle) as EditText
        val tvTitleStr = tvTitle.text.toString()
        if (StringUtil.isBlank(tvTitleStr.trim())) { // 标题
            ToastUtils.show("请输入标题")
            return
        }

        if (selectList.isEmpty()) { // 图片
            ToastUtils.show("请选择互动封面")
            return
        }

        val etH5Description = findViewById(R.id.etH5Description) as EditText
        val etH5DescriptionStr = etH5Description.text.toString()
        if (StringUtil.isBlank(etH5DescriptionStr.trim())) { // 互动描述内容
            ToastUtils.show("请输入互动描述内容")
            return
        }

        // Both a parent and a child tag id are needed; the same message is shown whichever is
        // missing.
        if (StringUtil.isBlank(tagBuilder?.getParentId()?.toString())) {
            ToastUtils.show("选择发布类型")
            return
        }

        if (StringUtil.isBlank(tagBuilder?.getChildId()?.toString())) {
            ToastUtils.show("选择发布类型")
            return
        }

        // Publishing is not called here: it runs from the upload reply, once coverImage is known.
        uploadImages()
    }

    /**
     * 设置图片
     */
    private fun setupImageGrid() {
        // Lays the cover thumbnails out in three columns.
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, true)
        val recyclerview = findViewById(R.id.recyclerview) as RecyclerView
        recyclerview.layoutManager = manager

        // imageAdapterListener is a property set during construction, so it is already available
        // when initListeners runs this.
        imageAdapter = GridImageAdapter(this, imageAdapterListener)
        imageAdapter?.setMedias(selectList)
        imageAdapter?.setMaxSelectNum(maxSelectNum)
        recyclerview.adapter = imageAdapter

        imageAdapter?.setOnItemClickListener(PictureOnItemClickListener())
    }

    /**
     * 图片事件监听器
     */
    private val imageAdapterListener = object : GridImageAdapter.OnAddClickListener {
        // Opens the picker with the current selection pre-marked. Its result comes back to
        // onActivityResult under PictureConfig.CHOOSE_REQUEST, and uploadImages later reads each
        // chosen item's compressPath.
        override fun onAddClick() {
            // 进入相册
            PictureSelector.create(this@IssueHeadlinesActivity)
                    .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                    .minSelectNum(1)// 最小选择数量
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .imageSpanCount(4) // 每行显示个数
                    .previewVideo(true) // 是否可预览视频
                    .enablePreviewAudio(true)//是否可播放音频
                    .compressGrade(3)
                    .isCamera(true) // 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击缩放效果
                    .setOutputCameraPath("/i-TOP/Pictures/") // 自定义拍照保存路径
                    .compress(true) // 是否压缩
                    .glideOverride(160, 160)//压缩后的大小
                    .openClickSound(true) // 是否开启点击声音
                    .videoQuality(1)// 视频录制质量
                    .recordVideoSecond(2 * 60 * 60)//视频秒数录制
                    .setSelectMaxSizeMb(50)
                    .selectionMedia(selectList)// 是否传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
        }
    }

    /**
     * 图片点击事件
     */
    private inner class PictureOnItemClickListener : GridImageAdapter.OnItemClickListener {
        override fun onItemClick(position: Int, v: View?) {
            // Previews the tapped position from selectList.
            if (selectList.isNotEmpty()) {
                PictureSelector.create(this@IssueHeadlinesActivity).externalPicturePreview(position, selectList)
            }
        }
    }

    /**
     * 处理图片、视频选择结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 图片选择结果回调
        if (resultCode == RESULT_OK) {
            // A cancelled pick fails the RESULT_OK check, so selectList keeps its earlier
            // contents.
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // Replaces the list rather than appending to it, so the grid shows just what
                    // the picker returned, at most maxSelectNum items.
                    selectList = PictureSelector.obtainMultipleResult(data)
                    // The adapter must be given the new list, because selectList now refers to a
                    // different object.
                    imageAdapter?.setMedias(selectList)
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 上传图片
     */
    private fun uploadImages() {
        var image = ""
        // A new list on each submit keeps a repeated submit from resending earlier entries.
        mostPictures = ArrayList()

        if (selectList.isNotEmpty()) {
            val size = selectList.size
            for (i in 0 until size) {
                val mostPictureBean = MostPictureBean()
                // Items whose path starts with "http" add no entry, so only local images are
                // encoded.
                if (!selectList[i].path.startsWith("http")) {
                    var beans: Bitmap? = null
                    // Reads the compressed file rather than the original path.
                    val uri: Uri? = Uri.fromFile(File(selectList[i].compressPath))
                    uri?.apply {
                        beans = AppUtils.getBitmapFromUri(this@IssueHeadlinesActivity, this)
                    }
                    image = AppUtils.bitmapToBase64(beans)
                    mostPictureBean.imageBase64 = image
                    // Only an extension is sent as the file name.
                    mostPictureBean.fileName = ".png"
                    Logger.d("mostPictureBean---->:$mostPictureBean")

                    mostPictures?.add(mostPictureBean)
                }
            }

            // Sent once after the loop, with the whole list as one JSON array. It runs only when
            // selectList is non-empty, which submit has already checked.
            requestData(160)
        }
    }

    override fun requestData(requestCode: Int) {
        // Maps each code to its request: 160 upload, 217 tag list, 243 work list, 244 publish. Any
        // other code does nothing.
        when (requestCode) {
            160 -> { // 上传图片
                val map = HashMap<String, String>()
                mostPictures?.let {
                    val jsonArray = GenericJsonParser.toPictureJson(it)
                    map["base64FileListJson"] = jsonArray.toString()

                    presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGES, map)
                }
            }

            217 -> requestStoreType(requestCode)

            244 -> requestIssueConent(requestCode) // 发布头条

            243 -> requestProduct(requestCode) // 查询作品
        }
    }

    /**
     * Each branch handles the reply to the request with the same code. Branches 160 and 244 move
     * the publish chain forward, and 217 and 243 fill the state the dialogs use.
     */
    override fun onResult(requestCode: Int, jsonData: String?) {
        when (requestCode) {
            160 -> { // 上传图片
                val defaultBead = GsonUtil.fromJson(jsonData, DefalutBean::class.java)
                // Publishing (244) starts only when the upload reply carries data; otherwise the
                // chain stops here with no message.
                if (defaultBead != null && defaultBead.data != null) {
                    coverImage = defaultBead.data
                    requestData(244)
                }
            }

            243 -> { // 查询作品
                val myDefaultBead = GsonUtil.fromJson(jsonData, MyDraftsBean::class.java)
                draftRows = myDefaultBead?.data?.rows?.toMutableList()
                val total = myDefaultBead?.data?.total ?: 0
                // The branch depends on total, not on the size of rows, so a reply with a positive
                // total but no rows still builds an empty dialog.
                if (total > 0) {
                    showProductDialog(draftRows)
                } else {
                    if (showCreateTip) {
                        ToastUtils.show("您还未创作作品，快去创作吧")
                        // interval emits 0 at once and then one value per second. take(5) stops
                        // after 0 to 4, so the event is posted and the screen closes on t == 4,
                        // about four seconds after the toast.
                        addSubscription(Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(5)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(object : Consumer<Long> {
                                    override fun accept(t: Long?) {
                                        val allTime = 5 - 1
                                        if (t == allTime.toLong()) {
                                            EventBus.getDefault().post(PostResult("make_template"))
                                            finish()
                                        }
                                    }
                                }))

                    }
                }
                // Toggled after every 243 reply, empty or not. For example, an empty reply on
                // start changes false to true without a tip; the next empty reply, after a tap on
                // the work row, shows the tip and sets the flag back to false.
                showCreateTip = !showCreateTip
            }

            244 -> {
                val jsonDatas = GsonUtil.fromJson(jsonData, UpdateReleaseBean::class.java)
                if (redEnvelopeFlow) {
                    val bundle = Bundle()
                    bundle.putString("start_activity_key", "headlines_key")
                    // Falls back to 0 when the reply has no id.
                    bundle.putInt("product_id_key", jsonDatas?.data?.product?.articleh5_id ?: 0)
                    val tvProduct = findViewById(R.id.tvProduct) as TextView
                    // The title passed on is the label that the work dialog filled in.
                    bundle.putString("product_title_key", tvProduct.text.toString())

                    ActivityNavigator.startActivity(context, RedEnvelopePromotionActivity::class.java, bundle, true)
                } else {
                    ToastUtils.show("发布成功")
                    ActivityNavigator.startActivity(activityContext, MyWorksActivity::class.java, null, true)
                }
            }

            217 -> { // 交易标签
                tradeTagList = GsonUtil.fromJson(jsonData, GetTradeTagListBean::class.java)
                // Replaces any earlier builder, so the type dialog always reflects the latest tag
                // reply.
                tagBuilder = NewTradeTagListUtil.Builder(this)
                        .setTitle("发布类型")
                        .setResultView(findViewById(R.id.tvReleaseType) as TextView)
                tagBuilder?.build(tradeTagList)
            }
        }
    }

    override fun onError(requestCode: Int, errorMessage: String?) {
        // Only shows the message. No state is reset, so the user can submit again.
        ToastUtils.show(errorMessage)
    }

    override fun onFailure(requestCode: Int, errorMessage: String?) {
        // Same as onError: the message is shown and the chain stops at the failed step.
        ToastUtils.show(errorMessage)
    }

    override fun onStatus(requestCode: Int, isLoading: Boolean) {
        // Only the upload and publish requests show a loading dialog, but any request that
        // finishes dismisses it, including 217 and 243.
        if (isLoading) {
            when (requestCode) {
                160 -> showLoading("图片上传中...", true)
                244 -> showLoading("发布中...", true)
            }
        } else {
            dismissLoading()
        }
    }

    /**
     * Builds the work picker without showing it. Row titles fill a wheel that starts at index 0,
     * and a null row or title becomes an empty string, so the indices stay aligned with draftRows.
     * The same dialog instance is reused across calls and receives the newly inflated view each
     * time.
     */
    private fun showProductDialog(bean: MutableList<MyDraftsBean.Data.Row>?) {
        val strList = ArrayList<String>()
        bean?.apply {
            for (product in bean) {
                strList.add(product?.title ?: "")
            }
        }
        val view = LayoutInflater.from(this@IssueHeadlinesActivity).inflate(R.layout.layout_pop_name, null)
        val selectEt = view.findViewById<View>(R.id.select_et) as WheelView
        val pop_title = view.findViewById<View>(R.id.tv_pop_title) as TextView
        selectEt.setData(strList)
        selectEt.setDefault(0)
        pop_title.text = "选择作品"
        view.findViewById<View>(R.id.select_enter_tv)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The wheel index picks the entry at the same index in draftRows, because strList
                // was filled in that order.
                productId = draftRows?.let { it[selectEt.selected]?.id }.toString()

                val tvProduct = findViewById(R.id.tvProduct) as TextView
                tvProduct.text = selectEt.selectedText

                dialog?.dismiss()
            }
        })
        view.findViewById<View>(R.id.select_cancel_tv)!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog?.dismiss()
            }
        })
        if (dialog == null) {
            dialog = Dialog(activityContext, R.style.MaterialDialogSheet)
        }
        dialog?.setContentView(view)
        dialog?.setCancelable(true)
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    private fun requestProduct(requestCode: Int) {
        val map = HashMap<String, String>()

        // Filters with Is_H5_Video "true" and Is_publish "false"; every value goes as a string.
        map["Is_H5_Video"] = "true"
        map["Is_publish"] = "false"
        map["PageIndex"] = "1"
        // Int.MAX_VALUE as the page size asks for every work in a single page.
        map["PageCount"] = Int.MAX_VALUE.toString()
        presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.PRODUCT_LIST, map)
    }

    /**
     * 发头条
     */
    private fun requestIssueConent(requestCode: Int) {
        // Reads the title and description from the fields again when sending, trimmed as in
        // submit, so edits made during the upload are included.
        val map = HashMap<String, String>()
        map["Id"] = productId
        // Every request from this screen uses the fixed publish type "3".
        map["Publish_type"] = "3"

        val tvTitle = findViewById(R.id.etTitle) as EditText
        val tvTitleStr = tvTitle.text.toString()
        map["ArticleH5_title"] = tvTitleStr.trim()

        map["ArticleH5_cover_img"] = coverImage
        map["ArticleH5_Parent_tag_id"] = tagBuilder?.getParentId().toString()
        map["ArticleH5_Child_tag_id"] = tagBuilder?.getChildId().toString()

        val etH5Description = findViewById(R.id.etH5Description) as EditText
        val etH5DescriptionStr = etH5Description.text.toString()
        map["ArticleH5_description"] = etH5DescriptionStr.trim()

        map["ArticleH5_commend"] = commendFlag
        map["ArticleH5_visible_type"] = visibleType

        presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.ISSUE_HEADLINE, map)
    }

    /**
     * 交易标签
     */
    private fun requestStoreType(requestCode: Int) {
        // The tag list request sends an empty parameter map.
        val map = HashMap<String, String>()
        presenter?.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TRADE_TAG_LIST, map)
    }

    @SuppressLint("SetTextI18n")
    var titleWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        // Shows the current length over 20; for example, seven characters display "7/20". It only
        // displays the count and does not cut the text.
        override fun afterTextChanged(s: Editable) {
            val holder = findViewById(R.id.tvTitleNum) as TextView
            holder.setText(s.length.toString() + "/20")
        }
    }

    @SuppressLint("SetTextI18n")
    var descriptionWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        // Same counter for the description, shown over 25; for example, twelve characters display
        // "12/25".
        override fun afterTextChanged(s: Editable) {
            val holder = findViewById(R.id.tvH5DescriptionNum) as TextView;
            holder.setText(s.length.toString() + "/25")
        }
    }
}
