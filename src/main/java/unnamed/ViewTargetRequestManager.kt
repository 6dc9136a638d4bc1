/*
 * Tracks the image request bound to one view: the current request's id and job, bitmaps cached by
 * tag, and a delegate. As an attach-state listener, it ignores the first attach after a delegate
 * is set. Each later attach marks the manager attached and calls the delegate's c(), and each
 * detach calls b().
 */
package unnamed

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.collection.SimpleArrayMap
import coil.memory.ViewTargetRequestDelegate
import java.util.UUID
import kotlinx.coroutines.Job

class ViewTargetRequestManager : View.OnAttachStateChangeListener {

  @Volatile
  @JvmField
  var requestId: UUID? = null

  @Volatile
  var requestJob: Job? = null
    private set

  @Volatile
  @JvmField
  var listener: ImageResultMetadata? = null

  @Volatile
  var pendingJob: Job? = null

  val bitmaps = SimpleArrayMap<Any, Bitmap>()

  var attached = false

  var skipFirstAttach = true

  @JvmField
  var requestDelegate: ViewTargetRequestDelegate? = null


  @AnyThread
  fun getRequestId(): UUID {
    val requestId = requestId
    // An id is reused only while attached and on the main thread. Otherwise every call returns a
    // fresh random UUID.
    return if (requestId != null && attached && ThreadUtils.isMainThread()) {
      requestId
    } else {
      UUID.randomUUID()
    }
  }

  @MainThread
  fun putBitmap(
      tag: Any,
      targetBitmap: Bitmap?,
  ): Bitmap? = if (targetBitmap != null) {
    // SimpleArrayMap returns the bitmap this tag held before. A null bitmap removes the tag and
    // returns what was removed.
    bitmaps.put(tag, targetBitmap)
  } else {
    bitmaps.remove(tag)
  }


  @MainThread
  fun setRequestDelegate(requestDelegate: ViewTargetRequestDelegate?) {
    // Clearing attached makes the next startRequest draw a new id. If the manager was not
    // attached, any pending job is cancelled and dropped instead.
    if (attached) {
      attached = false
    } else {
      this.pendingJob?.cancel()
      this.pendingJob = null
    }
    // The outgoing delegate gets b() before it is replaced. skipFirstAttach is set again so the
    // next attach is ignored.
    this.requestDelegate?.b()
    this.requestDelegate = requestDelegate
    skipFirstAttach = true
  }

  @AnyThread
  fun startRequest(job: Job): UUID {
    val requestId = getRequestId()
    this.requestId = requestId
    this.requestJob = job
    return requestId
  }

  fun setListener(listener: ImageResultMetadata?) {
    this.listener = listener
  }

  @MainThread
  override fun onViewAttachedToWindow(v: View) {
    if (skipFirstAttach) {
      skipFirstAttach = false
      return
    }
    requestDelegate?.apply {
      attached = true
      c()
    }
  }

  @MainThread
  override fun onViewDetachedFromWindow(v: View) {
    // After a detach, the next attach reaches the delegate.
    skipFirstAttach = false
    requestDelegate?.b()
  }
}
