/*
 * Cuts a centred square the size of the shorter side and paints it as a circle through a shader,
 * then strokes a ring over the edge. The output bitmap comes from Glide's pool when one of the
 * right size fits.
 */
package com.selnodex.itop.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that crops the image to a centred circle, ringed by a border of borderWidth
 * pixels in borderColor (no ring when the width is 0).
 */
public class GlideCircleWithBorder extends BitmapTransformation {

    private final int borderWidth;
    private final int borderColor;

    public GlideCircleWithBorder(Context context, int borderWidth, int borderColor) {
        super(context);
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        if (source == null) {
            return null;
        }
        int size = Math.min(source.getWidth(), source.getHeight());
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        android.graphics.Matrix matrix = new android.graphics.Matrix();
        // Example: a 200x100 source gives size 100 and a shift of -50 on x, so the shader samples
        // the middle 100 pixels of each row.
        matrix.setTranslate(-(source.getWidth() - size) / 2f, -(source.getHeight() - size) / 2f);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        float r = size / 2f;
        // The fill radius is reduced by the full border width, and the stroke is centred at r -
        // borderWidth/2. A stroke of width borderWidth therefore covers exactly r - borderWidth to
        // r and meets the fill with no gap.
        canvas.drawCircle(r, r, r - borderWidth, paint);
        if (borderWidth > 0) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(borderWidth);
            border.setColor(borderColor);
            canvas.drawCircle(r, r, r - borderWidth / 2f, border);
        }
        return result;
    }

    @Override
    public String getId() {
        // Both the width and the colour must be in the id, or two different borders would share
        // one cached result.
        return getClass().getName() + borderWidth + "_" + borderColor;
    }
}
