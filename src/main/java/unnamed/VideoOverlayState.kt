/*
 * Lists the display states of the video overlay, from hidden through playback.
 */
package unnamed

enum class VideoOverlayState {
    INVISIBLE,
    LOADING,
    READY,
    ERROR,
    PLAYING_VIDEO,
    PLAY_NEXT
}
