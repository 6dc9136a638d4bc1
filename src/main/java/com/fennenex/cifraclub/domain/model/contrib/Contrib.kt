package com.fennenex.cifraclub.domain.model.contrib

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A contribution being written: the song it is for, its version data and sheet, and how it was
 * written. id is what validation answers; contribId is the stored contribution a file goes to.
 */
@Parcelize
data class Contrib(
    val id: String? = null,
    val contribId: String = "",
    val type: Int? = null,
    val instrumentId: Int? = null,
    val url: String? = null,
    val artistId: Long? = null,
    val artistName: String = "",
    val artistDns: String? = null,
    val songId: Long? = null,
    val songName: String = "",
    val songDns: String? = null,
    val versionId: Long? = null,
    val versionName: String = "",
    val content: String = "",
    val capo: Int? = null,
    val key: String? = null,
    val tuning: String? = null,
    val authors: String = "",
    val fontId: Int? = null,
    val fontSize: Int? = null,
    val screen: String? = null,
    val width: Int? = null,
    val sourceId: Int? = null,
    val time: Int? = null,
    val fileName: String? = null,
) : Parcelable
