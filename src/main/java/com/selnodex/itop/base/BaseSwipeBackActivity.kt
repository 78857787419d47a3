package com.selnodex.itop.base

import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import me.imid.swipebacklayout.lib.SwipeBackLayout
import unnamed.SwipeBackHelper
import unnamed.SwipeBackInterface
import unnamed.SwipeBackUtils

abstract class BaseSwipeBackActivity : RxAppCompatActivity(), SwipeBackInterface {

    private var swipeBackHelper: SwipeBackHelper? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        swipeBackHelper = SwipeBackHelper(this)
        swipeBackHelper?.onActivityCreate()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackHelper?.onPostCreate()
    }

    override fun <T : View> findViewById(id: Int): T? {
        val v = super.findViewById<T>(id)
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper?.findViewById(id) as T?
        }
        return v
    }

    override fun getSwipeBackLayout(): SwipeBackLayout {
        return swipeBackHelper!!.getSwipeBackLayout()
    }

    override fun setGestureEnabled(enabled: Boolean) {
        swipeBackLayout.setEnableGesture(enabled)
    }

    override fun scrollToFinishActivity() {
        SwipeBackUtils.convertActivityToTranslucent(this)
        swipeBackLayout.scrollToFinishActivity()
    }
}
