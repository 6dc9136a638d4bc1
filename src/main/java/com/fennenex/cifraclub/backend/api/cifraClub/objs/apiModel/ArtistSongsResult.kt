/*
 * Gson model of an artist's song lists, holding the artist name, top and full song lists and a map
 * of instrument URLs, all defaulting to empty.
 */
package com.fennenex.cifraclub.backend.api.cifraClub.objs.apiModel

import com.google.gson.annotations.SerializedName

import java.util.ArrayList
import java.util.HashMap

class ArtistSongsResult {

    @SerializedName("artista")
    val artistName: String = ""

    @SerializedName("tops")
    val tops: ArrayList<ArtistSongResult> = ArrayList()

    @SerializedName("geral")
    val alphabetic: ArrayList<ArtistSongResult> = ArrayList()

    @SerializedName("url_instrumentos")
    val urlInstruments: HashMap<String, String> = HashMap()

}
