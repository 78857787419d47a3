/*
 * Scrolling text view for a plain list of strings, where each item is shown as it is.
 */
package vip.devkit.view.common.rollinglayout;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

public class ScrollTextView extends BaseScrollTextView<String> {
    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public String getItemText(List<String> data, int currentIndex) {
        // The base class has already reduced currentIndex modulo the list size, so it is in range.
        return data.get(currentIndex);
    }
}
