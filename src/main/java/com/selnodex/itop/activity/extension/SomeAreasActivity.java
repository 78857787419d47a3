/*
 * Loads a region tree from the server and shows it in a list. initData sends request 169 through
 * an ApiErrorHandler that reports back to this activity. onResult then parses the reply into
 * regions, attaches each region's provinces and each province's cities as sub-items, and adds the
 * regions to dataList. Only after dataList is filled does registerMessageReceiver attach the
 * adapter, so the list stays empty until the reply arrives.
 */
package com.selnodex.itop.activity.extension;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.SomeAreasAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.SomeAreasBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GsonUtil;
import unnamed.RequestCallback2;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SomeAreasActivity extends BaseActivity implements RequestCallback2 {

    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Only the top-level region entries are added here; provinces and cities hang off them as
     * sub-items.
     */
    List<MultiItemEntity > dataList = new ArrayList<>();
    private ApiErrorHandler presenter;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        setTitleText("部分地域");
        showHint("保存");
        // The activity is passed as the RequestCallback2, so the presenter reports replies to
        // requestData's codes back through onResult and the other callback methods below.
        presenter = new ApiErrorHandler(this.activityContext,this);
        requestData(169);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_some_areas1;
    }

    @Override
    protected void initWidgets() {

    }

    @Override
    protected void initListeners() {

    }

    /**
     * Wires the RecyclerView with a linear layout, a SomeAreasAdapter over dataList and a
     * child-click handler. It is called from onResult once dataList holds the regions.
     */
    private void registerMessageReceiver() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        SomeAreasAdapter someAreasAdapter = new SomeAreasAdapter(dataList);
        mRecyclerview.setAdapter(someAreasAdapter);

        someAreasAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's view type picks the action. Type 0 rows are cast to DataBean, so that
                // type has to belong to region rows or the cast throws ClassCastException; types 1
                // and 2 only read the data list and change nothing.
                switch (adapter.getItemViewType(position)) {
                    case 0:
                        SomeAreasBean.DataBean dataBean = (SomeAreasBean. DataBean) adapter.getData().get(position);

                        // Only the model's select flag is set here; no notify call follows inside
                        // this handler.
                        dataBean.setSelect(true);
                        break;
                    case 1:
                        adapter.getData();
                        break;
                    case 2:
                        adapter.getData();
                        break;
                    default:
                        break;
                }
            }
        });
          // Runs right after setAdapter, so the adapter draws whatever dataList holds at this
          // point.
          someAreasAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestData(int requestCode) {
        switch (requestCode){
            case 169:
                Map<String, String> params = new HashMap<>();
                // refresh=true is the only parameter sent with request 169.
                params.put("refresh","true");
                presenter.sendParams(requestCode, this.activityContext, ApiConstants.ApiEndpoints.SOME_AREAS, params);

                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int requestCode, String result) {

        switch (requestCode){
            case 169:

                SomeAreasBean someAreasBean = GsonUtil.fromJson(result, SomeAreasBean.class);
                // The reply is read as a list of regions, each with province_node, and each
                // province with city_node.
                List<SomeAreasBean.DataBean> data = someAreasBean.getData();

                // For example, two regions with 3 and 1 provinces end with 3 and 1 province
                // sub-items, while dataList gains 2 entries.
                for (int j = 0; j < data.size(); j++){  //大区

                    SomeAreasBean.DataBean dataBean = data.get(j);
                    List<SomeAreasBean.DataBean.ProvinceNodeBean> province_node = data.get(j).getProvince_node();

                    for(int i = 0; i < province_node.size() ; i++){ //省份

                        SomeAreasBean.DataBean.ProvinceNodeBean provinceNodeBean = province_node.get(i);
                        // Each province becomes a sub-item of its region, and the loop below makes
                        // each city a sub-item of that province, giving the adapter a three-level
                        // tree.
                        dataBean.addSubItem(provinceNodeBean);
                        List city_node = provinceNodeBean.getCity_node();

                        for (int n = 0; n < city_node.size(); n++){ //城市

                            // city_node is a raw List, so each city is cast to MultiItemEntity. A
                            // non-MultiItemEntity element throws ClassCastException.
                            provinceNodeBean.addSubItem((MultiItemEntity) city_node.get(n));
                        }

                    }

                }
                // Regions go into dataList only after the whole tree under them is built.
                dataList.addAll(data);
                registerMessageReceiver();

                break;
            default:
                break;
        }

    }

    @Override
    public void onError(int requestCode, String error) {

    }

    @Override
    public void onFailure(int requestCode, String msg) {

    }

    @Override
    public void onStatus(int requestCode, boolean switchRefresh) {

    }

}
