/*
 * Holds version data mapped by Gson: capo, key and tuning are nullable, while content, id and name
 * are non-null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ValidateVersionDto(

    @SerializedName("capo")
    val capo: Int?,

    @SerializedName("content")
    val content: String,

    @SerializedName("id")
    val id: Long,

    @SerializedName("key")
    val key: String?,

    @SerializedName("name")
    val name: String,

    @SerializedName("tuning")
    val tuning: String?
)
