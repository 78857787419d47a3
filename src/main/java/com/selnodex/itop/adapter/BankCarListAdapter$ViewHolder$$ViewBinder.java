/*
 * Binds the five fields of BankCarListAdapter.ViewHolder to the views in an inflated bank card
 * row, and returns an unbinder that can later null them. bind resolves each id through the Finder,
 * checks the view's type and stores it on the holder. The unbinder, created first, keeps the
 * holder until unbind runs once.
 */
package com.selnodex.itop.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.selnodex.itop.R;

import butterknife.internal.ViewBinder;
import butterknife.internal.Finder;

public class BankCarListAdapter$ViewHolder$$ViewBinder<T extends BankCarListAdapter.ViewHolder> implements ViewBinder<T>
{
	public BankCarListAdapter$ViewHolder$$ViewBinder()
	{
	}

	@Override
	public Unbinder bind(Finder finder, T target, Object source)
	{
		BankCarViewHolderUnbinder<T> bankCarViewHolderUnbinder = createUnbinder(target);
		// A missing id, or a view of another class, makes the Finder fail with a message naming
		// the quoted field.
		View tvBanknameView = (View) finder.findRequiredView(source, R.id.tv_bankname, "field 'tvBankname'");
		target.tvBankname = (TextView) finder.castView(tvBanknameView, R.id.tv_bankname, "field 'tvBankname'");
		View tvBanktypeView = (View) finder.findRequiredView(source, R.id.tv_banktype, "field 'tvBanktype'");
		target.tvBanktype = (TextView) finder.castView(tvBanktypeView, R.id.tv_banktype, "field 'tvBanktype'");
		View tvBankcodeView = (View) finder.findRequiredView(source, R.id.tv_bankcode, "field 'tvBankcode'");
		target.tvBankcode = (TextView) finder.castView(tvBankcodeView, R.id.tv_bankcode, "field 'tvBankcode'");
		View commentBtnView = (View) finder.findRequiredView(source, R.id.comment_btn, "field 'commentBtn'");
		target.commentBtn = (CardView) finder.castView(commentBtnView, R.id.comment_btn, "field 'commentBtn'");
		View llItemView = (View) finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
		target.llItem = (LinearLayout) finder.castView(llItemView, R.id.ll_item, "field 'llItem'");
		return bankCarViewHolderUnbinder;
	}

	/**
	 * Kept protected so a subclass can supply its own unbinder.
	 */
	protected BankCarViewHolderUnbinder<T> createUnbinder(T target)
	{
		return new BankCarViewHolderUnbinder<>(target);
	}

	public static class BankCarViewHolderUnbinder<T extends BankCarListAdapter.ViewHolder> implements Unbinder
	{
		private T target;

		protected BankCarViewHolderUnbinder(T target)
		{
			this.target = target;
		}

		@Override
		public final void unbind()
		{
			// Only one unbind is allowed. The nulled target marks a second call, which throws.
			if (target == null)
			{
				throw new IllegalStateException("Bindings already cleared.");
			}
			clearBindings(target);
			target = null;
		}

		/**
		 * Must list the same fields that bind assigns.
		 */
		protected void clearBindings(T holder)
		{
			holder.tvBankname = null;
			holder.tvBanktype = null;
			holder.tvBankcode = null;
			holder.commentBtn = null;
			holder.llItem = null;
		}
	}
}
