/*
 * Shows an article's comments in a bottom sheet, loads them page by page, and lets the user post
 * comments or replies and like or unlike items. loadFirstPage and onLoadMore send list requests
 * with types 1 and 2; onFirstResult replaces the list and onSecondResult appends to it. Posting
 * and liking go through requestData with codes 33, 262 and 263, and onResult handles the replies
 * under the same codes. clickedPosition ties these together: it holds the adapter position the
 * user acted on, or -1 for a new top-level comment, and both a request and its result read it.
 * Text is typed in a separate CommentInputDialog whose field is mirrored into the sheet's
 * tv_content, so a draft outlives that dialog.
 */
package com.selnodex.itop.fragment.comment

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.support.design.widget.BottomSheetDialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.tools.ScreenUtils
import com.orhanobut.logger.Logger
import com.selnodex.itop.R
import com.selnodex.itop.adapter.CommentAdapter
import com.selnodex.itop.listener.MyScrollListener
import com.selnodex.itop.model.CommentBean
import com.selnodex.itop.model.CommentsListBean
import com.selnodex.itop.view.dialogUtil.CommentInputDialog
import unnamed.AppUtils
import unnamed.ApiConstants.ApiEndpoints
import unnamed.CommentMapper
import unnamed.DefaultLoadMoreView
import unnamed.ErrorCallback
import unnamed.GsonUtil
import unnamed.KeyboardUtils
import unnamed.LoadMoreListener
import unnamed.LoginUtil
import unnamed.NetworkErrorHandler
import unnamed.NetworkUtils
import unnamed.ClickGuard
import unnamed.ResultListener
import unnamed.RequestCallback2
import unnamed.StringUtil
import unnamed.SimpleTextWatcher
import unnamed.ToastUtils
import unnamed.ApiErrorHandler
import unnamed.DensityUtils

/**
 * The fragment serves as the callback for its own presenters, the editor's Send action, the
 * load-more footer and the adapter's row and child clicks, so every result lands back in this
 * class.
 */
class CommentDialogFragment : BottomSheetDialogFragment(),
        TextView.OnEditorActionListener,LoadMoreListener,RequestCallback2,ErrorCallback,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Built in onCreate with this fragment as its callback; it carries the post, like and unlike
     * requests.
     */
    private var commentPresenter: ResultListener? = null
    /**
     * Built in onCreate; it carries the paged comment-list requests.
     */
    private var commentListPresenter: NetworkErrorHandler? = null
    /**
     * Draws the footer states (loading, no more, click to load) into footerView.
     */
    private var loadMoreHelper: DefaultLoadMoreView? = null
    private var footerView: View? = null

    private var adapter: CommentAdapter? = null
    /**
     * Starts from the count passed to newInstance and is only raised locally after a successful
     * post.
     */
    private var commentCount: Int = 0
    /**
     * Kept from onCreateDialog so the close icon can dismiss the sheet.
     */
    private var dialog: Dialog? = null
    /**
     * Both listeners are cleared in onDismiss, so each fires for one showing only.
     */
    private var dismissListener: ((DialogInterface?) -> Unit)? = null
    private var commentCountListener: ((Int) -> Unit)? = null
    private var commentEditText: EditText? = null
    private var contentText: TextView? = null
    private var commentCountText: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var inputDialog: CommentInputDialog? = null

    private var commentHelper: CommentMapper? = null
    private var keyboardShown: Boolean = false
    private var pageIndex = 1

    /**
     * Copies every edit in the input dialog into tv_content, which keeps the draft visible on the
     * sheet and lets a later tap restore it.
     */
    private var textWatcher: TextWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            contentText?.text = s
        }
    }
    /**
     * Forwards the scroll listener's end-of-list signal to this fragment's onLoadMore.
     */
    private val scrollListener = object : MyScrollListener() {
        override fun onLoadMore() {
            this@CommentDialogFragment.onLoadMore()
        }
    }

    private var articleId: String = ""
    private var clickedViewType: Int? = 0
    /**
     * -1 means the next post is a new top-level comment; any other value is the adapter position
     * being replied to or liked.
     */
    private var clickedPosition = -1
    /**
     * Compared in onItemClick to decide whether to restore the draft for the same row or start
     * empty.
     */
    private var lastClickedPosition = -1

    /**
     * Each call creates a fresh CommentInputDialog, so the listeners below are attached to that
     * dialog's new field.
     */
    private fun showInputDialog() {
        inputDialog = CommentInputDialog(context!!)
        commentEditText = inputDialog?.getContentView()?.findViewById(R.id.et_content)
        commentEditText?.setOnEditorActionListener(this)
        commentEditText?.addTextChangedListener(textWatcher)
        inputDialog?.show()
        // Tracks the keyboard by the visible window height, because the input dialog must close
        // when the keyboard is hidden.
        commentEditText?.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val rect = Rect()
                commentEditText?.getWindowVisibleDisplayFrame(rect)
                // The part of the screen not inside the visible frame is taken as the keyboard
                // height; for example, a 1920 px screen with an 1100 px visible frame gives 820.
                val keyboardHeight = DensityUtils.getScreenHeight(context) - (rect.bottom - rect.top)
                // The 100 px threshold keeps small insets such as bars from counting as a
                // keyboard; only the shown-to-hidden change dismisses the dialog.
                if (!keyboardShown && keyboardHeight > 100) {
                    keyboardShown = true
                } else if (keyboardShown && keyboardHeight < 100) {
                    // 软键盘收起后关闭输入框
                    keyboardShown = false
                    if (inputDialog != null && inputDialog!!.isShowing) {
                        inputDialog?.dismiss()
                    }
                }
            }
        })
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the loading_dialog theme.
        setStyle(STYLE_NO_FRAME, R.style.loading_dialog)
        commentPresenter = ApiErrorHandler(context, this)
        commentListPresenter = NetworkErrorHandler(context, this)
        loadMoreHelper = DefaultLoadMoreView(context, this)
        footerView = loadMoreHelper?.createView()
        // Both arguments are read with !!, so the fragment must be made through newInstance or
        // given these keys.
        articleId = arguments!!.getString(ARTICLE_ID_KEY)
        commentCount = arguments!!.getInt(COMMENT_COUNT_KEY)

    }
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater?.inflate(R.layout.fragment_item_list_dialog, container,true)
        // Sheet height is three fifths of the screen, with integer division first: a 2000 px
        // screen gives 2000 / 5 * 3 = 1200.
        view?.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getScreenHeight(activity) / 5 * 3)
        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        commentHelper = CommentMapper()
        commentCountText = view?.findViewById(R.id.tv_comment_count)
        // The label shows the count followed by a fixed suffix; onResult rewrites it after each
        // post.
        commentCountText?.text = "$commentCount" + "条评论"
        contentText = view?.findViewById(R.id.tv_content)
        // Tapping the draft line reopens the input dialog and, when a draft exists, puts it back
        // with a hint naming the user of the item at clickedPosition.
        contentText?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                showInputDialog()
                var str = contentText?.text.toString()
                str = str.trim()
                if (AppUtils.isNotEmpty(str)) {
                    val viewType: Int? = adapter?.getItemViewType(clickedPosition)
                    if (viewType != null && viewType == 1) {
                        // View type 1 rows are cast to top-level comment rows.
                        val item: CommentsListBean.Data.Row = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row
                        commentEditText?.hint = "回复：" + item.user_name
                        commentEditText?.setText(str)
                        commentEditText?.setSelection(str.length)
                    } else if (viewType != null && viewType == 2) {
                        // View type 2 rows are cast to replies.
                        val replyItem: CommentsListBean.Data.Row.Reply = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row.Reply
                        commentEditText?.hint = "回复：" + replyItem.user_name
                        commentEditText?.setText(str)
                        commentEditText?.setSelection(str.length)
                    }
                } else {
                    // An empty draft resets the target, so the next send posts a top-level
                    // comment.
                    clickedPosition = -1
                    commentEditText?.setText("")
                }
            }
        })
        view?.findViewById<ImageView>(R.id.iv_dismiss)?.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                dialog?.dismiss()
            }
        })
        initRecyclerView(view)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is kept in a field because the close icon and later steps act on it.
        dialog = super.onCreateDialog(savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        // ADJUST_NOTHING leaves the sheet unmoved when the keyboard opens; the text is entered in
        // the separate input dialog.
        dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        )
        dialog?.window?.setWindowAnimations(R.style.dialog_animation)
        // 无标题(没有这句会显示默认标题)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
        }
        // Returns the stored dialog, or a new one from the superclass if the field is null.
        return dialog ?: super.onCreateDialog(savedInstanceState)
    }


    fun getTextWatcher(): TextWatcher {
        return textWatcher
    }

    /**
     * Only input dialogs opened later get the new watcher; a watcher already attached to a field
     * stays attached.
     */
    fun setTextWatcher(z: TextWatcher) {
        textWatcher = z
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)
        // The listener is given the dismissed dialog and then dropped, along with the count
        // listener.
        dismissListener?.invoke(dialog)
        dismissListener = null
        commentCountListener = null
        // Hides the keyboard, which may still be open from the input dialog.
        KeyboardUtils.hideSoftInput(activity)
    }

    private fun initRecyclerView(view: View?) {
        // Starts empty; onFirstResult fills it.
        adapter = CommentAdapter(null)
        val linearLayoutManager: LinearLayoutManager by lazy {
            LinearLayoutManager(context)
        }
        recyclerView = view?.findViewById(R.id.recycler)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(scrollListener)

        // The footer starts in its no-more state until a page has loaded.
        loadMoreHelper?.showNoMore(footerView)
        adapter?.onItemChildClickListener = this
        adapter?.onItemClickListener = this
        loadCommentsIfOnline()
    }

    /**
     * Shows a toast instead of loading when there is no network.
     */
    private fun loadCommentsIfOnline() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            loadFirstPage()
        } else {
            ToastUtils.show("网络不给力")
        }
    }

    /**
     * Each code builds parameters from the item at clickedPosition: 33 posts text, 262 likes and
     * 263 unlikes.
     */
    override fun requestData(requestType: Int) {
        when (requestType) {
            33 -> {
                val params = HashMap<String, String>()
                params["Article_id"] = articleId
                val viewType = adapter?.getItemViewType(clickedPosition)
                if (viewType != null && viewType == 1) {
                    val replyEntity = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row
                    // Replying to a top-level comment sends only Parent_id, its own id.
                    params["Parent_id"] = replyEntity.id.toString()
                } else if (viewType != null && viewType == 2) {
                    val replyItem: CommentsListBean.Data.Row.Reply = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row.Reply
                    // Replying to a reply sends the enclosing top-level comment as Parent_id and
                    // the reply as Reply_id; position 0 is used if no parent position comes back.
                    val parentPosition= adapter?.getParentPosition(replyItem)
                    val subEntity: CommentsListBean.Data.Row = adapter?.getItem(parentPosition ?: 0) as CommentsListBean.Data.Row
                    params["Parent_id"] = subEntity.id.toString()
                    params["Reply_id"] = replyItem.id.toString()
                }
                // With no target (clickedPosition -1) only the article id and the trimmed text are
                // sent, which makes a top-level comment.
                params["Content"] = commentEditText?.text.toString().trim()
                commentPresenter?.sendParams(requestType, context, ApiEndpoints.AddComment,params)
            }
            262 ->{
                val params = HashMap<String, String>()
                val viewType = adapter?.getItemViewType(clickedPosition)
                if (viewType != null && viewType == 1) {
                    val replyEntity = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row
                    // Likes and unlikes send only the id of the row or reply that was tapped.
                    params["id"] = replyEntity.id.toString()
                } else if (viewType != null && viewType == 2) {
                    val replyItem: CommentsListBean.Data.Row.Reply = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row.Reply
                    params["id"] = replyItem.id.toString()
                }
                commentPresenter?.sendParams(requestType, context, ApiEndpoints.AddCommentPraise,params)
            }
            263 ->{
                val params = HashMap<String, String>()
                val viewType = adapter?.getItemViewType(clickedPosition)
                if (viewType != null && viewType == 1) {
                    val replyEntity = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row
                    params["id"] = replyEntity.id.toString()
                } else if (viewType != null && viewType == 2) {
                    val replyItem: CommentsListBean.Data.Row.Reply = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row.Reply
                    params["id"] = replyItem.id.toString()
                }
                commentPresenter?.sendParams(requestType, context, ApiEndpoints.CancelCommentPraise,params)
            }
        }
    }

    /**
     * Handles the same codes as requestData, so clickedPosition must still point to the item the
     * request was made for.
     */
    override fun onResult(requestType: Int, response: String?) {
        when (requestType) {
            33 -> {
                val baseBean = GsonUtil.fromJson(response, CommentBean::class.java)
                // A top-level post is built with mode 1, put in at position 0 and scrolled into
                // view; a reply is built with mode 2 into the existing rows and the whole list is
                // redrawn.
                if (clickedPosition == -1) {
                    val itemList = commentHelper?.buildItems(adapter, clickedPosition, baseBean, 1)
                    adapter?.addData(0, itemList ?: ArrayList())
                    recyclerView?.scrollToPosition(0)
                } else {
                    commentHelper?.buildItems(adapter, clickedPosition, baseBean, 2)
                    adapter?.notifyDataSetChanged()
                }

                ToastUtils.show("评论成功！")
                // Resetting the target and the text means the next send is a new top-level comment
                // with an empty draft.
                clickedPosition = -1
                commentEditText?.setText("")
                inputDialog?.dismiss()
                // Raises the local count by one (5 becomes 6), updates the label and passes the
                // new value to the count listener.
                commentCount++
                val count = commentCount
                commentCountText?.text = "$count" + "条评论"
                commentCountListener?.invoke(count)
            }
            262 -> {
                val viewType = adapter?.getItemViewType(clickedPosition)
                if (viewType != null && viewType == 1) {
                    val replyEntity = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row
                    // A null like count counts as 0, so a first like gives 1 and the flag turns
                    // on.
                    replyEntity.praise_count = (replyEntity.praise_count ?: 0) + 1
                    replyEntity.user_praise = true
                } else if (viewType != null && viewType == 2) {
                    val replyItem: CommentsListBean.Data.Row.Reply = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row.Reply
                    replyItem.praise_count = (replyItem.praise_count ?: 0) + 1
                    replyItem.user_praise = true
                }
                // Only the tapped row is redrawn.
                adapter?.notifyItemChanged(clickedPosition)
                ToastUtils.show("点赞")
            }
            263 -> {
                val viewType = adapter?.getItemViewType(clickedPosition)
                if (viewType != null && viewType == 1) {
                    val replyEntity = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row
                    // Undoes the like: the count drops by one, with null counted as 0, and the
                    // flag turns off.
                    replyEntity.praise_count = (replyEntity.praise_count ?: 0) - 1
                    replyEntity.user_praise = false
                } else if (viewType != null && viewType == 2) {
                    val replyItem = adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row.Reply
                    replyItem.praise_count = (replyItem.praise_count ?: 0) - 1
                    replyItem.user_praise = false
                }

                adapter?.notifyItemChanged(clickedPosition)
                ToastUtils.show("取消点赞")
            }
        }
    }

    /**
     * 加载第一页评论
     */
    override fun loadFirstPage() {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力")
            return
        }
        // A reload always starts from page 1 with 20 items per page; type 1 marks it as the
        // first-page request.
        pageIndex = 1
        val map = LinkedHashMap<String, String>()
        map["Article_id"] = articleId
        map["PageIndex"] = pageIndex.toString()
        map["PageCount"] = 20.toString()
        commentListPresenter?.dispatch(1, context, ApiEndpoints.CommentList, map)
    }

    override fun onFirstResult(requestType: Int, response: String?) {
        val baseBean = GsonUtil.fromJson(response, CommentsListBean::class.java)
        Logger.d("---->:$baseBean")
        if(baseBean!=null) {
            // The whole list is replaced with the mapped rows; a null parse leaves the current
            // data as it was.
            adapter?.setNewData(commentHelper?.toExpandableItems(baseBean))
            adapter?.notifyDataSetChanged()
        }
        // An empty first page shows the empty-status layout.
        if(adapter?.data?.size==0) {
            adapter?.setEmptyView(R.layout.comment_page_status, recyclerView)
        }
        // The footer is shown only when a full page of 20 came back, since a shorter page means
        // there is nothing more to load.
        if ((adapter?.data?.size ?: 0) >= 20) {
            adapter?.removeAllFooterView()
            adapter?.addFooterView(footerView)
        } else {
            adapter?.removeAllFooterView()
        }
    }

    /**
     * 加载下一页评论
     */
    override fun onLoadMore() {
        // With no network the page number is not raised and the footer offers a tap to retry.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show("网络不给力")
            loadMoreHelper?.showClickToLoad(footerView)
            return
        }
        // The page is raised before the request is sent; for example, page 3 becomes 4, and a
        // failure drops it back to 3.
        pageIndex++
        loadMoreHelper?.showLoading(footerView)
        val map = LinkedHashMap<String, String>()
        map["Article_id"] = articleId
        map["PageIndex"] = pageIndex.toString()
        map["PageCount"] = 20.toString()
        // Type 2 marks this as a next-page request, which onError and onFailure use to step
        // pageIndex back.
        commentListPresenter?.dispatch(2, context, ApiEndpoints.CommentList, map)
    }

    override fun onSecondResult(requestType: Int, response: String?) {
        val baseBean = GsonUtil.fromJson(response, CommentsListBean::class.java)
        if(baseBean!=null) {
            // A null rows list ends paging; otherwise the mapped rows are appended.
            if (baseBean.data?.rows == null) {
                loadMoreHelper?.showNoMore(footerView)
            } else {
                adapter?.addData(commentHelper?.toExpandableItems(baseBean) ?: ArrayList())
            }
            // An empty rows list also ends paging.
            if (baseBean.data?.rows?.size == 0) {
                loadMoreHelper?.showNoMore(footerView)
            }
        }
    }

    /**
     * A retry repeats the next-page load. A failed load stepped pageIndex back, so the retry asks
     * for the same page.
     */
    fun retryLoad() {
        // After a failure has moved pageIndex from 4 back to 3, this call raises it to 4 again and
        // asks for that page once more.
        onLoadMore()
    }

    override fun onError(requestType: Int, needMsg: String?) {
        ToastUtils.show(needMsg)
        // Only next-page requests undo the page step; failures of other request types only show
        // the message.
        if (requestType == 2) pageIndex--
    }

    override fun onFailure(requestType: Int, failedMsg: String?) {
        ToastUtils.show(failedMsg)
        if (requestType == 2) pageIndex--
    }

    override fun onStatus(statusCode: Int, needLogin: Boolean) {

    }

    /**
     * Tapping a row makes it the reply target, opens the input dialog with the keyboard and sets a
     * hint naming that row's user.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        clickedPosition = position
        clickedViewType = this@CommentDialogFragment.adapter?.getItemViewType(clickedPosition)
        showInputDialog()
        KeyboardUtils.showSoftInput(context, commentEditText)
        val viewType = this@CommentDialogFragment.adapter?.getItemViewType(position)
        if (viewType != null && viewType == 1) {
            val item: CommentsListBean.Data.Row = this@CommentDialogFragment.adapter?.getItem(position) as CommentsListBean.Data.Row
            commentEditText?.hint = "回复：" + item.user_name
            var text = contentText?.text.toString()
            text = text.trim()
            // Tapping the same row again restores the trimmed draft with the cursor at its end; a
            // different row starts with empty text.
            if (lastClickedPosition == position) {
                commentEditText?.setText(text)
                commentEditText?.setSelection(text.length)
            } else {
                commentEditText?.setText("")
            }
        } else if (viewType != null && viewType == 2) {
            val replyItem: CommentsListBean.Data.Row.Reply = this@CommentDialogFragment.adapter?.getItem(position) as CommentsListBean.Data.Row.Reply
            commentEditText?.hint = "回复：" + replyItem.user_name
            var text = contentText?.text.toString()
            text = text.trim()
            if (lastClickedPosition == position) {
                commentEditText?.setText(text)
                commentEditText?.setSelection(text.length)
            } else {
                commentEditText?.setText("")
            }
        }
        // Saved after the branches so the next tap can be compared with this one.
        lastClickedPosition = position
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The target is set before the click guard, so a blocked tap still changes
        // clickedPosition.
        clickedPosition = position
        if(ClickGuard.allowClick()) {
            val viewType = this@CommentDialogFragment.adapter?.getItemViewType(position)
            if (viewType != null && viewType == 1) {
                // Only the like view is handled; the current user_praise flag chooses unlike (263)
                // or like (262).
                when (view?.id) {
                    R.id.tv_praise -> {
                        val row = this@CommentDialogFragment.adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row
                        if (row.user_praise == true) {
                            requestData(263)
                        } else {
                            requestData(262)
                        }
                    }
                }
            } else if (viewType != null && viewType == 2) {
                when (view?.id) {
                    R.id.tv_praise -> {
                        val replyItem: CommentsListBean.Data.Row.Reply = this@CommentDialogFragment.adapter?.getItem(clickedPosition) as CommentsListBean.Data.Row.Reply
                        if (replyItem.user_praise == true) {
                            requestData(263)
                        } else {
                            requestData(262)
                        }
                    }
                }
            }
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the Send action is handled, and it says so: returning false would let the field send
        // the Enter key on, whose key-down calls this again with Send and sends the comment twice.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // A Send press from a user who is not logged in only shows a toast.
            if (LoginUtil.isLoggedIn(context)) {
                val text = commentEditText?.text.toString()
                // Text that is only whitespace is refused with a toast.
                if (StringUtil.isEmpty(text.trim())) {
                    ToastUtils.show("请输入回复内容！")
                    return true
                }
                if (NetworkUtils.isNetworkAvailable(context)) {
                    requestData(33)
                } else {
                    ToastUtils.show("网络不给力")
                }
            } else {
                ToastUtils.show("请登录！")
            }
            return true
        }
        return false
    }

    fun setOnDismissListener(listener: ((DialogInterface?) -> Unit)?) {
        dismissListener = listener
    }

    fun setOnCommentCountChangeListener(listener: ((Int) -> Unit)?) {
        commentCountListener = listener
    }

    companion object {

        /**
         * Puts the article id and starting comment count in the arguments that onCreate reads.
         */
        fun newInstance(articleId: String, commentNumber: Int): CommentDialogFragment {
            val fragment: CommentDialogFragment = CommentDialogFragment()
            val args = Bundle()
            args.putString(ARTICLE_ID_KEY, articleId)
            args.putInt(COMMENT_COUNT_KEY, commentNumber)
            fragment.arguments = args
            return fragment
        }

        /**
         * Argument keys shared by newInstance and onCreate.
         */
        const val ARTICLE_ID_KEY = "article_id_key"
        const val COMMENT_COUNT_KEY = "comment_count_key"

    }
}
