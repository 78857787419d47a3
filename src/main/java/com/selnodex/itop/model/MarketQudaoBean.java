/*
 * Holds one channel entry: a name, a follower count kept as text, an index link and a numeric
 * channel id. It is Serializable, so it can go through Java object streams.
 */
package com.selnodex.itop.model;

import java.io.Serializable;

public class MarketQudaoBean implements Serializable{

    /**
     * String fields appear in single quotes, so a null one shows as 'null'; channel_id is an int
     * and is printed bare.
     */
    @Override
    public String toString() {
        return "MarketQudaoBean{" +
                "name='" + name + '\'' +
                ", fans_count='" + fans_count + '\'' +
                ", index_url='" + index_url + '\'' +
                ", channel_id=" + channel_id +
                '}';
    }

    private String name;
    private String fans_count;
    private String index_url;
    private int channel_id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFans_count() {
        return fans_count;
    }

    public void setFans_count(String fans_count) {
        this.fans_count = fans_count;
    }

    public String getIndex_url() {
        return index_url;
    }

    public void setIndex_url(String index_url) {
        this.index_url = index_url;
    }

    public int getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(int channel_id) {
        this.channel_id = channel_id;
    }
}
