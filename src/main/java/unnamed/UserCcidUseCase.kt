/*
 * A use case that runs on the given dispatcher, takes no input, and wraps the repository's user
 * session in a successful Result.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class UserCcidUseCase(private val userCcidRepository: UserCcidRepository, private val dispatcher: CoroutineDispatcher) : UseCase<Unit, Result<UserSession>>(dispatcher) {
    override suspend fun execute(parameters: Unit): Result<UserSession> {
        return Result.success(userCcidRepository.getUserSession())
    }
}
