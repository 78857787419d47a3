/*
 * Turns contact-related sync events into pending user and group flag changes, and writes them to
 * the contact store once the affected user or group info has loaded. processEvents sorts the
 * events by create time and folds each one into four uid sets and a map of contact info, keeping
 * the type of the last event in eventType. handleEvents then loads info for the collected ids and
 * calls saveChanges, which picks its writes by that eventType. In fetch mode processEvents only
 * reads the event type from the fetch key, and handleEvents starts the matching full-list task
 * instead. processEvents must run before handleEvents, since both read and write these shared
 * fields.
 */
package cn.zensaro.biz.sync;

import android.content.ContentValues;

import cn.zensaro.biz.BizSettings;
import cn.zensaro.biz.conversation.ContactStore;
import cn.zensaro.biz.conversation.ConversationStore;
import cn.zensaro.biz.db.ContactTable;
import cn.zensaro.biz.httptask.task.GetBlackListTask;
import cn.zensaro.biz.httptask.task.GetBlockedGroupsTask;
import cn.zensaro.biz.httptask.task.GetFriendListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTask;
import cn.zensaro.biz.httptask.task.GetGroupInfoListTaskMng;
import cn.zensaro.biz.httptask.task.GetNoDisturbListTask;
import cn.zensaro.biz.httptask.task.JsonModels;
import cn.zensaro.biz.protocol.proto.ProtoMessage;
import cn.zensaro.biz.util.ConfigChecker;
import cn.zensaro.biz.util.UserInfoLoader;
import cn.zensaro.common.json.JsonUtil;
import cn.zensaro.common.log.Logger2;
import cn.zensaro.core.session.UserSession;
import cn.jpush.im.api.BasicCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactSync extends BaseSync {
    private static final String[] strings;
    private static final String tag = ContactSync.class.getSimpleName();
    /**
     * Users whose flag is being cleared: saveChanges sets blacklist or no-disturb to false for
     * them under types 101 and 102, and removes them as friends under type 100.
     */
    private final Set<Long> contactFlagUids = new LinkedHashSet<>();
    /**
     * Users whose flag is being set: saveChanges sets blacklist or no-disturb to true for them
     * under types 101 and 102.
     */
    private final Set<Long> blacklistFlagUids = new LinkedHashSet<>();
    /**
     * Contact info parsed from extra-7 events, keyed by target uid; saveChanges writes it as
     * friend info under type 100.
     */
    private final Map<Long, JsonModels.ContactInfoEntity> contactInfoByUid = new HashMap<>();
    /**
     * Groups whose column is written as 0 by saveChanges under types 102 and 103.
     */
    private final Set<Long> noDisturbUids = new LinkedHashSet<>();
    /**
     * Groups whose column is written as 1 by saveChanges under types 102 and 103.
     */
    private final Set<Long> blockedGroupUids = new LinkedHashSet<>();
    /**
     * Type of the last event processEvents handled, or the type read from the fetch key;
     * saveChanges and fetch-mode handleEvents branch on it.
     */
    private int eventType;

    // Decodes the string table.
    static {
        // Fills the array from index 0 upward, one entry per pass of the outer loop: the starting
        // state -1 writes index 0, each later state writes the next index, and state 18 writes
        // index 19 and publishes the array.
        String[] decoded = new String[20];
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
                                key = 66;
                                break;
                            case 1:
                                key = 16;
                                break;
                            case 2:
                                key = 44;
                                break;
                            case 3:
                                key = 102;
                                break;
                            default:
                                key = 24;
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
                            index = 6;
                            encoded = "";
                            state = 5;
                            continue outer;
                        case 5:
                            decoded[index] = value;
                            index = 7;
                            encoded = "";
                            state = 6;
                            continue outer;
                        case 6:
                            decoded[index] = value;
                            index = 8;
                            encoded = "";
                            state = 7;
                            continue outer;
                        case 7:
                            decoded[index] = value;
                            index = 9;
                            encoded = "";
                            state = 8;
                            continue outer;
                        case 8:
                            decoded[index] = value;
                            index = 10;
                            encoded = "";
                            state = 9;
                            continue outer;
                        case 9:
                            decoded[index] = value;
                            index = 11;
                            encoded = "";
                            state = 10;
                            continue outer;
                        case 10:
                            decoded[index] = value;
                            index = 12;
                            encoded = "";
                            state = 11;
                            continue outer;
                        case 11:
                            decoded[index] = value;
                            index = 13;
                            encoded = "";
                            state = 12;
                            continue outer;
                        case 12:
                            decoded[index] = value;
                            index = 14;
                            encoded = "";
                            state = 13;
                            continue outer;
                        case 13:
                            decoded[index] = value;
                            index = 15;
                            encoded = "";
                            state = 14;
                            continue outer;
                        case 14:
                            decoded[index] = value;
                            index = 16;
                            encoded = "";
                            state = 15;
                            continue outer;
                        case 15:
                            decoded[index] = value;
                            index = 17;
                            encoded = "";
                            state = 16;
                            continue outer;
                        case 16:
                            decoded[index] = value;
                            index = 18;
                            encoded = "";
                            state = 17;
                            continue outer;
                        case 17:
                            decoded[index] = value;
                            index = 19;
                            encoded = "";
                            state = 18;
                            continue outer;
                        case 18:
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

    /**
     * Writes the collected changes for the current eventType. Type 100 updates friend info and
     * removes friends, 101 sets the blacklist flag on users, 102 sets the no-disturb flag on users
     * and writes the column strings[18] for groups, and 103 writes the column strings[19] for
     * groups; any other type writes nothing.
     */
    private void saveChanges() {
        ContentValues val = new ContentValues();

        switch (eventType) {
            case 100:
                ContactStore.getInstance().updateFriendInfos(contactInfoByUid);
                ContactStore.getInstance().removeFriends(contactFlagUids);
                break;
            case 101:
                ContactStore.getInstance().setBlacklisted(blacklistFlagUids, true);
                ContactStore.getInstance().setBlacklisted(contactFlagUids, false);
                break;
            case 102:
                ContactStore.getInstance().setNoDisturb(blacklistFlagUids, true);
                ContactStore.getInstance().setNoDisturb(contactFlagUids, false);

                // The same ContentValues is reused, and put replaces the value for its key, so the
                // first update writes 1 for blockedGroupUids and the second writes 0 for
                // noDisturbUids.
                val.put(strings[18], 1);
                ContactTable.update(blockedGroupUids, val);
                val.put(strings[18], 0);
                ContactTable.update(noDisturbUids, val);
                break;
            case 103:
                val.put(strings[19], 1);
                ContactTable.update(blockedGroupUids, val);
                val.put(strings[19], 0);
                ContactTable.update(noDisturbUids, val);
                break;
            default:
                break;
        }
    }

    /**
     * True for 100 through 103, the types saveChanges and fetch-mode handleEvents act on.
     */
    static boolean isContactEventType(int eventType_) {
        return (100 <= eventType_)
                && (103 >= eventType_);
    }

    /**
     * Used for extras 1 and 2: type 103 routes the change to the group sets, and any other type
     * routes it to the user sets.
     */
    private static boolean isNotNoDisturbType(int eventType) {
        return 103 != eventType;
    }

    /**
     * Moves uids between the two sets of one pair, so a uid sits in at most one set of the pair
     * and the latest event wins. isContactFlag picks the user pair or the group pair, and
     * isConcernList picks the side that is set. Example: extra 31 and then extra 32 for uid 5
     * leave 5 only in contactFlagUids.
     */
    private void applyFlagChange(boolean isContactFlag, boolean isConcernList,
                                 List<Long> uidList) {
        if (isContactFlag && isConcernList) {
            contactFlagUids.removeAll(uidList);
            blacklistFlagUids.addAll(uidList);
        } else if (isContactFlag) {
            contactFlagUids.addAll(uidList);
            blacklistFlagUids.removeAll(uidList);
        } else if (isConcernList) {
            noDisturbUids.removeAll(uidList);
            blockedGroupUids.addAll(uidList);
        } else {
            noDisturbUids.addAll(uidList);
            blockedGroupUids.removeAll(uidList);
        }
    }

    @Override
    protected final void processEvents(String fetchKey, List<ProtoMessage.Event> events,
                                       int nextSyncKey) {
        // In fetch mode no events are collected; a fetch key whose parsed part is not a number is
        // logged and leaves eventType unchanged.
        if (fetchMode) {
            Logger2.info(tag, strings[8]);
            if (fetchKey != null) {
                try {
                    this.eventType = Integer.parseInt(fetchKey.split("")[1]);
                } catch (NumberFormatException e) {
                    Logger2.error(tag, strings[4]);
                }
            }

            return;
        }

        // Sort by create time; events of the same time are all kept, in the order they came
        final List<ProtoMessage.Event> sortedEvents = new ArrayList<>(events);
        Collections.sort(sortedEvents, new Comparator<ProtoMessage.Event>() {
            @Override
            public int compare(ProtoMessage.Event a, ProtoMessage.Event b) {
                return Long.compare(a.getCtime(), b.getCtime());
            }
        });

        // Collect changes; they are written to the database after the user or group info is loaded.
        for (final ProtoMessage.Event evt : sortedEvents) {
            // Events sent by the current user are skipped.
            if (UserSession.getUid() == evt.getFromUid()) {
                Logger2.verbose(tag, strings[7]);
                continue;
            }

            Logger2.info(tag, strings[15] + evt.getEventId() + strings[5]
                    + evt.getCtime() + strings[9] + evt.getEventType() + strings[13]
                    + evt.getExtra() + strings[11] + evt.getDescription().toStringUtf8()
                    + strings[2] + evt.getToUidList());
            final List<Long> uidList = evt.getToUidList();
            // Overwritten for each event, so the last event's type decides saveChanges. For
            // example, events of type 101 and then 102 make saveChanges run the 102 branch for all
            // collected sets.
            eventType = evt.getEventType();
            // Extras 1, 5, 7 and 31 move uids to the set side of a pair, and 2, 6 and 32 to the
            // clear side; 33 and 34 act only on groups, while 1 and 2 use users or groups
            // according to the event type.
            switch (evt.getExtra()) {
                case 1:
                    applyFlagChange(isNotNoDisturbType(eventType), true, uidList);
                    break;
                case 2:
                    applyFlagChange(isNotNoDisturbType(eventType), false, uidList);
                    break;
                case 5:
                    applyFlagChange(true, true, uidList);
                    break;
                case 6:
                    applyFlagChange(true, false, uidList);
                    // A cleared contact also loses any info collected for it earlier, so
                    // saveChanges will not write that info.
                    for (Long id : uidList) {
                        contactInfoByUid.remove(id);
                    }
                    break;
                case 7:
                    applyFlagChange(true, true, uidList);
                    // Only the first target uid receives the parsed info.
                    long uid = uidList.get(0);
                    JsonModels.ContactInfoEntity entity = JsonUtil
                            .parseJson(evt.getDescription().toStringUtf8(), JsonModels.ContactInfoEntity.class);
                    JsonModels.ContactInfoEntity existingEntity = contactInfoByUid.get(uid);
                    // An entry already collected is merged field by field: only non-null memo
                    // fields from the new event overwrite it, so a later event carrying just
                    // memo_name keeps the earlier memo_others.
                    if (existingEntity != null) {
                        if (entity.memo_name != null) {
                            existingEntity.memo_name = entity.memo_name;
                        }
                        if (entity.memo_others != null) {
                            existingEntity.memo_others = entity.memo_others;
                        }
                    } else {
                        contactInfoByUid.put(uid, entity);
                    }
                    break;
                case 31:
                    applyFlagChange(true, true, uidList);
                    break;
                case 32:
                    applyFlagChange(true, false, uidList);
                    break;
                case 33:
                    applyFlagChange(false, true, uidList);
                    break;
                case 34:
                    applyFlagChange(false, false, uidList);
                    break;
                case 35:
                    // The global flag is written at once, not held back for saveChanges.
                    BizSettings.setGlobalFlag(1);
                    break;
                case 36:
                    BizSettings.setGlobalFlag(0);
                    break;

                default:
                    break;
            }
        }

        // Logs the collected state after the batch, for tracing the outcome.
        Logger2.info(tag, strings[16] + nextSyncKey +
                strings[6] + eventType +
                strings[14] + blacklistFlagUids +
                strings[10] + contactFlagUids +
                strings[12] + blockedGroupUids +
                strings[17] + noDisturbUids +
                strings[3]);
    }

    @Override
    protected final void handleEvents(List<ProtoMessage.Event> events,
                                      final BasicCallback callback) {
        // The matching list task is started and the callback is answered with success at once,
        // without waiting for the task; a type outside 100–103 starts no task.
        if (fetchMode) {
            Logger2.info(tag, strings[1] + eventType);

            switch (eventType) {
                case 100:
                    new GetFriendListTask(null, false).execute();
                    break;
                case 101:
                    new GetBlackListTask(null, false).execute();
                    break;
                case 102:
                    new GetNoDisturbListTask(false).execute();
                    break;
                case 103:
                    new GetBlockedGroupsTask(null, false).execute();
                    break;
            }

            ConfigChecker.invokeCallback(callback, 0, strings[0]);
        } else {
            // Users from both sides of the user pair need their info loaded before saveChanges
            // writes them.
            final List<Long> blacklistUids = new ArrayList<>(blacklistFlagUids);
            blacklistUids.addAll(contactFlagUids);
            // Groups from both sides of the group pair need their info loaded before saveChanges
            // writes them.
            final List<Long> gids = new ArrayList<>(blockedGroupUids);
            gids.addAll(noDisturbUids);
            // With nothing to load, the callback gets success and saveChanges is not called.
            if (blacklistUids.isEmpty() && gids.isEmpty()) {
                ConfigChecker.invokeCallback(callback, 0, strings[0]);
                return;
            }

            // Both loads may run, and the callback is answered once: at the first failure, or when
            // the last load has succeeded, after the changes are saved once.
            final AtomicInteger pending = new AtomicInteger((blacklistUids.isEmpty() ? 0 : 1) + (gids.isEmpty() ? 0 : 1));
            if (!blacklistUids.isEmpty()) {
                UserInfoLoader.loadUserInfoList(blacklistUids, new UserInfoLoader.Callback() {
                    @Override
                    public void gotResult(int result, String desc, List<String> resultList) {
                        // A failure reports only if no earlier result has reported, and marks the
                        // counter done; a success reports only when it brings the counter to 0.
                        // Example with two loads: a success takes it from 2 to 1 and nothing
                        // happens, then a failure sees 1 and reports the error. If the first
                        // result is a failure instead, it reports at once and a later success
                        // lands on -2 and is ignored.
                        if (0 != result ? pending.getAndSet(-1) > 0 : pending.decrementAndGet() == 0) {
                            if (0 == result) {
                                saveChanges();
                            }
                            ConfigChecker.invokeCallback(callback, result, desc);
                        }
                    }
                });
            }

            if (!gids.isEmpty()) {
                // Each group id is sent with a null entity; the LinkedHashMap keeps the collected
                // order.
                Map<Long, GetGroupInfoListTaskMng.GroupEntity> grpIdEntityMap = new LinkedHashMap<>();
                for (Long gid : gids) {
                    GetGroupInfoListTaskMng.GroupEntity ent = new GetGroupInfoListTaskMng.GroupEntity(gid, null);
                    grpIdEntityMap.put(gid, ent);
                }
                new GetGroupInfoListTask(BizSettings.getContext(), grpIdEntityMap,
                        new GetGroupInfoListTask.GetGroupInfoInBatchCallback() {
                            @Override
                            public void gotResult(int result, String desc, Map<Long, GetGroupInfoListTaskMng.GroupEntity> groups) {
                                if (0 != result ? pending.getAndSet(-1) > 0 : pending.decrementAndGet() == 0) {
                                    if (0 == result) {
                                        saveChanges();
                                    }
                                    ConfigChecker.invokeCallback(callback, result, desc);
                                }
                            }
                }, false).execute();
            }
        }

        // Events are stored in both modes, right away, before any load reports.
        ConversationStore.getInstance().saveEvents(0L, events);
    }
}
