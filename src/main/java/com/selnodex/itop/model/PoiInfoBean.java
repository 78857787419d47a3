package com.selnodex.itop.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Place entry with a name, an address and an item type for a multi-type list adapter; name and
 * address are public fields that also have accessors, while itemType is reachable only through its
 * getter and setter.
 */
public class PoiInfoBean implements MultiItemEntity {
    public String name;
    private int itemType;
    public String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
