/*
 * Binds WelcomeActivity's views for Butter Knife. bind looks up each required view by id in the
 * source, casts it into the matching target field, and gives the three clickable views debounced
 * listeners that forward to target.onClick. The returned ViewHolder keeps those three views so
 * unbind can detach their listeners and null every bound field. A holder can be unbound once; a
 * second call throws.
 */
package com.selnodex.itop.activity.loading;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The holder is created first so each clickable view can be stored on it as soon as it is
    // bound.
    ViewHolder<T> holder = createHolder(target);
    View view;
    view = (View) finder.findRequiredView(source, R.id.Statr_iv, "field 'StatrIv'");
    target.StatrIv = finder.castView(view, R.id.Statr_iv, "field 'StatrIv'");
    view = (View) finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    // The description names both the field and onClick, and findRequiredView uses it in its error
    // when the id is absent, so a layout lacking this view fails at bind time.
    view = (View) finder.findRequiredView(source, R.id.btn_iv, "field 'btnIv' and method 'onClick'");
    target.btnIv = finder.castView(view, R.id.btn_iv, "field 'btnIv'");
    // Kept so clearBindings can still remove this listener after the target field has been nulled.
    holder.btnView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.start_iv, "field 'startIv' and method 'onClick'");
    target.startIv = finder.castView(view, R.id.start_iv, "field 'startIv'");
    holder.startIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.start_jump, "field 'startJump' and method 'onClick'");
    target.startJump = finder.castView(view, R.id.start_jump, "field 'startJump'");
    holder.startJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ll_loding, "field 'llLoding'");
    target.llLoding = finder.castView(view, R.id.ll_loding, "field 'llLoding'");
    view = (View) finder.findRequiredView(source, R.id.rl_start, "field 'rlStart'");
    target.rlStart = finder.castView(view, R.id.rl_start, "field 'rlStart'");
    return holder;
  }

  protected ViewHolder<T> createHolder(T target) {
    return new ViewHolder<T>(target);
  }

  public static class ViewHolder<T extends WelcomeActivity> implements Unbinder {
    private T target;

    View btnView;

    View startIvView;

    View startJumpView;

    protected ViewHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks a holder that was already unbound.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      clearBindings(target);
      // Clearing target only after clearBindings makes any later unbind hit the check above.
      target = null;
    }

    protected void clearBindings(T target) {
      target.StatrIv = null;
      target.nameTv = null;
      btnView.setOnClickListener(null);
      target.btnIv = null;
      startIvView.setOnClickListener(null);
      target.startIv = null;
      startJumpView.setOnClickListener(null);
      target.startJump = null;
      target.llLoding = null;
      target.rlStart = null;
    }
  }
}
