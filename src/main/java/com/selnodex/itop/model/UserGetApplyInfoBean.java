/*
 * Holds the review state of three applications (marketing, enterprise and designer), each as an
 * int check_status with a message. Each class in this file implements Serializable, so the whole
 * tree can go into a Bundle or Intent extra as one object. A nested type without Serializable
 * would make that serialization throw NotSerializableException.
 */
package com.selnodex.itop.model;

import java.io.Serializable;

public class UserGetApplyInfoBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private MarketingBean marketing;
        /**
         * Each of the three parts can be null when absent, so check the part before reading its
         * check_status.
         */
        private EnterpriseBean enterprise;
        private DesignerBean designer;

        public MarketingBean getMarketing() {
            return marketing;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        public DesignerBean getDesigner() {
            return designer;
        }

        public static class DesignerBean implements Serializable {
            /**
             * Reads 0 when unset, so a real status of 0 looks the same as a missing one.
             */
            private int check_status;
            private String message;

            public int getCheck_status() {
                return check_status;
            }

            public String getMessage() {
                return message;
            }
        }

        /**
         * Same two fields as DesignerBean and MarketingBean, but a separate type, so code written
         * for one of them does not accept the others.
         */
        public static class EnterpriseBean implements Serializable {
            private int check_status;
            private String message;

            public int getCheck_status() {
                return check_status;
            }

            public String getMessage() {
                return message;
            }
        }

        public static class MarketingBean implements Serializable {
            private int check_status;
            private String message;

            public int getCheck_status() {
                return check_status;
            }

            public String getMessage() {
                return message;
            }
        }
    }
}
