/*
 * Shows the details of one demand and fills a fixed set of rows from several server responses. The
 * constructor stores the demand id and the order type in the arguments. dispatchInvisible reads
 * them back, creates the presenter with this fragment as its callback, asks for the detail and
 * industry data, and sets row visibility by order type. Each response returns through onResult,
 * keyed by the same request numbers that requestData uses. showDetails then starts follow-up
 * requests for the industry names, the designer list and the reference case list, and passes them
 * their ids through fields.
 */
package com.selnodex.itop.fragment.custom.enterprise;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.IndustryBean;
import com.selnodex.itop.model.custom.DemandcaseGetPageListBean;
import com.selnodex.itop.model.custom.DesignerBean;
import com.selnodex.itop.model.custom.OrderDetailsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.PriceFormatter;
import unnamed.StringUtil;
import unnamed.AddressData;
import unnamed.GenericJsonParser;
import unnamed.GsonUtil;
import unnamed.ToastUtils;
import unnamed.RequestCallback2;
import com.bumptech.glide.Glide;

public class EnterprisePendingDetailsFragment extends BaseFragment implements RequestCallback2{

    @BindView(R.id.ll_order_number)
    LinearLayout mLlOrderNumber;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.ll_order_type)
    LinearLayout mLlOrderType;
    @BindView(R.id.tv_order_type)
    TextView mTvOrderType;
    //定义默认进来的状态
    private int status;
    /**
     * Picks the header rows: 0 hides the order type, order number, customer and contact rows; 1
     * shows them all; 2 shows them but hides the customer. Any other value leaves the layout
     * defaults.
     */
    private int orderType;

    @BindView(R.id.tv_activity_name)
    TextView mTvActivityName;
    @BindView(R.id.tv_customer_name)
    TextView mTvCustomerName;
    @BindView(R.id.ll_customer_name)
    LinearLayout mLlCustomerName;
    @BindView(R.id.tv_designer)
    TextView mTvDesigner;
    @BindView(R.id.ll_designer)
    LinearLayout mLlDesigner;
    @BindView(R.id.tv_reference_case)
    TextView mTvReferenceCase;
    @BindView(R.id.ll_reference_case)
    LinearLayout mLlReferenceCase;
    @BindView(R.id.tv_budget)
    TextView mTvBudget;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.ll_time)
    LinearLayout mLlTime;
    @BindView(R.id.tv_description)
    TextView mTvDescription;
    @BindView(R.id.ll_Description)
    LinearLayout mLlDescription;
    @BindView(R.id.tv_contacts)
    TextView mTvContacts;
    @BindView(R.id.ll_contacts)
    LinearLayout mLlContacts;
    @BindView(R.id.tv_contacts_phone)
    TextView mTvContactsPhone;
    @BindView(R.id.ll_contacts_phone)
    LinearLayout mLlContactsPhone;
    @BindView(R.id.tv_reference_url)
    TextView mTvReferenceUrl;
    @BindView(R.id.ll_reference_url)
    LinearLayout mLlReferenceUrl;
    @BindView(R.id.tv_reference_picture)
    ImageView mTvReferencePicture;
    @BindView(R.id.rl_reference_picture)
    RelativeLayout mLlReferencePicture;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.ll_industry)
    LinearLayout mLlIndustry;
    @BindView(R.id.tv_requirements)
    TextView mTvRequirements;
    @BindView(R.id.ll_requirements)
    LinearLayout mLlRequirements;
    private String userId;          //设计师id
    private String demandId;
    private ApiErrorHandler presenter;

    /**
     * Parent and child industry ids taken from the demand's trade text. Both stay empty until
     * showDetails parses it, so an industry response that arrives before then matches no name.
     */
    private String parentIndustryId = "";
    private String childIndustryId = "";

    //定义父类行业
    private ArrayList<String> parentIndustryNames = new ArrayList<>();
    /**
     * Industries whose parent_id is 0; all the others go to childIndustries.
     */
    private List<IndustryBean> parentIndustries = new ArrayList<>();
    private List<IndustryBean> industries = new ArrayList<>();

    //定义子类行业
    private ArrayList<String> childIndustryNames = new ArrayList<>();
    private List<IndustryBean> childIndustries = new ArrayList<>();
    /**
     * City code from the last demand shown, assigned in showArea.
     */
    private String city;
    private AddressData areaHelper;
    /**
     * Set in showDetails from the demand, as "0" when there is no case; showReferenceCase compares
     * each case id with it.
     */
    private String demandCaseId;        //参考案例id

    //默认无参数
    public EnterprisePendingDetailsFragment() {
    }

    //带有参数的

    @SuppressLint("ValidFragment")
    public EnterprisePendingDetailsFragment(String demandId, int orderType, int status) {
        this.demandId = demandId;
        this.status = status;
        this.orderType = orderType;
        // Kept in the arguments too, which dispatchInvisible reads, so that a fragment the system
        // recreates with the no-argument constructor keeps them.
        Bundle args = new Bundle();
        args.putString("demandId", demandId);
        args.putInt("orderType", orderType);
        setArguments(args);
    }

    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_emterprise_pending_details;
    }

    @Override
    protected void dispatchInvisible() {
        super.dispatchInvisible();
        // Requires the arguments to be set, as the three-argument constructor does.
        demandId = getArguments().getString("demandId");
        orderType = getArguments().getInt("orderType");

        // The presenter must exist before the requests below, since requestData sends through it
        // and the results come back to this fragment's onResult, onError or onFailure.
        presenter = new ApiErrorHandler(context, this);
        /**需求单详情*/
        requestData(87);
        /**获取行业**/
        requestData(24);
        //调入自带城市
        areaHelper = new AddressData();
        // showArea turns province and city codes into names through areaHelper, so the area data
        // must be loaded by the time the detail response is handled.
        areaHelper.load(context);

        Logger.d("initData---->:"+orderType);
        // This is only a first pass: showDetails later hides the order number or customer row
        // again when the response has no value for it.
        switch (orderType) {
            case 0:
                mLlOrderType.setVisibility(View.GONE);
                mLlOrderNumber.setVisibility(View.GONE);
                mLlCustomerName.setVisibility(View.GONE);
                mLlContacts.setVisibility(View.GONE);
                mLlContactsPhone.setVisibility(View.GONE);
                break;

            case 1:
                mLlOrderType.setVisibility(View.VISIBLE);
                mLlOrderNumber.setVisibility(View.VISIBLE);
                mLlCustomerName.setVisibility(View.VISIBLE);
                mLlContacts.setVisibility(View.VISIBLE);
                mLlContactsPhone.setVisibility(View.VISIBLE);
                mTvOrderType.setText("定向需求");
                break;

            case 2:
                mLlOrderType.setVisibility(View.VISIBLE);
                mLlOrderNumber.setVisibility(View.VISIBLE);
                mLlCustomerName.setVisibility(View.GONE);
                mLlContacts.setVisibility(View.VISIBLE);
                mLlContactsPhone.setVisibility(View.VISIBLE);
                mTvOrderType.setText("竞标需求");
                break;
        }
    }

    @Override
    public void requestData(int requestType) {

        // Each case fills the parameter map for one endpoint and passes its request number along,
        // so that onResult can route the response; an unknown number sends nothing.
        switch (requestType) {
            case 87:  //平台需求单详情
                Map<String, String> keys = new HashMap<>();
                keys.put("id", demandId);
                // The "id" key carries demandId, which dispatchInvisible has read from the arguments.
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.DEMAND_DETAILS, keys);
                break;
            case 24:  //行业
                Map<String, String> keys1 = new HashMap<>();
                keys1.put("tagType", "3");
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.INDUSTRY_TAGS, keys1);
                break;
            case 16://设计师列表
                Map<String, String> keys4 = new HashMap<>();
                keys4.put("PageIndex", "1");
                // PageCount is Integer.MAX_VALUE, that is "2147483647", which asks for the whole
                // designer list as page 1 so that showDesigner can search it in one pass.
                keys4.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.DESIGNER_LIST, keys4);
                break;
            case 82:  //获取设计师的参考案例列表
                Map<String, String> keys5 = new HashMap<>();
                // userId must be set before this request; showDetails assigns it only when the
                // demand has a designer and the order type is not 0.
                keys5.put("User_id", userId);
                keys5.put("PageIndex", "1");
                keys5.put("PageCount", String.valueOf(Integer.MAX_VALUE));
                presenter.sendParams(requestType, context, ApiConstants.ApiEndpoints.DEMAND_CASE_LIST, keys5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestType, String jsonString) {
        // Routes each response by the number it was sent with. 85 shows a toast and finishes the
        // host activity, and unknown numbers are ignored.
        switch (requestType) {
            case 85://平台下架
                ToastUtils.show("下架成功");
                activity.finish();
                break;
            case 87:  //平台需求单详情
                Logger.d("--->" + jsonString);
                OrderDetailsBean orderDetailsBean = GsonUtil.fromJson(jsonString, OrderDetailsBean.class);
                showDetails(orderDetailsBean);
                break;
            case 24: //获取行业
                showIndustry(jsonString);   // 处理接口信息

                break;
            case 16://设计师
                showDesigner(jsonString);

                break;
            case 82: //获取参考案例
                showReferenceCase(jsonString);
                break;
        }
    }

    @Override
    public void onError(int requestType, String jsonString) {
        // Only logs, so every row keeps whatever state it already had.
        Logger.d("请求成功，但是服务器不能正确返回数据--->:" + jsonString);
    }

    @Override
    public void onFailure(int requestType, String jsonString) {
        // Logs the failure text and also shows it to the user as a toast.
        Logger.d("请求失败--->:" + jsonString);
        ToastUtils.show(jsonString);
    }

    @Override
    public void onStatus(int requestType, boolean isDataSuccessFul) {
    }

    //详情展示
    public void showDetails(OrderDetailsBean orderDetailsBean) {

        /**客户名称*/
        String nickname = orderDetailsBean.getData().getEnterprise().getNickname();
        // The customer row shows only when the nickname is non-empty and the order type is neither
        // 0 nor 2; for example, type 2 hides it even when a nickname came back.
        if (!TextUtils.isEmpty(nickname) && orderType != 0 && orderType != 2) {
            mTvCustomerName.setText(nickname);
            mLlCustomerName.setVisibility(View.VISIBLE);
        } else {
            mLlCustomerName.setVisibility(View.GONE);
        }

        OrderDetailsBean.DataBean.DemandBean demand = orderDetailsBean.getData().getDemand();

        /**订单号*/
        String pay_order_no = demand.getPay_order_no();
        // The order number row needs both a value and an order type other than 0.
        if (!TextUtils.isEmpty(pay_order_no) && orderType != 0) {
            mLlOrderNumber.setVisibility(View.VISIBLE);
            mTvOrderNumber.setText(pay_order_no);
        } else {
            mLlOrderNumber.setVisibility(View.GONE);
        }

        /**预算*/
        mTvBudget.setText(demand.getPrice() + "元");
        /**活动名称*/
        mTvActivityName.setText(demand.getTitle());
        /**结束时间**/
        String s = PriceFormatter.formatDate(demand.getFinish_datetime());
        mTvTime.setText(s);

        /**联系人*/
        mTvContacts.setText(demand.getContact_name());
        /**联系人电话*/
        mTvContactsPhone.setText(demand.getContact_phone());
        /** 网址链接*/
        String reference_url = demand.getReference_url();
        // An empty URL hides the row. A non-empty one only sets the text and leaves the row's
        // visibility as it was.
        if (TextUtils.isEmpty(reference_url)) {
            mLlReferenceUrl.setVisibility(View.GONE);
        } else {
            mTvReferenceUrl.setText(reference_url);
        }
        /**参考图片*/
        String reference_img = demand.getReference_img();
        // Glide center-crops the image, shows the load drawable while it loads and cross-fades
        // over 1000 ms; this branch also leaves the row's visibility unchanged.
        if (TextUtils.isEmpty(reference_img)) {
            mLlReferencePicture.setVisibility(View.GONE);
        } else {
            /**加载参考图片到ImageView*/
            Glide.with(context).load(reference_img).centerCrop().placeholder(R.drawable.load).crossFade(1000).into(mTvReferencePicture);
        }

        /**行业**/
        String trade = demand.getTrade();
        if (TextUtils.isEmpty(trade)) {
            mLlIndustry.setVisibility(View.GONE);
        } else {
            if (!(StringUtil.isBlank(trade))) {
                String substring = trade.substring(0);
                Logger.d("substring-->" + substring.toString());
                // For trade "12,34" the split gives parent id "12" and child id "34", and industry
                // is requested again so that showIndustry can match both names. Text without a
                // comma sets no ids and sends no second request.
                String[] split = substring.split(",");
                if (substring.contains(",")) {
                    parentIndustryId = split[0];
                    childIndustryId = split[1];
                    requestData(24); //获取行业
                }
            }
        }

        /** 描述*/
        String description = demand.getDescription();
        if (TextUtils.isEmpty(description)) {
            mLlDescription.setVisibility(View.GONE);
        } else {
            mTvDescription.setText(description);
            mLlDescription.setVisibility(View.VISIBLE);
        }

        /**设计师*/
        List<OrderDetailsBean.DataBean.DesignerListBean> designer_list = orderDetailsBean.getData().getDesigner_list();
        // Sets the first designer's nickname as a starting value; the designer list response may
        // replace it or hide the row.
        if (designer_list.size() > 0) {
            mTvDesigner.setText(designer_list.get(0).getNickname());
        }

        //如果designerUserId为0，就表示没有设计师
        /** 设计师id*/
        String designerUserId = String.valueOf(demand.getDesigner_user_id());
        // The designer id is compared as text, so 0 becomes "0". A real id, together with an order
        // type other than 0, is stored as userId and the designer list is fetched to confirm the
        // name.
        if (!(designerUserId.equals("0")) && orderType != 0) {
            userId = designerUserId;
            mLlDesigner.setVisibility(View.VISIBLE);
            requestData(16);              //获取设计师列表

        } else {
            mLlDesigner.setVisibility(View.GONE);
        }

        //参考案例的显示隐藏
        demandCaseId = String.valueOf(demand.getDemand_case_id());
        // Case id "0" hides the row. Otherwise the case list is fetched only when a designer
        // exists, because that request sends userId as User_id; when there is no designer, the
        // row's visibility is left unchanged.
        if (demandCaseId.equals("0")) {
            mLlReferenceCase.setVisibility(View.GONE);
        } else {
            if (!(designerUserId.equals("0"))) {
                requestData(82); //获取案例
                mLlReferenceCase.setVisibility(View.VISIBLE);
            }
        }

        /**对地区进行处理*/
        showArea(demand);
    }


    private void showArea(OrderDetailsBean.DataBean.DemandBean demand) {
        // Each code resolves to a name through areaHelper; a name stays null when its code is
        // empty.
        String shengcode = null;
        String shengming = null;
        String shicode = null;
        String shiming = null;

        String province = demand.getProvince();
        if (!TextUtils.isEmpty(province)) {
            shengcode = demand.getProvince();
            shengming = areaHelper.getDefaultProvince(shengcode);
            Logger.d("省份名字--->:" + shengming);
        }
        String city = demand.getCity();
        if (!TextUtils.isEmpty(city)) {
            shicode = demand.getCity();
            this.city = shicode;
            shiming = areaHelper.getAddressByCode(shicode);
            Logger.d("城市名字--->" + shiming);
        }
        // Chooses one of four cases by which names exist. Both gives "A--B" for province A and
        // city B; neither hides the row and clears its text; only one shows that name alone.
        if (!TextUtils.isEmpty(shengming) && !TextUtils.isEmpty(shiming)) {
            mTvRequirements.setText(shengming + "--" + shiming);
            mLlRequirements.setVisibility(View.VISIBLE);
        } else if (TextUtils.isEmpty(shengming) && TextUtils.isEmpty(shiming)) {
            mLlRequirements.setVisibility(View.GONE);
            mTvRequirements.setText("");
        } else if (TextUtils.isEmpty(shengming) && !TextUtils.isEmpty(shiming)) {
            mTvRequirements.setText(shiming);
            mLlRequirements.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(shengming) && TextUtils.isEmpty(shiming)) {
            mTvRequirements.setText(shengming);
            mLlRequirements.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 处理接口行业信息
     */
    private void showIndustry(String jsonString) {

        String parentIndustryName = null;
        String childIndustryName = null;


        // Parses the "data" array into IndustryBean items; a null result skips the filtering, so
        // both names stay null and the text becomes "".
        industries = new GenericJsonParser<>(IndustryBean.class).parseListByKey(jsonString, "data");
        //请求成功，过滤存在的行业
        if (industries != null) {
            parentIndustries = new ArrayList<>();
            for (IndustryBean item : industries) {
                // A parent_id of 0 marks a top-level industry, and any other value counts as a
                // child.
                if (item.getParent_id() == 0) {
                    parentIndustries.add(item);
                } else {
                    childIndustries.add(item);
                }
            }
            //获得父类id
            if (parentIndustries.size() != 0 && parentIndustries != null) {
                parentIndustryNames = new ArrayList<>();

                for (IndustryBean item : parentIndustries) {
                    parentIndustryNames.add(item.getName() + "");
                    // Ids are compared as strings, so parentIndustryId "12" matches an item whose
                    // id is 12; with no break, the last match wins.
                    if (parentIndustryId.equals(String.valueOf(item.getId()))) {
                        parentIndustryName = item.getName();
                    }
                }
            }

            //拿子类Id
            if (childIndustries.size() != 0 && childIndustries != null) {
                childIndustryNames = new ArrayList<>();

                for (IndustryBean item : childIndustries) {

                    // Same string comparison for the child id; the names list is filled in the
                    // same pass.
                    if (childIndustryId.equals(String.valueOf(item.getId()))) {
                        childIndustryName = item.getName();
                    }
                    childIndustryNames.add(item.getName() + "");
                }
            }
        }
        // A name not found (its id not in the list, or not known yet) is left out.
        mTvIndustry.setText(parentIndustryName == null ? "" : childIndustryName == null ? parentIndustryName : parentIndustryName + "--" + childIndustryName);

    }

    /**
     * /获取设计师列表
     */
    private void showDesigner(String jsonString) {
        //解析数据拿到设计师列表
        DesignerBean designerBean = GsonUtil.fromJson(jsonString, DesignerBean.class);
        List<DesignerBean.DataBean.RowsBean> rows = designerBean.getData().getRows();
        // Each row that doesn't match hides the designer row, while a match shows the row and
        // stops, so the result depends on whether any id equals userId; an empty list leaves the
        // row as showDetails set it.
        for (int i = 0; i < rows.size(); i++) {
            String id = String.valueOf(rows.get(i).getId());
            if (userId.equals(id)) {
                mTvDesigner.setText(rows.get(i).getNickname());
                mLlDesigner.setVisibility(View.VISIBLE);
                break;
            } else {
                mLlDesigner.setVisibility(View.GONE);       //没有该设计师
            }
        }
    }

    /**
     * 获取参考案例
     */
    private void showReferenceCase(String jsonString) {
        DemandcaseGetPageListBean demandcaseGetPageListBean = GsonUtil.fromJson(jsonString, DemandcaseGetPageListBean.class);
        List<DemandcaseGetPageListBean.DataBean.RowsBean> rows1 = demandcaseGetPageListBean.getData().getRows();
        // An empty case list hides the reference case row.
        if (rows1.size() == 0) {
            mLlReferenceCase.setVisibility(View.GONE);       //没有该参考案列
        }
        // Uses the same match-or-hide loop as showDesigner, comparing case ids with demandCaseId
        // and showing the matched case title.
        for (int i = 0; i < rows1.size(); i++) {
            int id = rows1.get(i).getId();
            String demandcase_id = demandCaseId;
            if (demandcase_id.equals(String.valueOf(id))) {
                String title = rows1.get(i).getTitle();
                mTvReferenceCase.setText(title);
                mLlReferenceCase.setVisibility(View.VISIBLE);
                break;
            } else {
                mLlReferenceCase.setVisibility(View.GONE);       //没有该参考案列
            }
        }
    }
}
