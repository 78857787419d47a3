/*
 * Binds the fragment's eleven view fields to views found by id in source. It also wires the four
 * tag rows (purpose, industry, technology, style) to the fragment's switchTable method through
 * debouncing click listeners. bind fills the fields, stores each clickable row on a Bindings
 * object made by createBindings, and returns that object. Calling unbind on it later nulls the
 * fragment's fields and detaches the four listeners.
 */
package com.selnodex.itop.fragment.myWorks;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OnePagerTableFragment$$ViewBinder<T extends OnePagerTableFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Created first so each clickable row view can be stored on it as soon as that row is found.
    Bindings<T> unbinder = createBindings(target);
    // findRequiredView fails with the quoted field description when the id is absent from source,
    // so every id used here must exist in the inflated layout.
    target.mTvPurpose = finder.castView(finder.findRequiredView(source, R.id.tv_purpose, "field 'mTvPurpose'"), R.id.tv_purpose, "field 'mTvPurpose'");
    target.mIvWorks = finder.castView(finder.findRequiredView(source, R.id.iv_works, "field 'mIvWorks'"), R.id.iv_works, "field 'mIvWorks'");
    View view;
    // A single lookup serves both the field and the click handler, which is why the description
    // names both.
    view = finder.findRequiredView(source, R.id.ll_purpose, "field 'mLlPurpose' and method 'switchTable'");
    target.mLlPurpose = finder.castView(view, R.id.ll_purpose, "field 'mLlPurpose'");
    // Kept so clearFields can remove this row's listener on unbind.
    unbinder.purposeView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not open the
    // popup twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four rows call the same method, which tells them apart by view id.
        target.switchTable(p0);
      }
    });
    target.mTvSelect1 = finder.castView(finder.findRequiredView(source, R.id.tv_select_1, "field 'mTvSelect1'"), R.id.tv_select_1, "field 'mTvSelect1'");
    target.mTvIndustry = finder.castView(finder.findRequiredView(source, R.id.tv_industry, "field 'mTvIndustry'"), R.id.tv_industry, "field 'mTvIndustry'");
    view = finder.findRequiredView(source, R.id.ll_industry, "field 'mLlIndustry' and method 'switchTable'");
    target.mLlIndustry = finder.castView(view, R.id.ll_industry, "field 'mLlIndustry'");
    unbinder.industryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTable(p0);
      }
    });
    target.mTvSelect2 = finder.castView(finder.findRequiredView(source, R.id.tv_select_2, "field 'mTvSelect2'"), R.id.tv_select_2, "field 'mTvSelect2'");
    target.mTvTechnology = finder.castView(finder.findRequiredView(source, R.id.tv_technology, "field 'mTvTechnology'"), R.id.tv_technology, "field 'mTvTechnology'");
    view = finder.findRequiredView(source, R.id.ll_technology, "field 'mLlTechnology' and method 'switchTable'");
    target.mLlTechnology = finder.castView(view, R.id.ll_technology, "field 'mLlTechnology'");
    unbinder.technologyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTable(p0);
      }
    });
    target.mTvStyle = finder.castView(finder.findRequiredView(source, R.id.tv_style, "field 'mTvStyle'"), R.id.tv_style, "field 'mTvStyle'");
    view = finder.findRequiredView(source, R.id.ll_style, "field 'mLlStyle' and method 'switchTable'");
    target.mLlStyle = finder.castView(view, R.id.ll_style, "field 'mLlStyle'");
    unbinder.styleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchTable(p0);
      }
    });
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own Bindings subtype.
   */
  protected Bindings<T> createBindings(T target) {
    return new Bindings<T>(target);
  }

  /** Simple unbinder that keeps references to all of the views. */
  public static class Bindings<T extends OnePagerTableFragment> implements butterknife.Unbinder {
    /**
     * Nulled by unbind, and its null value marks the bindings as already cleared.
     */
    private T fragment;

    /**
     * Row views held only so their click listeners can be detached on unbind.
     */
    View purposeView;
    View industryView;
    View technologyView;
    View styleView;

    protected Bindings(T fragment) {
      this.fragment = fragment;
    }

    /**
     * A second call throws IllegalStateException because fragment is already null by then.
     */
    @Override public final void unbind() {
      if (fragment == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are cleared before fragment is nulled, since clearFields needs that reference.
      clearFields(fragment);
      fragment = null;
    }

    protected void clearFields(T fragment) {
      fragment.mTvPurpose = null;
      fragment.mIvWorks = null;
      // Each row's listener is removed along with its field, so the stored view no longer calls
      // back into the fragment.
      purposeView.setOnClickListener(null);
      fragment.mLlPurpose = null;
      fragment.mTvSelect1 = null;
      fragment.mTvIndustry = null;
      industryView.setOnClickListener(null);
      fragment.mLlIndustry = null;
      fragment.mTvSelect2 = null;
      fragment.mTvTechnology = null;
      technologyView.setOnClickListener(null);
      fragment.mLlTechnology = null;
      fragment.mTvStyle = null;
      styleView.setOnClickListener(null);
      fragment.mLlStyle = null;
    }
  }
}
