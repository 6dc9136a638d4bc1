/*
 * Parcelable song entry on an album disc. The linked song may be null, and Parcelize generates the
 * parceling.
 */
package com.fennenex.cifraclub.domain.model.album

import android.os.Parcelable
import com.fennenex.cifraclub.domain.model.artist.song.ArtistSong
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumDiscSong(
    val disc: Int,
    val id: Long,
    val name: String,
    val order: Int,
    val song: ArtistSong?
) : Parcelable
