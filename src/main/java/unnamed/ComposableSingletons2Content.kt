/*
 * Holds one shared composable lambda that renders DefaultContent. It is built once when the object
 * initializes and is exposed through a getter with a fixed JVM name.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Holds the singleton composable lambda of this file.
 */
internal object ComposableSingletons2Content2Kt {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    var lambda1: (Composer, Int) -> Unit = composableLambdaInstance(2101384781, false, @Composable {
        DefaultContent()
    }) as (Composer, Int) -> Unit

    /**
     * Returns [lambda1].
     */
    val lambda1Instance: (Composer, Int) -> Unit
        /**
         * The JvmName keeps the getter's JVM name apart from the lambda1 field.
         */
        @JvmName("getLambda-1")
        get() = lambda1
}
