// Stand-in for the JMessage message protocol: a chat message's header (body text) and meta (type, sender, target).
package cn.zensaro.biz.protocol.model;

import cn.zensaro.biz.protocol.proto.ProtoMessage.Bytes;

public class ProtoMessage {

    public static final class MsgHeader {
        private final Bytes msgBody;

        public MsgHeader(String msgBody) {
            this.msgBody = new Bytes(msgBody);
        }

        public Bytes getMsgBody() {
            return msgBody;
        }
    }

    public static final class ChatMsg {
        private final MsgHeader header;
        private final Meta meta;

        public ChatMsg(MsgHeader header, Meta meta) {
            this.header = header;
            this.meta = meta;
        }

        public MsgHeader getHeader() {
            return header;
        }

        public Meta getMeta() {
            return meta;
        }

        public static final class Meta {
            private final int msgType;
            private final long fromUid;
            private final long targetUid;

            public Meta(int msgType, long fromUid, long targetUid) {
                this.msgType = msgType;
                this.fromUid = fromUid;
                this.targetUid = targetUid;
            }

            public int getMsgType() {
                return msgType;
            }

            public long getFromUid() {
                return fromUid;
            }

            public long getTargetUid() {
                return targetUid;
            }
        }
    }
}
