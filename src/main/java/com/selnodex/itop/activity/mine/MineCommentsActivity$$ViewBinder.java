/*
 * Wires MineCommentsActivity's layout into its fields and click handling, and can undo that wiring
 * later. bind looks up each id in the source through the Finder and casts it to the declared field
 * type. It stores the view on the activity and on a BindingHolder, then attaches a debounced
 * listener that sends every click to the activity's single onClick(View). Thirty-two views are
 * bound this way; mine_comments_iv is only assigned, with no listener and no holder field. The
 * returned holder is the Unbinder, and its unbind must run after bind and at most once: it
 * detaches those listeners and nulls the activity's fields.
 */
package com.selnodex.itop.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MineCommentsActivity$$ViewBinder<T extends MineCommentsActivity> implements ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the Finder throw partway through; fields
   * assigned before that point stay set and no holder is returned.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is created first so each view can be recorded in it as soon as it is bound; a
    // subclass can supply its own holder through createHolder.
    BindingHolder<T> bindingHolder = createHolder(target);
    // One reference, reused for the view just looked up in each step below.
    View view;
    // The description string names the field and method being bound and goes into the Finder's
    // error when this id is absent from the source.
    view = (View) finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView' and method 'onClick'");
    // defaultToolbarView is declared as a plain View, so this step has no castView, unlike every
    // other binding.
    target.defaultToolbarView = view;
    bindingHolder.viewDefaultToolbarView = view;
    // The listener forwards to the single onClick(View) on the activity, which tells views apart
    // by getId(); being debouncing, it ignores repeat clicks that arrive before it has re-enabled
    // itself, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.default_toolbar_return_btn_native, "field 'returnBack' and method 'onClick'");
    // castView checks the found view against the field's type, so a layout that puts a different
    // widget class at this id fails here rather than at a later use.
    target.returnBack = (ImageView) finder.castView(view, R.id.default_toolbar_return_btn_native, "field 'returnBack'");
    // The holder keeps the uncast view, and unbindViews clears the listener through this reference
    // rather than through the activity's field.
    bindingHolder.viewReturnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_image_iv, "field 'toolbarRightImg' and method 'onClick'");
    target.toolbarRightImg = (ImageView) finder.castView(view, R.id.toolbar_right_image_iv, "field 'toolbarRightImg'");
    bindingHolder.viewToolbarRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn' and method 'onClick'");
    target.toolbarRightBtn = (LinearLayout) finder.castView(view, R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    bindingHolder.viewToolbarRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar_text_btn, "field 'toolbarRightTv' and method 'onClick'");
    target.toolbarRightTv = (TextView) finder.castView(view, R.id.toolbar_text_btn, "field 'toolbarRightTv'");
    bindingHolder.viewToolbarRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar_title_common_tv, "field 'toolbarTitle' and method 'onClick'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title_common_tv, "field 'toolbarTitle'");
    bindingHolder.viewToolbarTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout' and method 'onClick'");
    target.toolbarLayout = (RelativeLayout) finder.castView(view, R.id.toolbar_layout, "field 'toolbarLayout'");
    bindingHolder.viewToolbarLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_collection_status, "field 'ivCollectionStatus' and method 'onClick'");
    target.ivCollectionStatus = (ImageView) finder.castView(view, R.id.iv_collection_status, "field 'ivCollectionStatus'");
    bindingHolder.viewIvCollectionStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_collection_status, "field 'tvCollectionStatus' and method 'onClick'");
    target.tvCollectionStatus = (TextView) finder.castView(view, R.id.tv_collection_status, "field 'tvCollectionStatus'");
    bindingHolder.viewTvCollectionStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'onClick'");
    target.llCollection = (LinearLayout) finder.castView(view, R.id.ll_collection, "field 'llCollection'");
    bindingHolder.viewLlCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onClick'");
    target.llShare = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'llShare'");
    bindingHolder.viewLlShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // llTwo and llbtnSendComment are the pair whose visibility the activity swaps when the
    // keyboard opens, so both ids must exist in the layout.
    view = (View) finder.findRequiredView(source, R.id.ll_two, "field 'llTwo' and method 'onClick'");
    target.llTwo = (LinearLayout) finder.castView(view, R.id.ll_two, "field 'llTwo'");
    bindingHolder.viewLlTwo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This id and default_toolbar_return_btn_native are the only two whose clicks the activity's
    // switch acts on; the other bound clicks fall through it.
    view = (View) finder.findRequiredView(source, R.id.llbtn_send_comment, "field 'llbtnSendComment' and method 'onClick'");
    target.llbtnSendComment = (LinearLayout) finder.castView(view, R.id.llbtn_send_comment, "field 'llbtnSendComment'");
    bindingHolder.viewLlbtnSendComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onClick'");
    target.llBtn = (LinearLayout) finder.castView(view, R.id.ll_btn, "field 'llBtn'");
    bindingHolder.viewLlBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The EditText also gets a click listener, so taps on the input field reach onClick too, where
    // no case handles them.
    view = (View) finder.findRequiredView(source, R.id.et_reply, "field 'etReply' and method 'onClick'");
    target.etReply = (EditText) finder.castView(view, R.id.et_reply, "field 'etReply'");
    bindingHolder.viewEtReply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The activity's initListeners also sets a listener on commentBtn; setOnClickListener keeps
    // only the latest one, so whichever assignment runs last decides what a tap on this button
    // does.
    view = (View) finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = (CardView) finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
    bindingHolder.viewCommentBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onClick'");
    target.rlBottom = (RelativeLayout) finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    bindingHolder.viewRlBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_tv, "field 'tvTitle' and method 'onClick'");
    target.tvTitle = (TextView) finder.castView(view, R.id.title_tv, "field 'tvTitle'");
    bindingHolder.viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    bindingHolder.viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_read, "field 'tvRead' and method 'onClick'");
    target.tvRead = (TextView) finder.castView(view, R.id.tv_read, "field 'tvRead'");
    bindingHolder.viewTvRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_read, "field 'llRead' and method 'onClick'");
    target.llRead = (LinearLayout) finder.castView(view, R.id.ll_read, "field 'llRead'");
    bindingHolder.viewLlRead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = (TextView) finder.castView(view, R.id.tv_like, "field 'tvLike'");
    bindingHolder.viewTvLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_like, "field 'llLike' and method 'onClick'");
    target.llLike = (LinearLayout) finder.castView(view, R.id.ll_like, "field 'llLike'");
    bindingHolder.viewLlLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite' and method 'onClick'");
    target.tvWrite = (TextView) finder.castView(view, R.id.tv_write, "field 'tvWrite'");
    bindingHolder.viewTvWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_write, "field 'llWrite' and method 'onClick'");
    target.llWrite = (LinearLayout) finder.castView(view, R.id.ll_write, "field 'llWrite'");
    bindingHolder.viewLlWrite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Listeners on the list container and on the refresh layout below route to onClick as well,
    // which has no cases for them.
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView' and method 'onClick'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    bindingHolder.viewRecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This click listener is separate from the refresh callback, which the activity sets itself in
    // initWidgets.
    view = (View) finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout' and method 'onClick'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    bindingHolder.viewSwipeRefreshLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv' and method 'onClick'");
    target.pageStatusIconIv = (ImageView) finder.castView(view, R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    bindingHolder.viewPageStatusIconIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv' and method 'onClick'");
    target.pageStatusTextTv = (TextView) finder.castView(view, R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    bindingHolder.viewPageStatusTextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv' and method 'onClick'");
    target.refreshAgainTv = (TextView) finder.castView(view, R.id.refresh_again_tv, "field 'refreshAgainTv'");
    bindingHolder.viewRefreshAgainTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn' and method 'onClick'");
    target.refreshAgainBtn = (CardView) finder.castView(view, R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    bindingHolder.viewRefreshAgainBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.go_top, "field 'goTop' and method 'onClick'");
    target.goTop = (ImageButton) finder.castView(view, R.id.go_top, "field 'goTop'");
    bindingHolder.viewGoTop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a click listener, so this is the one field with no holder entry; unbindViews
    // only nulls it.
    target.mineCommentsIv = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mine_comments_iv, "field 'mineCommentsIv'"), R.id.mine_comments_iv, "field 'mineCommentsIv'");
    // Callers that want to release the bindings later need to keep this value.
    return bindingHolder;
  }

  /**
   * Creates the holder that keeps the bound views of the given target.
   */
  protected BindingHolder<T> createHolder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Keeps the views that got click listeners so that {@link BindingHolder#unbind()}
   * can clear them; unbinding a second time throws.
   */
  public static class BindingHolder<T extends MineCommentsActivity> implements Unbinder {
    /**
     * Also serves as the bound flag: non-null from construction until unbind finishes.
     */
    private T target;

    /**
     * Each view field holds the view found for the matching activity field at bind time, so
     * unbinding still reaches that view even if the activity has since replaced or cleared its own
     * reference.
     */
    View viewDefaultToolbarView;

    View viewReturnBack;

    View viewToolbarRightImg;

    View viewToolbarRightBtn;

    View viewToolbarRightTv;

    View viewToolbarTitle;

    View viewToolbarLayout;

    View viewIvCollectionStatus;

    View viewTvCollectionStatus;

    View viewLlCollection;

    View viewLlShare;

    View viewLlTwo;

    View viewLlbtnSendComment;

    View viewLlBtn;

    View viewEtReply;

    View viewCommentBtn;

    View viewRlBottom;

    View viewTvTitle;

    View viewTvTime;

    View viewTvRead;

    View viewLlRead;

    View viewTvLike;

    View viewLlLike;

    View viewTvWrite;

    View viewLlWrite;

    View viewRecyclerView;

    View viewSwipeRefreshLayout;

    View viewPageStatusIconIv;

    View viewPageStatusTextTv;

    View viewRefreshAgainTv;

    View viewRefreshAgainBtn;

    View viewGoTop;

    /**
     * Only the target is taken here; bind fills in the view fields afterwards.
     */
    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * unbindViews runs before target is cleared because it needs the target to null the activity's
     * fields; if it throws, target stays set and unbind can be called again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Each step detaches the click listener first, so a late tap cannot reach onClick on an
     * activity whose fields are already null, and then clears the activity's field. Every holder
     * field must have been set by bind; the first null one would throw a NullPointerException.
     */
    protected void unbindViews(T target) {
      viewDefaultToolbarView.setOnClickListener(null);
      target.defaultToolbarView = null;
      viewReturnBack.setOnClickListener(null);
      target.returnBack = null;
      viewToolbarRightImg.setOnClickListener(null);
      target.toolbarRightImg = null;
      viewToolbarRightBtn.setOnClickListener(null);
      target.toolbarRightBtn = null;
      viewToolbarRightTv.setOnClickListener(null);
      target.toolbarRightTv = null;
      viewToolbarTitle.setOnClickListener(null);
      target.toolbarTitle = null;
      viewToolbarLayout.setOnClickListener(null);
      target.toolbarLayout = null;
      viewIvCollectionStatus.setOnClickListener(null);
      target.ivCollectionStatus = null;
      viewTvCollectionStatus.setOnClickListener(null);
      target.tvCollectionStatus = null;
      viewLlCollection.setOnClickListener(null);
      target.llCollection = null;
      viewLlShare.setOnClickListener(null);
      target.llShare = null;
      viewLlTwo.setOnClickListener(null);
      target.llTwo = null;
      viewLlbtnSendComment.setOnClickListener(null);
      target.llbtnSendComment = null;
      viewLlBtn.setOnClickListener(null);
      target.llBtn = null;
      viewEtReply.setOnClickListener(null);
      target.etReply = null;
      viewCommentBtn.setOnClickListener(null);
      target.commentBtn = null;
      viewRlBottom.setOnClickListener(null);
      target.rlBottom = null;
      viewTvTitle.setOnClickListener(null);
      target.tvTitle = null;
      viewTvTime.setOnClickListener(null);
      target.tvTime = null;
      viewTvRead.setOnClickListener(null);
      target.tvRead = null;
      viewLlRead.setOnClickListener(null);
      target.llRead = null;
      viewTvLike.setOnClickListener(null);
      target.tvLike = null;
      viewLlLike.setOnClickListener(null);
      target.llLike = null;
      viewTvWrite.setOnClickListener(null);
      target.tvWrite = null;
      viewLlWrite.setOnClickListener(null);
      target.llWrite = null;
      viewRecyclerView.setOnClickListener(null);
      target.recyclerView = null;
      viewSwipeRefreshLayout.setOnClickListener(null);
      target.swipeRefreshLayout = null;
      viewPageStatusIconIv.setOnClickListener(null);
      target.pageStatusIconIv = null;
      viewPageStatusTextTv.setOnClickListener(null);
      target.pageStatusTextTv = null;
      viewRefreshAgainTv.setOnClickListener(null);
      target.refreshAgainTv = null;
      viewRefreshAgainBtn.setOnClickListener(null);
      target.refreshAgainBtn = null;
      viewGoTop.setOnClickListener(null);
      target.goTop = null;
      target.mineCommentsIv = null;
    }
  }
}
