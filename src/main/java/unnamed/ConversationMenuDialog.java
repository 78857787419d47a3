package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnodex.itop.R;

/**
 * Small dialogs of the chat screens, built in code: the conversation long-press menu and a
 * message with two buttons. The listener tells the rows apart by their ids.
 */
public class ConversationMenuDialog {

    /**
     * Pin (or unpin when notTop is false) and delete rows, ids jmui_top_conv_ll and
     * jmui_delete_conv_ll.
     */
    public static Dialog create(Context context, View.OnClickListener listener, boolean notTop) {
        LinearLayout layout = column(context);
        row(layout, R.id.jmui_top_conv_ll, notTop ? "置顶会话" : "取消置顶", listener);
        row(layout, R.id.jmui_delete_conv_ll, "删除会话", listener);
        return dialog(context, layout);
    }

    /**
     * A message with cancel and commit buttons, ids jmui_cancel_btn and jmui_commit_btn.
     */
    public static Dialog create(Context context, String message, String cancelText, String commitText,
                                View.OnClickListener listener) {
        LinearLayout layout = column(context);
        row(layout, View.NO_ID, message, null);
        row(layout, R.id.jmui_cancel_btn, cancelText, listener);
        row(layout, R.id.jmui_commit_btn, commitText, listener);
        return dialog(context, layout);
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        return layout;
    }

    private static void row(LinearLayout layout, int id, String text, View.OnClickListener listener) {
        TextView row = new TextView(layout.getContext());
        row.setId(id);
        row.setText(text);
        row.setPadding(48, 36, 48, 36);
        if (listener != null) {
            row.setOnClickListener(listener);
        }
        layout.addView(row);
    }

    private static Dialog dialog(Context context, View content) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        return dialog;
    }
}
