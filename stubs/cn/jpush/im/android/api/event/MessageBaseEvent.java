// Stand-in for the JMessage message event base: a result code, its description and the message.
package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

public abstract class MessageBaseEvent {
    private final int responseCode;
    private final String responseDesc;
    private final Message message;

    protected MessageBaseEvent(int responseCode, String responseDesc, Message message) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
        this.message = message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseDesc() {
        return responseDesc;
    }

    public Message getMessage() {
        return message;
    }
}
