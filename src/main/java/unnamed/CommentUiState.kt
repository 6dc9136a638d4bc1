/*
 * Screen state pairing a contribution with a loading flag, both defaulted.
 */
package unnamed

data class CommentUiState(
    val contrib: ContribSubmission = ContribSubmission(),
    val isLoading: Boolean = false
)
