/*
 * Draws a vertical index of letters spread evenly over its height and reports the letter under the
 * finger to a listener. setText supplies the letters, and onDraw computes itemHeight, which
 * setSelection divides by, so a touch maps to a letter only after at least one draw. Lifting the
 * finger reports null.
 */
package com.selnodex.itop.activity.location;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selnodex.itop.R;

import unnamed.DensityUtils;

public class SideBar extends View {
    // 触摸事件
    private OnLetterChangedListener listener;
    // 索引字母
    private String[] letters = new String[] {};
    // 画笔
    private Paint paint;
    // 绘制每一项的高度值
    private int itemHeight;

    public SideBar(Context context) {
        this(context, null);
        initPaint();
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initPaint();
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // 设置抗锯齿
        paint.setAntiAlias(true);
        // 设置字体居中
        paint.setTextAlign(Paint.Align.CENTER);
        // 设置字体大小
        paint.setTextSize(DensityUtils.dp2px(getContext(), 13.0F));
        // 设置字体颜色
        paint.setColor(getResources().getColor(R.color.grey_500));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 获取每一项的高度
        itemHeight = getHeight() / letters.length;
        // 获取中心点的位置
        int posX = getWidth() / 2;
        // 开始绘制
        for (int i = 0; i < letters.length; i++) {
            // Each letter's baseline sits at the bottom of its slot, so letter i is drawn at y =
            // 30 * (i + 1) in the example above.
            canvas.drawText(letters[i], posX, itemHeight * (i + 1), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setSelection(event.getY());
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    listener.onLetterChanged(null);
                }
                break;
        }
        // Returning true keeps MOVE and UP events coming after DOWN.
        return true;
    }

    /**
     * 设置选中项
     */
    private void setSelection(float y) {
        // Truncates to a slot index and clamps it, so dragging above or below the view reports the
        // first or last letter. Example: y = 95 with 30 px slots gives index 3.
        int index = (int) (y / itemHeight);
        if (index > letters.length - 1) {
            index = letters.length - 1;
        }
        if (index < 0) {
            index = 0;
        }
        if (listener != null) {
            listener.onLetterChanged(letters[index]);
        }
    }

    public void setText(String[] str) {
        // Stores the array reference; no redraw is requested here.
        letters = str;
    }

    /**
     * 触摸事件
     */
    public interface OnLetterChangedListener {
        void onLetterChanged(String letter);
    }

    public OnLetterChangedListener getListener() {
        return listener;
    }

    public void setListener(OnLetterChangedListener listener) {
        this.listener = listener;
    }
}
