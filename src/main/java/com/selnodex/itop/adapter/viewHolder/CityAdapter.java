/*
 * Lists cities in one RecyclerView with four row kinds, chosen by a marker in each entry's pinyin:
 * current location, four hot cities, a whole-country entry, and ordinary cities. Every pick is
 * reported through OnCitySelectListener as a name and a code. Tapping the location row asks for
 * fine-location permission. Once it is granted, the adapter locates the device, stores the city
 * under the "location" pref and rebinds all rows. hasLocation links binding and locating: it is
 * set while the location row binds and read when a location arrives.
 */
package com.selnodex.itop.adapter.viewHolder;

import android.Manifest;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.model.SelectCityBean;

import java.util.LinkedList;
import java.util.List;

import unnamed.AppPrefs;
import unnamed.LocationHelper;
import unnamed.PermissionCallback;
import unnamed.PermissionRequester;
import unnamed.PriceFormatter;
import unnamed.ToastUtils;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<SelectCityBean.DataBean.RowsBean.CityBean> cities;
    private LayoutInflater inflater;
    /**
     * View type ids from getItemViewType; any viewType other than 0, 1 and 2 falls through to the
     * all-cities layout in onCreateViewHolder.
     */
    private static int TYPE_NOW = 0;
    private static int TYPE_HOT = 1;
    private static int TYPE_WHOLE_COUNTRY = 2;
    private static int TYPE_ALL = 3;
    /**
     * Read by index 0 to 3 in the hot row; each index pairs with the fixed code passed by that
     * button's click handler.
     */
    private List<String> hotCityNames;
    /**
     * Set to true once the location row binds with a non-empty stored location and never reset
     * here; locateCity reports a pick only while it is true.
     */
    private boolean hasLocation;//是否已经定位

    private OnCitySelectListener listener;

    /**
     * The list is kept by reference; a null list gives a count of 0, so no row is ever bound from
     * it.
     */
    public CityAdapter(Context context, List<SelectCityBean.DataBean.RowsBean.CityBean> cities) {
        this.context = context;
        this.cities = cities;
        this.inflater = LayoutInflater.from(context);
        hotCityNames = new LinkedList<>();
        hotCityNames.add("北京市");
        hotCityNames.add("上海市");
        hotCityNames.add("广州市");
        hotCityNames.add("深圳市");

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_WHOLE_COUNTRY) {
            View view = inflater.inflate(R.layout.item_whole_country, parent, false);
            holder = new WholeCountryViewHolder(view);
        } else if (viewType == TYPE_NOW) {
            View view = inflater.inflate(R.layout.item_now_city, parent, false);
            holder = new NowViewHolder(view);
        } else if (viewType == TYPE_HOT) {
            View view = inflater.inflate(R.layout.item_host_city, parent, false);
            holder = new HotViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_all_city, parent, false);
            holder = new AllViewHolder(view);
        }
        return holder;

    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Text and the reported name both come from list index 2, not from position, and the pick
        // is sent with an empty code.
        if (holder instanceof WholeCountryViewHolder) {
            WholeCountryViewHolder nowHolder = (WholeCountryViewHolder) holder;
            nowHolder.tv_whole_country.setText(cities.get(2).getName());
            nowHolder.tv_whole_country.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onCitySelected(cities.get(2).getName(),"");
                    }
                }
            });
            Logger.d("onBindViewHolder--->:" + cities.get(2).getName());
        }
        // The holder kinds never overlap, so only one of these blocks runs even though this one
        // starts a new if.
        if (holder instanceof NowViewHolder) {
            final NowViewHolder nowHolder = (NowViewHolder) holder;
            // Reads the city saved by locateCity; an empty value leaves hasLocation as it was.
            String location = AppPrefs.getString(context,"location");
            nowHolder.nowCity.setText(location);
            if (!TextUtils.isEmpty(location)) {
                hasLocation = true;
            }
            // Each tap asks for permission and locates again, even if a city is already shown.
            nowHolder.nowCity.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    requestLocationPermission(nowHolder.nowCity);
                }
            });
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder hotHolder = (HotViewHolder) holder;
            hotHolder.tvCity1.setText(hotCityNames.get(0));
            hotHolder.tvCity2.setText(hotCityNames.get(1));
            hotHolder.tvCity3.setText(hotCityNames.get(2));
            hotHolder.tvCity4.setText(hotCityNames.get(3));
            // Each hot button sends its name together with a fixed code string.
            hotHolder.tvCity1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(hotCityNames.get(0),"110000");
                    }
                }
            });
            hotHolder.tvCity2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(hotCityNames.get(1),"310000");
                    }
                }
            });
            hotHolder.tvCity3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(hotCityNames.get(2),"440100");
                    }
                }
            });
            hotHolder.tvCity4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(hotCityNames.get(3),"440300");
                    }
                }
            });
        } else if (holder instanceof AllViewHolder) {
            AllViewHolder allHolder = (AllViewHolder) holder;
            // isVis decides whether this row shows a letter header; the letter is the upper-cased
            // first pinyin character, so "beijing" gives "B", and pinyin must be non-empty here.
            if (cities.get(position).isVis()) {
                char cityInital = Character.toUpperCase(cities.get(position).getPinyin().charAt(0));
                allHolder.inittalAllCity.setVisibility(View.VISIBLE);
                allHolder.inittalAllCity.setText(String.valueOf(cityInital));
            } else {
                allHolder.inittalAllCity.setVisibility(View.GONE);
            }
            allHolder.nameAllCity.setText(cities.get(position).getName());
            // Captured as final so the click reports the city bound now.
            final SelectCityBean.DataBean.RowsBean.CityBean city = cities.get(position);
            allHolder.nameAllCity.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCitySelected(city.getName(),city.getCode());
                    }
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Pinyin "0" means the location row, "1" the hot row and "2" the whole-country row;
        // anything else is an ordinary city. getPinyin must not return null for any entry.
        return cities.get(position).getPinyin().equals("0") ?
                TYPE_NOW : cities.get(position).getPinyin().equals("1")
                ? TYPE_HOT : cities.get(position).getPinyin().equals("2") ? TYPE_WHOLE_COUNTRY : TYPE_ALL;
    }

    static class WholeCountryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_whole_country)
        TextView tv_whole_country;

        WholeCountryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class NowViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.now_city)
        TextView nowCity;

        NowViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_city1)
        TextView tvCity1;
        @BindView(R.id.tv_city2)
        TextView tvCity2;
        @BindView(R.id.tv_city3)
        TextView tvCity3;
        @BindView(R.id.tv_city4)
        TextView tvCity4;


        HotViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class AllViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.inittal_all_city)
        TextView inittalAllCity;
        @BindView(R.id.name_all_city)
        TextView nameAllCity;


        AllViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * cityCode is empty for the whole-country pick and comes from the location's ad code after
     * locating.
     */
    public interface OnCitySelectListener {
        void onCitySelected(String cityName,String cityCode);
    }

    public void setListener(OnCitySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Asks for ACCESS_FINE_LOCATION with the given dialog texts; on grant it goes on to
     * locateCity, on denial it only shows a toast.
     */
    private void requestLocationPermission(final TextView textView) {
        PermissionRequester.PermissionDialogBuilder builder = new PermissionRequester.PermissionDialogBuilder(
                "提示",
                "当前应用缺少定位权限。\n \n请点击 \"设置\"-\"权限\"-打开所需权限。\n",
                "取消",
                "打开权限"
        );
        PermissionRequester.request(context, new PermissionCallback() {
            @Override
            public void onGranted(@NonNull String[] permissions) {
                locateCity(textView);
            }

            @Override
            public void onDenied(@NonNull String[] permissions) {
                ToastUtils.show("用户拒绝了定位权限");
            }
        }, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, true, builder);
    }

    private void locateCity(final TextView textView) {
        // The callback decides success; stopLocation runs after both outcomes.
        LocationHelper.getInstance().startLocation(new LocationHelper.LocationCallback() {
            @Override
            public void onLocationFinished(boolean success) {
                if (success) {
                    textView.setText(LocationHelper.getInstance().getCity());
                    AppPrefs.putString(context,"location",LocationHelper.getInstance().getCity());
                    // Rebinds every row, so the location row reads the city just stored.
                    CityAdapter.this.notifyDataSetChanged();
                    // Rebinding happens on a later layout pass, so this hasLocation check still
                    // sees the value from the last bind. With no city stored before, the first
                    // successful fix updates the text but reports nothing, and the next one does.
                    String cityCode= PriceFormatter.toSafeString(LocationHelper.getInstance().getAdCode());
                    if (hasLocation&&listener!=null){
                        listener.onCitySelected(textView.getText().toString(),cityCode);
                    }
                } else {
                    ToastUtils.show("定位失败");
                }
                LocationHelper.getInstance().stopLocation();
            }
        });
    }
}
