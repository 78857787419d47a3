/*
 * Handles group approval events of types 56 to 58. processEvents gathers every sender and target
 * uid. handleEvents loads those users' info in one batch; once that call returns, it passes each
 * event to processEvent and answers the callback with success. processEvent drops an event when a
 * config check fails or when its id is already stored. Otherwise it builds the matching approval
 * event, posts it through EventDispatcher and stores the event id, so the event is not handled
 * again. processEvents must run before handleEvents, which reads the uid set it fills.
 */
package cn.zensaro.biz.sync;

import android.text.TextUtils;

import cn.zensaro.biz.conversation.ConversationStore;
import cn.zensaro.biz.protocol.proto.ProtoMessage;
import cn.zensaro.biz.util.ConfigChecker;
import cn.zensaro.biz.util.UserInfoLoader;
import cn.zensaro.common.event.EventDispatcher;
import cn.zensaro.common.json.JsonUtil;
import cn.zensaro.common.log.Logger2;
import com.google.gson.JsonObject;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.GroupApprovalRefuseEvent;
import cn.jpush.im.android.api.event.GroupApprovedNotificationEvent;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class GroupApprovalSync extends BaseSync {
    private static final String[] strings;
    private static final String tag = GroupApprovalSync.class.getSimpleName();
    /**
     * Sender and target uids of the batch; the set collapses duplicates and keeps their first-seen
     * order.
     */
    private final Set<Long> pendingUserIds = new LinkedHashSet<>();

    // Decodes the string table.
    static {
        // Fills the array from index 0 upward, one entry per pass of the outer loop; state 4
        // writes the last entry, index 5, and publishes the array.
        String[] decoded = new String[6];
        int index = 0;
        String encoded = "";
        int state = -1;
        outer: while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int pos = 0;
            int decodeDone;
            if (length <= 1) {
                decodeDone = 0;
            } else {
                decodeDone = 1;
            }
            while (true) {
                if (decodeDone == 0) {
                    int keyPos = pos;
                    char[] buffer = chars;
                    while (true) {
                        char original = buffer[pos];
                        int key;
                        // Each char is XORed with one of five keys, chosen by its position modulo
                        // 5.
                        switch (keyPos % 5) {
                            case 0:
                                key = 121;
                                break;
                            case 1:
                                key = 16;
                                break;
                            case 2:
                                key = 78;
                                break;
                            case 3:
                                key = 41;
                                break;
                            default:
                                key = 28;
                                break;
                        }
                        buffer[pos] = (char) (key ^ original);
                        pos = keyPos + 1;
                        if (length != 0) {
                            break;
                        }
                        buffer = chars;
                        keyPos = pos;
                        pos = length;
                    }
                    decodeDone = 1;
                    continue;
                }
                if (length <= pos) {
                    String value = new String(chars).intern();
                    switch (state) {
                        case 0:
                            decoded[index] = value;
                            index = 2;
                            encoded = "";
                            state = 1;
                            continue outer;
                        case 1:
                            decoded[index] = value;
                            index = 3;
                            encoded = "";
                            state = 2;
                            continue outer;
                        case 2:
                            decoded[index] = value;
                            index = 4;
                            encoded = "";
                            state = 3;
                            continue outer;
                        case 3:
                            decoded[index] = value;
                            index = 5;
                            encoded = "";
                            state = 4;
                            continue outer;
                        case 4:
                            decoded[index] = value;
                            strings = decoded;
                            break outer;
                        default:
                            decoded[index] = value;
                            index = 1;
                            encoded = "";
                            state = 0;
                            continue outer;
                    }
                }
                decodeDone = 0;
            }
        }
    }

    private void processEvent(ProtoMessage.Event evt) {
        // When the setting named by strings[0] is off, the event is neither posted nor stored, so
        // a later sync can still handle it.
        if (!ConfigChecker.isEnabled(strings[0])) {
            Logger2.warn(tag, strings[1]);
            return;
        }

        Logger2.trace(tag, strings[4] + evt.getEventId());
        // An event id already stored under key 0 means the event was handled before, so it is
        // skipped.
        if (ConversationStore.getInstance().hasEvent(0L, evt.getEventId())) {
            Logger2.debug(tag, strings[3] + evt.getEventId());
            return;
        }

        switch (evt.getEventType()) {
            case 56: {
                final GroupApprovalEvent.Builder builder = new GroupApprovalEvent.Builder();
                // A request with no target uids is not posted, but its id is still stored below.
                if (evt.getToUidList() != null && !evt.getToUidList().isEmpty()) {
                    builder.setcTime(evt.getCtime()).setDesc(evt.getDescription().toStringUtf8())
                            .setEventId(evt.getEventId()).setEventType(evt.getEventType())
                            .setExtra(evt.getExtra()).setGid(evt.getGid())
                            .setFromUid(evt.getFromUid()).setToUidList(evt.getToUidList())
                            .setFromGid(evt.getFromGid()).setReturnCode(evt.getReturnCode());
                    // Posting waits for the sender's info to load and happens whatever errorCode
                    // comes back. It may happen after saveEvent below has already stored the id.
                    UserInfoLoader.loadUserInfo(evt.getFromUid(), new UserInfoLoader.SingleCallback() {
                        @Override
                        public void gotResult(int errorCode, String desc, boolean isCache, UserInfo userInfo) {
                            EventDispatcher.getInstance().post(builder.build());
                        }
                    });
                }
                break;
            }
            case 57: {
                final GroupApprovalRefuseEvent.Builder builder = new GroupApprovalRefuseEvent.Builder();
                builder.setcTime(evt.getCtime()).setDesc(evt.getDescription().toStringUtf8())
                        .setEventId(evt.getEventId()).setEventType(evt.getEventType())
                        .setExtra(evt.getExtra()).setGid(evt.getGid())
                        .setFromUid(evt.getFromUid()).setToUidList(evt.getToUidList())
                        .setFromGid(evt.getFromGid()).setReturnCode(evt.getReturnCode());
                UserInfoLoader.loadUserInfo(evt.getFromUid(), new UserInfoLoader.SingleCallback() {
                    @Override
                    public void gotResult(int errorCode, String desc, boolean isCache, UserInfo userInfo) {
                        EventDispatcher.getInstance().post(builder.build());
                    }
                });
                break;
            }
            case 58: {
                // The approval id is read from the description JSON under the key strings[5]. An
                // empty description or a missing key leaves it at 0.
                String json = evt.getDescription().toStringUtf8();
                long approvalId = 0;
                if (!TextUtils.isEmpty(json)) {
                    JsonObject object = JsonUtil.fromJson(json, JsonObject.class);
                    if (object.has(strings[5])) {
                        approvalId = object.getAsJsonPrimitive(strings[5]).getAsLong();
                    }
                }
                GroupApprovedNotificationEvent event = new GroupApprovedNotificationEvent(false, approvalId, evt.getFromGid(), evt.getFromUid(), evt.getToUidList());
                EventDispatcher.getInstance().post(event);
                break;
            }

            default:
                Logger2.warn(tag, strings[2] + evt.getEventType());
                break;
        }

        // Reached for types 56 to 58 and for unknown types alike, so an unknown event is also
        // marked as seen.
        ConversationStore.getInstance().saveEvent(0L, evt.getEventId(), evt.getCtime());
    }

    /**
     * True for exactly 56, 57 and 58, the types processEvent posts.
     */
    static boolean isApprovalEventType(int eventType_) {
        return (56 == eventType_)
                || (57 == eventType_)
                || (58 == eventType_);
    }

    @Override
    protected final void processEvents(String fetchKey, List<ProtoMessage.Event> events,
                                       int nextSyncKey) {
        for (final ProtoMessage.Event evt : events) {
            // Both the sender and every target are collected, so one batch load covers all users
            // the events mention.
            pendingUserIds.add(evt.getFromUid());
            pendingUserIds.addAll(evt.getToUidList());
        }
    }

    @Override
    protected final void handleEvents(List<ProtoMessage.Event> events,
                                      final BasicCallback callback) {
        // The load result is not checked: the events are processed, and the callback answered with
        // 0, whether or not the load succeeded.
        UserInfoLoader.loadUserInfos(pendingUserIds, new GetUserInfoListCallback(false) {
            // Text sent with the success result; it is set once, when the class loads.
            private static final String message;

            // Decodes the callback message.
            static {
                char[] chars = "".toCharArray();
                int length = chars.length;
                int pos = 0;
                if (length <= 1 || length > pos) {
                    do {
                        int keyPos = pos;
                        char[] buffer = chars;
                        while (true) {
                            char original = buffer[pos];
                            int key;
                            // Each char is XORed with one of five keys, chosen by its position
                            // modulo 5.
                            switch (keyPos % 5) {
                                case 0:
                                    key = 101;
                                    break;
                                case 1:
                                    key = 28;
                                    break;
                                case 2:
                                    key = 43;
                                    break;
                                case 3:
                                    key = 63;
                                    break;
                                default:
                                    key = 95;
                                    break;
                            }
                            buffer[pos] = (char) (key ^ original);
                            pos = keyPos + 1;
                            if (length != 0) {
                                break;
                            }
                            buffer = chars;
                            keyPos = pos;
                            pos = length;
                        }
                    } while (length > pos);
                }
                message = new String(chars).intern();
            }

            @Override
            public void gotResult(int errorcode, String desc, List<UserInfo> results) {
                for (final ProtoMessage.Event evt : events) {
                    // Each event goes through its own config check and stored-id check in
                    // processEvent.
                    processEvent(evt);
                }

                ConfigChecker.invokeCallback(callback, 0, message);
            }
        });
    }
}
