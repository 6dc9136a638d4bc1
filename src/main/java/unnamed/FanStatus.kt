package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Whether a user is a fan of an artist.
 */
data class FanStatus(@SerializedName("isFan") val isFan: Boolean = false)
