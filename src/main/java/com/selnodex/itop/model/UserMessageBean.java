/*
 * Holds one user message with a head image, nickname, text, creation time and user id, all as
 * strings.
 */
package com.selnodex.itop.model;

public class UserMessageBean {
    private String head_img;
    private String nickname;
    private String message;
    private String create_datetime;
    /**
     * The user id is a String here, while several other beans in this package hold user_id as an
     * int.
     */
    private String user_id;

    public String getHead_img() {
        return head_img;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMessage() {
        return message;
    }

    public String getCreate_datetime() {
        return create_datetime;
    }

    public String getUser_id() {
        return user_id;
    }
}
