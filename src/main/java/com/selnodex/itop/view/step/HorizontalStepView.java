/*
 * A StepView that adds nothing beyond the two standard constructors, each passing straight to the
 * parent.
 */
package com.selnodex.itop.view.step;

import android.content.Context;
import android.util.AttributeSet;

import com.selnodex.itop.view.StepView;

/**
 * The horizontal step indicator; see StepView.
 */
public class HorizontalStepView extends StepView {

    public HorizontalStepView(Context context) {
        super(context);
    }

    public HorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
