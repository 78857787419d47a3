/*
 * Edits the title, description and cover image of an existing work, chosen by an id and a publish
 * type passed in the launching intent. On start it loads the work's detail (request 226 for type
 * "2", 25 for type "3") and fills the form and a one-slot image grid from it. Picking a new local
 * image sends it as Base64 in request 160, and the string that comes back replaces coverImage.
 * Submitting runs request 244, which merges the edited fields with values kept from the loaded
 * detail, then closes the screen on success. Every request goes through presenter, and its replies
 * come back to onResult, onError, onFailure and onStatus under the same request codes.
 */
package com.selnodex.itop.activity.myWork

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.video.FullyGridLayoutManager
import com.selnodex.itop.adapter.video.GridImageAdapter
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.ArticleGetDetailBean
import com.selnodex.itop.model.DefalutBean
import com.selnodex.itop.model.MakeDetailBean
import com.selnodex.itop.model.MostPictureBean
import java.io.File
import unnamed.ActivityNavigator
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.GenericJsonParser
import unnamed.GsonUtil
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.SimpleTextWatcher
import unnamed.ToastUtils

/**
 * The activity is its own RequestCallback2, so each response reaches these callback methods with
 * the request code it was sent with.
 */
class WorkSettingActivity : BaseActivity(),RequestCallback2 {

    /**
     * Built in initData with this activity as both context and callback; every request in
     * requestData is sent through it.
     */
    private var presenter:ResultListener?=null
    /**
     * Base64 payload for request 160, rebuilt on each image pick from the local files in
     * selectList only.
     */
    private var imageBeans: ArrayList<MostPictureBean>?= null
    private var imageAdapter: GridImageAdapter? = null
    /**
     * Detail of a type "2" work from request 226; its id, price and tag ids are sent back
     * unchanged in request 244.
     */
    private var makeDetail: MakeDetailBean? = null
    /**
     * Detail of a type "3" work from request 25; it supplies the product id, tag ids, commend and
     * visible type for request 244.
     */
    private var articleDetail: ArticleGetDetailBean? = null
    /**
     * Shared by the grid adapter and the picker; it holds either the server cover entry added in
     * onResult or the picker's latest result.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()// 图片选择结果集
    /**
     * One slot: the picker and the grid both take a single cover image.
     */
    private val maxSelectNum = 1
    /**
     * Cover value sent in request 244: the detail's cover_img or the string returned by upload
     * 160, cleared to empty when a local pick or a removal makes it stale.
     */
    private var coverImage: String? = "" //封面
    /**
     * Read from the launching intent under ID_KEY and sent as the detail request's id.
     */
    private var id: String? = ""
    /**
     * Read under PUBLISH_TYPE_KEY; "2" and "3" choose both the detail request and the field names
     * used on submit.
     */
    private var publishType: String? = ""

    /**
     * Opens the gallery seeded with selectList so the current cover shows as selected; the pick
     * comes back in onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private val onAddPicClickListener = object : GridImageAdapter.OnAddClickListener {
        override fun onAddClick() {
            PictureSelector.create(this@WorkSettingActivity)
                    .openGallery(PictureMimeType.ofImage())// 图片.ofImage()
                    .minSelectNum(1)// 最小选择数量
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .imageSpanCount(4)// 每行显示个数
                    .previewVideo(true)// 是否可预览视频
                    .enablePreviewAudio(true) // 是否可播放音频
                    .compressGrade(3)// luban压缩档次
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true) // 图片列表点击 缩放效果
                    .setOutputCameraPath("/i-TOP/Pictures/") // 自定义拍照保存路径
                    .compress(true)// 是否压缩
                    .glideOverride(160, 160)// int glide加载宽高
                    .openClickSound(true)// 是否开启点击声音
                    .videoQuality(1)// 视频录制质量 0 or 1
                    .recordVideoSecond(60 * 60 * 2)//视频秒数录制，int类型
                    .setSelectMaxSizeMb(50)
                    .selectionMedia(selectList)// 传入已选图片
                    .forResult(PictureConfig.CHOOSE_REQUEST)//结果回调onActivityResult code
        }
    }

    /**
     * Updates the title counter after each edit, e.g. seven characters show "7/20"; it only
     * displays the count and does not cut the text.
     */
    @SuppressLint("SetTextI18n")
    var titleWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            val tempEt = findViewById<TextView>(R.id.tvTitleNum) as TextView
            tempEt.text = s.length.toString() + "/20"
        }
    }

    /**
     * Same counter for the description against 25, e.g. an empty field shows "0/25".
     */
    @SuppressLint("SetTextI18n")
    var descriptionWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            val tempEt = findViewById<TextView>(R.id.tvH5DescriptionNum) as TextView
            tempEt.text = s.length.toString() + "/25"
        }
    }

    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_work_setting
    }

    /**
     * presenter must exist before requestData runs, so it is built first; a publishType other than
     * "2" or "3" loads nothing and leaves the form empty.
     */
    override fun initData() {
        presenter= ApiErrorHandler(this,this)
        initBehaviors()
        id=intent.getStringExtra(ID_KEY)
        publishType=intent.getStringExtra(PUBLISH_TYPE_KEY)
        // 按发布类型加载作品详情
        when(publishType){
            "2"->requestData(226)
            "3"->requestData(25)
        }
    }

    override fun initWidgets() {
        setTitleText("作品设置")
    }

    /**
     * Submit checks run in order and stop at the first failure: trimmed title, trimmed
     * description, then a cover that has both a grid entry and a non-blank coverImage.
     */
    override fun initListeners() {
        findViewById<EditText>(R.id.etTitle).addTextChangedListener(titleWatcher)
        findViewById<EditText>(R.id.etH5Description).addTextChangedListener(descriptionWatcher)
        findViewById<TextView>(R.id.mTvCommit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var title = findViewById<EditText>(R.id.etTitle).getText().toString()
                if (AppUtils.isBlank(title.trim())) {
                    ToastUtils.show("请输入标题")
                    return
                }
                var description = findViewById<EditText>(R.id.etH5Description).getText().toString()
                if (AppUtils.isBlank(description.trim())) {
                    ToastUtils.show("请输入互动描述内容")
                    return
                }
                // After a local pick coverImage stays blank until upload 160 succeeds, so
                // submitting during or after a failed upload stops here.
                if (selectList.isEmpty() || coverImage.isNullOrBlank()) {
                    ToastUtils.show("请选择H5封面")
                    return
                }
                requestData(244)
            }
        })
    }

    /**
     * Wires the grid to selectList: tapping an entry previews it, tapping add opens the picker,
     * and removing one clears coverImage.
     */
    private fun initBehaviors() {
        var manager = FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, true)
        findViewById<RecyclerView>(R.id.recyclerview).setLayoutManager(manager)
        imageAdapter = GridImageAdapter(this, onAddPicClickListener)
        imageAdapter?.setMedias(selectList)
        imageAdapter?.setMaxSelectNum(maxSelectNum)
        findViewById<RecyclerView>(R.id.recyclerview).adapter = imageAdapter
        imageAdapter?.setOnItemClickListener(object : GridImageAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View?) {
                if (selectList.size > 0) {
                        PictureSelector.create(this@WorkSettingActivity)
                                .externalPicturePreview(position, selectList)
                }
            }
        })
        // Clearing coverImage means submit asks for a cover again until another image is picked
        // and uploaded.
        imageAdapter?.setOnRemovItemPositionClickListener(object : GridImageAdapter.OnRemovePositionListener {
            override fun onRemovePosition(it: Int) {
                Logger.e("it---->:$it")
                coverImage = ""
            }
        })
    }

    /**
     * A cancelled pick leaves selectList and coverImage as they were.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    // A path not starting with "http" is a local file, so the old server cover no
                    // longer matches and is cleared until the upload returns.
                    if (selectList.any { !it.path.startsWith("http") }) {
                        coverImage = ""
                    }
                    // selectList now refers to the picker's list, so it is handed to the adapter
                    // again before redrawing.
                    imageAdapter?.setMedias(selectList)
                    imageAdapter?.notifyDataSetChanged()
                    restartActivity()
                }
            }
        }
    }

    /**
     * Encodes each local pick and starts upload 160; nothing is sent when selectList is empty.
     */
    private fun restartActivity() {
        imageBeans = ArrayList<MostPictureBean>()
        if(selectList.isNotEmpty()){
            for (index in 0 until selectList.size){
                val imageBean = MostPictureBean()
                // Entries whose path starts with "http" are already on the server and are not
                // encoded.
                if(!selectList[index].path.startsWith("http")){
                    // Reads the compressed file, matching compress(true) in the picker options.
                    val tempFile = Uri.fromFile(File(selectList[index].compressPath))
                    var imgBitmap: Bitmap? = null
                    if(tempFile!=null){
                        imgBitmap = AppUtils.getBitmapFromUri(this, tempFile)
                    }
                    imageBean.imageBase64 = (AppUtils.bitmapToBase64(imgBitmap))
                    imageBean.fileName = (".png")
                    imageBeans?.add(imageBean)
                }
            }
            // Example: one local pick gives a one-element list sent as base64FileListJson, and the
            // data string in the reply becomes coverImage.
            requestData(160)
        }
    }

    /**
     * Dispatches on the request code; each branch builds a string map for presenter, and the same
     * code comes back in onResult and onStatus.
     */
    override fun requestData(requestCode: Int) {
        when(requestCode){
            160->{
                var hashMap = HashMap<String,String>()
                // Nothing is sent while imageBeans has never been built.
                val base64imgs = imageBeans?.let { GenericJsonParser.toPictureJson(it).toString() }
                if (base64imgs != null) {
                    hashMap.put("base64FileListJson", base64imgs)
                    presenter?.sendParams(requestCode,activityContext,ApiConstants.ApiEndpoints.UPLOAD_IMAGES,hashMap)
                }
            }
            // The field names depend on publishType: "2" updates a product, "3" an H5 article. Any
            // other type sends only Publish_type. Fields not edited on this screen are copied back
            // from the detail loaded in onResult, so submitting before that detail arrives sends
            // the text "null" for them.
            244->{
                val hashMap = HashMap<String,String>()
                hashMap.put("Publish_type",publishType.toString())
                when(publishType){
                    "2"->{
                        hashMap.put("Id",makeDetail?.data?.id.toString())
                        hashMap.put("Product_title",findViewById<EditText>(R.id.etTitle).text.toString().trim())
                        hashMap.put("Product_price",makeDetail?.data?.price.toString())
                        hashMap.put("Product_cover_img",coverImage.toString())
                        hashMap.put("Product_description",findViewById<EditText>(R.id.etH5Description).text.toString().trim())
                        hashMap.put("Product_Trade_tag_id",makeDetail?.data?.trade_tag_id.toString())
                        hashMap.put("Product_Scene_tag_id",makeDetail?.data?.scene_tag_id.toString())
                    }
                    "3"->{
                          hashMap.put("Id",articleDetail?.data?.product_id.toString())
                          hashMap.put("ArticleH5_title",findViewById<EditText>(R.id.etTitle).text.toString().trim())
                          hashMap.put("ArticleH5_cover_img",coverImage.toString())
                          hashMap.put("ArticleH5_Parent_tag_id",articleDetail?.data?.parent_tag_id.toString())
                          hashMap.put("ArticleH5_Child_tag_id",articleDetail?.data?.child_tag_id.toString())
                          hashMap.put("ArticleH5_description",findViewById<EditText>(R.id.etH5Description).text.toString().trim())
                          hashMap.put("ArticleH5_commend",articleDetail?.data?.commend.toString())
                          hashMap.put("ArticleH5_visible_type",articleDetail?.data?.visible_type.toString())
                    }
                }
                presenter?.sendParams(requestCode,activityContext,ApiConstants.ApiEndpoints.UPDATE_WORK,hashMap)
            }
            // Type "3" detail request, keyed by the intent id.
            25->{
                val hashMap = HashMap<String,String>()
                hashMap.put("id",id.toString())
                presenter?.sendParams(requestCode,activityContext,ApiConstants.ApiEndpoints.ARTICLE_DETAIL,hashMap)
            }
            // Type "2" detail request, keyed by the intent id.
            226->{
                val hashMap = HashMap<String,String>()
                hashMap.put("id",id.toString())
                presenter?.sendParams(requestCode,activityContext,ApiConstants.ApiEndpoints.PRODUCT_DETAIL,hashMap)
            }
        }
    }

    /**
     * Handles successful replies by request code; codes not listed here are ignored.
     */
    @SuppressLint("SetTextI18n")
    override fun onResult(requestCode: Int, result: String?) {
       when(requestCode){
           25->{
               articleDetail = GsonUtil.fromJson(result, ArticleGetDetailBean::class.java)
               findViewById<EditText>(R.id.etTitle).setText(articleDetail?.data?.title)
               findViewById<TextView>(R.id.tvTitleNum).setText("${articleDetail?.data?.title?.length ?: 0}/20")
               findViewById<EditText>(R.id.etH5Description).setText(articleDetail?.data?.description)
               findViewById<TextView>(R.id.tvH5DescriptionNum).setText("${articleDetail?.data?.description?.length ?: 0}/25")
               // The server cover becomes both coverImage and a grid entry whose path starts with
               // "http", so the upload skips it and submit can go through without a new pick.
               coverImage = articleDetail?.data?.cover_img
               var localMedia = LocalMedia()
               localMedia.setPath(coverImage)
               localMedia.setCompressPath(coverImage)
               selectList.add(localMedia)
               imageAdapter?.setMedias(selectList)
               imageAdapter?.notifyDataSetChanged()
           }
           // A reply without data leaves coverImage as it was, which is blank after a local pick.
           160->{
               var defalutBean=GsonUtil.fromJson(result, DefalutBean::class.java)
               if(defalutBean!=null&& defalutBean?.data!=null){
                   coverImage=defalutBean?.data.orEmpty()
               }
           }
           226->{
               makeDetail= GsonUtil.fromJson(result, MakeDetailBean::class.java)
               findViewById<EditText>(R.id.etTitle).setText(makeDetail?.data?.title)
               findViewById<TextView>(R.id.tvTitleNum).setText("${makeDetail?.data?.title?.length}/20")
               findViewById<EditText>(R.id.etH5Description).setText(makeDetail?.data?.description)
               findViewById<TextView>(R.id.tvH5DescriptionNum).setText("${makeDetail?.data?.description?.length}/25")
               coverImage = makeDetail?.data?.cover_img
               var localMedia = LocalMedia()
               localMedia.setPath(coverImage)
               localMedia.setCompressPath(coverImage)
               selectList.add(localMedia)
               imageAdapter?.setMedias(selectList)
               imageAdapter?.notifyDataSetChanged()
           }
           // The update succeeded; finishing returns to the previous screen.
           244->{
               ToastUtils.show("修改成功")
               finish()
           }
       }
    }

    /**
     * Both error paths only show the message; the form keeps its state so the user can retry.
     */
    override fun onError(requestCode: Int, msgObj: String?) {
        ToastUtils.show(msgObj)
    }

    override fun onFailure(requestCode: Int, msgObj: String?) {
        ToastUtils.show(msgObj)
    }

    /**
     * A loader is shown only for the upload and the update, the detail loads run without one, and
     * any hide event dismisses it.
     */
    override fun onStatus(requestCode: Int, onShow: Boolean) {
        if(onShow){
            when(requestCode){
                244->showLoading("修改中...",true)
                160->showLoading("图片上传中...",true)
            }
        }else{
            dismissLoading()
        }
    }

    /**
     * Intent extra keys a caller uses to pass the work id and the publish type.
     */
    companion object {
        const val ID_KEY = "id_key" //id
        const val PUBLISH_TYPE_KEY = "publish_type_key" //元素类型
    }
}
