/*
 * Treats Long bits as unsigned 64-bit values for comparison, conversion to Double and text in any
 * radix.
 */
package unnamed

fun compareUnsigned(v1: Long, v2: Long): Int {
    // Flipping the sign bit maps unsigned order onto signed order: -1, the largest unsigned value,
    // becomes Long.MAX_VALUE.
    return (v1 xor Long.Companion.MIN_VALUE).compareTo(v2 xor Long.Companion.MIN_VALUE)
}

fun unsignedLongToDouble(v: Long): Double {
    return (v ushr 11).toDouble() * 2048.0 + (v and 0x7FF).toDouble()
}

fun toUnsignedString(v: Long): String {
    return toUnsignedStringRadix(v, 10)
}

fun toUnsignedStringRadix(v: Long, radix: Int): String {
    return if (v >= 0) v.toString(checkRadix(radix))
    else {
        val radixLong = radix.toLong()
        // ushr 1 makes the dividend non-negative; doubling the quotient again gives an estimate
        // that is at most one too low, which the check below corrects.
        var quotient = (v ushr 1) / radixLong shl 1
        var rem = v - quotient * radixLong
        if (rem >= radixLong) {
            rem -= radixLong
            quotient += 1
        }
        quotient.toString(checkRadix(radix)) + rem.toString(checkRadix(radix))
    }
}
