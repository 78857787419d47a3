/*
 * Models a three-level area tree for an expandable multi-type list from
 * BaseRecyclerViewAdapterHelper: regions hold provinces, and provinces hold cities. The two upper
 * levels extend AbstractExpandableItem, so the adapter can expand and collapse them. Cities
 * implement MultiItemEntity alone and are leaves. Each node has a select flag. Regions can read
 * and write it, provinces can read it, and cities can write it.
 */
package com.selnodex.itop.model;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Regions, their provinces and the provinces' cities, as the three levels of an expandable list
 * (item types 0, 1 and 2).
 */
public class SomeAreasBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
        private String name;
        private boolean select;
        private List<ProvinceNodeBean> province_node;

        public String getName() {
            return name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public List<ProvinceNodeBean> getProvince_node() {
            return province_node;
        }

        /**
         * getLevel gives the nesting depth used for expand and collapse, while getItemType picks
         * the row layout. Both are 0 at this level.
         */
        @Override
        public int getLevel() {
            return 0;
        }

        @Override
        public int getItemType() {
            return 0;
        }

        public static class ProvinceNodeBean extends AbstractExpandableItem<MultiItemEntity> implements MultiItemEntity {
            private String name;
            private boolean select;
            private List<CityNodeBean> city_node;

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public List<CityNodeBean> getCity_node() {
                return city_node;
            }

            /**
             * Depth 1 places provinces under regions. Changing it without changing getItemType
             * would make the layout and the nesting disagree.
             */
            @Override
            public int getLevel() {
                return 1;
            }

            @Override
            public int getItemType() {
                return 1;
            }

            /**
             * Does not extend AbstractExpandableItem, so a city has no children and no level of
             * its own.
             */
            public static class CityNodeBean implements MultiItemEntity {
                private String name;
                private boolean select;

                public String getName() {
                    return name;
                }

                /**
                 * There is no getter for select in this class, so the flag can be set here but not
                 * read back through it.
                 */
                public void setSelect(boolean select) {
                    this.select = select;
                }

                @Override
                public int getItemType() {
                    return 2;
                }
            }
        }
    }
}
