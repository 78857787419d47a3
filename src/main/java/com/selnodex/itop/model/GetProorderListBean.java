/*
 * Holds a list, under the field list rather than data, of records with an int id plus order_no and
 * title strings.
 */
package com.selnodex.itop.model;

import java.util.List;

public class GetProorderListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String order_no;
        private String title;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getTitle() {
            return title;
        }
    }
}
