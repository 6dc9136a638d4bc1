/*
 * Tells whether a class descriptor has final modality and is not an enum class.
 */
package unnamed

internal val ClassDescriptor.isFinalNonEnum: Boolean get() = modality == Modality.FINAL && kind != ClassKind.ENUM_CLASS
