/*
 * Describes one entry of a mixed list for a multi-type adapter, whose view type comes straight
 * from commend_type through MultiItemEntity. The outer classes hold no fields and only nest the
 * types, so code refers to HotRecomentBean.DataBean.RowsBean. Each row wraps one ObjBean, a wide
 * record that gathers every value any row kind might read, so for a given row many of its fields
 * stay null or 0. ObjBean reuses the designer entry type from DemandGetpageBean for its designer
 * list rather than declaring its own.
 */
package com.selnodex.itop.model;

import com.selnodex.itop.model.custom.DemandGetpageBean;
import java.util.List;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * No fields; exists only to namespace DataBean.
 */
public class HotRecomentBean {
    public static class DataBean {
        /**
         * Implements MultiItemEntity so a multi-type adapter can choose a layout per row through
         * getItemType.
         */
        public static class RowsBean implements MultiItemEntity {
            private ObjBean obj;
            /**
             * Primitive int, so a row that never received a value reports item type 0.
             */
            private int commend_type;

            public ObjBean getObj() {
                return obj;
            }

            public int getCommend_type() {
                return commend_type;
            }

            /**
             * Returns commend_type unchanged; e.g. a row with commend_type 3 is matched to
             * whatever layout the adapter registered for 3.
             */
            @Override
            public int getItemType() {
                return commend_type;
            }

            /**
             * One shape for every row kind; fields a kind does not use stay null, 0 or 0.0.
             */
            public static class ObjBean {
                private int user_id;
                private int user_ads_id;
                private int id;
                private String ads_type;
                private int user_type;
                private String cover_img;
                /**
                 * ads_type is a String while user_type and the other type codes are ints.
                 */
                private String title;
                private String description;
                /**
                 * A double, while read_price and both forward prices are strings, so the two need
                 * different handling.
                 */
                private double price;
                private String head_img;
                private String url;
                private String nickname;
                private int browse_count;
                /**
                 * An int, not a boolean; no meaning is attached to particular values here.
                 */
                private int isfollow;
                private String reference_img;
                private String enterprise_nickname;
                /**
                 * An int code with no constants defined here.
                 */
                private int demand_status;
                private String city_name;
                /**
                 * A String despite naming a count, unlike the int counters further down.
                 */
                private String designer_count;
                private String create_datetime;
                /**
                 * Reuses the nested designer type from DemandGetpageBean, so changing that class
                 * changes what this list holds; may be null.
                 */
                private List<DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean> demand_designer_list;
                private String customer_name;
                /**
                 * A float, so fractional scores are kept; unset reads as 0.0.
                 */
                private float avg_score;
                private int order_count;
                private int forward_count;
                /**
                 * tradeName and fieldName are camelCase among snake_case neighbours; their getters
                 * mirror that spelling.
                 */
                private String tradeName;
                private String fieldName;
                private int product_count;
                private int case_count;
                private int fans_count;
                private String real_name_forward_price;
                private String anonymous_forward_price;
                private String read_price;
                /**
                 * content and city are separate from description and city_name; each has its own
                 * getter and none falls back to another.
                 */
                private String content;
                private String city;
                private int praise_count;
                private int comment_count;
                /**
                 * A long; this class fixes no unit for it.
                 */
                private long duration;
                private int article_type;
                private String nesting_url;
                /**
                 * cover_url sits beside cover_img and reference_img, and redirection_url beside
                 * url and nesting_url; nothing here picks one over another.
                 */
                private String cover_url;
                private String redirection_url;

                public int getUser_id() {
                    return user_id;
                }

                public int getUser_ads_id() {
                    return user_ads_id;
                }

                public int getId() {
                    return id;
                }

                public String getAds_type() {
                    return ads_type;
                }

                public int getUser_type() {
                    return user_type;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public String getTitle() {
                    return title;
                }

                public String getDescription() {
                    return description;
                }

                public double getPrice() {
                    return price;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getUrl() {
                    return url;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getBrowse_count() {
                    return browse_count;
                }

                public int getIsfollow() {
                    return isfollow;
                }

                public String getReference_img() {
                    return reference_img;
                }

                public String getEnterprise_nickname() {
                    return enterprise_nickname;
                }

                public int getDemand_status() {
                    return demand_status;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getDesigner_count() {
                    return designer_count;
                }

                public String getCreate_datetime() {
                    return create_datetime;
                }

                public List<DemandGetpageBean.DataBean.RowsBean.DemandDesignersBean> getDemand_designer_list() {
                    return demand_designer_list;
                }

                public String getCustomer_name() {
                    return customer_name;
                }

                public float getAvg_score() {
                    return avg_score;
                }

                public int getOrder_count() {
                    return order_count;
                }

                public int getForward_count() {
                    return forward_count;
                }

                public String getTradeName() {
                    return tradeName;
                }

                public String getFieldName() {
                    return fieldName;
                }

                public int getProduct_count() {
                    return product_count;
                }

                public int getCase_count() {
                    return case_count;
                }

                public int getFans_count() {
                    return fans_count;
                }

                public String getReal_name_forward_price() {
                    return real_name_forward_price;
                }

                public String getAnonymous_forward_price() {
                    return anonymous_forward_price;
                }

                public String getRead_price() {
                    return read_price;
                }

                public String getContent() {
                    return content;
                }

                public String getCity() {
                    return city;
                }

                public int getPraise_count() {
                    return praise_count;
                }

                public int getComment_count() {
                    return comment_count;
                }

                public long getDuration() {
                    return duration;
                }

                public int getArticle_type() {
                    return article_type;
                }

                public String getNesting_url() {
                    return nesting_url;
                }

                public String getCover_url() {
                    return cover_url;
                }

                public String getRedirection_url() {
                    return redirection_url;
                }
            }
        }
    }
}
