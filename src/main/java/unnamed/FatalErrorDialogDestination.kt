/*
 * Defines a navigation destination that shows the fatal-error dialog with three arguments: a flag,
 * a string-resource id for the title, and a message. Callers get a Direction from createRoute or
 * invoke, and RouteWithArgs fills in the route with serialized values. The navigation library
 * matches that route against the template route and the arguments list. argsFrom then rebuilds
 * NavArgs from a Bundle or SavedStateHandle, and Content passes them to fatalErrorDialog. The
 * private name constants tie all these steps together, so a rename must reach every one.
 */
package unnamed

import androidx.annotation.RestrictTo
import androidx.compose.runtime.Composable
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsBooleanNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.fennenex.cifraclub.R

object FatalErrorDialogDestination : DestinationSpec<FatalErrorDialogDestination.NavArgs> {

    /**
     * Template route with placeholders, e.g.
     * "fatal_error_dialog?isFromAppIndexing={isFromAppIndexing}&titleMessage={titleMessage}&errorMessage={errorMessage}".
     * All arguments sit in the query part, so each can be left out and take its default.
     */
    override val route: String = buildString {
        append(baseRoute)
        append("?")

        append("$ARG_IS_FROM_APP_INDEXING={$ARG_IS_FROM_APP_INDEXING}")
        append("&")
        append("$ARG_ERROR_TITLE={$ARG_ERROR_TITLE}")
        append("&")
        append("$ARG_ERROR_MESSAGE={$ARG_ERROR_MESSAGE}")
    }

    override val style: DestinationStyle = DestinationStyle.Dialog.Default

    /**
     * Defaults mirror those in NavArgs and in arguments, so a bare createRoute() gives the default
     * title and an empty message.
     */
    fun createRoute(
        isFromAppIndexing: Boolean = false,
        titleMessage: Int? = R.string.fatal_error_dialog_title,
        errorMessage: String = "",
    ): Direction = FatalErrorDialogDestination.RouteWithArgs(
        isFromAppIndexing = isFromAppIndexing,
        titleMessage = titleMessage,
        errorMessage = errorMessage
    )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        // Inside with, this is NavArgs, so the nav controller must be reached through the labelled
        // this@Content.
        with(this.navArgs) {
            fatalErrorDialog(
                navHostController = this@Content.navController,
                isFromAppIndexing = isFromAppIndexing,
                titleMessage = titleMessage,
                errorMessage = errorMessage
            )
        }
    }

    /**
     * Only the title argument is nullable. Each default here must stay in step with the NavArgs
     * defaults.
     */
    override val arguments = listOf(
        navArgument(name = ARG_IS_FROM_APP_INDEXING) { type = DestinationsBooleanNavType; defaultValue = false },
        navArgument(name = ARG_ERROR_TITLE) {
            type = DestinationsIntNavType
            nullable = true
            defaultValue = R.string.fatal_error_dialog_title
        },
        navArgument(name = ARG_ERROR_MESSAGE) { type = DestinationsStringNavType; defaultValue = "" }
    )

    @get:RestrictTo(RestrictTo.Scope.SUBCLASSES)
    override val baseRoute get() = routeBase

    override fun invoke(navArgs: NavArgs): Direction = with(navArgs) { createRoute(isFromAppIndexing, titleMessage, errorMessage) }

    /**
     * A missing flag or message throws, while a missing title yields null.
     */
    override fun argsFrom(bundle: Bundle?) = NavArgs(
        DestinationsBooleanNavType.safeGet(bundle, ARG_IS_FROM_APP_INDEXING)
            ?: throw RuntimeException("'$ARG_IS_FROM_APP_INDEXING' argument is not mandatory and not nullable but was not present!"),
        DestinationsIntNavType.safeGet(bundle, ARG_ERROR_TITLE),
        DestinationsStringNavType.safeGet(bundle, ARG_ERROR_MESSAGE)
            ?: throw RuntimeException("'$ARG_ERROR_MESSAGE' argument is not mandatory and not nullable but was not present!")
    )

    /**
     * Unlike the Bundle path, missing values fall back to false and "" instead of throwing.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        DestinationsBooleanNavType.get(savedStateHandle, ARG_IS_FROM_APP_INDEXING) ?: false,
        DestinationsIntNavType.get(savedStateHandle, ARG_ERROR_TITLE),
        DestinationsStringNavType.get(savedStateHandle, ARG_ERROR_MESSAGE) ?: ""
    )

    /**
     * Keeps the generated copy no more visible than the internal constructor.
     */
    @ConsistentCopyVisibility
    data class NavArgs internal constructor(
        val isFromAppIndexing: Boolean = false,
        val titleMessage: Int? = R.string.fatal_error_dialog_title,
        val errorMessage: String = ""
    )

    /**
     * Concrete Direction. Each value goes through its nav type's serializeValue, and the message
     * is serialized together with its argument name.
     */
    class RouteWithArgs internal constructor(
        isFromAppIndexing: Boolean,
        titleMessage: Int?,
        errorMessage: String,
    ) : Direction {

        // The appended parameters follow the same names and order as the template route, so the
        // library can match them.
        override val route = buildString {
            append(baseRoute)

            append("?")

            append("$ARG_IS_FROM_APP_INDEXING=")
            append(DestinationsBooleanNavType.serializeValue(isFromAppIndexing))

            append("&")

            append("$ARG_ERROR_TITLE=")
            append(DestinationsIntNavType.serializeValue(titleMessage))

            append("&")

            append("$ARG_ERROR_MESSAGE=")
            append(DestinationsStringNavType.serializeValue(ARG_ERROR_MESSAGE, errorMessage))
        }
    }

    private const val routeBase = "fatal_error_dialog"
    private const val ARG_ERROR_MESSAGE = "errorMessage"
    private const val ARG_ERROR_TITLE = "titleMessage"
    private const val ARG_IS_FROM_APP_INDEXING = "isFromAppIndexing"
}
