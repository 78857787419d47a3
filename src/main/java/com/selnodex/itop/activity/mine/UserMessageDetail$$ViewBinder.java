/*
 * Wires the message detail fragment's views to its fields and sends taps on the send button to its
 * onClick method. bind looks up each id in source, casts the view to the field's type, stores it
 * on the target and returns a Bindings object. Calling unbind on that object later nulls the same
 * fields and removes the click listener. A second unbind call throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class UserMessageDetail$$ViewBinder<T extends com.selnodex.itop.activity.mine.UserMessageDetail> implements ViewBinder<T> {
  protected Bindings<T> createBinding(final T target) {
    return new Bindings<>(target);
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Bindings<T> unbinder = createBinding(target);
    View view;
    // findRequiredView throws an exception that names the quoted field when the id is absent from
    // source, so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
    target.commentBtn = finder.castView(view, R.id.comment_btn, "field 'commentBtn'");
    view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
    view = finder.findRequiredView(source, R.id.fragmentcontent, "field 'fragmentcontent'");
    target.fragmentcontent = finder.castView(view, R.id.fragmentcontent, "field 'fragmentcontent'");
    view = finder.findRequiredView(source, R.id.llbtn_send_comment, "field 'llbtnSendComment' and method 'onClick'");
    target.llbtnSendComment = finder.castView(view, R.id.llbtn_send_comment, "field 'llbtnSendComment'");
    // The send button view is kept here so unbindFields can still detach its listener, since that
    // happens together with clearing the llbtnSendComment field.
    unbinder.clickView = view;
    // DebouncingOnClickListener turns a burst of rapid taps into one onClick call, so one press
    // normally sends one reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    return unbinder;
  }

  public static class Bindings<T extends com.selnodex.itop.activity.mine.UserMessageDetail> implements Unbinder {
    private T target;

    View clickView;

    protected Bindings(final T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target also marks whether this binding was already released: it is nulled after the first
      // unbind, so a repeated call throws instead of touching the fragment again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    protected void unbindFields(final T target) {
      target.recyclerView = null;
      target.etReply = null;
      target.commentBtn = null;
      target.rlBottom = null;
      target.fragmentcontent = null;
      clickView.setOnClickListener(null);
      target.llbtnSendComment = null;
    }
  }
}
