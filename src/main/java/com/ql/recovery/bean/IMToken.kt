/*
 * Immutable pair of an account id and a token, made Parcelable so it can be written to a Parcel
 * and rebuilt from one.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class IMToken(
    val accid: String,
    val token: String
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IMToken> {
            // Reads accid and then token, matching the order in writeToParcel. The !! checks hold
            // because both fields are non-null strings.
            override fun createFromParcel(parcel: Parcel): IMToken {
                return IMToken(
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<IMToken?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accid)
        parcel.writeString(token)
    }
}
