/*
 * Holds one album entry (type, image, name, count and date) and lets Android write it into a
 * Parcel and rebuild it from one, so it can go into Intents or Bundles.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Album(
    var type: String,
    var image: String,
    var name: String,
    var count: Int,
    var date: Long
) : Parcelable {
    /**
     * Values are written in declaration order, and createFromParcel reads them back in exactly
     * this order; a Parcel keeps no field names, so reordering one side alone misreads the data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeInt(count)
        parcel.writeLong(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Album> {
            override fun createFromParcel(parcel: Parcel): Album {
                // Each !! throws a NullPointerException if a string slot holds null, because every
                // String in the constructor is non-null.
                return Album(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<Album?> {
                return arrayOfNulls(size)
            }
        }
    }
}
