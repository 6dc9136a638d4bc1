/*
 * Holds an artist search result whose fields are all optional, and flattens it to a Parcel and
 * rebuilds it by writing and reading the fields in one shared order.
 */
package com.fennenex.cifraclub.domain.model.search

import android.os.Parcel
import android.os.Parcelable

data class SearchArtist(
        val dns: String? = null,
        val id: Long? = null,
        val name: String? = null,
        val image: String? = null
):Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.also {
            it.writeString(dns)
            // A null id writes just the 0 flag, and id 42 writes 1 then 42, which is the layout
            // the reader expects.
            if (id == null) {
                it.writeInt(0)
            } else {
                it.writeInt(1)
                it.writeLong(id)
            }
            it.writeString(name)
            it.writeString(image)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchArtist> = object : Parcelable.Creator<SearchArtist> {
            // Reads in the order writeToParcel wrote; the strings may come back null, which the
            // nullable properties accept.
            override fun createFromParcel(source: Parcel) = SearchArtist(
                    source.readString(),
                    if (source.readInt() == 0) null else source.readLong(),
                    source.readString(),
                    source.readString()
            )

            override fun newArray(size: Int): Array<SearchArtist?> = arrayOfNulls(size)
        }
    }
}
