/*
 * Serializable snapshot of one order, reached through getData: the demand, the designers listed
 * against it, and the enterprise that posted it. These three are separate objects inside one
 * DataBean, and the only links between them are the ids each one holds, such as designer_user_id
 * on the demand and designer_id on each designer entry. Every nested type is Serializable, so the
 * whole tree can be written as one object; any field that is not set stays at 0, false or null.
 */
package com.selnodex.itop.model.custom;

import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean implements Serializable {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private DemandBean demand;
        /**
         * Can be null as well as empty when unset, so check for null before iterating.
         */
        private List<DesignerListBean> designer_list;
        private EnterpriseBean enterprise;

        public DemandBean getDemand() {
            return demand;
        }

        public List<DesignerListBean> getDesigner_list() {
            return designer_list;
        }

        public EnterpriseBean getEnterprise() {
            return enterprise;
        }

        /**
         * Ids in the demand are ints, so 0 is what an id reads as when it was never set.
         */
        public static class DemandBean implements Serializable {
            private int id;
            /**
             * Price is kept as text rather than a number, so any arithmetic needs a parse, with a
             * fallback for values that cannot be parsed.
             */
            private String price;
            private String title;
            /**
             * This date and create_datetime are plain strings; this class never parses them.
             */
            private String finish_datetime;
            private String contact_name;
            private String contact_phone;
            private String description;
            private String trade;
            private int designer_user_id;
            private int demand_case_id;
            private int user_id;
            /**
             * Two status ints are held, pre_demand_status beside demand_status. Both default to 0
             * when absent, so a real 0 cannot be told apart from a missing value.
             */
            private int pre_demand_status;
            private String create_datetime;
            private int browse_count;
            private int demand_status;
            private String reference_url;
            private String pay_order_no;
            private String reference_img;
            private String province;
            private String city;

            public int getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public String getFinish_datetime() {
                return finish_datetime;
            }

            public String getContact_name() {
                return contact_name;
            }

            public String getContact_phone() {
                return contact_phone;
            }

            public String getDescription() {
                return description;
            }

            public String getTrade() {
                return trade;
            }

            public int getDesigner_user_id() {
                return designer_user_id;
            }

            public int getDemand_case_id() {
                return demand_case_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getPre_demand_status() {
                return pre_demand_status;
            }

            public String getCreate_datetime() {
                return create_datetime;
            }

            public int getBrowse_count() {
                return browse_count;
            }

            public int getDemand_status() {
                return demand_status;
            }

            public String getReference_url() {
                return reference_url;
            }

            public String getPay_order_no() {
                return pay_order_no;
            }

            public String getReference_img() {
                return reference_img;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }
        }

        public static class DesignerListBean implements Serializable {
            private int designer_id;
            /**
             * Both flags default to false when unset, so an entry that was not filled reads as
             * neither bid nor success.
             */
            private boolean isBid;
            private boolean success_bid;
            private String nickname;
            private String head_img;
            /**
             * demand_count is text while score_average is a whole number, so parse the count
             * before comparing it.
             */
            private String demand_count;
            private int score_average;
            private String dispute;

            public int getDesigner_id() {
                return designer_id;
            }

            public boolean isBid() {
                return isBid;
            }

            public boolean isSuccess_bid() {
                return success_bid;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getDemand_count() {
                return demand_count;
            }

            public int getScore_average() {
                return score_average;
            }

            public String getDispute() {
                return dispute;
            }
        }

        /**
         * Holds only the enterprise's display name and its avatar string.
         */
        public static class EnterpriseBean implements Serializable {
            private String nickname;
            private String head_img;

            public String getNickname() {
                return nickname;
            }

            public String getHead_img() {
                return head_img;
            }
        }
    }
}
