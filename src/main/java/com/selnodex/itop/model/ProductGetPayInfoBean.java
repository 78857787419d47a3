package com.selnodex.itop.model;

/**
 * Price summary for one product, wrapped in a data field: current and original price as doubles,
 * plus cover image and title. Both prices read 0.0 when not filled.
 */
public class ProductGetPayInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double price;
        private String cover_img;
        private String title;
        private double original_price;

        public double getPrice() {
            return price;
        }

        public String getCover_img() {
            return cover_img;
        }

        public String getTitle() {
            return title;
        }

        public double getOriginal_price() {
            return original_price;
        }
    }
}
