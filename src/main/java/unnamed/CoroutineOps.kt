/*
 * Holds a value and three handlers: two take a SelectInstance, and the second one returns a
 * Throwable callback.
 */
package unnamed

interface CoroutineOps {
    val value: Any
    val firstHandler: Function3<Any?, SelectInstance<*>, Any?, Unit>

    val secondHandler: Function3<SelectInstance<*>, Any?, Any?, Function1<Throwable, Unit>>
    val thirdHandler: Function3<Any?, Any?, Any?, Any?>
}
