package com.fennenex.cifraclub.presentation.listenTo.youtube

import com.fennenex.cifraclub.core.ErrorType
import unnamed.YoutubeVideo

sealed class YoutubeVideosState {
    object Loading : YoutubeVideosState()
    data class Success(val videos: List<YoutubeVideo>) : YoutubeVideosState()
    data class Error(val error: ErrorType) : YoutubeVideosState()
}
