/*
 * Dims or restores an activity's window by writing one value to both its opacity and its dim
 * amount.
 */
package unnamed

import android.app.Activity
import android.view.Window
import android.view.WindowManager

class WindowBrightness {
    companion object WindowBrightnessCompanion {
        fun setBrightness(activity: Activity, alpha: Float) {
            val window: Window = activity.window
            val attributes: WindowManager.LayoutParams = window.getAttributes()
            attributes.alpha = alpha
            attributes.dimAmount = alpha
            // Only exactly 1.0f clears the dim flag. For example, 0.5f leaves the window half
            // opaque and dims what is behind it by half.
            if (alpha == 1.0f) {
                activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            } else {
                activity.window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
            val activityWindow: Window = activity.window
            // The attributes are edited in place and take effect only once they are set back.
            activityWindow.setAttributes(attributes)
        }
    }

}
