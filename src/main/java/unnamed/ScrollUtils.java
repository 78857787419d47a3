package unnamed;

import android.graphics.PointF;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

public class ScrollUtils {

	/**
	 * Walks the touched children of the view, topmost child first.
	 *
	 * @param view The view to start the search from
	 * @param location Touched point, shifted into each child's coordinates while recursing
	 * @return false if a visible view under the point can scroll up or a child tagged "fixed"
	 * is hit, true otherwise
	 */
	public static boolean canScrollAtPoint(@NonNull final View view, final PointF location) {
		// A visible view that can still scroll up ends the search before any child is checked. An
		// invisible one is looked through to its children.
		if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) {
			return false;
		}
		if (!(view instanceof ViewGroup) || location == null) {
			return true;
		}
		ViewGroup group = (ViewGroup) view;
		int childCount = group.getChildCount();
		PointF location2 = new PointF();
		// Goes from the last child down, so where siblings overlap the one drawn on top wins. Only
		// the first hit is followed.
		for (int i = childCount; i > 0; i--) {
			View child = group.getChildAt(i - 1);
			// Check if view is touched
			if (isPointInChild(group, child, location.x, location.y, location2)) {
				if ("fixed".equals(child.getTag())) {
					return false;
				}
				// The point is shifted into the child's coordinates for the recursive call, then
				// shifted back, so the caller's PointF is unchanged on return.
				location.offset(location2.x, location2.y);
				boolean ret = canScrollAtPoint(child, location);
				location.offset(-location2.x, -location2.y);
				return ret;
			}
		}
		return true;
	}

	/**
	 * Walks the touched children of the view in child order.
	 *
	 * @return false if a visible view under the point can scroll down or a child tagged "fixed"
	 * is hit; otherwise the fallback, or whether the view can scroll up
	 */
	public static boolean canScrollAtPointWithFallback(@NonNull final View view,
													   final PointF location,
													   boolean fallback) {
		if (canScrollDown(view) && view.getVisibility() == View.VISIBLE) {
			return false;
		}
		if (!(view instanceof ViewGroup) || location == null || ViewFilter.shouldSkip(view)) {
			// Leaf views, a null point and views for which ViewFilter.shouldSkip returns true stop
			// the descent here.
			return fallback || canScrollUp(view);
		}
		ViewGroup group = (ViewGroup) view;
		int childCount = group.getChildCount();
		PointF location2 = new PointF();
		// Unlike canScrollAtPoint, children are tried in index order, so the lowest-index hit
		// wins.
		for (int i = 0; i < childCount; i++) {
			View child = group.getChildAt(i);
			// Check if view is touched
			if (isPointInChild(group, child, location.x, location.y, location2)) {
				if ("fixed".equals(child.getTag())) {
					return false;
				}
				location.offset(location2.x, location2.y);
				boolean ret = canScrollAtPointWithFallback(child, location, fallback);
				location.offset(-location2.x, -location2.y);
				return ret;
			}
		}
		return fallback || canScrollUp(view);
	}

    /**
     * canScrollUp
     *
     * Below API 14 the list position or scroll offset is checked instead of canScrollVertically.
     *
     * @param view  ListView, ScrollView and another view
     * @return whether the view can scroll up
     */
	public static boolean canScrollUp(@NonNull View view) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (view instanceof AbsListView) {
				ViewGroup viewGroup = (ViewGroup) view;
				int childCount = viewGroup.getChildCount();
				AbsListView absListView = (AbsListView) view;
				// An empty list never counts as scrollable. Otherwise it can scroll up once its
				// first visible item is past position 0, or its first child's top is above the top
				// padding.
				return childCount > 0
					&& (absListView.getFirstVisiblePosition() > 0
								|| viewGroup.getChildAt(0).getTop() < view.getPaddingTop());
			} else {
				return view.getScrollY() > 0;
			}
		} else {
			return view.canScrollVertically(-1);
		}
	}

	public static boolean canScrollDown(@NonNull View view) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if (view instanceof AbsListView) {
				ViewGroup viewGroup = (ViewGroup) view;
				AbsListView absListView = (AbsListView) view;
				int childCount = viewGroup.getChildCount();
				return childCount > 0
						&& (absListView.getLastVisiblePosition() < childCount - 1
						|| viewGroup.getChildAt(childCount - 1).getBottom()
						> view.getPaddingBottom());
			} else {
				return view.getScrollY() < 0;
			}
		} else {
			return view.canScrollVertically(1);
		}
	}

    public static boolean isPointInChild(@NonNull View parent,
										 @NonNull View child,
										 float pointX, float pointY,
										 PointF location) {
		// Only VISIBLE children can be hit. INVISIBLE and GONE ones never match.
		if (child.getVisibility() != View.VISIBLE) {
			return false;
		}
		float[] f = new float[] {pointX, pointY};
		// Example: with parent scrollX 0, child left 100 and point x 150, f[0] is 50 in the
		// child's coordinates.
		f[0] += parent.getScrollX() - child.getLeft();
		f[1] += parent.getScrollY() - child.getTop();
		boolean ret = f[0] >= 0 && f[1] >= 0
				&& f[0] < child.getWidth() && f[1] < child.getHeight();
		if (ret && location != null) {
			// Stores the shift, not the converted point (-100 in the example), so callers can
			// apply it and undo it with offset.
			location.set(f[0] - pointX, f[1] - pointY);
		}
		return ret;
	}
}
