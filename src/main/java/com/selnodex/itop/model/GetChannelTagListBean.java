/*
 * Holds a list of entries that each pair a string name with an int id, exposed only through
 * getters.
 */
package com.selnodex.itop.model;

import java.util.List;

public class GetChannelTagListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
