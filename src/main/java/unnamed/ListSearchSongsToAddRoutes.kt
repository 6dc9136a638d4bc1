package unnamed

/** The add-songs screen's destinations: the search, the saving progress and the limit reached dialog. */
sealed class ListSearchSongsToAddRoutes(val route: String) {
    object SearchSongsToAddRoute : ListSearchSongsToAddRoutes("search")
    object ProgressDialogRoute : ListSearchSongsToAddRoutes("progress")
    object LimitReachedDialogRoute : ListSearchSongsToAddRoutes("LimitReachedDialog/{type}/{pro}")
}
