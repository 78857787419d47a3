/*
 * Holds a list of entries that each pair an int id with a name string, exposed read-only.
 */
package com.selnodex.itop.model;

import java.util.List;

public class ImagesTagLisBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
