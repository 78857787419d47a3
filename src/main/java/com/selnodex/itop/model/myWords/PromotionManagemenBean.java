/*
 * Holds a list of rows, each with a product name, an id, a price, browse and share counts, and two
 * int statuses for the order and for marketing.
 */
package com.selnodex.itop.model.myWords;

import java.util.List;

public class PromotionManagemenBean {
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
            private String product_name;
            /**
             * The counts and the price are strings, so they must be parsed before sorting or
             * summing, and an unset one is null rather than 0.
             */
            private String browse_count;
            private String share_count;
            private String price;
            /**
             * Both statuses read 0 when unset, so a 0 here cannot be told apart from a missing
             * value.
             */
            private int order_status;
            private int marketing_status;
            private String id;

            public String getProduct_name() {
                return product_name;
            }

            public String getBrowse_count() {
                return browse_count;
            }

            public String getShare_count() {
                return share_count;
            }

            public String getPrice() {
                return price;
            }

            public int getOrder_status() {
                return order_status;
            }

            public int getMarketing_status() {
                return marketing_status;
            }

            public String getId() {
                return id;
            }
        }
    }
}
