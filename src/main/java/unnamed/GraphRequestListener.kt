/*
 * Callback interface that hands a Facebook GraphRequest to its implementer.
 */
package unnamed

import com.facebook.GraphRequest

interface GraphRequestListener {
    fun onRequest(request: GraphRequest)
}
