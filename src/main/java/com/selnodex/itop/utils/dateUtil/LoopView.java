package com.selnodex.itop.utils.dateUtil;

import android.content.Context;
import android.util.AttributeSet;

import com.selnodex.itop.view.WheelView;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoopListener;

/**
 * The picker wheel seen as a list of values with a current index; the listener hears the index
 * each time a drag settles.
 */
public class LoopView extends WheelView {

    public LoopView(Context context) {
        super(context);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setArrayList(List<String> values) {
        setData(new ArrayList<>(values));
    }

    /** Selects the item at index, clamped to the list. */
    public void setCurrentItem(int index) {
        setDefault(Math.max(0, Math.min(index, getListSize() - 1)));
    }

    public int getCurrentItem() {
        return getSelected();
    }

    public String getCurrentItemValue() {
        return getSelectedText();
    }

    public void setListener(final LoopListener listener) {
        setOnSelectListener(new OnSelectListener() {
            @Override
            public void onSelected(int index, String text) {
                listener.onItemChanged(index);
            }

            @Override
            public void onSelecting(int index, String text) {
            }
        });
    }

    public void refresh() {
        invalidate();
    }
}
