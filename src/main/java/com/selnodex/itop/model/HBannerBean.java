/*
 * Holds a url string and an img string, read only through getters.
 */
package com.selnodex.itop.model;

public class HBannerBean {
    private String url;
    private String img;

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
