/*
 * Carries one version's text, its optional capo, key, tuning and type, and the artist and song it
 * belongs to, so Android can pass it in a Parcel. writeToParcel writes the fields in constructor
 * order and CREATOR reads them back positionally in that same order, so any field added, removed
 * or moved must change both lists together.
 */
package com.fennenex.cifraclub.domain.model.contrib

import android.os.Parcel
import android.os.Parcelable

data class ContribVersion(
        val capo: String? = null,
        val content: String = "",
        val id: Long = 0,
        val key: String? = null,
        val name: String = "",
        val tuning: String? = null,
        val authors: String = "",
        val type: Int? = null,

        val artistName: String,
        val artistId: Long,
        val songName: String,
        val songId: Long
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(capo)
        dest.writeString(content)
        dest.writeLong(id)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeString(tuning)
        dest.writeString(authors)
        // A nullable Int has no direct Parcel form, so a flag comes first: type null writes only
        // 0, while type 5 writes 1 and then 5.
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(type)
        }
        dest.writeString(artistName)
        dest.writeLong(artistId)
        dest.writeString(songName)
        dest.writeLong(songId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContribVersion> = object : Parcelable.Creator<ContribVersion> {
            // Arguments are read in exactly the order writeToParcel wrote them; the !! on the
            // non-null string fields throws if the Parcel holds null in that slot.
            override fun createFromParcel(source: Parcel) = ContribVersion(
                    source.readString(),
                    source.readString()!!,
                    source.readLong(),
                    source.readString(),
                    source.readString()!!,
                    source.readString(),
                    source.readString()!!,
                    if (source.readInt() == 0) null else source.readInt(),
                    source.readString()!!,
                    source.readLong(),
                    source.readString()!!,
                    source.readLong()
            )

            override fun newArray(size: Int): Array<ContribVersion?> = arrayOfNulls(size)
        }
    }
}
