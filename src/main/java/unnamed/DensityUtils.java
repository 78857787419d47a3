package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * dp/sp to pixel conversion and screen size.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Scales the activity's density so that the screen is designWidthDp wide. A design width that
     * would more than double or halve the system density is not applied.
     */
    public static void adjustDensity(Activity activity, float designWidthDp) {
        DisplayMetrics system = android.content.res.Resources.getSystem().getDisplayMetrics();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        float density = metrics.widthPixels / designWidthDp;
        if (density > system.density * 2 || density < system.density / 2) {
            return;
        }
        metrics.scaledDensity = system.scaledDensity / system.density * density;
        metrics.density = density;
        metrics.densityDpi = (int) (160 * density);
    }

    /** Keeps the scroll container from taking the chart's touch gestures while a finger is on the chart. */
    @SuppressLint("ClickableViewAccessibility")
    public static void setupChartScroll(View chart, final ViewGroup scrollContainer) {
        chart.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                scrollContainer.requestDisallowInterceptTouchEvent(
                        action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
                return false;
            }
        });
    }
}
