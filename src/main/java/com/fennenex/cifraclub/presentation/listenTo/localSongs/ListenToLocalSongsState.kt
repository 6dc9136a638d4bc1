package com.fennenex.cifraclub.presentation.listenTo.localSongs

import unnamed.LocalSong

sealed class ListenToLocalSongsState {
    object Idle : ListenToLocalSongsState()
    object Loading : ListenToLocalSongsState()
    object NoPermission : ListenToLocalSongsState()
    data class Success(val songs: List<LocalSong>) : ListenToLocalSongsState()
}
