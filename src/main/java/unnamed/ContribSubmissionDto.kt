/*
 * Carries a contribution submission as JSON whose identifier key differs from the property name.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class ContribSubmissionDto(
    @SerializedName("cripID") val contribID: String,
    @SerializedName("remarks") val remarks: String
) {

    companion object {
        /**
         * Copies the domain submission's identifier and remarks unchanged into the wire form.
         */
        fun fromContribSubmission(contribSubmission: ContribSubmission) = ContribSubmissionDto(
            contribID = contribSubmission.contribId,
            remarks = contribSubmission.remarks
        )
    }
}
