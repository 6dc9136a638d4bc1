package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

object OptionsDialogDestination : NavRoute<OptionsDialogDestination.NavArgs> {

    private const val DESTINATION_NAME = "options_dialog"

    /**
     * Placeholders match the names declared in arguments and the segment order built by
     * OptionsRoute.
     */
    val ROUTE_PATTERN = "$DESTINATION_NAME/{options}/{selectedOption}"

    override val type: DestinationType = DestinationType.Dialog

    /**
     * Only the bare destination name; callers building a route add the argument segments
     * themselves.
     */
    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val routePattern = DESTINATION_NAME

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("options") { type = StringListNavType },
            navArgument("selectedOption") { type = StringNavType },
        )

    override val route: String
        get() = ROUTE_PATTERN

    /**
     * Both arguments are required; a missing one throws instead of producing defaults.
     */
    override fun decodeEntry(navBackStackEntry: NavBackStackEntry) = NavArgs(
        StringListNavType.getFromBackStackEntry(navBackStackEntry, "options")
            ?: throw RuntimeException("'options' argument is mandatory, but was not present!"),
        StringNavType.getArgumentValue(navBackStackEntry, "selectedOption")
            ?: throw RuntimeException("'selectedOption' argument is mandatory, but was not present!"),
    )

    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        with(this.arguments) {
            OptionsDialog(
                allOptions = options,
                selectedOption = selectedOption,
                onOptionChanged = resultBackNavigator(destination, String::class.java, navController),
            )
        }
    }

    data class NavArgs(
        val options: ArrayList<String>,
        val selectedOption: String,
    )

    fun createRoute(
        options: ArrayList<String>,
        selectedOption: String,
    ): NavRouteData = OptionsRoute(options, selectedOption)
}
