package unnamed

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors

/**
 * Runs a task on a background thread and then, on the main thread, the step set with
 * onPostExecute.
 */
class AsyncTaskRunner {
    private var task: () -> Unit = {}
    private var post: () -> Unit = {}

    fun doInBackground(task: () -> Unit): AsyncTaskRunner {
        this.task = task
        return this
    }

    fun onPostExecute(post: () -> Unit): AsyncTaskRunner {
        this.post = post
        return this
    }

    /** Runs block on the main thread. */
    fun execute(block: () -> Unit) {
        Handler(Looper.getMainLooper()).post(block)
    }

    /** Runs block on the main thread. */
    fun runOnUiThread(block: () -> Unit) = execute(block)

    fun execute() {
        executor.execute {
            task()
            Handler(Looper.getMainLooper()).post { post() }
        }
    }

    companion object {
        private val executor = Executors.newCachedThreadPool()
    }
}
