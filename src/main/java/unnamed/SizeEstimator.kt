/*
 * Estimates the size of record field values so that a change can be measured as the difference
 * between the new and old estimates. Strings count their UTF-8 bytes, and lists and maps add 16 to
 * the sizes of their contents.
 */
package unnamed

import java.math.BigDecimal

@Suppress("MagicNumber")
object SizeEstimator {
  @JvmStatic
  fun sizeDelta(
      newValue: Any?,
      oldValue: Any?,
  ): Int {
    // For example, "abc" replacing null gives 3 - 4 = -1.
    return estimateSize(newValue) - estimateSize(oldValue)
  }

  fun estimateSize(field: Any?): Int =
      when (field) {
        null -> 4
        is String -> field.toUtf8Bytes().size
        is Boolean -> 16
        is BigDecimal -> 32
        is List<*> -> {
          // For example, ["ab", null] costs 16 + 2 + 4 = 22.
          var size = 16
          for (value in field) {
            size += estimateSize(value)
          }
          size
        }
        is CacheReference -> field.key.toUtf8Bytes().size + 16
        is Map<*, *> -> {
          // For example, {"a": true} costs 16 + 1 + 16 = 33.
          var size = 16
          for (key in field.keys) {
            size += estimateSize(key)
          }
          for (value in field.values) {
            size += estimateSize(value)
          }
          size
        }
        else -> error("Unknown field type in Record. ${NamedSymbols.forClass(field.javaClass).displayName()}")
      }
}
