/*
 * Wraps one string, guid, inside a data object. getData returns null when no data was set, so
 * check it before calling getGuid.
 */
package com.selnodex.itop.model;

public class UploadSubsectionVideoBean {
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
