/*
 * Wraps one order record two levels deep, so callers reach every field through
 * getData().getEntity(), and either step returns null if that level was not filled in. The entity
 * keeps product, buyer, merchant and state details in flat fields with getters only.
 */
package com.selnodex.itop.model;

public class CommerceOrderDetailBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private Entity entity;

        public Entity getEntity() {
            return entity;
        }

        public static class Entity {
            private String title;
            private String order_no;
            /**
             * Order state, payment type and sex are int codes whose meanings are not defined in
             * this class; unfilled ones read as zero.
             */
            private int order_state;
            private int payment_type;
            /**
             * The amount is a String while price is a double, so any arithmetic across the two
             * needs a parse first, and an unfilled amount reads as null while an unfilled price
             * reads as 0.0.
             */
            private String amount;
            private double price;
            private int number;
            private String receive_user;
            private String tel;
            private String address;
            private int sex;
            private String email;
            private String merchant_name;
            private String merchant_tel;
            /**
             * The merchant phone is split into a code part and a number part, kept apart from
             * merchant_tel, so callers join them themselves.
             */
            private String merchant_phone_code;
            private String merchant_phone;
            private String merchant_address;
            /**
             * Both property fields are single Strings; any structure inside them is left to the
             * caller to parse.
             */
            private String product_property_json;
            private String activity_product_property_json;
            private String run;

            public String getTitle() {
                return title;
            }

            public String getOrder_no() {
                return order_no;
            }

            public int getOrder_state() {
                return order_state;
            }

            public int getPayment_type() {
                return payment_type;
            }

            public String getAmount() {
                return amount;
            }

            public double getPrice() {
                return price;
            }

            public int getNumber() {
                return number;
            }

            public String getReceive_user() {
                return receive_user;
            }

            public String getTel() {
                return tel;
            }

            public String getAddress() {
                return address;
            }

            public int getSex() {
                return sex;
            }

            public String getEmail() {
                return email;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public String getMerchant_tel() {
                return merchant_tel;
            }

            public String getMerchant_phone_code() {
                return merchant_phone_code;
            }

            public String getMerchant_phone() {
                return merchant_phone;
            }

            public String getMerchant_address() {
                return merchant_address;
            }

            public String getProduct_property_json() {
                return product_property_json;
            }

            public String getActivity_product_property_json() {
                return activity_product_property_json;
            }

            public String getRun() {
                return run;
            }
        }
    }
}
