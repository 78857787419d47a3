/*
 * Wraps a string at data.data. The outer and inner fields share the name data but have different
 * types.
 */
package com.selnodex.itop.model;

public class ZfbPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String data;

        public String getData() {
            return data;
        }
    }
}
