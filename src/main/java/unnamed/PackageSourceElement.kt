/*
 * Source element for a package fragment, which never has a source file.
 */
package unnamed

class PackageSourceElement(private val packageFragment: PackageFragmentDescriptor) : SourceElementHolder {
    override val containingFile: SourceFile
        get() = SourceFile.NO_SOURCE_FILE

    /**
     * Prints the fragment followed by its contents' keys.
     */
    override fun toString() = "$packageFragment: ${packageFragment.getContents().keys}"
}
