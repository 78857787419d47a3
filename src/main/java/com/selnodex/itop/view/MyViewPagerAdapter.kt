/*
 * Serves fragments by position from a list passed in the constructor and kept by reference.
 */
package com.selnodex.itop.view

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class MyViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private var fragments: List<Fragment>? = null

    constructor(fm: FragmentManager, fragments: List<Fragment>) : this(fm) {
        this.fragments = fragments
    }

    override fun getItem(index: Int): Fragment {

        return fragments!![index]
    }

    override fun getCount(): Int {
        // Without a list the adapter reports no pages.
        return if (fragments == null) 0 else fragments!!.size
    }
}
