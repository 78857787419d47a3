/*
 * Holds a list of entries, each carrying one string value. getList returns null if the list was
 * never set.
 */
package com.selnodex.itop.model;

import java.util.List;

public class VerificationPersonalBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String value;

        public String getValue() {
            return value;
        }
    }
}
