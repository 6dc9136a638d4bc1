/*
 * Exposes a composition local carrying an optional ImageLoader, created by
 * imageLoaderCompositionLocal.
 */
package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal

object CompositionLocals {
    val LocalAppContext: ProvidableCompositionLocal<ImageLoader?> = imageLoaderCompositionLocal()
}
