/*
 * Packs a NormalService and an AnchorService into one Parcel, so the pair can move between Android
 * components as a single value.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class ServiceCharge(
    val normal: NormalService,
    val anchor: AnchorService
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Normal is written before anchor, and createFromParcel reads them back in that same
        // order; swapping either side would mix up their fields.
        normal.writeToParcel(dest, flags)
        anchor.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceCharge> = object : Parcelable.Creator<ServiceCharge> {
            override fun createFromParcel(source: Parcel): ServiceCharge {
                // Each CREATOR reads its own fields from the shared parcel position, so anchor's
                // read starts where normal's ends.
                return ServiceCharge(
                    NormalService.CREATOR.createFromParcel(source),
                    AnchorService.CREATOR.createFromParcel(source),
                )
            }

            override fun newArray(size: Int): Array<ServiceCharge?> {
                return arrayOfNulls(size)
            }
        }
    }
}
