/*
 * Shows a list of nearby places to pick as the user's location and returns the choice to the
 * caller. initData starts a location lookup behind a loading dialog. When the lookup succeeds, the
 * city becomes the first row, each nearby place follows it, and registerMessageReceiver puts the
 * list into the recycler view. Tapping a row's address area builds a display name from the city
 * and the place, then finishes with that name and the city code as result 1.
 */
package com.selnodex.itop.activity.extension;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.LocaAdapter;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.model.PoiInfoBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityNavigator;
import unnamed.LocationHelper;
import unnamed.PriceFormatter;

// 所在位置

public class LocaActivity extends BaseActivity {


    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Rows for the adapter: item type 0 for the city row and 1 for each place. The list is rebuilt
     * on each successful lookup.
     */
    private List<PoiInfoBean> poiItems = new ArrayList<>();

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loca;
    }

    @Override
    protected void initWidgets() {
        setTitleText("所在位置");
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initData() {
        showLoading("定位中...", true);
        LocationHelper.getInstance().startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationFinished(boolean isSucceed) {
                if (isSucceed) {
                    // Clearing first stops rows from an earlier callback from piling up.
                    poiItems.clear();
                    List<PoiInfo> mPoiList = LocationHelper.getInstance().getPoiList();
                    String city = LocationHelper.getInstance().getCity();
                    PoiInfoBean cityPoiInfoBean = new PoiInfoBean();
                    cityPoiInfoBean.setName(city);
                    cityPoiInfoBean.setItemType(0);
                    poiItems.add(cityPoiInfoBean);
                    for (int i = 0; i < mPoiList.size(); i++) {
                        PoiInfoBean poiInfoBean = new PoiInfoBean();
                        poiInfoBean.setName(mPoiList.get(i).name);
                        poiInfoBean.setAddress(mPoiList.get(i).address);
                        poiInfoBean.setItemType(1);
                        poiItems.add(poiInfoBean);
                    }
                    registerMessageReceiver();
                } else {
                    showEmptyView(R.drawable.icon_default_no_data, "暂无记录哦～");
                }
                // Location updates stop and the loading dialog closes on both outcomes, success or
                // failure.
                LocationHelper.getInstance().stopLocation();
                dismissLoading();
            }
        });
    }

    // 展示定位结果列表
    private void registerMessageReceiver() {
        showContentView();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        LocaAdapter locaAdapter = new LocaAdapter(poiItems);
        mRecyclerview.setAdapter(locaAdapter);
        // Only taps on the ll_address child act; any other child id is ignored.
        locaAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_address:
                        Bundle bundle = new Bundle();
                        String location_result_name;
                        // Example: with city "C" and place "P" the result is "C P". Tapping the
                        // city row itself, or a row named "不显示位置", gives that name alone, and with
                        // no city known the row's name is also used alone.
                        if (TextUtils.isEmpty(LocationHelper.getInstance().getCity())) {
                            location_result_name = poiItems.get(position).getName();
                        } else if (LocationHelper.getInstance().getCity().equals(poiItems.get(position).getName())
                                || poiItems.get(position).getName().equals("不显示位置")) {
                            location_result_name = poiItems.get(position).getName();
                        } else {
                            location_result_name = LocationHelper.getInstance().getCity() + " " + poiItems.get(position).getName();
                        }
                        bundle.putString("location_result_name", location_result_name);
                        bundle.putString("location_city_code", PriceFormatter.toSafeString(LocationHelper.getInstance().getCityCode()));
                        ActivityNavigator.finishWithResult(LocaActivity.this, bundle, 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
