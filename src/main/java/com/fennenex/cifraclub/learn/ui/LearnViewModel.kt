/*
 * Loads a filtered list of video lessons and single videos resolved by DNS string from
 * VideoLessonDataSource, posting each ApiResult to its own LiveData. Each request runs in its own
 * supervisor scope, and completing either request clears the shared loading flag. The filters map
 * starts as type=all and is read when a list fetch runs, so updateFilters must be called before
 * getVideoLessons for a change to apply. onCleared cancels both scopes.
 */
package com.fennenex.cifraclub.learn.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import unnamed.ApiResult as Result
import unnamed.VideoLesson
import unnamed.VideoLessonDataSource
import unnamed.VideoLessonsDomain

class LearnViewModel(private val learnRepository: VideoLessonDataSource) : ViewModel() {

    var lessonsLoading = false

    var loading = false

    private val lessonsLiveData = MutableLiveData<Result<VideoLessonsDomain?>?>()
    val lessonsResults: LiveData<Result<VideoLessonsDomain?>?>
        get() = lessonsLiveData

    private val videoLiveData = MutableLiveData<Result<VideoLesson?>?>()
    val videoResults: LiveData<Result<VideoLesson?>?>
        get() = videoLiveData

    /**
     * A SupervisorJob keeps one failed video load from cancelling other jobs in this scope.
     */
    private val videoScope =
        CoroutineScope(SupervisorJob() + DispatcherProvider.tertiaryDispatcher)

    fun getVideoFromDns(videoLessonDns: String) {
        videoScope.launch(DispatcherProvider.tertiaryDispatcher) {
            val result = learnRepository.resolveDns(videoLessonDns)
            videoLiveData.postValue(result)
            loading = false
        }
    }

    private val lessonsScope =
        CoroutineScope(SupervisorJob() + DispatcherProvider.tertiaryDispatcher)

    fun getVideoLessons() {
        lessonsScope.launch(DispatcherProvider.tertiaryDispatcher) {
            // Requests 50 lessons, using the filters as they stand when the coroutine runs.
            val result = learnRepository.fetchList(50, filters)
            lessonsLiveData.postValue(result)
            loading = false
        }
    }

    private val filters: HashMap<String, String> = hashMapOf("type" to "all")

    fun updateFilters(newFilters: Map<String, String?>) {
        // Copies the filters so they can be compared with the updated map afterwards.
        val oldFilters: MutableMap<String, String?> = HashMap(filters)
        for ((key, value) in newFilters) {
            // A null value removes the key: {"type" to null} empties the map, which then differs
            // from the copy.
            if (value == null)
                filters.remove(key)
            else
                filters[key] = value
        }
        // Setting the same values again, such as type to "all", leaves loading as it was.
        if (oldFilters != filters)
            loading = true
    }

    /**
     * These scopes are not viewModelScope, so they must be cancelled here.
     */
    override fun onCleared() {
        lessonsScope.cancel()
        videoScope.cancel()
        super.onCleared()
    }

    companion object
}
