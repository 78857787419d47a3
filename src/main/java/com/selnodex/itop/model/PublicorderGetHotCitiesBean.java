/*
 * Holds the hot-cities result as one undivided string, not as a list.
 */
package com.selnodex.itop.model;

public class PublicorderGetHotCitiesBean {
    private String data;

    public String getData() {
        return data;
    }
}
