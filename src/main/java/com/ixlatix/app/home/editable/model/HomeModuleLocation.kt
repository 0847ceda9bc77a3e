/*
 * Marks where a home module is being shown, and parcels itself by hand as its constant name.
 */
package com.ixlatix.app.home.editable.model

import android.os.Parcel
import android.os.Parcelable

enum class HomeModuleLocation : Parcelable {
    EditableHome,
    WidgetDesc,
    AddWidget,
    ;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeModuleLocation> {
            // The reader relies on valueOf, so the writer and reader must share the same constant
            // names, and a null string throws here.
            override fun createFromParcel(parcel: Parcel): HomeModuleLocation = valueOf(parcel.readString()!!)
            override fun newArray(size: Int): Array<HomeModuleLocation?> = arrayOfNulls(size)
        }
    }
}
