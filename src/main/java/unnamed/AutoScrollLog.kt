/*
 * Holds the settings and context of one auto-scroll session as a Gson-serializable record, with
 * each property mapped to the JSON key of the same name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, so an instance can be built empty and filled in field by
 * field.
 */
data class AutoScrollLog(
    @SerializedName("bodyChords")
    var bodyChords: Boolean = false,
    @SerializedName("cifraId")
    var cifraId: Long = 0,
    @SerializedName("defaultSpeed")
    var defaultSpeed: Boolean = false,
    @SerializedName("device")
    var device: String = "android",
    @SerializedName("dpi")
    var dpi: Int = 0,
    @SerializedName("fontSize")
    var fontSize: Int = 14,
    @SerializedName("screen")
    var screen: String = "normal",
    @SerializedName("showTabs")
    var showTabs: Boolean = true,
    @SerializedName("speed")
    var speed: Int = 0,
    @SerializedName("type")
    var type: Int = 0,
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("youtubeId")
    var youtubeId: String = "",
)
