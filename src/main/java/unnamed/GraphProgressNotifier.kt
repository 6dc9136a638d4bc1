/*
 * Adds up byte counts for a GraphRequest and calls its OnProgressCallback with the processed and
 * expected totals. The callback fires when processed bytes have grown by at least the threshold or
 * have reached the expected total. Callers add expected bytes with addExpected and processed bytes
 * with addProgress. They can also call notifyIfNeeded directly to report what is left.
 */
package unnamed

import android.os.Handler
import com.facebook.GraphRequest

/**
 * Tracks the progress of a request and reports it to the request's progress callback.
 */
internal class GraphProgressNotifier(
    private val callbackHandler: Handler?,
    private val request: GraphRequest
) {
    private var processedBytes: Long = 0
    private var lastNotifiedBytes: Long = 0
    private var expectedTotal: Long = 0
    /**
     * Read once at construction, this is the minimum growth in processed bytes between two
     * reports.
     */
    private val notifyThreshold: Long =
        AppContext.progressThreshold()

    fun addProgress(bytes: Long) {
        processedBytes += bytes
        // Example: threshold 100, last report at 200, processed 250 of 1000 expected: no report.
        // At 300 the report fires.
        if (processedBytes >= lastNotifiedBytes + notifyThreshold
            || processedBytes >= expectedTotal
        ) {
            notifyIfNeeded()
        }
    }

    fun addExpected(bytes: Long) {
        expectedTotal += bytes
    }

    fun notifyIfNeeded() {
        if (processedBytes > lastNotifiedBytes) {
            val callback = request.callback
            val expected = expectedTotal
            if (expected > 0 && callback is GraphRequest.OnProgressCallback) {
                // Both counts are captured before posting, so the posted runnable reports them as
                // they are now, not as they are when it runs.
                val processed = processedBytes

                // Without a handler the callback is invoked on the current thread
                if (callbackHandler?.post {
                    callback.onProgress(processed, expected)
                } == null) {
                    callback.onProgress(processed, expected)
                }

                // This advances only after a callback ran, so with no expected bytes or no
                // progress callback, later calls try again.
                lastNotifiedBytes = processedBytes
            }
        }
    }
}
