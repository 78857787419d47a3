/*
 * Shopping detail for one item, wrapped in a single Data object: product and activity settings
 * held as JSON text, display styling, an action type with an outside link, start and end times,
 * merchant contact details, title, price, number, payment settings and several boolean flags.
 * Every field is private with a getter only, so nothing in this class changes a value once it is
 * filled.
 */
package com.selnodex.itop.model;

public class ProductShoppingDetailsBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * product_property_json and activity_json hold JSON as text; nothing here decodes them, so
         * callers must parse them and handle null or malformed text.
         */
        private String product_property_json;
        /**
         * The boolean flags, is_sex through is_address, read false when absent, and their getters
         * use a get prefix rather than is.
         */
        private boolean is_sex;
        private boolean is_email;
        private int activity_state;
        private String id;
        private String action_type;
        private String bg_color;
        private String bg_img;
        private String text_color;
        private String btn_text;
        private String outside_link;
        private String tel;
        private String activity_json;
        /**
         * Begin and end times are kept as Strings, so ordering or comparing them needs parsing
         * into a date type first.
         */
        private String begin_datetime;
        private String end_datetime;
        private String merchant_name;
        private String merchant_phone_code;
        private String merchant_phone;
        private String merchant_tel;
        private String merchant_address;
        private String title;
        /**
         * Price and number are Strings here, unlike the double prices in other beans, so
         * arithmetic on them needs parsing that guards against null or non-numeric text.
         */
        private String price;
        private String number;
        /**
         * payment_type and activity_state are bare int codes; this class does not define which
         * values are valid.
         */
        private int payment_type;
        private int join_people_time;
        private int join_people_num;
        private boolean is_receive_user;
        private boolean is_tel;
        private boolean is_address;

        public String getProduct_property_json() {
            return product_property_json;
        }

        public boolean getIs_sex() {
            return is_sex;
        }

        public boolean getIs_email() {
            return is_email;
        }

        public int getActivity_state() {
            return activity_state;
        }

        public String getId() {
            return id;
        }

        public String getAction_type() {
            return action_type;
        }

        public String getBg_color() {
            return bg_color;
        }

        public String getBg_img() {
            return bg_img;
        }

        public String getText_color() {
            return text_color;
        }

        public String getBtn_text() {
            return btn_text;
        }

        public String getOutside_link() {
            return outside_link;
        }

        public String getTel() {
            return tel;
        }

        public String getActivity_json() {
            return activity_json;
        }

        public String getBegin_datetime() {
            return begin_datetime;
        }

        public String getEnd_datetime() {
            return end_datetime;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public String getMerchant_phone_code() {
            return merchant_phone_code;
        }

        public String getMerchant_phone() {
            return merchant_phone;
        }

        public String getMerchant_tel() {
            return merchant_tel;
        }

        public String getMerchant_address() {
            return merchant_address;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getNumber() {
            return number;
        }

        public int getPayment_type() {
            return payment_type;
        }

        public int getJoin_people_time() {
            return join_people_time;
        }

        public int getJoin_people_num() {
            return join_people_num;
        }

        public boolean getIs_receive_user() {
            return is_receive_user;
        }

        public boolean getIs_tel() {
            return is_tel;
        }

        public boolean getIs_address() {
            return is_address;
        }
    }
}
