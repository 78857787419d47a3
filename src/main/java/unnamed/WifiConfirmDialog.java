/*
 * Builds a title-less dialog in code: a message line above two end-aligned text buttons, cancel
 * then continue. Each button dismisses the dialog and reports its number to the listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Asks whether to go on over mobile data: the listener gets 1 for continue and 0 for cancel.
 */
public class WifiConfirmDialog extends Dialog {

    private final TextView messageView;

    public WifiConfirmDialog(Context context, final ChoiceListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp converted to pixels and truncated: at density 2.0 this is 32.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        messageView = new TextView(context);
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setTextSize(15);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad, 0, 0);
        buttons.addView(button(context, "取消", 0, listener));
        buttons.addView(button(context, "继续", 1, listener));
        root.addView(buttons);
        setContentView(root);
    }

    /**
     * The message stays empty until this is called; it returns the dialog so that show can be
     * chained.
     */
    public WifiConfirmDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    private TextView button(Context context, String text, final int choice, final ChoiceListener listener) {
        TextView view = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setText(text);
        view.setTextSize(15);
        // Only the continue choice (1) gets the accent colour; cancel is grey.
        view.setTextColor(choice == 1 ? Color.parseColor("#FF7AB0") : Color.GRAY);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so it is closed whichever
                // choice the listener acts on.
                dismiss();
                listener.onSelected(choice);
            }
        });
        return view;
    }
}
