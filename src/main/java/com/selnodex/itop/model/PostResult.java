package com.selnodex.itop.model;

/**
 * Event posted on the event bus: a tag naming what happened and an optional payload.
 */
public class PostResult {
    private String tag;
    private Object result;

    public PostResult(String tag) {
        this.tag = tag;
    }

    public PostResult(String tag, Object result) {
        this.tag = tag;
        this.result = result;
    }

    public String getTag() {
        return tag;
    }

    public Object getResult() {
        return result;
    }
}
