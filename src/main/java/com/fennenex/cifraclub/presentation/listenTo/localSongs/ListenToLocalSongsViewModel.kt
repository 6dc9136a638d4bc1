/*
 * Loads local songs for a song and artist name and reports progress through a state flow: Idle,
 * then Loading, then Success, or NoPermission when permission is denied. songName and artistName
 * must be assigned before loadLocalSongs runs, whether it is called directly or through
 * onPermissionChanged(true).
 */
package com.fennenex.cifraclub.presentation.listenTo.localSongs

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import unnamed.DispatcherProvider
import unnamed.LocalSongsLoader
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ListenToLocalSongsViewModel(
    private val localSongsRepository: LocalSongsLoader
) : ViewModel() {
    private val mutableState: MutableStateFlow<ListenToLocalSongsState> = MutableStateFlow(ListenToLocalSongsState.Idle)
    val state: StateFlow<ListenToLocalSongsState> = mutableState

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so
     * loadLocalSongs fails if it is unset.
     */
    lateinit var songName: String
    lateinit var artistName: String

    fun loadLocalSongs() {
        mutableState.value = ListenToLocalSongsState.Loading
        viewModelScope.launch(DispatcherProvider.schedulerSource) {
            // Only the repository call runs on this dispatcher, and the result is written back in
            // the launch context.
            val localSongs = withContext(DispatcherProvider.tertiaryDispatcher) {
                localSongsRepository.loadLocalSongs(songName, artistName)
            }
            mutableState.value = ListenToLocalSongsState.Success(localSongs)
        }
    }

    fun onPermissionChanged(granted: Boolean) {
        if(granted)
            loadLocalSongs()
        else
            mutableState.value = ListenToLocalSongsState.NoPermission
    }
}
