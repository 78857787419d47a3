/*
 * Holds an entry with id, name and parent_id plus a show flag; id, name and show have setters,
 * while parent_id can only be read.
 */
package com.selnodex.itop.model;

public class IndustryBean {
    private int id;
    private String name;
    private int parent_id;
    private boolean show;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParent_id() {
        return parent_id;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
