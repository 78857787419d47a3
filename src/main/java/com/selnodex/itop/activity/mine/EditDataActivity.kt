/*
 * Profile-editing screen that fills its rows from the stored login profile, lets the user change
 * each field through dialogs, a date picker, an image picker or child screens, and sends the whole
 * form when saving. initData builds the dialog builders bound to their TextViews plus the request
 * presenter, and initWidgets then fills the rows. The save button uploads a newly picked head
 * image first (request 22); that reply stores the returned URL and chains into the profile save
 * (request 18), whose success closes the screen. The image, birthday, interest and address values
 * live in fields that both the editors and requestData use.
 */
package com.selnodex.itop.activity.mine

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseActivity
import com.selnodex.itop.model.PictureBean
import com.selnodex.itop.utils.dialogUtil.OneWheelViewDialog
import com.selnodex.itop.utils.dialogUtil.SelectAddressUtil
import java.text.SimpleDateFormat
import kotlinx.android.synthetic.main.activity_edit_data.*
import unnamed.ApiConstants
import unnamed.ActivityNavigator
import unnamed.ApiErrorHandler
import unnamed.AppUtils
import com.bigkoo.pickerview.TimePickerView
import unnamed.EditTextDialog
import unnamed.GlideImageUtils
import unnamed.GsonUtil
import unnamed.PriceFormatter
import unnamed.LoginUtil
import unnamed.PrefKeys
import unnamed.RequestCallback2
import unnamed.ResultListener
import unnamed.ToastUtils

/**
 * Acts as its own click listener and as the request callback, so every network reply arrives here
 * and is told apart only by requestCode.
 */
class EditDataActivity : BaseActivity(), View.OnClickListener, RequestCallback2 {

    companion object {
        /**
         * Request codes for the child screens, handled in onActivityResult next to the image
         * picker's 188.
         */
        const val REQUEST_INTEREST = 1
        const val REQUEST_REAL_NAME = 2
    }

    /**
     * Built in initData; each sendParams call reports back through onStatus, onResult, onError or
     * onFailure with the same requestCode.
     */
    private var presenter: ResultListener? = null
    private var addressDialogBuilder: SelectAddressUtil.Builder? = null
    private var sexDialogBuilder: OneWheelViewDialog.Builder? = null
    private var birthYearDialogBuilder: OneWheelViewDialog.Builder? = null
    private var nickNameDialogBuilder: EditTextDialog.EditTextDialogBuilder? = null
    private var careerDialogBuilder: EditTextDialog.EditTextDialogBuilder? = null
    private var timePicker: TimePickerView? = null
    /**
     * Loaded from the profile and replaced by the upload reply's data before the save sends it as
     * Head_img.
     */
    private var headImageUrl: String? = ""
    /**
     * Empty until an image is picked; a non-empty value makes the save button upload first.
     */
    private var imageBase64: String? = ""
    private var birthMonth: String? = ""
    private var birthDay: String? = ""
    private var interestTagId: String? = ""
    /**
     * Codes read from the profile; the save request reads the codes back from
     * addressDialogBuilder, not from these fields.
     */
    private var province = ""
    private var city = ""
    override fun isEventBusEnabled(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_data
    }

    override fun initData() {
        addressDialogBuilder = SelectAddressUtil.Builder(this)
        addressDialogBuilder?.setHideArea(true)
        // The address dialog writes its selection into mTvCityName, so the row text is the
        // displayed result.
        addressDialogBuilder?.setResultView(mTvCityName)
                ?.setDefaultText("选择城市")
                ?.build()
        // The chosen item lands in mTvSex as text; requestData turns that text back into a code.
        sexDialogBuilder = OneWheelViewDialog.Builder(this)
                .setTitle("性别")
                .setItems(arrayListOf(*PrefKeys.SEX_OPTIONS))
                .setTitleView(mTvSex)
        sexDialogBuilder?.build()
        birthYearDialogBuilder = OneWheelViewDialog.Builder(this)
                .setTitle("出生年份")
                .setItems(arrayListOf(*PrefKeys.birthYearSexArray))
                .setTitleView(mTvBirthYear)
        birthYearDialogBuilder?.build()
        // Each text-dialog builder is given the TextView it writes the entered value into.
        nickNameDialogBuilder = EditTextDialog.EditTextDialogBuilder(this, mTvNickName)
                .setTitle("昵称")
                .setHint("请输入昵称")
        nickNameDialogBuilder?.build()
        careerDialogBuilder = EditTextDialog.EditTextDialogBuilder(this, mTvCareer)
                .setTitle("职业")
                .setHint("请输入职业")
        careerDialogBuilder?.build()
        presenter = ApiErrorHandler(this, this)
    }

    override fun initWidgets() {
        setTitleText("个人资料")
        showHint("保存")
        // Reads addressDialogBuilder, so it depends on initData having built it; otherwise the
        // safe calls skip and the city row shows "null,null".
        registerMessageReceiver()
        setStatusBarFitting(true, true)
    }

    override fun initListeners() {
        toolbar_right_btn.setOnClickListener(this)
        flHead.setOnClickListener(this)
        mRlNickName.setOnClickListener(this)
        mRlSex.setOnClickListener(this)
        mRlBirthYear.setOnClickListener(this)
        mRlBirthday.setOnClickListener(this)
        RlCityName.setOnClickListener(this)
        mRlCareer.setOnClickListener(this)
        mRlInterest.setOnClickListener(this)
        tvRealName.setOnClickListener(this)

    }

    // Fills the form with the logged-in user's profile
    @SuppressLint("SetTextI18n")
    private fun registerMessageReceiver() {
        if (LoginUtil.isLoggedIn(context)) {
            val msg = LoginUtil.getLoginMessage(context)
            val userInfo = msg?.user_info
            if (AppUtils.isNotEmpty(msg?.phone)) {
                val phone = msg?.phone
                // Keeps the first three and last four digits, e.g. 13812345678 becomes
                // 138****5678.
                mTvPhone.text = (phone?.substring(0, 3) + "****" + phone?.substring(phone.length - 4))
                // Clears all compound drawables on the phone row once a number is shown.
                mTvPhone?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Statuses other than 0 to 3 leave the layout text as it is; onClick later compares
            // this text with the under-review label.
            when (userInfo?.certification_status) {
                0 -> tvRealName.text = "未实名"
                1 -> tvRealName.text = "审核中"
                2 -> {
                    tvRealName.text = "已实名"
                    ivRealName.visibility = View.GONE
                }
                3 -> tvRealName.text = "审核不通过"
            }

            headImageUrl = userInfo?.head_img
            GlideImageUtils.loadCircleAvatarSized(context, headImageUrl, ivHeadImg, R.drawable.user_moren)
            tvNumber.text = ("iTOP创意号：" + userInfo?.number)
            mTvNickName.text = userInfo?.nickname
            // Values other than 1 or 2 leave the layout's default sex text.
            when (userInfo?.sex) {
                1 -> mTvSex.text = "男"
                2 -> mTvSex.text = "女"
            }

            province = userInfo?.province ?: ""
            city = userInfo?.city ?: ""
            // Seeding the builder with the stored codes means an untouched address row still sends
            // the loaded codes on save.
            addressDialogBuilder?.setProvinceCode(province)
            addressDialogBuilder?.setCityCode(city)
            // Turns the codes into display names joined by a comma, province first.
            mTvCityName.text = (addressDialogBuilder?.getAddressTree()?.getDefaultProvince(province) + "," +
                    addressDialogBuilder?.getAddressTree()?.getAddressByCode(city))
            mTvBirthYear.text = userInfo?.birth_year
            // A missing month or day becomes an empty string.
            birthMonth = userInfo?.birthday_month?.toString() ?: ""
            birthDay = userInfo?.birthday_day?.toString() ?: ""
            // Profile numbers are not padded, e.g. month 3, day 9 shows "3-9", while the picker
            // produces "03-09".
            mTvBirthday.text = "$birthMonth-$birthDay"
            mTvCareer.text = userInfo?.career
            mEtIntroduction.setText(userInfo?.introduction)
            mTvInterest.setText(userInfo?.interest_tag_name)
            interestTagId = userInfo?.interest_tag_id
        }
    }

    /**
     * Builds the parameter map for the given request code and sends it through the presenter;
     * other codes do nothing.
     */
    override fun requestData(requestCode: Int) {
        when (requestCode) {
            18 -> {
                val map: MutableMap<String, String> = HashMap()
                map["Head_img"] = "$headImageUrl"
                map["Nickname"] = mTvNickName.text.toString()
                // Any text other than the male label, including an unset row, sends "2".
                map["Sex"] = mTvSex.text.let { if (it == "男") "1" else "2" }
                map["Province"] = "${addressDialogBuilder?.getProvinceCode()}"
                map["City"] = "${addressDialogBuilder?.getCityCode()}"
                map["birth_year"] = mTvBirthYear.text.toString()
                // Sent exactly as stored, so the padding depends on whether the profile or the
                // picker set it last.
                map["birthday_month"] = "$birthMonth"
                map["birthday_day"] = "$birthDay"
                map["Career"] = mTvCareer.text.toString()
                map["Interest_tag_id"] = "$interestTagId"
                map["Introduction"] = mEtIntroduction.text.toString()
                presenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.SAVE_EDIT_DATA, map)
            }
            // Sends the picked image as base64 with ".png" as the file name.
            22 -> {
                val map: MutableMap<String, String> = HashMap()
                map["imageBase64"] = imageBase64 ?: ""
                map["fileName"] = ".png"
                presenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.UPDATE_HEAD_IMAGE, map)
            }
            217 -> {
                val map: MutableMap<String, String> = HashMap()
                // Sends an empty parameter map.
                presenter?.sendParams(requestCode, mContext, ApiConstants.ApiEndpoints.REALNAME_AUTHENTICATION_STATUS, map)
            }
        }
    }

    /**
     * A successful upload (22) stores the returned URL and immediately sends the profile save; a
     * successful save (18) shows a toast and closes the screen.
     */
    override fun onResult(requestCode: Int, s: String?) {
        when (requestCode) {
            18 -> {
                ToastUtils.show("保存成功")
                finish()
            }
            22 -> {
                val bean = GsonUtil.fromJson(s, PictureBean::class.java)
                headImageUrl = bean?.data
                requestData(18)
            }
        }
    }

    /**
     * Only a toast; the screen stays open, and imageBase64 is kept, so tapping save again retries
     * the upload too.
     */
    override fun onError(requestCode: Int, s: String?) {
        ToastUtils.show(s)
    }

    override fun onFailure(requestCode: Int, s: String?) {
        ToastUtils.show(s)
    }

    /**
     * z true shows a loading message for codes 18 and 22 only; z false dismisses the loading view
     * for any code.
     */
    override fun onStatus(requestCode: Int, z: Boolean) {
        if (z) {
            when (requestCode) {
                18 -> showLoading("保存中...", true)
                22 -> showLoading("图片上传中...", true)
            }
        } else {
            dismissLoading()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // With a picked image, the save has to wait for the upload reply so that Head_img
            // carries the new URL.
            R.id.toolbar_right_btn -> if (AppUtils.isNotEmpty(imageBase64)) requestData(22) else requestData(18)
            R.id.mRlNickName -> nickNameDialogBuilder?.dialog?.show()
            R.id.mRlSex -> sexDialogBuilder?.getDialog()?.show()
            R.id.mRlBirthYear -> birthYearDialogBuilder?.getDialog()?.show()
            // Builds a new picker on every tap.
            R.id.mRlBirthday -> initViews()
            R.id.RlCityName -> addressDialogBuilder?.getDialog()?.show()
            R.id.mRlCareer -> careerDialogBuilder?.dialog?.show()
            R.id.mRlInterest -> ActivityNavigator.startActivity(this, UserIndustryActivity::class.java, null, REQUEST_INTEREST, false)
            R.id.flHead -> initBehaviors()
            R.id.tvRealName -> {
                // While the row reads as under review, tapping it does not open the verification
                // screen.
                if (tvRealName.text != "审核中")
                    ActivityNavigator.startActivity(this, RealNameAuthenticationActivity::class.java, null, REQUEST_REAL_NAME, false)
            }
        }
    }

    @SuppressLint("SetTextI18n", "SimpleDateFormat")
    private fun initViews() {
        timePicker = TimePickerView.Builder(this, TimePickerView.OnTimeSelectListener { date, _ ->
            birthMonth = SimpleDateFormat("MM").format(date)
            birthDay = SimpleDateFormat("dd").format(date)
            mTvBirthday.text = "$birthMonth-$birthDay"
        }).setLayoutRes(R.layout.pickerview_custom_time) { view ->
            val tvSubmit = view.findViewById<TextView>(R.id.tv_select_enter)!!
            tvSubmit.setOnClickListener {
                timePicker?.returnData()
                timePicker?.dismiss()
            }
        }
                .setLabel("", "月", "日", "", "", "")
                .setContentSize(20)
                .setTitleSize(20)
                .setOutSideCancelable(true)
                .isCyclic(true)
                .setDividerColor(Color.BLACK)
                .isCenterLabel(false)
                .isDialog(true)
                .build()
        timePicker?.show()
    }

    private fun initBehaviors() {
        // Opens a single-image gallery with a camera button and compression; the chosen file comes
        // back in onActivityResult under 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage()).minSelectNum(1).maxSelectNum(1).imageSpanCount(4)// 每行显示个数 int
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .compressGrade(3)// luban压缩档次
                .isCamera(true)// 是否显示拍照按钮 true or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .setOutputCameraPath("/i-TOP/Pictures/")// 自定义拍照保存路径
                .compress(true)// 是否压缩 true or false
                .glideOverride(160, 160)// int glide 加载宽高
                .openClickSound(true)// 是否开启点击声音 true or false
                .videoQuality(1)// 视频录制质量 0 or 1 int
                .recordVideoSecond(7200)// 视频秒数录制 int
                .setSelectMaxSizeMb(50) // 视频可选择的单个大小（M int）
                .forResult(188)//结果回调onActivityResult code
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_INTEREST -> {
                    if (data != null) {
                        // The interest screen returns both a title to display and the id that the
                        // save sends.
                        mTvInterest.text = (data.getStringExtra("result_title"))
                        interestTagId = data.getStringExtra("result_id")
                    }
                }
                REQUEST_REAL_NAME -> {
                    // Marks verification as pending locally without asking the server.
                    tvRealName.text = "审核中"
                }
                188 -> {
                    // Only the first selection is used; it is previewed at once and stored as
                    // base64, and nothing is uploaded until save is tapped.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    if (selectList.size > 0) {
                        GlideImageUtils.loadCircleAvatarSized(mContext, selectList[0].path, ivHeadImg, R.drawable.user_moren)
                        imageBase64 = PriceFormatter.toBase64(selectList[0].path)
                    }
                }
            }
        }
    }


}
