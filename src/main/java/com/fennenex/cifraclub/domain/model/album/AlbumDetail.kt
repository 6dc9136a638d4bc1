/*
 * Parcelable album detail. The Parcelize plugin generates its parceling, so every property type,
 * down to the disc songs and the album image, must itself be Parcelable.
 */
package com.fennenex.cifraclub.domain.model.album

import android.os.Parcelable
import com.fennenex.cifraclub.domain.model.artist.ArtistAlbumImg
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumDetail(
    val albumName: String,
    val artistName: String,
    val songsCount: Int,
    val releaseYear: Int?,
    val albumImage: ArtistAlbumImg?,
    val color: String?,
    val discSongs: List<AlbumDisc>,
    val dns: String
) : Parcelable
