/*
 * Holds a list of entries that each pair a value string with a key string; no lookup by key is
 * provided.
 */
package com.selnodex.itop.model;

import java.util.List;

public class GetMaterialTypeBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String value;
        private String key;

        public String getValue() {
            return value;
        }

        public String getKey() {
            return key;
        }
    }
}
