/*
 * Converts each TypeVariance case to its ProtoVariance counterpart, and a new case fails
 * compilation here.
 */
package unnamed

fun TypeVariance.toVariance(): ProtoVariance =
    when (this) {
        TypeVariance.INVARIANT -> ProtoVariance.INV
        TypeVariance.IN_VARIANCE -> ProtoVariance.IN
        TypeVariance.OUT_VARIANCE -> ProtoVariance.OUT
    }
