/*
 * Holds one case's detail payload: a data object with the case info, a designer summary and a
 * follow flag. Callers go through getData() and then getInfo() or getDesigner_info(); each step
 * returns null when that part was not filled in, while the follow flag falls back to false.
 */
package com.selnodex.itop.model;

public class DemandcaseGetBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private InfoBean info;
        private DesignerInfoBean designer_info;
        /**
         * A primitive boolean, so an absent value cannot be told apart from false.
         */
        private boolean designer_follow;

        public InfoBean getInfo() {
            return info;
        }

        public DesignerInfoBean getDesigner_info() {
            return designer_info;
        }

        public boolean isDesigner_follow() {
            return designer_follow;
        }

        public static class DesignerInfoBean {
            private int user_id;
            private String nickname;
            private String head_img;
            /**
             * user_id and user_type are ints whose meanings are not defined here; both read as
             * zero when unfilled.
             */
            private int user_type;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }

            public int getUser_type() {
                return user_type;
            }
        }

        public static class InfoBean {
            /**
             * check_status is an int here but a String in ArticleDetailBean, so code that handles
             * status for both must convert.
             */
            private int check_status;
            private int id;
            /**
             * Each of the four share fields is a separate String and may be null on its own.
             */
            private String share_url;
            private String share_title;
            private String share_description;
            private String share_img;
            private String description;
            private String customer_name;
            private String price;
            /**
             * price and browse_count are Strings while id and product_id are ints, so numeric use
             * of the first two needs parsing.
             */
            private String browse_count;
            private String title;
            private int product_id;
            private String url;
            private String case_url;

            public int getCheck_status() {
                return check_status;
            }

            public int getId() {
                return id;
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

            public String getDescription() {
                return description;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getPrice() {
                return price;
            }

            public String getBrowse_count() {
                return browse_count;
            }

            public String getTitle() {
                return title;
            }

            public int getProduct_id() {
                return product_id;
            }

            public String getUrl() {
                return url;
            }

            public String getCase_url() {
                return case_url;
            }
        }
    }
}
