/*
 * Wraps raw JSON-like values in a sealed hierarchy with one subclass per kind: map, list, boolean,
 * number and string, plus a null singleton. wrap picks the subclass from the runtime type. Each
 * subclass equals only instances of the same subclass holding an equal wrapped value, so a
 * StringValue "1" never equals a NumberValue 1.
 */
package unnamed

import java.math.BigDecimal

/**
 * The private constructor limits subclasses to the ones nested in this class.
 */
sealed class JsonValue<out T : Any> private constructor(val value: T) {

    companion object {
        /**
         * Branches are tested in order, so a BigDecimal goes through asNumber before the general
         * Number case can match it. Anything that is not a map, list, boolean or number becomes a
         * StringValue of its toString. The map and list casts are unchecked, so element and key
         * types are not verified here.
         */
        fun wrap(value: Any): JsonValue<*> {
            return when (value) {
                is Map<*, *> -> MapValue(value as Map<String, Any>)
                is List<*> -> ListValue(value as List<Any>)
                is Boolean -> BooleanValue(value)
                is BigDecimal -> NumberValue(value.asNumber())
                is Number -> NumberValue(value)
                else -> StringValue(value.toString())
            }
        }
    }

    /**
     * NullValue wraps Unit, and because it is an object its equality is identity.
     */
    object NullValue : JsonValue<Unit>(Unit)

    class StringValue(value: String) : JsonValue<String>(value) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StringValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    class BooleanValue(value: Boolean) : JsonValue<Boolean>(value) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BooleanValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    class NumberValue(value: Number) : JsonValue<Number>(value) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NumberValue) return false

            // Equality uses the wrapped object's equals, so an Int 1 and a Long 1 are not equal.
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    class MapValue(value: Map<String, Any>) : JsonValue<Map<String, Any>>(value) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }

    class ListValue(value: List<Any>) : JsonValue<List<Any>>(value) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListValue) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }
    }
}
