/*
 * Reads device and locale facts from Build, Locale and the telephony service. The static members
 * need no instance, and each property is read fresh every time it is accessed.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import java.util.Locale

class DeviceInfo {
    companion object {
        @JvmStatic
        fun getManufacturer(): String = Build.MANUFACTURER

        @JvmStatic
        fun getSystemName(): String = "Android " + Build.VERSION.RELEASE
    }

    /**
     * Language of the default locale at the time of the call, so it follows locale changes.
     */
    val language: String
        get() {
            val locale: Locale = Locale.getDefault()
            val language: String = locale.getLanguage()
            return language
        }
    val availableLocales: Array<Locale> get() {
        val locales: Array<Locale> = Locale.getAvailableLocales()
        return locales
    }
    val osVersion: String get() {
        val os: String = Build.VERSION.RELEASE
        return os
    }
    val model: String get() {
        val model: String = Build.MODEL
        return model
    }
    val brand: String get() {
        val brand: String = Build.BRAND
        return brand
    }

    /**
     * The missing-permission lint is suppressed here, so the caller must already hold the
     * permission that the telephony call needs.
     */
    @SuppressLint("MissingPermission")
    fun getDeviceId(ctx: Context): String? {
        val tm: TelephonyManager? = ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        return tm?.getDeviceId()
    }
}
