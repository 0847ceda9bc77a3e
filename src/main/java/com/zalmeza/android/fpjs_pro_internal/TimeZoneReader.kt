/*
 * Reads the default time zone id and the global auto_time_zone setting through the given
 * ContentResolver, routing both reads through setPivotYN16904. The companion keeps a counter and a
 * seed that are shared by every caller, so nextSeed returns the same random value across a long
 * run of calls.
 */
package com.zalmeza.android.fpjs_pro_internal

import android.content.ContentResolver
import android.provider.Settings

import java.util.Random
import java.util.TimeZone

class TimeZoneReader(private val contentResolver: ContentResolver?) :
    ResultBundle {

    override fun getTimeZoneId(): String =
        ResultUnwrap.unwrapOr(setPivotYN16904 { TimeZone.getDefault().id }, "")

    override fun getAutoTimeZone(): TypedOutcome<Int, Throwable> =
        setPivotYN16904 {
            // Settings.Global.getInt without a default throws SettingNotFoundException when the
            // key is missing. The nullable resolver is handed to it unchanged.
            Settings.Global.getInt(contentResolver, "auto_time_zone")
        }

    companion object {
        @JvmField
        var counter = 0

        @JvmField
        var seed = 0

        // A fresh random seed is drawn once every 5721393 calls; other calls return the cached one.
        @JvmStatic
        fun nextSeed(): Int {
            // For example, counter values 0 and 5721393 both leave remainder 0, so each of those
            // calls draws a new seed.
            val cc = counter % 5721393
            counter++
            return when {
                cc== 0-> {
                    seed = Random().nextInt()
                    return seed
                }
                else-> seed
            }
        }
    }
}
