package com.selnodex.itop.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class ScrollWebView : WebView {

    private var onScrollChangedCallback: OnScrollChangedCallback? = null

    constructor(context: Context) : super(context)

    /**
     * Passes XML attributes to WebView; the style given to the three-argument constructor is not
     * passed.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : this(context, attrs)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Passes deltas, not positions: a move from top 100 to 160 reports dy 60, and scrolling up
        // gives negative values.
        if (onScrollChangedCallback != null) onScrollChangedCallback!!.onScrolled(l - oldl, t - oldt)
    }

    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback
    }

    /**
     * 专门定义一个接口,用于回调滚动的距离
     * Implement in the activity/fragment/view that you want to listen to the
     * webview
     */
    interface OnScrollChangedCallback {
        fun onScrolled(dx: Int, dy: Int)
    }
}
