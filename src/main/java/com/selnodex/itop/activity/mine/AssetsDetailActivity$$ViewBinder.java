/*
 * Binds the twenty-two views of an AssetsDetailActivity layout to that activity's fields, and
 * returns an object that can clear them later. One field is the toolbar title. The rest come in
 * groups of three, one group per detail row (name, email, time, phone, address, word and from): a
 * label TextView, a value TextView and the RelativeLayout holding both. bind looks up each view by
 * resource id in the source, casts it to its field's type and stores it on the target. The
 * unbinder keeps the target until unbind runs once. That call nulls all twenty-two fields and
 * drops the target, and any later call throws.
 */
package com.selnodex.itop.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class AssetsDetailActivity$$ViewBinder<T extends AssetsDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups but only stores the target; if a required lookup
    // throws, it is never handed out.
    AssetsDetailActivityUnbinder unbinder = createUnbinder(target);
    // Each line finds a view that must be present, then casts it to its field's type, so a missing
    // id or a view of the wrong type fails during bind.
    target.mToolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'mToolbarTitle'"), R.id.toolbar_title, "field 'mToolbarTitle'");
    // Name row: the label, the value, and the row container that the activity hides when the name
    // data is missing or empty.
    target.mTvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'"), R.id.tv_name, "field 'mTvName'");
    target.mTvNameValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name_value, "field 'mTvNameValue'"), R.id.tv_name_value, "field 'mTvNameValue'");
    target.mRlName = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_name, "field 'mRlName'"), R.id.rl_name, "field 'mRlName'");
    // Email row, bound in the same three-field pattern as the name row.
    target.mTvEmail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_email, "field 'mTvEmail'"), R.id.tv_email, "field 'mTvEmail'");
    target.mTvEmailValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_email_value, "field 'mTvEmailValue'"), R.id.tv_email_value, "field 'mTvEmailValue'");
    target.mRlEmail = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_email, "field 'mRlEmail'"), R.id.rl_email, "field 'mRlEmail'");
    // Time row; the activity hides its container when no create time is known.
    target.mTvAssetsTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_assets_time, "field 'mTvAssetsTime'"), R.id.tv_assets_time, "field 'mTvAssetsTime'");
    target.mTvAssetsTimeValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_assets_time_value, "field 'mTvAssetsTimeValue'"), R.id.tv_assets_time_value, "field 'mTvAssetsTimeValue'");
    target.mRlAssetsTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_assets_time, "field 'mRlAssetsTime'"), R.id.rl_assets_time, "field 'mRlAssetsTime'");
    // Phone row, same pattern of label, value and container.
    target.mTvPhone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone'"), R.id.tv_phone, "field 'mTvPhone'");
    target.mTvPhoneValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_phone_value, "field 'mTvPhoneValue'"), R.id.tv_phone_value, "field 'mTvPhoneValue'");
    target.mRlPhone = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_phone, "field 'mRlPhone'"), R.id.rl_phone, "field 'mRlPhone'");
    // Address, word and from rows follow in the same label, value and container order.
    target.mTvAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'"), R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddressValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_address_value, "field 'mTvAddressValue'"), R.id.tv_address_value, "field 'mTvAddressValue'");
    target.mRlAddress = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_address, "field 'mRlAddress'"), R.id.rl_address, "field 'mRlAddress'");
    target.mTvWord = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_word, "field 'mTvWord'"), R.id.tv_word, "field 'mTvWord'");
    target.mTvWordValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_word_value, "field 'mTvWordValue'"), R.id.tv_word_value, "field 'mTvWordValue'");
    target.mRlWord = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_word, "field 'mRlWord'"), R.id.rl_word, "field 'mRlWord'");
    target.mTvFrom = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_from, "field 'mTvFrom'"), R.id.tv_from, "field 'mTvFrom'");
    target.mTvFromValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_from_value, "field 'mTvFromValue'"), R.id.tv_from_value, "field 'mTvFromValue'");
    target.mRlFrom = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_from, "field 'mRlFrom'"), R.id.rl_from, "field 'mRlFrom'");
    // The returned unbinder is the only handle that can later clear these fields.
    return unbinder;
  }

  /**
   * Protected so a binder for a subclass can supply its own unbinder that clears more fields.
   */
  protected AssetsDetailActivityUnbinder<T> createUnbinder(T target) {
    return new AssetsDetailActivityUnbinder(target);
  }

  /**
   * Holds the target between bind and unbind; it has one use.
   */
  public static class AssetsDetailActivityUnbinder<T extends AssetsDetailActivity> implements Unbinder {
    private T target;

    protected AssetsDetailActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is null only after a first unbind, so a second call throws here.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      this.clearFields(this.target);
      // Clearing the reference releases the activity and marks the unbinder as spent.
      this.target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order; a binding added to bind needs a
     * matching line here or its view stays referenced.
     */
    protected void clearFields(T target) {
      target.mToolbarTitle = null;
      target.mTvName = null;
      target.mTvNameValue = null;
      target.mRlName = null;
      target.mTvEmail = null;
      target.mTvEmailValue = null;
      target.mRlEmail = null;
      target.mTvAssetsTime = null;
      target.mTvAssetsTimeValue = null;
      target.mRlAssetsTime = null;
      target.mTvPhone = null;
      target.mTvPhoneValue = null;
      target.mRlPhone = null;
      target.mTvAddress = null;
      target.mTvAddressValue = null;
      target.mRlAddress = null;
      target.mTvWord = null;
      target.mTvWordValue = null;
      target.mRlWord = null;
      target.mTvFrom = null;
      target.mTvFromValue = null;
      target.mRlFrom = null;
    }
  }
}
