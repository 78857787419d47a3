/*
 * Shows the message thread with one user and lets the current user send them replies. The user's
 * id and name come from the host activity's intent. Request 57 loads the thread and request 58
 * posts the text in etReply, both through an ApiErrorHandler that reports back to onResult,
 * onError and onFailure. Each successful reply triggers another 57, and each 57 result refills the
 * shared messages list and rebuilds the adapter. A layout listener on fragmentcontent measures the
 * soft keyboard's height and scrolls the list container so the messages stay above it.
 */
package com.selnodex.itop.activity.mine;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.orhanobut.logger.Logger;
import com.selnodex.itop.R;
import com.selnodex.itop.adapter.ChatRecyclerAdapter;
import com.selnodex.itop.base.BaseFragment;
import com.selnodex.itop.model.UserMessageDataBean;
import com.selnodex.itop.view.pulltorefresh.PullToRefreshLayout;
import com.selnodex.itop.view.pulltorefresh.PullToRefreshRecyclerView;
import com.selnodex.itop.view.pulltorefresh.PullToRefreshView;
import com.selnodex.itop.widget.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ApiConstants;
import unnamed.ApiErrorHandler;
import unnamed.GenericJsonParser;
import unnamed.GsonHelper;
import unnamed.GsonUtil;
import unnamed.JsonUtils;
import unnamed.KeyboardUtils;
import unnamed.RequestCallback2;
import unnamed.DensityUtils;
import unnamed.StringUtil;
import unnamed.StringUtil;
import unnamed.ToastUtils;

/**
 * 用户信息
 */
public class UserMessageDetail extends BaseFragment implements RequestCallback2 {

    /**
     * The bound fields are filled by ButterKnife.bind in onCreateView and set back to null through
     * unbinder in onDestroyView, so they can only be used while the view exists.
     */
    @BindView(R.id.recyclerView)
    PullToRefreshLayout recyclerView;
    @BindView(R.id.et_reply)
    EditText etReply;
    Unbinder unbinder;
    @BindView(R.id.comment_btn)
    CardView commentBtn;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.fragmentcontent)
    RelativeLayout fragmentcontent;
    @BindView(R.id.llbtn_send_comment)
    LinearLayout llbtnSendComment;

    private ChatRecyclerAdapter chatAdapter;
    private PullToRefreshRecyclerView refreshRecyclerView;

    private HashMap<String, String> requestParams;
    private ApiErrorHandler presenter;
    private String userId="";
    private String userName="";
    private WrapContentLinearLayoutManager layoutManager2;
    /**
     * This single list is shared with each ChatRecyclerAdapter built in onUnReadMsgUpdate. It is
     * cleared and refilled in place on every load rather than replaced.
     */
    private List<UserMessageDataBean.DataBean> messages = new ArrayList<>();
    /**
     * The screen height is read once in dispatchInvisible. The keyboard listener compares the
     * measured gap against it and scrolls back to the top on an exact match.
     */
    private int screenHeight = 0;//屏幕高度
    private int scrollOffset = 0;//滑动偏移量
    private int lastOffset = 0;
    /**
     * This flag guards attachKeyboardScroll so that repeated loads do not stack extra layout
     * listeners on the same root view. onDestroyView resets it so a recreated view gets a listener
     * again.
     */
    private boolean keyboardScrollAttached = false;
    @Override
    protected boolean tryLoadData() {
        return false;
    }

    @Override
    protected void dispatchInvisible() {
        // This method sets up presenter and refreshRecyclerView, which requestData and
        // onUnReadMsgUpdate depend on, before it issues the first request.
        userId=getActivity().getIntent().getExtras().getString("user_id");
        userName=getActivity().getIntent().getExtras().getString("user_name");
        presenter = new ApiErrorHandler(context, this);
        recyclerView.setSlideView(new PullToRefreshView(getContext()).setMode(1));
        refreshRecyclerView = recyclerView.getContentView();
        Logger.d("initData-->:"+userId);
        Logger.d("initData-->:"+userName);
        screenHeight = DensityUtils.getScreenHeight(getContext());//获取屏幕高度
        // With an empty user id the list request is skipped and nothing is loaded.
        if (!StringUtil.isEmpty(userId)){
            requestData(57);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.usermessage_detail_list;
    }

    @Override
    protected void onPostViewCreated() {
        PullToRefreshLayout.Notifier notifier = new PullToRefreshLayout.Notifier() {
            @Override
            public void onRefresh() {
            }
        };
        recyclerView.setpulltorefreshNotifier(notifier);
        recyclerView.refreshView();
      commentBtn.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
          @Override
          public void onGlobalLayout() {
              Rect rect = new Rect();
              commentBtn.getWindowVisibleDisplayFrame(rect);
              int rootHeight = commentBtn.getRootView().getHeight();
              int rectHeight = rect.bottom;
              // The root view's height is compared with the bottom of the visible window frame,
              // and a gap above 200 pixels is read as the soft keyboard being open. For example, a
              // root height of 1920 and a bottom of 1100 give a gap of 820.
              if (rootHeight-rectHeight>200){//软键盘已经弹出
                  llbtnSendComment.setVisibility(View.VISIBLE);
              }else {
                  llbtnSendComment.setVisibility(View.VISIBLE);
              }
          }
      });
    }

    @Override
    public void requestData(int type) {
        switch (type){
            case 57: // message list
                requestParams = new HashMap<>();
                requestParams.put("id",""+userId);
                presenter.sendParams(type, context, ApiConstants.ApiEndpoints.MESSAGE_LIST, requestParams);
                break;
            case 58: // send a reply
                requestParams = new HashMap<>();
                requestParams.put("Receive_user_id",""+userId);
                // The text is read from etReply while the request is being built, which is why
                // onClick clears the field only after calling this.
                requestParams.put("Message",etReply.getText().toString().trim());
                Logger.d("Receive_user_id = "+userId);
                presenter.sendParams(type, context, ApiConstants.ApiEndpoints.SEND_MESSAGE, requestParams);
                break;
        }

    }

    @Override
    public void onResult(int requestId, String response) {
        switch (requestId) {
            case 57:
                    // A null parse result leaves messages empty, which then shows the no-data icon
                    // below.
                    UserMessageDataBean userMessageDataBean = GsonUtil.fromJson(response, UserMessageDataBean.class);
                    messages.clear();
                    if(userMessageDataBean != null){
                        messages.addAll(userMessageDataBean.getData());
                    }
                    // This runs on every load, so the adapter, layout manager and scroll listener
                    // are recreated each time instead of being notified of the change.
                    onUnReadMsgUpdate();

                if (messages.size() == 0) {
                    showStatusIcon(R.drawable.icon_default_no_data, "暂无记录哦～");
                } else {
                    resetStatus();
                }
                break;
            case 58:
                Logger.d("message", JsonUtils.getMessage(response));
                // A sent reply is not added to the list locally; the whole thread is fetched again
                // instead.
                requestData(57);
                break;
        }
    }

    /**
     * Builds a new adapter over the shared messages list, scrolls to the newest item and attaches
     * the keyboard layout listener to the root view once per view.
     */
    private void onUnReadMsgUpdate() {

        chatAdapter = new ChatRecyclerAdapter(getContext(), messages);
        layoutManager2 = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        refreshRecyclerView.setLayoutManager(layoutManager2);
        refreshRecyclerView.setAdapter(chatAdapter);
        //设置滑动事件
        refreshRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //当屏幕停止滚动时为0；当屏幕滚动且用户使用的触碰或手指还在屏幕上时为1；由于用户的操作，屏幕产生惯性滑动时为2
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.setShowGif(true);
                        chatAdapter.enabled=false;
                        chatAdapter.notifyDataSetChanged();
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        // Starting a drag reverses the idle settings without redrawing the list
                        // and hides the soft keyboard, so touching the list closes the reply
                        // input.
                        chatAdapter.handler.removeCallbacksAndMessages(null);
                        chatAdapter.setShowGif(false);
                        chatAdapter.enabled=true;
                        KeyboardUtils.hideSoftInput(getContext(),etReply);
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // This scrolls to the last item after each load. With an empty list the position passed is
        // -1.
        refreshRecyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        if (!keyboardScrollAttached) {
            keyboardScrollAttached = true;
            attachKeyboardScroll(fragmentcontent, recyclerView);
        }
    }

    /**
     * 设置键盘和列表联动效果
     */
    private void attachKeyboardScroll(final View root, final View scroll) {

        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            private Rect rect = new Rect();

            @Override
            public void onGlobalLayout() {
                // The keyboard height is the decor view's full height minus the bottom of the
                // visible frame. For example, a height of 1920 and a bottom of 1200 give a
                // keypadHeight of 720.
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int screenHeight = getActivity().getWindow().getDecorView().getRootView().getHeight();
                int keypadHeight = screenHeight - rect.bottom;
                // rectHeight is the result of the layout manager's computeTotalSize, or 0 before
                // any load has created layoutManager2.
                int rectHeight = layoutManager2 == null ? 0:layoutManager2.computeTotalSize();
                if (keypadHeight == 0) {
                    // With no gap the keyboard is closed, so the list container returns to its
                    // unscrolled position.
                    scroll.scrollTo(0, 0);
                } else if (keypadHeight == UserMessageDetail.this.screenHeight) {
                    scroll.scrollTo(0, 0);
                } else if (keypadHeight >= rectHeight) {
                    scrollOffset = 0;
                } else {
                    // Worked example, where h is the layout manager's height: keypadHeight 720,
                    // rectHeight 1000 and h 1400 give scrollOffset 720 - (1400 - 1000) = 320. With
                    // rectHeight 1500, which is not below h, the container scrolls the full 720.
                    int h = layoutManager2 == null ? 0 : layoutManager2.getHeight();
                    if (rectHeight < h) {
                        scrollOffset = keypadHeight - (h - rectHeight);
                        scroll.scrollTo(0, scrollOffset);
                    } else {
                        scrollOffset = keypadHeight;
                        scroll.scrollTo(0, scrollOffset);
                    }
                }
            }
        });
    }
    @Override
    public void onError(int requestId, String error) {
        switch (requestId) {
            case 58:
                // Only reply requests report errors to the user; an error on the list request (57)
                // produces no message here.
                ToastUtils.show(error);
                break;
        }
    }

    @Override
    public void onFailure(int requestId, String failure) {
        switch (requestId) {
            case 58:
                ToastUtils.show(failure);
                break;

        }
    }

    @Override
    public void onStatus(int requestId, boolean isLoading) {

    }

    /**
     * Returns an empty list when the JSON has no "data" array; otherwise one hand-built item for
     * each element.
     */
    public List<UserMessageDataBean.DataBean> parseMessages(String json) {
        List<UserMessageDataBean.DataBean> messageDataBeans;
        GenericJsonParser<UserMessageDataBean.DataBean> jsonParser = new GenericJsonParser<>(UserMessageDataBean.DataBean.class);

        try {
            // getJSONArray and each get call throw a JSONException when a key is missing. The
            // catch then returns a new empty list and discards any items already parsed.
            JSONObject jsonObj = new JSONObject(json);
            JSONArray dataArray = jsonObj.getJSONArray("data");
            messageDataBeans = new ArrayList<>();
            for(int i = 0; i< dataArray.length(); i++){
                UserMessageDataBean.DataBean dataBean = new UserMessageDataBean.DataBean();
                JSONObject object2 = dataArray.getJSONObject(i);
                // String.valueOf turns numbers into their text form and a JSON null into the
                // string "null".
                dataBean.setReceive_user_id(String.valueOf(object2.get("receive_user_id")));
                dataBean.setReceive_head_img(String.valueOf(object2.get("receive_head_img")));
                dataBean.setSender_user_id(String.valueOf(object2.get("sender_user_id")));
                dataBean.setSender_head_img(String.valueOf(object2.get("sender_head_img")));
                dataBean.setMessage(String.valueOf(object2.get("message")));
                dataBean.setCreate_datetime(String.valueOf(object2.get("create_datetime")));
                messageDataBeans.add(dataBean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            messageDataBeans = new ArrayList<>();
        }

        return messageDataBeans;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can null the bound views. Binding happens on the
        // view that the base class inflated.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound fields are null, so no code that runs later may use them.
        unbinder.unbind();
        keyboardScrollAttached = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.llbtn_send_comment)
    public void onClick() {
        // Input that is only whitespace counts as empty and only shows the toast.
        if (!StringUtil.isEmpty(etReply.getText().toString().trim())){
            requestData(58);
            // The field is cleared only after requestData(58), which has already copied the
            // trimmed text into the request parameters.
            etReply.setText("");
            KeyboardUtils.hideSoftInput(context,etReply);
        }else {
            ToastUtils.show("请输入回复内容");
        }

    }
}
