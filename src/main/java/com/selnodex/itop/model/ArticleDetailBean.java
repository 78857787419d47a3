/*
 * Holds an article page's data: the article itself, collection and praise flags in a nested
 * object, author display fields, and reading flags and numbers. All three classes implement
 * Serializable, so the whole object graph can be written out or passed between components as one
 * value; every field has a getter only.
 */
package com.selnodex.itop.model;

import java.io.Serializable;

public class ArticleDetailBean implements Serializable {
    /**
     * ArticleBean must stay Serializable: Java serialization writes every non-transient field, and
     * a nested object that is not Serializable makes writing this object throw
     * NotSerializableException.
     */
    private ArticleBean article;
    private boolean isFollow;
    private UserArticleBean user_article;
    private String author_head_img;
    private String author_nickname;
    private boolean had_read;
    /**
     * Both reading numbers are ints here, while the nested article's duration is a String, so
     * comparing them needs a conversion first.
     */
    private int read_price;
    private int read_duration;

    public ArticleBean getArticle() {
        return article;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public UserArticleBean getUser_article() {
        return user_article;
    }

    public String getAuthor_head_img() {
        return author_head_img;
    }

    public String getAuthor_nickname() {
        return author_nickname;
    }

    public boolean isHad_read() {
        return had_read;
    }

    public int getRead_price() {
        return read_price;
    }

    public int getRead_duration() {
        return read_duration;
    }

    public static class ArticleBean implements Serializable {
        /**
         * check_status is text here, while DemandcaseGetBean keeps its check status as an int, so
         * values cannot be compared directly across the two.
         */
        private String check_status;
        /**
         * Booleans in this class read as false when they were not filled in.
         */
        private boolean isShow;
        private String user_id;
        private String id;
        private String title;
        private String nesting_url;
        private String content;
        /**
         * The counts are Strings, so they must be parsed before any arithmetic, and an unfilled
         * one reads as null rather than zero.
         */
        private String browse_count;
        private String praise_count;
        private String comment_count;
        private String create_datetime;
        private String url;
        private String cover_img;
        private String share_url;
        private String share_title;
        private String share_description;
        private String share_img;
        private String province_code;
        private String city_code;
        private String duration;

        public String getCheck_status() {
            return check_status;
        }

        public boolean isShow() {
            return isShow;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getNesting_url() {
            return nesting_url;
        }

        public String getContent() {
            return content;
        }

        public String getBrowse_count() {
            return browse_count;
        }

        public String getPraise_count() {
            return praise_count;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public String getUrl() {
            return url;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShare_title() {
            return share_title;
        }

        public String getShare_description() {
            return share_description;
        }

        public String getShare_img() {
            return share_img;
        }

        public String getProvince_code() {
            return province_code;
        }

        public String getCity_code() {
            return city_code;
        }

        public String getDuration() {
            return duration;
        }
    }

    /**
     * Groups the collection and praise flags; both default to false and have no setters in this
     * class.
     */
    public static class UserArticleBean implements Serializable {
        private boolean isCollection;
        private boolean isPraise;

        public boolean isCollection() {
            return isCollection;
        }

        public boolean isPraise() {
            return isPraise;
        }
    }
}
