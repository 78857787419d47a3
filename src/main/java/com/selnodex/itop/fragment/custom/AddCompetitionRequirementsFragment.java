/*
 * A form screen for publishing a demand: it gathers activity name, budget, industry, deadline,
 * region, contact name and phone, description, reference website and an optional reference
 * picture, then posts them. dispatchInvisible creates the request presenter, loads the region data
 * and fetches industry tags (request type 24), which parseIndustries splits into parent and child
 * lists for a two-column industry picker. On submit, submitForm validates the fields; when a
 * picture was picked it first uploads it (type 22), and onResult feeds the returned value into the
 * demand post (type 83); otherwise it posts type 83 directly, and on success closes the activity.
 * The picker wheels report settled selections to two Handlers that debounce by 100 ms. Picture
 * picking goes through a proxied TakePhoto, to which the fragment forwards its state, activity
 * result and permission callbacks.
 */
package com.selnodex.itop.fragment.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.selnodex.itop.activity.mine.AgreementActivity;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.utils.dateUtil.DatePickerDialogsss;
import com.selnodex.itop.view.PhotoDialog;
import com.selnodex.itop.view.WheelView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ResultListener;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.AddressData;
import unnamed.GenericJsonParser;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.DateUtil;
import unnamed.RequestCallback2;
import com.bumptech.glide.Glide;

/**
 * 创建发布需求--竞价需求
 */
public class AddCompetitionRequirementsFragment extends BaseFragment implements RequestCallback2, TakePhoto.TakeResultListener, InvokeListener {


    /**
     * Replaced by a new dialog each time showDatePicker runs.
     */
    private DatePickerDialogsss datePickerDialog;
    /**
     * These view fields are assigned by the ViewBinder and set to null on unbind, so they are only
     * usable while the view is bound.
     */
    @BindView(R.id.et_activity_name)
    EditText mEtActivityName;
    @BindView(R.id.et_budget)
    EditText mEtBudget;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.et_reference_website)
    EditText mEtReferenceWebsite;
    //图片
    @BindView(R.id.iv_product_img)
    ImageView mIvProductImg;
    @BindView(R.id.mine_hot_add)
    ImageView mMineHotAdd;
    @BindView(R.id.et_contacts)
    EditText mEtContacts;
    //电话号码
    @BindView(R.id.et_contacts_phone)
    EditText mEtContactsPhone;
    @BindView(R.id.et_demand)
    EditText mEtDemand;
    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.ll_agree)
    LinearLayout mLlAgree;
    //submit
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;

    @BindView(R.id.tv_region)
    TextView mTvRegion;
    /**
     * Created in dispatchInvisible with this fragment as the callback, so every request answers
     * through onResult, onError, onFailure and onStatus.
     */
    private ResultListener presenter;
    /**
     * Rebuilt as a new map for each request, so entries from one request type never carry over
     * into another.
     */
    private HashMap<String, String> params;
    /**
     * Stay 0 until the industry picker is confirmed or recreateActivity matches the displayed
     * text; request 83 joins them as "parent,child".
     */
    private int industryParentId, industryChildId;
    /**
     * Recreated each time showIndustryPicker runs; industryHandler reads whichever pair was
     * created last.
     */
    private WheelView industryLeftWheel, industryRightWheel;
    /**
     * Shared by the industry and region pickers: each show method replaces it, and the confirm and
     * cancel buttons dismiss the current one.
     */
    private Dialog pickerDialog;
    private PhotoDialog photoDialog;
    /**
     * Filled lazily by getTakePhoto; onActivityCreated calls that early, so it is set before any
     * click can open the photo dialog.
     */
    private TakePhoto takePhoto;
    /**
     * Saved only when a permission check returns WAIT, so the pending TakePhoto call can resume
     * after the permission result arrives.
     */
    private InvokeParam invokeParam;
    /**
     * Same order as industryParents, so a left-wheel index selects the same entry in both lists.
     */
    private ArrayList<String> industryParentNames = new ArrayList<>();
    private List<IndustryBean> industryParents = new ArrayList<>();
    private List<IndustryBean> industryList = new ArrayList<>();
    private ArrayList<String> industryChildNames = new ArrayList<>();
    /**
     * All second-level industries across every parent; the picker filters them by parent_id when a
     * parent is chosen.
     */
    private List<IndustryBean> industryChildren = new ArrayList<>();
    private JSONObject responseJson;
    /**
     * Created in dispatchInvisible and reused by request 83, which resets its length before each
     * use.
     */
    private StringBuilder tradeCodeBuilder;
    /**
     * takeSuccess handles a result only while this is 0, its default value.
     */
    private int photoSource;
    /**
     * Filled from the upload response's "data" field; it stays null when no picture was uploaded
     * and is sent as Reference_img either way.
     */
    private String referenceImage;
    /**
     * Empty until a picture is picked; submitForm uses a non-empty path to decide whether to
     * upload before posting.
     */
    private String photoPath = "";
    private String imageBase64 = "";


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // TakePhoto gets the saved state here so it can restore an in-progress capture after the
        // activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_competition_requirements;
    }

    @Override
    protected void dispatchInvisible() {
        // The presenter must exist before requestData(24) below, since requestData sends through
        // it.
        presenter = new ApiErrorHandler(getContext(), this);
        areaHelper = new AddressData();//实例化选择地区
        // The region data has to be loaded before the getters below can return cities, provinces
        // and names.
        areaHelper.load(context);
        provinceCities = areaHelper.getCities();//所有城市数据
        provinceList = areaHelper.getProvinces();//所有省份数据
        provinceNames = areaHelper.getProvinceNames();//省份名字
        // Loads the industry tags at setup, so the industry picker has data by the time the user
        // opens it.
        requestData(24);
        tradeCodeBuilder = new StringBuilder();
    }

    /**
     * Single click handler for all bound views; several ids share a case, so a row and its inner
     * view do the same thing.
     */
    @OnClick({R.id.fl_picture, R.id.iv_product_img, R.id.mine_hot_add, R.id.submit_btn, R.id.ll_industry, R.id.tv_time, R.id.ll_closing_time,  R.id.iv_agree, R.id.fl_agree, R.id.rl_region, R.id.fl_industry_click, R.id.tv_agreement, R.id.ll_agree})
    void onclicPow(View v) {
        switch (v.getId()) {
            case R.id.fl_picture:
            case R.id.iv_product_img:
            case R.id.mine_hot_add://图片选择
                // A new dialog is built on each click, using the TakePhoto instance already set by
                // onActivityCreated.
                photoDialog = new PhotoDialog(context, takePhoto, false);
                photoDialog.show();
                break;
            case R.id.submit_btn:
                submitForm();
                break;
            case R.id.ll_industry://行业选择
            case R.id.fl_industry_click:
                // Despite its name, recreateActivity only rebuilds and shows the industry picker.
                recreateActivity();
                break;
            case R.id.tv_time://截稿时间
            case R.id.ll_closing_time:
                showDatePicker(DateUtil.splitDate(DateUtil.today()));
                break;
            case R.id.iv_agree://是否同意定制协议
            case R.id.fl_agree:
                // Agreement is kept as the image's selected state; submitForm reads it back with
                // isSelected.
                mIvAgree.setSelected(!mIvAgree.isSelected());
                break;
            case R.id.rl_region:
                // showRegionPicker builds pickerDialog, so it must run before show; otherwise the
                // last industry dialog would appear.
                showRegionPicker();//地区选择
                pickerDialog.show();
                break;
            case R.id.tv_agreement:
                Bundle bundle = new Bundle();
                bundle.putInt("title", 4);//定制协议
                ActivityNavigator.startActivity(context, AgreementActivity.class, bundle);
                break;
        }
    }

    /***
     * 跳转时间时间轴
     * @param splitDate
     */
    private void showDatePicker(List<Integer> splitDate) {
        // Builds a new date dialog preset from splitDate, with today as the lower bound.
        DatePickerDialogsss.Builder builder = new DatePickerDialogsss.Builder(context);
        builder.setListener(new DatePickerDialogsss.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] data) {
                // Month and day are zero-padded: year Y with month 3 and day 12 gives "Y-03-12",
                // while month 10 stays "10".
                String date = data[0] + "-" + (data[1] > 9 ? data[1] : "0" + data[1])
                        + "-" + (data[2] > 9 ? data[2] : "0" + data[2]);
                // A past date is rejected and the field cleared, so submitForm will then stop with
                // its deadline prompt.
                if (DateUtil.isNotPast(date)) {
                    mTvTime.setText(date);
                } else {
                    ToastUtils.show("不能选择过去日期");
                    mTvTime.setText("");
                }
            }

            @Override
            public void onCancel() {

            }
        }).setSelectedYear(splitDate.get(0) - 1).setSelectedMonth(splitDate.get(1) - 1)
                .setSelectedDay(splitDate.get(2) - 1);
        // The minimum year, month and day are taken from today, so the wheels start at today's
        // date.
        builder.setMinYear(DateUtil.currentYear());
        builder.setMinMonth(DateUtil.splitDate(DateUtil.today()).get(1));
        builder.setMinDay(DateUtil.splitDate(DateUtil.today()).get(2));
        // These log lines only trace the computed bounds; they do not affect the dialog.
        Logger.d("--->" + DateUtil.currentYear() + "1");
        Logger.d("--->" + DateUtil.splitDate(DateUtil.today()).get(1) + "3");
        Logger.d("--->" + DateUtil.splitDate(DateUtil.today()).get(2) + "100");
        Logger.d("--->" + DateUtil.today());
        datePickerDialog = builder.create();
        datePickerDialog.show();
    }

    /**
     * Re-derives the industry ids from the displayed "parent--child" text and then opens a fresh
     * industry picker. It returns early while no industry names have loaded, so the picker is
     * never built from empty data.
     */
    private void recreateActivity() {
        if (industryParentNames.size() <= 0 && industryChildNames.size() <= 0)
            return;
        //分割行业字符串
        String targetString = mTvIndustry.getText().toString();
        if (!TextUtils.isEmpty(targetString)) {
            // The text is the one written by the picker's confirm button as left + "--" + right,
            // so part1 is the parent name and part2 the child name.
            String[] parts = targetString.split("--");
            String part1 = parts[0];
            String part2 = parts[1];
            Logger.d("part1->" + part1);
            Logger.d("part2->" + part2);
            // If several parents share a name, the last match wins, because the loop keeps
            // scanning after a hit.
            for (int i = 0; i < industryParents.size(); i++) {
                if (industryParents.get(i).getName().equals(part1)) {
                    //获得父行业id
                    industryParentId = industryParents.get(i).getId();
                    Logger.d("mIndustryPId->" + industryParentId);
                }
            }
            for (int i = 0; i < industryChildren.size(); i++) {
                if (industryChildren.get(i).getName().equals(part2)) {
                    //获得子行业id
                    industryChildId = industryChildren.get(i).getId();
                    Logger.d("mIndustryChildId->" + industryChildId);
                }
            }
        }
        // A new picker is built on every open, so the wheels always reflect the current industry
        // lists.
        showIndustryPicker(2, mTvIndustry);
        pickerDialog.show();
    }

    /***
     * 提交表单
     */
    private void submitForm() {
        // Checks run in order and the first empty field shows its own toast and stops; the
        // reference website, region and picture are not checked, so they may be sent empty.
        if (TextUtils.isEmpty(mEtActivityName.getText().toString().trim())) {
            ToastUtils.show("请输入活动名称");
            return;
        }
        if (TextUtils.isEmpty(mEtBudget.getText().toString().trim())) {
            ToastUtils.show("请输入定制需求预算");
            return;
        }
        if (TextUtils.isEmpty(mTvIndustry.getText().toString().trim())) {
            ToastUtils.show("请选择行业");
            return;
        }
        if (TextUtils.isEmpty(mTvTime.getText().toString().trim())) {
            ToastUtils.show("请输入截稿时间");
            return;
        }
        if (TextUtils.isEmpty(mEtContacts.getText().toString().trim())) {
            ToastUtils.show("请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(mEtContactsPhone.getText().toString().trim())) {
            ToastUtils.show("请输入联系电话");
            return;
        }
        if (TextUtils.isEmpty(mEtDemand.getText().toString().trim())) {
            ToastUtils.show("请详细描述你的需求");
            return;
        }
        // With the agreement selected, a picked picture leads to upload 22, whose onResult then
        // triggers post 83; with no picture, 83 is sent straight away.
        if (mIvAgree.isSelected()) {
            if (!StringUtil.isEmpty(photoPath)) {
                requestData(22);
            } else
                requestData(83);
        } else {
            ToastUtils.show("是否同意定制协议");
        }
    }

    @Override
    public void requestData(int requestType) {
        switch (requestType) {
            case 24:
                params = new HashMap<>();
                params.put("tagType", "3");
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.INDUSTRY_TAGS, params);
                break;
            case 22:
                params = new HashMap<>();
                // imageBase64 is whatever takeSuccess produced for the last picked picture.
                params.put("imageBase64", imageBase64);
                params.put("fileName", ".png");
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.UPLOAD_IMAGE, params);
                break;
            case 83:
                params = new HashMap<>();
                params.put("Title", mEtActivityName.getText().toString().trim());
                params.put("Description", mEtDemand.getText().toString().trim());
                // Resetting keeps old ids out; for example, parent 5 and child 12 give "5,12", and
                // no choice gives "0,0".
                tradeCodeBuilder.setLength(0);
                tradeCodeBuilder.append(industryParentId).append(",").append(industryChildId);
                params.put("Trade", tradeCodeBuilder.toString());
                params.put("Contact_name", mEtContacts.getText().toString().trim());
                params.put("Contact_phone", mEtContactsPhone.getText().toString().trim());
                params.put("Reference_img", referenceImage);
                params.put("Reference_url", mEtReferenceWebsite.getText().toString().trim());
                params.put("Demand_type", "1");
                // Appending 23:59:59 makes the deadline the end of the chosen day.
                params.put("Finish_datetime", mTvTime.getText().toString() + " 23:59:59");
                // Both codes are set when the region picker is confirmed and remain empty strings
                // if it never was.
                params.put("Province", provinceCode);//省份code
                params.put("City", cityCode);//城市code
                params.put("Price", mEtBudget.getText().toString().trim());
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.ADD_DEMAND, params);
                break;
        }
    }

    @Override
    public void onResult(int requestType, String data) {
        switch (requestType) {
            case 24:
                // Industry tags only fill the picker lists; nothing is shown until the picker is
                // opened.
                parseIndustries(data);
                break;
            case 22:
                try {
                    JSONObject object = new JSONObject(data);
                    // optString returns an empty string when "data" is missing, and the demand is
                    // still posted with that value.
                    referenceImage = object.optString("data");
                    Logger.d("ne-->" + referenceImage);
                    requestData(83);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 83:
                ToastUtils.show("添加成功");
                // A successful post closes the host activity, ending the form.
                activity.finish();
                break;
        }
    }

    /***
     * 解析行业数据
     * @param data
     */
    private void parseIndustries(String data) {
        // Parent entries are those with parent_id 0, and all others are children. industryParents
        // is replaced on each call, but industryChildren is added to, and a null parse result
        // leaves all lists unchanged.
        industryList = new GenericJsonParser<>(IndustryBean.class).parseListByKey(data, "data");
        if (industryList != null) {
            industryParents = new ArrayList<>();
            for (IndustryBean bean : industryList) {
                if (bean.getParent_id() == 0) {
                    //一级行业
                    industryParents.add(bean);
                } else {//二级行业
                    industryChildren.add(bean);
                }
            }
            // Name lists are rebuilt only when non-empty; prefixing "" turns a null name into the
            // text "null" instead of failing.
            if (industryParents.size() != 0 && industryParents != null) {
                industryParentNames = new ArrayList<>();
                for (IndustryBean parent : industryParents) {
                    industryParentNames.add("" + parent.getName());
                }
            }
            if (industryChildren.size() != 0 && industryChildren != null) {
                industryChildNames = new ArrayList<>();
                for (IndustryBean child : industryChildren) {
                    industryChildNames.add("" + child.getName());
                }
            }
        }
    }

    @Override
    public void onError(int requestType, String msg) {
        // Errors and failures are handled the same way: the message is shown and any loading
        // dialog is closed, for example the one opened for an upload.
        ToastUtils.show(msg);
        dismissLoadingDialog();
    }

    @Override
    public void onFailure(int requestType, String msg) {
        ToastUtils.show(msg);
        dismissLoadingDialog();
    }


    @Override
    public void onStatus(int requestType, boolean isLoading) {
        // Only the upload opens a loading dialog, and the demand post closes it; the industry
        // request shows no loading state.
        switch (requestType) {
            case 22:
                showLoadingDialog("图片上传中...", false);
                break;
            case 83:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // TakePhoto stores its own state before the fragment's state is saved.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results are passed to TakePhoto, which then calls takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The raw permission result is turned into a type, and the saved invokeParam lets
        // TakePhoto resume the call that was waiting for it.
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this.getActivity(), type, invokeParam, this);
    }


    @Override
    public void takeSuccess(TResult result) {
        // Shows the picked picture, hides the add icon, and keeps a JPEG Base64 copy for upload.
        // If the file cannot be decoded, the bitmap is null, so imageBase64 becomes null too.
        if (photoSource == 0) {
            photoPath = result.getImage().getOriginalPath();
            Glide.with(context)
                    .load(result.getImage().getOriginalPath())
                    .placeholder(R.drawable.img_default)
                    .error(R.drawable.img_default)
                    .centerCrop()
                    .into(mIvProductImg);
            mMineHotAdd.setVisibility(View.GONE);
            //压缩成base64
            Uri uri = Uri.fromFile(new File(photoPath));
            Bitmap bitmap = null;
            if (uri != null) {
                bitmap = uriToBitmap(uri);
            }
            imageBase64 = bitmapToBase64(bitmap);
        }

    }

    @Override
    public void takeFail(TResult result, String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void takeCancel() {

    }

    @SuppressLint("HandlerLeak")
    private Handler industryHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {//一级行业切换
                if (!StringUtil.isEmpty(industryLeftWheel.getSelectedText())) {
                    //获取二级行业
                    List<IndustryBean> childList = new ArrayList<>();
                    ArrayList<String> children = new ArrayList<>();
                    for (IndustryBean item : industryChildren) {
                        if (item.getParent_id() == industryParents.get(msg.arg1).getId()) {
                            childList.add(item);
                        }
                    }
                    if (childList != null && childList.size() != 0) {
                        for (IndustryBean item2 : childList) {
                            children.add(item2.getName());
                        }
                        industryRightWheel.setData(children);
                    } else {
                        // An empty list is still set, so a parent with no children clears the
                        // right wheel instead of keeping the previous parent's children.
                        industryRightWheel.setData(children);
                    }
                    industryRightWheel.setDefault(0);
                }
            } else if (msg.what == 1) {
                if (!StringUtil.isEmpty(industryRightWheel.getSelectedText()) &&
                        industryLeftWheel.getSelected() != -1) {
                    //二级行业联动
                    industryHandler.removeMessages(2);
                    Message msg2 = new Message();
                    msg2.what = 2;
                    industryHandler.sendMessageDelayed(msg2, 100);
                }
            } else if (msg.what == 2) {
            }
        }
    };

    private AddressData areaHelper;
    private ArrayList<String> provinceNames = new ArrayList<>();
    /**
     * regionHandler indexes this with the province wheel's position, so it relies on the same
     * order as provinceNames.
     */
    private ArrayList<Map<String, String>> provinceList; // 省份的数据
    private Map<String, ArrayList<Map<String, String>>> provinceCities = new HashMap<>();
    private Map<String, ArrayList<Map<String, String>>> cityDistricts = new HashMap<>();
    WheelView provinceWheel, cityWheel;
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedDistrict = "";
    /**
     * Working codes while the wheels move; only the confirm button writes provinceCode and
     * cityCode, which request 83 sends.
     */
    private String currentProvinceCode = "";//当前省份code
    private String currentCityCode = "";//当前城市code
    private String selectedDistrictCode = ""; //当前区县的code
    private String cityCode = "";//城市code
    private String provinceCode = "";//省份code
    @SuppressLint("HandlerLeak")
    private Handler regionHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {//省份选中
                if (!StringUtil.isEmpty(provinceWheel.getSelectedText())) {
                    String code = provinceList.get(msg.arg1).get("code");
                    currentProvinceCode = code;
                    Logger.d("省份code--->" + currentProvinceCode);
                    ArrayList<Map<String, String>> cities = provinceCities.get(code);
                    ArrayList<String> cityNames = new ArrayList<>();
                    if (cities != null && cities.size() != 0) {
                        for (Map<String, String> map : cities) {
                            cityNames.add(map.get("address"));
                        }
                        cityWheel.setData(cityNames);
                    } else
                        cityWheel.setData(cityNames);
                    cityWheel.setDefault(0);
                }
                if (!StringUtil.isEmpty(cityWheel.getSelectedText())) {
                    String code = provinceList.get(msg.arg1).get("code");
                    if (cityWheel.getSelected() != -1) {
                        currentCityCode = provinceCities.get(code).get(cityWheel.getSelected()).get("code");
                        ArrayList<Map<String, String>> distircts = cityDistricts.get(currentCityCode);
                        ArrayList<String> distircNames = new ArrayList<>();
                        if (distircts != null && distircts.size() != 0) {
                            for (Map<String, String> map : distircts) {
                                distircNames.add(map.get("address"));
                            }
                        }
                        regionHandler.removeMessages(2);
                        Message msg2 = new Message();
                        msg2.what = 2;
                        regionHandler.sendMessageDelayed(msg2, 100);
                        Logger.d("城市code--->" + currentCityCode);
                    }
                }
            } else if (msg.what == 1) {//城市选中
                if (!StringUtil.isEmpty(cityWheel.getSelectedText()) &&
                        cityWheel.getSelected() != -1) {
                    currentCityCode = provinceCities.get(currentProvinceCode).get(cityWheel.getSelected()).get("code");
                    Logger.d("--->" + currentCityCode);
                    ArrayList<Map<String, String>> distircts = cityDistricts.get(currentCityCode);
                    ArrayList<String> distircNames = new ArrayList<>();
                    if (distircts != null && distircts.size() != 0) {
                        for (Map<String, String> map : distircts) {
                            distircNames.add(map.get("address"));
                        }
                    }
                    regionHandler.removeMessages(2);
                    Message msg2 = new Message();
                    msg2.what = 2;
                    regionHandler.sendMessageDelayed(msg2, 100);
                }
            } else if (msg.what == 2) {
                // An index of -1 means no city is selected, so there is nothing to look up.
                if (cityWheel.getSelected() == -1)
                    return;
                currentCityCode = provinceCities.get(currentProvinceCode).get(cityWheel.getSelected()).get("code");
                Logger.d("--->" + currentCityCode);
                ArrayList<Map<String, String>> distircts = cityDistricts.get(currentCityCode);
            }
        }
    };

    /****内部---函数****/

    private void showIndustryPicker(final int type, View view) {
        // Builds a new two-wheel industry dialog. The confirm button maps the shown names back to
        // ids, with the last name match winning, and writes "parent--child" into the given
        // TextView. This assumes industryParents has at least one entry, because the right wheel
        // starts with the children of parent 0.
        final TextView textView = (TextView) view;
        View v = LayoutInflater.from(context).inflate(R.layout.layout_select, null);
        industryLeftWheel = (WheelView) v.findViewById(R.id.select_left_et);
        industryRightWheel = (WheelView) v.findViewById(R.id.select_right_et);
        v.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = industryLeftWheel.getSelectedText() + "--" +
                        industryRightWheel.getSelectedText();
                String industry1 = industryLeftWheel.getSelectedText();
                String industry2 = industryRightWheel.getSelectedText();
                //获得父行业类型id
                for (int i = 0; i < industryParents.size(); i++) {
                    if (industryParents.get(i).getName().equals(industry1)) {
                        industryParentId = industryParents.get(i).getId();
                    }
                }
                //获得子行业类型id
                for (int i = 0; i < industryChildren.size(); i++) {
                    if (industryChildren.get(i).getName().equals(industry2)) {
                        industryChildId = industryChildren.get(i).getId();
                    }
                }
                textView.setText(text);
                pickerDialog.dismiss();
            }
        });
        v.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerDialog.dismiss();
            }
        });
        industryLeftWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            // Each settle first cancels any pending what 0 and then posts a new one after 100 ms,
            // so during fast scrolling only the last position is handled.
            @Override
            public void onSelected(int selectedIndex, String selected) {
                //一级行业页面选中
                industryHandler.removeMessages(0);
                Message msg0 = new Message();
                msg0.what = 0;
                msg0.arg1 = selectedIndex;
                industryHandler.sendMessageDelayed(msg0, 100);

            }

            @Override
            public void onSelecting(int selectedIndex, String selected) {
            }
        });
        industryRightWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelected(int selectedIndex, String selected) {
                //二级行业页面选中
                industryHandler.removeMessages(1);
                Message msg1 = new Message();
                msg1.what = 1;
                msg1.arg1 = selectedIndex;
                industryHandler.sendMessageDelayed(msg1, 100);

            }

            @Override
            public void onSelecting(int selectedIndex, String selected) {
            }
        });
        // The wheels are reset to the first parent and its children, not to any earlier choice;
        // only the ids kept in the fields remember that choice.
        industryLeftWheel.setData(industryParentNames);
        industryLeftWheel.setDefault(0);
        List<IndustryBean> childList = new ArrayList<>();
        ArrayList<String> children = new ArrayList<>();
        for (IndustryBean item : industryChildren) {
            if (item.getParent_id() == industryParents.get(0).getId()) {
                childList.add(item);
            }
        }
        if (childList != null && childList.size() != 0) {
            for (IndustryBean item2 : childList) {
                children.add(item2.getName());
            }
            industryRightWheel.setData(children);
        } else {
            industryRightWheel.setData(children);
        }
        industryRightWheel.setDefault(0);
        // The dialog takes the full width and wraps its height; a tap outside or back can cancel
        // it.
        pickerDialog = new Dialog(context, R.style.MaterialDialogSheet);
        pickerDialog.setContentView(v);
        pickerDialog.setCancelable(true);
        pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * Built once and wrapped by TakePhotoInvocationHandler, so each TakePhoto call passes through
     * invoke for its permission check.
     */
    protected TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    // convert from bitmap to base64 string
    @SuppressLint("NewApi")
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);

                baos.flush();
                baos.close();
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
     * Decodes the full-size image through MediaStore; any failure is logged and gives null instead
     * of throwing.
     */
    public Bitmap uriToBitmap(Uri uri) {
        Bitmap bitmap = null;
        try {
            bitmap = android.provider.MediaStore.Images.Media.getBitmap(
                    context.getContentResolver(), uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void showRegionPicker() {
        // Builds a new province and city dialog. The confirm button shows "province--city" and
        // turns the chosen names into provinceCode and cityCode through areaHelper.
        View v = LayoutInflater.from(context).inflate(R.layout.layout_select_address_two, null);
        provinceWheel = (WheelView) v.findViewById(R.id.select_province_et);
        cityWheel = (WheelView) v.findViewById(R.id.select_city_et);
        v.findViewById(R.id.select_enter_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedProvince = provinceWheel.getSelectedText();
                selectedCity = cityWheel.getSelectedText();
                Logger.d("--->" + selectedProvince + "--" + selectedCity);
                mTvRegion.setText(selectedProvince + "--" + selectedCity);
                //查找详细区域的code
                provinceCode = areaHelper.getDefaultProvinceId(selectedProvince);
                Logger.d("省份code--->" + provinceCode);
                cityCode = areaHelper.getCodeByAddress(selectedCity);
                Logger.d("城市code--->" + cityCode);
                pickerDialog.dismiss();
            }
        });
        v.findViewById(R.id.select_cancel_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerDialog.dismiss();
            }
        });
        provinceWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelected(int selectedIndex, String selected) {
                //省份页面选中
                regionHandler.removeMessages(0);
                Message msg0 = new Message();
                msg0.what = 0;
                msg0.arg1 = selectedIndex;
                regionHandler.sendMessageDelayed(msg0, 100);
            }

            @Override
            public void onSelecting(int selectedIndex, String selected) {
            }
        });
        // City settles are also debounced by 100 ms, and each one replaces any pending what 1
        // message.
        cityWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelected(int selectedIndex, String selected) {
                //城市页面选中
                regionHandler.removeMessages(1);
                Message msg1 = new Message();
                msg1.what = 1;
                msg1.arg1 = selectedIndex;
                regionHandler.sendMessageDelayed(msg1, 100);
                Logger.d("--->" + msg1);


            }

            @Override
            public void onSelecting(int selectedIndex, String selected) {
            }
        });
        // Province row 0 is selected, but setting the data does not fill the city wheel; the
        // message below does that.
        provinceWheel.setData(provinceNames);
        provinceWheel.setDefault(0);
        Message msg = new Message();
        msg.arg1 = 0;
        msg.what = 0;
        // Without this first what 0 message, the city wheel would stay empty until the user moves
        // the province wheel.
        regionHandler.sendMessageDelayed(msg, 100);
        pickerDialog = new Dialog(context, R.style.MaterialDialogSheet);
        pickerDialog.setContentView(v);
        pickerDialog.setCancelable(true);
        pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);
    }

}
