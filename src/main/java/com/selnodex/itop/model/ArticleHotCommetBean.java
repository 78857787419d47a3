/*
 * Holds one comment: two int ids, author name and head image, content and creation time. The ids
 * read as zero when unfilled, and the time stays a String, so any date parsing is up to callers.
 */
package com.selnodex.itop.model;

public class ArticleHotCommetBean {
    private int id;
    private int parent_id;
    private String user_name;
    private String content;
    private String create_datetime;
    private String user_head_img;

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public String getUser_head_img() {
        return user_head_img;
    }
}
