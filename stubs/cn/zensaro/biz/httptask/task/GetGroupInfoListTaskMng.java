// Stand-in for the JMessage batch group request's entries: a group id and its info when loaded.
package cn.zensaro.biz.httptask.task;

import cn.zensaro.biz.model.GroupInfo2;

public class GetGroupInfoListTaskMng {

    public static class GroupEntity {
        public final Long gid;
        public GroupInfo2 info;

        public GroupEntity(Long gid, GroupInfo2 info) {
            this.gid = gid;
            this.info = info;
        }
    }
}
