/*
 * Holds extended user profile data, with Gson mapping created_at, set_ids and usage_times from
 * JSON, and passes it through an Android Parcel. The writer and the CREATOR reader walk the fields
 * in one fixed order, including the length-prefixed setIds list, so any added or reordered field
 * must change both sides together.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfoExt(var birthday: String,
                       @SerializedName("created_at") var createAt: String,
                       var gender: Boolean,
                       var id: Int,
                       var img: String,
                       var mode: Int,
                       @SerializedName("set_ids") var setIds: List<Int>,
                       var uid: Int,
                       @SerializedName("usage_times") var usageTimes: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(birthday)
        parcel.writeString(createAt)
        parcel.writeInt(if (gender) 1 else 0)
        parcel.writeInt(id)
        parcel.writeString(img)
        parcel.writeInt(mode)
        // The list length goes first so the reader knows how many ints follow; setIds of [3, 7] is
        // written as 2, 3, 7.
        parcel.writeInt(setIds.size)
        setIds.forEach {
            parcel.writeInt(it)
        }
        parcel.writeInt(uid)
        parcel.writeInt(usageTimes)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfoExt> {
            override fun createFromParcel(parcel: Parcel): UserInfoExt {
                return UserInfoExt(parcel.readString()!!, parcel.readString()!!,
                        parcel.readInt() != 0, parcel.readInt(),
                        parcel.readString()!!, parcel.readInt(), mutableListOf<Int>().apply {
                    // Consumes the length prefix, then reads exactly that many ints; an empty list
                    // is stored as a lone 0 and reads back empty.
                    var read = parcel.readInt()
                    for (i in 0 until read) {
                        add(parcel.readInt())
                    }
                }, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<UserInfoExt?> {
                return arrayOfNulls(size)
            }
        }
    }
}
