/*
 * Declares no members of its own and only names RowsData, a read-only record of one list entry
 * with ids, titles, image and link strings, counters, a duration and a price.
 */
package com.selnodex.itop.model;

public class HotPageModel {
    /**
     * Static, so it is built without a HotPageModel instance; unset fields read as null or 0.
     */
    public static class RowsData {
        /**
         * A plain int code; no constants for its values exist here.
         */
        private int article_type;
        private String cover_img;
        private String head_img;
        private String title;
        private String nickname;
        private int praise_count;
        private int browse_count;
        private int comment_count;
        /**
         * Kept as raw text; no date parsing or time zone handling happens here.
         */
        private String create_datetime;
        private int id;
        private int user_id;
        private String nesting_url;
        /**
         * duration is a long while price is an int, so price cannot hold fractional amounts.
         */
        private long duration;
        private int price;
        private String description;

        public int getArticle_type() {
            return article_type;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getHead_img() {
            return head_img;
        }

        public String getTitle() {
            return title;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public int getBrowse_count() {
            return browse_count;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getNesting_url() {
            return nesting_url;
        }

        public long getDuration() {
            return duration;
        }

        public int getPrice() {
            return price;
        }

        public String getDescription() {
            return description;
        }
    }
}
