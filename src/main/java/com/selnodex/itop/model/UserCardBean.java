/*
 * Holds a user card with profile fields, a float average score, and int counts for products,
 * cases, fans, orders, browses and forwards. It also carries a commend check status and a follow
 * flag. Unlike UseDesignerListBean, these counts are ints, and the city is held in city_name.
 */
package com.selnodex.itop.model;

public class UserCardBean {
    private int user_id;
    private String head_img;
    private String nickname;
    private String city_name;
    private String fieldName;
    private int product_count;
    private int case_count;
    private int fans_count;
    /**
     * A float, so a score such as 4.5 keeps its fraction, while the counts around it are whole
     * numbers.
     */
    private float avg_score;
    private String tradeName;
    private int order_count;
    private int browse_count;
    private int forward_count;
    private int commend_check_status;
    /**
     * An int flag read through getIsfollow. UseDesignerListBean reads its own isfollow through
     * isIsfollow instead.
     */
    private int isfollow;

    public int getUser_id() {
        return user_id;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getFieldName() {
        return fieldName;
    }

    public int getProduct_count() {
        return product_count;
    }

    public int getCase_count() {
        return case_count;
    }

    public int getFans_count() {
        return fans_count;
    }

    public float getAvg_score() {
        return avg_score;
    }

    public String getTradeName() {
        return tradeName;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public int getForward_count() {
        return forward_count;
    }

    public int getCommend_check_status() {
        return commend_check_status;
    }

    public int getIsfollow() {
        return isfollow;
    }
}
