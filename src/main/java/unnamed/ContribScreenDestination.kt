package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object ContribScreenDestination : ComposeDestination {
  @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
  override val screenName: String = "contrib_screen"
  override val route: String = screenName

  @Composable
  override fun NavDestinationState<Unit>.Content(
      dependenciesContainerBuilder: @Composable TypedStream<Unit>.() -> Unit,
  ) {
    // Remembered so the same container survives recomposition while the builder fills it.
    val dependencyContainer = remember { DependencyContainer(this) }
    dependenciesContainerBuilder(dependencyContainer)
    // onBack is taken from the container the builder has just filled.
    ContribScreen(routeState, onBack = dependencyContainer())
  }

  fun asDestination(): Destination = this
}
