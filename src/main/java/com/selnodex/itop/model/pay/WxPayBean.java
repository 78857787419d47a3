/*
 * Holds seven string parameters under data, read through getData; every one is null until the bean
 * is filled.
 */
package com.selnodex.itop.model.pay;

import com.google.gson.annotations.SerializedName;

public class WxPayBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String app_id;
        private String mch_id;
        private String prepay_id;
        private String nonce;
        private String time_stamp;
        private String sign;
        /**
         * Gson maps the JSON key package to packageX, because package is a Java keyword and cannot
         * be a field name.
         */
        @SerializedName("package")
        private String packageX;

        public String getApp_id() {
            return app_id;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce() {
            return nonce;
        }

        public String getTime_stamp() {
            return time_stamp;
        }

        public String getSign() {
            return sign;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}
