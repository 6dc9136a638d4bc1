/*
 * Parcelable album disc holding its songs, with parceling generated by Parcelize.
 */
package com.fennenex.cifraclub.domain.model.album

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AlbumDisc(
    val songs: List<AlbumDiscSong>
) : Parcelable
