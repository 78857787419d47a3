/*
 * Gives every tab of a TabLayout an equal share of the width plus left and right margins given in
 * dp. It reaches the private tab strip through reflection, then resets each tab's padding and
 * layout params.
 */
package unnamed;

import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

public class TabLayoutUtils {


    public static void setTabSpacing(TabLayout tabLayout, int left, int right) {
        Class<?> tabLayout1 = tabLayout.getClass();
        Field tabStrip = null;
        try {
            // getDeclaredField looks only at the runtime class itself, so for a subclass of
            // TabLayout the lookup fails and the method returns without changing anything.
            tabStrip = tabLayout1.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return;
        }

        tabStrip.setAccessible(true);//允许修改mTabStrip
        LinearLayout ll_tab = null;
        try {
            ll_tab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left_dp = left;
        // Values are converted with the system display metrics, e.g. 8 dp at density 2.0 becomes
        // 16 px.
        int left_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, left_dp, Resources.getSystem().getDisplayMetrics());

        int right_dp = right;
        int right_px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, right_dp, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < ll_tab.getChildCount(); i++) {
            View child = ll_tab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);//取消Tab的默认间距
            // A width of 0 with weight 1 splits the strip evenly, so the margins set the visible
            // gap between tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);//调节Tab的宽度，从而调节间距
            params.leftMargin = left_px;//设置Tab间的左间距
            params.rightMargin = right_px;//设置Tab间的右间距
            child.setLayoutParams(params);
            child.invalidate();
        }
    }


}
