package unnamed;

import android.app.Activity;

/**
 * Screen-result helpers.
 */
public class ActivityHelper {

    /** Reports RESULT_OK to the screen that opened this one, after a successful submit. */
    public static void afterSubmit(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
    }
}
