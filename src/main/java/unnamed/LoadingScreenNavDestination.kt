package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

/**
 * contribId is a required path segment. versionName, versionId and instrumentId are optional query
 * parameters.
 */
object LoadingScreenNavDestination : NavRoute<LoadingScreenNavDestination.NavArgs> {
    private const val ROUTE_NAME = "loading_screen"

    /**
     * Example: "loading_screen/42?versionName=x&versionId=7&instrumentId=1". The placeholder names
     * must match the navArgument names below.
     */
    override val route = "${routePattern()}/{contribId}?versionName={versionName}&versionId={versionId}&instrumentId={instrumentId}"

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public override fun routePattern(): String = ROUTE_NAME

    override val arguments get() = listOf(
        navArgument("contribId") {
            type = StringNavType
        },
        navArgument("versionName") {
            type = StringNavType
            nullable = true
        },
        navArgument("versionId") {
            type = LongNavType
            nullable = true
        },
        navArgument("instrumentId") {
            type = IntegerNavType
            nullable = true
        },
    )

    /**
     * A missing contribId throws. The optional arguments decode to null when they are absent.
     */
    override fun decodeEntry(navBackStackEntry: NavBackStackEntry) = NavArgs(
        contribId = StringNavType.getArgumentValue(navBackStackEntry,"contribId") ?: throw RuntimeException("'contribId' argument is mandatory, but was not present!"),
        versionName = StringNavType.getArgumentValue(navBackStackEntry, "versionName"),
        versionId = LongNavType.getFromBackStackEntry(navBackStackEntry,"versionId"),
        instrumentId = IntegerNavType.getFromBackStackEntry(navBackStackEntry,"instrumentId")

    )

    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        val navArgs = this.arguments
        LoadingScreen(
            contribId =navArgs.contribId,
            versionName =navArgs.versionName,
            versionId =navArgs.versionId,
            instrumentId =navArgs.instrumentId,
            routeState = this.routeState
        )
    }

    data class NavArgs(
        val contribId: String,
        val versionName: String?,
        val versionId: Long?,
        val instrumentId: Int?,

        )
}
