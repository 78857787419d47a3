// Stand-in for the JMessage IM client: users, sign-in and conversations kept in memory in this process.
package cn.jpush.im.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageStatus;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import cn.zensaro.biz.GlobalUnread;

public class JMessageClient {
    private static final String TAG = "JMessageClient";
    private static final String APP_KEY = "local";
    /**
     * Users, passwords and conversations live only in this process and vanish with it; JMessage
     * keeps them on its server.
     */
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, List<Conversation>> conversations = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static UserInfo myInfo;

    public static void init(Context context) {
        GlobalUnread.context = context.getApplicationContext();
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                code = 1;
            } else if (passwords.containsKey(userName)) {
                code = 2;
            } else {
                passwords.put(userName, password);
                user(userName);
                code = 0;
            }
        }
        // Codes 1 to 4 belong to this stub alone; JMessage reports its own server error codes, so
        // checks on codes other than 0 differ.
        callback.gotResult(code, code == 0 ? "Success" : code == 1 ? "user name and password needed" : "user exists");
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (JMessageClient.class) {
            String stored = passwords.get(userName);
            if (stored == null) {
                code = 3;
            } else if (!stored.equals(password)) {
                code = 4;
            } else {
                myInfo = user(userName);
                code = 0;
            }
        }
        callback.gotResult(code, code == 0 ? "Success" : code == 3 ? "user not registered" : "wrong password");
    }

    public static synchronized void logout() {
        myInfo = null;
    }

    public static synchronized UserInfo getMyInfo() {
        return myInfo;
    }

    /** The signed-in user's conversations, latest message first; empty when nobody is signed in. */
    public static synchronized List<Conversation> getConversationList() {
        List<Conversation> list = myInfo == null ? new ArrayList<Conversation>()
                : new ArrayList<>(conversationsOf(myInfo.getUserName()));
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
        return list;
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        return openSingleConversation(userName, appKey, false);
    }

    /** Finds, or with create makes, the signed-in user's single conversation with userName. */
    public static synchronized Conversation openSingleConversation(String userName, String appKey, boolean create) {
        return myInfo == null || userName == null ? null : single(myInfo.getUserName(), userName, create);
    }

    public static synchronized boolean deleteSingleConversation(String userName) {
        return myInfo != null && remove(ConversationType.single, userName);
    }

    public static synchronized boolean deleteGroupConversation(long groupId) {
        return myInfo != null && remove(ConversationType.group, String.valueOf(groupId));
    }

    public static synchronized int getAllUnReadMsgCount() {
        int count = 0;
        if (myInfo != null) {
            for (Conversation conversation : conversationsOf(myInfo.getUserName())) {
                count += conversation.getUnReadMsgCnt();
            }
        }
        return count;
    }

    /**
     * Sends a message made by Conversation.createSendTextMessage: it is marked sent and a copy goes
     * to the target user's own conversation with the sender, unread; a receiver signed in here
     * gets a MessageEvent.
     */
    public static void sendMessage(Message message) {
        Message received = null;
        synchronized (JMessageClient.class) {
            UserInfo from = message.getFromUser();
            // Marked sent at once, with no network. Only single messages reach a peer, and only
            // inside this process. JMessage sends through its server and reports completion by
            // callback.
            message.setStatus(MessageStatus.send_success);
            if (message.getTargetType() == ConversationType.single) {
                String target = ((UserInfo) message.getTargetInfo()).getUserName();
                if (!target.equals(from.getUserName())) {
                    received = single(target, from.getUserName(), true).addReceived(from, message);
                    if (myInfo == null || !myInfo.getUserName().equals(target)) {
                        received = null;
                    }
                }
            }
        }
        if (received != null) {
            postEvent(new MessageEvent(0, "message received", received));
        }
    }

    /** Receivers get events through their public onEvent(E) methods, or onEventMainThread(E) on the main thread. */
    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** Hands an event to every registered receiver that has a matching onEvent or onEventMainThread method. */
    public static void postEvent(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                if (method.getParameterTypes().length != 1
                        || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                if ("onEvent".equals(method.getName())) {
                    invoke(method, receiver, event);
                } else if ("onEventMainThread".equals(method.getName())) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(method, receiver, event);
                        }
                    });
                }
            }
        }
    }

    private static void invoke(Method method, Object receiver, Object event) {
        try {
            method.invoke(receiver, event);
        } catch (Exception e) {
            Log.e(TAG, "event receiver failed", e);
        }
    }

    private static UserInfo user(String userName) {
        UserInfo info = users.get(userName);
        if (info == null) {
            info = new UserInfo(userName, APP_KEY, users.size() + 1);
            users.put(userName, info);
        }
        return info;
    }

    private static List<Conversation> conversationsOf(String owner) {
        List<Conversation> list = conversations.get(owner);
        if (list == null) {
            list = new ArrayList<>();
            conversations.put(owner, list);
        }
        return list;
    }

    private static Conversation single(String owner, String peer, boolean create) {
        for (Conversation conversation : conversationsOf(owner)) {
            if (conversation.getType() == ConversationType.single && conversation.getTargetId().equals(peer)) {
                return conversation;
            }
        }
        if (!create) {
            return null;
        }
        Conversation conversation = new Conversation(ConversationType.single, user(peer), user(owner));
        conversationsOf(owner).add(conversation);
        return conversation;
    }

    private static boolean remove(ConversationType type, String targetId) {
        List<Conversation> list = conversationsOf(myInfo.getUserName());
        for (Conversation conversation : list) {
            if (conversation.getType() == type && conversation.getTargetId().equals(targetId)) {
                return list.remove(conversation);
            }
        }
        return false;
    }
}
