/*
 * Exposes a published product's detail as data.product. The product holds visibility and publish
 * types as strings, an owner type and parent and child tag ids as ints, a commend flag, and
 * display text such as title, price, cover image, customer name and description. Only the commend
 * flag has a setter, so it is the one field callers can change after the bean is filled; every
 * other value is read-only.
 */
package com.selnodex.itop.model;

public class PublishDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProductBean product;

        public ProductBean getProduct() {
            return product;
        }

        public static class ProductBean {
            private String articleh5_visible_type;
            private int owner_type;
            private String publish_type;
            private boolean articleh5_commend;
            private String title;
            /**
             * price is a String, so formatting or comparing it as a number needs parsing first.
             */
            private String price;
            private String cover_img;
            private String case_customer_name;
            private String description;
            /**
             * The parent and child tag ids are separate ints; nothing here checks that the child
             * belongs to the parent, and an unset id reads as 0.
             */
            private int articleh5_parent_tag_id;
            private int articleh5_child_tag_id;

            public String getArticleh5_visible_type() {
                return articleh5_visible_type;
            }

            public int getOwner_type() {
                return owner_type;
            }

            public String getPublish_type() {
                return publish_type;
            }

            public boolean isArticleh5_commend() {
                return articleh5_commend;
            }

            public void setArticleh5_commend(boolean articleh5_commend) {
                this.articleh5_commend = articleh5_commend;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public String getCover_img() {
                return cover_img;
            }

            public String getCase_customer_name() {
                return case_customer_name;
            }

            public String getDescription() {
                return description;
            }

            public int getArticleh5_parent_tag_id() {
                return articleh5_parent_tag_id;
            }

            public int getArticleh5_child_tag_id() {
                return articleh5_child_tag_id;
            }
        }
    }
}
