/*
 * Binds each view of MyHotProductDetilActivity's layout into the activity's fields through a
 * ButterKnife Finder and wires five clickable containers to the activity's single onClick. It
 * returns a BindingHolder that can undo all of this. Every id is looked up as a required view, so
 * a layout that lacks any of them fails during bind instead of leaving a null field. castView then
 * converts each found view to the field's declared type. The holder keeps the five clickable views
 * as plain View references so clearBindings can detach their listeners, and calling unbind a
 * second time throws.
 */
package com.selnodex.itop.activity.mine;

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

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class MyHotProductDetilActivity$$ViewBinder<T extends MyHotProductDetilActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The holder is made before any lookup so each clickable view can be stored in it as soon as
    // it is found. createUnbinder is the one place a subclass can supply its own holder type.
    BindingHolder<T> bindingHolder = createUnbinder(target);
    View view;
    // This field is declared as a plain View, so the found view is assigned without castView.
    target.defaultToolbarView = finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'");
    // For each of the five clickable views, the found view is kept in the local so the same
    // instance is cast into the field, stored in the holder and given a listener. The description
    // names both the field and the method, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBack' and method 'onClick'");
    target.returnBack = finder.castView(view, R.id.return_back, "field 'returnBack'");
    bindingHolder.returnBackView = view;
    // DebouncingOnClickListener passes a tap on to doClick only if no other debounced click was
    // just handled, so a quick double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click route ends in the activity's single onClick, which tells the buttons apart
        // by view id.
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression. castView throws when the
    // view's class does not fit the field; for example, the view at tv_article_txt must be a
    // WebView because the activity declares that field as one.
    target.toolbarRightImg = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'");
    target.toolbarRightBtn = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'");
    target.toolbarRightTv = finder.castView(finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'");
    target.toolbarTitle = finder.castView(finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarLayout = finder.castView(finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'");
    view = finder.findRequiredView(source, R.id.llbtn_edit, "field 'llbtnEdit' and method 'onClick'");
    target.llbtnEdit = finder.castView(view, R.id.llbtn_edit, "field 'llbtnEdit'");
    bindingHolder.llbtnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llbtn_shelves, "field 'llbtnShelves' and method 'onClick'");
    target.llbtnShelves = finder.castView(view, R.id.llbtn_shelves, "field 'llbtnShelves'");
    bindingHolder.llbtnShelvesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBtn = finder.castView(finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn'"), R.id.ll_btn, "field 'llBtn'");
    target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvRead = finder.castView(finder.findRequiredView(source, R.id.tv_read, "field 'tvRead'"), R.id.tv_read, "field 'tvRead'");
    target.llRead = finder.castView(finder.findRequiredView(source, R.id.ll_read, "field 'llRead'"), R.id.ll_read, "field 'llRead'");
    target.tvLike = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    target.llLike = finder.castView(finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
    target.tvWrite = finder.castView(finder.findRequiredView(source, R.id.tv_write, "field 'tvWrite'"), R.id.tv_write, "field 'tvWrite'");
    target.llWrite = finder.castView(finder.findRequiredView(source, R.id.ll_write, "field 'llWrite'"), R.id.ll_write, "field 'llWrite'");
    target.tvbtnFollow = finder.castView(finder.findRequiredView(source, R.id.tvbtn_follow, "field 'tvbtnFollow'"), R.id.tvbtn_follow, "field 'tvbtnFollow'");
    target.tvArticleTxt = finder.castView(finder.findRequiredView(source, R.id.tv_article_txt, "field 'tvArticleTxt'"), R.id.tv_article_txt, "field 'tvArticleTxt'");
    target.ivAuthorHead = finder.castView(finder.findRequiredView(source, R.id.iv_author_head, "field 'ivAuthorHead'"), R.id.iv_author_head, "field 'ivAuthorHead'");
    target.tvAuthorName = finder.castView(finder.findRequiredView(source, R.id.tv_author_name, "field 'tvAuthorName'"), R.id.tv_author_name, "field 'tvAuthorName'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.pageStatusIconIv = finder.castView(finder.findRequiredView(source, R.id.page_status_icon_iv, "field 'pageStatusIconIv'"), R.id.page_status_icon_iv, "field 'pageStatusIconIv'");
    target.pageStatusTextTv = finder.castView(finder.findRequiredView(source, R.id.page_status_text_tv, "field 'pageStatusTextTv'"), R.id.page_status_text_tv, "field 'pageStatusTextTv'");
    target.refreshAgainTv = finder.castView(finder.findRequiredView(source, R.id.refresh_again_tv, "field 'refreshAgainTv'"), R.id.refresh_again_tv, "field 'refreshAgainTv'");
    target.refreshAgainBtn = finder.castView(finder.findRequiredView(source, R.id.refresh_again_btn, "field 'refreshAgainBtn'"), R.id.refresh_again_btn, "field 'refreshAgainBtn'");
    target.goTop = finder.castView(finder.findRequiredView(source, R.id.go_top, "field 'goTop'"), R.id.go_top, "field 'goTop'");
    target.ivbtnEdit = finder.castView(finder.findRequiredView(source, R.id.ivbtn_edit, "field 'ivbtnEdit'"), R.id.ivbtn_edit, "field 'ivbtnEdit'");
    target.ivbtnShelves = finder.castView(finder.findRequiredView(source, R.id.ivbtn_shelves, "field 'ivbtnShelves'"), R.id.ivbtn_shelves, "field 'ivbtnShelves'");
    target.tvShelves = finder.castView(finder.findRequiredView(source, R.id.tv_shelves, "field 'tvShelves'"), R.id.tv_shelves, "field 'tvShelves'");
    target.webView = finder.castView(finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
    // The send button is found, cast, held and wired the same way as returnBack, so it takes part
    // in the same listener cleanup.
    view = finder.findRequiredView(source, R.id.ll_send_btn, "field 'llSendBtn' and method 'onClick'");
    target.llSendBtn = finder.castView(view, R.id.ll_send_btn, "field 'llSendBtn'");
    bindingHolder.llSendBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReply = finder.castView(finder.findRequiredView(source, R.id.et_reply, "field 'etReply'"), R.id.et_reply, "field 'etReply'");
    target.commentBtn = finder.castView(finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'"), R.id.comment_btn, "field 'commentBtn'");
    target.mNestedScrollView = finder.castView(finder.findRequiredView(source, R.id.mNestedScrollView, "field 'mNestedScrollView'"), R.id.mNestedScrollView, "field 'mNestedScrollView'");
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    target.ivbtnDelete = finder.castView(finder.findRequiredView(source, R.id.ivbtn_delete, "field 'ivbtnDelete'"), R.id.ivbtn_delete, "field 'ivbtnDelete'");
    target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    // The delete button is the last clickable view and follows the same pattern. Its holder field
    // is what clearBindings uses to remove the listener.
    view = finder.findRequiredView(source, R.id.llbtn_delete, "field 'llbtnDelete' and method 'onClick'");
    target.llbtnDelete = finder.castView(view, R.id.llbtn_delete, "field 'llbtnDelete'");
    bindingHolder.llbtnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this holder and calls unbind once when the activity is torn down. Until
    // then the activity's fields stay set.
    return bindingHolder;
  }

  /**
   * This is a hook that returns a fresh holder tied to the target. bind calls it exactly once per
   * binding.
   */
  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder<T>(target);
  }

  /**
   * Holds the target and the five views that carry listeners. It is the only object that can later
   * remove those listeners, because the activity's fields are nulled in the same pass.
   */
  public static class BindingHolder<T extends MyHotProductDetilActivity> implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private T target;

    View returnBackView;

    View llbtnEditView;

    View llbtnShelvesView;

    View llSendBtnView;

    View llbtnDeleteView;

    protected BindingHolder(T target) {
      this.target = target;
    }

    /**
     * Clears through the still-set target and then nulls it, so a second call reaches the
     * exception instead of touching the fields again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      target = null;
    }

    /**
     * Runs in the same order as bind. Each clickable view loses its listener before its field is
     * nulled, which drops the listener's captured reference to the activity along with the view
     * reference.
     */
    protected void clearBindings(T target) {
      target.defaultToolbarView = null;
      returnBackView.setOnClickListener(null);
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      llbtnEditView.setOnClickListener(null);
      target.llbtnEdit = null;
      llbtnShelvesView.setOnClickListener(null);
      target.llbtnShelves = null;
      target.llBtn = null;
      target.rlBottom = null;
      target.tvTime = null;
      target.tvRead = null;
      target.llRead = null;
      target.tvLike = null;
      target.llLike = null;
      target.tvWrite = null;
      target.llWrite = null;
      target.tvbtnFollow = null;
      target.tvArticleTxt = null;
      target.ivAuthorHead = null;
      target.tvAuthorName = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.pageStatusIconIv = null;
      target.pageStatusTextTv = null;
      target.refreshAgainTv = null;
      target.refreshAgainBtn = null;
      target.goTop = null;
      target.ivbtnEdit = null;
      target.ivbtnShelves = null;
      target.tvShelves = null;
      target.webView = null;
      llSendBtnView.setOnClickListener(null);
      target.llSendBtn = null;
      target.etReply = null;
      target.commentBtn = null;
      target.mNestedScrollView = null;
      target.rl = null;
      target.ivbtnDelete = null;
      target.tvDelete = null;
      llbtnDeleteView.setOnClickListener(null);
      target.llbtnDelete = null;
    }
  }
}
