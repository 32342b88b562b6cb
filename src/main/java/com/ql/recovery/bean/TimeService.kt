/*
 * Writes its two integer counts, one_time and ten_times, to a Parcel as plain ints and reads them
 * back.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class TimeService(
    val one_time: Int,
    val ten_times: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // one_time goes first because the first readInt in createFromParcel fills one_time.
        dest.writeInt(one_time)
        dest.writeInt(ten_times)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimeService> = object : Parcelable.Creator<TimeService> {
            override fun createFromParcel(source: Parcel): TimeService {
                // Arguments are evaluated left to right, which matches the write order.
                return TimeService(
                    source.readInt(),
                    source.readInt(),
                )
            }

            override fun newArray(size: Int): Array<TimeService?> {
                return arrayOfNulls(size)
            }
        }
    }
}
