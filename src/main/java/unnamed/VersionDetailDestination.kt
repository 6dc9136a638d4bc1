package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib

/**
 * Navigation destination for [VersionDetailScreen]
 */
public object VersionDetailDestination : NavRoute<VersionDetailDestination.VersionDetailArgs> {
    private val BASE_ROUTE: String = "version_detail_screen"

    /**
     * The two path placeholders must always be present, while isFromAppIndexing is a query
     * parameter that may be left out of the route.
     */
    public val ROUTE_PATTERN: String =
            routePattern() + "/{isNewVersion}/{contrib}?isFromAppIndexing={isFromAppIndexing}"

    public override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument(name = "isNewVersion") {
                    type = BooleanNavType
                }, navArgument(name = "isFromAppIndexing") {
                    type = BooleanNavType
                    // This default is what lets decodeEntry's non-null check pass when the query
                    // parameter is absent from the route.
                    defaultValue = false
                }, navArgument(name = "contrib") {
                    type = contribNavType
                }
        )

    public override val route: String
        get() = ROUTE_PATTERN

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public override fun routePattern(): String = BASE_ROUTE

    /**
     * A missing required argument throws instead of producing a default, so an incomplete route
     * fails on entry.
     */
    public override fun decodeEntry(navBackStackEntry: NavBackStackEntry): VersionDetailArgs {
        val isNewVersion: Boolean =
                BooleanNavType.get(navBackStackEntry, "isNewVersion") ?: throw
                RuntimeException("'isNewVersion' argument is mandatory, but was not present!")
        val isFromAppIndexing: Boolean =
                BooleanNavType.get(navBackStackEntry, "isFromAppIndexing") ?: throw
                RuntimeException("'isFromAppIndexing' argument is not mandatory and not nullable but was not present!")
        val contrib: Contrib = contribNavType.get(navBackStackEntry, "contrib") ?: throw
                RuntimeException("'contrib' argument is mandatory, but was not present!")
        return VersionDetailArgs(isNewVersion = isNewVersion, isFromAppIndexing = isFromAppIndexing, contrib =
                contrib)
    }

    /**
     * Generates a navigation route with passed parameters for [VersionDetailScreen]
     *
     * @param isNewVersion required param for [VersionDetailScreen]
     * @param isFromAppIndexing optional param for [VersionDetailScreen]
     * @param contrib required param for [VersionDetailScreen]
     */
    public fun createRoute(
        isNewVersion: Boolean,
        isFromAppIndexing: Boolean = false,
        contrib: Contrib
    ): NavRouteData = VersionDetailRoute(isNewVersion = isNewVersion, contrib = contrib, isFromAppIndexing =
            isFromAppIndexing)

    public data class VersionDetailArgs(
        public val isNewVersion: Boolean,
        public val isFromAppIndexing: Boolean,
        public val contrib: Contrib
    ) {
        public override fun toString(): String = "NavArgs(isNewVersion=${this.isNewVersion}," +
                " isFromAppIndexing=${this.isFromAppIndexing}," + " contrib=${this.contrib})"
    }

    private class VersionDetailRoute(
        isNewVersion: Boolean,
        contrib: Contrib,
        isFromAppIndexing: Boolean
    ) : NavRouteData {
        /**
         * Segment order must match ROUTE_PATTERN, since values are matched to names by position in
         * the path.
         */
        public override val route: String =
                "" + VersionDetailDestination.routePattern() +
                "/" + BooleanNavType.serializeValue(isNewVersion) + "/" + contribNavType.serializeValue(contrib) +
                "?isFromAppIndexing=" + BooleanNavType.serializeValue(isFromAppIndexing)
    }

    @Composable
    public override fun NavDestinationState<VersionDetailArgs>.SetContent(dependenciesContainerBuilder:
            @Composable TypedStream<VersionDetailArgs>.() -> Unit) {
        // Remembered so the same container is kept across recompositions of this destination.
        val dependencyContainer: DependencyContainer<VersionDetailArgs> = remember {
            DependencyContainer<VersionDetailArgs>(this)
        }
        // The builder runs before the get calls below, which look up the instances it supplies, so
        // this order must be kept.
        dependencyContainer.dependenciesContainerBuilder()
        val args: VersionDetailArgs = this.navArgs
        val isNewVersion: Boolean = args.isNewVersion
        val isFromAppIndexing: Boolean = args.isFromAppIndexing
        val contrib: Contrib = args.contrib
        val onBackClick: () -> Unit = dependencyContainer.get<() -> Unit>(overrideInstance = false)
        val navigator: Navigator = this.navigator
        // Receives String results returned from OptionsDialogDestination to this back stack entry.
        val resultRecipient: NavResultRecipient<OptionsDialogDestination, String> =
                backStackEntry.resultRecipient<OptionsDialogDestination, String>(OptionsDialogDestination::class.java,
                String::class.java)
        val onAction: Function1<Any, Unit> = dependencyContainer.get<Function1<Any, Unit>>(overrideInstance =
                false)
        VersionDetailScreen(onBackClick = onBackClick, isNewVersion =
                isNewVersion, isFromAppIndexing = isFromAppIndexing, contrib = contrib, navigator = navigator,
                resultRecipient = resultRecipient, onAction = onAction)
    }
}
