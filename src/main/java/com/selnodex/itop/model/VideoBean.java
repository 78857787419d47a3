/*
 * Holds one video entity with a url and a duration. The duration is a String here, unlike the int
 * duration in UploadVideoBean's entity.
 */
package com.selnodex.itop.model;

public class VideoBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private String duration;
        private String url;

        public String getDuration() {
            return duration;
        }

        public String getUrl() {
            return url;
        }
    }
}
