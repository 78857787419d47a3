/*
 * Holds a list of user rows, each with string ids, an avatar, a nickname, a city, a fan count, a
 * user type number and two relation flags. Only is_follow has a setter, so a row's follow state
 * can be changed in place while every other field keeps the value it was first filled with.
 */
package com.selnodex.itop.model.my;

import java.util.List;

public class MyUserFollowBean {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<Row> rows;

        public List<Row> getRows() {
            return rows;
        }

        public static class Row {
            private String follow_user_id;
            private String user_id;
            /**
             * is_follow and is_fans are separate flags, so a row can be both at once, and both
             * read false when unset.
             */
            private boolean is_follow;
            private String head_img;
            private String nickname;
            private String city_name;
            private int fans_count;
            private int user_type;
            private boolean is_fans;

            public String getFollow_user_id() {
                return follow_user_id;
            }

            public String getUser_id() {
                return user_id;
            }

            public boolean getIs_follow() {
                return is_follow;
            }

            public void setIs_follow(boolean is_follow) {
                this.is_follow = is_follow;
            }

            public String getHead_img() {
                return head_img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCity_name() {
                return city_name;
            }

            public int getFans_count() {
                return fans_count;
            }

            public int getUser_type() {
                return user_type;
            }

            public boolean getIs_fans() {
                return is_fans;
            }
        }
    }
}
