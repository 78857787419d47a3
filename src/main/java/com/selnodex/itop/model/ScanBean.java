/*
 * Mutable holder for a scan result's type, user_id and target, all Strings with plain getters and
 * setters and no checks, so null or empty values pass straight through.
 */
package com.selnodex.itop.model;

public class ScanBean {
    private String type;
    private String user_id;
    private String target;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
