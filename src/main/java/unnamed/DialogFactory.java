/*
 * Static builders that assemble MaterialDialog instances from a context, texts, resource ids and
 * callbacks. Every method except buildCancelableDialog returns a dialog that has been built but
 * not shown, so the caller must call show(). buildCancelableDialog is shown at once. List dialogs
 * take their items from an array resource id, and the button labels are the confirm, cancel and
 * neutral strings passed in.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import com.afollestad.materialdialogs.MaterialDialog;

public class DialogFactory
{
	/**
	 * A content-only dialog with confirm and cancel labels. No button callback is attached, so
	 * callers register listeners on the returned dialog if they need them.
	 */
	public static MaterialDialog buildTextDialog(Context context, String title, String content, String confirm, String cencel)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.content(content)
				.positiveText(confirm)
				.negativeText(cencel)
				.build();
		return mDialog;
	}

	public static MaterialDialog buildTitledDialog(Context context, String title, String content, String confirm, String cencel)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.content(content)
				.positiveText(confirm)
				.negativeText(cencel)
				.build();
		return mDialog;
	}

	public static MaterialDialog buildHeaderedDialog(Context context, int headerId, String title, String content, String confirm, String cencel)
	{
		// iconRes draws the headerId drawable beside the title, and limitIconToDefaultSize keeps a
		// large drawable from growing past the library's standard icon size.
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.iconRes(headerId)
				.limitIconToDefaultSize()
				.title((CharSequence) title)
				.content(content)
				.positiveText(confirm)
				.negativeText(cencel)
				.build();
		return mDialog;
	}

	public static MaterialDialog buildNeutralDialog(Context context, String title, String content, String confirm, String cencel, String neutral)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.content(content)
				.positiveText(confirm)
				.negativeText(cencel)
				.neutralText(neutral)
				.build();
		return mDialog;
	}
	
	/**
	 * Only the positive button reaches the callback. Pressing negative just closes the dialog
	 * without notifying the caller.
	 */
	public static MaterialDialog buildCallbackDialog(Context context, String title, String content, String confirm, String cencel, MaterialDialog.SingleButtonCallback callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.content(content)
				.positiveText(confirm)
				.negativeText(cencel)
				.onPositive(callback)
				.build();
		return mDialog;
	}

	public static MaterialDialog buildSingleCallbackDialog(Context context, String content, String confirm, String cencel, MaterialDialog.SingleButtonCallback callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.content(content)
				.positiveText(confirm)
				.negativeText(cencel)
				.onPositive(callback)
				.build();
		return mDialog;
	}
	
	/**
	 * Choosing a row hands its index and text to the ListCallback. There are no buttons.
	 */
	public static MaterialDialog buildResourceDialog(Context context, String title, int resId, MaterialDialog.ListCallback callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.items(resId)
				.itemsCallback(callback)
				.build();
		return mDialog;
	}

	public static MaterialDialog buildResourceCallbackDialog(Context context, int resId, MaterialDialog.ListCallback callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.items(resId)
				.itemsCallback(callback)
				.build();
		return mDialog;
	}
	
	/**
	 * Calls show() instead of build(), so the dialog appears before it is returned. The negative
	 * button uses the platform's own cancel string.
	 */
	public static MaterialDialog buildCancelableDialog(Context context, String title, int resId, MaterialDialog.ListCallback callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.items(resId)
				.itemsCallback(callback)
				.negativeText(android.R.string.cancel)
				.show();
		return mDialog;
	}

	public static MaterialDialog buildResourceMessageDialog(Context context, String title, int resId, MaterialDialog.ListCallback callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.items(resId)
				.itemsCallback(callback)
				.build();
		return mDialog;
	}
	
	/**
	 * The first argument preselects the item at index 2, the third entry of the array. The
	 * positive label is the fixed text "Choose" rather than a parameter.
	 */
	public static MaterialDialog buildChoiceDialog(Context context, String title, int resId, MaterialDialog.ListCallbackSingleChoice callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.items(resId)
				.itemsCallbackSingleChoice(2, callback)
				.positiveText("Choose")
				.build();
		return mDialog;
	}

	/**
	 * Configured the same way as buildChoiceDialog, including the preselected index 2.
	 */
	public static MaterialDialog buildDefaultChoiceDialog(Context context, String title, int resId, MaterialDialog.ListCallbackSingleChoice callback)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.title((CharSequence) title)
				.items(resId)
				.itemsCallbackSingleChoice(2, callback)
				.positiveText("Choose")
				.build();
		return mDialog;
	}
	/**
	 * progress(true, 0) gives an indeterminate spinner with the message beside it. The listener
	 * runs whenever the dialog is dismissed.
	 */
	public static MaterialDialog buildDismissDialog(Context context, String message, DialogInterface.OnDismissListener dismissListener)
	{
		MaterialDialog mDialog = new MaterialDialog.Builder(context)
				.content(message)
				.progress(true, 0)
				.dismissListener(dismissListener)
				.build();
		return mDialog;
	}
}
