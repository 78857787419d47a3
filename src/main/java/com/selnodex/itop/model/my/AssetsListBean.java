/*
 * Mutable holder for one nickname string, which is null until setNickname is called.
 */
package com.selnodex.itop.model.my;

public class AssetsListBean {
    private String nickname;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
