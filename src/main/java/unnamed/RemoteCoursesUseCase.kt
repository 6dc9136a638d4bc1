/*
 * Reads a comma-separated list of course keys from remote config and returns the matching
 * instructor types, sorted by declaration order.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class RemoteCoursesUseCase(
    dispatcher: CoroutineDispatcher,
    private val remoteConfig: RemoteConfig
) :
    UseCase<Unit, List<InstructorType>>(dispatcher) {

    override suspend fun execute(params: Unit): List<InstructorType> {
        return try {
            val cursosString = remoteConfig.getValue(RemoteConfig.RemoteConfigKey.ACADEMY_COURSES) as String
            // Commas with surrounding whitespace split the string, so "a , b" gives a and b.
            val cursosKeys = cursosString.split("\\s*,\\s*".toRegex())
            val cursos = mutableListOf<InstructorType>()
            for (key in cursosKeys) {
                // Keys that findByKey returns null for are skipped, and duplicates are kept.
                val curso = InstructorType.findByKey(key)

                if (curso != null) {
                    cursos.add(curso)
                }
            }
            cursos.sortedWith(CourseTypeComparator<InstructorType>())
        } catch (error: Exception) {
            error.printStackTrace()
            emptyList()
        }
    }
}
