/*
 * Read-only payment record holding a price, an item name, int pay type, status and scene codes, a
 * creation time and an order number. It is Serializable with no declared serialVersionUID, so Java
 * derives one from the class shape, and changing its fields stops older serialized copies from
 * loading.
 */
package com.selnodex.itop.model;

import java.io.Serializable;

public class RewordListBean implements Serializable {
    private String price;
    private String item_name;
    private int pay_type;
    private int pay_status;
    private String create_datetime;
    private String order_no;
    private int pay_scene;

    public String getPrice() {
        return price;
    }

    public String getItem_name() {
        return item_name;
    }

    public int getPay_type() {
        return pay_type;
    }

    public int getPay_status() {
        return pay_status;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public String getOrder_no() {
        return order_no;
    }

    public int getPay_scene() {
        return pay_scene;
    }
}
