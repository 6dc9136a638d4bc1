package unnamed

/**
 * A span of text, start inclusive and end exclusive.
 */
class TextRange(var start: Int, var end: Int)
