/*
 * Binds WebViewFragment's WebView field by id and attaches a debounced click listener that calls
 * the fragment's onClick. The view is kept in the Binding so unbind can remove the listener before
 * nulling the field; a second unbind throws IllegalStateException.
 */
package com.selnodex.itop.fragment;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class WebViewFragment$$ViewBinder<T extends WebViewFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Binding<T> binding = createBinding(target);
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'tvArticleTxt' and method 'onClick'");
    target.tvArticleTxt = finder.castView(view, R.id.webView, "field 'tvArticleTxt'");
    // Stored before the listener is set, so unbind can detach exactly this view's listener.
    binding.clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
    return binding;
  }

  /**
   * Overridable so a subclass can supply its own Binding.
   */
  protected Binding<T> createBinding(T target) {
    return new Binding<>(target);
  }

  public static class Binding<T extends WebViewFragment> implements Unbinder {
    private T target;

    View clickView;

    protected Binding(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      clickView.setOnClickListener(null);
      target.tvArticleTxt = null;
    }
  }
}
