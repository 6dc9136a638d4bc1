package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.navArgument
import com.fennenex.cifraclub.R

object FatalErrorDialogDestination : NavRoute<FatalErrorDialogDestination.NavArgs> {

    /**
     * Pattern with placeholders, e.g.
     * "fatal_error_dialog?isFromAppIndexing={isFromAppIndexing}&titleMessage={titleMessage}&errorMessage={errorMessage}".
     * Query names must match RouteWithArgs.route and the arguments list.
     */
    override val route: String = buildString {
        append(routePattern())
        append("?")

        append("$ARG_IS_FROM_APP_INDEXING={$ARG_IS_FROM_APP_INDEXING}")
        append("&")
        append("$ARG_ERROR_TITLE={$ARG_ERROR_TITLE}")
        append("&")
        append("$ARG_ERROR_MESSAGE={$ARG_ERROR_MESSAGE}")
    }

    override val type = Dialog

    /**
     * Defaults match NavArgs and the navArgument defaults, so an omitted value behaves the same
     * either way.
     */
    fun createRoute(
        isFromAppIndexing: Boolean = false,
        titleMessage: Int? = R.string.fatal_error_dialog_title,
        errorMessage: String = "",
    ): NavRouteData = FatalErrorDialogDestination.RouteWithArgs(
        isFromAppIndexing = isFromAppIndexing,
        titleMessage = titleMessage,
        errorMessage = errorMessage
    )

    @Composable
    override fun NavDestinationState<NavArgs>.SetContent(dependenciesContainerBuilder: @Composable (TypedStream<NavArgs>.() -> Unit)) {
        // Reads NavArgs fields unqualified; navController comes from the outer receiver through
        // the label.
        with(this.arguments) {
            fatalErrorDialog(
                navHostController = this@SetContent.navController,
                isFromAppIndexing = isFromAppIndexing,
                titleMessage = titleMessage,
                errorMessage = errorMessage
            )
        }
    }

    override val arguments = listOf(
        navArgument(name = ARG_IS_FROM_APP_INDEXING) { type = NavArgTypes.boolType; defaultValue = false },
        navArgument(name = ARG_ERROR_TITLE) {
            // Nullable, so a null title is accepted and decodes without throwing.
            type = NullableIntNavType
            nullable = true
            defaultValue = R.string.fatal_error_dialog_title
        },
        navArgument(name = ARG_ERROR_MESSAGE) { type = StringNavType; defaultValue = "" }
    )

    @RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override fun routePattern() = routeBase

    override fun decodeEntry(navBackStackEntry: NavBackStackEntry) = NavArgs(
        navBackStackEntry.isFromAppIndexing,
        navBackStackEntry.titleMessage,
        navBackStackEntry.errorMessage
    )

    @ConsistentCopyVisibility
    data class NavArgs internal constructor(
        val isFromAppIndexing: Boolean = false,
        val titleMessage: Int? = R.string.fatal_error_dialog_title,
        val errorMessage: String = ""
    )

    class RouteWithArgs internal constructor(
        isFromAppIndexing: Boolean,
        titleMessage: Int?,
        errorMessage: String,
    ) : NavRouteData {

        // Builds the concrete route from the same prefix and names as the pattern, each value
        // encoded by its argument type.
        override val route = buildString {
            append(routePattern())

            append("?")

            append("$ARG_IS_FROM_APP_INDEXING=")
            append(NavArgTypes.boolType.encodeValue(isFromAppIndexing))

            append("&")

            append("$ARG_ERROR_TITLE=")
            append(NullableIntNavType.encodeValue(titleMessage))

            append("&")

            append("$ARG_ERROR_MESSAGE=")
            append(StringNavType.encodeNamedArg(ARG_ERROR_MESSAGE, errorMessage))
        }
    }

    private const val routeBase = "fatal_error_dialog"
    private const val ARG_ERROR_MESSAGE = "errorMessage"
    private const val ARG_ERROR_TITLE = "titleMessage"
    private const val ARG_IS_FROM_APP_INDEXING = "isFromAppIndexing"

    /**
     * Throws only if the argument is absent despite its declared default.
     */
    private val NavBackStackEntry.errorMessage: String
        get() = StringNavType.getArgumentValue(this, ARG_ERROR_MESSAGE)
            ?: throw RuntimeException("'$ARG_ERROR_MESSAGE' argument is not mandatory and not nullable but was not present!")

    private val NavBackStackEntry.titleMessage: Int?
        get() = NullableIntNavType.getArgumentValue(this, ARG_ERROR_TITLE)

    /**
     * Throws only if the argument is absent despite its declared default of false.
     */
    private val NavBackStackEntry.isFromAppIndexing: Boolean
        get() = NavArgTypes.boolType.getArgumentValue(this, ARG_IS_FROM_APP_INDEXING)
            ?: throw RuntimeException("'$ARG_IS_FROM_APP_INDEXING' argument is not mandatory and not nullable but was not present!")
}
