/*
 * Names two alignment choices: relative to the balloon or to the anchor.
 */
package unnamed

enum class AlignmentMode {
    ALIGN_BALLOON,
    ALIGN_ANCHOR
}
