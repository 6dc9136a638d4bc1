/*
 * Holds a contribution id, a confirmation flag and remarks, each with a default.
 */
package unnamed

data class ContribSubmission(
    val contribId: String = "0",
    val confirm: Boolean = false,
    val remarks: String = ""
)
