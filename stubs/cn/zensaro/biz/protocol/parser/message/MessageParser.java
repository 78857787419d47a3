// Stand-in for the JMessage message parser: a chat message's body is a text from its sender to the signed-in user.
package cn.zensaro.biz.protocol.parser.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.zensaro.biz.conversation.UserManager;
import cn.zensaro.biz.model.ChatMessage;
import cn.zensaro.biz.model.UserInfo2;
import cn.zensaro.biz.protocol.model.ProtoMessage;
import cn.zensaro.biz.protocol.model.app.AppInfo;
import cn.zensaro.biz.protocol.model.packet.IncomingPacket;
import cn.zensaro.core.task.Task;

public class MessageParser {

    public static Task<List<ChatMessage>> parseMessages(long groupMessageId, List<ProtoMessage.ChatMsg> messages,
                                                        Map<Long, AppInfo> appInfos, Collection<Long> affirms,
                                                        Collection<Long> missingSeqs) {
        List<ChatMessage> parsed = new ArrayList<>();
        for (ProtoMessage.ChatMsg message : messages) {
            parsed.add(parseChatMsg(message, 0));
        }
        return Task.forResult(parsed);
    }

    public static ChatMessage parsePacket(IncomingPacket packet, int flags) {
        return parseChatMsg(packet.getChatMsg(), flags);
    }

    public static ChatMessage parseChatMsg(ProtoMessage.ChatMsg message, int flags) {
        long fromUid = message.getMeta().getFromUid();
        UserInfo2 from = UserManager.getInstance().getUserInfo(fromUid);
        if (from == null) {
            from = new UserInfo2(String.valueOf(fromUid), "", fromUid, null);
            UserManager.getInstance().put(from);
        }
        return new ChatMessage(ConversationType.single, from.getUserName(), from.getAppKey(), from, from,
                new TextContent(message.getHeader().getMsgBody().toStringUtf8()), System.nanoTime());
    }
}
