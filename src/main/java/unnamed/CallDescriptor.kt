/*
 * Declares a callable that exposes its target declaration and its argument list.
 */
package unnamed

public interface CallDescriptor : Callable {
    public val callable: DeclarationDescriptor
    public val arguments: List<ValueArgument>
}
