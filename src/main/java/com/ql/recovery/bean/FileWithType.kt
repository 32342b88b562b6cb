/*
 * Holds one file entry with its path, album name, size, date, type, source and a selection flag.
 * It is Parcelable, so it can be written to an Android Parcel and rebuilt from one.
 */
package com.ql.recovery.bean

import android.os.Parcel
import android.os.Parcelable

data class FileWithType(var id:Int=0,var name: String, var path: String, var album_name: String, var size: Long,var date:Long,var type:String, var from:String="", var check: Boolean=false): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileWithType> {
            override fun createFromParcel(parcel: Parcel): FileWithType {
                // Reads the fields in exactly the order writeToParcel writes them: an int, three
                // strings, two longs, two strings, then the flag. Changing either side alone
                // shifts every later field. The !! checks hold because every string field is
                // non-null.
                return FileWithType(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FileWithType?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id) 
        parcel.writeString(name)
        parcel.writeString(path)
        parcel.writeString(album_name)
        parcel.writeLong(size)
        parcel.writeLong(date)
        parcel.writeString(type)
        parcel.writeString(from)
        // check is stored as an int, 1 for true and 0 for false; on reading, any nonzero value
        // comes back as true.
        parcel.writeInt(if (check) 1 else 0)
    }
}
