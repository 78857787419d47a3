/*
 * Holds one int data value, which reads as zero when unfilled.
 */
package com.selnodex.itop.model;

public class EditWorkIdBean {
    private int data;

    public int getData() {
        return data;
    }
}
