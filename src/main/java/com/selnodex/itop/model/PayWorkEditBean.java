package com.selnodex.itop.model;

/**
 * Wrapper whose data holds just an int id, which reads 0 when nothing filled it.
 */
public class PayWorkEditBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
