package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons6 {
    // Empty composable content: it does nothing beyond skipping its group when it can.
    var emptyContent: Function3<TypedStream<*>, Composer, Int, Unit> =
        composableLambdaInstance(1118641442, false) { _: TypedStream<*>, composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        } as Function3<TypedStream<*>, Composer, Int, Unit>
}
