/*
 * Holds a page of demand rows nested as data, then rows. Each row has ids, a title and
 * description, an enterprise name, timestamps, a double price, images, city fields, browse and
 * designer counts, and int status and type codes. Each row also lists its designers by id and head
 * image. Rows expose getters alone, so nothing in this class changes a row once it holds values.
 */
package com.selnodex.itop.model.custom;

import java.util.List;

public class DemandGetpageBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int id;
            private String message;
            /**
             * An int check-status code whose meaning this class does not define. It reads 0 when
             * unset.
             */
            private int commend_check_status;
            private String title;
            private String enterprise_nickname;
            private String create_datetime;
            /**
             * A double, so sums can carry binary rounding. For example, 0.1 + 0.2 gives
             * 0.30000000000000004, so round before display.
             */
            private double price;
            private String head_img;
            private String reference_img;
            private String description;
            /**
             * city_name and cityName are two separate fields, each with its own getter. A value in
             * one says nothing about the other.
             */
            private String city_name;
            private int browse_count;
            /**
             * A String, while demand_designer_list is a real list. This class does not check the
             * count against that list's size.
             */
            private String designer_count;
            private List<DemandDesignersBean> demand_designer_list;
            /**
             * demand_status, demand_type and designer_status are int codes whose meanings this
             * class does not define. Each reads 0 when unset.
             */
            private int demand_status;
            private int demand_type;
            private String cityName;
            private String finish_datetime;
            private int designer_status;

            public int getId() {
                return id;
            }

            public String getMessage() {
                return message;
            }

            public int getCommend_check_status() {
                return commend_check_status;
            }

            public String getTitle() {
                return title;
            }

            public String getEnterprise_nickname() {
                return enterprise_nickname;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public double getPrice() {
                return price;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getReference_img() {
                return reference_img;
            }

            public String getDescription() {
                return description;
            }

            public String getCity_name() {
                return city_name;
            }

            public int getBrowse_count() {
                return browse_count;
            }

            public String getDesigner_count() {
                return designer_count;
            }

            public List<DemandDesignersBean> getDemand_designer_list() {
                return demand_designer_list;
            }

            public int getDemand_status() {
                return demand_status;
            }

            public int getDemand_type() {
                return demand_type;
            }

            public String getCityName() {
                return cityName;
            }

            public String getFinish_datetime() {
                return finish_datetime;
            }

            public int getDesigner_status() {
                return designer_status;
            }

            /**
             * A designer attached to a demand, identified by designer_id and shown with a head
             * image.
             */
            public static class DemandDesignersBean {
                private int designer_id;
                private String head_img;

                public int getDesigner_id() {
                    return designer_id;
                }

                public String getHead_img() {
                    return head_img;
                }
            }
        }
    }
}
