/*
 * Holds two read-only strings, descript and comTitle, with no setters or constructor.
 */
package com.selnodex.itop.model;

public class GoodsBean {
    private String descript;
    private String comTitle;

    public String getDescript() {
        return descript;
    }

    public String getComTitle() {
        return comTitle;
    }
}
