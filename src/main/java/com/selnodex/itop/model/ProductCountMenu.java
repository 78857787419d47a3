/*
 * Counts behind a product statistics menu in eight measures: browse, use, forward, comment, price,
 * product, commend and fans use. For each measure the data object holds a list of entries that
 * each carry one int count, plus an int total, and nothing ties a total to its list. The eight
 * entry classes share the same one-field shape but are distinct types, so each list keeps its own
 * element type.
 */
package com.selnodex.itop.model;

import java.util.List;

public class ProductCountMenu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BrowseCountListBean> browse_count_list;
        /**
         * Paired with used_count_total: the list and total spell the measure differently, and a
         * name-based mapper reads each by its own field name, so renaming either changes what gets
         * filled.
         */
        private List<UseCountListBean> use_count_list;
        private List<ForwardCountListBean> forward_count_list;
        private List<CommentCountListBean> comment_count_list;
        private List<PriceCountListBean> price_count_list;
        private int browse_count_total;
        private int used_count_total;
        private int comment_count_total;
        private int forward_count_total;
        private int price_count_total;
        private List<ProductCountListBean> product_count_list;
        private int product_count_total;
        /**
         * Commend and comment are two separate measures, each with its own list and total; neither
         * duplicates the other.
         */
        private List<CommendCountListBean> commend_count_list;
        private int commend_count_total;
        /**
         * Paired with fans_used_count_total, again with use in the list name and used in the total
         * name.
         */
        private List<FansUseCountListBean> fans_use_count_list;
        private int fans_used_count_total;

        /**
         * Each list getter returns the stored list itself, or null when it was not filled, so
         * callers should check for null before iterating.
         */
        public List<BrowseCountListBean> getBrowse_count_list() {
            return browse_count_list;
        }

        public List<UseCountListBean> getUse_count_list() {
            return use_count_list;
        }

        public List<ForwardCountListBean> getForward_count_list() {
            return forward_count_list;
        }

        public List<CommentCountListBean> getComment_count_list() {
            return comment_count_list;
        }

        public List<PriceCountListBean> getPrice_count_list() {
            return price_count_list;
        }

        public int getBrowse_count_total() {
            return browse_count_total;
        }

        public int getUsed_count_total() {
            return used_count_total;
        }

        public int getComment_count_total() {
            return comment_count_total;
        }

        public int getForward_count_total() {
            return forward_count_total;
        }

        public int getPrice_count_total() {
            return price_count_total;
        }

        public List<ProductCountListBean> getProduct_count_list() {
            return product_count_list;
        }

        public int getProduct_count_total() {
            return product_count_total;
        }

        public List<CommendCountListBean> getCommend_count_list() {
            return commend_count_list;
        }

        public int getCommend_count_total() {
            return commend_count_total;
        }

        public List<FansUseCountListBean> getFans_use_count_list() {
            return fans_use_count_list;
        }

        public int getFans_used_count_total() {
            return fans_used_count_total;
        }

        /**
         * Each entry holds just a count; for example browse entries of 2, 4 and 6 sum to 12, which
         * need not equal browse_count_total, since this class does not enforce that.
         */
        public static class BrowseCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class CommendCountListBean {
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

        public static class FansUseCountListBean {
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

        public static class ProductCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class UseCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
