package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Shows at once a two-way choice for a media action (record new, or pick a local file); the
 * listener gets the action with 1 for the first option and 2 for the second.
 */
public class MediaChoiceDialog {

    public interface MediaChoiceListener {
        void onVideoAudioOption(String action, int type);
    }

    public MediaChoiceDialog(Context context, final String action, String first, String second,
                             final MediaChoiceListener listener) {
        new AlertDialog.Builder(context)
                .setItems(new String[]{first, second}, (dialog, which) -> listener.onVideoAudioOption(action, which + 1))
                .setNegativeButton("取消", null)
                .show();
    }
}
