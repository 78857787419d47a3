// Stand-in for the JMessage user loader: names of the users already known here; others need the IM server.
package cn.zensaro.biz.util;

import java.util.ArrayList;
import java.util.List;

import cn.zensaro.biz.conversation.UserManager;
import cn.zensaro.biz.model.UserInfo2;

public class UserInfoLoader {

    public interface Callback {
        void gotResult(int result, String desc, List<String> resultList);
    }

    public static void loadUserInfoList(List<Long> uids, Callback callback) {
        List<String> names = new ArrayList<>();
        for (Long uid : uids) {
            UserInfo2 user = UserManager.getInstance().getUserInfo(uid);
            if (user != null) {
                names.add(user.getUserName());
            }
        }
        boolean all = names.size() == uids.size();
        callback.gotResult(all ? 0 : ConfigChecker.NO_SERVER, all ? "Success" : "unknown users need the IM server", names);
    }
}
