/*
 * Connects MineCommentActivity's view fields to views found in the given source, wires click
 * handling, and returns an Unbinder that undoes both. bind looks up each id through the Finder,
 * casts the view to the field's declared type and assigns it. For the six clickable views it also
 * records the view in a BindingHolder and attaches a DebouncingOnClickListener that forwards to
 * one of the activity's two onClick methods. unbind must come after bind and may run only once: it
 * removes those listeners through the holder's saved views, nulls every field bind assigned, and
 * then marks the holder cleared.
 */
package com.selnodex.itop.activity.mine;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MineCommentActivity$$ViewBinder<T extends MineCommentActivity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // The holder is created before any lookup so each clickable view can be recorded in it as it
    // is bound; it keeps a reference to target until unbind.
    BindingHolder binding = createBinding(target);
    // A required lookup fails with an error naming the quoted field when the id is absent from the
    // source, and castView likewise reports a view whose class does not match the field type.
    // defaultToolbarView is declared as a plain View, so it needs no castView step.
    target.defaultToolbarView = ((View)finder.findRequiredView(source, R.id.default_toolbar_view, "field 'defaultToolbarView'"));
    target.returnBack = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.return_back, "field 'returnBack'"), R.id.return_back, "field 'returnBack'"));
    target.toolbarRightImg = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_img, "field 'toolbarRightImg'"), R.id.toolbar_right_img, "field 'toolbarRightImg'"));
    target.toolbarRightBtn = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_btn, "field 'toolbarRightBtn'"), R.id.toolbar_right_btn, "field 'toolbarRightBtn'"));
    target.toolbarRightTv = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_right_tv, "field 'toolbarRightTv'"), R.id.toolbar_right_tv, "field 'toolbarRightTv'"));
    target.toolbarTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'"));
    target.toolbarLayout = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.toolbar_layout, "field 'toolbarLayout'"), R.id.toolbar_layout, "field 'toolbarLayout'"));
    target.ivWorks = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_works, "field 'ivWorks'"), R.id.iv_works, "field 'ivWorks'"));
    // One local variable is reused for each clickable view, because the same view must go to the
    // field, to the holder and to the listener below.
    Object view = (View)finder.findRequiredView(source, R.id.ll_select_works, "field 'llSelectWorks' and method 'onClick'");
    target.llSelectWorks = ((LinearLayout)finder.castView((View)view, R.id.ll_select_works, "field 'llSelectWorks'"));
    // Recorded in the holder so unbindViews can detach the listener through its own reference,
    // independent of the activity's fields.
    binding.selectWorksView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // This view goes to the no-argument onClick, which opens the product picker; the
        // debouncing listener drops extra clicks that arrive before the previous one has been
        // handled.
        target.onClick();
      }
    });
    target.recyclerView = ((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'"));
    target.swipeRefreshLayout = ((SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"), R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'"));
    target.ivCollectionStatus = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_collection_status, "field 'ivCollectionStatus'"), R.id.iv_collection_status, "field 'ivCollectionStatus'"));
    target.tvCollectionStatus = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_collection_status, "field 'tvCollectionStatus'"), R.id.tv_collection_status, "field 'tvCollectionStatus'"));
    target.llCollection = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_collection, "field 'llCollection'"), R.id.ll_collection, "field 'llCollection'"));
    target.llShare = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_share, "field 'llShare'"), R.id.ll_share, "field 'llShare'"));
    target.llTwo = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_two, "field 'llTwo'"), R.id.ll_two, "field 'llTwo'"));
    view = (View)finder.findRequiredView(source, R.id.llbtn_send_comment, "field 'llbtnSendComment' and method 'onClick'");
    target.llbtnSendComment = ((LinearLayout)finder.castView((View)view, R.id.llbtn_send_comment, "field 'llbtnSendComment'"));
    binding.sendView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        // The clicked view is passed so onClick(View) can switch on its id; the four bindings
        // below forward the same way.
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.ll_btn, "field 'llBtn' and method 'onClick'");
    target.llBtn = ((LinearLayout)finder.castView((View)view, R.id.ll_btn, "field 'llBtn'"));
    binding.llBtnView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.et_reply, "field 'etReply' and method 'onClick'");
    target.etReply = ((EditText)finder.castView((View)view, R.id.et_reply, "field 'etReply'"));
    binding.etReplyView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn' and method 'onClick'");
    target.commentBtn = ((CardView)finder.castView((View)view, R.id.comment_btn, "field 'commentBtn'"));
    binding.commentBtnView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom' and method 'onClick'");
    target.rlBottom = ((RelativeLayout)finder.castView((View)view, R.id.rl_bottom, "field 'rlBottom'"));
    binding.rlBottomView = ((View)view);
    ((View)view).setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onClick(clickedView);
      }
    });
    target.mineCommentTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.mine_comment_title, "field 'mineCommentTitle'"), R.id.mine_comment_title, "field 'mineCommentTitle'"));
    return binding;
  }

  /**
   * Protected factory for the holder; overriding it changes the Unbinder that bind returns.
   */
  protected BindingHolder<T> createBinding(T target)
  {
    return new BindingHolder(target);
  }

  /**
   * Holds the bound activity and the six clickable views; the activity reference also serves as
   * the flag that says whether bindings are still live.
   */
  public static class BindingHolder<T extends MineCommentActivity>
    implements Unbinder
  {
    private T activity;
    View commentBtnView;
    View etReplyView;
    View llBtnView;
    View rlBottomView;
    View selectWorksView;
    View sendView;

    protected BindingHolder(T target)
    {
      this.activity = target;
    }

    @Override
    public final void unbind()
    {
      // A second unbind finds activity null and throws instead of touching the views again.
      if (this.activity == null)
        throw new IllegalStateException("Bindings already cleared.");
      unbindViews(this.activity);
      this.activity = null;
    }

    /**
     * Each listener is removed just before its field is nulled. The removals read only the
     * holder's views, so they still work however the activity's fields have changed since bind.
     */
    protected void unbindViews(T target)
    {
      target.defaultToolbarView = null;
      target.returnBack = null;
      target.toolbarRightImg = null;
      target.toolbarRightBtn = null;
      target.toolbarRightTv = null;
      target.toolbarTitle = null;
      target.toolbarLayout = null;
      target.ivWorks = null;
      this.selectWorksView.setOnClickListener(null);
      target.llSelectWorks = null;
      target.recyclerView = null;
      target.swipeRefreshLayout = null;
      target.ivCollectionStatus = null;
      target.tvCollectionStatus = null;
      target.llCollection = null;
      target.llShare = null;
      target.llTwo = null;
      this.sendView.setOnClickListener(null);
      target.llbtnSendComment = null;
      this.llBtnView.setOnClickListener(null);
      target.llBtn = null;
      this.etReplyView.setOnClickListener(null);
      target.etReply = null;
      this.commentBtnView.setOnClickListener(null);
      target.commentBtn = null;
      this.rlBottomView.setOnClickListener(null);
      target.rlBottom = null;
      target.mineCommentTitle = null;
    }
  }
}
