/*
 * Wraps raw annotation arrays in AnnotationWrapper objects: either every element in order, or only
 * the first whose class key matches, else null.
 */
package unnamed

import java.lang.annotation.Annotation

fun Array<Annotation>.wrapAnnotations(): List<AnnotationWrapper> {
    val result = ArrayList<AnnotationWrapper>(size)
    forEach {
        result.add(AnnotationWrapper(it))
    }
    return result
}

fun Array<Annotation>.findAnnotation(fqName: FilterKey): AnnotationWrapper? = find {
    it.annotationClass.java.classId().filterKey() == fqName
}?.let {
    AnnotationWrapper(it)
}
