/*
 * Detail view of one product: the data object pairs the product with its designer's user id, head
 * image, name, field and a follow flag. The nested ProductBean carries share texts, title, price,
 * type, several counts, a description, several area strings, and the product's id and URL. None of
 * these types is Serializable or Parcelable, so passing the object between components needs a
 * conversion such as JSON.
 */
package com.selnodex.itop.model;

public class ProductGetDetailBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProductBean product;
        private int user_id;
        private String designer_head_img;
        private String designer_name;
        private String designer_field;
        /**
         * Read through getDesigner_follow rather than an is-prefixed getter; it reads false when
         * not filled.
         */
        private boolean designer_follow;

        public ProductBean getProduct() {
            return product;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getDesigner_head_img() {
            return designer_head_img;
        }

        public String getDesigner_name() {
            return designer_name;
        }

        public String getDesigner_field() {
            return designer_field;
        }

        public boolean getDesigner_follow() {
            return designer_follow;
        }

        /**
         * A third product type, separate from the top-level ProductBean and from the one in
         * ProductGetBean; here product_type is an int and price is a double.
         */
        public static class ProductBean {
            private String share_title;
            private String share_description;
            private String share_url;
            private String share_img;
            private String title;
            private double price;
            private int product_type;
            /**
             * Sale, browse and comment counts are Strings here, so numeric use needs parsing and
             * must handle null.
             */
            private String sale_count;
            private String browse_count;
            private String description;
            private String comment_count;
            private String operational_content;
            /**
             * The image, font, animation and other areas are held as plain strings; nothing here
             * parses what they contain.
             */
            private String image_area;
            private String font_area;
            private String animation_area;
            private String other_area;
            private int id;
            private String url;

            public String getShare_title() {
                return share_title;
            }

            public String getShare_description() {
                return share_description;
            }

            public String getShare_url() {
                return share_url;
            }

            public String getShare_img() {
                return share_img;
            }

            public String getTitle() {
                return title;
            }

            public double getPrice() {
                return price;
            }

            public int getProduct_type() {
                return product_type;
            }

            public String getSale_count() {
                return sale_count;
            }

            public String getBrowse_count() {
                return browse_count;
            }

            public String getDescription() {
                return description;
            }

            public String getComment_count() {
                return comment_count;
            }

            public String getOperational_content() {
                return operational_content;
            }

            public String getImage_area() {
                return image_area;
            }

            public String getFont_area() {
                return font_area;
            }

            public String getAnimation_area() {
                return animation_area;
            }

            public String getOther_area() {
                return other_area;
            }

            public int getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
