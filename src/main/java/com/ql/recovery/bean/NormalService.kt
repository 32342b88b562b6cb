/*
 * A Parcelable with no fields. Writing puts nothing into the parcel, and reading always builds a
 * fresh empty instance.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

class NormalService() : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NormalService> {
            override fun createFromParcel(parcel: Parcel): NormalService {
                return NormalService()
            }

            override fun newArray(size: Int): Array<NormalService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
