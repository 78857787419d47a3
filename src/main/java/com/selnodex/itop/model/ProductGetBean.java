/*
 * A single product with its tag groups: the data object holds the product fields and three tag
 * groups, for scene, page and video, each a list of titles that each list tag values with an id
 * and a name. Every type implements Serializable, so the whole tree can go through Java
 * serialization, for example as an Intent extra. The three tag groups repeat the same nested shape
 * as separate classes, so their entries are not interchangeable, and code that walks all three
 * must handle each type on its own.
 */
package com.selnodex.itop.model;

import java.io.Serializable;
import java.util.List;

public class ProductGetBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Every nested type must also be Serializable: serializing this object walks the product and
     * all three tag groups, and any non-serializable object among them makes it fail.
     */
    public static class DataBean implements Serializable {
        private ProductBean product;
        private SceneTagBean scene_tag;
        private PageTagBean page_tag;
        private VideoTagBean video_tag;

        public ProductBean getProduct() {
            return product;
        }

        public SceneTagBean getScene_tag() {
            return scene_tag;
        }

        public PageTagBean getPage_tag() {
            return page_tag;
        }

        public VideoTagBean getVideo_tag() {
            return video_tag;
        }

        /**
         * A tag is reached through titleList, then each title's valueList, then the value's id and
         * name; either list may be null when it was not filled, so each level needs a null check.
         */
        public static class PageTagBean implements Serializable {
            private List<TitleListBean> titleList;

            public List<TitleListBean> getTitleList() {
                return titleList;
            }

            public static class TitleListBean implements Serializable {
                private List<ValueListBean> valueList;

                public List<ValueListBean> getValueList() {
                    return valueList;
                }

                public static class ValueListBean implements Serializable {
                    private int tagValueId;
                    private String tagValueName;

                    public int getTagValueId() {
                        return tagValueId;
                    }

                    public String getTagValueName() {
                        return tagValueName;
                    }
                }
            }
        }

        /**
         * Separate from the top-level ProductBean in this package despite the shared name; it
         * belongs to this response and carries share fields and a publish type that the other
         * lacks.
         */
        public static class ProductBean implements Serializable {
            /**
             * product_type and product_tags are plain Strings here, not ints or lists.
             */
            private String product_type;
            private String product_tags;
            private String share_img;
            private String share_title;
            private String share_description;
            private int id;
            private String url;
            private String cover_img;
            /**
             * Price is an int in this type, while related beans use double, so a fractional price
             * such as 9.9 cannot be held here.
             */
            private int price;
            private String title;
            private String description;
            private String publish_type;

            public String getProduct_type() {
                return product_type;
            }

            public String getProduct_tags() {
                return product_tags;
            }

            public String getShare_img() {
                return share_img;
            }

            public String getShare_title() {
                return share_title;
            }

            public String getShare_description() {
                return share_description;
            }

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }

            public String getCover_img() {
                return cover_img;
            }

            public int getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public String getPublish_type() {
                return publish_type;
            }
        }

        /**
         * Same shape as PageTagBean but a separate type; a ValueListBean from one group cannot be
         * passed where another group's type is expected.
         */
        public static class SceneTagBean implements Serializable {
            private List<TitleListBean> titleList;

            public List<TitleListBean> getTitleList() {
                return titleList;
            }

            public static class TitleListBean implements Serializable {
                private List<ValueListBean> valueList;

                public List<ValueListBean> getValueList() {
                    return valueList;
                }

                public static class ValueListBean implements Serializable {
                    private int tagValueId;
                    private String tagValueName;

                    public int getTagValueId() {
                        return tagValueId;
                    }

                    public String getTagValueName() {
                        return tagValueName;
                    }
                }
            }
        }

        /**
         * Third copy of the tag shape, for the video group.
         */
        public static class VideoTagBean implements Serializable {
            private List<TitleListBean> titleList;

            public List<TitleListBean> getTitleList() {
                return titleList;
            }

            public static class TitleListBean implements Serializable {
                private List<ValueListBean> valueList;

                public List<ValueListBean> getValueList() {
                    return valueList;
                }

                public static class ValueListBean implements Serializable {
                    private int tagValueId;
                    private String tagValueName;

                    public int getTagValueId() {
                        return tagValueId;
                    }

                    public String getTagValueName() {
                        return tagValueName;
                    }
                }
            }
        }
    }
}
