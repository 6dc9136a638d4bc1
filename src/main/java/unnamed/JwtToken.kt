package unnamed

import com.google.gson.annotations.SerializedName

/** The sponsorship token the sponsor API hands a sponsored account. */
class JwtToken(@SerializedName("token") private val value: String) {
    fun token(): String = value
}
