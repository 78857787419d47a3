/*
 * Holds one user's long id and a follow flag, which read 0 and false unless filled.
 */
package com.selnodex.itop.model.my;

public class UserFollowUnFollowBean {
    private boolean is_follow;
    private long user_id;

    public boolean getIs_follow() {
        return is_follow;
    }

    public long getUser_id() {
        return user_id;
    }
}
