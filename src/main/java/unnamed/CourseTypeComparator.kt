/*
 * Orders InstructorType values by ordinal; any other argument type throws ClassCastException.
 */
package unnamed

class CourseTypeComparator<T> : Comparator<Any?> {
    override fun compare(t1: Any?, t2: Any?): Int {
        val courseType1 = t1 as InstructorType
        val courseType2 = t2 as InstructorType

        return courseType1.ordinal.compareTo(courseType2.ordinal)
    }
}
