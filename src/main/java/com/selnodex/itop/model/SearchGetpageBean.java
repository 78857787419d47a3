/*
 * Gathers one search response as data. It holds a separate paged result for each category
 * (products, designers, articles, demands, cases, materials, enterprises and marketing), plus an
 * int searchTotal. Each category bean wraps a rows list of its own item type, so reading results
 * means calling getData, then the category getter, then getRows, and any of these can return null
 * when its field was never set. Every bean here is read-only, and no code here filters, merges or
 * counts rows across categories.
 */
package com.selnodex.itop.model;

import java.util.List;

public class SearchGetpageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Nothing here replaces an unset category with an empty one, so check each category getter
         * for null before calling getRows.
         */
        private ProductPageListBean productPageList;
        private DesignerPageListBean designerPageList;
        private ArticlePageListBean articlePageList;
        private DemandPageListBean demandPageList;
        private CasePageListBean casePageList;
        /**
         * searchTotal is stored on its own rather than computed from the row lists, so it need not
         * equal their combined size.
         */
        private int searchTotal;
        private MaterialPageListBean materialPageList;
        private EnterprisePageListBean enterprisePageList;
        private MarketingPageListBean marketingPageList;

        public ProductPageListBean getProductPageList() {
            return productPageList;
        }

        public DesignerPageListBean getDesignerPageList() {
            return designerPageList;
        }

        public ArticlePageListBean getArticlePageList() {
            return articlePageList;
        }

        public DemandPageListBean getDemandPageList() {
            return demandPageList;
        }

        public CasePageListBean getCasePageList() {
            return casePageList;
        }

        public int getSearchTotal() {
            return searchTotal;
        }

        public MaterialPageListBean getMaterialPageList() {
            return materialPageList;
        }

        public EnterprisePageListBean getEnterprisePageList() {
            return enterprisePageList;
        }

        public MarketingPageListBean getMarketingPageList() {
            return marketingPageList;
        }

        /**
         * Article results are held as HotPageListBean items, a type nested here, so outside code
         * refers to it as ArticlePageListBean.HotPageListBean.
         */
        public static class ArticlePageListBean {
            private List<HotPageListBean> rows;

            public List<HotPageListBean> getRows() {
                return rows;
            }

            public static class HotPageListBean {
                /**
                 * article_type is an int whose values this class leaves uninterpreted.
                 */
                private int article_type;
                private String cover_img;
                private String head_img;
                private String title;
                private String nickname;
                private int praise_count;
                private int browse_count;
                private int comment_count;
                private String create_datetime;
                /**
                 * id and user_id are separate ints; an unset value reads as 0, which callers
                 * cannot tell apart from a real 0.
                 */
                private int id;
                private int user_id;
                private String nesting_url;

                public int getArticle_type() {
                    return article_type;
                }

                public String getCover_img() {
                    return cover_img;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getTitle() {
                    return title;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getPraise_count() {
                    return praise_count;
                }

                /**
                 * The praise, browse and comment counts are ints and read 0 when unset.
                 */
                public int getBrowse_count() {
                    return browse_count;
                }

                public int getComment_count() {
                    return comment_count;
                }

                public String getCreate_datetime() {
                    return create_datetime;
                }

                public int getId() {
                    return id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getNesting_url() {
                    return nesting_url;
                }
            }
        }

        /**
         * Case results: each CaseGetPageListBean carries two name-and-image pairs, nickname with
         * head_img and designer_name with designer_head_img, stored independently, and nothing
         * here chooses between them.
         */
        public static class CasePageListBean {
            private List<CaseGetPageListBean> rows;

            public List<CaseGetPageListBean> getRows() {
                return rows;
            }

            public static class CaseGetPageListBean {
                private String cover_img;
                private String title;
                /**
                 * price is an int in case and product items but a String in demand items and a
                 * double in material items, so code comparing prices across categories has to
                 * convert them first.
                 */
                private int price;
                private int browse_count;
                /**
                 * id and designer_user_id are ints here, whereas the product item type stores the
                 * same-named fields as Strings.
                 */
                private int id;
                private int designer_user_id;
                private String url;
                private String description;
                private String customer_name;
                private String nickname;
                private String head_img;
                private String designer_name;
                private String designer_head_img;
                /**
                 * user_type is an int code left uninterpreted by this class.
                 */
                private int user_type;

                public String getCover_img() {
                    return cover_img;
                }

                public String getTitle() {
                    return title;
                }

                public int getPrice() {
                    return price;
                }

                public int getBrowse_count() {
                    return browse_count;
                }

                public int getId() {
                    return id;
                }

                public int getDesigner_user_id() {
                    return designer_user_id;
                }

                public String getUrl() {
                    return url;
                }

                public String getDescription() {
                    return description;
                }

                public String getCustomer_name() {
                    return customer_name;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getDesigner_name() {
                    return designer_name;
                }

                public String getDesigner_head_img() {
                    return designer_head_img;
                }

                public int getUser_type() {
                    return user_type;
                }
            }
        }

        /**
         * Demand results: each DemandGetpageListBean also carries a nested list of
         * DemandDesignerListBean entries.
         */
        public static class DemandPageListBean {
            private List<DemandGetpageListBean> rows;

            public List<DemandGetpageListBean> getRows() {
                return rows;
            }

            public static class DemandGetpageListBean {
                private String head_img;
                private String reference_img;
                private String title;
                private String enterprise_nickname;
                private String description;
                private String price;
                private String city_name;
                private String create_datetime;
                private int browse_count;
                private int id;
                /**
                 * designer_count is a String and is not derived from demand_designer_list, so the
                 * two can disagree; counting the list itself requires getDemand_designer_list,
                 * which returns null when unset.
                 */
                private String designer_count;
                private String enterprise_name;
                private List<DemandDesignerListBean> demand_designer_list;
                /**
                 * demand_status and demand_type are int codes with no interpretation in this
                 * class.
                 */
                private int demand_status;
                private int demand_type;

                public String getHead_img() {
                    return head_img;
                }

                public String getReference_img() {
                    return reference_img;
                }

                public String getTitle() {
                    return title;
                }

                public String getEnterprise_nickname() {
                    return enterprise_nickname;
                }

                public String getDescription() {
                    return description;
                }

                public String getPrice() {
                    return price;
                }

                public String getCity_name() {
                    return city_name;
                }

                public String getCreate_datetime() {
                    return create_datetime;
                }

                public int getBrowse_count() {
                    return browse_count;
                }

                public int getId() {
                    return id;
                }

                public String getDesigner_count() {
                    return designer_count;
                }

                public String getEnterprise_name() {
                    return enterprise_name;
                }

                public List<DemandDesignerListBean> getDemand_designer_list() {
                    return demand_designer_list;
                }

                public int getDemand_status() {
                    return demand_status;
                }

                public int getDemand_type() {
                    return demand_type;
                }

                /**
                 * Each nested entry holds only head_img and an int designer_id, which reads 0 when
                 * unset.
                 */
                public static class DemandDesignerListBean {
                    private String head_img;
                    private int designer_id;

                    public String getHead_img() {
                        return head_img;
                    }

                    public int getDesigner_id() {
                        return designer_id;
                    }
                }
            }
        }

        public static class DesignerPageListBean {
            private List<UseDesignerListBean> rows;

            public List<UseDesignerListBean> getRows() {
                return rows;
            }

            /**
             * This type mixes naming styles: cityName and fieldName are camelCase while head_img
             * and the counts use underscores. The product, case and fans counts are Strings, so
             * sorting by them needs numeric parsing first.
             */
            public static class UseDesignerListBean {
                private String nickname;
                private String cityName;
                private String head_img;
                private String fieldName;
                private String product_count;
                private String case_count;
                private String fans_count;
                private int id;
                /**
                 * isfollow is an int rather than a boolean, so callers compare it against a value
                 * instead of testing it directly, and this class gives no meaning to particular
                 * numbers.
                 */
                private int isfollow;

                public String getNickname() {
                    return nickname;
                }

                public String getCityName() {
                    return cityName;
                }

                public String getHead_img() {
                    return head_img;
                }

                public String getFieldName() {
                    return fieldName;
                }

                public String getProduct_count() {
                    return product_count;
                }

                public String getCase_count() {
                    return case_count;
                }

                public String getFans_count() {
                    return fans_count;
                }

                public int getId() {
                    return id;
                }

                public int getIsfollow() {
                    return isfollow;
                }
            }
        }

        /**
         * Enterprise and marketing results share the same row type, UserCardBean, so one piece of
         * code can handle rows from either category.
         */
        public static class EnterprisePageListBean {
            private List<UserCardBean> rows;

            public List<UserCardBean> getRows() {
                return rows;
            }
        }

        /**
         * This is its own class even though its shape matches EnterprisePageListBean, so the two
         * wrappers are not assignable to each other.
         */
        public static class MarketingPageListBean {
            private List<UserCardBean> rows;

            public List<UserCardBean> getRows() {
                return rows;
            }
        }

        /**
         * Material results: most MateriaBean fields use camelCase names such as coverImg and
         * browseCount, unlike the underscore names in the other item types, with head_img as the
         * exception.
         */
        public static class MaterialPageListBean {
            private List<MateriaBean> rows;

            public List<MateriaBean> getRows() {
                return rows;
            }

            public static class MateriaBean {
                private int id;
                private String title;
                /**
                 * materialType is an int whose values this class leaves uninterpreted.
                 */
                private int materialType;
                private String coverImg;
                private int browseCount;
                /**
                 * price is a double here, so fractional values are kept, unlike the int prices of
                 * case and product items.
                 */
                private double price;
                private int userId;
                /**
                 * createDatetime is kept as a raw string, and nothing here parses it.
                 */
                private String createDatetime;
                private String nickname;
                private String url;
                private String head_img;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public int getMaterialType() {
                    return materialType;
                }

                public String getCoverImg() {
                    return coverImg;
                }

                public int getBrowseCount() {
                    return browseCount;
                }

                public double getPrice() {
                    return price;
                }

                public int getUserId() {
                    return userId;
                }

                public String getCreateDatetime() {
                    return createDatetime;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getUrl() {
                    return url;
                }

                public String getHead_img() {
                    return head_img;
                }
            }
        }

        /**
         * Product results: this ProductBean shares its name with the one nested in
         * PublishDetailBean, but the two are distinct types and are not interchangeable.
         */
        public static class ProductPageListBean {
            private List<ProductBean> rows;

            public List<ProductBean> getRows() {
                return rows;
            }

            public static class ProductBean {
                private String cover_img;
                private String title;
                /**
                 * price is an int, so a fractional part cannot be stored.
                 */
                private int price;
                private int browse_count;
                /**
                 * id and designer_user_id are Strings in this type, so they cannot be passed where
                 * the int ids of case items are expected without conversion.
                 */
                private String id;
                private String designer_user_id;
                private String url;
                private String description;
                private String designer_name;
                private String designer_head_img;

                public String getCover_img() {
                    return cover_img;
                }

                public String getTitle() {
                    return title;
                }

                public int getPrice() {
                    return price;
                }

                public int getBrowse_count() {
                    return browse_count;
                }

                public String getId() {
                    return id;
                }

                public String getDesigner_user_id() {
                    return designer_user_id;
                }

                public String getUrl() {
                    return url;
                }

                public String getDescription() {
                    return description;
                }

                public String getDesigner_name() {
                    return designer_name;
                }

                public String getDesigner_head_img() {
                    return designer_head_img;
                }
            }
        }
    }
}
