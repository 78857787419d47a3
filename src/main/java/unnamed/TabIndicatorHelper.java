/*
 * Shrinks each TabLayout tab to its text width and gives it side margins. It reads the tab strip
 * container and each tab's text view through reflection on declared fields named "mTabStrip" and
 * "mTextView". A missing or inaccessible field prints the exception and stops the loop, leaving
 * tabs handled so far already changed.
 */
package unnamed;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.reflect.Field;

public class TabIndicatorHelper {
    public static void adjustTabStrip(final TabLayout tabs, int leftMargin, int rightMargin, int mode) {
        try {
            // getDeclaredField searches only the runtime class itself, so on a subclass of
            // TabLayout this lookup throws NoSuchFieldException.
            Field tabStrip = tabs.getClass().getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout llTab = (LinearLayout) tabStrip.get(tabs);
            DensityUtils.dp2px(tabs.getContext(), 10.0F);
            // The margin is halved and then scaled once as dip.
            int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    leftMargin / 2, Resources.getSystem().getDisplayMetrics());
            // As with the left margin, integer halving drops a remainder: 15 becomes 7 before dip
            // scaling.
            int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    rightMargin / 2, Resources.getSystem().getDisplayMetrics());
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    6, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < llTab.getChildCount(); i++) {
                View child = llTab.getChildAt(i);

                Field textViewField = child.getClass().getDeclaredField("mTextView");
                textViewField.setAccessible(true);

                TextView mTextView = (TextView) textViewField.get(child);

                // Zero padding makes the tab's own width match the text width set below.
                child.setPadding(0, 0, 0, 0);

                int width = 0;
                width = mTextView.getWidth();
                // Before layout getWidth() is 0, so measure(0, 0) with unspecified specs supplies
                // the natural text width.
                if (width == 0) {
                    mTextView.measure(0, 0);
                    width = mTextView.getMeasuredWidth();
                }


                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) child.getLayoutParams();
                params.width = width;
                // Every mode value lands in the default branch, so mode has no effect on the
                // margins.
                switch (mode) {
                    default:
                        params.leftMargin = left;
                        params.rightMargin = right;
                        break;
                }

                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
