package com.selnodex.itop.model;

/**
 * Pair of a class name and a title, both read-only here.
 */
public class MsgBean {
    private String className;
    private String title;

    public String getClassName() {
        return className;
    }

    public String getTitle() {
        return title;
    }
}
