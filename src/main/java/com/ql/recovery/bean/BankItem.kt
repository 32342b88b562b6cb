/*
 * Describes a bank entry with its ids, names, code, card type, icon resource and selection flag,
 * and makes it Parcelable. Whatever is written to the Parcel is read back in the same seven-slot
 * order. When they are not given, bankIcon defaults to 0 and isSelected to false.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class BankItem(
    val bankId: String,
    val shortName: String,
    val fullName: String,
    val bankCode: String,
    val cardType: String,
    val bankIcon: Int = 0,
    val isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bankId)
        parcel.writeString(shortName)
        parcel.writeString(fullName)
        parcel.writeString(bankCode)
        parcel.writeString(cardType)
        parcel.writeInt(bankIcon)
        // The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any
        // non-zero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Naming the companion object CREATOR makes the companion itself the static CREATOR field that
     * Android looks up on Parcelable classes.
     */
    companion object CREATOR : Parcelable.Creator<BankItem> {
        /**
         * A null in any string slot makes its !! throw, since all five String fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel): BankItem {
            return BankItem(
                bankId = parcel.readString()!!,
                shortName = parcel.readString()!!,
                fullName = parcel.readString()!!,
                bankCode = parcel.readString()!!,
                cardType = parcel.readString()!!,
                bankIcon = parcel.readInt(),
                isSelected = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BankItem?> {
            return arrayOfNulls(size)
        }
    }
}
