package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument

/**
 * Navigation destination for the comment screen.
 */
object CommentScreenDestination : NavRoute<CommentScreenDestination.NavArgs> {

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute: String = "comment_screen"

    /**
     * Placeholder names must match the navArgument names below and the keys read in decodeEntry
     * and written by createRoute.
     */
    override val route: String =
        baseRoute + "?contribId={contribId}&isFromCorrection={isFromCorrection}&versionId={versionId}"

    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("contribId") {
                // The empty default lets the route resolve without contribId, so decodeEntry's
                // throw is reached only if even the default is absent.
                type = StringNavType
                defaultValue = ""
            },
            navArgument("isFromCorrection") {
                type = NavArgTypes
                isNullable = true
                defaultValue = null
            },
            navArgument("versionId") {
                // No default is given, so an omitted versionId decodes as null.
                type = LongNavType
                isNullable = true
            },
        )

    @Composable
    override fun NavRouteScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependencyContainerBuilder<NavArgs>.() -> Unit,
    ) {
        // remember keeps one container across recompositions, but the builder below runs again on
        // every recomposition.
        val dependenciesContainer = remember { DependencyContainerImpl(this) }
        dependenciesContainer.dependenciesContainerBuilder()
        // Destructuring follows NavArgs declaration order: contribId, isFromCorrection, versionId.
        val (contribId, isFromCorrection, versionId) = navArgs
        CommentScreen(
            contribId = contribId,
            navigator = navigator,
            onResult = dependenciesContainer.requireDependency(Function1::class, false) as (Any?) -> Unit,
            isFromCorrection = isFromCorrection,
            versionId = versionId,
        )
    }

    override fun decodeEntry(navBackStackEntry: NavBackStackEntry): NavArgs {
        val contribId: String = StringNavType.getFromBackStackEntry(navBackStackEntry, "contribId")
            ?: throw RuntimeException("'contribId' argument is not mandatory and not nullable but was not present!")
        val isFromCorrection: Boolean? = NavArgTypes.getFromBackStackEntry(navBackStackEntry, "isFromCorrection")
        val versionId: Long? = LongNavType.getFromBackStackEntry(navBackStackEntry, "versionId")
        return NavArgs(contribId, isFromCorrection, versionId)
    }

    fun createRoute(
        contribId: String = "",
        isFromCorrection: Boolean? = null,
        versionId: Long?,
    ): NavRouteData {
        return object : NavRouteData {
            /**
             * Parameter names must match the route template, and each value is serialized by the
             * same nav type that decodes it.
             */
            override val route: String = baseRoute +
                "?contribId=" + StringNavType.serializeValue("contribId", contribId) +
                "&isFromCorrection=" + NavArgTypes.serializeValue(isFromCorrection) +
                "&versionId=" + LongNavType.serializeValue(versionId)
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
