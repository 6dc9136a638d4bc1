/*
 * Defines the compose-destinations spec for the loading screen, which holds the route pattern, the
 * argument types, and the reading of arguments from a Bundle or a SavedStateHandle. invoke turns a
 * NavArgs into a concrete Direction route. argsFrom reads the values back into NavArgs, and
 * Content hands them to LoadingScreen together with destinationsNavigator. The four argument names
 * must match across route, arguments, argsFrom, invoke and NavArgs, or values would not be found.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument

/**
 * contribId is a path segment, "" when the host starts here without one (a start destination's
 * arguments need defaults). versionName, versionId and instrumentId are optional query parameters.
 */
object LoadingScreenNavDestination : DestinationSpec<LoadingScreenNavDestination.NavArgs> {
    private const val ROUTE_NAME = "loading_screen"

    /**
     * contribId fills the path segment, and the other three are query parameters named the same as
     * their arguments.
     */
    override val route = "$ROUTE_NAME/{contribId}?versionName={versionName}&versionId={versionId}&instrumentId={instrumentId}"

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    public override val baseRoute: String get() = ROUTE_NAME

    /**
     * The getter builds a new list on each read. contribId is a non-null string with a default,
     * and the other three are nullable with no default.
     */
    override val arguments get() = listOf(
        navArgument("contribId") {
            type = DestinationsStringNavType
            defaultValue = ""
        },
        navArgument("versionName") {
            type = DestinationsStringNavType
            nullable = true
        },
        navArgument("versionId") {
            type = DestinationsLongNavType
            nullable = true
        },
        navArgument("instrumentId") {
            type = DestinationsIntNavType
            nullable = true
        },
    )

    /**
     * Only a missing contribId throws. The other three become null when absent from the bundle.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        contribId = DestinationsStringNavType.safeGet(bundle, "contribId") ?: throw RuntimeException("'contribId' argument is mandatory, but was not present!"),
        versionName = DestinationsStringNavType.safeGet(bundle, "versionName"),
        versionId = DestinationsLongNavType.safeGet(bundle, "versionId"),
        instrumentId = DestinationsIntNavType.safeGet(bundle, "instrumentId")
    )

    /**
     * Reads the values by the same rules as the Bundle version, but from a SavedStateHandle.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        contribId = DestinationsStringNavType.get(savedStateHandle, "contribId") ?: throw RuntimeException("'contribId' argument is mandatory, but was not present!"),
        versionName = DestinationsStringNavType.get(savedStateHandle, "versionName"),
        versionId = DestinationsLongNavType.get(savedStateHandle, "versionId"),
        instrumentId = DestinationsIntNavType.get(savedStateHandle, "instrumentId")
    )

    /**
     * Builds the route by serializing each value in the order of the pattern. For example,
     * contribId "abc" gives "loading_screen/abc?versionName=…&versionId=…&instrumentId=…".
     */
    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) {
        object : Direction {
            override val route = "$ROUTE_NAME/${DestinationsStringNavType.serializeValue("contribId", contribId)}" +
                "?versionName=${DestinationsStringNavType.serializeValue("versionName", versionName)}" +
                "&versionId=${DestinationsLongNavType.serializeValue(versionId)}" +
                "&instrumentId=${DestinationsIntNavType.serializeValue(instrumentId)}"
        }
    }

    /**
     * Passes each argument and destinationsNavigator to LoadingScreen unchanged.
     */
    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val navArgs = this.navArgs
        LoadingScreen(
            contribId =navArgs.contribId,
            versionName =navArgs.versionName,
            versionId =navArgs.versionId,
            instrumentId =navArgs.instrumentId,
            navigator = destinationsNavigator
        )
    }

    /**
     * Typed holder of the four route values. contribId is non-null, and the others are null when
     * omitted.
     */
    data class NavArgs(
        val contribId: String,
        val versionName: String?,
        val versionId: Long?,
        val instrumentId: Int?,

        )
}
