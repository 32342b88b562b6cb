/*
 * Wraps three Float values named game, gift and video and makes them Parcelable. It writes them as
 * three bare floats and reads them back the same way, so the order is the only thing that links
 * each value to its field.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class AnchorService(
    val game: Float,
    val gift: Float,
    val video: Float
) : Parcelable {
    /**
     * The order game, gift, video must match the three readFloat calls below. Swapping one pair
     * gives values that are silently wrong, not an error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloat(game)
        parcel.writeFloat(gift)
        parcel.writeFloat(video)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AnchorService> {
            override fun createFromParcel(parcel: Parcel): AnchorService {
                return AnchorService(
                    parcel.readFloat(),
                    parcel.readFloat(),
                    parcel.readFloat()
                )
            }

            override fun newArray(size: Int): Array<AnchorService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
