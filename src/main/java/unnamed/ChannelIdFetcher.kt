/*
 * Fetches the IDs of the YouTube channels owned by the credential's account on a background thread
 * and reports them through a ChannelIdCallback. The constructor builds a YouTube client from the
 * credential and application name. doInBackground runs fetchChannelIds, and on success
 * onPostExecute passes the list to the callback. On failure the task cancels itself and calls the
 * callback at once with null, adding the exception only when it is a recoverable auth error.
 */
package unnamed

import android.os.AsyncTask

import androidx.compose.runtime.internal.StabilityInferred

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.googleapis.extensions.android.gms.auth.UserRecoverableAuthIOException
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.services.youtube.YouTube

/** AsyncTask to fetch a list of channel Ids in the background */
@StabilityInferred(parameters = 0)
class ChannelIdFetcher(
        credential: GoogleAccountCredential,
        applicationName: String,
        private val youtubeRequestInterface: ChannelIdCallback,
) : AsyncTask<Void?, Void?, MutableList<String?>?>() {
  /**
   * Gets either the ID list or null; exception is set only when the user can recover from an auth
   * failure.
   */
  interface ChannelIdCallback {
    fun onRequestComplete(
            channelIds: MutableList<String?>?,
            exception: UserRecoverableAuthIOException? = null,
    )
  }

  private var youtube: YouTube?
  private var exception: Exception? = null
  private val part = "id"

  init {
    val transport = NetHttpTransport()
    val jsonFactory = GsonFactory.getDefaultInstance()

    youtube =
            YouTube.Builder(transport, jsonFactory, credential)
                    .setApplicationName(applicationName)
                    .build()
  }

  override fun onPreExecute() {}

  override fun doInBackground(vararg params: Void?): MutableList<String?>? {
    var channelIds: MutableList<String?>? = null
    try {
      channelIds = fetchChannelIds()
    } catch (userRecoverableException: UserRecoverableAuthIOException) {
      // Cancelling keeps AsyncTask from calling onPostExecute, so this direct call is the caller's
      // only notice of the failure.
      cancel(true)
      youtubeRequestInterface.onRequestComplete(null, userRecoverableException)
    } catch (exception: Exception) {
      this.exception = exception
      cancel(true)
      youtubeRequestInterface.onRequestComplete(null)
    }
    return channelIds
  }

  fun fetchChannelIds(): MutableList<String?> {
    val channelIds: MutableList<String?> = ArrayList()
    // Requests only the id part of channels owned by the signed-in account; execute blocks until
    // the response arrives.
    val channelResponse = youtube!!.channels().list(listOf(part)).setMine(true).execute()
    val channels = channelResponse.items
    // A response without items gives an empty list, not null.
    if (channels != null) {
      for (channel in channels) {
        val channelId = channel.id
        channelIds.add(channelId)
      }
    }
    return channelIds
  }

  override fun onPostExecute(output: MutableList<String?>?) {
    // An empty result still triggers the callback, so callers hear back when the account has no
    // channels.
    if (output != null) {
      youtubeRequestInterface.onRequestComplete(output)
    }
  }
}
