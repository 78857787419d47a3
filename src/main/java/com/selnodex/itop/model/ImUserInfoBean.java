/*
 * Wraps one record of two booleans read via isIs_fans and isIs_follow; unset values read as false.
 */
package com.selnodex.itop.model;

public class ImUserInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private boolean is_fans;
        private boolean is_follow;

        public boolean isIs_fans() {
            return is_fans;
        }

        public boolean isIs_follow() {
            return is_follow;
        }
    }
}
