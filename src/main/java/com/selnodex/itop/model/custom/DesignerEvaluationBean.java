/*
 * Holds a page of evaluations nested as data, then rows. Each row ties a demand_id and a user_id
 * to three int ratings (specific, change and attitude) and a text content.
 */
package com.selnodex.itop.model.custom;

import java.util.List;

public class DesignerEvaluationBean {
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
            /**
             * This class does not check the range of the three ratings. An average of them needs
             * double arithmetic: (4 + 5 + 4) / 3 gives 4 as ints but about 4.33 as doubles.
             */
            private int specific;
            private int change;
            private int attitude;
            private String content;

            public int getDemand_id() {
                return demand_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getSpecific() {
                return specific;
            }

            public int getChange() {
                return change;
            }

            public int getAttitude() {
                return attitude;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
