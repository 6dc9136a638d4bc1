/*
 * Lets Compose Destinations navigate to the version-detail screen by declaring its route pattern
 * and three typed arguments, building concrete routes from values, and reading those values back
 * from a Bundle or SavedStateHandle. createRoute and invoke produce a VersionDetailRoute whose
 * string follows ROUTE_PATTERN segment by segment, so the declared argument types can parse it.
 * Content then reads navArgs and passes them, with host-provided dependencies, to
 * VersionDetailScreen.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.scope.resultRecipient
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument
import com.fennenex.cifraclub.domain.model.contrib.Contrib

/**
 * Navigation destination for [VersionDetailScreen]
 */
public object VersionDetailDestination : DestinationSpec<VersionDetailDestination.VersionDetailArgs> {
    /**
     * Shared prefix of the pattern and of every built route, so changing it changes both together.
     */
    private val BASE_ROUTE: String = "version_detail_screen"

    /**
     * Two required path segments come before the optional query argument, and each placeholder
     * name must match an argument name declared in arguments.
     */
    public val ROUTE_PATTERN: String =
            BASE_ROUTE + "/{isNewVersion}/{contrib}?isFromAppIndexing={isFromAppIndexing}"

    public override val arguments: List<NamedNavArgument>
        get() = listOf(navArgument(name = "isNewVersion") {
                    type = DestinationsBooleanNavType
                }, navArgument(name = "isFromAppIndexing") {
                    type = DestinationsBooleanNavType
                    // This default lets a route leave out the query parameter and still yield
                    // false.
                    defaultValue = false
                }, navArgument(name = "contrib") {
                    type = contribNavType
                }
        )

    public override val route: String
        get() = ROUTE_PATTERN

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public override val baseRoute: String get() = BASE_ROUTE

    /**
     * Reads each argument with safeGet and throws a RuntimeException naming any argument that is
     * absent, so a missing value fails here instead of later inside the screen.
     */
    public override fun argsFrom(bundle: Bundle?): VersionDetailArgs {
        val isNewVersion: Boolean =
                DestinationsBooleanNavType.safeGet(bundle, "isNewVersion") ?: throw
                RuntimeException("'isNewVersion' argument is mandatory, but was not present!")
        // Unlike the SavedStateHandle overload, this path throws instead of falling back when
        // isFromAppIndexing is absent.
        val isFromAppIndexing: Boolean =
                DestinationsBooleanNavType.safeGet(bundle, "isFromAppIndexing") ?: throw
                RuntimeException("'isFromAppIndexing' argument is not mandatory and not nullable but was not present!")
        val contrib: Contrib = contribNavType.safeGet(bundle, "contrib") ?: throw
                RuntimeException("'contrib' argument is mandatory, but was not present!")
        return VersionDetailArgs(isNewVersion = isNewVersion, isFromAppIndexing = isFromAppIndexing, contrib =
                contrib)
    }

    /**
     * Does the same extraction from a SavedStateHandle, but only isFromAppIndexing falls back to
     * false; the other two still throw.
     */
    public override fun argsFrom(savedStateHandle: SavedStateHandle): VersionDetailArgs = VersionDetailArgs(
        isNewVersion = DestinationsBooleanNavType.get(savedStateHandle, "isNewVersion")
            ?: throw RuntimeException("'isNewVersion' argument is mandatory, but was not present!"),
        isFromAppIndexing = DestinationsBooleanNavType.get(savedStateHandle, "isFromAppIndexing") ?: false,
        contrib = contribNavType.get(savedStateHandle, "contrib")
            ?: throw RuntimeException("'contrib' argument is mandatory, but was not present!"),
    )

    /**
     * Lets the destination be called like a function with a ready args object, delegating to
     * createRoute.
     */
    public override fun invoke(navArgs: VersionDetailArgs): Direction = with(navArgs) { createRoute(isNewVersion, isFromAppIndexing, contrib) }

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
    ): Direction = VersionDetailRoute(isNewVersion = isNewVersion, contrib = contrib, isFromAppIndexing =
            isFromAppIndexing)

    public data class VersionDetailArgs(
        public val isNewVersion: Boolean,
        public val isFromAppIndexing: Boolean,
        public val contrib: Contrib
    ) {
        // Prints as NavArgs(...) instead of the data class name, for example
        // NavArgs(isNewVersion=true, isFromAppIndexing=false, contrib=...).
        public override fun toString(): String = "NavArgs(isNewVersion=${this.isNewVersion}," +
                " isFromAppIndexing=${this.isFromAppIndexing}," + " contrib=${this.contrib})"
    }

    /**
     * Keeps only the finished route string, since the constructor parameters are not stored as
     * properties.
     */
    private class VersionDetailRoute(
        isNewVersion: Boolean,
        contrib: Contrib,
        isFromAppIndexing: Boolean
    ) : Direction {
        /**
         * Serializes the values in pattern order as
         * BASE_ROUTE/<isNewVersion>/<contrib>?isFromAppIndexing=<flag>, and writes the query part
         * even when the flag is false.
         */
        public override val route: String =
                "" + BASE_ROUTE +
                "/" + DestinationsBooleanNavType.serializeValue(isNewVersion) + "/" + contribNavType.serializeValue(contrib) +
                "?isFromAppIndexing=" + DestinationsBooleanNavType.serializeValue(isFromAppIndexing)
    }

    @Composable
    public override fun DestinationScope<VersionDetailArgs>.Content() {
        val args: VersionDetailArgs = this.navArgs
        // The back action and the keyboard callback are handed in by the host as dependencies.
        val dependencies = buildDependencies()
        // Each require call resolves a dependency by the expected parameter type, so the host must
        // supply both the back action and the keyboard callback. String results from
        // OptionsDialogDestination arrive through resultRecipient.
        VersionDetailScreen(onBackClick = dependencies.require(), inEditMode = args.isNewVersion,
                isCreatingVersion = args.isFromAppIndexing, contrib = args.contrib, navigator = destinationsNavigator,
                resultRecipient = resultRecipient<OptionsDialogDestination, String>(),
                onKeyboardOpenResize = dependencies.require())
    }
}
