/*
 * Treats a single Modifier.Element as a one-element chain. all and any both call the predicate
 * once on that element, so they always return the same answer. foldIn and foldOut apply the
 * operation once to the initial value and differ only in argument order. The forward variants
 * delegate to these unchanged, and then hands the element and the other modifier to ur3.a.
 */
package unnamed

import androidx.compose.ui.Modifier

object ModifierLocalSupport {

    fun all(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean {
        return predicate(element)
    }

    fun any(element: Modifier.Element, predicate: (Modifier.Element) -> Boolean): Boolean {
        return predicate(element)
    }

    /**
     * With one element, folding in either direction gives the same result; for example, an
     * operation adding 1 to an initial 0 returns 1.
     */
    fun <R> foldIn(
        element: Modifier.Element,
        initial: R,
        operation: (acc: R, Modifier.Element) -> R
    ): R {
        return operation(initial, element)
    }

    fun <R> foldOut(
        element: Modifier.Element,
        initial: R,
        operation: (Modifier.Element, acc: R) -> R
    ): R {
        return operation(element, initial)
    }

    // Forwarding variants of the functions above
    fun forwardAll(
        element: Modifier.Element,
        predicate: (Modifier.Element) -> Boolean
    ): Boolean {
        return all(element, predicate)
    }

    fun forwardAny(
        element: Modifier.Element,
        predicate: (Modifier.Element) -> Boolean
    ): Boolean {
        return any(element, predicate)
    }

    fun <R> forwardFoldIn(
        element: Modifier.Element,
        initial: R,
        operation: (acc: R, Modifier.Element) -> R
    ): R {
        return foldIn(element, initial, operation)
    }

    fun <R> forwardFoldOut(
        element: Modifier.Element,
        initial: R,
        operation: (Modifier.Element, acc: R) -> R
    ): R {
        return foldOut(element, initial, operation)
    }

    fun then(element: Modifier.Element, other: Modifier): Modifier {
        return ur3.a(element, other)
    }
}
