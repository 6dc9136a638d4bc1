package com.fennenex.cifraclub.domain

/** The song and artist whose videos are searched. */
data class YoutubeSearchParams(val song: String, val artist: String)
