package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogFactory
{
	/**
	 * Takes a title but does not use it; only content and the two buttons are shown.
	 */
	public static MaterialDialog buildTextDialog(Context context, String title, String content, String confirm, String cencel)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.b(content)
				.c(confirm)
				.e(cencel)
				.h();
		return mDialog;
	}

	public static MaterialDialog buildTitledDialog(Context context, String title, String content, String confirm, String cencel)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.b(content)
				.c(confirm)
				.e(cencel)
				.h();
		return mDialog;
	}

	/**
	 * Adds a header before the title; the builder calls follow the same order as
	 * buildTitledDialog.
	 */
	public static MaterialDialog buildHeaderedDialog(Context context, int headerId, String title, String content, String confirm, String cencel)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.h(headerId)
				.f()
				.a((CharSequence) title)
				.b(content)
				.c(confirm)
				.e(cencel)
				.h();
		return mDialog;
	}

	public static MaterialDialog buildNeutralDialog(Context context, String title, String content, String confirm, String cencel, String neutral)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.b(content)
				.c(confirm)
				.e(cencel)
				.d(neutral)
				.h();
		return mDialog;
	}
	
	public static MaterialDialog buildCallbackDialog(Context context, String title, String content, String confirm, String cencel, MaterialDialog.i callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.b(content)
				.c(confirm)
				.e(cencel)
				.a(callback)
				.h();
		return mDialog;
	}

	public static MaterialDialog buildSingleCallbackDialog(Context context, String content, String confirm, String cencel, MaterialDialog.i callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.b(content)
				.c(confirm)
				.e(cencel)
				.a(callback)
				.h();
		return mDialog;
	}
	
	public static MaterialDialog buildResourceDialog(Context context, String title, int resId, MaterialDialog.d callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.n(resId)
				.a(callback)
				.h();
		return mDialog;
	}

	public static MaterialDialog buildResourceCallbackDialog(Context context, int resId, MaterialDialog.d callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.n(resId)
				.a(callback)
				.h();
		return mDialog;
	}
	
	/**
	 * Unlike the other builders this one finishes with i() instead of h(), and uses the platform
	 * cancel string for its button.
	 */
	public static MaterialDialog buildCancelableDialog(Context context, String title, int resId, MaterialDialog.d callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.n(resId)
				.a(callback)
				.s(android.R.string.cancel)
				.i();
		return mDialog;
	}

	public static MaterialDialog buildResourceMessageDialog(Context context, String title, int resId, MaterialDialog.d callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.n(resId)
				.a(callback)
				.h();
		return mDialog;
	}
	
	/**
	 * Identical to buildDefaultChoiceDialog; both use choice mode 2 and a fixed "Choose" button
	 * label.
	 */
	public static MaterialDialog buildChoiceDialog(Context context, String title, int resId, MaterialDialog.f callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.n(resId)
				.a(2, callback)
				.c("Choose")
				.h();
		return mDialog;
	}

	public static MaterialDialog buildDefaultChoiceDialog(Context context, String title, int resId, MaterialDialog.f callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.a((CharSequence) title)
				.n(resId)
				.a(2, callback)
				.c("Choose")
				.h();
		return mDialog;
	}
	/**
	 * Content-only dialog whose dismiss listener lets the caller react whenever it closes.
	 */
	public static MaterialDialog buildDismissDialog(Context context, String message, DialogInterface.OnDismissListener dismissListener)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.b(message)
				.a(true, 0)
				.a(dismissListener)
				.h();
		return mDialog;
	}
}
