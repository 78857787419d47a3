/*
 * Read-only record of a promoted product's cover image, name, and browse and share counts; nothing
 * here assigns the fields, so unset counts read as 0 and unset strings as null.
 */
package com.selnodex.itop.model;

public class PromotionCaseBean {
    private String product_cover_img;
    private String product_name;
    private int browse_count;
    private int share_count;

    public String getProduct_cover_img() {
        return product_cover_img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public int getShare_count() {
        return share_count;
    }
}
