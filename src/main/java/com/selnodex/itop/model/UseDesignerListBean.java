/*
 * Holds one designer list entry with profile fields, follow state, counts, and a list of cover
 * images tagged with their owner ids. The product, case and fans counts are strings, while id,
 * follow_user_id, isfollow and user_type are ints.
 */
package com.selnodex.itop.model;

import java.util.List;

public class UseDesignerListBean {
    private int id;
    private String head_img;
    private String fieldName;
    private String field;
    private String nickname;
    private int follow_user_id;
    /**
     * An int, not a boolean, and its getter isIsfollow returns that int. Callers must compare it
     * against a value rather than use it as a condition directly.
     */
    private int isfollow;
    private int user_type;
    private String cityName;
    private String product_count;
    private String case_count;
    private String fans_count;
    /**
     * Each entry pairs a cover image with the user_id it belongs to. The list reads null if never
     * set, so check it before iterating.
     */
    private List<ProductCasesBean> product_case_list;

    public int getId() {
        return id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getField() {
        return field;
    }

    public String getNickname() {
        return nickname;
    }

    public int getFollow_user_id() {
        return follow_user_id;
    }

    public int isIsfollow() {
        return isfollow;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getCityName() {
        return cityName;
    }

    public String getProduct_count() {
        return product_count;
    }

    public String getCase_count() {
        return case_count;
    }

    public String getFans_count() {
        return fans_count;
    }

    public List<ProductCasesBean> getProduct_case_list() {
        return product_case_list;
    }

    public static class ProductCasesBean {
        private String cover_img;
        private int user_id;

        public String getCover_img() {
            return cover_img;
        }

        public int getUser_id() {
            return user_id;
        }
    }
}
