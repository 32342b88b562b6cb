/*
 * Holds a type, an icon number and a name, and makes them Parcelable so Android can pass them
 * between components. writeToParcel and Creator must keep the same field order.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Resource(
    var type: String,
    var icon: Int,
    var name: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(icon)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Resource> {
        override fun createFromParcel(parcel: Parcel): Resource {
            // Reads the fields in the order writeToParcel wrote them; a null string in the parcel
            // throws here.
            return Resource(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Resource?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Resource> = Creator()
    }
}
