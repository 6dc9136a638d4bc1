/*
 * Represents a declaration that cannot be invoked. call always throws
 * UnsupportedOperationException, and it reports no parameters, a null member and a void return
 * type.
 */
package unnamed

import java.lang.reflect.Type

internal object UnsupportedCallable : Callable3<Nothing> {
    override fun call(args: Array<Any?>): Any {
        throw UnsupportedOperationException("call/callBy are not supported for this declaration.")
    }

    override val parameterTypes: List<Type>
        get() = emptyList()
    override val member: Nothing?
        get() = null
    override val returnType: Type
        get() = Void.TYPE
}
