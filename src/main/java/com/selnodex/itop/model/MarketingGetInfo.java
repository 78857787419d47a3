/*
 * Holds a profile summary of counters, a score, location and channel names plus a list of channel
 * entries, and implements Serializable so the whole object, list included, can go through Java
 * serialization.
 */
package com.selnodex.itop.model;

import java.io.Serializable;
import java.util.List;

public class MarketingGetInfo implements Serializable {
    private String nickname;
    private int order_count;
    private int browse_count;
    private int fans_total;
    private String head_img;
    private int isfollow;
    private String city_name;
    private String channel_name;
    /**
     * A String while the other counts are ints, so it is returned exactly as stored.
     */
    private String forward_count;
    private float avg_score;
    /**
     * The List implementation itself must also be serializable for the object to serialize.
     */
    private List<ChannelListBean> channel_list;

    public String getNickname() {
        return nickname;
    }

    public int getOrder_count() {
        return order_count;
    }

    public int getBrowse_count() {
        return browse_count;
    }

    public int getFans_total() {
        return fans_total;
    }

    public String getHead_img() {
        return head_img;
    }

    public int getIsfollow() {
        return isfollow;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public String getForward_count() {
        return forward_count;
    }

    public float getAvg_score() {
        return avg_score;
    }

    public List<ChannelListBean> getChannel_list() {
        return channel_list;
    }

    /**
     * Must stay Serializable: serializing the outer object with a non-empty channel_list of a
     * non-serializable element type throws NotSerializableException.
     */
    public static class ChannelListBean implements Serializable {
        private String name;
        private String index_url;
        private String fans_count;

        public String getName() {
            return name;
        }

        public String getIndex_url() {
            return index_url;
        }

        public String getFans_count() {
            return fans_count;
        }
    }
}
