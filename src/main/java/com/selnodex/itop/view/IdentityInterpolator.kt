/*
 * Returns each input fraction unchanged, so progress runs at constant rate.
 */
package com.selnodex.itop.view

import android.animation.TimeInterpolator

internal object IdentityInterpolator : TimeInterpolator {
    override fun getInterpolation(v: Float): Float {
        return v
    }
}
