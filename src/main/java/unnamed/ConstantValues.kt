/*
 * Turns plain Kotlin values and primitive arrays into constant wrappers; array wrappers carry a
 * function that works out their type from a module.
 */
package unnamed

object ConstantValues {

    fun createArray(value: List<ValueWrapper<*>>, type: AbstractEntry): ArrayValue =
        ArrayValue(value, FixedTypeProvider(type))

    fun createPrimitiveArray(values: List<*>, componentType: PrimitiveKind): ArrayValue {
        // Each element goes back through toConstantValue, and any element it maps to null is
        // dropped, so the result can be shorter than the input.
        val elements = values.toList().mapNotNull(::toConstantValue)

        return ArrayValue(elements, PrimitiveArrayTypeProvider(componentType))
    }

    /**
     * Null input gives NullValue and any unlisted type gives null. A Long becomes ULongValue, and
     * an IntArray of 1, 2 becomes an ArrayValue of two IntValue elements with INT as its component
     * kind.
     */
    fun toConstantValue(value: Any?): ValueWrapper<*>? = when (value) {
        is Byte -> ByteConstant(value)
        is Short -> ShortValue(value)
        is Int -> IntValue(value)
        is Long -> ULongValue(value)
        is Char -> CharValue(value)
        is Float -> FloatValue(value)
        is Double -> DoubleValue(value)
        is Boolean -> BooleanValue(value)
        is String -> StringValue(value)
        is ByteArray -> createPrimitiveArray(value.toList(), PrimitiveKind.BYTE)
        is ShortArray -> createPrimitiveArray(value.toList(), PrimitiveKind.SHORT)
        is IntArray -> createPrimitiveArray(value.toList(), PrimitiveKind.INT)
        is LongArray -> createPrimitiveArray(value.toList(), PrimitiveKind.LONG)
        is CharArray -> createPrimitiveArray(value.toList(), PrimitiveKind.CHAR)
        is FloatArray -> createPrimitiveArray(value.toList(), PrimitiveKind.FLOAT)
        is DoubleArray -> createPrimitiveArray(value.toList(), PrimitiveKind.DOUBLE)
        is BooleanArray -> createPrimitiveArray(value.toList(), PrimitiveKind.BOOLEAN)
        null -> NullValue()
        else -> null
    }
}
