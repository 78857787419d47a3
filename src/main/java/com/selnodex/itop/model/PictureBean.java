package com.selnodex.itop.model;

/**
 * Holds one string under data, read-only here.
 */
public class PictureBean {
    private String data;

    public String getData() {
        return data;
    }
}
