/*
 * Adds an edge-swipe gesture that closes the activity to an RxAppCompatActivity by delegating to a
 * SwipeBackActivityHelper. The helper is created in onCreate and finished in onPostCreate, and
 * every other member goes through it or its SwipeBackLayout.
 */
package com.selnodex.itop.base

import android.os.Bundle
import android.view.View
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import me.imid.swipebacklayout.lib.SwipeBackLayout
import me.imid.swipebacklayout.lib.app.SwipeBackActivityHelper
import me.imid.swipebacklayout.lib.app.SwipeBackActivityBase
import me.imid.swipebacklayout.lib.Utils

abstract class BaseSwipeBackActivity : RxAppCompatActivity(), SwipeBackActivityBase {

    private var swipeBackHelper: SwipeBackActivityHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The helper must exist before onPostCreate and getSwipeBackLayout run, because
        // getSwipeBackLayout dereferences it with !! and throws if it is still null.
        swipeBackHelper = SwipeBackActivityHelper(this)
        swipeBackHelper?.onActivityCreate()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        swipeBackHelper?.onPostCreate()
    }

    override fun <T : View> findViewById(id: Int): T? {
        val v = super.findViewById<T>(id)
        // If the activity's own hierarchy has no view with this id, the lookup falls back to the
        // helper's views.
        if (v == null && swipeBackHelper != null) {
            return swipeBackHelper?.findViewById(id) as T?
        }
        return v
    }

    override fun getSwipeBackLayout(): SwipeBackLayout {
        return swipeBackHelper!!.getSwipeBackLayout()
    }

    override fun setSwipeBackEnable(enabled: Boolean) {
        swipeBackLayout.setEnableGesture(enabled)
    }

    override fun scrollToFinishActivity() {
        // The activity is made translucent before the layout scrolls away.
        Utils.convertActivityToTranslucent(this)
        swipeBackLayout.scrollToFinishActivity()
    }
}
