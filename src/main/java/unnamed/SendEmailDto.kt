/*
 * Gson payload for an email request; SerializedName fixes the JSON keys, so renaming a property
 * does not change the serialized field names.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SendEmailDto(
        @SerializedName("email") val email: String,
        @SerializedName("campaign") val campaign: String,
        @SerializedName("type") val type: Int,
        @SerializedName("source") val source: String,
        @SerializedName("medium") val medium: String
) {

    companion object {
        /**
         * Copies only email from SendEmail; campaign, type, source and medium are always these
         * constants.
         */
        fun SendEmail.create(): SendEmailDto {
            return SendEmailDto(
                    email = email,
                    campaign = "BF2",
                    type = 2,
                    source = "CC_APP",
                    medium = "topbar"
            )
        }
    }
}
