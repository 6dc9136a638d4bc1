/*
 * Holds a song search result with two optional Long ids and two optional strings, written to a
 * Parcel and read back in one fixed field order. Each id is preceded by its own presence flag, so
 * writer and reader must keep the same sequence.
 */
package com.fennenex.cifraclub.domain.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchSong(
        val id: Long? = null,
        val lyricId: Long? = null,
        val songName: String? = null,
        val songDns: String? = null
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            // A 0 flag marks a null id with no Long after it, while 1 is followed by the value.
            if (id == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(id)
            }
            // lyricId gets its own flag, independent of id, so either one can be null alone.
            if (lyricId == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(lyricId)
            }
            it.writeString(songName)
            it.writeString(songDns)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchSong> = object : Parcelable.Creator<SearchSong> {
            // Each inline if reads its flag and reads a Long only when the flag is nonzero; for
            // example, id null and lyricId 7 are written as 0, 1, 7 and rebuilt as null and 7.
            override fun createFromParcel(source: Parcel) = SearchSong(
                    if (source.readInt() == 0) null else source.readLong(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<SearchSong?> = arrayOfNulls(size)
        }
    }
}
