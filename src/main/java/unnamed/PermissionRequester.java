/*
 * Asks for runtime permissions through AndPermission and passes the outcome to a
 * PermissionCallback as string arrays. request builds the library chain, and its granted and
 * denied actions turn the library's lists into arrays before calling back. A denial can first show
 * a dialog. This happens only when the caller allows it, passes dialog texts, and at least one
 * permission is one the system will no longer prompt for. In that dialog, Cancel reports the
 * denial and Confirm opens the app's permission settings.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * Runtime permissions through AndPermission. When asked to, a denial that the system will no
 * longer prompt for shows a dialog that can open the app's permission settings.
 */
public class PermissionRequester {

    /** Texts of the go-to-settings dialog. */
    public static class PermissionDialogBuilder {
        /**
         * The denied action reads these directly to fill the dialog's title, message and button
         * labels.
         */
        final String title;
        final String message;
        final String cancel;
        final String confirm;

        public PermissionDialogBuilder(String title, String message, String cancel, String confirm) {
            this.title = title;
            this.message = message;
            this.cancel = cancel;
            this.confirm = confirm;
        }
    }

    /**
     * The callback runs from AndPermission's actions after the user answers. The settings dialog
     * needs showSettingDialog to be true, a non-null dialog and an always-denied permission;
     * otherwise the denial goes straight to onDenied.
     */
    public static void request(final Context context, final PermissionCallback callback, String[] permissions,
                               final boolean showSettingDialog, final PermissionDialogBuilder dialog) {
        AndPermission.with(context).runtime().permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> granted) {
                        callback.onGranted(granted.toArray(new String[0]));
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> denied) {
                        // Built once, so the Cancel button and the plain path report the same
                        // array.
                        final String[] names = denied.toArray(new String[0]);
                        if (showSettingDialog && dialog != null && AndPermission.hasAlwaysDeniedPermission(context, denied)) {
                            new AlertDialog.Builder(context).setTitle(dialog.title).setMessage(dialog.message)
                                    .setCancelable(false)
                                    .setNegativeButton(dialog.cancel, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface d, int which) {
                                            callback.onDenied(names);
                                        }
                                    })
                                    .setPositiveButton(dialog.confirm, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface d, int which) {
                                            // Confirm only opens the settings screen; in this
                                            // branch onDenied is reached only through Cancel.
                                            AndPermission.permissionSetting(context).start();
                                        }
                                    })
                                    .show();
                        } else {
                            callback.onDenied(names);
                        }
                    }
                })
                .start();
    }
}
