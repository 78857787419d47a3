/*
 * Groups four lists of screening options (fans, channel, trade and city), and every item type in
 * those lists carries a selected flag with a setter that callers can toggle. The lists have
 * getters but no setters, so selection is changed on the item objects the getters hand back rather
 * than by swapping lists. Channel, city and trade items expose their other values through getters
 * only, while fans items also let callers set count and id. OrderStatus is declared alongside, but
 * no list in this class holds it.
 */
package com.selnodex.itop.model;

import java.util.List;

public class ProfessionalPromotionScreeningBean {
    /**
     * Each list getter returns the field itself, so edits made through a returned list or its
     * items are seen by any later caller of the same bean; a list that was never assigned comes
     * back as null.
     */
    private List<FansBean> fans;
    private List<ChannelBean> channel;
    private List<TradeBean> trade;
    private List<CityBean> city;

    public List<FansBean> getFans() {
        return fans;
    }

    public List<ChannelBean> getChannel() {
        return channel;
    }

    public List<TradeBean> getTrade() {
        return trade;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class ChannelBean {
        private boolean selected;
        private String name;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }
    }

    public static class CityBean {
        private boolean selected;
        private String name;
        private String code;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }
    }

    public static class FansBean {
        private boolean selected;
        /**
         * count is a String, not a number, so sorting or arithmetic on it needs parsing first.
         */
        private String count;
        private int id;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * OrderStatus keeps three separate selection flags; no method links them, so setting one
     * leaves the other two untouched and callers must keep them consistent themselves.
     */
    public static class OrderStatus {
        private String name;
        private int id;
        private boolean selected;
        private boolean professionalSelected;
        private boolean oneselfSelected;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isProfessionalSelected() {
            return professionalSelected;
        }

        public void setProfessionalSelected(boolean professionalSelected) {
            this.professionalSelected = professionalSelected;
        }

        public boolean isOneselfSelected() {
            return oneselfSelected;
        }

        public void setOneselfSelected(boolean oneselfSelected) {
            this.oneselfSelected = oneselfSelected;
        }
    }

    /**
     * Of the option item types, only TradeBean exposes its id through a getter, so a selected
     * trade can be reported by both name and id.
     */
    public static class TradeBean {
        private boolean selected;
        private String name;
        private int id;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
