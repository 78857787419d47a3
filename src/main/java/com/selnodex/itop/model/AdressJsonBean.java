/*
 * Holds four lists of code and address pairs under the field names AG, HK, LS and TZ, each read
 * only through a getter. A list that was never filled in stays null, so callers must check before
 * iterating.
 */
package com.selnodex.itop.model;

import java.util.List;

public class AdressJsonBean {
    private List<ProvinceBean> AG;
    private List<ProvinceBean> HK;
    private List<ProvinceBean> LS;
    private List<ProvinceBean> TZ;

    public List<ProvinceBean> getAG() {
        return AG;
    }

    public List<ProvinceBean> getHK() {
        return HK;
    }

    public List<ProvinceBean> getLS() {
        return LS;
    }

    public List<ProvinceBean> getTZ() {
        return TZ;
    }

    public static class ProvinceBean {
        private String code;
        private String address;

        public String getCode() {
            return code;
        }

        public String getAddress() {
            return address;
        }
    }
}
