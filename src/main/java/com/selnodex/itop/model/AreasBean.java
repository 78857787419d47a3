/*
 * Models a three-level area tree: top-level groups hold provinces, and provinces hold cities with
 * codes. Names and codes have only getters, while the selected flags on all three levels and the
 * expanded flag on provinces have setters, so a selection screen can change view state in place on
 * the parsed objects.
 */
package com.selnodex.itop.model;

import java.util.List;

public class AreasBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private List<ProvinceNodeBean> province_node;
        /**
         * Starts false and changes only through setSelected; nothing here links it to the flags of
         * the provinces below.
         */
        private boolean selected;
        private String name;

        public List<ProvinceNodeBean> getProvince_node() {
            return province_node;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public static class ProvinceNodeBean {
            private List<CityNodeBean> city_node;
            private String name;
            private boolean selected;
            /**
             * Only the province level has an expanded flag; it starts false until setExpanded is
             * called.
             */
            private boolean expanded;

            public List<CityNodeBean> getCity_node() {
                return city_node;
            }

            public String getName() {
                return name;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public boolean isExpanded() {
                return expanded;
            }

            public void setExpanded(boolean expanded) {
                this.expanded = expanded;
            }

            public static class CityNodeBean {
                private boolean selected;
                /**
                 * Cities are the only level with a code; groups and provinces carry only a name.
                 */
                private String code;
                private String name;

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }
            }
        }
    }
}
