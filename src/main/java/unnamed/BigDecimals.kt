/*
 * Views a BigDecimal as a Number; BigDecimal extends Number, so the cast never fails.
 */
package unnamed

import java.math.BigDecimal

inline fun BigDecimal.asNumber() = this as Number
