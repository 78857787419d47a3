/*
 * Holds a city list nested as data, then rows, then each row's city list. Each city has a name,
 * pinyin, code and a visibility flag. Of these, only the visibility flag has a setter, so it is
 * the one value that can change on an existing city.
 */
package com.selnodex.itop.model;

import java.util.List;

public class SelectCityBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private List<CityBean> city;

            public List<CityBean> getCity() {
                return city;
            }

            public static class CityBean {
                /**
                 * A primitive boolean, so it reads false until set. Callers can flip it through
                 * setVis without rebuilding the city.
                 */
                private boolean vis;
                private String pinyin;
                private String name;
                private String code;

                public boolean isVis() {
                    return vis;
                }

                public void setVis(boolean vis) {
                    this.vis = vis;
                }

                public String getPinyin() {
                    return pinyin;
                }

                public String getName() {
                    return name;
                }

                public String getCode() {
                    return code;
                }

                /**
                 * Sets name, pinyin and vis. Code is not a parameter, so a city built here returns
                 * null from getCode.
                 */
                public CityBean(String name, String pinyin, boolean vis) {
                    this.name = name;
                    this.pinyin = pinyin;
                    this.vis = vis;
                }
            }
        }
    }
}
