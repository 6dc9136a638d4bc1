/*
 * Wraps a Visibility and takes its display name and its normalized form from it, with the
 * normalized form wrapped back as a DescriptorVisibility.
 */
package unnamed

abstract class DelegatingVisibilityDescriptor(override val delegate: Visibility) : DescriptorVisibility() {
    override fun normalize(): DescriptorVisibility = toDescriptorVisibility(delegate.normalize())
    override val internalDisplayName: String get() = delegate.internalDisplayName
}
