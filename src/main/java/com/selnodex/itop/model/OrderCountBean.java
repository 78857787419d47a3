/*
 * Order statistics in four measures, browse, forward, comment and price: for each, the data object
 * holds an int total and a list of entries that each carry one count. The four entry classes share
 * the same single-field shape but are separate types, so a list of one cannot be assigned to
 * another. Nothing here checks that a total equals the sum of its list; both are read as filled.
 */
package com.selnodex.itop.model;

import java.util.List;

public class OrderCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int browse_count_total;
        private List<BrowseCountListBean> browse_count_list;
        private int forward_count_total;
        private List<ForwardCountListBean> forward_count_list;
        private int comment_count_total;
        private List<CommentCountListBean> comment_count_list;
        private int price_count_total;
        private List<PriceCountListBean> price_count_list;

        public int getBrowse_count_total() {
            return browse_count_total;
        }

        /**
         * Each list getter returns the stored list itself or null when it was not filled, so
         * callers should check for null before iterating.
         */
        public List<BrowseCountListBean> getBrowse_count_list() {
            return browse_count_list;
        }

        public int getForward_count_total() {
            return forward_count_total;
        }

        public List<ForwardCountListBean> getForward_count_list() {
            return forward_count_list;
        }

        public int getComment_count_total() {
            return comment_count_total;
        }

        public List<CommentCountListBean> getComment_count_list() {
            return comment_count_list;
        }

        public int getPrice_count_total() {
            return price_count_total;
        }

        public List<PriceCountListBean> getPrice_count_list() {
            return price_count_list;
        }

        /**
         * For example, browse entries with counts 3 and 5 sum to 8, which need not match
         * browse_count_total, since the two values are filled independently.
         */
        public static class BrowseCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class CommentCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class ForwardCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class PriceCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
