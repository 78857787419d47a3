// Stand-in for the JMessage event of a message received by the signed-in user.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public class MessageEvent extends MessageBaseEvent {
    public MessageEvent(int responseCode, String responseDesc, Message message) {
        super(responseCode, responseDesc, message);
    }
}
