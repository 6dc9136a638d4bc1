/*
 * Immutable value bundling a titled, described link with icon and images.
 */
package unnamed

data class Highlight(val title: String, val subtitle: String, val description: String, val url: String, val icon: String, val images: ImageSet, val contentDescription: String)
