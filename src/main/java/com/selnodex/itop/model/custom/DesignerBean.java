/*
 * Holds a page of designer rows nested as data, then rows, each a nickname with an int id. It
 * shares its simple name with the DesignerBean nested in UserGetApplyInfoBean, but it is a
 * separate type in another package.
 */
package com.selnodex.itop.model.custom;

import java.util.List;

public class DesignerBean {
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
            private String nickname;
            private int id;

            public String getNickname() {
                return nickname;
            }

            public int getId() {
                return id;
            }
        }
    }
}
