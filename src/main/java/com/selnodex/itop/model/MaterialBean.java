/*
 * Read-only holder for a list of materials: the outer object wraps one DataBean, which holds the
 * rows, and each RowsBean carries one item's id, status, text payload, cover, title, sale count
 * and activity value. Nothing here assigns a field, so every value stays at its Java default (0 or
 * null) unless something fills the private fields reflectively.
 */
package com.selnodex.itop.model;

import java.util.List;

public class MaterialBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        /**
         * Returns the stored list itself, not a copy, and null when no rows were filled.
         */
        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            private int checkStatus;
            private String data;
            private String coverImg;
            private String title;
            private int saleCount;
            /**
             * Kept as an int rather than a boolean, so the getter hands back the raw number.
             */
            private int isActivity;

            public int getId() {
                return id;
            }

            public int getCheckStatus() {
                return checkStatus;
            }

            public String getData() {
                return data;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getTitle() {
                return title;
            }

            public int getSaleCount() {
                return saleCount;
            }

            public int getIsActivity() {
                return isActivity;
            }
        }
    }
}
