/*
 * Holds one video entity nested as data, then entity. It carries a url, a default image string,
 * and four integer measures (width, height, duration and size) whose units this class does not
 * fix.
 */
package com.selnodex.itop.model;

public class UploadVideoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private EntityBean entity;

        public EntityBean getEntity() {
            return entity;
        }

        public static class EntityBean {
            private String url;
            private String defaultImg;
            /**
             * Width and height are separate ints, so an aspect ratio needs a cast first. For
             * example, 1920 / 1080 gives 1 in int arithmetic but about 1.78 as doubles.
             */
            private int width;
            private int height;
            private int duration;
            private int size;

            public String getUrl() {
                return url;
            }

            public String getDefaultImg() {
                return defaultImg;
            }

            public int getWidth() {
                return width;
            }

            public int getHeight() {
                return height;
            }

            public int getDuration() {
                return duration;
            }

            public int getSize() {
                return size;
            }
        }
    }
}
