/*
 * Holds a user's id, state, avatar, nickname and VIP fields, with Gson mapping is_vip and
 * vip_expires_date from JSON, and passes them through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the six fields in the same order, because a Parcel stores
 * values by position only.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserInfo(var id: Int, var state: Int,
                    var avatar: String, var
                    nickname: String,
                    @SerializedName("is_vip") var isVip: Boolean,
                    @SerializedName("vip_expires_date") var vipExpiresDate: String?) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(state)
        parcel.writeString(avatar)
        parcel.writeString(nickname)
        // Parcel stores the boolean as an int: 1 for true and 0 for false.
        parcel.writeInt(if (isVip) 1 else 0)
        parcel.writeString(vipExpiresDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserInfo> {
            override fun createFromParcel(parcel: Parcel): UserInfo {
                // Fields are read back in write order. Avatar and nickname use !! because they
                // were written from non-null fields, while vipExpiresDate stays nullable.
                return UserInfo(parcel.readInt(), parcel.readInt(), parcel.readString()!!,
                        parcel.readString()!!, parcel.readInt() != 0, parcel.readString())
            }

            override fun newArray(size: Int): Array<UserInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
