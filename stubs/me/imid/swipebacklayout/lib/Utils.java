// Stand-in for SwipeBackLayout 1.x (ikew0ng, not served): makes an activity's window translucent so the one below shows while it is swiped away.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.os.Build;

import java.lang.reflect.Method;

public class Utils {
    public static void convertActivityToTranslucent(Activity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            activity.setTranslucent(true);
            return;
        }
        try {
            for (Method m : Activity.class.getDeclaredMethods()) {
                if (m.getName().equals("convertToTranslucent")) {
                    m.setAccessible(true);
                    m.invoke(activity, new Object[m.getParameterTypes().length]);
                    return;
                }
            }
        } catch (Exception ignored) {
            // The window stays opaque; swiping back still works.
        }
    }
}
