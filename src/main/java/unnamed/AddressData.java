/*
 * Builds province, city and district lookup tables from the asset arealist.json. load reads the
 * whole asset into one JSONObject and hands it to parseAddresses, which fills every table and then
 * sets that object to null, so parseAddresses must follow load and the lookups are meaningful only
 * afterwards. Each level is stored as maps with a "code" key and an "address" key: provinces in
 * one list, cities grouped by province code in cityMap, and districts grouped by city code in
 * districtMap. The lookup methods scan these lists in order and return "" when nothing matches.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.selnodex.itop.model.AdressJsonBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressData {
    /**
     * One map per province, in the order parseAddresses builds them; null until parseAddresses
     * runs.
     */
    private ArrayList<Map<String, String>> provinces;
    /**
     * Province addresses in the same order as provinces, so index i of each list refers to the
     * same province.
     */
    private ArrayList<String> provinceNames = new ArrayList<String>();
    /**
     * Province code to the list of that province's city maps; the local map named cityMap in
     * parseAddresses hides this field, which is why it is written as this.cityMap there.
     */
    private Map<String, ArrayList<Map<String, String>>> cityMap = new HashMap<String, ArrayList<Map<String, String>>>();
    /**
     * City code to the list of that city's district maps; a city gets a key only when the JSON
     * holds a non-null entry for its code.
     */
    private Map<String, ArrayList<Map<String, String>>> districtMap = new HashMap<String, ArrayList<Map<String, String>>>();
    /**
     * Root object parsed by load and released at the end of parseAddresses.
     */
    private JSONObject json;
    private boolean first = true;
    private Iterator iterator;
    /**
     * Every city code of every province, in insertion order; the district pass in parseAddresses
     * walks this list, and it is never cleared, so another load appends to it again.
     */
    private ArrayList<String> cityCodes = new ArrayList<>();
    /**
     * Flat list of every city map across all provinces; these are the same map instances held in
     * the cityMap lists, and like cityCodes the list is only appended to.
     */
    private ArrayList<Map<String, String>> allCityMaps = new ArrayList<>();
    private ArrayList<Map<String, String>> cityList;
    private List<AdressJsonBean.ProvinceBean> provinceBeans;

    /**
     * Reads the asset line by line into one string, parses it and builds the tables; an
     * IOException or JSONException is printed and leaves the tables unfilled.
     */
    public void load(Context context) {
        StringBuffer buffer = null;
        try {
            buffer = new StringBuffer();
            InputStreamReader inputStreamReader = new InputStreamReader(context.getResources().getAssets().open("arealist.json"));
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String line = bufferedReader.readLine();
            while (line != null) {
                buffer.append(line);
                Logger.d("地址=" + buffer.toString());
                line = bufferedReader.readLine();
            }
            inputStreamReader.close();
            // Line breaks are dropped while joining, which JSON parsing does not need.
            json = new JSONObject(buffer.toString());
            parseAddresses();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void parseAddresses() {
        try {
            provinces = new ArrayList<Map<String, String>>();
            // The value under key "86" is parsed into the province bean; if that key is missing,
            // getString throws JSONException and the catch at the end leaves every table empty.
            AdressJsonBean bean = GsonHelper.fromJson2(json.getString("86"), AdressJsonBean.class);
            //处理所有省份的名称和代码
            provinceBeans = new ArrayList<>();
            List<AdressJsonBean.ProvinceBean> ag = bean.getAG();
            List<AdressJsonBean.ProvinceBean> hk = bean.getHK();
            List<AdressJsonBean.ProvinceBean> ls = bean.getLS();
            List<AdressJsonBean.ProvinceBean> tz = bean.getTZ();
            // Concatenating the four lists in this order fixes the order of provinces,
            // provinceNames and provinceBeans.
            provinceBeans.addAll(ag);
            provinceBeans.addAll(hk);
            provinceBeans.addAll(ls);
            provinceBeans.addAll(tz);
            for (int i = 0; i < provinceBeans.size(); i++) {
                Map<String, String> province = new HashMap<String, String>();
                province.put("code", provinceBeans.get(i).getCode());
                province.put("address", provinceBeans.get(i).getAddress());
                provinceNames.add(provinceBeans.get(i).getAddress());
                provinces.add(province);
                String json2 = provinceBeans.get(i).getCode();
                // Each province code maps to a JSON object string whose keys are city codes and
                // whose values are city names.
                String city = json.optString(json2);
                Map<String, String> map = null;
                try {
                    map = new Gson().fromJson(city, new TypeToken<Map<String, String>>() {
                    }.getType());
                } catch (JsonSyntaxException e) {

                }
                //处理城市代码对应的城市名称
                iterator = map.keySet().iterator();
                // cityList is a field and is reassigned per province, so after the loop it holds
                // only the last province's cities. getDefaultCityId searches allCityMaps instead.
                cityList = new ArrayList<Map<String, String>>();
                while (iterator.hasNext()) {
                    Object key = iterator.next();
                    String name = key.toString();

                    Map<String, String> cityMap = new HashMap<String, String>();
                    cityMap.put("code", name);
                    cityMap.put("address", map.get(name));
                    cityList.add(cityMap);
                    // The same list is put again for each city, so the province key holds its full
                    // city list; e.g. province P with cities C1 and C2 ends as cityMap[P] =
                    // [{code:C1}, {code:C2}], each map also carrying its name under "address".
                    this.cityMap.put(json2, cityList);

                    //城市代码
                    cityCodes.add(name);
                    //所有城市的代码和名称
                    allCityMaps.add(cityMap);
                }
            }

            //处理城市代码对应的县(区名称)
            for (int i = 0; i < cityCodes.size(); i++) {
                String cityCode = cityCodes.get(i);
                // isNull is true for a missing key as well as a JSON null, so cities without
                // district data are skipped and get no districtMap key.
                if (!json.isNull(cityCode)) {
                    Map<String, String> map = GsonUtil.fromJsonType(json.getString(cityCode), new TypeToken<Map<String, String>>() {
                    }.getType());
                    Iterator iterator = map.keySet().iterator();
                    ArrayList<Map<String, String>> dists = new ArrayList<Map<String, String>>();
                    while (iterator.hasNext()) {
                        Object key = iterator.next();
                        String name = key.toString();
                        Map<String, String> distMap = new HashMap<String, String>();

                        distMap.put("code", name);
                        distMap.put("address", map.get(name));
                        dists.add(distMap);
                        // Repeated puts store the same list, as with cityMap above.
                        districtMap.put(cityCode, dists);
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Clearing json means a second parseAddresses call without a new load throws
        // NullPointerException at json.getString, which the JSONException catch does not handle.
        json=null;
    }

    /**
     * 得到选择的默认城市(value)
     */
    public String getDefaultCity(String provinceCode, String cityCode) {
        // Returns the "address" of the first city map, scanning every list in cityMap, that has
        // any value equal to cityCode, once provinceCode is found among the keys; otherwise "".
        for (int i = 0; i < cityMap.size(); i++) {
            Set<String> cities = cityMap.keySet();
            for (String city : cities) {
                if (city.equals(provinceCode)) {
                    Collection<ArrayList<Map<String, String>>> cList = cityMap.values();
                    Iterator iterator1 = cList.iterator();
                    while (iterator1.hasNext()) {
                        ArrayList<Map<String, String>> ma = (ArrayList<Map<String, String>>) iterator1.next();
                        for (Map<String, String> map : ma) {

                            Collection<String> values = map.values();
                            for (String value : values) {
                                if (value.equals(cityCode)) {
                                    Iterator iterator3 = map.keySet().iterator();
                                    while (iterator3.hasNext()) {
                                        String key = (String) iterator3.next();
                                        if (key.equals("address")) {
                                            Logger.d("getDefaultCityValue=" + map.get(key));
                                            return map.get(key);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取默认城市的id
     */
    public String getDefaultCityId(String cityValue) {
        // Searches the cities of every province and returns the code of the first city with a
        // value equal to cityValue.
        for (Map<String, String> map : allCityMaps) {
            Set<Map.Entry<String, String>> entries = map.entrySet();
            for (Map.Entry<String, String> entry : entries) {
                // Both the "code" and the "address" values are compared, so a match on either
                // returns that city's code.
                if(entry.getValue().equals(cityValue)){
                    Logger.d("getDefaultCityIdValue"+map.get("code"));
                    return map.get("code");
                }
            }
        }
        return "";
    }


    /**
     * 获取默认显示的省份(value)
     */
    public String getDefaultProvince(String provinceId) {
        // Linear search by code; the first match wins, and "" is returned when no province has
        // that code.
        for (int i = 0; i < provinceBeans.size(); i++) {
            if (provinceId.equals(provinceBeans.get(i).getCode())) {
                Logger.d("getDefaultProvinceValue" + provinceBeans.get(i).getAddress());
                return provinceBeans.get(i).getAddress();
            }
        }
        return "";
    }

    /**
     * 获取默认显示的省份的id
     */
    public String getDefaultProvinceId(String provinceValue) {
        // Reverse of getDefaultProvince: matches on the address and returns the code, or "".
        for (int i = 0; i < provinceBeans.size(); i++) {
            if (provinceValue.equals(provinceBeans.get(i).getAddress())) {
                Logger.d("getDefaultProvinceIdValue" + provinceBeans.get(i).getCode());
                return provinceBeans.get(i).getCode();
            }
        }
        return "";
    }



    /**
     * 获取所有省份
     */
    public ArrayList<Map<String, String>> getProvinces() {
        // Returns the field itself, so changes made by the caller alter the table.
        return provinces;
    }

    /**
     * 获得所有省份的名字
     */
    public ArrayList<String> getProvinceNames() {
        return provinceNames;
    }

    public Map<String, ArrayList<Map<String, String>>> getCities() {
        return cityMap;
    }

    public Map<String, ArrayList<Map<String, String>>> getDistricts() {
        return districtMap;
    }

    //通过城市的名称得到code
    public String getCodeByAddress(String address) {
        // Scans every city of every province; if two cities share a name, the code of the one
        // added first is returned.
        for (Map<String, String> map : allCityMaps) {
            if (map.get("address").equals(address)) {
                Logger.d("--->" + map.get("code"));
                Logger.d("--->" + map.get("address"));
                return map.get("code");
            }
        }
        return "";
    }

    //根据城市的code返回城市的名称
    public String getAddressByCode(String code){
        // Inverse of getCodeByAddress; the first city with that code wins.
        for (Map<String, String> map : allCityMaps) {
            if (map.get("code").equals(code)) {
                Logger.d("--->" + map.get("code"));
                Logger.d("--->" + map.get("address"));
                return map.get("address");
            }
        }
        return "";
    }

}
