/*
 * Bundles a behavior type, an os string and a nested Value for passing through an Android Parcel.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class VLog(var behavior_type: Int, var os: String, var value: Value) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(behavior_type)
        parcel.writeString(os)
        // Value is written inline with no class name or null marker, so the reader must call
        // Value.CREATOR at exactly this position.
        value.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VLog> {
            override fun createFromParcel(parcel: Parcel): VLog {
                return VLog(parcel.readInt(), parcel.readString()!!, Value.CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<VLog?> {
                return arrayOfNulls(size)
            }
        }
    }
}
