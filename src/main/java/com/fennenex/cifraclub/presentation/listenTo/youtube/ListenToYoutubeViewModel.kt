/*
 * Searches videos for a song and artist and turns each resource emitted by the use case's flow
 * into a screen state, which starts as Loading.
 */
package com.fennenex.cifraclub.presentation.listenTo.youtube

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennenex.cifraclub.core.ErrorType
import unnamed.Resource
import unnamed.GetYoutubeVideosUseCase
import com.fennenex.cifraclub.domain.YoutubeSearchParams
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ListenToYoutubeViewModel(
    private val getYoutubeVideosUseCase: GetYoutubeVideosUseCase
) : ViewModel() {
    private val mutableState = MutableStateFlow<YoutubeVideosState>(YoutubeVideosState.Loading)
    val state: StateFlow<YoutubeVideosState> = mutableState

    /**
     * Each call launches a new collecting coroutine without cancelling earlier ones, so
     * overlapping searches can all write to the same state.
     */
    fun searchOnYoutube(songName: String, artistName: String) = viewModelScope.launch {
        getYoutubeVideosUseCase.execute(YoutubeSearchParams(songName, artistName))
            .collect { resource ->
                mutableState.value = when(resource) {
                    is Resource.Data -> YoutubeVideosState.Loading
                    is Resource.Success -> YoutubeVideosState.Success(resource.data ?: emptyList())
                    is Resource.Error -> YoutubeVideosState.Error(resource.error ?: ErrorType.NETWORK)
                }
            }
    }
}
