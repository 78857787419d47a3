/*
 * Wraps one nested record of Android update details: a download address, update text, a forced
 * flag and a version, all read-only.
 */
package com.selnodex.itop.model;

public class GetSystemVersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String androidUpgradeUrl;
        private String androidUpdateContent;
        /**
         * Primitive boolean, so an unset value reads as false.
         */
        private boolean androidIsForcedUpdate;
        /**
         * Stored as text; nothing here parses or compares versions.
         */
        private String androidVersion;

        public String getAndroidUpgradeUrl() {
            return androidUpgradeUrl;
        }

        public String getAndroidUpdateContent() {
            return androidUpdateContent;
        }

        public boolean isAndroidIsForcedUpdate() {
            return androidIsForcedUpdate;
        }

        public String getAndroidVersion() {
            return androidVersion;
        }
    }
}
