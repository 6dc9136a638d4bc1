package unnamed

/**
 * Finds the class for the given class id.
 */
public fun ClassRegistry.findClassByClassId(classId: ClassIdKey): ClassDescriptor? = findByClassId(classId)?.resolve()


/**
 * Finds the class for the given Java class.
 */
public fun ClassRegistry.findClassByJavaClass(javaClass: JavaClass): ClassDescriptor? =
    findByJavaClass(javaClass)?.resolve()
