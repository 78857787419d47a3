/*
 * Populates a UserMessageAdapter row holder from its inflated view. bind finds each of the five
 * widgets by id through the Finder, casts it to the field's type and assigns it. It then returns a
 * ViewUnbinder that holds the same holder. Calling unbind resets all five fields to null and
 * succeeds only once.
 */
package com.selnodex.itop.adapter.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class UserMessageAdapter$ViewHolder$$ViewBinder<T extends UserMessageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
     ViewUnbinder<T> unbinder = createUnbinder(target);
     // cbSelect is bound as an ImageView; if the view with this id is some other type, castView
     // fails and its message names the quoted field.
     target.cbSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.cb_select, "field 'cbSelect'"),
         R.id.cb_select, "field 'cbSelect'");
     target.assetsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.assets_name, "field 'assetsName'"),
         R.id.assets_name, "field 'assetsName'");
     target.usermessageMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermessage_message,
         "field 'usermessageMessage'"), R.id.usermessage_message, "field 'usermessageMessage'");
     target.usermessageTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.usermessage_time,
         "field 'usermessageTime'"), R.id.usermessage_time, "field 'usermessageTime'");
     target.rlProductItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_product_item,
         "field 'rlProductItem'"), R.id.rl_product_item, "field 'rlProductItem'");
     return unbinder;
  }

  /**
   * Protected hook, so a subclass binder can return an unbinder that clears more fields.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<>(target);
  }

  public static class ViewUnbinder<T extends UserMessageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call is rejected with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    protected void clearFields(T target) {
      target.cbSelect = null;
      target.assetsName = null;
      target.usermessageMessage = null;
      target.usermessageTime = null;
      target.rlProductItem = null;
    }
  }
}
