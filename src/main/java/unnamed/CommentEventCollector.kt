/*
 * Turns each comment submission event into a navigation: success opens the submission result
 * screen, while an error or a cancellation opens the fatal error dialog.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class CommentEventCollector(
    private val navigator: Navigator2,
) : FlowCollector<CommentEvent> {
    override suspend fun emit(value: CommentEvent) {
        when (value) {
            is CommentEvent.Success -> {
                navigator.navigate(SubmissionResultDestination.asDestination())
            }

            is CommentEvent.Error -> {
                // The error route carries the event's message and a null error.
                navigator.navigate(
                    FatalErrorDialogDestination.createRoute(
                        error = null,
                        message = value.message
                    )
                )
            }

            is CommentEvent.Cancel -> {
                // A cancellation passes no message, so the dialog gets its default arguments.
                navigator.navigate(
                    FatalErrorDialogDestination.createRoute()
                )
            }
        }
    }
}
