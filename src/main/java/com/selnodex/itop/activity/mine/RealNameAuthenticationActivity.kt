/*
 * Lets a logged-in user pick photos of the front and back of an ID card, upload each one, and then
 * submit both image URLs with a name for real-name verification. Each picked image is shown at
 * once, turned into base64 and sent as its own upload request; the URL in the reply is stored in
 * frontCardUrl or reverseCardUrl. The submit request sends only those stored URLs and the name, so
 * each picture's upload must finish before its new URL is used. All requests go through presenter,
 * which is built with this activity as its callback; replies come back to onResult, onError,
 * onFailure and onStatus with the same request id (194 front, 195 back, 235 submit).
 */
package com.selnodex.itop.activity.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.PictureBean
import kotlinx.android.synthetic.main.activity_real_name_authentication.*
import unnamed.ApiConstants
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.LoginUtil
import unnamed.PriceFormatter
import unnamed.RequestCallback2
import unnamed.ToastUtils

/**
 * TITLE:实名认证
 */
class RealNameAuthenticationActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {

    /**
     * Created in initData; while it is null the safe calls in requestData send nothing.
     */
    private var presenter: ApiErrorHandler? = null
    /**
     * Base64 of the last picked front image, read only when request 194 is built.
     */
    private var frontBase64: String? = "" // 身份证正面图片base64
    /**
     * Server URL of the front image, taken from the saved login info or from the upload reply; the
     * submit check treats a blank value as not yet uploaded.
     */
    private var frontCardUrl: String? = ""
    private var reverseBase64: String? = "" // 身份证反面图片base64
    private var reverseCardUrl: String? = ""

    /**
     * Request codes passed to the picture selector and matched again in onActivityResult.
     */
    companion object {
        private val REQUEST_FRONT_CARD  = 1 // 选择身份证正面的
        private val REQUEST_REVERSE_CARD  = 2 // 选择身份证反面的
    }

    override fun isEventBusEnabled(): Boolean = false

    override fun getLayoutId(): Int = R.layout.activity_real_name_authentication

    override fun initData() {
        this.presenter = ApiErrorHandler(this.activityContext, this)
    }

    override fun initWidgets() {
        setStatusBarFitting(true, true)
        setTitleText("实名认证")
        // Fills in the card images and name the user already has, so the form can be submitted
        // without uploading again; if user_info is null, both URLs become null.
        if (LoginUtil.isLoggedIn(this)){
            val userInfo = LoginUtil.getLoginMessage(this).user_info
            this.frontCardUrl = userInfo?.id_card_front
            this.reverseCardUrl = userInfo?.id_card_reverse
            GlideImageUtils.loadImageByUrl(this, frontCardUrl, ivFrontCard)
            GlideImageUtils.loadImageByUrl(this, reverseCardUrl, ivReverseCard)
            etName.setText(userInfo?.name)
        }

    }

    override fun initListeners() {
        ivFrontCard.setOnClickListener(this)
        ivReverseCard.setOnClickListener(this)
        mTvCommit.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.ivFrontCard -> openPictureSelector(REQUEST_FRONT_CARD)
            R.id.ivReverseCard -> openPictureSelector(REQUEST_REVERSE_CARD)
            R.id.mTvCommit ->{
                // The checks run in order, so only the first missing item is reported; with both
                // images missing, only the front-side message shows.
                if (AppUtils.isBlank(frontCardUrl)){
                    ToastUtils.show("请上传身份证正面")
                }else if (AppUtils.isBlank(reverseCardUrl)){
                    ToastUtils.show("请上传身份证反面")
                }else if (AppUtils.isBlank(etName.text.toString())){
                    ToastUtils.show("请填写姓名")
                }else{
                    requestData(235)
                }
            }
        }
    }

    /**
     * Opens the gallery for exactly one image; requestId comes back as requestCode, which tells
     * onActivityResult which side of the card was picked.
     */
    private fun openPictureSelector(requestId : Int){
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 主动控制选择的资源类型ofAll全部，图片PictureMimeType.ofImage()，视频PictureMimeType.ofVideo()，音频PictureMimeType.ofAudio()
                .minSelectNum(1)// 最小选择数量 int
                .maxSelectNum(1) /// 最大图片选择数量,int
                .imageSpanCount(4)// 每行显示个数 int
                .previewVideo(true) // 是否可预览视频 true or false
                .enablePreviewAudio(true)//是否可播放音频 true or false
                .compressGrade(3)
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/i-TOP/Pictures/")//自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// glide 加载宽高
                .openClickSound(true)// 是否开启点击声音 true or false
                .videoQuality(1)// 视频录制质量 0 or 1
                .recordVideoSecond(60 * 60 * 2) //视频秒数录制 int
                .setSelectMaxSizeMb(50)  //最大图片大小
                .forResult(requestId)// 设置作为标记的请求码 可在回调中获取
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick changes nothing, so the earlier image and URL stay in place.
        if (Activity.RESULT_OK == resultCode){
            when(requestCode){
                REQUEST_FRONT_CARD ->{
                    val selectedImgs = PictureSelector.obtainMultipleResult(data)
                    if (selectedImgs.size > 0){
                        // The local file is shown first, but frontCardUrl keeps its old value
                        // until the 194 reply replaces it, so a submit sent during the upload uses
                        // the earlier URL.
                        GlideImageUtils.loadImageByUrl(activityContext,selectedImgs[0].path,ivFrontCard)
                        this.frontBase64 = PriceFormatter.toBase64(selectedImgs[0].path)
                        requestData(194)
                        Logger.d("---->:${selectedImgs[0].path}")
                    }
                }
                REQUEST_REVERSE_CARD -> {
                    val selectedImgs = PictureSelector.obtainMultipleResult(data)
                    if (selectedImgs.size > 0){
                        GlideImageUtils.loadImageByUrl(activityContext,selectedImgs[0].path,ivReverseCard)
                        Logger.d("---->:${selectedImgs[0].path}")
                        this.reverseBase64 = PriceFormatter.toBase64(selectedImgs[0].path)
                        requestData(195)
                    }
                }
            }
        }
    }

    /**
     * Builds the parameters for each request id and sends them through presenter; ids that don't
     * match any case are ignored.
     */
    override fun requestData(requestId: Int) {
        when(requestId){
            194 -> { // 上传身份证正面图片
                val params = HashMap<String,String>()
                params.put("imageBase64", this.frontBase64 ?: "")
                // Only an extension is sent as the file name, the same for both card sides.
                params.put("fileName", ".png")
                presenter?.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params)
            }
            195 -> { // 上传身份证反面图片
                val params = HashMap<String,String>()
                params.put("imageBase64", this.reverseBase64 ?: "")
                params.put("fileName", ".png")
                presenter?.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params)
            }
            235 -> { // 提交实名认证信息
                val params = HashMap<String, String>()
                // The name is read from the field when the request is sent, not when it is
                // checked.
                params.put("Name", etName.text.toString())
                params.put("Id_card_front", this.frontCardUrl.toString())
                params.put("Id_card_reverse", this.reverseCardUrl.toString())
                presenter?.sendParams(requestId, activityContext, ApiConstants.ApiEndpoints.REAL_NAME_AUTH, params)
            }
        }

    }

    override fun onResult(requestId: Int, resultForJson: String?) {
        when(requestId){
            194 -> { // 身份证正面图片上传完成
                // The upload reply is parsed as a PictureBean, and its data field becomes the
                // stored URL that request 235 later submits.
                val pictureBean = GsonUtil.fromJson(resultForJson, PictureBean::class.java)
                this.frontCardUrl = pictureBean.data
            }
            195 -> { // 身份证反面图片上传完成
                val pictureBean = GsonUtil.fromJson(resultForJson, PictureBean::class.java)
                this.reverseCardUrl = pictureBean.data
            }
            235 -> { // 提交实名认证信息完毕
                // RESULT_OK tells the calling screen that verification was submitted before this
                // screen closes.
                setResult(Activity.RESULT_OK)
                ToastUtils.show("提交成功")
                finish()
            }
        }

    }

    /**
     * Errors and failures both just show the message; stored URLs and fields stay as they were, so
     * the user can retry.
     */
    override fun onError(type: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onFailure(type: Int, msg: String?) {
        ToastUtils.show(msg)
    }

    override fun onStatus(type: Int, isLoading: Boolean) {
        if (isLoading){
            // Requests of type 194 and 195 show the image-upload text; every other type uses the
            // default loading view.
            if (type == 194 || type == 195){
                showLoading("图片上传中...",true)
            }else{
                showLoading(true)
            }
        }else{
            // The dialog is hidden when any request stops loading, whatever its type.
            dismissLoading()
        }
    }

}
