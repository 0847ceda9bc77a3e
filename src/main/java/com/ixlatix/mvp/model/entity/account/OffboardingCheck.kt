/*
 * Holds an offboarding check result, a normal flag and two Long times, and moves it through a
 * Parcel. Every field is nullable and is written as a 0/1 presence flag, followed by its value
 * only when present. The private constructor reads them back in the same order through CREATOR.
 */
package com.ixlatix.mvp.model.entity.account

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
/**
 * 注销状态
 *
 */
data class OffboardingCheck(val normal:Boolean? = true, val startTime: Long? = null, val scheduledAt: Long? = null):Parcelable {
    /**
     * A null normal read from a parcel stays null and does not fall back to the default true. For
     * example, startTime 1000L arrives as int 1 and then long 1000.
     */
    private constructor(source: Parcel) : this(
        source.readInt().let { if (it == 0) null else source.readInt() != 0 },
        source.readInt().let { if (it == 0) null else source.readLong() },
        source.readInt().let { if (it == 0) null else source.readLong() },
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,flags: Int) {
        // The Boolean becomes two ints: the presence flag, then 1 for true or 0 for false.
        normal.let { if (it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } }

        startTime.let { if (it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(it)
        } }

        scheduledAt.let { if (it == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeLong(it)
        } }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OffboardingCheck> = object : Parcelable.Creator<OffboardingCheck> {
            override fun createFromParcel(source: Parcel): OffboardingCheck {
                return OffboardingCheck(source)
            }

            override fun newArray(size: Int): Array<OffboardingCheck?> {
                return arrayOfNulls(size)
            }
        }
    }
}
