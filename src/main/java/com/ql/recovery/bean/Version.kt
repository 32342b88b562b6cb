/*
 * Describes an app version with its description, download URL, force flag and version string, and
 * sends them through an Android Parcel in declaration order.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Version(val desc: String,
                   val download_url: String,
                   val is_force: Boolean,
                   val version: String) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(desc)
        parcel.writeString(download_url)
        parcel.writeInt(if (is_force) 1 else 0)
        parcel.writeString(version)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Version> {
            override fun createFromParcel(parcel: Parcel): Version {
                // Each of the three string reads uses !!, so a parcel holding null at any of those
                // positions throws NullPointerException. is_force comes back true for any nonzero
                // int.
                return Version(parcel.readString()!!, parcel.readString()!!,
                        parcel.readInt() != 0, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Version?> {
                return arrayOfNulls(size)
            }
        }
    }
}
