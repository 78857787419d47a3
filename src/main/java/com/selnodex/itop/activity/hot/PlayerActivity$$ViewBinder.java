/*
 * Looks up each view in the PlayerActivity layout, casts it to the type of the matching field and
 * stores it there, and wires five of those views to the activity's doClick handler. bind creates a
 * ViewUnbinder first, fills the activity fields one by one, and records each clickable view in the
 * unbinder so its listener can be removed later. Calling unbind on the returned object detaches
 * those listeners and nulls every bound field; a second unbind throws. bind must run once, when
 * the views exist, and unbind once, when they are released.
 */
package com.selnodex.itop.activity.hot;

import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * Implements ButterKnife's ViewBinder contract for PlayerActivity and its subclasses; the bound
 * fields are package-private on the activity, so this class has to stay in the same package.
 */
public class PlayerActivity$$ViewBinder<T extends PlayerActivity> implements butterknife.internal.ViewBinder<T> {

    /**
     * Fills the target's fields from source in a fixed order and returns the unbinder that undoes
     * exactly these bindings.
     */
    @Override
    public Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {

        // The unbinder is created before any lookup so the listener views can be stored in it as
        // they are wired; if a lookup throws partway, bind never returns it.
        ViewUnbinder<T> unbinder = createBinding(target);

        // findRequiredView fails the whole bind when the id is absent from the layout, and the
        // third argument only names the field in that error. This field is a plain View, so no
        // cast is needed.
        target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
        // One local is reused for every lookup; each cast result goes into a field before the next
        // lookup overwrites it.
        View view;
        view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack'");
        target.returnBack = (ImageView) finder.castView(view, R.id.return_back, "field 'returnBack'");
        view = finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_img, "field 'toolbarRightImg'");
        view = finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        target.toolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
        view = finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_right_tv, "field 'toolbarRightTv'");
        view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
        target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
        view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'");
        target.toolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");

        // Same lookup and cast as the others, held in its own local; the comment card gets no
        // listener here, the activity sets one itself.
        View view1 = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
        target.commentBtn = (CardView) finder.castView(view1, R.id.comment_btn, "field 'commentBtn'" );

        // The description names both the field and the method, so a missing view reports both
        // bindings in the error.
        view = finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'doClick'");
        target.llCollection = (LinearLayout) finder.castView(view, R.id.ll_collection, "field 'llCollection'");
        // Kept on the unbinder because the activity field llCollection is nulled during unbind,
        // and the listener still has to be removed from this view.
        unbinder.collectionView = view;
        // The debouncing listener forwards to doClick, which tells the taps apart by view id;
        // share, like, follow and send comment are wired the same way.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick (View p0){
                // target is the final parameter captured by the listener, so the view holds a
                // reference to the activity until clearFields removes the listener.
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'doClick'");
        target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
        unbinder.shareView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick (View p0){
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'");
        target.tvRead = (TextView) finder.castView(view, R.id.tv_read, "field 'tvRead'");
        view = finder.findRequiredView(source, R.id.ll_read, "field 'llRead'");
        target.llRead = (LinearLayout) finder.castView(view, R.id.ll_read, "field 'llRead'");
        view = finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'");
        target.tvLike = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLike'");
        view = finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'doClick'");
        target.llLike = (LinearLayout) finder.castView(view, R.id.ll_like, "field 'llLike'");
        unbinder.likeView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick (View p0){
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
        target.ivLike = (ImageView) finder.castView(view, R.id.iv_like, "field 'ivLike'");
        view = finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'");
        target.tvWrite = (TextView) finder.castView(view, R.id.tv_write, "field 'tvWrite'");
        view = finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'");
        target.llWrite = (LinearLayout) finder.castView(view, R.id.ll_write, "field 'llWrite'");
        view = finder.findRequiredView(source, R.id.iv_author_head, "field 'ivAuthorHead'");
        target.ivAuthorHead = (ImageView) finder.castView(view, R.id.iv_author_head, "field 'ivAuthorHead'");
        view = finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'");
        target.tvAuthorName = (TextView) finder.castView(view, R.id.tv_author_name, "field 'tvAuthorName'");
        view = finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow' and method 'doClick'");
        target.tvbtnFollow = (TextView) finder.castView(view, R.id.tvbtn_follow, "field 'tvbtnFollow'");
        unbinder.followView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick (View p0){
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_article_pic, "field 'ivArticlePic'");
        target.ivArticlePic = (ImageView) finder.castView(view, R.id.iv_article_pic, "field 'ivArticlePic'");
        view = finder.findRequiredView(source, R.id.tv_article_txt, "field 'tvArticleTxt'");
        // castView fails with a message naming the field if the view at this id is not of the cast
        // type; here the layout must hold a WebView.
        target.tvArticleTxt = (WebView) finder.castView(view, R.id.tv_article_txt, "field 'tvArticleTxt'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
        target.pageStatusIconIv = (ImageView) finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
        view = finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
        target.pageStatusTextTv = (TextView) finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
        view = finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'");
        target.refreshAgainTv = (TextView) finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
        view = finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
        target.refreshAgainBtn = (CardView) finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
        view = finder.findRequiredView(source, R.id.go_top, "field 'goTop'");
        target.goTop = (ImageButton) finder.castView(view, R.id.go_top, "field 'goTop'");
        view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
        target.etReply = (EditText) finder.castView(view, R.id.et_reply, "field 'etReply'");
        view = finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'");
        target.llTwo = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'llTwo'");
        view = finder.findRequiredView(source, R.id.llbtn_send_comment, "field 'llbtnSendComment' and method 'doClick'");
        target.llbtnSendComment = (LinearLayout) finder.castView(view, R.id.llbtn_send_comment, "field 'llbtnSendComment'");
        unbinder.sendCommentView = view;
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener(){
            @Override
            public void doClick (View p0){
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_collection_status, "field 'ivCollectionStatus'");
        target.ivCollectionStatus = (ImageView) finder.castView(view, R.id.iv_collection_status, "field 'ivCollectionStatus'");
        view = finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'");
        target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
        view = finder.findRequiredView(source, R.id.tv_collection_status, "field 'tvCollectionStatus'");
        target.tvCollectionStatus = (TextView) finder.castView(view, R.id.tv_collection_status, "field 'tvCollectionStatus'");
        view = finder.findRequiredView(source, R.id.iv_article_cardView, "field 'ivArticleCardView'");
        target.ivArticleCardView = (CardView) finder.castView(view, R.id.iv_article_cardView, "field 'ivArticleCardView'");
        view = finder.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'");
        target.mNestedScrollView = (NestedScrollView) finder.castView(view, R.id.mNestedScrollView, "field 'mNestedScrollView'");
        view = finder.findRequiredView(source, R.id.videocontroller1, "field 'mVideocontroller1'");
        // Last lookup: the video player view, which the activity later sets up with url, cover and
        // title.
        target.mVideocontroller1 = (JCVideoPlayer) finder.castView(view, R.id.videocontroller1, "field 'mVideocontroller1'");

        // The caller has to keep this object to call unbind.
        return unbinder;
    }

    /**
     * Overridable hook; a subclass binder could return a ViewUnbinder subclass that clears extra
     * fields.
     */
    protected ViewUnbinder<T> createBinding(T target){
        return new ViewUnbinder<>(target);
    }

    /**
     * Holds the bound activity and the five views that got click listeners; a null activity marks
     * the bindings as cleared.
     */
    public static class ViewUnbinder<T extends PlayerActivity> implements Unbinder {
        private T activity;
        /**
         * These five views are set only in bind and read only in clearFields.
         */
        View collectionView;
        View shareView;
        View likeView;
        View followView;
        View sendCommentView;

        protected ViewUnbinder (T activity){
            this.activity = activity;
        }

        @Override
        public final void unbind(){
            // A null activity means unbind already ran, so a second call throws instead of
            // clearing twice.
            if (activity == null) throw new IllegalStateException( "Bindings already cleared." );
            // Fields are cleared before the reference is dropped, because clearFields still needs
            // the target.
            clearFields(activity);
            activity = null;
        }

        /**
         * Precondition: bind has stored all five listener views, or the setOnClickListener calls
         * throw on null. Each listener is removed just before its field is nulled, in the order
         * the fields were bound.
         */
        protected void clearFields(T target){
            target.defaultToolbarView = null;
            target.returnBack = null;
            target.toolbarRightImg = null;
            target.toolbarRightBtn = null;
            target.toolbarRightTv = null;
            target.toolbarTitle = null;
            target.toolbarLayout = null;
            target.commentBtn = null;
            // Removing the listener drops the view's reference to the anonymous class and through
            // it to the activity.
            collectionView.setOnClickListener(null);
            target.llCollection = null;
            shareView.setOnClickListener(null);
            target.llShare = null;
            target.rlBottom = null;
            target.tvTitle = null;
            target.tvTime = null;
            target.tvRead = null;
            target.llRead = null;
            target.tvLike = null;
            likeView.setOnClickListener(null);
            target.llLike = null;
            target.ivLike = null;
            target.tvWrite = null;
            target.llWrite = null;
            target.ivAuthorHead = null;
            target.tvAuthorName = null;
            followView.setOnClickListener(null);
            target.tvbtnFollow = null;
            target.ivArticlePic = null;
            target.tvArticleTxt = null;
            target.recyclerView = null;
            target.swipeRefreshLayout = null;
            target.pageStatusIconIv = null;
            target.pageStatusTextTv = null;
            target.refreshAgainTv = null;
            target.refreshAgainBtn = null;
            target.goTop = null;
            target.etReply = null;
            target.llTwo = null;
            sendCommentView.setOnClickListener(null);
            target.llbtnSendComment = null;
            target.ivCollectionStatus = null;
            target.llBtn = null;
            target.tvCollectionStatus = null;
            target.ivArticleCardView = null;
            target.mNestedScrollView = null;
            // After this, every bound view field on the activity is null, so activity code that
            // runs after unbind must check before touching them.
            target.mVideocontroller1 = null;
        }
    }
}
