/*
 * Holds per-instrument URL path strings, which Gson fills from JSON using the snake_case keys in
 * the annotations.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Both guitar entries default to an empty string, while every other entry defaults to a path
 * starting with a slash, such as "/ukulele".
 */
data class UrlInstrument(
    @SerializedName("electric_guitar")
    val electricGuitar: String = "",
    @SerializedName("acoustic_guitar")
    val acousticGuitar: String = "",
    @SerializedName("ukulele")
    val ukulele: String = "/ukulele",
    @SerializedName("viola")
    val viola: String = "/viola",
    @SerializedName("keyboard")
    val keyboard: String = "/keyboard",
    @SerializedName("cavaco")
    val cavaco: String = "/cavaco",
    @SerializedName("bass")
    val bass: String = "/tabs-baixo",
    @SerializedName("harmonica")
    val harmonica: String = "/tabs-gaita",
    @SerializedName("drums")
    val drums: String = "/tabs-bateria",
)
