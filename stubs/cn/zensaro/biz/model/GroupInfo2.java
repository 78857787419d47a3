// Stand-in for the JMessage internal group record: a group with its member list.
package cn.zensaro.biz.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.model.GroupInfo;

public class GroupInfo2 extends GroupInfo {
    private final List<UserInfo2> memberList = new ArrayList<>();

    public GroupInfo2(long groupID, String groupName) {
        super(groupID, groupName);
    }

    public List<UserInfo2> getMemberList() {
        return memberList;
    }
}
