package unnamed

import android.os.Handler
import com.facebook.GraphRequest
import java.io.OutputStream

/**
 * Helper class to record the number of bytes written to a given request.
 */
internal class GraphRequestOutputStream(private val callbackHandler: Handler?) : OutputStream(), GraphRequestListener {
    private var currentProgress: GraphProgressNotifier? = null
    private var currentRequest: GraphRequest? = null
    private var batchByteCount = 0

    /**
     * Returns a mapping of GraphRequest objects to progress data for all associated requests in a given batch.
     */
    val progressMap: MutableMap<GraphRequest, GraphProgressNotifier> = HashMap()

    /**
     * Returns the number of bytes queued for transmission in the entire batch.
     *
     * @return the number of bytes
     */
    fun getBatchByteCount(): Int {
        return batchByteCount
    }

    override fun onRequest(graphRequest: GraphRequest) {
        this.currentRequest = graphRequest
        this.currentProgress = progressMap[graphRequest]
    }

    /**
     * Bytes written while no request is current are dropped, so they count neither per request nor
     * for the batch.
     */
    fun addBytes(numBytes: Long) {
        val request = currentRequest ?: return
        // The notifier is created on the first bytes for a request and cached in progressMap, so
        // later onRequest calls for that request reuse it.
        if (currentProgress == null) {
            val notifier = GraphProgressNotifier(callbackHandler, request)
            currentProgress = notifier
            progressMap[request] = notifier
        }
        currentProgress?.addExpected(bytes = numBytes)
        // The total is an Int, so toInt() truncates any Long above Int.MAX_VALUE.
        batchByteCount += numBytes.toInt()
    }

    override fun write(buffer: ByteArray) {
        addBytes(numBytes = buffer.size.toLong())
    }

    /**
     * Only length is counted; the buffer contents and offset are never read.
     */
    override fun write(buffer: ByteArray, offset: Int, length: Int) {
        addBytes(numBytes = length.toLong())
    }

    override fun write(oneByte: Int) {
        addBytes(numBytes = 1.toLong())
    }
}
