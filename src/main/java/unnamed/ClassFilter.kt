/*
 * Treats a class as ignored when its resolved name is in IgnoreList.classNames or when it carries
 * IgnoreList's annotation.
 */
package unnamed

fun isIgnored(classNode: ClassDescriptor): Boolean = isIgnoredClass(classNode)

private fun isIgnoredClass(classNode: ClassDescriptor): Boolean =
    ClassifierResolver.resolve(classNode) in IgnoreList.classNames ||
        classNode.annotations.hasAnnotation(IgnoreList.annotationFqName)
