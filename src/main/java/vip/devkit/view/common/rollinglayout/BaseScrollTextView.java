/*
 * Shows a list of items one at a time in a TextSwitcher, sliding each new item in after a fixed
 * delay. The constructor reads styling, delay and direction from XML attributes and registers the
 * view as its own factory, so makeView builds both child TextViews from those values at once.
 * setData picks the animations for the current direction, shows the first item and posts a message
 * to ScrollHandler. ScrollHandler advances position, shows the next item through the subclass's
 * getItemText and posts itself again. Attaching the view to a window starts that message loop, and
 * detaching it stops the loop.
 */
package vip.devkit.view.common.rollinglayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.List;

import com.selnodex.itop.R;

/**
 * BaseScrollTextView
 * Description：向上滚动的文本
 */
public abstract class BaseScrollTextView<T> extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private Context context;
    private List<T> data;
    /**
     * In sp, because makeView passes it straight to TextView.setTextSize.
     */
    private int textSize = 14;
    private int textColor = Color.BLACK;
    private boolean singleLine = false;
    private TextUtils.TruncateAt ellipsize = TextUtils.TruncateAt.START;
    private int gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
    /**
     * 第几个数据开始
     */
    private int position = 0;
    /**
     * Index into data of the item on screen, always position modulo the list size; the click
     * listener reports this value.
     */
    private int currentIndex = 0;
    /**
     * Drives the scrolling loop with message code 0; initAttributes creates it before anything
     * else uses it.
     */
    private Handler handler;
    /**
     * 滚动时间
     */
    private int delayTime = 2000;

    private TextView textView;

    private OnItemClickListener itemClickListener;

    private static final int ORIENTATION_HORIZONTAL = 0x1;
    private static final int ORIENTATION_VERTICAL = 0x2;

    private static final int DIRECTION_UP = 0x0;
    private static final int DIRECTION_DOWN = DIRECTION_UP + 1;
    private static final int DIRECTION_LEFT = DIRECTION_DOWN + 1;
    private static final int DIRECTION_RIGHT = DIRECTION_LEFT + 1;

    protected final int anchor = 0;
    /**
     * Compared with the DIRECTION_ constants only when setData runs, so a change shows on the next
     * setData call.
     */
    private int direction = DIRECTION_UP;

    public BaseScrollTextView(Context context) {
        this(context, null);
    }

    public BaseScrollTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseScrollTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs, defStyleAttr);
    }

    /**
     * Like the other style setters below, this only changes the field that makeView reads;
     * setFactory has already run makeView for both children during construction, so existing
     * children keep their old style.
     */
    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /**
     * In milliseconds; it applies to every message posted after the change.
     */
    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        handler = new ScrollHandler();
        // defStyleAttr is passed on so that a theme attribute can supply default values.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.BaseScrollTextView, defStyleAttr, 0);
        singleLine = ta.getBoolean(R.styleable.BaseScrollTextView_singleLine, false);
        delayTime = ta.getInteger(R.styleable.BaseScrollTextView_delayTime, delayTime);
        if (ta.hasValue(R.styleable.BaseScrollTextView_textSize)) {
            // getDimension returns pixels; makeView passes the value to TextView.setTextSize,
            // which treats it as sp, so it is converted back to sp here.
            textSize = Math.round(ta.getDimension(R.styleable.BaseScrollTextView_textSize, textSize)
                    / getResources().getDisplayMetrics().scaledDensity);// TypedValue.COMPLEX_UNIT_PX => sp
        }
        textColor = ta.getColor(R.styleable.BaseScrollTextView_textColor, textColor);

        // Attribute values 0 to 3 map to START, MIDDLE, END and MARQUEE; a missing attribute gives
        // 0, so START is also the default.
        int i = ta.getInt(R.styleable.BaseScrollTextView_scroll_ellipsize, 0);
        switch (i) {
            case 0:
                ellipsize = TextUtils.TruncateAt.START;
                break;
            case 1:
                ellipsize = TextUtils.TruncateAt.MIDDLE;
                break;
            case 2:
                ellipsize = TextUtils.TruncateAt.END;
                break;
            case 3:
                ellipsize = TextUtils.TruncateAt.MARQUEE;
                break;
        }
        // Only 1 (centered) and 2 (right, vertically centered) change gravity; any other value
        // keeps left, vertically centered.
        int q = ta.getInt(R.styleable.BaseScrollTextView_scroll_gravity, gravity);
        switch (q) {
            case 1:
                gravity = Gravity.CENTER;
                break;
            case 2:
                gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                break;
        }
        direction = ta.getInt(R.styleable.BaseScrollTextView_scroll_direction, DIRECTION_UP);
        ta.recycle();
        // Must come last: setFactory makes both children at once, so every style field has to be
        // read before this call.
        setFactory(this);
    }

    public abstract String getItemText(List<T> data, int currentIndex);

    /**
     * An empty or null list is ignored and leaves any previous data and scheduled scrolling in
     * place. Each call replaces any pending scroll message, so the rate stays the same across
     * calls.
     */
    public void setData(List<T> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        // A direction outside 0 to 3 sets no animation here and keeps whatever animations were set
        // before.
        switch (direction) {
            case DIRECTION_UP:
                this.setOutAnimation(context, R.anim.push_up_out);
                this.setInAnimation(context, R.anim.push_up_in);
                break;
            case DIRECTION_DOWN:
                this.setOutAnimation(context, R.anim.push_down_out);
                this.setInAnimation(context, R.anim.push_down_in);
                break;
            case DIRECTION_LEFT:
                this.setOutAnimation(context, R.anim.push_left_out);
                this.setInAnimation(context, R.anim.push_left_in);
                break;
            case DIRECTION_RIGHT:
                this.setOutAnimation(context, R.anim.push_right_out);
                this.setInAnimation(context, R.anim.push_right_in);
                break;
        }
        this.data = data;
        // Continues from the running position rather than restarting: with position 5 and three
        // items, the first item shown is index 2.
        currentIndex = position % data.size();
        setText(getItemText(data, currentIndex));
        handler.removeMessages(0);
        handler.sendEmptyMessageDelayed(0, delayTime);
    }

    @Override
    public View makeView() {
        // TextSwitcher calls this once for each of its two child views, so this field ends up
        // pointing at the last one made; the click listener reports the view that was tapped.
        textView = new TextView(context);
        textView.setGravity(gravity);
        textView.setTextColor(textColor);
        textView.setTextSize(textSize);
        textView.setSingleLine(singleLine);
        textView.setEllipsize(ellipsize);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // currentIndex is read at tap time, so it names the item shown most recently.
                    itemClickListener.onItemClick(currentIndex, (TextView) v);
                }
            }
        });
        return textView;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Without data there is nothing to scroll, and handleMessage needs data.size().
        if (data != null) {
            handler.removeMessages(0);
            handler.sendEmptyMessageDelayed(0, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping here keeps the handler from updating a view that is no longer on screen.
        handler.removeMessages(0);
        super.onDetachedFromWindow();
    }

    /**
     * Each message advances one item and posts the next, so scrolling runs until the messages are
     * removed; they are removed when the view is detached and posted again when it is attached.
     */
    class ScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    position++;
                    // With three items, position 5 and then 6 give index 2 and then 0, so the list
                    // wraps around.
                    currentIndex = position % data.size();
                    setText(getItemText(data, currentIndex));
                    sendEmptyMessageDelayed(0, delayTime);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 滚动文本Item点击事件
     */
    public interface OnItemClickListener {
        /**
         * position is the index into the list passed to setData, and tv is the child that was
         * tapped.
         */
        void onItemClick(int position, TextView tv);
    }
}
