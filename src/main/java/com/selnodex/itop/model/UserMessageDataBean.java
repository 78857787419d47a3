/*
 * Holds a list of message records under data. Each record names a receiver and a sender by user id
 * and head image, and carries text and a creation time. Every field here has a setter, so a record
 * can be built or edited field by field.
 */
package com.selnodex.itop.model;

import java.util.List;

public class UserMessageDataBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String receive_user_id;
        /**
         * receive_head_img and sender_user_id can be set but have no getters, so values written to
         * them cannot be read back through this class.
         */
        private String receive_head_img;
        private String sender_user_id;
        private String sender_head_img;
        private String message;
        private String create_datetime;

        public String getReceive_user_id() {
            return receive_user_id;
        }

        public void setReceive_user_id(String receive_user_id) {
            this.receive_user_id = receive_user_id;
        }

        public void setReceive_head_img(String receive_head_img) {
            this.receive_head_img = receive_head_img;
        }

        public void setSender_user_id(String sender_user_id) {
            this.sender_user_id = sender_user_id;
        }

        public String getSender_head_img() {
            return sender_head_img;
        }

        public void setSender_head_img(String sender_head_img) {
            this.sender_head_img = sender_head_img;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCreate_datetime() {
            return create_datetime;
        }

        public void setCreate_datetime(String create_datetime) {
            this.create_datetime = create_datetime;
        }
    }
}
