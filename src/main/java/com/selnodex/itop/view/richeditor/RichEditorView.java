package com.selnodex.itop.view.richeditor;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rich text editor under its other name; see RichEditor.
 */
public class RichEditorView extends RichEditor {

    public RichEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
