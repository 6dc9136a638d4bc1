/*
 * Gives static entry points that pass provider checks, reads and modifier wrapping straight to vr3
 * and ur3, adding no logic of their own.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.modifier.ModifierLocalProvider

object ModifierLocalDelegates {
    @JvmStatic
    fun hasProvidedLocal(
        provider: ModifierLocalProvider<*>,
        predicate: Function1<Any?, Boolean>,
    ): Boolean = vr3.a(provider, predicate)

    @JvmStatic
    fun hasConsumedLocal(
        provider: ModifierLocalProvider<*>,
        predicate: Function1<Any?, Boolean>,
    ): Boolean = vr3.b(provider, predicate)

    /**
     * The initial value and operation reach vr3.c unchanged, and its result is returned as is.
     */
    @JvmStatic
    fun readProvidedLocal(
        provider: ModifierLocalProvider<*>,
        initial: Any?,
        operation: Function2<Any?, Any?, Any?>,
    ): Any? = vr3.c(provider, initial, operation)

    @JvmStatic
    fun readConsumedLocal(
        provider: ModifierLocalProvider<*>,
        initial: Any?,
        operation: Function2<Any?, Any?, Any?>,
    ): Any? = vr3.d(provider, initial, operation)

    /**
     * Returns the Modifier that ur3.a builds from the provider and the given modifier.
     */
    @JvmStatic
    fun withLocalProvider(
        provider: ModifierLocalProvider<*>,
        modifier: Modifier,
    ): Modifier = ur3.a(provider, modifier)
}
