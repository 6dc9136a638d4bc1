/*
 * Declares lookups for class names and packages by qualified name, and for class data by class id.
 */
package unnamed

interface KotlinClassFinder {
    fun findKnownClassNames(packageFqName: FqName): Set<String>
    fun findPackage(fqName: FqName): PackageParts?
    fun findKotlinClass(request: Request): KotlinClassData?

    data class Request(
        val classId: ClassId,
        val previouslyFoundClassFileContent: ByteArray? = null,
        val outerClass: KotlinClassData? = null
    )
}
