/*
 * Pairs two TimeService values, coin and gift, and makes the pair Parcelable by writing both to
 * the parcel and reading them back.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class LotteryService(val coin: TimeService, val gift: TimeService) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters: createFromParcel reads coin first and gift second, so swapping these writes
     * would swap the values on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        coin.writeToParcel(out, flags)
        gift.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<LotteryService> {
        override fun createFromParcel(parcel: Parcel): LotteryService {
            return LotteryService(
                TimeService.CREATOR.createFromParcel(parcel),
                TimeService.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LotteryService?> {
            return arrayOfNulls(size)
        }
    }
}
