/*
 * Reads the stored user id result, then fetches the user with that id and the string parameter; a
 * failed lookup becomes an UnknownError.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class FetchUserUseCase(
    private val userRepository: UserRepository,
    private val userCcidRepository: UserCcidRepository,
    ioDispatcher: CoroutineDispatcher
) : UseCase<String, User>(ioDispatcher) {

    override suspend fun execute(params: String): Result<User> {
        val ccidResult = userCcidRepository.value
        return when {
            // isSuccess is checked first, so getOrThrow here yields the id instead of throwing.
            ccidResult.isSuccess -> userRepository.fetch(ccidResult.getOrThrow().userId, params)
            else -> Result.Error.UnknownError(ccidResult.exceptionOrNull()?.message ?: "")
        }
    }

}
