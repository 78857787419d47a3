package com.selnodex.itop.model;

/**
 * Flat product record: id, title, cover, price, browse count, owner and URL, plus description,
 * customer name, and both a poster's and a designer's name and head image. Every field is private
 * with a getter only, so unfilled values stay 0, 0.0 or null. User ids are Strings here while id
 * and user_type are ints, so comparing them with int ids needs parsing.
 */
public class ProductBean {
    private int id;
    private String title;
    private String cover_img;
    /**
     * Held as a double, so sums can show binary rounding; for example 0.1 plus 0.2 gives
     * 0.30000000000000004.
     */
    private double price;
    private int browse_count;
    private String user_id;
    private String url;
    private String description;
    private String customer_name;
    private String nickname;
    private String head_img;
    private String designer_name;
    private String designer_head_img;
    private int user_type;
    private String designer_user_id;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover_img() {
        return cover_img;
    }

    public double getPrice() {
        return price;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getDesigner_name() {
        return designer_name;
    }

    public String getDesigner_head_img() {
        return designer_head_img;
    }

    public int getUser_type() {
        return user_type;
    }

    public String getDesigner_user_id() {
        return designer_user_id;
    }
}
