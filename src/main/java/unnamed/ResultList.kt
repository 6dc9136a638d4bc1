/*
 * Describes results: source key, items, emptiness flag, optional footer and state.
 */
package unnamed

interface ResultList : Descriptor {
    val source: FilterKey
    val items: List<PackageViewDescriptor>

    val isEmpty: Boolean

    val footer: ClassScope?
    val state: ModuleDescriptor?
}
