/*
 * Carries five integer settings across Android Parcel, and the creator reads the ints back in the
 * same order that writeToParcel writes them.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class Common(
    val game_unlock: Int,
    val private_video: Int,
    val info_completion_award: Int,
    val membership_daily_reward: Int,
    val invite_reward: Int
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Common> {
        /**
         * Reads the five ints by position, so this order must match writeToParcel exactly or
         * values land in the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            Common(
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Common>(size)
    }

    /**
     * Returns 0 because only plain ints are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(game_unlock)
        writeInt(private_video)
        writeInt(info_completion_award)
        writeInt(membership_daily_reward)
        writeInt(invite_reward)
    }

}
