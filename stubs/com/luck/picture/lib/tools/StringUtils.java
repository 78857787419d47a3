// Stand-in for PictureSelector 2.1 (LuckSiege, not served): puts a drawable on one side of a TextView.
package com.luck.picture.lib.tools;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class StringUtils {
    /** index: 0 left, 1 top, 2 right, 3 bottom. */
    public static void modifyTextViewDrawable(TextView v, Drawable drawable, int index) {
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] d = new Drawable[4];
        d[index] = drawable;
        v.setCompoundDrawables(d[0], d[1], d[2], d[3]);
    }
}
