/*
 * Converts T to and from JsonValue wrappers, with null allowed both ways.
 */
package unnamed

interface ValueConverter<T : Any> {
    fun fromWrapper(wrapper: JsonValue<*>): T?
    fun toWrapper(value: T?): JsonValue<*>
}
