/*
 * Serializable holder for a list of rows, each a question with an image string and a remark. The
 * outer data object and its list stay null until filled, so check both before reading rows.
 */
package com.selnodex.itop.model.custom;

import java.io.Serializable;
import java.util.List;

public class PaltDetailsPagerListBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean implements Serializable {
            private String question;
            private String img;
            private String remark;

            public String getQuestion() {
                return question;
            }

            public String getImg() {
                return img;
            }

            public String getRemark() {
                return remark;
            }
        }
    }
}
