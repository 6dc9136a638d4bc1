/*
 * Names a class's modality and resolves it from three declaration flags.
 */
package unnamed

enum class Modality {
    FINAL, SEALED, OPEN, ABSTRACT;

    companion object {
        fun resolve(isSealed: Boolean, isAbstract: Boolean, isOpen: Boolean): Modality =
            when {
                isSealed -> SEALED
                isAbstract -> ABSTRACT
                isOpen -> OPEN
                else -> FINAL
            }
    }
}
