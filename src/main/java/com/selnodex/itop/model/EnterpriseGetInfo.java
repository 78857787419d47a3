/*
 * Holds an enterprise profile: three totals as Strings, display name and head image, city, name
 * and trade name, and a follow indicator, all read through getters.
 */
package com.selnodex.itop.model;

public class EnterpriseGetInfo {
    private String caseTotal;
    private String materialTotal;
    private String fansTotal;
    private String head_img;
    private String nickname;
    /**
     * Unlike the boolean follow flags in other beans here, this is an int, so callers must compare
     * it with a value.
     */
    private int isfollow;
    private String cityName;
    private String name;
    private String tradeName;

    public String getCaseTotal() {
        return caseTotal;
    }

    public String getMaterialTotal() {
        return materialTotal;
    }

    public String getFansTotal() {
        return fansTotal;
    }

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public String getCityName() {
        return cityName;
    }

    public String getName() {
        return name;
    }

    public String getTradeName() {
        return tradeName;
    }
}
