/*
 * Stateless helpers for raw byte work: comparing array ranges, validating offset and length
 * triples, swapping the byte order of Int and Short values, and formatting hex text with
 * HexDigits.chars().
 */
package unnamed

object ByteArrays {

    /**
     * Has no bounds check of its own, so indexes outside either array throw
     * ArrayIndexOutOfBoundsException; a byteCount of 0 returns true.
     */
    fun equalsRange(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }

        return true
    }

    fun checkBounds(size: Long, offset: Long, byteCount: Long) {
        // offset or byteCount is negative whenever either value has its sign bit set, so one test
        // covers both; size - offset < byteCount avoids the overflow that offset + byteCount could
        // cause.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                    "size=" + size + " offset=" + offset + " byteCount=" + byteCount)
        }
    }

    fun reverseInt(i: Int): Int {
        val b0 = i and 0xFF
        val b1 = i and 0xFF00 ushr 8
        val b2 = i and 0xFF0000 ushr 16
        val b3 = i and -0x1000000 ushr 24
        // Swaps the byte order, e.g. 0x12345678 becomes 0x78563412.
        return b0 shl 24 or (b1 shl 16) or (b2 shl 8) or b3
    }

    fun reverseShort(s: Short): Short {
        val i = s.toInt()
        val b0 = i and 0xFF
        val b1 = i and 0xFF00 ushr 8
        // The masks drop the sign extension from toInt, e.g. 0x1234 becomes 0x3412.
        return (b0 shl 8 or b1).toShort()
    }

    fun toHexByte(b: Byte): String {
        val chars = charArrayOf(HexDigits.chars().get(b.toInt() shr 4 and 0xf), HexDigits.chars().get(b.toInt() and 0xf))
        return String(chars)
    }

    fun toHexInt(i: Int): String {
        // Zero needs its own case because stripping leading zeros would otherwise leave an empty
        // string.
        if (i == 0) {
            return "0"
        }
        val chars = CharArray(8)
        chars[0] = HexDigits.chars().get(i shr 28 and 0xf)
        chars[1] = HexDigits.chars().get(i shr 24 and 0xf)
        chars[2] = HexDigits.chars().get(i shr 20 and 0xf)
        chars[3] = HexDigits.chars().get(i shr 16 and 0xf)
        chars[4] = HexDigits.chars().get(i shr 12 and 0xf)
        chars[5] = HexDigits.chars().get(i shr 8 and 0xf)
        chars[6] = HexDigits.chars().get(i shr 4 and 0xf)
        chars[7] = HexDigits.chars().get(i shr 0 and 0xf)

        // For example, 0x000000FF keeps only its last two digits.
        var start = 0
        // skip leading zeros
        while (start < 8) {
            if (chars[start] == '0') start++ else break
        }

        return String(chars, start, 8 - start)
    }
}
