/*
 * Holds three int codes and a nesting_url string; the capitalised JPushType field is read through
 * getJPushType.
 */
package com.selnodex.itop.model;

public class JPushBean {
    private int JPushType;
    private int articleType;
    private int contentId;
    private String nesting_url;

    public int getJPushType() {
        return JPushType;
    }

    public int getArticleType() {
        return articleType;
    }

    public int getContentId() {
        return contentId;
    }

    public String getNesting_url() {
        return nesting_url;
    }
}
