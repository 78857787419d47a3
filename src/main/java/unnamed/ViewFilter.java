package unnamed;

import android.view.View;

/**
 * Views that touch-scroll checks must not descend into: those tagged "fixed".
 */
public class ViewFilter {

    public static boolean shouldSkip(View view) {
        return "fixed".equals(view.getTag());
    }
}
