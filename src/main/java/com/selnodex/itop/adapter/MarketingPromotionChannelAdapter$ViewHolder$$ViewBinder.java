/*
 * Fills a MarketingPromotionChannelAdapter.ViewHolder from its row view: three views are required,
 * channel_name_2 is optional, and the returned unbinder later nulls all four fields.
 */
package com.selnodex.itop.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class MarketingPromotionChannelAdapter$ViewHolder$$ViewBinder<T extends MarketingPromotionChannelAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChannelViewHolderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup throws, naming the field, if its id is not in the row layout.
    view = finder.findRequiredView(source, R.id.channel_name_1, "field 'channelName1'");
    target.channelName1 = finder.castView(view, R.id.channel_name_1, "field 'channelName1'");
    view = finder.findRequiredView(source, R.id.channel_count_1, "field 'channelCount1'");
    target.channelCount1 = finder.castView(view, R.id.channel_count_1, "field 'channelCount1'");
    view = finder.findRequiredView(source, R.id.ll_product_item, "field 'llProductItem'");
    target.llProductItem = finder.castView(view, R.id.ll_product_item, "field 'llProductItem'");
    // An optional lookup with no description leaves channelName2 null when the layout lacks
    // channel_name_2, instead of failing.
    view = finder.findOptionalView(source, R.id.channel_name_2, null);
    target.channelName2 = finder.castView(view, R.id.channel_name_2, "field 'channelName2'");
    return unbinder;
  }

  protected ChannelViewHolderUnbinder<T> createUnbinder(T target) {
    return new ChannelViewHolderUnbinder<T>(target);
  }

  public static class ChannelViewHolderUnbinder<T extends MarketingPromotionChannelAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ChannelViewHolderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbindFields turns a repeated unbind into an IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Nulls the same four fields that bind set, so the holder keeps no views once unbound.
     */
    protected void unbindFields(T target) {
      target.channelName1 = null;
      target.channelCount1 = null;
      target.llProductItem = null;
      target.channelName2 = null;
    }
  }
}
