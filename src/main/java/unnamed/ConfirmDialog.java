/*
 * Collects texts and click listeners in a Builder, then show() builds and displays a platform
 * AlertDialog and takes over each button's click handling. Buttons are first added with null
 * listeners and only rebound after show(), because getButton returns the button views only once
 * the dialog has been shown. A button whose text was never set is not added at all, so any
 * listener given for it is ignored.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * A title, a message and up to two buttons; either button closes the dialog, then runs its listener.
 */
public class ConfirmDialog {

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        private View.OnClickListener positiveListener;
        private View.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialog show() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message);
            if (positiveText != null) {
                builder.setPositiveButton(positiveText, null);
            }
            if (negativeText != null) {
                builder.setNegativeButton(negativeText, null);
            }
            AlertDialog dialog = builder.show();
            bind(dialog, DialogInterface.BUTTON_POSITIVE, positiveListener);
            bind(dialog, DialogInterface.BUTTON_NEGATIVE, negativeListener);
            return dialog;
        }

        private static void bind(final AlertDialog dialog, int which, final View.OnClickListener listener) {
            // No button in this slot means its text was null, so there is nothing to bind.
            if (dialog.getButton(which) == null) {
                return;
            }
            // A listener set directly on the button view replaces the dialog's own
            // dismiss-on-click, so dismiss is called here first and the caller's listener runs
            // after the dialog has closed.
            dialog.getButton(which).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }
    }
}
