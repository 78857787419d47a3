/*
 * Reports connectivity changes to two optional callbacks: on each broadcast it asks
 * ConnectivityManager for the active network and passes a status message string to whichever of
 * the available or unavailable listeners is set.
 */
package com.selnodex.itop.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager

class NetworkChangeReceiver : BroadcastReceiver() {
    private var onAvailableListener: ((Any) -> Unit)? = null
    private var onUnavailableListener: ((Any) -> Unit)? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        val manager =  context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = manager.activeNetworkInfo
        // A missing active network counts as unavailable, so having no connection at all goes to
        // the unavailable listener.
        if (networkInfo != null && networkInfo.isAvailable) {
            onAvailableListener?.let {
                it("当前网络可用")
            }
        } else {
            onUnavailableListener?.let {
                it("当前网络不可用")
            }
        }
    }

    fun setOnAvailableListener(listener: (Any) -> Unit) {
        onAvailableListener = listener
    }

    fun setOnUnavailableListener(listener: (Any) -> Unit) {
        onUnavailableListener = listener
    }
}
