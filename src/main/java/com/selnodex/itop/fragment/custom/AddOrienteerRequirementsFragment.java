/*
 * Collects a custom-design request in a form and posts it to the server. dispatchInvisible creates
 * the presenter and asks for industries, plus designers when an initial case id is set. Each reply
 * returns through onResult under the same request code (24 industries, 16 designers, 82 cases, 83
 * submit) and fills the lists behind the picker dialogs. onclicPow opens the pickers, toggles
 * agreement or runs recreateActivity, which checks fields in order and sends code 83. A successful
 * submit finishes the host activity. designerId, demandCaseId and the two industry ids are shared
 * state: pickers write them and the submit reads them.
 */
package com.selnodex.itop.fragment.custom;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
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
import com.selnodex.itop.activity.mine.AgreementActivity;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.custom.DemandcaseGetPageListBean;
import com.selnodex.itop.model.custom.DesignerBean;
import com.selnodex.itop.utils.dateUtil.DatePickerDialogsss;
import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ResultListener;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.PriceFormatter;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;
import unnamed.DateUtil;
import unnamed.RequestCallback2;

/**
 * Lint's fragment-constructor check is silenced because the class takes the initial case and
 * designer ids through a constructor rather than arguments.
 */
@SuppressLint("ValidFragment")
public class AddOrienteerRequirementsFragment extends BaseFragment implements RequestCallback2 {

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
    @BindView(R.id.tv_time)
    TextView mTvTime;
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
     * Reused for every submit to build the "parentId,childId" Trade value; reset before each use.
     */
    private StringBuilder tradeBuilder;
    private ResultListener presenter;
    /**
     * Replaced with a new map for each request, so entries from one request never mix into
     * another.
     */
    private Map<String, String> params;

    private List<DesignerBean.DataBean.RowsBean> designers;

    private List<DemandcaseGetPageListBean.DataBean.RowsBean> demandCases;

    /**
     * 底部弹出框
     */
    private Dialog pickerDialog;
    /**
     * 从服务器返回的设计师信息
     */
    private List<DesignerBean.DataBean.RowsBean> designerRows = new ArrayList<>();
    /**
     * 从服务器返回的参考案例信息
     */
    private List<DemandcaseGetPageListBean.DataBean.RowsBean> demandCaseRows = new ArrayList<>();
    /**
     * Names of top-level industries in the same order as industryParents. The left wheel index
     * therefore doubles as an index into industryParents.
     */
    private ArrayList<String> SelectList = new ArrayList<>();
    private List<IndustryBean> industryParents = new ArrayList<>();
    private List<IndustryBean> mIndustryList = new ArrayList<>();
    private ArrayList<String> SelectChildList = new ArrayList<>();
    private List<IndustryBean> childIndustry = new ArrayList<>();
    /**
     * Kept as strings because they are sent as request parameters. "0" for a case id is what a
     * designer change writes to clear the case.
     */
    private String designerId = "";
    public String demandCaseId = "";
    private WheelView leftWheel, rightWheel;
    private boolean isLoading;
    /**
     * Ids sent in Trade; both stay 0 until a name lookup in the industry picker or
     * onUnReadMsgUpdate matches.
     */
    private int industryParentId;
    private int industryChildId;
    private Dialog timePickerDialog;
    /**
     * Case titles (mData) and designer nicknames (mData1) shown in the select wheels; each is
     * rebuilt from the latest response.
     */
    private ArrayList<String> mData = new ArrayList<>();
    private ArrayList<String> mData1 = new ArrayList<>();
    private int state;

    /**
     * The ids the fragment was opened with; used to preselect the matching designer and case when
     * their lists arrive.
     */
    private final int initialDemandCaseId;
    private final int initialDesignerId;

    /**
     * With no ids, both initial ids are 0, so dispatchInvisible skips the designer request and
     * only industries load at start.
     */
    public AddOrienteerRequirementsFragment() {
        this(0, 0);
    }

    /**
     * Both ids are also copied as strings into designerId and demandCaseId, so a submit sends them
     * even if no picker is opened. Passing (5, 9) gives designerId "9" and demandCaseId "5".
     */
    public AddOrienteerRequirementsFragment(int demandCaseId, int designerId) {
        this.initialDemandCaseId = demandCaseId;
        this.initialDesignerId = designerId;
        this.designerId = String.valueOf(designerId);
        this.demandCaseId = String.valueOf(demandCaseId);
    }


    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_orienteer_requirements;
    }

    @Override
    protected void dispatchInvisible() {
        // presenter must exist before any requestData call, since every branch sends through it;
        // this is where it is first set.
        presenter = new ApiErrorHandler(getContext(), this);
        tradeBuilder = new StringBuilder();
        requestData(24);  //获取行业列表
        // The designer list is fetched up front only when a case id was supplied. Otherwise it
        // loads on the first tap on the designer row.
        if (initialDemandCaseId != 0) {
            requestData(16);   //获取设计师列表
        }

    }


    /**
     * R.id.fl_industry_click is bound, and the case for R.id.ll_industry only matters if that id
     * equals it; the ll_industry view is not registered here.
     */
    @OnClick({R.id.rl_designer, R.id.rl_reference, R.id.fl_industry_click, R.id.ll_closing_time, R.id.iv_agree, R.id.submit_btn, R.id.fl_agree, R.id.tv_time, R.id.tv_agreement})
    void onclicPow(View view) {
        switch (view.getId()) {
            // The dialog is built from whatever mData1 holds when the tap runs. The request sent
            // just before refreshes mData1 through handleDesigners, and no dialog opens while the
            // list is still empty.
            case R.id.rl_designer:
                //设计师列表获取
                requestData(16);   //获取设计师列表
                if (mData1.size() > 0) {
                    showSelectDialog(0, mTvDesigner, mData1);
                    pickerDialog.show();
                }
                break;
            case R.id.rl_reference:
                //参考案例
                if (TextUtils.isEmpty(mTvDesigner.getText().toString().trim())) {
                    ToastUtils.show("\u8bf7\u5148\u9009\u62e9\u8bbe\u8ba1\u5e08\u9009\u9879");
                } else {
                    //参考案例列表获取
                    requestData(82);
                    if (mData.size() > 0) {
                        showSelectDialog(1, mTvReference, mData);
                        pickerDialog.show();
                    }
                }
                break;
            case R.id.fl_industry_click:
            case R.id.ll_industry:
                //行业
                onUnReadMsgUpdate();
                break;
            case R.id.tv_time:
            case R.id.ll_closing_time:
                //截稿时间
                showDatePicker(DateUtil.getCurrentDateParts());
                break;
            case R.id.iv_agree:
            case R.id.fl_agree:
                //是否同意定制协商
                mIvAgree.setSelected(!mIvAgree.isSelected());
                break;
            case R.id.submit_btn:
                // 提交
                recreateActivity();
                break;
            case R.id.tv_agreement: {
                //定制协议
                Bundle b = new Bundle();
                b.putInt("title", 4);
                // AgreementActivity gets the int under "title" in the extras bundle.
                ActivityNavigator.startActivity(context, AgreementActivity.class, b);
                break;
            }
        }

    }

    /**
     * 选择时间
     *
     * @param currentDateParts
     */
    private void showDatePicker(List<Integer> currentDateParts) {
        DatePickerDialogsss.Builder builder = new DatePickerDialogsss.Builder(context);
        builder.setListener(new DatePickerDialogsss.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] date) {
                // Month and day are zero-padded to two digits, so month 3 and day 5 become "03"
                // and "05", while 11 stays "11". The result is a "year-MM-DD" string.
                String dateStr = date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "-" + (date[2] > 9 ? date[2] : "0" + date[2]);
                //判断是否比现在的时间大
                boolean future = DateUtil.isNotPast(dateStr);

                // Only a date that DateUtil.isNotPast accepts is kept; otherwise a message is
                // shown and the field is emptied, so submit later stops at the empty-time check.
                if (future) {
                    mTvTime.setText(dateStr);
                } else {
                    ToastUtils.show("\u4e0d\u80fd\u9009\u62e9\u8fc7\u53bb\u65e5\u671f");
                    mTvTime.setText("");
                }
            }

            @Override
            public void onCancel() {

            }
        })
                .setSelectedYear(currentDateParts.get(0) - 1)
                .setSelectedMonth(currentDateParts.get(1) - 1)
                .setSelectedDay(currentDateParts.get(2) - 1);

        // The picker's lower bound comes from the current year and the parts at index 1 and 2 of
        // today's split date. onDateSelected still checks the chosen date itself.
        builder.setMinYear(DateUtil.currentYear());
        builder.setMinMonth(DateUtil.splitDate(DateUtil.today()).get(1));
        builder.setMinDay(DateUtil.splitDate(DateUtil.today()).get(2));
        // A new dialog is built on every tap; timePickerDialog holds only the latest one.
        timePickerDialog = builder.create();
        timePickerDialog.show();
    }

    /**
     * Opens the industry picker once industries have loaded. Before that, it restores the two
     * industry ids from the shown text, which the picker writes as "parent--child".
     */
    private void onUnReadMsgUpdate() {
        String mIndustryId = "";
        String mIndustryChildId = "";
        // While neither name list is filled, the tap does nothing, because the picker has no data
        // to show yet.
        if (SelectList.size() > 0 || SelectChildList.size() > 0) {
            String text = mTvIndustry.getText().toString();
            String part1 = "";
            String part2 = "";
            if (!TextUtils.isEmpty(text)) {
                // The -1 limit keeps trailing empty parts, so "A--" splits into "A" and an empty
                // child name. Each part is then matched by name against the loaded industries.
                String[] split = text.split("--", -1);
                part1 = split[0];
                part2 = split[1];

                Logger.d("part1->" + part1);
                Logger.d("part2->" + part2);

                // Names are compared exactly. When several entries share a name, the last match
                // decides the id.
                for (int j = 0; j < industryParents.size(); j++) {
                    if (industryParents.get(j).getName().equals(part1)) {
                        mIndustryId = industryParents.get(j).getId() + "";
                        industryParentId = Integer.valueOf(mIndustryId);
                        Logger.d("mIndustryPId->" + mIndustryId);
                    }


                }


                for (int j = 0; j < childIndustry.size(); j++) {
                    if (childIndustry.get(j).getName().equals(part2)) {
                        mIndustryChildId = childIndustry.get(j).getId() + "";
                        industryChildId = Integer.valueOf(mIndustryChildId) ;
                        Logger.d("mIndustryChildId->" + mIndustryChildId);
                    }

                }
            }

            // The new dialog always starts both wheels at index 0, whatever ids were restored
            // above.
            showIndustryDialog(2, mTvIndustry);
            pickerDialog.show();
        }
    }

    /**
     * 提交请求数据
     */
    private void recreateActivity() {
        // Fields are checked in screen order: designer, budget, activity name, industry, deadline,
        // deadline format, contact name, phone, description, then agreement. The first failure
        // shows a message and stops, so only a fully valid form reaches request 83.
        if (TextUtils.isEmpty(mTvDesigner.getText().toString().trim())) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u8bbe\u8ba1\u5e08");
        } else {
            if (TextUtils.isEmpty(mEtBudget.getText().toString().trim())) {
                ToastUtils.show("\u8bf7\u8f93\u5165\u5b9a\u5236\u9700\u6c42\u9884\u7b97");
            } else {
                if (TextUtils.isEmpty(mEtActivityName.getText().toString().trim())) {
                    ToastUtils.show("\u8bf7\u8f93\u5165\u6d3b\u52a8\u540d\u79f0");
                } else {
                    if (TextUtils.isEmpty(mTvIndustry.getText().toString().trim())) {
                        ToastUtils.show("\u8bf7\u9009\u62e9\u884c\u4e1a");
                    } else {
                        String time = mTvTime.getText().toString().trim();
                        if (TextUtils.isEmpty(time)) {
                            ToastUtils.show("\u8bf7\u8f93\u5165\u622a\u7a3f\u65f6\u95f4");
                        } else {
                            //校验时间格式
                            boolean validDate = PriceFormatter.isValidDate(time);
                            if (validDate) {
                                if (TextUtils.isEmpty(mEtContacts.getText().toString().trim())) {
                                    ToastUtils.show("\u8bf7\u8f93\u5165\u8054\u7cfb\u4eba\u59d3\u540d");
                                } else {
                                    if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
                                        ToastUtils.show("\u8bf7\u8f93\u5165\u8054\u7cfb\u7535\u8bdd");
                                    } else {
                                        if (TextUtils.isEmpty(mEtDemand.getText().toString().trim())) {
                                            ToastUtils.show("\u8bf7\u8be6\u7ec6\u63cf\u8ff0\u4f60\u7684\u9700\u6c42");
                                        } else {
                                            if (mIvAgree.isSelected()) {
                                                requestData(83);
                                            } else {
                                                ToastUtils.show("\u662f\u5426\u540c\u610f\u5b9a\u5236\u534f\u8bae");
                                            }

                                        }
                                    }
                                }
                            } else {
                                ToastUtils.show("\u8f93\u5165\u65e5\u671f\u683c\u5f0f\u6709\u8bef");
                            }
                        }
                    }
                }
            }
        }

    }


    @Override
    public void requestData(int requestCode) {
        switch (requestCode) {
            case 24:
                // 行业列表请求
                params = new HashMap<>();
                params.put("tagType", "3");
                presenter.sendParams(requestCode, context,
                        ApiConstants.ApiEndpoints.INDUSTRY_LIST, params);
                break;
            case 16:
                // 设计师列表请求
                params = new HashMap<>();
                params.put("PageIndex", "1");
                // Asks for page 1 with a page size of Integer.MAX_VALUE (2147483647), so a single
                // reply should hold every row.
                params.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, context,
                        ApiConstants.ApiEndpoints.DESIGNER_LIST, params);
                break;
            case 82:
                // 需求案例请求
                params = new HashMap<>();
                // Cases are fetched for the designer currently held in designerId.
                params.put("User_id", designerId);
                params.put("PageIndex", "1");
                params.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestCode, context,
                        ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, params);
                break;
            case 83:
                // 发布需求
                params = new HashMap<>();
                params.put("Title", mEtActivityName.getText().toString().trim());
                params.put("Description", mEtDemand.getText().toString().trim());

                // setLength(0) clears the previous Trade value first. Parent 3 with child 17 gives
                // "3,17", and no matched industry gives "0,0".
                tradeBuilder.setLength(0);
                tradeBuilder.append(industryParentId);
                tradeBuilder.append(",");
                tradeBuilder.append(industryChildId);
                params.put("Trade", tradeBuilder.toString());
                params.put("Contact_name", mEtContacts.getText().toString().trim());
                params.put("Contact_phone", mEtPhone.getText().toString().trim());
                // This can be "0" when the designer was changed after a case was picked, or the
                // constructor's value when no case was ever chosen.
                params.put("Demand_case_id", demandCaseId);
                params.put("Demand_type", "0");
                params.put("Designer_user_id", designerId);
                // The deadline is sent as the end of the chosen day, e.g. "YYYY-MM-DD 23:59:59".
                params.put("Finish_datetime", mTvTime.getText().toString() + " 23:59:59");
                params.put("Price", mEtBudget.getText().toString().trim());
                Logger.d("--->" + demandCaseId);
                Logger.d("--->" + designerId);
                presenter.sendParams(requestCode, context,
                        ApiConstants.ApiEndpoints.ADD_REQUIREMENT, params);
                break;

        }
    }

    @Override
    public void onResult(int requestCode, String data) {
        switch (requestCode) {
            case 24:
                //获取行业信息请求
                parseIndustries(data);
                break;
            case 16:
                //获得设计师信息
                handleDesigners(data);
                break;
            case 82:
                //获取参考案例信息
                handleDemandCases(data);
                break;
            case 83:
                //添加需求
                ToastUtils.show("\u6dfb\u52a0\u6210\u529f");
                // After a successful submit the whole host activity closes, not just this
                // fragment.
                activity.finish();
                break;

        }
    }

    /**
     * Splits the flat industry list: entries with parent_id 0 are top-level and go to
     * industryParents, and all others go to childIndustry. The name lists for the wheels are then
     * rebuilt from these. A null parse result leaves every list as it was.
     */
    private void parseIndustries(String data) {
        GenericJsonParser jsonParser = new GenericJsonParser<>(IndustryBean.class);
        mIndustryList = jsonParser.parseListByKey(data, "data");
        if (mIndustryList != null) {
            industryParents = new ArrayList<>();
            for (IndustryBean industryBean : mIndustryList) {
                if (industryBean.getParent_id() == 0) {
                    industryParents.add(industryBean);
                } else {
                    childIndustry.add(industryBean);
                }
            }
            if (industryParents.size() != 0 && industryParents != null) {
                SelectList = new ArrayList<>();
                for (IndustryBean industryBean : industryParents) {
                    // Prefixing "" turns a null name into the text "null" rather than a null list
                    // item.
                    SelectList.add("" + industryBean.getName());
                }
            }
            if (childIndustry.size() != 0 && childIndustry != null) {
                SelectChildList = new ArrayList<>();
                for (IndustryBean industryBean : childIndustry) {
                    SelectChildList.add("" + industryBean.getName());
                }
            }
        }
    }

    /**
     * Rebuilds the case titles and rows from the reply. The row whose id equals
     * initialDemandCaseId is shown as the reference and stored in demandCaseId, so a case passed
     * at construction appears preselected.
     */
    private void handleDemandCases(String data) {
        demandCases = GsonUtil.fromJson(data, DemandcaseGetPageListBean.class).getData().getRows();
        demandCaseRows.clear();
        mData = new ArrayList<>();
        for (int i = 0; i < demandCases.size(); i++) {
            mData.add(demandCases.get(i).getTitle());
            demandCaseRows.add(demandCases.get(i));
            Logger.d("--->" + demandCases.get(i).getId());
            if (demandCases.get(i).getId() == initialDemandCaseId) {
                String title = demandCases.get(i).getTitle();
                mTvReference.setText(title);
                demandCaseId = String.valueOf(demandCases.get(i).getId());
            }

        }
        // An empty reply leaves mData empty, so the case dialog will not open; a message is shown
        // instead.
        if (demandCases.size() == 0) {
            ToastUtils.show("\u8be5\u8bbe\u8ba1\u5e08\u6ca1\u6709\u53c2\u8003\u6848\u4f8b");
        }
    }

    /**
     * Rebuilds designer nicknames and rows from the reply. The initial designer is preselected
     * only while designerId still equals the initial id.
     */
    private void handleDesigners(String data) {
        designers = GsonUtil.fromJson(data, DesignerBean.class).getData().getRows();
        mData1 = new ArrayList<>();
        designerRows.clear();
        for (int i = 0; i < designers.size(); i++) {
            mData1.add(designers.get(i).getNickname());
            designerRows.add(designers.get(i));
            Logger.d("--->" + designers.get(i).getId());
            // After the user picks another designer, designerId no longer matches, so a later
            // refresh cannot overwrite that choice. With initial id 9 and designerId "9", row 9 is
            // shown and its cases are requested.
            if(designers.get(i).getId() == initialDesignerId && designerId.equals(String.valueOf(initialDesignerId))) {
                 String title = designers.get(i).getNickname();
                 mTvDesigner.setText(title);
                 // designerId already equals this row's id here, so the case request sent now uses
                 // the right User_id even before the next line runs.
                 requestData(82);
                 designerId = String.valueOf(designers.get(i).getId());
            }
        }
        if (designers.size() == 0) {
            ToastUtils.show("\u6ca1\u6709\u8bbe\u8ba1\u5e08");
        }
    }

    @Override
    public void onError(int requestCode, String error) {
        // The presenter's error text is shown as given; no state is reset, so the user can retry.
        ToastUtils.show(error);
    }

    @Override
    public void onFailure(int requestCode, String errorInfo) {
        ToastUtils.show(errorInfo);
    }

    @Override
    public void onStatus(int requestCode, boolean isShowLoading) {
        // Not used
    }

    /**
     * 行业弹出框效果
     *
     * @param textView 需要被设置的TextView
     */
    private void showIndustryDialog(int type, final View textView) {
        final TextView textView1 = (TextView) textView;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_select, null);
        leftWheel = (WheelView) contentView.findViewById(R.id.select_left_et);
        rightWheel = (WheelView) contentView.findViewById(R.id.select_right_et);
        contentView.findViewById(R.id.select_enter_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String mIndustryId = "";
                        String mIndustryChildId = "";
                        String part1 = leftWheel.getSelectedText();//获取选中的parent。
                        String part2 = rightWheel.getSelectedText();//获取第二个孩子。
                        String ss = leftWheel.getSelectedText() + "--" + rightWheel.getSelectedText(); //组合

                        // Names are matched against the loaded lists; if no name matches, the
                        // earlier id value stays as it was.
                        for (int j = 0; j < industryParents.size(); j++) {
                            if (industryParents.get(j).getName().equals(part1)) {
                                //父级的id。
                                mIndustryId = industryParents.get(j).getId() + "";
                                 industryParentId = Integer.valueOf(mIndustryId);
                            }
                        }


                        for (int j = 0; j < childIndustry.size(); j++) {
                            if (childIndustry.get(j).getName().equals(part2)) {
                                mIndustryChildId = childIndustry.get(j).getId() + "";
                                industryChildId = Integer.valueOf(mIndustryChildId) ;
                            }

                        }
                        textView1.setText(ss);
                        pickerDialog.dismiss();
                    }
                });

        contentView.findViewById(R.id.select_cancel_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerDialog.dismiss();
                    }
                });

        leftWheel.setOnSelectListener(new WheelView.OnSelectListener() {

            @Override
            public void onSelected(int id, String text) {
                // Removing the pending message before posting a new one with a 100 ms delay means
                // a quick run of selections refreshes the child wheel only once, for the last
                // parent index.
                industryHandler.removeMessages(0);
                Message message = new Message();
                message.what = 0;
                message.arg1 = id;
                industryHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int id, String text) {

            }
        });
        rightWheel.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void onSelected(int id, String text) {
                industryHandler.removeMessages(1);
                Message message = new Message();
                message.what = 1;
                message.arg1 = id;
                industryHandler.sendMessageDelayed(message, 100);
            }

            @Override
            public void onSelecting(int id, String text) {

            }
        });


        // The left wheel starts on the first parent, so the right wheel is filled with that
        // parent's children to match.
        leftWheel.setData(SelectList);
        leftWheel.setDefault(0);
        List<IndustryBean> industryBeenss = new ArrayList<>();
        ArrayList<String> data1 = new ArrayList<>();
        for (IndustryBean industryBean : childIndustry) {
            if (industryBean.getParent_id() == industryParents.get(0).getId()) {
                industryBeenss.add(industryBean);
            }
        }

        if (industryBeenss == null || industryBeenss.size() == 0) {
            rightWheel.setData(data1);
        } else {
            for (IndustryBean industryBean : industryBeenss) {
                data1.add(industryBean.getName());
            }
            rightWheel.setData(data1);
        }

        rightWheel.setDefault(0);
        // A new dialog replaces pickerDialog on each call. pickerDialog is shared with
        // showSelectDialog and showTimeDialog, so callers show whichever dialog was built last.
        pickerDialog = new Dialog(context, R.style.MaterialDialogSheet);
        pickerDialog.setContentView(contentView);
        pickerDialog.setCancelable(true);
        pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);
    }

    @SuppressLint("HandlerLeak")
    private Handler industryHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                if (!StringUtil.isEmpty(leftWheel.getSelectedText())) {
                    // msg.arg1 is the left wheel's selected index, used straight as an index into
                    // industryParents because SelectList was built in the same order.
                    String parentId = "" + industryParents.get(msg.arg1).getId();
                    Logger.d("parentId-->" + parentId);
                    List<IndustryBean> mSonList = new ArrayList<>();
                    ArrayList<String> SelectSonList = new ArrayList<String>();
                    for (IndustryBean industryBean : childIndustry) {
                        if (industryBean.getParent_id() == industryParents.get(msg.arg1).getId()) {
                            mSonList.add(industryBean);
                        }
                    }
                    if (null == mSonList || mSonList.size() == 0) {
                        rightWheel.setData(SelectSonList);
                    } else {
                        for (IndustryBean industryBean : mSonList) {
                            SelectSonList.add(industryBean.getName());
                        }
                        rightWheel.setData(SelectSonList);
                    }
                    rightWheel.setDefault(0);
                }
                // isLoading is only written here.
                isLoading = false;
            } else if (msg.what == 1) {
                // A child selection schedules a follow-up message 2 after another 100 ms,
                // replacing any pending one.
                if ((!StringUtil.isEmpty(rightWheel.getSelectedText()))
                        && (rightWheel.getSelected() != -1)) {
                    industryHandler.removeMessages(2);
                    Message message = new Message();
                    message.what = 2;
                    industryHandler.sendMessageDelayed(message, 100);
                }
            } else if (msg.what == 2) {
                if (rightWheel.getSelected() == -1) {
                }
            }
        }

    };

    /**
     * 设计师/案例选择弹出框
     *
     * @param type     0：设计师，1：案例
     * @param textView 需要被设置的TextView
     * @param datas    可选项
     */
    private void showSelectDialog(int type, final View textView, ArrayList<String> datas) {
        final TextView textView1 = (TextView) textView;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_pop_name, null);
        TextView titleTv = (TextView) contentView
                .findViewById(R.id.tv_pop_title);
        switch (type) {
            case 0:
                titleTv.setText("\u9009\u62e9\u8bbe\u8ba1\u5e08");
                break;
            case 1:
                titleTv.setText("\u9009\u62e9\u6848\u4f8b");
                break;
        }

        final WheelView wheelView = (WheelView) contentView
                .findViewById(R.id.select_et);
        wheelView.setData(datas);
        wheelView.setDefault(0);
        contentView.findViewById(R.id.select_enter_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        textView1.setText(wheelView.getSelectedText());

                        switch (type) {
                            case 0: //点击我的设计师
                                // Rows are matched by nickname, so when two designers share a name
                                // the last one wins.
                                for (int i = 0; i < designerRows.size(); i++) {
                                    if (designerRows.get(i).getNickname().equals(wheelView.getSelectedText())) {
                                        // Choosing a different designer clears the case, because
                                        // cases are fetched per designer. demandCaseId becomes "0"
                                        // and the reference text is emptied, so the user must pick
                                        // a case from the new designer.
                                        if (!designerId.equals(String.valueOf(designerRows.get(i).getId()))) {
                                            demandCaseId = "0";
                                            mTvReference.setText("");
                                        }
                                        designerId = String.valueOf(designerRows.get(i).getId());
                                    }
                                }
                                break;
                            case 1: //点击我的案例
                                // Cases are matched by title. With duplicate titles, the last
                                // matching row sets demandCaseId.
                                for (int i = 0; i < demandCaseRows.size(); i++) {
                                    if (demandCaseRows.get(i).getTitle().equals(wheelView.getSelectedText())) {
                                        demandCaseId = String.valueOf(demandCaseRows.get(i).getId());
                                    }
                                }
                                break;
                        }
                        pickerDialog.dismiss();
                    }
                });

        contentView.findViewById(R.id.select_cancel_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerDialog.dismiss();
                    }
                });

        pickerDialog = new Dialog(context, R.style.MaterialDialogSheet);
        pickerDialog.setContentView(contentView);
        pickerDialog.setCancelable(true);
        pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);


    }


    /**
     * Builds a three-wheel dialog whose confirm joins the left, center and right selections with
     * "-" into the given TextView. Only the left wheel is given data here, from SelectList.
     */
    private void showTimeDialog(int type, final View textView) {
        final TextView textView1 = (TextView) textView;
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.layout_select_time, null);
        final WheelView leftWheel = (WheelView) contentView.findViewById(R.id.select_left_et);
        final WheelView centerWheel = (WheelView) contentView.findViewById(R.id.select_center_et);
        final WheelView rightWheel = (WheelView) contentView.findViewById(R.id.select_right_et);

        contentView.findViewById(R.id.select_enter_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String s = leftWheel.getSelectedText() + "-" + centerWheel.getSelectedText() + "-" + rightWheel.getSelectedText();
                        textView1.setText(s);
                        pickerDialog.dismiss();
                    }
                });

        contentView.findViewById(R.id.select_cancel_tv).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pickerDialog.dismiss();
                    }
                });


        leftWheel.setData(SelectList);
        leftWheel.setDefault(0);
        pickerDialog = new Dialog(context, R.style.MaterialDialogSheet);
        pickerDialog.setContentView(contentView);
        pickerDialog.setCancelable(true);
        pickerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pickerDialog.getWindow().setGravity(Gravity.CENTER);
    }




}
