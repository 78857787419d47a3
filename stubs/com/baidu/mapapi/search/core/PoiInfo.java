// Stand-in for the Baidu map search result: a place's name and address.
package com.baidu.mapapi.search.core;

public class PoiInfo {
    public String name;
    public String address;
}
