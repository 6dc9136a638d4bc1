/*
 * Parcelable value for a version: a blocked flag, id, name, reason and slug. writeToParcel writes
 * the fields in a fixed order, and VersionCreator reads them back in that same order, so the two
 * must change together.
 */
package com.fennenex.cifraclub.domain.model.version

import android.os.Parcel
import android.os.Parcelable

data class Version(
    val blocked: Boolean,
    val id: Int,
    val name: String,
    val reason: String,
    val slug: String
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Booleans are written as the int 1 or 0, and createFromParcel turns them back with
        // readInt() != 0.
        writeInt(if (blocked) 1 else 0)
        writeInt(id)
        writeString(name)
        writeString(reason)
        writeString(slug)
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Version> = VersionCreator()
    }

    class VersionCreator : Parcelable.Creator<Version> {
        override fun createFromParcel(parcel: Parcel) = Version(
            parcel.readInt() != 0,
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<Version?> = arrayOfNulls(size)
    }
}
