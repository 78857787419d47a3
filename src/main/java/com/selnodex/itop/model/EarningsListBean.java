/*
 * Holds a list of reward records together with a summary of reward totals, with no wrapping data
 * object, unlike most beans in this package. All three classes are Serializable so the whole graph
 * can be written out together; a nested class that was not would make that fail.
 */
package com.selnodex.itop.model;

import java.io.Serializable;
import java.util.List;

public class EarningsListBean implements Serializable {
    private List<RowsBean> rows;
    private UserRewardBean userReward;

    public List<RowsBean> getRows() {
        return rows;
    }

    public UserRewardBean getUserReward() {
        return userReward;
    }

    public static class RowsBean implements Serializable {
        private int reward_type;
        private String name;
        /**
         * The price is a String here, while the summary totals below are ints, so matching rows
         * against totals needs a parse.
         */
        private String reward_price;
        private String create_datetime;
        private String order_no;

        public int getReward_type() {
            return reward_type;
        }

        public String getName() {
            return name;
        }

        public String getReward_price() {
            return reward_price;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public String getOrder_no() {
            return order_no;
        }
    }

    public static class UserRewardBean implements Serializable {
        /**
         * Nothing here ties totalReward to the four other counts; each is read as sent.
         */
        private int totalReward;
        private int readReward;
        private int forwardReward;
        private int productReward;
        private int orderReward;

        public int getTotalReward() {
            return totalReward;
        }

        public int getReadReward() {
            return readReward;
        }

        public int getForwardReward() {
            return forwardReward;
        }

        public int getProductReward() {
            return productReward;
        }

        public int getOrderReward() {
            return orderReward;
        }
    }
}
