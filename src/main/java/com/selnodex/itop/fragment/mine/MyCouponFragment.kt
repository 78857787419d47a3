/*
 * Coupon page that only supplies its layout and returns false from tryLoadData. It is created
 * through newInstance without arguments.
 */
package com.selnodex.itop.fragment.mine

import android.support.v4.app.Fragment
import com.selnodex.itop.R
import com.selnodex.itop.base.BaseFragment

class MyCouponFragment : BaseFragment() {

    companion object {
        fun newInstance(): Fragment {
            return MyCouponFragment()
        }
    }

    override fun tryLoadData(): Boolean {
        return false
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_coupon
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
