/*
 * Detail view of one material, wrapped in a data field: title, type and tag ids, price, cover
 * image, a text payload, and a list of custom tags that each carry only a name. All fields are
 * private with getters only, so unfilled values read 0, 0.0 or null.
 */
package com.selnodex.itop.model;

import java.util.List;

public class MaterialDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private int dataType;
        private int tagId;
        private double price;
        private List<CustomTagListBean> customTagList;
        private String coverImg;
        private String data;

        public String getTitle() {
            return title;
        }

        public int getDataType() {
            return dataType;
        }

        public int getTagId() {
            return tagId;
        }

        public double getPrice() {
            return price;
        }

        /**
         * Returns the stored list itself rather than a copy, so any change a caller makes is seen
         * by every other holder of this bean.
         */
        public List<CustomTagListBean> getCustomTagList() {
            return customTagList;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public String getData() {
            return data;
        }

        public static class CustomTagListBean {
            private String tagName;

            public String getTagName() {
                return tagName;
            }
        }
    }
}
