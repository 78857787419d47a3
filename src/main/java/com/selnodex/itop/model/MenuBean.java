package com.selnodex.itop.model;

/**
 * Menu entry with a name, an int iconId, an icon string and a string id; only iconId and name can
 * be set from code, and nothing here sets the other two.
 */
public class MenuBean {
    private int iconId;
    private String name;
    private String icon;
    private String id;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }
}
