/*
 * Wraps one pay_order_no string inside data. getData returns null if data was never set.
 */
package com.selnodex.itop.model;

public class ValueAddedServiceBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String pay_order_no;

        public String getPay_order_no() {
            return pay_order_no;
        }
    }
}
