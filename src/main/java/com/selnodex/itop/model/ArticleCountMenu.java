/*
 * Holds article statistics as seven metrics under one data object, each made of a total and a list
 * of per-entry counts. Each list element class wraps a single count field, so reading a series
 * means calling getCount on every entry. The metrics differ in type: five use int, bounce rate
 * uses double, and average stay time uses String for both its total and its entries.
 */
package com.selnodex.itop.model;

import java.util.List;

public class ArticleCountMenu {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Pairs with article_count_list; nothing in this class checks that the total matches the
         * values in the list.
         */
        private int article_count_total;
        private List<ArticleCountListBean> article_count_list;
        private int commend_count_total;
        private List<CommendCountListBean> commend_count_list;
        private int visit_count_total;
        private List<VisitCountListBean> visit_count_list;
        private int fans_visit_count_total;
        private List<FansVisitCountListBean> fans_visit_count_list;
        private int comment_count_total;
        private List<CommentCountListBean> comment_count_list;
        /**
         * Unlike the int totals this is a double, and its list entries are doubles as well, so it
         * can hold fractions.
         */
        private double bounce_rate;
        private List<BounceRateCountListBean> bounce_rate_count_list;
        /**
         * Kept as text, with text list entries too, so any conversion into a number is left to the
         * caller.
         */
        private String avg_stay_time;
        private List<AvgStayTimeCountListBean> avg_stay_time_count_list;

        public int getArticle_count_total() {
            return article_count_total;
        }

        public List<ArticleCountListBean> getArticle_count_list() {
            return article_count_list;
        }

        public int getCommend_count_total() {
            return commend_count_total;
        }

        public List<CommendCountListBean> getCommend_count_list() {
            return commend_count_list;
        }

        public int getVisit_count_total() {
            return visit_count_total;
        }

        public List<VisitCountListBean> getVisit_count_list() {
            return visit_count_list;
        }

        public int getFans_visit_count_total() {
            return fans_visit_count_total;
        }

        public List<FansVisitCountListBean> getFans_visit_count_list() {
            return fans_visit_count_list;
        }

        public int getComment_count_total() {
            return comment_count_total;
        }

        public List<CommentCountListBean> getComment_count_list() {
            return comment_count_list;
        }

        public double getBounce_rate() {
            return bounce_rate;
        }

        public List<BounceRateCountListBean> getBounce_rate_count_list() {
            return bounce_rate_count_list;
        }

        public String getAvg_stay_time() {
            return avg_stay_time;
        }

        public List<AvgStayTimeCountListBean> getAvg_stay_time_count_list() {
            return avg_stay_time_count_list;
        }

        /**
         * Like the other per-entry classes below, it wraps one count; an unfilled int count reads
         * as zero.
         */
        public static class ArticleCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        /**
         * Its count is a String, so an unfilled entry reads as null rather than zero.
         */
        public static class AvgStayTimeCountListBean {
            private String count;

            public String getCount() {
                return count;
            }
        }

        /**
         * Its count is a double, matching the type of the bounce_rate total.
         */
        public static class BounceRateCountListBean {
            private double count;

            public double getCount() {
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

        public static class FansVisitCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class VisitCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
