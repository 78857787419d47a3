/*
 * Result of buying one material: an order number, a code and message pair, and the bought item's
 * cover, title and price in a nested bean. No setters exist, so values come only from reflective
 * filling.
 */
package com.selnodex.itop.model;

import java.io.Serializable;

public class MaterialBuyOne implements Serializable {
    private MaterialListBean materialList;
    private String orderNo;
    private String code;
    private String message;

    public MaterialListBean getMaterialList() {
        return materialList;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Must stay Serializable, because it is a field of the Serializable outer class and Java
     * serialization fails on any non-serializable object it reaches.
     */
    public static class MaterialListBean implements Serializable {
        private String coverImg;
        private String title;
        private double price;

        public String getCoverImg() {
            return coverImg;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }
    }
}
