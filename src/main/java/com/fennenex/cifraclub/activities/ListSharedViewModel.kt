/*
 * Fetches a songbook by id from SongbookRepository and exposes the result as LiveData, beside a
 * flow of one-off ListSharedAction events.
 */
package com.fennenex.cifraclub.activities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import unnamed.ApiResult
import unnamed.ListSharedAction
import unnamed.Songbook2
import unnamed.SongbookRepository

@HiltViewModel
class ListSharedViewModel @Inject constructor(
    private val songbookRepository: SongbookRepository
) : ViewModel() {

    private val songsLiveData = MutableLiveData<ApiResult<Songbook2>>()
    /**
     * CONFLATED keeps only the newest unreceived action, so a send replaces one not yet collected.
     */
    private val actionChannel = Channel<ListSharedAction>(Channel.CONFLATED)

    val songs: LiveData<ApiResult<Songbook2>> get() = songsLiveData
    val actionFlow = actionChannel.receiveAsFlow()

    fun loadSongs(id: Long) {
        // Each call starts a separate coroutine without cancelling earlier ones, so overlapping
        // loads can finish out of order.
        viewModelScope.launch {
            // postValue hands the result to the main thread; if several are posted before it runs,
            // observers get only the last.
            songsLiveData.postValue(
                songbookRepository.getSongbook(
                    id = id,
                )
            )
        }
    }
}
