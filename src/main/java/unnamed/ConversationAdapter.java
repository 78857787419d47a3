/*
 * Backs a ListView of chat conversations held in a caller-supplied list, which the adapter sorts
 * and adds to in place. Each change of pin state or activity re-sorts that list and notifies the
 * view. Conversations with a non-empty extra come first, and each group is ordered by latest
 * message time, newest first. Drafts live in a static map keyed by conversation id, so a draft
 * stored from the chat screen shows here before the conversation itself changes.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Rows of the chat conversation list: title, unread count and the latest text or the unsent
 * draft. Pinned conversations (a non-empty extra) come first, then the most recent.
 */
public class ConversationAdapter extends BaseAdapter {
    /**
     * Static so drafts outlive any one adapter and can be stored without an instance.
     */
    private static final Map<String, String> drafts = new HashMap<>();
    private final Activity activity;
    private final List<Conversation> conversations;

    public ConversationAdapter(Activity activity, List<Conversation> conversations) {
        this.activity = activity;
        this.conversations = conversations;
        sort();
    }

    /** Kept by the chat screen when it is left with unsent text; an empty text drops the draft. */
    public static void putDraft(String conversationId, String draft) {
        if (TextUtils.isEmpty(draft)) {
            drafts.remove(conversationId);
        } else {
            drafts.put(conversationId, draft);
        }
    }

    public String getDraft(String conversationId) {
        return drafts.get(conversationId);
    }

    public void setConvTop(Conversation conversation) {
        // The extra doubles as the pin flag: any non-empty value pins, and the empty string
        // unpins.
        conversation.updateConversationExtra("1");
        sort();
        notifyDataSetChanged();
    }

    public void cancelConvTop(Conversation conversation) {
        conversation.updateConversationExtra("");
        sort();
        notifyDataSetChanged();
    }

    /**
     * Puts a conversation with new activity in its place, adding it if it is new; may be called
     * off the main thread.
     */
    public void refreshConversation(final Conversation conversation) {
        // The list and notifyDataSetChanged are touched only on the UI thread. A conversation that
        // contains already finds in the list is only re-sorted, not added again.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!conversations.contains(conversation)) {
                    conversations.add(conversation);
                }
                sort();
                notifyDataSetChanged();
            }
        });
    }

    private void sort() {
        Collections.sort(conversations, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                boolean topA = !TextUtils.isEmpty(a.getExtra());
                boolean topB = !TextUtils.isEmpty(b.getExtra());
                if (topA != topB) {
                    return topA ? -1 : 1;
                }
                // The arguments are reversed to get newest first: last message times 200 and 100
                // give Long.compare(100, 200) = -1, so the 200 conversation sorts ahead.
                return Long.compare(b.getLastMsgDate(), a.getLastMsgDate());
            }
        });
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public Conversation getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the list re-sorts.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(activity);
        row.setPadding(32, 24, 32, 24);
        Conversation conversation = conversations.get(position);
        Message latest = conversation.getLatestMessage();
        // A latest message whose content is not TextContent, or no message at all, leaves the
        // second line empty.
        String text = latest != null && latest.getContent() instanceof TextContent
                ? ((TextContent) latest.getContent()).getText() : "";
        String draft = drafts.get(conversation.getId());
        // A stored draft replaces the latest message text and is shown behind a label.
        if (!TextUtils.isEmpty(draft)) {
            text = "[草稿] " + draft;
        }
        int unread = conversation.getUnReadMsgCnt();
        row.setText(conversation.getTitle() + (unread > 0 ? " (" + unread + ")" : "")
                + (TextUtils.isEmpty(conversation.getExtra()) ? "" : " [置顶]") + "\n" + text);
        return row;
    }
}
