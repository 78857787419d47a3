/*
 * Carries an int id and operation type, each with a getter and setter, so callers fill it field by
 * field; both start at zero.
 */
package com.selnodex.itop.model;

public class EarningsBean {
    private int id;
    private int traceOperationType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTraceOperationType() {
        return traceOperationType;
    }

    public void setTraceOperationType(int traceOperationType) {
        this.traceOperationType = traceOperationType;
    }
}
