/*
 * A playback listener whose pause and play callbacks do nothing.
 */
package com.fennenex.cifraclub.cifraFragment

import unnamed.SongPlayerView

internal class EmptyCallback : SongPlayerView.PlaybackListener {
    override fun onPause() {}

    override fun onPlay() {}
}
