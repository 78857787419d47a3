/*
 * Holds a page of verification records nested as data, then rows. Each row has a verification
 * name, a status code, a code, lottery and prize names, a creation time, a prize string and an id.
 * verificationName and status have setters, so a row's name and status can change in place without
 * rebuilding it.
 */
package com.selnodex.itop.model;

import java.util.List;

public class VerificationManagementBean {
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
            private String verificationName;
            /**
             * An int status code whose meanings this class does not define. It reads 0 when unset.
             */
            private int status;
            private String code;
            private String lotteryName;
            private String prizeName;
            private String create_datetime;
            /**
             * Holds JSON as raw text. This class does not parse it, so callers must decode it
             * themselves.
             */
            private String receive_prize_json;
            private int id;

            public String getVerificationName() {
                return verificationName;
            }

            public void setVerificationName(String verificationName) {
                this.verificationName = verificationName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCode() {
                return code;
            }

            public String getLotteryName() {
                return lotteryName;
            }

            public String getPrizeName() {
                return prizeName;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public String getReceive_prize_json() {
                return receive_prize_json;
            }

            public int getId() {
                return id;
            }
        }
    }
}
