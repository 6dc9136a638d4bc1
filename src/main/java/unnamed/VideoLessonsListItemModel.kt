/*
 * Holds a mutable list of video lessons, empty by default, which callers can replace or change in
 * place.
 */
package unnamed

data class VideoLessonsListItemModel(
    var itemsList: MutableList<VideoLesson> = ArrayList()
)
