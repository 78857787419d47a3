/*
 * Holds a list page nested as data, then rows. Each row is a user with an int id, a nickname, a
 * trade name, an average score and a head image.
 */
package com.selnodex.itop.model;

import java.util.List;

public class UserMarketListBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int user_id;
            private String nickname;
            private String trade_name;
            /**
             * Kept as a String, unlike the float in UserCardBean, so parse it before comparing. As
             * text, "4.5" sorts after "10".
             */
            private String avg_score;
            private String head_img;

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getTrade_name() {
                return trade_name;
            }

            public String getAvg_score() {
                return avg_score;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
