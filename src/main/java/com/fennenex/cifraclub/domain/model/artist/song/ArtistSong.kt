/*
 * Describes one song of an artist and makes it Parcelable: ids, name and url, an integer for each
 * instrument kind, a hit count, a video lesson count with an optional instrument list, and a
 * verified flag. writeToParcel and ArtistSongCreator must keep the same field order. The nullable
 * instrument list is written as a presence flag, then a count, then each enum name, and the
 * boolean is written as an int.
 */
package com.fennenex.cifraclub.domain.model.artist.song

import android.os.Parcel
import android.os.Parcelable
import unnamed.Instrument

data class ArtistSong(val id: Long,
                      val lyricsId: Long,
                      val name: String,
                      val url: String,
                      val guitar: Int,
                      val bass: Int,
                      val harmonica: Int,
                      val drums: Int,
                      val lyrics: Int,
                      val guitarPro: Int,
                      val sheet: Int,
                      val hits: Long,
                      val videoLessons: Int,
                      val videoLessonsInstruments: List<Instrument>?,
                      val isVerified: Boolean) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ArtistSong> = ArtistSongCreator()
        private val DEFAULT = ArtistSong(0, 0, "", "", 1, 1, 1, 1, 1, 1, 1, 0, 1, null, false)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeLong(lyricsId)
        out.writeString(name)
        out.writeString(url)

        out.writeInt(guitar)
        out.writeInt(bass)
        out.writeInt(harmonica)
        out.writeInt(drums)
        out.writeInt(lyrics)
        out.writeInt(guitarPro)
        out.writeInt(sheet)

        out.writeLong(hits)
        out.writeInt(videoLessons)

        // Save enum list
        videoLessonsInstruments?.let {
            // A leading 1 marks a present list and 0 a null one, so the reader can tell null from
            // empty: an empty list writes 1 and then a count of 0.
            out.writeInt(1)
            out.writeInt(it.size)
            // Writes constant names rather than ordinals, so the reader looks each one up with
            // Instrument.valueOf and does not depend on declaration order.
            for (gp in it) out.writeString(gp.name)
        } ?: out.writeInt(0)

        // Stored as an int and read back as true for any nonzero value.
        out.writeInt(if (isVerified) 1 else 0)
    }

    class ArtistSongCreator : Parcelable.Creator<ArtistSong> {
        override fun createFromParcel(parcel: Parcel): ArtistSong =
                ArtistSong(
                        parcel.readLong(),
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                        parcel.readInt(),
                        // Get enum list
                        if (parcel.readInt() == 0) null
                        else {
                            // Example: flag 1, count 2 and two names give a two-element list,
                            // while flag 0 gives null and skips the count entirely.
                            val size = parcel.readInt()
                            // map reads the names in order, so each readString takes the next
                            // entry, and mapTo then copies them into this list sized to the count.
                            val instruments = ArrayList<Instrument>(size)
                            (0 until size)
                                    .map { Instrument.valueOf(parcel.readString()!!) }
                                    .mapTo(instruments) { it }
                        },
                        parcel.readInt() != 0)

        override fun newArray(size: Int): Array<ArtistSong?> = arrayOfNulls(size)
    }
}
