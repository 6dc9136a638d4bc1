/*
 * Describes the comment screen as a navigation destination. It declares a route template with
 * three query arguments, rebuilds NavArgs from either a Bundle or a SavedStateHandle, and builds
 * concrete routes from argument values. Content destructures navArgs and passes them to
 * CommentScreen, along with the navigator and a dependency taken from buildDependencies. The
 * route, arguments, both argsFrom overloads and createRoute must all use the same argument keys,
 * so renaming an argument means changing each of them.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsLongNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.Direction
import androidx.navigation.navArgument

/**
 * Navigation destination for the comment screen.
 */
object CommentScreenDestination : DestinationSpec<CommentScreenDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String get() = "comment_screen"

    /**
     * Each placeholder in braces is filled by the argument of the same name declared in arguments,
     * and these keys must match the ones createRoute writes.
     */
    override val route: String =
        baseRoute + "?contribId={contribId}&isFromCorrection={isFromCorrection}&versionId={versionId}"

    /**
     * contribId falls back to an empty string and isFromCorrection to null, while versionId is
     * nullable but declares no default value.
     */
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("contribId") {
                type = DestinationsStringNavType
                defaultValue = ""
            },
            navArgument("isFromCorrection") {
                type = DestinationsBooleanNavType
                nullable = true
                defaultValue = null
            },
            navArgument("versionId") {
                type = DestinationsLongNavType
                nullable = true
            },
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Destructuring follows the NavArgs constructor order, so reordering its properties would
        // silently swap these values.
        val (contribId, isFromCorrection, versionId) = navArgs
        CommentScreen(
            contribId = contribId,
            navigator = destinationsNavigator,
            onKeyboardOpenResize = buildDependencies().require(),
            isFromCorrection = isFromCorrection,
            versionId = versionId,
        )
    }

    /**
     * A missing contribId throws here, whereas the SavedStateHandle overload below substitutes an
     * empty string.
     */
    override fun argsFrom(bundle: Bundle?): NavArgs {
        val contribId: String = DestinationsStringNavType.safeGet(bundle, "contribId")
            ?: throw RuntimeException("'contribId' argument is not mandatory and not nullable but was not present!")
        val isFromCorrection: Boolean? = DestinationsBooleanNavType.safeGet(bundle, "isFromCorrection")
        val versionId: Long? = DestinationsLongNavType.safeGet(bundle, "versionId")
        return NavArgs(contribId, isFromCorrection, versionId)
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs = NavArgs(
        DestinationsStringNavType.get(savedStateHandle, "contribId") ?: "",
        DestinationsBooleanNavType.get(savedStateHandle, "isFromCorrection"),
        DestinationsLongNavType.get(savedStateHandle, "versionId"),
    )

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { createRoute(contribId, isFromCorrection, versionId) }

    /**
     * versionId has no default, so callers must always pass it, usually by name after contribId,
     * as Contrib does.
     */
    fun createRoute(
        contribId: String = "",
        isFromCorrection: Boolean? = null,
        versionId: Long?,
    ): Direction {
        return object : Direction {
            /**
             * Each value goes through its nav type's serializeValue, so the text form of every
             * value, null included, comes from those library types.
             */
            override val route: String = baseRoute +
                "?contribId=" + DestinationsStringNavType.serializeValue("contribId", contribId) +
                "&isFromCorrection=" + DestinationsBooleanNavType.serializeValue(isFromCorrection) +
                "&versionId=" + DestinationsLongNavType.serializeValue(versionId)
        }
    }

    /**
     * Safe args for [CommentScreenDestination].
     */
    data class NavArgs(
        val contribId: String,
        val isFromCorrection: Boolean?,
        val versionId: Long?,
    )
}
