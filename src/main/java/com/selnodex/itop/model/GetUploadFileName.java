/*
 * Wraps one nested record whose only value, a guid string, is read via getData().getGuid().
 */
package com.selnodex.itop.model;

public class GetUploadFileName {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String guid;

        public String getGuid() {
            return guid;
        }
    }
}
