/*
 * Loads an existing draft and lets the user edit and republish it as a case ("1"), a template
 * ("2") or a headline article ("3"). initData fires the tag-list request (217) and the detail
 * request (225) together, and onResult fills the form from whichever comes back. Commit and
 * Extension both run the same validation, which base64-encodes the picked cover and uploads it
 * (160). The upload result supplies coverImageUrl, then the publish request (244) is sent. The
 * form's state lives in the fields below and in the selection state of the views, and every
 * network step is routed through requestData and onResult by the same integer code.
 */
package com.selnodex.itop.activity.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.text.Editable
import android.view.View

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
import com.selnodex.itop.model.PublishDetailBean
import com.selnodex.itop.model.UpdateReleaseBean
import com.selnodex.itop.utils.dialogUtil.NewTradeTagListUtil

import kotlinx.android.synthetic.main.activity_drafts_edit.*

import java.io.File

import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.ActivityNavigator
import unnamed.GenericJsonParser
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.AppUtils
import unnamed.SimpleTextWatcher
import unnamed.ToastUtils
import unnamed.RequestCallback2

/**
 * Acts as both the click listener for every option view and the RequestCallback2 that receives
 * each network response, tagged with the code passed to sendParams.
 */
class DraftsEditActivity : BaseActivity(), View.OnClickListener,
    RequestCallback2 {

    companion object {
        const val EXTRA_ID_KEY = "id_key"
    }

    /**
     * Created in initData; before that, each presenter?.sendParams call is skipped silently.
     */
    private var presenter: ApiErrorHandler? = null
    private var imageAdapter: GridImageAdapter? = null
    /**
     * Rebuilt on every submit and filled only with locally picked images, then serialized into the
     * upload request.
     */
    private var pictureBeans: ArrayList<MostPictureBean>? = null
    private var tradeTagList: GetTradeTagListBean? = null
    /**
     * Exists only after a 217 response; it supplies the chosen parent and child tag ids and maps
     * stored ids back to display names.
     */
    private var tagListBuilder: NewTradeTagListUtil.Builder? = null
    /**
     * Kept so the 217 handler can name the saved tag when the detail response arrived first.
     */
    private var publishDetail: PublishDetailBean? = null
    /**
     * Set by whichever button started the submit; it only decides where the 244 response
     * navigates.
     */
    private var promotionEnabled: Boolean = false

    /**
     * The same list feeds the picker, the adapter and the upload; it holds either picker results
     * or one entry built from the draft's cover URL.
     */
    private var selectList: MutableList<LocalMedia> = arrayListOf()  // 选中的图片
    private val selectMaxNum = 1  // 最大选择数量
    /**
     * Filled from the draft detail or from the upload response, and sent as the cover field in
     * 244.
     */
    private var coverImageUrl: String? = ""  // 封面图链接
    private var draftId: String? = ""  // 草稿ID
    /**
     * Set only by onClick: tvCase gives "1", tvTemplate "2", tvHeadlines "3"; it also selects the
     * field prefix used in 244.
     */
    private var publishType: String? = ""
    /**
     * Only "0" (tvPublic) and "2" (tvNotPublic) are set by clicks; sent as ArticleH5_visible_type.
     */
    private var visibleType = "0"  // 可见范围默认为公开
    /**
     * Kept as the string "true" or "false" because it is put straight into the request map.
     */
    private var commendFlag = "false"  // 头条推荐默认不勾选

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_drafts_edit
    }

    /**
     * Both requests are in flight at once and may return in either order, which is why the 217 and
     * 225 handlers each try to show the tag name.
     */
    override fun initData() {

        draftId = intent.getStringExtra(EXTRA_ID_KEY)
        presenter = ApiErrorHandler(activityContext, this)
        requestData(217)

        requestData(225)
    }

    override fun initWidgets() {
        setTitleText("发布设置")

        tvHeadlines.setOnClickListener(this)
        tvTemplate.setOnClickListener(this)
        tvCase.setOnClickListener(this)

        tvPublic.isSelected = true
        // The click listener was attached just above, so this runs onClick's headline branch and
        // sets the headline layout as the default.
        tvHeadlines.performClick()
        if (LoginUtil.isLoggedIn(this)) {
            val userType = LoginUtil.getLoginMessage(this).user_type
            // A missing user_type or any value other than 1 hides the template and case choices;
            // when nobody is logged in, both stay visible.
            if (userType == null || userType != 1) {
                tvTemplate.visibility = View.GONE
                tvCase.visibility = View.GONE
                tvHeadlines.isSelected = true
            } else {
                tvTemplate.visibility = View.VISIBLE
                tvCase.visibility = View.VISIBLE
            }
        }

        // Resets the type to headline after the click above, whatever the login check decided.
        publishType = "3"
    }

    override fun initListeners() {
        // The cover grid must exist before the 225 response, which pushes the draft's cover into
        // the adapter.
        restartActivity()
        llSelectType.setOnClickListener(this)
        tvPublic.setOnClickListener(this)
        tvNotPublic.setOnClickListener(this)
        tvHeadlineRecommendation.setOnClickListener(this)
        tvExtension.setOnClickListener(this)
        mTvCommit.setOnClickListener(this)
        etTitle.addTextChangedListener(titleWatcher)
        etH5Description.addTextChangedListener(descriptionWatcher)

        // The spinner stays up until onStatus reports false for a request.
        showLoading(true)
    }

    // 事件监听
    override fun onClick(view: View?) {
        // The three type views behave like a radio group; each branch also decides which panels
        // show: price only for a template, customer name only for a case, and the tag selector,
        // extension and other settings only for a headline.
        when (view?.id) {
            R.id.tvHeadlines -> {
                publishType = "3"
                tvHeadlines.isSelected = true
                tvTemplate.isSelected = false
                tvCase.isSelected = false
                llPrice.visibility = View.GONE
                otherSettingView.visibility = View.VISIBLE
                tvExtension.visibility = View.VISIBLE
                customerNameView.visibility = View.GONE
                llSelectType.visibility = View.VISIBLE
            }
            R.id.tvTemplate -> {
                publishType = "2"
                tvHeadlines.isSelected = false
                tvTemplate.isSelected = true
                tvCase.isSelected = false
                llPrice.visibility = View.VISIBLE
                otherSettingView.visibility = View.GONE
                tvExtension.visibility = View.GONE
                customerNameView.visibility = View.GONE
                llSelectType.visibility = View.GONE
            }
            R.id.tvCase -> {
                publishType = "1"
                tvHeadlines.isSelected = false
                tvTemplate.isSelected = false
                tvCase.isSelected = true
                llPrice.visibility = View.GONE
                otherSettingView.visibility = View.GONE
                tvExtension.visibility = View.GONE
                customerNameView.visibility = View.VISIBLE
                llSelectType.visibility = View.GONE
            }
            R.id.llSelectType -> {
                // With no list loaded this only re-requests it; the 217 handler builds the dialog
                // but does not open it, so a second tap is needed.
                if (tradeTagList == null) {
                    requestData(217)
                } else {
                    tagListBuilder?.getDialog()?.show()
                }
            }
            R.id.tvPublic -> {
                tvPublic.isSelected = true
                tvNotPublic.isSelected = false
                visibleType = "0"
            }
            R.id.tvNotPublic -> {
                tvPublic.isSelected = false
                tvNotPublic.isSelected = true
                visibleType = "2"
            }
            R.id.tvHeadlineRecommendation -> {
                // Toggles, so an even number of taps returns to "false".
                tvHeadlineRecommendation.isSelected = !tvHeadlineRecommendation.isSelected
                commendFlag = if (tvHeadlineRecommendation.isSelected) "true" else "false"
            }
            R.id.tvExtension -> {
                // Both submit buttons share the same validation; this flag sends a successful
                // publish on to the red-envelope promotion screen.
                promotionEnabled = true
                initBehaviors()
            }
            R.id.mTvCommit -> {
                promotionEnabled = false
                initBehaviors()
            }
        }
    }

    // 发布验证
    private fun initBehaviors() {

        // 选择类型
        if (AppUtils.isBlank(publishType)) {
            // The checks run in this order and stop at the first failure with a toast; only when
            // every check passes does the cover upload start.
            ToastUtils.show("请选择类型")
            return
        }

        // 输入标题
        if (AppUtils.isBlank(etTitle.text.toString().trim())) {
            ToastUtils.show("请输入标题")
            return
        }

        // 判断模板价格
        if (tvTemplate.isSelected && publishType == "2") {
            if (AppUtils.isBlank(etPrice.text.toString().trim())) {
                ToastUtils.show("请输入价格")
                return
            }
            if (etPrice.text.toString().trim().toDouble() > 200) {
                ToastUtils.show("请输入模板价格,限0~200内整数")
                return
            }
        }

        // Satisfied either by a picked image or by the cover loaded from the draft detail.
        if (selectList.isEmpty()) {
            ToastUtils.show("请选择互动封面")
            return
        }

        // 输入互动描述内容
        if (AppUtils.isBlank(etH5Description.text.toString().trim())) {
            ToastUtils.show("请输入互动描述内容")
            return
        }

        // The customer name is required only in case mode, where its input is visible.
        if (tvCase.isSelected) {
            if (AppUtils.isBlank(etCustomerName.text.toString().trim())) {
                ToastUtils.show("请输入案例的客户")
                return
            }
        }

        if (tvHeadlines.isSelected) {
            // A missing builder or tag id stays null, so the check fails when no tag list was
            // loaded or no tag was chosen.
            if (AppUtils.isBlank(tagListBuilder?.getParentId()?.toString())) {
                ToastUtils.show("选择发布类型")
                return
            }
            if (AppUtils.isBlank(tagListBuilder?.getChildId()?.toString())) {
                ToastUtils.show("选择发布类型")
                return
            }
        }

        // Starts encoding and uploading; the publish request waits for the upload response.
        detachAppContext()
    }

    // 初始化封面图片列表
    private fun restartActivity() {
        val manager = FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, true)
        recyclerview.layoutManager = manager
        imageAdapter = GridImageAdapter(this, addPictureListener)
        // The adapter gets the current list reference, but onActivityResult replaces selectList
        // with a new list, so it has to call setMedias again there.
        imageAdapter?.setMedias(selectList)
        imageAdapter?.setMaxSelectNum(selectMaxNum)
        recyclerview.adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(i: Int, v: View) {
                // Previews the tapped cover through the picker library; an empty list ignores the
                // tap.
                if (selectList.isNotEmpty()) {
                    PictureSelector.create(this@DraftsEditActivity)
                            .externalPicturePreview(i, selectList)
                }
            }
        })
    }

    /**
     * 刷新选中状态
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results leave the current selection unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST  // 图片、视频选择回调
                -> {
                    // Replaces the whole list, dropping a cover that came from the draft, because
                    // at most one image can be selected.
                    selectList = PictureSelector.obtainMultipleResult(data)
                    imageAdapter?.setMedias(selectList)
                    imageAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * 点击添加图片按钮
     */
    private val addPictureListener = GridImageAdapter.OnAddClickListener {

        // Opens the image picker for one image with compression on, so compressPath is set for the
        // encoder; the current selection is passed in so it shows as already chosen.
        PictureSelector.create(this@DraftsEditActivity)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(selectMaxNum)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .previewVideo(true)// 是否可预览视频
                .enablePreviewAudio(true) // 是否可播放音频
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true) // 图片列表点击 缩放效果
                .setOutputCameraPath("/i-TOP/Pictures/")// 自定义拍照保存路径
                .compress(true)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高
                .openClickSound(true)// 是否开启点击声音
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(7200) // 视频秒数
                .setSelectMaxSizeMb(50)
                .selectionMedia(selectList)// 传入已选图片
                .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code

    }

    // 显示标题已输入的字数
    @SuppressLint("SetTextI18n")
    var titleWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // The counter shows length against 20, e.g. "7/20"; it does not limit the input
            // itself.
            tvTitleNum.text = s.length.toString() + "/" + "20"
        }
    }

    @SuppressLint("SetTextI18n")
    var descriptionWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            // Same counter against 25; the 225 handler sets it directly when it fills in a saved
            // description.
            tvH5DescriptionNum.text = s.length.toString() + "/" + "25"
        }
    }

    // 提交前，先把图片转成base64
    private fun detachAppContext() {

        // A fresh list on each submit keeps a retry from sending an image twice.
        pictureBeans = ArrayList()
        if (selectList.isNotEmpty()) {
            for (i in selectList.indices) {
                val mostPictureBean = MostPictureBean()
                // A path starting with "http" is the draft's existing cover added by the 225
                // handler; it is not re-encoded, and coverImageUrl already holds its URL.
                if (!selectList[i].path.startsWith("http")) {
                    val uri = Uri.fromFile(File(selectList[i].compressPath))
                    var bitmap: Bitmap? = null
                    if (uri != null) {
                        bitmap = AppUtils.getBitmapFromUri(this, uri)
                    }
                    // Encodes the compressed file, not the original; the file name carries only
                    // the extension.
                    mostPictureBean.imageBase64 = AppUtils.bitmapToBase64(bitmap)
                    mostPictureBean.fileName = ".png"
                    Logger.d("mostPictureBean---->:" + mostPictureBean)
                    pictureBeans?.add(mostPictureBean)
                }
            }
            // 上传图片
            requestData(160)
        }
    }


    // 网络请求
    override fun requestData(i: Int) {

        // Each code maps to one endpoint, and the same code comes back in onStatus, onResult,
        // onError and onFailure.
        when (i) {

        // 上传图片
            160 -> {
                val param = HashMap<String, String>()
                if (pictureBeans != null) {
                    param["base64FileListJson"] = GenericJsonParser.toPictureJson(pictureBeans!!).toString()
                    presenter?.sendParams(i, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGES, param)
                }
            }

        // 发布类型
            217 -> {
                val param = HashMap<String, String>()
                presenter?.sendParams(i, activityContext, ApiConstants.ApiEndpoints.TRADE_TAG_LIST, param)
            }

        // 查询详情
            225 -> {
                val param = HashMap<String, String>()
                // A missing intent extra leaves draftId null, and toString then sends the text
                // "null".
                param["id"] = draftId.toString()
                presenter?.sendParams(i, activityContext, ApiConstants.ApiEndpoints.PUBLISH_DETAIL, param)
            }

        // 发布/修改
            244 -> {

                val param = HashMap<String, String>()
                param["Id"] = draftId.toString()
                param["Publish_type"] = publishType.toString()
                // Only the field set for the current type is sent, with a prefix per type; tag
                // ids, recommendation and visibility go only with a headline.
                when(publishType) {
                    "1" -> {
                        param["Case_title"] = etTitle.text.toString().trim()
                        param["Case_customer_name"] = etCustomerName.text.toString().trim()
                        param["Case_cover_img"] = coverImageUrl.toString()
                        param["Case_description"] = etH5Description.text.toString().trim()
                    }
                    "2" -> {
                        param["Product_title"] = etTitle.text.toString().trim()
                        param["Product_price"] = etPrice.text.toString().trim()
                        param["Product_cover_img"] = coverImageUrl.toString()
                        param["Product_description"] = etH5Description.text.toString().trim()
                    }
                    "3" -> {
                        param["ArticleH5_title"] = etTitle.text.toString().trim()
                        param["ArticleH5_cover_img"] = coverImageUrl.toString()
                        // Validation has already rejected a blank parent or child id for
                        // headlines, so these are real ids here.
                        param["ArticleH5_Parent_tag_id"] = tagListBuilder?.getParentId().toString()
                        param["ArticleH5_Child_tag_id"] = tagListBuilder?.getChildId().toString()
                        param["ArticleH5_description"] = etH5Description.text.toString().trim()
                        param["ArticleH5_commend"] = commendFlag
                        param["ArticleH5_visible_type"] = visibleType
                    }
                }
                presenter?.sendParams(i, activityContext, ApiConstants.ApiEndpoints.UPDATE_RELEASE, param)
            }
        }
    }

    override fun onResult(i: Int, s: String?) {
        when (i) {

        // 上传图片
            160 -> {
                // The response data is taken as the uploaded cover URL; if it is missing, nothing
                // further is sent.
                val bean = GsonUtil.fromJson(s, DefalutBean::class.java)
                if (bean != null && bean.data != null) {
                    coverImageUrl = bean.data
                    requestData(244)
                }
            }

        // 发布类型
            217 -> {
                // A new builder is created on every 217 response, replacing any earlier tag
                // choice.
                tradeTagList = GsonUtil.fromJson(s, GetTradeTagListBean::class.java)
                tagListBuilder = NewTradeTagListUtil.Builder(this)
                        .setTitle("发布类型")
                        .setResultView(tvReleaseType)
                tagListBuilder?.build(tradeTagList)
                // A detail (225) that came first is named now that the list is here.
                val product = publishDetail?.data?.product
                // Zero counts as no saved tag; e.g. a draft with parent 3 and child 0 keeps the
                // default label.
                if (product != null && product.articleh5_parent_tag_id != 0 && product.articleh5_child_tag_id != 0) {
                    tvReleaseType.text = (tagListBuilder?.findParentName(product.articleh5_parent_tag_id)
                            + "," + tagListBuilder?.findChildName(product.articleh5_child_tag_id))
                }
            }

        // 查询详情
            225 -> {

                publishDetail = GsonUtil.fromJson(s, PublishDetailBean::class.java)
                val product = publishDetail?.data?.product
                // A null product gives the string "null", which matches neither branch below, so
                // the visibility views keep their state.
                visibleType = product?.articleh5_visible_type.toString()

                // Owner type 2 forces headline mode and hides the other two types, whatever
                // publish_type says.
                if (product != null && product.owner_type == 2) {
                    tvHeadlines.performClick()
                    tvCase.visibility = View.GONE
                    tvTemplate.visibility = View.GONE
                } else {
                    if (product?.publish_type == null) {
                        tvHeadlines.performClick()
                    } else {
                        // The performClick calls reuse onClick, so publishType and panel
                        // visibility follow the draft's saved type.
                        when(product?.publish_type) {
                            "1" -> tvCase.performClick()
                            "2" -> tvTemplate.performClick()
                            "3" -> tvHeadlines.performClick()
                        }
                    }
                }

                when(visibleType) {
                    "0" -> {
                        tvPublic.isSelected = true
                        tvNotPublic.isSelected = false
                    }
                    "2" -> {
                        tvPublic.isSelected = false
                        tvNotPublic.isSelected = true
                    }
                }

                // A missing flag falls back to false for the view, while commendFlag becomes the
                // text "null".
                tvHeadlineRecommendation.isSelected = product?.isArticleh5_commend ?: false
                commendFlag = product?.isArticleh5_commend.toString()

                if (product?.title != null) {
                    etTitle.setText(product?.title)
                    etTitle.setSelection(product?.title!!.length)
                }
                if (product?.price != null) {
                    etPrice.setText(product?.price)
                    etPrice.setSelection(product?.price!!.length)
                }

                // The saved cover is wrapped as a LocalMedia whose path is the URL; that "http"
                // prefix is what the encoder checks to skip it.
                if (AppUtils.isNotEmpty(product?.cover_img)) {
                    coverImageUrl = product?.cover_img
                    val media = LocalMedia()
                    media.path = coverImageUrl
                    media.compressPath = coverImageUrl
                    selectList.add(media)
                    imageAdapter?.setMedias(selectList)
                    imageAdapter?.notifyDataSetChanged()
                }

                if (product?.case_customer_name != null) {
                    etCustomerName.setText(product?.case_customer_name)
                    etCustomerName.setSelection(product?.case_customer_name!!.length)
                }

                if (AppUtils.isNotEmpty(product?.description)) {
                    etH5Description.setText(product?.description)
                    etH5Description.setSelection(product?.description?.length ?: 0)
                    tvH5DescriptionNum.text = (product?.description?.length ?: 0).toString() + "/" + "25"
                }

                // A null product makes both comparisons true, so this branch also runs without a
                // draft. Names are looked up in tagListBuilder, which exists only once the tag
                // list (217) has returned; if the detail arrives first, 217 names the type.
                if (product?.articleh5_parent_tag_id != 0 && product?.articleh5_child_tag_id != 0) {
                    tvReleaseType.text = (tagListBuilder?.findParentName(product?.articleh5_parent_tag_id)
                            + "," + tagListBuilder?.findChildName(product?.articleh5_child_tag_id))
                }
            }
            244 -> {
                // The result is set before navigating, so the calling screen receives RESULT_OK.
                setResult(Activity.RESULT_OK)
                val bean = GsonUtil.fromJson(s, UpdateReleaseBean::class.java)
                if (promotionEnabled) {
                    val bundle = Bundle()
                    bundle.putString("start_activity_key", "headlines_key")
                    // Falls back to 0 when the response has no article id.
                    bundle.putInt("product_id_key", bean?.data?.product?.articleh5_id ?: 0)
                    bundle.putString("product_title_key", etTitle.text.toString())
                    ActivityNavigator.startActivity(activityContext, RedEnvelopePromotionActivity::class.java, bundle, true)
                } else {
                    ToastUtils.show("发布成功")
                    // The final true passed to ActivityNavigator.startActivity here and above is
                    // the same value in both branches.
                    ActivityNavigator.startActivity(activityContext, MyWorksActivity::class.java, null, true)
                }
            }
        }
    }

    override fun onError(i: Int, s: String?) {
        // Errors and failures from any request only show the message; nothing is retried.
        ToastUtils.show(s)
    }

    override fun onFailure(i: Int, s: String?) {
        ToastUtils.show(s)
    }

    override fun onStatus(i: Int, b: Boolean) {
        // A start shows a spinner only for upload, detail and publish, with a message for the two
        // long steps; any finish, 217 included, dismisses the spinner.
        if (b) {
            when (i) {
                160 -> {
                    showLoading("图片上传中...", true)
                }
                225 -> {
                    showLoading(true)
                }
                244 -> {
                    showLoading("发布中...", true)
                }
            }
        } else {
            dismissLoading()
        }
    }
}
