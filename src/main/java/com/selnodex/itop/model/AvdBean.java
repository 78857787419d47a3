/*
 * Carries an ad id, ad type and an int operation code, each with a getter and setter, so callers
 * can fill it field by field; unset ints read as zero.
 */
package com.selnodex.itop.model;

public class AvdBean {
    private int adsId;
    private String adsType;
    private int tongJiOperation;

    public int getAdsId() {
        return adsId;
    }

    public void setAdsId(int adsId) {
        this.adsId = adsId;
    }

    public String getAdsType() {
        return adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public int getTongJiOperation() {
        return tongJiOperation;
    }

    public void setTongJiOperation(int tongJiOperation) {
        this.tongJiOperation = tongJiOperation;
    }
}
