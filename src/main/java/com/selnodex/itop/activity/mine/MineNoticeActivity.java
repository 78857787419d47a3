/*
 * Shows a message centre with a likes summary, a system-news summary with an unread badge, and the
 * IM conversation list from JMessageClient. initData starts a background HandlerThread and
 * registers for IM events, and initWidgets loads the conversations into the adapter. onResume
 * fires requests 265 and 264, whose replies arrive in onResult keyed by the same id and fill the
 * two header rows. Tapping a single conversation saves its position and sends request 267; the
 * chat screen opens from onResult once the follow and fan flags arrive. Message and retract events
 * are posted to MessageHandler, which refreshes the adapter on the background thread, and
 * onDestroy tears this down.
 */
package com.selnodex.itop.activity.mine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.selnodex.itop.R;
import com.selnodex.itop.base.BaseActivity;
import com.selnodex.itop.im.activity.ChatActivityIm;
import com.selnodex.itop.im.application.JGApplication;
import com.selnodex.itop.model.ImUserInfoBean;
import com.selnodex.itop.model.LikeListBean;
import com.selnodex.itop.model.PostResult;
import com.selnodex.itop.model.SystemNewsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.ActivityNavigator;
import unnamed.ConversationAdapter;
import unnamed.ConversationMenuDialog;
import unnamed.GsonUtil;
import unnamed.NetworkUtils;
import unnamed.RequestCallback2;
import unnamed.ToastUtils;

public class MineNoticeActivity extends BaseActivity implements View.OnClickListener, RequestCallback2 {

    public static String TAG = "MineNoticeActivity";
    /**
     * Message code that both IM event handlers post and the one code MessageHandler acts on; the
     * Conversation travels in msg.obj.
     */
    private static final int MSG_UPDATE_CONVERSATION = 0x3000;
    /**
     * Static, so it can be read without an instance; it is set true in initWidgets and onResume
     * and false in onPause.
     */
    public static boolean isForeground = false;
    public static final String ACTION_MESSAGE_RECEIVED = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Owns the looper that messageHandler runs on; it is started in initData and its looper is
     * quit in onDestroy.
     */
    private HandlerThread handlerThread;
    private MessageHandler messageHandler;
    /**
     * Screen width in pixels, used to size the long-press menu dialog to 80% of the screen.
     */
    protected int screenWidth;
    private LinearLayout contentContainer;
    private RelativeLayout likeContainer;
    private RelativeLayout systemNewsContainer;
    private ApiErrorHandler httpPresenter;
    private TextView likeText, likeTimeText, systemNewsText,
            systemNewsTimeText, unreadNumText;

    private ListView conversationListView;
    /**
     * The same list object is handed to the adapter, so removing an entry here and then calling
     * notifyDataSetChanged updates the visible list.
     */
    private List<Conversation> conversations;
    private Dialog menuDialog;
    private TextView emptyConversationText;
    /**
     * Written by the item click and read by both requestData(267) and onResult(267), so it must
     * still point at the tapped row when the reply arrives.
     */
    private int selectedPosition;
    private ConversationAdapter conversationAdapter;

    @Override
    protected boolean isEventBusEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        setTitleText("消息中心");
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels; // 屏幕宽度（像素）

        // The thread is started before getLooper is called, because a HandlerThread hands out its
        // looper only once it is running.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        messageHandler = new MessageHandler(handlerThread.getLooper());
        // Registered after messageHandler exists, because both IM onEvent methods post straight to
        // it.
        JMessageClient.registerEventReceiver(this);
    }


    @Override
    public void onEvent(PostResult result) {
        // Adds nothing to the base handling, since this screen reports false from
        // isEventBusEnabled.
        super.onEvent(result);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_notice;
    }

    @Override
    protected void initWidgets() {
        contentContainer = (LinearLayout) findViewById(R.id.llContainer);
        likeText = (TextView) findViewById(R.id.likeContent);
        likeTimeText = (TextView) findViewById(R.id.like_time);
        likeContainer = (RelativeLayout) findViewById(R.id.likeContainer);
        systemNewsText = (TextView) findViewById(R.id.systemNewsContent);
        systemNewsTimeText = (TextView) findViewById(R.id.systemNews_time);
        unreadNumText = (TextView) findViewById(R.id.unreadNum);
        systemNewsContainer = (RelativeLayout) findViewById(R.id.systemNewsContainer);
        conversationListView = (ListView) findViewById(R.id.conv_list_view);
        emptyConversationText = (TextView) findViewById(R.id.null_conversation);
        // The adapter displays this list and mutates it in place, so later removals from
        // conversations show up after notifyDataSetChanged.
        conversations = JMessageClient.getConversationList();
        conversationAdapter = new ConversationAdapter(activityContext, conversations);
        conversationListView.setAdapter(conversationAdapter);

        isForeground = true;
        if (conversations.size() == 0) {
            emptyConversationText.setVisibility(View.VISIBLE);
        } else {
            emptyConversationText.setVisibility(View.GONE);
        }

        // All three requests go through this presenter, and results come back to this activity's
        // RequestCallback2 methods under the id they were sent with.
        httpPresenter = new ApiErrorHandler(activityContext, this);
        // With no network the header container is hidden behind the error view; onReload makes it
        // visible again once the network is back.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
            showErrorView("暂时木有网络,刷新看看?");
            contentContainer.setVisibility(View.GONE);
        } else {
            contentContainer.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
        // Both header summaries are requested again on every resume, so they reflect changes made
        // on the like and system-news screens.
        requestData(265);
        requestData(264);
        // The conversation recorded in JGApplication.removedConversation is dropped from the local
        // list by equality; if it is absent, remove changes nothing.
        if (JGApplication.removedConversation != null)
            conversations.remove(JGApplication.removedConversation);
        conversationAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void initListeners() {
        likeContainer.setOnClickListener(this);
        systemNewsContainer.setOnClickListener(this);
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved first, because the chat screen opens from onResult and
                // needs to know which row was tapped.
                selectedPosition = position;
                // The chat screen opens single conversations only; a group conversation's tap
                // does nothing.
                if (conversations.get(position).getType() != ConversationType.single) {
                    return;
                }
                // Fetches the partner's follow and fan flags; the intent is built when this reply
                // arrives.
                requestData(267);
            }
        });
        conversationListView
                .setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                                   final int position, long id) {
                        // A long press opens a pin/delete menu for that row.
                        final Conversation conversation = conversations.get(position);
                        if (null != conversation) {
                            View.OnClickListener listener = new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.jmui_top_conv_ll:
                                            // A non-empty extra string marks a pinned
                                            // conversation, so the pin entry toggles between
                                            // cancelConvTop and setConvTop.
                                            if (!TextUtils.isEmpty(conversation
                                                    .getExtra())) {
                                                conversationAdapter.cancelConvTop(conversation);
                                            } else {
                                                conversationAdapter.setConvTop(conversation);
                                            }
                                            menuDialog.dismiss();
                                            break;
                                        case R.id.jmui_delete_conv_ll:

                                            // Deletes the stored conversation by group ID or by
                                            // user name, depending on the type, before the row is
                                            // removed from the list.
                                            if (conversation.getType() == ConversationType.group) {
                                                JMessageClient
                                                        .deleteGroupConversation(((GroupInfo) conversation
                                                                .getTargetInfo())
                                                                .getGroupID());
                                            } else {
                                                JMessageClient.deleteSingleConversation(((UserInfo) conversation
                                                        .getTargetInfo()).getUserName());
                                            }
                                            // Removes by index; when the last row goes, the size
                                            // drops to 0 and the empty-state text is shown again.
                                            conversations.remove(position);
                                            if (conversations.size() > 0) {
                                                emptyConversationText
                                                        .setVisibility(View.GONE);
                                            } else {
                                                emptyConversationText
                                                        .setVisibility(View.VISIBLE);
                                            }
                                            conversationAdapter
                                                    .notifyDataSetChanged();
                                            menuDialog.dismiss();
                                            break;
                                    }
                                }
                            };
                            // The dialog is told whether the conversation is unpinned and sized to
                            // 80% of the width; for example, 1080 px gives int(0.8 × 1080) = 864
                            // px.
                            menuDialog = ConversationMenuDialog.create(
                                    activityContext, listener, TextUtils
                                            .isEmpty(conversation.getExtra()));
                            menuDialog.show();
                            menuDialog.getWindow().setLayout(
                                    (int) (0.8 * screenWidth),
                                    WindowManager.LayoutParams.WRAP_CONTENT);
                        }
                        // Returning true consumes the long press, so no item click follows it.
                        return true;
                    }
                });
    }

    @Override
    public void requestData(int id) {
        Map<String, String> params;
        switch (id) {
            // Asks for page 1 with one row, so only the newest like comes back for the summary.
            case 265://点赞列表
                params = new HashMap<>();
                params.put("PageIndex", "1");
                params.put("PageCount", "1");
                httpPresenter.sendParams(id, activityContext, ApiConstants.ApiEndpoints.LIKE_LIST, params);
                break;
            case 264://系统消息
                params = new HashMap<>();
                httpPresenter.sendParams(id, activityContext, ApiConstants.ApiEndpoints.SYSTEM_NEWS, params);
                break;
            case 267://聊天对象信息
                params = new HashMap<>();
                // Casts the target to UserInfo; the tap handler sends this request only for single
                // conversations.
                params.put("im_username", ((UserInfo) conversations.get(selectedPosition).getTargetInfo())
                        .getUserName());
                httpPresenter.sendParams(id, activityContext, ApiConstants.ApiEndpoints.IM_USER_INFO, params);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(int id, String response) {
        switch (id) {
            case 265:
                // Only the first row is shown; when there are no rows, the placeholder replaces
                // the text and the time field keeps its previous value.
                LikeListBean data = GsonUtil.fromJson(response, LikeListBean.class);
                List<LikeListBean.DataBean.RowsBean> rows = data.getData().getRows();
                if (rows.size() > 0) {
                    likeText.setText(rows.get(0).getAuthor_nickname() + "点赞了你的作品");
                    likeTimeText.setText(rows.get(0).getPraise_datetime());
                } else {
                    likeText.setText("暂无数据");
                }
                break;
            case 264:
                SystemNewsBean systemNewsBean = GsonUtil.fromJson(response, SystemNewsBean.class);
                // The count arrives as a string and is parsed: "3" shows a badge reading 3, while
                // "0" or a negative value hides the badge.
                String unread_count = systemNewsBean.getData().getUnread_count();
                if (Integer.parseInt(unread_count) > 0) {
                    unreadNumText.setText(unread_count);
                    unreadNumText.setBackgroundResource(R.drawable.round_dot);
                    unreadNumText.setVisibility(View.VISIBLE);
                } else {
                    unreadNumText.setVisibility(View.GONE);
                }
                // A null last_message shows a placeholder and leaves the time text unchanged.
                if (systemNewsBean.getData().getLast_message() != null) {
                    systemNewsText.setText(systemNewsBean.getData().getLast_message().getMessage());
                    systemNewsTimeText.setText(systemNewsBean.getData().getLast_message().getCreate_datetime());
                } else {
                    systemNewsText.setText("暂无记录");
                }
                break;
            case 267:
                ImUserInfoBean imUserInfoBean = GsonUtil.fromJson(response, ImUserInfoBean.class);
                boolean is_fans = imUserInfoBean.getData().isIs_fans();
                boolean is_follow = imUserInfoBean.getData().isIs_follow();
                Intent intent = new Intent();
                // Reads the row saved by the click; the extras are added only for a single
                // conversation.
                Conversation conv = conversations.get(selectedPosition);
                intent.putExtra("conv_title", conv.getTitle());
                if (conv.getType() == ConversationType.single) {
                    intent.putExtra("targetId", ((UserInfo) conv.getTargetInfo()).getUserName());
                    intent.putExtra("targetAppKey", conv.getTargetAppKey());
                    // Passes any unsent text the adapter holds for this conversation id, so the
                    // chat screen can restore it.
                    String draft = conversationAdapter.getDraft(conv.getId());
                    intent.putExtra("draft", draft);
                    intent.putExtra("follow_flag", is_follow);//是否是关注的人
                    intent.putExtra("fans_flag", is_fans);//是否是粉丝
                }
                intent.setClass(activityContext, ChatActivityIm.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onError(int id, String errorMessage) {
        // Server-side errors and transport failures are both shown as a toast; onStatus ignores
        // loading state.
        ToastUtils.show(errorMessage);
    }

    @Override
    public void onFailure(int id, String error) {
        ToastUtils.show(error);
    }

    @Override
    public void onStatus(int id, boolean isLoading) {

    }

    @Override
    public void onReload() {
        // Reload stays on the error view without a network; otherwise the base reload runs and the
        // header and list are shown again.
        if (!NetworkUtils.isNetworkAvailable(activityContext)) {
            ToastUtils.show("网络不给力");
        } else {
            super.onReload();
            contentContainer.setVisibility(View.VISIBLE);
            conversationAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.likeContainer://点赞提醒
                ActivityNavigator.startActivity(activityContext, GetLikeNewsActivity.class);
                break;
            case R.id.systemNewsContainer://系统消息
                ActivityNavigator.startActivity(activityContext, SystemNewsActivity.class);
                break;
        }
    }

    /**
     * An incoming message finds its single conversation; with no local conversation, or for a
     * group message, nothing is refreshed.
     */
    public void onEvent(MessageEvent event) {
        // Only messages whose target is a UserInfo, meaning single chats, are handled; any other
        // target returns here.
        if (!(event.getMessage().getTargetInfo() instanceof UserInfo)) {
            return;
        }
        final UserInfo info = (UserInfo) event.getMessage().getTargetInfo();
        // Looks up the local conversation by user name and app key; null means no conversation
        // exists yet, and nothing is refreshed.
        final Conversation conversation = JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey());

        if (conversation != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // When the sender has an avatar string, the bitmap is fetched and the list
                    // redraws only when status is 0.
                    if (!TextUtils.isEmpty(info.getAvatar())) {
                        // The callback may arrive later; status 0 is treated as success and
                        // triggers a redraw so the fetched avatar appears.
                        info.getAvatarBitmap(new GetAvatarBitmapCallback() {
                            @Override
                            public void gotResult(int status, String desc, Bitmap bitmap) {
                                if (status == 0) {
                                    conversationAdapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                }
            });
            // Posted whether or not an avatar exists, so the conversation entry is refreshed on
            // the handler thread.
            messageHandler.sendMessage(messageHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conversation));
        }
    }

    /**
     * 收到消息撤回的事件
     */
    public void onEvent(MessageRetractEvent event) {
        // A retracted message refreshes its conversation through the same MSG_UPDATE_CONVERSATION
        // path as a new message.
        Conversation conversation = event.getConversation();
        messageHandler.sendMessage(messageHandler.obtainMessage(MSG_UPDATE_CONVERSATION, conversation));
    }


    /**
     * Runs on handlerThread's looper, so handleMessage executes on that background thread, not the
     * main thread.
     */
    class MessageHandler extends Handler {
        public MessageHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_UPDATE_CONVERSATION:
                    Conversation conversation = (Conversation) msg.obj;
                    // Chat-room conversations are skipped; single and group conversations are
                    // refreshed in the adapter.
                    if (conversation.getType() != ConversationType.chatroom) {
                        conversationAdapter.refreshConversation(conversation);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops new events; the pending updates are then cleared and the
        // looper quit before the base teardown runs.
        JMessageClient.unRegisterEventReceiver(this);
        messageHandler.removeCallbacksAndMessages(null);
        handlerThread.getLooper().quit();
        super.onDestroy();
    }
}
