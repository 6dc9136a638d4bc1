package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * [submissionResultRoute] is a static information that represents this route.
 */
object SubmissionResultDestination : ComposeDestination {
    val submissionResultRoute: String = "submission_result_screen"

    /**
     * Computed once at initialization from routeName(), so it equals submissionResultRoute.
     */
    override val route: String = routeName()

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override fun routeName(): String = submissionResultRoute

    @Composable
    override fun NavDestinationState<Unit>.Content(
        dependenciesContainerBuilder: @Composable (TypedStream<Unit>) -> Unit,
    ) {
        // remember keeps one container across recompositions; the builder fills it before the
        // screen resolves VoidCallback.
        val ea = remember { DependencyContainer(this) }
        dependenciesContainerBuilder(ea)
        SubmissionResultScreen(
                routeState,
            ea.getInstanceOf<VoidCallback>()
        )
    }

    fun asNavigationTarget(): NavigationTarget = this
}
