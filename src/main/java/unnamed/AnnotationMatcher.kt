/*
 * Reports whether a companion object's enclosing class is among this holder's class ids; any other
 * descriptor yields false.
 */
package unnamed

fun AnnotationHolder.hasMatchingDescriptor(
    classDescriptor: ClassDescriptor
): Boolean {
    if (DescriptorUtils.isCompanionObject(classDescriptor)) {
        val annClassId = ClassifierResolver.getClassId(classDescriptor)
        if (annClassId?.getOuterClassId() in getClassIds()) {
            return true
        }
    }
    return false
}
