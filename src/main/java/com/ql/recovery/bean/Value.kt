/*
 * Pairs an optional action string and an optional value string, both null by default, and writes
 * them to an Android Parcel in that order.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Value(var action: String? = null, var value: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(action)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Value> {
            override fun createFromParcel(parcel: Parcel): Value {
                // There is no !! here, so a null written for either field reads back as null.
                return Value(parcel.readString(), parcel.readString())
            }

            override fun newArray(size: Int): Array<Value?> {
                return arrayOfNulls(size)
            }
        }
    }
}
