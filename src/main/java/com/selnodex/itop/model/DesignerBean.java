/*
 * Holds a designer profile: display name and head image, region codes, a field value with its
 * name, a follow flag and several totals. Every total is a String, so adding or comparing them
 * numerically requires parsing, and an unfilled one reads as null rather than zero.
 */
package com.selnodex.itop.model;

public class DesignerBean {
    private String product_total;
    private String fans_total;
    private String sale_total;
    private String head_img;
    private String nickname;
    /**
     * fieldName and field are kept side by side; nothing here keeps them consistent.
     */
    private String fieldName;
    private String field;
    private boolean isFollow;
    private String province_code;
    private String city_code;
    private String case_total;
    private String material_sale_total;

    public String getProduct_total() {
        return product_total;
    }

    public String getFans_total() {
        return fans_total;
    }

    public String getSale_total() {
        return sale_total;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getField() {
        return field;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public String getProvince_code() {
        return province_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getCase_total() {
        return case_total;
    }

    public String getMaterial_sale_total() {
        return material_sale_total;
    }
}
