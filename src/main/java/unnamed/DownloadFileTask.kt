/*
 * An AsyncTask that copies the content at uriStr into destFile on a background thread. Back on the
 * UI thread, it calls the callback only if the copy succeeded. downloadFile returns false on any
 * exception instead of throwing, so a failure never reaches the callback.
 */
package unnamed

import android.os.AsyncTask
import androidx.annotation.VisibleForTesting
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLConnection

class DownloadFileTask(private val uriStr: String, private val destFile: File, private val onSuccess: DownloadCallback):
    AsyncTask<String, Void, Boolean>() {

  interface DownloadCallback {
    fun onDownloaded(file: File)
  }

  @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
  fun downloadFile(vararg args: String): Boolean {
    try {
      val url = URL(uriStr)
      val connection = url.openConnection() as URLConnection
      val contentLength = connection.contentLength
      val inStream = DataInputStream(connection.getInputStream())
      // If the output file cannot be opened, the input stream is closed before rethrowing, and the
      // outer catch turns the error into false.
      val outStream = try {
        DataOutputStream(FileOutputStream(destFile))
      } catch (e: Exception) {
        inStream.close()
        throw e
      }
      val copied = try {
        inStream.copyTo(outStream)
      } finally {
        inStream.close()
        outStream.flush()
        outStream.close()
      }

      // A contentLength of -1 means no length was reported, so any finished copy counts. With a
      // length of 1000, copying 800 bytes returns false.
      return contentLength < 0 || copied >= contentLength

    } catch (e: Exception) {
      return false
    }

  }

  override fun doInBackground(vararg args: String?): Boolean =
      downloadFile(*args as Array<out String>)


  override fun onPostExecute(result: Boolean) = onResult(result)

  /**
   * On failure nothing is called, and any partial file is left in place.
   */
  fun onResult(success: Boolean) {
    if (success)
      onSuccess.onDownloaded(destFile)
  }
}
