// Stand-in for the JMessage pushed packet: its id and the chat message it carries.
package cn.zensaro.biz.protocol.model.packet;

import cn.zensaro.biz.protocol.model.ProtoMessage;
import cn.zensaro.biz.protocol.proto.ProtoMessage.Bytes;

public class IncomingPacket {
    private final Bytes uuid;
    private final ProtoMessage.ChatMsg chatMsg;

    public IncomingPacket(String uuid, ProtoMessage.ChatMsg chatMsg) {
        this.uuid = new Bytes(uuid);
        this.chatMsg = chatMsg;
    }

    public Bytes getUuid() {
        return uuid;
    }

    public ProtoMessage.ChatMsg getChatMsg() {
        return chatMsg;
    }
}
