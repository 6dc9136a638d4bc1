/*
 * Extension that converts a Visibility2 to a DescriptorVisibility by delegating to
 * VisibilityConverter.
 */
package unnamed

fun Visibility2.toDescriptorVisibility(): DescriptorVisibility =
    VisibilityConverter.toDescriptorVisibility(this)
