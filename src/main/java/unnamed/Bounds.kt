/*
 * Reads each edge of a ViewBounds.Holder from its primary bounds when isPrimary() is true,
 * otherwise from its secondary bounds.
 */
package unnamed

val ViewBounds.Holder.top: Int
  get() = (if (isPrimary()) primary() else secondary()).top

val ViewBounds.Holder.left: Int
  get() = (if (isPrimary()) primary() else secondary()).left

val ViewBounds.Holder.right: Int
  get() = (if (isPrimary()) primary() else secondary()).right

val ViewBounds.Holder.bottom: Int
  get() = (if (isPrimary()) primary() else secondary()).bottom
