package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object DiscardChangeDialogDestination : NoArgsDestination {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "discard_change_dialog"

    /**
     * The route is the base route itself because this destination takes no arguments.
     */
    override val route: String = baseRoute

    override val style: ScreenStyle = ScreenStyle.Dialog

    @Composable
    override fun ScreenScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependencyBuilder<Unit>.() -> Unit
    ) {
        // remember keeps one container across recompositions, while the builder below runs again
        // on every recomposition.
        val dependencyContainer = remember { DependencyContainer(this) }
        dependencyContainer.apply { dependenciesContainerBuilder() }
        DiscardChangeDialog(
            navController,
            dependencyContainer.resolve(Function0::class, false) as () -> Unit
        )
    }

    fun asDirection(): NavDirection = this
}
