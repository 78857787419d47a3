/*
 * Holds a nested result that is only read: a data object wraps a list of rows, and each row
 * carries a demand id, a user id, three ints named quality, time and profession, and a content
 * string. Nothing here assigns the fields, so an unset int reads as 0 and an unset list or string
 * reads as null.
 */
package com.selnodex.itop.model.custom;

import java.util.List;

public class EnterpriseEvaluationBean {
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
            private int demand_id;
            private int user_id;
            private int quality;
            private int time;
            private int profession;
            private String content;

            public int getDemand_id() {
                return demand_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getQuality() {
                return quality;
            }

            public int getTime() {
                return time;
            }

            public int getProfession() {
                return profession;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
