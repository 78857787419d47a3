/*
 * Shows and edits the signed-in user's market profile: avatar, nickname, name, trade, age,
 * location, channel list and introduction. On start it sends request 20, stores the reply's data
 * under login_message, and then initViews fills the rows from the login message that LoginUtil
 * provides. Rows are edited through popups, wheel dialogs, or other screens whose results come
 * back in onActivityResult; the avatar comes from TakePhoto and is kept as a Base64 JPEG. Saving
 * first sends upload request 22 when a new image was picked, and that reply stores the uploaded
 * URL in headImg. Requests 18 and 111 then go out back to back, and onResult counts their
 * successes in saveDone.
 */
package com.selnodex.itop.activity.mine;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.SpannableString;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.GetChannelTagListBean;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.LoginMsg;
import com.selnodex.itop.model.MarketQudaoBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.utils.ModifyInformationUtil;
import com.selnodex.itop.view.PhotoDialog;
import com.selnodex.itop.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.AppUtils;
import unnamed.ChannelTagMapper;
import unnamed.ClickGuard;
import unnamed.ConfirmDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import unnamed.KeyboardUtils;
import unnamed.LoginUtil;
import unnamed.PreferenceHelper;
import unnamed.PrefKeys;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 个人资料
 */
public class MarketInfoEditActivity extends BaseActivity implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {
    
    public static int requestCode = 1001;
    /**
     * Used as both the key and the value in the bundles that open the channel and introduction
     * screens. It is also the extra key that onActivityResult reads for the returned introduction
     * text.
     */
    public static String userTypeKey = "user_type";
    /**
     * Built in initData as an ApiErrorHandler, with this activity passed as both arguments. Every
     * requestData branch sends through it and tags the call with its request type.
     */
    ResultListener presenter;
    @BindView(R.id.toolbar_right_img)
    ImageView toolbarRightImg;
    @BindView(R.id.toolbar_right_btn)
    LinearLayout toolbarRightBtn;
    @BindView(R.id.toolbar_right_tv)
    TextView toolbarRightTv;
    @BindView(R.id.t2)
    TextView t2;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_img_layout)
    RelativeLayout userImgLayout;
    @BindView(R.id.user_type_tv)
    TextView userTypeTv;
    @BindView(R.id.user_type_layout)
    LinearLayout userTypeLayout;
    @BindView(R.id.user_type2_tv)
    TextView userType2Tv;
    @BindView(R.id.user_type2_layout)
    LinearLayout userType2Layout;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.user_name_ed)
    TextView userNameEd;
    @BindView(R.id.arrow_name)
    ImageView arrowName;
    @BindView(R.id.user_name_layout)
    RelativeLayout userNameLayout;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.user_name2_ed)
    TextView userName2Ed;
    @BindView(R.id.arrow_name2)
    ImageView arrowName2;
    @BindView(R.id.user_name2_layout)
    RelativeLayout userName2Layout;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.user_good_ed)
    TextView userGoodEd;
    @BindView(R.id.user_good_layout)
    RelativeLayout userGoodLayout;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.user_age_ed)
    TextView userAgeEd;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.user_age_layout)
    RelativeLayout userAgeLayout;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.user_city_ed)
    TextView userCityEd;
    @BindView(R.id.arrow_city)
    ImageView arrowCity;
    @BindView(R.id.user_city_layout)
    RelativeLayout userCityLayout;
    @BindView(R.id.arrow_good)
    ImageView arrowGood;
    @BindView(R.id.tv_resources)
    TextView tvResources;
    @BindView(R.id.user_resources_ed)
    TextView userResourcesEd;
    @BindView(R.id.arrow_resources)
    ImageView arrowResources;
    @BindView(R.id.user_resources_layout)
    RelativeLayout userResourcesLayout;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.user_introduction_ed)
    TextView userIntroductionEd;
    @BindView(R.id.arrow_introduction)
    ImageView arrowIntroduction;
    @BindView(R.id.user_introduction_layout)
    RelativeLayout userIntroductionLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.default_toolbar_view)
    View defaultToolbarView;
    @BindView(R.id.toolbar_return_back)
    ImageView returnBack;
    @BindView(R.id.toolbar_layout)
    RelativeLayout toolbarLayout;
    /**
     * Rebuilt on every avatar tap in img, with this activity passed in as the listener.
     */
    PhotoDialog photoDialog;
    /**
     * Stays null until initViews runs with a logged-in user. Requests 18 and 111 read fallback
     * values from it, so saving depends on that load having finished; initWidgets keeps the save
     * text disabled until a reply arrives.
     */
    private LoginMsg loginMsg;
    /**
     * Holds the code of the city under the city wheel when the province handler last ran.
     */
    private String cityNo;
    /**
     * Holds the trade picker state. Its parent id and right id form the Trade parameter of both
     * save requests.
     */
    private ModifyInformationUtil modifyInfoUtil;
    /**
     * Receives the tag list that request 137 returns.
     */
    private ChannelTagMapper channelTagHelper;
    
    /**
     * Non-null only after the channel screen has returned a list. While it is null, request 111
     * falls back to the login message's channel list.
     */
    private ArrayList<MarketQudaoBean> marketChannels;
    /**
     * The last JSON built for the ChannelListJson parameter of request 111.
     */
    private JSONArray channelJson;
    /**
     * Shared backing list for the popup wheel; showEditPopup clears and refills it on each call.
     */
    public ArrayList<String> optionList = new ArrayList<>();
    /**
     * img sets this to 0, and takeSuccess processes the picked image only when the value is 0.
     */
    int pickMode = 0;
    /**
     * Non-empty once a photo has been picked. right uses this to decide whether to upload before
     * saving.
     */
    String imagePath = "";
    private JSONObject cachedJson;
    /**
     * Created lazily by registerMessageReceiver and shared by every lifecycle forward and by the
     * photo dialog.
     */
    protected TakePhoto takePhoto;
    /**
     * Kept when the permission check answers WAIT, so onRequestPermissionsResult can resume the
     * pending TakePhoto call.
     */
    InvokeParam invokeParam;
    private String address = "";
    /**
     * Base64 text of the JPEG that takeSuccess builds; it is sent as the image body of request 22.
     */
    private String imageBase64 = "";
    /**
     * Avatar URL. It starts as the stored avatar from initViews, and the upload reply replaces it
     * before the profile save.
     */
    private String headImg = "";
    public ArrayList<String> industryNames = new ArrayList<>();
    public ArrayList<String> industryIds = new ArrayList<>();
    private ArrayList<String> industryNames1 = new ArrayList<>();
    private ArrayList<String> industryIds1 = new ArrayList<>();
    /**
     * Source data for industryHandler. topIndustries holds the first-level entries, allIndustries
     * holds every entry, and children are linked to parents by parent id.
     */
    private List<IndustryBean> allIndustries = new ArrayList<>();
    private List<IndustryBean> topIndustries = new ArrayList<>(); // 一级行业列表
    private String topIndustryId = "";      //一级行业的Id
    private String selectIndustryName = "";
    private String industryId = "";
    private String industry = "";
    private List<IndustryBean> GetIndustryInfo = new ArrayList<>();//行业列表
    
    private boolean resultShown = false;
    /**
     * Counts successful save replies. Request 18 resets it, and onResult checks it for 2.
     */
    private int saveDone = 0;
    
    /**
     * Single slot for whichever bottom dialog is current. showEditPopup and initBehaviors each
     * replace it, and onClick calls show on it right after.
     */
    Dialog dialog;
    private MaterialDialog materialDialog;
    WheelView selectWheel;
    
    /**
     * Last wheel text the user confirmed in the popup.
     */
    private String selectWeText = "";
    
    /**
     * 地址选择
     */
    WheelView cityWheel;
    /**
     * Both wheels are created again each time initBehaviors builds the address dialog.
     */
    WheelView provinceWheel;
    /**
     * Display texts of the province and city confirmed in the address dialog.
     */
    private String selPro = "";
    private String selCity = "";
    private String selArea = "";
    
    /**
     * proNo and areaNo are the codes that the address dialog's enter button commits, and the save
     * requests send them. pickProNo and pickAreaNo follow the wheels while the dialog is open and
     * are copied over only on confirm.
     */
    private String proNo = "";
    private String areaNo = "";
    private String needNo = "";
    private String pickProNo = "";
    private String pickAreaNo = "";
    
    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }
    
    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }
    
    /**
     * Builds the presenter and loads the address tables once. cityList holds province entries with
     * a code key, provinceList holds their display names in the same order, and cityMap holds the
     * city entries keyed by province code. The address handler depends on cityList and
     * provinceList lining up by index.
     */
    @Override
    protected void initData() {
        presenter = new ApiErrorHandler(this, this);
        data = new AddressData();
        data.load(activityContext);
        cityMap = data.getCities();
        cityList = data.getProvinces();
        provinceList = data.getProvinceNames();
        modifyInfoUtil = new ModifyInformationUtil(activityContext);
        channelTagHelper = new ChannelTagMapper();
        Logger.d("initData---->:" + modifyInfoUtil.getParentId());
        Logger.d("initData---->:" + modifyInfoUtil.toString());
    }
    
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    
    /**
     * Returns the single TakePhoto instance and creates it on first call.
     * TakePhotoInvocationHandler wraps it with this activity as the InvokeListener, so its
     * permission checks pass through invoke.
     */
    protected TakePhoto registerMessageReceiver() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }
    
    
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the takePhoto field exists before anything else. img
        // passes that field directly to the photo dialog.
        registerMessageReceiver().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }
    
    
    @Override
    protected void onDestroy() {
        // Posts the same login event that a successful save posts.
        EventBus.getDefault().post(new PostResult("login"));
        super.onDestroy();
        if (materialDialog != null) {
            materialDialog.dismiss();
        }
    }
    
    
    @Override
    protected void onStop() {
        //关闭窗体
        try {
            getWindowManager().removeViewImmediate(materialDialog.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
    
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_market_info;
    }
    
    @Override
    protected void initWidgets() {
        // The save text stays disabled until the first reply reaches onResult, which enables it
        // for every request type. If request 20 fails, onError and onFailure leave it disabled.
        setTitleText("个人信息");
        showHint("修改");
        toolbarRightTv.setEnabled(false);
        requestData(20);
    }
    
    @OnClick(R.id.user_img_layout)
    public void img() {
        pickMode = 0;
        photoDialog = new PhotoDialog(activityContext, takePhoto, false, this);
        photoDialog.show();
        
    }
    
    
    //确定修改
    @OnClick(R.id.toolbar_right_tv)
    public void right() {
        // If a new image was picked, only the upload is sent here, and the two profile saves
        // follow from its reply in onResult. Otherwise both saves go out at once.
        if (ClickGuard.allowClickWithToast()) {
            if (!StringUtil.isEmpty(imagePath)) {
                requestData(22);
            } else {
                requestData(18);
                requestData(111);
            }
        }
        
    }
    
    
    /**
     * Fills the rows from the stored login message, but only when the user is logged in. An empty
     * nickname, name or introduction leaves that row's current text in place. Trade, age, location
     * and the second type row are written on every call.
     */
    public void initViews() {
        if (LoginUtil.isLoggedIn(activityContext)) {
            loginMsg = LoginUtil.getLoginMessage(activityContext);
            
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getHead_img())) {
                Glide
                        .with(activityContext)
                        .load(loginMsg.getUser_info().getHead_img())
                        .placeholder(R.drawable.user_moren)
                        .error(R.drawable.user_moren)
                        .centerCrop()
                        .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())})
                        .crossFade(1000)
                        .into(userImg);
                // headImg starts as the stored avatar, so a save without a new photo sends that
                // avatar again.
                headImg = loginMsg.getUser_info().getHead_img();
            }
            
            //姓名
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getNickname())) {
                userNameEd.setText(loginMsg.getUser_info().getNickname());
            }
            if (!StringUtil.isEmpty(loginMsg.getName())) {
                userName2Ed.setText(loginMsg.getName());
            }

            // Trade can be stored either as ids or as text. A numeric value is turned into names
            // through modifyInfoUtil, and any other value is shown as stored.
            if (StringUtil.isNumeric(loginMsg.getOther_info().getTrade())) {
                userGoodEd.setText("" + modifyInfoUtil.idsToNames(loginMsg.getOther_info().getTrade()));
            } else {
                userGoodEd.setText("" + loginMsg.getOther_info().getTrade());
            }
            
            userAgeEd.setText("" + loginMsg.getUser_info().getAge());
            
            // Each channel name is followed by a comma, so channels A and B give "A,B,", and the
            // last comma is cut below. remark is non-empty only when the list has an entry, so
            // get(0) always has an element to read.
            String remark = "";
            for (int n = 0; n < loginMsg.getChannelList().size(); n++) {
                remark = remark + loginMsg.getChannelList().get(n).getName() + ",";
            }
            if (!StringUtil.isEmpty(remark)) {
                if (loginMsg.getChannelList().get(0).getChannel_id() > 0) {
                    String str_end = remark.substring(0, remark.length() - 1);
                    userResourcesEd.setText("" + str_end);
                } else {
                    userResourcesEd.setText("" + remark.substring(0, remark.length() - 1));
                    
                }
                
            }
            if (!AppUtils.isBlank(loginMsg.getOther_info().getRemark())) {
                userIntroductionEd.setText(loginMsg.getOther_info().getRemark());
            }
            // The second type row is set to 未知 on every load.
            userType2Tv.setText("未知");

            // The user-info province takes priority when present, and the other-info province is
            // used otherwise. A numeric value is a code that AddressData resolves to names; text
            // is shown as stored. Province and city are joined by a comma.
            if (!StringUtil.isEmpty(loginMsg.getUser_info().getProvince())) {
                if (StringUtil.isNumeric(loginMsg.getUser_info().getProvince())) {
                    userCityEd.setText(data.getDefaultProvince(loginMsg.getUser_info().getProvince()) + "," + data.getDefaultCity(loginMsg.getUser_info().getProvince(), loginMsg.getUser_info().getCity()));
                } else {
                    userCityEd.setText(loginMsg.getUser_info().getProvince() + "," + loginMsg.getUser_info().getCity());
                }
            } else {
                if (StringUtil.isNumeric(loginMsg.getOther_info().getProvince())) {
                    userCityEd.setText(data.getDefaultProvince(loginMsg.getOther_info().getProvince()) + "," + data.getDefaultCity(loginMsg.getOther_info().getProvince(), loginMsg.getOther_info().getCity()));
                } else {
                    userCityEd.setText(loginMsg.getOther_info().getProvince() + "," + loginMsg.getOther_info().getCity());
                }
            }
            // Maps user types 0 to 3 to their labels. Any other value leaves the text the layout
            // provides.
            switch (loginMsg.getUser_type()) {
                case 0:
                    userTypeTv.setText("一般用户");
                    break;
                case 1:
                    userTypeTv.setText("设计师");
                    break;
                case 2:
                    userTypeTv.setText("企业");
                    break;
                case 3:
                    userTypeTv.setText("自营销");
                    break;
                default:
                    break;
            }

        }
        
    }
    
    
    @Override
    protected void initListeners() {
        
    }
    

    /**
     * Dispatches on the request type: 20 loads the profile, 22 uploads the avatar, 18 saves the
     * personal fields, 111 saves the market fields, and 137 and 24 fetch tag lists. Each call
     * carries its mtype so onResult can tell the replies apart.
     */
    @Override
    public void requestData(int mtype) {
        if (mtype == 20) {//用户资料查询
            HashMap<String, String> prames = new HashMap<>();
            presenter.sendParams(mtype, activityContext, ApiConstants.ApiEndpoints.USER_INFO, prames);
        } else if (mtype == 22) {//上传图片

            Map<String, String> map = new HashMap<>();
            map.put("imageBase64", imageBase64);
            map.put("fileName", ".png");
            presenter.sendParams(mtype, activityContext, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, map);

        } else if (mtype == 18) {
            // Resetting the counter here, before 18 and then 111 are sent, starts a fresh count of
            // two for this save round.
            saveDone = 0;

            Map map = new HashMap<>();
            // Head_img is included only when a URL is known. For the next fields, the row's text
            // is used, and an empty row falls back to the stored login value, so untouched fields
            // are sent unchanged.
            if (!StringUtil.isEmpty(headImg)) {
                map.put("Head_img", "" + headImg);
            }
            //姓名
            if (!StringUtil.isEmpty(userNameEd.getText().toString())) {
                map.put("Nickname", "" + userNameEd.getText().toString());
            } else {
                map.put("Nickname", "" + loginMsg.getUser_info().getNickname());
            }
            if (!StringUtil.isEmpty(userName2Ed.getText().toString())) {
                map.put("Name", "" + userName2Ed.getText().toString());
            } else {
                map.put("Name", "" + loginMsg.getName());
            }
            if (!StringUtil.isEmpty(userAgeEd.getText().toString())) {
                map.put("Age", "" + userAgeEd.getText().toString());
            } else {
                map.put("Age", "" + loginMsg.getUser_info().getAge());
            }
            //所属行业参数拼接
            if (!AppUtils.isBlank(modifyInfoUtil.getDefaultRightId())) {
                // Trade is sent as "parent,child" once a child industry has been picked; for
                // example, parent 3 and child 12 give "3,12". Otherwise the stored trade is sent
                // again, and if there is none the key is left out.
                map.put("Trade", modifyInfoUtil.getParentId() + "," + modifyInfoUtil.getDefaultRightId());
            } else if (!StringUtil.isEmpty(loginMsg.getOther_info().getTrade())) {
                map.put("Trade", loginMsg.getOther_info().getTrade());
            }
            //所在地

            if (!StringUtil.isEmpty(areaNo)) {
                // A confirmed pick from the address dialog sends its province and city codes.
                // Otherwise the stored other-info values are sent, and if there is no stored city,
                // neither key is sent.
                map.put("Province", "" + proNo);
                map.put("City", "" + areaNo);
            } else if (!StringUtil.isEmpty(loginMsg.getOther_info().getCity())) {

                map.put("Province", "" + loginMsg.getOther_info().getProvince());
                map.put("City", "" + loginMsg.getOther_info().getCity());
            }

            presenter.sendParams(mtype, activityContext, ApiConstants.ApiEndpoints.UPDATE_USER_INFO, map);
        } else if (111 == mtype) { //用户信息修改接口
            Map map = new HashMap<>();

            // Channels picked in this session replace the stored list. With none picked, the
            // stored channels are converted instead, and an empty stored list sends an empty
            // string.
            if (marketChannels != null) {
                channelJson = GenericJsonParser.toChannelJson(marketChannels);
                map.put("ChannelListJson", "" + channelJson);
                Logger.d("MarketQudaoBean+json=" + channelJson);
            } else {
                if (loginMsg.getChannelList().size() > 0) {
                    channelJson = GenericJsonParser.toLoginChannelJson(loginMsg.getChannelList());
                    map.put("ChannelListJson", "" + channelJson);
                } else {
                    map.put("ChannelListJson", "");
                }
            }

            //所属行业参数拼接
            if (!AppUtils.isBlank(modifyInfoUtil.getDefaultRightId())) {
                map.put("Trade", modifyInfoUtil.getParentId() + "," + modifyInfoUtil.getDefaultRightId());
            } else if (!StringUtil.isEmpty(loginMsg.getOther_info().getTrade())) {
                map.put("Trade", loginMsg.getOther_info().getTrade());
            }

            //所在地

            if (!StringUtil.isEmpty(areaNo)) {
                map.put("Province", "" + proNo);
                map.put("City", "" + areaNo);
            } else if (!StringUtil.isEmpty(loginMsg.getOther_info().getCity())) {
                map.put("Province", "" + loginMsg.getOther_info().getProvince());
                map.put("City", "" + loginMsg.getOther_info().getCity());
            }

            //渠道简介
            if (!AppUtils.isBlank(userIntroductionEd.getText().toString().trim())) {
                // The text is trimmed before the blank check, so an introduction made only of
                // whitespace falls back to the stored remark.
                map.put("Remark", "" + userIntroductionEd.getText().toString().trim());
            } else {
                map.put("Remark", "" + loginMsg.getOther_info().getRemark());
            }

            presenter.sendParams(mtype, activityContext, ApiConstants.ApiEndpoints.UPDATE_MARKET_INFO, map);//用户信息修改接口

        } else if (mtype == 137) {

            HashMap<String, String> prames = new HashMap<>();
            presenter.sendParams(mtype, activityContext, ApiConstants.ApiEndpoints.CHANNEL_TAG_LIST, prames);

        } else if (24 == mtype) {
            Map<String, String> map = new HashMap<>();
            map.put("tagType", "3");
            presenter.sendParams(mtype, activityContext, ApiConstants.ApiEndpoints.TAG_LIST, map);
        }


    }
    
    /**
     * Every reply, whatever its type, enables the save text again. Only types 20, 18, 111, 22 and
     * 137 have a case; a reply to 24 only enables the save text.
     */
    @Override
    public void onResult(int mtype, String result) {
        toolbarRightTv.setEnabled(true);
        switch (mtype) {
            case 20:
                JSONObject json = null;
                try {
                    // The reply's data field is stored under login_message before initViews reads
                    // the login message. A JSON error skips initViews, so the rows are not filled.
                    json = new JSONObject(result);
                    PreferenceHelper.putString2(activityContext, "login_message",
                            json.getString("data"));
                    initViews();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                
                break;
            // Both 18 and 111 arrive on one save. Each success is counted, and the dialog is
            // shown once, after the second of the pair has succeeded.
            case 18:
            case 111:
                // 两个保存回调都成功后才提示
                saveDone++;
                // The check is for exactly 2, so the dialog appears once per round, after the
                // second success.
                if (saveDone == 2) {
                    new ConfirmDialog.Builder(this).setTitle("提示").setMessage("个人资料修改成功?")
                            .setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MarketInfoEditActivity.this.finish();
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            resultShown = false;
                        }
                    }).show();
                    // The login event goes out together with the dialog, before the user answers
                    // it.
                    EventBus.getDefault().post(new PostResult("login"));
                }
                break;
            case 22:
                try {
                    json = new JSONObject(result);
                    // optString gives an empty string when data is absent, and then the save
                    // leaves out Head_img. A JSON error keeps the previous headImg. The saves
                    // below run in either case.
                    headImg = json.optString("data");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestData(18);
                // The saves are sent from the upload reply so that Head_img carries the new URL;
                // sent any earlier, they would still carry the old one.
                requestData(111);
                break;

            case 137:
                // Gson parses the reply into the tag list bean, and its data goes to the tag
                // mapper.
                GetChannelTagListBean channelTagListBean = GsonUtil.fromJson(result, GetChannelTagListBean.class);
                channelTagHelper.setTagList(channelTagListBean.getData());
                break;
            
           
        }
        
        
    }
    
    @Override
    public void onError(int mtype, String errorMessage) {
    }
    
    @Override
    public void onFailure(int mtype, String errorMessage) {
    }
    
    @Override
    public void onStatus(int mtype, boolean loading) {
        
    }
    
    
    /**
     * Both save-state overloads let TakePhoto write its own state into the outgoing bundle, the
     * same bundle that onCreate passes back to it.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        registerMessageReceiver().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        registerMessageReceiver().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState, outPersistentState);
    }
    
    
    /**
     * Turns the grant result into a TakePhoto permission type and continues the call that invoke
     * saved in invokeParam.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }
    
    
    /**
     * TakePhoto handles every result first, so camera and gallery returns reach takeSuccess. After
     * that, the result code, not the request code, identifies which screen returned.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        registerMessageReceiver().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RuzhuMarketingActivity.resultCode) {

            // The returned list replaces any earlier pick and is what request 111 will send.
            marketChannels = (ArrayList<MarketQudaoBean>) data.getSerializableExtra("marketQudaoBean");
            if (marketChannels != null) {
                // Names are joined with a trailing comma and the last comma is cut, so channels A
                // and B show as "A,B". An empty list leaves the row unchanged.
                channelNames = "";
                for (int i = 0; i < marketChannels.size(); i++) {
                    channelNames = channelNames + marketChannels.get(i).getName() + ",";
                    Logger.d("MarketQudaoBean=" + marketChannels.get(i).toString());
                }
                if (!StringUtil.isEmpty(channelNames)) {
                    String str_end = channelNames.substring(0, channelNames.length() - 1);
                    userResourcesEd.setText("" + str_end);
                }
            }
        } else if (resultCode == MarketInfoIntroductionActivity.RESULT_CODE) {
            // The introduction screen returns its text under userTypeKey, and that text replaces
            // the row.
            introductionText = data.getExtras().getString(userTypeKey);
            Logger.d("MarketQudaoBean=======" + introductionText);
            userIntroductionEd.setText(introductionText);
        }
    }
    
    /**
     * For avatar picks, this shows the image as a circle at once and prepares its Base64 copy. The
     * upload itself waits until the user saves.
     */
    @Override
    public void takeSuccess(TResult result) {
        
        if (pickMode == 0) {
            imagePath = result.getImage().getOriginalPath();
            
            Glide
                    .with(activityContext)
                    .load(result.getImage().getOriginalPath())
                    .placeholder(R.drawable.user_moren)
                    .error(R.drawable.user_moren)
                    .centerCrop()
                    .bitmapTransform(new Transformation[]{new CropCircleTransformation(Glide.get(activityContext).getBitmapPool())})
                    .crossFade(1000)
                    .into(userImg);
            // The file is decoded a second time through MediaStore to get a Bitmap. If decoding
            // fails, the Bitmap is null and imageBase64 becomes null.
            File f = new File(imagePath);
            Uri uri = Uri.fromFile(f);
            Bitmap loadedImage = null;
            if (uri != null) {
                loadedImage = uriToBitmap(uri);
            }
            String imgStr = bitmapToBase64(loadedImage);
            imageBase64 = imgStr;
        }
        
        
    }
    
    /**
     * Compresses the bitmap to JPEG and returns it as Base64 text; the DEFAULT flag breaks the
     * output into lines. It returns null for a null bitmap or when an IOException occurs.
     */
    @SuppressLint("NewApi")
    public static String bitmapToBase64(Bitmap bitmap) {
        
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Quality 30 out of 100 gives up detail in exchange for a much smaller upload.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
                
                baos.flush();
                baos.close();
                
                // A ByteArrayOutputStream still returns its bytes after close, so reading after
                // the close above works, and the second close in finally has no effect.
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    /**
     * Loads the full-size image through the content resolver. Any failure, including a missing
     * file, is printed and yields null.
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    
    
    /**
     * Shows the failure message that TakePhoto passes in as a toast, and logs it.
     */
    @Override
    public void takeFail(TResult result, String msg) {
        Logger.d("图片失败-->" + msg);
        ToastUtils.show("图片失败-->" + msg);
    }
    
    @Override
    public void takeCancel() {
        
    }
    
    /**
     * Checks the permission that the TakePhoto method about to run needs. On WAIT the call is
     * kept, so onRequestPermissionsResult can continue it once the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }
    
    private String channelNames = "";
    private String introductionText = "";
    /**
     * Builds the dialog for one row but does not show it; the caller shows it through the dialog
     * field. Types 0, 1 and 5 use the text field, and 3 and 4 use the wheel. On confirm, a wheel
     * type copies the selected entry into the row, and a text type copies the typed text only when
     * it is non-empty.
     */
    private void showEditPopup(final int type, final View view) {
        // Cleared on every call, so text-only popups hand the wheel an empty list.
        optionList.clear();
        final TextView msg = (TextView) view;
        View v;
        final TextView tvTitle;
        final EditText edit;
        CardView cardView;
        v = LayoutInflater.from(activityContext).inflate(R.layout.layout_pop_name, null);
        tvTitle = (TextView) v.findViewById(R.id.tv_pop_title);
        edit = (EditText) v.findViewById(R.id.tv_pop_name);
        cardView = (CardView) v.findViewById(R.id.cv_pop_name);
        selectWheel = (WheelView) v.findViewById(R.id.select_et);
        switch (type) {
            case 0:
                tvTitle.setText("昵称");
                selectWheel.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                edit.setHint(new SpannableString("请输入您的昵称"));
                break;
            case 1:
                tvTitle.setText("姓名");
                selectWheel.setVisibility(View.GONE);
                cardView.setVisibility(View.VISIBLE);
                edit.setHint(new SpannableString("请输入您的姓名"));
                break;

            case 3:
                tvTitle.setText("请选择所属行业");
                cardView.setVisibility(View.GONE);
                selectWheel.setVisibility(View.VISIBLE);
                optionList.addAll(Arrays.asList(PrefKeys.INDUSTRIES));
                break;
            case 4:
                tvTitle.setText("年龄");
                cardView.setVisibility(View.GONE);
                selectWheel.setVisibility(View.VISIBLE);
                optionList.addAll(Arrays.asList(PrefKeys.AgeOptions.getAges()));
                break;
            case 5:
                tvTitle.setText("简介");
                cardView.setVisibility(View.VISIBLE);
                selectWheel.setVisibility(View.GONE);
                edit.setHint(new SpannableString("请输入您的简介"));
                break;
        }
        // The wheel is given data even when it is hidden; for text types that data is the empty
        // list.
        selectWheel.setData(optionList);
        selectWheel.setDefault(0);
        v.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyboard is hidden before the click guard, so it closes even when the guard
                // rejects the tap.
                KeyboardUtils.hideSoftInput(activityContext, edit);
                if (ClickGuard.allowClickWithToast()) {
                    if (type == 3 || type == 4) {
                        selectWeText = selectWheel.getSelectedText();
                        msg.setText(selectWeText);
                    } else {
                        if (!StringUtil.isEmpty(edit.getText().toString())) {
                            msg.setText(edit.getText().toString());
                        }
                    }
                    dialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyboardUtils.hideSoftInput(activityContext, edit);
                if (ClickGuard.allowClickWithToast()) {
                    dialog.dismiss();
                }
            }
        });
        // Each call creates a new Dialog and overwrites the field, so the dialog shown is always
        // the one built last.
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(v);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }

    /**
     * Builds the province and city dialog. Wheel changes reach addressHandler as delayed messages,
     * and the enter button commits the pick codes into proNo and areaNo.
     */
    private void initBehaviors() {
        View v = LayoutInflater.from(activityContext).inflate(R.layout.layout_select_address_two, null);
        provinceWheel = (WheelView) v.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) v.findViewById(R.id.select_city_et);
        v.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.allowClickWithToast()) {
                    //选地址;
                    selPro = provinceWheel.getSelectedText();
                    selCity = cityWheel.getSelectedText();
                    // The codes are committed even when the row shows 待定, so the save still sends
                    // whatever codes the wheels held.
                    proNo = pickProNo;
                    areaNo = pickAreaNo;
                    // A province or city of "全部" produces "待定".
                    if ("全部".equals(selPro) || "全部".equals(selCity)) {
                        userCityEd.setText("待定");
                    } else {
                        userCityEd.setText(selPro + "," + selCity);
                    }
                    dialog.dismiss();
                }
            }
        });
        v.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickGuard.allowClickWithToast()) {
                    dialog.dismiss();
                }
            }
        });
        
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                // Dropping the pending message first means that, during fast scrolling, only the
                // last selection made within 100 ms is handled.
                addressHandler.removeMessages(0);
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = id;
                addressHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int state, String text) {
            }
        });
        
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                addressHandler.removeMessages(1);
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = id;
                addressHandler.sendMessageDelayed(msg, 100);
            }

            @Override
            public void onSelecting(int state, String text) {
            }
        });

        // The province wheel starts at its first entry, and a level-0 message for index 0 fills
        // the city wheel for that province shortly after the dialog opens.
        provinceWheel.setData(provinceList);
        provinceWheel.setDefault(0);
        Message msg = new Message();
        msg.arg1 = 0;
        msg.what = 0;
        addressHandler.sendMessageDelayed(msg, 100);
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(v);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
    }


    /**
     * Dispatches row taps by view id once the click guard passes. The popup rows build the shared
     * dialog and show it, and the channel and introduction rows open other screens through
     * ActivityNavigator; onActivityResult tells those returns apart by result code. The avatar row
     * and both type rows have no case here.
     */
    @OnClick({R.id.user_img_layout, R.id.user_type_layout, R.id.user_type2_layout, R.id.user_name_layout, R.id.user_name2_layout, R.id.user_good_layout, R.id.user_age_layout, R.id.user_city_layout, R.id.user_resources_layout, R.id.user_introduction_layout})
    public void onClick(View view) {
        if (ClickGuard.allowClickWithToast()) {
            switch (view.getId()) {
                case R.id.user_name_layout:
                    showEditPopup(0, userNameEd);
                    dialog.show();
                    break;
                case R.id.user_name2_layout:
                    showEditPopup(1, userName2Ed);
                    dialog.show();
                    break;
                case R.id.user_good_layout:
                    if (GetIndustryInfo != null) {
                        modifyInfoUtil.showPicker(activityContext, 2, userGoodEd);
                    }
                    break;
                case R.id.user_age_layout:
                    showEditPopup(4, userAgeEd);
                    dialog.show();
                    break;
                case R.id.user_city_layout:
                    initBehaviors();
                    dialog.show();
                    break;
                case R.id.user_resources_layout:
                    Bundle bundle0 = new Bundle();
                    bundle0.putString(userTypeKey, userTypeKey);
                    ActivityNavigator.startActivity(activityContext, RuzhuMarketingActivity.class, bundle0, 0, false);
                    
                    break;
                case R.id.user_introduction_layout:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString(userTypeKey, userTypeKey);
                    ActivityNavigator.startActivity(activityContext, MarketInfoIntroductionActivity.class, bundle1, 1, false);
                    break;
                
                
            }
        }
    }

    private AddressData data;
    private ArrayList<Map<String, String>> cityList;
    private ArrayList<String> provinceList = new ArrayList<>();
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<>();
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<>();

    private boolean firstLoad = true;

    /**
     * Uses the looper of the thread that creates the activity and keeps the two wheels in step. A
     * what-0 message refills the city wheel for the province at index arg1 and records the codes,
     * a what-1 message records the chosen city's code, and a what-2 message reads the current city
     * code again. Each of the first two schedules a what-2 message 100 ms later and replaces any
     * pending one.
     */
    @SuppressLint("HandlerLeak")
    private Handler addressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) { //选择省份地址后，读取地址
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    // For example, picking the third province posts arg1 = 2. cityList.get(2)
                    // gives that province's code, and cityMap under that code gives the city
                    // entries whose address values fill the wheel.
                    String pCode = cityList.get(msg.arg1).get("code");
                    pickProNo = pCode;
                    ArrayList<Map<String, String>> list = cityMap.get(pCode);
                    ArrayList<String> names = new ArrayList<>();
                    // An unknown province code, or a province with no cities, leaves the city
                    // wheel with no entries.
                    if (list == null || list.size() == 0) {
                        cityWheel.setData(names);
                    } else {
                        for (Map<String, String> map : list) {
                            names.add(map.get("address"));
                        }
                        cityWheel.setData(names);
                    }
                    cityWheel.setDefault(0);
                }
                // This reads the city wheel straight after it was refreshed and reset to index 0,
                // so pickAreaNo follows the new province's first city.
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) { //选择城市后，读取县
                    String cCode = cityList.get(msg.arg1).get("code"); //省的ID
                    // -1 means no selection. The message then ends early, before firstLoad is
                    // cleared.
                    if (cityWheel.getSelected() == -1) return;
                    // cCode is the same province code as pCode above, so this reads the city at
                    // the wheel's current index within that province.
                    cityNo = cityMap.get(cCode).get(cityWheel.getSelected()).get("code");
                    pickAreaNo = cityNo;
                    ArrayList<Map<String, String>> list = districtMap.get(cityNo);
                    ArrayList<String> names = new ArrayList<>();
                    if (list != null && list.size() != 0) {
                        for (Map<String, String> map : list) {
                            names.add(map.get("address"));
                        }
                    }
                    if (firstLoad) {
                    }
                    addressHandler.removeMessages(2);
                    Message msg2 = new Message();
                    msg2.what = 2;
                    addressHandler.sendMessageDelayed(msg2, 100);
                }
                firstLoad = false;
            } else if (msg.what == 1) { //选择城市后，读取县
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    if (cityWheel.getSelected() == -1) return;
                    // Uses pickProNo, which the last what-0 pass set, so a city change resolves
                    // against the province whose cities the wheel currently holds.
                    String cCode = cityMap.get(pickProNo).get(cityWheel.getSelected()).get("code");
                    pickAreaNo = cCode; //真实城市

                    ArrayList<Map<String, String>> list = districtMap.get(cCode);
                    ArrayList<String> names = new ArrayList<>();
                    if (list == null || list.size() == 0) {
                        
                    } else {
                        for (Map<String, String> map : list) {
                            names.add(map.get("address"));
                        }
                    }
                    addressHandler.removeMessages(2);
                    Message msg2 = new Message();
                    msg2.what = 2;
                    addressHandler.sendMessageDelayed(msg2, 100);
                    
                }
            } else if (msg.what == 2) { //选择县
               
                if (cityWheel.getSelected() == -1) return;
                // The final pass after any change sets pickAreaNo from the current city. districtMap
                // is never filled, so the district lookup always gives null.
                String CCode = cityMap.get(pickProNo).get(cityWheel.getSelected()).get("code");
                pickAreaNo = CCode;
                
                ArrayList<Map<String, String>> cityList = districtMap.get(CCode);
            }
        }
    };

    /**
     * Handles a two-level industry pick in the same way as addressHandler. A what-0 message fills
     * subIndustryWheel with the entries of allIndustries whose parent id matches the chosen
     * top-level entry. Messages with what 1 or 2 set industry from allIndustries at the sub
     * wheel's selected index.
     */
    private Handler industryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) { //选择一级行业后，读取子行业
                if (!StringUtil.isEmpty(industryWheel.getSelectedText())) {
                    String pId = "" + topIndustries.get(msg.arg1).getId();
                    topIndustryId = pId;
                    List<IndustryBean> children = new ArrayList<>();
                    ArrayList<String> names = new ArrayList<>();
                    for (IndustryBean bean : allIndustries) {
                        // Children keep their order in allIndustries. For a top-level id of 7,
                        // every entry whose parent id is 7 is listed.
                        if (bean.getParent_id() == topIndustries.get(msg.arg1).getId()) {
                            children.add(bean);
                        }
                    }
                    if (children != null && children.size() != 0) {
                        for (IndustryBean bean : children) {
                            names.add(bean.getName());
                        }
                        subIndustryWheel.setData(names);
                    } else {
                        subIndustryWheel.setData(names);
                    }
                    // The sub wheel goes back to its first entry whenever the top level changes.
                    subIndustryWheel.setDefault(0);
                }
                firstLoad = false;
            } else if (msg.what == 1) {
                if (!StringUtil.isEmpty(subIndustryWheel.getSelectedText())
                        && subIndustryWheel.getSelected() != -1) {
                    industry = "" + allIndustries.get(subIndustryWheel.getSelected()).getId();
                    industryHandler.removeMessages(2);
                    Message msg2 = new Message();
                    msg2.what = 2;
                    industryHandler.sendMessageDelayed(msg2, 100);
                }
            } else if (msg.what == 2 && subIndustryWheel.getSelected() != -1) {
                industry = "" + allIndustries.get(subIndustryWheel.getSelected()).getId();
            }
        }
    };
    WheelView industryWheel;
    WheelView subIndustryWheel;


}
