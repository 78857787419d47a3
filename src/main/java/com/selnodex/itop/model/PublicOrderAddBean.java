/*
 * Result of adding a public order, exposed read-only as data with an int id, a pay order number,
 * an article title, a total price and a promotion time. total_price is a String here, whereas
 * PublicorderGetinfoBean stores total_price as a double, so moving values between them needs
 * conversion.
 */
package com.selnodex.itop.model;

public class PublicOrderAddBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String pay_order_no;
        private String article_title;
        private String total_price;
        private String promotion_datetime;

        public int getId() {
            return id;
        }

        public String getPay_order_no() {
            return pay_order_no;
        }

        public String getArticle_title() {
            return article_title;
        }

        public String getTotal_price() {
            return total_price;
        }

        public String getPromotion_datetime() {
            return promotion_datetime;
        }
    }
}
