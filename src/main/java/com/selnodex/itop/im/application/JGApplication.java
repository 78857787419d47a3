package com.selnodex.itop.im.application;

import cn.jpush.im.android.api.model.Conversation;

/**
 * State shared by the chat screens.
 */
public class JGApplication {
    /** The conversation the chat screen removed last, so the conversation list can drop it too. */
    public static Conversation removedConversation;
}
