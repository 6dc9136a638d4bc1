/*
 * Registers a navigation destination that takes no arguments, so its route is only the base route.
 * Its content renders ContribScreen with the navigator and dependencies the host supplies.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec

object ContribScreenDestination : DirectionDestinationSpec {
  @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
  override val baseRoute: String = "contrib_screen"
  override val route: String = baseRoute

  @Composable
  override fun DestinationScope<Unit>.Content() {
    // onBack is taken from the dependencies the host hands in.
    ContribScreen(destinationsNavigator, onBack = buildDependencies().require())
  }

  /**
   * A destination without arguments is already its own Direction, so it returns itself.
   */
  fun asDestination(): Direction = this
}
