/*
 * Holds follower statistics as four metrics under one data object, each a total paired with a list
 * of per-entry counts. Every total and every entry count is an int, so unfilled values read as
 * zero, while an unfilled list reads as null. Each list element class wraps one count, so reading
 * a series means calling getCount on each entry.
 */
package com.selnodex.itop.model;

import java.util.List;

public class FansCountBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Nothing here checks that a total equals the sum or last value of its list; each is read
         * as sent.
         */
        private int fans_count_total;
        private List<FansCountListBean> fans_count_list;
        private int new_fans_count_total;
        private List<NewFansCountListBean> new_fans_count_list;
        private int un_follow_count_total;
        private List<UnFollowCountListBean> un_follow_count_list;
        private int follow_count_total;
        private List<FollowCountListBean> follow_count_list;

        public int getFans_count_total() {
            return fans_count_total;
        }

        public List<FansCountListBean> getFans_count_list() {
            return fans_count_list;
        }

        public int getNew_fans_count_total() {
            return new_fans_count_total;
        }

        public List<NewFansCountListBean> getNew_fans_count_list() {
            return new_fans_count_list;
        }

        public int getUn_follow_count_total() {
            return un_follow_count_total;
        }

        public List<UnFollowCountListBean> getUn_follow_count_list() {
            return un_follow_count_list;
        }

        public int getFollow_count_total() {
            return follow_count_total;
        }

        public List<FollowCountListBean> getFollow_count_list() {
            return follow_count_list;
        }

        /**
         * The four element classes share the same shape but are distinct types, so a list of one
         * cannot be passed where another is expected.
         */
        public static class FansCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class FollowCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class NewFansCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }

        public static class UnFollowCountListBean {
            private int count;

            public int getCount() {
                return count;
            }
        }
    }
}
