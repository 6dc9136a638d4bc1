package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

/**
 * [submissionResultRoute] is a static information that represents this route.
 */
object SubmissionResultDestination : DirectionDestinationSpec {
    val submissionResultRoute: String = "submission_result_screen"

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = submissionResultRoute

    override val route: String = submissionResultRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        // The back action is handed in by the host as a dependency.
        SubmissionResultScreen(
            destinationsNavigator,
            buildDependencies().require<() -> Unit>()
        )
    }

    fun asNavigationTarget(): Direction = this
}
