/*
 * Callbacks a screen forwards: clear, refresh, and handlers for action, click, state, error.
 */
package unnamed

interface ScreenEvents {
    fun onClear()
    fun handleAction(action: VideoLesson)
    fun handleClick(artistInfo: ArtistInfo)
    fun handleState(lesson: LessonSong)
    fun onRefresh()
    fun handleError(highlight: Highlight)
}
