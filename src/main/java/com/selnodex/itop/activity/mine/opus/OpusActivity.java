/*
 * Shows the logged-in user's works in a grid, opens a menu for a tapped work according to the user
 * type, deletes works and sends statistics events. Every request goes through ApiErrorHandler with
 * a numeric code (41 list, 44 delete, 130 statistics), and onResult and onStatus receive the same
 * code back. The products list is shared with the grid adapter: a list answer clears and refills
 * that same instance, then notifies the adapter. A delete runs as onDelete storing selectedId,
 * then requestData(44), and its answer then triggers a new list request.
 */
package com.selnodex.itop.activity.mine.opus;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.MyProductBean;
import com.selnodex.itop.model.PostResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.LoginUtil;
import unnamed.OpusGridAdapter;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class OpusActivity extends BaseActivity implements RequestCallback2, OpusDialogMenu.OnDeleteListener {

    @BindView(R.id.gv_list)
    GridView mGvList;
    @BindView(R.id.ll_null)
    LinearLayout mLlNull;
    /**
     * Only assigned here, so every list request sends PageIndex 1 together with PageCount 30.
     */
    private int pageIndex = 1;
    /**
     * The message code the handler reacts to; messages with any other what are ignored.
     */
    private int loadWhat = 1;
    /**
     * onResult refills this same instance in place, and the grid adapter was given this instance
     * in initWidgets.
     */
    private List<MyProductBean> products =new ArrayList<>();
    private OpusGridAdapter adapter;
    /**
     * Defaults to "1"; when the intent has extras, initData replaces it with the USER_TYPE string.
     * It chooses which menu an item click opens.
     */
    private String userType ="1";
    OpusDialogMenu dialogMenu;
    public static final String USER_TYPE ="user_type";
    /**
     * Id of the work to delete, stored by onDelete just before request 44 reads it.
     */
    private int selectedId = 0;
    ApiErrorHandler presenter;
    /**
     * These four values come from the statistics event in onEvent and are sent unchanged by
     * request 130.
     */
    private String userId;
    private String contentId;
    private String localLink;
    private String productType;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onEvent(PostResult result) {
        super.onEvent(result);
        if(result.getTag().equals("tong_ji_opus_activity")){
            List<String> productList = (List<String>)result.getResult();

            for(int i=0;i<productList.size();i++){
                Logger.d( "onEvent:-----"+ ">"+productList.get(i).toString());
            }
            // The list must hold at least four entries in this order: user id, content id, local
            // link, product type. For example, ["7", "134", "link", "1"] sends User_id 7,
            // Content_id 134, Local_link "link" and type 1.
            userId = productList.get(0);
            contentId = productList.get(1);
            localLink = productList.get(2);
            productType = productList.get(3);
            requestData(130);
        }


    }

    @SuppressLint("HandlerLeak")
    private Handler handler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==loadWhat){
                if(products.size()>0){
                    if(mGvList!=null) {
                        mGvList.setVisibility(View.VISIBLE);
                        mLlNull.setVisibility(View.GONE);
                    }
                }
            }
        }
    };



    @Override
    protected void initData() {
        // Both the intent and its extras are null-checked, so userType keeps "1" when no extras
        // are passed.
        Intent intent = getIntent();
        if(intent!=null){
            Bundle extras = intent.getExtras();
            if(extras!=null){
                userType = extras.getString(USER_TYPE);
            }
        }
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_opus;
    }

    @Override
    protected void initWidgets() {
        // The activity is passed in as the RequestCallback2, so onResult, onStatus, onError and
        // onFailure receive the answers for every code sent through presenter.
        presenter = new ApiErrorHandler(activityContext,this);
        setTitleText("我的作品");
        dialogMenu = new OpusDialogMenu(this,this);
        // The request is sent before the adapter is created; its answer comes later and fills the
        // list that the adapter holds.
        requestData(41);
        // The adapter gets the same products list, so a later list answer reaches the grid through
        // notifyDataSetChanged.
        adapter = new OpusGridAdapter(this,
                products, R.layout.item_opus);

        mGvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        mGvList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The user type picks the menu: "1" opens showMenuA, "2" showMenuB, "3" showMenuC,
                // and any other value only shows a toast. Each menu gets the tapped product and
                // "0", with this activity as its delete listener.
                if(userType.equals("1")){
                    OpusDialogMenu menu = new OpusDialogMenu(OpusActivity.this,OpusActivity.this);
                    menu.showMenuA(products.get(position),"0");
                }else if(userType.equals("2")){
                    OpusDialogMenu menu = new OpusDialogMenu(OpusActivity.this,OpusActivity.this);
                    menu.showMenuB(products.get(position),"0");

                }else if(userType.equals("3")){
                    OpusDialogMenu menu = new OpusDialogMenu(OpusActivity.this,OpusActivity.this);
                    menu.showMenuC(products.get(position),"0");

                }else {
                    ToastUtils.show("参数异常");
                }
            }
        });
    }

    // Sample product list for local testing
    private void loadProducts(int what){
        String json="[{\"id\":134,\"title\":\"测试111998\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":133,\"title\":\"测试111998\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":132,\"title\":\"测试111998\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":19,\"title\":\"测试111998\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":18,\"title\":\"测试1111118\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":17,\"title\":\"测试1111117\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":16,\"title\":\"测试1111116\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":15,\"title\":\"测试1111115\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":14,\"title\":\"测试1111114\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":13,\"title\":\"测试1111113\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.01,\"designer_head_img\":\"http://203.0.113.10:8028/files/img/20180129/201801291921400799.png\",\"designer_name\":\"示例甲\"},{\"id\":7,\"title\":\"string\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.00,\"designer_head_img\":\"\",\"designer_name\":\"示例乙\"},{\"id\":6,\"title\":\"string\",\"cover_img\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"url\":\"http://203.0.113.10:8029/Lib/images/main/waterfall-chart-1.jpg\",\"price\":0.00,\"designer_head_img\":\"\",\"designer_name\":\"示例乙\"}]";
        // Replaces the products field with a newly parsed list instead of filling the existing
        // instance as onResult does.
        products = GsonUtil.fromJsonList(json,MyProductBean.class);
    }

    @Override
    public void requestData(int what) {
        // Each code fills this map with its own form fields before sending; any other code sends
        // nothing.
        Map<String, String> map = new HashMap<>();

        //加载数据
        switch (what) {
            case 41:
                // The user id comes from the stored login message; appending "" turns it into a
                // string, so an id of 25 is sent as "25".
                map.put("User_id", LoginUtil.getLoginMessage(activityContext).getUser_info().getUser_id() +"");
                map.put("Product_type", "0");
                map.put("Title", "");
                map.put("TagList", "");
                map.put("Commend", "");
                map.put("OrderBy", "");
                map.put("OrderByValue", "");
                // With PageCount 30 and PageIndex 1, the request asks for the first thirty works.
                map.put("PageCount", "30");
                map.put("PageIndex", pageIndex + "");
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.MY_PRODUCT_LIST, map);
                break;

            case 44:
                // selectedId is 0 until onDelete stores the id chosen in a menu.
                map.put("id", selectedId+"");
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.DELETE_PRODUCT, map);
                break;

            case 130:
                map.put("Os", "android");
                // These fields hold whatever the last statistics event stored; before any event
                // they are null.
                map.put("User_id", userId);
                map.put("type", productType);
                map.put("Content_id", contentId);
                map.put("Local_link", localLink);
                presenter.sendParams(what, activityContext, ApiConstants.ApiEndpoints.STATISTICS, map);
                break;

            default:
                break;
        }
    }

    @Override
    public void onResult(int what, String result) {
        // The raw answer is logged for every code, including codes that have no case below.
        Logger.d("result-->" + result.toString());
        switch (what){
            case 130:
                Logger.d("getRequestData:-----"+ ">"+result.toString());
                break;

            case 41:
                try {
                    // The list is cleared before parsing, so if the answer is not valid JSON the
                    // grid ends up empty. optString returns the rows value as JSON text, for
                    // example "[{\"id\":134,...}]", which GsonUtil then turns into MyProductBean
                    // objects.
                    products.clear();
                    products.addAll(GsonUtil.fromJsonList(new JSONObject(result).getJSONObject("data").optString("rows"), MyProductBean.class));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after the try block, so the grid is refreshed even when parsing failed.
                adapter.notifyDataSetChanged();
                break;

            // The server's message is shown after a delete, then the list is requested again.
            case 44:
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    ToastUtils.show(jsonObject.optString("message"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                requestData(41);
                break;

        }
    }

    @Override
    public void onError(int what, String error) {

    }

    @Override
    public void onFailure(int what, String exception) {

    }

    @Override
    public void onStatus(int flag, boolean loading) {
        // Only list requests (41) show or hide the loading dialog; delete and statistics requests
        // show no progress.
        if(41 == flag) {
            if (loading) {
                showLoading("获取数据中...", true);
            } else
                dismissLoading();
        }

    }

    @Override
    public void onDelete(int id) {
        selectedId = id;
        requestData(44);
    }

}
