package com.selnodex.itop.model;

/**
 * One article in a personal list: cover, title, three counts, creation time, check status, a show
 * flag, id and article type. The praise, browse and comment counts are Strings, so numeric use
 * needs parsing. All fields are read-only here.
 */
public class PersonalActicleBean {
    private String cover_img;
    private String title;
    private String praise_count;
    private String browse_count;
    private String comment_count;
    private String create_datetime;
    private int check_status;
    /**
     * No setter exists, so this flag reads false unless filled reflectively.
     */
    private boolean isShow;
    private String id;
    private int article_type;

    public String getCover_img() {
        return cover_img;
    }

    public String getTitle() {
        return title;
    }

    public String getPraise_count() {
        return praise_count;
    }

    public String getBrowse_count() {
        return browse_count;
    }

    public String getComment_count() {
        return comment_count;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public int getCheck_status() {
        return check_status;
    }

    public boolean isShow() {
        return isShow;
    }

    public String getId() {
        return id;
    }

    public int getArticle_type() {
        return article_type;
    }
}
