/*
 * Image span that makes the line as tall as the emoji drawable and draws the drawable vertically
 * centred; getSize reshapes the font metrics, and draw moves the canvas before painting.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class EmojiImageSpan extends ImageSpan {

    public EmojiImageSpan(Drawable d) {
        super(d);
    }

    public EmojiImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    @Override
    public int getSize(Paint p, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = p.getFontMetricsInt();
            int pHeight = fmPaint.bottom - fmPaint.top;
            int rHeight = rect.bottom - rect.top;

            // The quarter-text-height offsets split the drawable height around the baseline, so
            // descent minus ascent equals it: drawable 40 and text 20 give top 15 and bottom 25,
            // so ascent is -25 and descent is 15.
            int top = rHeight / 2 - pHeight / 4;
            int bottom = rHeight / 2 + pHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        canvas.save();
        // Centres the drawable in the line box, so top 0, bottom 60 and drawable height 40 give
        // transY 10; save and restore keep the translation from reaching later drawing.
        int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

}
