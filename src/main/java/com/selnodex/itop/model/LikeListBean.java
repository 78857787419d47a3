/*
 * Wraps a data record holding a list of rows, each with id, author_nickname and praise_datetime
 * strings.
 */
package com.selnodex.itop.model;

import java.util.List;

public class LikeListBean {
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
            /**
             * A String here, unlike the int ids in other records, so comparing them needs
             * conversion.
             */
            private String id;
            private String author_nickname;
            /**
             * Raw text; no parsing happens here.
             */
            private String praise_datetime;

            public String getId() {
                return id;
            }

            public String getAuthor_nickname() {
                return author_nickname;
            }

            public String getPraise_datetime() {
                return praise_datetime;
            }
        }
    }
}
