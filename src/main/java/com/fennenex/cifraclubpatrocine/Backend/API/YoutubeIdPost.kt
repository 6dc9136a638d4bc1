/*
 * Asks the sponsor API to validate a YouTube id and reports success or failure through a listener.
 * The constructor derives the request path once. executeRequest runs the call in a coroutine, then
 * switches to the schedulerSource dispatcher before invoking the listener.
 */
package com.fennenex.cifraclubpatrocine.Backend.API

import androidx.compose.runtime.internal.StabilityInferred

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.CCPatrocineAPI
import unnamed.DispatcherProvider

@StabilityInferred(parameters = 0)
class YoutubeIdPost(youtubeId: String) {
    private var request: String

    companion object {
        private val sponsorUrl = "sponsor/youtube/"
    }

    fun executeRequest(listener: (success: Boolean, exception: Exception?) -> Unit) {
        // An empty id leaves the path empty, so the listener is called at once on the caller's
        // thread and no request is made.
        if (this.request.isEmpty()) {
            listener(false, null)
            return
        }

        CoroutineScope(DispatcherProvider.primaryDispatcher).launch(DispatcherProvider.tertiaryDispatcher) {
            var isSuccessful = false
            try {
                val response = CCPatrocineAPI.get(request).getPatrocineYoutubeValidate(request).execute()
                // A non-2xx status reports false with a null exception. Only a thrown exception is
                // passed to the listener.
                isSuccessful = response.isSuccessful

                withContext(DispatcherProvider.schedulerSource) {
                    listener(isSuccessful, null)
                }
            } catch (e: Exception) {
                withContext(DispatcherProvider.schedulerSource) {
                    listener(false, e)
                }
            }
        }
    }

    init {
        // Example: id "abc" gives "sponsor/youtube/abc", while an empty id keeps the empty string
        // that executeRequest rejects.
        var auxRequest = ""
        if (youtubeId.isNotEmpty()) {
            auxRequest = sponsorUrl + youtubeId
        }
        this.request = auxRequest
    }
}
