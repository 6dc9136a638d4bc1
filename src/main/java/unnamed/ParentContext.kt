package unnamed

/**
 * parent is non-nullable, so every implementer must supply one.
 */
public interface ParentContext : ContribItem {
    /**
     * Returns the parent element of this element.
     */
    public val parent: ContribItem
}
