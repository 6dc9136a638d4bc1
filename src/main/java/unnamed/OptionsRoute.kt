package unnamed

class OptionsRoute(
    options: ArrayList<String>,
    selectedOption: String,
) : NavRouteData {

    /**
     * Produces "options_dialog/<list>/<selected>", in the same order as ROUTE_PATTERN.
     */
    override val route = buildString {
        append(OptionsDialogDestination.routePattern)
        append('/').append(StringListNavType.serializeList(options))
        append('/').append(StringNavType.encodeNamedArg("selectedOption", selectedOption))
    }
}
