package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Member
import java.lang.reflect.Type

/**
 * M is covariant, so a Callable3 of a Member subtype can be used as Callable3<Member>.
 */
interface Callable3<out M : Member> {
    /**
     * Returns a list of [Type] objects presenting types of parameters that this callable accepts.
     */
    val parameterTypes: List<Type>

    /**
     * Returns the [Type] object presenting the return type of this callable.
     */
    val returnType: Type

    /**
     * Calls a callable with the specified [args] and returns the result of the call.
     */
    @Throws(IllegalAccessException::class, InstantiationException::class, InvocationTargetException::class)
    fun call(args: Array<Any?>): Any

    /**
     * Returns a [Member] object presenting the Java member corresponding to this callable.
     */
    val member: M?

    /**
     * Checks that number of arguments provided in [args] is equal to the expected one.
     * @throws IllegalArgumentException if number of arguments is not equal to the expected one.
     */
    fun validate(args: Array<Any?>) {
        // Only the count is checked; argument types are not compared with parameterTypes.
        if (CallableUtils.arity(this) != args.size) {
            // With arity 2 and three args, this reports 2 expected and 3 provided.
            throw IllegalArgumentException("Callable expects ${CallableUtils.arity(this)} arguments, but ${args.size} were provided.")
        }
    }
}
