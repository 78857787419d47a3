/*
 * Screen for editing an existing custom demand order. initData reads an OrderDetailsBean from the
 * intent extras, and fillForm copies its values into the form and records its industry, designer
 * and reference-case ids. Requests go out through requestData under numeric codes: 16 for
 * designers, 24 for industries, 82 for reference cases and 92 for the update. onResult routes each
 * reply to a handler that rebuilds a pick list and, where a stored id matches a row, writes that
 * row's name into the form. onclicPow opens wheel popups, a date picker or the industry selector,
 * and picks made there overwrite the stored ids; submitting validates the fields in order and
 * sends the update.
 */
package com.selnodex.itop.activity.custom.enterprise;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.activity.custom.AddCustomManagementActivity;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.custom.DemandcaseGetPageListBean;
import com.selnodex.itop.model.custom.DesignerBean;
import com.selnodex.itop.model.custom.OrderDetailsBean;
import com.selnodex.itop.utils.dateUtil.DatePickerDialogsss;
import com.selnodex.itop.view.WheelView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.DateUtil;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.PriceFormatter;
import unnamed.RequestCallback2;
import unnamed.ResultListener;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.ClickGuard;

/**
 * The ApiErrorHandler created in initData passes replies back through the RequestCallback2 methods
 * below, keyed by the code each request was sent with.
 */
public class EditEnterpriseActivity extends BaseActivity implements RequestCallback2 {
    /**
     * Created in initData; every requestData call goes through it.
     */
    private ResultListener presenter;
    @BindView(R.id.tv_designer)
    TextView mTvDesigner;
    @BindView(R.id.tv_reference)
    TextView mTvReference;
    @BindView(R.id.et_budget)
    EditText mEtBudget;
    @BindView(R.id.et_activity_name)
    EditText mEtActivityName;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;

    @BindView(R.id.et_contacts)
    EditText mEtContacts;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_demand)
    EditText mEtDemand;

    @BindView(R.id.iv_agree)
    ImageView mIvAgree;
    @BindView(R.id.ll_agree)
    LinearLayout mLlAgree;
    @BindView(R.id.submit_btn)
    TextView mSubmitBtn;
    /**
     * Holds the deadline as yyyy-MM-dd, written by fillForm or the date picker and sent as
     * Finish_datetime.
     */
    @BindView(R.id.tv_time)
    TextView mEtClosingTime; // 截稿
    private AddCustomManagementActivity parentActivity;
    private int mode;

    /**
     * Cleared and refilled by handleDesigners in the same order as designerNames. The designer
     * popup maps a picked nickname back to an id by searching this list.
     */
    private List<DesignerBean.DataBean.RowsBean> designers = new ArrayList<>(); // 设计师
    private List<DemandcaseGetPageListBean.DataBean.RowsBean> demandCases = new ArrayList<>();  //设计师参考案例
    private ArrayList<String> parentIndustryNames = new ArrayList<>();//父行业集合
    private List<IndustryBean> parentIndustries = new ArrayList<>();//父行业对象集合
    private List<IndustryBean> allIndustries = new ArrayList<>();//全部行业集合
    private ArrayList<String> childIndustryNames = new ArrayList<>();//子行业名称集合
    /**
     * Every industry whose parent_id is not 0, across all parents; the wheels filter it by parent
     * id each time they are filled.
     */
    private List<IndustryBean> childIndustries = new ArrayList<>();
    private ArrayList<String> designerNames; // 设计师名字集合
    private ArrayList<String> caseTitles;  //参考案例title
    private Dialog dialog;
    private WheelView leftWheel;
    private WheelView rightWheel;
    private DatePickerDialogsss datePicker;
    private boolean wheelBusy;//联动滑动事件
    public String referenceCaseId = "";//设计师参考案例id
    /**
     * Empty until fillForm finds a designer or the user picks one. It is also sent as User_id for
     * the case request and compared as a string against each designer row in handleDesigners.
     */
    private String designerId = "";//设计师id
    /**
     * Intent extra key under which the caller must put a Serializable OrderDetailsBean; initData
     * reads it from the extras.
     */
    public static final String ORDER_DETAILS_BEAN_KEY = "order_details_bean";
    /**
     * The case id from the loaded order. handleDemandCases shows the title of the row whose id
     * equals it.
     */
    private String savedCaseId;
    /**
     * Replaced with a new map for each request, so parameters from one request never carry into
     * the next.
     */
    private Map<String, String> requestParams;
    /**
     * Id of the order being edited, set in fillForm and sent as Id in the update.
     */
    private int demandId;
    /**
     * The two industry ids are sent as the Trade pair "parent,child". They come from the loaded
     * order and are then overwritten by the industry picker or by matching the label's names back
     * to ids.
     */
    private int industryParentId;
    private int industryChildId;
    private StringBuilder tradeBuilder;

    /**
     * Receives wheel selections that the selector listeners post 100 ms later. Each listener
     * removes any pending message of the same kind first, so only the last stop within that window
     * is handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 means the left wheel settled on parent index arg1. The right wheel is
            // refilled with that parent's children.
            if (msg.what == 0) {
                if (!StringUtil.isEmpty(leftWheel.getSelectedText())) {
                    String areaId1 = "" + parentIndustries.get(msg.arg1).getId();
                    List<IndustryBean> childs = new ArrayList<>();
                    ArrayList<String> childCategories = new ArrayList<>();
                    // Children are matched by parent_id. For example, a parent with id 5 gets
                    // every child whose parent_id is 5, in list order.
                    for (IndustryBean cat : childIndustries) {
                        if (cat.getParent_id() == parentIndustries.get(msg.arg1).getId()) {
                            childs.add(cat);
                        }
                    }
                    if (childs == null || childs.size() == 0) {
                        rightWheel.setData(childCategories);
                    } else {
                        for (IndustryBean cat : childs) {
                            childCategories.add(cat.getName());
                        }
                        rightWheel.setData(childCategories);
                    }
                    // After a parent change the right wheel always restarts at its first child,
                    // even when the new list is empty.
                    rightWheel.setDefault(0);

                }
                wheelBusy = false;
            } else if (msg.what == 1) {
                // what 1 means the right wheel settled.
                if (!StringUtil.isEmpty(rightWheel.getSelectedText())) {
                    if (rightWheel.getSelected() != -1) {
                        String areaId2 = "" + childIndustries.get(rightWheel.getSelected()).getId();
                        Logger.d("areaId2-->" + areaId2);
                        // Removing first keeps at most one what-2 message pending.
                        handler.removeMessages(2);
                        Message message = new Message();
                        message.what = 2;
                        handler.sendMessageDelayed(message, 100L);

                    }
                }
            } else if (msg.what == 2) {
                if (rightWheel.getSelected() == -1) {
                }
            }
        }
    };

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_enterperise;
    }

    @Override
    protected void initWidgets() {
        setTitleText("编辑定向定制");

    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        // The presenter must exist before any request. Designers (16) and industries (24) are
        // requested at once, so their lists can fill while the form is populated.
        presenter = new ApiErrorHandler(activityContext, this);
        tradeBuilder = new StringBuilder();
        requestData(16);
        requestData(24);
        OrderDetailsBean result = (OrderDetailsBean) getIntent().getExtras().getSerializable(ORDER_DETAILS_BEAN_KEY);
        Logger.d("result-->" + result.toString());
        // Replies arrive later through onResult, so fillForm only records ids. The reply handlers
        // turn those ids into names when the lists come back.
        if (result != null) {
            fillForm(result);
        }
    }


    public void fillForm(OrderDetailsBean bean) {
        // The bean must hold data with a demand, whose fields feed the form directly.
        OrderDetailsBean.DataBean.DemandBean demand = bean.getData().getDemand();
        demandId = demand.getId();
        mEtBudget.setText("" + demand.getPrice());
        mEtBudget.setCursorVisible(false);
        mEtActivityName.setText(demand.getTitle());
        // The stored date has its '-' separators replaced by '/' before Date(String) parses it,
        // and the result is shown as yyyy-MM-dd.
        if (!TextUtils.isEmpty(demand.getFinish_datetime().toString())) {
            String replace = demand.getFinish_datetime().replaceAll("-", "/");
            Date date = new Date(replace);
            SimpleDateFormat sfd = new SimpleDateFormat("yyyy-MM-dd");
            String time = sfd.format(date);
            mEtClosingTime.setText(time);
        }
        mEtContacts.setText(demand.getContact_name());
        mEtPhone.setText(demand.getContact_phone());
        mEtDemand.setText(demand.getDescription());
        String trade = demand.getTrade();
        // Trade must hold two comma-separated integers. For example, "3,17" sets industryParentId
        // 3 and industryChildId 17. Industries are requested again so handleIndustries can turn
        // those ids into the label.
        if (!TextUtils.isEmpty(trade) && !StringUtil.isBlank(trade)) {
            String substring = trade.substring(0);
            String[] split = substring.split(",");
            industryParentId = Integer.valueOf(split[0]);
            industryChildId = Integer.valueOf(split[1]);
            requestData(24);
        }
        // A designer id of 0 means none. Otherwise the id is kept and designers are requested
        // again so handleDesigners can show the matching nickname.
        String designer_user_id = String.valueOf(demand.getDesigner_user_id());
        if (!designer_user_id.equals("0")) {
            designerId = designer_user_id;
            requestData(16);
        }
        String demand_case_id = String.valueOf(demand.getDemand_case_id());
        // Cases are requested when the order has a case or a designer. When only a designer is
        // set, savedCaseId becomes "0", which matches no row. The request uses designerId as
        // User_id, so with no designer it goes out with an empty User_id.
        if (!demand_case_id.equals("0") || !designer_user_id.equals("0")) {
            savedCaseId = demand_case_id;
            if (!demand_case_id.equals("0")) referenceCaseId = demand_case_id;
            requestData(82);//参考案例数据请求
        }


    }

    /**
     * Each listener set in the view binder calls this with the clicked view.
     */
    @OnClick({R.id.rl_designer, R.id.rl_reference, R.id.tv_agreement,
            R.id.submit_btn, R.id.fl_agree, R.id.rl_closing_time,
            R.id.fl_industry_click, R.id.iv_agree, R.id.tv_time})
    void onclicPow(View v) {
        // Nothing happens unless ClickGuard.allowClickWithToast returns true; otherwise the method
        // dispatches on the view id.
        if (ClickGuard.allowClickWithToast()) {
            switch (v.getId()) {
                case R.id.rl_designer: // 设计师
                    // The request is asynchronous, so the popup uses the list from an earlier
                    // reply; designerNames stays null until the first reply comes, and no popup shows.
                    requestData(16); // 加载设计师的数据
                    if (designerNames != null && designerNames.size() > 0) {
                        showPopup(0, mTvDesigner, designerNames);
                        dialog.show();
                    }
                    break;
                case R.id.rl_reference: //  设计参考案例
                    // The reference picker needs a designer first. The check only compares the
                    // label with its placeholder text, so any other text, even empty, passes.
                    if (mTvDesigner.getText().toString().equals("请选择设计师")) {
                        ToastUtils.show("请先选择设计师选项");
                        return;
                    }
                    requestData(82); // 加载参考案例的数据
                    // caseTitles is set only after a case reply, so it is null, and no popup shows,
                    // until one comes.
                    if (caseTitles != null && caseTitles.size() > 0) {
                        showPopup(1, mTvReference, caseTitles);
                        dialog.show();
                    }
                    break;
                case R.id.tv_time:
                case R.id.rl_closing_time: //截稿时间
                    // The picker opens on today's date; its three parts are passed to
                    // showDatePicker as year, month and day.
                    showDatePicker(DateUtil.getCurrentDateParts());
                    break;

                case R.id.fl_industry_click:
                case R.id.ll_industry: // 行业
                    // Opens the industry selector, but only once a reply has filled one of the
                    // industry name lists.
                    registerMessageReceiver();
                    break;
                case R.id.iv_agree:
                case R.id.fl_agree:
                    // The image's selected state is the agreement flag that initViews reads on
                    // submit. iv_agree, fl_agree and tv_agreement each toggle it.
                    mIvAgree.setSelected(!mIvAgree.isSelected());
                    break;

                case R.id.tv_agreement: // 协议
                    ToastUtils.show("协议");
                    mIvAgree.setSelected(!mIvAgree.isSelected());
                    break;
                case R.id.submit_btn:
                    // Validates the form and, if it passes, sends the update.
                    initViews();
                    break;
            }
        }
    }

    /**
     * Builds a fresh date dialog on each call, preselects the given date and sets today as the
     * earliest choice.
     */
    private void showDatePicker(List<Integer> time) {
        DatePickerDialogsss.Builder builder = new DatePickerDialogsss.Builder(activityContext);
        builder.setListener(new DatePickerDialogsss.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are zero-padded. For example, {2030, 5, 1} becomes "2030-05-01",
                // the same yyyy-MM-dd form that fillForm writes.
                String input = date[0] + "-" + ((date[1] > 9) ? date[1] : "0" + date[1]) + "-" + ((date[2] > 9) ? date[2] : "0" + date[2]);
                // A past date clears the label, so submitting then asks for a deadline again.
                if (DateUtil.isNotPast(input)) {
                    mEtClosingTime.setText(input);
                } else {
                    ToastUtils.show("不能选择过去日期");
                    mEtClosingTime.setText("");
                }
            }

            @Override
            public void onCancel() {
            }
        }).setSelectedYear(time.get(0) - 1).setSelectedMonth(time.get(1) - 1).setSelectedDay(time.get(2) - 1);
        // The lower bound is today, as the listener accepts today or later.
        builder.setMinYear(DateUtil.currentYear());
        // Today's month and day are read from splitDate at indexes 1 and 2, matching the current
        // year set just above.
        builder.setMinMonth(DateUtil.splitDate(DateUtil.today()).get(1));
        builder.setMinDay(DateUtil.splitDate(DateUtil.today()).get(2));
        datePicker = builder.create();
        datePicker.show();
    }

    // 弹出行业选择框
    private void registerMessageReceiver() {
        // Before the selector opens, the label "parent--child" is matched back to ids so they
        // reflect what is shown. For example, "A--B" sets industryParentId to A's id and
        // industryChildId to B's id; any name that is not found keeps its old id.
        if (parentIndustryNames.size() > 0 || childIndustryNames.size() > 0) {
            String mark1 = mTvIndustry.getText().toString();
            if (!TextUtils.isEmpty(mark1)) {
                // The label must hold "--" (the child after it may be empty); a value without it
                // makes split[1] throw.
                String[] split = mark1.split("--", -1);
                String s = split[0];
                String s1 = split[1];
                Logger.d("part1->" + s);
                Logger.d("part2->" + s1);
                // The loops do not break, so with repeated names the last match wins.
                for (int i = 0; i < parentIndustries.size(); i++) {
                    if (parentIndustries.get(i).getName().equals(s)) {
                        industryParentId = parentIndustries.get(i).getId();
                        Logger.d("mIndustryPId->" + industryParentId);
                    }
                }
                for (int i = 0; i < childIndustries.size(); i++) {
                    if (childIndustries.get(i).getName().equals(s1)) {
                        industryChildId = childIndustries.get(i).getId();
                        Logger.d("mIndustryChildId->" + industryChildId);
                    }
                }
            }
            // showIndustrySelector replaces the shared dialog field, so the show call here opens
            // the selector just built.
            showIndustrySelector(2, mTvIndustry);
            dialog.show();
        }
    }


    // 校验表单并提交
    private void initViews() {
        // Checks fields in screen order and stops at the first missing one with a toast. Request
        // 92 is sent only when every check passes and the agreement is ticked.
        if (TextUtils.isEmpty(mTvDesigner.getText().toString())) { //设计师
            ToastUtils.show("请选择设计师");
            return;
        } else if (TextUtils.isEmpty(mEtBudget.getText().toString())) { //定制需求预算
            ToastUtils.show("请输入定制需求预算");
            return;
        } else if (TextUtils.isEmpty(mEtActivityName.getText().toString())) { //活动名称
            ToastUtils.show("请输入活动名称");
            return;
        } else if (TextUtils.isEmpty(mTvIndustry.getText().toString())) { //行业
            ToastUtils.show("请选择行业");
            return;
        }
        final String time = mEtClosingTime.getText().toString(); //截稿时间
        if (TextUtils.isEmpty(time)) {
            ToastUtils.show("请输入截稿时间");
            return;
        }
        if (!PriceFormatter.isValidDate(time)) {
            ToastUtils.show("输入日期格式有误");
            return;
        }


        if (TextUtils.isEmpty(mEtContacts.getText().toString())) { //联系人姓名
            ToastUtils.show("请输入联系人姓名");
            return;
        } else if (TextUtils.isEmpty(mEtPhone.getText().toString())) { //联系电话
            ToastUtils.show("请输入联系电话");
            return;
        } else if (TextUtils.isEmpty(mEtDemand.getText().toString())) { //需求描述
            ToastUtils.show("请详细描述你的需求");
            return;
        }
        // Without the agreement ticked nothing is sent, even when every field is filled.
        if (mIvAgree.isSelected()) { // 是否同意协议
            requestData(92);
        } else {
            ToastUtils.show("是否同意定制协议");
        }
    }


    /**
     * Builds a fresh parameter map for the code and sends it to one endpoint through the
     * presenter. Replies come back in onResult under the same code, and an unknown code sends
     * nothing.
     */
    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 92:
                requestParams = new HashMap<>();
                // demandId comes from fillForm, so the update targets the loaded order.
                requestParams.put("Id", String.valueOf(demandId));
                Logger.d("toRequest-->: " + demandId);
                requestParams.put("Title", mEtActivityName.getText().toString());//活动名称
                requestParams.put("Description", mEtDemand.getText().toString());//需求描述
                // The builder is reset before each update, so Trade is exactly "parent,child". For
                // example, "3,17", or "3,0" for a parent picked without children.
                tradeBuilder.setLength(0);
                tradeBuilder.append(industryParentId);
                tradeBuilder.append(",");
                tradeBuilder.append(industryChildId);
                requestParams.put("Trade", tradeBuilder.toString());//行业
                Logger.d("toRequest-->: " + tradeBuilder.toString());
                requestParams.put("Contact_name", mEtContacts.getText().toString());//联系人
                Logger.d("toRequest-->: " + mEtContacts.getText().toString());
                requestParams.put("Contact_phone", mEtPhone.getText().toString());//联系电话
                Logger.d("toRequest-->: " + mEtPhone.getText().toString());
                // The case picked in this screen, else the saved one, else empty.
                requestParams.put("Demand_case_id", referenceCaseId);//设计案例id
                Logger.d("toRequest-->: " + referenceCaseId);
                requestParams.put("Demand_type", "0");//定制类型
                requestParams.put("Designer_user_id", designerId);//设计师id
                Logger.d("toRequest-->: " + designerId);
                requestParams.put("Finish_datetime", mEtClosingTime.getText().toString());//截稿时间
                requestParams.put("Price", mEtBudget.getText().toString());//预算
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DEMAND_UPDATE, requestParams);

                break;
            case 82://获取参考案例的数据
                requestParams = new HashMap<>();
                // Cases are listed for the designerId held at the time of the request.
                requestParams.put("User_id", designerId);
                requestParams.put("PageIndex", "1");
                // PageIndex 1 with PageCount Integer.MAX_VALUE asks for every row in one page, so
                // the handlers treat each reply as the whole list.
                requestParams.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, requestParams);
                break;
            case 16: // 设计师数据
                requestParams = new HashMap<>();
                requestParams.put("PageIndex", "1");
                requestParams.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.DESIGNER_LIST, requestParams);
                break;
            case 24://行业
                requestParams = new HashMap<>();
                requestParams.put("tagType", "3");
                presenter.sendParams(requestCode, activityContext, ApiConstants.ApiEndpoints.TAG_LIST, requestParams);
                break;
        }
    }

    @Override
    public void onStatus(int requestCode, boolean isBusy) {

    }

    /**
     * Each handler rebuilds its list from the reply, so repeated requests replace rather than
     * append.
     */
    @Override
    public void onResult(int requestCode, String result) {
        switch (requestCode) {
            case 92:
                ToastUtils.show("修改成功");
                // The screen closes only after the update succeeds; onError and onFailure only
                // show a toast and keep the form.
                finish();
                break;
            case 82://请求参考案例数据
                handleDemandCases(result);
                break;
            case 16: // 请求设计师数据
                handleDesigners(result);
                break;
            case 24:
                handleIndustries(result);
                break;
        }
    }

    /**
     * Splits the parsed industries into top-level ones (parent_id 0) and children, and rebuilds
     * both name lists. It also looks up the names for the stored ids to set the label as
     * "parent--child".
     */
    private void handleIndustries(String response) {
        GenericJsonParser<IndustryBean> industryParser = new GenericJsonParser<>(IndustryBean.class);
        // If parsing yields null, all lists keep their old contents, and the label is cleared
        // because no name is found.
        allIndustries = industryParser.parseListByKey(response, "data");
        String name = null;
        String child = null;
        if (allIndustries != null) {
            parentIndustries = new ArrayList<>();
            childIndustries = new ArrayList<>();
            for (IndustryBean cat : allIndustries) {
                if (cat.getParent_id() == 0) { // 父行业
                    parentIndustries.add(cat);
                } else {
                    // Both lists are rebuilt on each reply, as industries are requested more than
                    // once, so each child is listed once.
                    childIndustries.add(cat);
                }
            }
            if (parentIndustries != null && parentIndustries.size() != 0) {
                parentIndustryNames = new ArrayList<>();
                for (IndustryBean cat : parentIndustries) {
                    parentIndustryNames.add("" + cat.getName());
                    // Stored ids are matched while names are collected. For example,
                    // industryParentId 3 and industryChildId 17 give the label "<name of 3>--<name
                    // of 17>".
                    if (industryParentId ==cat.getId()) {
                        name = cat.getName();
                    }
                }
            }
            if (childIndustries != null && childIndustries.size() != 0) {
                childIndustryNames = new ArrayList<>();
                for (IndustryBean cat : childIndustries) {
                    childIndustryNames.add("" + cat.getName());
                    if (industryChildId == cat.getId()) {
                        child = cat.getName();
                    }
                }
            }
        }
        // A parent not found (no trade, or its id not in the list) leaves the label empty, so 提交
        // asks for an industry; a child not found is left out, as the picker writes a parent
        // without children.
        mTvIndustry.setText(name == null ? "" : name + "--" + (child == null ? "" : child));
    }

    private void handleDemandCases(String result) {
        DemandcaseGetPageListBean caseData = GsonUtil.fromJson(result, DemandcaseGetPageListBean.class);
        // The reply must hold a data object with rows.
        List<DemandcaseGetPageListBean.DataBean.RowsBean> rows = caseData.getData().getRows();
        demandCases.clear();
        caseTitles = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            caseTitles.add(rows.get(i).getTitle());
            demandCases.add(rows.get(i));
            // savedCaseId is set only in fillForm, and stays null for an order with no designer
            // and no case.
            if (String.valueOf(rows.get(i).getId()).equals(savedCaseId)) {
                mTvReference.setText(rows.get(i).getTitle());
            }

        }
        // An empty reply still leaves caseTitles as an empty list, so the case popup stays closed
        // and this toast explains why.
        if (rows.size() == 0) {
            ToastUtils.show("该设计师没有参考案例");
        }
    }

    private void handleDesigners(String result) {
        DesignerBean data = GsonUtil.fromJson(result, DesignerBean.class);
        List<DesignerBean.DataBean.RowsBean> rows = data.getData().getRows();
        // Index i in designerNames and in designers refers to the same row.
        designerNames = new ArrayList<>();
        designers.clear();
        for (int i = 0; i < rows.size(); i++) {
            designerNames.add(rows.get(i).getNickname());
            designers.add(rows.get(i));
            // designerId is compared as a string. For example, "42" matches id 42 through
            // String.valueOf, so both fillForm's value and a picked id are found.
            if (designerId.equals(String.valueOf((rows.get(i).getId())))) {
                mTvDesigner.setText(rows.get(i).getNickname());
            }
        }
        if (rows.size() == 0) {
            ToastUtils.show("没有设计师");
        }

    }

    /**
     * Errors for any code only show the text; lists and fields stay as they were.
     */
    @Override
    public void onError(int requestCode, String result) {
        ToastUtils.show(result);
    }

    @Override
    public void onFailure(int requestCode, String result) {
        ToastUtils.show(result);
    }

    /**
     * Builds a two-wheel dialog: the left wheel lists parent names and the right wheel the
     * children of the selected parent. Confirming writes "parent--child" into the given TextView
     * and stores both ids.
     */
    private void showIndustrySelector(int type, View view) {
        final TextView textView = (TextView) view;
        View layout = LayoutInflater.from(activityContext).inflate(
                R.layout.layout_select, null);
        leftWheel = (WheelView) layout.findViewById(R.id.select_left_et);
        rightWheel = (WheelView) layout.findViewById(R.id.select_right_et);
        layout.findViewById(R.id.select_enter_tv).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        String areaName1 = leftWheel.getSelectedText();
                        String areaName2 = rightWheel.getSelectedText();
                        String content = leftWheel.getSelectedText() + "--"
                                + rightWheel.getSelectedText();//内容
                        // Ids are found by name, with the last match winning; a parent that is not
                        // found keeps the previous id.
                        for (int i = 0; i < parentIndustries.size(); i++) { //循环拿出一级行业id
                            if (parentIndustries.get(i).getName().equals(areaName1)) {
                                industryParentId = parentIndustries.get(i).getId();
                            }
                        }
                        industryChildId = 0; // 0 for a parent without children, not an earlier child
                        for (int i = 0; i < childIndustries.size(); i++) { //循环拿出二级行业id
                            if (childIndustries.get(i).getName().equals(areaName2)) {
                                industryChildId = childIndustries.get(i).getId();
                            }
                        }
                        textView.setText(content);
                        dialog.dismiss();
                    }
                });
        layout.findViewById(R.id.select_cancel_tv).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast()) {
                            dialog.dismiss();
                        }
                    }
                });
        // Selections are not applied at once. A settle on the left wheel posts message 0 with its
        // index, and the handler refills the right wheel from it.
        leftWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelecting(int index, String item) {

            }

            @Override
            public void onSelected(int index, String item) {
                // Cancels a pending left-wheel message, so only the last settle within 100 ms
                // refills the right wheel.
                handler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = index;
                handler.sendMessageDelayed(message, 100L);
            }
        });
        rightWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelecting(int index, String item) {
            }

            @Override
            public void onSelected(int index, String item) {
                handler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = index;
                handler.sendMessageDelayed(message, 100L);
            }
        });


        // The dialog opens on the first parent and its children, not on the stored ids.
        leftWheel.setData(parentIndustryNames);
        leftWheel.setDefault(0);

        List<IndustryBean> childs = new ArrayList<>();
        ArrayList<String> childcyTypes = new ArrayList<>();
        for (IndustryBean cat : childIndustries) {
            // Index 0 is read, so at least one parent industry must exist here.
            if (cat.getParent_id() == (parentIndustries.get(0).getId())) {
                childs.add(cat);
            }
        }
        if (childs == null || childs.size() == 0) {
            rightWheel.setData(childcyTypes);
        } else {
            for (IndustryBean cat : childs) {
                childcyTypes.add(cat.getName());
            }
            rightWheel.setData(childcyTypes);
        }
        rightWheel.setDefault(0);


        // dialog is shared with showPopup, and each call overwrites it. The listeners above
        // dismiss whichever dialog the field holds when they are clicked.
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }

    /**
     * 定制需求弹窗选择
     */
    private void showPopup(int type, View view, ArrayList<String> itemData) {
        // Builds a one-wheel picker over itemData. Type 0 is titled for designers and maps the
        // pick to designerId; type 1 is titled for cases and maps it to referenceCaseId.
        final TextView textView = (TextView) view;
        final View layout = LayoutInflater.from(activityContext).inflate(
                R.layout.layout_pop_name, null);
        TextView tv_title = (TextView) layout.findViewById(R.id.tv_pop_title);//设置标题
        final WheelView wheelView = (WheelView) layout.findViewById(R.id.select_et);
        wheelView.setBackgroundResource(R.color.white);
        switch (type) {
            case 0:
                tv_title.setText("选择设计师");//pop标题
                break;
            case 1:
                tv_title.setText("选择案例");
            break;
        }

        wheelView.setData(itemData);
        // The wheel starts on the first item, not on the current label.
        wheelView.setDefault(0);

        layout.findViewById(R.id.select_enter_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast()) {
                            String content = wheelView.getSelectedText();
                            // The label is set before the id lookup. If no row's name matches, the
                            // label changes but the stored id stays as before.
                            textView.setText(content);
                            switch (type) {
                                case 0: // 设计师

                                    // Matching is by nickname against designers, which
                                    // handleDesigners filled in the same order as designerNames;
                                    // with duplicate names the last one wins.
                                    for (int i = 0; i < designers.size(); i++) { //循环拿出设计师的id
                                        if (designers.get(i).getNickname().equals(wheelView.getSelectedText())) {
                                            // Picking a new designer does not clear
                                            // referenceCaseId or the reference label, so the
                                            // earlier case stays until another is picked.
                                            designerId = String.valueOf(designers.get(i).getId());
                                            Logger.d("onClick-->: " + String.valueOf(designers.get(i).getId()));

                                        }
                                    }
                                    break;
                                case 1: // 参考案例

                                    for (int i = 0; i < demandCases.size(); i++) { //循环拿出参考案例的id
                                        if (demandCases.get(i).getTitle().equals(wheelView.getSelectedText())) {
                                            referenceCaseId = String.valueOf(demandCases.get(i).getId());
                                        }
                                    }
                                    break;
                            }
                            dialog.dismiss();
                        }
                    }
                });
        layout.findViewById(R.id.select_cancel_tv).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (ClickGuard.allowClickWithToast()) {
                            dialog.dismiss();
                        }
                    }
                });
        // Replaces the shared dialog field; the callers in onclicPow show it right after this
        // returns.
        dialog = new Dialog(activityContext, R.style.MaterialDialogSheet);
        dialog.setContentView(layout);
        dialog.setCancelable(true);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);

    }


}
