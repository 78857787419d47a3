/*
 * Holds a single String data value, read only through its getter.
 */
package com.selnodex.itop.model;

public class DefalutBean {
    private String data;

    public String getData() {
        return data;
    }
}
