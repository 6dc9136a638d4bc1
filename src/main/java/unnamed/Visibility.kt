package unnamed

/**
 * Represents access rules for a declaration.
 */
public enum class Visibility {
    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal-based comparisons.
     */
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
