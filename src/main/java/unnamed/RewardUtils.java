package unnamed;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Tells the reader that the reading reward has been credited.
 */
public class RewardUtils {

    public static void showRewardDialog(Context context) {
        new AlertDialog.Builder(context).setTitle("恭喜").setMessage("阅读奖励已到账，可在钱包中查看")
                .setPositiveButton("知道了", null).show();
    }
}
