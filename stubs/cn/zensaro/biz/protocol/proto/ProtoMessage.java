// Stand-in for the JMessage sync protocol: a sync event and the byte text it carries.
package cn.zensaro.biz.protocol.proto;

import java.util.List;

public class ProtoMessage {

    /** UTF-8 text of a protocol field. */
    public static final class Bytes {
        private final String text;

        public Bytes(String text) {
            this.text = text;
        }

        public String toStringUtf8() {
            return text;
        }
    }

    public static final class Event {
        private final long eventId;
        private final int eventType;
        private final int extra;
        private final long ctime;
        private final long gid;
        private final long fromUid;
        private final long fromGid;
        private final int returnCode;
        private final List<Long> toUidList;
        private final Bytes description;

        public Event(long eventId, int eventType, int extra, long ctime, long gid, long fromUid, long fromGid,
                     int returnCode, List<Long> toUidList, String description) {
            this.eventId = eventId;
            this.eventType = eventType;
            this.extra = extra;
            this.ctime = ctime;
            this.gid = gid;
            this.fromUid = fromUid;
            this.fromGid = fromGid;
            this.returnCode = returnCode;
            this.toUidList = toUidList;
            this.description = new Bytes(description);
        }

        public long getEventId() {
            return eventId;
        }

        public int getEventType() {
            return eventType;
        }

        public int getExtra() {
            return extra;
        }

        public long getCtime() {
            return ctime;
        }

        public long getGid() {
            return gid;
        }

        public long getFromUid() {
            return fromUid;
        }

        public long getFromGid() {
            return fromGid;
        }

        public int getReturnCode() {
            return returnCode;
        }

        public List<Long> getToUidList() {
            return toUidList;
        }

        public Bytes getDescription() {
            return description;
        }
    }
}
