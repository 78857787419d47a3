package com.selnodex.itop.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose compound drawable can be set with an explicit size.
 */
public class MyDrawableTextView extends TextView {

    public MyDrawableTextView(Context context) {
        super(context);
    }

    public MyDrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** position: 0 left, 1 top, 2 right, 3 bottom; width and height in pixels. */
    public void setDrawable(int position, Drawable drawable, int width, int height) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
        }
        drawables[position] = drawable;
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
